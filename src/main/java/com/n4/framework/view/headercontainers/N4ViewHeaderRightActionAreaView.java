/*
 * Builds the right-hand action area of a view header: a divider followed by one primary-action
 * icon that anchors an actions menu, both laid out by the flow layout. Config arrives as a
 * right-action-area config and is split between the two children before the base class applies it.
 * The area itself also supplies the popover properties the icon asks for.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

public class N4ViewHeaderRightActionAreaView extends N4FlowLayout implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {


    private N4DividerView m_dividerView;
    private N4IconActionsMenuAnchorView m_primaryActionIconView;


    public N4ViewHeaderRightActionAreaView(Context context) {
        super(context);
        m_dividerView = new N4DividerView(context);
        addView(m_dividerView);

        // Passing this as the properties provider means the icon gets its popover settings from
        // getProperties below.
        m_primaryActionIconView = new N4IconActionsMenuAnchorView(context, this);
        addView(m_primaryActionIconView);

    }


    public N4IconActionsMenuAnchorView getPrimaryActionItemView() {
        return m_primaryActionIconView;
    }


    @Override
    public N4anchoredSystemPopover getProperties(N4BoxType box) {
        // The box handed in must be a primary-action config; any other config type makes this cast
        // throw ClassCastException.
        return ((N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig.N4PrimaryActionConfig) box).get_anchoredSystemPopover();
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig rightActionAreaConfig = (N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig) config;
        m_dividerView.updateConfig(rightActionAreaConfig.get_Divider());
        m_primaryActionIconView.updateConfig(rightActionAreaConfig.get_PrimaryAction());
        super.onUpdateConfig(rightActionAreaConfig);
    }


}
