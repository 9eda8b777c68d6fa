/*
 * Creates the chat module the same way as the other Enfore modules: the resource prefix and icon
 * go to the base class, then one default workflow is registered and turned into the menu.
 */
package n4.applications.enfore.module;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enfore.action.N4ChatAction;

public class N4ChatModule extends N4EnforeModule
{
	/**
	 * The name constant declared below is inlined, so this evaluates to
	 * "n4.applications.Enfore.modules.chat".
	 */
	private final static String MODULE_RESOURCE_PREFIX = RESOURCE_PREFIX + N4ChatModule.RESOURCE_MODULE_NAME;

	private static final String RESOURCE_MODULE_NAME = "chat";
	private static final String ICON_NAME = "chat";
	
	public N4ChatModule()
	{
		super(MODULE_RESOURCE_PREFIX, ICON_NAME);
		initWorkflows(Arrays.asList(Collections.singletonList(N4ChatAction.ACTION_WORKFLOW_DEFAULT)));
		// Depends on the workflows registered on the previous line.
		this.menu = createMenuFromWorkflows();
	}
}
