/*
 * Turns edits recorded on a resource and its own feature set into command batches that persist
 * them, and runs the persist flow for new and existing resources. getCommandsForChanges reads
 * changes from the inherited edit set by selector prefix and hands each group to a private helper.
 * Each helper builds a DataSetDelta and adds add, change or remove commands built on the immutable
 * counterpart of the mutable PDO. Objects that are still transient and are referenced by new
 * entries get their create commands attached as secondary commands. persistImpl picks the create,
 * variant or change path, then on success clears the transient lists, removes the changes it
 * captured and creates price rules. createFromResource picks the concrete subclass for a given
 * resource.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AvailabilityStatus;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.persistence.ChangeApplyToThreadLocal;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.DataSetDeltaEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Abstract base for the four concrete CDOs built in createFromResource. Subclasses supply the
 * mutable and immutable PDOs and the three persistence hooks declared near the end.
 */
public abstract class ResourceCDO extends ResourceCDO_gen {

    private static final long serialVersionUID = -5309008796467450822L;
    /**
     * Augmentation types skipped when augmentation commands are attached to a create command.
     * Identity images get their own commands through addIdentityImagesCommandsWithUploadSupport,
     * and tags are not persisted by that call. The capacity of 2 matches the two entries added
     * below.
     */
    protected static final Set<Class<?>> s_ignoreAugmentations = new HashSet<>(2);
    static {
        s_ignoreAugmentations.add(HasIdentityImages.class);
        s_ignoreAugmentations.add(HasTags.class);
    }

    public Currency defaultCurrency;
    public Country orgCountry;
    
    protected ResourceCDO() {
    }

    protected ResourceCDO(ResourceCDO cdo, int cloneMode) {
        super(cdo, cloneMode);
    }

    protected ResourceCDO(Map<String, Object> applicationScope) {
        super(applicationScope);
    }

    /**
     * Loads the PDO's features into this CDO's feature set and then clears all recorded changes.
     * Without that clear, the copy would count as user edits: hasChanges would return true and
     * getCommandsForFeatureChanges could emit add commands for features that already exist.
     */
    protected void fromPdo(Resource pdo) {
        @SuppressWarnings("unchecked")
        DataSet<ResourceFeature> features = getFeatures();
        // Clearing first makes this a replace, not a merge, so calling fromPdo twice does not
        // duplicate features.
        features.clear();
        features.addAll(pdo.getFeatures());
        m_editSet.clearChanges();
    }
    
    /**
     * Price rules held until persistImpl succeeds; each is then created and activated, and the
     * list is emptied.
     */
    public DataList<PriceRule> getTransientPriceRules() {
        return m_transientPriceRules;
    }
    private DataList<PriceRule> m_transientPriceRules = new DataList<>();

    public abstract Resource getResourcePDO();
    public abstract Resource getImmutableResourcePDO();
    
    /**
     * True as soon as the edit set holds any change, for any object it tracks, including this
     * CDO's own feature changes.
     */
    public boolean hasChanges() {
        return ! m_editSet.getChanges().isEmpty();
    }
    
    /**
     * Runs the action with change recording suspended, so edits made inside it can't later become
     * commands; the Void argument carries nothing.
     */
    public void executeWithoutChanges(Consumer<Void> action) {
        m_editSet.executeWithoutChanges(action);
    }
    
    /**
     * Marks the current point in the edit set so revertToMarker can roll back to it with the same
     * marker string.
     */
    public void setEditSetMarker(String marker) {
        m_editSet.setMarker(marker);
    }
    
    public void revertToMarker(String marker) {
        m_editSet.revertToMarker(marker);
    }
    
    /**
     * Moves pending edits from the mutable transient resource onto its immutable counterpart
     * without persisting anything. The work runs inside executeWithoutChanges so that applying the
     * changes does not record them again. A thread-local consumer gathers the change events raised
     * while applying, so listeners receive one combined event rather than one event per change.
     */
    public void commitChangesOnTransientVariant() {
        final Resource immutableTransient = getImmutableResourcePDO();
        final Resource transient_ = getResourcePDO();
        m_editSet.executeWithoutChanges(v->{
            ChangeApplyToThreadLocal changeApplier = new ChangeApplyToThreadLocal(immutableTransient);
            List<EditSetChange> changes = new ArrayList<>();
            try {
                ChangeApplyToThreadLocal.setChangeEventConsumer(changeApplier);
                for(EditSetChange change : m_editSet.getChanges()) {
                    // Identity comparison: only changes owned by this exact mutable instance are
                    // applied; changes on other tracked objects, such as this CDO's feature set,
                    // stay pending.
                    if (change.owner==transient_) {
                        change.applyToTarget(immutableTransient);
                        changes.add(change);
                    }
                }
            } finally {
                // The finally block always unsets the thread-local consumer, so a failure midway
                // does not leave it in place for later work on the same thread. The changes
                // applied before the failure are still removed, and any gathered event is still
                // fired.
                ChangeApplyToThreadLocal.unsetChangeEventConsumer();
                m_editSet.removeChanges(changes);
                ChangeEvent changeEvent = changeApplier.getChangeEvent();
                if (changeEvent != null) {
                    immutableTransient.callListeners(changeEvent);
                }
            }
        });
        
    }

    // transient variant api implementation
    public void transientMutablePersisted(Resource transientPdo, Resource persistedPdo, boolean clearChanges) {
        // Called once a transient resource has been saved. It repoints the edit set from the
        // transient object to the persisted one, links the persisted PDO back to its mutable twin
        // and gives it this CDO's default delegate. persistImpl passes false because it removes
        // only the changes it captured itself.
        m_editSet.transientMutablePersisted(transientPdo,  persistedPdo);
        persistedPdo.setCDOMutablePdo(transientPdo);
        persistedPdo.setDelegate(this.getDefaultDelegate());
        if (clearChanges) {
            m_editSet.clearChanges();
        }
    }
    
    @SuppressWarnings("unchecked")
    private PrimarySecondaryQueueCommand<? extends Resource,Void> getCreateCommand(Resource transientResource){
        if(transientResource instanceof QuantityBasedResource){
            return ((QuantityBasedResource)transientResource).getCreateQuantityBasedResourceCommand();
        }else if(transientResource instanceof Service) {
            return ((Service)transientResource).getCreateServiceCommand();
        }else if(transientResource instanceof TimeBasedResource) {
            return ((TimeBasedResource)transientResource).getCreateTimeBasedResourceCommand();
        }
        throw new IllegalArgumentException("Not suppoerted for " + transientResource.getClass().getName());
    }
    
    /**
     * For each option that references a resource, looks in the transient options list for a
     * resource with the same ID. A match has its create command attached as a secondary of the
     * given primary and is deleted from the list, so it is created only once. Example: options A
     * and B both reference transient R; A attaches create(R) and deletes R, then B finds index -1
     * and adds nothing.
     */
    private void addSecondaryCommandsForTransientOptionsReferencedByOptions(Iterable<ResourceOption> options, 
            IPrimaryCommand addOptionsCommand) {
        
        // add create commands for the transient resources referenced by the options and remove them from the transient list.
        DataList<? extends Resource> tansientOptions = getTransientOptions();
        for(ResourceOption option : options){
            PDORef<? extends Resource> optResource = option.getResource();
            // Options with no resource reference are skipped; only referenced transient resources
            // need creating.
            if(optResource != null){
                final String resid = optResource.getID();
                int idx = tansientOptions.findIndex( (oResource, index) -> (resid.equals(oResource.getID()) ));
                if(-1 != idx){
                    addOptionsCommand.addSecondaryCommand(getCreateCommand(tansientOptions.get(idx)));
                    tansientOptions.delete(idx);
                }
            }
        }
    }
    
    /**
     * Handles the resource's top-level available options. The changes arrive with the
     * "availableOptions" prefix already stripped, so the delta's selectors are relative to the
     * list. Each delta entry becomes one add, change or remove command on the immutable object.
     */
    private void getCommandsForAvailableOptionsChanges(Resource resourcePDO,
            List<EditSetChange> changes, CommandBatch commands) {

        Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);
        DataSetDelta delta = DataSetDelta.createDelta(resourcePDO.getAvailableOptions(), changes);
        List<DataSetDeltaEntry> deltaEntries = delta.getDeltaEntries();

        for (DataSetDeltaEntry deltaEntry : deltaEntries) {

            switch (deltaEntry.type) {
            case ADDED:
                DataList<ResourceOption> optionsAddedAsDL = new DataList<>(deltaEntry.values);
                // Transient resources referenced by the added options are created as secondaries
                // of this add command rather than as separate top-level commands.
                PrimaryBatchQueueCommand<Void, Void> command = immutableTransient.getAddOptionsCommand(optionsAddedAsDL);
                addSecondaryCommandsForTransientOptionsReferencedByOptions(deltaEntry.values, command);
                commands.addCommand(command);
                break;
            case CHANGED: {
                DataList<ResourceOption> optionsChangedAsDL = new DataList<>(deltaEntry.values);
                commands.addCommand(immutableTransient.getChangeOptionsCommand(optionsChangedAsDL));
                break;
            }
            case DELETED:
                // Deleted entries are known only by ID, since the objects are gone from the
                // mutable list.
                commands.addCommand(immutableTransient.getRemoveOptionsCommand(new DataList<>(deltaEntry.valueIDs)));
                break;
            }
        }
    }

    /**
     * Handles option groups. Added groups carry secondary create commands for the transient
     * resources used by their options. A changed group has its edits split into group-level fields
     * and edits to its nested options list, and the nested part is run through its own delta.
     */
    private void getCommandsForAvailableOptionGroupsChanges(Resource resourcePDO,
            List<EditSetChange> changes, CommandBatch commands) {

        Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);
        DataSetDelta<ResourceOptionGroup> delta = DataSetDelta.createDelta(resourcePDO.getAvailableOptionGroups(), changes);
        List<DataSetDeltaEntry<ResourceOptionGroup>> deltaEntries = delta.getDeltaEntries();

        for (DataSetDeltaEntry<ResourceOptionGroup> deltaEntry : deltaEntries) {

            switch (deltaEntry.type) {
            case ADDED:
            {
                DataList<ResourceOptionGroup> optionGroupsAddedAsDL = new DataList<>(deltaEntry.values);
                PrimaryBatchQueueCommand<Void, Void> command = immutableTransient.getAddOptionGroupsCommand(optionGroupsAddedAsDL);
                optionGroupsAddedAsDL.forEach((rog)->addSecondaryCommandsForTransientOptionsReferencedByOptions(rog.getOptions(), command));
                commands.addCommand(command);
            }
                break;
            case CHANGED: {

                // values and valuesOrValueIDsToChanges are parallel lists: index i gives a changed
                // group together with the changes that touch it.
                int length = deltaEntry.values.size();
                for (int i = 0; i < length; i++) {
                    ResourceOptionGroup value = deltaEntry.values.get(i);
                    List<EditSetChange> groupChanges = deltaEntry.valuesOrValueIDsToChanges.get(i);
                    
                    IDORef optionGroup = value.getDOReference(false);
                    List<EditSetChange> optionsChanges = new ArrayList<>();
                    boolean changedNameAndMultiselection = false;
                    for (EditSetChange groupChange : groupChanges) {
                        String selector = groupChange.selector;
                        // Edits to the group's name or multiSelectionAllowed are found by
                        // substring, and any number of them lead to the single command issued
                        // below.
                        if (!changedNameAndMultiselection
                                && (-1 != selector.indexOf("].name") || -1 != selector.indexOf("].multiSelectionAllowed"))) {
                            changedNameAndMultiselection = true;
                        } else {
                            // "].options" is 9 characters long, so adding 9 points just past it.
                            // The rest of the selector becomes a new change relative to the
                            // group's option list. Example: "[#i:g1].options[#i:o2]" becomes
                            // "[#i:o2]", which createDelta can then match against
                            // value.getOptions().
                            int idxChange = selector.indexOf("].options");
                            if (-1 != idxChange) {
                                idxChange += 9;
                                int offset = selector.length() >= idxChange ? idxChange : idxChange + 1;
                                if (selector.length() < idxChange && '.' != selector.charAt(offset)) {
                                    offset = idxChange;
                                }
                                optionsChanges.add(new EditSetChange(groupChange, selector.substring(offset)));
                            }
                        }
                    }
                    // A single command sends the group's current name and multiSelectionAllowed
                    // flag, taken from the mutable group, whichever of the two changed.
                    if (changedNameAndMultiselection) {
                        commands.addCommand(immutableTransient.getChangeOptionGroupCommand(optionGroup,
                                value.getName(), value.getMultiSelectionAllowed()));
                    }
                    // A group with only name or flag edits needs no inner delta.
                    if (optionsChanges.isEmpty()) {
                        continue;
                    }
                    DataSetDelta innerDelta = DataSetDelta.createDelta(value.getOptions(), optionsChanges);
                    List<DataSetDeltaEntry> innderDeltaEntries = innerDelta.getDeltaEntries();
                    for (DataSetDeltaEntry innerDeltaEntry : innderDeltaEntries) {
                        switch (innerDeltaEntry.type) {
                            case ADDED:
                                    DataList<ResourceOption> optionsAdded = new DataList<>(innerDeltaEntry.values);
                                    // Options added inside an existing group use the grouped add
                                    // command with the group's reference; change and remove go
                                    // through the same commands as for top-level options.
                                    PrimarySecondaryBatchQueueCommand<Void, Void> command = immutableTransient.getAddGroupedOptionsCommand(optionsAdded, optionGroup);
                                    addSecondaryCommandsForTransientOptionsReferencedByOptions(innerDeltaEntry.values, command);
                                    commands.addCommand(command);
                                   break;
                                case CHANGED: {
                                    DataList<ResourceOption> optionsChanged = new DataList<>(innerDeltaEntry.values);
                                    commands.addCommand(immutableTransient.getChangeOptionsCommand(optionsChanged));
                                    break;
                                }
                                case DELETED:
                                    commands.addCommand(immutableTransient.getRemoveOptionsCommand(new DataList<>(innerDeltaEntry.valueIDs)));
                                    break;
                                default:
                        }
                    }

                }

            }

                break;
            case DELETED:
                // Whole groups are removed by ID; their options are not removed one by one.
                commands.addCommand(immutableTransient.getRemoveOptionGroupsCommand(new DataList<>(deltaEntry.valueIDs)));
                break;
            }
        }
    }

    /**
     * Handles optional resources like options, with one extra rule for additions. A mandatory
     * optional resource whose target class is a QuantityBasedResource gets the DEPOSIT extra
     * charge type. The class is read from the reference's target URI, so the rule applies even
     * when the referenced object is not loaded.
     */
    private void getCommandsForAvailableOptionalResources(Resource resourcePDO,
            List<EditSetChange> changes, CommandBatch commands) {

        Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);
        DataSetDelta delta = DataSetDelta.createDelta(resourcePDO.getAvailableOptionalResources(), changes);
        List<DataSetDeltaEntry> deltaEntries = delta.getDeltaEntries();

        for (DataSetDeltaEntry deltaEntry : deltaEntries) {

            switch (deltaEntry.type) {
            case ADDED:
            {
                DataList<ResourceOption> optKOptRes_a = new DataList<ResourceOption>(deltaEntry.values);
                PrimaryBatchQueueCommand<Void, Void> command = immutableTransient.getAddOptionalResourcesCommand(optKOptRes_a);
                
                // set extra charge type deposit on mandatory quantity based optional resources
                for(ResourceOption option : optKOptRes_a){
                    PDORef<? extends Resource> optionalResourceRef = option.getResource();
                    if(optionalResourceRef != null){
                        if( Boolean.TRUE == option.getIsMandatory() && 
                                QuantityBasedResource.class.isAssignableFrom(optionalResourceRef.getTargetURI().getPdoClass())) {
                            
                            // A reference with no loaded object counts as not transient and goes
                            // the command route below.
                            boolean isTransientObj = (optionalResourceRef.getObject() == null) ? false : 
                                    (((Resource)optionalResourceRef.getObject()).getObjectState() == ObjectState.TRANSIENT) ? true : false; 
                            // A transient target is set directly on the object, so the value is
                            // sent when that object is created; a persisted target needs a
                            // secondary command on its reference.
                            if(isTransientObj){
                                ((QuantityBasedResource)(optionalResourceRef.getObject())).setExtraChargeType( ExtraChargeType.DEPOSIT);
                            } else {
                                command.addSecondaryCommand(((QuantityBasedResourceDORef)optionalResourceRef).getSetExtraChargeTypeCommand(ExtraChargeType.DEPOSIT)); 
                            }
                        }
                    }
                }
                
                // The deposit commands are attached before the create commands for transient
                // targets in the same loop.
                addSecondaryCommandsForTransientOptionsReferencedByOptions(deltaEntry.values, command);
                commands.addCommand(command);
            }
                break;
            case CHANGED: {
                DataList<ResourceOption> optKOptRes_c = new DataList<ResourceOption>(deltaEntry.values);
                commands.addCommand(immutableTransient.getChangeOptionalResourcesCommand(optKOptRes_c));
                break;
            }
            case DELETED:
                commands.addCommand(immutableTransient.getRemoveOptionalResourcesCommand(new DataList<>(deltaEntry.valueIDs)));
                break;
            }
        }
    }

    /**
     * Handles variant defining feature definitions. All delta entries are pooled into three lists,
     * so at most one command of each kind is emitted, in the order add, remove, update. Added
     * definitions go at the end of the list.
     */
    private void getCommandsForVariantDefiningFeatureDefinitionsChanges(Resource resourcePDO,
            List<EditSetChange> changes, CommandBatch commands) {

        Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);
        DataSetDelta delta = DataSetDelta.createDelta(resourcePDO.getVariantDefiningFeatureDefinitions(), changes);
        List<DataSetDeltaEntry> deltaEntries = delta.getDeltaEntries();

        List<VariantDefiningFeatureDefinition> added = new ArrayList<>();
        List<VariantDefiningFeatureDefinition> changed = new ArrayList<>();
        List<String> deletedIDs = new ArrayList<>();
        for (DataSetDeltaEntry deltaEntry : deltaEntries) {
            switch (deltaEntry.type) {
            case ADDED: added.addAll(deltaEntry.values);break;
            case CHANGED: changed.addAll(deltaEntry.values);break;
            case DELETED: deletedIDs.addAll(deltaEntry.valueIDs);break;
            }
        }
        
        if(!added.isEmpty()){
            DataList<VariantDefiningFeatureDefinition> varFeatDefsAddedAsDL = new DataList<>(added);
            DataList<PositionedItems<VariantDefiningFeatureDefinition>> pitems = new DataList<>( 
                    new PositionedItems<>( varFeatDefsAddedAsDL, new NewPosition(PositionType.AT_END) ));
            PrimaryBatchQueueCommand<Void,Void> command = immutableTransient.getAddVariantDefiningFeatureDefinitionsCommand(pitems);
            commands.addCommand(command);
            
            // When definitions are added, every transient feature they reference is created as a
            // secondary of the add command and dropped from the transient list. Every pending
            // feature value template is also attached there.
            DataList<Feature> transientFeatures = getTransientFeatures();
            DataList<FeatureValueTemplate> transientFeatureValueTemplates = getTransientFeatureValueTemplates();
            if( transientFeatures.size() > 0 ) {
                varFeatDefsAddedAsDL.forEach((varFeatDef)->{
                    PDORef<?> fref = varFeatDef.getFeature();
                    Feature tfeat = transientFeatures.getByID(fref.getID());
                    if( tfeat != null && ObjectState.TRANSIENT == tfeat.getObjectState()) {
                        command.addSecondaryCommand(tfeat.getCreateCommand());
                        transientFeatures.deleteByValue(tfeat);
                    }
                });

            }
            if( transientFeatureValueTemplates.size() > 0 ) {
                transientFeatureValueTemplates.forEach((fvt)->{
                    // Templates that are still transient are created. Persisted ones get a
                    // set-values command only when edits exist under their featureValues selector
                    // on this CDO; for ID t7 the selector is
                    // "transientFeatureValueTemplates[#i:t7].featureValues".
                    if( ObjectState.TRANSIENT == fvt.getObjectState()) {
                        command.addSecondaryCommand(fvt.getCreateCommand());
                    } else {
                        StringBuilder sb = new StringBuilder(50);
                        sb.append(  "transientFeatureValueTemplates").append("[#i:")
                        .append(fvt.getID()).append("]").append(".featureValues");
                        if(m_editSet.hasChangesForPrefix(this, sb.toString())) {
                            command.addSecondaryCommand(fvt.getSetFeatureValuesCommand(fvt.getFeatureValues()));
                        }
                    }
                });
                // Clearing happens only when definitions were added, and only when templates
                // exist. getCommandsForChanges runs this helper before the feature helper, so the
                // template commands are attached here once and the feature helper then finds the
                // list empty.
                transientFeatureValueTemplates.clear();
            }
        }
        
        if (!deletedIDs.isEmpty()) {
            DataList<String> deletedIDsAsDL = new DataList<>(deletedIDs);
            BatchableQueueableCommand<Void,Void> command = immutableTransient.getRemoveVariantDefiningFeatureDefinitionsCommand(deletedIDsAsDL);
            commands.addCommand(command);
        }
        
        if (!changed.isEmpty()){
            DataList<VariantDefiningFeatureDefinition> varFeatDefsChangedAsDL = new DataList<>(changed);
            BatchableQueueableCommand<Void,Void> command = immutableTransient.getUpdateVariantDefiningFeatureDefinitionsCommand(varFeatDefsChangedAsDL);
            commands.addCommand(command);
        }
        
        
    }
    /**
     * Handles feature changes recorded on this CDO's feature set, not on the resource PDO. Deleted
     * IDs are resolved against the resource PDO's features to get DO references, and IDs not found
     * there are dropped. Additions get the same transient feature and template handling as the
     * variant definition helper.
     */
    private void getCommandsForFeatureChanges(Resource resourcePDO, List<EditSetChange> changes, CommandBatch commands) {
        Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);
        
        DataSetDelta<ResourceFeature> delta = DataSetDelta.createDelta(getFeatures(), changes);
        List<DataSetDeltaEntry<ResourceFeature>> deltaEntries = delta.getDeltaEntries();
        
        List<ResourceFeature> added = new ArrayList<>();
        List<ResourceFeature> changed = new ArrayList<>();
        List<IDORef> deleted = new ArrayList<>();
        for (DataSetDeltaEntry<ResourceFeature> deltaEntry : deltaEntries) {
            switch (deltaEntry.type) {
            case ADDED: added.addAll(deltaEntry.values);break;
            case CHANGED: changed.addAll(deltaEntry.values);break;
            case DELETED: deleted.addAll(
                    deltaEntry.valueIDs.stream()
                    .map((fid) -> {
                        @SuppressWarnings("unchecked")
                        ResourceFeature feature = resourcePDO.getFeatures().getByID(fid);
                        return feature;
                    })
                    .filter((f)->f!=null)
                    .map((f)->{ return (IDORef)f.getDOReference(false); })
                    .collect(Collectors.toList()));
            break;
                
            }
        }
        
        if(!added.isEmpty()){
            DataList<ResourceFeature> addedAsDL = new DataList<>(added);
            // Every added feature goes into one batch command; transient features and templates
            // attach to it as secondaries.
            PrimarySecondaryBatchQueueCommand<Void,Void> command = immutableTransient.getAddFeaturesCommand(addedAsDL);
            commands.addCommand(command);
            
            DataList<Feature> transientFeatures = getTransientFeatures();
            DataList<FeatureValueTemplate> transientFeatureValueTemplates = getTransientFeatureValueTemplates();
            if( transientFeatures.size() > 0 ) {
                addedAsDL.forEach((feat)->{
                    PDORef<?> fref = feat.getFeature();
                    Feature tfeat = transientFeatures.getByID(fref.getID());
                    if( tfeat != null && ObjectState.TRANSIENT == tfeat.getObjectState()) {
                        command.addSecondaryCommand(tfeat.getCreateCommand());
                        transientFeatures.deleteByValue(tfeat);
                    }
                });

            }

            if( transientFeatureValueTemplates.size() > 0 ) {
                transientFeatureValueTemplates.forEach((fvt)->{
                    if( ObjectState.TRANSIENT == fvt.getObjectState()) {
                        command.addSecondaryCommand(fvt.getCreateCommand());
                    } else {
                        StringBuilder sb = new StringBuilder(50);
                        sb.append(  "transientFeatureValueTemplates").append("[#i:")
                        .append(fvt.getID()).append("]").append(".featureValues");
                        if(m_editSet.hasChangesForPrefix(this, sb.toString())) {
                            command.addSecondaryCommand(fvt.getSetFeatureValuesCommand(fvt.getFeatureValues()));
                        }
                    }
                });
                transientFeatureValueTemplates.clear();
            }
        }
        
        if (!deleted.isEmpty()) {
            // Removal is skipped when every deleted ID was dropped because the resource PDO had no
            // matching feature.
            commands.addCommand(immutableTransient.getRemoveFeaturesCommand(new DataList(deleted)));
        }
        
        if (!changed.isEmpty()) {
            // Each changed feature gets its own update command carrying its current value,
            // addressed through the matching feature on the resource PDO.
            changed.forEach((feature)->{
                @SuppressWarnings("unchecked")
                ResourceFeature resourceFeature = 
                    resourcePDO.getFeatures().getByID( feature.getID());
                IDORef resourceFeatureDOR = resourceFeature.getDOReference(false);
                commands.addCommand(immutableTransient.getUpdateFeatureValueCommand(resourceFeatureDOR, feature.getFeatureValue()));
            });
        }

    }

    
    /**Gets the commands for changes.
     * 
     * @param resourcePDO resource whose changes are collected
     * @param commands batch the commands are added to
     * @param changedSelector receives the selectors of the handled changes
     */
    protected void getCommandsForChanges(final Resource resourcePDO, CommandBatch commands, final List<String> changedSelector) {
        // The immutable counterpart is the target of every command built here; the mutable PDO
        // only supplies the current values.
        final Resource immutableTransient = m_editSet.getImmutableObject(resourcePDO);

        final String PEOPLE_EQUIPMENT = "peopleAndEquipment";
        final String AVAILABILITY_STATUS = "availabilityStatus";
        final String CATEGORY = "category";
        final String VARIANT_DEFINING_FEATURE_DEFINITIONS = "variantDefiningFeatureDefinitions";
        final String FEATURES = "features";
        final String AVAILABLE_OPTIONS = "availableOptions";
        final String AVAILABLE_OPTION_GROUPS = "availableOptionGroups";
        final String AVAILABLE_OPTIONAL_RESOURCES = "availableOptionalResources";

        // Changes to peopleAndEquipment are refused before any command is added, so the batch is
        // never half built for such an edit.
        if (m_editSet.hasChangesForPrefix(resourcePDO, PEOPLE_EQUIPMENT)) {
            throw new IllegalArgumentException("Persisting " + PEOPLE_EQUIPMENT + " not implemented in " + ResourceCDO.class.getSimpleName());
        }

        // availability status change

        List<EditSetChange> availabilityStatusChanges = m_editSet.getChangesForPrefix(resourcePDO, AVAILABILITY_STATUS);
        if (!availabilityStatusChanges.isEmpty()) {
            IBatchableCommand changeCmd = null;
            AvailabilityStatus availabilityStatus = resourcePDO.getAvailabilityStatus();

            // A null status or status type adds no command, but the changes are still marked as
            // handled below, so the generic pass does not pick them up either.
            if (availabilityStatus != null && availabilityStatus.getType() != null) {
                switch (availabilityStatus.getType()) {
                case AVAILABLE:
                    // Only the status type is sent; AVAILABLE and CANNOT_BE_ORDERED pass nulls,
                    // and the two time-based states get a freshly constructed DateTime.
                    changeCmd = immutableTransient.getSetAvailableCommand(null);
                    break;
                case CANNOT_BE_ORDERED:
                    changeCmd = immutableTransient.getSetCannotBeOrderedCommand(null, null);
                    break;
                case TEMPORARILY_UNAVAILABLE:
                    changeCmd = immutableTransient
                            .getSetTemporarilyUnavailableCommand(new com.n4.framework.model.common.DateTime(), null);
                    break;
                case DISCONTINUED:
                    changeCmd = immutableTransient.getSetDiscontinuedCommand(new com.n4.framework.model.common.DateTime());
                    break;
                default:
                }
                if (changeCmd != null) {
                    commands.addCommand(changeCmd);
                }
            }
            // Marking these selectors as handled keeps m_editSet.getCommands from emitting a
            // second command for the same edit.
            changedSelector.addAll(EditSetChange.mapToSelector(availabilityStatusChanges));
        }

        // category changes
        List<EditSetChange> categoryChanges = m_editSet.getChangesForPrefix(resourcePDO, CATEGORY);
        if (!categoryChanges.isEmpty()) {
            PDORef<? extends AbstractCategory> category = resourcePDO.getCategory();
            PrimaryBatchQueueCommand<Void, Void> addCmd = immutableTransient.getSetCategoryCommand(category);
            // A transient Category is created as a secondary of the set-category command; other
            // AbstractCategory types, or categories that are not loaded, get no create command.
            if(category != null && category.getObject() != null && category.getObject() instanceof Category) {
                if(ObjectState.TRANSIENT == category.getObject().getObjectState()) {
                    addCmd.addSecondaryCommand(((Category)category.getObject()).getCreateCategoryCommand(null, null));
                }
            }
            
            commands.addCommand(addCmd);
            changedSelector.addAll(EditSetChange.mapToSelector(categoryChanges));
        }

        // available option changes
        List<EditSetChange> optionsChanges = m_editSet.getChangesForPrefix(resourcePDO, AVAILABLE_OPTIONS);
        if (!optionsChanges.isEmpty()) {
            // Each prefix is cut off before the helper runs, so delta selectors start at the
            // element. Example: "availableOptions" is 16 characters, so "availableOptions[#i:o1]"
            // becomes "[#i:o1]".
            getCommandsForAvailableOptionsChanges(resourcePDO,
                    EditSetChange.mapChangeAndRemovePrefix(optionsChanges, AVAILABLE_OPTIONS.length()), commands);
            changedSelector.addAll(EditSetChange.mapToSelector(optionsChanges));
        }

        // available options group changes
        List<EditSetChange> optionGroupsChanges = m_editSet.getChangesForPrefix(resourcePDO,  AVAILABLE_OPTION_GROUPS);
        if (!optionGroupsChanges.isEmpty()) {
            getCommandsForAvailableOptionGroupsChanges(resourcePDO,
                    EditSetChange.mapChangeAndRemovePrefix(optionGroupsChanges, AVAILABLE_OPTION_GROUPS.length()), commands);
            changedSelector.addAll(EditSetChange.mapToSelector(optionGroupsChanges));
        }

        // available optional resource changes
        List<EditSetChange> optionalResourcesChanges = m_editSet.getChangesForPrefix(resourcePDO, AVAILABLE_OPTIONAL_RESOURCES);
        if (!optionalResourcesChanges.isEmpty()) {
            getCommandsForAvailableOptionalResources(resourcePDO,
                    EditSetChange.mapChangeAndRemovePrefix(optionalResourcesChanges, AVAILABLE_OPTIONAL_RESOURCES.length()), commands);
            changedSelector.addAll(EditSetChange.mapToSelector(optionalResourcesChanges));
        }

        // variant defining feature definition changes

        List<EditSetChange> variantDefiningFeatureDefinitionsChanges = m_editSet.getChangesForPrefix(resourcePDO,
                VARIANT_DEFINING_FEATURE_DEFINITIONS);
        if (!variantDefiningFeatureDefinitionsChanges.isEmpty()) {
            getCommandsForVariantDefiningFeatureDefinitionsChanges(resourcePDO,
                    EditSetChange.mapChangeAndRemovePrefix(
                            variantDefiningFeatureDefinitionsChanges, 
                            VARIANT_DEFINING_FEATURE_DEFINITIONS.length()), commands);
            changedSelector.addAll(EditSetChange.mapToSelector(variantDefiningFeatureDefinitionsChanges));
        }

        CommandBatch changesCmds;
        
        // ignoredChanges stays null when nothing was handled, and getCommands then gets null in
        // its place.
        Map<Object,List<String>> ignoredChanges = null;
        if(!changedSelector.isEmpty()) {
            ignoredChanges = new HashMap<>();
            // The caller's changedSelector list is stored as is and becomes the ignore list for
            // resourcePDO.
            ignoredChanges.put(resourcePDO, changedSelector);
        }
        
        // Feature changes are read from this CDO, so their ignore entry is keyed by this CDO
        // rather than by resourcePDO.
        List<EditSetChange> features = m_editSet.getChangesForPrefix(this, FEATURES);
        if (!features.isEmpty()) {
            getCommandsForFeatureChanges(resourcePDO,
                    EditSetChange.mapChangeAndRemovePrefix(features, FEATURES.length()), commands);
            if(ignoredChanges == null) {
                ignoredChanges = new HashMap<>();
            }
            // This entry is keyed by this CDO, from which the feature changes were read.
            ignoredChanges.put(this, EditSetChange.mapToSelector(features));
        }
        
        try {
            // Generic commands cover every change not in the ignore map. Only the first returned
            // batch is merged into commands.
            List<CommandBatch> cmdBatchList = m_editSet.getCommands(ignoredChanges, null);
            if( !cmdBatchList.isEmpty() ){
                changesCmds = cmdBatchList.get(0);
                commands.addAllCommands(changesCmds);
            }
        } catch (EditSetMultipleMappingException e) {
            // The checked mapping exception is rethrown unchecked, so callers do not have to
            // declare it.
            throw new IllegalStateException(e);
        }
        
        
       
    }
    

    /**
     * Attaches to a create command everything a new resource depends on. This covers a transient
     * category, every pending feature value template and transient feature, and each transient
     * option resource the resource actually references. If the resource itself is transient,
     * augmentation commands are added, except the ignored types, and the promise for the identity
     * image commands is returned. Otherwise the returned promise is already resolved with null.
     * The transient lists are not cleared here; persistImpl clears features and templates on
     * success.
     */
    protected Promise<Void, ?> getSecondaryCommandsForCreateCommand(Resource resource, boolean uploadSupport, IPrimaryCommand createCmd, List<Command<?,?>> channelCmds) {
        // create transient category
        PDORef<? extends AbstractCategory> category = resource.getCategory();
        if(category != null && category.getObject() != null && category.getObject() instanceof Category) {
            if(ObjectState.TRANSIENT == category.getObject().getObjectState()) {
                createCmd.addSecondaryCommand(((Category)category.getObject()).getCreateCategoryCommand(null, null));
            }
        }

        DataList<FeatureValueTemplate> transientFeatureValueTemplates = getTransientFeatureValueTemplates();

       transientFeatureValueTemplates.forEach((fvt)->{
            if( ObjectState.TRANSIENT == fvt.getObjectState()) {
                createCmd.addSecondaryCommand(fvt.getCreateCommand());
            } else {
                // Unlike the change path, a persisted template always gets a set-values command
                // here, with no check for recorded edits.
                createCmd.addSecondaryCommand(fvt.getSetFeatureValuesCommand(fvt.getFeatureValues()));
            }
       });
        
        DataList<Feature> transientFeatures = getTransientFeatures();
        transientFeatures.forEach((feature)->{
            createCmd.addSecondaryCommand(feature.getCreateCommand());
        });

        // Only transient resources referenced by an option are created; unreferenced entries in
        // the transient options list are left out.
        List<Resource> additionalTransientResources = getUsedTransientResources( resource);
        additionalTransientResources.forEach( (transientResource) -> {
            createCmd.addSecondaryCommand(getCreateCommand(transientResource));
        });
        if( ObjectState.TRANSIENT == resource.getObjectState() ) {
            resource.addAugmentationCommandsAsSecondaryToCreateCommand(createCmd, channelCmds, s_ignoreAugmentations);
            return resource.addIdentityImagesCommandsWithUploadSupport(createCmd, 
                    resource.getIdentityImages(), uploadSupport);
        } 
        return Promise.when(null);
    }
    
    /**
     * Returns the entries in the transient options list that are still TRANSIENT and that
     * looseEquals the resource of an option in the resource's available options or in any of its
     * option groups. Top-level options are checked first, and groups are scanned only when nothing
     * matched there. An empty transient list returns an immutable empty list.
     */
    private List<Resource> getUsedTransientResources(Resource persistentResource) {
        final DataList<? extends Resource> transientOptions = getTransientOptions();
        if( transientOptions.size() == 0 ) {
            return Collections.emptyList();
        }
        List<Resource> res = new ArrayList<>();
        for(Resource tResource : transientOptions) {
            if( ObjectState.TRANSIENT != tResource.getObjectState()) {
                continue;
            }
            // lets check if we have optionGroups or options
            boolean foundMatch = false;
            for(ResourceOption resOption : persistentResource.getAvailableOptions()) {
                if( tResource.looseEquals(resOption.getResource())) {
                    foundMatch = true;
                    break;
                };
            }
            if( !foundMatch ) {
                for(ResourceOptionGroup resOptionGroup : persistentResource.getAvailableOptionGroups()) {
                    for(ResourceOption resOption : resOptionGroup.getOptions()) {
                        if( tResource.looseEquals(resOption.getResource())) {
                            foundMatch = true;
                            break;
                        };
                    }
                    if(foundMatch){
                        break;
                    }
                }
            }
                
            if( foundMatch ) {
                res.add(tResource); 
            }
            
        }
        return res;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected Promise<ResourceCDO, CDOCommandError> persistImpl(Resource transientPdo, boolean toExistingPdo) {
        // add the transient option groups that have options to the available option groups
        
        for(ResourceOptionGroup group : getTransientOptionGroups()){
            if( group.getOptions().size() > 0 ){
                if( transientPdo.getAvailableOptionGroups().getByID(group.getID()) == null ){
                    transientPdo.getAvailableOptionGroups().add(group);
                }
            }
        }

        final Promise promise;
        final boolean isTransientResource = ObjectState.TRANSIENT == transientPdo.getObjectState();
        if (isTransientResource) {
            if( toExistingPdo ) {
                promise = persistTransientVariant();
            } else {
                promise = persistTransient();
            }
        } else {
            // Mutable to existing (e. g. to apply changes to transient variant resource or to update persisted one
            CommandBatch commandBatch = getCommandsForChanges();
            if( commandBatch.isEmpty() ) {
                promise = Promise.when(this);
            } else {
                promise = CommandExecutor.executeCommand(commandBatch);
            }
        }
        // A snapshot of the changes pending at this point. On success exactly these are removed,
        // so edits recorded while the commands run stay pending.
        final List<EditSetChange> changes = new ArrayList<>(m_editSet.getChanges());
        final boolean wasTransientPdo = isTransientResource;
        return promise.then(result -> {
                    // Emptying the transient lists inside executeWithoutChanges keeps the clean-up
                    // itself from being recorded as edits.
                    m_editSet.executeWithoutChanges((nothing)->{
                        this.getTransientFeatureValueTemplates().clear();
                        this.getTransientFeatures().forEach((feature)->{
                            // Each transient feature is marked as used before the list is emptied.
                            FeaturesHelper.markInstanceUsed(feature);
                        });
                        this.getTransientFeatures().clear();
                    });
                    m_editSet.removeChanges(changes);
                    if (wasTransientPdo) {
                        // Only a newly created resource is linked: result is the persisted PDO
                        // here, while the existing-resource path resolves with this CDO or the
                        // executor's result.
                        transientMutablePersisted(transientPdo, (Resource) result, false);
                    }
                    
                    // activate pricerules
                    getTransientPriceRules().forEach((priceRule)->{
                        // Each price rule is created and then activated without waiting, so the
                        // returned promise can resolve before either step ends. Activation
                        // failures are dropped by the empty failure handler.
                        Promise create = CommandExecutor.executeCommand(priceRule.getCreateCommand());
                        create.then(
                                (created)->CommandExecutor.executeCommand(priceRule.getActivateCommand()), 
                                Promise.emptyFailureHandler());
                    });
                    // The list is emptied at once, so a later persist does not create the same
                    // rules again.
                    getTransientPriceRules().clear();
                    
                    
                    return this;
            }, (error) -> {
                // On failure, nothing is cleared: the changes, transient lists and price rules
                // stay for another attempt, and the error is wrapped in a CDOCommandError.
                return new CDOCommandError(error);
            });
    }

    /**
     * Subclass hook returning the batch for an already persisted resource; its result decides
     * whether persistImpl executes anything.
     */
    protected abstract CommandBatch getCommandsForChanges();
    protected abstract Promise<Resource, ?> persistTransientVariant();
    protected abstract Promise<Resource, ?> persistTransient();

    /**
     * Checks QuantityBasedResource, Service, HumanResource and TimeBasedResource in that order and
     * returns the first match. A null resource or any other type returns null.
     */
    public static ResourceCDO createFromResource(Resource resource) {
        
        if(resource instanceof QuantityBasedResource) {
            return new QuantityBasedResourceCDO((QuantityBasedResource)resource);
        }
        if(resource instanceof Service) {
            return new ServiceCDO((Service)resource);
        }
        if(resource instanceof HumanResource) {
            return new HumanResourceCDO((HumanResource)resource);
        }
        if(resource instanceof TimeBasedResource) {
            return new TimeBasedResourceCDO((TimeBasedResource)resource);
        }

        return null;
    }

}
