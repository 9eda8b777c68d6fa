package com.n4.framework.ui_api.ui.editors.text;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;

/**
 * A {@link TextEditorBase} that edits structured text (aka "rich text").
 * For a version that supports plain text, see {@link PlainTextEditor}
 */
public class StructuredTextEditor extends TextEditorBase<StructuredText> {
    /**
     * The delegate is typed to this subclass, so callbacks receive a StructuredTextEditor and a
     * StructuredText result.
     */
    public EditorDelegate<StructuredTextEditor, StructuredText> delegate;
}
