/*
 * Lists search results for option group usage on resources and variant roots, narrowed by a
 * free-text term and by selected options, sales items, browse categories and tags. The five filter
 * fields at the end of the class hold the current query state. The toolbar from createSearchbar
 * edits them and calls onScopeChanged, which updates the clear button and marks the collection for
 * refresh. createScope rebuilds an autocomplete or browse query from that state on demand, grouped
 * by related reference and sorted by name. The delegate callbacks pass activation and context
 * menus on to the inherited helpers.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableOptionGroupUsage;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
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
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

class N4ResourceOptionUsageByOptionGroupContent extends N4AbstractResourceOptionUsageContent implements CollectionContentDelegate<SearchResultObject>
{
    N4ResourceOptionUsageByOptionGroupContent(UIController controller, ActionBase actionBase, Collection<ResourceTypeType> resourceTypeTypes)
    {
        super(controller, actionBase);
        // The field initializers have already run after super(), so all filter lists exist and are
        // empty, and the term is null, when updateCollection is called.
        m_resourceTypeTypes = resourceTypeTypes;
        updateCollection();
    }

    @Override
    protected Scope<SearchResultObject> createScope()
    {
        // Fresh searchables on each call keep the conditions from earlier scope builds out of this
        // one.
        List<SearchableOptionGroupUsage> searchables = getSearchables();
        
    	// The same four filter lists are applied to both searchables: options on "options", sales
    	// items on "resource", categories on "resourceBrowseCategories" and tags on "tags".
    	searchables.forEach(searchable -> {
            SearchScopeHelper.addOrConditionTo(searchable.getConditions(), m_options, "options");
            SearchScopeHelper.addOrConditionTo(searchable.getConditions(), m_salesItems, "resource");
            SearchScopeHelper.addOrConditionTo(searchable.getConditions(), m_browseCategories, "resourceBrowseCategories");
            SearchScopeHelper.addOrConditionTo(searchable.getConditions(), m_tags, "tags");
        });

        Scope<SearchResultObject> scope;
        // Only the text term picks the scope type. For example, "ab" gives an autocomplete scope
        // on names, while null or "" gives a browse scope. The list conditions added above apply
        // either way.
        if (!StringHelper.isEmpty(m_userInput))
        {
            AutocompleteScope2 autoscope = new AutocompleteScope2();
            scope = autoscope;
            autoscope.targets = searchables.stream().map(r -> r.createAutocompleteScopeTargetForNames()).collect(Collectors.toList());
            autoscope.setSearchTermFilter(m_userInput);
            autoscope.groupBy = new GroupByConfiguration("relatedReference");
            // At most 25 items per related-reference group.
            autoscope.itemLimitPerGroup = 25;
        }
        else
        {
            BrowseScope2 browsescope = new BrowseScope2();
            scope = browsescope;
            browsescope.targets = searchables.stream().map(r -> r.createBrowseTarget()).collect(Collectors.toList());
            browsescope.groupBy = new GroupByConfiguration("relatedReference");
            browsescope.itemLimitPerGroup = 25;
        }
        // Added after the branch so both scope kinds are ordered by sortName.
        scope.addSort("sortName");

        return scope;
    }

    /**
     * Returns a fixed-size list of exactly two searchables, for RESOURCE and VARIANT_ROOT.
     */
    private static List<SearchableOptionGroupUsage> getSearchables() {
        return Arrays.asList(
                new SearchableOptionGroupUsage().matchResourceClassType(ResourceClassType.RESOURCE),
                new SearchableOptionGroupUsage().matchResourceClassType(ResourceClassType.VARIANT_ROOT)
        );
    }

    /**
     * Counts the text term along with the four lists. This is what enables the clear button, while
     * hasFilter ignores the term.
     */
    private boolean hasSearchFilter()
    {
        return !StringHelper.isEmpty(m_userInput) || m_salesItems.size() > 0 || m_options.size() > 0 || m_browseCategories.size() > 0 || m_tags.size() > 0;
    }
    
    /**
     * The lists are cleared in place, so the same instances given to the filter components in
     * createSearchbar keep reflecting the cleared state.
     */
    private void clearFilter()
    {
    	m_userInput = null;
    	m_options.clear();
        m_salesItems.clear();
        m_browseCategories.clear();
        m_tags.clear();
    }

    @Override
    public Toolbar createSearchbar(ScreenState screenState)
    {
        String cta = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");
        SearchComponent search = new SearchComponent();
        // Stores each new term and then refreshes, so the next scope build uses it.
        search.onSearchTermChanged.add((source, term, cause) -> {
            m_userInput = term;
            onScopeChanged();
        });
        search.callToAction = cta;
        // Puts any stored term back into a rebuilt search field.
        search.setSearchTerm(m_userInput);

        ActionBase actionBase = this.getActionBase();
        // The mobile layout puts all filters in one popup icon and builds no clear button, so
        // m_clearAction stays null here.
        if (N4GlobalConfig.USE_MOBILE_MODE)
        {
            IconActionComponent action = N4FilterBuilderPopupAction.getFilterComponent(
                    filter -> {
                        // Option choices are limited to QuantityBasedResource objects.
                        filter.addResourceOptionFilterField(
                                m_options,
                                QuantityBasedResource.class
                        );
                        // Sales item choices are limited to BUILD_TO_ORDER and to the types passed
                        // to the constructor.
                        filter.addSalesItemFilterField(
                                m_salesItems,
                                Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER),
                                m_resourceTypeTypes
                        );
                        filter.addGenericCategoryFilterField(
                                m_browseCategories,
                                CategoryType.RESOURCE_BROWSE_TYPE,
                                false,
                                I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                                I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                                I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt")
                        );
                        filter.addTagsFilterField(m_tags);
                    },
                    action2 -> onScopeChanged(), this::hasFilter, actionBase);
            return new Toolbar(
                    new ToolbarComponentGroup(search),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(action)
            );
        }

        // On desktop each of the four filters is its own button, and every one calls
        // onScopeChanged when its selection changes.
        TemplateButtonActionComponent filterCategories = new TemplateButtonActionComponent();
        filterCategories.actionSize = ItemSize3.M;
        filterCategories.actions = new TemplateButtonAction[] {
                N4SearchFilterUIHelper.getResourceOptionFilter(m_options, QuantityBasedResource.class, action -> onScopeChanged(), actionBase),
                N4SearchFilterUIHelper.getSalesItemFilter(m_salesItems, Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER), m_resourceTypeTypes, action -> onScopeChanged(), actionBase),
                N4SearchFilterUIHelper.getGenericCategoryFilter(
                        m_browseCategories,
                        CategoryType.RESOURCE_BROWSE_TYPE,
                        false,
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"),
                        action -> onScopeChanged(),
                        actionBase),
                N4SearchFilterUIHelper.getTagsFilter(m_tags, action -> onScopeChanged(), actionBase)
        };

        // The clear handler resets the search field, empties the filter state, then refreshes. The
        // next query then carries no conditions and uses a browse scope.
        IconActionComponent clear = N4SearchFilterUIHelper.getClearFilterComponent((action) -> {
        	search.setSearchTerm(null);
            clearFilter();
            onScopeChanged();
        });
        // Holds on to the clear action so later changes can enable or disable it. Its starting
        // state matches the filters already in place.
        m_clearAction = clear.actions[0];
        m_clearAction.setEnabled(hasSearchFilter());

        return new Toolbar(
                new ToolbarComponentGroup(search),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(filterCategories),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(clear)
        );
    }

    private boolean hasFilter() {
        return m_tags.size() != 0 || m_browseCategories.size() != 0 || m_salesItems.size() != 0 || m_options.size() != 0;
    }

    /**
     * m_clearAction is null in mobile mode or before the desktop toolbar exists, hence the guard.
     */
    private void onScopeChanged()
    {
        if (m_clearAction != null) {
            m_clearAction.setEnabled(hasSearchFilter());
        }
        setNeedsUpdateCollection();
    }

    /**
     * Nothing can be added from this list. It returns a resolved promise with a null value.
     */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<SearchResultObject> content, SearchResultObject SearchResultObject)
    {
        return Promise.when(null);
    }

    /**
     * One shared template for every item and use case.
     */
    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> content, SearchResultObject searchResultObject, CollectionTemplateUseCase useCase) {
        return s_templateConfig;
    }

    @Override
    public boolean canActivateItem(CollectionContent<SearchResultObject> content, SearchResultObject item)
    {
        return canActivateItem(item);
    }

    @Override
    public void handleItemActivation(CollectionContent<SearchResultObject> content, SearchResultObject item)
    {
        handleItemActivation(item);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<SearchResultObject> content, SearchResultObject item) {
        return contextMenuForItem(item);
    }

    /**
     * The group label is the name taken from the group's object through N4CoreHelper.
     */
    @Override
    public String getGroupLabel(CollectionContent<SearchResultObject> content, Object item) {
        return N4CoreHelper.nameFromDataObject(item);
    }

    /**
     * A template configuration shared across all instances.
     */
    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchResultSalesItemOptionGroupUsage");

    /**
     * Selected options, which are resources. Like the other filter lists it is never reassigned,
     * only filled by the filter UI and emptied by clearFilter.
     */
    private DataList<PDORef<? extends Resource>> m_options = new DataList<>();

    private DataList<PDORef<? extends Resource>> m_salesItems = new DataList<>();

    private DataList<PDORef<? extends AbstractCategory>> m_browseCategories = new DataList<>();

    private DataList<PDORef<? extends PersistableDataObject>> m_tags = new DataList<>();

    /**
     * Null or empty means no text filter.
     */
    private String m_userInput;

    private Collection<ResourceTypeType> m_resourceTypeTypes;

    /**
     * Set only by the desktop branch of createSearchbar.
     */
    private IconAction m_clearAction;
}
