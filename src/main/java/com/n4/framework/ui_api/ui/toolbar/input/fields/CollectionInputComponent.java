/*
 * Base for inputs over a collection of items. A delegate supplies the add, remove and per-item
 * behaviour, while the display mode and an optional display delegate control how the items are
 * shown.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;

public abstract class CollectionInputComponent<T> extends InputComponent {


    public CollectionInputComponentDelegate<T> delegate;

    public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

    public CollectionValueDisplayDelegate<CollectionInputComponent<T>,T> displayModeDelegate;

    /**
     * Ignores both arguments and returns Promise.when(null), whatever editor is passed; subclasses
     * can override this to present one.
     */
    public Promise<ValueEditorResult<T>,?> presentEditorForItem(ValueEditor<?,T> editor, T item) {
        return Promise.when(null);
    }

}
