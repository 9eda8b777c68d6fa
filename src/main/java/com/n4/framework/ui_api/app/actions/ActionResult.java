/*
 * Plain holder pairing an action identifier with its result code and value; impl_create fills all
 * three fields in one call.
 */
package com.n4.framework.ui_api.app.actions;

public final class ActionResult{

	public String actionIdentifier;
	public ActionResultCode code;
	public Object value;
	
	public static final ActionResult impl_create(String actionIdentifier, ActionResultCode code, Object value){
		ActionResult actionResult = new ActionResult();
		actionResult.actionIdentifier = actionIdentifier;
		actionResult.code = code;
		actionResult.value = value;
		
		return actionResult;
	}

}
