/*
 * Shows a call-to-action in the slot placeholder and forwards the placeholder config's
 * call-to-action entry to it.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSlotPlaceholderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4CallToActionView;

public class N4KanbanSlotPlaceholderView extends N4FlowLayout
{
    private N4CallToActionView m_callToActionView;

    public N4KanbanSlotPlaceholderView(Context context)
    {
        super(context);

        m_callToActionView = new N4CallToActionView(context);
        addView(m_callToActionView);
    }

    public N4CallToActionView getCallToAction()
    {
        return m_callToActionView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // The config must be the placeholder type, or the cast throws ClassCastException.
        N4KanbanSlotPlaceholderType slotPlaceholderType = (N4KanbanSlotPlaceholderType) config;

        m_callToActionView.updateConfig(slotPlaceholderType.get_CallToAction());

        super.onUpdateConfig(config);
    }
}
