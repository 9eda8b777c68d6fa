/*
 * Base for descriptions of where a drag began; subclasses narrow getComponent to their concrete
 * source component.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public abstract class DragSourceInfo<ITEM> {
    public abstract Object getComponent ();
}
