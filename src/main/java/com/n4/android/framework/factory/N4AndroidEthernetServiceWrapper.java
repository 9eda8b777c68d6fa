package com.n4.android.framework.factory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.os.StrictMode;
import android.util.Log;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * An Ethernet wrapper based on the native EthernetManager, accessed via reflection.
 * <p>
 * The Android connectivity manager does not really tell which network is configured and which not. It tells roughly
 * whether an ethernet interface is connected and about some connection parameters, like its own IP address, subnet mask,
 * DNS servers and the default gateway.
 * <p>
 * Therefore the plan to do a very simple implementation, which will fit for simple use cases, with fixed DHCP or a fixed IP address.
 */
public class N4AndroidEthernetServiceWrapper {

    private static final String LOG_TAG = "AndroidEthernetServiceWrapper";

    private static final String ETHER_DEFAULT_IF_NAME = "eth0";

    /**
     * Enum values as string, which are in android.net.IpConfiguration.IpAssignment {STATIC, DHCP}
     * The enum is not accessible and must be called using reflections.
     */
    private static final String IP_ASSIGNMENT_ENUM_VALUE_DHCP = "DHCP";
    private static final String IP_ASSIGNMENT_ENUM_VALUE_STATIC = "STATIC";
    private static final String NULL_MAC = "00.00.00.00.00.00";

    /**
     * Null IP info, which is "0.0.0.0"
     */
    private static final String NULL_IP_INFO = "0.0.0.0";

    /**
     * Reached only through reflection. Every method below is looked up on its runtime class.
     */
    private Object ethernetManager;

    private ConnectivityManager connectivityManager;

    /**
     * Opens the EthernetManager interface of the android.net package. It is initially neccessary to check, whether
     * such a service exists before calling any methods of the android.net.EthernetManager class.
     *
     * @param activity the surrounding activity, from which the manager is requested as SystemService
     */
    N4AndroidEthernetServiceWrapper(N4MainActivity activity) {
        // name of the hidden ethernet system service
        ethernetManager = activity.getSystemService("ethernet");
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Building the log text already runs the full availability check: an active-network lookup
        // plus a reflective getConfiguration call.
        Log.v(LOG_TAG, "Ethernet is" + (isAvailable() ? " " : " not ") + "available");
    }

    /**
     * Enumerate the available interfaces. Call always this method first after using
     * interface to query for the properties of the interface.
     *
     * @return an empty array if no interfaces are available, otherwise the names of the interfaces, i.e. "eth0"
     */
    String[] getAvailableInterfaces() {
        // Only eth0 is reported, and only while it carries the active network and the native
        // manager returns a configuration for it. With any other network active, the result is
        // empty.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        if (linkProperties != null && ETHER_DEFAULT_IF_NAME.equals(linkProperties.getInterfaceName())
                && getConfiguration(linkProperties.getInterfaceName()) != null) {
            return new String[]{linkProperties.getInterfaceName()};
        }
        return new String[0];
    }

    private Object getConfiguration(String interfaceName) {
        Object result;
        try {
            // Any reflection failure becomes null, which getAvailableInterfaces treats as no
            // interface.
            Method method = ethernetManager.getClass().getDeclaredMethod("getConfiguration", String.class);
            result = method.invoke(ethernetManager, interfaceName);
            Log.v(LOG_TAG, "Found native configuration" + result);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException exception) {
            result = null;
        }
        return result;
    }

    private void setConfiguration(String interfaceName, Object nativeConfiguration) {
        Method method;
        try {
            // The parameter type is the configuration's runtime class, so it must match the
            // declared parameter type exactly. Failures are rethrown as IllegalStateException
            // for the caller.
            method = ethernetManager.getClass().getDeclaredMethod("setConfiguration", String.class,
                    nativeConfiguration.getClass());
            method.invoke(ethernetManager, interfaceName, nativeConfiguration);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException exception) {
            throw new IllegalStateException("Cannot write config: Reflection is broken.", exception);
        }
    }

    /**
     * @return true if an ethernet interface is available
     */
    public boolean isAvailable() {
        return getAvailableInterfaces().length > 0;
    }

    /**
     * Calls isAvailable method on the native ethernetManager object.
     *
     * @return true if the native given interfaceName is available
     */
    public boolean isAvailable(String interfaceName) {
        Method method;
        try {
            method = ethernetManager.getClass().getDeclaredMethod("isAvailable", String.class);
            return (Boolean) method.invoke(ethernetManager, interfaceName);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException exception) {
            // Reflection failures report false rather than throwing.
            return false;
        }
    }

    /**
     * Creates the Java object NetworkInterfaceConfiguration from the android interface by calling methods of the
     * API interface android.net.EthernetManager
     *
     * @return object with properties of the named ethernet interface
     */
    NetworkInterfaceConfiguration getNetworkInterfaceConfiguration() {
        // Defaults to DHCP. It stays DHCP when no interface is found or the native assignment
        // can't be read.
        boolean isDHCP = true;
        NetworkInterfaceConfiguration configuration = new NetworkInterfaceConfiguration();
        String[] availableInterfaces = getAvailableInterfaces();
        if (availableInterfaces.length == 0) {
            Log.w(LOG_TAG, "No configuration interface found");
            configuration.setUseDHCP(isDHCP);
        } else {
            String nativeInterface = availableInterfaces[0];
            Object nativeConfiguration = getConfiguration(nativeInterface);
            if (nativeConfiguration != null) {
                try {
                    Field f = nativeConfiguration.getClass().getDeclaredField("ipAssignment");
                    f.setAccessible(true);
                    Object ipAssignment = f.get(nativeConfiguration);
                    // valueOf is the static enum method, so the receiver is ignored. The DHCP
                    // constant it returns is compared with the current assignment, and any other
                    // assignment counts as static.
                    Method valueOf = ipAssignment.getClass().getMethod("valueOf", String.class);
                    isDHCP = valueOf.invoke(ipAssignment, IP_ASSIGNMENT_ENUM_VALUE_DHCP)
                            .equals(ipAssignment);
                    configuration.setUseDHCP(isDHCP);
                } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException
                        | InvocationTargetException ex) {
                    Log.e(LOG_TAG, "Cannot read config: Reflection is broken.", ex);
                }
            }
        }
        // The MAC is always read from eth0, whether or not an interface was found.
        configuration.setClientID(readEthMac());
        Network activeNetwork = connectivityManager.getActiveNetwork();
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        //prevent NULL linkProperties
        if (this.isAvailable() && linkProperties != null) {
            // Each reader writes a default first, so the fields are set even when the active
            // network gives no data.
            readIpAndSubnetMaskAndAddToConfig(configuration, linkProperties);
            readGatewayAndAddToConfig(configuration, linkProperties);
            readDNSEntriesAndAddToConfig(configuration, linkProperties);
            // Domains arrive as one comma-separated string: "a.example,b.example" gives two
            // entries. No domains gives null, not an empty list.
            configuration.setSearchDomains(linkProperties.getDomains() != null ?
                    Arrays.asList(linkProperties.getDomains().split(","))
                    : null);
        }
        return configuration;
    }

    private void readIpAndSubnetMaskAndAddToConfig(NetworkInterfaceConfiguration configuration,
                                                   LinkProperties linkProperties) {
        configuration.setAddress(NULL_IP_INFO);
        int netMaskInt = -1;
        configuration.setSubnetMask(this.ipTransfer(netMaskInt));

        List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        if (linkAddresses.size() == 0) {
            Log.w(LOG_TAG, "No Link Address found");
        } else {
            // The list is non-empty here, so a link address is always returned.
            LinkAddress linkAddress = getLinkAddress(linkAddresses);
            InetAddress inetAddress = linkAddress.getAddress();
            // the netmask is only derived from the prefix length for IPv4 addresses
            if (inetAddress instanceof Inet4Address) {
                int prefixNetmaskInt = linkAddress.getPrefixLength();
                netMaskInt = prefixLengthToNetmaskInt(prefixNetmaskInt);
            }
            String ip = inetAddress.getHostAddress();
            Log.v(LOG_TAG, "IP Address found: " + ip);
            String subNetMask = this.ipTransfer(netMaskInt);
            Log.v(LOG_TAG, "Subnet Mask found: " + subNetMask);
            configuration.setAddress(ip);
            configuration.setSubnetMask(subNetMask);
        }
    }

    /**
     * Returns the first IPv4 address that is not the any-local address, otherwise the first link address.
     */
    private static LinkAddress getLinkAddress(List<LinkAddress> linkAddresses) {
        LinkAddress result = null;
        for (int i = 0; i < linkAddresses.size(); i++) {
            LinkAddress linkAddress = linkAddresses.get(i);
            InetAddress inetAddress = linkAddress.getAddress();
            if (inetAddress instanceof Inet4Address && !inetAddress.isAnyLocalAddress()) {
                result = linkAddress;
                break;
            }
            // Keeps the first entry of any kind as fallback. A later usable IPv4 entry still
            // replaces it.
            if (result == null) {
                result = linkAddress;
            }

        }
        return result;
    }

    /**
     * Take ethernet gateway from LinkProperties list of routeinfos
     */
    private void readGatewayAndAddToConfig(NetworkInterfaceConfiguration configuration,
                                           LinkProperties linkProperties) {
        configuration.setRouter(NULL_IP_INFO);
        // NULL_IP_INFO is set for errors
        List<RouteInfo> routes = linkProperties.getRoutes();
        if (routes.size() == 0) {
            Log.w(LOG_TAG, "No Route Info found - Gateway won't be set");
            return;
        }
        for (int i = 0; i < routes.size(); i++) {
            Log.v(LOG_TAG, "routeInfo[" + i + "]: " + routes.get(i).getGateway().getHostAddress());
            InetAddress gatewayAddress = routes.get(i).getGateway();
            if (gatewayAddress instanceof Inet4Address && !gatewayAddress.isAnyLocalAddress()) {
                Log.v(LOG_TAG, "Gateway is " + gatewayAddress.getHostAddress());
                configuration.setRouter(gatewayAddress.getHostAddress());
                return;
            }
        }
        Log.w(LOG_TAG, "No Gateway Address found");
    }

    /**
     * Read DNS found
     */
    private void readDNSEntriesAndAddToConfig(NetworkInterfaceConfiguration configuration,
                                              LinkProperties linkProperties) {
        // An empty list is what remains when no DNS server is known.
        configuration.setDns(new ArrayList<>());
        List<InetAddress> dnsServers = linkProperties.getDnsServers();
        if (dnsServers.size() == 0) {
            Log.i(LOG_TAG, "No DNS Info found");
        } else {
            InetAddress dnsAddress = null;
            for (int i = 0; i < dnsServers.size(); i++) {
                InetAddress inetAddress = dnsServers.get(i);
                if (inetAddress instanceof Inet4Address && !inetAddress.isAnyLocalAddress()) {
                    dnsAddress = dnsServers.get(i);
                    break;
                }
                if (dnsAddress == null) { // will only save first dns item if non-exists
                    dnsAddress = dnsServers.get(i);
                }

            }
            configuration.setDns(Collections.singletonList(dnsAddress.getHostAddress()));
        }
    }

    /**
     * Reads the ethernet mac address of eth0.
     *
     * @return the ethernet mac address, or NULL_MAC if it cannot be read
     */
    private String readEthMac() {
        BufferedReader bufferedReader = null;
        String eth0Mac = NULL_MAC;
        try {
            bufferedReader = new BufferedReader(new FileReader("sys/class/net/" + ETHER_DEFAULT_IF_NAME + "/address"));
            // Only the first line is kept. An empty file gives null rather than NULL_MAC.
            eth0Mac = bufferedReader.readLine();
        } catch (Exception e) {
            Log.e(LOG_TAG, "open sys/class/net/" + ETHER_DEFAULT_IF_NAME + "/address failed : " + e);
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "close sys/class/net/" + ETHER_DEFAULT_IF_NAME + "/address failed : " + e);
            }
        }

        return eth0Mac;
    }

    /**
     * Persists the configuration.
     * <p>
     * The interface allows only to save StaticIpConfiguration when
     * a IpConfiguration with IpAssignment.STATIC has been set.
     *
     * @param config NetworkInterfaceConfiguration
     * @return L2_CONNECTED if no interface or native configuration could be read or written, otherwise L3_CONFIGURED
     */
    NetworkInterfaceStatus saveNetworkInterfaceConfiguration(NetworkInterfaceConfiguration config) {
        String[] allInterfaces = this.getAvailableInterfaces();
        if (allInterfaces.length == 0) {
            Log.w(LOG_TAG, "No configuration");
            return NetworkInterfaceStatus.L2_CONNECTED;
        }
        String interfaceName = allInterfaces[0];
        Object nativeConfiguration = getConfiguration(interfaceName);
        if (nativeConfiguration == null) {
            Log.w(LOG_TAG, "No configuration");
            return NetworkInterfaceStatus.L2_CONNECTED;
        }
        Field f;
        Object ipAssignment;
        Method valueOf;
        try {
            // The field and the static valueOf are read once and reused by prepareNewConfiguration
            // in either branch.
            f = nativeConfiguration.getClass().getDeclaredField("ipAssignment");
            f.setAccessible(true);
            ipAssignment = f.get(nativeConfiguration);
            valueOf = ipAssignment.getClass().getMethod("valueOf", String.class);

        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException ex) {
            Log.e(LOG_TAG, "Cannot read config: Reflection is broken.", ex);
            return NetworkInterfaceStatus.L2_CONNECTED;
        }

        if (config.isUseDHCP()) {
            // For DHCP only the assignment changes. If it is already DHCP, nothing is written.
            nativeConfiguration = prepareNewConfiguration(IP_ASSIGNMENT_ENUM_VALUE_DHCP, ipAssignment, nativeConfiguration,
                    f, valueOf);
        } else {
            // The assignment must be STATIC before a static configuration is attached, so this
            // step comes first.
            nativeConfiguration = prepareNewConfiguration(IP_ASSIGNMENT_ENUM_VALUE_STATIC, ipAssignment, nativeConfiguration,
                    f, valueOf);
            if (nativeConfiguration != null) {
                try {
                    Class clazz = Class.forName("android.net.StaticIpConfiguration");
                    Object staticConfig = clazz.newInstance();
                    InetAddress internalAddress = getInetAddress(config.getAddress());
                    int lenNetmask = netmaskToPrefixLength((Inet4Address) getInetAddress(config.getSubnetMask()));
                    LinkAddress linkAddress = (LinkAddress.class.getConstructor(InetAddress.class, int.class)
                            .newInstance(internalAddress, lenNetmask));
                    Log.i(LOG_TAG, "save StaticIP maskLength=" + lenNetmask + " linkAddr=" + linkAddress);

                    f = staticConfig.getClass().getField("ipAddress");
                    f.setAccessible(true);
                    f.set(staticConfig, linkAddress);

                    InetAddress gateway = getInetAddress(config.getRouter());
                    f = staticConfig.getClass().getField("gateway");
                    f.setAccessible(true);
                    f.set(staticConfig, gateway);

                    List<String> dns = config.getDns();
                    f = staticConfig.getClass().getField("dnsServers");
                    f.setAccessible(true);
                    // The DNS entries are appended to the list the new StaticIpConfiguration
                    // already holds.
                    List<InetAddress> dnsList = (List<InetAddress>) f.get(staticConfig);
                    dnsList.addAll(dns.stream().map(N4AndroidEthernetServiceWrapper::getInetAddress)
                            .collect(Collectors.toList()));

                    Method method = nativeConfiguration.getClass()
                            .getMethod("setStaticIpConfiguration", staticConfig.getClass());
                    method.invoke(nativeConfiguration, staticConfig);
                } catch (IllegalAccessException | ClassNotFoundException | InstantiationException
                        | NoSuchMethodException | InvocationTargetException | NoSuchFieldException | ClassCastException ex) {
                    // After any failure here nothing is written and L2_CONNECTED is returned.
                    Log.e(LOG_TAG, "Cannot write static config: Reflection is broken.", ex);
                    return NetworkInterfaceStatus.L2_CONNECTED;
                }
            }
        }

        if (nativeConfiguration != null) {
            try {
                setConfiguration(interfaceName, nativeConfiguration);
            } catch (IllegalStateException ex) {
                Log.e(LOG_TAG, "Cannot write config.", ex);
                return NetworkInterfaceStatus.L2_CONNECTED;
            }
        }
        return NetworkInterfaceStatus.L3_CONFIGURED;
    }

    private Object prepareNewConfiguration(String ipAssignmentValue, Object ipAssignment,
                                           Object nativeConfiguration, Field f, Method valueOf) {
        Object retObject = nativeConfiguration;
        try {
            Object valueOfIP = valueOf.invoke(ipAssignment, ipAssignmentValue);
            // The field is written only when the value changes. STATIC over STATIC keeps the
            // configuration, so the static values are still rewritten. DHCP over DHCP returns
            // null, so the caller saves nothing.
            if (!valueOfIP.equals(ipAssignment)) {
                f.set(nativeConfiguration, valueOfIP);
            } else if (ipAssignmentValue.equals(IP_ASSIGNMENT_ENUM_VALUE_DHCP)) {
                Log.w(LOG_TAG, "Strange that we come here, because we shall set DHCP, but is already set");
                retObject = null;
            }
        } catch (IllegalAccessException | InvocationTargetException ex) {
            retObject = null;
            Log.e(LOG_TAG, "Cannot read config: Reflection is broken.", ex);
        }
        return retObject;
    }

    private static InetAddress getInetAddress(String sIpAddress) {
        // getByName may do a network lookup for host names, which StrictMode flags on the main
        // thread. The relaxed policy stays in force on the calling thread after return.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        InetAddress address;
        try {
            address = InetAddress.getByName(sIpAddress);
        } catch (SecurityException | UnknownHostException ex) {
            Log.e(LOG_TAG, ex.getMessage());
            final String msg = "IP address " + sIpAddress + " could not be resolved";
            Log.e(LOG_TAG, msg, ex);
            // Unresolvable input always surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(msg, ex);
        }
        return address;
    }

    /**
     * Converts a prefix length into a netmask int in little-endian byte order.
     */
    private static int prefixLengthToNetmaskInt(int prefixLength) throws IllegalArgumentException {
        if (prefixLength < 0 || prefixLength > 32) {
            throw new IllegalArgumentException("Invalid prefix length (0 <= prefix <= 32)");
        }
        return Integer.reverseBytes(0xffffffff << (32 - prefixLength));
    }

    private static int netmaskToPrefixLength(Inet4Address netmask) {
        int netmaskHTH = inet4AddressToIntHTH(netmask);
        int prefixLength = Integer.bitCount(netmaskHTH);
        int trailingZeros = Integer.numberOfTrailingZeros(netmaskHTH);
        if (trailingZeros != 32 - prefixLength) {
            throw new IllegalArgumentException("Non-contiguous netmask: " + Integer.toHexString(netmaskHTH));
        }
        return prefixLength;
    }

    // converts the address bytes into an int, first byte as most significant
    private static int inet4AddressToIntHTH(Inet4Address inetAddr) throws IllegalArgumentException {
        byte[] addr = inetAddr.getAddress();
        return ((addr[0] & 0xFF) << 24) | ((addr[1] & 0xFF) << 16)
                | ((addr[2] & 0xFF) << 8) | (addr[3] & 0xFF);
    }

    /**
     * Method to convert an int in little-endian byte order to the IP style "...", null for 0.
     */
    private String ipTransfer(int ipAddress) {
        if (ipAddress == 0) {
            return null;
        }
        if ((long) ipAddress < 0L) {
            ipAddress = (int) ((long) ipAddress + 4294967296L);
        }
        return String.format(Locale.US, "%d.%d.%d.%d",
                ipAddress & 0xff,
                ipAddress >> 8 & 0xff,
                ipAddress >> 16 & 0xff,
                ipAddress >> 24 & 0xff);
    }
}
