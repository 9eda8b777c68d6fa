/*
 * Records where a drag began in an assembly grid: an integer slot and the grid itself.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;

public class AssemblyGridDragSourceInfo<ITEM> extends DragSourceInfo<ITEM> {

    public int               slot;
    public AssemblyGrid<ITEM> component;

    @Override
    public AssemblyGrid<ITEM> getComponent() {
        return this.component;
    }
}
