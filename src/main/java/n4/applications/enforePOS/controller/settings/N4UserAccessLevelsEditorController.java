/*
 * Edits the organization's user access levels in a popup list where levels can be added inline,
 * renamed, deleted and reordered. Every edit acts on a mutable copy taken from an InMemoryEditSet,
 * so the organization file is not touched until confirm computes a delta from the recorded changes
 * and runs the update command. editorConfirm checks names on both the add path and the rename
 * path: a name must be non-empty and unique without regard to case. dispose reports once to the
 * completion handler whether operations were sent, and the settings view uses that flag to
 * refresh.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.metacompany.organizationfiles.UserAccessLevelTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

public class N4UserAccessLevelsEditorController extends ContentViewController
        implements CollectionContentDelegate<UserAccessLevel>,
        CollectionReorderDelegate<CollectionContent<UserAccessLevel>, UserAccessLevel> {
    private static final long serialVersionUID = -2931507318993414430L;

    /**
     * The levels are taken as a mutable object from the edit set, so adds, deletes, renames and
     * moves are recorded as edit-set changes rather than applied to the cached organization file.
     */
    N4UserAccessLevelsEditorController(Consumer<Boolean> completeHandler) {
        m_completeHandler = completeHandler;
        m_userConfig = N4Factory.getInstance().getUserConfig();
        m_editSet = new InMemoryEditSet();
        m_levels = m_editSet.getMutableObject(m_userConfig.getCurrentCachedOrganizationFile().getUserAccessLevels());

        title = I18N.translate("n4.applications.enforePOS.settings.settings.levels.editor.title");

        PlainPrimaryAction confirmAction = new PlainPrimaryAction();
        confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        confirmAction.icon = "checkmark";
        confirmAction.onTriggered.add(ac -> confirm());

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = confirmAction;

        this.actionMenu = actionMenu;
    }

    /**
     * Computes the delta between the edited levels and the recorded changes. When that delta is
     * null or has no operations, no command runs and an already resolved promise is used, so the
     * editor closes without saving. Otherwise the update command runs through asyncUI with the
     * delta operations.
     */
    private void confirm() {
        DataSetDelta delta = DataSetDelta.createDelta(m_levels, m_editSet.getChanges());
        DataList operations = null != delta ? delta.getOperations() : null;

        Promise commandPromise;

        if (null != operations && operations.size() > 0) {
            // This flag is set before the command runs, so dispose reports true whatever the
            // command's outcome.
            m_confirmWithChanges = true;

            OrganizationFile orgFile = m_userConfig.getCurrentCachedOrganizationFile();

            commandPromise = asyncUI.execute(
                    () -> CommandExecutor.executeCommand(orgFile.getUpdateUserAccessLevelsCommand(operations)), null);
        } else {
            commandPromise = Promise.success(null);
        }

        // The UI stack is popped only on success. A failure reaches the empty failure handler and
        // nothing is popped.
        commandPromise.then(new N4UIControllerPromiseSuccessHandler<>(this, n -> {
            getUIStack().pop();

            return null;
        }), Promise.emptyFailureHandler());
    }

    /*
     * 
     * Edit Name
     * 
     */
    final Promise<UserAccessLevel, ?> editorConfirm(UserAccessLevel level, String newValue) {
        // Checks the proposed name and applies it. An empty name fails, and so does a name that
        // equals any other level's name without regard to case. For example, with an existing
        // "Manager", a different level named "manager" is rejected, while renaming "Manager"
        // itself to "MANAGER" passes because its own ID is excluded from the check.
        AsyncFailureInfo err = null;
        if (StringHelper.isEmpty(newValue)) {
            err = new AsyncFailureInfo(
                    I18N.translate(
                            "n4.applications.enforePOS.settings.settings.levels.editor.addEditor.constraint.requiresName.text"));
        } else {
            boolean hasDuplicate = m_levels.stream()
                    .anyMatch(l -> !l.getID().equals(level.getID()) && l.getName().equalsIgnoreCase(newValue));

            if (hasDuplicate) {
                err = new AsyncFailureInfo(
                        I18N.translate(
                                "n4.applications.enforePOS.settings.settings.levels.editor.addEditor.constraint.uniqueName.text"));
            }
        }

        if (null != err)
            return Promise.failure(err);

        // The name changes only after both checks pass, so a rejected value leaves the level as it
        // was.
        level.setName(newValue);

        return Promise.success(level);
    }

    /**
     * Opens a popup text editor filled with the level's current name and bound both ways to the
     * editor's value. canConfirm always returns true, so all validation happens in editorConfirm,
     * and cancel leaves the level untouched.
     */
    private void onEditLevel(final UserAccessLevel level) {
        PopupFieldEditor<String, UserAccessLevel> editor = new PopupFieldEditor<>();

        TextInputField inputField = new TextInputField();
        inputField.label = I18N
                .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.label");
        inputField.prompt = I18N
                .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.prompt");
        inputField.callToAction = I18N
                .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.cta");
        inputField.binding = Bindings.bidiBind(editor, "value");

        editor.field = inputField;
        editor.delegate = new EditorDelegate<PopupFieldEditor<String, UserAccessLevel>, UserAccessLevel>() {
            @Override
            public Promise<UserAccessLevel, ?> confirm(PopupFieldEditor<String, UserAccessLevel> editor) {
                return editorConfirm(level, editor.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, UserAccessLevel> editor) {
                return Promise.success(null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<String, UserAccessLevel> editor) {
                return true;
            }
        };

        editor.setValue(level.getName());

        getAction().getNavigation().presentValueEditor(editor);
    }

    private void onDeleteLevel(UserAccessLevel level) {
        // Removes the level only from the edited copy. The removal reaches the organization file
        // as a delta operation on confirm.
        m_levels.delete(level);
    }

    /*
     * 
     * ContentViewController
     * 
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        // The collection is the edited copy itself, so adds, deletes and moves made through this
        // controller act directly on what the list shows.
        CollectionContent<UserAccessLevel> content = new CollectionContent<>();
        content.setCollection(m_levels);
        content.delegate = this;
        content.reorderDelegate = this;

        InlineAddItemAction addAction = new InlineAddItemAction<>();
        addAction.label = I18N
                .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.label");
        // Each call creates a fresh UserAccessLevel that is not yet in m_levels. Its editor
        // validates and names it through editorConfirm, and the level joins the copy only in
        // handleAddItem.
        addAction.editorProvider = () -> {
            UserAccessLevel level = new UserAccessLevel();
            InlineFieldEditor<String, UserAccessLevel> editor = new InlineFieldEditor<>();

            TextInputField inputField = new TextInputField();
            inputField.label = I18N
                    .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.label");
            inputField.prompt = I18N
                    .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.prompt");
            inputField.callToAction = I18N
                    .translate("n4.applications.enforePOS.settings.settings.levels.editor.addEditor.field.cta");
            inputField.binding = Bindings.bidiBind(editor, "value");

            editor.field = inputField;
            editor.delegate = new EditorDelegate<InlineFieldEditor<String, UserAccessLevel>, UserAccessLevel>() {

                @Override
                public Promise<UserAccessLevel, ?> confirm(InlineFieldEditor<String, UserAccessLevel> editor) {
                    return editorConfirm(level, editor.getValue());
                }

                @Override
                public Promise<Void, ?> cancel(InlineFieldEditor<String, UserAccessLevel> editor) {
                    return Promise.success(null);
                }

                @Override
                public boolean canConfirm(InlineFieldEditor<String, UserAccessLevel> editor) {
                    return true;
                }
            };

            editor.setValue(level.getName());

            return editor;
        };
        addAction.reopenEditorOnConfirm = false;

        @SuppressWarnings({ "unchecked", "rawtypes" })
        CollectionDisplayModeList<UserAccessLevel> modeList = new CollectionDisplayModeList();

        modeList.emptyCollectionText = I18N
                .translate("n4.applications.enforePOS.settings.settings.levels.editor.emptyText");
        modeList.itemSize = ItemSize3.M;
        modeList.inlineAddItemAction = addAction;
        modeList.addAnchorPosition = AddAnchorPosition.BOTTOM;

        content.displayModes = new CollectionDisplayMode[] { modeList };

        return content;
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // The handler is cleared after its single call, so a second dispose does not report again.
        // The flag it passes is false unless confirm found operations to send, including when the
        // editor closes without confirming.
        Consumer<Boolean> callback = m_completeHandler;

        if (null != callback) {
            callback.accept(m_confirmWithChanges);
            m_completeHandler = null;
        }

        return super.dispose();
    }

    /*
     * 
     * CollectionContentDelegate
     * 
     */
    @Override
    public TemplateConfig<UserAccessLevel> getTemplateConfigForItem(CollectionContent<UserAccessLevel> content,
            UserAccessLevel item, CollectionTemplateUseCase useCase) {
        // Builds each item's template with its 1-based position in the ordered levels, so the
        // third level is shown as 3. An item not found gets indexOf -1 and is shown as 0.
        return new TemplateConfig<UserAccessLevel>(
                UserAccessLevelTemplateConvertAPI.getTemplateValue(item, m_levels.getOrderedValues().indexOf(item) + 1));
    }

    @Override
    public boolean canActivateItem(CollectionContent<UserAccessLevel> content, UserAccessLevel item) {
        return true;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<UserAccessLevel> content, UserAccessLevel item) {
        // Appends the new level to the edited copy only. Nothing is saved until confirm.
        m_levels.add(item);

        return Promise.success(null);
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<UserAccessLevel> content, UserAccessLevel item) {
        // Offers two entries, a destructive delete and an edit, both acting on this item.
        ActionItem destroyAction = new ActionItem();
        destroyAction.icon = "trash";
        destroyAction.title = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DELETE");
        destroyAction.onTriggered.add(ac -> onDeleteLevel(item));
        destroyAction.destructive = true;

        ActionItem editAction = new ActionItem();
        editAction.icon = "edit";
        editAction.title = I18N.translate("n4.ui.generic.actions.edit");
        editAction.onTriggered.add(ac -> onEditLevel(item));

        return new ActionItem[] { destroyAction, editAction };
    }

    @Override
    public void handleItemActivation(CollectionContent<UserAccessLevel> content, UserAccessLevel item) {
        onEditLevel(item);
    }

    @Override
    public Promise<Boolean, ?> handleReorder(CollectionContent<UserAccessLevel> content, UserAccessLevel item,
            ReorderTargetLocation<UserAccessLevel> targetLocation) {
        // Places the item relative to the target's reference item, using the target's position
        // type, within the edited copy, and always reports success.
        NewPosition np = new NewPosition();
        np.setRefID(targetLocation.referenceItem.getID());
        np.setType(targetLocation.positionType);

        m_levels.move(item, np);

        // The items are refreshed because each template shows the item's position, which changes
        // for every level between the old and new places.
        content.refreshItems();

        return Promise.success(true);
    }

    /*
     * 
     * Impl.
     * 
     */
    private EditSet m_editSet;
    /**
     * The edit-set copy of the levels that every edit acts on, and the base that confirm's delta
     * is computed from.
     */
    private DataSet<UserAccessLevel> m_levels;
    private N4DefaultUserConfig m_userConfig;
    private Consumer<Boolean> m_completeHandler;
    /**
     * Becomes true only when confirm has found delta operations to send, and dispose reports it.
     */
    private boolean m_confirmWithChanges;
}
