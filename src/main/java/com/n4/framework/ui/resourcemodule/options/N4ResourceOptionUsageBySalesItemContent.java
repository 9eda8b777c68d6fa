/*
 * Shows a searchable collection of resource option usages and option group usages, narrowed by
 * free text and by selected options, option groups, browse categories and tags. All filter state
 * lives in the text field and four lists. The toolbar components write into that state and then
 * call onScopeChanged, which updates the clear button and marks the collection for update.
 * createScope later turns that state into either an autocomplete or a browse query. As the
 * collection's delegate, the class picks a template per result and hands activation and context
 * menus to the inherited single-argument methods.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceOptionGroupInQuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.ResourceOptionGroupInServiceDisplayObject;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableOptionGroupUsage;
import com.n4.framework.search.mainindexwithkeywords.SearchableOptionUsage;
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
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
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
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

class N4ResourceOptionUsageBySalesItemContent extends N4AbstractResourceOptionUsageContent implements CollectionContentDelegate<SearchResultObject> {
  /**
   * Set only by the desktop searchbar, so it stays null in mobile mode; onScopeChanged checks for
   * that.
   */
  private IconAction m_clearAction;
  /**
   * Null or empty means createScope builds a browse scope; any other text switches it to a name
   * autocomplete.
   */
  private String m_userInput;
  /**
   * While this list is non-empty, getSearchables drops option usages from the search, so only
   * option group usages are returned.
   */
  private DataList<IDORef<? extends Resource, ResourceOptionGroup>> m_optionGroups;
  private DataList<PDORef<? extends Resource>> m_options;
  private DataList<PDORef<? extends AbstractCategory>> m_browseCategories;
  private DataList<PDORef<? extends PersistableDataObject>> m_tags;

  /**
   * Used for results whose display object is an option group inside a quantity-based resource or a
   * service; every other result uses s_templateConfig.
   */
  private static final TemplateConfig<SearchResultObject> s_groupTemplateConfig = new TemplateConfig<>("SearchResultOptionGroupUsage");
  private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchResultOptionUsage");

  N4ResourceOptionUsageBySalesItemContent(UIController uiController, ActionBase actionBase) {
    super(uiController, actionBase);
    m_optionGroups = new DataList<>();
    m_options = new DataList<>();
    m_browseCategories = new DataList<>();
    m_tags = new DataList<>();
    // The four lists are created before this call because building the scope reads all of them.
    updateCollection();
  }

  @Override
  protected Scope<SearchResultObject> createScope() {
    Scope scope;
    List<SearchableObject> searchables = getSearchables();
    searchables.forEach((searchableObject) -> {
      // Browse categories and tags are added as OR conditions to every searchable, both option
      // usages and group usages.
      SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), m_browseCategories, "resourceBrowseCategories");
      SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), m_tags, "tags");
      // Option usages carry one option per hit, so the option filter goes on the field "option"
      // and they are told matchIsInOptionGroup(false). Group usages list several options, so they
      // use "options" and also get the option group filter.
      if (searchableObject instanceof SearchableOptionUsage) {
        ((SearchableOptionUsage) searchableObject).matchIsInOptionGroup(false);
        SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), m_options, "option");
      } else {
        // The option group filter is only applied here. This is enough because option usages are
        // left out entirely whenever groups are selected.
        SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), m_options, "options");
        SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), m_optionGroups, "optionGroupTemplate");
      }
    });

    // With text, only names are matched through autocomplete. Without text, a plain browse is run
    // that applies only the conditions added above.
    if (!StringHelper.isEmpty(m_userInput)) {
      AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
      autocompleteScope.targets = (List) searchables.stream().map((obj) -> {
        // The cast relies on getSearchables returning nothing other than SearchableOptionUsage and
        // SearchableOptionGroupUsage.
        return obj instanceof SearchableOptionUsage ? ((SearchableOptionUsage) obj).createAutocompleteScopeTargetForNames() : ((SearchableOptionGroupUsage) obj).createAutocompleteScopeTargetForNames();
      }).collect(Collectors.toList());
      autocompleteScope.setSearchTermFilter(m_userInput);
      // Both scope kinds group results by "BaseReferenceGroups" and keep at most 25 items per
      // group. Each group label comes from getGroupLabel.
      autocompleteScope.groupBy = new GroupByConfiguration("BaseReferenceGroups");
      autocompleteScope.itemLimitPerGroup = 25;
      scope = autocompleteScope;
    } else {
      BrowseScope2 browseScope = new BrowseScope2();
      browseScope.targets = (List) searchables.stream().map((obj) -> {
        return obj.createBrowseTarget();
      }).collect(Collectors.toList());
      browseScope.groupBy = new GroupByConfiguration("BaseReferenceGroups");
      browseScope.itemLimitPerGroup = 25;
      scope = browseScope;
    }

    // Name sorting is applied after the branch, so it holds for both the autocomplete and the
    // browse scope.
    scope.addSort("name");
    return scope;
  }

  // only option group usages are searched when option groups are selected
  private List<SearchableObject> getSearchables() {
    // Each usage type is searched once for plain resources and once for variant roots. For
    // example, one selected group gives 2 searchables (group usages only), while no selected
    // groups gives 4.
    if (m_optionGroups.size() > 0) {
      return Arrays.asList(new SearchableOptionGroupUsage()
            .matchResourceClassType(ResourceClassType.RESOURCE),
          new SearchableOptionGroupUsage().matchResourceClassType(ResourceClassType.VARIANT_ROOT));
    } else {
      return Arrays.asList(new SearchableOptionUsage()
              .matchResourceClassType(ResourceClassType.RESOURCE),
          new SearchableOptionUsage().matchResourceClassType(ResourceClassType.VARIANT_ROOT),
          new SearchableOptionGroupUsage().matchResourceClassType(ResourceClassType.RESOURCE),
          new SearchableOptionGroupUsage().matchResourceClassType(ResourceClassType.VARIANT_ROOT));
    }
  }

  /**
   * Counts the search text as a filter. It drives whether the clear button is enabled.
   */
  private boolean hasSearchFilter() {
    return !StringHelper.isEmpty(m_userInput) || m_optionGroups.size() > 0 || m_options.size() > 0 || m_browseCategories.size() > 0 || m_tags.size() > 0;
  }

  /**
   * The lists are cleared in place rather than replaced, because the filter components built in
   * createSearchbar hold references to these same list objects.
   */
  private void clearFilter() {
    m_userInput = null;
    m_options.clear();
    m_optionGroups.clear();
    m_browseCategories.clear();
    m_tags.clear();
  }

  @Override
  public Toolbar createSearchbar(ScreenState screenState) {
    Toolbar toolbar;
    String searchline = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");
    SearchComponent searchComponent = new SearchComponent();
    // Each text change stores the new input and schedules a refresh through onScopeChanged.
    searchComponent.onSearchTermChanged.add((component, userInput, cause) -> {
      m_userInput = userInput;
      onScopeChanged();
    });
    searchComponent.callToAction = searchline;
    // Puts the current term back into the field when the searchbar is rebuilt.
    searchComponent.setSearchTerm(m_userInput);

    ActionBase actionBase = getActionBase();
    // Mobile mode offers a single popup filter button and no clear button. Otherwise a row of four
    // filter buttons is followed by a clear button.
    if (N4GlobalConfig.USE_MOBILE_MODE) {
      IconActionComponent filterComponent = N4FilterBuilderPopupAction.getFilterComponent(
          filterBuilder -> {
            // The builder receives the live state lists, so choices made in the popup write
            // straight into the filter state. The callback below only has to trigger a refresh.
            filterBuilder.addResourceOptionFilterField(m_options, QuantityBasedResource.class);
            filterBuilder.addResourceOptionGroupFilterField(m_optionGroups);
            filterBuilder.addGenericCategoryFilterField(m_browseCategories, CategoryType.RESOURCE_BROWSE_TYPE, false, I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"));
            filterBuilder.addTagsFilterField(m_tags);
          },
          (actionBase1) -> {
            onScopeChanged();
          }, this::hasFilter, actionBase);

      toolbar = new Toolbar(new AbstractToolbarElement[]{
          new ToolbarComponentGroup(searchComponent),
          new ToolbarSpacer(),
          new ToolbarComponentGroup(filterComponent)
      });
    } else {
      TemplateButtonActionComponent filterComponent = new TemplateButtonActionComponent();
      filterComponent.actionSize = ItemSize3.M;

      // Each desktop filter button edits one of the state lists and calls onScopeChanged when it
      // finishes.
      filterComponent.actions = new TemplateButtonAction[]{
          N4SearchFilterUIHelper.getResourceOptionFilter(m_options, QuantityBasedResource.class, (actionBase1) -> {
            onScopeChanged();
          }, actionBase),
          N4SearchFilterUIHelper.getResourceOptionGroupFilter(m_optionGroups, (actionBase1) -> {
            onScopeChanged();
          }, actionBase),
          N4SearchFilterUIHelper.getGenericCategoryFilter(m_browseCategories, CategoryType.RESOURCE_BROWSE_TYPE, false,
              I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
              I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"),
              (actionBase1) -> {
                onScopeChanged();
              }, actionBase),
          N4SearchFilterUIHelper.getTagsFilter(m_tags, (actionBase1) -> {
            onScopeChanged();
          }, actionBase)
      };

      IconActionComponent clearFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent((actionBase1) -> {
        // The visible search field is reset as well as the stored text, so the field and
        // m_userInput stay in step.
        searchComponent.setSearchTerm(null);

        clearFilter();
        onScopeChanged();
      });
      // The clear action is kept so onScopeChanged can enable or disable it later. Its starting
      // state matches the filters that already exist.
      m_clearAction = clearFilterComponent.actions[0];
      m_clearAction.setEnabled(hasSearchFilter());

      toolbar = new Toolbar(new AbstractToolbarElement[]{
          new ToolbarComponentGroup(searchComponent),
          new ToolbarSpacer(),
          new ToolbarComponentGroup(filterComponent),
          new ToolbarSpacer(),
          new ToolbarComponentGroup(clearFilterComponent)
      });
    }

    return toolbar;
  }

  /**
   * Unlike hasSearchFilter, this leaves out the text input. The mobile filter component uses it.
   */
  private boolean hasFilter() {
    return m_tags.size() != 0 || m_browseCategories.size() != 0 || m_optionGroups.size() != 0 || m_options.size() != 0;
  }

  /**
   * Every filter or text change ends here. The clear button is updated first, then the collection
   * is marked for update.
   */
  private void onScopeChanged() {
    if (m_clearAction != null) {
      m_clearAction.setEnabled(hasSearchFilter());
    }
    setNeedsUpdateCollection();
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<SearchResultObject> collectionContent, SearchResultObject searchResultObject) {
    // Returns a promise that is already resolved and does nothing else.
    return Promise.when((Void) null);
  }

  @Override
  public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> content,
                                                                     SearchResultObject item, CollectionTemplateUseCase contentMode) {
    DisplayObject org = item.getDisplayObject();
    // These two group display object types get the group template. Every other display object
    // falls through to the option usage template.
    if(org instanceof ResourceOptionGroupInQuantityBasedResourceDisplayObject || org instanceof ResourceOptionGroupInServiceDisplayObject) {
      return s_groupTemplateConfig;
    }
    return s_templateConfig;
  }

  @Override
  public boolean canActivateItem(CollectionContent<SearchResultObject> searchResultObjectCollectionContent, SearchResultObject item) {
    // Passes the call to the inherited single-argument overload. handleItemActivation and
    // getContextMenu below do the same.
    return this.canActivateItem(item);
  }

  @Override
  public void handleItemActivation(CollectionContent<SearchResultObject> collectionContent, SearchResultObject searchResultObject) {
    this.handleItemActivation(searchResultObject);
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<SearchResultObject> collectionContent, SearchResultObject searchResultObject) {
    return this.contextMenuForItem(searchResultObject);
  }
  @Override
  public String getGroupLabel(CollectionContent<SearchResultObject> content, Object item) {
    // The label is taken from the group key object's name.
    return N4CoreHelper.nameFromDataObject(item);
  }

}
