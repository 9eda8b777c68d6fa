/*
 * Provides the resource-assignment settings screen for one service location at a time. It offers a
 * shift template list that the user can add to, rename, copy and delete, a picker for the
 * location's current template, and several boolean flags. setup decides which locations the user
 * may choose from and restores the last choice from local storage. It then calls
 * switchToServiceLocation, which copies the location's values into the bound properties while
 * m_ignoreChange is set and reloads the templates. When the user edits a property, its setter
 * sends the value back to the location as commands on a short delayed UI tick. Two
 * NotificationCenter registrations, tracked by ID, keep the list and the location current until
 * dispose saves the choice and unregisters both.
 */
package n4.applications.enforePOS.service.controller.assignments;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.jobs.query.ShiftTemplateAllShiftTemplatesScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationFilterSingleSelectionField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.metacompany.jobs.ShiftTemplateTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * As a NotificationCenterDelegate, the controller receives the scope changes of its two
 * registrations in handleNotification. It also gets registrationIdentifierChanged and
 * handleReRegistration, which keep the stored registration IDs matching the ones the center uses.
 */
public class N4AssignmentsSettingsViewController extends ContentViewController implements NotificationCenterDelegate
{
    private static final long serialVersionUID = 1051978622871771210L;

    /**
     * The key for settings regarding the params of this view.
     */
    private static final String SETTINGS_KEY = N4AssignmentsSettingsViewController.class.getSimpleName();

    /**
     * The same identifier is used to show the no-resources message and to dismiss it again in
     * getContent, so both places must keep using this constant.
     */
    private static final String INFO_MESSAGE_ID = "infoMessageNoResources";

    /**
     * The four flags mirror the selected location's values and are exposed as bound properties.
     * Each setter writes a user change back to the location, unless m_ignoreChange is set.
     */
    private Boolean m_allowOnlyOneStaff;
    private Boolean m_reassignmentRequiresPermission;
    private Boolean m_revenueToAccountRep;
    private Boolean m_autoRevenueReassignment;
    /**
     * Reference to the location's current shift template, bound bidirectionally to the picker in
     * getContent.
     */
    private PDORef<ShiftTemplate> m_defaultShiftTemplate;

    /**
     * Set only while values are being copied from a location into the bound properties. While it
     * is set, the trigger methods return at once, so loading a location never sends its own values
     * back as commands.
     */
    private boolean m_ignoreChange;
    /**
     * Location whose settings are shown. switchToServiceLocation compares it by reference, not by
     * ID.
     */
    private ServiceLocation m_selectedSL;
    /**
     * Created once here and never replaced. getContent hands this same instance to the collection
     * section, so every update clears or edits it in place. Replacing it would leave the UI
     * showing a stale list.
     */
    private DataList<ShiftTemplate> m_shiftTemplates;
    /**
     * Locations offered in the toolbar selector, keyed by ID. It stays null when setup builds no
     * selection, and then no selector is shown and no choice is saved.
     */
    private Map<String, ServiceLocation> m_serviceLocationMap;
    /**
     * Registration ID for service location scope changes, or null when no registration is held.
     * Fetch callbacks compare against it to drop results that belong to an outdated registration.
     */
    private String m_serviceLocationScopeChangeNotificationID;
    /**
     * Name typed in the rename and copy editors through the "shiftTemplateName" binding. The
     * editors read it on confirm.
     */
    private String m_shiftTemplateName;
    /**
     * Registration ID for the selected location's template scope. It is replaced on every location
     * switch, so asynchronous code must compare against it before touching the list.
     */
    private String m_shiftTemplateScopeChangeNotificationID;

    public N4AssignmentsSettingsViewController()
    {
        // The template list is created here, before any fetch, so it is never null when getContent
        // binds it.
        title = I18N.translate("n4.applications.enforePOS.resourceAssignment.title");
        m_shiftTemplates = new DataList<>();
    }

    /**
     * Persists the selected location's ID under SETTINGS_KEY so the next setup can select it
     * again. When there is no location map, the builder stays empty and that empty value
     * overwrites any earlier choice.
     */
    private void saveSettings()
    {
        StringBuilder sb = new StringBuilder();

        if (null != m_serviceLocationMap)
        {
            sb.append(m_selectedSL.getID());
        }

        N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, sb.toString());
    }

    /**
     * Builds a scope over all service locations, sorted by place name. setup and
     * fetchServiceLocationData both use it, and setup also uses it for the change registration.
     */
    private static ServiceLocationAllServiceLocationsScope getServiceLocationScope()
    {
        ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
        scope.addSort("place.name");
        return scope;
    }

    /**
     * Builds a scope restricted to the templates of m_selectedSL, sorted by name. The resulting
     * order is the starting order that reorderShiftTemplate then keeps up. m_selectedSL must
     * already be set when this is called.
     */
    private ShiftTemplateAllShiftTemplatesScope getShiftTemplateScope()
    {
        ShiftTemplateAllShiftTemplatesScope scope = new ShiftTemplateAllShiftTemplatesScope();
        scope.conditionsServiceLocation = Collections.singletonList(m_selectedSL.getDOReference(false));
        scope.addSort("name");
        return scope;
    }

    private void showMissingResourceAlert()
    {
        // Builds the large info banner shown when the selected location has no usable resources.
        // The header update runs through syncWithUIThread because the caller is a promise
        // callback.
        InfoMessage infoMessage = new InfoMessage();
        infoMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.resourceAssignment.noResource.message"));
        infoMessage.icon = "info";
        infoMessage.iconSize = RelativeIconSize.LARGE;
        infoMessage.identifier = INFO_MESSAGE_ID;
        N4UISyncWithUIThread.syncWithUIThread(this, () -> getHeaderArea().showInfo(infoMessage));
    }

    /**
     * Makes the given location the selected one and reloads everything that depends on it. When
     * the same object is already selected, it does nothing and returns an already-resolved
     * promise. The promise resolves once templates, registrations and the resource check have
     * finished. Fetch failures are absorbed by the empty failure handler.
     */
    private Promise<Void, ?> switchToServiceLocation(final ServiceLocation serviceLocation)
    {
        if (m_selectedSL != serviceLocation)
        {
            m_selectedSL = serviceLocation;
            try
            {
                // The setters fire change notifications for the UI. Setting the guard first keeps
                // them from scheduling commands that would write the same values back to the
                // location just loaded.
                m_ignoreChange = true;
                setReassignmentRequiresPermission(m_selectedSL.getReassignmentRequiresPermission());
                setRevenueToAccountRep(m_selectedSL.getRevenueToAccountRep());
                setAutoRevenueReassignment(m_selectedSL.getAutoRevenueReassignment());
                setAllowOnlyOneStaff(m_selectedSL.getResourceAssignmentAllowOnlyOneStaff());
                setDefaultShiftTemplate(m_selectedSL.getCurrentShiftTemplate());
            }
            finally
            {
                m_ignoreChange = false;
            }

            // Only whether the location has any enabled, non-internal resource matters here. The
            // block size of 1 and the range starting at zero keep the fetch as small as possible
            // before its item count is read.
            TimeBasedResourceAllTimeBasedResourcesScope resourceScope = new TimeBasedResourceAllTimeBasedResourcesScope();
            resourceScope.conditionsIsDisabled = Boolean.FALSE;
            resourceScope.conditionsIsInternal = Boolean.FALSE;
            resourceScope.conditionsServiceLocation = Collections.singletonList(m_selectedSL.getDOReference(false));

            DataSource resourceDS = resourceScope.createDataSource();
            resourceDS.setBlockSize(1);

            ShiftTemplateAllShiftTemplatesScope scope = getShiftTemplateScope();

            // The list is emptied at once so the previous location's templates are not shown while
            // the new ones load.
            m_shiftTemplates.clear();
            // These four steps run together. The unregister step keeps the new ID set by the
            // register step because it only clears the field while it still holds the ID it
            // removed. Slot 0 of the result is the template data source, and slot 3 fills
            // resourceDS in place.
            return Promise.all(Arrays.asList(scope.createDataSource().fetchAll(),
                                             unregisterForShiftTemplateChanges(),
                                            registerForShiftTemplateChanges(scope),
                                            resourceDS.fetchRange(0L, 0L))).then((dataSources) -> {

                                            DataSource dataSource = (DataSource) dataSources.get(0);
                                            // The block on the list also covers the notification
                                            // center's refetch, so a full reload and this fill
                                            // cannot interleave.
                                            synchronized (m_shiftTemplates)
                                            {
                                                for (long i = 0, size = dataSource.getNumberOfItems(); i < size; i++)
                                                {
                                                    ShiftTemplate sltot = (ShiftTemplate) dataSource.get(i);

                                                    if (null != sltot)
                                                    {
                                                        m_shiftTemplates.push(sltot);
                                                    }
                                                }

                                                // A null argument forces the picker to redraw its
                                                // current value, which can now be resolved to a full
                                                // template from the refreshed list.
                                                updateActiveShiftTemplateTemplateValue(null);

                                                if (0L == resourceDS.getNumberOfItems())
                                                {
                                                    showMissingResourceAlert();
                                                }
                                            }
                                            return null;
                                        }, Promise.emptyFailureHandler());
        }

        return Promise.when(null);
    }

    /**
     * Opens an inline editor to rename an existing template. The field edits m_shiftTemplateName,
     * which is seeded with the current name, and the template itself stays unchanged until confirm
     * runs the rename command.
     */
    private void editName(ShiftTemplate selected)
    {
        m_shiftTemplateName = selected.getName();
        TextInputField textInputField = new TextInputField();
        textInputField.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.label");
        textInputField.prompt = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.prompt");
        textInputField.binding = Bindings.bidiBind(this, "shiftTemplateName");

        InlineFieldEditor<ShiftTemplate, ShiftTemplate> inlineEditor = new InlineFieldEditor<>();
        inlineEditor.setValue(selected);
        inlineEditor.field = textInputField;
        inlineEditor.delegate = new EditorDelegate<InlineFieldEditor<ShiftTemplate, ShiftTemplate>, ShiftTemplate>()
        {

            @Override
            public Promise<ShiftTemplate, ?> confirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {
                // The rename command runs through asyncUI. After it succeeds, the template is
                // moved to its new sorted position, because changing the name can change where it
                // belongs in the list.
                return asyncUI.execute(() -> {
                    ShiftTemplate added = p_editor.getValue();

                    return CommandExecutor.executeCommand(added.getRenameCommand(m_shiftTemplateName)).then(result -> {
                        reorderShiftTemplate(added);
                        return null;

                    }, Promise.emptyFailureHandler());

                }, null);
            }

            @Override
            public Promise<Void, ?> cancel(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {
                // Confirm stays disabled while the typed name is null or empty.
                return !StringHelper.isEmpty(m_shiftTemplateName);
            }
        };

        getAction().getNavigation().presentValueEditor(inlineEditor);
    }

    /**
     * Keeps m_shiftTemplates sorted by name, ignoring case, after one entry was added or renamed.
     * The entry is first removed by ID so the search cannot find it at its old position, and each
     * template appears at most once, also when the list holds another copy of it (the scope's
     * notification fetches its own).
     */
    private void reorderShiftTemplate(ShiftTemplate shiftTemplate)
    {
        m_shiftTemplates.deleteByPredicate((template, index) -> shiftTemplate.getID().equals(template.getID()));

        // The comparator matches the list's order, which is by name ignoring case. A negative
        // result encodes an insertion point p as -(p + 1). For example, -3 means the entry belongs
        // at index 2.
        int index = m_shiftTemplates.binarySearch(shiftTemplate, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

        if (0 > index)
        {
            // Undoes the encoding: -3 plus one gives -2, and negating gives 2. A hit, which is
            // zero or more, is used as it is, so an equal name is inserted in front of the
            // existing entry.
            index++;
            index = -index;
        }

        m_shiftTemplates.insertAt(index, shiftTemplate);
    }

    /**
     * Fires a change of "defaultShiftTemplate" so the picker recomputes how it displays the
     * current value. The old value is passed as null, which forces the redraw. With a null
     * argument it fires whenever a default is set. With a template, it fires only when that
     * template is the default, for example after its editor closed.
     */
    private void updateActiveShiftTemplateTemplateValue(ShiftTemplate p_shiftTemplate)
    {
        if ((null != m_defaultShiftTemplate) && ((null == p_shiftTemplate) || (m_defaultShiftTemplate.getID().equals(p_shiftTemplate.getID()))))
        {
            fireChangeNotification("defaultShiftTemplate", null, m_defaultShiftTemplate);
        }
    }

    private void deleteShftTemplate(ShiftTemplate template)
    {

        // A confirmation popup that names the template comes first. Any result other than
        // "confirm", such as cancel, leaves everything unchanged.
        PopupAlert
                .createWithMessage(I18N.translateWithParams("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.deleteMessage",
                                                            I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(template))),
                                   PopupAlertActions.getActionsConfirmCancel())
                .present(getAction()).then(result -> {

                    if ("confirm".equals(result))
                    {
                        // Any failure of the delete command is replaced by a translated
                        // AsyncFailureInfo. The next step does not run after a failure, so the
                        // list entry stays in place.
                        asyncUI.execute(() -> CommandExecutor.executeCommand(template.getDeleteObjectCommand())
                                                             .then(Promise.emptySuccessHandler(), (Object failure) -> {
                                                                 return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.failedToRemove.text"));
                                                             }).then((s) -> {

                                                                 // The entry is removed locally once the delete
                                                                 // succeeds, without waiting for the scope
                                                                 // notification. A later REMOVED notification then
                                                                 // finds nothing to delete.
                                                                 m_shiftTemplates.deleteByValue(template);

                                                                 // When the deleted template was the location's
                                                                 // current one, the location is cleared first and
                                                                 // then the bound property. The follow-up check in
                                                                 // triggerUpdateDefaultShiftTemplate sends no second
                                                                 // command once the location already reports no
                                                                 // current template.
                                                                 if (CompareHelper.looseEqualsDOOrRef(template, m_selectedSL.getCurrentShiftTemplate()))
                                                                 {
                                                                     return CommandExecutor.executeCommand(m_selectedSL.getSetCurrentShiftTemplateCommand(null)).then((r) -> {
                                                                         setDefaultShiftTemplate(null);
                                                                         return null;
                                                                     }, Promise.emptyFailureHandler());
                                                                 }

                                                                 return s;
                                                             }, Promise.emptyFailureHandler()), null);

                    }

                    return null;

                }, Promise.emptyFailureHandler());

    }

    /**
     * Starts a copy of a template with its name, people and reservable resources cleared. The new
     * copy is only named here, and its remaining settings are edited in the detail editor that
     * opens after confirm.
     */
    private void copyShftTemplate(ShiftTemplate shiftTemplate)
    {
        ShiftTemplate copiedObject = (ShiftTemplate) (shiftTemplate.copyObject());
        copiedObject.setName(null);
        copiedObject.getPeople().clear();
        copiedObject.getReservableResources().clear();

        // Cleared so the name field starts empty instead of showing the text from an earlier
        // rename or copy.
        m_shiftTemplateName = null;

        TextInputField textInputField = new TextInputField();
        textInputField.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.label");
        textInputField.prompt = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.prompt");
        textInputField.binding = Bindings.bidiBind(this, "shiftTemplateName");

        InlineFieldEditor<ShiftTemplate, ShiftTemplate> inlineEditor = new InlineFieldEditor<>();
        inlineEditor.setValue(copiedObject);
        inlineEditor.field = textInputField;
        inlineEditor.delegate = new EditorDelegate<InlineFieldEditor<ShiftTemplate, ShiftTemplate>, ShiftTemplate>()
        {

            @Override
            public Promise<ShiftTemplate, ?> confirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {

                // The name is applied only on confirm. The detail editor is then pushed on a
                // delayed tick while this method returns an already-resolved promise, so the
                // inline editor can close without waiting for the detail screen.
                ShiftTemplate ref = p_editor.getValue();
                ref.setName(m_shiftTemplateName);

                presentEditor(ref, true).then(result -> {
                    // The copy is placed in the list only when the editor returned TRUE and the
                    // object is no longer TRANSIENT, meaning it was saved. Cancelling leaves the
                    // list unchanged.
                    if (Boolean.TRUE.equals(result) && (ObjectState.TRANSIENT != ref.getObjectState()))
                    {
                        reorderShiftTemplate(ref);
                    }

                    return null;
                }, Promise.emptyFailureHandler());

                return Promise.when(null);
            }

            @Override
            public Promise<Void, ?> cancel(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
            {
                return !StringHelper.isEmpty(m_shiftTemplateName);
            }
        };

        getAction().getNavigation().presentValueEditor(inlineEditor);
    }

    /**
     * Sends changed flag values to the selected location. It runs after every flag setter, except
     * while m_ignoreChange is set.
     */
    private void triggerUpdateFlags()
    {
        if (m_ignoreChange)
        {
            return;
        }

        // Create a copy for modification in the background asynchronously.
        final ServiceLocation targetServiceLocation = m_selectedSL;

        final Boolean reassignmentRequiresPermission = m_reassignmentRequiresPermission;
        final Boolean revenueToAccountRep = m_revenueToAccountRep;
        final Boolean autoRevenueReassignment = m_autoRevenueReassignment;
        final Boolean allowOnlyOneStaff = m_allowOnlyOneStaff;
        // After a delay of 20 on the UI thread, each captured flag is compared with the location's
        // current value, and only flags that differ go into one command batch. When a setter fires
        // several times, the later runs find the values already equal and send nothing.
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 20, () -> asyncUI.execute(() -> {

                CommandBatch batch = new CommandBatch(targetServiceLocation);

                if (!CompareHelper.strictOrLooseEquals(reassignmentRequiresPermission, targetServiceLocation.getReassignmentRequiresPermission(), true))
                {
                    batch.addCommand(targetServiceLocation.getSetReassignmentRequiresPermissionCommand(reassignmentRequiresPermission));
                }

                if (!CompareHelper.strictOrLooseEquals(revenueToAccountRep, targetServiceLocation.getRevenueToAccountRep(), true))
                {
                    batch.addCommand(targetServiceLocation.getSetRevenueToAccountRepCommand(revenueToAccountRep));
                }

                if (!CompareHelper.strictOrLooseEquals(autoRevenueReassignment, targetServiceLocation.getAutoRevenueReassignment(), true))
                {
                    batch.addCommand(targetServiceLocation.getSetAutoRevenueReassignmentCommand(autoRevenueReassignment));
                }

                if (!CompareHelper.strictOrLooseEquals(allowOnlyOneStaff, targetServiceLocation.getResourceAssignmentAllowOnlyOneStaff(), true))
                {
                    batch.addCommand(targetServiceLocation.getSetResourceAssignmentAllowOnlyOneStaffCommand(allowOnlyOneStaff));
                }

                // When no flag differs, no command is executed at all.
                if (batch.isEmpty())
                {
                    return Promise.when(null);
                }

                return CommandExecutor.executeCommand(batch);

            }, null));

    }

    /**
     * Writes the picked default template to the location, with the same capture and delay as
     * triggerUpdateFlags. The command is sent only when the captured reference differs from the
     * location's current template.
     */
    private void triggerUpdateDefaultShiftTemplate()
    {
        if (m_ignoreChange)
        {
            return;
        }

        // Create a copy for modification in the background asynchronously.
        final ServiceLocation targetServiceLocation = m_selectedSL;

        final PDORef<ShiftTemplate> activeShiftTemplate = m_defaultShiftTemplate;

        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 20, () -> asyncUI.execute(() -> {

                if (!CompareHelper.strictOrLooseEquals(activeShiftTemplate, targetServiceLocation.getCurrentShiftTemplate(), false))
                {
                    return CommandExecutor.executeCommand(targetServiceLocation.getSetCurrentShiftTemplateCommand(activeShiftTemplate));
                }

                return Promise.when(null);
            }, null));

    }

    /**
     * Registers this controller for changes in the location scope and stores the returned ID.
     * handleNotification and the fetch methods use that ID.
     */
    private Promise<Void, ?> registerForServiceLocationChanges(ServiceLocationAllServiceLocationsScope serviceLocationScope)
    {
        return NotificationCenter.getInstance().registerDelegate(this, serviceLocationScope, false).then((notificationID) -> {
            m_serviceLocationScopeChangeNotificationID = notificationID;

            return null;
        }, Promise.emptyFailureHandler());

    }

    /**
     * Resolves at once when nothing is registered. Otherwise it clears the ID after the center
     * confirms the unregistration.
     */
    private Promise<Void, ?> unregisterForServiceLocationChanges()
    {
        if (null == m_serviceLocationScopeChangeNotificationID)
        {
            return Promise.when(null);
        }

        return NotificationCenter.getInstance().unregisterDelegate(this, m_serviceLocationScopeChangeNotificationID).then((ref) -> {
            m_serviceLocationScopeChangeNotificationID = null;
            return null;

        }, Promise.emptyFailureHandler());

    }

    /**
     * Stores the new registration ID only after the center resolves. Until then, refetch callbacks
     * carrying the new ID are ignored.
     */
    private Promise<Void, ?> registerForShiftTemplateChanges(ShiftTemplateAllShiftTemplatesScope shiftTemplateScope)
    {
        return NotificationCenter.getInstance().registerDelegate(this, shiftTemplateScope, false).then((notificationID) -> {
            m_shiftTemplateScopeChangeNotificationID = notificationID;

            return null;
        }, Promise.emptyFailureHandler());

    }

    private Promise<Void, ?> unregisterForShiftTemplateChanges()
    {
        // The ID is captured before the asynchronous call. The field is cleared only if it still
        // holds that ID, so a registration made in the meantime, as in switchToServiceLocation, is
        // not lost.
        final String safeRef = m_shiftTemplateScopeChangeNotificationID;

        if (null == safeRef)
        {
            return Promise.when(null);
        }

        return NotificationCenter.getInstance().unregisterDelegate(this, safeRef).then((ref) -> {

            if (safeRef == m_shiftTemplateScopeChangeNotificationID)
            {
                m_shiftTemplateScopeChangeNotificationID = null;
            }

            return null;

        }, Promise.emptyFailureHandler());
    }

    /**
     * Fetches the data from the ShiftTemplate scope and replaces the old data.
     */
    private Promise<?, ?> fetchShiftTemplateData(final String notificationID)
    {
        // Runs only for the current registration. The ID is checked again after the fetch because
        // a location switch may have replaced the registration while the fetch was in progress.
        if (StringHelper.equals(m_shiftTemplateScopeChangeNotificationID, notificationID))
        {
            ShiftTemplateAllShiftTemplatesScope scope = getShiftTemplateScope();
            DataSource<ShiftTemplate> dataSource = scope.createDataSource();

            return dataSource.fetchAll().then((ds) -> {
                if (StringHelper.equals(m_shiftTemplateScopeChangeNotificationID, notificationID))
                {
                    synchronized (m_shiftTemplates)
                    {

                        // Non-null entries are collected first, and the list is then replaced in
                        // one clear and pushAll. The shared list is therefore never left
                        // half-filled.
                        List<ShiftTemplate> tmpTemplates = new ArrayList<>();

                        for (long i = 0, size = ds.getNumberOfItems(); i < size; i++)
                        {
                            ShiftTemplate sltot = ds.get(i);

                            if (null != sltot)
                            {
                                tmpTemplates.add(sltot);
                            }
                        }

                        m_shiftTemplates.clear();
                        m_shiftTemplates.pushAll(tmpTemplates);

                        updateActiveShiftTemplateTemplateValue(null);
                    }
                }
                return null;
            }, Promise.emptyFailureHandler());
        }

        return Promise.when(null);
    }

    /**
     * Reloads all locations after a re-registration. It refreshes map entries that are already
     * known and never adds new ones. A changed revision or minor revision of the selected location
     * makes it reload through switchToServiceLocation.
     */
    private Promise<?, ?> fetchServiceLocationData(final String notificationID)
    {
        if (StringHelper.equals(m_serviceLocationScopeChangeNotificationID, notificationID))
        {
            ServiceLocationAllServiceLocationsScope scope = getServiceLocationScope();
            DataSource<ServiceLocation> dataSource = scope.createDataSource();

            return dataSource.fetchAll().then((ds) -> {
                if (StringHelper.equals(m_serviceLocationScopeChangeNotificationID, notificationID))
                {
                    for (long i = 0, size = ds.getNumberOfItems(); i < size; i++)
                    {
                        ServiceLocation sloc = ds.get(i);
                        String safeID = sloc.getID();
                        if (null != m_serviceLocationMap && m_serviceLocationMap.containsKey(safeID))
                        {
                            m_serviceLocationMap.put(safeID, sloc);
                        }

                        // An entry counts as the selected location by its ID. A location is
                        // switched only when its data actually changed, because switching
                        // refetches templates and re-registers.
                        if (safeID.equals(m_selectedSL.getID()))
                        {
                            if ((sloc.getMinorRevision() != m_selectedSL.getMinorRevision()) || (sloc.getRevision() != m_selectedSL.getRevision()))
                            {
                                switchToServiceLocation(sloc);
                            }
                        }
                    }
                }
                return null;
            }, (failure) -> {
                // A failed fetch is handed to the center's re-registration failure handler. The
                // handler receives the current ID, the requested ID, and this method as a
                // callback.
                return NotificationCenter.reRegistrationFailureHandler(failure,
                                                                       m_serviceLocationScopeChangeNotificationID,
                                                                       notificationID,
                                                                       this::fetchServiceLocationData);
            });
        }

        return Promise.when(null);
    }

    /**
     * Pushes the detail editor for a template and returns a promise fulfilled with the value the
     * editor reports when it finishes. The picker display is refreshed for that template first,
     * because the editor may have changed it. With delayed set, the push waits for a UI tick with
     * delay 0 instead of happening right away.
     */
    private Promise<Boolean, ?> presentEditor(ShiftTemplate item, boolean delayed)
    {
        final ActionBase action = getAction();
        return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>()
        {

            @Override
            public void execute(Promise<Boolean, Object> p_promise, Promise.PromiseFunction<Boolean> p_fulfill, Promise.PromiseFunction<Object> p_reject)
            {
                N4ResourceAssignmentViewController ctrl = new N4ResourceAssignmentViewController(m_selectedSL, item, (retVal) -> {
                    updateActiveShiftTemplateTemplateValue(item);
                    p_fulfill.call(retVal);
                });

                if (delayed)
                {
                    N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0, () -> action.getNavigation().getTopLayer().push(ctrl));
                }
                else
                {
                    action.getNavigation().getTopLayer().push(ctrl);
                }

            }

        });

    }

    /**
     * Each setter stores the value and schedules write-back through checkAndSetChangedValue. The
     * UI bindings and the loading code in switchToServiceLocation and handleNotification all use
     * these setters.
     */
    public void setReassignmentRequiresPermission(final Boolean reassignmentRequiresPermission)
    {
        checkAndSetChangedValue("reassignmentRequiresPermission", m_reassignmentRequiresPermission, reassignmentRequiresPermission, (value) -> {
            m_reassignmentRequiresPermission = value;
            triggerUpdateFlags();
        });

    }

    public Boolean getReassignmentRequiresPermission()
    {
        return m_reassignmentRequiresPermission;
    }

    public void setRevenueToAccountRep(Boolean revenueToAccountRep)
    {
        checkAndSetChangedValue("revenueToAccountRep", m_revenueToAccountRep, revenueToAccountRep, (value) -> {
            m_revenueToAccountRep = value;
            triggerUpdateFlags();
        });

    }

    public Boolean getRevenueToAccountRep()
    {
        return m_revenueToAccountRep;
    }

    public void setAutoRevenueReassignment(Boolean autoRevenueReassignment)
    {
        checkAndSetChangedValue("autoRevenueReassignment", m_autoRevenueReassignment, autoRevenueReassignment, (value) -> {
            m_autoRevenueReassignment = value;
            triggerUpdateFlags();
        });

    }

    public Boolean getAutoRevenueReassignment()
    {
        return m_autoRevenueReassignment;
    }

    public void setAllowOnlyOneStaff(Boolean allowOnlyOneStaff)
    {
        checkAndSetChangedValue("allowOnlyOneStaff", m_allowOnlyOneStaff, allowOnlyOneStaff, (value) -> {
            m_allowOnlyOneStaff = value;
            triggerUpdateFlags();
        });

    }

    public Boolean getAllowOnlyOneStaff()
    {
        return m_allowOnlyOneStaff;
    }

    /**
     * Schedules write-back with triggerUpdateDefaultShiftTemplate, not triggerUpdateFlags, because
     * the current template is set with its own command.
     */
    public void setDefaultShiftTemplate(PDORef<ShiftTemplate> defaultShiftTemplate)
    {
        checkAndSetChangedValue("defaultShiftTemplate", m_defaultShiftTemplate, defaultShiftTemplate, (value) -> {
            m_defaultShiftTemplate = value;
            triggerUpdateDefaultShiftTemplate();
        });

    }

    public PDORef<ShiftTemplate> getDefaultShiftTemplate()
    {
        return m_defaultShiftTemplate;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities p_uiCapabilities, ContentSwitcherTab p_contentSwitcherTabInfo)
    {
        DetailContent detailContent = new DetailContent();
        // The no-resources banner is dismissed whenever content is rebuilt.
        // switchToServiceLocation shows it again after loading if the location still has no
        // resources.
        getHeaderArea().dismissMessage(INFO_MESSAGE_ID);

        SingleSelectionInputField<PDORef<ShiftTemplate>, ShiftTemplate> shiftTemplates = new SingleSelectionInputField<>();
        shiftTemplates.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.activeDefinition.field.label");
        shiftTemplates.binding = Bindings.bidiBind(this, "defaultShiftTemplate");
        shiftTemplates.options = Bindings.bind(this, "shiftTemplates");

        shiftTemplates.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PDORef<ShiftTemplate>, ShiftTemplate>, PDORef<ShiftTemplate>>()
        {

            @Override
            public TemplateConfig<PDORef<ShiftTemplate>> getTemplateConfigForObject(
                    SingleSelectionInputField<PDORef<ShiftTemplate>, ShiftTemplate> field,
                    PDORef<ShiftTemplate> p_object)
            {
                // The full template is looked up in the loaded list by ID. When it is not there,
                // for example before the fetch has finished, the fallback shows only the name
                // taken from the reference.
                ShiftTemplate sltot = null;

                if (null != p_object)
                {
                    sltot = m_shiftTemplates.getByID(p_object.getID());
                }

                TemplateConfig<PDORef<ShiftTemplate>> templateCfg = new TemplateConfig<>();
                if (null != sltot)
                {
                    templateCfg.templateValue = ShiftTemplateTemplateConvertAPI.getTemplateValue(sltot);

                }
                else
                {
                    PlatformTemplateValue pv = new PlatformTemplateValue();
                    pv.setPrimaryInfo(N4CoreHelper.nameFromDataObject(p_object));
                    templateCfg.templateValue = pv;
                }

                return templateCfg;
            }
        };

        shiftTemplates.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<ShiftTemplate>, ShiftTemplate>, PDORef<ShiftTemplate>, ShiftTemplate>()
        {

            @Override
            public Promise<PDORef<ShiftTemplate>, ?> convertToValue(
                    SelectionInputField<PDORef<ShiftTemplate>, ShiftTemplate> p_field,
                    ShiftTemplate p_option)
            {
                // The picker's options are full templates, but its bound value is a reference, so
                // the chosen option is converted to its reference.
                ShiftTemplate e = p_option;
                return Promise.when(e.getDOReference(false));
            }
        };

        InputFieldSet activeDefinitionFieldSet = new InputFieldSet(Collections.singleton(shiftTemplates));
        InputSection activeDefinitionSection = new InputSection(Collections.singleton(activeDefinitionFieldSet));

        detailContent.addSection(activeDefinitionSection);

        InlineAddItemAction addDefinitionAction = new InlineAddItemAction();
        addDefinitionAction.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add");
        addDefinitionAction.editorProvider = new InlineAddItemAction.EditorProvider<ShiftTemplate>()
        {

            @Override
            public ValueEditor<?, ShiftTemplate> getEditor()
            {
                // The new template belongs to the selected location from the start. Its name field
                // is bound directly to the object, so confirm returns it unsaved and the section
                // passes it on to handleAddItem.
                ShiftTemplate added = new ShiftTemplate();
                added.setServiceLocation(m_selectedSL.getDOReference(false));
                TextInputField textInputField = new TextInputField();
                textInputField.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.label");
                textInputField.prompt = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.add.editor.prompt");
                textInputField.binding = Bindings.bidiBind(added, "name");

                InlineFieldEditor<ShiftTemplate, ShiftTemplate> inlineEditor = new InlineFieldEditor<>();
                inlineEditor.setValue(added);
                inlineEditor.field = textInputField;
                inlineEditor.delegate = new EditorDelegate<InlineFieldEditor<ShiftTemplate, ShiftTemplate>, ShiftTemplate>()
                {

                    @Override
                    public Promise<ShiftTemplate, ?> confirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
                    {
                        return Promise.when(p_editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(InlineFieldEditor<ShiftTemplate, ShiftTemplate> p_editor)
                    {
                        // Confirm stays disabled until the new template has a non-empty name.
                        return !StringHelper.isEmpty(p_editor.getValue().getName());
                    }
                };

                return inlineEditor;
            }
        };

        CollectionSection<ShiftTemplate> resourceDefinitionsSection = new CollectionSection<>();
        resourceDefinitionsSection.title = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.title");

        resourceDefinitionsSection.delegate = new CollectionSectionDelegate<ShiftTemplate>()
        {

            @Override
            public boolean canActivateItem(CollectionSection<ShiftTemplate> p_section, ShiftTemplate p_item)
            {
                return true;
            }

            @Override
            public Object getImageForItem(CollectionSection<ShiftTemplate> p_section, ShiftTemplate p_item)
            {
                return null;
            }

            @Override
            public void handleItemActivation(CollectionSection<ShiftTemplate> p_section, ShiftTemplate p_items)
            {
                // Show detail page with settings of the template.
                presentEditor(p_items, false);
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionSection<ShiftTemplate> p_section, ShiftTemplate p_items)
            {
                // The newly named template is shown in the list only after the detail editor
                // reports TRUE and it has been saved. If a scope notification already added it,
                // reorderShiftTemplate removes that copy by ID first.
                return presentEditor(p_items, false).then(result -> {
                    if (Boolean.TRUE.equals(result) && (ObjectState.TRANSIENT != p_items.getObjectState()))
                    {
                        reorderShiftTemplate(p_items);
                    }

                    return null;
                }, Promise.emptyFailureHandler());
            }

            @Override
            public ActionItem[] getContextMenu(CollectionSection<ShiftTemplate> p_section, ShiftTemplate p_items)
            {
                ActionItem cloneActionItem = new ActionItem();
                cloneActionItem.identifier = "clone";
                cloneActionItem.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.action.clone");
                cloneActionItem.icon = "clone";
                cloneActionItem.onTriggered.add((e) -> {
                    copyShftTemplate(p_items);
                });

                ActionItem settingsActionItem = new ActionItem();
                settingsActionItem.identifier = "settings";
                settingsActionItem.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.action.settings");
                settingsActionItem.icon = "edit";
                settingsActionItem.onTriggered.add((e) -> {
                    editName(p_items);
                });

                ActionItem deleteActionItem = new ActionItem();
                deleteActionItem.identifier = "delete";
                deleteActionItem.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.collectionSection.action.trash");
                deleteActionItem.icon = "delete";
                deleteActionItem.destructive = true;
                deleteActionItem.onTriggered.add((e) -> {
                    deleteShftTemplate(p_items);
                });

                // The menu lists delete first, then settings, which opens the rename editor, then
                // clone.
                return new ActionItem[]
                { deleteActionItem, settingsActionItem, cloneActionItem };
            }

        };

        resourceDefinitionsSection.setCollection(m_shiftTemplates);
        CollectionDisplayModeList<ShiftTemplate> collectionDisplayMode = new CollectionDisplayModeList<>();
        collectionDisplayMode.inlineAddItemAction = addDefinitionAction;
        collectionDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.empty");

        resourceDefinitionsSection.displayMode = collectionDisplayMode;

        detailContent.addSection(resourceDefinitionsSection);

        InputFieldSet allowMultipleResourceGroupsResourceDefinitionFieldSet = new InputFieldSet();
        allowMultipleResourceGroupsResourceDefinitionFieldSet.title = I18N
                .translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.resources.title");

        BooleanInputField allowMultipleResourceGroups = new BooleanInputField();
        allowMultipleResourceGroups.label = I18N
                .translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.resources.multiple.field.label");
        // The switch shows the inverse of allowOnlyOneStaff. A stored TRUE shows off, while FALSE
        // or null shows on. Writing on stores FALSE, and writing off or null stores TRUE, and the
        // write goes through setAllowOnlyOneStaff.
        allowMultipleResourceGroups.binding = Bindings.bidiBindComputed(this, (readContext) -> {
            Boolean value = (Boolean) readContext.get("allowOnlyOneStaff");

            if ((null != value) && value.booleanValue())
            {
                return Boolean.FALSE;
            }

            return Boolean.TRUE;
        }, (writeContext, newValue) -> writeContext.set("allowOnlyOneStaff",
                null != newValue ? (newValue.booleanValue() ? Boolean.FALSE : Boolean.TRUE) : Boolean.TRUE));
        allowMultipleResourceGroupsResourceDefinitionFieldSet.addField(allowMultipleResourceGroups);

        InputSection allowMultipleResourceGroupsResourceDefinitionSection = new InputSection(Collections.singleton(allowMultipleResourceGroupsResourceDefinitionFieldSet));

        detailContent.addSection(allowMultipleResourceGroupsResourceDefinitionSection);

        InputFieldSet effortCalculationFieldSet = new InputFieldSet();
        effortCalculationFieldSet.title = I18N.translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.orders.title");

        BooleanInputField assignResourceRightsRequiredField = new BooleanInputField();
        assignResourceRightsRequiredField.label = I18N
                .translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.orders.assignNeedRights.field.label");
        assignResourceRightsRequiredField.binding = Bindings.bidiBind(this, "reassignmentRequiresPermission");

        effortCalculationFieldSet.addField(assignResourceRightsRequiredField);

        BooleanInputField revenueOfResourceRelevantField = new BooleanInputField();
        revenueOfResourceRelevantField.label = I18N
                .translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.orders.revenueToAccountRep.field.label");
        revenueOfResourceRelevantField.binding = Bindings.bidiBind(this, "revenueToAccountRep");

        effortCalculationFieldSet.addField(revenueOfResourceRelevantField);

        BooleanInputField autoRevenueAssignField = new BooleanInputField();
        autoRevenueAssignField.label = I18N
                .translate("n4.applications.enforePOS.resourceAssignment.controller.definitions.settings.orders.askForRevenue.field.label");
        // The same inversion as above, applied to autoRevenueReassignment. A stored TRUE shows
        // off, and turning the switch on stores FALSE.
        autoRevenueAssignField.binding = Bindings.bidiBindComputed(this, (readContext) -> {
            Boolean value = (Boolean) readContext.get("autoRevenueReassignment");

            if ((null != value) && value.booleanValue())
            {
                return Boolean.FALSE;
            }

            return Boolean.TRUE;
        }, (writeContext, newValue) -> writeContext.set("autoRevenueReassignment",
                null != newValue ? (newValue.booleanValue() ? Boolean.FALSE : Boolean.TRUE) : Boolean.TRUE));

        effortCalculationFieldSet.addField(autoRevenueAssignField);

        InputSection effortCalculationSection = new InputSection(Collections.singleton(effortCalculationFieldSet));

        detailContent.addSection(effortCalculationSection);

        return detailContent;
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
        // The location selector is offered only when there is a map with at least two entries. In
        // every other case the method returns null and adds nothing to the toolbar.
        if ((null != m_serviceLocationMap) && (1 < m_serviceLocationMap.size()))
        {

            // References are built from the map values and sorted by display name, because a
            // HashMap gives no stable order.
            DataList<PDORef<ServiceLocation>> serviceLocationRefs = m_serviceLocationMap.values()
                    .stream().map(p -> p.getDOReference(false))
                    .sorted((o1, o2) -> o1.getDisplayInfo().getName().compareTo(o2.getDisplayInfo().getName())).collect(DataList.toDataList());

            N4ServiceLocationFilterSingleSelectionField serviceLocInputField = new N4ServiceLocationFilterSingleSelectionField(serviceLocationRefs);
            serviceLocInputField.deselectionEnabled = false;
            serviceLocInputField.binding = Bindings.bidiBindComputed(this, (readContext) -> {

                ServiceLocation serviceLocation = (ServiceLocation) readContext.get("selectedSL");

                return serviceLocation.getDOReference(false);

            }, (writeContext, newServiceLocationRef) -> {
                // Deselection is turned off, and a null write is refused by returning false. A
                // real choice loads that location's object and switches to it.
                if (null == newServiceLocationRef)
                {
                    return false;
                }

                ServiceLocation serviceLocation = newServiceLocationRef.getObject();
                switchToServiceLocation(serviceLocation);

                return true;
            });

            N4InputFieldComponent selector = new N4InputFieldComponent();
            selector.inputField = serviceLocInputField;

            if (N4GlobalConfig.USE_MOBILE_MODE)
            {
                selector.inputSize = ItemSize5.M;
            }
            else
            {
                selector.inputSize = ItemSize5.L;
            }

            return Collections.singleton(new ToolbarComponentGroup(new AbstractToolbarComponent[] { selector }));
        }

        return null;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // This scope serves two purposes. It is always registered for location changes, and it is
        // also fetched in full when the user may see every location.
        final ServiceLocationAllServiceLocationsScope serviceLocationScope = getServiceLocationScope();

        ServiceLocationAllServiceLocationsScope additionalServiceScope = null;
        N4MultiFetchHelper multiFetchHelper = null;

        final N4ApplicationData appData = N4ApplicationData.getInstance();

        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();

        // The list of selectable locations depends on the staff member. With no staff object there
        // is neither a map nor a scope, so the application's own location is used.
        if (null != currentStaff.getObject())
        {
            final StaffRole role = currentStaff.getObject().getStaffRole();
            final int additionalServiceLocationsCount = role.getAdditionalServiceLocations().size();

            if (!Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole()) && (0 != additionalServiceLocationsCount))
            {
                // Non-owners with two or more additional locations get a map filled one entry at a
                // time by the multi-fetch callbacks. Its result slot in Promise.all is never read.
                if (1 < additionalServiceLocationsCount)
                {
                    m_serviceLocationMap = new HashMap<>();
                    // replace the scope by fetching the additional service
                    // locations of the role
                    multiFetchHelper = new N4MultiFetchHelper();
                    final N4MultiFetchHelper safeMultiFetchHelper = multiFetchHelper;
                    role.getAdditionalServiceLocations().forEach((p) -> {
                        safeMultiFetchHelper.getReference(p, (sloc) -> {
                            m_serviceLocationMap.put(sloc.getID(), sloc);
                        });
                    });

                }
                else
                {
                    // Exactly one additional location also gives neither a map nor a scope. The
                    // application's location is used, and no selector appears.
                    additionalServiceScope = null;
                }
            }
            else
            {
                // Owners and staff without additional locations see all service locations.
                additionalServiceScope = serviceLocationScope;
            }
        }

        final ServiceLocationAllServiceLocationsScope finalAdditionalServiceScope = additionalServiceScope;
        final N4MultiFetchHelper multiFetch = multiFetchHelper;

        // Slot 0 holds the scope fetch, the multi-fetch, or an immediate success, in that order of
        // preference. appData.setup must complete before its location is read below.
        return Promise
                .all(Arrays.asList(null != finalAdditionalServiceScope ? finalAdditionalServiceScope.createDataSource().fetchAll()
                        : (null != multiFetch ? multiFetch.fetch() : Promise.success(null)), appData.setup(), registerForServiceLocationChanges(serviceLocationScope)))
                .then((o) -> {
                    ServiceLocation location = appData.getServiceLocation();

                    if (null != finalAdditionalServiceScope)
                    {

                        // The map is built only for the full-scope case. In the multi-fetch case
                        // it was already filled by the callbacks.
                        m_serviceLocationMap = new HashMap<>();

                        DataSource dataSource = (DataSource) o.get(0);

                        for (long i = 0, size = dataSource.getNumberOfItems(); i < size; i++)
                        {
                            ServiceLocation sloc = (ServiceLocation) dataSource.get(i);
                            if (null != sloc)
                            {

                                m_serviceLocationMap.put(sloc.getID(), sloc);
                            }
                        }
                    }

                    if (null != m_serviceLocationMap)
                    {

                        // The saved ID is used only if it names a location that is in the map.
                        // Otherwise the application's location remains the choice.
                        final String serviceLocationID = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
                        ServiceLocation serviceLocation = m_serviceLocationMap.get(serviceLocationID);

                        if (null != serviceLocation)
                        {
                            location = serviceLocation;
                        }
                    }
                    switchToServiceLocation(location);

                    return null;

                }, (failTrigger) -> {

                    // Failures are passed on, so setup rejects when no location could be
                    // selected.
                    return failTrigger;
                });

    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // The selection is saved before unregistering. super.dispose runs whether both
        // unregistrations succeed or one fails.
        saveSettings();

        return Promise.all(Arrays.asList(unregisterForShiftTemplateChanges(), unregisterForServiceLocationChanges())).then((ref) -> {
            return super.dispose();

        }, (failure) -> {
            return super.dispose();
        });
    }

    @Override
    public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState applicationState)
    {
        DORef notifiedObject = notification.getNotifiedForObject();

        // Notifications that carry no object are ignored.
        if (null == notifiedObject)
        {
            return;
        }

        NotificationType notificationType = notification.getType();

        if (NotificationType.SCOPE_CHANGE == notificationType)
        {
            Class<ShiftTemplate> clazz = ShiftTemplate.class;

            // The class of the changed object decides which of the two registrations the
            // notification belongs to.
            Class referenceClass = notifiedObject.getTargetURI().getPdoClass();

            if (clazz.isAssignableFrom(referenceClass))
            {
                if (ScopeChangeType.REMOVED == notification.getScopeChangeType())
                {
                    // getByID fills this one-element array with the index it found, so the entry
                    // can be deleted by position.
                    int[] indexKey = new int[1];
                    ShiftTemplate oldValue = m_shiftTemplates.getByID(notifiedObject.getID(), indexKey);

                    if (null != oldValue)
                    {
                        m_shiftTemplates.delete(indexKey[0]);
                    }
                }
                else
                {
                    // For any change type other than REMOVED, the object is loaded and the result
                    // is handled on the UI through the controller success handler.
                    notifiedObject.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, (template) -> {

                        ShiftTemplate changedTemplate = (ShiftTemplate) template;

                        if (ScopeChangeType.CHANGED == notification.getScopeChangeType())
                        {
                            // Remove current element, if contained.
                            int[] indexKey = new int[1];
                            // For CHANGED, the old copy is dropped. reorderShiftTemplate then puts
                            // the fresh object where its possibly new name belongs. Other change
                            // types only insert it.
                            ShiftTemplate oldValue = m_shiftTemplates.getByID(changedTemplate.getID(), indexKey);

                            if (null != oldValue)
                            {
                                m_shiftTemplates.delete(indexKey[0]);
                            }
                        }

                        reorderShiftTemplate(changedTemplate);

                        return null;
                    }), Promise.emptyFailureHandler());
                }
            }
            else
            {
                if (ServiceLocation.class.isAssignableFrom(referenceClass) && (ScopeChangeType.CHANGED == notification.getScopeChangeType()))
                {
                    final String safeID = notifiedObject.getID();
                    // This applies only to locations in the map or to the selected one, and only
                    // for CHANGED. Other locations and change types are ignored.
                    if ((null != m_serviceLocationMap) && m_serviceLocationMap.containsKey(safeID) || m_selectedSL.getID().equals(safeID))
                    {
                        notifiedObject.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, (template) -> {

                            ServiceLocation changedServiceLocation = (ServiceLocation) template;

                            if ((null != m_serviceLocationMap) && m_serviceLocationMap.containsKey(safeID))
                            {
                                m_serviceLocationMap.put(safeID, changedServiceLocation);
                            }

                            if (safeID.equals(m_selectedSL.getID()))
                            {
                                // The fresh object replaces the selected one, and its values are
                                // loaded with the guard set, as in switchToServiceLocation.
                                // Templates are not refetched and the registration is not
                                // replaced, because the ID is unchanged.
                                m_selectedSL = changedServiceLocation;
                                try
                                {
                                    m_ignoreChange = true;
                                    setReassignmentRequiresPermission(m_selectedSL.getReassignmentRequiresPermission());
                                    setRevenueToAccountRep(m_selectedSL.getRevenueToAccountRep());
                                    setAutoRevenueReassignment(m_selectedSL.getAutoRevenueReassignment());
                                    setAllowOnlyOneStaff(m_selectedSL.getResourceAssignmentAllowOnlyOneStaff());
                                    setDefaultShiftTemplate(m_selectedSL.getCurrentShiftTemplate());
                                }
                                finally
                                {
                                    m_ignoreChange = false;
                                }
                            }

                            return null;
                        }), Promise.emptyFailureHandler());

                    }
                }
            }
        }
    }

    @Override
    public void registrationIdentifierChanged(String oldRegistrationID, String newRegistrationID)
    {
        // Swaps whichever stored ID matches the old one. The ID checks in the fetch methods then
        // accept notifications under the new ID.
        if (StringHelper.equals(m_shiftTemplateScopeChangeNotificationID, oldRegistrationID))
        {
            m_shiftTemplateScopeChangeNotificationID = newRegistrationID;
        }

        if (StringHelper.equals(m_serviceLocationScopeChangeNotificationID, oldRegistrationID))
        {
            m_serviceLocationScopeChangeNotificationID = newRegistrationID;
        }
    }

    @Override
    public void handleReRegistration(String oldRegistrationID, String newRegistrationID)
    {
        // Besides swapping the ID, it reloads the full scope under the new ID. Updates that
        // arrived before the switch therefore still reach the list or the locations.
        if (StringHelper.equals(m_shiftTemplateScopeChangeNotificationID, oldRegistrationID))
        {
            m_shiftTemplateScopeChangeNotificationID = newRegistrationID;

            fetchShiftTemplateData(m_shiftTemplateScopeChangeNotificationID);
        }

        if (StringHelper.equals(m_serviceLocationScopeChangeNotificationID, oldRegistrationID))
        {
            m_serviceLocationScopeChangeNotificationID = newRegistrationID;

            fetchServiceLocationData(newRegistrationID);
        }
    }
}
