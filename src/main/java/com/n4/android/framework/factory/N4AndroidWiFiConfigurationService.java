/*
 * Runs Wi-Fi scanning, connecting, status reporting and Wi-Fi tethering on Android, behind the
 * N4NetworkConfigurationService interface. Every answer reaches the caller through a
 * N4NetworkConfigurationServiceCallback, so the boolean results carry no outcome. Requests that
 * can be answered at once call the callback directly or through the runtime config's
 * executeRunnable. Scans, enabling Wi-Fi, connecting and lease renewal instead park the callback
 * in one of four fields, and the broadcast receiver registered by the constructor completes it
 * when the matching system intent arrives. Tethering goes through a lazily built wrapper, a stored
 * flag, and this instance posted as a Runnable on the activity's content view.
 */
package com.n4.android.framework.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceType;
import com.n4.framework.servicemessage.networkconfiguration.NetworkKeyManagement;
import com.n4.framework.servicemessage.networkconfiguration.ProxyConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.WifiNetwork;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.util.N4Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implements Runnable so that checkPersonalNetwork can post this very instance to a view; run
 * re-enters checkPersonalNetwork.
 */
public class N4AndroidWiFiConfigurationService implements N4NetworkConfigurationService, Runnable {
    private static final String LOG_TAG = "WifiNetworkConfigService";

    /**
     * Set when a scan is requested and cleared by scanSuccess, scanFailure or
     * enableNetworkInterface. While it is set, getAvailableWifiNetworks only replaces the pending
     * callback and waits for the running scan.
     */
    private boolean scanning = false;

    private final N4MainActivity m_mainActivity;
    private final WifiManager m_wifiManager;
    /**
     * Used to read link properties of Wi-Fi networks and handed to the tethering wrapper.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Each slot holds at most one pending request. The handler copies the field, nulls it, then
     * calls the copy, so each stored callback fires once. A new request overwrites the slot; only
     * the scan slot first answers the replaced callback, with an empty list.
     */
    private N4NetworkConfigurationServiceCallback scanCallback = null;
    private N4NetworkConfigurationServiceCallback networkEnableCallback = null;
    private N4NetworkConfigurationServiceCallback connectionCallback = null;
    private N4NetworkConfigurationServiceCallback renewLeaseCallback = null;
    /**
     * Built on first use by getTetheringWrapper and reused afterwards.
     */
    private N4AndroidTetheringWrapper m_tetheringWrapper;

    /**
     * Package-private, so instances come from within this package. The receiver is registered
     * here, before any request, so a scan started later cannot miss its result broadcast.
     */
    N4AndroidWiFiConfigurationService(N4MainActivity activity) {
        m_mainActivity = activity;
        m_wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        scan4WifiNetworks();
    }

    /**
     * Answers true for whatever networkType is passed, synchronously.
     */
    @Override
    public boolean getSupportsNetworkType(N4NetworkConfigurationServiceCallback callback,
            NetworkType networkType) {

        callback.setSupportsNetworkTypeResult(networkType, true);

        return true;
    }

    private boolean isWifiEnabled() {
        return m_wifiManager.isWifiEnabled();
    }

    /**
     * Starts a scan only when none is running and Wi-Fi is on. The result arrives later, from
     * scanSuccess or scanFailure, driven by the SCAN_RESULTS_AVAILABLE_ACTION broadcast.
     */
    @Override
    public boolean getAvailableWifiNetworks(N4NetworkConfigurationServiceCallback callback) {
        // An older caller still waiting is answered with an empty list, so no caller is left
        // without a reply once its slot is taken.
        if(null != scanCallback) {
            // some previous callback is pending
            scanCallback.setAvaibleWifiNetworks(new ArrayList<>());
        }
        scanCallback = callback;
        // With a scan already running, the new callback simply waits for that scan's result.
        if (!scanning) {
            if(isWifiEnabled()) {
                Log.v(LOG_TAG, "starting scan");
                scanning = true;
                // Permissions are checked asynchronously. When they are refused, or startScan
                // returns false, scanFailure answers at once; otherwise the receiver finishes the
                // request.
                m_mainActivity.checkAndRequestPermissions(N4AndroidNetworkConfigurationService.queryPermissions).then((granted) -> {
                    if(Boolean.TRUE.equals(granted)) {
                        if (!m_wifiManager.startScan()) {
                            Log.v(LOG_TAG, "failed starting scan");
                            scanFailure();
                        }
                    } else {
                        scanFailure();
                    }
                    // The promise chain needs a value back; null is enough here.
                    return null;
                }, Promise.emptyFailureHandler());
            }
            else {
                // Wi-Fi off gives an immediate empty list instead of a scan.
                scanFailure();
            }
        }

        return true;
    }

    /**
     * Fills a new or stored WifiConfiguration for the given network. SSID and passphrase are
     * wrapped in double quotes, the form WifiConfiguration uses for plain-text values, e.g. server
     * MyNet becomes "MyNet" with quotes.
     */
    private void setupWifiConfiguration(WifiConfiguration configuration, WifiSetting network,
                                        String wifiKey, String wifiUserName) {
        // The SSID is written only for a new configuration (no network id yet); stored ones keep
        // theirs.
        if (configuration.networkId == WifiConfiguration.INVALID_NETWORK_ID) {
            configuration.SSID = String.format("\"%s\"", network.server);
        }

        // PSK is checked first, so a setting that lists both PSK and EAP is configured as PSK.
        // With neither option, no protocol or key management is set.
        if (network.securityOptions.contains(WifiSetting.WifiSecurity.WPA2_PSK)) {
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            if (configuration.networkId == WifiConfiguration.INVALID_NETWORK_ID) {
                configuration.preSharedKey = String.format("\"%s\"", wifiKey);
            }
            else {
                configuration.preSharedKey = String.format("\"%s\"", wifiKey);
            }
        } else if (network.securityOptions.contains(WifiSetting.WifiSecurity.WPA2_EAP)) {
            // EAP is always PEAP here: wifiUserName becomes the identity and wifiKey the password.
            WifiEnterpriseConfig config = new WifiEnterpriseConfig();
            config.setIdentity(wifiUserName);
            config.setPassword(wifiKey);
            config.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
            configuration.enterpriseConfig = config;
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
        }
    }

    /**
     * Joins the network named by network.server. Either it answers right away (already connected,
     * or no usable network id), or it stores the callback for the NETWORK_STATE_CHANGED broadcast.
     */
    @Override
    public boolean addWifiConnection(N4NetworkConfigurationServiceCallback callback,
                                     WifiSetting network, String wifiKey, String wifiUserName) {
        if (!isWifiEnabled()) {
            // Wi-Fi is switched on without waiting for it to finish; the steps below go ahead
            // regardless.
            m_wifiManager.setWifiEnabled(true);
        }

        //
        //  check whether already connected
        //
        WifiInfo connectInfo = m_wifiManager.getConnectionInfo();
        if (connectInfo != null) {
            Log.v(LOG_TAG, String.format("connected network %s", connectInfo.getSSID()));
            // When the device is already on this SSID, nothing is changed, even if a new key was
            // passed, and success is reported at once.
            boolean already = equalNetworksBySSID(connectInfo.getSSID(), network.server);
            if (already) {
                Log.v(LOG_TAG, String.format("NOT changing already connected network %s", network.server));
                if (callback != null) {
                    callback.setConnected(true);
                }
                return true;
            }
        }

        // Looks for a stored configuration with the same SSID; only the first match is used.
        List<WifiConfiguration> configuredList = m_wifiManager.getConfiguredNetworks();
        int networkID = WifiConfiguration.INVALID_NETWORK_ID;
        if (configuredList != null) {
            for (WifiConfiguration conf : configuredList) {
                Log.v(LOG_TAG, String.format("configured network: \"%s\"", conf.SSID));
                if (equalNetworksBySSID(conf.SSID, network.server)) {
                    // New credentials rewrite the stored entry. If updateNetwork fails it returns
                    // INVALID_NETWORK_ID, and the block below then adds a fresh configuration.
                    // Without credentials the stored entry is reused as it is.
                    if ((wifiKey != null) || (wifiUserName != null)) {
                        setupWifiConfiguration(conf, network, wifiKey, wifiUserName);
                        networkID = m_wifiManager.updateNetwork(conf);
                    } else {
                        networkID = conf.networkId;
                    }
                    Log.v(LOG_TAG, String.format("found \"%s\" with id %d", network.server, networkID));
                    break;
                }
            }

        }
        // No stored entry, or the update failed: a new configuration is added and enabled.
        if (networkID == WifiConfiguration.INVALID_NETWORK_ID) {
            WifiConfiguration config = new WifiConfiguration();
            setupWifiConfiguration(config, network, wifiKey, wifiUserName);
            networkID = m_wifiManager.addNetwork(config);
            if (networkID != WifiConfiguration.INVALID_NETWORK_ID) {
                m_wifiManager.enableNetwork(networkID, true);
            }
            else {
                Log.e(LOG_TAG, String.format("could not add network %s", config.SSID));
            }
        }

        // enableNetwork with true also asks to disable other networks. The callback is parked in
        // connectionCallback and answered by the receiver.
        if (networkID != WifiConfiguration.INVALID_NETWORK_ID) {
            m_wifiManager.enableNetwork(networkID, true);
            this.connectionCallback = callback;
        }
        else {
            // No network id could be obtained, so failure is reported at once.
            if (callback != null) {
                callback.setConnected(false);
            }
        }

        return  true;
    }

    /**
     * Removes the first stored configuration whose SSID matches network.server.
     */
    @Override
    public boolean removeWifiConnection(N4NetworkConfigurationServiceCallback callback,
                                        WifiSetting network) {
        boolean success = false;
        List<WifiConfiguration> configuredList = m_wifiManager.getConfiguredNetworks();
        // A null list from getConfiguredNetworks is treated as empty.
        for (WifiConfiguration conf : configuredList != null ? configuredList : Collections.<WifiConfiguration>emptyList()) {
            if (equalNetworksBySSID(conf.SSID, network.server)) {
                success = m_wifiManager.removeNetwork(conf.networkId);
                Log.v(LOG_TAG, String.format("removing %s: %b", network.server, success));
                break;
            }
        }

        if (callback != null) {
            // The callback gets the inverse of the removal result: false after a successful
            // removal, true when removal failed or no entry matched.
            callback.setConnected(!success);
        }

        return true;
    }

    /**
     * Reports the connected network as a WifiSetting, or null when Wi-Fi is off.
     */
    @Override
    public boolean getCurrentWifiNetwork(N4NetworkConfigurationServiceCallback callback) {
        WifiSetting current = null;
        if(isWifiEnabled()) {
            WifiInfo wifiInfo = m_wifiManager.getConnectionInfo();
            String cur = wifiInfo.getSSID();
            // getSSID may return the name in double quotes; one pair is stripped, e.g. "Home" with
            // quotes becomes Home. A string shorter than two characters is left unchanged.
            if (cur != null && cur.length() >= 2 && cur.charAt(0) == '"' && cur.charAt(cur.length() - 1) == '\"') {
                cur = cur.substring(1, cur.length() - 1);
            }
            // The entry is built with a fixed capability string "[ESS]" and marked connected.
            // Security options come only from a stored configuration below.
            current = WifiSetting.createWifiSetting(new WifiNetwork(wifiInfo.getBSSID(), cur, wifiInfo.getRssi(), "[ESS]", true, wifiInfo.getFrequency(), true));
            List<WifiConfiguration> configuredList = m_wifiManager.getConfiguredNetworks();
            if (configuredList != null) {
                for (WifiConfiguration conf : configuredList) {
                    if (equalNetworksBySSID(conf.SSID, cur)) {
                        // found config for current network
                        current.known = true;

                        // EAP is checked before PSK, so a configuration allowing both reports
                        // WPA2_EAP. Without a stored match, known and the security options stay
                        // unset.
                        if (conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
                            current.securityOptions.add(WifiSetting.WifiSecurity.WPA2_EAP);
                        } else if (conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                            current.securityOptions.add(WifiSetting.WifiSecurity.WPA2_PSK);
                        }

                        break;
                    }

                }
            }
        }
        callback.setCurrentWifiNetwork(current);

        return true;
    }


    /**
     * From the stored configuration of the connected network: the user name of an EAP network and
     * the key of a PSK network, where the system lets this app read them (else null).
     */
    @Override
    public boolean getCurrentWifiNetworkCredentials(N4NetworkConfigurationServiceCallback callback) {
        String username = null;
        String password = null;
        // With Wi-Fi off the list stays null, and the callback receives two nulls.
        List<WifiConfiguration> configuredList = isWifiEnabled() ? m_wifiManager.getConfiguredNetworks() : null;
        if (configuredList != null) {
            String cur = m_wifiManager.getConnectionInfo().getSSID();
            for (WifiConfiguration conf : configuredList) {
                if (equalNetworksBySSID(conf.SSID, cur)) {
                    // A matching EAP entry yields only the user name and a PSK entry only the
                    // password, so at most one of the two values is non-null.
                    if (conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) && conf.enterpriseConfig != null) {
                        username = conf.enterpriseConfig.getIdentity();
                    } else if (conf.preSharedKey != null && conf.preSharedKey.length() >= 2 && conf.preSharedKey.charAt(0) == '"') {
                        // only a quoted key is the passphrase itself; the system hides it otherwise
                        password = conf.preSharedKey.substring(1, conf.preSharedKey.length() - 1);
                    }
                    break;
                }
            }
        }
        // Called even when no configuration matched, in which case both values are null.
        callback.setCurrentWifiNetworkCredentials(username, password);

        return true;
    }

    /**
     * Builds the current interface configuration off the caller's thread. A null callback skips
     * the work completely.
     */
    @Override
    public boolean getConfigNetworkInterface(N4NetworkConfigurationServiceCallback callback,
        NetworkType networkType) {
        if (callback != null) {
            N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> {
                callback.setNetworkConfiguration(networkType, getCurrentConfiguration());
            });
        }

        return true;
    }


    /**
     * Replies with the network status read back from the system; the passed configuration is not
     * written anywhere in this method.
     */
    @Override
    public boolean configureNetworkInterface(N4NetworkConfigurationServiceCallback callback,
        NetworkType networkType, NetworkInterfaceConfiguration config) {
        config.isUseDHCP();

        N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> {
            try {
                // Any exception while reading the status is passed to the callback instead of
                // being thrown.
                NetworkInterfaceConfigurationStatus status = getCurrentNetworkStatus();
                if (callback != null) {
                    callback.setNetworkStatus(networkType, status);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.handleException(e);
                }
            }
        });

        return true;
    }

    /**
     * No lease request is sent here. While the supplicant is still in a connecting state, the
     * callback waits in renewLeaseCallback; otherwise the current status is sent at once.
     */
    @Override
    public boolean renewLease(N4NetworkConfigurationServiceCallback callback,
        NetworkType networkType, boolean reregisterPRN) {
        N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> {
            try {
                WifiInfo wifiInfo = m_wifiManager.getConnectionInfo();
                // isConnectingState throws for a state it does not list; the catch below hands
                // that to the callback.
                if (isConnectingState(wifiInfo.getSupplicantState())) {
                    // The receiver's NETWORK_STATE_CHANGED branch later calls
                    // handleNetworkEnabledWhenRenewed, which replies with NetworkType.WIFI,
                    // whatever networkType was passed here.
                    renewLeaseCallback = callback;
                } else {
                    if (callback != null) {
                        callback.setNetworkStatus(networkType, getCurrentNetworkStatus());
                    }
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.handleException(e);
                }
            }
        });

        return true;
    }

    /**
     * Turns the system scan results into the list for the pending scan callback. The flag and the
     * slot are cleared before the callback runs, so that callback can start a new scan.
     */
    private void scanSuccess() {
        scanning = false;
        N4NetworkConfigurationServiceCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            // Used only when getScanResults returns null.
            List<WifiSetting> avail = Collections.emptyList();
            List<ScanResult> scanResults = m_wifiManager.getScanResults();
            if (scanResults == null) {
                callback.setAvaibleWifiNetworks(avail);
                return;
            }
            WifiInfo connectInfo = m_wifiManager.getConnectionInfo();
            List<WifiConfiguration> configuredList = m_wifiManager.getConfiguredNetworks();

            ArrayList<WifiNetwork> asemList = new ArrayList<>();
            for (ScanResult scan : scanResults) {
                // Keeps only results with a non-empty SSID whose capability string contains
                // "[WPA2-". For example "[WPA2-PSK-CCMP][ESS]" is kept, while
                // "[WPA-PSK-TKIP][ESS]" and open networks are dropped.
                if (scan.SSID == null || scan.SSID.length() == 0 || !scan.capabilities.contains("[WPA2-")) {
                    continue;
                }

                // Connected and known are matched by SSID only, so every access point of one SSID
                // gets the same flags.
                boolean connected = (connectInfo != null) && equalNetworksBySSID(connectInfo.getSSID(), scan.SSID);
                boolean known = false;
                if (configuredList != null) {
                    for (WifiConfiguration conf : configuredList) {
                        if (equalNetworksBySSID(conf.SSID, scan.SSID)) {
                            known = true;
                            break;
                        }
                    }
                }

                asemList.add(new WifiNetwork(scan.BSSID, scan.SSID, scan.level,
                        scan.capabilities, connected, scan.frequency, known));
            }
            // Merges entries of the same name, such as several access points of one SSID. The
            // first entry stays in the list; later duplicates raise its strength to the larger
            // value, OR in connected and known, and are removed.
            HashMap<String, WifiNetwork> scanMap = new HashMap<>();

            int pos = 0;
            int size = asemList.size();
            while (pos < size) {
                WifiNetwork value = asemList.get(pos);
                WifiNetwork item = scanMap.get(value.getName());
                if (item == null) {
                    scanMap.put(value.getName(), value);
                } else {
                    if (item.getStrength() < value.getStrength()) {
                        item.setStrength(value.getStrength());
                    }
                    if (!item.isConnected() && value.isConnected()) {
                        item.setConnected(true);
                    }
                    if (!item.isKnown() && value.isKnown()) {
                        item.setKnown(true);
                    }
                    // After removing the duplicate, pos and size step back by one, so pos++ lands
                    // on the element that moved into this index. For example, names A(-70), B,
                    // A(-50) leave [A(-50), B].
                    asemList.remove(pos);
                    pos--;
                    size--;
                }
                pos++;
            }

            // Sorts by strength, largest first, with a strength of exactly 0 counted as -1000 so
            // it goes last. For example s1=-40, s2=-60 gives -60-(-40)=-20 and o1 first; s1=0,
            // s2=-60 gives -60-(-1000)=940 and o2 first.
            Collections.sort(asemList, (o1, o2) -> {
                int s1 = o1.getStrength();
                int s2 = o2.getStrength();

                return (s2 == 0 ? -1000 : s2) - ((s1 == 0) ? -1000 : s1);
            });

            // createWifiSetting may return null for an entry; such entries are dropped from the
            // reply.
            callback.setAvaibleWifiNetworks(asemList
                    .stream().map(item -> WifiSetting.createWifiSetting(item)).filter(item -> item!=null)
                    .collect(Collectors.toList()));
        }
    }

    /**
     * Ends a scan with no results. It clears the same flag and slot as scanSuccess, so a later
     * request can start a new scan.
     */
    private void scanFailure() {
        scanning = false;
        N4NetworkConfigurationServiceCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.setAvaibleWifiNetworks(new ArrayList<>());
        }
    }

    /**
     * Runs on a NETWORK_STATE_CHANGED broadcast while a lease renewal is waiting.
     */
    private void handleNetworkEnabledWhenRenewed() {
        WifiInfo wifiInfo = m_wifiManager.getConnectionInfo();
        Log.v(LOG_TAG, String.format("handleNetworEnabledWhenRenewed: wifi info = %s", wifiInfo.toString()));
        // Still connecting: the callback stays in renewLeaseCallback for the next broadcast.
        if (isConnectingState(wifiInfo.getSupplicantState())) {
            return;
        }
        N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> {
            // The slot is read inside the runnable, so the callback taken is whichever one is
            // stored when the runnable runs.
            N4NetworkConfigurationServiceCallback callback = renewLeaseCallback;
            renewLeaseCallback = null;

            try {
                NetworkInterfaceConfigurationStatus status = getCurrentNetworkStatus();
                if (callback != null) {
                    callback.setNetworkStatus(NetworkType.WIFI, status);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.handleException(e);
                }
            }
        });
    }

    /**
     * Changes the Wi-Fi adapter state, or reports the status when it already matches the request.
     */
    @Override
    public boolean enableNetworkInterface(N4NetworkConfigurationServiceCallback callback,
        NetworkType networkType, boolean enable) {

            // Clearing the flag lets the next getAvailableWifiNetworks start a new scan.
            scanning = false;
            boolean enabled = enable;
            // A real change is answered by the receiver once WIFI_STATE_CHANGED reports DISABLED
            // or ENABLED.
            if (enabled != m_wifiManager.isWifiEnabled()) {
                // enable/disable
                networkEnableCallback = callback;
                m_wifiManager.setWifiEnabled(enabled);
                if (enabled) {
                    // Turning Wi-Fi on drops the tethering flag, so checkPersonalNetwork no longer
                    // starts tethering.
                    N4Factory.getInstance().getSystemLocalStorageAccess().removeItem(KEY_TETHERING_ENABLED);
                }
            } else {
                // return actual status
                N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> {
                    try {
                        NetworkInterfaceConfigurationStatus status = getCurrentNetworkStatus();
                        if (callback != null) {
                            callback.setNetworkStatus(networkType, status);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.handleException(e);
                        }
                    }
                });
            }

        return true;
    }


    /**
     * Answers synchronously with the adapter's enabled state.
     */
    @Override
    public boolean isNetworkInterfaceEnabled(N4NetworkConfigurationServiceCallback callback,
        NetworkType networkType) {
        callback.setNetworkInterfaceEnabled(networkType, isWifiEnabled());

        return true;
    }

    //-------------------------------------------------------------------------
    //  personal network (Tethering)
    //-------------------------------------------------------------------------

    private static final String KEY_TETHERING_ENABLED = "AndroidSystemTetheringEnabled";


    /**
     * Starts tethering when the flag is "1", a tethering wrapper is available and the access point
     * is not running. It finds this service through the factory, so it does nothing when the
     * registered services are of other types.
     */
    public static final void checkPersonalNetwork(N4MainActivity mainActivity, boolean check, boolean delayed) {
        N4Log.d("Network","check Tethering");
        // if there is no value we leave tethering as it is
        if ("1".equals(N4Factory.getInstance().getSystemLocalStorageAccess().getStringItem(KEY_TETHERING_ENABLED, null))) {
            N4Log.d("Network","Tethering enabled ");
            N4NetworkConfigurationService networkConfigurationService = N4Factory.getInstance().getNetworkConfigurationService();
            if(networkConfigurationService instanceof N4AndroidNetworkConfigurationService) {
                N4NetworkConfigurationService n4AndroidWiFiConfigService = ((N4AndroidNetworkConfigurationService)networkConfigurationService).networkServiceForType(NetworkType.WIFI);
                if(n4AndroidWiFiConfigService instanceof N4AndroidWiFiConfigurationService) {
                    N4AndroidWiFiConfigurationService wifiConfigurationService = (N4AndroidWiFiConfigurationService)n4AndroidWiFiConfigService;
                    N4AndroidTetheringWrapper tetheringWrapper = wifiConfigurationService.getTetheringWrapper();
                    if(tetheringWrapper != null) {
                        if (!tetheringWrapper.isWifiApEnabled()) {
                            // The content view serves only as a scheduler for posting this
                            // service's run method.
                            View target = mainActivity.getContentView();
                            // check=true starts tethering. If delayed is also true, run is posted
                            // again after 75000 ms with the stored flag true, and that call passes
                            // delayed=true again. The result is a retry every 75 s until the
                            // access point is up.
                            if (check) {
                                N4Log.d("Network", "startTethering");
                                tetheringWrapper.startTethering();
                                if (delayed) {
                                    wifiConfigurationService.setDontRestartCheckPersonalNetwork(true);
                                    target.postDelayed(wifiConfigurationService, 75000);
                                }
                            } else {
                                N4Log.d("Network", "reschedule Tethering check");
                                // check=false removes any pending run, stores false and posts run
                                // after 2500 ms. That run calls checkPersonalNetwork(true, false),
                                // which starts tethering once without rescheduling.
                                target.removeCallbacks(wifiConfigurationService);
                                wifiConfigurationService.setDontRestartCheckPersonalNetwork(false);
                                target.postDelayed(wifiConfigurationService, 2500);
                            }
                        } else {
                            N4Log.d("Network", "Tethering running");
                        }
                    }
                }
            }
        }
    }

    /**
     * Enabling sets the access point name and password, starts tethering, then stores the flag.
     * Disabling removes the flag before stopping. The callback hears nothing when no wrapper is
     * available, and the method always returns false.
     */
    @Override
    public boolean configurePersonalNetwork(N4NetworkConfigurationServiceCallback callback,
                                            boolean enable, String name, String userPass) {
        N4AndroidTetheringWrapper tetheringWrapper = getTetheringWrapper();
        if (tetheringWrapper != null) {

            N4DMLLocalStorageAccess runtimeConfig = N4Factory.getInstance().getSystemLocalStorageAccess();
            if (enable) {
                N4AndroidTetheringWrapper.N4WifiAPConfiguration config = new N4AndroidTetheringWrapper.N4WifiAPConfiguration();
                config.ssid = name;
                config.password = userPass;

                tetheringWrapper.setWifiApConfiguration(config);
                tetheringWrapper.startTethering();
                runtimeConfig.setStringItem(KEY_TETHERING_ENABLED, "1");
            } else {
                runtimeConfig.removeItem(KEY_TETHERING_ENABLED);
                tetheringWrapper.stopTethering();
            }
            callback.setPersonalNetworkConfigured(enable);

        }
        return false;
    }

    /**
     * The callback is called only when a wrapper is available and it returns an access point
     * configuration.
     */
    @Override
    public boolean getPersonalNetworkName(N4NetworkConfigurationServiceCallback callback) {
        N4AndroidTetheringWrapper tetheringWrapper = getTetheringWrapper();
        if(tetheringWrapper != null) {
            N4AndroidTetheringWrapper.N4WifiAPConfiguration config = tetheringWrapper.getWifiApConfiguration();
            if(config != null) {
                callback.setPersonalNetworkName(config.ssid);
            }
        }

        return false;
    }

    /**
     * Reads the stored access point password under the same conditions as the name above.
     */
    @Override
    public boolean getPersonalNetworkPassword(N4NetworkConfigurationServiceCallback callback) {
        N4AndroidTetheringWrapper tetheringWrapper = getTetheringWrapper();
        if(tetheringWrapper != null) {
            N4AndroidTetheringWrapper.N4WifiAPConfiguration config = tetheringWrapper.getWifiApConfiguration();
            if(config != null) {
                callback.setPersonalNetworkName(config.password);
            }
        }
        return false;
    }

    /**
     * Silent when no tethering wrapper is available.
     */
    @Override
    public boolean isPersonalNetworkEnabled(N4NetworkConfigurationServiceCallback callback) {
        N4AndroidTetheringWrapper tetheringWrapper = getTetheringWrapper();
        if(tetheringWrapper != null) {
            callback.setPersonalNetworkEnabled(tetheringWrapper.isWifiApEnabled());
        }
        return false;
    }

    //-------------------------------------------------------------------------
    //  Helper methods
    //-------------------------------------------------------------------------

    private void scan4WifiNetworks() {
        // Handles three actions, scan results, adapter state and network state, and completes
        // whichever pending slot belongs to each.
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean connected;
                Log.v(LOG_TAG, String.format("received intent %s", intent.getAction()));
                if(intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    // When no new results are reported, the scan counts as failed and the caller
                    // gets an empty list.
                    boolean updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                    if(updated) {
                        scanSuccess();
                    } else {
                        scanFailure();
                    }
                    return;
                }
                if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // Reads the current state from the manager rather than from the intent. Only
                    // DISABLED and ENABLED complete the enable callback, with whichever state
                    // arrives first, even if it is not the one requested.
                    switch (m_wifiManager.getWifiState()) {
                        case WifiManager.WIFI_STATE_DISABLED: {
                            if (networkEnableCallback != null) {
                                N4NetworkConfigurationServiceCallback callback = networkEnableCallback;
                                networkEnableCallback = null;
                                callback.setNetworkInterfaceEnabled(NetworkType.WIFI, false);
                            }
                        }
                        break;
                        case WifiManager.WIFI_STATE_ENABLED: {
                            if (networkEnableCallback != null) {
                                N4NetworkConfigurationServiceCallback callback = networkEnableCallback;
                                networkEnableCallback = null;
                                callback.setNetworkInterfaceEnabled(NetworkType.WIFI, true);
                            }
                        }
                        break;
                        case WifiManager.WIFI_STATE_DISABLING:
                            break;
                        case WifiManager.WIFI_STATE_ENABLING:
                            break;
                    }

                    return;
                }
                // The connection result comes from the adapter state, not from the network info in
                // the intent. ENABLED counts as connected, any state other than ENABLING as not
                // connected, and ENABLING waits for a later broadcast.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    Log.v(LOG_TAG, String.format("wifi state = %d", m_wifiManager.getWifiState()));
                    switch (m_wifiManager.getWifiState()) {
                        case WifiManager.WIFI_STATE_ENABLING:
                            return;
                        case WifiManager.WIFI_STATE_ENABLED:
                            // A pending lease renewal takes this broadcast, and connectionCallback
                            // stays parked for a later one.
                            if (renewLeaseCallback != null) {
                                handleNetworkEnabledWhenRenewed();
                                return;
                            }
                            connected = true;
                            break;
                        default:
                            connected = false;
                            break;
                    }

                    N4NetworkConfigurationServiceCallback callback = connectionCallback;
                    connectionCallback = null;
                    if (callback != null) {
                        callback.setConnected(connected);
                    }

                }
            }
        };
        // All three actions are in one filter, so a single receiver drives all four callback
        // slots.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        m_mainActivity.getApplicationContext().registerReceiver(mReceiver, filter);
    }

    /**
     * True for the handshake steps and SCANNING, false for settled states. Any value outside these
     * cases throws IllegalArgumentException, which callers inside a try pass to handleException.
     */
    private static boolean isConnectingState(SupplicantState state) {
        switch (state) {
            case AUTHENTICATING:
            case ASSOCIATING:
            case ASSOCIATED:
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE:
            case SCANNING:
                return true;
            case COMPLETED:
            case DISCONNECTED:
            case INTERFACE_DISABLED:
            case INACTIVE:
            case DORMANT:
            case UNINITIALIZED:
            case INVALID:
                return false;
        }

        throw new IllegalArgumentException("Unknown supplicant state");
    }

    /**
     * Maps the supplicant state: handshake steps give L2_CONNECTED, COMPLETED gives L3_CONFIGURED,
     * and everything else, including SCANNING, gives NOT_CONNECTED. A null WifiInfo also counts as
     * not connected.
     */
    private NetworkInterfaceConfigurationStatus getCurrentNetworkStatus() {
        NetworkInterfaceConfigurationStatus status = new NetworkInterfaceConfigurationStatus();
        // The configuration is read first, so the status carries addresses even when not
        // connected.
        status.setConfiguration(getCurrentConfiguration());

        WifiInfo wifiInfo = m_wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            Log.v(LOG_TAG, String.format("getCurrentNetworkStatus: wifi info %s", wifiInfo.toString()));
            switch(wifiInfo.getSupplicantState()) {
                case AUTHENTICATING:
                case ASSOCIATING:
                case ASSOCIATED:
                case FOUR_WAY_HANDSHAKE:
                case GROUP_HANDSHAKE:
                    status.setStatus(NetworkInterfaceStatus.L2_CONNECTED);
                    break;
                case COMPLETED:
                    status.setStatus(NetworkInterfaceStatus.L3_CONFIGURED);
                    break;
                default:
                    status.setStatus(NetworkInterfaceStatus.NOT_CONNECTED);
                    break;
            }
        } else {
            Log.v(LOG_TAG, "getCurrentNetworkStatus: no wifi info");
            status.setStatus(NetworkInterfaceStatus.NOT_CONNECTED);
        }

        return status;
    }

    /**
     * Builds the interface configuration from every network with Wi-Fi transport; a later Wi-Fi
     * network overwrites the values of an earlier one. DHCP use is judged only by whether
     * getDhcpInfo returns an object.
     */
    private NetworkInterfaceConfiguration getCurrentConfiguration() {
        NetworkInterfaceConfiguration config = new NetworkInterfaceConfiguration();

        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities (network);
            if (capabilities.hasTransport (NetworkCapabilities.TRANSPORT_WIFI)) {
                LinkProperties linkProps = connectivityManager.getLinkProperties(network);

                Log.v(LOG_TAG, String.format("linkProperties = %s", linkProps.toString()));

                List<LinkAddress> linkAddresses = linkProps.getLinkAddresses();
                boolean ipV4Found = false;
                if (linkAddresses != null && linkAddresses.size() > 0) {
                    for (LinkAddress link : linkAddresses) {
                        InetAddress address = link.getAddress();
                        // With several IPv4 addresses, the last one wins. Its prefix becomes a
                        // dotted mask, e.g. 24 gives 255.255.255.0.
                        if (address instanceof Inet4Address) {
                            ipV4Found = true;
                            config.setAddress(address.getHostAddress());
                            Log.v(LOG_TAG, String.format("network prefix length: %d", link.getPrefixLength()));
                            InetAddress subnetAddress = ipV4AddressFromPrefix(link.getPrefixLength());
                            config.setSubnetMask(subnetAddress.getHostAddress());
                        }
                    }
                    // Without any IPv4 address, the first link address (typically IPv6) is used,
                    // with an IPv6 mask of the same prefix length.
                    if (!ipV4Found) {
                        LinkAddress link = linkAddresses.get(0);
                        InetAddress address = link.getAddress();
                        config.setAddress(address.getHostAddress());
                        InetAddress subnetAddress = ipV6AddressFromPrefix(link.getPrefixLength());
                        Log.v(LOG_TAG, String.format("network prefix length: %d", link.getPrefixLength()));
                        config.setSubnetMask(subnetAddress.getHostAddress());
                    }
                }

                String domains = linkProps.getDomains();
                if (domains != null) {
                    // The domain string is split on commas with no trimming, so "a.com, b.com"
                    // keeps the space in " b.com".
                    String[] parts = domains.split(",");
                    ArrayList<String> list = new ArrayList<>();
                    for (String s : parts) {
                        list.add(s);
                    }
                    config.setSearchDomains(list);
                }

                ProxyInfo proxyInfo = linkProps.getHttpProxy();
                if (proxyInfo != null) {
                    ProxyConfiguration proxyConfig = new ProxyConfiguration();
                    proxyConfig.setServer(proxyInfo.getHost());
                    proxyConfig.setPort(proxyInfo.getPort());
                    proxyConfig.setManual(true);
                }

                List<InetAddress> dnsServers = linkProps.getDnsServers();
                if (dnsServers != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (InetAddress address : dnsServers) {
                        // Once an IPv4 address exists, only IPv4 DNS servers are listed; otherwise
                        // all of them are.
                        if (!ipV4Found || (address instanceof Inet4Address)) {
                            list.add(address.getHostAddress());
                        }
                    }
                    config.setDns(list);
                }

                List<RouteInfo> routes = linkProps.getRoutes();
                if (routes != null) {
                    for (RouteInfo route : routes) {
                        InetAddress gateWay = route.getGateway();
                        if (gateWay != null) {
                            // The same IPv4 rule applies to gateways; the last route with a
                            // matching gateway sets the router.
                            if (!ipV4Found || (gateWay instanceof Inet4Address)) {
                                config.setRouter(gateWay.getHostAddress());
                            }
                        }
                    }
                }

                try {
                    String localHostName = InetAddress.getLocalHost().getHostName();
                    if (localHostName != null) {
                        config.setClientID(localHostName);
                    } else {
                        Log.v(LOG_TAG, "no hostname");
                    }
                } catch (UnknownHostException e) {
                    Log.v(LOG_TAG, "caught exception" + e.toString());
                    String msg = e.getMessage();
                    // Falls back to the host name quoted in the exception message, e.g. Unable to
                    // resolve host "abc": ... splits on quotes to give parts[1] = abc.
                    if (msg.startsWith("Unable to resolve host \"")) {
                        String[] parts = msg.split("\"");
                        if (parts.length>1) {
                            config.setClientID(parts[1]);
                        }
                    }
                }
            }
        }

        DhcpInfo dhcpInfo = m_wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            Log.v(LOG_TAG, String.format("dhcpInfo = %s",dhcpInfo.toString()));
            // A non-null DhcpInfo is taken as DHCP in use, whatever its fields contain.
            config.setUseDHCP(true);
        } else {
            config.setUseDHCP(false);
        }

        return config;
    }

    /**
     * The stored flag becomes the delayed argument, which decides whether checkPersonalNetwork
     * posts itself again.
     */
    @Override
    public void run() {
        checkPersonalNetwork(m_mainActivity, true, m_dontRestartCheckPersonalNetwork);
    }

    /**
     * Turns a prefix length into a 4-byte mask, filling whole 0xff bytes and then one partial
     * byte. For 20: 255, 255, then 4 bits left give (0xff << 4) & 0xff = 0xf0 = 240, then 0, so
     * 255.255.240.0. Prefixes above 32 give all ones; zero or negative gives all zeros.
     */
    private static InetAddress ipV4AddressFromPrefix(int prefixBits) {
        byte[] bytes = new byte[4];
        for (int i=0; i<bytes.length; i++) {
            if (prefixBits >=8) {
                bytes[i] = (byte) 0xff;
                prefixBits -= 8;
            } else if (prefixBits > 0) {
                bytes[i] = (byte) ((0xff << (8-prefixBits)) & 0xff);
                prefixBits = 0;
            } else {
                bytes[i] = 0;
            }
        }

        InetAddress address = null;
        try {
            // getByAddress throws only for a wrong array length, which the fixed 4-byte array
            // avoids, so null is not expected here.
            address = InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // ignore
        }

        return address;
    }

    /**
     * Same as the IPv4 helper over 16 bytes. For 64, the first eight bytes become 0xff, which
     * getHostAddress prints as ffff:ffff:ffff:ffff:0:0:0:0.
     */
    private static InetAddress ipV6AddressFromPrefix(int prefixBits) {
        byte[] bytes = new byte[16];
        for (int i=0; i<bytes.length; i++) {
            if (prefixBits >=8) {
                bytes[i] = (byte) 0xff;
                prefixBits -= 8;
            } else if (prefixBits > 0) {
                bytes[i] = (byte) ((0xff << (8-prefixBits)) & 0xff);
                prefixBits = 0;
            } else {
                bytes[i] = 0;
            }
        }

        InetAddress address = null;
        try {
            address = InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // ignore
        }

        return address;
    }

    /**
     * Two nulls count as equal and one null as different. Otherwise one leading and one trailing
     * double quote is stripped from each side, so Home with quotes equals Home, and the comparison
     * is case-sensitive.
     */
    private static boolean equalNetworksBySSID(String ssid1, String ssid2) {
        if ((ssid1 == null) && (ssid2 !=  null)) {
            return false;
        }
        if ((ssid1 != null) && (ssid2 == null)) {
            return false;
        }
        if (ssid1 == null) {
            return true;
        }
        if(ssid1.startsWith("\"")) {
            ssid1 = ssid1.substring(1);
        }
        if(ssid1.endsWith("\"")) {
            ssid1 = ssid1.substring(0, ssid1.length()-1);
        }
        if(ssid2.startsWith("\"")) {
            ssid2 = ssid2.substring(1);
        }
        if(ssid2.endsWith("\"")) {
            ssid2 = ssid2.substring(0, ssid2.length()-1);
        }
        return ssid1.equals(ssid2);
    }

    /**
     * Any NetworkType other than WIFI or ETHERNET maps to null.
     */
    private static NetworkInterfaceType toNetworkInterface(NetworkType networkType) {
        NetworkInterfaceType ifType = null;
        switch (networkType) {
            case WIFI:
                ifType = NetworkInterfaceType.WIFI;
                break;
            case ETHERNET:
                ifType = NetworkInterfaceType.ETHERNET;
                break;
        }

        return ifType;
    }

    /**
     * known takes precedence over the security set, and PSK over EAP. A null set or one with
     * neither option gives NONE.
     */
    private static NetworkKeyManagement toNetworkKeyManagement(WifiSetting network) {
        EnumSet<WifiSetting.WifiSecurity> security = network.securityOptions;
        if (network.known) {
            return NetworkKeyManagement.KNOWN;
        }

        if (security != null) {
            if (security.contains(WifiSetting.WifiSecurity.WPA_PSK) || security.contains(WifiSetting.WifiSecurity.WPA2_PSK)) {
                return NetworkKeyManagement.WPA_PSK;
            }
            if (security.contains(WifiSetting.WifiSecurity.WPA_EAP) || security.contains(WifiSetting.WifiSecurity.WPA2_EAP)) {
                return NetworkKeyManagement.WPA_EAP;
            }
        }
        return NetworkKeyManagement.NONE;
    }

    /**
     * Set by checkPersonalNetwork before posting this instance; run later reads the value back.
     */
    public void setDontRestartCheckPersonalNetwork(boolean dontRestart) {
        m_dontRestartCheckPersonalNetwork = dontRestart;
    }

    private boolean m_dontRestartCheckPersonalNetwork;

    /**
     * Creates the wrapper once but checks isAvailable on every call. Callers get null while
     * tethering is not available and then skip their work.
     */
    private N4AndroidTetheringWrapper getTetheringWrapper() {
        if (m_tetheringWrapper == null) {
            m_tetheringWrapper = new N4AndroidTetheringWrapper(m_mainActivity, connectivityManager, m_wifiManager);
        }
        if (m_tetheringWrapper.isAvailable()) {
            return m_tetheringWrapper;
        }

        return null;
    }


}
