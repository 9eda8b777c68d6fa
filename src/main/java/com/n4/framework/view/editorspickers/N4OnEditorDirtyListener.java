/*
 * Declares one callback that reports that an editor has become dirty.
 */
package com.n4.framework.view.editorspickers;

public interface N4OnEditorDirtyListener {
    public void onEditorIsDirty();
}
