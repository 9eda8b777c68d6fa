/*
 * Shows how features are used on resources as a card collection, built from a search scope that
 * combines the user's search text with four filter lists. Filter and search-bar actions change the
 * shared filter state. Each change goes through onScopeChanged, which marks a batch updater. The
 * updater later calls updateCollection, which rebuilds the scope with createScope and hands it to
 * setCollection. Activating a card, or using its context menu, fetches the referenced feature
 * definition or feature asynchronously. It then branches on which of the two it is, edits and
 * persists it or runs a remove command, and finally reloads the items. Subclasses choose the
 * grouping, the item template and whether the first filter works on sales items or on features.
 */
package com.n4.framework.ui.resourcemodule.features.management;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableFeatureUsage;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.features.N4EditFeatureDefinitionViewController;
import com.n4.framework.ui.resourcemodule.features.createflow.N4CreateResourceFeatureGuidedFlowController;
import com.n4.framework.ui.resourcemodule.features.helper.N4DeleteVariantsWarningViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

/**
 * Acts as its own collection delegate, so activation, context menu and group labels are all
 * handled here; the card template per item is left to subclasses.
 */
abstract class N4AbstractFeatureUsageContent
        extends CollectionContent<SearchResultObject>
        implements N4ResourceFeaturesViewContent, CollectionContentDelegate<SearchResultObject> {
    /**
     * Supplies the async UI executor and the navigation used by every edit and remove flow.
     */
    private ActionBase m_actionBase;
    /**
     * Search text typed by the user; null or empty selects a browse scope instead of an
     * autocomplete scope.
     */
    private String m_userInput;
    /**
     * Coalesces scope changes so several filter edits in a row lead to a single updateCollection
     * call.
     */
    private N4BatchUpdater m_collectionUpdater;
    /**
     * Stays null until the desktop toolbar is built, and stays null in mobile mode; onScopeChanged
     * checks for this.
     */
    private IconAction m_clearAction;

    /**
     * These four lists are handed by reference to the filter actions, which fill them. They are
     * read again each time createScope runs, so they must be changed in place and never replaced.
     */
    private DataList<PDORef<? extends AbstractFeature>> m_features;
    private DataList<PDORef<? extends Resource>> m_salesItems;
    private DataList<PDORef<? extends AbstractCategory>> m_browseCategories;
    private DataList<PDORef<? extends PersistableDataObject>> m_tags;
    private Collection<ResourceTypeType> m_resourceTypeTypes;

    /**
     * Every query is limited to these two feature types, added as an OR condition on
     * resourceFeatureType.
     */
    private static List<ResourceFeatureType>  s_resourceFeatureTypes = Arrays.asList(ResourceFeatureType.PRODUCT_FEATURE, ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE);

    /**
     * Hook for subclasses: returning true replaces the feature-template filter with a sales-item
     * filter in both the mobile and the desktop toolbar.
     */
    boolean filterBySalesItems() {
        return false;
    }

    /**
     * Called on every scope rebuild and applied to both browse and autocomplete scopes.
     */
    abstract protected GroupByConfiguration getGroupByConfiguration();

    N4AbstractFeatureUsageContent(ActionBase actionBase, Collection<ResourceTypeType> resourceTypeTypes) {
        m_actionBase = actionBase;

        m_features = new DataList<>();
        m_salesItems = new DataList<>();
        m_browseCategories = new DataList<>();
        m_tags = new DataList<>();
        m_resourceTypeTypes = resourceTypeTypes;

        // The updater calls back into updateCollection, so a refresh always reads the current
        // filter fields.
        m_collectionUpdater = new N4BatchUpdater(m_actionBase, this::updateCollection);
        delegate = this;
        CollectionDisplayModeCards<SearchResultObject> cards = new CollectionDisplayModeCards<>();
        cards.itemSize = ItemSize5.L;
        displayModes = new CollectionDisplayMode[] { cards };
        // The first load runs with empty filters and no text, so it always produces a browse
        // scope.
        updateCollection();
    }

    /**
     * Builds two search targets for each resource type type, one matching plain resources and one
     * matching variant roots. For example, two types give four targets. Each target gets one OR
     * condition per filter field. No search text gives a browse scope; otherwise an autocomplete
     * scope matches names against the text. Both kinds of scope are grouped by the subclass
     * configuration and sorted by name.
     */
    private Scope<SearchResultObject> createScope() {

        List scopes = new Vector();
        m_resourceTypeTypes.forEach((type) -> {
            scopes.add(new SearchableFeatureUsage().matchResourceClassType(ResourceClassType.RESOURCE).matchResourceType(type));
            scopes.add(new SearchableFeatureUsage().matchResourceClassType(ResourceClassType.VARIANT_ROOT).matchResourceType(type));
        });
        // All targets receive the same conditions, so plain resources and variant roots are
        // filtered the same way.
        scopes.forEach(scope -> {
            SearchableFeatureUsage salesItemFeatureUsage = (SearchableFeatureUsage) scope;
            DataList<SearchCondition> conditions = salesItemFeatureUsage.getConditions();
            SearchScopeHelper.addOrConditionTo(conditions, s_resourceFeatureTypes, "resourceFeatureType");
            SearchScopeHelper.addOrConditionTo(conditions, m_features, "feature");
            SearchScopeHelper.addOrConditionTo(conditions, m_salesItems, "resource");
            SearchScopeHelper.addOrConditionTo(conditions, m_browseCategories, "resourceBrowseCategories");
            SearchScopeHelper.addOrConditionTo(conditions, m_tags, "tags");
        });

        Scope collectionScope = null;
        if (StringHelper.isEmpty(m_userInput)) {
            BrowseScope2 browseScope2 = new BrowseScope2();
            // Browse targets list all matches without any text term.
            browseScope2.targets = (List) scopes.stream().map(scope -> ((SearchableFeatureUsage) scope).createBrowseTarget()).collect(Collectors.toList());
            browseScope2.groupBy = getGroupByConfiguration();
            collectionScope = browseScope2;
        } else {
            AutocompleteScope2 autocompleteScope2 = new AutocompleteScope2();
            // Autocomplete targets match on names, with m_userInput set as the search term filter.
            autocompleteScope2.targets = (List) scopes.stream().map(scope -> ((SearchableFeatureUsage) scope).createAutocompleteScopeTargetForNames()).collect(Collectors.toList());
            autocompleteScope2.setSearchTermFilter(m_userInput);
            autocompleteScope2.groupBy = getGroupByConfiguration();
            collectionScope = autocompleteScope2;
        }
        collectionScope.addSort("name");
        return collectionScope;
    }

    /**
     * Clears the lists in place, so the instances held by the filter actions stay the same ones
     * createScope reads. It does not refresh by itself; the caller must call onScopeChanged
     * afterwards.
     */
    private void clearFilter() {
        m_userInput = null;
        m_features.clear();
        m_salesItems.clear();
        m_browseCategories.clear();
        m_tags.clear();
    }

    /**
     * Unlike hasFilter, this also counts the search text; it drives the enabled state of the clear
     * button.
     */
    private boolean hasSearchFilter(){
        return !StringHelper.isEmpty(m_userInput)
                || m_features.size() > 0
                || m_salesItems.size() > 0
                || m_browseCategories.size() > 0
                || m_tags.size() > 0;
    }

    private void updateCollection() {
        setCollection(createScope());
    }

    /**
     * Central point for every filter or text change: it updates the clear button and only marks
     * the collection as stale, and the batch updater refreshes it later.
     */
    private void onScopeChanged() {
        if (m_clearAction != null) {
            m_clearAction.setEnabled(hasSearchFilter());
        }
        m_collectionUpdater.setNeedsUpdate();
    }

    /**
     * Returns the item's reference only if it is an IDORef whose base (PDO) class is a Resource
     * and whose target (IDO) class is a VariantDefiningFeatureDefinition or a ResourceFeature. In
     * every other case it returns null.
     */
    private static IDORef<? extends Resource, ?> getResourceIDORef(SearchResultObject obj) {
        DORef objRef = obj.getDisplayObject().getReference();
        if (!(objRef instanceof IDORef)) return null;
        IDORef featureDefOrFeatureRef = (IDORef) objRef;
        N4URI featureDefOrFeatureRefURI = featureDefOrFeatureRef.getTargetURI();
        Class<?> featureDefOrFeatureRefIDOClass = featureDefOrFeatureRefURI.getIdoClass();
        if (Resource.class.isAssignableFrom(featureDefOrFeatureRefURI.getPdoClass())) {
            if (VariantDefiningFeatureDefinition.class.isAssignableFrom(featureDefOrFeatureRefIDOClass) ||
                    ResourceFeature.class.isAssignableFrom(featureDefOrFeatureRefIDOClass)) {
                return featureDefOrFeatureRef;
            }
        }
        return null;
    }

    /**
     * Fetches the referenced object, wraps its base resource in a ResourceCDO and opens the editor
     * that matches the object's type. Definitions open a popup editor; features go through the
     * guided flow. After a successful edit, onEditComplete persists the CDO and reloads.
     */
    private void onEditItem(SearchResultObject obj) {
        IDORef<? extends Resource, ?> featureDefOrFeatureRef = getResourceIDORef(obj);
        m_actionBase.asyncUI.execute(() -> featureDefOrFeatureRef.getOrFetchObject(), null)
                .then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, featureDefOrFeature -> {
                    ResourceCDO resourceCDO = ResourceCDO.createFromResource(featureDefOrFeatureRef.getBase());
                    Resource resource = resourceCDO.getResourcePDO();
                    if (featureDefOrFeature instanceof VariantDefiningFeatureDefinition) {
                        // The definition is looked up by ID on the resource taken from the CDO, so
                        // the edit lands on the object that onEditComplete persists. If the ID is
                        // not found, nothing opens.
                        VariantDefiningFeatureDefinition featureDef = resource.getVariantDefiningFeatureDefinitions().getByID(featureDefOrFeatureRef.getID());
                        if (featureDef == null) return null;

                        // The editor receives a supplier that fetches all variants on demand. Null
                        // entries in the result are skipped, and a null result gives an empty
                        // list.
                        N4EditFeatureDefinitionViewController editFeatureDefinitionViewController = new N4EditFeatureDefinitionViewController(featureDef, () -> {
                            return ResourcesHelper.fetchAllVariants(resource)
                                    .then(variantsResults -> {
                                        DataList<Resource> variants = new DataList<>();
                                        if (variantsResults != null) {
                                            long count = variantsResults.getNumberOfItems();
                                            for (long i = 0; i < count; i += 1) {
                                                Resource variant = variantsResults.get(i);
                                                if (variant != null) {
                                                    variants.push(variant);
                                                }
                                            }
                                        }
                                        return variants;
                                    }, Promise.emptyFailureHandler());
                        });
                        editFeatureDefinitionViewController.setCompletionHandler(completion -> {
                            // A canceled popup neither persists nor reloads.
                            if (!completion.wasCanceled) {
                                onEditComplete(resourceCDO);
                            }
                        });

                        m_actionBase.getNavigation().presentAsPopup(editFeatureDefinitionViewController, null, false);
                    } else if (featureDefOrFeature instanceof ResourceFeature) {
                        // Features are looked up in the CDO's feature list by the reference's ID;
                        // an unknown ID ends the flow without opening anything.
                        ResourceFeature feature = resourceCDO.getFeatures().getByID(featureDefOrFeatureRef.getID());
                        if (feature == null) return null;
                        N4CreateResourceFeatureGuidedFlowController.editResourceFeature(feature, resource, m_actionBase)
                                .then(result -> {
                                    // A null result from the guided flow leaves the feature
                                    // unchanged and skips persisting.
                                    if (result != null) {
                                        AbstractFeatureValue featureValue = (AbstractFeatureValue) result.cloneObject();
                                        feature.setFeatureValue(featureValue);
                                        onEditComplete(resourceCDO);
                                    }
                                    return null;
                                }, Promise.emptyFailureHandler());
                    }
                    return null;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Persists the whole resource CDO, then reloads the items. A failed persist goes to the empty
     * failure handler, so there is no reload.
     */
    private void onEditComplete(ResourceCDO resourceCDO) {
        m_actionBase.asyncUI.execute(() -> resourceCDO.cmdPersist(), null)
                .then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, v -> {
                    reloadItems();
                    return null;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Removal branches on the fetched object's type. A variant-defining definition first loads all
     * variants of the resource; if there are none it is removed at once, otherwise a warning
     * listing the variants must be confirmed. Other objects go to performRemoveFeature without any
     * confirmation.
     */
    private void onRemoveItem(SearchResultObject obj) {
        IDORef<? extends Resource, ?> featureDefOrFeatureRef = getResourceIDORef(obj);
        m_actionBase.asyncUI.execute(() -> featureDefOrFeatureRef.getOrFetchObject(), null)
                .then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, featureDefOrFeature -> {
                    Resource resourcePDO = featureDefOrFeatureRef.getBase();
                    IdentifiableDataObject featureDefOrFeatureObj = (IdentifiableDataObject) featureDefOrFeatureRef.getObject();
                    // Returning the inner promise here keeps definitions from reaching the direct
                    // removal below.
                    if (featureDefOrFeatureObj instanceof VariantDefiningFeatureDefinition) {
                        // variants depending on the definition need a confirmation before removal
                        return m_actionBase.asyncUI.execute(() -> ResourcesHelper.fetchAllVariants(resourcePDO), null)
                                .then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, variantsResults -> {
                                    DataList<Resource> variants = new DataList<>();
                                    if (variantsResults != null) {
                                        long count = variantsResults.getNumberOfItems();
                                        for (long i = 0; i < count; i += 1) {
                                            Resource variant = variantsResults.get(i);
                                            if (variant != null) {
                                                variants.push(variant);
                                            }
                                        }
                                    }
                                    // A missing result or a result with only null entries counts
                                    // as zero variants, so the definition is removed without a
                                    // warning.
                                    if (variants.size() == 0) {
                                        performRemoveFeature(featureDefOrFeatureObj, resourcePDO);
                                        return null;
                                    }
                                    N4DeleteVariantsWarningViewController warningController = new N4DeleteVariantsWarningViewController(variants, (wasCanceled) -> {
                                         // Only an explicit TRUE counts as canceled; FALSE or null
                                         // both go ahead with the removal.
                                         if (!Boolean.TRUE.equals(wasCanceled)) {
                                             performRemoveFeature(featureDefOrFeatureObj, resourcePDO);
                                         }
                                    });
                                    Navigation nav = m_actionBase.getNavigation();
                                    // The warning is shown as a small context popup on the current
                                    // top layer.
                                    nav.presentAsContextPopup(warningController, nav.getTopLayer(), LayerSize.S, false);
                                    return null;
                                }), Promise.emptyFailureHandler());
                    }
                    performRemoveFeature(featureDefOrFeatureObj, resourcePDO);
                    return null;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Definitions are removed through the resource's command, by their ID. Features are removed
     * through the resource's command, by their own data-object reference. Any other type does
     * nothing. Each successful command reloads the items; failures are ignored.
     */
    private void performRemoveFeature(IdentifiableDataObject featureDefOrFeatureObj, Resource resourcePDO) {
        if (featureDefOrFeatureObj instanceof VariantDefiningFeatureDefinition) {
            m_actionBase.asyncUI.execute(() -> {
                return CommandExecutor.executeCommand(resourcePDO.getRemoveVariantDefiningFeatureDefinitionsCommand(new DataList<>(featureDefOrFeatureObj.getID())));
            }, null).then((CommandResult r) -> {
                reloadItems();
                return null;
            }, Promise.emptyFailureHandler());
        } else if (featureDefOrFeatureObj instanceof ResourceFeature) {
            ResourceFeature feature = (ResourceFeature)featureDefOrFeatureObj;
            IDORef<? extends Resource, ResourceFeature> ref = (IDORef<? extends Resource, ResourceFeature>) feature.getDOReference(false);
            m_actionBase.asyncUI.execute(() -> {
                return CommandExecutor.executeCommand(resourcePDO.getRemoveFeaturesCommand(new DataList<>(ref)));
            }, null).then((CommandResult r) -> {
                reloadItems();
                return null;
            }, Promise.emptyFailureHandler());
        }
    }

    /**
     * Builds one of two layouts. In mobile mode it shows the search field and a single
     * filter-popup icon, with no clear button. Otherwise it shows the search field, three filter
     * buttons and a clear button. Every filter callback ends in onScopeChanged.
     */
    @Override
    public Toolbar createSearchbar(ScreenState screenState) {
        String callToAction = I18N.translate("n4.applications.enforePOS.sales.salesItems.featuresListViewController.search.cta");
        SearchComponent searchComponent = new SearchComponent();
        searchComponent.onSearchTermChanged.add((SearchComponent sender, String userInput, UIEventCause eventCause) -> {
            // Only changes made by the user update the scope, so the setSearchTerm calls here and
            // in the clear action do not cause a second refresh.
            if (UIEventCause.USER_INTERACTION == eventCause) {
                m_userInput = userInput;
                onScopeChanged();
            }
        });
        searchComponent.callToAction = callToAction;
        // Restores the current text when the toolbar is rebuilt.
        searchComponent.setSearchTerm(m_userInput);

        if (N4GlobalConfig.USE_MOBILE_MODE) {
            IconActionComponent iconActionComponent = N4FilterBuilderPopupAction.getFilterComponent(
                    n4FilterBuilderAction -> {
                        // The popup gets the same fields as the desktop buttons: either sales
                        // items or features, then browse categories and tags.
                        if (filterBySalesItems()) {
                            n4FilterBuilderAction.addSalesItemFilterField(m_salesItems, null, m_resourceTypeTypes);
                        } else {
                            n4FilterBuilderAction.addFeatureValueTemplateFilterField(m_features);
                        }
                        n4FilterBuilderAction.addGenericCategoryFilterField(m_browseCategories, CategoryType.RESOURCE_BROWSE_TYPE, Boolean.FALSE, I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"), I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"), I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"));
                        n4FilterBuilderAction.addTagsFilterField(m_tags);
                    }, (codeFilterBuilderActionBase -> onScopeChanged()),
                    () -> hasFilter(),
                    m_actionBase);
            return new Toolbar(
                    new ToolbarComponentGroup(searchComponent),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(iconActionComponent)
            );
        }

        TemplateButtonActionComponent buttonActionComponent = new TemplateButtonActionComponent();
        buttonActionComponent.actionSize = ItemSize3.M;

        // The slots are fixed: 0 is sales items or features, 1 is browse categories, 2 is tags.
        TemplateButtonAction[] buttonActions = new TemplateButtonAction[3];
        if (filterBySalesItems()) {
            buttonActions[0] = N4SearchFilterUIHelper.getSalesItemFilter(m_salesItems, null, m_resourceTypeTypes, (a) -> onScopeChanged(), m_actionBase);
        } else {
            buttonActions[0] = N4SearchFilterUIHelper.getFeatureValueTemplateFilter(m_features, (a) -> onScopeChanged(), m_actionBase);
        }
        buttonActions[1] = N4SearchFilterUIHelper.getGenericCategoryFilter(m_browseCategories, CategoryType.RESOURCE_BROWSE_TYPE, Boolean.FALSE, I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"), I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"), (a) -> onScopeChanged(), m_actionBase);
        buttonActions[2] = N4SearchFilterUIHelper.getTagsFilter(m_tags, (a) -> onScopeChanged(), m_actionBase);
        buttonActionComponent.actions = buttonActions;

        IconActionComponent iconActionComponent = N4SearchFilterUIHelper.getClearFilterComponent((action) -> {
            // Does nothing when no text or filter is set. Otherwise it empties the state, blanks
            // the search field (m_userInput is now null) and triggers one refresh.
            if (hasSearchFilter()) {
                clearFilter();
                searchComponent.setSearchTerm(m_userInput);
                onScopeChanged();
            }
        });
        // The clear component's first action is kept so onScopeChanged can enable or disable it
        // later.
        IconAction iconAction = iconActionComponent.actions[0];
        iconAction.setEnabled(hasSearchFilter());
        m_clearAction = iconAction;

        return new Toolbar(
                new ToolbarComponentGroup(searchComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(buttonActionComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(iconActionComponent)
        );
    }

    /**
     * Counts only the four filter lists, not the search text.
     */
    private boolean hasFilter() {
        return m_tags.size() != 0 ||
                m_browseCategories.size() != 0 ||
                m_features.size() != 0 ||
                m_salesItems.size() != 0;
    }

    /**
     * Returns an already resolved promise, so callers can chain on it without anything being
     * added.
     */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<SearchResultObject> content, SearchResultObject item) {
        //do nothing. adding items is not supported here.
        return Promise.when(null);
    }

    @Override
    public void handleItemActivation(CollectionContent<SearchResultObject> content, SearchResultObject item) {
        onEditItem(item);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<SearchResultObject> content, SearchResultObject item) {
        // The context menu always offers delete first, marked destructive, then edit; both act on
        // the item the menu was built for.
        ActionItem deleteItem = new ActionItem();
        deleteItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.contextMenu.action.title");
        deleteItem.icon = "delete";
        deleteItem.destructive = true;
        deleteItem.onTriggered.add((item1) -> {
            onRemoveItem(item);
        });

        ActionItem editItem = new ActionItem();
        editItem.title = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.editFeature.label");
        editItem.icon = "edit";
        editItem.onTriggered.add((item1) -> {
            onEditItem(item);
        });

        return new ActionItem[]{deleteItem, editItem};
    }

    /**
     * Group headers show the name of whatever object the grouping produced, for example the
     * related reference or the base reference, depending on the subclass.
     */
    @Override
    public String getGroupLabel(CollectionContent<SearchResultObject> collectionContent, Object itemOrGroup) {
        return N4CoreHelper.nameFromDataObject(itemOrGroup);
    }

    /**
     * Every item can be activated, and activation opens the same edit flow as the menu's edit
     * action.
     */
    @Override
    public boolean canActivateItem(CollectionContent<SearchResultObject> content, SearchResultObject item) {
        return true;
    }
}
