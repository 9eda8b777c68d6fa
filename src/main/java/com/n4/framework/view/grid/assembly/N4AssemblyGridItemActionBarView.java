/*
 * Lays out an item's action bar as minus, config and plus buttons, in that order. Each button
 * reports clicks to this bar, which passes the clicked button on unchanged through
 * forwardOnActionClick, so the listener sees the button itself as sender. Two booleans, custom and
 * linked, decide which state flags onUpdateStates adds. onUpdateConfig hands each button its own
 * sub-config before the base config is applied.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AssemblyGridItemActionBarType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;

public class N4AssemblyGridItemActionBarView extends N4FlowLayout implements N4OnActionClickListener {

    //region Members
    private N4AssemblyGridItemActionBarIconButtonView m_minusView;
    private N4AssemblyGridItemActionBarTextButtonView m_configView;
    private N4AssemblyGridItemActionBarIconButtonView m_plusView;

    /**
     * Both flags start false, so a new bar shows the non-custom state and no linked state until a
     * setter changes them.
     */
    private boolean m_stateCustom;
    private boolean m_stateLinked;
    //endregion

    //region Constructor
    public N4AssemblyGridItemActionBarView(Context context) {
        super(context);

        // Children are added in display order, minus, config, plus. The parent tells them apart by
        // reference through the getters.
        m_minusView = new N4AssemblyGridItemActionBarIconButtonView(context);
        m_minusView.setOnActionClickInternalListener(this);
        addView(m_minusView);

        m_configView = new N4AssemblyGridItemActionBarTextButtonView(context);
        m_configView.setOnActionClickInternalListener(this);
        addView(m_configView);

        m_plusView = new N4AssemblyGridItemActionBarIconButtonView(context);
        m_plusView.setOnActionClickInternalListener(this);
        addView(m_plusView);
    }
    //endregion

    //region Methods
    public N4AssemblyGridItemActionBarIconButtonView getMinusView() {
        return m_minusView;
    }

    public N4AssemblyGridItemActionBarTextButtonView getConfigView() {
        return m_configView;
    }

    public N4AssemblyGridItemActionBarIconButtonView getPlusView() {
        return m_plusView;
    }

    public void setStateCustom(boolean stateCustom) {
        // Equal values are skipped, so repeated updateItemData calls with unchanged data request
        // no state update.
        if (m_stateCustom != stateCustom) {
            m_stateCustom = stateCustom;
            requestUpdateStates();
        }
    }

    public boolean getStateCustom() {
        return m_stateCustom;
    }

    public void setStateLinked(boolean stateLinked) {
        if (m_stateLinked != stateLinked) {
            m_stateLinked = stateLinked;
            requestUpdateStates();
        }
    }

    public boolean getStateLinked() {
        return m_stateLinked;
    }
    //endregion

    //region Overrides
    @Override
    public void onActionClick(View sender) {
        // forward event
        forwardOnActionClick(sender);
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // config mode: custom or quantity
        states.addState(m_stateCustom ? 2199023255552L : 1099511627776L);

        if (m_stateLinked) {
            states.addState(4398046511104L);
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4AssemblyGridItemActionBarType actionBarConfig = (N4AssemblyGridItemActionBarType) boxConfig;

        // Each child casts its own sub-config, so a mismatched type fails inside that child's
        // onUpdateConfig.
        m_minusView.updateConfig(actionBarConfig.get_Minus());
        m_configView.updateConfig(actionBarConfig.get_Config());
        m_plusView.updateConfig(actionBarConfig.get_Plus());

        super.onUpdateConfig(boxConfig);
    }
    //endregion
}
