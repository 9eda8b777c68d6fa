/*
 * Lists the two IP configuration modes; each localizes by appending its lowercased name to a fixed
 * translation-key prefix.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

public enum IPConfig implements N4EnumObject {

	DHCP,
	Manual;

	@Override
	public String getLocalizedString() {
		// For example, Manual looks up the key ending in "ipconfig.manual".
		return I18N.translate(
			new StringBuilder(128).append("n4.applications.settings.network.flowController.step.ethernet.ipconfig.")
					.append(name().toLowerCase())
					.toString());
	}
}
