/*
 * A selection handle holding one icon box. One multi-selection flag picks which of two style
 * states onUpdateStates adds, and changing it through the setter requests a states update. The
 * Icon sub-config goes to the icon before the handle's own config is applied.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionHandleType;
import com.n4.framework.view.N4FlowLayout;

public class N4SelectionHandleView extends N4FlowLayout {

    private boolean m_stateMultiSelection;
    private N4IconBoxView m_iconView;

    public N4SelectionHandleView(Context context) {
        this(context, false);
    }

    /**
     * The flag is set here without calling requestUpdateStates, unlike in setStateMultiSelection.
     */
    public N4SelectionHandleView(Context context, boolean stateMultiSelection) {
        super(context);

        m_stateMultiSelection = stateMultiSelection;

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
    }

    public void setStateMultiSelection(boolean stateMultiSelection) {
        if (m_stateMultiSelection != stateMultiSelection) {
            m_stateMultiSelection = stateMultiSelection;
            requestUpdateStates();
        }
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    public boolean getSateMultiSelection() {
        return m_stateMultiSelection;
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {

        // Exactly one of the two states is added, so single and multi selection styles never apply
        // together.
        states.addState(m_stateMultiSelection ? 2199023255552L : 1099511627776L);

        super.onUpdateStates(boxConfig,states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {

        N4SelectionHandleType selectionHandleConfig = (N4SelectionHandleType) boxConfig;

        m_iconView.updateConfig(selectionHandleConfig.get_Icon());

        super.onUpdateConfig(boxConfig);
    }
}
