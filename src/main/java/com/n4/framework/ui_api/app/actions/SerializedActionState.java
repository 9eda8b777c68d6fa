/*
 * Plain holder pairing an identifier with an arbitrary data object.
 */
package com.n4.framework.ui_api.app.actions;

public class SerializedActionState {

	public String identifier;
	public Object data;
	
}
