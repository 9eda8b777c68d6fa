/*
 * Shows one option group of a resource as a reorderable list of its options, with a header for the
 * resource and actions to add, edit, delete and move options. The constructor picks the group.
 * setup loads the default currency and fetches, into m_resourceCache, the resources the options
 * point to, and getContent builds the list that later refreshes write into. Each change runs a
 * command, a guided flow or a persist, then calls updateCollection, which looks the group up again
 * by ID on the resource and resets the list. getContent must run before any refresh, because
 * updateCollection uses the content that getContent stores.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionCDO;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionInlineEditor;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionPopupEditor;
import com.n4.framework.ui.resourcemodule.options.N4UpdateOptionsInInstancesGuidedFlow;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// Lists the options of the chosen option group.
public class N4ResourceOptionGroupDetailsViewController extends ContentViewController
                                                        implements CollectionContentDelegate<ResourceOption>,
                                                                   CollectionReorderDelegate<CollectionContent<ResourceOption>, ResourceOption>,
                                                                   HeaderDelegate<Header<Resource>, Resource> {
    private static final long serialVersionUID = -202959799462601907L;

    /**
     * Set by getContent and reused by updateCollection to replace the shown options after each
     * change.
     */
    private CollectionContent<ResourceOption> m_content;
    /**
     * Currency passed to the option editors. setup sets it from the resource's price or from the
     * organization's account currency.
     */
    private Currency m_defaultCurrency;

    private Resource                  m_resource;
    /**
     * Current instance of the shown group. updateCollection replaces it with the instance found
     * under the same ID on m_resource.
     */
    private ResourceOptionGroup       m_optionGroup;

    /**
     * Maps a resource ID to the fetched resource that an option refers to. setup, handleAddItem
     * and addItemImpl fill it, and deleteOption reads it. An option whose resource was never
     * stored here yields null from the lookup in deleteOption.
     */
    private Map<String, Resource> m_resourceCache;

    public N4ResourceOptionGroupDetailsViewController(Resource resource, String optionGroupID) {
        super();
        m_resource = resource;

        // An empty group ID selects the resource's first group, and a given ID must match one of
        // its groups. In both cases the constructor throws if no group is found, so m_optionGroup
        // is not null after construction.
        if (StringHelper.isEmpty(optionGroupID)) {
            m_optionGroup = resource.getAvailableOptionGroups().getFirstValue();
            if (m_optionGroup == null) {
                throw new IllegalArgumentException("Resource don't provide any OptionGroups");
            }
        } else {
            m_optionGroup = resource.getAvailableOptionGroups().getByID(optionGroupID);
            if (m_optionGroup == null) {
                throw new IllegalArgumentException("Resource don't contains ResourceOptionGroup with ID: " + optionGroupID);
            }
        }

        m_resourceCache = new HashMap<String, Resource>();

        ActionItem editItem = new ActionItem();
        editItem.title = I18N.translate("n4.ui.generic.actions.edit");
        editItem.icon = "edit";
        editItem.onTriggered.add((action) -> editIdentity());
        Header<Resource> header = new Header<Resource>();
        header.delegate = this;
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bindConstant(resource);
        header.customAction = editItem;
        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);
        headerArea.setHeader(header);

        title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupDetailsViewController.title");
    }

    private void updateCollection() {
        // The group is looked up again by ID because, after a command or a persist, the resource
        // may hold a new group instance. Reusing the old instance would leave its earlier options
        // on screen.
        m_optionGroup = m_resource.getAvailableOptionGroups().getByID(m_optionGroup.getID());
        m_content.setCollection(m_optionGroup.getOptions());
    }

    private void editIdentity() {
        N4ResourceOptionGroupIdentityEditor editor = new N4ResourceOptionGroupIdentityEditor(m_resource, m_optionGroup);
        getAction().getNavigation().presentValueEditor(editor);
    }

    private void editOption(ResourceOption option) {
        // Editing works on a CDO copy of the resource. The group and option are found in that copy
        // by ID, so the popup changes nothing on m_resource until the copy is persisted.
        ResourceCDO resourceCDO = ResourceCDO.createFromResource(m_resource);
        ResourceOptionGroup ogCDO = resourceCDO.getResourcePDO().getAvailableOptionGroups().getByID(m_optionGroup.getID());

        N4ResourceOptionCDO value = new N4ResourceOptionCDO();
        value.setDefaultCurrency(m_defaultCurrency);
        value.setOption(ogCDO.getOptions().getByID(option.getID()));
        value.setOptionGroup(ogCDO);
        N4ResourceOptionPopupEditor editor = new N4ResourceOptionPopupEditor(value, false);
        N4ResourceOptionGroupDetailsViewController controller = this;
        editor.setCompleteHandler((cancel) -> {
            // A null result counts as confirmed, since only Boolean.TRUE means cancel. In that
            // case the copy is persisted and the list is refreshed.
            if (!Boolean.TRUE.equals(cancel)){
                asyncUI.execute(() -> resourceCDO.cmdPersist(), null).then(new N4UIControllerPromiseSuccessHandler<>(controller, (value1)->{
                    updateCollection();
                    return null;
                }), Promise.emptyFailureHandler());
            }
        });
        Navigation navigation = getAction().getNavigation();
        navigation.presentAsContextPopup(editor, navigation.getTopLayer(), LayerSize.S, false);
    }

    private void deleteOption(ResourceOption option) {
        // The option's own resource is taken from the cache, keyed by the ID in the option's
        // resource reference, and handed to the deselect guided flow together with this resource.
        // The list refreshes after the flow resolves.
        N4UpdateOptionsInInstancesGuidedFlow.presentForDeselect(m_resourceCache.get(option.getResource().getID()), new DataList<Resource>(m_resource),
                getAction()).then(new N4UIControllerPromiseSuccessHandler<>(this, (value) -> {
                    updateCollection();
                    return null;
                }), Promise.emptyFailureHandler());
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        CollectionContent<ResourceOption> content = new CollectionContent<ResourceOption>();
        content.setCollection(m_optionGroup.getOptions());
        content.delegate = this;
        content.reorderDelegate = this;

        m_content = content;

        InlineAddItemAction action = new InlineAddItemAction<ResourceOption>();
        action.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.addOption.label");
        // The provider reads m_optionGroup and m_defaultCurrency each time it makes an editor, so
        // it always uses the group as last refreshed.
        action.editorProvider = () -> {
            return new N4ResourceOptionInlineEditor(m_resource, m_optionGroup, m_defaultCurrency, getAction().getNavigation());
        };

        CollectionDisplayModeList list = new CollectionDisplayModeList<ResourceOption>();
        list.emptyCollectionText =
                I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.emptyCollection");
        list.inlineAddItemAction = action;

        content.displayModes = new CollectionDisplayMode[] {list};
        return content;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Promise<Void, ?> setup() {
        Promise<Void, ?> setupCurrency;
        // When a price per unit exists, its unit is taken as the currency at once. Otherwise the
        // organization file is loaded and its account currency is used.
        if (m_resource.getPricePerUnit() != null) {
            m_defaultCurrency = (Currency) m_resource.getPricePerUnit().getUnit();
            setupCurrency = Promise.when(null);
        } else {
            setupCurrency = N4Environment.getCurrentOrganizationFile().then((value) -> {
                m_defaultCurrency = value.getAccountCurrency();
                return null;
            }, Promise.emptyFailureHandler());
        }

        // A group with no options needs no fetching, so only the currency step is awaited.
        if (m_optionGroup.getOptions().size() == 0) {
            return setupCurrency;
        }

        N4MultiFetchHelper mfh = new N4MultiFetchHelper();
        m_optionGroup.getOptions().forEach((option) -> {
            // Several options can point to the same resource, so this check queues each reference
            // once. Each fetched object is then cached under its ID.
            if (!mfh.isInFetchObjectList(option.getResource())) {
                mfh.getReference(option.getResource(), (obj) -> {
                    m_resourceCache.put(obj.getID(), obj);
                });
            }
        });
        // Completes after both the fetch and the currency step, and drops their values.
        return Promise.all(Arrays.asList(mfh.fetch(), setupCurrency)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ResourceOption> content, ResourceOption value) {
        // The option's resource is loaded first, and then the guided flow adds it to this group.
        // The flow's result is cached only when it is a Resource, but the list refreshes in either
        // case.
        return value.getResource().getOrFetchObject().then((resource)-> {
            return N4UpdateOptionsInInstancesGuidedFlow.presentForAddToGroup(resource, m_resource, getAction());
        }, Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(this, (resource) -> {
            if (resource instanceof Resource) {
                m_resourceCache.put(((Resource) resource).getID(), (Resource) resource);
            }
            updateCollection();
            return null;
        }), Promise.emptyAllAnyFailureHandler());
    }

    Promise<Void, ?> addItemImpl(ResourceOption option) {
        IDORef ref = m_optionGroup.getDOReference(false);
        // The add command and the fetch run in parallel. list.get(1) below is the fetch result
        // only because the fetch is second in this list, so this order must stay as it is.
        return Promise.all(Arrays.asList(
                CommandExecutor.executeCommand(m_resource.getAddGroupedOptionsCommand(new DataList<ResourceOption>(option), ref)),
                option.getResource().getOrFetchObject())).then(
                        new N4UIControllerPromiseSuccessHandler<>(this, (list)->{
                            Resource resource = (Resource) list.get(1);
                            m_resourceCache.put(resource.getID(), resource);
                            updateCollection();
                            return null;
                        }), Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public void handleItemActivation(CollectionContent<ResourceOption> content, ResourceOption value) {
        editOption(value);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<ResourceOption> content, ResourceOption value) {
        ActionItem deleteItem = new ActionItem();
        deleteItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.action.trash");
        deleteItem.icon = "delete";
        deleteItem.onTriggered.add(action -> deleteOption(value));
        ActionItem editItem = new ActionItem();
        editItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.action.edit");
        editItem.icon = "edit";
        editItem.onTriggered.add(action -> editOption(value));

        return new ActionItem[] {deleteItem, editItem};
    }

    @Override
    public boolean canActivateItem(CollectionContent<ResourceOption> content, ResourceOption value) {
        return true;
    }

    @Override
    public Promise<Boolean, ?> handleReorder(CollectionContent<ResourceOption> content, ResourceOption what, ReorderTargetLocation<ResourceOption> where) {
        NewPosition newPosition = new NewPosition();
        // The move is relative to the drop target: the reference item's ID plus the position type
        // taken from the drop location.
        newPosition.setRefID(where.referenceItem.getID());
        newPosition.setType(where.positionType);

        PositionedItems<String> reorderCommandParams = new PositionedItems<String>();
        reorderCommandParams.getItems().push(what.getID());
        reorderCommandParams.setPosition(newPosition);

        IDORef ref = m_optionGroup.getDOReference(false);
        // Only the moved option's ID is sent, and success resolves to TRUE. The list is not
        // rebuilt here.
        return CommandExecutor.executeCommand(m_resource.getMoveOptionsInGroupCommand(new DataList<PositionedItems<String>>(reorderCommandParams), ref))
                .then((x) -> Boolean.TRUE, Promise.emptyFailureHandler());
    }

    @Override
    public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
        TemplateConfig<Resource> config = new TemplateConfig<Resource>("SalesOptionsOptionGroupWithIdentityImageEditAction");
        // The header's custom action opens the identity image editor for the resource shown in the
        // header.
        config.customActionHandler = (valueParam, template) -> N4IdentityImagesMediaCDO.presentIdentityImageEditor(valueParam, true, getAction().getNavigation());
        return config;
    }
}
