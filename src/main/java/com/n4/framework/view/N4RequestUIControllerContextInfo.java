/*
 * Carries a UI_CONTROLLER_CONTEXT request; the UIController answer is null until setUIController
 * stores it.
 */
package com.n4.framework.view;

import com.n4.framework.ui_api.app.controllers.UIController;

public class N4RequestUIControllerContextInfo extends N4RequestViewContextInfo {
	private UIController m_controller;
	
	public N4RequestUIControllerContextInfo() {
		super(ContextInfoType.UI_CONTROLLER_CONTEXT);
	}

	public void setUIController(final UIController controller) {
		m_controller = controller;
	}

	public UIController getUIController() {
		return m_controller;
	}
}
