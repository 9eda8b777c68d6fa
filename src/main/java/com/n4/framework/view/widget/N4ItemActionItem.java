/*
 * Extends ActionItem with a public option of any type and an integer action id.
 */
package com.n4.framework.view.widget;

import com.n4.framework.ui_api.ui.ActionItem;

/**
 * ItemActionItem
 * @param <OPTION>
 */
public class N4ItemActionItem<OPTION> extends ActionItem {
	public OPTION option;
	public int actionId;

	public static final int ACTION_ID_DELETE = 1;
}
