package com.n4.framework.ui_api.ui.grids.duration.summaries;

import com.n4.framework.ui_api.ui.grids.GridSummaryType;

/**
 * Summary settings. Both types default to NONE and the delegate stays null until assigned. A type
 * other than NONE needs a delegate overriding the matching methods.
 */
public class TrackFocussedDurationGridSummaryConfig<TrackIdentifierT, ItemT>
{

	/**
	 * Sets the type of summaries that should be used for the totals.
	 */
	public GridSummaryType trackTotalSummaryType = GridSummaryType.NONE;

    /**
     * Sets the type of summaries that should be used for the Groups.
     */
    public GridSummaryType trackByTimeUnitGroupSummaryType = GridSummaryType.NONE;

	/**
	 * Configures values and headers for the summaries.
	 */
	public TrackFocussedDurationGridSummaryDelegate<TrackIdentifierT, ItemT> delegate;
}
