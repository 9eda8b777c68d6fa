/*
 * Restoring this action opens the guided flow for a new equipment resource. It pushes a fresh
 * equipment flow onto the top navigation layer and returns a promise of the action itself.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

public class N4CreateEquipmentAction extends N4Action {

	@Override
	public String getTitle() {
		return "resource title";
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		getNavigation().getTopLayer().push(N4CreatePeopleAndEquipmentGuidedFlow.createEquipmentFlow());
		return Promise.when(this);
	}

}
