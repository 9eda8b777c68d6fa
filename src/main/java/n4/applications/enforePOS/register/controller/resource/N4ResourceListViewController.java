/*
 * Shows the sales-item list as a content switcher with tabs for inventory, build-to-order,
 * service, voucher and escrow items, or only the first two when the pickup/delivery feature flag
 * is set. The constructor builds the add, scan, import and export action menu and the tabs.
 * getContent then builds each tab's header toolbar and default search scope and installs two
 * consumers, m_scopeChangeConsumer and m_serviceLocationFilterChanges. The toolbar filters and the
 * top-bar location selector call these consumers to swap the collection's scope. Item activation
 * and the context-menu actions are gated by access rights, and setup, suspend, resume and dispose
 * start, pause and stop barcode scanning.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.data.N4InternalSalesChannelFilterSingleSelectionData;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.bulk.N4ResourceBulkCollectionViewController;
import com.n4.framework.ui.resourcemodule.conversions.N4ConversionExecuteGuidedFlowController;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4QuantityBasedResourcesImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4SalesItemsImportExportOption;
import com.n4.framework.ui.resourcemodule.details.N4ChangeChannelPriceViewController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.salesitems.N4CreateSalesItemAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SalesResourceSearchFilterEntry;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.action.N4QuantityBasedResourceDetailsAction;
import n4.applications.enforePOS.register.controller.escrow.N4CreateEscrowGuidedFlowController;
import n4.applications.enforePOS.register.controller.voucher.N4CreateVoucherGuidedFlowController;
import n4.applications.enforePOS.service.controller.services.N4ServiceDetailsAction;
import n4.applications.enforePOS.service.controller.services.createflow.N4CreateServiceGuidedFlow;

/**
 * Acts both as the view controller and as the delegate of every collection it creates in
 * getContent, so the collection calls back into getTemplateConfigForItem, handleItemActivation,
 * getContextMenu and canActivateItem on this instance.
 */
public class N4ResourceListViewController extends ContentViewController
		implements CollectionContentDelegate<ReferenceableDataObject> {
	private static final long serialVersionUID = 1277760003817167772L;

	/**
	 * Identifiers of the two add options; the primary action's handler compares the chosen option
	 * against ACTIONOPTION_VARIANTS and creates a VARIANT_ROOT for it, while any other option
	 * creates a plain RESOURCE.
	 */
	private static final String ACTIONOPTION_ITEM = "item";
	private static final String ACTIONOPTION_VARIANTS = "variants";

	/**
	 * Tab identifiers, also compared by getContent, getQBRSearchScope, createHeaderToolbar and
	 * createNewResource; in the type mappings any identifier that is not voucher, escrow or
	 * inventory falls through to build-to-order, and only LIST_TYPE_SERVICE selects the service
	 * scope.
	 */
	private static final String LIST_TYPE_INVENTORY = "inv";
	private static final String LIST_TYPE_BTO = "bto";
	private static final String LIST_TYPE_SERVICE = "ser";
	private static final String LIST_TYPE_VOUCHER = "voucher";
	private static final String LIST_TYPE_ESCROW = "escrow";

	/**
	 * Default item template, used whenever the location filter does not narrow the list to exactly
	 * one location.
	 */
	private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_CONFIG = new TemplateConfig<ReferenceableDataObject>(
			"SalesItem");

	/**
	 * Created in setup only when the user has the view-details right and the register has a
	 * barcode scanner, so suspend, resume and dispose all check it for null.
	 */
	private N4RegisterBarcodeScannerHandler m_barcodeScanningHandler;
	/**
	 * Replaced each time getContent builds a tab, so it always targets the newest collection;
	 * toolbar lambdas read this field when they fire, not when they are created, which is why
	 * createHeaderToolbar can run before the field is assigned.
	 */
	private Consumer<N4SalesResourceSearchFilterEntry> m_scopeChangeConsumer;
	/**
	 * Also replaced in getContent; the top-bar location selector reaches it only through this
	 * field, so a location change always applies to the tab currently shown.
	 */
	private Consumer<Void> m_serviceLocationFilterChanges;
	private N4InternalSalesChannelFilterSingleSelectionData m_locationData;
	/**
	 * Last collection built by getContent; createNewResource reloads it after an item is created.
	 */
	private CollectionContent<ReferenceableDataObject> m_collectionContent;
	/**
	 * Returned for every item by getTemplateConfigForItem; the non-service location handler
	 * switches it between the default and a per-location template.
	 */
	private TemplateConfig<ReferenceableDataObject> m_templateConfig;
	private ContentSwitcherTab[] m_contentSwitcherTabs;
	/**
	 * Parallel to m_contentSwitcherTabs, indexed through getSearchFilterIndex, so each tab keeps
	 * its own search term and filters when the user switches tabs and back.
	 */
	private N4SalesResourceSearchFilterEntry[] m_searchFilters;

	/**
	 * Class types for the non-service default scope: plain resources and variant roots, so
	 * individual variants are not listed on their own.
	 */
	private static List<ResourceClassType> s_resourceClassTypes = Arrays.asList(ResourceClassType.RESOURCE,
			ResourceClassType.VARIANT_ROOT);
	/**
	 * Quantity-based types shown on the voucher tab; handleCloneResource routes the same three
	 * types to the voucher creation flow.
	 */
	private static List<QuantityBasedResourceType> s_voucherResourceTypes = Arrays.asList(QuantityBasedResourceType.GIFT_CARD,
			QuantityBasedResourceType.CATEGORY_VOUCHER, QuantityBasedResourceType.PRODUCT_VOUCHER);
	/**
	 * Types shown on the escrow tab; handleCloneResource routes the same pair to the escrow
	 * creation flow.
	 */
	private static List<QuantityBasedResourceType> s_escrowResourceTypes = Arrays.asList(QuantityBasedResourceType.ESCROW,
			QuantityBasedResourceType.ESCROW_OUT);
	/**
	 * Types shown on the inventory tab, covering both the regular and the pickup variants of
	 * products and commodities.
	 */
	private static List<QuantityBasedResourceType> s_inventoryResourceTypes = Arrays.asList(QuantityBasedResourceType.PRODUCT,
			QuantityBasedResourceType.COMMODITY, QuantityBasedResourceType.PICKUP_PRODUCT,
			QuantityBasedResourceType.PICKUP_COMMODITY);

	public N4ResourceListViewController() {
		this.title = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.items.tab");

		m_locationData = new N4InternalSalesChannelFilterSingleSelectionData();
		m_templateConfig = TEMPLATE_CONFIG;

		MultiOptionPrimaryAction primaryAction = null;
		// The same view-details right gates both the add primary action and the scan action below;
		// without it primaryAction stays null and the action menu has no primary action.
		boolean allowAddItem = N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection(
						"functions_sales_viewProductDetails");
		if (allowAddItem) {
			PrimaryActionOption addItemOption = new PrimaryActionOption();
			addItemOption.label = I18N
					.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action.item.option");
			addItemOption.icon = "addsalesitem";
			addItemOption.identifier = ACTIONOPTION_ITEM;

			PrimaryActionOption addVariantsOption = new PrimaryActionOption();
			addVariantsOption.label = I18N
					.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action.variants.option");
			addVariantsOption.icon = "addsalesitemwithvariants";
			addVariantsOption.identifier = ACTIONOPTION_VARIANTS;

			primaryAction = new MultiOptionPrimaryAction();
			primaryAction.label = I18N
					.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action");
			primaryAction.icon = "add";
			// With the pickup/delivery flag set only the single-item option is offered, so the
			// variants path of the trigger below cannot be reached.
			if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
				primaryAction.options = new PrimaryActionOption[] { addItemOption };
			else
				primaryAction.options = new PrimaryActionOption[] { addItemOption, addVariantsOption };
			primaryAction.isAddAction = true;
			// The option's identifier picks the class type: variants gives VARIANT_ROOT, the item
			// option gives RESOURCE.
			primaryAction.onTriggered.add((a, o) -> {
				createNewResource(
						ACTIONOPTION_VARIANTS.equals(o.identifier) ? ResourceClassType.VARIANT_ROOT : ResourceClassType.RESOURCE);
			});
		}

		List<ActionItem> moreActions = new ArrayList<ActionItem>();

		if (allowAddItem) {
			ActionItem action = new ActionItem();
			action.title = I18N.translate("n4.applications.enforePOS.inventory.list.action.scan");
			action.icon = "barcode";
			action.onTriggered.add((a) -> {
				// Scanning runs with this controller as context, the same target the hardware
				// scanner handler in setup uses.
				N4BarcodeAction.scanBarcode(this, getAction());
			});
			moreActions.add(action);
		}

		// Import needs both the preview flag and a file chooser from the factory, while the export
		// entries below depend only on the export flag; the menu order is scan, import products,
		// export products, import mapping, export mapping, each present only when its condition
		// holds.
		boolean showImportCsvOption = N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null;
        if (showImportCsvOption)
        {
            ActionItem importProductAction = new ActionItem();
            importProductAction.title = I18N.translate("n4.applications.enforePOS.inventory.products.list.action.importProducts");
            importProductAction.icon = "import";
            importProductAction.onTriggered.add((a) ->
            {
				presentProductsImportCsvUI();
            });
            moreActions.add(importProductAction);
        }

		if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
        {
            ActionItem exportProductAction = new ActionItem();
            exportProductAction.title = I18N.translate("n4.applications.enforePOS.inventory.products.list.action.exportProducts");
            exportProductAction.icon = "export";
            exportProductAction.onTriggered.add((a) ->
            {
				exportProducts(getAction());
            });
            moreActions.add(exportProductAction);
		}
		
		if (showImportCsvOption)
        {
            ActionItem importMappingAction = new ActionItem();
            importMappingAction.title = I18N.translate("n4.applications.enforePOS.list.action.importSalesChannelsMapping");
            importMappingAction.icon = "import";
            importMappingAction.onTriggered.add((a) -> {
				presentSalesChannelsMappingImportCsvUI();
			});
            moreActions.add(importMappingAction);
        }

		if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
        {			
            ActionItem exportMappingAction = new ActionItem();
            exportMappingAction.title = I18N.translate("n4.applications.enforePOS.list.action.exportSalesChannelsMapping");
            exportMappingAction.icon = "export";
            exportMappingAction.onTriggered.add((a) -> {
				exportSalesChannelsMapping(getAction());
			});
            moreActions.add(exportMappingAction);
		}

		StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		// The menu provider takes a fixed array, so the list is converted once after all
		// conditional entries are added.
		otherActionsProvider.actions = moreActions.toArray(new ActionItem[moreActions.size()]);

		this.actionMenu = new ActionMenu();
		this.actionMenu.primaryAction = primaryAction;
		this.actionMenu.otherActionsProvider = otherActionsProvider;

		ContentSwitcherTab invTab = new ContentSwitcherTab(LIST_TYPE_INVENTORY, null, null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.inventory.label"));
		ContentSwitcherTab btoTab = new ContentSwitcherTab(LIST_TYPE_BTO, null, null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.buildToOrder.label"));
		ContentSwitcherTab serviceTab = new ContentSwitcherTab(LIST_TYPE_SERVICE, null, null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.service.label"));
        ContentSwitcherTab voucherTab = new ContentSwitcherTab(LIST_TYPE_VOUCHER, null, null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.voucher.label"));
        ContentSwitcherTab escrowTab = new ContentSwitcherTab(LIST_TYPE_ESCROW, null, null, I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.contentSwitcher.escrow.label"));
		// The tab array decides the length of m_searchFilters and the indices getSearchFilterIndex
		// returns, so both must be built from the same array.
		if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
			m_contentSwitcherTabs = new ContentSwitcherTab[] { invTab, btoTab };
		else
			m_contentSwitcherTabs = new ContentSwitcherTab[] { invTab, btoTab, serviceTab, voucherTab, escrowTab};
		// Switching tabs makes the framework ask getContent for the selected tab's content.
		this.contentSwitcher = new ContentSwitcher(m_contentSwitcherTabs);
		this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

		// one filter entry per tab, created lazily when the tab's toolbar is built
		m_searchFilters = new N4SalesResourceSearchFilterEntry[m_contentSwitcherTabs.length];
	}

	private void presentProductsImportCsvUI() {
		// First asks the user which item type to import through a selection editor; a canceled
		// editor ends the chain without opening anything.
		Navigation nav = getAction().getNavigation();
		nav.presentValueEditor(N4SalesItemsImportExportOption.createSelectionEditor(
				"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title",
				"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.intro")).then((sucuess) -> {
			if (sucuess.wasCanceled) {
				return null;
			}
			// The selected value is turned into an option that supplies the flow title key and the
			// resource type used by the import flow.
			N4SalesItemsImportExportOption option = N4SalesItemsImportExportOption.forSelection(sucuess.value);
			// The import popup is opened on the UI thread after a 100 ms delay instead of directly
			// inside the promise callback of the closing editor.
			N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
				N4QuantityBasedResourcesImportCSVGuidedFlowController importGuidedFlowController = new N4QuantityBasedResourcesImportCSVGuidedFlowController(
						option.getImportGuidedFlowControllerTitleKey(), "n4.applications.enforePOS.import.products.flow.success.message.count", option.getType());
				nav.presentAsPopup(importGuidedFlowController, null, false);
			});
			return null;
		}, Promise.emptyFailureHandler());
	}

    private static void exportProducts(ActionBase action)
    {
        // Static and taking the action explicitly, because it is called from a menu handler that
        // passes getAction() rather than using instance state.
        Navigation nav = action.getNavigation();
        nav.presentValueEditor(N4SalesItemsImportExportOption.createSelectionEditor(
                "n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title",
                "n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.intro")).then((success) ->
        {
            if (success.wasCanceled)
            {
                return null;
            }
            
            N4SalesItemsImportExportOption option = N4SalesItemsImportExportOption.forSelection(success.value);
            
            QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
            // The scope restricts the export to enabled, non-internal RESOURCE class items of the
            // chosen type, sorted by name, which is narrower than the list's own default scope
            // that also includes variant roots.
            scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE);
            scope.conditionsIsDisabled = Boolean.FALSE;
            scope.conditionsIsInternal = Boolean.FALSE;
            scope.type = Arrays.asList(option.getType());
            scope.addSort("name", SortOrder.ASCENDING);
            
            // Returning the export promise chains it into this handler, so the outer promise
            // settles only when the export settles; the "basic" argument selects the export kind,
            // unlike "salesChannelMapping" in the mapping export.
            return N4CSVExporterUI.export(action, I18N.translate(option.getExportSubjectI18nKey()),
                    QuantityBasedResource.getN4URI(), scope.getTransportObject(),
                    option.getHeadersAndExpressions(),"basic");
        }, Promise.emptyFailureHandler());
    }
	
    private void presentSalesChannelsMappingImportCsvUI()
    {
        // Unlike the product import, no type is asked for; the mapping import is bound to the
        // "soldOn" attribute of quantity-based resources and opens after the same 100 ms UI-thread
        // delay.
        Navigation nav = getAction().getNavigation();
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () ->
        {
            N4CommonImportCSVGuidedFlowController importGuidedFlowController = 
                    new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.salesitems.import.channelmapping.product.flow.guidedFlowController.title",
                    "n4.applications.enforePOS.channelmapping.export.flow.success.message.count",
                        "n4.applications.enforePOS.salesitems.import.channelmapping.product.subject",
                        "soldOn", QuantityBasedResource.getN4URI());
            nav.presentAsPopup(importGuidedFlowController, null, false);
        });
    }
    
    private static void exportSalesChannelsMapping(ActionBase action)
    {
		// Uses the same enabled, non-internal, RESOURCE-class, name-sorted filter as the product
		// export but with no type condition, so all quantity-based types are included.
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.addSort("name", SortOrder.ASCENDING);

		// Entries come in pairs, column header followed by attribute path: 14 strings give 7
		// columns, for example "Currency" is read from "currency".
		String[] keyAndAttributePath = new String[] {
				"Article ID", "resourceID",
				"Resource Name", "resourceName",
				"Sales Channel Name", "salesChannelName",
				"Sales Channel ID", "salesChannelID",
				"Price per Unit", "pricePerUnit",
				"Take Away Price Per Unit", "takeAwayPricePerUnit",
				"Currency", "currency"
				};

		N4CSVExporterUI.export(action, I18N.translate("n4.applications.enforePOS.salesitems.export.channelmapping.product.subject"),
			QuantityBasedResource.getN4URI(), scope.getTransportObject(),
			keyAndAttributePath,"salesChannelMapping");
    }

	private void createNewResource(ResourceClassType classType) {
		// The create action reports the type of the created item to the callback; the callback
		// only moves the switcher to the tab that lists that type.
		N4CreateSalesItemAction action = new N4CreateSalesItemAction(classType);
		action.invoke(getAction().getNavigation(), (type) -> {
			// A null type makes the callback return without switching tabs.
			if (type == null) {
				return;
			}

			String tabIdentifier = null;
			switch (type) {
			case SERVICE:
				tabIdentifier = LIST_TYPE_SERVICE;
				break;
			case BUILD_TO_ORDER:
				tabIdentifier = LIST_TYPE_BTO;
				break;
			case SALES_VOUCHER:
				tabIdentifier = LIST_TYPE_VOUCHER;
				break;
			case ESCROW:
				tabIdentifier = LIST_TYPE_ESCROW;
				break;
			// Every other type, for example a plain product, maps to the inventory tab.
			default:
				tabIdentifier = LIST_TYPE_INVENTORY;
				break;
			}
			
			// No switch is needed here; the success handler below still reloads the current list.
			if (tabIdentifier.equals(this.contentSwitcher.getCurrentTab().identifier)) {
				// already showing the matching tab
				return;
			}

			// Under the pickup/delivery flag only inventory and build-to-order tabs exist, so a
			// service, voucher or escrow type finds no tab and the loop ends without switching.
			for (ContentSwitcherTab tab : m_contentSwitcherTabs) {
				if (tabIdentifier.equals(tab.identifier)) {
					this.contentSwitcher.switchToTab(tab);
					return;
				}
			}

		}).then(
				new N4UIControllerPromiseSuccessHandler<>(this, (f) -> {
					// After the action settles the list is reloaded only when its collection is a
					// search scope of one of these two types; on failure the reload happens only
					// for NoDisplayAsyncFailureInfo, and the failure is passed on unchanged.
					Object browseScope = m_collectionContent.getCollection();
					if (browseScope instanceof AutocompleteScope2 || browseScope instanceof BrowseScope2) {
						m_collectionContent.reloadItems();
					}
					return null;
				}),
				new N4UIControllerPromiseFailureHandler<>(this, (f) -> {
					if (f instanceof NoDisplayAsyncFailureInfo) {
						Object browseScope = m_collectionContent.getCollection();
						if (browseScope instanceof AutocompleteScope2 || browseScope instanceof BrowseScope2) {
							m_collectionContent.reloadItems();
						}
					}
					return f;
				})
			);
	}

	private int getSearchFilterIndex(String tabIdentifier) {
		// Linear search for the position of the tab with this identifier: with all five tabs
		// "voucher" gives 3, and with only two tabs an unknown identifier such as "ser" falls back
		// to 0, the first tab.
		int index = 0;
		for (ContentSwitcherTab tab : m_contentSwitcherTabs) {
			if (tab.identifier.equals(tabIdentifier)) {
				return index;
			}
			index += 1;
		}
		return 0; // should not happen
	}

	private Toolbar createHeaderToolbar(String tabIdentifier) {
		final N4SalesResourceSearchFilterEntry filterEntry;
		// Reuses the tab's stored filter entry or creates and stores one, so search term and
		// filters survive the toolbar being rebuilt each time getContent runs.
		int index = getSearchFilterIndex(tabIdentifier);
		N4SalesResourceSearchFilterEntry existingFilterEntry =  m_searchFilters[index];
		if (existingFilterEntry == null) {
			filterEntry = new N4SalesResourceSearchFilterEntry();
			m_searchFilters[index] = filterEntry;
		} else {
			filterEntry = existingFilterEntry;
		}
		final String searchPrompt = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");

		final SearchComponent searchComponent = new SearchComponent();
		//prevent performing the initial search when search term is restored after UI rebuild, we don't want to refetch again
		searchComponent.onSearchTermChanged.add((c, term, cause) -> {
			if (UIEventCause.USER_INTERACTION == cause) {
				// The entry is updated before the consumer runs, because the consumer builds the
				// new scope from the entry's contents.
				filterEntry.setUserInput(term);
				m_scopeChangeConsumer.accept(filterEntry);
			}
		});
		searchComponent.callToAction = searchPrompt;
		// Restores the stored term into the rebuilt search field; this is not a user interaction,
		// so the handler above ignores it.
		searchComponent.setSearchTerm(filterEntry.getUserInput());
		// In mobile mode all filters go into a single popup icon: assembly location only on the
		// build-to-order tab, then browse category and tags, each change reapplying the scope
		// through the consumer.
		if (N4GlobalConfig.USE_MOBILE_MODE) {
			ActionBase parentAction = getAction();
			IconActionComponent filterAction = N4FilterBuilderPopupAction.getFilterComponent((f) -> {
				if(LIST_TYPE_BTO.equals(tabIdentifier)) {
					f.addAssemblyLocationFilterField(filterEntry.getAssemblyLocations());
				}
				f.addGenericCategoryFilterField(filterEntry.getBrowseCategories(), CategoryType.RESOURCE_BROWSE_TYPE, false, 
						I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
						I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
						I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"));
				f.addTagsFilterField(filterEntry.getTags());
			}, (nil) -> m_scopeChangeConsumer.accept(filterEntry), () -> {return filterEntry.hasFilter();}, parentAction);
			
			return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(filterAction) });
		}

		// Build-to-order gets three filter buttons (assembly location, category, tags) and other
		// tabs two; the count must match the number of assignments below, which fill the array in
		// that order through indexAction.
		int actionsCount = LIST_TYPE_BTO.equals(tabIdentifier) ? 3 : 2;

		ActionBase parentAction = getAction();
		final TemplateButtonActionComponent filterComponent = new TemplateButtonActionComponent();
		filterComponent.actionSize = ItemSize3.M;
		final TemplateButtonAction[] filters = new TemplateButtonAction[actionsCount];
		int indexAction = 0;
		if(LIST_TYPE_BTO.equals(tabIdentifier)) {
			filters[indexAction++] = N4SearchFilterUIHelper.getAssemlyLocationFilter(filterEntry.getAssemblyLocations(), 
					(nil) -> m_scopeChangeConsumer.accept(filterEntry), parentAction);
		}
		filters[indexAction++] = N4SearchFilterUIHelper.getGenericCategoryFilter(filterEntry.getBrowseCategories(), CategoryType.RESOURCE_BROWSE_TYPE,
				Boolean.FALSE, I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"), I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"),
				(nil) -> m_scopeChangeConsumer.accept(filterEntry), parentAction);
		filters[indexAction++] = N4SearchFilterUIHelper.getTagsFilter(filterEntry.getTags(), (nil) -> m_scopeChangeConsumer.accept(filterEntry), parentAction);

        filterComponent.actions = filters;
        // Clearing does nothing when the entry is already empty; otherwise it empties the search
        // field, clears the entry and reapplies the scope, which then falls back to the default
        // scope.
        final IconActionComponent clearFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent((a) -> 
        {
            if (!filterEntry.isEmpty()) {
                searchComponent.setSearchTerm(null);
                filterEntry.clear();
                m_scopeChangeConsumer.accept(filterEntry);
            }
        });
        // The clear action is stored on the entry so m_scopeChangeConsumer can enable it whenever
        // filters apply and disable it when none do; its first state comes from the entry here.
        IconAction clearFilterAction = clearFilterComponent.actions[0];
        clearFilterAction.setEnabled(!filterEntry.isEmpty());
        filterEntry.setClearAction(clearFilterAction);
        
		return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(filterComponent), new ToolbarSpacer(), new ToolbarComponentGroup(clearFilterComponent) });
	}

	/*
	 * Assumes that the user has the view product details permission - do not call directly. Use handleActivateResource instead.
	 */
	private static void handleAllowedActivateResource(Resource resource) {
		// Quantity-based resources open their details action and services open the service details
		// through their service reference; any other resource type does nothing.
		if (resource instanceof QuantityBasedResource) {
			N4QuantityBasedResourceDetailsAction action = new N4QuantityBasedResourceDetailsAction((QuantityBasedResource) resource);
			action.invokeInSameLayer();
		} else if (resource instanceof Service) {
			N4ServiceDetailsAction action = new N4ServiceDetailsAction(((Service) resource).getServiceDOReference(false));
			action.invokeInSameLayer();
		}
	}

	private void handleAllowedChangeChannelPrice(Resource resource) {
		Navigation nav = getAction().getNavigation();
		// The price editor opens as a medium context popup over the current top layer.
		nav.presentAsContextPopup(new N4ChangeChannelPriceViewController(resource), nav.getTopLayer(), LayerSize.M, false);
	}

	private void handleActivateResource(Resource item) {
		// Checks run in order: the view-details right opens details; otherwise the change-price
		// right opens the price editor, but only when the item is sold on at least one channel;
		// otherwise the right is requested through getAction() and details open only when the
		// result is Boolean.TRUE.
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails")) {
			handleAllowedActivateResource(item);
		} else if (N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_changeSalesChannelPrice")) {
			if (item.getSoldOnSalesChannels().size() > 0) {
				handleAllowedChangeChannelPrice(item);
			}
		} else {
			N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(), "functions_sales_viewProductDetails")
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (b) -> {
				if (Boolean.TRUE.equals(b))
					handleAllowedActivateResource(item);
				return null;
			}), Promise.emptyFailureHandler());
		}
	}

	private static void checkIfNeedToSearchAgain(Resource resource, long revision, long minorRevision,
			CollectionContent<ReferenceableDataObject> collectionContent) {
		// check if anything changed - if so, refresh collection content
		if (resource != null) {
			// Either number differing triggers a reload: a snapshot of revision 4, minor 0 against
			// a current 4 and 1 reloads, while 4 and 0 against 4 and 0 does not; a null resource
			// never reloads.
			if (revision != resource.getRevision() || minorRevision != resource.getMinorRevision()) {
				collectionContent.reloadItems();
			}
		}
	}

	/*
	 * Assumes that the user has the view product details permission - do not call directly. Use handleActivateResource instead
	 */
	private void handleAllowedActivateResource(DisplayObject displayObject,
			CollectionContent<ReferenceableDataObject> collectionContent) {
		// The target class comes from the reference's URI, so the kind of item is decided without
		// fetching it; only quantity-based resources and services lead to a details view.
		DORef<?> ref = displayObject.getReference();
		Class<?> pdoClass = ref.getTargetURI().getPdoClass();
		if (QuantityBasedResource.class.isAssignableFrom(pdoClass)) {
			asyncUI.execute(() -> ref.getOrFetchObject(), null).then((r) -> {
				/*
				 * Remember version (revision, minorRevision) when showing details. When the
				 * details view is dismissed, we check whether the version changed. If
				 * so, the list is reloaded. Do this even when the item is canceled/dismissed to make sure we get the latest
				 * version
				 */
				long revision = r.getRevision();
				long minorRevision = r.getMinorRevision();
				new N4QuantityBasedResourceDetailsAction((QuantityBasedResource) r).invokeInSameLayer()
						.then((success) -> {
							// The object is read again through the reference after the details
							// flow settles and compared with the numbers captured before it
							// opened; the failure branch repeats the check so a dismissed details
							// view still leads to a reload.
							checkIfNeedToSearchAgain((Resource) ref.getObject(), revision, minorRevision, collectionContent);
							return null;
						}, (f) -> {
							checkIfNeedToSearchAgain((Resource) ref.getObject(), revision, minorRevision, collectionContent);
							return null;
						});
				return null;
			}, Promise.emptyFailureHandler());
		} else if (Service.class.isAssignableFrom(pdoClass)) {
			asyncUI.execute(() -> ref.getOrFetchObject(), null).then((r) -> {
				/*
				 * Remember version (revision, minorRevision) when showing details. When the
				 * details view is dismissed, we check whether the version changed. If
				 * so, the list is reloaded. Do this even when the item is canceled/dismissed -
				 * to make sure we get the latest
				 */
				long revision = r.getRevision();
				long minorRevision = r.getMinorRevision();
				// The cast to ServiceDORef relies on the target class check above having selected
				// a Service.
				new N4ServiceDetailsAction((ServiceDORef) ref).invokeInSameLayer().then((success) -> {
					checkIfNeedToSearchAgain((Resource) ref.getObject(), revision, minorRevision, collectionContent);
					return null;
				}, (f) -> {
					checkIfNeedToSearchAgain((Resource) ref.getObject(), revision, minorRevision, collectionContent);
					return null;
				});
				return null;
			}, Promise.emptyFailureHandler());
		}
	}

	private void handleAllowedChangeChannelPrice(DisplayObject displayObject,
			CollectionContent<ReferenceableDataObject> collectionContent) {
		// Only Resource targets are fetched; the fetched object then goes to the Resource
		// overload, and unlike handleActivateResource(Resource) no sold-on channel count is
		// checked on this path.
		DORef<?> ref = displayObject.getReference();
		Class<?> pdoClass = ref.getTargetURI().getPdoClass();
		if (Resource.class.isAssignableFrom(pdoClass)) {
			asyncUI.execute(() -> ref.getOrFetchObject(), null).then((r) -> {
				handleAllowedChangeChannelPrice((Resource) r);
				return null;
			}, Promise.emptyFailureHandler());
		}
	}

	private void handleActivateResource(DisplayObject displayObject,
			CollectionContent<ReferenceableDataObject> collectionContent) {
		// Same order of rights as the Resource overload, but it works on search results whose
		// objects must first be fetched through their references.
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails")) {
			handleAllowedActivateResource(displayObject, collectionContent);
		} else if (N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_changeSalesChannelPrice")) {
			handleAllowedChangeChannelPrice(displayObject, collectionContent);
		} else {
			N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(), "functions_sales_viewProductDetails")
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (b) -> {
				if (Boolean.TRUE.equals(b))
					handleAllowedActivateResource(displayObject, collectionContent);
				return null;
			}), Promise.emptyFailureHandler());
		}
	}

	private void handleDeleteResource(Resource item) {
		// Direct resources go through the helper that asks for confirmation and deletes in one
		// call.
		N4ResourceUIHelper.deleteResourceWithQuery(getAction(), item);
	}

	private void handleDeleteResource(CollectionContent<ReferenceableDataObject> collectionContent, DisplayObject displayObject) {
		// The confirmation prompt uses only the display name; the object is fetched and deleted
		// only after it succeeds, and only when the reference points to a Resource, otherwise the
		// chain ends with null.
		N4ResourceUIHelper.checkDelete(getAction(), displayObject.getName()).then((v) -> {
			DORef<?> ref = displayObject.getReference();
			Class<?> pdoClass = ref.getTargetURI().getPdoClass();
			if (Resource.class.isAssignableFrom(pdoClass)) {
				return asyncUI.execute(() -> ref.getOrFetchObject().then((r) -> {
					return N4ResourceUIHelper.deleteResource(asyncUI, (Resource) r);}, Promise.emptyFailureHandler()), null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	private Promise<Boolean, ?> handleCloneResource(Resource item) {
		// The returned promise is resolved by the creation flow's complete handler with that
		// flow's boolean result; the item passed to the flow serves as the template for the
		// duplicate.
		return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {
			@Override
			public void execute(Promise<Boolean, Object> self, Promise.PromiseFunction<Boolean> resolve,
					Promise.PromiseFunction<Object> reject) {
				if (item instanceof Service) {
					Service service = (Service) item;
					// The service flow takes the item's class type and whether the service is a
					// sales item, with a null flag counting as false.
					N4CreateServiceGuidedFlow createServiceController = new N4CreateServiceGuidedFlow(item.getClassType(),
							Boolean.TRUE.equals(service.getIsSalesItem()), service);
					createServiceController.setCompleteHandler((b) -> resolve.call(b));
					N4ResourceListViewController.this.getAction().getNavigation().presentAsPopup(createServiceController, LayerSize.M, false);
				} else if (item instanceof QuantityBasedResource) {
					QuantityBasedResource qb = (QuantityBasedResource) item;
					// A quantity-based resource with no type is treated as PRODUCT, so it goes to
					// the default resource creation flow.
					QuantityBasedResourceType qbrType = qb.getType() == null ? QuantityBasedResourceType.PRODUCT : qb.getType();

					GuidedFlowController controller = null;

					switch (qbrType) {
					case GIFT_CARD:
					case CATEGORY_VOUCHER:
					case PRODUCT_VOUCHER:
						N4CreateVoucherGuidedFlowController createVoucherController = new N4CreateVoucherGuidedFlowController(
								qb.getClassType(), qb);
						controller = createVoucherController;
						createVoucherController.setCompleteHandler((b) -> resolve.call(b));
						break;
					case ESCROW:
					case ESCROW_OUT:
						N4CreateEscrowGuidedFlowController createEscrowController = new N4CreateEscrowGuidedFlowController(
								qb.getClassType(), qb);
						controller = createEscrowController;
						createEscrowController.setCompleteHandler((b) -> resolve.call(b));
						break;
					// Every type other than vouchers and escrows, such as product, commodity or
					// build-to-order, uses the general resource flow, which also takes the
					// intended use and the stored type.
					default:
						N4CreateResourceGuidedFlowController guidedFlowController = new N4CreateResourceGuidedFlowController(
								qb.getClassType(), qb.getIntendedUse(), qb.getType(), qb);
						controller = guidedFlowController;
						guidedFlowController.setCompleteHandler((b) -> resolve.call(b));
					}
					N4ResourceListViewController.this.getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
				}
			}
		});
	}

	private void handleCloneResource(CollectionContent<ReferenceableDataObject> collectionContent, DisplayObject displayObject) {
		// Only Resource targets are cloned; after the clone flow resolves, the list reloads
		// whatever boolean the flow reports.
		DORef<?> ref = displayObject.getReference();
		Class<?> pdoClass = ref.getTargetURI().getPdoClass();
		if (Resource.class.isAssignableFrom(pdoClass)) {
			asyncUI.execute(() -> ref.getOrFetchObject(), null).then((r) -> {
				return handleCloneResource((Resource) r).then(new N4UIControllerPromiseSuccessHandler<>(this, (b) -> {
					collectionContent.reloadItems();
					return null;
				}), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}
	}

	private Scope<SearchResultObject> getQBRSearchScope(String tabIdentifier, N4SalesResourceSearchFilterEntry filterEntry) {
		// Same tab-to-type mapping as the default scope in getContent, so filtered and unfiltered
		// results cover the same types; for example "bto" gives only BUILD_TO_ORDER.
		List<QuantityBasedResourceType> types = 
				LIST_TYPE_VOUCHER.equals(tabIdentifier)
				? s_voucherResourceTypes
						: LIST_TYPE_ESCROW.equals(tabIdentifier)
						? s_escrowResourceTypes
								: LIST_TYPE_INVENTORY.equals(tabIdentifier)
								? s_inventoryResourceTypes
										: Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER);					
		// The currently selected locations are passed in so a filtered search stays restricted to
		// them.
		return filterEntry.getQBRSearchScope(types, m_locationData.getFilterServiceLocations());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selection) {
		// Each call builds a fresh collection with this controller as delegate and stores it, so
		// reloads from other methods always reach the tab currently shown.
		CollectionContent<ReferenceableDataObject> collectionContent = new CollectionContent<>();
		String ident = selection.identifier;
		collectionContent.delegate = this;

		this.m_collectionContent = collectionContent;
		// Existing toolbars are removed first so switching tabs does not stack one search bar per
		// visited tab.
		if (getHeaderArea().getNumberOfToolbars() > 0) {
			getHeaderArea().removeAllToolbars();
		}
		getHeaderArea().addToolbar(createHeaderToolbar(ident));
		
		// Read after createHeaderToolbar, because that call creates the tab's filter entry on a
		// first visit; reading earlier could yield null.
		N4SalesResourceSearchFilterEntry filterEntry = m_searchFilters[getSearchFilterIndex(selection.identifier)];
		if (LIST_TYPE_SERVICE.equals(ident)) {
			final ServiceAllServicesScope defaultSearchScope = new ServiceAllServicesScope();
			defaultSearchScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
			// The service tab lists only enabled, non-internal services marked as sales items,
			// both plain and variant roots, sorted by name.
			defaultSearchScope.conditionsIsSalesItem = true;
			defaultSearchScope.conditionsIsDisabled = Boolean.FALSE;
			defaultSearchScope.conditionsIsInternal = Boolean.FALSE;
			defaultSearchScope.addSort("name", SortOrder.ASCENDING);

			collectionContent.setEnableScopeChangeNotifications(true);
			collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

			// A non-null, non-empty entry produces a filtered service scope; null or empty falls
			// back to the default scope; the clear action, when one is attached, is enabled
			// exactly when a filter applies.
			m_scopeChangeConsumer = (nf) -> {
				boolean hasFilter = nf != null && !nf.isEmpty();
				if (hasFilter) {
					collectionContent.setCollection(nf.getServiceSearchScope(m_locationData.getFilterServiceLocations()));
				} else {
					collectionContent.setCollection(defaultSearchScope);
				}
				if(nf != null && nf.getClearAction() != null)
					nf.getClearAction().setEnabled(hasFilter);
			};

			// A location change writes the selected locations into the default scope and reapplies
			// this tab's entry, so both filtered and unfiltered results follow the location
			// filter.
			m_serviceLocationFilterChanges = (region) -> {
				defaultSearchScope.conditionsSalesChannel = m_locationData.getFilterServiceLocations();
				m_scopeChangeConsumer.accept(filterEntry);
			};
			// Called once at build time with a null argument to give the new collection its first
			// scope.
			m_serviceLocationFilterChanges.accept(null);

			return collectionContent;
		} else {
			final QuantityBasedResourceAllQuantityBasedResourcesScope defaultSearchScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
			// Non-service tabs list only items intended for sale, of RESOURCE or VARIANT_ROOT
			// class, enabled and non-internal, sorted by name, and of the tab's types chosen
			// below.
			defaultSearchScope.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
			defaultSearchScope.conditionsClassType = s_resourceClassTypes;
			defaultSearchScope.conditionsIsDisabled = Boolean.FALSE;
			defaultSearchScope.conditionsIsInternal = Boolean.FALSE;
			defaultSearchScope.addSort("name", SortOrder.ASCENDING);
			List<QuantityBasedResourceType> types = 
				LIST_TYPE_VOUCHER.equals(ident)
				? s_voucherResourceTypes
				: LIST_TYPE_ESCROW.equals(ident)
				? s_escrowResourceTypes
				: LIST_TYPE_INVENTORY.equals(ident)
				? s_inventoryResourceTypes
	  			: Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER);

			defaultSearchScope.type = types;

			collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			collectionContent.setEnableScopeChangeNotifications(true);

			// Same rule as the service branch, except filtered scopes come from getQBRSearchScope
			// for this tab's identifier.
			m_scopeChangeConsumer = (nf) -> {
				boolean hasFilter = nf != null && !nf.isEmpty();
				if (hasFilter) {
					collectionContent.setCollection(getQBRSearchScope(ident, nf));
				} else {
					collectionContent.setCollection(defaultSearchScope);
				}
				if(nf != null && nf.getClearAction() != null)
					nf.getClearAction().setEnabled(hasFilter);
			};
	
			m_serviceLocationFilterChanges = (region) -> {
				List serviceLocations = m_locationData.getFilterServiceLocations();
				defaultSearchScope.conditionsSalesChannel = serviceLocations;
				m_scopeChangeConsumer.accept(filterEntry);
	
				// in case of loading when only one service location is selected
				// then template should handle it
				if (serviceLocations != null && serviceLocations.size() == 1) {
					m_templateConfig = new TemplateConfig<ReferenceableDataObject>(String.format("SalesItem_%s", ((PDORef) serviceLocations.get(0)).getID()));
				} else {
					m_templateConfig = TEMPLATE_CONFIG;
				}
			};
	
			// Sets both the initial scope and the initial template before the collection is
			// returned.
			m_serviceLocationFilterChanges.accept(null);
	
			return collectionContent;
		}
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// The location selector's change callback reaches the current tab's handler through the
		// field, so it stays valid after tab switches replace the handler.
		return m_locationData.getElementsForRightTopBarToolbar((v) -> m_serviceLocationFilterChanges.accept(null));
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		// Builds a single full-width button that opens the bulk edit collection as a sheet.
		SingleLineTemplateValue value = new SingleLineTemplateValue(I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.left.topbar.bulkCollectionController.label"));
		value.setPrimaryInfoLeadingIcon("bulkedit");

		TemplateButtonAction action = new TemplateButtonAction<>();
		action.object = value;
		action.onTriggered.add((nil) -> getAction().getNavigation().presentAsSheet(new N4ResourceBulkCollectionViewController()));

		TemplateButtonActionComponent component = new TemplateButtonActionComponent();
		component.actionSize = ItemSize3.L;
		component.actions = new TemplateButtonAction[] { action };
		component.size = ComponentSize.FILL;
		return Collections.singleton(new ToolbarComponentGroup(component));
	}

	@Override
	public Promise<Void, ?> setup() {
		// Gathers every setup step into one list so the returned promise settles only after all of
		// them.
		List promises = new ArrayList<>();
		boolean hasAddItemPermission = N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails");
		// Barcode scanning is set up only with the view-details right and only when the register
		// service has a scanner; the scanner object is fetched before the handler is created and
		// started.
		if (hasAddItemPermission) {
			N4ApplicationData appData = N4ApplicationData.getInstance();
			Promise<?, ?> setUpPromise = appData.setup().then((v) -> {
				CashRegisterService cashRegisterService = appData.getCashRegisterService();
				if (cashRegisterService != null && cashRegisterService.getBarcodeScanner() != null) {
					return cashRegisterService.getBarcodeScanner().getOrFetchObject().then((r) -> {
						m_barcodeScanningHandler = new N4RegisterBarcodeScannerHandler((format, data) -> {
							// Scans with no format or empty data are ignored; others are handled
							// with this controller and the current navigation.
							if ((format != null) && !StringHelper.isEmpty(data)) {
								N4BarcodeAction.handleBarcode(format, data, this, getAction().getNavigation());
							}}, r);
						m_barcodeScanningHandler.checkForBarcodeScanning();
						return null;
					}, Promise.emptyFailureHandler());
				} else {
					return null;
				}
			}, Promise.emptyFailureHandler());
			promises.add(setUpPromise);
		}
		Promise<?, ?> locationSetupPromise = m_locationData.fetchAllowedServiceLocations();
		// The location fetch may return null, and only a real promise is waited for.
		if (locationSetupPromise != null) {
			promises.add(locationSetupPromise);
		}
		// Results of the collected promises are dropped so callers receive a void promise.
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Stops scanning and drops the handler, and also clears the scope consumer and the stored
		// filter entries.
		if (m_barcodeScanningHandler != null) {
			m_barcodeScanningHandler.stopBarcodeScanning();
			m_barcodeScanningHandler = null;
		}
		m_scopeChangeConsumer = null;
		m_searchFilters = null;
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		// Scanning stops but the handler is kept, so resume can restart it.
		if (m_barcodeScanningHandler != null) {
			m_barcodeScanningHandler.stopBarcodeScanning();
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume() {
		if (m_barcodeScanningHandler != null) {
			m_barcodeScanningHandler.checkForBarcodeScanning();
		}
		return Promise.when(null);
	}
	
	@Override
	public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
			CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject currentItem,
			CollectionTemplateUseCase usecase) {
		// Every item gets the same template, the one last chosen by the location change handler.
		return m_templateConfig;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject newItem) {
		// Adding items directly to the collection is a no-op that resolves at once.
		return Promise.when(null);
	}

	@Override
	public void handleItemActivation(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject item) {
		// Loaded Resource objects are activated directly; any other item is treated as a search
		// result and activated through its display object.
		if (item instanceof Resource) {
			handleActivateResource((Resource) item);
		} else {
			DisplayObject displayObject = ((SearchResultObject) item).getDisplayObject();
			handleActivateResource(displayObject, collectionContent);
		}
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject item) {
		// Without the view-details right no context menu is offered at all.
		if (!N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_viewProductDetails")) {
			return null;
		}

		final ActionItem deleteAction = new ActionItem();
		deleteAction.icon = "delete";
		deleteAction.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
		deleteAction.destructive = true;
		final ActionItem cloneAction = new ActionItem();
		cloneAction.icon = "clone";
		cloneAction.title = I18N.translate("n4.applications.enforePOS.actions.service.services.action.duplicate");

		final ActionItem unbundleAction;
		final ActionItem bundleAction;

		if (item instanceof QuantityBasedResource) {
			QuantityBasedResource qbr = (QuantityBasedResource) item;
			// Bundle and unbundle appear only for PRODUCT or COMMODITY items with at least one
			// storage location and outgoing conversion rules set to Boolean.TRUE.
			if (qbr.getType() == QuantityBasedResourceType.PRODUCT || qbr.getType() == QuantityBasedResourceType.COMMODITY) {
				if (qbr.getStorageLocations().size() > 0 && Boolean.TRUE.equals(qbr.getHasOutgoingConversionRules())) {
					unbundleAction = new ActionItem();
					unbundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.unbundle");
					unbundleAction.icon = "unbundleaction";
					unbundleAction.onTriggered.add((i) -> executeConversionRule(qbr, true));
					bundleAction = new ActionItem();
					bundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.bundle");
					bundleAction.icon = "bundleaction";
					bundleAction.onTriggered.add((i) -> executeConversionRule(qbr, false));
				} else {
					unbundleAction = null;
					bundleAction = null;
				}
			} else {
				unbundleAction = null;
				bundleAction = null;
			}
		} else {
			bundleAction = null;
			unbundleAction = null;
		}

		// Direct resources use the Resource handlers; search results use the display-object
		// handlers that fetch first; any other item gets no menu.
		if (item instanceof Resource) {
			deleteAction.onTriggered.add((a) -> handleDeleteResource((Resource) item));
			cloneAction.onTriggered.add((a) -> handleCloneResource((Resource) item));
		} else if (item instanceof SearchResultObject) {
			SearchResultObject searchResult = (SearchResultObject) item;
			DisplayObject displayObject = searchResult.getDisplayObject();
			deleteAction.onTriggered.add((a) -> handleDeleteResource(collectionContent, displayObject));
			cloneAction.onTriggered.add((a) -> handleCloneResource(collectionContent, displayObject));
		} else {
			return null;
		}

		// With conversions the order is unbundle, bundle, delete, clone; otherwise only delete and
		// clone.
		if (unbundleAction != null && bundleAction != null) {
			return new ActionItem[] { unbundleAction, bundleAction, deleteAction, cloneAction };
		} else {
			return new ActionItem[] { deleteAction, cloneAction };
		}
	}

	private void executeConversionRule(QuantityBasedResource resource, boolean unbundle) {
		// Opens the conversion flow as a small popup; the boolean selects unbundling when true and
		// bundling when false.
		N4ConversionExecuteGuidedFlowController flowController = new N4ConversionExecuteGuidedFlowController(unbundle, resource, null);
		getAction().getNavigation().presentAsPopup(flowController, LayerSize.S, false);
	}

	@Override
	public boolean canActivateItem(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject item) {
		// Every item can be activated; the access checks happen in handleItemActivation.
		return true;
	}
}
