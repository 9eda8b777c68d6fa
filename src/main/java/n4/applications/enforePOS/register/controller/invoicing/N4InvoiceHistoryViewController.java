/*
 * Shows the invoicing history as a single collection list whose query depends on the selected
 * switcher tab. The invoices and credit-memo tabs list paid MOTO income transactions, and the
 * estimate tab lists completed or cancelled MOTO estimates. The chosen tab is kept in local
 * storage under MODE_KEY: the constructor reads it to pick the first tab shown, and every switch
 * writes it again. As delegate of each list, the controller picks a display template per item,
 * builds its context menu, and opens an activated item either in the current layer or as an
 * extra-large popup.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4InvoiceHistoryViewController extends ContentViewController implements CollectionContentDelegate<PersistableDataObject> {
	private static final long serialVersionUID = 4699898734322938339L;
	/**
	 * Tab identifiers are also the values saved under MODE_KEY. Renaming one means an already
	 * stored mode no longer matches any tab.
	 */
	private static final String TAB_ID_SALES_ORDER = "order";
	private static final String TAB_ID_SALES_CREDIT = "credit";
	private static final String TAB_ID_SALES_ESTIMATE = "estimate";
	/**
	 * Templates are returned per item by getTemplateConfigForItem. The offer template has the same
	 * name as the one the in-processing slot uses for estimates.
	 */
	private static final TemplateConfig<PersistableDataObject> TEMPLATE_ID_SALES_ORDER = new TemplateConfig<PersistableDataObject>("SalesOrder");
	private static final TemplateConfig<PersistableDataObject> TEMPLATE_ID_SALES_OFFER = new TemplateConfig<PersistableDataObject>("SalesOffer_Active");
	private static final TemplateConfig<PersistableDataObject> TEMPLATE_ID_SALES_INVOICE = new TemplateConfig<PersistableDataObject>("SalesInvoice");
	private static final TemplateConfig<PersistableDataObject> TEMPLATE_ID_SALES_CREDIT_MENO = new TemplateConfig<PersistableDataObject>("SalesCreditMemo");
	private String MODE_KEY = "N4InvoiceHistoryViewControllerMode";
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	

	N4InvoiceHistoryViewController(N4ApplicationData appData, N4RegisterData data) 
	{
		m_appData = appData;
		m_data = data;
		title = I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.history.title");

		ContentSwitcherTab[] tabs = new ContentSwitcherTab[]{
			new ContentSwitcherTab(TAB_ID_SALES_ORDER, null, null,
				I18N.translate("n4.applications.enforePOS.register.controller.orders.orderlisttype.historyInvoices")),
			new ContentSwitcherTab(TAB_ID_SALES_CREDIT, null, null,
				I18N.translate("n4.applications.enforePOS.register.controller.orders.orderlisttype.historyCreditMemos")),
			new ContentSwitcherTab(TAB_ID_SALES_ESTIMATE, null, null,
				I18N.translate("n4.applications.enforePOS.register.controller.orders.orderlisttype.historySalesOffers"))
		};

		// The first tab is the default when nothing is stored or when the stored identifier
		// matches no tab.
		ContentSwitcherTab selectedTab = tabs[0];

		N4DefaultLocalStorageAccess localStorageAccess = N4Factory.getInstance()
			.getLocalStorageAccess();
		// Reads the last selected tab identifier. The null default marks that nothing has been
		// stored yet.
		String mode = localStorageAccess.getStringItem(MODE_KEY, null);
		
		if(mode != null)
		{
			for(ContentSwitcherTab tab : tabs)
			{
				if (tab.identifier.equals(mode))
				{
					selectedTab = tab;

					break;
				}
			}
		}
		
		contentSwitcher = new ContentSwitcher(tabs, selectedTab);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		// Saves each switch, so the next time this controller is built it opens on the same tab.
		// The lambda uses the storage access fetched above.
		contentSwitcher.onSwitchedToTab.add((switcher, tab, eventCause) -> {
			localStorageAccess.setStringItem(MODE_KEY, tab.identifier);
		});
	}
	

	

	@Override
	public Promise<Void, ?> setup() 
	{
		return Promise.when(null);
	}



	/**
	 * Builds a new collection on every call. Any tab identifier other than the estimate one falls
	 * into the income-transaction branch.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) 
	{
		CollectionContent<PersistableDataObject> collection = new CollectionContent<PersistableDataObject>();
		collection.delegate = this;
		collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		if(TAB_ID_SALES_ESTIMATE.equals(tab.identifier))
		{
			// Estimates appear only when their job status is completed or cancelled and their
			// sales order type is MOTO, newest first.
			OrderAllOrdersScope scope = new OrderAllOrdersScope();
			scope.conditionsJobStatusType = Arrays.asList(
				JobStatusType.COMPLETED, 
				JobStatusType.CANCELLED);
			scope.conditionsSalesOrderType = Arrays.asList(SalesOrderType.MOTO);
			scope.type = Arrays.asList(OrderType.SALES_ESTIMATE);
			scope.addSort("createdOn", SortOrder.DESCENDING);
			collection.setCollection(scope);
		}
		else
		{
			// Transactions are filtered to MOTO ordering with due status PAID_ON. They are sorted
			// by source document date, newest first, and by transaction date ascending within the
			// same document date.
			IncomeTransactionAllIncomeTransactionsScope scope = new IncomeTransactionAllIncomeTransactionsScope();	
			scope.conditionsOrderingType = Arrays.asList(OrderingType.MOTO);
			scope.conditionsDueStatus = Arrays.asList(DueStatusType.PAID_ON);
			scope.addSort("sourceDocumentDate", SortOrder.DESCENDING);
			scope.addSort("transactionDate", SortOrder.ASCENDING);
			// The invoices tab maps to INCOME_CREDIT, and every other tab reaching this branch, in
			// practice the credit tab, maps to INCOME_DEBIT. getTemplateConfigForItem follows the
			// same split and shows INCOME_DEBIT items with the credit memo template.
			if(TAB_ID_SALES_ORDER.equals(tab.identifier))
			{
				scope.conditionsType = Arrays.asList(IncomeTransactionType.INCOME_CREDIT);
			}
			else
			{
				scope.conditionsType = Arrays.asList(IncomeTransactionType.INCOME_DEBIT);
			}
			collection.setCollection(scope);
			collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			collection.setCollection(scope);
		}
		return collection;
	}
	
	
	
	/**
	 * The actions depend on the item's runtime class. For orders, the result callback schedules a
	 * pop of the UI stack after a delay of 24.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<PersistableDataObject> content, PersistableDataObject item) 
	{
		if( item instanceof IncomeTransaction )
		{
			return N4IncomeTransactionUIHelper.createActionsForIncomeTransaction((IncomeTransaction)item, getAction(), m_data);
		}
		else if( item instanceof Order)
		{
			return N4OrderUIHelper.createActionsForOrder((Order)item, getAction(), m_data,
				(result) -> this.impl_postCallbackDelayed(() -> {
					this.getUIStack().pop();	
				}, 24L), null);
		}
		
		// An item that is neither a transaction nor an order gets no context menu.
		return null;
	}
	
	
	
	@Override
	public void handleItemActivation(CollectionContent<PersistableDataObject> content,PersistableDataObject item) 
	{
		// Both branches open inside the current layer when a non-base layer is already on top.
		// Otherwise they open as an extra-large popup without the false-flag option.
		if( item instanceof IncomeTransaction)
		{
			N4InvoicingIncomeTransactionViewAction action = new N4InvoicingIncomeTransactionViewAction((IncomeTransaction)item, m_data);
			if(getAction().getNavigation().getTopLayer().getType() != LayerType.BASE)
			{
				action.invokeInSameLayer();
			}
			else
			{
				action.invokeAsPopup(LayerSize.XL, false);
			}
		}
		else
		{
			// Every item that is not an IncomeTransaction is expected to be an Order; the cast
			// throws ClassCastException for any other type.
			N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction((Order)item, m_appData, m_data, getAction());
			if(getAction().getNavigation().getTopLayer().getType() != LayerType.BASE)
			{
				action.invokeInSameLayer();
			}
			else
			{
				action.invokeAsPopup(LayerSize.XL, false);
			}
		}
	}

	

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<PersistableDataObject> content, PersistableDataObject nil) 
	{
		// Does nothing and returns a promise of null.
		return Promise.when(null);
	}


	@Override
	public boolean canActivateItem(CollectionContent<PersistableDataObject> content, PersistableDataObject item) 
	{
		// Every item is reported as activatable; handleItemActivation then branches on its type.
		return true;
	}


	/**
	 * For example, an INCOME_DEBIT transaction gets the credit memo template and any other
	 * transaction gets the invoice template. A SALES_ESTIMATE order gets the offer template, and
	 * sales orders, other order types and unknown items fall back to the sales order template.
	 */
	@Override
	public TemplateConfig<PersistableDataObject> getTemplateConfigForItem(CollectionContent<PersistableDataObject> content, PersistableDataObject item, CollectionTemplateUseCase ctuc) 
	{
		if(item instanceof IncomeTransaction)
		{
			if(((IncomeTransaction)item).getType() == IncomeTransactionType.INCOME_DEBIT)
			{
				return TEMPLATE_ID_SALES_CREDIT_MENO;
			}
			return TEMPLATE_ID_SALES_INVOICE;
		}
		else if (item instanceof Order)
		{
			Order order = (Order)item;
			if(order.getType() == OrderType.SALES_ORDER)
			{
				return TEMPLATE_ID_SALES_ORDER;
			}
			else if(order.getType() == OrderType.SALES_ESTIMATE)
			{
				return TEMPLATE_ID_SALES_OFFER;
			}
		}
		return TEMPLATE_ID_SALES_ORDER;
	}
}
