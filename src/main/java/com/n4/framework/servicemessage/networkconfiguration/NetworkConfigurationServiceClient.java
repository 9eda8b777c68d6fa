package com.n4.framework.servicemessage.networkconfiguration;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

import java.util.List;

/**
 * Client for network configuration services on one target device. Every public method has two
 * overloads. One uses a timeout of 30000 and options 0, and the other passes the caller's values
 * through unchecked. Each call creates its own ClientAction and forwards everything to a static
 * native method.
 */
public class NetworkConfigurationServiceClient extends ServiceClient
{

	public NetworkConfigurationServiceClient(NFDeviceIdentifier targetDeviceIdentifier)
	{
		super(targetDeviceIdentifier);
	}

	/**
	 * Handles 'supports-interface' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param content NetworkInterfaceType
	 */
	public boolean supportsInterface(ClientActionCallback<Boolean> callback, NetworkInterfaceType content)
	{
		// The callback receives a Boolean. The interface type is forwarded as given, with no null
		// check here.
		return nativeSupportsInterface(30000, (byte) 0, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, content);
	}

	/**
	 * Overloads 'supports-interface' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param content NetworkInterfaceType
	 */
	public boolean supportsInterface(ClientActionCallback<Boolean> callback, int timeout, byte options, NetworkInterfaceType content)
	{
		// The timeout and options are not validated before they reach the native call.
		return nativeSupportsInterface(timeout, options, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, content);
	}

	/**
	 * Handles 'Get-available-wifi-networks' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<List<WifiNetwork>>
	 */
	public boolean getAvailableWifiNetworks(ClientActionCallback<List<WifiNetwork>> callback)
	{
		// This takes no content argument, only the target device. The result arrives as a List of
		// WifiNetwork.
		return nativeGetAvailableWifiNetworks(30000, (byte) 0, new ClientAction<List<WifiNetwork>>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'Get-available-wifi-networks' service.
	 *
	 * @param callback response callback of type ClientActionCallback<List<WifiNetwork>>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean getAvailableWifiNetworks(ClientActionCallback<List<WifiNetwork>> callback, int timeout, byte options)
	{
		return nativeGetAvailableWifiNetworks(timeout, options, new ClientAction<List<WifiNetwork>>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'add-network-connection' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param interfaceName NetworkInterfaceType
	 * @param networkKey NetworkKeyManagement
	 * @param networkName String
	 * @param enabled boolean
	 * @param username String
	 * @param status boolean
	 * @param certName String
	 * @param key boolean
	 */
	public boolean addNetworkConnection(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NetworkInterfaceType interfaceName, NetworkKeyManagement networkKey, String networkName, boolean enabled, String username, boolean status, String certName, boolean key)
	{
		// The eight arguments after targetDeviceIdentifier must stay in exactly this order to
		// match nativeAddNetworkConnection. Several are booleans or Strings with the same type
		// next to each other. Swapping two of them compiles cleanly but sends wrong values.
		return nativeAddNetworkConnection(30000, (byte) 0, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, interfaceName, networkKey, networkName, enabled, username, status, certName, key);
	}

	/**
	 * Overloads 'add-network-connection' service.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param interfaceName NetworkInterfaceType
	 * @param networkKey NetworkKeyManagement
	 * @param networkName String
	 * @param enabled boolean
	 * @param username String
	 * @param status boolean
	 * @param certName String
	 * @param key boolean
	 */
	public boolean addNetworkConnection(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, int timeout, byte options, NetworkInterfaceType interfaceName, NetworkKeyManagement networkKey, String networkName, boolean enabled, String username, boolean status, String certName, boolean key)
	{
		// This passes the same argument sequence as the default overload, with only the timeout
		// and options taken from the caller.
		return nativeAddNetworkConnection(timeout, options, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, interfaceName, networkKey, networkName, enabled, username, status, certName, key);
	}

	/**
	 * Handles 'remove-network-connection' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 * @param interfaceName NetworkInterfaceType
	 * @param networkName String
	 * @param enabled boolean
	 */
	public boolean removeNetworkConnection(ClientActionCallback<Void> callback, NetworkInterfaceType interfaceName, String networkName, boolean enabled)
	{
		// The callback is typed Void, so only completion or failure is reported and no value comes
		// back.
		return nativeRemoveNetworkConnection(30000, (byte) 0, new ClientAction<Void>(), callback, targetDeviceIdentifier, interfaceName, networkName, enabled);
	}

	/**
	 * Overloads 'remove-network-connection' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param interfaceName NetworkInterfaceType
	 * @param networkName String
	 * @param enabled boolean
	 */
	public boolean removeNetworkConnection(ClientActionCallback<Void> callback, int timeout, byte options, NetworkInterfaceType interfaceName, String networkName, boolean enabled)
	{
		// The argument order interfaceName, networkName, enabled must match
		// nativeRemoveNetworkConnection.
		return nativeRemoveNetworkConnection(timeout, options, new ClientAction<Void>(), callback, targetDeviceIdentifier, interfaceName, networkName, enabled);
	}

	/**
	 * Handles 'configure-network-interface' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param wlan NetworkInterfaceType
	 * @param settings NetworkInterfaceConfiguration
	 */
	public boolean configureNetworkInterface(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NetworkInterfaceType wlan, NetworkInterfaceConfiguration settings)
	{
		// The interface type parameter is named wlan, but it takes any NetworkInterfaceType. The
		// settings object is forwarded as given.
		return nativeConfigureNetworkInterface(30000, (byte) 0, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, wlan, settings);
	}

	/**
	 * Overloads 'configure-network-interface' service.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param wlan NetworkInterfaceType
	 * @param settings NetworkInterfaceConfiguration
	 */
	public boolean configureNetworkInterface(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, int timeout, byte options, NetworkInterfaceType wlan, NetworkInterfaceConfiguration settings)
	{
		// Both the interface type and the settings go through unchanged, with no null check at
		// this level.
		return nativeConfigureNetworkInterface(timeout, options, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, wlan, settings);
	}

	/**
	 * Handles 'get-config-network-interface' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfiguration>
	 * @param content NetworkInterfaceType
	 */
	public boolean getconfigNetworkInterface(ClientActionCallback<NetworkInterfaceConfiguration> callback, NetworkInterfaceType content)
	{
		// This reads back the configuration that configureNetworkInterface writes, using the same
		// NetworkInterfaceConfiguration type for one interface.
		return nativeGetconfigNetworkInterface(30000, (byte) 0, new ClientAction<NetworkInterfaceConfiguration>(), callback, targetDeviceIdentifier, content);
	}

	/**
	 * Overloads 'get-config-network-interface' service.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfiguration>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param content NetworkInterfaceType
	 */
	public boolean getconfigNetworkInterface(ClientActionCallback<NetworkInterfaceConfiguration> callback, int timeout, byte options, NetworkInterfaceType content)
	{
		return nativeGetconfigNetworkInterface(timeout, options, new ClientAction<NetworkInterfaceConfiguration>(), callback, targetDeviceIdentifier, content);
	}

	/**
	 * Handles 'configure-system' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param configuration SystemConfiguration
	 */
	public boolean configureSystem(ClientActionCallback<Boolean> callback, SystemConfiguration configuration)
	{
		// It returns a Boolean through the callback, unlike configureNetworkInterface, which
		// returns a status object.
		return nativeConfigureSystem(30000, (byte) 0, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, configuration);
	}

	/**
	 * Overloads 'configure-system' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param configuration SystemConfiguration
	 */
	public boolean configureSystem(ClientActionCallback<Boolean> callback, int timeout, byte options, SystemConfiguration configuration)
	{
		return nativeConfigureSystem(timeout, options, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, configuration);
	}

	/**
	 * Handles 'get-config-system' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<SystemConfiguration>
	 */
	public boolean getconfigSystem(ClientActionCallback<SystemConfiguration> callback)
	{
		// This is the read counterpart of configureSystem and takes only the target device.
		return nativeGetconfigSystem(30000, (byte) 0, new ClientAction<SystemConfiguration>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'get-config-system' service.
	 *
	 * @param callback response callback of type ClientActionCallback<SystemConfiguration>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean getconfigSystem(ClientActionCallback<SystemConfiguration> callback, int timeout, byte options)
	{
		return nativeGetconfigSystem(timeout, options, new ClientAction<SystemConfiguration>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'renew-lease' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param content1 NetworkInterfaceType
	 * @param content2 boolean
	 */
	public boolean renewLease(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NetworkInterfaceType content1, boolean content2)
	{
		// The two contents go in order: the interface type first, then the boolean. Both forward
		// unchanged.
		return nativeRenewLease(30000, (byte) 0, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, content1, content2);
	}

	/**
	 * Overloads 'renew-lease' service.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param content1 NetworkInterfaceType
	 * @param content2 boolean
	 */
	public boolean renewLease(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, int timeout, byte options, NetworkInterfaceType content1, boolean content2)
	{
		return nativeRenewLease(timeout, options, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier, content1, content2);
	}

	/**
	 * Handles 'Configure-personal-network' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param enabled boolean
	 * @param ssidName String
	 * @param ssidPassword String
	 */
	public boolean configurePersonalNetwork(ClientActionCallback<Boolean> callback, boolean enabled, String ssidName, String ssidPassword)
	{
		// The SSID name and password are passed as plain Strings without any length or null check
		// here. The enabled flag comes first in the argument order.
		return nativeConfigurePersonalNetwork(30000, (byte) 0, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, enabled, ssidName, ssidPassword);
	}

	/**
	 * Overloads 'Configure-personal-network' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param enabled boolean
	 * @param ssidName String
	 * @param ssidPassword String
	 */
	public boolean configurePersonalNetwork(ClientActionCallback<Boolean> callback, int timeout, byte options, boolean enabled, String ssidName, String ssidPassword)
	{
		// The argument order enabled, ssidName, ssidPassword must match
		// nativeConfigurePersonalNetwork, and swapping the two Strings would still compile.
		return nativeConfigurePersonalNetwork(timeout, options, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, enabled, ssidName, ssidPassword);
	}

	/**
	 * Handles 'get-personal-network-name' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<String>
	 */
	public boolean getPersonalNetworkName(ClientActionCallback<String> callback)
	{
		// The name, password and enabled state of the personal network are each read through a
		// separate request.
		return nativeGetPersonalNetworkName(30000, (byte) 0, new ClientAction<String>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'get-personal-network-name' service.
	 *
	 * @param callback response callback of type ClientActionCallback<String>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean getPersonalNetworkName(ClientActionCallback<String> callback, int timeout, byte options)
	{
		return nativeGetPersonalNetworkName(timeout, options, new ClientAction<String>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'get-personal-network-password' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<String>
	 */
	public boolean getPersonalNetworkPassword(ClientActionCallback<String> callback)
	{
		// The password comes back as a String through the callback, the same value type as the
		// name request.
		return nativeGetPersonalNetworkPassword(30000, (byte) 0, new ClientAction<String>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'get-personal-network-password' service.
	 *
	 * @param callback response callback of type ClientActionCallback<String>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean getPersonalNetworkPassword(ClientActionCallback<String> callback, int timeout, byte options)
	{
		return nativeGetPersonalNetworkPassword(timeout, options, new ClientAction<String>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'is-personal-network-enabled' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 */
	public boolean isPersonalNetworkEnabled(ClientActionCallback<Boolean> callback)
	{
		// Its result is a Boolean, separate from the enabled flag sent by
		// configurePersonalNetwork.
		return nativeIsPersonalNetworkEnabled(30000, (byte) 0, new ClientAction<Boolean>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'is-personal-network-enabled' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean isPersonalNetworkEnabled(ClientActionCallback<Boolean> callback, int timeout, byte options)
	{
		return nativeIsPersonalNetworkEnabled(timeout, options, new ClientAction<Boolean>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'enable-network-interface' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 * @param interfaceName NetworkInterfaceType
	 * @param enabled boolean
	 */
	public boolean enableNetworkInterface(ClientActionCallback<Void> callback, NetworkInterfaceType interfaceName, boolean enabled)
	{
		// Its result is Void, so only success or failure is reported. Use
		// isNetworkInterfaceEnabled to read the state back.
		return nativeEnableNetworkInterface(30000, (byte) 0, new ClientAction<Void>(), callback, targetDeviceIdentifier, interfaceName, enabled);
	}

	/**
	 * Overloads 'enable-network-interface' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param interfaceName NetworkInterfaceType
	 * @param enabled boolean
	 */
	public boolean enableNetworkInterface(ClientActionCallback<Void> callback, int timeout, byte options, NetworkInterfaceType interfaceName, boolean enabled)
	{
		return nativeEnableNetworkInterface(timeout, options, new ClientAction<Void>(), callback, targetDeviceIdentifier, interfaceName, enabled);
	}

	/**
	 * Handles 'is-network-interface-enabled' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param interfaceName NetworkInterfaceType
	 */
	public boolean isNetworkInterfaceEnabled(ClientActionCallback<Boolean> callback, NetworkInterfaceType interfaceName)
	{
		// This reads back the state set by enableNetworkInterface for the same
		// NetworkInterfaceType.
		return nativeIsNetworkInterfaceEnabled(30000, (byte) 0, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, interfaceName);
	}

	/**
	 * Overloads 'is-network-interface-enabled' service.
	 *
	 * @param callback response callback of type ClientActionCallback<Boolean>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param interfaceName NetworkInterfaceType
	 */
	public boolean isNetworkInterfaceEnabled(ClientActionCallback<Boolean> callback, int timeout, byte options, NetworkInterfaceType interfaceName)
	{
		return nativeIsNetworkInterfaceEnabled(timeout, options, new ClientAction<Boolean>(), callback, targetDeviceIdentifier, interfaceName);
	}

	/**
	 * Handles 'configure-magic-box-wifi' service: the MagicBox joins the Wifi network. Default
	 * timeout will be used and no options. Each value comes with its isSet flag.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 * @param keyManagement NetworkKeyManagement
	 */
	public boolean configureMagicBoxWifi(ClientActionCallback<Void> callback, NetworkKeyManagement keyManagement, String ssid, boolean isSetSsid, String password, boolean isSetPassword, String username, boolean isSetUsername)
	{
		return nativeConfigureMagicBoxWifi(30000, (byte) 0, new ClientAction<Void>(), callback, targetDeviceIdentifier, keyManagement, ssid, isSetSsid, password, isSetPassword, username, isSetUsername);
	}

	/**
	 * Handles 'confirm-magic-box-wifi-configuration' service: the status of the MagicBox's Wifi
	 * connection after configureMagicBoxWifi. Default timeout will be used and no options.
	 *
	 * @param callback response callback of type ClientActionCallback<NetworkInterfaceConfigurationStatus>
	 */
	public boolean confirmMagicBoxWifiConfiguration(ClientActionCallback<NetworkInterfaceConfigurationStatus> callback)
	{
		return nativeConfirmMagicBoxWifiConfiguration(30000, (byte) 0, new ClientAction<NetworkInterfaceConfigurationStatus>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Handles 'cancel-magic-box-configuration' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<Void>
	 */
	public boolean cancelMagicBoxConfiguration(ClientActionCallback<Void> callback)
	{
		return nativeCancelMagicBoxConfiguration(30000, (byte) 0, new ClientAction<Void>(), callback, targetDeviceIdentifier);
	}


	/**
	 * Every native method takes the timeout, options, ClientAction and callback first, then the
	 * target device, then the contents. The generic type of ClientAction and of the callback must
	 * be the same for each method. The public wrappers above rely on this shared layout.
	 */
	native private static boolean nativeSupportsInterface(int timeout, byte options, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType content);
	native private static boolean nativeGetAvailableWifiNetworks(int timeout, byte options, ClientAction<List<WifiNetwork>> clientAction, ClientActionCallback<List<WifiNetwork>> callback, NFDeviceIdentifier targetDeviceIdentifier);
	/**
	 * This is the longest signature. The parameter names and order here are the contract that
	 * addNetworkConnection follows.
	 */
	native private static boolean nativeAddNetworkConnection(int timeout, byte options, ClientAction<NetworkInterfaceConfigurationStatus> clientAction, ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType interfaceName, NetworkKeyManagement networkKey, String networkName, boolean enabled, String username, boolean status, String certName, boolean key);
	native private static boolean nativeRemoveNetworkConnection(int timeout, byte options, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType interfaceName, String networkName, boolean enabled);
	native private static boolean nativeConfigureNetworkInterface(int timeout, byte options, ClientAction<NetworkInterfaceConfigurationStatus> clientAction, ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType wlan, NetworkInterfaceConfiguration settings);
	native private static boolean nativeGetconfigNetworkInterface(int timeout, byte options, ClientAction<NetworkInterfaceConfiguration> clientAction, ClientActionCallback<NetworkInterfaceConfiguration> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType content);
	native private static boolean nativeConfigureSystem(int timeout, byte options, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, NFDeviceIdentifier targetDeviceIdentifier, SystemConfiguration configuration);
	native private static boolean nativeGetconfigSystem(int timeout, byte options, ClientAction<SystemConfiguration> clientAction, ClientActionCallback<SystemConfiguration> callback, NFDeviceIdentifier targetDeviceIdentifier);
	native private static boolean nativeRenewLease(int timeout, byte options, ClientAction<NetworkInterfaceConfigurationStatus> clientAction, ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType content1, boolean content2);
	native private static boolean nativeConfigurePersonalNetwork(int timeout, byte options, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, NFDeviceIdentifier targetDeviceIdentifier, boolean enabled, String ssidName, String ssidPassword);
	native private static boolean nativeGetPersonalNetworkName(int timeout, byte options, ClientAction<String> clientAction, ClientActionCallback<String> callback, NFDeviceIdentifier targetDeviceIdentifier);
	native private static boolean nativeGetPersonalNetworkPassword(int timeout, byte options, ClientAction<String> clientAction, ClientActionCallback<String> callback, NFDeviceIdentifier targetDeviceIdentifier);
	native private static boolean nativeIsPersonalNetworkEnabled(int timeout, byte options, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, NFDeviceIdentifier targetDeviceIdentifier);
	native private static boolean nativeEnableNetworkInterface(int timeout, byte options, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType interfaceName, boolean enabled);
	native private static boolean nativeIsNetworkInterfaceEnabled(int timeout, byte options, ClientAction<Boolean> clientAction, ClientActionCallback<Boolean> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType interfaceName);
	native private static boolean nativeConfigureMagicBoxWifi(int timeout, byte options, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier, NetworkKeyManagement keyManagement, String ssid, boolean isSetSsid, String password, boolean isSetPassword, String username, boolean isSetUsername);
	native private static boolean nativeConfirmMagicBoxWifiConfiguration(int timeout, byte options, ClientAction<NetworkInterfaceConfigurationStatus> clientAction, ClientActionCallback<NetworkInterfaceConfigurationStatus> callback, NFDeviceIdentifier targetDeviceIdentifier);
	native private static boolean nativeCancelMagicBoxConfiguration(int timeout, byte options, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier);
}
