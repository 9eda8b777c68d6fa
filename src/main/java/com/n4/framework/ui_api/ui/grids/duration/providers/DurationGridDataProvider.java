/*
 * Base for the data sources a duration grid view reads from. impl_setup returns Promise.when(null)
 * without doing any work, and each other accessor returns null, so subclasses override them.
 * Together they supply the axis configuration, the track at a flat index, the item at a flat index
 * within a track, and each item's time span. ImplTrackData pairs a track identifier with a value
 * of any type.
 */
package com.n4.framework.ui_api.ui.grids.duration.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.TimeSpan;

public abstract class DurationGridDataProvider<TrackIdentifierT, ItemT>
{	
    public static final class ImplTrackData<TrackIdentifierT, ValueT>
    {
        public TrackIdentifierT trackIdentifier;
        public ValueT trackValue;
    }

    public Promise<Void,?> impl_setup() {
        return Promise.when(null);
    }  
	
    public DurationAxisConfig impl_getDurationAxisConfig() {
    	return null;
    }
    
    public ImplTrackData<TrackIdentifierT, ?> impl_getTrack(int trackFlatIndex) {
    	return null;
    }
    
    public ItemT impl_getItem(ImplTrackData<TrackIdentifierT, ?> track, int itemFlatIndex)
    {
    	return null;
    }
    
    public TimeSpan impl_getTimeSpanForItem(ImplTrackData<TrackIdentifierT, ?> track, ItemT item, int itemFlatIndex)
    {
    	return null;
    }
	
}
