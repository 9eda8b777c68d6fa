/*
 * Body of an appling column. It always holds an N4ApplingView and adds an activity feed navigator
 * only on request. onUpdateConfig feeds each child its part of the column's body config.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ApplingColumnType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedNavigatorView;

public class N4ApplingBodyView extends N4FlowLayout {

    private N4ApplingView m_applingView;
    private N4ActivityFeedNavigatorView m_activityFeedNavigatorView;

    public N4ApplingBodyView(Context context) {
        super(context);

        m_applingView = new N4ApplingView(context);
        addView(m_applingView);
    }

    public N4ApplingView getApplingView() {
        return m_applingView;
    }

    public N4ActivityFeedNavigatorView showActivityFeedNavigatorView(boolean show) {
        if (show) {
            // Both branches store the helper's result, and the return lets callers set the
            // navigator's API at once.
            m_activityFeedNavigatorView = _addN4View(m_activityFeedNavigatorView, N4ActivityFeedNavigatorView.class, 13, -1);
        } else {
            m_activityFeedNavigatorView = _removeN4View(m_activityFeedNavigatorView);
        }

        return m_activityFeedNavigatorView;
    }

    public N4ActivityFeedNavigatorView getActivityFeedNavigatorView() {
        return m_activityFeedNavigatorView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig) {
        N4ApplingColumnType.N4BodyConfig v_config = (N4ApplingColumnType.N4BodyConfig) a_boxConfig;

        m_applingView.updateConfig(v_config.get_Appling());

        // The navigator receives config only while it exists, so hiding it leaves that config part
        // unused.
        if (m_activityFeedNavigatorView != null) {
            m_activityFeedNavigatorView.updateConfig(v_config.get_ActivityFeedNavigator());
        }

        super.onUpdateConfig(a_boxConfig);
    }
}
