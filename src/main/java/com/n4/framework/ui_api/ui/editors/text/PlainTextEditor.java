package com.n4.framework.ui_api.ui.editors.text;

import com.n4.framework.ui_api.ui.editors.EditorDelegate;

/**
 * A {@link TextEditorBase} that edits plain text.
 * For a version that supports structured text (aka "rich text"), see {@link StructuredTextEditor}
 */
public class PlainTextEditor extends TextEditorBase<String> {
    /**
     * The delegate is typed to this subclass, so callbacks receive a PlainTextEditor and a String
     * result.
     */
    public EditorDelegate<PlainTextEditor, String> delegate;
}
