/*
 * Model contract for loading a track for the panorama view by position.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IPanoramaModel {

    void getTrack(int mCurrentPosition, MVPCallback mMVPCallback);

}
