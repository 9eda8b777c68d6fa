package com.n4.framework.ui_api.ui.actions.inlineadditem;

import com.n4.framework.ui_api.ui.editors.value.ValueEditor;

public class InlineAddItemAction<T> {

    public String label;

    /**
     * If <code>true</code> the editor will be re-opened after the item has been added
     */
    public boolean reopenEditorOnConfirm = false;

    public EditorProvider<T> editorProvider;

    /**
     * Supplies the value editor used to enter a new item of type T.
     */
    public interface EditorProvider<T> {
        ValueEditor<?,T> getEditor();
    }

}
