package com.n4.framework.ui.controller.util;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.view.N4UIPromiseSuccessHandler;

/**
 * Binds the success handler to the action's sync view, which is passed to the base class.
 * T is the value the promise succeeds with; R names what the wrapped handler returns (the value
 * the chained promise settles with), as the callers state it.
 */
public class N4UIActionPromiseSuccessHandler<T, R> extends N4UIPromiseSuccessHandler<T> {
	
	public N4UIActionPromiseSuccessHandler(ActionBase action, Promise.SuccessHandler<T> successHandler) {
		super(action.impl_getSyncView(), successHandler);
	}
	
	
	
}
