/*
 * Lists supplier contacts as cards and lets the user search them, delete them, open their details,
 * create new ones, and import or export suppliers and supplier prices as CSV. The constructor
 * builds the action menu and the one AllContacts scope, which holds B2C and B2B supplier types,
 * non-internal contacts only, sorted by sortName. setup installs the search toolbar, and
 * getContent binds the scope to a fresh card collection and installs the consumer that the search
 * box calls. getContent uses m_searchComponent and the search listener uses m_scopeChangeConsumer,
 * so setup must run before getContent, and getContent must run before the first user search.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.inventory.N4CreateSupplierFlowController;

/**
 * Acts as its own collection delegate, so template choice, context menu, activation and add
 * handling for every supplier card come back to this instance.
 */
public class N4SupplierViewController extends ContentViewController implements CollectionContentDelegate<ContactBase> {

    private static final long serialVersionUID = -1231875256210662103L;
    /**
     * Last search term the user typed; it stays null until the first user search and is restored
     * into the scope and the search box whenever getContent rebuilds the content.
     */
    private String m_nameFilter;
    /**
     * Assigned in getContent and replaced on each call, so a search always updates the
     * CollectionContent that getContent built most recently.
     */
    private Consumer<String> m_scopeChangeConsumer;
    /**
     * Recreated by every setup call and set to null by dispose.
     */
    private SearchComponent m_searchComponent;
    private TemplateConfig<ContactBase> m_templateConfig;
    /**
     * One scope object shared by the card list, the search filter and the supplier export; the
     * export reads its transport object at the moment the export runs.
     */
    private AllContacts m_scope;

    public N4SupplierViewController() {
        PlainPrimaryAction primaryAction = new PlainPrimaryAction();
        primaryAction.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.action");
        primaryAction.icon = "addsupplier";
        primaryAction.onTriggered.add((PlainPrimaryAction p) -> {
            createSupplier();
        });

        List<ActionItem> otherActions = new ArrayList<>();

        // Computed once and used for both import entries, so supplier import and supplier price
        // import are offered together or not at all.
        boolean importPossible = N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null;
        if (importPossible) {
            ActionItem importAction = new ActionItem();
            importAction.title = I18N.translate("n4.applications.enforePOS.inventory.supplier.list.action.importSuppliers");
            importAction.icon = "import";
            importAction.onTriggered.add((ActionItem p) -> {
                presentSupplierImportCSVGuidedFlowController();
            });
            otherActions.add(importAction);
        }
        if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
            ActionItem exportAction = new ActionItem();
            exportAction.title = I18N.translate("n4.applications.enforePOS.inventory.supplier.list.action.exportSuppliers");
            exportAction.icon = "export";
            exportAction.onTriggered.add((ActionItem p) -> {
                exportSupplier(getAction());
            });
            otherActions.add(exportAction);
        }

        // Entries are added in this order: import suppliers, export suppliers, import prices,
        // export prices. With both flags on there are four entries; with neither there are none.
        if (importPossible) {
            ActionItem importAction = new ActionItem();
            importAction.title = I18N.translate("n4.applications.enforePOS.inventory.supplier.list.action.importSupplierPrices");
            importAction.icon = "import";
            importAction.onTriggered.add((ActionItem p) -> {
                presentSupplierInventoryImportCSVGuidedFlowController();
            });
            otherActions.add(importAction);
        }
        if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
            ActionItem exportAction = new ActionItem();
            exportAction.title = I18N.translate("n4.applications.enforePOS.inventory.supplier.list.action.exportSupplierPrices");
            exportAction.icon = "export";
            exportAction.onTriggered.add((ActionItem p) -> {
                exportSupplierInventoryPrices(getAction());
            });
            otherActions.add(exportAction);
        }

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = primaryAction;
        // The provider gets a fixed array built here, so the feature flags and file chooser are
        // checked only when the controller is constructed.
        actionMenu.otherActionsProvider = new StaticOtherActionsProvider(otherActions.toArray(new ActionItem[otherActions.size()]));
        setActionMenu(actionMenu);

        // getTemplateConfigForItem returns this single config for every item and use case.
        m_templateConfig = new TemplateConfig<>("ContactGenericCollection");

        m_scope = new AllContacts();
        m_scope.conditionsIsInternal = Boolean.FALSE;
        m_scope.addSort("sortName");
        m_scope.type = Arrays.asList(ContactType2.B2CSUPPLIER, ContactType2.B2BSUPPLIER);
    }

    private Toolbar createHeaderToolbar() {
        String searchCTA = I18N.translate("n4.applications.enforePOS.inventory.supplier.supplierViewController.search.cta");
        SearchComponent searchComponent = new SearchComponent();
        // Only changes caused by user interaction update the filter; changes with any other cause
        // are ignored.
        searchComponent.onSearchTermChanged.add((SearchComponent, newTerm, cause) -> {
            if (UIEventCause.USER_INTERACTION == cause) {
                m_nameFilter = newTerm;
                // The term is stored before the consumer runs, so a later getContent rebuild
                // reapplies the same filter.
                m_scopeChangeConsumer.accept(m_nameFilter);
            }
        });
        searchComponent.callToAction = searchCTA;
        m_searchComponent = searchComponent;
        return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent)});
    }

    /**
     * Presents the create-supplier flow as a small context popup on the top layer. When the flow
     * reports a contact that resolves to a PDORef, supplier details open in the same layer; a null
     * reference opens nothing.
     */
    void createSupplier() {
        Navigation navigation = getAction().getNavigation();
        N4CreateSupplierFlowController createSupplierGFC = new N4CreateSupplierFlowController(null, false, contactRef -> {
            final PDORef contact =  ContactsHelper.getContactRef(contactRef);
            if (contact != null) {
                // A zero delay still routes the details navigation through the UI-thread sync
                // helper.
                N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 0, () -> new N4SupplierDetailsAction(contact).invokeInSameLayer());
            }
        });
        navigation.presentAsContextPopup(createSupplierGFC, navigation.getTopLayer(), LayerSize.S, false);
    }

    /**
     * Marketplace suppliers only get a confirm-only notice and are never deleted here. Every other
     * contact gets a confirm/cancel alert, and the delete command runs only on confirm.
     */
    private void deleteContact(ContactBase contact) {
        PopupAlert alert;
        // A missing supplier role, or a marketplace flag that is null or false, leads to the
        // normal delete path.
        if (contact.getSupplierRole() != null && Boolean.TRUE.equals(contact.getSupplierRole().getIsMarketplaceSupplier())) {
            alert = PopupAlert.createWithMessage(I18N.translateWithParams("n4.applications.enforePOS.inventory.supplier.supplierViewController.deletionOfMarketplaceSupplier.message",
                                                                          I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(contact))),
                                                 PopupAlertActions.getActionsConfirm());
            alert.present(getAction());
        } else {
            alert = PopupAlert.createWithMessage(
                    I18N.translateWithParams("n4.applications.enforePOS.inventory.supplier.supplierViewController.deleteMessage",
                                             I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(contact))),
                    PopupAlertActions.getActionsConfirmCancel());
            alert.present(getAction()).then(
                    result -> {
                        // Any result other than the string confirm, such as cancel, resolves to
                        // null and does nothing.
                        if ("confirm".equals(result)) {
                            // The delete command runs through asyncUI. Success is ignored, and any
                            // failure is turned into an AsyncFailureInfo carrying a translated
                            // message.
                            this.asyncUI.execute(() -> CommandExecutor.executeCommand(contact.getDeleteObjectCommand()).then(Promise.emptySuccessHandler(), e -> {
                                return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.inventory.supplier.supplierViewController.failedToRemoveCustomer.text"));
                            }), null);
                        }
                        return null;
                    }, Promise.emptyFailureHandler());
        }
    }

    /**
     * Opens the supplier CSV import flow as a popup after a 100 ms UI-thread delay. Its success
     * key is filled with a count parameter by N4SuppliersImportCSVGuidedFlowController.
     */
    private void presentSupplierImportCSVGuidedFlowController() {
        Navigation navigation = getAction().getNavigation();
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100,
                                                     () -> navigation.presentAsPopup(new N4SuppliersImportCSVGuidedFlowController(
                                                             "n4.applications.enforePOS.inventory.supplier.import.suppliers.flow.guidedFlowController.title",
                                                             "n4.applications.enforePOS.import.suppliers.flow.success.message.count"), null, false));
    }

    private void exportSupplier(final ActionBase presentationLayer) {

        String scopeUri = new StringBuilder().append("n4://organization:").append(N4Environment.getCurrentOrganizationContext()).append("/allcontactscope").toString();
        // Strings alternate between column header and attribute name, making 21 pairs that end
        // with id/id; keep the array even-length and keep each pair in order.
        String[] exportAttributes = new String[]
        {
            "Name", "name", "Main Address", "address", "Main Phone",
            "phone", "Main Fax", "fax", "Main Email",
            "email", "Main Web Address", "web",
            "Supplier Flag", "supplier", "VIP Flag", "vip", "External Supplier ID",
            "supplierID", "CustomerID @ Supplier", "customerID",
            "Currency", "currency", "Credit Limit @ Supplier", "creditLimit",
            "Supplier Since", "supplierSince", "Last Purchase", "lastPurchaseDate",
            "Marketplace Supplier", "isMarketplaceSupplier", "Escrow Supplier", "isEscrowSupplier",
            "Global Location Number", "globalLocationNumber", "EU Vat Number", "euVatNumber",
            "Tax Registration Number", "taxRegistrationNumber", "Separate Invoice Required",
            "separateInvoiceRequired", "id", "id"
        };

        // Passes the transport object of the list's own scope, so the export uses the
        // supplier-type, non-internal and sort conditions set in the constructor.
        N4CSVExporterUI.export(presentationLayer, I18N.translate("n4.applications.enforePOS.inventory.supplier.export.subjectSuppliers"), scopeUri,
                               m_scope.getTransportObject(), exportAttributes, "supplier");
    }

    private void presentSupplierInventoryImportCSVGuidedFlowController() {
        Navigation navigation = getAction().getNavigation();
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100,
                                                     () -> navigation.presentAsPopup(new N4SupplierInventoryImportCSVGuidedFlowController(
                                                             "n4.applications.enforePOS.inventory.supplier.import.supplierPrices.flow.guidedFlowController.title",
                                                             "n4.applications.enforePOS.import.supplierPrices.flow.success.message"), null, false));
    }

    /**
     * Static and independent of the view state: it builds its own resource scope rather than using
     * m_scope.
     */
    private static void exportSupplierInventoryPrices(final ActionBase i_presLayer) {
        QuantityBasedResourceAllQuantityBasedResourcesScope scope = new
                QuantityBasedResourceAllQuantityBasedResourcesScope();
        // Only resources and variants that are not disabled and not internal are selected, limited
        // to the four product and commodity types including pickup ones and sorted by name
        // ascending.
        scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT);
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsIsInternal = Boolean.FALSE;
        scope.type = Arrays.asList(QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.PICKUP_PRODUCT,
                                   QuantityBasedResourceType.COMMODITY, QuantityBasedResourceType.PICKUP_COMMODITY);
        scope.addSort("name", SortOrder.ASCENDING);
        // Ten header/attribute pairs, one per price column, following the same alternating layout
        // as the supplier export.
        String[] exportAttributes = new String[]
        {
            "Product ID", "articleID",
            "Product Name", "articleName",
            "Supplier ID", "supplierID",
            "Supplier Name", "supplierName",
            "Supplier Product ID", "supplierProductId",
            "Purchase Price", "purchasePrice",
            "Purchase Currency", "purchaseCurrency",
            "Purchase Unit", "purchaseUnit",
            "Minimum Purchase Quantity", "minimumPurchaseQuantity",
            "Lead Time (Days)", "leadTime"
        };
        // Uses the quantity-based resource URI instead of an organization contact scope URI.
        N4CSVExporterUI.export(i_presLayer, I18N.translate("n4.applications.enforePOS.inventory.supplier.export.subjectSuppliersPrices"),
                               QuantityBasedResource.getN4URI(), scope.getTransportObject(), exportAttributes, "supplier");
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab i_tab) {

        // An empty or null filter leaves the scope's current lookup filter unchanged; only a
        // non-empty stored term is reapplied.
        if (!StringHelper.isEmpty(m_nameFilter)) {
            m_scope.setGeneralLookupFilter(m_nameFilter);
        }
        // Restores the stored term into the search box, which is null before any user search; this
        // needs setup to have created m_searchComponent.
        m_searchComponent.setSearchTerm(m_nameFilter);
        // Create collection content and populate
        CollectionContent collectionContent = new CollectionContent();
        collectionContent.setCollection(m_scope);
        collectionContent.delegate = this;
        collectionContent.setEnableScopeChangeNotifications(true);
        CollectionDisplayModeCards cardMode = new CollectionDisplayModeCards();
        cardMode.itemSize = ItemSize5.L;
        cardMode.aspectRatio = AspectRatio.RATIO_3_1;
        cardMode.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;
        // A one-element CollectionDisplayMode array created through reflection, so cards are the
        // only display mode offered.
        collectionContent.displayModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
        collectionContent.displayModes[0] = cardMode;
        // A non-empty term sets the general lookup filter, and an empty or null term clears it
        // through the no-argument overload. The same m_scope instance is then handed back to this
        // call's collection content.
        this.m_scopeChangeConsumer = newTerm -> {
            if (!StringHelper.isEmpty(newTerm)) {

                m_scope.setGeneralLookupFilter(newTerm);
            } else {
                m_scope.setGeneralLookupFilter();
            }
            collectionContent.setCollection(m_scope);
        };
        return collectionContent;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Existing toolbars are removed first, so calling setup repeatedly leaves exactly one
        // search toolbar.
        if (getHeaderArea().getNumberOfToolbars() > 0) {
            getHeaderArea().removeAllToolbars();
        }
        getHeaderArea().addToolbar(createHeaderToolbar());
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Only the search component is released; m_nameFilter, m_scope and the consumer remain, so
        // setup must run again before the next getContent.
        m_searchComponent = null;
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<ContactBase> getTemplateConfigForItem(CollectionContent<ContactBase> content, ContactBase i_item, CollectionTemplateUseCase i_useCase) {
        return m_templateConfig;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ContactBase> i_content, ContactBase i_target) {
        // Adding items from the collection is not supported here; the call resolves at once with
        // no effect.
        return Promise.when(null);
    }

    /**
     * Each card's context menu holds a single destructive delete entry bound to that card's
     * contact, which goes through deleteContact's confirmation rules.
     */
    @Override
    public ActionItem[] getContextMenu(CollectionContent<ContactBase> i_content, ContactBase i_item) {
        // Delete action item
        ActionItem deleteAction = new ActionItem();
        deleteAction.title = I18N.translate("n4.stdlib.enums.n4_model_common_commands_OperationType.DELETE");
        deleteAction.icon = "delete";
        deleteAction.destructive = true;

        deleteAction.onTriggered.add((ActionItem) -> {
            deleteContact(i_item);
        });
        return new ActionItem[]
        {
            deleteAction
        };
    }

    @Override
    public void handleItemActivation(CollectionContent<ContactBase> i_content, ContactBase i_item) {
        // Opens the details view for the activated contact's reference in the current layer
        // instead of a new one.
        new N4SupplierDetailsAction(i_item.getDOReference(false)).invokeInSameLayer();
    }

    @Override
    public boolean canActivateItem(CollectionContent<ContactBase> i_content, ContactBase i_item) {
        // Every supplier card can be activated, so handleItemActivation is reachable for all
        // items.
        return true;
    }
}
