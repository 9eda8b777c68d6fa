/*
 * Shows the inventory of sellable quantity-based resources for one selected internal sales channel
 * as a searchable, name-sorted list, and handles creating, opening, editing stock, bundling,
 * deleting, importing and exporting those resources. setup() must finish before getContent() runs,
 * because it loads the current sales channel and that channel's storage locations, and the list
 * scope reads that channel. The storage locations and their IDs live in shared fields. Item
 * templates, barcode handling, detail views and the inventory editor all read them. A search term
 * or a new sales channel from the toolbars rebuilds the scope and replaces the collection shown.
 * Barcode scanning is started in setup and then stopped and restarted by the suspend, resume and
 * dispose lifecycle calls.
 */
package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.conversions.N4ConversionExecuteGuidedFlowController;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4QuantityBasedResourcesImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentViewController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.resourcemodule.N4ResourceVariantsViewController;
import com.n4.framework.ui.templates.metacompany.resources.QuantityBasedResourceTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.salesitems.N4CreateSalesItemAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;
import n4.applications.enforePOS.register.controller.resource.N4ResourceDetailViewSwitcherController;

/**
 * Acts as its own collection delegate, so item activation, context menus and row templates for the
 * list are all answered by this controller.
 */
public class N4InventoryListViewController extends ContentViewController implements CollectionContentDelegate<QuantityBasedResource> {
	private static final long serialVersionUID = 3070884841814134624L;
	/**
	 * DataBindings for Inventory List
	 */
	private CollectionContent<QuantityBasedResource> m_content;
	/**
	 * Channel whose resources and storage locations are listed. setup() fills it from the
	 * application data, and the sales channel toolbar overwrites it later. createScope()
	 * dereferences it, so it must be non-null before the first scope is built.
	 */
	private InternalSalesChannel m_selectedSalesChannel;

	/**
	 * Created only when the user may view product details and the device has a barcode scanner. It
	 * stays null otherwise, which turns the lifecycle methods into no-ops.
	 */
	private N4RegisterBarcodeScannerHandler m_barcodeScanningHandler;

	// search term entered in the header toolbar, applied to the scope
	private String m_generalLookupFilter;

	/**
	 * Storage locations of the selected channel's location. fetchStorageLocations() refills this
	 * one list in place instead of replacing it, so a list passed on earlier shows the new
	 * contents. Suppliers such as () -> m_storageLocations also read it at call time.
	 */
	private List<StorageLocation> m_storageLocations = new ArrayList<StorageLocation>();
	/**
	 * IDs of m_storageLocations. The set is rebuilt as a new set on each fetch and is null until
	 * the first fetch completes. Row templates use it to pick the stock figures to show.
	 */
	private Set<String> m_storageLocationIDs;
	/**
	 * Rebuilds the scope and swaps it into m_content. It is stored so the sales channel toolbar
	 * callback can refresh the list after it has reloaded storage locations.
	 */
	private Consumer<Void> m_salesChannelFilterChanges;

	public N4InventoryListViewController() {
		setTitle(I18N.translate("n4.applications.enforePOS.inventory.list.title"));
	}

	/**
	 * Starts the create-sales-item flow for either a plain resource or a variant root. Intended
	 * use SELL and type PRODUCT are passed for both choices. The second argument of invoke is
	 * null.
	 */
	private void createNewResource(ResourceClassType classType) {
		new N4CreateSalesItemAction(classType , IntendedUse.SELL, QuantityBasedResourceType.PRODUCT).invoke(this.getAction().getNavigation(), null);
	}

	private Toolbar createHeaderToolbar() {
		String callToAction = I18N.translate("n4.applications.enforePOS.inventory.list.search.cta");
		SearchComponent searchComponent = new SearchComponent();
		// The listener stores the term and replaces the collection with a fresh scope. The term
		// lives only in m_generalLookupFilter, and each later scope rebuild, such as a channel
		// change or a stock export, picks it up again.
		searchComponent.onSearchTermChanged.add((changedComponent, searchTerm, cause) ->  {
			// Only terms typed by the user trigger a reload, so terms set by code do not reset the
			// collection.
			if (UIEventCause.USER_INTERACTION == cause) {
				m_generalLookupFilter = searchTerm;

				m_content.setCollection(createScope());
			}
		});

		searchComponent.callToAction = callToAction;

		ToolbarComponentGroup searchGroup = new ToolbarComponentGroup(searchComponent);
		return new Toolbar(new AbstractToolbarElement[] { searchGroup });
	}


	/**
	 * Builds the query behind the list. It selects resources and variant roots that are neither
	 * disabled nor internal, of the product, pickup product, commodity and pickup commodity types,
	 * sorted by name and limited to the selected sales channel. Each call returns a new scope, so
	 * callers such as exportInventoryStock() can change theirs without touching the one on screen.
	 */
	private QuantityBasedResourceAllQuantityBasedResourcesScope createScope() {
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.type = Arrays.asList(QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.PICKUP_PRODUCT, QuantityBasedResourceType.COMMODITY, QuantityBasedResourceType.PICKUP_COMMODITY);
		// With a null or empty search term no lookup filter is set, so the scope lists every
		// matching resource.
		if (!StringHelper.isEmpty(m_generalLookupFilter)) {
			scope.setGeneralLookupFilter(m_generalLookupFilter);
		}

		scope.addSort("name", SortOrder.ASCENDING);
		// The channel reference is wrapped in a one-element list. With no selected channel this
		// dereference fails, which is why setup() must have set the channel first.
		scope.conditionsSalesChannel = Collections.singletonList((PDORef) m_selectedSalesChannel.getDOReference(false));
		return scope;
	}
	
	/**
	 * Loads every storage location of the selected channel's service location. It then swaps them
	 * into m_storageLocations and a new m_storageLocationIDs set. The returned promise resolves
	 * only after both fields are filled, so callers chain the list refresh on it.
	 */
	private Promise<Void, ?> fetchStorageLocations() {
		StorageLocationAllStorageLocationsScope storageLocationScope = new StorageLocationAllStorageLocationsScope();
		storageLocationScope.targetsServiceLocation = Collections.singletonList(m_selectedSalesChannel.getLocation());
		return storageLocationScope.createDataSource().fetchAll().then(ds -> {
			// The list is cleared inside the success handler, so the old locations stay visible
			// until the fetch has actually returned data.
			m_storageLocations.clear();
			m_storageLocationIDs = new HashSet<>();
			
			long count = ds.getNumberOfItems();
			// Data source size and index are longs, so the loop counter is a long as well. Null
			// entries are skipped and stay out of both the list and the ID set.
			for (long i = 0; i < count; i++) {
				StorageLocation storageLocation = ds.get(i);
				if (storageLocation != null) {
					m_storageLocations.add(storageLocation);
					m_storageLocationIDs.add(storageLocation.getID());
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
		// A new content object is made on every call, and the search listener and channel callback
		// always act on the latest one through this field.
		m_content = new CollectionContent<QuantityBasedResource>();
		m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		m_content.delegate = this;

		// Scope change notifications are turned on before the first collection is set, so later
		// setCollection calls made by search or a channel change are picked up.
		m_content.setEnableScopeChangeNotifications(true);
		
		m_content.setCollection(createScope());
		
		// Stored here so the toolbar callback can reuse it. Calling it right away sets the scope
		// once more through the same path the callback will later use.
		m_salesChannelFilterChanges = v -> m_content.setCollection(createScope());
		m_salesChannelFilterChanges.accept(null);

		return m_content;
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// Builds a single-selection channel picker for the current staff member, bound to the
		// selectedSalesChannel property. On each choice it stores the channel, reloads its storage
		// locations on asyncUI, and only on success refreshes the list. That order lets the new
		// rows render with the new storage location IDs.
		ToolbarComponentGroup internalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff = N4ServiceLocationFilterToolbarHelper
				.getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(
						Bindings.bidiBind(this, "selectedSalesChannel"), salesChannel -> {
							m_selectedSalesChannel = salesChannel;
							asyncUI.execute(() -> { 
														
								return fetchStorageLocations();
							}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
								m_salesChannelFilterChanges.accept(null);
								return null;
							}), Promise.emptyFailureHandler());
						}, false);
		// With no picker from the helper, null is returned instead of an empty collection, so no
		// right-hand toolbar is added.
		return internalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff != null
				? Collections.singleton(internalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff)
				: null;
	}

	@Override
	public Promise<Void, ?> setup() {
		// One access check decides whether the create options, the scan action and hardware
		// barcode handling are set up at all.
		final boolean hasViewProductAccess = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails");

		List<Promise<?, ?>> setupPromises = new ArrayList<>();

		// Primary Action
		MultiOptionPrimaryAction primaryActions = null;
		if (hasViewProductAccess) {
			PrimaryActionOption primaryActionOptions1 = new PrimaryActionOption();
			primaryActionOptions1.label = I18N.translate("n4.applications.enforePOS.inventory.list.action.createNew.item");
			primaryActionOptions1.icon = "addsalesitem";
			// Each option's identifier is the enum constant name, so the trigger handler can turn
			// it back with ResourceClassType.valueOf. For example, "VARIANT_ROOT" becomes the
			// with-variants creation.
			primaryActionOptions1.identifier = ResourceClassType.RESOURCE.name();

			PrimaryActionOption primaryActionOptions2 = new PrimaryActionOption();
			primaryActionOptions2.label = I18N.translate("n4.applications.enforePOS.inventory.list.action.createNew.itemWithVariants");
			primaryActionOptions2.icon = "addsalesitemwithvariants";
			primaryActionOptions2.identifier = ResourceClassType.VARIANT_ROOT.name();

			primaryActions = new MultiOptionPrimaryAction();
			primaryActions.label = I18N.translate("n4.applications.enforePOS.inventory.list.action.createNew");
			primaryActions.icon = "add";
			primaryActions.options = new PrimaryActionOption[] { primaryActionOptions1, primaryActionOptions2 };
			primaryActions.isAddAction = true;
			primaryActions.onTriggered.add((multiOpt, option) -> {
				createNewResource(ResourceClassType.valueOf(option.identifier));
			});
		}

		// Other actions
		List<ActionItem> itemList = new ArrayList<ActionItem>();

		if (hasViewProductAccess) {
			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.list.action.scan");
			actionItem.icon = "barcode";
			actionItem.onTriggered.add(t -> {
				// Scanning gets the storage locations through a supplier, so it sees the list as
				// it is when the scan completes.
				N4BarcodeAction.scanBarcode(this, this.getAction(), () -> m_storageLocations);
			});
			itemList.add(actionItem);
		}

		// Import needs both the import/export preview flag and a platform file chooser. Export
		// actions check only the flags, so they can appear even where import does not. The menu
		// order is scan, then product, custom workflow and stock entries, import before export.
		final boolean canImport = N4Config.FEATUREPREVIEW_IMPORTEXPORT && (N4Factory.getInstance().getFileChooser() != null);

		if (canImport) {

			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.goodslogentry.list.action.importProducts");
			actionItem.icon = "import";
			actionItem.onTriggered.add(t -> {
				presentInventoryProductsImportCSVGuidedFlowController();
			});
			itemList.add(actionItem);
		}

		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT || N4Config.FEATUREPREVIEW_EXPORT_BETA) {

			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.goodslogentry.list.action.exportProducts");
			actionItem.icon = "export";
			actionItem.onTriggered.add(t -> {
				exportInventoryProducts(this.getAction());
			});
			itemList.add(actionItem);
		}

		if (canImport) {
			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.list.action.importCuwos");
			actionItem.icon = "import";
			actionItem.onTriggered.add(t -> {
				presentInventoryItemCuWosImportCSVUI();
			});
			itemList.add(actionItem);
		}

		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT) {
			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.list.action.exportCuwos");
			actionItem.icon = "export";
			actionItem.onTriggered.add(t -> {
				exportInventoryItemCuWos(this.getAction());
			});
			itemList.add(actionItem);
		}

		if (canImport) {
			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.list.action.importStockChanges");
			actionItem.icon = "import";
			actionItem.onTriggered.add(t -> {
				presentInventoryItemStockChangesImportCSVUI();
			});
			itemList.add(actionItem);
		}

		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT || N4Config.FEATUREPREVIEW_EXPORT_BETA) {
			ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.inventory.goodslogentry.list.action.exportStock");
			actionItem.icon = "export";
			actionItem.onTriggered.add(t -> {
				exportInventoryStock(this.getAction());
			});
			itemList.add(actionItem);
		}

		StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		otherActionsProvider.actions = itemList.toArray(new ActionItem[itemList.size()]);

		actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryActions;
		actionMenu.otherActionsProvider = otherActionsProvider;

		// setup can run more than once, so existing header toolbars are removed first and the
		// search toolbar is not stacked.
		if (getHeaderArea().getNumberOfToolbars() > 0) {
			getHeaderArea().removeAllToolbars();
		}
		getHeaderArea().addToolbar(createHeaderToolbar());

		if (hasViewProductAccess) {
			N4ApplicationData appData = N4ApplicationData.getInstance();
			// Scanner wiring waits for the application data so the device is known. Without a
			// configured scanner this step resolves with null and no handler is created.
			setupPromises.add(appData.setup().then(unused -> {
				CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(appData.getDevice());
				if (cashRegisterService.getBarcodeScanner() != null) {
					return cashRegisterService.getBarcodeScanner().getOrFetchObject().then(barcodeScannerService -> {
						m_barcodeScanningHandler = new N4RegisterBarcodeScannerHandler((barcodeType, barcode) -> {
							// Events with no barcode type or an empty barcode are ignored. Valid
							// ones go to the shared barcode handling along with the current
							// storage locations.
							if ((barcodeType != null) && !StringHelper.isEmpty(barcode)) {
								N4BarcodeAction.handleBarcode(barcodeType, barcode, this, getAction().getNavigation(), () -> m_storageLocations);
							}
						}, barcodeScannerService);
						// Starts listening as soon as the handler exists. resume() calls the same
						// method later to restart it.
						m_barcodeScanningHandler.checkForBarcodeScanning();
						return null;
					}, Promise.emptyFailureHandler());
				} else {
					return null;
				}
			}, Promise.emptyFailureHandler()));
		}
		
		N4ApplicationData appData = N4ApplicationData.getInstance();
		// Runs whatever the access rights. It sets the current sales channel and then fetches its
		// storage locations, and the returned fetch promise is chained so this entry resolves only
		// after both fields are filled.
		setupPromises.add(appData.setup().then(unused -> {
			m_selectedSalesChannel = appData.getSalesChannel();
			return fetchStorageLocations();
		}, Promise.emptyFailureHandler()));

		// Setup completes only when every collected promise has completed. The results are
		// discarded into a Void success.
		return Promise.all(setupPromises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());



	}

	private void presentInventoryProductsImportCSVGuidedFlowController() {
		// The navigation is read when the action fires and captured, so the deferred block uses
		// that navigation.
		final Navigation navigation = this.getAction().getNavigation();

		// Presentation is deferred onto the UI thread with a delay argument of 100, rather than
		// opening the popup inside the action callback.
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			N4QuantityBasedResourcesImportCSVGuidedFlowController flowController = new N4QuantityBasedResourcesImportCSVGuidedFlowController(
					"n4.applications.enforePOS.inventory.import.products.flow.guidedFlowController.title", "n4.applications.enforePOS.import.products.flow.success.message.count",
					QuantityBasedResourceType.PRODUCT);

			navigation.presentAsPopup(flowController, null, false);

		});

	}

	/**
	 * Static and independent of the screen's state. It exports only plain products, excluding
	 * variant roots, disabled and internal items, with no sales channel or search filter applied.
	 */
	private static void exportInventoryProducts(final ActionBase action) {
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.type = Arrays.asList(QuantityBasedResourceType.PRODUCT);

		scope.addSort("name", SortOrder.ASCENDING);

		// The entries come in pairs of column label and field key. For example "Sales Price Per
		// Unit" maps to "price" and "EAN#2" maps to "EAN2", so adding a column means adding both
		// halves together.
		String[] columnHeaders = new String[] { "Product ID", "articleID", "Name", "name", "EAN", "EAN", "EAN#2", "EAN2", "EAN#3", "EAN3", "EAN#4", "EAN4", "EAN#5", "EAN5", "EAN#6", "EAN6", "EAN#7",
				"EAN7", "EAN#8", "EAN8", "EAN#9", "EAN9", "Sale Unit Value", "quantity", "Sale Unit Type", "unit", "Sales Price Per Unit", "price", "Currency", "currency", "Sales Price Is Gross",
				"priceIsGross", "Sales Tax Category", "taxCategory", "Sales Category", "category", "Short Description", "description", "Long Description", "descriptionDetails", "Direct Sale",
				"Direct_Sale", "PickUp Sale", "PickUp_Sale", "Delivery Sale", "Delivery_Sale", "Track Inventory", "trackInventory", "Can be ordered", "canBeOrdered", "Manufacturer", "manufacturer", "Tags",
				"tags", "image", "image", "imageURLs", "imageURLs" };

		N4CSVExporterUI.export(action, I18N.translate("n4.applications.enforePOS.inventory.products.subjectProducts"), QuantityBasedResource.getN4URI(), scope.getTransportObject(), columnHeaders,
				"basic");
	}

	private void presentInventoryItemCuWosImportCSVUI() {
		final Navigation navigation = this.getAction().getNavigation();

		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			// The "customWorkflow" identifier matches the one exportInventoryItemCuWos() uses, so
			// import and export work on the same data kind.
			N4CommonImportCSVGuidedFlowController flowController = new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.inventory.import.cuwos.flow.guidedFlowController.title",
					"n4.applications.enforePOS.inventory.import.cuwos.flow.success.message.count", "n4.applications.enforePOS.inventory.import.cuwos.subject", "customWorkflow", QuantityBasedResource.getN4URI());
			navigation.presentAsPopup(flowController, null, false);
		});
	}

	private void presentInventoryItemStockChangesImportCSVUI() {
		final Navigation navigation = this.getAction().getNavigation();

		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			// Uses the same common import flow as the custom workflow import, told apart only by
			// the "stockChange" identifier and its translation keys.
			N4CommonImportCSVGuidedFlowController flowController = new N4CommonImportCSVGuidedFlowController(
					"n4.applications.enforePOS.inventory.import.stockchanges.flow.guidedFlowController.title", "n4.applications.enforePOS.inventory.import.stockchanges.flow.success.message.count",
					"n4.applications.enforePOS.inventory.import.stockchanges.subject", "stockChange", QuantityBasedResource.getN4URI());
			navigation.presentAsPopup(flowController, null, false);

		});

	}

	/**
	 * Uses the same product-only scope as exportInventoryProducts() but hands the exporter the
	 * "customWorkflow" identifier instead of a column list.
	 */
	private static void exportInventoryItemCuWos(final ActionBase action) {
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.type = Arrays.asList(QuantityBasedResourceType.PRODUCT);

		scope.addSort("name", SortOrder.ASCENDING);

		N4CSVExporterUI.export(action, I18N.translate("n4.applications.enforePOS.inventory.export.cuwos.subject"), QuantityBasedResource.getN4URI(), scope.getTransportObject(), "customWorkflow");
	}

	/**
	 * Asks for email recipients and, unless the editor is cancelled, validates them and sends the
	 * stock report for the current list scope. The returned promise resolves once the editor
	 * closes. The export runs separately on action.asyncUI and is not awaited by it.
	 */
	Promise<Void, Void> exportInventoryStock(final ActionBase action) {

		N4EmailRecipientsPickerEditor valueEditor = new N4EmailRecipientsPickerEditor();

		return action.getNavigation().presentValueEditor(valueEditor).then(editorPromise -> {
			// A cancelled picker ends the flow with nothing exported.
			if (!editorPromise.wasCanceled) {

				action.asyncUI.execute(() -> {
					return N4EmailPickerAndReportHelper.validateReceipients(editorPromise.value).then(selectedRecipients -> {

						// Starts from the on-screen scope, so the search term and selected channel
						// apply. It then widens the class types to include single variants, so
						// each variant gets its own stock row.
						QuantityBasedResourceAllQuantityBasedResourcesScope scope = createScope();
						scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT);

						String translatedSubject = I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.subject");
						String type = QuantityBasedResource.getN4URI();
						// availableSubjects and subjectIDs are parallel lists matched by index.
						// For example, entry 0 is the location label paired with
						// "storageLocation", and entry 1 is the product name label paired with
						// "resourceName". Both lists must be changed together.
						DataList<String> availableSubjects = new DataList<String>();
						DataList<String> subjectIDs = new DataList<String>();
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.location.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.productname.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.articleid.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.ean.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.purchaseprice.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.purchaseunit.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.stockunit.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.stock.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.disposed.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.available.label"));
						availableSubjects.push(I18N.translate("n4.applications.enforePOS.inventory.inventorylist.export.column.shortage.label"));

						subjectIDs.push("storageLocation");
						subjectIDs.push("resourceName");
						subjectIDs.push("articleID");
						subjectIDs.push("EAN");
						subjectIDs.push("purchasePrice");
						subjectIDs.push("purchaseUnit");
						subjectIDs.push("displayUnit");
						subjectIDs.push("inventory");
						subjectIDs.push("reserved");
						subjectIDs.push("available");
						subjectIDs.push("missing");

						// Exports with ";" as the field separator and "l10n" as a further
						// argument. The success alert is shown only after the export promise
						// succeeds.
						return BusinessDocumentUtility.exportScopeData(translatedSubject, type, scope.getTransportObject(), availableSubjects, subjectIDs, selectedRecipients, ";", "l10n", null)
								.then(new N4UIActionPromiseSuccessHandler<>(action, w -> {

									// export succeeded  - present alert
									String infoString = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.message",
											I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(selectedRecipients)));

									final PopupAlert popupAlert = PopupAlert.createWithTitleAndMessage(
											I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.title"), infoString, PopupAlertActions.getActionsConfirm());
									popupAlert.present(action);
									return null;
								}), Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
				}, null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// stop barcode scanning so this controller no longer reacts to barcode events
		if (m_barcodeScanningHandler != null) {
			// The handler is stopped and then dropped, so a later resume() finds null and does not
			// restart scanning for a disposed controller.
			m_barcodeScanningHandler.stopBarcodeScanning();
			m_barcodeScanningHandler = null;
		}

		m_content = null;
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		// pause barcode scanning while the controller is suspended
		if (m_barcodeScanningHandler != null) {
			// The handler is kept, unlike in dispose(), so resume() can restart scanning.
			m_barcodeScanningHandler.stopBarcodeScanning();
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume() {
		// restart barcode scanning if the handler was created in setup()
		if (m_barcodeScanningHandler != null) {
			m_barcodeScanningHandler.checkForBarcodeScanning();
		}
		return Promise.when(null);
	}

	@Override
	public boolean canActivateItem(CollectionContent<QuantityBasedResource> collection, QuantityBasedResource item) {
		// Every row can be activated. What activation does depends on access rights in
		// handleItemActivation().
		return true;
	}

	@Override
	public void handleItemActivation(CollectionContent<QuantityBasedResource> collection, QuantityBasedResource item) {
		// Viewing product details takes precedence. Variant roots open the variants view, other
		// items open the detail switcher, and both get the current storage locations. A user with
		// only the manage-inventory right gets the increase editor instead. A user with neither
		// right gets no response.
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails")) {
			UIController controllerToPush;
			if (ResourceClassType.VARIANT_ROOT == item.getClassType()) {
				N4ResourceVariantsViewController treeController = new N4ResourceVariantsViewController(item);
				treeController.setInventoryContextSupplier(() -> {
					return m_storageLocations;
				});
				controllerToPush = treeController;
			} else {
				controllerToPush = new N4ResourceDetailViewSwitcherController(item, true, m_storageLocations);
			}
			getUIStack().push(controllerToPush);

		} else if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_inventory_manageInventory")) {
			// Default action
			onManageInventory(N4InventoryModificationMode.INCREASE, item);
		}

	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<QuantityBasedResource> collection, QuantityBasedResource item) {
		// Adding items straight into the list is not supported. The call resolves at once without
		// changing anything.
		return Promise.when(null);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<QuantityBasedResource> collection, QuantityBasedResource item) {

		List<ActionItem> actionList = new ArrayList<ActionItem>();
		
		// Bundle and unbundle are offered only when the item has at least one storage location and
		// reports outgoing conversion rules. A null flag counts as false.
		if (item.getStorageLocations().size() > 0 && Boolean.TRUE.equals(item.getHasOutgoingConversionRules())) {
			ActionItem unbundleAction = new ActionItem();
			unbundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.unbundle");
			unbundleAction.icon = "unbundleaction";
			unbundleAction.onTriggered.add(f -> {
				executeConversionRule(item, true);
			});
			actionList.add(unbundleAction);

			ActionItem bundleAction = new ActionItem();
			bundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.bundle");
			bundleAction.icon = "bundleaction";
			bundleAction.onTriggered.add(f -> {
				executeConversionRule(item, false);
			});
			actionList.add(bundleAction);
		}

		// The four stock editing modes share one editor and differ only in the mode passed to
		// onManageInventory().
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_inventory_manageInventory")) {

			ActionItem increaseAction = new ActionItem();
			increaseAction.icon = "modeincrease";
			increaseAction.title = I18N.translate("n4.applications.enforePOS.inventory.action.increase");
			increaseAction.onTriggered.add(f -> {

				onManageInventory(N4InventoryModificationMode.INCREASE, item);
			});
			actionList.add(increaseAction);

			ActionItem decreaseAction = new ActionItem();
			decreaseAction.icon = "modedecrease";
			decreaseAction.title = I18N.translate("n4.applications.enforePOS.inventory.action.decrease");
			decreaseAction.onTriggered.add(f -> {

				onManageInventory(N4InventoryModificationMode.DECREASE, item);
			});
			actionList.add(decreaseAction);

			ActionItem transferAction = new ActionItem();
			transferAction.icon = "modetransferlocation";
			transferAction.title = I18N.translate("n4.applications.enforePOS.inventory.action.transfer");
			transferAction.onTriggered.add(f -> {

				onManageInventory(N4InventoryModificationMode.TRANSFER, item);
			});
			actionList.add(transferAction);

			ActionItem reconcileAction = new ActionItem();
			reconcileAction.icon = "modereconcile";
			reconcileAction.title = I18N.translate("n4.applications.enforePOS.inventory.action.reconcile");
			reconcileAction.onTriggered.add(f -> {

				onManageInventory(N4InventoryModificationMode.RECONCILE, item);
			});
			actionList.add(reconcileAction);
		}

		// Deletion is gated by the product-details right, not the inventory right.
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails")) {
			ActionItem deleteAction = new ActionItem();
			deleteAction.icon = "delete";
			deleteAction.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
			deleteAction.destructive = true;
			deleteAction.onTriggered.add(f -> {

				handleDeleteResource(item);
			});
			actionList.add(deleteAction);
		}

		// Returns null instead of an empty array when the user has no applicable action, so no
		// menu is built.
		if (actionList.isEmpty()) {
			return null;
		}

		ActionItem[] actions = new ActionItem[actionList.size()];
		actionList.toArray(actions);
		return actions;
	}

	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForItem(CollectionContent<QuantityBasedResource> collection, QuantityBasedResource item, CollectionTemplateUseCase usecase) {
		// Each row's template is built from the item and the current storage location IDs. Rows
		// drawn before the first fetch get a null ID set.
		return new TemplateConfig<QuantityBasedResource>(
				QuantityBasedResourceTemplateConvertAPI.createInventoryItemTemplateValueForStorageLocations(item, m_storageLocationIDs)
		);
	}

	private void onManageInventory(N4InventoryModificationMode modificationMode, QuantityBasedResource item) {
		// The editor works on a CDO wrapped around the item together with the current storage
		// locations.
		QuantityBasedResourceCDO resourceCDO = new QuantityBasedResourceCDO(item);
		final N4InventoryManagmentViewController viewController = new N4InventoryManagmentViewController(resourceCDO, m_storageLocations);
		viewController.setInventoryModificationMode(modificationMode);
		// The completion handler is set but does nothing on completion.
		viewController.setCompletionHandler(f -> {
		});
		
		final Navigation navigation = getAction().getNavigation();

		// Opens the editor as a large context popup above the navigation's top layer.
		navigation.presentAsContextPopup(viewController, navigation.getTopLayer(), LayerSize.XL, false);
	}

	private void handleDeleteResource(QuantityBasedResource item) {
		// Deletion, including its confirmation query, is handed off entirely to the shared
		// resource helper.
		N4ResourceUIHelper.deleteResourceWithQuery(getAction(), item);
	}

	private void executeConversionRule(QuantityBasedResource item, boolean isUnbundleRule) {

		// The flag chooses the direction. true is sent by the unbundle action and false by the
		// bundle action, and the last argument is null.
		final N4ConversionExecuteGuidedFlowController viewController = new N4ConversionExecuteGuidedFlowController(isUnbundleRule,
				item, null);

		getAction().getNavigation().presentAsPopup(viewController, LayerSize.S, false);
	}
}
