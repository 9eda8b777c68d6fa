/*
 * Base class for the steps of the cash-transaction flow: it keeps the CDO shared with the flow
 * controller, resolves setup at once and allows Next by default; subclasses override
 * isNextPossible to enable or disable the controller's primary action.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

public abstract class N4CashTransactionGuidedFlowStepController extends GuidedFlowStepController{
	

	private static final long serialVersionUID = -6087345876402339108L;
	
	protected N4CashTransactionCDO m_cdo;
	
	public N4CashTransactionGuidedFlowStepController(N4CashTransactionCDO cdo)
	{
		
		m_cdo = cdo;
		
	}
	
	@Override
	public Promise<Void, ?> setup() {
		
		return Promise.when(null);
		
	}
		
	public boolean isNextPossible() {
		
		return true;
		
	}
	
}
