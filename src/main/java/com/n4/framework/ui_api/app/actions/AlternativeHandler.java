/*
 * Single-method callback interface that receives the ActionBase it is invoked for.
 */
package com.n4.framework.ui_api.app.actions;

public interface AlternativeHandler {

	public void onAlternativeHandler(ActionBase action);
}
