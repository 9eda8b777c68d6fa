/*
 * Pushes one view controller that either creates a new smart list or edits an existing one, and
 * resolves the action with the saved list or as cancelled. The inner controller branches on the
 * list's object state. A transient list is edited directly and saved with a create command. A
 * persisted list is edited through a mutable object obtained from a PersistingEditSet, whose
 * collected command batches are executed on commit. Name, icon, color, short description and long
 * description are bound both ways to that working object, and a change listener re-checks that the
 * name is non-empty before enabling the primary footer button; the footer shows delete and commit
 * for an existing list or abort and create for a new one.
 */
package n4.applications.enforePOS.register.controller.productlists;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.N4HighlightColorSelection;
import com.n4.framework.ui.businesscomponents.fields.N4IconInputField;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.List;
import java.util.stream.Collectors;

import n4.applications.shared.action.N4EditAction;

/**
 * Action to edit/create a product list
 */
public class N4ProductListIdentityEditAction extends N4EditAction<SmartList, SmartList> {

    /**
     * Either a transient list (create mode) or a persisted one (edit mode); it is passed unchanged
     * to the controller.
     */
    private SmartList m_productList;

    public N4ProductListIdentityEditAction(SmartList productList) {
        m_productList = productList;
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        N4ProductListIdentityViewController panel = new N4ProductListIdentityViewController(m_productList);
        // The action is resolved later from the controller's buttons, so setup resolves right away
        // with the action itself after pushing the panel onto the top layer.
        getNavigation().getTopLayer().push(panel);

        return Promise.when(this);
    }

    /**
     * Acts as the content controller, as the header delegate that supplies the identity-image
     * template, and as the editor delegate for both in-place description editors.
     */
    class N4ProductListIdentityViewController extends ContentViewController implements HeaderDelegate<Header<SmartList>, SmartList>, EditorDelegate<PlainTextEditor, String> {
        private static final long serialVersionUID = -3814455082856201833L;

        /**
         * The footer's primary button, commit or create; it is null until setup runs, which is why
         * checkCommitStatus checks it before use.
         */
        private TextButtonAction m_commitAction;
        /**
         * Shadows the outer field and holds the working object that every binding targets: the
         * original for a transient list, the edit set's mutable object otherwise.
         */
        private SmartList m_productList;
        /**
         * Set only in edit mode and null in create mode; onConfirm, which reads it, is wired only
         * to the edit-mode commit button.
         */
        private PersistingEditSet m_editSet;

        N4ProductListIdentityViewController(SmartList productList) {
            // Chooses create or edit mode; setup repeats the same test to pick the matching
            // toolbar, so the two must stay in step.
            if (productList.getObjectState() == ObjectState.TRANSIENT) {
                title = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.create.Title");
                m_productList = productList;
                m_productList.observe(true);
            }
            else {
                title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.edit.title", I18N.asParameterMap("name", productList.getName()));
                m_editSet = new PersistingEditSet();
                // From here on all edits go to the edit set's mutable object; onConfirm turns the
                // edit set's collected command batches into saves.
                m_productList = m_editSet.getMutableObject(productList);
            }
            // Registering this controller makes onChanged re-run checkCommitStatus after each
            // change to the working object.
            m_productList.addChangeListener(this);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities forCapabilities, ContentSwitcherTab activeTab) {
            DetailContent ui = new DetailContent();

            TextInputField nameField = new TextInputField();
            nameField.label = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.name.label");
            nameField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.name.cta");
            nameField.prompt = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.name.prompt");
            // Edits to the name are written back to m_productList, which raises onChanged and so
            // enables or disables the primary button.
            nameField.binding = Bindings.bidiBind(m_productList, "name");
            SimpleIdentitySection nameSection = new SimpleIdentitySection();
            nameSection.field = nameField;
            ui.identitySection = nameSection;

            //Icon
            N4IconInputField iconField = new N4IconInputField();
            iconField.label = I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.iconField.label");
            // The icon and color bindings below write straight to the working object, just like
            // the name.
            iconField.binding = Bindings.bidiBind(m_productList, "icon");
            InputFieldSet iconFieldSet = new InputFieldSet();
            iconFieldSet.addField(iconField);
            InputSection iconSection = new InputSection();
            iconSection.addFieldSet(iconFieldSet);
            ui.addSection(iconSection);

            //Color
            N4HighlightColorSelection colorSelection = new N4HighlightColorSelection();
            colorSelection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.displayConfigurationViewController.colorSelection.title");
            colorSelection.binding = Bindings.bidiBind(m_productList, "color");
            SelectionSection colorSection = new SelectionSection();
            colorSection.addSelection(colorSelection);
            ui.addSection(colorSection);

            //Short description
            PlainTextSection shortDescriptionSection = new PlainTextSection();
            shortDescriptionSection.title = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.shortDescription.label");
            shortDescriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.shortDescription.cta");
            shortDescriptionSection.canEditInPlace = true;
            shortDescriptionSection.binding = Bindings.bidiBind(m_productList, "description");
            PlainTextEditor shortDescriptionEditor = new PlainTextEditor();
            shortDescriptionEditor.delegate = this;
            shortDescriptionEditor.prompt = shortDescriptionSection.callToAction;

            // The provider ignores its argument and always returns the single editor created
            // above, whose confirm delegate is this controller.
            shortDescriptionSection.inPlaceEditorProvider = x -> shortDescriptionEditor;

            ui.addSection(shortDescriptionSection);

            //Description
            PlainTextSection longDescriptionSection = new PlainTextSection();
            longDescriptionSection.title = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.description.label");
            longDescriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.fields.description.cta");
            longDescriptionSection.canEditInPlace = true;
            longDescriptionSection.binding = Bindings.bidiBind(m_productList, "longDescription");
            PlainTextEditor longDescriptionEditor = new PlainTextEditor();
            longDescriptionEditor.delegate = this;
            longDescriptionEditor.prompt = longDescriptionSection.callToAction;

            // Same pattern as the short description: one editor instance is reused for every
            // in-place edit of longDescription.
            longDescriptionSection.inPlaceEditorProvider = x -> longDescriptionEditor;

            ui.addSection(longDescriptionSection);
            return ui;
        }

        private void onDelete() {
            // "delete" and "cancel" are the result handles that the alert reports back; only
            // "delete" is acted on below.
            PopupAlertActions popupActions = PopupAlertActions.impl_getActions(null, I18N.translate("n4.ui.generic.message.delete.button"), "delete", CancelActionLabel.NO, null, "cancel");
            PopupAlert confirmDelete = PopupAlert.createWithMessage(I18N.translateWithParams("n4.ui.generic.message.delete", I18N.asParameterMap("item", m_productList.getName())), popupActions);
            confirmDelete.present(getAction()).then(result -> {
                // Any other result falls through and returns null, leaving the list untouched.
                if (StringHelper.equals(result, "delete")) {
                    // The delete command runs inside the action's asyncUI.execute wrapper.
                    return getAction().asyncUI.execute(() -> {
                        return CommandExecutor.executeCommand(m_productList.getDeleteObjectCommand()).then(s -> {
                            // After a successful delete the action resolves as cancelled rather
                            // than OK, so the caller receives no list.
                            onCancel();
                            return null;
                        }, Promise.<Void>emptyFailureHandler());
                    }, null);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }

        private void onConfirm(){
            asyncUI.execute(() -> {
                try {
                    // getCommands can throw EditSetMultipleMappingException, which is turned into
                    // a failed promise instead of escaping the lambda.
                    List<CommandBatch> commands = m_editSet.getCommands();
                    if (!commands.isEmpty()) {
                        // Each batch is passed to executeCommand in list order, and Promise.all
                        // combines the resulting promises into one.
                        List<Promise<?, ?>> promises = commands.stream().map(batch -> CommandExecutor.executeCommand(batch)).collect(Collectors.toList());
                        return Promise.all(promises);
                    }
                } catch (EditSetMultipleMappingException e) {
                    return Promise.failure(e);
                }
                // Reached when there is nothing to save. The action resolves ok with the
                // immutable object.
                return Promise.when(null);
            }, null).then(result -> {
                ((N4ProductListIdentityEditAction)getAction()).resolveOk(m_editSet.getImmutableObject(m_productList));
                return null;
            }, Promise.<Void>emptyFailureHandler());
        }

        private void onCreate(){
            //create first and then attach the images
            asyncUI.execute(() -> {
                // Snapshot of the images taken before clearing, so the list is created without
                // them and they are attached by a second command once it exists. Example: two
                // images lead to a create followed by an add of two; zero images lead to the
                // create alone.
                DataList iiList = new DataList<>(m_productList.getIdentityImages());
                m_productList.getIdentityImages().clear();
                return CommandExecutor.executeCommand(m_productList.getCreateSmartListCommand())
                    .then((result)->{
                        if(iiList.size() > 0){
                            // Runs only after the create command succeeded, using the snapshot
                            // rather than the now-empty list.
                            return CommandExecutor.executeCommand(m_productList.getAddIdentityImagesCommand(iiList));
                        }
                        // Returning null here means only the create command ran.
                        return null;
                    }
                , Promise.<Void>emptyFailureHandler());

            }, null).then(o -> {
                ((N4ProductListIdentityEditAction)getAction()).resolveOk(m_productList);
                return null;
            }, Promise.emptyFailureHandler());

        }

        private void checkCommitStatus() {
            // onChanged can fire before setup has created the button, so the check must tolerate a
            // missing action.
            if (m_commitAction == null) {
                return;
            }
            //enabled only if a name is set
            m_commitAction.setEnabled(!(StringHelper.isEmpty(m_productList.getName())));
        }

        @Override
        public TemplateConfig<SmartList> getTemplateConfigForValue(Header<SmartList> smartListHeader, SmartList smartList) {
            // The template is chosen by the name "WithActionableIdentityImage"; its custom actions
            // are routed to the handler below.
            TemplateConfig<SmartList> config = new TemplateConfig<>("WithActionableIdentityImage");
            // The action handle and element are ignored, so every custom action from the header
            // opens the identity image editor.
            config.customActionHandler = (SmartList element, String actionHandle) -> {
                editIdentityImage();
            };
            return config;
        }

        @Override
        public Promise<Void, ?> setup() {
            HeaderArea headerArea = getHeaderArea();
            Header<SmartList> header = new Header<>();
            // A constant binding means the header always shows this same working object.
            header.value = Bindings.bindConstant(m_productList);
            header.delegate = this;
            headerArea.setHeader(header);

            headerArea.setStyle(HeaderStyle.ACTIVE);

            // Must match the constructor's test: the commit path below calls onConfirm, which
            // depends on m_editSet existing.
            if (m_productList.getObjectState() != ObjectState.TRANSIENT) {
                //delete
                TextButtonActionComponent deleteActionComponent = new TextButtonActionComponent();
                TextButtonActionComponent commitActionComponent = new TextButtonActionComponent();

                TextButtonAction deleteAction = new TextButtonAction();
                deleteAction.label = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.actions.delete.label");
                deleteAction.type = ActionType.DESTRUCTIVE;
                // Delete first asks for confirmation in onDelete instead of running the command
                // directly.
                deleteAction.onTriggered.add(action -> onDelete());
                deleteActionComponent.actions = new TextButtonAction[]{deleteAction};
                deleteActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

                //commit
                TextButtonAction commitAction = new TextButtonAction();
                commitAction.label = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.actions.commit.label");
                commitAction.type = ActionType.PRIMARY;
                commitAction.onTriggered.add(action -> onConfirm());
                // Kept so that checkCommitStatus can toggle it; the call below disables it at once
                // when the name is still empty.
                m_commitAction = commitAction;

                checkCommitStatus();
                commitActionComponent.actions = new TextButtonAction[]{commitAction};
                commitActionComponent.actionSize = ItemSize3.L;
                commitActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
                // The spacer pushes the delete group apart from the commit group within one footer
                // toolbar.
                Toolbar toolbar = new Toolbar(new ToolbarComponentGroup(deleteActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(commitActionComponent));
                getFooterArea().addToolbar(toolbar);
            }
            else {
                TextButtonActionComponent abortActionComponent = new TextButtonActionComponent();
                TextButtonActionComponent createComponent = new TextButtonActionComponent();

                TextButtonAction abortAction = new TextButtonAction();
                abortAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
                // Abort resolves the action as cancelled without running any command, leaving the
                // transient list as the user left it.
                abortAction.onTriggered.add(action -> onCancel());
                abortActionComponent.actions = new TextButtonAction[]{abortAction};
                abortActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

                TextButtonAction createAction = new TextButtonAction();
                createAction.label = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListIdentityEditAction.actions.create.label");
                createAction.type = ActionType.PRIMARY;
                createAction.onTriggered.add(action -> onCreate());
                // The create button takes the commit slot, so the same non-empty-name rule applies
                // before a list can be created.
                m_commitAction = createAction;

                checkCommitStatus();
                createComponent.actions = new TextButtonAction[]{createAction};
                createComponent.actionSize = ItemSize3.L;
                createComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
                // Same layout as edit mode, with abort in place of delete and create in place of
                // commit.
                Toolbar toolbar = new Toolbar(new ToolbarComponentGroup(abortActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(createComponent));
                getFooterArea().addToolbar(toolbar);
            }

            // All UI parts are configured synchronously, so setup resolves at once.
            return Promise.when(null);
        }

        private void onCancel() {
            ((N4ProductListIdentityEditAction)getAction()).resolveCancel();
        }

        private void editIdentityImage() {
            // Edits the working object's identity images; in create mode these are the images that
            // onCreate detaches and re-attaches.
            N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_productList, true, getAction().getNavigation());
        }


        @Override
        public void onChanged(Event event) {
            // Update 'active' state of action
            checkCommitStatus();
            // The commit state is refreshed before the event is passed on to the superclass
            // handler.
            super.onChanged(event);
        }

        @Override
        public Promise<String, ?> confirm(PlainTextEditor plainTextEditor) {
            // The editor's current text becomes the new value for the bound description property.
            return Promise.when(plainTextEditor.text);
        }

        @Override
        public Promise<Void, ?> cancel(PlainTextEditor plainTextEditor) {
            // Nothing to revert, because the value changes only on confirm.
            return Promise.when(null);
        }

        @Override
        public boolean canConfirm(PlainTextEditor plainTextEditor) {
            // Descriptions may be confirmed empty or unchanged; only the name gates the primary
            // button.
            return true;
        }

    }
}
