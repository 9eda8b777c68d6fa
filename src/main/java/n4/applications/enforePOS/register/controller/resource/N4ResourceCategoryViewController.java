/*
 * Edits one category and saves it. The constructor works on the object that m_editSet returns for
 * the given category, so every binding and the name listener act on that edit-set object. The
 * constructor also sets up the header, the title and the confirm action. Name changes, through the
 * listener and N4BatchUpdater, turn the confirm action on or off. Confirming runs commit(), which
 * either creates the category or runs the edit set's commands, then pops the main stack to this
 * controller. dispose() detaches the listener and gives the completion handler the recorded
 * result, or a default one if no commit recorded a result.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.fields.N4IconInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The controller is its own header delegate and header action delegate, and it is the editor
 * delegate for both in-place text editors that getContent builds.
 */
public class N4ResourceCategoryViewController extends ContentViewController
        implements HeaderDelegate<Header<Category>, Category>, EditorDelegate<PlainTextEditor, String>,
        HeaderActionDelegate<Header<Category>, Category>
{
    private static final long  serialVersionUID = -3304431128329488515L;

    /**
     * Called once, from dispose(). Set it before a commit succeeds, or the commit records no
     * result and dispose() reports the default.
     */
    private Consumer<ValueEditorResult<Category>> m_completionHandler;
    /**
     * Set only by a successful commit while a completion handler exists. While it is null,
     * dispose() builds a result from true and null instead.
     */
    private ValueEditorResult<Category>           m_result;

    /**
     * Records changes made to m_category. commit() reads its changes and commands when the
     * category is already persisted.
     */
    private PersistingEditSet                     m_editSet             = new PersistingEditSet();
    /**
     * Starts as the edit-set object and is replaced by the created category after a successful
     * create.
     */
    private Category                              m_category;
    /**
     * Built once and returned for every header value; the template's action opens the identity
     * image editor.
     */
    private TemplateConfig<Category>              m_headerTemplateConfig;
    private PlainPrimaryAction                    m_commitAction;
    /**
     * Kept as a field so that commit() and dispose() can detach the same listener instance.
     */
    private ChangeListener                        m_changeListener;

    public N4ResourceCategoryViewController(Category category)
    {
        // Reading the edit-set object here, not the passed category, is what lets m_editSet see
        // the edits made through the bindings below.
        m_category = m_editSet.getMutableObject(category);

        Header<Category> header = new Header<Category>();
        header.value = Bindings.bindConstant(m_category);
        header.delegate = this;
        header.actionDelegate = this;
        m_headerTemplateConfig = new TemplateConfig<Category>("EditHeader", (obj, ctrl) -> {
            this.editIdentityImage();
        });
        this.getHeaderArea().setHeader(header);

        // Two tests on the passed category pick the key: transient means create, otherwise edit,
        // and zero parents means noParent. For example, a transient category with two parents gets
        // the create.withParents title.
        this.title = I18N.translate((category.getObjectState() == ObjectState.TRANSIENT) ? ((category.getParents().size() == 0)
                ? "n4.applications.enforePOS.actions.sales.category.categoryEditController.title.create.noParent"
                : "n4.applications.enforePOS.actions.sales.category.categoryEditController.title.create.withParents")
                : ((category.getParents().size() == 0)
                        ? "n4.applications.enforePOS.actions.sales.category.categoryEditController.title.edit.noParent"
                        : "n4.applications.enforePOS.actions.sales.category.categoryEditController.title.edit.withParents"));

        m_commitAction = new PlainPrimaryAction();
        m_commitAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        m_commitAction.icon = "checkmark2";
        m_commitAction.onTriggered.add(action -> {
            asyncUI.execute(() -> this.commit(), null);
        });
        ActionMenu menu = new ActionMenu();
        menu.primaryAction = m_commitAction;
        this.setActionMenu(menu);

        // Re-evaluate the commit state whenever the name changes
        N4BatchUpdater batchUpdater = new N4BatchUpdater(this, () -> {
            this.updateCommitState();
        });
        m_changeListener = new ChangeListener()
        {
            @Override
            public void onChanged(Event changeEvent)
            {
                if (changeEvent instanceof ChangeEvent)
                {
                    ChangeEvent typedEvent = (ChangeEvent) changeEvent;
                    // Only ChangeEvent instances with a non-null selector that starts with "name"
                    // mark the updater. Other events and null selectors are ignored.
                    if (typedEvent.selector != null && typedEvent.selector.startsWith("name"))
                    {
                        batchUpdater.setNeedsUpdate();
                    }
                }
            }
        };
        // Attached to the edit-set object, which is the object the name field edits.
        m_category.addChangeListener(m_changeListener);

        // commit() looks for this identifier on the main stack to find where to pop to.
        this.identifier = N4ResourceCategoryViewController.class.getName();

        // Sets the initial state, so a category that starts with an empty name opens with confirm
        // disabled.
        this.updateCommitState();
    }

    public void setCompletionHandler(Consumer<ValueEditorResult<Category>> handler)
    {
        m_completionHandler = handler;
    }

    /**
     * There are three paths. A transient category is created, a persisted one with edits runs its
     * edit set, and one with no edits succeeds at once. Only success closes the view; a failure
     * fails the returned promise, which the confirm action runs through asyncUI to show it.
     */
    private Promise<Void, ?> commit()
    {
        Promise<?, ?> commitPromise;

        if (ObjectState.TRANSIENT == m_category.getObjectState())
        {
            // Identity image commands are added to this create command before it runs, so the
            // images and the category go through one command.
            PrimarySecondaryQueueCommand<Category, Void> createCommand = m_category.getCreateCategoryCommand(null, null);

            // The image step must finish first. Only then does the create command run, and its
            // primary result becomes the new m_category.
            commitPromise = m_category
                    .addIdentityImagesCommandsWithUploadSupport(createCommand, m_category.getIdentityImages(), false)
                    .then(v -> {
                        return CommandExecutor.executeCommand(createCommand).then(result -> {
                            // Replace the edited object with the created one, so the completion
                            // result holds the persisted category. The edited object's listener
                            // goes first, as dispose() removes it only from m_category.
                            m_category.removeChangeListener(m_changeListener);
                            m_category = result.primaryResult;
                            return null;
                        }, Promise.emptyFailureHandler());
                    }, Promise.emptyFailureHandler());
        }
        else if (!m_editSet.getChanges().isEmpty())
        {
            try
            {
                // Each command from the edit set is started as the stream is collected, so all of
                // them run before Promise.all waits on the list.
                List<Promise<?, ?>> commitPromises = m_editSet.getCommands().stream()
                        .<Promise<?, ?>>map((batch) -> {
                            return CommandExecutor.executeCommand(batch);
                        }).collect(Collectors.toList());

                commitPromise = Promise.all(commitPromises)
                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
            }
            catch (EditSetMultipleMappingException ex)
            {
                // The exception becomes a failed promise instead of propagating, so it takes the
                // same failure path as a failed command.
                commitPromise = Promise.failure(ex);
            }
        }
        else
        {
            // With no edits there is nothing to save, but confirming still closes the view through
            // the success path below.
            commitPromise = Promise.when(null);
        }

        final N4ResourceCategoryViewController controller = this;
        return commitPromise.then((v) -> {
            // The result is recorded only when a handler is set. After a create, m_category is
            // already the created object.
            if (m_completionHandler != null)
            {
                m_result = new ValueEditorResult<>(false, m_category);
            }

            // Navigation is changed on the UI thread. If there is no main stack, or it does not
            // contain this controller's identifier, nothing is popped and the view stays.
            N4UISyncWithUIThread.syncWithUIThread(this, () -> {
                UIStack mainStack = this.getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);
                if (mainStack != null)
                {
                    if (mainStack.contains(controller.identifier))
                    {
                        mainStack.popTo(controller.identifier);
                    }
                }
            });
            return null;
        }, Promise.emptyFailureHandler());
    }

    private void updateCommitState()
    {
        // Confirm is enabled only when StringHelper reports the name as non-empty; for example, a
        // name of "" disables it.
        m_commitAction.setEnabled(!StringHelper.isEmpty(m_category.getName()));
    }

    private void editIdentityImage()
    {
        // Opens the editor on m_category, which is the edit-set object until a create replaces it.
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_category, false, this.getAction().getNavigation());
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // The sections bind to the properties "icon", "description" and "longDescription", and the
        // identity section binds to "name". Only edits to the name reach the change listener's
        // prefix test.
        DetailContent result = new DetailContent();

        N4IconInputField icon = new N4IconInputField();
        icon.displayMode = ElementDisplayMode.ICON_AND_TEXT;
        icon.label = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.icon.label");
        icon.callToAction = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.icon.cta");
        icon.binding = Bindings.bidiBind(m_category, "icon");
        InputFieldSet iconFieldSet = new InputFieldSet();
        iconFieldSet.addField(icon);
        InputSection iconSection = new InputSection();
        iconSection.addFieldSet(iconFieldSet);
        result.addSection(iconSection);

        PlainTextSection descriptionSection = new PlainTextSection();
        descriptionSection.title = I18N
                .translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.shortDescription.title");
        descriptionSection.callToAction = I18N
                .translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.shortDescription.cta");
        descriptionSection.canEditInPlace = true;
        descriptionSection.binding = Bindings.bidiBind(m_category, "description");
        // One editor instance per section, which the provider returns on every call. Setting this
        // controller as its delegate means confirm, cancel and canConfirm below govern it.
        PlainTextEditor descriptionEditor = new PlainTextEditor();
        descriptionEditor.delegate = this;
        descriptionEditor.prompt = descriptionSection.callToAction;
        descriptionSection.inPlaceEditorProvider = (sect) -> {
            return descriptionEditor;
        };
        result.addSection(descriptionSection);

        PlainTextSection longDescriptionSection = new PlainTextSection();
        longDescriptionSection.title = I18N
                .translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.description.title");
        longDescriptionSection.callToAction = I18N
                .translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.description.cta");
        longDescriptionSection.canEditInPlace = true;
        longDescriptionSection.binding = Bindings.bidiBind(m_category, "longDescription");
        PlainTextEditor longDescriptionEditor = new PlainTextEditor();
        longDescriptionEditor.delegate = this;
        longDescriptionEditor.prompt = longDescriptionSection.callToAction;
        longDescriptionSection.inPlaceEditorProvider = (sect) -> {
            return longDescriptionEditor;
        };
        result.addSection(longDescriptionSection);

        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoryEditController.field.name.label");
        nameField.binding = Bindings.bidiBind(m_category, "name");
        SimpleIdentitySection identitySection = new SimpleIdentitySection();
        identitySection.field = nameField;
        result.identitySection = identitySection;

        return result;
    }

    @Override
    public Promise<String, ?> confirm(PlainTextEditor editor)
    {
        // Adds no work on confirm and resolves with null.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> cancel(PlainTextEditor editor)
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        m_category.removeChangeListener(m_changeListener);

        Consumer<ValueEditorResult<Category>> handler = m_completionHandler;
        if (handler != null)
        {
            // The default result is built from true and null. It is used when dispose() runs
            // without a successful commit having recorded m_result.
            ValueEditorResult<Category> result = (m_result == null) ? new ValueEditorResult<Category>(true, null) : m_result;
            handler.accept(result);
        }
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(PlainTextEditor editor)
    {
        return true;
    }

    @Override
    public TemplateConfig<Category> getTemplateConfigForValue(Header<Category> header, Category category)
    {
        // Returns the same configuration for every header value.
        return m_headerTemplateConfig;
    }
}
