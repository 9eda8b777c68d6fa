/*
 * A flow layout that holds two info views for a selection band, a primary and a secondary, in that
 * order. Both are created up front and start hidden. Callers show or hide each one through
 * showPrimaryView and showSecondaryView, which return the view so text and dimming can be set
 * right away. When a config arrives, the container config is cast to the band's element container
 * type, and its primary and secondary entries are handed to the two child views before the layout
 * itself is configured.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodHorizontalSelectionBandType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.input.N4InputMethodAdditionalInfoView;

public class N4HorizontalSelectionBandAdditionalInfoView extends N4FlowLayout {

    /**
     * Holds the primary info view
     */
    private N4InputMethodAdditionalInfoView m_primaryView;

    /**
     * Holds the secondary info view
     */
    private N4InputMethodAdditionalInfoView m_secondaryView;


    public N4HorizontalSelectionBandAdditionalInfoView(Context context) {
        super(context);

        m_primaryView = new N4InputMethodAdditionalInfoView(context);
        // Visibility value 4 is the value showPrimaryView uses for hidden, and 0 is its value for
        // shown.
        m_primaryView.setViewVisibility(4);
        addView(m_primaryView);

        m_secondaryView = new N4InputMethodAdditionalInfoView(context);
        m_secondaryView.setViewVisibility(4);
        addView(m_secondaryView);
    }

    // -----------------------
    // UI
    // -----------------------


    /**
     * Shows or hides the primary view
     *
     * @param visible true to show
     * @return View
     */
    public N4InputMethodAdditionalInfoView showPrimaryView(boolean visible) {
        // The view is returned whether it is shown or hidden, so the return value is never null.
        if (visible) {
            m_primaryView.setViewVisibility(0);
        } else {
            m_primaryView.setViewVisibility(4);
        }

        return m_primaryView;
    }

    /**
     * N4InputMethodAdditionalInfoView
     *
     * @return Primary info view
     */
    public N4InputMethodAdditionalInfoView getPrimaryView() {
        return m_primaryView;
    }

    /**
     * Shows or hides the secondary view
     *
     * @param visible true to show
     * @return View
     */

    public N4InputMethodAdditionalInfoView showSecondaryView(boolean visible) {
        if (visible) {
            m_secondaryView.setViewVisibility(0);
        } else {
            m_secondaryView.setViewVisibility(4);
        }

        return m_secondaryView;
    }

    /**
     * N4InputMethodAdditionalInfoView
     *
     * @return Secondary info view
     */
    public N4InputMethodAdditionalInfoView getSecondaryView() {
        return m_secondaryView;
    }


    // ---------------------
    // Layout / Processing
    // ---------------------

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast assumes the config is the N4ElementContainerConfig of a horizontal selection
        // band; any other N4BoxType throws ClassCastException.
        N4InputMethodHorizontalSelectionBandType.N4ElementContainerConfig options = (N4InputMethodHorizontalSelectionBandType.N4ElementContainerConfig) config;

        m_primaryView.updateConfig(options.get_PrimaryInfo());

        m_secondaryView.updateConfig(options.get_SecondaryInfo());

        // The children are configured before super, so the flow layout's own pass sees them
        // already updated.
        super.onUpdateConfig(options);
    }

}
