/*
 * Adapts the framework's network-configuration interface to asynchronous requests sent through a
 * NetworkConfigurationServiceClient bound to the daemon identifier this instance holds. Each
 * public operation creates a fresh service client, wraps a lambda in the nested action class and
 * returns whatever the service client returns when the request is issued. Results and errors
 * arrive later through the caller's callback. The nested action turns a timeout, a request
 * exception or a valid result into a single BiConsumer call, so each operation only chooses which
 * callback method gets the value. Two static helpers map UI network types and Wi-Fi settings to
 * interface types and key-management modes, and the Wi-Fi scan adds retries, merging by name and
 * ordering by strength.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkConfigurationServiceClient;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceType;
import com.n4.framework.servicemessage.networkconfiguration.NetworkKeyManagement;
import com.n4.framework.servicemessage.networkconfiguration.WifiNetwork;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

public class N4NetworkConfigurationServiceClient implements N4NetworkConfigurationService
{
    /**
     * Maximum number of extra requests the Wi-Fi scan may make; with 2, a scan can be sent up to
     * three times in total before the last response is used as is.
     */
    private static final int RETRY_LIMIT = 2;

    /**
     * Identifier handed to every NetworkConfigurationServiceClient this class creates; it is set
     * once in the constructor and shared by all operations.
     */
    private NFDeviceIdentifier m_localSMFDaemonID;

    public N4NetworkConfigurationServiceClient(NFDeviceIdentifier localSMFDaemonID)
    {
        this.m_localSMFDaemonID = localSMFDaemonID;
    }

    /**
     * Maps the UI network type to the service interface type; any value other than WIFI or
     * ETHERNET yields null, which getSupportsNetworkType passes on to the service unchanged, and a
     * null argument throws NullPointerException at the switch.
     */
    private static NetworkInterfaceType toNetworkInterface(NetworkType networkType)
    {
        switch (networkType)
        {
            case WIFI:
                return NetworkInterfaceType.WIFI;
            case ETHERNET:
                return NetworkInterfaceType.ETHERNET;
            default:
                return null;
        }
    }

    /**
     * Chooses the key-management mode for a connection request. A setting marked known wins over
     * its security options; otherwise the PSK variants are checked before the EAP ones, so a set
     * holding both WPA2_PSK and WPA2_EAP yields WPA_PSK, and a null or unmatched set yields NONE.
     */
    private static NetworkKeyManagement toNetworkKeyManagement(WifiSetting wifiSetting)
    {
        EnumSet<WifiSetting.WifiSecurity> options = wifiSetting.securityOptions;
        if(wifiSetting.known)
            return NetworkKeyManagement.KNOWN;

        if(options == null)
            return NetworkKeyManagement.NONE;
        if(options.contains(WifiSetting.WifiSecurity.WPA_PSK) || options.contains(WifiSetting.WifiSecurity.WPA2_PSK))
            return NetworkKeyManagement.WPA_PSK;
        else if(options.contains(WifiSetting.WifiSecurity.WPA_EAP) || options.contains(WifiSetting.WifiSecurity.WPA2_EAP))
            return NetworkKeyManagement.WPA_EAP;
        return NetworkKeyManagement.NONE;
}

    @Override
    public boolean getSupportsNetworkType(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType)
    {
        // A new service client is built for each call; none is cached between operations.
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Boolean> action = new N4NetworkConfigurationClientAction<>((supports, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                // A null answer that arrives without an exception is reported to the callback as
                // false, so the callback always gets a primitive result here.
                callback.setSupportsNetworkTypeResult(networkType, supports != null ? supports : false);
            }
        });

        return serviceClient.supportsInterface(action, toNetworkInterface(networkType));
    }


    /**
     * Requests a Wi-Fi scan and hands the callback a list of WifiSetting objects with no duplicate
     * names, ordered by strength. The action is created with no consumer first because the
     * consumer must refer to the action itself to re-send the same request on retry.
     */
    @Override
    public boolean getAvailableWifiNetworks(final N4NetworkConfigurationServiceCallback callback)
    {
        final NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);
        final N4NetworkConfigurationClientAction<List<WifiNetwork>> action = new N4NetworkConfigurationClientAction<>(null);
        action.m_callback = new BiConsumer<List<WifiNetwork>, Exception>()
        {
            // Lives in this anonymous consumer, so it is shared by every retry of one scan and
            // starts again at zero on the next call to getAvailableWifiNetworks.
            private int retryCount;

            @Override
            public void accept(List<WifiNetwork> wifiNetworks, Exception exception)
            {
                if (exception != null)
                {
                    // Only SMFException triggers a retry; the TimeoutException produced by the
                    // action and any other exception go straight to the callback, as does an
                    // SMFException once the limit is reached. Retries reuse the same service
                    // client and action.
                    if((exception instanceof SMFException) && RETRY_LIMIT > retryCount)
                    {
                        ++retryCount;
                        serviceClient.getAvailableWifiNetworks(action);
                    }
                    else
                        callback.handleException(exception);
                }
                else
                {
                    // A null or empty list is treated as a transient failure and requested again
                    // while retries remain; once retryCount reaches RETRY_LIMIT, the empty result
                    // is delivered.
                    if (RETRY_LIMIT > retryCount && (wifiNetworks == null || wifiNetworks.isEmpty()))
                    {
                        ++retryCount;
                        serviceClient.getAvailableWifiNetworks(action);
                    }
                    else
                    {
                        List<WifiSetting> settings;
                        // A null list after the retries becomes an empty list, so the callback
                        // never receives null.
                        if (wifiNetworks == null)
                            settings = Collections.emptyList();
                        else
                        {
                            // Works on a copy, so removals leave the service's list at its
                            // original length, although the kept WifiNetwork objects are updated
                            // in place. The map holds the first network seen for each name, and
                            // later duplicates are folded into it.
                            List<WifiNetwork> newWifiNetworks = new ArrayList<> (wifiNetworks);
                            Map<String, WifiNetwork> map = new HashMap<>();
                            int size = newWifiNetworks.size();
                            for (int i = 0; i < size; ++i)
                            {
                                WifiNetwork wifiNetwork = newWifiNetworks.get(i);
                                WifiNetwork findNetwork = map.get(wifiNetwork.getName());
                                if (findNetwork == null)
                                    map.put(wifiNetwork.getName(), wifiNetwork);
                                else
                                {
                                    // Strength 0 counts as unknown: a nonzero strength replaces a
                                    // stored 0, and otherwise the larger value is kept. For
                                    // example, entries with strengths 0, -70 and -50 under one
                                    // name leave the first entry at -50.
                                    if (wifiNetwork.getStrength() != 0 && (findNetwork.getStrength() == 0 || findNetwork.getStrength() < wifiNetwork.getStrength()))
                                        findNetwork.setStrength(wifiNetwork.getStrength());
                                    // The connected and known flags are combined with OR, so the
                                    // kept entry reports either flag if any of its duplicates did.
                                    if (!findNetwork.isConnected() && wifiNetwork.isConnected())
                                        findNetwork.setConnected(true);
                                    if (!findNetwork.isKnown() && wifiNetwork.isKnown())
                                        findNetwork.setKnown(true);
                                    // Removing the duplicate shifts later items left, so the index
                                    // and the cached size are both decremented, and the element
                                    // that moved into slot i is visited next.
                                    newWifiNetworks.remove(i);
                                    --i;
                                    --size;
                                }
                            }
                            // Sorts by descending strength with 0 mapped to -1000, so networks of
                            // unknown strength fall behind any real reading. For strengths -40 and
                            // -60 the comparator returns -60 - (-40) = -20, which puts -40 first.
                            Collections.sort(newWifiNetworks, (WifiNetwork o1, WifiNetwork o2) -> {
                                int s1 = o1.getStrength();
                                int s2 = o2.getStrength();
                                s2 = s2 == 0 ? -1000 : s2;
                                s1 = s1 == 0 ? -1000 : s1;
                                return s2 - s1;
                            });
                            // Networks for which createWifiSetting returns null are dropped from
                            // the list the callback receives.
                            settings = newWifiNetworks.stream().map(wifiNetwork -> WifiSetting.createWifiSetting(wifiNetwork))
                                    .filter(wifiSetting -> wifiSetting != null)
                                    .collect(Collectors.toList());
                        }
                        callback.setAvaibleWifiNetworks(settings);
                    }
                }
            }
        };

        // Only the boolean from this first request is returned; the return values of later retry
        // requests are ignored.
        return serviceClient.getAvailableWifiNetworks(action);
    }


    @Override
    public boolean getCurrentWifiNetwork(final N4NetworkConfigurationServiceCallback callback)
    {
        return false;
    }

    @Override
    public boolean getCurrentWifiNetworkCredentials(final N4NetworkConfigurationServiceCallback callback)
    {
        return false;
    }


    /**
     * Each optional value (the setting's server, the passphrase, the user ID) is sent with a flag
     * that is true only when that value is non-null. On a valid reply, connected is set to whether
     * the reported status equals L2_CONNECTED.
     */
    @Override
    public boolean addWifiConnection(final N4NetworkConfigurationServiceCallback callback, WifiSetting ssid, String passphrase, String userID)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<NetworkInterfaceConfigurationStatus> action = new N4NetworkConfigurationClientAction<>((status, exception) -> {
            if(exception != null) {
                callback.handleException(exception);
            }else{
                callback.setConnected(NetworkInterfaceStatus.L2_CONNECTED == status.getStatus());
            }
        });

        return serviceClient.addNetworkConnection(action, NetworkInterfaceType.WIFI, toNetworkKeyManagement(ssid), ssid.server  , ssid.server != null, passphrase, passphrase != null, userID, userID != null);
    }

    /**
     * Reports disconnected as soon as the service client accepts the removal request, before any
     * response arrives. If the response later carries an exception or times out, connected is set
     * back to true after the exception is reported, and a successful response triggers no further
     * callback.
     */
    @Override
    public boolean removeWifiConnection(final N4NetworkConfigurationServiceCallback callback, WifiSetting ssIdOrWifiSetting)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Void> action = new N4NetworkConfigurationClientAction<>((v, exception) -> {
            if(exception != null) {
                callback.handleException(exception);
                callback.setConnected(true);
            }
        });

        boolean success = serviceClient.removeNetworkConnection(action, NetworkInterfaceType.WIFI, ssIdOrWifiSetting.server, ssIdOrWifiSetting.server != null);
        if(success)
            callback.setConnected(false);

        return success;
    }

    @Override
    public boolean getConfigNetworkInterface(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<NetworkInterfaceConfiguration> action = new N4NetworkConfigurationClientAction<>((config, exception) -> {
            if(exception != null) {
                callback.handleException(exception);
            }else{
                callback.setNetworkConfiguration(networkType, config);
            }
        });

        // Any type other than WIFI is sent as ETHERNET here, whereas toNetworkInterface yields
        // null for unmapped types; the same mapping is used by the interface operations below.
        return serviceClient.getconfigNetworkInterface(action, NetworkType.WIFI == networkType ? NetworkInterfaceType.WIFI : NetworkInterfaceType.ETHERNET);
    }

    /**
     * Applies the given configuration and reports the resulting status through setNetworkStatus
     * for the requested network type.
     */
    @Override
    public boolean configureNetworkInterface(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType, NetworkInterfaceConfiguration networkInterfaceConfiguration)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<NetworkInterfaceConfigurationStatus> action = new N4NetworkConfigurationClientAction<>((status, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setNetworkStatus(networkType, status);
            }
        });

        return serviceClient.configureNetworkInterface(action, NetworkType.WIFI == networkType ? NetworkInterfaceType.WIFI : NetworkInterfaceType.ETHERNET, networkInterfaceConfiguration);
    }


    /**
     * The release flag is forwarded unchanged, and the status reply goes to setNetworkStatus just
     * as in configureNetworkInterface.
     */
    @Override
    public boolean renewLease(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType, final boolean release)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<NetworkInterfaceConfigurationStatus> action = new N4NetworkConfigurationClientAction<>((status, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setNetworkStatus(networkType, status);
            }
        });

        return serviceClient.renewLease(action, NetworkType.WIFI == networkType ? NetworkInterfaceType.WIFI : NetworkInterfaceType.ETHERNET, release);
    }

    /**
     * The response carries no value, so on success the callback receives the enable flag that was
     * requested rather than one read back from the service.
     */
    @Override
    public boolean enableNetworkInterface(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType, final boolean enable)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Void> action = new N4NetworkConfigurationClientAction<>((v, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setNetworkInterfaceEnabled(networkType, enable);
            }
        });

        return serviceClient.enableNetworkInterface(action, NetworkType.WIFI == networkType ? NetworkInterfaceType.WIFI : NetworkInterfaceType.ETHERNET, enable);
    }

    /**
     * Unlike enableNetworkInterface, the flag passed to setNetworkInterfaceEnabled here is the
     * service's own answer.
     */
    @Override
    public boolean isNetworkInterfaceEnabled(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Boolean> action = new N4NetworkConfigurationClientAction<>((enabled, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setNetworkInterfaceEnabled(networkType, enabled);
            }
        });

        return serviceClient.isNetworkInterfaceEnabled(action, NetworkType.WIFI == networkType ? NetworkInterfaceType.WIFI : NetworkInterfaceType.ETHERNET);
    }

    /**
     * The service's boolean reply is passed to setPersonalNetworkConfigured; the enable flag, SSID
     * and password are forwarded unchanged.
     */
    @Override
    public boolean configurePersonalNetwork(final N4NetworkConfigurationServiceCallback callback, final boolean enable, final String SSID, final String password)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Boolean> action = new N4NetworkConfigurationClientAction<>((success, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setPersonalNetworkConfigured(success);
            }
        });

        return serviceClient.configurePersonalNetwork(action, enable, SSID, password);
    }

    @Override
    public boolean getPersonalNetworkName(final N4NetworkConfigurationServiceCallback callback)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<String> action = new N4NetworkConfigurationClientAction<>((name, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setPersonalNetworkName(name);
            }
        });

        return serviceClient.getPersonalNetworkName(action);
    }

    @Override
    public boolean getPersonalNetworkPassword(final N4NetworkConfigurationServiceCallback callback)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<String> action = new N4NetworkConfigurationClientAction<>((password, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setPersonalNetworkName(password);
            }
        });

        return serviceClient.getPersonalNetworkPassword(action);
    }

    @Override
    public boolean isPersonalNetworkEnabled(final N4NetworkConfigurationServiceCallback callback)
    {
        NetworkConfigurationServiceClient serviceClient = new NetworkConfigurationServiceClient(m_localSMFDaemonID);

        N4NetworkConfigurationClientAction<Boolean> action = new N4NetworkConfigurationClientAction<>((enabled, exception) -> {
            if(exception != null){
                callback.handleException(exception);
            }else{
                callback.setPersonalNetworkEnabled(enabled);
            }
        });
        return serviceClient.isPersonalNetworkEnabled(action);
    }

    /**
     * Adapts the service's ClientActionCallback protocol to a single BiConsumer in which the
     * exception argument is null only when a result is delivered. The field is not final, so
     * getAvailableWifiNetworks can install its consumer after the action has been constructed.
     */
    private static class N4NetworkConfigurationClientAction<T> implements ClientActionCallback<T>
    {
        BiConsumer<T, Exception> m_callback;

        N4NetworkConfigurationClientAction(BiConsumer<T, Exception> callback)
        {
            m_callback = callback;
        }

        @Override
        public boolean handleResult(ClientAction<T> request, boolean timedOut)
        {
            // Timeout is checked first, then a request exception, then a valid result. A response
            // that has none of these reaches no consumer, so the caller's callback is not invoked
            // for it.
            if(timedOut)
                m_callback.accept(null, new TimeoutException());
            else if(request.exception != null)
                m_callback.accept(null, request.exception);
            else if(request.resultValid)
                m_callback.accept(request.result, null);
            // Forwards canRequestMoreResults, so the service rather than this adapter decides
            // whether further results follow.
            return request.canRequestMoreResults;
        }
    }
}
