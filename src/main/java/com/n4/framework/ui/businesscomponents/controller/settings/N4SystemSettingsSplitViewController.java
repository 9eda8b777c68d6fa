/*
 * Settings split view that creates N4SystemSettingsSourceViewController as its source pane, at
 * source width L, and supplies no target controller of its own; the source list fills the target
 * stack when a row is activated. Setup returns an already-resolved promise.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

public class N4SystemSettingsSplitViewController extends SplitViewController {

	private static final long serialVersionUID = -2889762637209516447L;
	
	private N4SystemSettingsSourceViewController m_sourceViewController;

	@Override
	public UsableInSplitViewSource getSourceViewController() {
		// A new source controller is created on each call and replaces the one kept in the field.
		m_sourceViewController = new N4SystemSettingsSourceViewController();
		
		return m_sourceViewController;
	}

	@Override
	public UsableInSplitViewTarget getTargetViewController() {
		return null;
	}

	@Override
	public SplitViewSourceWidth getSourceWidth() {
		return SplitViewSourceWidth.L;
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
}
