/*
 * Shows a titled section whose actions are laid out by an action group view. setAPI may run only
 * once. It builds one button per action, places them all in a single row, and tells the group view
 * how many buttons there are; the group view later splits them into rows that fit the width. A
 * LARGE section size adds a state, and config updates are passed on to the header and the action
 * group.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSectionSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActionSectionType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.button.N4ButtonActionView;

/**
 * The 'actionSection' view. Simple element which flows the actions in the section
 *
 */
public class N4ActionSectionView extends N4TitledSectionView
{
    private ActionSection m_api;
    private N4ActionSectionActionGroupView m_groupView;
    private boolean m_stateLarge;

    public N4ActionSectionView(Context context)
    {
        super(context);

        m_groupView = new N4ActionSectionActionGroupView(context);

        addView(m_groupView);
    }

    public void setAPI(ActionSection api)
    {
        // A second call throws, so the buttons are built only once per view.
        if (m_api != null)
        {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;

        super.setAPI(m_api);

        // Size LARGE turns the large state on; any other size leaves it off.
        setStateLarge(ActionSectionSize.LARGE == m_api.size);

        Context context = getContext();
        // Every button starts in this one row; the group view moves them into new rows when it
        // measures.
        N4ActionSectionRowView rowView = new N4ActionSectionRowView(getContext());

        m_groupView.addItem(rowView);

        // The count caps how many buttons the group view puts in one row.
        m_groupView.setButtonCount(m_api.actions.length);

        for (TextButtonAction textButtonAction : m_api.actions)
        {
            N4ButtonActionView buttonView = textButtonAction.createView(context);
            buttonView.setStateSize(m_api.actionSize);

            // ICON_AND_TEXT shows the icon and TEXT_ONLY hides it; any other mode leaves the icon
            // as createView set it.
            switch (m_api.actionDisplayMode)
            {
                case ICON_AND_TEXT:
                {
                    buttonView.showIconView(true);
                    break;
                }
                case TEXT_ONLY:
                {
                    buttonView.showIconView(false);
                    break;
                }
                default:
                    break;
            }
            rowView.addItem(buttonView);
        }
    }

    public N4ActionSectionActionGroupView getGroupView()
    {
        return m_groupView;
    }

    public void setStateLarge(boolean large)
    {
        if (m_stateLarge != large)
        {
            m_stateLarge = large;
            requestUpdateStates();
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType previousBoxConfig, N4States states)
    {
        if (m_stateLarge)
        {
            states.addState(1099511627776L);
        }

        super.onUpdateStates(previousBoxConfig, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType newBoxConfig)
    {
        N4ActionSectionType config = (N4ActionSectionType) newBoxConfig;
        // The header is configured only if it exists; the action group is always configured.
        if (m_headerView != null)
        {
            m_headerView.updateConfig(config.get_Header());
        }

        m_groupView.updateConfig(config.get_ActionGroup());

        super.onUpdateConfig(newBoxConfig);
    }
}
