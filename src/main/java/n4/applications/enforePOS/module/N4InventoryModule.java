/*
 * Sets up the inventory module. It registers eight workflow declarations in four groups: list,
 * transfers and locations; purchasing and supplier; stock taking and reconciliations; and settings
 * alone. The menu is then derived from these groups, with no hand-built sections.
 */
package n4.applications.enforePOS.module;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.action.inventory.N4InventorySettingsAction;
import n4.applications.enforePOS.action.inventory.N4ListAction;
import n4.applications.enforePOS.action.inventory.N4LocationsAction;
import n4.applications.enforePOS.action.inventory.N4PurchasingAction;
import n4.applications.enforePOS.action.inventory.N4ReconciliationsAction;
import n4.applications.enforePOS.action.inventory.N4StockTakingAction;
import n4.applications.enforePOS.action.inventory.N4SupplierAction;
import n4.applications.enforePOS.action.inventory.N4TransfersAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4InventoryModule extends N4EnforePOSModule {
	private static final String RESOURCE_MODULE_NAME = "inventory";
	/**
	 * Resolves to "n4.applications.enforePOS.modules.inventory", the base RESOURCE_PREFIX plus the
	 * module name.
	 */
	public static final String MODULE_RESOURCE_PREFIX = "n4.applications.enforePOS.modules." + RESOURCE_MODULE_NAME;
	private static final String ICON_NAME = "inventory";

	public N4InventoryModule() {
		// The third argument is the title resource key, here "module_inventory".
		super(MODULE_RESOURCE_PREFIX, RESOURCE_MODULE_NAME, "module_" + RESOURCE_MODULE_NAME);

		//initialize workflow declarations
		initWorkflows(Arrays.asList(
				Arrays.<N4WorkflowDeclaration>asList(
						N4ListAction.ACTION_WORKFLOW_DEFAULT,
						N4TransfersAction.ACTION_WORKFLOW_DEFAULT,
						N4LocationsAction.ACTION_WORKFLOW_DEFAULT
				),
				Arrays.<N4WorkflowDeclaration>asList(
						N4PurchasingAction.ACTION_WORKFLOW_DEFAULT,
						N4SupplierAction.ACTION_WORKFLOW_DEFAULT
				),
				Arrays.<N4WorkflowDeclaration>asList(
						N4StockTakingAction.ACTION_WORKFLOW_DEFAULT,
						N4ReconciliationsAction.ACTION_WORKFLOW_DEFAULT
				),
				Collections.singletonList(N4InventorySettingsAction.ACTION_WORKFLOW_DEFAULT)
		));

		// The menu is built by the inherited builder after initWorkflows, so regrouping the lists
		// above changes the menu layout.
		menu = createMenuFromWorkflows();
	}
}
