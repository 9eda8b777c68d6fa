/*
 * Lists service locations and opens a report for the one the user activates: the cash vault
 * selection in vault mode, otherwise the cash ledger history. getScope builds the list from a
 * single selected location, from the current staff member's additional locations, or from every
 * location sorted by place name. In vault mode the toolbar filter stores the chosen location and
 * calls the consumer that getContent saves, which swaps in a new scope. getContent must therefore
 * run before any filter change is handled.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.registerReports.cashLedger.N4CashLedgerHistoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.cashVault.N4CashVaultSelectionController;

public class N4RegisterReportsServiceLocationSelectionViewController extends ContentViewController {
    private static final long serialVersionUID = 4706747421269653084L;

    private N4RegisterReportData m_registerReportData;
    /**
     * Set by getContent. The toolbar callback calls it to reload the list, so it is null until
     * getContent has run.
     */
    private Consumer<Void> m_serviceLocationFilterChanges;
    /**
     * Location that narrows the list. Only the constructor in vault mode and the toolbar filter
     * set it. When it is null, the list falls back to the staff member's locations or to all
     * locations.
     */
    private PDORef<ServiceLocation> m_selectedServiceLocation;
    /**
     * Selects vault mode: vault names per row, vault selection on activation and a location
     * toolbar. It stays false unless the constructor receives true.
     */
    private boolean m_cashVaults;

    public N4RegisterReportsServiceLocationSelectionViewController(N4RegisterReportData registerReportData, String title, boolean cashVaults) {
        m_registerReportData = registerReportData;
        setTitle(title);
        if (cashVaults){
            // Only vault mode starts preselected on the register's current location. In ledger
            // mode the selection stays null, so the list starts unfiltered or staff-limited.
            m_selectedServiceLocation = registerReportData.getCurrentServiceLocation() != null?registerReportData.getCurrentServiceLocation().getDOReference(false):null;
            m_cashVaults = cashVaults;
        }
    }

    // The selected location, otherwise the additional locations of a non-owner active staff member; empty means no filter.
    private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
        if (m_selectedServiceLocation != null) {
            return Collections.singletonList(m_selectedServiceLocation);
        }

        PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();

        // Gives no restriction for an owner or when the staff contact is not loaded. A null or
        // inactive staff role below also falls through to the empty list.
        if (currentStaffRef.getObject() != null && !Boolean.TRUE.equals(currentStaffRef.getObject().getOwnerRole())) {
            StaffRole currentStaffRole = currentStaffRef.getObject().getStaffRole();
            if (currentStaffRole != null && Boolean.TRUE.equals(currentStaffRole.getIsActiveStaff())) {
                // Copies the additional locations into a new list. An active staff member with
                // none yields an empty list, which getScope treats as no filter, so every location
                // is shown.
                return currentStaffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }

        return Collections.emptyList();
    }

    private Scope<ServiceLocation> getScope() {
        final List<PDORef<ServiceLocation>> filterServiceLocations = getFilterServiceLocations();
        // An empty filter queries all locations through the data scope, sorted by place name.
        if (filterServiceLocations.isEmpty()) {
            ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
            scope.addSort("place.name");
            return scope;
        }
        else {
            // A non-empty filter first fetches every reference in one batch, then builds an
            // in-memory scope of the loaded objects, sorted by place name. Its content is a
            // promise that resolves only after the fetch.
            final N4MultiFetchHelper helper = new N4MultiFetchHelper();
            filterServiceLocations.forEach(i -> helper.get(i,null));
            return InMemoryScope.createWithPromiseOfList(helper.fetch().then(voids -> {
                        // getObject is read inside the then callback, after the batch fetch has
                        // completed. A fetch failure is routed to the empty failure handler.
                        return filterServiceLocations.stream().map(i -> i.getObject()).collect(Collectors.toList());
                    }, Promise.emptyFailureHandler())
                    , new String[]{"place.name"});
        }
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        // Only vault mode offers the location filter. Ledger mode returns null here.
        if (m_cashVaults) {
            // Binds the helper's selection to this controller's selectedServiceLocation property.
            // The callback stores the new choice and reloads the list through the consumer saved
            // in getContent.
            ToolbarComponentGroup serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"), serviceLocation -> {
                m_selectedServiceLocation = serviceLocation;
                m_serviceLocationFilterChanges.accept(null);
            });
            // The helper can return null, which is passed on as is instead of being wrapped in a
            // one-element set.
            return serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff == null ? null : Collections.singleton(serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff);
        }
        return null;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Nothing to prepare, so it returns an already-settled promise.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        CollectionContent<ServiceLocation> serviceLocationsContent = new CollectionContent();
        // Each call builds a new collection and rebinds the filter consumer to it.
        serviceLocationsContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        serviceLocationsContent.delegate = new CollectionContentDelegate<ServiceLocation>() {
            @Override
            public TemplateConfig<ServiceLocation> getTemplateConfigForItem(CollectionContent<ServiceLocation> collectionContent, ServiceLocation serviceLocation, CollectionTemplateUseCase collectionTemplateUseCase) {
                DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
                value.setIdentityIcon("identityplaceholdersaleschannelsaleschannelpos");
                value.setPrimaryInfo(serviceLocation.getPlace().getName());
                if (m_cashVaults) {
                    // In vault mode, a location without vaults shows a translated empty text.
                    if (serviceLocation.getVaults().size() == 0) {
                        value.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.registerReports.controller.locationSelection.vaults.empty"));
                    } else {
                        // Otherwise the vault names are joined with spaces, so vaults A and B show
                        // as "A B".
                        StringBuilder names = new StringBuilder();
                        for (PDORef<CashAccount> vault : serviceLocation.getVaults()) {
                            N4TemplateConversionHelper.appendJoinWithSpace(names, N4CoreHelper.nameFromDataObject(vault));
                        }
                        value.setSecondaryInfo(names.toString());
                    }
                }
                else {
                    // In ledger mode the row says whether the location manages a cash ledger. A
                    // null flag shows as off.
                    value.setSecondaryInfo(I18N.translate(Boolean.TRUE.equals(serviceLocation.getManageCashLedger()) ? "n4.applications.enforePOS.registerReports.controller.locationSelection.cashLedger.on" :
                            "n4.applications.enforePOS.registerReports.controller.locationSelection.cashLedger.off"));
                }
                TemplateConfig<ServiceLocation> config = new TemplateConfig<>();
                config.templateValue = value;
                return config;
            }

            @Override
            public void handleItemActivation(CollectionContent<ServiceLocation> collectionContent, ServiceLocation serviceLocation) {
                if (m_cashVaults) {
                    // Vault selection gets the register data and the activated location. The
                    // ledger history below gets the report data, a null second argument and the
                    // location.
                    N4CashVaultSelectionController cashVaultSelectionController = new N4CashVaultSelectionController(m_registerReportData.getRegisterData(), serviceLocation);
                    getUIStack().push(cashVaultSelectionController);
                }
                else{
                    N4CashLedgerHistoryViewController cashLedgerHistory = new N4CashLedgerHistoryViewController(m_registerReportData, null, serviceLocation);
                    getUIStack().push(cashLedgerHistory);
                }
            }

            @Override
            public boolean canActivateItem(CollectionContent<ServiceLocation> collectionContent, ServiceLocation serviceLocation) {
                // Every location row can be activated.
                return true;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<ServiceLocation> collectionContent, ServiceLocation serviceLocation) {
                // No add handling; returns null.
                return null;
            }
        };

        // Saved so the toolbar callback can rebuild the scope from the current filter.
        m_serviceLocationFilterChanges = unused -> {
            serviceLocationsContent.setCollection(getScope());
        };
        // Called once here to fill the collection initially.
        m_serviceLocationFilterChanges.accept(null);

        return serviceLocationsContent;
    }
}
