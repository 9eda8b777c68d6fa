/*
 * Filled from an N4UIActivityBlock. Its last activity always goes to a child element view created
 * in the constructor. A container of additional elements is added only when the block has a
 * primary actor or top activities, and is removed otherwise. Config updates reach that container
 * only while it exists.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.uidl.generated.N4ActivityBlockType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

/**
 * an "activity block" shows its last activity as well as potentially a container of additional elements
 */
public class N4ActivityBlockView extends N4FlowLayout
{
    private N4UIActivityBlock m_activityBlock;
    private N4ActivityElementView m_lastActivityView;
    private N4AdditionalElementsContainerView m_additionalElementsContainerView;

    public N4ActivityBlockView(Context context)
    {
        super(context);
        m_lastActivityView = new N4ActivityElementView(context);
        addView(m_lastActivityView);
    }

    void updateViews(N4UIActivityBlock activityBlock)
    {
        m_activityBlock = activityBlock;
        m_lastActivityView.updateViews(activityBlock.getLastActivity());
        // getTopActivities must not return null here; a block with no primary actor and an empty
        // top list drops the container.
        if ((activityBlock.getPrimaryActor() != null) || !activityBlock.getTopActivities().isEmpty())
        {
            showAdditionalElementsContainerView(true).updateViews(activityBlock);
        }
        else
        {
            showAdditionalElementsContainerView(false);
        }
    }

    public N4UIActivityBlock getActivityBlock()
    {
        return m_activityBlock;
    }

    public N4ActivityElementView getLastActivityView()
    {
        return m_lastActivityView;
    }

    public N4AdditionalElementsContainerView showAdditionalElementsContainerView(boolean show)
    {
        // Adding goes through _addN4View with the current field; either way the returned value
        // replaces the field and is returned, so callers can chain updateViews.
        m_additionalElementsContainerView = show ?
                _addN4View(m_additionalElementsContainerView, N4AdditionalElementsContainerView.class, 14, -1)
                : _removeN4View(m_additionalElementsContainerView);
        return m_additionalElementsContainerView;
    }

    public N4AdditionalElementsContainerView getAdditionalElementsContainerView()
    {
        return m_additionalElementsContainerView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4ActivityBlockType cfg = (N4ActivityBlockType) config;
        m_lastActivityView.updateConfig(cfg.get_LastActivity());
        // The container is configured only when present; a null field means none is shown.
        if (m_additionalElementsContainerView != null)
        {
            m_additionalElementsContainerView.updateConfig(cfg.opt_AdditionalElementsContainer());
        }
        super.onUpdateConfig(config);
    }
}
