/*
 * Header bar of a frameset slot. It always holds a title text box and holds an action area only
 * while one is shown. A config update refreshes the title, refreshes an existing action area, or
 * removes that area when the config has none.
 */
package com.n4.framework.view.frameset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FramesetSlotHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4SlotHeaderActionAreaView;

public class N4FramesetSlotHeaderView extends N4FlowLayout
{
    private N4TextBoxView m_titleView;
    private N4SlotHeaderActionAreaView m_actionAreaView;

    public N4FramesetSlotHeaderView(Context context)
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
     * The field takes whatever the add or remove helper returns. That value is returned, so a
     * caller that shows the area gets the view to work with.
     */
    public N4SlotHeaderActionAreaView showActionAreaView(boolean show)
    {
        m_actionAreaView = show
                ? _addN4View(m_actionAreaView, N4SlotHeaderActionAreaView.class, 14, -1)
                : _removeN4View(m_actionAreaView);

        return m_actionAreaView;
    }

    public N4SlotHeaderActionAreaView getActionAreaView()
    {
        return m_actionAreaView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4FramesetSlotHeaderType slotHeaderConfig = (N4FramesetSlotHeaderType) config;

        m_titleView.updateConfig(slotHeaderConfig.get_Title());

        // The action area is never created from config. An existing one is updated when the config
        // has that part, and is removed when the config lacks it.
        if (slotHeaderConfig.has(14))
        {
            if (m_actionAreaView != null)
                m_actionAreaView.updateConfig(slotHeaderConfig.opt_ActionArea());
        }
        else if (m_actionAreaView != null) showActionAreaView(false);

        super.onUpdateConfig(config);
    }
}
