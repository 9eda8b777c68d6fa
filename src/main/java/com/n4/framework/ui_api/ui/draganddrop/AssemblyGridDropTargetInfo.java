/*
 * Records a drop position in an assembly grid as an integer slot, a target item and the grid
 * component.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;

public class AssemblyGridDropTargetInfo<ITEM> extends DropTargetInfo<ITEM>{

    public int               slot;
    public ITEM              targetItem;
    public AssemblyGrid<ITEM> component;

    @Override
    public AssemblyGrid<ITEM> getComponent() {
        return this.component;
    }
}
