/*
 * A track-based duration grid provider over a fixed set of groups. Each group becomes one track,
 * whose identifier is the group value and whose value is the group itself. Track and item lookups
 * index into these lists and return null past the end. Each item's time span comes from the
 * function passed to the constructor.
 */
package com.n4.framework.view.grid.duration.providers;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationAxisConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.ui_api.ui.grids.duration.providers.TrackBasedDurationGridDataProvider;

import java.util.ArrayList;
import java.util.function.Function;

//
// A simple provider that returns a Grid consisting of Data Item lists.
//
public class N4StaticTrackBasedDurationGridDataProvider <TrackIdentifierT,ItemT> extends TrackBasedDurationGridDataProvider<TrackIdentifierT,ItemT>  {
	
	//----------------------------------------
	// Members.
	//---------------------------------------
	
	// Track data info
	
	private ArrayList<DurationGridDataProvider.ImplTrackData<TrackIdentifierT,Group<ItemT>>> m_tracks=new ArrayList<DurationGridDataProvider.ImplTrackData<TrackIdentifierT,Group<ItemT>>>();
	
	// Duration info
	
	private DurationAxisConfig m_durationAxisConfig;
	/**
	 * Called on every time span lookup with only the item.
	 */
	private Function <ItemT,TimeSpan> m_durationForItemProvider;

	//-----------------------------------------
	// Construction.
	//-----------------------------------------

	public N4StaticTrackBasedDurationGridDataProvider(Iterable<Group<ItemT>> groups,DurationAxisConfig axisConfig,Function <ItemT,TimeSpan> durationForItemProvider) {
		
		//Groups
		
		for (Group<ItemT> g:groups) {
	
			DurationGridDataProvider.ImplTrackData<TrackIdentifierT,Group<ItemT>> tr=new DurationGridDataProvider.ImplTrackData<TrackIdentifierT,Group<ItemT>>();
			
			// Unchecked cast: the group value must really be of the track identifier type, or a
			// ClassCastException appears later where the identifier is used as that type.
			tr.trackIdentifier=(TrackIdentifierT) g.getGroupValue();
			tr.trackValue=g;
			 										
			m_tracks.add(tr);
		}				
		m_durationAxisConfig=axisConfig;
		m_durationForItemProvider=durationForItemProvider;
	}
		
	//----------------------------------------------
	// Providers.
	//----------------------------------------------
	
	// Duration axis info.
		
	@Override public DurationAxisConfig impl_getDurationAxisConfig() {
		return m_durationAxisConfig;
	}
			

	//  Track Lookup
	
	@Override public DurationGridDataProvider.ImplTrackData<TrackIdentifierT,Group<ItemT>> impl_getTrack(int trackIndex) {
		// With 3 tracks, indexes 0 to 2 return a track and 3 or more return null.
		if (trackIndex<m_tracks.size())
			return m_tracks.get(trackIndex);
		return null;
	}
	
	// Item lookup.
	
	@Override public ItemT impl_getItem(DurationGridDataProvider.ImplTrackData<TrackIdentifierT,?> trackData, int trackItemIndex) {
		@SuppressWarnings("unchecked")
		DataList<ItemT> items=((Group<ItemT>)trackData.trackValue).getItems();
		if (trackItemIndex<items.size())
			return items.get(trackItemIndex);
		return null;				
	}
		
	// 	Item duration lookup.

	@Override public TimeSpan impl_getTimeSpanForItem(DurationGridDataProvider.ImplTrackData<TrackIdentifierT,?> trackData, ItemT item, int trackItemIndex) 
	{
		// trackData and trackItemIndex are ignored, so the same item always gets the same span.
		return m_durationForItemProvider.apply(item);
	}
}
