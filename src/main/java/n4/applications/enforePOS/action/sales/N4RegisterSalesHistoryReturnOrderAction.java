/*
 * Opens an order frameset view for a given order, reached from the register sales history for a
 * return. The order is stored at construction. Its reference is taken only when the default
 * controller is created, with true passed as the second argument. The title is a fixed English
 * string rather than a translated one.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.ordermanagement.controller.N4OrderFramesetViewController;
import n4.applications.shared.action.N4Action;

public class N4RegisterSalesHistoryReturnOrderAction extends N4Action
{
	private Order m_order;

	public N4RegisterSalesHistoryReturnOrderAction(Order order)
	{
		m_order = order;
	}

	@Override
	public UIController createDefaultController()
	{
		// m_order must be non-null here; it is dereferenced without a check.
		return new N4OrderFramesetViewController(m_order.getOrderDOReference(false), true);
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	@Override
	public String getTitle()
	{
		return "Sales History Return";
	}
}
