/*
 * An action area for a kanban slot header that adds nothing beyond its base class.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.view.widget.N4SlotHeaderActionAreaView;

public class N4KanbanSlotHeaderActionAreaView extends N4SlotHeaderActionAreaView
{
    public N4KanbanSlotHeaderActionAreaView(final Context context)
    {
        super(context);
    }
}
