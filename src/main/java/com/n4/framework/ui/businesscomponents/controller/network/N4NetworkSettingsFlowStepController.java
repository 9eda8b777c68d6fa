/*
 * Abstract base for the steps of the network settings guided flow: each subclass sets m_step to
 * one of the STEP_ ids. Subclasses may override canGoNext, which allows moving on by default, and
 * handleCustomAction, which returns false by default to mean the action was not handled.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

public abstract class N4NetworkSettingsFlowStepController extends GuidedFlowStepController
{
	/* Constants */
	private static final long serialVersionUID = -3024657085232149334L;
	/**
	 * Step ids run from 1 to 5 and are stored in m_step.
	 */
	static final int STEP_CHOOSE_CONNECTION = 1;
	static final int STEP_WIFI = 2;
	static final int STEP_CABLE = 3;
	static final int STEP_MOBILE_DATA = 4;
	static final int STEP_FINAL = 5;

	/* Step */
	protected int m_step;

	/* Methods */
	N4NetworkSettingsController getNetworkSettingsController()
	{
		return (N4NetworkSettingsController)getGuidedFlowController();
	}

	boolean canGoNext()
	{
		return true;
	}

	public boolean handleCustomAction(GuidedFlowNavigationAction action)
	{
		return false;
	}
}
