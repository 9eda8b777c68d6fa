/*
 * Three slot width choices; ObjectExplorerViewController defaults slotWidth to M.
 */
package com.n4.framework.ui_api.app.controllers.views.objectexplorer;

public enum ObjectExplorerSlotWidth {
	S,
	M,
	L;
}
