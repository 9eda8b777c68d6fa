/*
 * Root content view that can host ten kinds of content view. The base class is given the list of
 * allowed content classes and a matching list of config keys. The two lists are paired by
 * position, so index i of the classes reads its config under index i of the keys; for example
 * N4CollectionContentView, second in the list, uses key 18. setAPI lets a content view controller
 * replace the hosted content with the controller's current content.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.content.N4GridContentView;
import com.n4.framework.view.content.N4PageContentView;
import com.n4.framework.view.content.N4Widgets;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedContentView;
import com.n4.framework.view.content.chat.N4ChatContentView;
import com.n4.framework.view.content.preview.N4PreviewContentView;
import com.n4.framework.view.content.text.N4TextContentView;

public class N4SwitchableContentView extends N4RootContentBaseView {

	@SuppressWarnings("unchecked")
	private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
		N4DetailContentView.class,
		N4CollectionContentView.class,
		N4GridContentView.class,
		N4TextContentView.class,
		N4PageContentView.class,
		N4PreviewContentView.class,
		N4ChatContentView.class,
		N4ActivityFeedContentView.class,
		N4EmptyContentWithPromptView.class,
		N4Widgets.class
	};
	
	// config keys, in the order of m_allowedContentClasses
	private static final int[] m_classConfigKeys = new int[] {
		15,
		18,
		19,
		16,
		17,
		20,
		22,
		21,
		24,
		25
	};

	public N4SwitchableContentView(Context context) {
		super(context, 14, 26);
	}
	
	/**
	 * A null controller is ignored and the current content is kept.
	 */
	public void setAPI(ContentViewController apiObj) {
		if (apiObj != null) {
			ContentViewController switchableContentViewController = apiObj;
			// Passes both the controller and the content it currently holds to the base
			// replacement logic.
			replaceContent(switchableContentViewController, switchableContentViewController.impl_getContent());	
		}
	}

	@Override
	protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
		return m_allowedContentClasses;
	}

	@Override
	protected int[] getContentCCConfigKey() {
		return m_classConfigKeys;
	}

}
