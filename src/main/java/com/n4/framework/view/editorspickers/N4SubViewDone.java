/*
 * Implemented by sub views that report completion to a settable handler.
 */
package com.n4.framework.view.editorspickers;

public interface N4SubViewDone {
    void setSubViewDoneHandler(N4SubViewDoneHandler subViewDoneHandler);
    N4SubViewDoneHandler getSubViewDoneHandler();
}
