package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodHorizontalSelectionBandItemType;
import com.n4.framework.view.input.N4SelectionBandItemView;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * Band item with a value view that always exists and a header view that exists only while the
 * option has additional info.
 */
public class N4HorizontalSelectionBandItemView extends N4SelectionBandItemView {

    /**
     * Holds the header text view or null
     */
    private N4TextBoxView m_headerView;

    /**
     * Holds the value text view
     */
    private N4TextBoxView m_valueView;


    public N4HorizontalSelectionBandItemView(Context context) {
        super(context);

        m_valueView = new N4TextBoxView(context);
        addView(m_valueView);
    }

    // ------------------------
    // UI
    // ------------------------

    /**
     * Shows or hides the header text view
     *
     * @param mode Mode
     */
    public N4TextBoxView showHeader(boolean mode) {
        if (mode) {
            if (m_headerView == null) {
                m_headerView = new N4TextBoxView(getContext());
                // Index 0 places the header ahead of the value view in child order.
                addView(m_headerView, 0);

                // The state flag chosen in onUpdateStates depends on whether a header exists, so a
                // state update is requested when one appears.
                requestUpdateStates();
            }
        } else {
            if (m_headerView != null) {
                removeView(m_headerView);

                m_headerView = null;

                requestUpdateStates();
            }
        }

        // Null when mode is false.
        return m_headerView;
    }

    /**
     * Returns the header view or null
     *
     * @return TextView N4
     */
    public N4TextBoxView getHeader() {
        return m_headerView;
    }

    /**
     * Returns the value view
     *
     * @return The value text view
     */
    public N4TextBoxView getValueView() {
        return m_valueView;
    }


    // ------------------------
    // Layout / Processing
    // ------------------------

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // State flags for items with and without header
        if (m_headerView != null) {
            // Single-bit flags, 2^45 with a header and 2^46 without. Exactly one of them is added
            // per update.
            states.addState(35184372088832L);
        } else {
            states.addState(70368744177664L);
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4InputMethodHorizontalSelectionBandItemType options = (N4InputMethodHorizontalSelectionBandItemType) config;

        // The header is optional, so it is configured only while present.
        if (m_headerView != null) {
            m_headerView.updateConfig(options.get_Header());
        }

        m_valueView.updateConfig(options.get_Value());

        super.onUpdateConfig(options);
    }

}
