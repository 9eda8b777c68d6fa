/*
 * Lets the user pick one identity image of a data object as an edit action. setup pushes a private
 * content controller onto the top navigation layer, and that controller shows the object's
 * identity images as image-only tiles in a single-selection section. The selection is bound both
 * ways to the controller's imageRef property and starts at the initial selection passed in. Done
 * resolves the action with the controller's current image reference, Cancel pops the UI stack, and
 * Add opens the identity image media editor for the same object. The other lifecycle methods
 * resolve at once without further work.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4IdentityImageSelectionEditor extends EditAction<HasIdentityImages, PDORef<Document>>
{
    /**
     * Created once in the constructor and pushed by setup; it holds the edited object and the
     * current choice for the action's whole life.
     */
    private IdentityImageSelectionEditorController m_controller;

    /**
     * The intersection bound forces an object that is both persistable and has identity images,
     * which later casts to HasIdentityImages rely on. pdoName is used only in the title.
     */
    public <T extends PersistableDataObject & HasIdentityImages> N4IdentityImageSelectionEditor(T pdo, String pdoName,
                                                                                                PDORef<Document> initialSelection)
    {
        m_controller = new IdentityImageSelectionEditorController(pdo, initialSelection, pdoName);
    }

    @Override
    public String getIdentifier()
    {
        return N4IdentityImageSelectionEditor.class.getName();
    }

    /**
     * Returns the object held by the controller, cast back to HasIdentityImages; the constructor's
     * bound is what makes this cast succeed.
     */
    @Override
    public HasIdentityImages getValue()
    {
        return (HasIdentityImages) m_controller.m_pdo;
    }

    /**
     * Ignored: the edited object is fixed when the action is constructed.
     */
    @Override
    public void setValue(HasIdentityImages value)
    {
    }

    /**
     * Pushes the controller onto the top layer of this action's navigation, so the navigation must
     * be available when setup runs. The promise resolves with this action immediately; the chosen
     * image reaches the caller later through resolveOk.
     */
    @Override
    public Promise<ActionBase, ?> setup()
    {
        getNavigation().getTopLayer().push(m_controller);
        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult actionResult)
    {
        return Promise.when(this);
    }

    /**
     * Resolves with the action itself as its serialized state; restore likewise returns this
     * without reading the state it is given.
     */
    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        return Promise.when(this);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState serializedActionState)
    {
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    /**
     * Acts as its own selection delegate and editor delegate, so option rendering, value
     * conversion, confirm and cancel are all answered here.
     */
    private static class IdentityImageSelectionEditorController extends ContentViewController
            implements SectionSelectionDelegate<PDORef<Document>, PDORef<Document>>,
                    EditorDelegate<SelectionEditor<HasIdentityImages, PDORef<Document>>, PDORef<Document>>
    {
        private static final long serialVersionUID = 3258830719104058666L;
        /**
         * Held as PersistableDataObject and cast to HasIdentityImages wherever images are read.
         */
        private PersistableDataObject m_pdo;

        /**
         * Starts as the initial selection; the selection built in getContent is bound both ways to
         * this controller's imageRef property, and Done reads this field.
         */
        private PDORef<Document> m_imageRef;

        private <T extends PersistableDataObject & HasIdentityImages> IdentityImageSelectionEditorController(T pdo,
                                                                                                             PDORef<Document> initialSelection,
                                                                                                             String pdoName)
        {
            m_pdo = pdo;
            m_imageRef = initialSelection;
            // The object's display name passed in by the caller becomes the name parameter of the
            // translated title.
            this.title = I18N.translateWithParams("n4.ui.sharedappcomponents.media.imageSelectionEditor.title",
                    I18N.asParameterMap("name", pdoName));
        }

        @Override
        public Promise<Void, ?> setup()
        {
            // Adds the footer toolbar and resolves at once.
            getFooterArea().addToolbar(createToolbar());
            return Promise.when(null);
        }

        /**
         * Builds three single-button groups separated by spacers, in the order Cancel, Add, Done,
         * all shown as text only.
         */
        private Toolbar createToolbar()
        {
            TextButtonAction cancel = new TextButtonAction();
            cancel.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
            // Cancel only pops the UI stack and does not resolve the action with a value.
            cancel.onTriggered.add(action -> getUIStack().pop());

            TextButtonAction done = new TextButtonAction();
            done.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
            done.type = ActionType.PRIMARY;
            // Done resolves the owning action with the current image reference; the cast requires
            // getAction to return this editor.
            done.onTriggered.add(action -> ((N4IdentityImageSelectionEditor) getAction()).resolveOk(m_imageRef));

            TextButtonAction add = new TextButtonAction();
            add.label = I18N.translate("n4.ui.sharedappcomponents.media.imageSelectionEditor.addAction");
            // Add opens the media editor for the same object with persistOnPDO set to true and no
            // completion callback, using the owning action's navigation.
            add.onTriggered.add(action -> N4IdentityImagesMediaCDO.presentIdentityImageEditor(
                    (PersistableDataObject & HasIdentityImages) m_pdo, true, null, getAction().getNavigation()));

            TextButtonActionComponent component1 = new TextButtonActionComponent();
            component1.actions = new TextButtonAction[] {cancel};
            component1.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

            TextButtonActionComponent component2 = new TextButtonActionComponent();
            component2.actions = new TextButtonAction[] {add};
            component2.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

            TextButtonActionComponent component3 = new TextButtonActionComponent();
            component3.actions = new TextButtonAction[] {done};
            component3.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

            Toolbar toolbar = new Toolbar(
                    new AbstractToolbarElement[] {new ToolbarComponentGroup(component1), new ToolbarSpacer(),
                            new ToolbarComponentGroup(component2), new ToolbarSpacer(), new ToolbarComponentGroup(component3)});
            return toolbar;
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
        {
            // Options are the object's identity images at the time of this call, bound as a
            // constant. The current imageRef is preselected, and deselection is enabled so the
            // user can clear the choice.
            DetailContent content = new DetailContent();

            SectionSingleSelection<PDORef<Document>, PDORef<Document>> selection = new SectionSingleSelection<>();
            selection.options = Bindings.bindConstant(((HasIdentityImages) m_pdo).getIdentityImages());
            selection.setSelectedValue(m_imageRef);

            SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
            displayMode.displayMode = SelectionTileDisplayMode.IMAGE_ONLY;
            selection.displayMode = displayMode;
            // Makes this controller supply each tile's template and the conversion from option to
            // value.
            selection.delegate = this;
            selection.binding = Bindings.bidiBind(this, "imageRef");
            selection.deselectionEnabled = true;

            SelectionSection section = new SelectionSection();
            section.addSelection(selection);

            content.addSection(section);
            return content;
        }

        /**
         * Options and values are the same document references, so the option is passed through
         * unchanged.
         */
        @Override
        public Promise<PDORef<Document>, ?> convertToValue(SectionSelection<PDORef<Document>,
                PDORef<Document>> selection, PDORef<Document> value)
        {
            return Promise.success(value);
        }

        @Override
        public TemplateConfig<PDORef<Document>> getTemplateConfigForOption(SectionSelection<PDORef<Document>,
                PDORef<Document>> selection, PDORef<Document> value)
        {
            // Each tile gets a triple-line template with empty first and last lines, the reference
            // itself as the image, and the name derived from that reference.
            return new TemplateConfig<>(new TripleLineTemplateValueWithIdentityImage("", value,
                    N4CoreHelper.nameFromDataObject(value), ""));
        }

        /**
         * Reads the selected value straight off the editor's selection, which must be a
         * SectionSingleSelection for the cast to succeed.
         */
        @Override
        public Promise<PDORef<Document>, ?> confirm(SelectionEditor<HasIdentityImages, PDORef<Document>> editor)
        {
            return Promise.success(((SectionSingleSelection<PDORef<Document>, PDORef<Document>>) editor.selection)
                    .getSelectedValue());
        }

        @Override
        public Promise<Void, ?> cancel(SelectionEditor<HasIdentityImages, PDORef<Document>> editor)
        {
            return Promise.success(null);
        }

        /**
         * Confirm is never blocked, even when nothing is selected.
         */
        @Override
        public boolean canConfirm(SelectionEditor<HasIdentityImages, PDORef<Document>> editor)
        {
            return true;
        }
    }
}
