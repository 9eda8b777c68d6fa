/*
 * Shows feature value templates as a card collection, with a search bar, an inline add field and a
 * per-card context menu for edit, rename and delete. The collection is rebuilt from a query scope.
 * With no search term it lists all templates grouped by scale type; with a term it runs an
 * autocomplete search over names. Typing only stores the term and marks a batch updater that was
 * built to call updateCollection. Card actions go through handleItem, which resolves search
 * results to their referenced object before passing on a FeatureValueTemplate; rename and delete
 * first confirm with a popup, then run a command through asyncUI.
 */
package com.n4.framework.ui.resourcemodule.features.management;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableFeatureValueTemplate;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.features.createflow.N4CreateResourceFeatureGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Serves as its own collection delegate and as the delegate of the inline add editor, so the
 * overrides below answer both the collection and that editor.
 */
class N4ResourceFeaturesCollectionContent extends CollectionContent<ReferenceableDataObject>
        implements N4ResourceFeaturesViewContent, CollectionContentDelegate<ReferenceableDataObject>,
        EditorDelegate<InlineFieldEditor<FeatureValueTemplate, ReferenceableDataObject>, ReferenceableDataObject>
{
    /**
     * Current search term, written only by user edits in the search bar; null or empty (per
     * StringHelper.isEmpty) means unfiltered.
     */
    private String m_userInput;

    /**
     * A single card template shared by all instances; getTemplateConfigForItem returns it for
     * every item and use case.
     */
    private static final TemplateConfig<ReferenceableDataObject> s_templateConfig = new TemplateConfig<>("BasicResourceFeatureCard");
    private ActionBase m_actionBase;
    /**
     * Collects search-driven refresh requests; it is built in the constructor to call
     * updateCollection, and the search bar handler only marks it.
     */
    private N4BatchUpdater m_collectionUpdater;

    N4ResourceFeaturesCollectionContent(ActionBase actionBase)
    {
        m_actionBase = actionBase;
        // Routes the collection callbacks (add, activation, context menu, group labels) to the
        // overrides in this class.
        delegate = this;

        final CollectionDisplayModeCards cardsDisplayMode = new CollectionDisplayModeCards<ReferenceableDataObject>();
        cardsDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.contentswitcher.features.emptyCollection.text");
        final InlineAddItemAction<ReferenceableDataObject> inlineAddItemAction = new InlineAddItemAction<>();
        inlineAddItemAction.label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.create.label");
        // Each inline add gets a fresh editor holding an empty template whose name is two-way
        // bound to the text field; canConfirm and confirm below then work on that unsaved
        // template.
        inlineAddItemAction.editorProvider = () -> {
            final InlineFieldEditor<FeatureValueTemplate, ReferenceableDataObject> editor = new InlineFieldEditor<>();
            editor.delegate = N4ResourceFeaturesCollectionContent.this;
            editor.setValue(new FeatureValueTemplate());

            TextInputField field = new TextInputField();
            field.label = inlineAddItemAction.label;
            field.prompt = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.create.prompt");
            field.binding = Bindings.bidiBind(editor, "value.name");

            editor.field = field;
            return editor;
        };
        cardsDisplayMode.inlineAddItemAction = inlineAddItemAction;

        this.displayModes = new CollectionDisplayMode[] {cardsDisplayMode};
        // The search term handler relies on this updater, so it is created here before any search
        // can change the term.
        m_collectionUpdater = new N4BatchUpdater(actionBase, this::updateCollection);
        // Loads the first collection right away; m_userInput is still null at this point, so the
        // unfiltered, grouped scope is used.
        updateCollection();
    }

    private Scope<? extends ReferenceableDataObject> createScope()
    {
        Scope<? extends ReferenceableDataObject> scope;
        // Example: input "col" gives an autocomplete scope over template names, whose items are
        // SearchResultObject wrappers rather than templates; null or "" gives the all-templates
        // scope grouped by "scaleType".
        if(hasSearchFilter())
        {
            AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
            autocompleteScope.setSearchTermFilter(m_userInput);
            autocompleteScope.targets =
                Collections.singletonList(new SearchableFeatureValueTemplate().createAutocompleteScopeTargetForName());
            scope = autocompleteScope;
        }
        else
        {
            FeatureValueTemplateAllFeatureValueTemplatesScope featureTemplatesScope =
                new FeatureValueTemplateAllFeatureValueTemplatesScope();
            featureTemplatesScope.groupBy = new GroupByConfiguration("scaleType");
            scope = featureTemplatesScope;
        }
        // Both branches sort by name, so ordering does not depend on whether a filter is active.
        scope.addSort("name");

        return scope;
    }
    private void updateCollection()
    {
        setCollection(createScope());
    }

    private void clearSearchFilter()
    {
        m_userInput = null;
    }
    private boolean hasSearchFilter()
    {
        return !StringHelper.isEmpty(m_userInput);
    }

    /**
     * Resolves an item to a FeatureValueTemplate and hands it to the consumer; items of any other
     * type are ignored. The search result path is asynchronous, so the consumer runs later, and a
     * failed fetch is swallowed by the empty failure handler.
     */
    private void handleItem(ReferenceableDataObject item, Consumer<FeatureValueTemplate>consumer)
    {
        if(item instanceof SearchResultObject)
        {
            // Search results only carry a reference; fetch the referenced object and handle that instead.
            SearchResultObject scope2AutocompleteItem = (SearchResultObject)item;
            m_actionBase.asyncUI.execute(() -> scope2AutocompleteItem.getDisplayObject().getReference().fetch(),
                null).then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (referencedObject)->{
                // Passing the fetched object back through handleItem reapplies the type check, so
                // a referenced object that is not a template is dropped.
                handleItem(referencedObject, consumer);
                return null;
            }), Promise.emptyFailureHandler());
        }
        else if(item instanceof FeatureValueTemplate)
        {
            consumer.accept((FeatureValueTemplate) item);
        }
    }

    private void onEditFeature(FeatureValueTemplate template)
    {
        // The guided flow is given the result of cloneObject instead of the template shown in the
        // collection.
        FeatureValueTemplate clonedTemplate = (FeatureValueTemplate) template.cloneObject();

        new N4CreateResourceFeatureGuidedFlowController(clonedTemplate).present(m_actionBase.getNavigation());
    }

    private void onRenameFeature(FeatureValueTemplate template)
    {
        renameFeature(template, m_actionBase);
    }

    /**
     * Presents a popup editor prefilled with the current name and runs the rename only if the
     * popup was not canceled and the new name is non-empty and differs from the old one. Example:
     * "Color" to "Colour" renames; "Color" to "Color" does nothing. The overload taking a name
     * does the actual command execution.
     */
    private static void renameFeature(FeatureValueTemplate template, ActionBase actionBase)
    {
        // The same name parameter feeds both the popup title and the field prompt.
        Map<String, Object> i18nParams =
            I18N.asParameterMap("name", StringHelper.ensureString(template.getName()));

        ComplexValueEditor<String, String> editor = new ComplexValueEditor<>();

        editor.setValue(template.getName());
        editor.title = I18N.translateWithParams("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.renameFeature.popup.title", i18nParams);
        editor.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText(
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.renameFeature.popup.footer"))));
        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.renameFeature.label");
        nameField.prompt = I18N.translateWithParams("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.renameFeature.popup.field.callToAction", i18nParams);
        nameField.binding = Bindings.bidiBind(editor, "value");

        final SimpleIdentitySection identitySection = new SimpleIdentitySection();
        identitySection.field = nameField;

        editor.identitySection = identitySection;

        // Confirm returns the typed text unchanged, cancel resolves with null, and confirm is
        // disabled while the field is empty.
        editor.delegate = new EditorDelegate<ComplexValueEditor<String, String>, String>()
        {
            @Override
            public Promise<String, ?> confirm(ComplexValueEditor<String, String> targetEditor)
            {
                return Promise.when(targetEditor.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<String, String> targetEditor)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(ComplexValueEditor<String, String> targetEditor)
            {
                return !StringHelper.isEmpty(targetEditor.getValue());
            }
        };

        actionBase.getNavigation().presentValueEditor(editor).then(result ->
        {
            if(!result.wasCanceled)
            {
                String newName = result.value;
                if(!StringHelper.isEmpty(newName)
                    && !newName.equals(template.getName()))
                {
                    renameFeature(template, newName, actionBase);
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    private static void renameFeature(FeatureValueTemplate template, String newName, ActionBase actionBase)
    {
        // Executes the template's rename command through asyncUI; the returned promise is not
        // chained, so nothing here reacts to its outcome or refreshes the collection.
        actionBase.asyncUI.execute(() -> CommandExecutor.executeCommand(template.getRenameCommand(newName)), null);
    }

    private void onTrashFeature(FeatureValueTemplate template)
    {
        final PopupAlert deleteAlert = PopupAlert.createWithTitleAndMessage(
            (I18N.translateWithParams("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.deleteFeature.popup.title",
                                      I18N.asParameterMap("name", StringHelper.ensureString(template.getName())))),
            (I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.deleteFeature.popup.message")),
            PopupAlertActions.getActionsConfirmCancel(ConfirmActionLabel.DELETE, CancelActionLabel.CANCEL));

        deleteAlert.present(m_actionBase).then(buttonId -> {
            // The delete runs for any button id other than "cancel".
            if(!"cancel".equals(buttonId))
            {
                trashFeature(template, m_actionBase);
            }

            return null;
        }, Promise.emptyFailureHandler());
    }

    private static void trashFeature(FeatureValueTemplate template, ActionBase actionBase)
    {
        // Executes the delete command through asyncUI, in the same way as the rename; the returned
        // promise is not chained.
        actionBase.asyncUI.execute(() -> CommandExecutor.executeCommand(template.getDeleteObjectCommand()), null);
    }

    @Override
    public Toolbar createSearchbar(ScreenState screenState)
    {
        Toolbar result;
        {
            final String searchbarCallToAction = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.search.cta");

            SearchComponent searchComponent = new SearchComponent();
            // Only user-caused changes store the term and request a refresh; changes with any
            // other cause are ignored.
            searchComponent.onSearchTermChanged.add((__, newSearchTerm, eventCause) ->
            {
                if(UIEventCause.USER_INTERACTION == eventCause)
                {
                    m_userInput = newSearchTerm;
                    m_collectionUpdater.setNeedsUpdate();
                }
            });
            searchComponent.callToAction = searchbarCallToAction;
            // Prefills the bar with the stored term, so a recreated toolbar shows the filter still
            // in effect.
            searchComponent.setSearchTerm(m_userInput);

            result = new Toolbar(new AbstractToolbarElement[] {new ToolbarComponentGroup(searchComponent)});
        }

        return result;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> delegateContext, ReferenceableDataObject dataObject)
    {
        // Only templates open the guided flow, seeded with the name typed in the inline field; the
        // returned promise resolves at once whatever the type, and nothing is inserted into the
        // collection here.
        if(dataObject instanceof FeatureValueTemplate)
        {
            presentCreateResourceFeatureGuidedFlow(((FeatureValueTemplate)dataObject).getName(), m_actionBase);
        }
        return Promise.when((Void)null);
    }

    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> delegateContext, ReferenceableDataObject objectToRender, CollectionTemplateUseCase collectionTemplateUseCase)
    {
        return s_templateConfig;
    }

    /**
     * Decides by the first feature value only. Example: a template whose first value is a
     * BooleanFeatureValue gives false; null or empty feature values, or any non-template item such
     * as a search result, give true.
     */
    boolean _canActivateItem(ReferenceableDataObject dataObject)
    {
        boolean result = true;
        if(dataObject instanceof FeatureValueTemplate)
        {
            FeatureValueTemplate featureValueTemplate = (FeatureValueTemplate) dataObject;
            if(featureValueTemplate.getFeatureValues() != null
                && featureValueTemplate.getFeatureValues().size() > 0)
            {
                if(featureValueTemplate.getFeatureValues().get(0) instanceof BooleanFeatureValue)
                {
                    // Boolean features cannot be edited through the guided flow.
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public boolean canActivateItem(CollectionContent<ReferenceableDataObject> delegateContext, ReferenceableDataObject dataObject)
    {
        return _canActivateItem(dataObject);
    }

    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> delegateContext, final ReferenceableDataObject dataObject)
    {
        // Activation goes through handleItem, so a search result is fetched first and then opened
        // in the guided flow via onEditFeature.
        handleItem(dataObject, this::onEditFeature);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> delegateContext, final ReferenceableDataObject dataObject)
    {
        ActionItem renameFeatureActionItem = new ActionItem();
        renameFeatureActionItem.title = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.renameFeature.label");
        renameFeatureActionItem.icon = "rename";
        renameFeatureActionItem.onTriggered.add(ignored1 -> {
            handleItem(dataObject, this::onRenameFeature);
        });

        ActionItem deleteActionItem = new ActionItem();
        deleteActionItem.title = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.deleteFeature.label");
        deleteActionItem.icon = "delete";
        deleteActionItem.destructive = true;
        deleteActionItem.onTriggered.add(ignored1 -> {
            handleItem(dataObject, this::onTrashFeature);
        });

        ActionItem[] result;
        boolean canActivateItem = _canActivateItem(dataObject);
        if(canActivateItem)
        {
            ActionItem editFeatureActionItem = new ActionItem();
            editFeatureActionItem.title = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.actions.editFeature.label");
            editFeatureActionItem.icon = "edit";
            editFeatureActionItem.onTriggered.add(ignored1 -> {
                handleItem(dataObject, this::onEditFeature);
            });
            result = new ActionItem[] {deleteActionItem, renameFeatureActionItem, editFeatureActionItem};
        }
        else
        {
            result = new ActionItem[] {deleteActionItem, renameFeatureActionItem};
        }
        return result;
    }

    @Override
    public String getGroupLabel(CollectionContent<ReferenceableDataObject> delegateContext, Object item)
    {
        // Group headers use the name derived from the group's item, which for the unfiltered scope
        // are the scale type groups.
        return N4CoreHelper.nameFromDataObject(item);
    }

    @Override
    public boolean canConfirm(InlineFieldEditor<FeatureValueTemplate, ReferenceableDataObject> editor)
    {
        // The inline add can be confirmed only once the bound template has a non-empty name; the
        // value is always the template set by the editor provider.
        return !StringHelper.isEmpty(editor.getValue().getName());
    }

    @Override
    public Promise<ReferenceableDataObject, ?> confirm(InlineFieldEditor<FeatureValueTemplate, ReferenceableDataObject> editor)
    {
        // Returns the edited template itself, still unsaved, as the result of the inline editor.
        return Promise.when(editor.getValue());
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<FeatureValueTemplate, ReferenceableDataObject> editor)
    {
        return Promise.when((Void) null);
    }

    /**
     * Package-visible entry that opens the guided create flow; the given name only seeds the flow.
     */
    static void presentCreateResourceFeatureGuidedFlow(String defaultFeatureName, ActionBase actionBase)
    {
        new N4CreateResourceFeatureGuidedFlowController(defaultFeatureName).present(actionBase.getNavigation());
    }
}
