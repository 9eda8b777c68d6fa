/*
 * Plain data holder pairing a label and view type with a handler.
 */
package com.n4.framework.ui_api.app.actions;

public class AlternateViewInfo {

	public String label;
	public AlternateViewType type;
	public AlternativeHandler alternateViewHandler;

	
}
