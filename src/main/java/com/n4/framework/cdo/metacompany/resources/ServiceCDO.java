/*
 * Client-side wrapper around a Service object that persists it, turns its edits into commands, and
 * keeps two feature lists. A new service is created either as a standalone service or as a variant
 * of the service returned by getRoot. Each path creates the service first, then runs the secondary
 * commands collected for it, and finally links it to resource records through their
 * add-provided-services commands. Edits to depending features become add, remove or update-set
 * commands in a batch. updateReservableFeatures and removeUnprovidedDependingFeatures compare the
 * features of the service providers with the service's depending features, keyed by feature ID
 * (updateReservableFeatures falls back to scale ID).
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceClassificationType;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.DataSetDeltaEntry;
import com.n4.framework.util.DataSetDeltaEntryType;
import com.n4.framework.util.N4CoreHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ServiceCDO extends ServiceCDO_gen {

    /**
     * Fixed serialization ID; it stays the same across builds so serialized instances remain
     * readable.
     */
    private static final long serialVersionUID = 9093726667143668532L;

    protected final static String PROPERTY_RESERVABLEFEATURES = "reservableFeatures";

    /**
     * This class holds its own list, separate from the private list of the same name in
     * ServiceCDO_gen; only updateReservableFeatures writes to it.
     */
    private DataList<ResourceFeature> m_reservableFeatures = new DataList<>();

    public ServiceCDO() {
        super();
    }

    /**
     * Used by _createClone; cloneMode is passed to the base copy constructor, which copies every
     * generated field with that mode.
     */
    protected ServiceCDO(ServiceCDO cdo, int cloneMode) {
        super(cdo, cloneMode);
    }

    public ServiceCDO(Service pdo) {
        super(pdo);
    }

    @Override
    protected void fromPDO() {
        // Called by two of the base constructors once the mutable pdo has been set; it passes that
        // mutable pdo to the shared resource loading code.
        super.fromPdo(getPdo());
    }

    @Override
    public Resource getResourcePDO() {
        // Returns the mutable pdo that edits are applied to, not the immutable copy kept by the
        // edit set.
        return getPdo();
    }

    @Override
    public Resource getImmutableResourcePDO() {
        return getImmutablePdo();
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new ServiceCDO(this, mode);
    }

    @Override
    public DataList<ResourceFeature> getReservableFeatures() {
        // Returns this class's list, so callers see what updateReservableFeatures built, not the
        // list the base class fills from properties.
        return m_reservableFeatures;
    }

    @Override
    protected void observingChanged(boolean newObserving) {
        // Registers this class's own list under the shared property name before the base class
        // registers its fields.
        checkForObserving(newObserving, PROPERTY_RESERVABLEFEATURES, m_reservableFeatures);
        super.observingChanged(newObserving);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before the field values so the reader can tell which class to
        // build.
        serializer.serializeValue("@type", "n4.cdo.metacompany.resources.ServiceCDO");
        serializeToNFON(serializer);
    }

    @Override
    protected Promise<ResourceCDO, CDOCommandError> cmdPersistImpl() {
        // The second argument is true only when a root is set, which marks the service as a
        // variant; on success the promise resolves with this object, and any failure is wrapped in
        // a CDOCommandError.
        return super.persistImpl(getPdo(), getRoot() != null)
                    .then(r -> this, e -> new CDOCommandError(e));
    }

    @Override
    protected Promise<Resource, ?> persistTransientVariant() {
        // Creates this service as a variant of the root; the root itself is created in the same
        // run if it is still transient.
        final Service root = getRoot();

        if (root == null) {
            // Without a root there is no variant to create, so the promise resolves with null at
            // once.
            return Promise.when(null);
        }

        final Service pdo = getPdo();
        final boolean rootIsTransient = ObjectState.TRANSIENT == root.getObjectState();

        // Units are copied in this order: the pdo's unit goes to a transient root that has none,
        // and then the root's unit goes to a pdo that has none. Example: root unit null, pdo unit
        // U, so both end with U.
        if (rootIsTransient && root.getUnit() == null) {
            root.setUnit(pdo.getUnit());
        }
        if (pdo.getUnit() == null) {
            pdo.setUnit(root.getUnit());
        }

        // The variant command is built from the root and receives the new pdo together with its
        // can-be-ordered flag.
        final PrimarySecondaryBatchQueueCommand variantsCommand =
                root.getCreateServiceVariantsCommand(new DataList<>(pdo), pdo.getCanBeOrdered());

        final List<Command<?, ?>> secondaryCommands = new ArrayList<>();

        if (rootIsTransient) {
            final PrimarySecondaryQueueCommand rootCommand = root.getCreateServiceCommand();

            // Augmentation commands are added to secondaryCommands instead of being attached to
            // rootCommand, so they run only after rootCommand has finished.
            root.addAugmentationCommandsAsSecondaryToCreateCommand(rootCommand, secondaryCommands, null);

            // The variant command is attached as a secondary of the root's create command, so the
            // root and its variant are created in one execution.
            rootCommand.addSecondaryCommand(variantsCommand);

            return CommandExecutor.executeCommand(rootCommand).then(v -> {
                // A collected augmentation command runs only when the list holds exactly one
                // entry; in every other case the promise resolves with pdo directly.
                if (1 == secondaryCommands.size()) {
                    return CommandExecutor.executeCommand(secondaryCommands.get(0))
                                          .then(vvv -> pdo, Promise.emptyFailureHandler());
                }
                return pdo;
            }, Promise.emptyFailureHandler());
        }
        // The root already exists here. The override below fills secondaryCommands with
        // add-provided-services commands for each resource that provides the root service.
        return getSecondaryCommandsForCreateCommand(pdo, true, variantsCommand, secondaryCommands).then(v -> {
            if (secondaryCommands.isEmpty()) {
                return CommandExecutor.executeCommand(variantsCommand)
                                      .then(vv -> pdo, Promise.emptyFailureHandler());
            }
            // The variant must exist before it can be added to the providers, so the secondary
            // commands are started only after the variant command succeeds, and they then run
            // together.
            return CommandExecutor.executeCommand(variantsCommand).then(vv -> Promise
                    .<Void, Object> all(secondaryCommands.stream()
                                                         .map(sc -> CommandExecutor.executeCommand(sc))
                                                         .collect(Collectors.toList()))
                    .then(a -> pdo, Promise.emptyAllAnyFailureHandler()),
                                                                                          Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<Resource, ?> persistTransient() {
        // Creates this service as a standalone service in three stages: the create command, then
        // the secondary commands together, then one add-provided-services command per provider.
        final Service pdo = getPdo();

        final PrimarySecondaryQueueCommand createServiceCommand = pdo.getCreateServiceCommand();

        final List<Command<?, ?>> secondaryCommands = new ArrayList<>();

        return getSecondaryCommandsForCreateCommand(pdo, false, createServiceCommand, secondaryCommands).then(v -> {
            if (secondaryCommands.isEmpty()) {
                // The result of this stage is not used; the next stage runs only on success and
                // reads pdo again.
                return CommandExecutor.executeCommand(createServiceCommand);
            }
            return CommandExecutor.executeCommand(createServiceCommand).then(
                                                                                   vv -> Promise
                                                                                           .all(secondaryCommands.stream()
                                                                                                                 .map(sc -> CommandExecutor.executeCommand(sc))
                                                                                                                 .collect(Collectors.toList()))
                                                                                           .then(a -> null,
                                                                                                 Promise.emptyAllAnyFailureHandler()),
                                                                                   Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler()).then(v -> {
            // Each provider in getServiceProvider gets its own command, which adds a reference to
            // the new service at the end of its provided services.
            if (getServiceProvider().size() > 0) {
                final PDORef sref = pdo.getDOReference(false);

                return Promise.all(getServiceProvider().stream()
                                                       .map(r -> CommandExecutor.executeCommand(r.getAddProvidedServicesCommand(
                                                                       new DataList<>(new PositionedItems(new DataList(sref),
                                                                                                          new NewPosition(PositionType.AT_END))))))
                                                       .collect(Collectors.toList()))
                              .then(a -> pdo, Promise.emptyAllAnyFailureHandler());
            }
            return pdo;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected CommandBatch getCommandsForChanges() {
        final Service pdo = getPdo();

        // The batch is built on the immutable copy, which the edit set maps from the mutable pdo.
        final Service immutablePdo = m_editSet.getImmutableObject(pdo);
        // Collects the selectors handled so far; it is passed on through the overload below and
        // into the base implementation.
        final List<String> processed = new ArrayList<>();

        final CommandBatch batch = new CommandBatch(immutablePdo);

        getCommandsForChanges(pdo, batch, processed);

        return batch;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void getCommandsForChanges(final Resource pdo, final CommandBatch batch, final List<String> processed) {
        // Finds every pending edit whose selector starts with dependingFeatures.
        final List<EditSetChange> dfChangesList = m_editSet.getChangesForPrefix(pdo, "dependingFeatures");

        if (!dfChangesList.isEmpty()) {
            // These selectors go into processed before the base implementation runs, and the base
            // implementation receives the same list.
            processed.addAll(EditSetChange.mapToSelector(dfChangesList));
        }

        super.getCommandsForChanges(pdo, batch, processed);

        if (!dfChangesList.isEmpty()) {
            @SuppressWarnings("unchecked")
            final Service originalPdo = (Service) m_editSet.getImmutableObject(pdo);
            @SuppressWarnings("unchecked")
            final Service newPdo = (Service) pdo;

            final DataList addedDependingFeatures = new DataList();

            // The delta compares the current depending features with the edits and splits them
            // into typed entries: ADDED entries carry values, DELETED entries carry valueIDs.
            final DataSetDelta deltaDependingFeatures =
                    DataSetDelta.createDelta(newPdo.getDependingFeatures(), dfChangesList);
            for (final DataSetDeltaEntry dfEntry : (List<DataSetDeltaEntry>) deltaDependingFeatures.getDeltaEntries()) {
                if (DataSetDeltaEntryType.ADDED == dfEntry.type) {
                    addedDependingFeatures.pushAll(dfEntry.values);
                }
            }

            // When anything was added, additions and deletions are issued as separate commands;
            // otherwise the delta's operations go into a single update-set command.
            if (addedDependingFeatures.size() > 0) {
                // Create a command to add the additions
                final PrimaryBatchQueueCommand addCommand =
                        originalPdo.getAddDependingFeaturesCommand(new DataList<>(new PositionedItems(addedDependingFeatures,
                                                                                                      new NewPosition(PositionType.AT_END))));

                // A local copy, so removing a matched transient feature does not change the list
                // returned by getTransientFeatures.
                final DataList transientFeatures = new DataList<>(getTransientFeatures());

                if (transientFeatures.size() > 0) {
                    // A one-element array used as an output parameter: getByID writes the found
                    // position into index[0], and that position is used for the delete.
                    final int[] index = new int[1];
                    for (final Iterator it = addedDependingFeatures.iterator(); it.hasNext();) {
                        final FeatureRequiringValueWithConstraints added =
                                (FeatureRequiringValueWithConstraints) it.next();
                        final PDORef respectiveFeature = added.getFeature();
                        if (respectiveFeature != null) {
                            final Feature transientFeature = (Feature) transientFeatures.getByID(respectiveFeature.getID(),
                                                                                                               index);
                            if (transientFeature != null && ObjectState.TRANSIENT == transientFeature.getObjectState()) {
                                // A still-transient feature referenced by an added constraint is
                                // created as a secondary of the add command, so it exists when the
                                // constraint that refers to it is stored. Deleting it from the
                                // copy keeps it from being attached twice.
                                addCommand.addSecondaryCommand(transientFeature.getCreateCommand());
                                transientFeatures.delete(index[0]);
                            }
                        }
                    }
                }

                // Added to the batch before the removal command, so additions come before
                // deletions.
                batch.addCommand(addCommand);

                // Now perform the deletions
                final DataList deletedDependingFeatures = new DataList<>();
                for (final DataSetDeltaEntry entry : (List<DataSetDeltaEntry>) deltaDependingFeatures.getDeltaEntries()) {
                    if (DataSetDeltaEntryType.DELETED == entry.type) {
                        deletedDependingFeatures.pushAll(entry.valueIDs);
                    }
                }
                // Deletions are passed by ID, not by value. This part runs only inside the branch
                // where there were additions.
                if (deletedDependingFeatures.size() > 0) {
                    // Create a command to remove the deletions
                    batch.addCommand(originalPdo.getRemoveDependingFeaturesCommand(deletedDependingFeatures));
                }
            } else {
                final DataList operations = deltaDependingFeatures.getOperations();
                if (operations.size() > 0) {
                    batch.addCommand(originalPdo.getUpdateDependingFeatureSetCommand(operations));
                }
            }
        }
    }

    @Override
    protected Promise<Void, ?> getSecondaryCommandsForCreateCommand(Resource pdo, boolean isVariant,
                                                                    IPrimaryCommand createCommand,
                                                                    List<Command<?, ?>> secondaryCommands) {
        final Promise<Void, ?> baseResult =
                super.getSecondaryCommandsForCreateCommand(pdo, isVariant, createCommand, secondaryCommands);

        // For a variant, every resource that already provides the root service also gets a command
        // that adds the variant. getRoot must be non-null here; persistTransientVariant checks
        // this before calling.
        if (isVariant) {
            final Service root = getRoot();
            final PDORef<Service> rootRef = root.getDOReference(false);
            final Scope<? extends AbstractTimeBasedResource> scope;
            // The service provider type of the root decides what to query: EQUIPMENT uses the
            // time-based resource scope, any other type uses the human resource scope. Both scopes
            // are filtered on the root reference.
            if (ServiceProviderType.EQUIPMENT == root.getServiceProviderType()) {
                final TimeBasedResourceAllTimeBasedResourcesScope sc =
                        new TimeBasedResourceAllTimeBasedResourcesScope();
                sc.conditionsProvidedService = Collections.singletonList(rootRef);

                scope = sc;
            } else {
                final HumanResourceAllHumanResourcesScope sc = new HumanResourceAllHumanResourcesScope();
                sc.conditionsProvidedService = Collections.singletonList(rootRef);

                scope = sc;
            }
            final PDORef sref = ((Service) pdo).getDOReference(false);
            final NewPosition pos = new NewPosition(PositionType.AT_END);

            // The query runs only after the base secondary commands are collected, so the base
            // entries come before the provider entries in secondaryCommands.
            return baseResult.then((Promise.SuccessHandler<Void>) v -> {
                final DataList<PositionedItems<PDORef<Service>>> items =
                        new DataList<>(new PositionedItems<>(new DataList<>(sref), pos));

                // All matching resources are fetched in one call. Each non-null entry gets its own
                // add command, and all of those commands share the same items list with the
                // variant reference at the end.
                return scope.createDataSource()
                            .fetchAll()
                            .then(ds -> {
                                for (long index = 0, numberOfItems =
                                        ds.getNumberOfItems(); index < numberOfItems; index += 1) {
                                    final AbstractTimeBasedResource resource = ds.get(index);
                                    if (null != resource) {
                                        secondaryCommands.add(resource.getAddProvidedServicesCommand(items));
                                    }
                                }
                                // The results are only gathered into secondaryCommands, which the
                                // caller owns and runs after the create command.
                                return null;
                            }, Promise.emptyFailureHandler());
            },
                        Promise.emptyFailureHandler());
        }
        return baseResult;
    }

    /**
     * Rebuilds the reservable features from the features of the service providers and the depending features of
     * the service (one entry per feature or scale ID), sorted by display name.
     */
    public void updateReservableFeatures() {
        // Keyed by the feature ID, or by the scale ID when the entry has no feature; entries with
        // neither are skipped.
        final Map<String, ResourceFeature> uniqueFeatures = new HashMap<>();

        for (final AbstractTimeBasedResource child : getServiceProvider()) {
            for (final ResourceFeature feature : child.getFeatures()) {
                if (feature.getFeature() == null && feature.getScale() == null) {
                    continue;
                }
                final String featureID = feature.getFeature() != null ? feature.getFeature().getID() : feature.getScale().getID();

                // When two providers share a key, the provider that comes later in
                // getServiceProvider wins, because put overwrites.
                uniqueFeatures.put(featureID, feature);
            }
        }

        // A depending feature becomes a new PRODUCT_FEATURE entry only when no provider already
        // supplies its key. Example: providers give F1 and scale S2, depending features are F1 and
        // F3; the result holds F1 and S2 from the providers and a new F3.
        for (final FeatureRequiringValueWithConstraints constraint : getPdo().getDependingFeatures()) {
            if (constraint.getFeature() == null && constraint.getScale() == null) {
                continue;
            }
            final String featureID =
                    constraint.getFeature() != null ? constraint.getFeature().getID() : constraint.getScale().getID();

            if (!uniqueFeatures.containsKey(featureID)) {
                final ResourceFeature rf = new ResourceFeature();
                rf.setFeature(constraint.getFeature());
                rf.setType(ResourceFeatureType.PRODUCT_FEATURE);
                rf.setPropertyValue("scaleType", constraint.getScaleType());
                rf.setPropertyValue("scale", constraint.getScale());

                uniqueFeatures.put(featureID, rf);
            }
        }
        // Sort by display name, entries without a name first
        final Stream<ResourceFeature> st =
                uniqueFeatures.values().stream().sorted((r1, r2) -> {
                    final String s1;
                    final String s2;

                    if (r1.getFeature() != null && r1.getFeature().getDisplayInfo() != null) {
                        s1 = r1.getFeature().getDisplayInfo().getName();
                    } else if (r1.getScale() != null && r1.getScale().getDisplayInfo() != null) {
                        s1 = r1.getScale().getDisplayInfo().getName();
                    } else {
                        s1 = N4CoreHelper.nameFromDataObject(r1);
                    }
                    if (r2.getFeature() != null && r2.getFeature().getDisplayInfo() != null) {
                        s2 = r2.getFeature().getDisplayInfo().getName();
                    } else if (r2.getScale() != null && r2.getScale().getDisplayInfo() != null) {
                        s2 = r2.getScale().getDisplayInfo().getName();
                    } else {
                        s2 = N4CoreHelper.nameFromDataObject(r2);
                    }

                    // The reference check returns 0 when both names are null; null names then sort
                    // first, and the rest are compared with compareTo.
                    if (s1 == s2) {
                        return 0;
                    }
                    if (s1 == null) {
                        return -1;
                    }
                    if (s2 == null) {
                        return 1;
                    }
                    return s1.compareTo(s2);
                });

        m_reservableFeatures.replaceValues(st.collect(DataList.toDataList()), true);
    }

    /**
     * Deletes depending features that no service provider offers; table and consultation-space
     * reservations are left unchanged.
     */
    public void removeUnprovidedDependingFeatures() {        
        final Service pdo = getPdo();

        // table and consultation space reservations keep all their depending features
        final ServiceClassificationType serviceType = pdo.getClassification();
        if (ServiceClassificationType.TABLE_RESERVATION != serviceType
                && ServiceClassificationType.CONSULTATION_SPACE_RESERVATION != serviceType) {

            // Only depending features with a feature reference are collected, so scale-only
            // constraints are never deleted. If two constraints share a feature ID, only the later
            // one stays in the map.
            final Map<String, FeatureRequiringValueWithConstraints> uniqueFeatures = new HashMap<>();
                               
            // Collect the depending features by feature ID
            pdo.getDependingFeatures().forEach(constraint -> {                
                if (constraint.getFeature() != null) {
                    uniqueFeatures.put(constraint.getFeature().getID(), constraint);
                }                
            });

            // Drop every feature that one of the service providers provides
            for (final AbstractTimeBasedResource child : getServiceProvider()) {
                for (final ResourceFeature resourceFeature : child.getFeatures()) {
                    if (resourceFeature.getFeature() != null) {
                        uniqueFeatures.remove(resourceFeature.getFeature().getID());
                    }
                }
            }
            
            // Delete the depending features that no service provider provides
            if (uniqueFeatures.size() > 0) {                
                uniqueFeatures.values().forEach(
                                 constraint ->
                                 pdo.getDependingFeatures().delete(constraint)
                         );
            }                
        }
    }

}
