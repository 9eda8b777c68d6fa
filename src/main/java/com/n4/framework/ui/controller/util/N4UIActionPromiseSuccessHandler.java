package com.n4.framework.ui.controller.util;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.view.N4UIPromiseSuccessHandler;

/**
 * Binds the success handler to the action's sync view, which is passed to the base class.
 */
public class N4UIActionPromiseSuccessHandler<T> extends N4UIPromiseSuccessHandler<T> {
	
	public N4UIActionPromiseSuccessHandler(ActionBase action, Promise.SuccessHandler<T> successHandler) {
		super(action.impl_getSyncView(), successHandler);
	}
	
	
	
}
