/*
 * Edit action for a line item that keeps the register data it was built with; its default
 * controller is the inherited edit action's controller, built after reading the edited value.
 */
package n4.applications.enforePOS.register.action;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4EditAction;

public class N4ConfigureLineItemEditAction extends N4EditAction<LineItemCDO, LineItemCDO>{

	private N4RegisterData m_data;

	public N4ConfigureLineItemEditAction(N4RegisterData data) {
		m_data = data;
	}
	
	@Override
	public UIController createDefaultController() {
		LineItemCDO item = getValue();
		
		return super.createDefaultController();
	}
	
	

}
