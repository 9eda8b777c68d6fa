package com.n4.framework.ui_api.ui.grids.duration.summaries;

import com.n4.framework.ui_api.ui.grids.GridSummaryType;

/**
 * Summary settings. Both types default to NONE and the delegate stays null until assigned. A type
 * other than NONE needs a delegate overriding the matching methods.
 */
public class DurationFocussedDurationGridSummaryConfig<TrackIdentifierT, ItemT>
{

	/**
	 * Sets the type of summaries that should be used for the totals.
	 */
	public GridSummaryType timeUnitTotalSummaryType = GridSummaryType.NONE;

    /**
     * Sets the type of summaries that should be used for the Groups.
     */
    public GridSummaryType timeUnitByTrackGroupSummaryType = GridSummaryType.NONE;

	/**
	 * Configures values and headers for the summaries.
	 */
	public DurationFocussedDurationGridSummaryDelegate<TrackIdentifierT, ItemT> delegate;
}
