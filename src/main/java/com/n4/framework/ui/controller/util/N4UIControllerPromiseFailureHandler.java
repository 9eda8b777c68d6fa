/*
 * Adapts a promise failure handler to a UI controller by handing the controller's sync view and
 * the handler to the base class.
 */
package com.n4.framework.ui.controller.util;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.view.N4UIPromiseFailureHandler;

public class N4UIControllerPromiseFailureHandler<T> extends N4UIPromiseFailureHandler<T> {
	
	public N4UIControllerPromiseFailureHandler(UIController controller, Promise.FailureHandler<T> failureHandler) {
		super(controller.impl_getSyncView(), failureHandler);
	}
	
	
}
