/*
 * Offers one factory that builds a track-based provider from groups of items, an axis
 * configuration and a function that gives each item's time span. The object it returns is an
 * N4StaticTrackBasedDurationGridDataProvider.
 */
package com.n4.framework.ui_api.ui.grids.duration.providers;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.query.Group;
import com.n4.framework.view.grid.duration.providers.N4StaticTrackBasedDurationGridDataProvider;

import java.util.function.Function;

public class TrackBasedDurationGridDataProvider<TrackIdentifierT, ItemT> extends DurationGridDataProvider<TrackIdentifierT, ItemT>
{
	public static <TrackIdentifierT, ItemT>
	TrackBasedDurationGridDataProvider<TrackIdentifierT, ItemT>
	createFromIterable(Iterable<Group<ItemT>> items,
					   DurationAxisConfig durationAxisConfig,
					   Function<ItemT, TimeSpan> getItemTimeSpan)
	{
		return new N4StaticTrackBasedDurationGridDataProvider<TrackIdentifierT, ItemT>
				(items, durationAxisConfig, getItemTimeSpan);
	}
}
