/*
 * Callback interface through which a duration grid asks for track and time-unit headers, item
 * labels and display settings, and conflict-block descriptions, and through which it reports
 * activations of items, empty areas and headers. The header and label methods are abstract.
 * Display config and conflict info have working defaults, and canActivateItem defaults to false.
 * Every handler default throws an Error, so enabling a kind of activation needs the matching
 * override.
 */
package com.n4.framework.ui_api.ui.grids.duration;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;

public interface DurationGridDelegate<TrackIdentifierT, ItemT>
{
	public GridHeaderInfo getHeaderInfoForTrack(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackID);

	public GridHeaderInfo getHeaderInfoForTimeUnit(DurationGrid<TrackIdentifierT, ItemT> grid, DateTime timeUnit);

	public default GridGroupHeaderInfo getInfoForHeaderGroup(DurationGrid<TrackIdentifierT, ItemT> grid, String groupName)
	{
		throw new Error("Must override 'getInfoForHeaderGroup' when using grouped grid headers");
	}

	public ComplexLabel getLabelForItem(DurationGrid<TrackIdentifierT, ItemT> grid, ItemT item);

	public default DurationItemDisplayConfig getDisplayConfigForItem(DurationGrid<TrackIdentifierT, ItemT> grid, ItemT item)
	{
		return new DurationItemDisplayConfig();
	}

	/**
	 * Called with the items that share a track and time span. The default builds a new block with
	 * the fixed message, type INFO, mode POP_OUT and a null identifier.
	 */
	public default DurationGridConflictBlockInfo getConflictBlockInfoForItems(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackID, TimeSpan timeSpan,
			Iterable<ItemT> items)
	{
		return new DurationGridConflictBlockInfo("concurrent items");
	}

	// TO DO: do we want this to be query based? so that there is a way to know if 1) a cell can be activated with the cursor or 2) if the cursor can be changed to some kind of MODIFY cursor.
	public default boolean canActivateItem(DurationGrid<TrackIdentifierT, ItemT> grid, ItemT item)
	{
		// Paired with handleItemActivation, whose default throws.
		return false;
	}

	public default void handleItemActivation(DurationGrid<TrackIdentifierT, ItemT> grid, ItemT item)
	{
		throw new Error("Must override handleItemAction when allowing items to be activated");
	}

	public default void handleCustomConflictBlockInteraction(DurationGrid<TrackIdentifierT, ItemT> grid, String blockID, TrackIdentifierT trackID, TimeSpan timeSpan, Iterable<ItemT> items)
	{
		throw new Error("Must override handleCustomConflictBlockInteraction when using CUSTOM as interaction mode for conflict blocks");
	}

	/**
	 * Receives the track and time span of the activated empty area rather than an item.
	 */
	public default void handleEmptyAreaActivation(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackID, TimeSpan timeSpan)
	{
		throw new Error("Must override handleEmptyTimeUnitShardActivation when allowing empty slots to be activated");
	}

	public default void handleTrackHeaderActivation(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackID)
	{
		throw new Error("Must override handleTrackHeaderActivation when allowing track headers to be activated");
	}

	public default void handleTimeUnitHeaderActivation(DurationGrid<TrackIdentifierT, ItemT> grid, DateTime timeUnit)
	{
		throw new Error("Must override handleTimeUnitHeaderActivation when allowing time unit headers to be activated");
	}

	public default void handleGroupHeaderActivation(DurationGrid<TrackIdentifierT, ItemT> grid, String groupName)
	{
		throw new Error("Must override handleGroupHeaderActivation when allowing group headers to be activated");
	}
}
