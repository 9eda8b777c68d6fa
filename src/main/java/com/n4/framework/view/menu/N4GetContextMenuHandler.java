/*
 * Supplies the context menu actions for one item of type T.
 */
package com.n4.framework.view.menu;

import com.n4.framework.ui_api.ui.ActionItem;

public interface N4GetContextMenuHandler<T>
{
    public ActionItem[] getContextMenuForItem(T item);
}
