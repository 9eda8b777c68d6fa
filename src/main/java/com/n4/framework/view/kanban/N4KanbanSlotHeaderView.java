/*
 * Builds a kanban slot header with a title that is always present, plus a pin icon and an action
 * area that are added or removed on demand. The pinned flag becomes an extra view state when
 * states are updated. Configuration is passed only to the sub-views that currently exist.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSlotHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4KanbanSlotHeaderView extends N4FlowLayout
{
    private N4TextBoxView m_titleView;
    private N4IconBoxView m_pinView;
    private N4KanbanSlotHeaderActionAreaView m_actionAreaView;

    /**
     * Set by the owning slot view through setPinned. It is read only when states are rebuilt.
     */
    private boolean m_pinned;

    public N4KanbanSlotHeaderView(final Context context)
    {
        super(context);

        m_titleView = new N4TextBoxView(context);
        addView(m_titleView);
    }

    public N4TextBoxView getTitleView()
    {
        return m_titleView;
    }

    /**
     * The pin is inserted at index 0 so it comes before the title. A config update is requested so
     * the new icon gets its config. Repeated calls with the same flag do nothing, and the return
     * value is null when the pin is hidden.
     */
    public N4IconBoxView showPinView(boolean show)
    {
        if (show)
        {
            if (m_pinView == null)
            {
                m_pinView = new N4IconBoxView(getContext());

                addView(m_pinView, 0);
                requestUpdateConfig();
            }
        }
        else
        {
            if (m_pinView != null)
            {
                removeView(m_pinView);
                m_pinView = null;
            }
        }

        return m_pinView;
    }

    public N4IconBoxView getPinView()
    {
        return m_pinView;
    }

    /**
     * A state refresh is requested only when the value actually changes, so repeated calls cost
     * nothing.
     */
    public void setPinned(boolean value)
    {
        if (m_pinned != value)
        {
            m_pinned = value;
            requestUpdateStates();
        }
    }

    public boolean isPinned()
    {
        return m_pinned;
    }

    /**
     * Works like showPinView, except the action area is appended after the title.
     */
    public N4KanbanSlotHeaderActionAreaView showActionAreaView(boolean show)
    {
        if (show)
        {
            if (m_actionAreaView == null)
            {
                m_actionAreaView = new N4KanbanSlotHeaderActionAreaView(getContext());

                addView(m_actionAreaView);
                requestUpdateConfig();
            }
        }
        else
        {
            if (m_actionAreaView != null)
            {
                removeView(m_actionAreaView);
                m_actionAreaView = null;
            }
        }

        return m_actionAreaView;
    }

    public N4KanbanSlotHeaderActionAreaView getActionAreaView()
    {
        return m_actionAreaView;
    }

    /**
     * The extra state is added before super runs, so the base class handles it together with the
     * inherited states.
     */
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        // Pinned header state flag
        if (m_pinned)
            states.addState(1099511627776L);

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4KanbanSlotHeaderType slotHeaderType = (N4KanbanSlotHeaderType) config;

        // The optional sub-configs are only applied when their views exist. The title always
        // receives its config.
        if (m_pinView != null)
            m_pinView.updateConfig(slotHeaderType.opt_Pin());

        m_titleView.updateConfig(slotHeaderType.get_Title());

        if (m_actionAreaView != null)
            m_actionAreaView.updateConfig(slotHeaderType.opt_ActionArea());

        super.onUpdateConfig(config);
    }
}
