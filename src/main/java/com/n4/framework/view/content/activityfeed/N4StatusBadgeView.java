/*
 * Adds a status level state to the widget status badge: setting a different level stores it and
 * requests a state update, while setting the same level again does nothing.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;

/**
 * N4 variant to react on {@link N4HasStatusLevelTraitAPI}
 */
public class N4StatusBadgeView extends com.n4.framework.view.widget.N4StatusBadgeView implements N4HasStatusLevelTraitAPI {

    private StatusLevel m_statusLevel;

    public N4StatusBadgeView(Context context) {
        super(context);
    }

    /**
     * @see N4HasStatusLevelTraitAPI#setStateStatusLevel(StatusLevel)
     */
    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {
        // The level starts as null, so the first non-null level always triggers a state update.
        if (m_statusLevel != statusLevel) {
            m_statusLevel = statusLevel;

            requestUpdateStates();
        }
    }

    /**
     * @see N4HasStatusLevelTraitAPI#getStateStatusLevel()
     */
    @Override
    public StatusLevel getStateStatusLevel() {
        return m_statusLevel;
    }


}
