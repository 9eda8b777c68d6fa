/*
 * Describes a frameset grid of one to three rows and the named slots placed in it. The constructor
 * checks the row count. addSlot silently ignores a slot whose 1-based position falls outside the
 * grid or whose identifier is already taken. impl_getSlotOffset works out how many extra rows a
 * slot spans.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

import java.util.ArrayList;

public class FramesetLayout
{
    private ArrayList<SlotDefinition> impl_slots;
    private RowLayout[] impl_rowLayout;

    public FramesetLayout(RowLayout... rowLayout)
    {
        if(null == rowLayout)
        {
            throw new IllegalArgumentException("No rows defined");
        }
        if(false == (1 <= rowLayout.length && rowLayout.length <= 3))
        {
            // Both a null array and a count outside 1 to 3 are rejected at construction.
            throw new IllegalArgumentException("Invalid count of rows given: 1 <= "+ rowLayout.length +" <= 3");
        }
        this.impl_rowLayout = rowLayout;
    }

    public void addSlot(SlotDefinition slot)
    {
        if((slot.row <= 0) || (slot.row > this.impl_rowLayout.length))
        {
            return;
        }
        // A row's column count is the length of its RowLayout constant's name().
        if((slot.column <= 0) || (slot.column > this.impl_rowLayout[slot.row - 1].name().length()))
        {
            return;
        }
        // The list is created only when the first valid slot arrives, so impl_getSlots returns
        // null until then.
        if(null == this.impl_slots)
        {
            this.impl_slots = new ArrayList<>();
        }

        impl_getSlotOffset(slot);

        for(SlotDefinition o : this.impl_slots)
        {
            // A duplicate identifier makes the method return without adding the slot.
            if(o.identifier.equals(slot.identifier))
            {
                return;
            }

            int oOff = impl_getSlotOffset(o);

            // overlapping slots are currently not rejected
            if((o.column >= slot.column) && (o.column <= slot.column) && (o.row+oOff >= slot.row))
            {
            }
        }
        this.impl_slots.add(slot);
    }

    public RowLayout[] impl_getRowLayout() { return this.impl_rowLayout; }

    public ArrayList<SlotDefinition> impl_getSlots() { return this.impl_slots; }

    /**
     * Returns the number of extra rows the slot spans, and 0 for a single row. The height is first
     * cut to the rows that exist, and if any spanned row has a different RowLayout than the start
     * row, the span falls back to one row. Example: with rows [A, A, B], a slot at row 1 with
     * height 3 checks rows 2 and 3, finds B, and returns 0.
     */
    public int impl_getSlotOffset(SlotDefinition slot)
    {
        int rows = slot.height;

        if(1 < rows)
        {
            int endRow = slot.row - 1 + rows;
            int startRow = slot.row - 1;

            if (endRow > this.impl_rowLayout.length)
            {
                rows = (this.impl_rowLayout.length - slot.row + 1);
                endRow = startRow + rows;
            }

            for(int i = (slot.row); i < endRow; i += 1)
            {
                if (this.impl_rowLayout[startRow] != this.impl_rowLayout[i])
                {
                    rows = 1;
                    break;
                }
            }
        }

        return rows - 1;
    }
}
