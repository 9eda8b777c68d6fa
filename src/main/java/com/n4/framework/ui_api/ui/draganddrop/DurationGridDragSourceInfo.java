/*
 * Records where a drag began in a duration grid: the track identifier, the time span and the grid,
 * generic over the track key type and the item type.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;

public class DurationGridDragSourceInfo<TrackIdentifierT, ItemT> extends DragSourceInfo<ItemT> {

    public TrackIdentifierT                         trackID;
    public TimeSpan                                 duration;
    public DurationGrid<TrackIdentifierT, ItemT> component;

    @Override
    public DurationGrid<TrackIdentifierT, ItemT> getComponent() {
        return this.component;
    }
}
