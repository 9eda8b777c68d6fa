/*
 * Base for descriptions of drop targets; subclasses narrow getComponent to their concrete target
 * component.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public abstract class DropTargetInfo<ITEM>{

    public abstract Object getComponent();
}
