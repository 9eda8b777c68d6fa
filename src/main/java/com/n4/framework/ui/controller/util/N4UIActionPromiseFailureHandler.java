/*
 * Adapts a promise failure handler to an action by handing the action's sync view and the handler
 * to the base class.
 */
package com.n4.framework.ui.controller.util;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.view.N4UIPromiseFailureHandler;

public class N4UIActionPromiseFailureHandler<T> extends N4UIPromiseFailureHandler<T> {
	
	public N4UIActionPromiseFailureHandler(ActionBase action, Promise.FailureHandler<T> failureHandler) {
		super(action.impl_getSyncView(), failureHandler);
	}
	
	
}
