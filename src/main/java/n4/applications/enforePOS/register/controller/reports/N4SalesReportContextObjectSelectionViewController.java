/*
 * Lets the user pick what a sales report is about: a browse category, a sales channel, a staff
 * member or a sales item. It then opens either the report itself or a time-period selection for
 * that choice. setup prepares content-switcher tabs and a per-tab array of search filter entries
 * for item contexts at the top level, adds a header when drilling into a parent, and for staff
 * preselects a service location from application data. getContent rebuilds the header toolbar,
 * builds a query scope through getScope, and installs m_scopeChangeConsumer, which rebuilds the
 * scope whenever the search term or a filter changes. Activating a category that has children
 * pushes another instance of this controller for that category. Any other item is mapped to a
 * report context type and pushed onto the UI stack.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.search.N4SalesResourceSearchFilterEntry;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

/**
 * Supports to select the context for a sales report.
 */
public class N4SalesReportContextObjectSelectionViewController extends ContentViewController implements HeaderDelegate<Header<ReferenceableDataObject>, ReferenceableDataObject>, CollectionContentDelegate<ReferenceableDataObject> {

    private static final long serialVersionUID = -7098520984133224097L;

    /**
     * Tab identifiers double as the segment ids passed to getScope. In createScopeForItem, any id
     * other than "serv" takes the quantity-based branch, and within it any id other than "inv"
     * selects build-to-order resources.
     */
    private static final String SALES_ITEM_BUILD_TO_ORDER_TAB_ID = "bto";
    private static final String SALES_ITEM_INVENTORY_TAB_ID = "inv";
    private static final String SALES_ITEM_SERVICE_TAB_ID = "serv";

    /**
     * Item templates, chosen in getTemplateConfigForItem by the runtime class of each listed
     * object.
     */
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_CONTACT_STAFF_COLLECTION = new TemplateConfig<ReferenceableDataObject>("ContactStaffCollection");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_CHANNEL = new TemplateConfig<>("SalesChannel");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_ITEM = new TemplateConfig<>("SalesItemReduced");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_CATEGORY_CURRENT = new TemplateConfig<>("SalesPerCategoryCurrent");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_CATEGORY_HISTORY = new TemplateConfig<>("SalesPerCategoryHistory");

    /**
     * Decides which scope getScope builds, whether tabs and filter toolbars exist, and whether the
     * service-location toolbar and staff filtering are set up.
     */
    private SalesReportContextType m_contextType;
    /**
     * When true, activation opens the report directly and categories use the current-period
     * template; when false, activation goes through time-period selection and categories use the
     * history template.
     */
    private boolean m_skipTimePeriodSelection;
    /**
     * Null at the top level and set only through the private constructor when drilling into a
     * category with children. When set, the category and variant scopes are limited to that
     * object, no tabs are created, and a header shows it.
     */
    private ReferenceableDataObject m_parentContextObject;
    /**
     * Assigned in getContent after the toolbar is built, but the toolbar lambdas read this field
     * only when an event fires, so the late assignment works. It always holds the consumer for the
     * tab whose content was built last.
     */
    private Consumer<N4SalesResourceSearchFilterEntry> m_scopeChangeConsumer;
    /**
     * One slot per tab, indexed by tab position and filled lazily in createHeaderToolbar, so each
     * tab keeps its search term and filters across tab switches. Null for contexts without tabs,
     * which also disables the toolbar.
     */
    private N4SalesResourceSearchFilterEntry[] m_searchFilters;
    /**
     * Set from N4ApplicationData in setup for staff contexts, or by the right-hand toolbar. When
     * non-null, it replaces the staff-role location fallback in getFilterServiceLocations.
     */
    private PDORef<ServiceLocation> m_selectedServiceLocation;
    /**
     * Set in getContent for staff contexts. It reapplies the service-location condition to the
     * staff scope and resets the collection, and it is invoked again on each toolbar location
     * selection.
     */
    private Consumer<Void> m_serviceLocationFilterChanges;

    // Whether gross values are used instead of net values
    private boolean m_useGrossValues;

    /**
     * Entry point for the top level of the selection; there is no parent context object, so
     * categories start at the roots.
     */
    public N4SalesReportContextObjectSelectionViewController(final SalesReportContextType contextType, final boolean skipTimePeriodSelection, final boolean useGrossValues) {
        init(contextType, skipTimePeriodSelection, null, useGrossValues);
    }

    /**
     * Used only by handleItemActivation to drill into a category with children, passing the
     * current flags on unchanged.
     */
    private N4SalesReportContextObjectSelectionViewController(final SalesReportContextType contextType, final boolean skipTimePeriodSelection, final ReferenceableDataObject parentContextObject, final boolean useGrossValues) {
        init(contextType, skipTimePeriodSelection, parentContextObject, useGrossValues);
    }

    /**
     * Shared by both constructors so the four fields are always set together.
     */
    private void init(final SalesReportContextType contextType, final boolean skipTimePeriodSelection, final ReferenceableDataObject parentContextObject, final boolean useGrossValues) {
        m_contextType = contextType;
        m_skipTimePeriodSelection = skipTimePeriodSelection;
        m_parentContextObject = parentContextObject;
        m_useGrossValues = useGrossValues;
    }

    /**
     * Tabs carry no icon because the switcher is shown in text-only mode; the label is translated
     * once at creation.
     */
    private static ContentSwitcherTab createContentSwitcherTab(final String id, final String labelTranslationKey) {
        final ContentSwitcherTab tab = new ContentSwitcherTab();
        tab.identifier = id;
        tab.icon = null;
        tab.label = I18N.translate(labelTranslationKey);
        return tab;
    }

    /**
     * Returns the position of the tab among the switcher's current tabs, which is also the slot in
     * m_searchFilters. For tabs [inv, bto, serv], "bto" gives 1. Without a switcher, or for an
     * unknown or null id, it returns 0.
     */
    private int getSearchFilterIndex(final String identifier) {
        if (contentSwitcher != null) {
            int searchIndex = 0;
            for (final ContentSwitcherTab tab : contentSwitcher.getCurrentTabs()) {
                if (tab.identifier.equals(identifier)) {
                    return searchIndex;
                }
                searchIndex++;
            }
        }
        return 0;
    }

    /**
     * Expects m_searchFilters to be non-null; getContent calls it only then. Creates the tab's
     * filter entry on first use and wires the search field, the filter buttons and the clear
     * button to that entry and to m_scopeChangeConsumer.
     */
    private Toolbar createHeaderToolbar(final String identifier) {
        final int arrayIndex = getSearchFilterIndex(identifier);
        N4SalesResourceSearchFilterEntry filterEntry = m_searchFilters[arrayIndex];
        if (filterEntry == null) {
            filterEntry = new N4SalesResourceSearchFilterEntry();
            m_searchFilters[arrayIndex] = filterEntry;
        }

        final String searchPrompt = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");

        final SearchComponent searchComponent = new SearchComponent();
        final N4SalesResourceSearchFilterEntry finalFilterEntry = filterEntry;
        // Only user interaction triggers a rescope, so the programmatic setSearchTerm calls below
        // and in the clear handler do not reload the collection through this listener.
        searchComponent.onSearchTermChanged.add((n4SearchComponent, searchTerm, cause) ->
        {
            if (UIEventCause.USER_INTERACTION == cause) {
                // Search scope will be created in getContent
                finalFilterEntry.setUserInput(searchTerm);
                m_scopeChangeConsumer.accept(finalFilterEntry);
            }
        });
        searchComponent.callToAction = searchPrompt;
        // Restores the term stored in the entry, so switching back to a tab shows its earlier
        // search.
        searchComponent.setSearchTerm(filterEntry.getUserInput());

        final boolean isBTOTab = SALES_ITEM_BUILD_TO_ORDER_TAB_ID.equals(identifier);
        // Build-to-order gets four filters (sales channel, assembly location, browse category,
        // tags); the other tabs get three (no assembly location).
        final int numberOfFilters = isBTOTab ? 4 : 3;

        final ActionBase batchAction = getAction();
        final TemplateButtonActionComponent filterComponent = new TemplateButtonActionComponent();
        filterComponent.actionSize = ItemSize3.M;

        final TemplateButtonAction[] actions = new TemplateButtonAction[numberOfFilters];
        actions[0] = N4SearchFilterUIHelper.getSalesChannelFilter(filterEntry.getSalesChannel(), v -> m_scopeChangeConsumer.accept(finalFilterEntry), getAction());
        // Slots for build-to-order are 0 channel, 1 assembly location, 2 category, 3 tags. For the
        // other tabs they are 0 channel, 1 category, 2 tags, so tags always lands in the last slot
        // of the array.
        int filterIndex = 1;
        if (isBTOTab) {
            actions[filterIndex] = N4SearchFilterUIHelper.getAssemlyLocationFilter(filterEntry.getAssemblyLocations(), v -> m_scopeChangeConsumer.accept(finalFilterEntry), batchAction);
            filterIndex++;
        }
        actions[filterIndex] = N4SearchFilterUIHelper.getGenericCategoryFilter(filterEntry.getBrowseCategories(), CategoryType.RESOURCE_BROWSE_TYPE, Boolean.FALSE, I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"), I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"), v -> m_scopeChangeConsumer.accept(finalFilterEntry), batchAction);
        filterIndex++;
        actions[filterIndex] = N4SearchFilterUIHelper.getTagsFilter(filterEntry.getTags(), v -> m_scopeChangeConsumer.accept(finalFilterEntry), batchAction);

        filterComponent.actions = actions;

        // Does nothing when the entry is already empty. Otherwise it blanks the search field,
        // clears the entry and triggers a single rescope.
        final IconActionComponent cleanFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent(v -> {
            if (!finalFilterEntry.isEmpty()) {
                // Reset the search bar
                searchComponent.setSearchTerm(null);
                finalFilterEntry.clear();
                m_scopeChangeConsumer.accept(finalFilterEntry);
            }
        });

        // The clear action is stored in the entry so the scope-change consumer can enable it once
        // a filter is set. Initially it is enabled only when the restored entry already holds
        // input.
        final IconAction clearAction = cleanFilterComponent.actions[0];
        clearAction.setEnabled(!filterEntry.isEmpty());
        filterEntry.setClearAction(clearAction);


        // Layout is search field, spacer, filter buttons, spacer, clear button.
        return new Toolbar(new AbstractToolbarElement[]{
                new ToolbarComponentGroup(searchComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(filterComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(cleanFilterComponent)
        });
    }

    /**
     * Channels are sorted by name. For a current staff member who is not flagged as owner (a null
     * owner role counts as not owner) and whose role is active staff, channels are limited to the
     * role's additional service locations. Otherwise no location condition is set.
     */
    private static Scope<SalesChannel> createScopeForChannels() {
        final SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
        scope.addSort("name");

        // Check, if user is active staff that is not owner and has additional locations.
        final PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() != null && !Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())) {
            final StaffRole role = currentStaff.getObject().getStaffRole();
            if (role != null && Boolean.TRUE.equals(role.getIsActiveStaff())) {
                scope.conditionsLocations = role.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }
        return scope;
    }

    /**
     * Lists non-internal staff contacts by sort name. The service-location condition is added
     * later in getContent, not here.
     */
    private static Scope<ContactBase> createScopeForStaff() {
        final AllContacts scope = new AllContacts();
        scope.type = Collections.singletonList(ContactType2.STAFF);
        scope.conditionsIsInternal = Boolean.FALSE;
        scope.addSort("sortName");
        return scope;
    }

    /**
     * Only resource browse categories are listed. With a parent, the scope targets the parent's
     * children; at the top level, only categories without parents appear, so deeper levels are
     * reached by drilling down.
     */
    private Scope<Category> createScopeForCategory() {
        final CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
        scope.setNameFilter("");
        scope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
        if (m_parentContextObject != null) {
            scope.targetsParent = Collections.singletonList((PDORef) m_parentContextObject.getDOReference(false));
        } else {
            scope.conditionsHasParents = false;
        }

        return scope;
    }

    /**
     * Picks the item scope from the tab id, the parent object and the tab's filter entry. Because
     * getContent builds the toolbar first, the entry exists whenever m_searchFilters does.
     */
    private Scope<?> createScopeForItem(final String segmentId) {
        N4SalesResourceSearchFilterEntry filterEntry = null;
        if (m_searchFilters != null) {
            filterEntry = m_searchFilters[getSearchFilterIndex(segmentId)];
        }

        if (SALES_ITEM_SERVICE_TAB_ID.equals(segmentId)) {
            // With a parent, lists the parent's enabled service variants sorted by sort name.
            if (m_parentContextObject != null) {
                final PDORef ref = (PDORef) m_parentContextObject.getDOReference(false);
                final ServiceVariantsNewScope scope = new ServiceVariantsNewScope();
                scope.conditionsIsDisabled = Boolean.FALSE;
                scope.conditions = ref;
                scope.addSort("sortName");
                return scope;
            } else if (filterEntry != null) {
                return filterEntry.getServiceSearchScope(null);
            } else {
                // Fallback for services: enabled sales items that are plain resources or variant
                // roots, so single variants are not listed at this level.
                final ServiceAllServicesScope scope = new ServiceAllServicesScope();
                scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
                scope.conditionsIsDisabled = Boolean.FALSE;
                scope.conditionsIsSalesItem = true;
                return scope;
            }
        } else {
            if (m_parentContextObject != null) {
                // The parent is turned into a reference through N4SalesReportHelper rather than
                // getDOReference, unlike the service branch.
                final PDORef ref = N4SalesReportHelper.contextObjectToPROef(m_parentContextObject);
                final QuantityBasedResourceVariantsScope scope = new QuantityBasedResourceVariantsScope();
                scope.conditionsIsDisabled = Boolean.FALSE;
                scope.conditions = ref;
                scope.addSort("sortName");
                return scope;
            } else {
                final List<QuantityBasedResourceType> resType;
                // The inventory tab covers products and commodities including pickup kinds; every
                // other id here, including build-to-order, gets only build-to-order resources.
                if (SALES_ITEM_INVENTORY_TAB_ID.equals(segmentId)) {
                    resType = Arrays.asList(
                            QuantityBasedResourceType.PRODUCT,
                            QuantityBasedResourceType.PICKUP_PRODUCT,
                            QuantityBasedResourceType.COMMODITY,
                            QuantityBasedResourceType.PICKUP_COMMODITY);
                } else {
                    resType = Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER);
                }

                if (filterEntry != null) {
                    // The filter entry limits its quantity-based search to the resource types
                    // chosen above.
                    return filterEntry.getQBRSearchScope(resType, null);
                } else {
                    // Fallback when no filter entry exists: enabled, non-internal resources or
                    // variant roots intended for sale, of the chosen types, sorted by name
                    // ascending.
                    final QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
                    scope.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
                    scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
                    scope.conditionsIsDisabled = Boolean.FALSE;
                    scope.conditionsIsInternal = Boolean.FALSE;
                    scope.type = resType;
                    scope.addSort("name", SortOrder.ASCENDING);

                    return scope;
                }
            }
        }
    }

    @Override
    public Promise<Void, ?> setup() {

        // Tabs and filter entries exist only for item contexts at the top level; drilled-down
        // lists and the other contexts get neither.
        if (((m_contextType == SalesReportContextType.SALES_ITEM_ROOT) || (m_contextType == SalesReportContextType.SALES_ITEM_SIMPLE)) && (m_parentContextObject == null)) {
            final ContentSwitcherTab[] tabs;

            // With the pickup-delivery feature flag on, the services tab is left out, giving two
            // tabs instead of three; the filter array follows the tab count.
            if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
                tabs = new ContentSwitcherTab[]{
                        createContentSwitcherTab(SALES_ITEM_INVENTORY_TAB_ID, "n4.applications.enforePOS.reports.controller.salesReportContextObjectSelectionViewController.contentSwitcher.inventory.label"),
                        createContentSwitcherTab(SALES_ITEM_BUILD_TO_ORDER_TAB_ID, "n4.applications.enforePOS.reports.controller.salesReportContextObjectSelectionViewController.contentSwitcher.buildToOrder.label")
                };
            } else {
                tabs = new ContentSwitcherTab[]{
                        createContentSwitcherTab(SALES_ITEM_INVENTORY_TAB_ID, "n4.applications.enforePOS.reports.controller.salesReportContextObjectSelectionViewController.contentSwitcher.inventory.label"),
                        createContentSwitcherTab(SALES_ITEM_BUILD_TO_ORDER_TAB_ID, "n4.applications.enforePOS.reports.controller.salesReportContextObjectSelectionViewController.contentSwitcher.buildToOrder.label"),
                        createContentSwitcherTab(SALES_ITEM_SERVICE_TAB_ID, "n4.applications.enforePOS.reports.controller.salesReportContextObjectSelectionViewController.contentSwitcher.service.label")
                };
            }
            contentSwitcher = new ContentSwitcher(tabs);
            contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
            m_searchFilters = new N4SalesResourceSearchFilterEntry[tabs.length];
        } else {
            // Null here makes getContent skip the toolbar and makes createScopeForItem fall back
            // to fixed scopes.
            m_searchFilters = null;
        }
        if (m_parentContextObject != null) {
            // Just an header section when there is a parent context object,
            // so that the parent title can be displayed
            final Header header = new Header<ReferenceableDataObject>();
            header.size = HeaderSize.FLEXIBLE;
            header.value = Bindings.bindConstant(m_parentContextObject);
            // The controller acts as header delegate, so the header shows the parent object bound
            // as a constant value.
            header.delegate = this;
            getHeaderArea().setHeader(header);
        }

        // For staff, setup completes only after application data is set up, then takes its service
        // location as the preselected filter. Other contexts return Promise.when(null) without
        // waiting on anything.
        if (m_contextType == SalesReportContextType.STAFF_MEMBER) {
            final N4ApplicationData appData = N4ApplicationData.getInstance();
            return appData.setup().then(v -> {
                m_selectedServiceLocation = appData.getServiceLocationRef();
                return Promise.success(null);
            }, Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    /**
     * Maps the context type to its scope builder; any other context type yields null, leaving the
     * collection without a scope.
     */
    private Scope<?> getScope(final String segmentId) {
        switch (m_contextType) {
            case SALES_CATEGORY:
                return createScopeForCategory();
            case SALES_CHANNEL:
                return createScopeForChannels();
            case STAFF_MEMBER:
                return createScopeForStaff();
            case SALES_ITEM_SIMPLE:
            case SALES_ITEM_ROOT:
                return createScopeForItem(segmentId);
        }
        return null;
    }

    /**
     * Runs for each tab shown; segmentId is null when there is no content switcher. Existing
     * toolbars are removed first so switching tabs does not stack several toolbars.
     */
    @Override
    public ContentViewContent getContent(final ContentUICapabilities contentUICapabilities, final ContentSwitcherTab contentSwitcherTab) {
        final String segmentId = (contentSwitcherTab != null) ? contentSwitcherTab.identifier : null;
        final CollectionContent<ReferenceableDataObject> collection = new CollectionContent<>();
        if (this.getHeaderArea().getNumberOfToolbars() > 0) {
            this.getHeaderArea().removeAllToolbars();
        }

        N4SalesResourceSearchFilterEntry searchFilterEntry = null;
        if (m_searchFilters != null) {
            // The toolbar is built before the entry is read because createHeaderToolbar creates
            // the entry on first use.
            this.getHeaderArea().addToolbar(createHeaderToolbar(segmentId));
            searchFilterEntry = m_searchFilters[getSearchFilterIndex(segmentId)];
        }

        final Scope<?> scope = getScope(segmentId);
        collection.setCollection(scope);

        if (searchFilterEntry != null) {
            // Rebuilds the scope from scratch for this tab, reading the current filter entry, and
            // replaces the collection. It then enables the clear action only while the entry holds
            // input.
            m_scopeChangeConsumer = filterEntry -> {
                final Scope<?> newScope = getScope(segmentId);
                collection.setCollection(newScope);
                if (filterEntry != null && filterEntry.getClearAction() != null) {
                    filterEntry.getClearAction().setEnabled(filterEntry != null && !filterEntry.isEmpty());
                }
            };
        }
        // Content has a single list display mode with medium items.
        final CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
        final CollectionDisplayModeList<ReferenceableDataObject> listMode = new CollectionDisplayModeList<>();
        listMode.itemSize = ItemSize3.M;
        displayModes[0] = listMode;
        collection.displayModes = displayModes;
        collection.delegate = this;

        if (m_contextType == SalesReportContextType.STAFF_MEMBER) {
            // Captures the staff scope built above; the cast holds because createScopeForStaff
            // returns an AllContacts scope. It is invoked right away so the first list is already
            // filtered by location.
            m_serviceLocationFilterChanges = v -> {
                final AllContacts contactScope = (AllContacts) scope;
                contactScope.conditionsServiceLocation = getFilterServiceLocations();
                collection.setCollection(scope);
            };
            m_serviceLocationFilterChanges.accept(null);
        }
        return collection;
    }

    /**
     * Applies when the staff member filter is selected.
     */
    private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
        // An explicit selection wins. Otherwise, for a non-owner active staff member the role's
        // additional service locations are used; in all other cases an empty list is returned.
        if (m_selectedServiceLocation != null) {
            return Collections.singletonList((m_selectedServiceLocation));
        }
        // Check, if user is active staff that is not owner and has additional locations.
        // Then only show the staff of this service locations.
        final PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() != null && !Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())) {
            final StaffRole role = currentStaff.getObject().getStaffRole();
            if (role != null && Boolean.TRUE.equals(role.getIsActiveStaff())) {
                return role.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }
        return Collections.emptyList();
    }

    /**
     * Searched items are matched through their display object. Any object that is not a contact,
     * channel, resource, category or service/quantity-based search result gets null.
     */
    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(final CollectionContent<ReferenceableDataObject> collectionContent, final ReferenceableDataObject referenceableDataObject, final CollectionTemplateUseCase collectionTemplateUseCase) {
        if (referenceableDataObject instanceof IndividualContact) {
            return TEMPLATE_ID_CONTACT_STAFF_COLLECTION;
        } else if (referenceableDataObject instanceof SalesChannel) {
            return TEMPLATE_ID_SALES_CHANNEL;
        } else if ((referenceableDataObject instanceof Resource)) {
            return TEMPLATE_ID_SALES_ITEM;
        } else if ((referenceableDataObject instanceof Category)) {

            // The category template follows the time-period flag, matching the kind of report
            // opened on activation.
            if (m_skipTimePeriodSelection) {
                return TEMPLATE_ID_CATEGORY_CURRENT;
            } else {
                return TEMPLATE_ID_CATEGORY_HISTORY;
            }
        } else if (referenceableDataObject instanceof SearchResultObject) {
            // Search results are matched by their display object
            final DisplayObject obj = ((SearchResultObject) referenceableDataObject).getDisplayObject();
            if ((obj instanceof ServiceDisplayObject) || (obj instanceof QuantityBasedResourceDisplayObject)) {
                return TEMPLATE_ID_SALES_ITEM;
            }
        }
        return null;
    }

    /**
     * Items with a class type map to SALES_ITEM_ROOT for VARIANT_ROOT and to SALES_ITEM_SIMPLE for
     * any other class type. For example, a search result whose quantity-based display object has
     * class VARIANT_ROOT gives SALES_ITEM_ROOT. Objects without a class type keep this
     * controller's context type.
     */
    private SalesReportContextType getContextType(final ReferenceableDataObject referenceableDataObject) {
        ResourceClassType classType = null;
        if (referenceableDataObject instanceof SearchResultObject) {
            // Search results carry the class type in their display object
            final DisplayObject obj = ((SearchResultObject) referenceableDataObject).getDisplayObject();
            if (obj instanceof QuantityBasedResourceDisplayObject) {
                classType = ((QuantityBasedResourceDisplayObject) obj).getClassType();
            } else if (obj instanceof ServiceDisplayObject) {
                classType = ((ServiceDisplayObject) obj).getClassType();
            }
        } else if (referenceableDataObject instanceof Resource) {
            classType = ((Resource) referenceableDataObject).getClassType();
        }
        if (classType != null) {
            return (ResourceClassType.VARIANT_ROOT == classType) ?
                    SalesReportContextType.SALES_ITEM_ROOT : SalesReportContextType.SALES_ITEM_SIMPLE;
        }
        return m_contextType;
    }

    /**
     * Drilling down keeps this controller's title and flags. Leaf selections go either straight to
     * the report or to the time-period selection, depending on m_skipTimePeriodSelection.
     */
    @Override
    public void handleItemActivation(final CollectionContent<ReferenceableDataObject> collectionContent, final ReferenceableDataObject referenceableDataObject) {
        // Recurse into a sub category when the category has sub categories.
        // Otherwise select this object as regular sales context.
        final ContentViewController viewController;
        String controllerTitle = this.title;
        // A category with an empty child list is treated as a leaf and opens a report like any
        // other item.
        if ((referenceableDataObject instanceof Category) && (((Category) referenceableDataObject).getChildren().size() > 0)) {
            viewController = new N4SalesReportContextObjectSelectionViewController(m_contextType, m_skipTimePeriodSelection, referenceableDataObject, m_useGrossValues);
        } else {
            final SalesReportContextType contextType = getContextType(referenceableDataObject);
            // The report is opened with an active header style. The time-period controller gets
            // null for its third argument.
            if (m_skipTimePeriodSelection) {
                viewController = new N4SalesReportViewController(contextType, HeaderStyle.ACTIVE, referenceableDataObject, m_useGrossValues);
            } else {
                viewController = new N4SalesReportTimePeriodSelectionViewController(contextType, referenceableDataObject, null, m_useGrossValues);
            }
            // The title is rebuilt only when the item changed the context, for example a simple
            // item chosen from a SALES_ITEM_ROOT list. The new title combines the localized
            // context name with the current-period or history label.
            if ((contextType != m_contextType) && (contextType != null)) {
                controllerTitle = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesReport.title",
                    I18N.asParameterMap("context", contextType.getLocalizedString(), "period", m_skipTimePeriodSelection ? I18N.translate("n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.currentPeriods")
                                : I18N.translate("n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.history"))
                    );
            }
        }
        viewController.title = controllerTitle;
        // The next controller is pushed on top, so going back returns to this list with its tabs
        // and filters intact.
        this.getUIStack().push(viewController);
    }

    @Override
    public Promise<Void, ?> handleAddItem(final CollectionContent<ReferenceableDataObject> referenceableDataObjectCollectionContent, final ReferenceableDataObject referenceableDataObject) {
        return null;
    }

    @Override
    public boolean canActivateItem(final CollectionContent<ReferenceableDataObject> referenceableDataObjectCollectionContent, final ReferenceableDataObject referenceableDataObject) {
        // Every listed object can be activated; handleItemActivation decides where each one leads.
        return true;
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        ToolbarComponentGroup serviceLocations = null;

        // Only the staff context gets a service-location selector. It is bound by property name to
        // this controller, and each choice stores the reference and refilters the staff list
        // through m_serviceLocationFilterChanges.
        if (m_contextType == SalesReportContextType.STAFF_MEMBER) {
            serviceLocations = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(
                    Bindings.bidiBind(this, "selectedServiceLocation"),
                    (ref) -> {
                        m_selectedServiceLocation = ref;
                        m_serviceLocationFilterChanges.accept(null);
                    });
        }

        // For other contexts, null is returned rather than an empty collection.
        return (serviceLocations != null) ? Collections.singleton(serviceLocations) : null;
    }
}
