/*
 * Holds a time resolution, hour by default, and two public event delegates whose payloads are a
 * DateTime and an N4TimeResolution, each with this content as the first type argument.
 */
package com.n4.framework.internal_api.content.activityfeed;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui_api.ui.content.ApplingContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.content.activityfeed.N4TimeResolution;

public class N4ActivitiyFeedApplingContent extends ApplingContent {

    public N4TimeResolution timeResolution = N4TimeResolution.HOUR;
    public final EventDelegate1<N4ActivitiyFeedApplingContent, DateTime> onJumpPointChanged = new EventDelegate1<> ();
    public final EventDelegate1<N4ActivitiyFeedApplingContent, N4TimeResolution> onResolutionChanged = new EventDelegate1<> ();
}
