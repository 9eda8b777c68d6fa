/*
 * Holds the navigator's timeline settings: a translated header, the time-resolution switcher and
 * the jump-point container. setTimeResolution is the single place where a new resolution is
 * applied. It updates the switcher and the jump points and then tells the outside handler, and it
 * does so only when the switcher's value really changes.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

import java.util.Calendar;
import java.util.function.Consumer;

@SuppressWarnings("FieldCanBeLocal")
public class N4TimelineSettingsContainerView extends N4FlowLayout {
    private N4TextBoxView m_headerView;
    private N4TimeResolutionSwitcherView m_timeResolutionSwitcherView;
    private N4JumpPointContainerView m_jumpPointContainerView;
    private Consumer<N4TimeResolution> m_timeResolutionChangeHandler;

    public N4TimelineSettingsContainerView(Context context) {
        super(context);

        m_headerView = new N4TextBoxView(context);
        m_headerView.setText(I18N.translate("n4.ui.activity.navigator.header"));
        addView(m_headerView);
        m_timeResolutionSwitcherView = new N4TimeResolutionSwitcherView(context);
        addView(m_timeResolutionSwitcherView);
        m_jumpPointContainerView = new N4JumpPointContainerView(context);
        addView(m_jumpPointContainerView);

        // Runs before any outside handler can be registered, so setting the starting HOUR value
        // only updates the two child views.
        setTimeResolution(N4TimeResolution.HOUR);
        // Sends popover picks back through setTimeResolution, so the switcher, the jump points and
        // the outside handler all change together.
        m_timeResolutionSwitcherView.setTimeResolutionChangeHandler(this::setTimeResolution);
    }

    public void setTimeResolutionChangeHandler(Consumer<N4TimeResolution> timeResolutionChangeHandler) {
        m_timeResolutionChangeHandler = timeResolutionChangeHandler;
    }

    public N4TimeResolutionSwitcherView getTimeResolutionSwitcherView() {
        return m_timeResolutionSwitcherView;
    }

    public N4JumpPointContainerView getJumpPointContainerView() {
        return m_jumpPointContainerView;
    }

    public void setTimeResolution(N4TimeResolution timeResolution) {
        // The switcher's current value is the reference, so picking the resolution that is already
        // set notifies no one.
        if (m_timeResolutionSwitcherView.getTimeResolution() != timeResolution) {
            m_timeResolutionSwitcherView.setTimeResolution(timeResolution);
            m_jumpPointContainerView.setTimeResolution(timeResolution);
            if (m_timeResolutionChangeHandler != null) {
                m_timeResolutionChangeHandler.accept(timeResolution);
            }
        }
    }

    /**
     * Syncs both children to an externally given time and resolution without calling the outside
     * handler, so changes coming from outside are not echoed back.
     */
    public void setN4DMLCurrentTime(Calendar currentTimeStamp, N4TimeResolution timeResolution) {
        m_timeResolutionSwitcherView.setTimeResolution(timeResolution);
        m_jumpPointContainerView.setN4DMLCurrentTime(currentTimeStamp, timeResolution);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig config = (N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig) boxType;
        m_headerView.updateConfig(config.get_Header());
        m_timeResolutionSwitcherView.updateConfig(config.get_TimeResolutionSwitcher());
        m_jumpPointContainerView.updateConfig(config.get_JumpPointContainer());

        super.onUpdateConfig(boxType);
    }
}
