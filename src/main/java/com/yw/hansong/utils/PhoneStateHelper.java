/*
 * Wraps the TelephonyManager. It records at construction whether a SIM is present, and lets one
 * caller subscribe to signal-strength changes and later unsubscribe.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStateHelper {
    private TelephonyManager telephonyManager;
    private PhoneStateListener listener;

    public boolean hasSimCard;

    public PhoneStateHelper(Context context){
        telephonyManager= (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        // Only the absent and unknown states count as no SIM; locked or not-ready states count as
        // present. hasSimCard is not refreshed after construction.
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                hasSimCard = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                hasSimCard = false;
                break;
            default:
                hasSimCard = true;
        }
    }


    public void stopListening(){
        if (listener != null) {
            // LISTEN_NONE unregisters the callback. Calling this with nothing registered does
            // nothing.
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }

    public void startListening(PhoneStateListener callback) {
       listener = callback;
       // The callback is stored so stopListening can unregister it, and only signal-strength
       // changes are requested.
       telephonyManager.listen(callback,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}
