/*
 * The first row of a split two-row input method, which is a selection band with preselection
 * support. showPreselection creates the indicator once and requests a config update.
 * onUpdateConfig then casts the config to the split layout's first-row type, configures the
 * indicator if one exists, and passes the config on to the horizontal band.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;

public class N4TwoRowSplitFirstRowView extends N4HorizontalSelectionBandWithPreselectionView {

    public N4TwoRowSplitFirstRowView(Context context) {
        super(context);
    }


    // -------------------------------------
    // Selection band with preselection
    // -------------------------------------

    @Override
    public void showPreselection() {
        // The null check keeps repeated calls from adding a second indicator.
        if (m_preselectionIndicatorView == null) {
            m_preselectionIndicatorView = new N4InputMethodPreselectionIndicator(getContext());
            m_preselectionIndicatorView.setLayerIdentifier(14);
            addView(m_preselectionIndicatorView);

            // This triggers a config pass so the new indicator gets its preselectionIndicator
            // config from onUpdateConfig.
            requestUpdateConfig();
        }
    }

    // --------------------------
    // Layout / Processing
    // --------------------------

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4FirstRowConfig options = (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4FirstRowConfig)config;


        // The indicator is null when not preselected, so it is configured only while shown.
        if (m_preselectionIndicatorView != null)
            m_preselectionIndicatorView.updateConfig(options.get_preselectionIndicator_PreselectionIndicator());

        super.onUpdateConfig(options);
    }

}
