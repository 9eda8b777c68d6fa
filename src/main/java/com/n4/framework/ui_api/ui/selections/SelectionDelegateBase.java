/*
 * Base callbacks for a selection, with group handling inherited. Chosen options are turned into
 * values asynchronously through a Promise, and options are tested against the current value.
 * Optional hooks cover enablement, templates and context menus.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.Comparable;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface SelectionDelegateBase<D, VALUE, OPTION> extends GroupHandlingDelegate<D, OPTION> {
    Promise<VALUE, ?> convertToValue(D data, OPTION option);
    /**
     * Matching tries identity first, then looseEquals when the value is a framework Comparable,
     * then equals. A null value therefore matches only a null option, which the identity check
     * catches.
     */
    default boolean doesOptionMatchValue(D data, OPTION option, VALUE value) {
        if (value == option) {
            return true;
        }

        if (value instanceof Comparable) {
            return ((Comparable) value).looseEquals(option);
        }

        return value != null && value.equals(option);
    }
    default boolean isOptionEnabled(D data, OPTION option, Object context) {
        return true;
    }
    default TemplateConfig<OPTION> getTemplateConfigForOption(D data, OPTION option) {
        return null;
    }
    default ActionItem[] getContextMenu(D data, OPTION option) {
        return null;
    }
}
