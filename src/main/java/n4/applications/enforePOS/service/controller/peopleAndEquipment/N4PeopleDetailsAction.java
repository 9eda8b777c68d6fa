/*
 * Opens the details screen for one person. On restore, the stored reference is resolved and a
 * details view switcher for the fetched resource is pushed onto the navigation's top layer.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.HumanResourceDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

public class N4PeopleDetailsAction extends N4Action {

	private HumanResourceDORef m_humanResourceRef;

	public N4PeopleDetailsAction(HumanResourceDORef humanResourceRef) {
		m_humanResourceRef = humanResourceRef;
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		// Resolves to this action only after the push. If the fetch fails, the empty failure
		// handler is used and no view is pushed.
		return m_humanResourceRef.getOrFetchObject().then((resource) -> {
			final N4PeopleDetailsViewSwitcherController resourceDetailsViewSwitcher = new N4PeopleDetailsViewSwitcherController(resource);
			getNavigation().getTopLayer().push(resourceDetailsViewSwitcher);
			return Promise.when(this);
		}, Promise.emptyFailureHandler());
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
