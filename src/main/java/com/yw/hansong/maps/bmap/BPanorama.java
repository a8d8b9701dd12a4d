/*
 * Puts a PanoramaView behind IPanorama. The fragment inflates getLayoutId, then init finds the
 * view, sets it up and reports ready. After that, setPosition and setHeading control the view, and
 * lifecycle calls are passed on to it. The callback must be set before init, or neither the ready
 * signal nor load errors reach anyone.
 */
package com.yw.hansong.maps.bmap;

import androidx.fragment.app.Fragment;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.yw.hansong.R;
import com.yw.hansong.maps.IPanorama;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PanoramaInterface;

/**
 * 百度全景
 */

public class BPanorama implements IPanorama {
    private PanoramaView baiduPanoView;
    PanoramaInterface.OnReadyCallback mOnReadyCallback;
    @Override
    public int getLayoutId() {
        return R.layout.panorama_b;
    }

    @Override
    public void init(Fragment mFragment) {
        // 获取PanoramaView
        baiduPanoView = mFragment.getView().findViewById(R.id.panorama);
        // 添加导航信息
        baiduPanoView.setShowTopoLink(true);
        // 设置全景图加载大图 还是小图
        baiduPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);

        // 设置全景图监听
        baiduPanoView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
                // 开始加载全景数据
            }
            @Override
            public void onDescriptionLoadEnd(String error) {
                // 场景描述信息加载完成
            }
            @Override
            public void onLoadPanoramaEnd(String json) {
                // 全景图加载完成
            }
            // Only load errors reach the callback; the other events are ignored.
            @Override
            public void onLoadPanoramaError(String error) {
                // 全景图加载失败

                if (mOnReadyCallback!=null){
                    mOnReadyCallback.onError(error);
                }
            }
            @Override
            public void onMessage(String s, int i) {

            }
            @Override
            public void onCustomMarkerClick(String s) {

            }
            @Override
            public void onMoveStart() {
                // 开始移动
            }

            @Override
            public void onMoveEnd() {
                // 移动结束
            }
        });

        // Ready is reported as soon as the view is set up, before any panorama has loaded.
        if (mOnReadyCallback!=null){
            mOnReadyCallback.onPanoramaReady();
        }
    }

    @Override
    public void setPosition(LaLn mLaLn) {
        // Longitude first, then latitude.
        baiduPanoView.setPanorama(mLaLn.lng,mLaLn.lat);
    }

    @Override
    public void setHeading(float heading) {
        baiduPanoView.setPanoramaHeading(heading);
    }

    @Override
    public void onResume() {
        baiduPanoView.onResume();
    }

    @Override
    public void onPause() {
        baiduPanoView.onPause();
    }

    @Override
    public void onDestroy() {
        // Do not use the view after this; every other method dereferences baiduPanoView.
        baiduPanoView.destroy();
    }

    @Override
    public void setOnReadyCallback(PanoramaInterface. OnReadyCallback mOnReadyCallback) {
            this.mOnReadyCallback = mOnReadyCallback;
    }
}
