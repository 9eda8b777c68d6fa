/*
 * Defines the workflow action that opens a single income transaction. setup builds the view
 * controller, pushes it onto the navigation's top layer and resolves with the action itself. The
 * controller is built from the transaction object when one was given, and from the reference
 * otherwise. It also receives the register data, the alert message id and the editing flag.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4InvoicingIncomeTransactionViewAction extends N4EnforePOSAction 
{
	public final static N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
		N4InvoicingIncomeTransactionViewAction.class.getName(), 
		"invoice", 
		"n4.applications.enforePOS.actions.", 
		N4InvoicingIncomeTransactionViewAction.class, false);
	
	private IncomeTransaction m_item;
	private N4RegisterData m_data;
	private String m_alertMessageID;
	private boolean m_allowEditing;
	private IncomeTransactionDORef m_itemRef;
	

	/**
	 * Only the item is set. Register data and the alert id stay null, and editing stays false.
	 */
	public N4InvoicingIncomeTransactionViewAction(IncomeTransaction item)
	{
		m_item = item;
	}
	
	/**
	 * Opens with no alert message and with editing allowed.
	 */
	public N4InvoicingIncomeTransactionViewAction(IncomeTransaction item, N4RegisterData data) 
	{
		this(item, data, null, true);
	}
	
	/**
	 * Only the reference is set. createDefaultController uses it only when no item is present,
	 * with null data and editing false.
	 */
	public N4InvoicingIncomeTransactionViewAction(IncomeTransactionDORef ref)
	{
		m_itemRef = ref;
	}
	
	public N4InvoicingIncomeTransactionViewAction(IncomeTransaction item, N4RegisterData data, String alertMessageID, boolean allowEditing)
	{
		m_data = data;
		m_item = item;
		m_alertMessageID = alertMessageID;
		m_allowEditing = allowEditing;
	}
	

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	

	@Override
	public String getOperationDescription() 
	{ 
		return null; 
	}
	

	
	@Override
	public UIController createDefaultController()
	{
		if(m_item != null)
		{
			return new N4InvoicingIncomeTransactionViewController(m_item, m_data, m_alertMessageID, m_allowEditing);
		}
		else
		{
			return new N4InvoicingIncomeTransactionViewController(m_itemRef, m_data, m_alertMessageID, m_allowEditing);
		}
	}
	
	
	/**
	 * The controller is pushed before the promise is created, so it is already on the layer when
	 * callers receive the action.
	 */
	@Override
	public Promise<ActionBase, ?> setup()
	{
		super.getNavigation().getTopLayer().push(createDefaultController());
		
		Promise<ActionBase, ?> p = Promise.when(this);
		
		return p;
	}
}
