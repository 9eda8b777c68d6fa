/*
 * Groups a header text box above the marker container and passes each one its section of the
 * timeline-marker-container config.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4TimelineMarkerContainerView extends N4FlowLayout {

    private N4TextBoxView m_headerView;
    private N4TimelineMarkerContainerContainerView m_markerContainerView;

    public N4TimelineMarkerContainerView(Context context) {
        super(context);

        m_headerView = new N4TextBoxView(context);
        addView(m_headerView);

        m_markerContainerView = new N4TimelineMarkerContainerContainerView(context);
        addView(m_markerContainerView);
    }

    public N4TextBoxView getHeaderView() {
        return m_headerView;
    }

    public N4TimelineMarkerContainerContainerView getMarkerContainerView() {
        return m_markerContainerView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4ActivityFeedNavigatorType.N4TimelineMarkerContainerConfig config = (N4ActivityFeedNavigatorType.N4TimelineMarkerContainerConfig) boxType;

        m_headerView.updateConfig(config.get_Header());
        // The inner container then picks marker or divider configs for each child.
        m_markerContainerView.updateConfig(config.get_MarkerContainer());

        super.onUpdateConfig(boxType);
    }
}
