/*
 * Callback for a click on a selection item, with flags for a click on the handle and for
 * multi-selection mode.
 */
package com.n4.framework.view.selections;

public interface N4OnSelectionItemListener<T>
{
	void onSelectionItemClick(N4SelectionItemView<T> selectionItemView, boolean clickOnSelectionHandle, boolean multiSelectionMode);
}
