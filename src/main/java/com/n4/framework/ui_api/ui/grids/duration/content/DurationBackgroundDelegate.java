/*
 * Lets the caller supply, for one track and time span, the list of background display
 * configurations the grid should use for that part of the track.
 */
package com.n4.framework.ui_api.ui.grids.duration.content;

import com.n4.framework.model.common.TimeSpan;

import java.util.List;

public interface DurationBackgroundDelegate<TrackIdentifierT>
{
    public List<DurationBackgroundDisplayConfig> getBackgroundDisplayConfig(TrackIdentifierT trackIdentifier, TimeSpan timeSpan);
}
