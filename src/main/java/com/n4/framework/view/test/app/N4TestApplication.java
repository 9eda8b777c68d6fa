/*
 * Test application that creates an action only for the "main_action" identifier and returns null
 * for any other. The same identifier names its single module.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.actions.Action;

public class N4TestApplication extends Application {

	private static final String ACTION_MAIN = "main_action";
	public static final String IMAGE_SCHEME_PREFIX = "res://images/test/";

	@Override
	public Action getActionForIdentifier(String identifier, SupportsNFON data) {
		Action ret = null;
		if (ACTION_MAIN.equals(identifier)) {
			ret = new N4TestMainAction(ACTION_MAIN);
		}
		return ret;
	}

	@Override
	public Iterable<Iterable<ApplicationModule>> listModules() {
		// The action identifier also serves as the module's identifier, title and workflow name.
		return N4SimpleApplicationModule.createSimpleModuleList(ACTION_MAIN);
	}

}
