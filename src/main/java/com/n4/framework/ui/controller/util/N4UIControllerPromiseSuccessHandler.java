package com.n4.framework.ui.controller.util;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.view.N4UIPromiseSuccessHandler;

/**
 * Binds the success handler to the controller's sync view, which is passed to the base class.
 * T is the value the promise succeeds with; R names what the wrapped handler returns (the value
 * the chained promise settles with), as the callers state it.
 */
public class N4UIControllerPromiseSuccessHandler<T, R> extends N4UIPromiseSuccessHandler<T> {
	
	public N4UIControllerPromiseSuccessHandler(UIController controller, Promise.SuccessHandler<T> successHandler) {
		super(controller.impl_getSyncView(), successHandler);
	}
	
	
	
}
