/*
 * Opens the sales channel view as a workflow action. It first makes sure the application data has
 * been set up. The view is pushed onto the top navigation layer only after that setup promise
 * succeeds.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermanagement.controller.N4SalesChannelViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ServiceLocationSettingsAction extends N4EnforePOSAction {


	public static final String RESOURCE_ACTION_NAME = "service.locationSettings";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.service.locationSettings";

	/**
	 * Ties the workflow key, the "reports" argument, this action's resource prefix and this class
	 * together; getTitle reads its title.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_location_settings",
				   "reports",
				   
				   RESOURCE_PREFIX,				
				   N4ServiceLocationSettingsAction.class);

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		N4ApplicationData instance = N4ApplicationData.getInstance();	
		
		// The application data only needs to be set up if no device is known yet
		Promise<?, ?> setupPromise;
		if (instance.getDevice() != null) {
			// An already resolved promise lets both branches continue through the same then below.
			setupPromise = Promise.when(null);
		} else {
			setupPromise = instance.setup();
		}


		// If setup fails, Promise.emptyFailureHandler handles the failure and the view is not
		// pushed.
		return setupPromise.then(device -> {
			// The view reads the application data itself when it is set up.
			this.getNavigation().getTopLayer().push(new N4SalesChannelViewController());
			return this;

		}, Promise.emptyFailureHandler());

	}

	@Override
	public String getOperationDescription() {
		return null;
	}
}
