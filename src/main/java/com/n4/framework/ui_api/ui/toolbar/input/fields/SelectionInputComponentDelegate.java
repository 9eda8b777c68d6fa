/*
 * Selection delegate that adds two optional hooks for the option list, a label and an action. Both
 * default methods return null, so implementers override only the ones they need.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.selections.SelectionDelegateBase;

public interface SelectionInputComponentDelegate <D, VALUE, OPTION> extends SelectionDelegateBase<D, VALUE, OPTION>
{
    default public String getOptionListLabel(D component)
    {
        return null;
    }
    
    default public ActionItem getOptionListAction(D component)
    {
        return null;
    }
}
