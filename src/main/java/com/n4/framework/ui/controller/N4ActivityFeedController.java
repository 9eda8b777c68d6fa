/*
 * Shows an activity feed as a content view whose side appling steers the feed's time navigation. A
 * single N4ActivityFeedContent is created at construction and held in m_content. getContent
 * returns it, and the handlers wired in getApplingController call its navigator methods. A
 * jump-point or resolution change in the appling therefore acts directly on the feed being
 * displayed. setup has no work to do and resolves at once.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.internal_api.content.activityfeed.N4ActivitiyFeedApplingContent;
import com.n4.framework.internal_api.content.activityfeed.N4ActivityFeedContent;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.activityfeed.N4UIActivityActor;
import com.n4.framework.ui.activityfeed.N4UIActivityLike;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.view.content.activityfeed.N4TimeResolution;

import java.util.List;

public class N4ActivityFeedController extends ContentViewController {

	/**
	 * Created in both constructors, so it is never null, and it is the one instance that
	 * getContent returns and the appling handlers change.
	 */
	private N4ActivityFeedContent m_content;
	
	private static final long serialVersionUID = 2743430750997796931L;

	public N4ActivityFeedController() {
		m_content = new N4ActivityFeedContent();
	}

	/**
	 * The actor must be non-null: its display name becomes the title, and its referenced object is
	 * cast without a check to the feed's location. The activity list is stored as passed.
	 */
	public N4ActivityFeedController(N4UIActivityActor actor, List<N4UIActivityLike> activities) {
		title = actor.getDisplayObject().getName();
		m_content = new N4ActivityFeedContent();

		m_content.activities = activities;
		m_content.mcLocation = (DORef<? extends ReferenceableDataObject>) actor.getReferencedObject();
	}

	@Override
	public ApplingController getApplingController() {
		N4ActivitiyFeedApplingContent content = new N4ActivitiyFeedApplingContent();

		// Each call builds a new appling content, but both handlers capture the same m_content, so
		// any appling created this way drives the same feed.
		content.onJumpPointChanged.add(new EventDelegateHandler1<N4ActivitiyFeedApplingContent, DateTime>() {
			@Override
			public void onEvent(N4ActivitiyFeedApplingContent source, DateTime date) {
				m_content.navigatorJumpTo(date);
			}
		});

		content.onResolutionChanged.add(new EventDelegateHandler1<N4ActivitiyFeedApplingContent, N4TimeResolution>() {
			@Override
			public void onEvent(N4ActivitiyFeedApplingContent source, N4TimeResolution resolution) {
				m_content.navigatorChangeTimeResolution(resolution);
			}
		});

		return new N4ActivityFeedApplingController(content);
	}

	@Override
	public Promise<Void, ?> setup() {
		// No asynchronous preparation is needed, so the promise is already fulfilled with null.
		return Promise.when ((Void)null);
	}

	@Override
	public boolean shouldShowAppling() {
		return true;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentTab) {
		// Capabilities and tab are ignored, and the same content instance is returned on every
		// call.
		return m_content;
	}
}
