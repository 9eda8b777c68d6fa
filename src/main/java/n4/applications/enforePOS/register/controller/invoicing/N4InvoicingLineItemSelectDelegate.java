/*
 * Allows a settlement line item to be selected in an invoicing edit mode only if the income
 * transaction controller's line item content says it can be voided.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;

import n4.applications.enforePOS.register.controller.settlement.N4SettlementLineItemCDO;

class N4InvoicingLineItemSelectDelegate implements CollectionEditModeDelegate<CollectionContent<N4SettlementLineItemCDO>, N4SettlementLineItemCDO> 
{
	/**
	 * Holds the owning controller, although the selection check itself calls only a static method.
	 */
	final N4InvoicingIncomeTransactionViewController controller;
	
	N4InvoicingLineItemSelectDelegate(N4InvoicingIncomeTransactionViewController controller)
	{
		this.controller = controller;
	}
	
	@Override
	public boolean canSelectItem(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item) 
	{
		return N4InvoicingIncomeTransactionViewController.N4LineItemContent.canVoidItem(item);
	}
}
