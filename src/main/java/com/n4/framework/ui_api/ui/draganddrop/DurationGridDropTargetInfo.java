/*
 * Describes a duration grid drop target: location kind, time span, track, target item, conflict
 * block ID and the grid component.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;

public class DurationGridDropTargetInfo<TrackIdentifierT, ItemT> extends DropTargetInfo<ItemT> {
    public DurationGridDropLocationType            dropLocationType;
    public TimeSpan                                duration;
    public TrackIdentifierT                        trackID;
    public ItemT                                   targetItem;
    /**
     * Identifies a conflict block by string, alongside the CONFLICT_BLOCK location kind.
     */
    public String                                  conflictBlockID;
    public DurationGrid<TrackIdentifierT, ItemT> component;

    @Override
    public DurationGrid<TrackIdentifierT, ItemT> getComponent() {
        return this.component;
    }

}
