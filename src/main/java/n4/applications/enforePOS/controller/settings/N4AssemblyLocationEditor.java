/*
 * Edits an existing assembly location or creates a new one, then saves it as commands. On setup,
 * the action resolves the service location and pushes an AssemblyLocationController onto the top
 * navigation layer. The service location comes from the edited location's reference, or else from
 * the one passed to the constructor. The controller binds the name, service location and storage
 * location fields to its state: m_location, m_serviceLocation and, only for a passed-in location,
 * m_editSet. On confirm it builds create or update commands that also place the location into a
 * service location's OTC collection. When every command promise completes, it resolves the action
 * with the location; cancel resolves it as cancelled.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.businesscomponents.fields.N4POSSelectionInputField;
import com.n4.framework.ui.businesscomponents.fields.N4StorageLocationSelectionInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * setValue must run before setup when isEdit is true, because setup reads m_value's service
 * location. When creating, m_value may stay null and the controller then builds a fresh location.
 */
public class N4AssemblyLocationEditor extends EditAction<AssemblyLocation, AssemblyLocation> {

    /**
     * Log tag to identify the class
     */
    private static final String LOG_TAG = N4AssemblyLocationEditor.class.getSimpleName();

    /**
     * Assembly location that was input in the action
     */
    private AssemblyLocation m_value;

    /**
     * Indicates if the assembly location is being edited or created
     */
    private boolean m_isEdit;

    /**
     * Indicates if the changes to the service location are allowed or not
     */
    private boolean m_allowChangePOSLocation;

    /**
     * Constructor of the {@link N4AssemblyLocationEditor}
     * @param isEdit indicates if the assembly location is edited or crated
     * @param allowChangePOSLocation indicates if the changes to the service location are allowed or not
     */
    public N4AssemblyLocationEditor(boolean isEdit, ServiceLocation serviceLocation, boolean allowChangePOSLocation) {
        // The passed serviceLocation is used only when creating, or when the edited location has
        // no service location reference of its own. It may be null.
        m_isEdit = isEdit;
        m_allowChangePOSLocation = allowChangePOSLocation;
        m_serviceLocation = serviceLocation;
        // The editor opens in a small layer whose height follows its content.
        this.preferredLayerSize = LayerSize.S;
        this.preferredLayerWithDynamicHeight = true;
    }

    /**
     * Service location
     */
    private ServiceLocation m_serviceLocation;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(AssemblyLocation value) {
        m_value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AssemblyLocation getValue() {
        return m_value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<ActionBase, ?> setup() {
        // Picks where the service location comes from. When editing a location that references
        // one, that reference is fetched. Otherwise the constructor's value is used as is, which
        // is null when opened from N4AssemblyLocationSelection.
        return (m_isEdit && m_value.getServiceLocation() != null ?
                m_value.getServiceLocation()
                        .getOrFetchObject() :
                Promise.when(m_serviceLocation))
                .then((loc) -> {
                    // The controller receives m_value unchanged, including null, and the loaded
                    // service location cast from the promise value.
                    getNavigation().getTopLayer().push(new AssemblyLocationController(m_value, m_isEdit,
                            (ServiceLocation) loc,
                            m_allowChangePOSLocation));
                    // Resolving with the action itself reports setup as complete while the pushed
                    // controller handles the rest.
                    return N4AssemblyLocationEditor.this;
                }, Promise.emptyFailureHandler());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> dispose() {
        // The action holds nothing to release, so it resolves at once.
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> suspend() {
        // Suspending needs no work; the controller keeps its own state.
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
        // Resume ignores the result and continues with the same action.
        return Promise.when(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<SerializedActionState, ?> persist() {
        // No state is serialized, so restore gets null and simply continues with this action.
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state) {
        return Promise.when(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdentifier() {
        // Fixed identifier under which this action is registered.
        return "n4.register.settings.assemblyLocation";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOperationDescription() {
        // No operation description is provided for this action.
        return null;
    }

    /**
     * Edit view for one assembly location. Field bindings write into m_location and
     * m_serviceLocation, and confirm turns those values into commands.
     */
    private static class AssemblyLocationController extends EditViewController {

        /**
         * Serial UID
         */
        private static final long serialVersionUID = 4335014882776797545L;

        /**
         * Service location
         */
        private ServiceLocation m_serviceLocation;

        /**
         * Indicates if the changes to the service location are allowed or not
         */
        private boolean m_allowChangePOSLocation;

        /**
         * Created or edited location
         */
        private AssemblyLocation m_location;

        /**
         * Edit set used to modify the m_location attribute
         */
        private PersistingEditSet m_editSet;

        /**
         * Indicates if the m_location attribute is edited or created
         */
        private boolean m_isEdit;

        /**
         * Constructor
         *
         * @param location assembly location to be edited or an empty one for creation
         */
        AssemblyLocationController(AssemblyLocation location, boolean isEdit, ServiceLocation serviceLocation,
                boolean allowToChangePOSLocation) {
            // Kept apart from m_location's own reference so confirm can detect a change of service
            // location by comparing the two IDs.
            m_serviceLocation = serviceLocation;
            m_allowChangePOSLocation = allowToChangePOSLocation;
            // With no location given, a new one is built outside any edit set. m_editSet stays
            // null here, so only confirm's TRANSIENT branch may work with such an object.
            if (location == null) {
                m_location = new AssemblyLocation();
                if (serviceLocation != null) {
                    m_location.setServiceLocation(serviceLocation.getDOReference(false));
                    // Preselects the service location's OTC storage location, so the storage field
                    // starts with it.
                    if (serviceLocation.getOtcStorageLocation() != null) {
                        m_location.getUsedStorageLocations().add(serviceLocation.getOtcStorageLocation());
                    }
                }
                // A Place and a BTO configuration with an empty assembly list are set up front, so
                // the "place.name" binding and later reads do not hit null.
                m_location.setPlace(new Place());
                AssemblyLocationConfiguration config = new AssemblyLocationConfiguration();
                config.setAssemblyList(new DocumentDistribution());
                m_location.setBtoConfiguration(config);
            } else {
                // Changes go into the mutable object from the edit set. This lets confirm ask
                // which properties changed and get the unmodified object back through
                // getImmutableObject.
                m_editSet = new PersistingEditSet();
                m_location = m_editSet.getMutableObject(location);
                // An absent BTO configuration is created, carrying over the location's
                // trackAssembly flag.
                if (m_location.getBtoConfiguration() == null) {
                    AssemblyLocationConfiguration config = new AssemblyLocationConfiguration();
                    config.setTrackAssembly(m_location.getTrackAssembly());
                    m_location.setBtoConfiguration(config);
                }
                // Runs after the block above, so the configuration is never null here, only its
                // assembly list may be.
                if (m_location.getBtoConfiguration().getAssemblyList() == null) {
                    m_location.getBtoConfiguration().setAssemblyList(new DocumentDistribution());
                }
            }
            title = I18N.translate(
                    "n4.applications.enforePOS.register.controller.assemblyLocationEditor.title");

            // setup reads this flag to decide whether to search for the owning service location.
            m_isEdit = isEdit;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public EditViewContent getContent(ContentUICapabilities capabilities) {
            TextInputField nameField = new TextInputField();
            nameField.label = I18N.translate(
                    "n4.applications.enforePOS.register.controller.assemblyLocationEditor.place.name.field.label");
            nameField.callToAction = I18N.translate(
                    "n4.applications.enforePOS.register.controller.assemblyLocationEditor.place.name.field.cta");
            // The name is bound two ways to m_location's place, and canConfirm requires it to be
            // non-empty.
            nameField.binding = Bindings.bidiBind(m_location, "place.name");
            SimpleIdentitySection idSection = new SimpleIdentitySection();
            idSection.field = nameField;

            InputSection inputSection = new InputSection();
            InputFieldSet fieldSet = new InputFieldSet();
            inputSection.addFieldSet(fieldSet);

            N4POSSelectionInputField fldServiceLocation = new N4POSSelectionInputField();
            // Bound to the controller itself, not to m_location, so choosing a POS leaves the
            // location's own reference untouched until confirm compares the two.
            fldServiceLocation.binding = Bindings.bidiBind(this, "serviceLocation");
            // Without permission the POS can be seen but not changed.
            if (!m_allowChangePOSLocation) {
                fldServiceLocation.accessLimitation = AccessLimitation.READ_ONLY;
            }
            fieldSet.addField(fldServiceLocation);

            N4StorageLocationSelectionInputField fldStorageLocation = new N4StorageLocationSelectionInputField();
            fldStorageLocation.identifier = "storageLocationIF";
            // The getter shows only the first entry of usedStorageLocations, so the field treats
            // the set as a single choice.
            fldStorageLocation.binding = Bindings.bidiBindComputed(m_location, (ctxt) ->
                            (PDORef) ((DataSet) ctxt.get("usedStorageLocations")).getFirstValue(),
                    (ctxt, v) -> {
                        DataSet usedLocations = (DataSet) ctxt.get("usedStorageLocations");
                        // Clearing the field empties the whole set.
                        if (v == null) {
                            usedLocations.clear();
                        } else if (1 != usedLocations.size() || !((PDORef) usedLocations.getFirstValue()).getID().equals(v.getID())) {
                            usedLocations.clear();
                            usedLocations.set(v);
                        }

                        return true;
                    });

            // With no service location known there is nothing to offer, so the options list is
            // empty.
            fldStorageLocation.options = m_serviceLocation != null ?
                    getStorageLocationScope(m_serviceLocation) : Collections.emptyList();
            fieldSet.addField(fldStorageLocation);

            // Changing the POS rebuilds the storage field, because its options depend on the
            // chosen service location.
            fldServiceLocation.onSelectionChanged.add((field, newValue, cause) -> {
                IDataList<InputField> items = fieldSet.getFields();
                // The swap runs only while the field set still holds exactly two fields and the
                // second is the storage field. This protects the index-based remove below.
                if (2 == items.size() && "storageLocationIF".equals(items.get(1).identifier)) {
                    // The new field reuses the old identifier and binding, so it keeps writing to
                    // the same usedStorageLocations set.
                    N4StorageLocationSelectionInputField newSlocField = new N4StorageLocationSelectionInputField();
                    newSlocField.identifier = items.get(1).identifier;
                    newSlocField.binding = ((N4StorageLocationSelectionInputField) items.get(1)).binding;
                    if (newValue != null) {
                        newSlocField.options = getStorageLocationScope(newValue);
                        // Presets the new POS's OTC storage location through the shared setter. A
                        // null value there clears the set.
                        newSlocField.binding.setValue(newValue.getOtcStorageLocation());
                    } else {
                        newSlocField.options = Collections.emptyList();
                        // With no POS chosen, the storage selection is cleared along with its
                        // options.
                        newSlocField.binding.setValue(null);
                    }

                    // Removing index 1 and then appending puts the new field back in second place.
                    fieldSet.removeField(1);
                    fieldSet.addField(newSlocField);
                }
            });

            LightFormContent content = new LightFormContent(Collections.singletonList(inputSection));
            content.identitySection = idSection;
            return content;
        }

        /**
         * Builds the storage location selection field options scope
         *
         * @param sLoc service location for which the storage locations are necessary
         *
         * @return scope with the storage locations options
         */
        private static Scope<?> getStorageLocationScope(ServiceLocation sLoc) {
            // Builds a scope over all storage locations, limited to the given service location
            // when it is non-null, and sorted by place name.
            StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
            if (sLoc != null) {
                scope.targetsServiceLocation = Collections.singletonList(sLoc.getDOReference(true));
            }
            scope.addSort("place.name");
            return scope;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean canConfirm() {
            // Requires a name, a selected service location and a non-null usedStorageLocations
            // set; an empty set still passes.
            return !StringHelper.isEmpty(m_location.getPlace().getName()) && m_serviceLocation != null && m_location.getUsedStorageLocations() != null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("unchecked")
        public Promise<Object, ?> confirm() {
            // Collects one promise per executed command so the result can wait for all of them.
            List list = new ArrayList();
            if (ObjectState.TRANSIENT == m_location.getObjectState()) {
                // A new location takes the currently selected service location before its create
                // command is built.
                m_location.setServiceLocation(m_serviceLocation.getDOReference(false));
                PrimaryQueueCommand<AssemblyLocation, Void> cmd = m_location.getCreateCommand();

                if (m_serviceLocation.getAssemblyLocations().size() > 0) {
                    // create the assembly location and move it, together with the regular assembly locations, into the OTC collection
                    DataList<PDORef<AssemblyLocation>> assemblyLocations = new DataList<>(m_serviceLocation.getAssemblyLocations());
                    // With regular locations [A, B] and new location C, the OTC collection gets A,
                    // B and C appended at the end, and the secondary command removes A and B from
                    // the regular set.
                    assemblyLocations.push(m_location.getDOReference(false));
                    PrimarySecondaryBatchQueueCommand<Void, Void> cmd2 = m_serviceLocation.getUpdateAssemblyLocationsForOTCCommand(
                            new DataList<>(new SetAddOperation(
                                    new PositionedItems(
                                            assemblyLocations,
                                            new NewPosition(PositionType.AT_END)))));

                    cmd2.addSecondaryCommand(m_serviceLocation.getUpdateAssemblyLocationSetCommand(
                            new DataList<>(new SetRemoveOperation(new DataList<>(
                                    m_serviceLocation.getAssemblyLocations().stream().map(ref -> ref.getID()).collect(Collectors.toList()))))
                    ));
                    // The move commands hang off the create command as secondaries, so one
                    // executeCommand call submits the whole chain.
                    cmd.addSecondaryCommand(cmd2);
                } else {
                    //add the assembly location to the OTC location collection
                    cmd.addSecondaryCommand(m_serviceLocation.getUpdateAssemblyLocationsForOTCCommand(
                            new DataList<>(new SetAddOperation(new PositionedItems(new DataList<>(m_location.getDOReference(false)), new NewPosition(PositionType.AT_END))))));
                }
                list.add(CommandExecutor.executeCommand(cmd));
            } else {
                // Commands are issued on the unmodified object, while the new values are read from
                // m_location.
                AssemblyLocation editedValue = m_editSet.getImmutableObject(m_location);

                Map properties = new HashMap<>();
                // Only place and serviceLocation changes are turned into commands by the edit set.
                properties.put(m_location, Arrays.asList("place", "serviceLocation"));

                PrimarySecondaryBatchQueueCommand<Void, Void> cmd = null;
                CommandBatch cmdBatch;
                try {
                    // A single batch is used as is. If there are zero or several batches, or the
                    // mapping fails, an empty batch for the location is used instead.
                    List<CommandBatch> batches = m_editSet.getCommands(properties, null, null);
                    if (1 == batches.size()) {
                        cmdBatch = batches.get(0);
                    } else {
                        cmdBatch = new CommandBatch(editedValue);
                    }
                } catch (EditSetMultipleMappingException e) {
                    N4Log.e(LOG_TAG, "Can't calculate the commands from editSet", e);
                    cmdBatch = new CommandBatch(editedValue);
                }

                // A changed place adds an explicit update command carrying the new name and
                // address.
                if (m_editSet.hasChangesForPrefix(m_location, "place")) {
                    Place p = m_location.getPlace();
                    cmdBatch.addCommand(
                            editedValue.getUpdateAssemblyLocationCommand(p.getName(), p.getAddress(), null)
                    );
                }

                PrimarySecondaryBatchQueueCommand<Void, Void> removeOldCmd = null;
                // IDs are compared with null read as an empty string, so two null references count
                // as equal. For example, a selected POS X against a stored reference Y counts as a
                // move.
                if (!StringHelper.equals(m_serviceLocation != null ? m_serviceLocation.getID() : "",
                        m_location.getServiceLocation() != null ? m_location.getServiceLocation().getID() : "")) {
                    // The location is removed from whichever collection of its former service
                    // location holds it, checking the OTC collection first.
                    if (m_location.getServiceLocation() != null) {
                        ServiceLocation old = m_location.getServiceLocation().getObject();
                        if (old.getAssemblyLocationsForOTC().getByID(m_location.getID()) != null) {
                            removeOldCmd = old.getUpdateAssemblyLocationsForOTCCommand(
                                    new DataList<>(new SetRemoveOperation(new DataList<>(m_location.getID()))));
                        } else if (old.getAssemblyLocations().getByID(m_location.getID()) != null) {
                            removeOldCmd = old.getUpdateAssemblyLocationSetCommand(
                                    new DataList<>(new SetRemoveOperation(new DataList<>(m_location.getID()))));
                        }
                    }
                    // The new reference is set through the batch, and the placement into the new
                    // POS's OTC collection is built separately in cmd.
                    if (m_serviceLocation != null) {
                        cmdBatch.addCommand(editedValue.getSetServiceLocationCommand(m_serviceLocation.getDOReference(false)));

                        // As when creating, any regular locations of the new POS are moved into
                        // its OTC collection along with this one.
                        if (m_serviceLocation.getAssemblyLocations().size() > 0) {
                            // move the regular assembly locations, together with this one, into the OTC collection
                            DataList<PDORef<AssemblyLocation>> assemblyLocations = new DataList<>(m_serviceLocation.getAssemblyLocations());
                            assemblyLocations.push(m_location.getDOReference(false));
                            cmd = m_serviceLocation.getUpdateAssemblyLocationsForOTCCommand(
                                    new DataList<>(new SetAddOperation(
                                            new PositionedItems(
                                                    assemblyLocations,
                                                    new NewPosition(PositionType.AT_END)))));
                            cmd.addSecondaryCommand(m_serviceLocation.getUpdateAssemblyLocationSetCommand(
                                    new DataList<>(new SetRemoveOperation(new DataList<>(
                                            m_serviceLocation.getAssemblyLocations().stream().map(ref -> ref.getID()).collect(Collectors.toList()))))
                            ));
                        } else {
                            cmd = m_serviceLocation.getUpdateAssemblyLocationsForOTCCommand(
                                    new DataList<>(new SetAddOperation(
                                            new PositionedItems(
                                                    new DataList<>(m_location.getDOReference(false)),
                                                    new NewPosition(PositionType.AT_END)))));
                        }
                    }
                } else if (m_editSet.hasChangesForPrefix(m_location, "serviceLocation")) {
                    cmdBatch.addCommand(editedValue.getSetServiceLocationCommand((m_location.getServiceLocation())));
                }

                // An empty batch is not executed.
                if (!cmdBatch.isEmpty()) {
                    list.add(CommandExecutor.executeCommand(cmdBatch));
                }

                // Batch, removal and placement are started in this order as three separate
                // executions, and all three are awaited together.
                if (removeOldCmd != null) {
                    list.add(CommandExecutor.executeCommand(removeOldCmd));
                }

                if (cmd != null) {
                    list.add(CommandExecutor.executeCommand(cmd));
                }
            }

            // resolving the action waiting on the commands execution
            return Promise.all(list).then((p) -> {
                ((N4AssemblyLocationEditor) getAction()).resolveOk(m_location);
                // The same location object resolves the action and the confirm promise.
                return m_location;
            }, Promise.emptyFailureHandler());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Promise<Object, ?> cancel() {
            ((N4AssemblyLocationEditor) getAction()).resolveCancel();
            // The action has already been resolved as cancelled, so no data needs returning.
            return Promise.when(null);
        }

        /**
         * {@inheritDoc}
         * Initializing the service location
         */
        @Override
        public Promise<Void, ?> setup() {
            // Only edited locations without a service location reference need a lookup. All
            // service locations are fetched and the first whose regular assembly locations contain
            // this ID is taken; OTC collections are not searched. If none matches,
            // m_serviceLocation stays as passed, possibly null, and canConfirm then stays false.
            if (m_isEdit && m_location.getServiceLocation() == null) {
                String id = m_location.getID();
                return new ServiceLocationAllServiceLocationsScope().createDataSource().fetchAll().then(source -> {
                    ServiceLocation sourceServiceLocation;
                    long numberOfItems = source.getNumberOfItems();

                    // Items are read by index up to the reported count, and null entries are
                    // skipped.
                    for (long itemNumber = 0; itemNumber < numberOfItems; itemNumber++) {
                        sourceServiceLocation = source.get(itemNumber);

                        if (sourceServiceLocation != null && sourceServiceLocation.getAssemblyLocations().hasByID(id)) {
                            m_serviceLocation = sourceServiceLocation;
                            m_location.setServiceLocation(sourceServiceLocation.getDOReference(false));
                            // The first match wins; the reference set here is what confirm's
                            // serviceLocation change check later picks up.
                            break;
                        }
                    }
                    return null;
                }, Promise.emptyFailureHandler());
            } else {
                return Promise.when(null);
            }
        }
    }
}
