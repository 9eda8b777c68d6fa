/*
 * Specialises DropDelegate for duration grids: the delegator is the grid, and the target type is
 * the grid's item type.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;

public interface DurationGridDropDelegate<TrackIdentifierT, ItemT> extends DropDelegate<DurationGrid<TrackIdentifierT, ItemT>, ItemT> {

    public DurationGridDropMode getDropMode(DurationGrid<TrackIdentifierT, ItemT> durationGrid);

    /**
     * The duration is a Quantity in UnitOfTime rather than a TimeSpan.
     */
    public Quantity<UnitOfTime> getDefaultDropPlaceholderDuration(DurationGrid<TrackIdentifierT, ItemT> durationGrid);

}
