/*
 * Reads and toggles the phone's mobile data state through the platform TelephonyManager and passes
 * each result to the given callback rather than returning it. The availability, enable and enabled
 * checks act only when both ACCESS_NETWORK_STATE and MODIFY_PHONE_STATE are granted. The
 * connection-state query re-posts itself on the activity's content view for as long as the
 * callback keeps asking for it.
 */
package com.n4.android.framework.factory;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.factory.N4MobileDataConfigurationService;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;

public class N4AndroidMobileDataConfigurationService implements N4MobileDataConfigurationService {

    private N4MainActivity mainActivity;
    private TelephonyManager telephonyManager;

    public N4AndroidMobileDataConfigurationService(N4MainActivity appMainActivity) {
        mainActivity = appMainActivity;
        telephonyManager = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public boolean isMobileDataAvailable(N4MobileDataConfigurationServiceCallback callback) {
        // The comparisons group left to right, so with the permissions granted the callback gets
        // true only when the SIM state is READY: READY gives true == true, which is true, while
        // ABSENT gives false == true, which is false.
        boolean considerSimReady = true;
        if (mainActivity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && mainActivity.checkSelfPermission(Manifest.permission.MODIFY_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            callback.setMobileDataAvailable(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY == considerSimReady);
        } else {
            // Without the permissions, data is reported as unavailable.
            callback.setMobileDataAvailable(!considerSimReady);
        }
        // The return is true on both paths, so callers learn availability only through the
        // callback.
        return true;
    }

    @Override
    public boolean enableMobileData(N4MobileDataConfigurationServiceCallback callback, boolean enable) {
        if (mainActivity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && mainActivity.checkSelfPermission(Manifest.permission.MODIFY_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The state is read back after setting, so the callback gets the state the system
            // reports, which may differ from the requested one.
            telephonyManager.setDataEnabled(enable);
            callback.setMobileDataEnabled(telephonyManager.isDataEnabled());
            return true;
        }
        // Without the permissions nothing is changed and the callback is not called.
        return false;
    }

    @Override
    public boolean isMobileDataEnabled(N4MobileDataConfigurationServiceCallback callback) {
        if (mainActivity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && mainActivity.checkSelfPermission(Manifest.permission.MODIFY_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            callback.setMobileDataEnabled(telephonyManager.isDataEnabled());
            return true;
        }
        return false;
    }

    // reports state and signal level; polls again as long as the callback asks for it
    @Override
    public boolean getNetworkConnectionState(N4MobileDataConfigurationServiceCallback callback) {
        N4MobileDataConfigurationServiceCallback.ConnectionState connectionState;
        // This is the re-poll delay in milliseconds: 1000 by default, and 250 while connecting, so
        // a connection in progress is checked four times as often.
        int cellSignal = 1000;
        switch (telephonyManager.getDataState()) {
            case TelephonyManager.DATA_CONNECTED:
                connectionState = N4MobileDataConfigurationServiceCallback.ConnectionState.CONNECTED;
                break;
            case TelephonyManager.DATA_CONNECTING:
                connectionState = N4MobileDataConfigurationServiceCallback.ConnectionState.CONNECTING;
                cellSignal = 250;
                break;
            case TelephonyManager.DATA_DISCONNECTED:
            case TelephonyManager.DATA_SUSPENDED:
            case TelephonyManager.DATA_UNKNOWN:
            default:
                connectionState = N4MobileDataConfigurationServiceCallback.ConnectionState.DISCONNECTED;
        }
        N4MobileDataConfigurationServiceCallback.SignalLevel signal;
        SignalStrength signalStrength = telephonyManager.getSignalStrength();
        // A missing SignalStrength counts as level 0 and is reported as NONE. Any level outside 0
        // to 3, such as 4, falls to the default and is reported as STRONG.
        switch (signalStrength == null ? 0 : signalStrength.getLevel()) {
            case 3:
                signal = N4MobileDataConfigurationServiceCallback.SignalLevel.FULL;
                break;
            case 2:
                signal = N4MobileDataConfigurationServiceCallback.SignalLevel.MEDIUM;
                break;
            case 1:
                signal = N4MobileDataConfigurationServiceCallback.SignalLevel.LOW;
                break;
            case 0:
                signal = N4MobileDataConfigurationServiceCallback.SignalLevel.NONE;
                break;
            default:
                signal = N4MobileDataConfigurationServiceCallback.SignalLevel.STRONG;
        }
        // The poll repeats only while the callback returns true. Each repeat runs later on the UI
        // thread through the view's message queue, not by recursion on the current stack.
        if (callback.setMobileConnectionState(connectionState, signal)) {
            final int delay = cellSignal;
            mainActivity.getContentView().postDelayed(() -> getNetworkConnectionState(callback),
                    delay);
        }
        return true;
    }

}
