/*
 * Reaches hidden Android tethering and Wi-Fi access point calls through reflection and wraps them
 * in plain methods. The constructor looks up the hidden fields, methods and the tethering callback
 * class once and caches them. The other methods invoke those cached handles on the connectivity or
 * Wi-Fi manager given to the constructor. Each public operation catches every exception, prints
 * its stack trace and falls back to a default result (nothing, false, -1 or null).
 */
package com.n4.android.framework.factory;

import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.android.dx.stock.ProxyBuilder;
import com.n4.android.app.app.N4MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Use this class to activate the WifiAccessPoint. Uses Reflection to reach the
 * hidden tethering and access point api.
 */
public class N4AndroidTetheringWrapper {

	/**
	 * Set to true only as the constructor's last step, so it is true only when every reflective
	 * lookup before it succeeded.
	 */
	private boolean m_available;
	private N4MainActivity m_mainActivity;

	/**
	 * Nested class of the connectivity manager found by simple name; it stays null if no nested
	 * class has that name.
	 */
	private Class<?> m_onStartTetheringCallback;

	private ConnectivityManager m_connectivityManager;
	private WifiManager m_wifiManager;
	private Field connectionManager_TETHERING_WIFI;
	private Method m_startTethering;
	private Method m_stopTethering;
	private Field m_wifiConfiguration_apBand;
	private Field m_wifiConfiguration_AP_BAND_ANY;
	private Field m_wifiConfigurationKeyMgmtClass_WPA2_PSK;
	private Method m_setWifiApConfiguration;
	private Method m_getWifiApConfiguration;
	private Method m_isWifiApEnabled;
	private Method m_getWifiApState;

	/**
	 * Any failing lookup jumps to the catch block, which leaves m_available false and the later
	 * handles null.
	 */
	public N4AndroidTetheringWrapper(N4MainActivity mainActivity,
			ConnectivityManager connectivityManager, WifiManager wifiManager) {
		try {
			m_mainActivity = mainActivity;
			m_connectivityManager = connectivityManager;
			m_wifiManager = wifiManager;
			// The concrete runtime class is used, so the declared members are looked up on the
			// object actually passed in.
			Class<?> connectionManagerClass = connectivityManager.getClass();
			Class<?>[] connectionManagerClasses = connectionManagerClass
					.getDeclaredClasses();
			for (Class<?> classItem : connectionManagerClasses) {
				if ("OnStartTetheringCallback".equals(classItem
						.getSimpleName())) {
					m_onStartTetheringCallback = classItem;
				}
			}
			connectionManager_TETHERING_WIFI = connectionManagerClass
					.getDeclaredField("TETHERING_WIFI");
			// The third parameter type is the callback class found above, so that loop must run
			// before this lookup.
			m_startTethering = connectionManagerClass.getDeclaredMethod(
					"startTethering", int.class, boolean.class,
					m_onStartTetheringCallback);
			m_stopTethering = connectionManagerClass.getDeclaredMethod(
					"stopTethering", int.class);

			m_wifiConfiguration_apBand = WifiConfiguration.class
					.getDeclaredField("apBand");
			m_wifiConfiguration_AP_BAND_ANY = WifiConfiguration.class
					.getDeclaredField("AP_BAND_ANY");

			m_wifiConfigurationKeyMgmtClass_WPA2_PSK = WifiConfiguration.KeyMgmt.class
					.getDeclaredField("WPA2_PSK");

			Class<?> wifiManagerClass = wifiManager.getClass();
			m_setWifiApConfiguration = wifiManagerClass.getDeclaredMethod(
					"setWifiApConfiguration", WifiConfiguration.class);
			m_getWifiApConfiguration = wifiManagerClass
					.getDeclaredMethod("getWifiApConfiguration");
			m_isWifiApEnabled = wifiManagerClass
					.getDeclaredMethod("isWifiApEnabled");
			m_getWifiApState = wifiManagerClass
					.getDeclaredMethod("getWifiApState");

			// Reached only if no lookup above threw.
			m_available = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public boolean isAvailable() {
		return m_available;
	}

	public void setWifiApConfiguration(
			N4WifiAPConfiguration accessPointConfiguration) {
		try {
			// Starts from the current access point configuration, so every field not overwritten
			// below keeps its present value.
			WifiConfiguration wifiConfiguration = (WifiConfiguration) m_getWifiApConfiguration
					.invoke(m_wifiManager);
			wifiConfiguration.SSID = accessPointConfiguration.ssid;
			wifiConfiguration.preSharedKey = accessPointConfiguration.password;
			// Clearing first leaves WPA2_PSK as the only allowed key management bit; the bit index
			// is read from the hidden static field, hence getInt(null).
			wifiConfiguration.allowedKeyManagement.clear();
			wifiConfiguration.allowedKeyManagement
					.set(m_wifiConfigurationKeyMgmtClass_WPA2_PSK.getInt(null));
			m_setWifiApConfiguration.invoke(m_wifiManager, wifiConfiguration);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public N4WifiAPConfiguration getWifiApConfiguration() {
		try {
			WifiConfiguration wifiConfiguration = (WifiConfiguration) m_getWifiApConfiguration
					.invoke(m_wifiManager);
			N4WifiAPConfiguration wifiAPConfiguration = new N4WifiAPConfiguration();
			wifiAPConfiguration.ssid = wifiConfiguration.SSID;
			wifiAPConfiguration.password = wifiConfiguration.preSharedKey;
			return wifiAPConfiguration;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	public boolean isWifiApEnabled() {
		boolean retVal = false;
		try {
			 retVal = (boolean) m_isWifiApEnabled.invoke(m_wifiManager);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retVal;
	}
	public int getWifiApState() {
		// -1 is returned only when the reflective call throws.
		int retVal = -1;
		try {
			 retVal = (int) m_getWifiApState.invoke(m_wifiManager);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retVal;
	}
	public void startTethering() {
		try {
			File codeCacheDir = m_mainActivity.getCodeCacheDir();
			// ProxyBuilder generates a subclass of the hidden callback class at runtime; the
			// generated code is cached in the activity's code cache directory, and every call on
			// it goes to OnStartTetheringCallbackWrapper.
			Object tetheringCallback = ProxyBuilder
					.forClass(m_onStartTetheringCallback)
					.dexCache(codeCacheDir)
					.handler(new OnStartTetheringCallbackWrapper()).build();
			// TETHERING_WIFI is a static field, so it is read with a null instance and passed as
			// the tethering type.
			m_startTethering.invoke(m_connectivityManager,
					connectionManager_TETHERING_WIFI.get(null), false,
					tetheringCallback);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void stopTethering() {
		try {
			m_stopTethering.invoke(m_connectivityManager,
					connectionManager_TETHERING_WIFI.get(null));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Receives every call made on the generated callback proxy.
	 */
	private static final class OnStartTetheringCallbackWrapper implements
			InvocationHandler {

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			if ("onTetheringStarted".equals(method.getName())) {

			} else if ("onTetheringFailed".equals(method.getName())) {

			}
			// Both branches are empty, so every call, including onTetheringStarted and
			// onTetheringFailed, ends up in the superclass implementation.
			return ProxyBuilder.callSuper(proxy, method, args);
		}

	}

	/**
	 * Plain value holder that setWifiApConfiguration reads and getWifiApConfiguration fills.
	 */
	public static final class N4WifiAPConfiguration {
		public String password;
		public String ssid;
	}
}
