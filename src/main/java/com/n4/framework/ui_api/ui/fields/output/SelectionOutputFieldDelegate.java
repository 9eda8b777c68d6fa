/*
 * Adds two optional option-list hooks to SelectionDelegateBase.
 */
package com.n4.framework.ui_api.ui.fields.output;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.selections.SelectionDelegateBase;

public interface SelectionOutputFieldDelegate<D, VALUE, OPTION> extends SelectionDelegateBase<D, VALUE, OPTION> {
	/**
	 * Both defaults return null, so implementers override only what they need.
	 */
	default String getOptionListLabel(final D field) {
		return null;
	}

	default ActionItem getOptionListAction(final D field) {
		return null;
	}
}
