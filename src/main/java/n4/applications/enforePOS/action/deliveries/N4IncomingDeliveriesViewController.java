/*
 * Lists goods-in orders in three tabs: sales, purchase and external. getContent builds a fresh
 * query scope for each tab. Every scope limits orders to GOODS_IN, sets a job status condition
 * naming CANCELLED and COMPLETED, and sorts newest first by createdOn; the sales and purchase
 * scopes also filter and group by line item type. This controller is the delegate for every tab's
 * content: activating an order opens it in a large popup, all rows share one template, and
 * getGroupLabel turns line item type groups into labels, using the remembered sales and purchase
 * contents to choose tab-specific wording.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;

public class N4IncomingDeliveriesViewController extends ContentViewController
		implements CollectionContentDelegate<Order> {
	private static final long serialVersionUID = -1952481495581480082L;

	/**
	 * Tab identifiers given to the ContentSwitcherTab instances in setup and matched in getContent
	 * to pick each tab's scope.
	 */
	private static final String CONTENTTAB_SALES_ORDERS = "sales";

	private static final String CONTENTTAB_PURCHASE_ORDERS = "purchase";

	private static final String CONTENTTAB_EXTERNAL_ORDERS = "external";

	/**
	 * Remembered so getGroupLabel can tell which tab a grouped column belongs to; each is null
	 * until getContent has built that tab.
	 */
	private CollectionContent<Order> m_salesContent;

	private CollectionContent<Order> m_purchaseContent;

	/**
	 * One template shared by every order row in every tab.
	 */
	private TemplateConfig<Order> m_templateConfig = new TemplateConfig<Order>("PurchaseOrder");

	@Override
	public ContentViewContent getContent(	ContentUICapabilities capabilities,
	                                         ContentSwitcherTab tab) {
		// A new content and scope are built on each call; the branches below add only the
		// tab-specific class, line item and grouping conditions.
		CollectionContent<Order> content = new CollectionContent<>();
		OrderAllOrdersScope customScope = new OrderAllOrdersScope();
		customScope.type = Collections.singletonList(OrderType.GOODS_IN);
		customScope.conditionsJobStatusType = Arrays.asList(JobStatusType.CANCELLED,
		                                                    JobStatusType.COMPLETED);
		// Sales tab: sales-class orders with return, replacement or repair line items, grouped by
		// line item type so getGroupLabel can title each group.
		if (tab.identifier == CONTENTTAB_SALES_ORDERS) {
			customScope.conditionsClassType = Collections.singletonList(OrderClassType.SALES);
			customScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN,
			                                                   LineItemType.REPLACEMENT,
			                                                   LineItemType.REPAIR);
			customScope.groupBy = new GroupByConfiguration("lineItemType");
			m_salesContent = content;
		} else if (tab.identifier == CONTENTTAB_PURCHASE_ORDERS) {
			customScope.conditionsClassType = Collections.singletonList(OrderClassType.PURCHASE);
			customScope.conditionsLineItemType = Arrays.asList(LineItemType.RESOURCE,
			                                                   LineItemType.REPLACEMENT,
			                                                   LineItemType.REPAIR);
			customScope.groupBy = new GroupByConfiguration("lineItemType");
			m_purchaseContent = content;
		} else if (tab.identifier == CONTENTTAB_EXTERNAL_ORDERS) {
			customScope.conditionsClassType = Collections.singletonList(OrderClassType.EXTERNAL);
		} else {
			// Any other identifier shows inventory orders; setup creates only the three named
			// tabs.
			customScope.conditionsClassType = Collections.singletonList(OrderClassType.INVENTORY);
		}
		customScope.addSort("createdOn", SortOrder.DESCENDING);
		content.setCollection(customScope);
		// This controller supplies row templates, activation and group labels for the content.
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		title = I18N.translate("n4.applications.enforePOS.deliveries.incoming.title");

		// The tabs are listed in display order: sales, purchase, then external, whose title uses
		// the unqualified key.
		contentSwitcher = new ContentSwitcher(new ContentSwitcherTab(	CONTENTTAB_SALES_ORDERS,
		                                                               null,
		                                                               null,
		                                                               I18N.translate("n4.applications."
		                                                                       + "enforePOS.deliveries.incoming."
		                                                                       + "tabs.salesOrders.title")),
		                                      new ContentSwitcherTab(	CONTENTTAB_PURCHASE_ORDERS,
		                                                               null,
		                                                               null,
		                                                               I18N.translate("n4.applications."
		                                                                       + "enforePOS.deliveries.incoming."
		                                                                       + "tabs.purchaseOrders.title")),
		                                      new ContentSwitcherTab(	CONTENTTAB_EXTERNAL_ORDERS,
		                                                               null,
		                                                               null,
		                                                               I18N.translate("n4.applications."
		                                                                       + "enforePOS.deliveries.incoming."
		                                                                       + "tabs.unqualified.title")));
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
		// Setup has no asynchronous work, so it returns a promise wrapping null.
		return Promise.when(null);
	}

	@Override
	public void handleItemActivation(	CollectionContent<Order> column,
	                                  Order item) {
		// Opens the chosen order in the order assembly view as a large popup.
		N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction(item);
		action.invokeAsPopup(LayerSize.L, false);
	}

	@Override
	public boolean canActivateItem(	CollectionContent<Order> column,
	                                Order item) {
		// Every order in every tab can be opened.
		return true;
	}

	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(	CollectionContent<Order> column,
	                                                       Order item,
	                                                       CollectionTemplateUseCase useCase) {
		return m_templateConfig;
	}

	@Override
	public Promise<Void, ?> handleAddItem(	CollectionContent<Order> column,
	                                       Order item) {
		// Adding an item through the list does nothing and returns a promise of null.
		return Promise.when(null);
	}

	@Override
	public String getGroupLabel(CollectionContent<Order> column,
	                                                    Object value) {
		// Labels depend on the tab: REPAIR reads as sales repair orders in the sales column and as
		// purchase repair orders in the purchase column.
		if (column == m_salesContent) {
			if (value == LineItemType.RETURN) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.salesReturnOrders."
						+ "label");
			} else if (value == LineItemType.REPAIR) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.salesRepairOrders."
						+ "label");
			} else if (value == LineItemType.REPLACEMENT) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.salesReplacementOrders."
						+ "label");
			}
		}
		if (column == m_purchaseContent) {
			if (value == LineItemType.RESOURCE) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.purchaseOrderDeliveries."
						+ "label");
			} else if (value == LineItemType.REPAIR) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.purchaseRepairOrders."
						+ "label");
			} else if (value == LineItemType.REPLACEMENT) {
				return I18N.translate("n4.applications.enforePOS.deliveries.incoming.groups.purchaseReplacementOrder."
						+ "label");
			}
		}
		// Any other line item type, or any group in a column not matched above, uses the enum's
		// own localized string; a value that is not a line item type gets null.
		if (value instanceof LineItemType) {
			return ((LineItemType) value).getLocalizedString();
		}
		return null;
	}
}
