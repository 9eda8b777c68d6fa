/*
 * Shows option-group templates as one alphabetically grouped list with an inline quick-add row, a
 * search toolbar and per-item context actions. The displayed collection comes from createScope:
 * with no filter it uses the controller's scope, otherwise a search usage limited to
 * OPTION_TEMPLATE plus any chosen options, browsed or autocompleted depending on the search text.
 * Text, filter and clear events all go through onScopeChange, which refreshes the clear button and
 * schedules a batched reload. List items may be Resources or SearchResultObjects, and handleItem
 * turns either into a Resource before an edit, copy or delete runs.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableOptionGroupUsage;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4CreateOptionGroupGuidedFlowController;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4DeleteOptionGroupWarningsViewController;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4QBRCopyOptionGroupToPopupEditor;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4ResourceOptionGroupDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;

/**
 * The collection content to show resource option groups in "manage option groups" view
 */
public class N4ResourceOptionOptionGroupsContent extends CollectionContent<ReferenceableDataObject> implements
        N4ResourceOptionsViewContent, CollectionContentDelegate<ReferenceableDataObject>, EditorDelegate<InlineFieldEditor<Resource, ReferenceableDataObject>, ReferenceableDataObject>
{

    /**
     * Every item uses this single shared template config.
     */
    private static final TemplateConfig<ReferenceableDataObject> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionGroup");

    private final N4ResourceOptionsViewController m_controller;
    private final ActionBase m_actionBase;

    /**
     * Created lazily on the first scope change, it batches reload requests so that bursts of
     * changes cause a single rebuild.
     */
    private N4BatchUpdater m_updateCollectionUpdater;

    /**
     * These are the options chosen in the filter button. The filter helper edits this list in
     * place, and any entry counts as an active filter.
     */
    private DataList<PDORef<? extends Resource>> m_options;
    /**
     * This stays null until createSearchbar has run, which is why onScopeChange checks it before
     * use.
     */
    private IconAction m_clearAction;
    /**
     * Holds the current search text, where null or empty means there is no text filter.
     */
    private String m_userInput;

    N4ResourceOptionOptionGroupsContent(N4ResourceOptionsViewController controller, ActionBase actionBase)
    {
        m_controller = controller;
        m_actionBase = actionBase;
        m_options = new DataList<>();

        this.delegate = this;

        setEnableScopeChangeNotifications(true);

        InlineAddItemAction<ReferenceableDataObject> quickAddAction = new InlineAddItemAction<>();
        quickAddAction.label = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.group.quickadd.name.cta");
        // Each quick-add gets a fresh CompositeResource from the controller and an editor
        // delegated to this class, so canConfirm and confirm below decide whether and how it is
        // saved.
        quickAddAction.editorProvider = () -> {

            CompositeResource cdo = controller.createResourceForOptionGroup();
            InlineFieldEditor<Resource, ReferenceableDataObject> inlineEditor = new InlineFieldEditor<>();
            inlineEditor.setValue(cdo);
            inlineEditor.delegate = this;

            TextInputField nameField = new TextInputField();
            nameField.label = I18N.translate(
                    "n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.group.quickadd.name.label");
            nameField.callToAction = I18N.translate(
                    "n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.group.quickadd.name.cta");
            nameField.binding = Bindings.bidiBind(cdo, "name");

            inlineEditor.field = nameField;
            return inlineEditor;
        };

        CollectionDisplayModeList listMode = new CollectionDisplayModeList();
        listMode.emptyCollectionText = I18N.translate(
                "n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.group.emptyCollection.text");
        listMode.inlineAddItemAction = quickAddAction;
        listMode.showEmptyGroups = true;
        this.displayModes = new CollectionDisplayMode[]{listMode};
        // The first load runs directly rather than through the batch updater.
        updateCollection();
    }

    /**
     * For example, chosen options with empty text give a browse scope over the name target, and
     * text "sa" gives an autocomplete scope filtered by "sa". With neither, the controller's scope
     * is used, and all three cases are sorted by name.
     */
    private Scope<?> createScope()
    {
        Scope<?> scope;
        if (hasSearchFilter())
        {
            SearchableOptionGroupUsage usage = new SearchableOptionGroupUsage();
            usage.matchResourceClassType(ResourceClassType.OPTION_TEMPLATE);
            // Restricts matches by the chosen options on the "options" field, and is called even
            // when the list is empty and only text filters.
            SearchScopeHelper.addOrConditionTo(usage.getConditions(), m_options, "options");

            if (StringHelper.isEmpty(m_userInput))
            {
                BrowseScope2 browseScope = new BrowseScope2();
                browseScope.targets = Collections.singletonList(usage.createAutocompleteScopeTargetForName());
                scope = browseScope;
            }
            else
            {
                AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
                autocompleteScope.setSearchTermFilter(m_userInput);
                autocompleteScope.targets =  Collections.singletonList(usage.createAutocompleteScopeTargetForName());
                scope = autocompleteScope;
            }

        }
        else
        {
            scope = m_controller.createScope(ResourceClassType.OPTION_TEMPLATE);
        }
        scope.addSort("name");
        return scope;
    }

    /**
     * Repeated calls before the batch runs collapse into a single updateCollection.
     */
    private void setNeedsUpdateCollection()
    {
        if (m_updateCollectionUpdater == null)
        {
            m_updateCollectionUpdater = new N4BatchUpdater(
                    m_controller, this::updateCollection);
        }
        m_updateCollectionUpdater.setNeedsUpdate();
    }

    private void updateCollection()
    {
        setCollection(createScope());
    }

    private boolean hasSearchFilter()
    {
        // The filter is active if there is any search text or at least one chosen option.
        return !StringHelper.isEmpty(m_userInput) || m_options.size() > 0;
    }

    /**
     * Only the state is reset here, so callers must call onScopeChange to reload and update the
     * clear button.
     */
    private void clearFilter()
    {
        m_userInput = null;
        m_options.clear();
    }

    /**
     * @param optionGroup the option group to edit
     * @postcondition option group details popup is displayed
     */
    private void editOptionGroup(Resource optionGroup)
    {
        Navigation navigation = m_actionBase.getNavigation();
        N4ResourceOptionGroupDetailsViewController detailsViewController = new N4ResourceOptionGroupDetailsViewController(optionGroup,
                null);
        navigation.presentAsContextPopup(detailsViewController, navigation.getTopLayer(), LayerSize.M, false);
    }

    private void copyOptionGroup(Resource group)
    {
        N4QBRCopyOptionGroupToPopupEditor editor = new N4QBRCopyOptionGroupToPopupEditor(group);

        // The copy editor is presented only after its setup succeeds, and setup failures go to the
        // empty failure handler.
        editor.setup().then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (e) -> {
            m_actionBase.getNavigation().presentValueEditor(editor);
            return null;
        }), Promise.emptyFailureHandler());
    }

    /**
     * @param group the option group to delete
     * @postcondition delete process started if user confirmed deletion via popup
     */
    private void trashOption(Resource group)
    {
        Promise<Boolean, ?> deleteFlowConfirmation;
        // The usage count of the template's first option group decides whether a warning is
        // needed.
        ResourceOptionGroup resourceOptionGroup = group.getAvailableOptionGroups().getFirstValue();

        // A null usage count defaults to 0. For example, a count of 0 or null deletes without a
        // prompt, while a count of 3 shows the warnings view, whose Boolean answer decides.
        if (resourceOptionGroup == null || 0L >= N4UIUtilities.ensureLong(resourceOptionGroup.getUsageCount(), 0L))
            deleteFlowConfirmation = Promise.when(Boolean.TRUE);
        else
            deleteFlowConfirmation = N4DeleteOptionGroupWarningsViewController.presentForOptionGroupTemplate(group,
                    m_actionBase);

        deleteFlowConfirmation.then(doDelete -> {
            if (Boolean.TRUE.equals(doDelete))
            {
                // The delete command runs only on an explicit TRUE, so a FALSE or null answer
                // leaves the group untouched.
                return m_actionBase.asyncUI.execute(() -> CommandExecutor.executeCommand(group.getDeleteResourceCommand()), null);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * A search result holds only a reference, so the object is fetched asynchronously before the
     * consumer runs. Items that are neither type are ignored.
     */
    private void handleItem(ReferenceableDataObject item, Consumer<Resource> consumer)
    {
        if (item instanceof SearchResultObject)
        {
            m_actionBase.asyncUI.execute(
                    () -> ((SearchResultObject) item).getDisplayObject().getReference().getOrFetchObject(),
                    null).then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, og -> {
                        consumer.accept((Resource) og);
                        return null;
                    }), Promise.emptyFailureHandler());
        }
        else if (item instanceof Resource)
        {
            consumer.accept((Resource) item);
        }
    }

    @Override
    public Toolbar createSearchbar(ScreenState screenState)
    {

        final String SEARCH_CTA = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");

        SearchComponent searchComponent = new SearchComponent();
        // Each search term change stores the text and schedules a batched reload instead of
        // reloading at once.
        searchComponent.onSearchTermChanged.add((c, userInput, cause) -> {
            m_userInput = userInput;
            onScopeChange();
        });
        searchComponent.callToAction = SEARCH_CTA;
        // Restores the previous term when the toolbar is rebuilt.
        searchComponent.setSearchTerm(m_userInput);


        TemplateButtonActionComponent resourceFilter = new TemplateButtonActionComponent();
        resourceFilter.actionSize = ItemSize3.M;
        // The filter button changes m_options directly, and its callback only triggers the reload.
        resourceFilter.actions = new TemplateButtonAction[]{N4SearchFilterUIHelper
                .getResourceOptionFilter(m_options, QuantityBasedResource.class, (event) -> {
                    onScopeChange();
                }, m_actionBase)};

        // Clearing resets the visible search text as well as the stored state before reloading.
        IconActionComponent clearFilterComponent = N4SearchFilterUIHelper.getClearFilterComponent((x) -> {
            searchComponent.setSearchTerm(null);
            clearFilter();
            onScopeChange();
        });

        // Stores the clear action
        m_clearAction = clearFilterComponent.actions[0];
        // Gives the clear button a starting state that matches the current filter.
        m_clearAction.setEnabled(hasSearchFilter());

        return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(),
                // Filter for options
                new ToolbarComponentGroup(resourceFilter), new ToolbarSpacer(),

                // Clear filter action
                new ToolbarComponentGroup(clearFilterComponent)});
    }

    private void onScopeChange()
    {
        if (m_clearAction != null)
        {
            m_clearAction.setEnabled(hasSearchFilter());
        }
        setNeedsUpdateCollection();
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> collectionContent,
            ReferenceableDataObject optionGroup)
    {
        // Nothing to do here, because saving a quick-added group happens in this class's confirm.
        return Promise.when(null);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject optionGroup)
    {
        ActionItem trashItem = new ActionItem();
        trashItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.trash");
        trashItem.icon = "delete";
        // Each action first resolves the item through handleItem, so search results are fetched
        // before trash, copy or edit runs.
        trashItem.onTriggered.add(v -> handleItem(optionGroup, this::trashOption));
        trashItem.destructive = true;

        ActionItem copyItem = new ActionItem();
        copyItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.copy");
        copyItem.icon = "assign";
        copyItem.onTriggered.add(v -> handleItem(optionGroup, this::copyOptionGroup));

        ActionItem editItem = new ActionItem();
        editItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.action.edit");
        editItem.icon = "edit";
        editItem.onTriggered.add(v -> handleItem(optionGroup, this::editOptionGroup));

        return new ActionItem[]{trashItem, copyItem, editItem};
    }

    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content,
            ReferenceableDataObject object, CollectionTemplateUseCase ctuc)
    {
        return s_templateConfig;
    }

    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject optionGroup)
    {
        handleItem(optionGroup, this::editOptionGroup);
    }

    @Override
    public String getGroupValueForItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item)
    {
        String word;
        if (item instanceof Resource)
        {
            word = ((Resource) item).getName();
        }
        else if (item instanceof SearchResultObject)
        {
            word = ((SearchResultObject) item).getDisplayObject().getName();
        }
        else
        {
            word = null;
        }

        if (StringHelper.isEmpty(word))
        {
            word = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsViewController.noGroupLabel");
        }

        // The group key is the upper-cased first letter, for example "salad" becomes "S". An item
        // with no name falls back to the first letter of the translated no-group label.
        return StringHelper.toFirstCharUpperCaseAscii(word).substring(0, 1);
    }

    @Override
    public String getGroupLabel(CollectionContent<ReferenceableDataObject> content, Object value)
    {
        // Group values are always the one-letter strings from getGroupValueForItem, so they serve
        // directly as labels.
        return (String) value;
    }

    @Override
    public boolean canConfirm(InlineFieldEditor<Resource, ReferenceableDataObject> editor)
    {
        // A quick-added group may be confirmed only once it has a non-empty name.
        return !StringHelper.isEmpty(editor.getValue().getName());
    }

    @Override
    public Promise<ReferenceableDataObject, ?> confirm(InlineFieldEditor<Resource, ReferenceableDataObject> editor)
    {
            // The promise settles only when the guided creation flow finishes, resolving with its
            // value or rejecting with NoDisplayAsyncFailureInfo if the flow was canceled.
            return new Promise<>(new Promise.PromiseExecutor<ReferenceableDataObject, Object>() {
                @Override
                public void execute(Promise<ReferenceableDataObject, Object> promise, Promise.PromiseFunction<ReferenceableDataObject> resolve, Promise.PromiseFunction<Object> reject) {
                    N4CreateOptionGroupGuidedFlowController flowController = new N4CreateOptionGroupGuidedFlowController(editor.getValue(), null);
                    flowController.setCompletionHandler(c -> {
                        if (c.wasCanceled) {
                            reject.call(new NoDisplayAsyncFailureInfo());
                        } else {
                            resolve.call(c.value);
                        }
                    });
                    Navigation nav = m_actionBase.getNavigation();
                    nav.presentAsContextPopup(flowController, nav.getTopLayer(), LayerSize.M, false);
                }
            });
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<Resource, ReferenceableDataObject> editor)
    {
        // The quick-add resource has not been saved at this point, so cancel resolves without
        // further work.
        return Promise.when(null);
    }

    @Override
    public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject object) {
        return true;
    }

    @Override
    public boolean shouldPerformCustomGrouping(CollectionContent<ReferenceableDataObject> content) {
        // Returning true makes the collection use the letter grouping from getGroupValueForItem
        // and getGroupLabel.
        return true;
    }
}
