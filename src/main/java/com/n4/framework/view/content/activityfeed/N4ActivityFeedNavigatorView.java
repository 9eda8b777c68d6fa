/*
 * Hosts the activity feed navigator's optional timeline settings and timeline marker containers,
 * and connects the settings UI to the API object. setAPI creates or reuses the settings container,
 * seeds it with the API's time resolution and installs two callbacks. One forwards resolution
 * changes, and the other forwards jump-point clicks as API events. Configuration is passed only to
 * containers currently present.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.internal_api.content.activityfeed.N4ActivitiyFeedApplingContent;
import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

public class N4ActivityFeedNavigatorView extends N4FlowLayout {
	private N4ActivitiyFeedApplingContent m_api;
	private N4TimelineSettingsContainerView m_timelineSettingsContainerView;
	private N4TimelineMarkerContainerView m_timelineMarkerContainerView;

	public N4ActivityFeedNavigatorView(Context context) {
		super(context);
	}
	

	/**
	 * Must be called before the callbacks can fire, since both read m_api.
	 */
	public void setAPI(N4ActivitiyFeedApplingContent api) {
		m_api = api;
		
		//create or reuse settingsView
		N4TimelineSettingsContainerView settingsContainerView = showTimelineSettingsContainerView(true);
		settingsContainerView.setTimeResolution(m_api.timeResolution);
		// The API event is raised first, then the settings view shows the new resolution.
		settingsContainerView.setTimeResolutionChangeHandler(newResolution -> {
			m_api.onResolutionChanged.onEvent(m_api, newResolution);
			m_timelineSettingsContainerView.setTimeResolution(newResolution);
		});

		// Only clicks on navigator element views produce an event, carrying that element's date,
		// which may be null if it was never set.
		settingsContainerView.getJumpPointContainerView().setOnActionClickInternalListener(theView -> {
			if (theView instanceof N4ActivityFeedNavigatorElementView) {
				N4ActivityFeedNavigatorElementView navigatorElementView = (N4ActivityFeedNavigatorElementView) theView;
				m_api.onJumpPointChanged.onEvent(m_api, navigatorElementView.getDate());
			}
		});
	}
	
	public N4TimelineSettingsContainerView showTimelineSettingsContainerView(boolean visible) {
		// The field always takes whatever the add or remove helper returns, and the getter then
		// reports that value.
		m_timelineSettingsContainerView = visible ?
				  _addN4View(m_timelineSettingsContainerView, N4TimelineSettingsContainerView.class, 
		               		 13, 0)
		          : _removeN4View(m_timelineSettingsContainerView);
		         
		return m_timelineSettingsContainerView;
	}
	
	public N4TimelineSettingsContainerView getTimelineSettingsContainerView() {
		return m_timelineSettingsContainerView;
	}
	
	public N4TimelineMarkerContainerView showTimelineMarkerContainerView(boolean visible) {
		m_timelineMarkerContainerView = visible ?
				  _addN4View(m_timelineMarkerContainerView, N4TimelineMarkerContainerView.class, 
		               		 14, -1)
		           : _removeN4View(m_timelineMarkerContainerView);
		         
		return m_timelineMarkerContainerView;
	}
	
	public N4TimelineMarkerContainerView getTimelineMarkerContainerView() {
		return m_timelineMarkerContainerView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ActivityFeedNavigatorType navigatorType = (N4ActivityFeedNavigatorType) boxType;
		// Containers that are hidden are skipped, so the config reaches only those present.
		if (m_timelineSettingsContainerView != null) {
			m_timelineSettingsContainerView.updateConfig(navigatorType.opt_TimelineSettingsContainer());
		}
		if (m_timelineMarkerContainerView != null) {
			m_timelineMarkerContainerView.updateConfig(navigatorType.opt_TimelineMarkerContainer());
		}
		
		super.onUpdateConfig(boxType);
	}
}
