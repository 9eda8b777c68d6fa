/*
 * Contract for editor views that open at an anchor, report completion to a handler and expose
 * their result.
 */
package com.n4.framework.view.editorspickers;

import android.view.View;

import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;

public interface N4ValueEditorView<EDITED, RESULT> {
    void showEditor(N4SubViewDoneHandler subViewDoneHandler, View anchorView);

    ValueEditorResult<RESULT> getResult();
}
