/*
 * Adds nothing to DurationGridDataProvider, so every accessor keeps the base class defaults.
 */
package com.n4.framework.ui_api.ui.grids.duration.providers;

public class DurationBasedDurationGridDataProvider<TrackIdentifierT, ItemT> extends DurationGridDataProvider<TrackIdentifierT, ItemT>
{
   
}
