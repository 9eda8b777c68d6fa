/*
 * The Enfore application, named "Enfore", which lists its activity feed and chat modules as one
 * group.
 */
package n4.applications.enfore.app;

import com.n4.framework.ui_api.app.ApplicationModule;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enfore.module.N4ActivityFeedModule;
import n4.applications.enfore.module.N4ChatModule;
import n4.applications.shared.app.N4Application;

public class N4EnforeApplication extends N4Application {

	public static final String RESOURCE_APP_NAME = "Enfore";
	/**
	 * Evaluates to "n4.applications.Enfore.", built from the application name.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications." + RESOURCE_APP_NAME + ".";

	public N4EnforeApplication() {
		super(RESOURCE_APP_NAME);
	}

	@Override
	public Iterable<Iterable<ApplicationModule>> listModules() {
		// The single inner group holds the activity feed module first and then the chat module.
		// Both are built anew on each call.
		return Collections.<Iterable<ApplicationModule>>singletonList(Arrays.<ApplicationModule>asList(new N4ActivityFeedModule(), new N4ChatModule()));
	}
	
}
