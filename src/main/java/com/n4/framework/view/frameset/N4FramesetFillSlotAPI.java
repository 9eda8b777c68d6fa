/*
 * Contract for placing slot views into a grid. It exposes the grid size and the available area,
 * and lets a caller set the grid, check a slot's position and span against the component types it
 * may hold, add slot views and reset.
 */
package com.n4.framework.view.frameset;

public abstract interface N4FramesetFillSlotAPI
{
    enum ComponentType
    {
        DETAIL_CONTENT, COLLECTION_CONTENT, GRID_CONTENT, TEXT_CONTENT, PAGE_CONTENT, IMAGE
    }
    int getRows();
    int getColumns();
    int getAvailableWidth();
    int getAvailableHeight();

    void setGrid(int rows, int columns);
    /**
     * Row and column give the slot position, and the spans give how many rows and columns it
     * covers.
     */
    boolean validateSlot(int row, int column, int rowSpan, int columnSpan, ComponentType[] possibleComponentTypes);
    boolean addSlotView(N4FramesetSlotView slotView);
    void reset();
}
