/*
 * Opens the line-item configuration flow, either for a new product given as a resource or for an
 * existing line item. createDefaultController finds the assembly locations for the relevant
 * resource, builds the flow in configure-product mode and routes its confirmation to confirm.
 * confirm calls the optional handler and then resolves the action with the confirmed item.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4EditAction;

public class N4ConfigureProductAction extends N4EditAction<LineItemCDO,LineItemCDO> {

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	private Resource m_resource;
	private Consumer<LineItemCDO> m_confirmHandler;
	private LineItemCDO m_lineItemCDO;
	private SalesType m_salesType;
	private boolean m_allowAbsoluteDiscounts;
	private boolean m_isRefundMode;
	
	/**
	 * Used for a new product. The line item stays null, so the flow receives only the resource.
	 */
	public N4ConfigureProductAction(N4ApplicationData appData,N4RegisterData data,Resource resource,SalesType salesType,boolean allowAbsoluteDiscounts,boolean isRefundMode,Consumer<LineItemCDO> confirmHandler) {
		m_appData = appData;
		m_data = data;
		m_resource = resource;
		m_confirmHandler = confirmHandler;
		m_salesType = salesType;
		m_allowAbsoluteDiscounts = allowAbsoluteDiscounts;
		m_isRefundMode = isRefundMode;
	}
	
	/**
	 * Used for an existing line item. The resource may be null, in which case location lookup
	 * falls back to the item's resource.
	 */
	public N4ConfigureProductAction(N4ApplicationData appData,N4RegisterData data,LineItemCDO lineItem,Resource resource,SalesType salesType,boolean allowAbsoluteDiscounts,boolean isRefundMode,Consumer<LineItemCDO> confirmHandler) {
		m_appData = appData;
		m_data = data;
		m_lineItemCDO = lineItem;
		m_resource = resource;
		m_confirmHandler = confirmHandler;
		m_salesType = salesType;
		m_allowAbsoluteDiscounts = allowAbsoluteDiscounts;
		m_isRefundMode = isRefundMode;
	}

	
	@Override
	public UIController createDefaultController() {
		List<PDORef<AssemblyLocation>> locations = null;
		if (m_data.mainOrderViewController != null) {
			// An explicit resource takes priority over the line item's resource. Locations stay
			// null when there is no main order view controller or no resource.
			Resource resource = m_resource != null ? m_resource : (m_lineItemCDO != null ? m_lineItemCDO.getResource() : null);
			if (resource != null) {
				locations = m_data.mainOrderViewController.getAssemblyLocationsForResource(resource,m_data.serviceLocation);
			}
		}
		
		
		// The discount and refund flags come from the constructor, and the two other boolean
		// arguments are fixed at false.
		N4ConfigureLineItemFlow controller = new N4ConfigureLineItemFlow(m_data, m_lineItemCDO, m_resource, m_salesType,false,locations,false,m_allowAbsoluteDiscounts,m_isRefundMode);
		
		controller.setConfigureProductFlow();
		
		controller.setConfirmHandler((item) -> confirm(item));

		return controller;
	}
	public void confirm(LineItemCDO item) {
		// The handler runs before resolveOk, so it sees the item before the action resolves.
		if (m_confirmHandler != null) {
			m_confirmHandler.accept(item);
		}
		resolveOk(item);
	}

	@Override
	public String getOperationDescription() {
		return null;
	}
}
