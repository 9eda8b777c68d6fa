/*
 * Adapts a resource's options and option groups to a collection UI that is either a collection
 * content or a collection section, and supplies the matching delegate, display mode and edit
 * actions. The resource's persisted groups, the transient groups kept on the CDO and the ungrouped
 * options are merged by updateCollection into group lists, titles and an in-memory scope. That
 * scope resolves only after the option resources that are not yet loaded have been fetched. Adds,
 * edits, trashes and group deletions all change the CDO's model first, then rebuild the collection
 * and call the model-change handler. Trashes and group deletions also call the persist handler.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4ResourceOptionGroupInstanceDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Keeps the grouping state (m_groups, m_sectionTitles) that the delegate callbacks read between
 * rebuilds. Every model change ends in updateCollection, so the groups, the titles and the
 * displayed scope are rebuilt together.
 */
public class N4ResourceOptionsCollectionUI
{
    /**
     * Shared by both delegate variants, so every option is rendered with the same template
     * whatever the use case.
     */
    private static final TemplateConfig<ResourceOption> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionInstance");

    /**
     * Built lazily by getDisplayMode on first request and reused on every later call.
     */
    private CollectionDisplayModeList<ResourceOption> m_displayMode;
    private Consumer<Void> m_onModelChangeHandler;
    /**
     * Label for any group value without a registered title, such as the ungrouped group keyed by
     * the resource ID. It is translated once on first use and then cached.
     */
    private String m_otherOptiopnTitle;
    /**
     * When true, trashing the last option of a group also removes that group from the persisted
     * and transient group sets.
     */
    private boolean m_removeEmptyGroups;
    /**
     * Maps a group ID to its display title. updateCollection replaces it on each grouped rebuild
     * and does not clear it when switching to the ungrouped branch.
     */
    private Map<String, String> m_sectionTitles;

    /**
     * Holds the groups from the last grouped rebuild, in display order, and is reset to null when
     * no groups exist. The delegates' getGroupValueForItem searches it.
     */
    private List<Group<ResourceOption>> m_groups = null;
    private ResourceCDO m_cdo;
    private CollectionUI<ResourceOption> m_collectionUI;
    private ActionBase m_actionBase;
    /**
     * Called with null after a trash or group deletion. The returned promise is chained only to
     * report success through the action base.
     */
    private Function<Void, Promise<?,?>> m_persistHandler;

    /**
     * The collection UI's runtime type decides which delegate is created, so exactly one of
     * m_contentDelegate and m_sectionDelegate is non-null afterwards. The collection is filled
     * once before the constructor returns.
     */
    public N4ResourceOptionsCollectionUI(ResourceCDO cdo, CollectionUI<ResourceOption> collectionUI, Class<? extends Resource> optionType, Function<Void, Promise<?,?>> persistHandler, ActionBase actionBase)
    {
        m_cdo = cdo;
        m_collectionUI = collectionUI;
        m_actionBase = actionBase;
        m_persistHandler = persistHandler;

        // CollectionContent and CollectionSection each need their own delegate interface. Both
        // variants forward to the same private handlers, so behaviour is identical either way.
        if (m_collectionUI instanceof CollectionContent)
        {
            m_contentDelegate = new CollectionContentDelegate<ResourceOption>()
            {
                @Override
                public TemplateConfig<ResourceOption> getTemplateConfigForItem(CollectionContent<ResourceOption> content, ResourceOption option, CollectionTemplateUseCase ctuc)
                {
                    return s_templateConfig;
                }

                @Override
                public void handleItemActivation(CollectionContent<ResourceOption> content, ResourceOption option)
                {
                    _handleItemActivation(option);
                }

                @Override
                public String getGroupLabel(CollectionContent<ResourceOption> content, Object groupValue)
                {
                    return _getGroupLabel(groupValue);
                }

                @Override
                public ActionItem getGroupAction(CollectionContent<ResourceOption> content, Object groupValue)
                {
                    return _getGroupAction(groupValue);
                }

                @Override
                public String getTextForEmptyGroup(CollectionContent<ResourceOption> content, Object groupValue)
                {
                    return _getTextForEmptyGroup(groupValue);
                }

                @Override
                public ActionItem[] getContextMenu(CollectionContent<ResourceOption> content, ResourceOption option)
                {
                    return _getContextMenu(option);
                }

                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<ResourceOption> content, ResourceOption item)
                {
                    return Promise.when(null);
                }

                // Custom grouping is switched on whenever at least one persisted or transient
                // group exists, matching the branch updateCollection takes.
                @Override
                public boolean shouldPerformCustomGrouping(CollectionContent<ResourceOption> content)
                {
                    return isGrouped();
                }

                // Returns the value of the first group whose item list contains the option
                // according to indexOf, which is a group ID or the resource ID for ungrouped
                // options. It returns null if no group contains it.
                @Override
                public String getGroupValueForItem(CollectionContent<ResourceOption> content, ResourceOption item)
                {
                    for (Group<ResourceOption> group : m_groups)
                    {
                        if (group.getItems().indexOf(item) != -1)
                        {
                            return (String) group.getGroupValue();
                        }
                    }
                    return null;
                }

                @Override
                public boolean canActivateItem(CollectionContent<ResourceOption> content, ResourceOption item)
                {
                    return true;
                }
            };

            m_sectionDelegate = null;
        }
        else
        {
            // Mirrors the content delegate. In addition it answers getImageForItem with null, so
            // items get no image.
            m_sectionDelegate = new CollectionSectionDelegate<ResourceOption>()
            {
                @Override
                public TemplateConfig<ResourceOption> getTemplateConfigForItem(CollectionSection<ResourceOption> section, ResourceOption item, CollectionTemplateUseCase ctuc)
                {
                    return s_templateConfig;
                }

                @Override
                public void handleItemActivation(CollectionSection<ResourceOption> section, ResourceOption option)
                {
                    _handleItemActivation(option);
                }

                @Override
                public String getGroupLabel(CollectionSection<ResourceOption> section, Object groupValue)
                {
                    return _getGroupLabel(groupValue);
                }

                @Override
                public ActionItem getGroupAction(CollectionSection<ResourceOption> section, Object groupValue)
                {
                    return _getGroupAction(groupValue);
                }

                @Override
                public String getTextForEmptyGroup(CollectionSection<ResourceOption> section, Object groupValue)
                {
                    return _getTextForEmptyGroup(groupValue);
                }

                @Override
                public ActionItem[] getContextMenu(CollectionSection<ResourceOption> section, ResourceOption option)
                {
                    return _getContextMenu(option);
                }

                @Override
                public Promise<Void, ?> handleAddItem(CollectionSection<ResourceOption> section, ResourceOption item)
                {
                    return Promise.when(null);
                }

                @Override
                public boolean shouldPerformCustomGrouping(CollectionSection<ResourceOption> section)
                {
                    return isGrouped();
                }

                @Override
                public String getGroupValueForItem(CollectionSection<ResourceOption> section, ResourceOption item)
                {
                    for (Group<ResourceOption> group : m_groups)
                    {
                        if (group.getItems().indexOf(item) != -1)
                        {
                            return (String) group.getGroupValue();
                        }
                    }
                    return null;
                }

                @Override
                public boolean canActivateItem(CollectionSection<ResourceOption> section, ResourceOption item)
                {
                    return true;
                }

                @Override
                public Object getImageForItem(CollectionSection<ResourceOption> section, ResourceOption item)
                {
                    return null;
                }
            };
            m_contentDelegate = null;
        }

        // Fills the UI immediately, so the collection is set before any caller can attach handlers
        // such as the model-change handler.
        updateCollection();
    }

    public void setRemoveEmptyGroups(boolean remove)
    {
        m_removeEmptyGroups = remove;
    }

    public boolean getRemoveEmtyGroups()
    {
        return m_removeEmptyGroups;
    }

    public CollectionContentDelegate<ResourceOption> getCollectionContentDelegate()
    {
        return m_contentDelegate;
    }

    public CollectionSectionDelegate<ResourceOption> getCollectionSectionDelegate()
    {
        return m_sectionDelegate;
    }

    /**
     * The inline add action's editor hands every item it produces to
     * _handleAddItemWithActivityNotification. The editor therefore goes through the same type
     * dispatch as every other add.
     */
    public CollectionDisplayModeList<ResourceOption> getDisplayMode()
    {
        if (m_displayMode == null)
        {
            final InlineAddItemAction<ResourceOption> inlineAdd = new InlineAddItemAction<ResourceOption>();
            inlineAdd.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.displayMode.inlineAddAction.label");
            // A new inline editor is built each time the provider is invoked. Each one shares the
            // CDO and the navigation of the action base.
            inlineAdd.editorProvider = () ->
            {
                return (ValueEditor) new N4ResourceOptionCollectionInlineEditor(m_cdo, (option) -> _handleAddItemWithActivityNotification(option), m_actionBase.getNavigation());
            };

            CollectionDisplayModeList<ResourceOption> displayMode = new CollectionDisplayModeList<>();
            displayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.displayMode.emptyText");
            // Empty groups stay visible, so a freshly added transient group with no options still
            // appears with its group action and empty text.
            displayMode.showEmptyGroups = true;
            displayMode.inlineAddItemAction = inlineAdd;
            m_displayMode = displayMode;
        }
        return m_displayMode;
    }

    public void setOnModelChangeHandler(Consumer<Void> onModelChange)
    {
        m_onModelChangeHandler = onModelChange;
    }

    /**
     * Counts both sources, so one transient group alone is enough. Example: 0 persisted plus 1
     * transient gives 1 > 0, which means grouped.
     */
    private boolean isGrouped()
    {
        return m_cdo.getResourcePDO().getAvailableOptionGroups().size() + m_cdo.getTransientOptionGroups().size() > 0;
    }

    /**
     * Rebuilds the grouping and the displayed scope from the current model. Every add, edit and
     * delete path calls it after changing the model, so nothing is patched incrementally.
     */
    private void updateCollection()
    {
        final Resource resource = m_cdo.getResourcePDO();
        if (isGrouped())
        {
            // Persisted groups come first. Transient groups are appended only when no group with
            // the same ID is already present, so a group saved under the same ID is not shown
            // twice.
            final DataList<ResourceOptionGroup> groups = new DataList<>(resource.getAvailableOptionGroups());
            final DataList<ResourceOptionGroup> transientGroups = new DataList<>(m_cdo.getTransientOptionGroups());
            transientGroups.forEach((g) ->
            {
                if (groups.getByID(g.getID()) == null)
                {
                    groups.push(g);
                }
            });

            final List<Group<ResourceOption>> grouped = new ArrayList<>();
            final Map<String, String> sectionTitles = new HashMap<>();
            final String noName = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.noName");
            final String multi = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.multi");
            final String single = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.single");

            // A group without a name gets the translated no-name text. The type label is "multi"
            // only when the multi-selection flag is exactly TRUE, so a null flag counts as single.
            groups.forEach((ResourceOptionGroup grp) ->
            {
                final String title = I18N.translateWithParams(
                        "n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.buildIn", I18N.asParameterMap(
                                "name", StringHelper.ensureString(grp.getName(), noName),
                                "type", Boolean.TRUE.equals(grp.getMultiSelectionAllowed()) ? multi : single));

                sectionTitles.put(grp.getID(), title);
                final DataList<ResourceOption> records = new DataList<>(grp.getOptions());
                // The group value is the group ID, which is also the key of sectionTitles.
                // _getGroupLabel can therefore map group values back to titles.
                grouped.add(new Group<ResourceOption>(grp.getID(), records, new Long(records.size())));
            });

            // Ungrouped options get a trailing group keyed by the resource ID, and only when there
            // are any. That ID has no title, so it falls back to the "other" label, and
            // _getGroupAction gives it no edit action.
            if (resource.getAvailableOptions().size() > 0)
            {
                final DataList<ResourceOption> irregularOptions = new DataList<>(resource.getAvailableOptions());
                grouped.add(new Group<ResourceOption>(resource.getID(), irregularOptions, new Long((irregularOptions.size()))));
            }

            m_groups = grouped;
            // Flattened across all groups, in group order, before the fetch starts. The scope
            // resolves to this precomputed set once the referenced resources have loaded.
            final DataSet<ResourceOption> allOptions = grouped.stream().flatMap((group) -> group.getItems().stream()).collect(DataSet.toDataSet());

            m_sectionTitles = sectionTitles;

            m_collectionUI.setCollection(InMemoryScope.createWithPromiseOfDataSet(fetchAllReferencedOptions().then((v) -> { return allOptions; }, Promise.<DataSet<ResourceOption>> emptyFailureHandler())));
        }
        else
        {
            // Without groups, no group lists or custom grouping are needed. The scope resolves to
            // the resource's ungrouped options after the fetch.
            m_groups = null;
            m_collectionUI.setCollection(InMemoryScope.createWithPromiseOfDataSet(fetchAllReferencedOptions().then((v) ->
            {
                return resource.getAvailableOptions();
            } , Promise.<DataSet<ResourceOption>> emptyFailureHandler())));
        }
    }

    /**
     * Collects each referenced resource that is not yet loaded, skipping duplicates, and fetches
     * them all in one batch. Only persisted groups and ungrouped options are scanned; transient
     * groups are not included.
     */
    private Promise<?,?> fetchAllReferencedOptions()
    {
        final N4MultiFetchHelper fetcher = new N4MultiFetchHelper();
        final Resource resource = m_cdo.getResourcePDO();

        resource.getAvailableOptionGroups().forEach((group) ->
        {
            group.getOptions().forEach((option) ->
            {
                final PDORef ref = option.getResource();
                if (ref != null && ref.getObject() == null)
                {
                    if (!fetcher.isInFetchObjectList(ref))
                    {
                        fetcher.getReference(ref, null);
                    }
                }
            });
        });

        resource.getAvailableOptions().forEach((option) ->
        {
            final PDORef ref = option.getResource();
            if (ref != null && ref.getObject() == null)
            {
                if (!fetcher.isInFetchObjectList(ref))
                {
                    fetcher.getReference(ref, null);
                }
            }
        });
        return fetcher.fetch();
    }

    /**
     * Handles bulk or group adds. An empty list returns a resolved promise at once, with no
     * model-change call and no refresh.
     */
    private Promise<?,?> addResourceOptionsGroupsOrOptions(List<?> items)
    {
        if (items.isEmpty())
        {
            return Promise.when(null);
        }

        final N4MultiFetchHelper optionsFetchHelper = new N4MultiFetchHelper();

        items.forEach((item) ->
        {
            if (item instanceof ResourceOptionGroup)
            {
                final ResourceOptionGroup group = (ResourceOptionGroup) item;
                // A group without options is kept only as a transient group on the CDO,
                // deduplicated by ID. A group with options joins the resource's persisted group
                // set instead.
                if (group.getOptions().size() == 0)
                {
                    final DataList<ResourceOptionGroup> transientGroups = m_cdo.getTransientOptionGroups();
                    if (transientGroups.getByID(group.getID()) == null)
                    {
                        transientGroups.push(group);
                    }
                }
                else
                {
                    final DataSet<ResourceOptionGroup> groups = m_cdo.getResourcePDO().getAvailableOptionGroups();
                    // A group whose ID is already present is skipped entirely, so its options'
                    // resources are not queued for fetching either.
                    if (groups.getByID(group.getID()) == null)
                    {
                        groups.add(group);
                        group.getOptions().forEach(((option) ->
                        {
                            final PDORef ref = option.getResource();
                            if (ref != null && ref.getObject() == null)
                            {
                                if (!optionsFetchHelper.isInFetchObjectList(ref))
                                {
                                    optionsFetchHelper.getReference(ref, null);
                                }
                            }
                        }));
                    }
                }
            }
            else if (item instanceof ResourceOption)
            {
                final ResourceOption option = (ResourceOption) item;
                final PDORef resource = option.getResource();

                final DataSet<ResourceOption> options = m_cdo.getResourcePDO().getAvailableOptions();
                // An option is skipped when an existing ungrouped option loosely refers to the
                // same resource, so each resource appears at most once among ungrouped options.
                // The skip happens silently.
                if (!options.stream().anyMatch((opt) -> CompareHelper.looseEqualsDOOrRef(opt.getResource(), resource)))
                {
                    options.add(option);
                    if (resource != null && resource.getObject() == null)
                    {
                        if (!optionsFetchHelper.isInFetchObjectList(resource))
                        {
                            optionsFetchHelper.getReference(resource, null);
                        }
                    }
                }
            }
        });

        // Fires before the fetch completes and even when every item was skipped as a duplicate.
        if (m_onModelChangeHandler != null)
        {
            m_onModelChangeHandler.accept(null);
        }

        // The collection is rebuilt only after the queued resources load. The promise then
        // resolves to the original input list.
        return optionsFetchHelper.fetch().then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (optionList) ->
        {
            updateCollection();
            return items;
        }), Promise.<List<?>> emptyFailureHandler());
    }

    /**
     * Dispatches on the runtime type of what the inline editor produced. An unrecognised type
     * yields a failed promise and leaves the model unchanged.
     */
    private Promise<?,?> _handleAddItem(Object item)
    {
        if (item instanceof ResourceOption)
        {
            final DataSet<ResourceOption> options = m_cdo.getResourcePDO().getAvailableOptions();
            final ResourceOption option = (ResourceOption) item;
            // Unlike the list path, a single option is added without checking whether another
            // ungrouped option already references the same resource.
            options.add(option);

            if (m_onModelChangeHandler != null)
            {
                m_onModelChangeHandler.accept(null);
            }

            // Waits for the option's resource to be available before refreshing. The refresh
            // happens only in grouped mode, where the displayed set was precomputed in
            // updateCollection.
            return option.getResource().getOrFetchObject().then((result) ->
            {
                if (isGrouped())
                {
                    updateCollection();
                }
                return Collections.singletonList(option);
            }, Promise.<List<ResourceOption>> emptyFailureHandler());
        }
        else if (item instanceof ResourceOptionGroup)
        {
            return addResourceOptionsGroupsOrOptions(Collections.singletonList((ResourceOptionGroup) item));
        }
        else if (item instanceof List)
        {
            return addResourceOptionsGroupsOrOptions((List<?>) item);
        }
        else if (item instanceof N4ResourceOptionCDO)
        {
            final N4ResourceOptionCDO cdo = (N4ResourceOptionCDO) item;
            final ResourceOption option = cdo.getOption();
            final Resource resource = cdo.getResource();

            // A resource that is still transient takes the unit, gross flag and unit price from
            // the option. It is then recorded among the CDO's transient options, and the option is
            // linked to it by reference below.
            if (ObjectState.TRANSIENT == resource.getObjectState())
            {
                resource.setUnit(option.getUnit());
                resource.setPriceIsGross(option.getPriceIsGross());
                resource.setPricePerUnit(option.getPricePerUnit());
                ((DataList) m_cdo.getTransientOptions()).push(resource);

            }
            option.setResource(resource.getDOReference(false));

            // An option created for a specific group goes into that group, and the collection is
            // always rebuilt. Otherwise it joins the ungrouped options, and a rebuild happens only
            // in grouped mode.
            if (cdo.getOptionGroup() != null)
            {
                cdo.getOptionGroup().getOptions().add(option);
                updateCollection();
            }
            else
            {
                final DataSet<ResourceOption> availableOptions = m_cdo.getResourcePDO().getAvailableOptions();
                availableOptions.add(option);
                if (isGrouped())
                {
                    updateCollection();
                }
            }

            if (m_onModelChangeHandler != null)
            {
                m_onModelChangeHandler.accept(null);
            }
            return Promise.when(Collections.singletonList(option));
        }

        return Promise.failure("Unexpected type of option group");
    }

    /**
     * Converts the add result to a void promise, which is the form the inline editor's callback
     * expects.
     */
    private Promise<Void, ?> _handleAddItemWithActivityNotification(Object item)
    {
        return _handleAddItem(item).then((result) -> { return null; }, Promise.<Void> emptyFailureHandler());
    }

    /**
     * Looks up the title built for a group ID. Group values without a title, such as the ungrouped
     * group keyed by the resource ID, get the cached "other" label.
     */
    private String _getGroupLabel(Object groupValue)
    {
        final String title = m_sectionTitles != null ? m_sectionTitles.get(groupValue) : null;
        if (title != null)
        {
            return title;
        }

        if (m_otherOptiopnTitle == null)
        {
            m_otherOptiopnTitle = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.other");
        }
        return m_otherOptiopnTitle;
    }

    /**
     * Every group gets the same text. The group value does not affect it.
     */
    private static String _getTextForEmptyGroup(Object groupValue)
    {
        return I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.emptyGroupText");
    }

    private ActionItem _getGroupAction(Object group)
    {
        // the group of ungrouped options (keyed by the resource ID) cannot be edited
        if (m_cdo.getResourcePDO().getID().equals(group))
        {
            return null;
        }

        final ActionItem actionItem = new ActionItem();
        actionItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.addAction.title");
        actionItem.icon = "settings";
        // The group value is cast to String because updateCollection always uses string IDs as
        // group values.
        actionItem.onTriggered.add((action) -> { editGroup((String) group); });

        return actionItem;
    }

    private void _handleItemActivation(ResourceOption option)
    {
        editOption(option);
    }

    /**
     * A new pair of actions is built on each request, trash first and then edit, and both are
     * bound to this option.
     */
    private ActionItem[] _getContextMenu(ResourceOption option)
    {
        final ActionItem trash = new ActionItem();
        trash.title = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.contextMenu.trash.title");
        trash.icon = "delete";
        trash.onTriggered.add((ActionBase) -> { trashOption(option); });

        final ActionItem edit = new ActionItem();
        edit.title = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.contextMenu.edit.title");
        edit.icon = "edit";
        edit.onTriggered.add((ActionBase) -> { editOption(option); });

        return new ActionItem[] { trash, edit };
    }

    /**
     * Rebuilds the collection before notifying listeners, so a listener sees a display that
     * already reflects the change.
     */
    private void onEditComplete()
    {
        updateCollection();

        if (m_onModelChangeHandler != null)
        {
            m_onModelChangeHandler.accept(null);
        }
    }

    /**
     * Tries the ungrouped options first. Only if the option is not found there are the persisted
     * groups and then the transient groups searched, and only the first group that contains it
     * loses it.
     */
    private void trashOption(ResourceOption option)
    {
        final Resource resourcePDO = m_cdo.getResourcePDO();
        boolean done = resourcePDO.getAvailableOptions().delete(option);

        if (!done)
        {
            /*
             * A potential optimization could be to track option in grouped structure and optimize this code
             */
            final List<ResourceOptionGroup> groups = new ArrayList<>();
            // Copied into a list so that deleting an empty group below does not change the
            // collections being iterated.
            resourcePDO.getAvailableOptionGroups().stream().forEachOrdered(groups::add);
            m_cdo.getTransientOptionGroups().stream().forEachOrdered(groups::add);

            final int count = groups.size();
            for (int i = 0; i < count; ++i)
            {
                final ResourceOptionGroup group = groups.get(i);
                if (group.getOptions().delete(option))
                {
                    if (m_removeEmptyGroups && group.getOptions().size() == 0)
                    {
                        resourcePDO.getAvailableOptionGroups().delete(group);
                        // Deleting from both sets covers a group that exists in either one. A
                        // group that exists in only one of them is fine.
                        m_cdo.getTransientOptionGroups().deleteByValue(group); // ignore false returned
                    }
                    break;
                }
            }
        }
        // Runs whether or not the option was found, so the collection is refreshed and listeners
        // are notified in every case.
        onEditComplete();
        if (m_persistHandler != null)
        {
            // The persist result is passed through the action base's success handler and mapped to
            // null. No follow-up refresh happens after persisting.
            m_persistHandler.apply(null).then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (v) -> { return null; }), Promise.<Void> emptyFailureHandler());
        }
    }

    /**
     * Looks the option up by ID among the ungrouped options, then in the persisted groups, then in
     * the transient groups. If nothing is found, no editor opens. The popup edits the
     * instance found, which may be a different object from the one passed in.
     */
    private void editOption(ResourceOption option)
    {
        // The wrapper CDO is created first, but the editor opens only if the lookup below finds
        // the option.
        final N4ResourceOptionCDO cdo = new N4ResourceOptionCDO();
        ResourceOption existingOption = m_cdo.getResourcePDO().getAvailableOptions().getByID(option.getID());
        if (existingOption == null)
        {
            for (ResourceOptionGroup group : m_cdo.getResourcePDO().getAvailableOptionGroups())
            {
                existingOption = group.getOptions().getByID(option.getID());
                if (existingOption != null)
                {
                    break;
                }
            }
        }
        if (existingOption == null)
        {
            existingOption = m_cdo.getTransientOptionGroups().stream().map((g) -> g.getOptions().getByID(option.getID())).filter((o) -> o != null).findFirst().orElse(null);
        }
        if (existingOption == null)
        {
            return;
        }

        cdo.setOption(existingOption);

        final N4ResourceOptionPopupEditor popupEditor = new N4ResourceOptionPopupEditor(cdo, false);
        // When the popup completes, the collection is rebuilt and listeners are notified, the same
        // as after a trash.
        popupEditor.setCompleteHandler((v) -> { onEditComplete(); });
        final Navigation navigation = m_actionBase.getNavigation();
        navigation.presentAsContextPopup(popupEditor, navigation.getTopLayer(), LayerSize.S, false);
    }

    /**
     * Looks in persisted groups first, then in transient groups. If neither holds the ID, the
     * group passed to the details controller is null.
     */
    private void editGroup(String id)
    {
        ResourceOptionGroup group = m_cdo.getResourcePDO().getAvailableOptionGroups().getByID(id);
        if (group == null)
        {
            group = m_cdo.getTransientOptionGroups().getByID(id);
        }
        // The delete callback closes over the same ID. onDeleteGroup therefore repeats the lookup
        // instead of reusing this group instance.
        final N4ResourceOptionGroupInstanceDetailsViewController popupEditor = new N4ResourceOptionGroupInstanceDetailsViewController(m_cdo, group, (v) -> { onDeleteGroup(id); });

        popupEditor.setCompleteHandler((v) -> { onEditComplete(); });
        final Navigation navigation = m_actionBase.getNavigation();
        navigation.presentAsContextPopup(popupEditor, navigation.getTopLayer(), LayerSize.S, false);
    }

    /**
     * Persisted groups take precedence over transient groups that have the same ID. The group found
     * is removed from both sets.
     */
    private void onDeleteGroup(String id)
    {
        final Resource resourcePDO = m_cdo.getResourcePDO();
        ResourceOptionGroup group = resourcePDO.getAvailableOptionGroups().getByID(id);
        if (group == null)
        {
            group = m_cdo.getTransientOptionGroups().getByID(id);
        }
        if (group == null)
        {
            return;
        }
        resourcePDO.getAvailableOptionGroups().delete(group);
        // Removing the group from both sets ensures that a transient copy with the same ID does
        // not reappear in the next updateCollection merge.
        m_cdo.getTransientOptionGroups().deleteByValue(group); // ignore false returned
        onEditComplete();

        // Persisting happens only after the collection has been rebuilt. If no group was found,
        // the method returned earlier without refreshing or persisting.
        if (m_persistHandler != null)
        {
            m_persistHandler.apply(null).then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (v) -> { return null; }), Promise.<Void> emptyFailureHandler());
        }
    }

    /**
     * Assigned in the constructor branches: the content delegate is set when the collection UI is
     * a CollectionContent, otherwise the section delegate is. The delegate not used stays null.
     */
    private final CollectionContentDelegate<ResourceOption> m_contentDelegate;
    private final CollectionSectionDelegate<ResourceOption> m_sectionDelegate;
}
