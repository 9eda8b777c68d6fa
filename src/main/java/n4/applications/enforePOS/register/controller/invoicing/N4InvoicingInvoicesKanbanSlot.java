/*
 * Defines one kanban column of MOTO income transactions that are pending and either payable or
 * partially paid. Depending on the flag, the column shows the overdue ones or the ones still
 * coming due, grouped by transaction type and sorted by due date. The constructor builds the query
 * scope, wraps it in a collection content and registers the slot itself as that content's
 * delegate. The framework then calls back into the delegate methods for group labels, item
 * templates, context menus and activation. The stored action and register data feed the
 * context-menu helper and the view action opened on activation.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4InvoicingInvoicesKanbanSlot extends KanbanSlot implements CollectionContentDelegate<IncomeTransaction> {

	/**
	 * Its navigation decides whether an activated transaction opens in the current layer or as a
	 * popup, and it is handed on to the context-menu helper.
	 */
	private ActionBase m_action;
	private N4RegisterData m_data;

	public N4InvoicingInvoicesKanbanSlot(boolean isOverdue, ActionBase action, N4RegisterData data) {

		m_action = action;
		m_data = data;

		this.title = I18N.translate(isOverdue ? 
				"n4.applications.enforePOS.register.invoicing.viewswitcher.active.overDueSlot.title" : 
					"n4.applications.enforePOS.register.invoicing.viewswitcher.active.issuedAndDueSlot.title");

		IncomeTransactionAllIncomeTransactionsScope scope = new IncomeTransactionAllIncomeTransactionsScope();
		// Only these two due states pass, so fully settled transactions never show in either
		// variant of the slot.
		scope.conditionsDueStatus = Arrays.asList(DueStatusType.PARTIALLY_PAID_ON, DueStatusType.PAYABLE_ON);
		scope.conditionsProcessingStatus = Arrays.asList(TransactionProcessingStatusType.PENDING);
		scope.conditionsOrderingType = Arrays.asList(OrderingType.MOTO);		
		scope.groupBy = new GroupByConfiguration("type");
		scope.addSort("due.date");

		// The overdue slot filters on the original due date with no lower bound and today as upper
		// bound. The other slot takes due dates from today on with no upper bound and drops
		// transactions that carry a dunning level.
		if(isOverdue) {
			scope.conditionsOriginalDueDate = new ObjectScopeRange<Date>(null, new Date());
		} else {
			scope.conditionsDueDate = new ObjectScopeRange<Date>(new Date(), null);
			scope.conditionsHasDunningLevel = Boolean.FALSE;
		}

		CollectionContent<IncomeTransaction> content = new CollectionContent<>();
		content.setCollection(scope);
		content.setEnableScopeChangeNotifications(true);
		// Without this assignment none of the delegate methods below would be consulted for this
		// content.
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		this.collection = content;
	}

	// implement CollectionContentDelegate methods
	@Override
	public ActionItem[] getContextMenu(CollectionContent<IncomeTransaction> collection, IncomeTransaction incomeTransaction) {
		return N4IncomeTransactionUIHelper.createActionsForIncomeTransaction(incomeTransaction, m_action, m_data);
	}

	@Override
	public String getGroupLabel(CollectionContent<IncomeTransaction> collection, Object groupValue) {
		// The enum constants are compared by identity and get their own translated labels; any
		// other group value falls back to a name derived from the object.
		if(groupValue == IncomeTransactionType.INCOME_CREDIT)
			return I18N.translate(
					"n4.applications.enforePOS.register.invoicing.viewswitcher.active.issued.groupValue.incomeCredit");
		if(groupValue == IncomeTransactionType.INCOME_DEBIT)
			return I18N.translate(
					"n4.applications.enforePOS.register.invoicing.viewswitcher.active.issued.groupValue.incomeDebit");
		return N4CoreHelper.nameFromDataObject(groupValue);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<IncomeTransaction> collection, IncomeTransaction incomeTransaction) {
		// Adding items is not supported here; the promise resolves at once with null and nothing
		// is created.
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<IncomeTransaction> getTemplateConfigForItem(CollectionContent<IncomeTransaction> collection,
			IncomeTransaction incomeTransaction, CollectionTemplateUseCase useCase) {

		// INCOME_DEBIT transactions are drawn with the credit memo template, and every other type
		// uses the invoice template.
		if(incomeTransaction.getType() == IncomeTransactionType.INCOME_DEBIT) {
			return new TemplateConfig<>("SalesCreditMemo");
		} else {
			return new TemplateConfig<>("SalesInvoice");
		}
	}

	@Override
	public void handleItemActivation(CollectionContent<IncomeTransaction> collection, IncomeTransaction incomeTransaction) {

		N4InvoicingIncomeTransactionViewAction action = new N4InvoicingIncomeTransactionViewAction(incomeTransaction,
				m_data);
		// When a layer other than the base is on top, the detail view replaces content in that
		// layer instead of stacking another XL popup over it.
		if (m_action.getNavigation().getTopLayer().getType() != LayerType.BASE) {
			action.invokeInSameLayer();
		} else {
			action.invokeAsPopup(LayerSize.XL, false);
		}
	}

	@Override
	public boolean canActivateItem(CollectionContent<IncomeTransaction> collection, IncomeTransaction incomeTransaction) {
		// Every transaction in the column can be activated.
		return true;
	}
}
