/*
 * Supplies the structured text editor that edits a given StructuredTextSection in place.
 */
package com.n4.framework.ui_api.ui.sections.text;

import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditor;

public interface N4StructuredTextEditorProvider {
    StructuredTextEditor getStructuredTextEditor(StructuredTextSection section);
}
