/*
 * Section header with a label and an action icon whose click behaviour depends on its type: a
 * switchable header toggles the icon's popover, and a collapsible or collapsed header flips
 * between those two types. Each type adds its own state flag. On every state update the header
 * hides its parent section's item container while collapsed and shows it otherwise. A null type
 * adds no flag and clicks do nothing beyond the superclass.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4MenuSectionHeaderView extends N4FlowLayout
{
    public enum Type
    {
        FOR_SWITCHABLE_SECTION,
        FOR_COLLAPSIBLE_SECTION,
        FOR_COLLAPSED_SECTION
    }

    private N4TextBoxView m_labelView;
    private N4ActionIconView m_actionIconView;
    private Type m_stateType;

    public N4MenuSectionHeaderView(Context context)
    {
        super(context);
        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
        // The icon is created with its auto action click off; the header's dispatchActionClick
        // drives its popover instead.
        m_actionIconView = new N4ActionIconView(context, false);
        addView(m_actionIconView);
        // The header starts non-actionable; setStateType changes this once a type is set.
        setActionable(false);
    }

    public N4TextBoxView getLabelView()
    {
        return m_labelView;
    }

    public N4ActionIconView getActionIconView()
    {
        return m_actionIconView;
    }

    public void setStateType(Type type)
    {
        if (m_stateType != type)
        {
            m_stateType = type;
            requestUpdateStates();
            setActionable(m_stateType != null ? null : false);
        }
    }

    public Type getStateType()
    {
        return m_stateType;
    }

    public void dispatchActionClick()
    {
        // The superclass handling runs first, then the type-specific action.
        super.dispatchActionClick();

        if (m_stateType != null)
            switch (m_stateType)
            {
            case FOR_SWITCHABLE_SECTION:
                // The toggle is skipped until the icon has created its popover, since showPopover
                // uses it directly.
                if (m_actionIconView.getSystemPopoverView() != null)
                    m_actionIconView.showPopover(!m_actionIconView.isPopoverVisible());
                break;

            case FOR_COLLAPSED_SECTION:
                // Clicks flip collapsed to collapsible and back; setStateType recomputes states,
                // which in turn updates the item container's visibility.
                setStateType(Type.FOR_COLLAPSIBLE_SECTION);
                break;

            case FOR_COLLAPSIBLE_SECTION:
                setStateType(Type.FOR_COLLAPSED_SECTION);
                break;
            }
    }

    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        if (m_stateType != null)
        {
            switch (m_stateType)
            {
            case FOR_COLLAPSED_SECTION:
                states.addState(3298534883328L);
                break;

            case FOR_COLLAPSIBLE_SECTION:
                states.addState(2199023255552L);
                break;

            case FOR_SWITCHABLE_SECTION:
                states.addState(1099511627776L);
                break;
            }
        }

        // Applies only when the direct parent is a section view; a null type counts as not
        // collapsed, so the container stays visible.
        if (getParent() instanceof N4MenuSectionView)
            ((N4MenuSectionView) getParent()).getItemContainerView().setViewVisibility(
                Type.FOR_COLLAPSED_SECTION == m_stateType ? View.GONE : View.VISIBLE
            );

        super.onUpdateStates(boxType, states);
    }

    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        N4MenuSectionType.N4HeaderConfig menuSectionHeaderType =
            (N4MenuSectionType.N4HeaderConfig) boxConfig;

        // Label and icon receive their sub-configs before the header's own config is applied.
        m_labelView.updateConfig(menuSectionHeaderType.get_Label());
        m_actionIconView.updateConfig(menuSectionHeaderType.get_ActionIcon());

        super.onUpdateConfig(menuSectionHeaderType);
    }
}
