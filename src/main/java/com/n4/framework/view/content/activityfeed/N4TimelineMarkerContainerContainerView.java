/*
 * Holds the timeline markers and keeps dividers between them: item-divider handling is attached to
 * each child when it is added and detached when it is removed. Each child's config is chosen by
 * its view type from the marker-container config section.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;

public class N4TimelineMarkerContainerContainerView extends N4FlowLayout {

    public N4TimelineMarkerContainerContainerView(Context context) {
        super(context);
    }

    @Override
    public void onChildViewAdded(final View parent, View child) {
        // The base class handles the new child first, then divider handling is attached to it.
        super.onChildViewAdded(parent, child);
        N4ViewHelper.addItemDividerHandling(this, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removal runs in reverse order: divider handling is detached before the base class drops
        // the child.
        N4ViewHelper.removeItemDividerHandling(this, child);
        super.onChildViewRemoved(parent, child);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType childBoxType, N4ViewHandler childViewHandler)
    {
        // Every item config passed here must be a marker-container config, or this cast throws.
        N4ActivityFeedNavigatorType.N4TimelineMarkerContainerConfig.N4MarkerContainerConfig config = (N4ActivityFeedNavigatorType.N4TimelineMarkerContainerConfig.N4MarkerContainerConfig) childBoxType;

        // Navigator element views get the marker section and divider views get the divider
        // section; any other child falls back to the default handling.
        if (childViewHandler instanceof N4ActivityFeedNavigatorElementView) {
            childViewHandler.updateConfig(config.get_Marker());
        } else if (childViewHandler instanceof N4DividerView) {
            childViewHandler.updateConfig(config.get_Divider());
        } else {
            super.onUpdateItemConfig(childBoxType, childViewHandler);
        }
    }
}
