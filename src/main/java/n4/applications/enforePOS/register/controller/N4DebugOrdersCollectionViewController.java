/*
 * Lists orders for debugging, with one content-switcher tab per order type and each tab showing a
 * collection of that type's orders, newest first. The tab identifier is the order type's string
 * form, and getContent turns it back into an OrderType to build the query scope. As the collection
 * delegate, this class gives every order the same template, no images and no add behaviour.
 * Activating any order opens the order assembly view in an extra-large popup.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Debug view listing the orders per order type, newest first. Selecting a single order invokes the order assembly view
 */
public class N4DebugOrdersCollectionViewController extends ContentViewController implements CollectionContentDelegate<Order> {
	private static final long serialVersionUID = 1599955293996093282L;
	private static final String LOG_TAG = N4OrdersCollectionViewController.class.getSimpleName();

	private N4RegisterData m_data;
	private N4ApplicationData m_appData;
	/**
	 * Every order tile uses this one template, whatever the order or the use case.
	 */
	private TemplateConfig m_templateConfig;

	private final TemplateConfig<Order> m_officeManagerTemplate = new TemplateConfig<>("OfficeManagerOrderList");

	/**
	 * Creates a new N4DebugOrdersCollectionViewController
	 */
	public N4DebugOrdersCollectionViewController() {
		title = "Debug Orders";

		m_templateConfig = new TemplateConfig<Order>("SalesOrder_Active");
		List<ContentSwitcherTab> tabs = new ArrayList<>();
		// The identifier is OrderType.toString(), and getContent parses it back with valueOf, so
		// it must equal the enum constant's name or valueOf throws IllegalArgumentException.
		tabs.add(new ContentSwitcherTab(OrderType.SALES_ORDER.toString(), null, null, "Sales Order"));
		tabs.add(new ContentSwitcherTab(OrderType.SALES_CREDIT_MEMO.toString(), null, null, "Sales Return"));
		tabs.add(new ContentSwitcherTab(OrderType.SALES_ESTIMATE.toString(), null, null, "Sales Offer"));
		tabs.add(new ContentSwitcherTab(OrderType.GOODS_OUT.toString(), null, null, "Goods Out"));
		// The tab order here sets the order in which the switcher shows the four types.
		this.contentSwitcher = new ContentSwitcher(tabs.toArray(new ContentSwitcherTab[tabs.size()]));
	}

	// Content handling

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		// Sorting descending on createdOn puts the newest order first in every tab.
		scope.addSort("createdOn", SortOrder.DESCENDING);

		String selectedType = tab.identifier;
		// A singleton list limits the scope to exactly the one type of the selected tab.
		scope.type = Collections.singletonList(OrderType.valueOf(selectedType));

		CollectionContent<Order> content = new CollectionContent<>();
		content.setCollection(scope);
		content.delegate = this;
		// Uses the shared list display modes at the large item size.
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.L);

		return content;
	}

	// View handling

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	// CollectionContentDelegate

	/**
	 * Invokes the order assembly view controller
	 */
	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order toUse) {
		// The action receives the activated order plus this controller's data fields and current
		// action, and opens as an extra-large popup.
		N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction(toUse, m_appData, m_data, getAction());
		action.invokeAsPopup(LayerSize.XL, false);
	}

	/**
	 * Provides the item template for a given order
	 */
	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content, Order orderToUse,
			CollectionTemplateUseCase useCaseToUse) {
		// Ignores the order and the use case and always returns the same template.
		return m_templateConfig;
	}

	/**
	 * Provides no images for the order tiles
	 */
	@Override
	public Object getImageForItem(CollectionContent<Order> content, Order orderToUse) {
		return null;
	}

	/**
	 * Provides no images for the order tiles
	 */
	@Override
	public Object getImagesForCompoundItem(CollectionContent<Order> content, Order orderToUse) {
		return null;
	}

	/**
	 * Provides no add item function
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order orderToUse) {
		// Resolves at once without creating anything, so adding an item has no effect.
		return Promise.when(null);
	}

	/**
	 * Allows any item to be selected
	 */
	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order orderToUse) {
		// Returns true for every order, so any tile can be activated and open the assembly view.
		return true;
	}
}
