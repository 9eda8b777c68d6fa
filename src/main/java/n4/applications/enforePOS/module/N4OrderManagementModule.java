/*
 * Sets up the order management module. It registers active orders, order assembly and order
 * history as one group and settings as another, then derives the menu from them.
 */
package n4.applications.enforePOS.module;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.action.orderManagment.N4ActiveOrdersAction;
import n4.applications.enforePOS.action.orderManagment.N4OrderAssemblyAction;
import n4.applications.enforePOS.action.orderManagment.N4OrderHistoryAction;
import n4.applications.enforePOS.action.orderManagment.N4OrderSettingsAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4OrderManagementModule extends N4EnforePOSModule {
	private static final String RESOURCE_MODULE_NAME = "orderManagement";
	public static final String MODULE_RESOURCE_PREFIX = "n4.applications.enforePOS.modules." + RESOURCE_MODULE_NAME;
	private static final String ICON_NAME = "ordermanagement";

	public N4OrderManagementModule() {
		// The title resource key resolves to "module_orderManagement".
		super(MODULE_RESOURCE_PREFIX, RESOURCE_MODULE_NAME, "module_" + RESOURCE_MODULE_NAME);

		//initialize workflow declarations
		initWorkflows(Arrays.asList(
				Arrays.<N4WorkflowDeclaration>asList(
						N4ActiveOrdersAction.ACTION_WORKFLOW_DEFAULT,
						N4OrderAssemblyAction.ACTION_WORKFLOW_DEFAULT,
						N4OrderHistoryAction.ACTION_WORKFLOW_DEFAULT
				),
				Collections.singletonList(N4OrderSettingsAction.ACTION_WORKFLOW_DEFAULT)
		));

		// The menu comes from the inherited builder, called after the declarations above are
		// registered.
		menu = createMenuFromWorkflows();
	}
}
