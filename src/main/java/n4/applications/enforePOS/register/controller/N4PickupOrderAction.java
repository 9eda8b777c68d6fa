/*
 * Opens an order in the order frameset view. The package-private constructor builds the controller
 * once and passes this action to it, and createDefaultController returns that same instance on
 * each call.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderFramesetViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

public class N4PickupOrderAction  extends N4Action {

	private N4OrderFramesetViewController m_controller;

	N4PickupOrderAction(Order order, N4ApplicationData appData, N4RegisterData registerData) {
		m_controller = new N4OrderFramesetViewController(order, appData, registerData, this);
	}

	/*
		Actions
	 */

	@Override
	public UIController createDefaultController() {
		return m_controller;
	}

	/**
	 * Neither an operation description nor a title is supplied; both getters return null.
	 */
	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}
}
