/*
 * Edit action over Object and NetworkInterfaceConfigurationStatus whose default controller is a
 * new N4NetworkWifiConfigurationEditor.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4EditAction;

final class N4ConfigureWifiEditAction extends N4EditAction<Object, NetworkInterfaceConfigurationStatus> {

	@Override
	public UIController createDefaultController() {
		// A fresh editor instance is built on each call, so no editor state is shared between
		// calls.
		return new N4NetworkWifiConfigurationEditor();
	}
}
