package com.n4.framework.ui_api.ui.fields.input;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.selections.SelectionDelegateBase;

/**
 * This interface defines the delegate methods for a
 * {@link com.n4.framework.ui_api.ui.fields.input.SelectionInputField}.
 *
 * @param <OPTION> The type of objects used as options in the selection field
 * @param <VALUE>  The type of objects used as value in the selection field
 * @param <D>      The delegate type
 */
public interface SelectionInputFieldDelegate<D, VALUE, OPTION> extends SelectionDelegateBase<D, VALUE, OPTION>
{
	/**
	 * Both defaults return null, so implementers override only what they supply, and callers must
	 * accept null as "nothing".
	 */
	default ActionItem getOptionListAction(D field)
	{
		return null;
	}
	
	default String getOptionListLabel(D field)
	{
		return null;
	}
}
