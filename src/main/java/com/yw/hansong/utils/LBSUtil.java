/*
 * Reads cell-tower data for the current SIM through TelephonyManager. The constructor records
 * whether a SIM is present. The listener methods register and unregister one PhoneStateListener
 * for signal-strength updates. getLBSs turns the serving cell and any neighboring cells into
 * LBSBean entries, with the serving cell first.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.yw.hansong.bean.LBSBean;

import java.util.ArrayList;
import java.util.List;

public class LBSUtil {

    private TelephonyManager manager;
    public boolean ishasSimCard;
    private PhoneStateListener mSignalListener;

    public LBSUtil(Context context) {
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = manager.getSimState();
        // Only the absent and unknown states count as no SIM; every other state, such as a locked
        // card, counts as present.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT://无卡
                ishasSimCard = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                ishasSimCard = false;
                break;
            default:
                ishasSimCard = true;
                break;
        }
    }

    public void setSignalStrengthsListener(PhoneStateListener listener) {
        mSignalListener = listener;
        // The listener is kept so clearSignalStrengthsListener can stop it with LISTEN_NONE.
        manager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public void clearSignalStrengthsListener() {
        if (mSignalListener != null) {
            manager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
            mSignalListener = null;
        }
    }

    /**
     * 返回基本信息
     * @param connSignal
     * @return
     */
    public ArrayList<LBSBean> getLBSs(int connSignal) {
        ArrayList<LBSBean> LBSs = new ArrayList<>();
        try {
            LBSBean mLBSBean = new LBSBean();

            //返回值MCC + MNC
            String operator = manager.getNetworkOperator();
            // For an operator string "46000" this gives MCC "460" and MNC "00". A string shorter
            // than three characters throws, is caught below, and yields an empty list.
            mLBSBean.MCC = operator.substring(0, 3);//国家代码
            mLBSBean.MNC = operator.substring(3);//网络代码
            // An MNC of 3, written "3" or "03", takes the CDMA branch; others take the GSM cast.
            if (Integer.parseInt(mLBSBean.MNC) != 3) {//移动和联通

                //中国移动和中国联通获取LAC、CID的方式
                GsmCellLocation location = (GsmCellLocation) manager.getCellLocation();
                mLBSBean.LAC = location.getLac();
                mLBSBean.Cid = location.getCid();
                // The serving cell's strength is the caller's connSignal, not a value read here.
                mLBSBean.Signal = connSignal;
                LBSs.add(mLBSBean);

            } else {//电信

                //中国电信获取LAC、CID的方式
                CdmaCellLocation location = (CdmaCellLocation) manager.getCellLocation();
                mLBSBean.LAC = location.getNetworkId();
                mLBSBean.Cid = location.getBaseStationId();
                mLBSBean.Signal = connSignal;
                LBSs.add(mLBSBean);

            }

            List<NeighboringCellInfo> infoLists = manager.getNeighboringCellInfo();
            for (NeighboringCellInfo info : infoLists) {
                LBSBean lbsBean = new LBSBean();

                // Neighbors inherit the serving cell's MCC and MNC; only LAC, Cid and signal come
                // from each neighbor.
                lbsBean.MCC = mLBSBean.MCC;
                lbsBean.MNC = mLBSBean.MNC;
                lbsBean.LAC = info.getLac();
                lbsBean.Cid = info.getCid();
                // Converts the reported value with x * 2 - 113, so 10 gives -93.
                lbsBean.Signal = info.getRssi() * 2 - 113;
                LBSs.add(lbsBean);

            }

        } catch (Exception e) {
            // Any failure ends collection, such as a cell location of the other type or a null
            // neighbor list, but entries already added are still returned.
            e.printStackTrace();
        }
        return LBSs;
    }

}
