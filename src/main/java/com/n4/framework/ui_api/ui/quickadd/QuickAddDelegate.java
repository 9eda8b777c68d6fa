/*
 * Callback that returns the value editor for one option of a given QuickAdd; the editor's type
 * parameters are left open.
 */
package com.n4.framework.ui_api.ui.quickadd;

import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;

public interface QuickAddDelegate {
    public ComplexValueEditor<?, ?> getEditorForOption(QuickAdd quickAdd, QuickAddOption option);
}
