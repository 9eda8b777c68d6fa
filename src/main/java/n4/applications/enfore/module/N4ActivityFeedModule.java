/*
 * Creates the activity feed module. The constructor passes the module's resource prefix and icon
 * to the base class, registers one default workflow, and then builds the menu from that workflow.
 */
package n4.applications.enfore.module;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enfore.action.N4ActivityFeedAction;

public class N4ActivityFeedModule extends N4EnforeModule
{
	/**
	 * RESOURCE_MODULE_NAME is declared below, but it is a compile-time constant and gets inlined,
	 * so this evaluates to "n4.applications.Enfore.modules.activityFeed".
	 */
	private final static String MODULE_RESOURCE_PREFIX = RESOURCE_PREFIX + N4ActivityFeedModule.RESOURCE_MODULE_NAME;

	private static final String RESOURCE_MODULE_NAME = "activityFeed";
	private static final String ICON_NAME = "activities";
	
	public N4ActivityFeedModule()
	{
		super(MODULE_RESOURCE_PREFIX, ICON_NAME);
		// Passes a list holding one single-element list, which contains only the activity feed
		// action's default workflow.
		initWorkflows(Arrays.asList(Collections.singletonList(N4ActivityFeedAction.ACTION_WORKFLOW_DEFAULT)));
		// Must come after initWorkflows so that the workflow registered above is there to build
		// the menu from.
		this.menu = createMenuFromWorkflows();
	}
}
