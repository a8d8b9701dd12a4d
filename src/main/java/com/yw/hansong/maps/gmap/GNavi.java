/*
 * Hands navigation to an external map app, refusing trips whose start and end are 100 or less
 * apart by MapUtils.getDistance and otherwise opening a geo: URI for the end point.
 */
package com.yw.hansong.maps.gmap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapUtils;
import com.yw.hansong.maps.Navi;
import com.yw.hansong.views.MToast;

public class GNavi extends Navi {

    @Override
    public void execute() {
        if (MapUtils.getDistance(sLaLn, eLaLn) <= 100) {
            MToast.makeText(R.string.PS_navi_too_close);
            return;
        }
        try {
            // The end point goes through MapUtils.gcj02towgs84 before the URI is built; if no app
            // handles the view intent, the exception is printed and nothing else happens.
            LaLn mLaLn = MapUtils.gcj02towgs84(eLaLn);
            Uri uri = Uri.parse("geo:" + mLaLn.lat + "," + mLaLn.lng);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNavi() {
    }
}
