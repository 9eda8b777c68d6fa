/*
 * Keeps a preselection indicator in step with the band's preselected flag: on preselection it
 * calls the subclass's showPreselection while no indicator exists, and on clearing it removes and
 * nulls the indicator. In both cases super runs afterwards.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

/**
 * Base class for horizontal selection bands with preselection.
 */
public abstract class N4HorizontalSelectionBandWithPreselectionView extends N4HorizontalSelectionBandView {

    /**
     * Holds the preselection indicator or null
     */
    protected N4InputMethodPreselectionIndicator m_preselectionIndicatorView;

    public N4HorizontalSelectionBandWithPreselectionView(Context context) {
        super(context);
    }

    /**
     * Called only while m_preselectionIndicatorView is null; the implementation shown assigns that
     * field, so later calls are skipped.
     */
    public abstract void showPreselection();

    @Override
    public void onPreselectionChanged() {
        final boolean preselected = isPreselected();

        if (preselected) {
            if (m_preselectionIndicatorView == null) {
                showPreselection();
            }
        } else {
            if (m_preselectionIndicatorView != null) {
                removeView(m_preselectionIndicatorView);

                m_preselectionIndicatorView = null;
            }
        }

        super.onPreselectionChanged();
    }

}
