/*
 * Drag-over feedback from getDragOverInfo: compatibility, message and preview.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public class DragOverInfo<T> {

    public boolean isCompatible;
    public String  message;
    public T       preview;

}
