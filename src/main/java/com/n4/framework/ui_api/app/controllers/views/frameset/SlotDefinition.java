/*
 * A plain record placing a named slot in a frameset grid by 1-based row and column and a height in
 * rows. The copy constructor copies these four fields one by one.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

public class SlotDefinition
{
    public SlotDefinition(String identifier, int row, int column, int height)
    {
        this.identifier = identifier;
        this.row = row;
        this.column = column;
        this.height = height;
    }
    public SlotDefinition(SlotDefinition slot)
    {
        this(slot.identifier, slot.row, slot.column, slot.height);
    }

    public String identifier;
    public int row;
    public int column;
    public int height = 1;
}
