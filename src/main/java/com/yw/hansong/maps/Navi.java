/*
 * Base class for navigation launchers. newInstance picks the Google or Baidu variant from the
 * stored map type. The class exposes the context and the start and end points as public fields,
 * and subclasses implement initNavi and execute.
 */
package com.yw.hansong.maps;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.maps.bmap.BNavi;
import com.yw.hansong.maps.gmap.GNavi;
import com.yw.hansong.utils.AppData;

import java.io.File;

public abstract class Navi {
    public BActivity mContext;
    public LaLn sLaLn, eLaLn;

    // Map type 0 is Google, 1 is Baidu
    public static Navi newInstance() {
        Navi mNavi;
        switch (AppData.GetInstance().getMapType()) {
            case 0:
                mNavi = new GNavi();
                break;
            case 1:
                mNavi = new BNavi();
                break;
            // Unknown map types fall back to the Baidu implementation.
            default:
                mNavi = new BNavi();
                break;
        }
        return mNavi;
    }

    /**
     * Treats a package as installed when its private data directory exists under /data/data.
     */
    public boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    public abstract void initNavi();

    public abstract void execute();

}
