/*
 * Callbacks through which the scanner reports boxes that appear, change or are lost, the connected
 * non-box network, and the end of each scan pass.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanning.MagicBoxDevice;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

public interface N4MagicBoxScanningHandler {

	void onUpdateDevice(MagicBoxDevice myDevice);

	void onRemoveDevice(MagicBoxDevice myDevice);

	void onNewDevice(MagicBoxDevice myDevice);

	void onScanCurrent(WifiSetting candiate);

	void onScanDone();
	
}
