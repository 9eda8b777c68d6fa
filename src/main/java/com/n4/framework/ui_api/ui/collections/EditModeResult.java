package com.n4.framework.ui_api.ui.collections;

import java.util.List;

/**
 * Value that an edit mode promise resolves to. A stop without a view sets only wasCanceled and
 * leaves the lists null.
 */
public class EditModeResult<T> {
    /** True if the edit mode was manually canceled by the application. */
    public boolean wasCanceled = false;

    /** List of removed items. */
    public List<T> removedItems;

    /** List of selected items. */
    public List<T> selectedItems;

    /** List of explicitly deselected items. */
    public List<T> deselectedItems;
}
