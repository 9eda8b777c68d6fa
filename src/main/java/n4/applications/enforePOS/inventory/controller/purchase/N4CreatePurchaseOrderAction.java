/*
 * Action that opens an editor for a new purchase order and, after the editor succeeds, opens an
 * order assembly popup for the same order. setup() first fills in missing register and application
 * data from the running N4EnforePOSApplication, then builds an OrderCDO of the requested type,
 * pushes the editor onto the top layer and resolves with this action.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.ordermgmt.N4NewOrderEditViewController;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4CreatePurchaseOrderAction extends N4EnforePOSAction {

    private ActionBase m_parentAction;
	/**
	 * Declares the workflow under the expense transaction view action's class name with "add";
	 * getTitle returns this declaration's title.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
			N4PurchasingExpenseTransactionViewAction.class.getName(), "add",
			"n4.applications.enforePOS.actions.", N4CreatePurchaseOrderAction.class, false);

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	private OrderType m_type;

	public N4CreatePurchaseOrderAction(OrderType orderType, N4ApplicationData appData, N4RegisterData data, ActionBase parentAction) {
		super();

		this.m_appData = appData;
		this.m_data = data;
		this.m_type = orderType;
		this.m_parentAction = parentAction;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {

		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		// Falls back to the application when either data object is missing. It fails only when
		// register data is still null, so m_appData can stay null if the application is not an
		// N4EnforePOSApplication.
		if (m_data == null || this.m_appData == null) {
			Application app = getApplication();
			if (app instanceof N4EnforePOSApplication) {
				N4EnforePOSApplication eposApp = (N4EnforePOSApplication) app;

				m_data = eposApp.getSalesModule().getRegisterData();

				m_appData = N4ApplicationData.getInstance();
			}

			if (m_data == null) {
				return Promise.failure("No N4RegisterData available");
			}
		}

		// New Order
		OrderCDO cdo = new OrderCDO();
		// The order takes the constructor's type, is classed as a purchase with sales order type
		// MOTO, and is bound to the device account from the register data's application data.
		cdo.getPdo().setType(m_type);
		cdo.getPdo().setClassType(OrderClassType.PURCHASE);
		cdo.getPdo().setSalesOrderType(SalesOrderType.MOTO);
		cdo.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());

		// A null localized type name becomes an empty string in the title parameter.
		String orderName = m_type.getLocalizedString();
		String title = I18N.translateWithParams("n4.applications.enforePOS.inventory.purchasing.showAddAction.title",
				I18N.asParameterMap("orderName", orderName == null ? "" : orderName));

		N4NewOrderEditViewController appViewController = new N4NewOrderEditViewController(cdo, title, m_appData, m_data);
		// Kept so the success handler can pass this action as the owner of the UI-thread sync.
		N4CreatePurchaseOrderAction action = this;
		appViewController.setSuccessHandler(res -> {
			// Defers with a zero delay onto the UI thread, then opens assembly for the same cdo as
			// an XL popup.
			N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0L, () -> {
				N4OrderAssemblyViewAction orderAssemblyAction = new N4OrderAssemblyViewAction(
						cdo, m_appData, m_data, this);

				orderAssemblyAction.invokeAsPopup(LayerSize.XL, false);

			});

		});
		
		super.getNavigation().getTopLayer().push(appViewController);
		return Promise.when(this);
	}
}
