/*
 * Defines the callbacks a grid uses to fetch headers and values for summary cells. Every method
 * has a default that throws an Error naming itself and the summary-type setting that requires it.
 * Implementers therefore override only what their chosen settings need, and a missing override
 * fails at the first call, not at compile time. Error is not an Exception, so catch blocks for
 * Exception let it pass. Going by the messages, PER_ITEM calls the per-track value methods and
 * PER_GROUP calls the group value methods, and both need the matching header method.
 */
package com.n4.framework.ui_api.ui.grids.duration.summaries;

import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;

public interface DurationFocussedDurationGridSummaryDelegate<TrackIdentifierT, ItemT>
{	
	
    default GridHeaderInfo getHeaderInfoForTrackTotalSummaries(DurationGrid<TrackIdentifierT, ItemT> grid)
    {
        throw new Error("Must override 'getHeaderInfoForTrackTotalSummaries' when setting 'trackTotalSummaryType' to PER_ITEM or PER_GROUP");
    }

    default GridCellDisplayValue getSummaryValueForTrackTotal(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackIdentifier, Iterable<ItemT> items, boolean isGrouped)
    {
        throw new Error("Must override 'getSummaryValueForTrackTotal' when setting 'trackTotalSummaryType' to PER_ITEM");
    }

    /**
     * Group totals are keyed by the group's String value instead of a track identifier.
     */
    default GridCellDisplayValue getSummaryValueForTrackGroupTotal(DurationGrid<TrackIdentifierT, ItemT> grid, String groupValue, Iterable<ItemT> items, boolean isGrouped)
    {
        throw new Error("Must override 'getSummaryValueForTrackGroupTotal' when setting 'trackTotalSummaryType' to PER_GROUP");
    }

    /**
     * Takes the duration header group value, so the header info can differ for each time-unit
     * group.
     */
    default GridHeaderInfo getHeaderInfoForTrackByTimeUnitGroupSummaries(DurationGrid<TrackIdentifierT, ItemT> grid, String durationHeaderGroupValue)
    {
        throw new Error("Must override 'getHeaderInfoForTrackByTimeUnitGroupSummaries' when setting 'trackByTimeUnitGroupSummaryType' to PER_ITEM or PER_GROUP");
    }

    default GridCellDisplayValue getSummaryValueForTrackByTimeUnitGroup(DurationGrid<TrackIdentifierT, ItemT> grid, TrackIdentifierT trackIdentifier, String groupValue, Iterable<ItemT> items, boolean isGrouped)
    {
        throw new Error("Must override 'getSummaryValueForTrackByTimeUnitGroup' when setting 'trackByTimeUnitGroupSummaryType' to PER_ITEM");
    }

    /**
     * Keyed by two strings, a track group value and a duration header group value, for PER_GROUP
     * by-time-unit summaries.
     */
    default GridCellDisplayValue getSummaryValueForTrackGroupByTimeUnitGroup(DurationGrid<TrackIdentifierT, ItemT> grid, String trackGroupValue, String durationHeaderGroupValue, Iterable<ItemT> items, boolean isGrouped)
    {
        throw new Error("Must override 'getSummaryValueForTrackGroupByTimeUnitGroup' when setting 'trackByTimeUnitGroupSummaryType' to PER_GROUP");
    }
}
