/*
 * Holds five nullable debug options, loaded on construction from one comma-separated string in
 * system local storage and then partly overridden by environment variables. The object registers
 * itself as its own change listener, so each ChangeEvent from a setter writes all five values back
 * under the same storage key. The stored order is showDeviceSelection, useMobileMode, locale,
 * deviceConfiguration, showCustomerScreen.
 */
package com.n4.framework.ui;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.StringHelper;

public class N4DebugOptions extends N4Object {
	private static final long serialVersionUID = 1590948102183104708L;

	private static final String DEBUG_OPTIONS_KEY = "N4UIDebugOptionsKey";

	private Boolean m_showDeviceSelection;

	private Boolean m_useMobileMode;

	private String m_locale;

	private String m_deviceConfiguration;

	private Boolean m_showCustomerScreen;

	public N4DebugOptions() {
		final N4DefaultLocalStorageAccess systemLocalStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
		final String options = systemLocalStorageAccess.getStringItem(DEBUG_OPTIONS_KEY, null);
		if (options != null) {
			// Fields are read by position and only as far as the string reaches; for "1,0"
			// showDeviceSelection becomes true, useMobileMode false, and the other three stay
			// null.
			final String[] optionItem = StringHelper.split(options, ',');
			if (optionItem.length >= 1) {
				// Unlike the later fields, the first one never yields null: any value other than
				// "1", including an empty one, gives false.
				m_showDeviceSelection = optionItem[0].equals("1");
				if (optionItem.length >= 2) {
					m_useMobileMode = StringHelper.isEmpty(optionItem[1]) ? null : optionItem[1].equals("1");
					if (optionItem.length >= 3) {
						m_locale = StringHelper.isEmpty(optionItem[2]) ? null : optionItem[2];
						if (optionItem.length >= 4) {
							m_deviceConfiguration = StringHelper.isEmpty(optionItem[3]) ? null : optionItem[3];
							if (optionItem.length >= 5) {
								m_showCustomerScreen = StringHelper.isEmpty(optionItem[4]) ? null : optionItem[4].equals("1");
							}
						}
					}
				}
			}
		}
		// Environment values take precedence over stored ones but are not persisted here; an empty
		// N4UseMobileMode or N4ShowCustomerScreen resets that option to null.
		final String useMobileMode = System.getenv("N4UseMobileMode");
		if (useMobileMode != null) {
			m_useMobileMode = StringHelper.isEmpty(useMobileMode) ? null : useMobileMode.equals("1");
		}
		final String deviceConfiguration = System.getenv("N4DeviceConfiguration");
		if (deviceConfiguration != null) {
			// Taken as-is, so an empty variable sets an empty configuration rather than null.
			m_deviceConfiguration = deviceConfiguration;
		}
		final String showCustomerScreen = System.getenv("N4ShowCustomerScreen");
		if (showCustomerScreen != null) {
			m_showCustomerScreen = StringHelper.isEmpty(showCustomerScreen) ? null : showCustomerScreen.equals("1");
		}
		// Runs after loading, whose direct field writes do not go through checkAndSetChangedValue;
		// from here on setter changes reach this object's own onChanged.
		observe(true);
		addChangeListener(this);
	}

	public void setShowDeviceSelection(Boolean showDeviceSelection) {
		final Boolean oldValue = m_showDeviceSelection;
		// Each setter hands the property name, old value, new value and a storing lambda to
		// checkAndSetChangedValue.
		checkAndSetChangedValue("showDeviceSelection", oldValue, showDeviceSelection,
				value -> m_showDeviceSelection = value);
	}

	public Boolean getShowDeviceSelection() {
		return m_showDeviceSelection;
	}

	public void setDeviceConfiguration(String deviceConfiguration) {
		final String oldValue = m_deviceConfiguration;
		checkAndSetChangedValue("deviceConfiguration", oldValue, deviceConfiguration,
				value -> m_deviceConfiguration = value);
	}

	public String getDeviceConfiguration() {
		return m_deviceConfiguration;
	}

	public void setUseMobileMode(Boolean useMobileMode) {
		final Boolean oldValue = m_useMobileMode;
		checkAndSetChangedValue("useMobileMode", oldValue, useMobileMode,
				value -> m_useMobileMode = value);
	}

	public Boolean getUseMobileMode() {
		return m_useMobileMode;
	}

	public void setLocale(String locale) {
		final String oldValue = m_locale;
		checkAndSetChangedValue("locale", oldValue, locale,
				value -> m_locale = value);
	}

	public String getLocale() {
		return m_locale;
	}

	public void setShowCustomerScreen(Boolean showCustomerScreen) {
		final Boolean oldValue = m_showCustomerScreen;
		checkAndSetChangedValue("showCustomerScreen", oldValue, showCustomerScreen,
				value -> m_showCustomerScreen = value);
	}

	public Boolean getShowCustomerScreen() {
		return m_showCustomerScreen;
	}

	public void onChanged(Event e) {
		// Only ChangeEvents trigger persisting; events of every kind are still passed on to
		// N4Object.
		final boolean ui = e instanceof ChangeEvent;
		if (ui) {
			persist();
		}
		super.onChanged(e);
	}

	public void persist() {
		// Null Booleans are written as 0, so after a reload an unset useMobileMode or
		// showCustomerScreen comes back as false, not null; a null or empty locale or
		// configuration leaves its field empty, as in "1,0,,,0".
		final StringBuilder sb = new StringBuilder();
		sb.append(Boolean.TRUE.equals(m_showDeviceSelection) ? '1' : '0');
		sb.append(',');
		sb.append(Boolean.TRUE.equals(m_useMobileMode) ? '1' : '0');
		sb.append(',');
		if (!StringHelper.isEmpty(m_locale)) {
			sb.append(m_locale);
		}
		sb.append(',');
		if (!StringHelper.isEmpty(m_deviceConfiguration)) {
			sb.append(m_deviceConfiguration);
		}
		sb.append(',');
		sb.append(Boolean.TRUE.equals(m_showCustomerScreen) ? '1' : '0');
		final String options = sb.toString();
		final N4DefaultLocalStorageAccess systemLocalStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
		systemLocalStorageAccess.setStringItem(DEBUG_OPTIONS_KEY, options);
	}

	/**
	 * Cloning is refused at every clone level.
	 */
	protected N4Object _createClone(int cloneLevel) {
		throw new IllegalCloneCopyCallException(getClass(), cloneLevel);
	}
}
