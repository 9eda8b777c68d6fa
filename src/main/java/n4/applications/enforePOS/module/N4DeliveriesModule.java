/*
 * Sets up the deliveries module. It registers four workflow declarations in three groups (active,
 * incoming/outgoing, settings) and derives the whole menu from them, with no hand-built sections.
 */
package n4.applications.enforePOS.module;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.action.deliveries.N4ActiveDeliveriesAction;
import n4.applications.enforePOS.action.deliveries.N4DeliveriesSettingsAction;
import n4.applications.enforePOS.action.deliveries.N4IncomingDeliveriesAction;
import n4.applications.enforePOS.action.deliveries.N4OutgoingDeliveriesAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4DeliveriesModule extends N4EnforePOSModule {
	private static final String RESOURCE_MODULE_NAME = "deliveries";
	/**
	 * Resolves to "n4.applications.enforePOS.modules.deliveries", the base RESOURCE_PREFIX plus
	 * the module name.
	 */
	public static final String MODULE_RESOURCE_PREFIX = "n4.applications.enforePOS.modules." + RESOURCE_MODULE_NAME;
	private static final String ICON_NAME = "deliveries";

	public N4DeliveriesModule() {
		super(MODULE_RESOURCE_PREFIX, RESOURCE_MODULE_NAME, "module_" + RESOURCE_MODULE_NAME);

		//initialize workflow declarations
		initWorkflows(Arrays.asList(
				Collections.singletonList(N4ActiveDeliveriesAction.ACTION_WORKFLOW_DEFAULT),
				Arrays.<N4WorkflowDeclaration>asList(
						N4IncomingDeliveriesAction.ACTION_WORKFLOW_DEFAULT,
						N4OutgoingDeliveriesAction.ACTION_WORKFLOW_DEFAULT
				),
				Collections.singletonList(N4DeliveriesSettingsAction.ACTION_WORKFLOW_DEFAULT)
		));

		// The menu comes from the inherited builder, called after the declarations above are
		// registered.
		menu = createMenuFromWorkflows();
	}
}
