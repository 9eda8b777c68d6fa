package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.util.StringHelper;

public class N4MagicBoxOnboardingConfig {
	public DeviceType MagicBoxDeviceType;
	public String MagicBoxName;//name to be set to MagicBox
	public String MagicBoxSerialNumber;//serial number of the MagicBox
	public String MagicBoxSSID;//SSID of MagicBox WAP
	public String MagicBoxPassword;//Password of MagicBox WAP
	public WifiSetting MagicBoxWifiSetting;//wifi setting reported by the scanned MagicBox
	public NFDeviceIdentifier MagicBoxHostIdentifier;//Identifier of the MagicBox host

	public WifiSetting CurrentWifiSetting;
	public String CurrentWifiNetworkSSID;
	public String CurrentUsedWifiNetworkUsername;
	public String CurrentUsedWifiNetworkPassword;

	public void updateMagicBox(N4MagicBoxScanning.MagicBoxDevice magicBox) {
		String serialNumber = magicBox.serialNumber;
		MagicBoxSSID = magicBox.ssid;
		MagicBoxPassword = getMagicBoxWAPPassword(serialNumber);
		MagicBoxWifiSetting = magicBox.wifiSetting;
		MagicBoxName = magicBox.transientDevicePDO.getName();
		MagicBoxDeviceType = magicBox.transientDevicePDO.getDeviceType();
		MagicBoxSerialNumber = serialNumber;
		MagicBoxHostIdentifier = magicBox.hostIdentifier;
	}

	// WAP password is derived from the serial number
	private static String getMagicBoxWAPPassword(String serialNumber) {
		return StringHelper.toLowerCaseAscii(StringHelper.MD5("bumble-" + serialNumber + "\n"));
	}

	public void updateCurrent(WifiSetting wifiSetting) {
		CurrentWifiSetting =  wifiSetting;

		if (wifiSetting != null) {
			CurrentWifiNetworkSSID = wifiSetting.server;
		}
	}
}
