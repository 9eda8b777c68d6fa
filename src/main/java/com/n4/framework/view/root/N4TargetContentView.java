/*
 * Root content view for the target side that accepts ten kinds of content view, each read from the
 * config under the key at the same position in m_classConfigKeys. For example the detail view,
 * first in the list, uses key 15, and N4AbstractTextContentBaseView, fourth, uses key 18. The text
 * slot uses the abstract base class rather than one concrete text view. The constructor passes its
 * two fixed keys to the base class.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4AbstractTextContentBaseView;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.content.N4GridContentView;
import com.n4.framework.view.content.N4PageContentView;
import com.n4.framework.view.content.N4Widgets;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedContentView;
import com.n4.framework.view.content.chat.N4ChatContentView;
import com.n4.framework.view.content.preview.N4PreviewContentView;

public class N4TargetContentView extends N4RootContentBaseView {

	@SuppressWarnings("unchecked")
	private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
		N4DetailContentView.class,
		N4CollectionContentView.class,
		N4GridContentView.class,
		N4AbstractTextContentBaseView.class,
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
		16,
		17,
		18,
		19,
		20,
		22,
		21,
		24,
		25
	};

	public N4TargetContentView(Context context) {
		super(context, 14, 26);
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
