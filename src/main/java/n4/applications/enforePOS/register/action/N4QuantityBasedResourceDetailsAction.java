/*
 * Opens the detail view for a quantity-based resource when the action is restored. It pushes a
 * view switcher controller for the resource onto the top navigation layer and resolves with the
 * action itself. The previous serialized state is not read, and the title is a fixed string.
 */
package n4.applications.enforePOS.register.action;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.register.controller.resource.N4ResourceDetailViewSwitcherController;
import n4.applications.shared.action.N4Action;

public class N4QuantityBasedResourceDetailsAction extends N4Action {

	private QuantityBasedResource m_resource;

	public N4QuantityBasedResourceDetailsAction(QuantityBasedResource resource) {
		m_resource = resource;
	}
	
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState previousState) {
		
		getNavigation().getTopLayer().push(new N4ResourceDetailViewSwitcherController(m_resource, false, null));
		
		return Promise.when(this);
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return "resource title";
	}
	

}
