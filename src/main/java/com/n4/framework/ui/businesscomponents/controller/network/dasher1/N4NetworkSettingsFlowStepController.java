/*
 * Common base for the network-settings flow steps. Its constructor takes the network configuration
 * service from N4Factory into m_service. Each subclass sets m_step to one of the four step
 * constants.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

public abstract class N4NetworkSettingsFlowStepController extends GuidedFlowStepController {

	private static final long serialVersionUID = -3024657085232149334L;

	/**
	 * Step ids run from 1 to 4. The Ethernet step uses STEP_CABLE and the final step uses
	 * STEP_FINAL.
	 */
	static final int STEP_CHOOSE_CONNECTION = 1;

	static final int STEP_WIFI = 2;

	static final int STEP_CABLE = 3;

	static final int STEP_FINAL = 4;

	protected int m_step;

	protected N4NetworkConfigurationService m_service;

	protected N4NetworkSettingsFlowStepController() {
		m_service = N4Factory.getInstance().getNetworkConfigurationService();
	}

	/**
	 * Lets every step advance by default. Subclasses in this package may override it to block
	 * moving on.
	 */
	boolean canGoNext() {
		return true;
	}
}
