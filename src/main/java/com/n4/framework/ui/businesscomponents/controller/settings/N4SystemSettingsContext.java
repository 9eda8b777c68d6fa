/*
 * Observable model of the system settings status: device name, wifi state and connection list,
 * ethernet address, mobile data availability, state and signal, brightness mode and payment
 * terminal info. Each setter passes its property name, the current value, the new value and an
 * assigning lambda to checkAndSetChangedValue instead of assigning directly. The no-argument
 * constructor turns observing on, and observingChanged extends observation to the wifi connection
 * list under the name wifiConnections.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

public class N4SystemSettingsContext extends N4Object
{
  private static final long serialVersionUID = 1656324022397846309L;

  private String m_deviceInfo;

  /**
   * Created eagerly and never replaced by a setter, so callers change its contents through the
   * list that getWifiConnections returns.
   */
  private DataList<WifiSetting> m_wifiConnections = new DataList<WifiSetting>();

  private Boolean m_wifiEnabled;

  private String m_currentEthernetIP;

  private WifiSetting m_currentWifiConnection;

  private Boolean m_mobileDataAvailable;

  private Boolean m_mobileDataEnabled;

  private N4MobileDataConfigurationServiceCallback.ConnectionState m_mobileDataConnectionState;

  private N4MobileDataConfigurationServiceCallback.SignalLevel m_mobileDataSignalLevel;

  private N4SystemIntegration.BrightnessMode m_brightnessMode;

  private String m_paymentTerminalInfo;

  public N4SystemSettingsContext()
  {
    // Observing is switched on at construction, which also triggers observingChanged and so wires
    // up the wifi list.
    observe(true);
  }

  /**
   * Copies every scalar field by reference, so the current wifi connection is the same WifiSetting
   * object as in the template. Only the wifi list goes through cloneCopy with the given copy mode.
   */
  public N4SystemSettingsContext(N4SystemSettingsContext p_template, int p_copyMode)
  {
    super(p_template, p_copyMode);

    m_deviceInfo = p_template.m_deviceInfo;
    m_wifiEnabled = p_template.m_wifiEnabled;
    m_currentEthernetIP = p_template.m_currentEthernetIP;
    m_currentWifiConnection = p_template.m_currentWifiConnection;
    m_wifiConnections = cloneCopy(p_template.m_wifiConnections, p_copyMode);
    m_mobileDataAvailable = p_template.m_mobileDataAvailable;
    m_mobileDataEnabled = p_template.m_mobileDataEnabled;
    m_mobileDataConnectionState = p_template.m_mobileDataConnectionState;
    m_mobileDataSignalLevel = p_template.m_mobileDataSignalLevel;
    m_brightnessMode = p_template.m_brightnessMode;
    m_paymentTerminalInfo = p_template.m_paymentTerminalInfo;
  }

  @Override
  protected N4Object _createClone(int p_copyMode)
  {
    return null;
  }

  public void setCurrentEthernetIP(String p_ethernetIP)
  {
    // The string is the property name under which the change is handled; it matches the getter
    // name, and each setter below follows the same pattern.
    checkAndSetChangedValue("currentEthernetIP", m_currentEthernetIP, p_ethernetIP, p -> m_currentEthernetIP = p);
  }

  public String getCurrentEthernetIP()
  {
    return m_currentEthernetIP;
  }

  public void setWifiEnabled(Boolean p_enabled)
  {
    checkAndSetChangedValue("wifiEnabled", m_wifiEnabled, p_enabled, p -> m_wifiEnabled = p);
  }

  public Boolean getWifiEnabled()
  {
    return m_wifiEnabled;
  }

  public void setCurrentWifiConnection(WifiSetting p_currentWifiConnection)
  {
    checkAndSetChangedValue("currentWifiConnection", m_currentWifiConnection, p_currentWifiConnection, p -> m_currentWifiConnection = p);
  }

  public WifiSetting getCurrentWifiConnection()
  {
    return m_currentWifiConnection;
  }

  /**
   * Returns the stored list itself, not a copy, so changes to it affect this context directly.
   */
  public DataList<WifiSetting> getWifiConnections()
  {
    return m_wifiConnections;
  }

  public void setMobileDataAvailable(Boolean p_available)
  {
    checkAndSetChangedValue("mobileDataAvailable", m_mobileDataAvailable, p_available, p -> m_mobileDataAvailable = p);
  }

  public Boolean getMobileDataAvailable()
  {
    return m_mobileDataAvailable;
  }

  public void setMobileDataEnabled(Boolean p_enabled)
  {
    checkAndSetChangedValue("mobileDataEnabled", m_mobileDataEnabled, p_enabled, p -> m_mobileDataEnabled = p);
  }

  public Boolean getMobileDataEnabled()
  {
    return m_mobileDataEnabled;
  }

  public void setMobileDataConnectionState(N4MobileDataConfigurationServiceCallback.ConnectionState p_connectionState)
  {
    checkAndSetChangedValue("mobileDataConnectionState", m_mobileDataConnectionState, p_connectionState, p -> m_mobileDataConnectionState = p);
  }

  public N4MobileDataConfigurationServiceCallback.ConnectionState getMobileDataConnectionState()
  {
    return m_mobileDataConnectionState;
  }

  public void setMobileDataSignalLevel(N4MobileDataConfigurationServiceCallback.SignalLevel p_signalLevel)
  {
    checkAndSetChangedValue("mobileDataSignalLevel", m_mobileDataSignalLevel, p_signalLevel, p -> m_mobileDataSignalLevel = p);
  }

  public N4MobileDataConfigurationServiceCallback.SignalLevel getMobileDataSignalLevel()
  {
    return m_mobileDataSignalLevel;
  }

  public void setBrightnessMode(N4SystemIntegration.BrightnessMode p_brightnessMode)
  {
    checkAndSetChangedValue("brightnessMode", m_brightnessMode, p_brightnessMode, p -> m_brightnessMode = p);
  }

  public N4SystemIntegration.BrightnessMode getBrightnessMode()
  {
    return m_brightnessMode;
  }

  public void setDeviceInfo(String p_deviceInfo)
  {
    checkAndSetChangedValue("deviceInfo", m_deviceInfo, p_deviceInfo, p -> m_deviceInfo = p);
  }

  public String getDeviceInfo()
  {
    return m_deviceInfo;
  }

  public void setPaymentTerminalInfo(String p_info)
  {
    checkAndSetChangedValue("paymentTerminalInfo", m_paymentTerminalInfo, p_info, p -> m_paymentTerminalInfo = p);
  }

  public String getPaymentTerminalInfo()
  {
    return m_paymentTerminalInfo;
  }

  @Override
  protected void observingChanged(boolean p_observering)
  {
    // The wifi list is registered for observation under its property name before the base class
    // handles its own observing change.
    checkForObserving(p_observering, "wifiConnections", m_wifiConnections);

    super.observingChanged(p_observering);
  }
}
