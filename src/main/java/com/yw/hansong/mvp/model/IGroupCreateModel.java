/*
 * Model contract for creating a group from a name and introduction.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IGroupCreateModel {

    void CreateGroup(String GroupName, String GroupIntroduction, MVPCallback mMVPCallback);
}
