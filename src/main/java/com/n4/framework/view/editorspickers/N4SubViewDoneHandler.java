/*
 * Callback receiving a finished sub view and its outcome: true, false or null.
 */
package com.n4.framework.view.editorspickers;

public interface N4SubViewDoneHandler {
    void subViewDone(N4SubViewDone subView, Boolean confirm);
}
