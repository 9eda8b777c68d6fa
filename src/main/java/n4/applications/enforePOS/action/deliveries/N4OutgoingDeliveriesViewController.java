/*
 * Builds the outgoing deliveries screen as a tabbed collection of goods-out orders, with one query
 * scope per tab. setup creates the sales, purchase and external tabs and their switcher. The
 * framework then calls getContent for a tab, which narrows the order scope by class type and
 * sometimes by line item type, and wires this controller in as the collection's delegate. The
 * sales and purchase contents are kept in fields so that the delegate callbacks, above all
 * getGroupLabel, can tell which tab's collection is asking and choose tab-specific group headings.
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

public class N4OutgoingDeliveriesViewController extends ContentViewController implements CollectionContentDelegate<Order>
{
	private static final long serialVersionUID = -1952181425581420082L;

	/**
	 * Tab identifiers are checked in getContent with ==, so it relies on each tab being built from
	 * these very constant instances, as setup does.
	 */
	private static final String CONTENTTAB_SALES_ORDERS = "sales";
	private static final String CONTENTTAB_PURCHASE_ORDERS = "purchase";
	private static final String CONTENTTAB_EXTERNAL_ORDERS = "external";

	/**
	 * Set by getContent when the sales or purchase tab is built, and read by getGroupLabel to
	 * recognise that collection. Each holds null until its tab's content has been created.
	 */
	private CollectionContent<Order> m_salesContent;
	private CollectionContent<Order> m_purchaseContent;

	/**
	 * A single template config object is returned for every item in every tab.
	 */
	private TemplateConfig<Order> m_templateConfig = new TemplateConfig<Order>("PurchaseOrder");

	/**
	 * A new content and scope are made on each call, and the sales or purchase field is
	 * overwritten with the newest content for that tab.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities p_capabilities, ContentSwitcherTab p_tab)
	{
		// Create Content
		CollectionContent<Order> l_content = new CollectionContent<Order>();

		// Create Scope
		OrderAllOrdersScope l_orderScope = new OrderAllOrdersScope();
		l_orderScope.type = Collections.singletonList(OrderType.GOODS_OUT);
		// These status conditions and the GOODS_OUT type are shared by every tab, and the branches
		// below only add class type and line item filters.
		l_orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.COMPLETED, JobStatusType.CANCELLED);

		if (p_tab.identifier == CONTENTTAB_SALES_ORDERS)
		{
			l_orderScope.conditionsClassType = Collections.singletonList(OrderClassType.SALES);
			l_orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RESOURCE, LineItemType.REPLACEMENT, LineItemType.REPAIR);
			// The sales and purchase collections are grouped by line item type, and those group
			// values are what getGroupLabel receives.
			l_orderScope.groupBy = new GroupByConfiguration("lineItemType");

			m_salesContent = l_content;
		}
		else if (p_tab.identifier == CONTENTTAB_PURCHASE_ORDERS)
		{
			l_orderScope.conditionsClassType = Collections.singletonList(OrderClassType.PURCHASE);
			l_orderScope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR);
			l_orderScope.groupBy = new GroupByConfiguration("lineItemType");

			m_purchaseContent = l_content;
		}
		else if (p_tab.identifier == CONTENTTAB_EXTERNAL_ORDERS)
		{
			l_orderScope.conditionsClassType = Collections.singletonList(OrderClassType.EXTERNAL);
		}
		else
		{
			// No tab made in setup has an identifier that falls through to here, so this branch is
			// used only for other tab identifiers.
			l_orderScope.conditionsClassType = Collections.singletonList(OrderClassType.INVENTORY);
		}

		// sort orders by creation date, descending
		l_orderScope.addSort("createdOn", SortOrder.DESCENDING);
		l_content.setCollection(l_orderScope);

		// Registering this controller as delegate routes activation, template, add-item and
		// group-label callbacks for every tab back to the methods below.
		l_content.delegate = this;

		l_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		return l_content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// overall title
		title = I18N.translate("n4.applications.enforePOS.deliveries.outgoing.title");

		// The identifier constants are passed in here, and getContent later compares tab
		// identifiers against them.
		ContentSwitcherTab l_tabSales = new ContentSwitcherTab(CONTENTTAB_SALES_ORDERS, null, null,
				I18N.translate("n4.applications.enforePOS.deliveries.outgoing.tabs.salesOrders.title"));
		ContentSwitcherTab l_tabPurchase = new ContentSwitcherTab(CONTENTTAB_PURCHASE_ORDERS, null, null,
				I18N.translate("n4.applications.enforePOS.deliveries.outgoing.tabs.purchaseOrders.title"));
		ContentSwitcherTab l_tabExternal = new ContentSwitcherTab(CONTENTTAB_EXTERNAL_ORDERS, null, null,
				I18N.translate("n4.applications.enforePOS.deliveries.outgoing.tabs.unqualified.title"));

		contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] { l_tabSales, l_tabPurchase, l_tabExternal });
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;

		return Promise.when(null);
	}

	@Override
	public void handleItemActivation(CollectionContent<Order> p_content, Order p_item)
	{
		// Activating any order opens its assembly view as a large popup. The false flag is passed
		// through unchanged to invokeAsPopup.
		new N4OrderAssemblyViewAction(p_item).invokeAsPopup(LayerSize.L, false);
	}

	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> p_content, Order p_item,
			CollectionTemplateUseCase p_useCase)
	{
		return m_templateConfig;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> p_content, Order p_item)
	{
		// NO-OP
		return Promise.when(null);
	}

	/**
	 * Chooses a heading by which collection is asking and which line item type is being grouped.
	 * For example, REPAIR in the sales collection gives the sales repair label, while RESOURCE in
	 * the purchase collection matches no purchase case and falls through to the type's own
	 * localized string. A value that is not a LineItemType gives null.
	 */
	@Override
	public String getGroupLabel(CollectionContent<Order> p_content, Object p_value)
	{
		// Identity comparison works only if getContent has already run for this tab; before that
		// the field is null, and the generic label below is used.
		if (p_content == m_salesContent)
		{
			if (p_value == LineItemType.RESOURCE)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.salesOrder.label");
			}
			else if (p_value == LineItemType.REPAIR)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.salesRepairOrder.label");
			}
			else if (p_value == LineItemType.REPLACEMENT)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.salesReplacementOrders.label");
			}
		}

		if (p_content == m_purchaseContent)
		{
			if (p_value == LineItemType.RETURN)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.purchaseReturnOrders.label");
			}
			else if (p_value == LineItemType.REPAIR)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.purchaseRepairOrders.label");
			}
			else if (p_value == LineItemType.REPLACEMENT)
			{
				return I18N.translate("n4.applications.enforePOS.deliveries.outgoing.groups.purchaseReplacementOrders.label");
			}
		}

		if (p_value instanceof LineItemType)
		{
			return ((LineItemType) p_value).getLocalizedString();
		}

		return null;
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> p_content, Order p_item)
	{
		// Every order in every tab can be activated.
		return true;
	}
}
