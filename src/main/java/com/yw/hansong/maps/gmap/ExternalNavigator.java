/*
 * Hands navigation off to an external map app. When the current position is more than 100 from the
 * target, a geo: intent for the target is started; otherwise a near-destination toast is shown.
 */
package com.yw.hansong.maps.gmap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.yw.hansong.R;
import com.yw.hansong.maps.BaseMap;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.views.ToastUtils;

/**
 * 跳转地图导航
 */
public class ExternalNavigator extends BaseMap {

    @Override
    public void initNavi() {
    }

    @Override
    public void start() {
        // A distance of exactly 100 still counts as near, so no intent is sent.
        if (CoordTransform.distance(center, target) <= 100) {
            ToastUtils.showResToast(R.string.near_destination);
        } else {
            try {
                // The target is passed through CoordTransform.gcjToWgs84 before the geo: URI is
                // built from it.
                LaLn point = CoordTransform.gcjToWgs84(target);
                Uri uri = Uri.parse("geo:" + point.lat + "," + point.lng);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no installed app handles the intent, the exception is only logged and the
                // user sees nothing.
                e.printStackTrace();
            }
        }
    }
}
