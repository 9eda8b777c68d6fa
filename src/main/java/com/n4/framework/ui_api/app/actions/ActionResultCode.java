/*
 * Outcomes an action can end with: success, cancellation or failure.
 */
package com.n4.framework.ui_api.app.actions;

public enum ActionResultCode {
	OK, CANCELED, FAILED
}
