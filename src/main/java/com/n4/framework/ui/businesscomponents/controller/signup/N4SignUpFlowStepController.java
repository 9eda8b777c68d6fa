/*
 * Shared base for sign-up step controllers, holding the step number and a default that lets the
 * flow advance.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

/**
 * Base class for individual sign-up flow step controllers.
 *
 */
public abstract class N4SignUpFlowStepController extends GuidedFlowStepController {

	private static final long serialVersionUID = 134163275076342626L;

	static final int STEP_ORGANIZATION  = 1;
	static final int STEP_USER = 2;
	static final int STEP_INVITE_OTHERS  = 3;
	static final int STEP_ADV  = 4;

	/**
	 * Set by each subclass constructor to one of the STEP constants.
	 */
	protected int m_step;
	
	/**
	 * Default for steps with no required input; subclasses override it to block advancing.
	 */
	public boolean isNextEnabled() {
		return true;
	}

	
}
