/*
 * Wraps a Wi-Fi helper and a phone-state helper, both built from App's context, so an instance can
 * only be created after App.onCreate has set the instance. When a SIM card is present, it keeps
 * the latest GSM signal strength as it changes.
 */
package com.yw.hansong.utils;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.util.Log;

import java.io.Serializable;

public class AssistedPosition {
    private String tag = "HanSong-AssistedPosition";
    final int mode = 0;
    WifiHelper locator;
    PhoneStateHelper phoneState;
    int signalStrength;
    boolean signalReceived;

    public AssistedPosition() {
        locator = new WifiHelper(App.getInstance().getContext());
        phoneState = new PhoneStateHelper(App.getInstance().getContext());
        if (phoneState.hasSimCard) {
            phoneState.startListening(new PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength Strength) {
                    super.onSignalStrengthsChanged(Strength);
                    // signalReceived stays false until the first callback, which separates a
                    // stored 0 from having no reading yet.
                    signalStrength = Strength.getGsmSignalStrength();
                    signalReceived = true;
                }
            });
        }
        Log.i(tag, "AssistedPosition init");
    }

    public void onDestroy() {
        phoneState.stopListening();
        Log.i(tag, "AssistedPosition onDestroy");
    }

    class AssistedPositioningModel implements Serializable {
        int Code;
        String Message;

    }


}
