/*
 * Finds a cash register's serial number through the Device2 parent of its service, falling back to
 * the runtime configuration's device serial ID.
 */
package com.n4.framework.model.devices;

import com.n4.framework.N4Instance;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.util.StringHelper;

public class DevicesHelper {

	public static String getCashRegisterSerialNumber(CashRegisterService cashRegisterService) {
		// The parent must be a Device2, or the cast throws ClassCastException.
		Device2Identifier di = ((Device2) cashRegisterService.getParentPDO()).getDeviceIdentifier();
		String serialNumber = di != null ? di.getSerialNumber() : null;
		// The fallback applies when the identifier is missing or its serial number is empty.
		return StringHelper.isEmpty(serialNumber) ? N4Instance.getInstance().getRuntimeConfig().getDeviceSerialID() : serialNumber;
	}
}
