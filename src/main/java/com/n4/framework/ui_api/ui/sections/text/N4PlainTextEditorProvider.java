/*
 * Supplies the plain text editor that edits a given PlainTextSection in place.
 */
package com.n4.framework.ui_api.ui.sections.text;

import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;

public interface N4PlainTextEditorProvider {
    PlainTextEditor getPlainTextEditor(PlainTextSection section);
}
