/*
 * Lets the user build a set of tags by toggling cards across content-switcher tabs: one tab per
 * service, plus tabs for equipment, order-group categories and tag labels. The working selection
 * lives in m_mutableTags, keyed by each reference's ref string. Each activation toggles an entry,
 * and the green status level marks what is selected. setup() must finish first: it loads register
 * data and optionally a sales channel, queries services and probes whether any equipment or
 * category exists, then builds the switcher and sizes the per-tab search state in m_searchEntries.
 * getContent() then builds each tab's card collection lazily. Completing passes the map to a
 * handler or merges it into the caller's list. The chosen tab is stored in local storage on
 * dispose and restored in the next setup.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as its own collection delegate for every tab. Each CollectionContent it creates points back
 * here for templates, activation and status levels, so behaviour is switched by the item's runtime
 * type rather than by the tab.
 */
public class N4TagsSelectionViewController
                extends
                    ContentViewController
                implements
                    CollectionContentDelegate<PersistableDataObject> {
    private static final long                                             serialVersionUID           = 4483618659368809697L;

    /**
     * Fixed tab identifiers. Service tabs use the service name as their identifier, so a service
     * named exactly like one of these would be routed to the fixed tab by getContent and
     * switchToTab.
     */
    private static final String CONTENTTAB_LABELS            = "labels_815644502110673552";
    private static final String CONTENTTAB_EQUIPMENT         = "equipment_815644502110673552";
    private static final String CONTENTTAB_CATEGORY          = "category_815644502110673552";
    
    /**
     * Local-storage keys for the last selected tab. Search-filter mode uses a separate key, so the
     * two modes remember their tabs independently.
     */
    private static final String SETTINGS_KEY                 = N4TagsSelectionViewController.class.getName();
    private static final String SETTINGS_SEARCHFILTER_KEY    = N4TagsSelectionViewController.class.getName() + "_SearchFilter";

    /**
     * Null when built through the label-only constructor; the cached shift template, staff member
     * and service location are read from it in normal mode.
     */
    private N4RegisterData                                                m_registerData;
    /**
     * In search-filter mode there is no assignment-based grey status, no access check and no
     * inline label creation, the action labels use the asSearchFilter keys, and locations come
     * from the sales channel instead of the register.
     */
    private boolean                                                       m_useForSearchFilter;
    private boolean                                                       m_onlyLabelTags;
    /**
     * Only read in search-filter mode, where it supplies the location that restricts resource,
     * service and equipment queries.
     */
    private PDORef<InternalSalesChannel>                                  m_usedSalesChannelRef;

    /**
     * Location condition shared by every resource and service scope. It stays null in
     * search-filter mode when no channel reference is given or the channel does not load.
     */
    private List<PDORef<ServiceLocation>>                                           m_locationRefs;
    private DataList<Service>                                             m_services;
    /**
     * The service whose providers fill m_serviceContent; updateCollection dereferences it, so it
     * must be set before that call.
     */
    private Service                                                       m_currentService;

    /**
     * The content of whichever tab getContent last returned; the clear action refreshes only this
     * one.
     */
    private CollectionContent<PersistableDataObject>                       m_currentContent;
    /**
     * One content object is shared by all service tabs and refilled with a new scope whenever the
     * service changes.
     */
    private CollectionContent<PersistableDataObject>                       m_serviceContent;
    private CollectionContent<PersistableDataObject>                       m_equipmentContent;   
    private CollectionContent<PersistableDataObject>                       m_labelsContent;
    private CollectionContent<PersistableDataObject>                       m_categoryContent; 


    private SearchComponent                                               m_searchComponent;

    /**
     * One entry per switcher tab, indexed by tab position. It is allocated in setup and filled
     * lazily by searchEntryForTabIdentifier, so it must exist before any content or search
     * callback runs.
     */
    private N4TagsSearchEntry[]                                           m_searchEntries;

    private TextButtonAction                                              m_clearAction;
    private TextButtonAction                                              m_completeAction;

    /**
     * The caller's list. It is edited in place only when no completion handler was supplied.
     */
    private DataList<PDORef<? extends PersistableDataObject>>             m_originalTags;
    /**
     * Working selection keyed by PDORef.getRef(), so toggling the same object twice removes it
     * again, and duplicate refs in the input collapse to one entry.
     */
    private Map<String, PDORef<? extends PersistableDataObject>>          m_mutableTags;
    private Consumer<Map<String, PDORef<? extends PersistableDataObject>>> m_completionHandler;

    /**
     * Normal mode with every tab and no sales-channel location.
     */
    public N4TagsSelectionViewController(N4RegisterData registerData,
                    DataList<PDORef<? extends PersistableDataObject>> tags,
                    Consumer<Map<String, PDORef<? extends PersistableDataObject>>> completionHandler) {
        this(registerData, false, false, null, tags, completionHandler);
    }

    /**
     * Normal or search-filter mode. In search-filter mode the given channel's location restricts
     * the queries.
     */
    public N4TagsSelectionViewController(N4RegisterData registerData, boolean useForSearchFilter,
                    PDORef<InternalSalesChannel> usedSalesChannelRef,
                    DataList<PDORef<? extends PersistableDataObject>> tags,
                    Consumer<Map<String, PDORef<? extends PersistableDataObject>>> completionHandler) {
        this(registerData, false, useForSearchFilter, usedSalesChannelRef, tags, completionHandler);

    }
    
    
    /**
     * Label-only mode without register data. setup then skips all loading and tab building, so
     * getContent is asked for the label collection with no tab.
     */
    public N4TagsSelectionViewController(boolean useForSearchFilter,
                    DataList<PDORef<? extends PersistableDataObject>> tags,
                    Consumer<Map<String, PDORef<? extends PersistableDataObject>>> completionHandler) {
        this(null, true, useForSearchFilter, null,  tags, completionHandler);

    }


    private N4TagsSelectionViewController(N4RegisterData registerData, boolean onlyLabelTags,
                    boolean useForSearchFilter, PDORef<InternalSalesChannel> usedSalesChannelRef,
                    DataList<PDORef<? extends PersistableDataObject>> tags,
                    Consumer<Map<String, PDORef<? extends PersistableDataObject>>> completionHandler) {
        super();
        m_registerData = registerData;
        m_useForSearchFilter = useForSearchFilter;
        m_onlyLabelTags = onlyLabelTags;
        m_usedSalesChannelRef = usedSalesChannelRef;
        m_originalTags = tags;
        m_mutableTags = new HashMap<>();
        // Seeds the working map from the incoming list. Later edits touch only the map until
        // completion.
        tags.forEach(ref -> m_mutableTags.put(ref.getRef(), ref));

        m_completionHandler = completionHandler;

        this.titleIcon = "tagoutline";
        this.title = I18N.translate("n4.applications.enforePOS.register.tagsSelection.title");
    }

    /**
     * Maps a tab to its search slot by tab position; a null identifier means slot 0. Entries are
     * created on first use, so every tab gets its own stored term and scope consumer. Unknown
     * identifiers also fall to slot 0 and share it with the first tab.
     */
    private N4TagsSearchEntry searchEntryForTabIdentifier(String tabIdentifier) {
        int index = 0;
        if (null != tabIdentifier) {
            index = this.getGeneralLookupFilterIndex(tabIdentifier);
        }
        N4TagsSearchEntry s;
        s = m_searchEntries[index];
        if (null == s) {
            s = new N4TagsSearchEntry();
            m_searchEntries[index] = s;
        }
        return s;
    }

    /**
     * Rebuilds m_serviceContent for m_currentService. Equipment-type services list available
     * time-based resources; any other type lists available human resources. Both are limited to
     * m_locationRefs and to providers of that service. The stored search term is applied before
     * the first query.
     */
    private void updateCollection() {
        N4TagsSearchEntry searchEntry = searchEntryForTabIdentifier(m_currentService.getName());
        String filter = searchEntry.generalLookupFilter;
        Scope listScope;
        if (ServiceProviderType.EQUIPMENT == m_currentService.getServiceProviderType()) {
            TimeBasedResourceAllTimeBasedResourcesScope resourcesScope =
                            new TimeBasedResourceAllTimeBasedResourcesScope();
            listScope = resourcesScope;
            resourcesScope.conditionsAvailabilityStatus =
                            Collections.singletonList(AvailabilityStatusType.AVAILABLE);
            resourcesScope.conditionsServiceLocation = m_locationRefs;
            resourcesScope.conditionsProvidedService =
                            Collections.singletonList(m_currentService.getDOReference(true));
            // The consumer captures this scope instance, so later search changes mutate the same
            // object and keep its conditions and name sort.
            searchEntry.scopeChangeConsumer = (term) -> {
                if (!StringHelper.isEmpty(term)) {
                    resourcesScope.setGeneralLookupFilter(term);
                } else {
                    resourcesScope.setGeneralLookupFilter();
                }
                m_serviceContent.setCollection(resourcesScope);
            };
            if (!StringHelper.isEmpty(filter)) {
                resourcesScope.setGeneralLookupFilter(filter);
            } else {
                resourcesScope.setGeneralLookupFilter();
            }
        } else {
            HumanResourceAllHumanResourcesScope resourcesScope =
                            new HumanResourceAllHumanResourcesScope();
            listScope = resourcesScope;
            resourcesScope.conditionsAvailabilityStatus =
                            Collections.singletonList(AvailabilityStatusType.AVAILABLE);
            resourcesScope.conditionsServiceLocation = m_locationRefs;
            resourcesScope.conditionsProvidedService =
                            Collections.singletonList(m_currentService.getDOReference(true));
            searchEntry.scopeChangeConsumer = (term) -> {
                if (!StringHelper.isEmpty(term)) {
                    resourcesScope.setGeneralLookupFilter(term);
                } else {
                    resourcesScope.setGeneralLookupFilter();
                }
                m_serviceContent.setCollection(resourcesScope);
            };
            if (!StringHelper.isEmpty(filter)) {
                resourcesScope.setGeneralLookupFilter(filter);
            } else {
                resourcesScope.setGeneralLookupFilter();
            }
        }
        // Sort is added once, after both branches. The captured consumers reuse the same scope, so
        // it stays sorted on every re-query.
        listScope.addSort("name");
        // Shows the tab's remembered term in the shared search box so it matches the filter just
        // applied.
        m_searchComponent.setSearchTerm(filter);
        m_serviceContent.setCollection(listScope);
    }

    /**
     * Fills the label tab with TAG categories filtered by name. An empty or null term is passed as
     * "" rather than left unset, and the consumer lets typed search terms re-query the same scope.
     */
    private void updateLabelsContent() {
        N4TagsSearchEntry searchEntry = searchEntryForTabIdentifier(CONTENTTAB_LABELS);
        CategoryAllCategoriesScope listScope = new CategoryAllCategoriesScope();
        listScope.type = Collections.singletonList(CategoryType.TAG);
        searchEntry.scopeChangeConsumer = (term) -> {
            if (!StringHelper.isEmpty(term)) {
                listScope.setNameFilter(term);
            } else {
                listScope.setNameFilter("");
            }
            m_labelsContent.setCollection(listScope);
        };
        String filter = searchEntry.generalLookupFilter;
        if (!StringHelper.isEmpty(filter)) {
            listScope.setNameFilter(filter);
        } else {
            listScope.setNameFilter("");
        }
        m_searchComponent.setSearchTerm(filter);
        m_labelsContent.setCollection(listScope);
    }

    /**
     * Lists all enabled time-based resources at the current locations, regardless of service or
     * availability, sorted by name, with the stored search term applied as a general lookup
     * filter.
     */
    private void updateEquipmentContent() {
        N4TagsSearchEntry searchEntry = searchEntryForTabIdentifier(CONTENTTAB_EQUIPMENT);
        TimeBasedResourceAllTimeBasedResourcesScope resourcesScope =
                        new TimeBasedResourceAllTimeBasedResourcesScope();
        resourcesScope.conditionsIsDisabled = Boolean.FALSE;
        resourcesScope.conditionsServiceLocation = m_locationRefs;
        resourcesScope.addSort("name");
        searchEntry.scopeChangeConsumer = (term) -> {
            if (!StringHelper.isEmpty(term)) {
                resourcesScope.setGeneralLookupFilter(term);
            } else {
                resourcesScope.setGeneralLookupFilter();
            }
            m_equipmentContent.setCollection(resourcesScope);
        };
        String filter = searchEntry.generalLookupFilter;
        if (!StringHelper.isEmpty(filter)) {
            resourcesScope.setGeneralLookupFilter(filter);
        } else {
            resourcesScope.setGeneralLookupFilter();
        }
        m_searchComponent.setSearchTerm(filter);
        m_equipmentContent.setCollection(resourcesScope);
    }
    
    
    /**
     * Lists active ORDER_GROUP categories by name filter. These match the categories setup probes
     * to decide whether this tab exists at all.
     */
    private void updateCategoryContent() {
        N4TagsSearchEntry searchEntry = searchEntryForTabIdentifier(CONTENTTAB_CATEGORY);
        CategoryAllCategoriesScope listScope = new CategoryAllCategoriesScope();
        listScope.conditionsIsActive = Boolean.TRUE;
        listScope.type = Collections.singletonList(CategoryType.ORDER_GROUP);
        searchEntry.scopeChangeConsumer = (term) -> {
            if (!StringHelper.isEmpty(term)) {
                listScope.setNameFilter(term);
            } else {
                listScope.setNameFilter("");
            }
            m_categoryContent.setCollection(listScope);
        };
        String filter = searchEntry.generalLookupFilter;
        if (!StringHelper.isEmpty(filter)) {
            listScope.setNameFilter(filter);
        } else {
            listScope.setNameFilter("");
        }
        m_searchComponent.setSearchTerm(filter);
        m_categoryContent.setCollection(listScope);
    }

    /**
     * Card colour. GREEN means the category or resource is in the working selection. In normal
     * mode an unselected time-based resource with no assignments for the cached shift template and
     * staff member is GREY. Everything else is NONE; selection wins over grey.
     */
    private StatusLevel getStatusLevel(PersistableDataObject dataO) {
        StatusLevel level = StatusLevel.NONE;
        PDORef<?> ref = null;
        if (dataO instanceof Category || dataO instanceof AbstractTimeBasedResource) {
            ref = (PDORef<?>) dataO.getDOReference(false);
        }
        // Only categories and time-based resources can ever match, because other types leave ref
        // null.
        if (null != ref && m_mutableTags.containsKey(ref.getRef())) {
            level = StatusLevel.GREEN;
        }
        if (!m_useForSearchFilter && (StatusLevel.NONE == level)
                        && (dataO instanceof AbstractTimeBasedResource)) {
            // if there are no assignments the resource is shown as unavailable.
            if (!N4RegisterOrderSwitcherController.hasResourceAssignments(
                            ((AbstractTimeBasedResource) dataO).getDOReference(true),
                            m_registerData.cachedData.getShiftTemplate(),
                            m_registerData.cachedData.getStaffMember())) {
                level = StatusLevel.GREY;
            }
        }
        return level;
    }

    /**
     * Merges the selection back into m_originalTags. The predicate is true for refs no longer
     * selected; for kept refs, remove() also drops them from the map, so pushAll adds only new
     * ones. Example: original [A,B], selection {B,C}: A matches, B is kept and leaves the map,
     * then C is pushed, giving [B,C]. The map is left partly emptied.
     */
    private void applyTagChanges() {
        m_originalTags.deleteByPredicate((ref, index) -> {
            return null == m_mutableTags.remove(ref.getRef());
        });
        m_originalTags.pushAll(m_mutableTags.values());
    }

    /**
     * Labels both footer actions with the current selection size passed as the "count" parameter.
     * It must run after every change to m_mutableTags, and after the actions exist.
     */
    private void updateCountOnAction() {
        String completeKey;
        String clearKey;
        Map<String, Object> params =
                        I18N.asParameterMap("count", Integer.valueOf(m_mutableTags.size()));
        if (!m_useForSearchFilter) {
            completeKey = "n4.applications.enforePOS.register.tagsSelection.completeAction.label";
            clearKey = "n4.applications.enforePOS.register.tagsSelection.clearAction.label";
        } else {
            completeKey =
                            "n4.applications.enforePOS.register.tagsSelection.completeAction.asSearchFilter.label";
            clearKey = "n4.applications.enforePOS.register.tagsSelection.clearAction.asSearchFilter.label";
        }
        String completeTitle = I18N.translateWithParams(completeKey, params);
        String clearTitle = I18N.translateWithParams(clearKey, params);
        m_completeAction.setLabel(completeTitle);
        m_clearAction.setLabel(clearTitle);
    }

    /**
     * Pops the stack only when this controller is on top, so an exit fired after another
     * controller was pushed leaves that controller in place.
     */
    private void normalExit() {
        UIStack stack = this.getUIStack();
        if ((null != stack) && (stack.getSize() > 0)) {
            if (this == stack.getControllerAtIndex(stack.getSize() - 1)) {
                stack.pop();
            }
        }
    }

    /**
     * Builds Cancel, Clear and Complete, split by spacers. Cancel exits without touching the
     * selection or the caller's list.
     */
    private Toolbar createFooterToolbar() {
        TextButtonAction cancelAction = new TextButtonAction();
        cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        cancelAction.onTriggered.add(event -> {
            normalExit();
        });
        TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
        cancelActionComponent.actions = new TextButtonAction[]{cancelAction};
        cancelActionComponent.actionSize = ItemSize3.S;

        m_clearAction = new TextButtonAction();
        m_clearAction.type =ActionType.DESTRUCTIVE;
        // Clears the working map, but only the currently shown content is refreshed; other tabs
        // show updated status on their next refresh.
        m_clearAction.onTriggered.add(event -> {
            m_mutableTags.clear();
            // only visual...
            m_currentContent.refreshItems();
            updateCountOnAction();
        });
        TextButtonActionComponent clearActionComponent = new TextButtonActionComponent();
        clearActionComponent.actions = new TextButtonAction[]{m_clearAction};
        clearActionComponent.actionSize = ItemSize3.S;

        
        m_completeAction = new TextButtonAction();
        m_completeAction.type = ActionType.PRIMARY;
        
        // With a handler, the live m_mutableTags map itself is passed, not a copy, and
        // m_originalTags is left as is. Without one, the changes are merged into the original
        // list. Either way the controller then exits.
        m_completeAction.onTriggered.add(event -> {
            Consumer<Map<String, PDORef<? extends PersistableDataObject>>> con = m_completionHandler;
            if (null != con) {
                con.accept(m_mutableTags);
            } else {
                this.applyTagChanges();
            }    
            normalExit();
        });
        TextButtonActionComponent completeActionComponent = new TextButtonActionComponent();
        completeActionComponent.actions = new TextButtonAction[]{m_completeAction};
        completeActionComponent.actionSize = ItemSize3.S;

        // Sets the initial labels; this needs m_completeAction and m_clearAction, which are
        // assigned above.
        updateCountOnAction();

        return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(cancelActionComponent),
                        new ToolbarSpacer(), new ToolbarComponentGroup(clearActionComponent),
                        new ToolbarSpacer(), new ToolbarComponentGroup(completeActionComponent)});
    }

    /**
     * Returns the tab's position among the switcher's current tabs. Example: tabs [Massage, Yoga,
     * equipment, labels] give 2 for the equipment identifier. With no switcher, or no matching
     * tab, it returns 0.
     */
    private int getGeneralLookupFilterIndex(String tabIdentifier) {
        int retval = 0;
        ContentSwitcher cSw = this.contentSwitcher;
        if (null != cSw) {
            for (ContentSwitcherTab cst : cSw.getCurrentTabs()) {
                if (cst.identifier.equals(tabIdentifier)) {
                    return retval;
                }
                retval++;
            }
        }
        return 0; 
    }

    
    /**
     * Rebuilds the search box for the switcher's current tab. The placeholder names the labels,
     * equipment, category or service. It replaces m_searchComponent, so the update methods then
     * write to the new box.
     */
    private Toolbar createHeaderToolbar() {
        String tabIdentifier = null;
        ContentSwitcher cSw = this.contentSwitcher;
        String ch = null;
        if (null != cSw) {
            ContentSwitcherTab currentTab = cSw.getCurrentTab();
            tabIdentifier = currentTab.identifier;
        }
        // Without a switcher (label-only mode, or a single tab) the search always belongs to the
        // labels tab.
        if (null == tabIdentifier || CONTENTTAB_LABELS.equals(tabIdentifier)) {
            ch = I18N.translate("n4.applications.enforePOS.register.tagsSelection.filter.labels.label");
        } else if (CONTENTTAB_EQUIPMENT.equals(tabIdentifier)) {
            ch = I18N.translate("n4.applications.enforePOS.register.tagsSelection.filter.equipment.label");
        } else if (CONTENTTAB_CATEGORY.equals(tabIdentifier)) {
            ch = I18N.translate("n4.applications.enforePOS.register.tagsSelection.contentTab.category.label");
        } else {
            ch = I18N.translateWithParams(
                            "n4.applications.enforePOS.register.tagsSelection.filter.services.label",
                            I18N.asParameterMap("name", tabIdentifier));
        }

        SearchComponent searchComponent = new SearchComponent();
        String tabIdentifierFinal = tabIdentifier;
        // Only user-caused changes are stored and re-queried; other causes are ignored. The term
        // goes to the tab captured at build time, through the consumer that tab's update method
        // installed.
        searchComponent.onSearchTermChanged.add((component, text, cause) -> {
            if (UIEventCause.USER_INTERACTION == cause) {
                N4TagsSearchEntry entry =
                        searchEntryForTabIdentifier(tabIdentifierFinal);
                entry.generalLookupFilter = text;
                entry.scopeChangeConsumer.accept(text);
            }
        });
        searchComponent.callToAction = ch;
        m_searchComponent = searchComponent;
        return new Toolbar(
                        new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent)});
    }

    /**
     * Called when the user switches tabs. For a service tab it finds the service by name, with the
     * first match winning, and reloads the shared service content. Every tab then gets its
     * remembered search term shown.
     */
    private void switchToTab(ContentSwitcherTab tab) {
        if (!CONTENTTAB_EQUIPMENT.equals(tab.identifier) && !CONTENTTAB_CATEGORY.equals(tab.identifier)
                        && !CONTENTTAB_LABELS.equals(tab.identifier)) {
            int count = m_services.size();
            for (int i = 0; i < count; i++) {
                Service service = m_services.get(i);
                if (service.getName().equals(tab.identifier)) {
                    m_currentService = service;
                    updateCollection();
                    break;
                }
            }
        }
        N4TagsSearchEntry searchEntry = searchEntryForTabIdentifier(tab.identifier);
        m_searchComponent.setSearchTerm(searchEntry.generalLookupFilter);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        // The header is rebuilt on every content request so the search box is bound to the tab
        // being shown.
        HeaderArea headerArea = this.getHeaderArea();
        headerArea.removeAllToolbars();
        headerArea.addToolbar(this.createHeaderToolbar());
        // A null tab occurs when no switcher was installed; it and the labels tab share one lazily
        // built collection, reused with its scope and search state on later visits.
        if ((null == tab) || (CONTENTTAB_LABELS.equals(tab.identifier))) {
            if (m_labelsContent == null) {
                m_labelsContent = new CollectionContent<>();
                m_labelsContent.delegate =
                                (CollectionContentDelegate<PersistableDataObject>) this;
                m_labelsContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
                CollectionDisplayModeCards cards = new CollectionDisplayModeCards<>();
                cards.aspectRatio = AspectRatio.RATIO_9_2;
                cards.itemSize = ItemSize5.S;
                cards.statusLevelProvider = item -> {
                    return getStatusLevel((PersistableDataObject) item);
                };
                // New labels can be created inline only in normal mode, not when choosing search
                // filters.
                if (!m_useForSearchFilter) {
                    InlineAddItemAction inlineAddAction = new InlineAddItemAction<>();
                    inlineAddAction.label = I18N.translate(
                                    "n4.applications.enforePOS.register.tagsSelection.labelInput.action.label");
                    // Each time, a popup edits a fresh unsaved TAG category whose name is bound to
                    // the text field. Confirming runs its create-category command on the async UI
                    // executor and resolves with the stored category.
                    inlineAddAction.editorProvider = () -> {
                        Category category = new Category(null, CategoryType.TAG);
                        TextInputField textField = new TextInputField();
                        textField.label = I18N.translate(
                                        "n4.applications.enforePOS.register.tagsSelection.labelInput.field.label");
                        textField.binding = Bindings.bidiBind(category, "name");
                        PopupFieldEditor<Category, PersistableDataObject> result =
                                        new PopupFieldEditor<Category, PersistableDataObject>();
                        result.setValue(category);
                        result.field = textField;
                        result.delegate = new EditorDelegate<PopupFieldEditor<Category, PersistableDataObject>, PersistableDataObject>() {

                            @Override
                            public Promise<PersistableDataObject, ?> confirm(
                                            PopupFieldEditor<Category, PersistableDataObject> editor) {
                                return asyncUI.execute(() -> CommandExecutor.executeCommand(editor.getValue()
                                                .getCreateCategoryCommand(null, null))
                                                .then(commandResult -> (Category) commandResult.primaryResult,
                                                                Promise.emptyFailureHandler()), null);
                            }

                            @Override
                            public Promise<Void, ?> cancel(
                                            PopupFieldEditor<Category, PersistableDataObject> editor) {
                                return Promise.when(null);
                            }

                            @Override
                            public boolean canConfirm(
                                            PopupFieldEditor<Category, PersistableDataObject> editor) {
                                return true;
                            }
                        };
                        return result;
                    };
                    cards.inlineAddItemAction = inlineAddAction;
                }
                m_labelsContent.displayModes = new CollectionDisplayMode[]{cards};
                updateLabelsContent();
            }
            m_currentContent = m_labelsContent;
            return m_labelsContent;
        } else if (CONTENTTAB_EQUIPMENT.equals(tab.identifier)) {
            if (m_equipmentContent == null) {
                m_equipmentContent = new CollectionContent<>();
                m_equipmentContent.delegate =
                                (CollectionContentDelegate<PersistableDataObject>) this;
                m_equipmentContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
                CollectionDisplayModeCards cards = new CollectionDisplayModeCards<>();
                cards.aspectRatio = AspectRatio.RATIO_4_3;
                cards.itemSize = ItemSize5.S;
                cards.statusLevelProvider = item -> {
                    return getStatusLevel((PersistableDataObject) item);
                };
                m_equipmentContent.displayModes = new CollectionDisplayMode[]{cards};
                updateEquipmentContent();
            }
            m_currentContent = m_equipmentContent;
            return m_equipmentContent;
        } else if (CONTENTTAB_CATEGORY.equals(tab.identifier)) {
            if (m_categoryContent == null) {
                m_categoryContent = new CollectionContent<>();
                m_categoryContent.delegate =
                                (CollectionContentDelegate<PersistableDataObject>) this;
                m_categoryContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
                CollectionDisplayModeCards cards = new CollectionDisplayModeCards<>();
                cards.aspectRatio = AspectRatio.RATIO_9_2;
                cards.itemSize = ItemSize5.S;
                cards.statusLevelProvider = item -> {
                    return getStatusLevel((PersistableDataObject) item);
                };
                m_categoryContent.displayModes = new CollectionDisplayMode[]{cards};
                updateCategoryContent();
            }
            m_currentContent = m_categoryContent;
            return m_categoryContent;
        } else {
            // services next.
            if (m_serviceContent == null) {
                m_serviceContent = new CollectionContent<>();
                m_serviceContent.delegate =
                                (CollectionContentDelegate<PersistableDataObject>) this;
                m_serviceContent.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
                CollectionDisplayModeCards cards = new CollectionDisplayModeCards<>();
                cards.aspectRatio = AspectRatio.RATIO_4_3;
                cards.itemSize = ItemSize5.S;
                cards.statusLevelProvider = item -> {
                    return getStatusLevel((PersistableDataObject) item);
                };
                m_serviceContent.displayModes = new CollectionDisplayMode[]{cards};
                switchToTab(tab);
            } else {
                m_serviceContent.setCollection(Collections.emptyList());
            }
            m_currentContent = m_serviceContent;
            return m_serviceContent;
        }
    }

    @Override
    public Promise<Void, ?> setup() {
        // The footer is added before any early return, so label-only mode also gets Cancel, Clear
        // and Complete.
        getFooterArea().addToolbar(createFooterToolbar());
        
        // Label-only mode needs just one search slot and no switcher; getContent then serves the
        // labels tab for a null tab.
        if (this.m_onlyLabelTags) {
            m_searchEntries = new N4TagsSearchEntry[1];
            return Promise.when(null);
        }
        
        // The tab chosen last time in this mode, restored once the tabs exist.
        String selectedTabIdentifier = N4Factory.getInstance().getLocalStorageAccess()
                        .getStringItem(m_useForSearchFilter?SETTINGS_SEARCHFILTER_KEY:SETTINGS_KEY, null);

        Promise<InternalSalesChannel, ?> p2;
        // The sales channel is fetched only when it will supply locations, in search-filter mode;
        // otherwise the second result is null.
        if (this.m_useForSearchFilter && null != m_usedSalesChannelRef) {
            p2 = m_usedSalesChannelRef.getOrFetchObject();
        } else {
            p2 = Promise.when(null);
        }
        return Promise.all(
                Arrays.asList(m_registerData.cachedData.setup(65544), p2)).then((results) -> {
                    if (!m_useForSearchFilter) {
                        m_locationRefs = Collections.singletonList(
                                        m_registerData.cachedData.getServiceLocation().getDOReference(true));
                    } else {
                        m_locationRefs = null;
                        if (null != m_usedSalesChannelRef) {
                            InternalSalesChannel isk = (InternalSalesChannel) results.get(1);
                            if (null != isk) {
                                m_locationRefs = Collections.singletonList(isk.getLocation());
                            }
                        }
                    }

                    // Probe for whether any enabled equipment exists at these locations. Block
                    // size 1 and fetchRange(0,0) keep the load small; only getNumberOfItems is
                    // used afterwards.
                    TimeBasedResourceAllTimeBasedResourcesScope resourcesScope =
                                    new TimeBasedResourceAllTimeBasedResourcesScope();
                    resourcesScope.conditionsIsDisabled = Boolean.FALSE;
                    resourcesScope.conditionsServiceLocation = m_locationRefs;
                    DataSource resourceDS = resourcesScope.createDataSource();
                    resourceDS.setBlockSize(1);
                    
                    
                    // Probe for any active ORDER_GROUP category, built like
                    // updateCategoryContent's scope so the tab is shown only when it would list
                    // something.
                    CategoryAllCategoriesScope categoryAllCategoriesScope = new CategoryAllCategoriesScope();
                    categoryAllCategoriesScope.conditionsIsActive = Boolean.TRUE;
                    categoryAllCategoriesScope.type = Collections.singletonList(CategoryType.ORDER_GROUP);
                    categoryAllCategoriesScope.setNameFilter("");
                    DataSource categoryDS = categoryAllCategoriesScope.createDataSource();
                    categoryDS.setBlockSize(1);
                    
                    
                    // Services for the service tabs: enabled, not sales items, variants excluded,
                    // sorted by name, all fetched.
                    ServiceAllServicesScope servicesScope = new ServiceAllServicesScope();
                    servicesScope.conditionsServiceLocation = m_locationRefs;
                    servicesScope.setExcludeVariantsFilter(Boolean.TRUE);
                    servicesScope.conditionsIsDisabled = Boolean.FALSE;
                    servicesScope.conditionsIsSalesItem = Boolean.FALSE;
                    servicesScope.addSort("name");
                    DataSource ds = servicesScope.createDataSource();


                    return Promise.all(Arrays.asList(new Promise[]{ds.fetchAll(), resourceDS.fetchRange(0l, 0l),
                                    categoryDS.fetchRange(0l, 0l)}))
                                    .then((r2) -> {
                                        m_services = new DataList<Service>();
                                        long len = ds.getNumberOfItems();
                                        // Null entries from the data source are skipped, so
                                        // m_services may hold fewer items than getNumberOfItems
                                        // reports.
                                        for (long i = 0l; i < len; i++) {
                                            Service service = (Service) ds.get(i);
                                            if (null != service) {
                                                m_services.push(service);
                                            }
                                        }
                                        boolean tabEquipment = 0l < resourceDS.getNumberOfItems();
                                        boolean tabCategory = 0l < categoryDS.getNumberOfItems();
                                        // One tab per service plus the labels tab, and one each
                                        // for equipment and category when present. Example: 2
                                        // services and equipment but no categories give 4 tabs, in
                                        // the order services, equipment, category, labels.
                                        int countOfTabs = m_services.size() + 1;
                                        if (tabEquipment) {
                                            countOfTabs++;
                                        }
                                        if (tabCategory) {
                                            countOfTabs++;
                                        }
                                        ArrayList<ContentSwitcherTab> tabList =
                                                        new ArrayList<>(countOfTabs);
                                        ContentSwitcherTab firstTab = null;
                                        int count = m_services.size();
                                        if (count > 0) {
                                            // Defaults to the first service, then moves to the
                                            // stored one if its name matches a tab.
                                            m_currentService = m_services.get(0);
                                            ContentSwitcherTab tab;
                                            for (int i = 0; i < count; i++) {
                                                Service service = m_services.get(i);
                                                tab = new ContentSwitcherTab(service.getName(), null,
                                                                null, service.getName());
                                                tabList.add(tab);
                                                if (null != selectedTabIdentifier && selectedTabIdentifier.equals(tab.identifier)) {
                                                    firstTab = tab;
                                                    m_currentService = service;
                                                }
                                            }
                                        }
                                        if (tabEquipment) {
                                            tabList.add(new ContentSwitcherTab(CONTENTTAB_EQUIPMENT, null,
                                                            null, I18N.translate(
                                                                            "n4.applications.enforePOS.register.tagsSelection.contentTab.equipment.label")));
                                        }
                                        if (tabCategory) {
                                            tabList.add(new ContentSwitcherTab(CONTENTTAB_CATEGORY, null, null,
                                                            I18N.translate("n4.applications.enforePOS.register.tagsSelection.contentTab.category.label")));
                                        }
                                        tabList.add(new ContentSwitcherTab(CONTENTTAB_LABELS, null, null,
                                                        I18N.translate(
                                                                        "n4.applications.enforePOS.register.tagsSelection.contentTab.labels.label")));
                                        
                                        ContentSwitcher newSw = new ContentSwitcher(tabList.toArray(new ContentSwitcherTab[tabList.size()]));
                                        newSw.displayMode =ContentSwitcherDisplayMode.TEXT_ONLY;
                                        newSw.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
                                        newSw.onSwitchedToTab
                                        .add((switcher, newTab, cause) -> {
                                            switchToTab(newTab);
                                        });
                                        // Sized to the final tab list and assigned before
                                        // switchToTab below, since content building and search
                                        // both index into it.
                                        m_searchEntries =
                                            new N4TagsSearchEntry[tabList.size()];
                                        
                                        // With only the labels tab no switcher is installed, and
                                        // the controller serves labels for a null tab.
                                        if (countOfTabs > 1) {
                                            // The switcher must be assigned before
                                            // getGeneralLookupFilterIndex is used below, since
                                            // that method reads this.contentSwitcher.
                                            this.contentSwitcher = newSw;
                                            // A stored fixed-tab identifier is looked up by
                                            // position. If that tab no longer exists the index
                                            // falls back to 0, the first tab. No service is
                                            // current on a fixed tab.
                                            if (null == firstTab && null != selectedTabIdentifier && (CONTENTTAB_LABELS.equals(selectedTabIdentifier) 
                                                            || CONTENTTAB_EQUIPMENT.equals(selectedTabIdentifier) || CONTENTTAB_CATEGORY.equals(selectedTabIdentifier))) {
                                                firstTab = tabList.get(getGeneralLookupFilterIndex(selectedTabIdentifier));
                                                m_currentService = null;
                                            }
                                            if (null == firstTab) {
                                                firstTab = tabList.get(0);
                                            }
                                            newSw.switchToTab(firstTab);
                                        }
                                        return null;
                                    }, Promise.emptyAllAnyFailureHandler());
                },
                Promise.emptyFailureHandler());
    }
    
    /**
     * Remembers the current tab under the mode's key. Nothing is stored when no switcher was
     * installed.
     */
    @Override
    public Promise<Void, ?> dispose() {
        ContentSwitcher cs = this.contentSwitcher;
        if (null != cs) {
            N4Factory.getInstance().getLocalStorageAccess()
                    .setStringItem(m_useForSearchFilter?SETTINGS_SEARCHFILTER_KEY:SETTINGS_KEY, cs.getCurrentTab().identifier);
        }
        return Promise.when(null);
    }

    
    /**
     * Inline-added labels need no extra handling here; this resolves at once.
     */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<PersistableDataObject> collectionContent,
                    PersistableDataObject dataO) {
        return Promise.when(null);
    }

    /**
     * Picks the card per item type. Categories show a centred name. Time-based resources use the
     * reservation card with title or name and a capacity. Human resources use the people card with
     * title or name and the first identity image. Other types keep an empty reservation value and
     * no template ID.
     */
    @Override
    public TemplateConfig<PersistableDataObject> getTemplateConfigForItem(
                    CollectionContent<PersistableDataObject> collectionContent,
                    PersistableDataObject dataO, CollectionTemplateUseCase useCase) {
        TemplateConfig<PersistableDataObject> result = new TemplateConfig<>();
        ReservationTemplateValue value = new ReservationTemplateValue();
        result.templateValue = value;

        if ((dataO instanceof Category)) {
            result.templateValue = new CenteredLabelTemplateValue(N4CoreHelper.nameFromDataObject(dataO));
        } else if ((dataO instanceof TimeBasedResource)) {
            result.templateID = "n4.ui.templates.reservations.ReservationTemplateValue.reservationCard";
            TimeBasedResource resource = (TimeBasedResource) dataO;
            value.setServiceProviderShortname(StringHelper.isEmpty(resource.getTitle()) ? resource.getName() : resource.getTitle());
            // Capacity comes from any one feature holding a non-null quantity or numeric value. A
            // quantity is shown as a whole number via toLong, a numeric value via toString, and it
            // is null when no such feature exists.
            String capacity =
                            resource.getFeatures().stream().filter(feature -> {
                                AbstractFeatureValue featureValue = feature.getFeatureValue();
                                if (featureValue instanceof QuantityFeatureValue) {
                                    return ((QuantityFeatureValue) featureValue).getValue() != null;
                                }
                                else if (featureValue instanceof NumericFeatureValue) {
                                    return ((NumericFeatureValue) featureValue).getValue() != null;
                                }
                                return false;
                            }).map(feature -> { AbstractFeatureValue featureValue = feature.getFeatureValue();
                                if (featureValue instanceof QuantityFeatureValue) {
                                    return (String.valueOf(((QuantityFeatureValue) featureValue).getValue().getValue().toLong()));
                                }
                                else  {
                                    return ((NumericFeatureValue) featureValue).getValue().toString();
                                }
                            }).findAny().orElse(null);
            value.setCapacity(capacity);
        } else if ((dataO instanceof HumanResource)) {
            result.templateID = "n4.ui.templates.reservations.ReservationTemplateValue.reservationCardPeople";
            HumanResource resource = (HumanResource) dataO;
            value.setStaffName(StringHelper.isEmpty(resource.getTitle()) ? resource.getName() : resource.getTitle());
            if (resource.getIdentityImages().size() > 0) {
                value.setStaffIdentityImage(
                                N4CoreHelper.toIdentityImageRefHACK((DORef) resource.getIdentityImages().get(0)));
            }
        }
        return result;
    }

    /**
     * Toggles the item in the working selection. In normal mode, picking a time-based resource
     * with no assignments first requires the functions_sales_assignments access right; everything
     * else is granted at once. When access is denied nothing changes.
     */
    @Override
    public void handleItemActivation(CollectionContent<PersistableDataObject> collectionContent,
                    PersistableDataObject dataO) {
        Promise accessCheck;
        if (!m_useForSearchFilter && (dataO instanceof AbstractTimeBasedResource)) {
            AbstractTimeBasedResource res = (AbstractTimeBasedResource) dataO;
            if (!N4RegisterOrderSwitcherController.hasResourceAssignments(
                            res.getDOReference(true),
                            m_registerData.cachedData.getShiftTemplate(),
                            m_registerData.cachedData.getStaffMember())) {
                accessCheck = N4ApplicationTask
                                .impl_checkUserAccessRightsFor(getAction(),
                                                "functions_sales_assignments");
            } else {
                accessCheck = Promise.when(Boolean.TRUE);
            }
        } else {
            accessCheck = Promise.when(Boolean.TRUE);
        }
        // Runs on success through the controller's handler; the refresh and count update happen
        // only when access was granted.
        accessCheck.then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, granted -> {
            if (granted.booleanValue()) {
                {
                    PDORef<?> ref = null;
                    if (dataO instanceof Category || dataO instanceof AbstractTimeBasedResource) {
                        ref = (PDORef<?>) dataO.getDOReference(false);
                        if (null != ref) {
                            String rs = ref.getRef();
                            // Toggle: if nothing was removed, the ref was not selected, so it is
                            // added. Other item types pass through without changing the selection
                            // but still refresh.
                            if (null == m_mutableTags.remove(rs)) {
                                m_mutableTags.put(rs, ref);
                            }
                        }
                    }
                }
                collectionContent.refreshItems();
                this.updateCountOnAction();
            }
            return null;
        }), Promise.emptyFailureHandler());
    }


    /**
     * Every item can be activated; any gating happens in handleItemActivation's access check.
     */
    @Override
    public boolean canActivateItem(CollectionContent<PersistableDataObject> collectionContent, PersistableDataObject dataO) {
        return true;
    }

    /**
     * Search state for one tab: the last user-entered term, and the consumer that re-queries that
     * tab's scope with a term, installed by the tab's update method.
     */
    private class N4TagsSearchEntry {
        String generalLookupFilter;
        Consumer<String> scopeChangeConsumer;
    }
}
