/*
 * Action that, when restored, loads the referenced service, pushes its details view switcher onto
 * the navigation's top layer and resolves with itself.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

public class N4ServiceDetailsAction extends N4Action
{

	/**
	 * Reference given at construction and read by restore to load the service.
	 */
	private ServiceDORef m_serviceRef;

	public N4ServiceDetailsAction(ServiceDORef serviceRef)
	{
		super();
		m_serviceRef = serviceRef;
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState previousState)
	{
		return m_serviceRef.getOrFetchObject().then(service -> {
			N4ServiceDetailsViewSwitcherController detailsViewSwitcherController = new N4ServiceDetailsViewSwitcherController(service);
			getNavigation().getTopLayer().push(detailsViewSwitcherController);
			// Resolves with this action once the details view has been pushed.
			return Promise.when(N4ServiceDetailsAction.this);
		}, Promise.emptyFailureHandler());
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	@Override
	public String getTitle() {
		return "resource title";
	}
}
