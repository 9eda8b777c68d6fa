/*
 * Lets the user choose the vault for a vault transaction. setup builds vault content for the
 * step's location, filtered by the flow controller's cash account, and getContent stores the vault
 * the user activates in the shared CDO, then advances the flow.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;

import n4.applications.enforePOS.register.controller.registerReports.N4CashVaultContent;

public class N4CashTransactionVaultSelectionStep extends N4CashTransactionGuidedFlowStepController{

	private static final long serialVersionUID = 8341729828432752068L;

	
	private N4CashVaultContent m_content;
	
	
	public N4CashTransactionVaultSelectionStep(N4CashTransactionCDO cdo)
	{
		
		super(cdo);
		
	}
	
	@Override
	public boolean isNextPossible()
	{
		
		// Next stays disabled until a vault has been stored in the CDO.
		return m_cdo.getVaultAccount() != null;
		
	}
	
	@Override
	public Promise<Void, ?> setup() {
	
		m_content = new N4CashVaultContent(getAction(), m_cdo.getServiceLocation());
		
		// The cast requires the parent flow to be an N4CashTransactionGuidedFlowController.
		CashAccount cashAccount = ((N4CashTransactionGuidedFlowController) getGuidedFlowController()).getCashAccount();
		m_content.setCashVaultFilter(cashAccount);
		
		return m_content.setup();
		
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		
		// The vault list with its add row, so a location without a vault gets one here; the
		// vault the user activates is the transaction's, and the flow moves on.
		return m_content.getCollectionContent(vault -> {
			
			m_cdo.setVaultAccount(vault);
			GuidedFlowController controller = getGuidedFlowController();
			controller.invalidateActions();
			
			// Checked after storing, so the flow advances only when the activation actually set a
			// vault.
			if(isNextPossible())
				controller.nextStep();
			
		});
		
	}
	
	
}
