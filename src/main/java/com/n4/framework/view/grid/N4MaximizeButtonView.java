/*
 * Box view that wraps one icon and adds a maximized state bit while setMaximized(true) is in
 * effect. Its icon is configured from the button's N4MaximizeButtonType.
 */
package com.n4.framework.view.grid;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MaximizeButtonType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4MaximizeButtonView extends N4FlowLayout {

    private N4IconBoxView m_iconView;

    public N4MaximizeButtonView(Context context) {
        super(context);

        // The icon is created and attached once, here, and starts INVISIBLE; no code in this class
        // changes its visibility afterwards.
        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
        m_iconView.setViewVisibility(INVISIBLE);
    }

    // ------------------------------------------------------------------------------------
    // Data
    // ------------------------------------------------------------------------------------

    private boolean m_maximized;

    public void setMaximized(boolean maximized) {
        // Only a real change requests a state update, which then adds or drops the maximized state
        // in onUpdateStates.
        if (m_maximized != maximized) {
            m_maximized = maximized;
            requestUpdateStates();
        }
    }

    // ------------------------------------------------------------------------------------
    // States
    // ------------------------------------------------------------------------------------

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        N4MaximizeButtonType typedBoxType = (N4MaximizeButtonType) boxType;

        if (m_maximized) {
            // maximized state
            states.addState(1099511627776L);
        }

        super.onUpdateStates(typedBoxType, states);
    }

    // ------------------------------------------------------------------------------------
    // Configuration
    // ------------------------------------------------------------------------------------

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4MaximizeButtonType typedBoxType = (N4MaximizeButtonType) boxType;

        // m_iconView is created in the constructor and never reassigned, so the config is
        // forwarded without a null check.
        m_iconView.updateConfig(typedBoxType.get_Icon());

        super.onUpdateConfig(typedBoxType);
    }
}
