package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

/**
 * The class N4IncompleteOrderAction provides an action for allowing user
 * interaction on an incomplete order
 */
class N4IncompleteOrderAction extends N4Action {
	/**
	 * Built once in the constructor; createDefaultController returns this same instance on every
	 * call.
	 */
	private N4IncompleteOrderViewController m_controller;

	/**
	 * Creates a new N4IncompleteOrderAction
	 */
	N4IncompleteOrderAction(Order incompleteOrder, N4RegisterData registerData) {
		m_controller = new N4IncompleteOrderViewController(incompleteOrder, registerData);
	}

	/**
	 * Returns the incomplete order view controller
	 */
	@Override
	public UIController createDefaultController() {
		return m_controller;
	}

	/**
	 * Provides no operation description
	 */
	@Override
	public String getOperationDescription() {
		return null;
	}

	/**
	 * Provides no title
	 */
	@Override
	public String getTitle() {
		return null;
	}
}
