/*
 * Minimal appling controller for tests: it returns a new, empty ApplingContent on every request
 * and does not support cloning.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ApplingContent;

public class N4TestApplingController extends ApplingController {

	@Override
	public ApplingContent getContent(ContentUICapabilities contentUICapabilities) {
		return new ApplingContent();
	}

	@Override
	protected N4Object _createClone(int cloneCopyMode) {
		// Every clone request throws, passing this class and the requested mode.
		throw new IllegalCloneCopyCallException(getClass(), cloneCopyMode);
	}
}
