/*
 * Model contract for loading the user's groups through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IGroupModel {

    void getGroup(MVPCallback mMVPCallback);

}
