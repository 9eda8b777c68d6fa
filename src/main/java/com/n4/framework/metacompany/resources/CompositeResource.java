/*
 * Holds a resource's extra charge type and three content sets: extra charges, people and
 * equipment, and source materials. It also builds the commands that change them. Objects are made
 * through three new-object constructors, a copy constructor driven by a clone mode, or a
 * constructor that consumes an NFON property map. serializeToNFON writes the same four property
 * keys back out, so the key constants fix the stored format in both directions. The command
 * factory methods leave the fields untouched; each packs its arguments into a named map and
 * returns a command aimed at this resource, while a static table maps editable property paths to
 * the commands that apply them.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The raw ContentDataSet casts in the copy constructor, the generic casts of map values in the
 * NFON constructor and the raw DataList in the mapping table all raise unchecked or raw-type
 * warnings. The annotation covers the whole class, so new unchecked code added here is silenced as
 * well.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class CompositeResource extends Resource implements SupportsNFON {
    // Java serialization compares this value when it reads an instance back. Changing it makes
    // streams written under the old value fail to load.
    private static final long serialVersionUID = 202007072025248333L;

    // These four keys are shared by the constructors, checkProperty, serializeToNFON and the
    // change and observing hooks. Renaming one changes the stored format: data written under the
    // old key would no longer be picked up on load, and the field would fall back to its default
    // or to an empty set.
    protected static final String PROPERTY_EXTRACHARGES = "extraCharges";
    // This is the only non-collection key of the four. It is also the name handed to the
    // platform-default lookup, both in _setupPropertyDefaults and in the NFON constructor, and to
    // checkAndSetChangedValue in the setter.
    protected static final String PROPERTY_EXTRACHARGETYPE = "extraChargeType";
    // The same text also appears as the argument-map key in all four people and equipment
    // factories. Those uses are string literals, not this constant.
    protected static final String PROPERTY_PEOPLEANDEQUIPMENT = "peopleAndEquipment";
    // The text sourceMaterials also appears as a literal argument-map key in several factories and
    // as a path in the mapping table. Renaming this constant does not change those places.
    protected static final String PROPERTY_SOURCEMATERIALS = "sourceMaterials";

    // Each entry is a command class name and a method name joined by '#'.
    // getAddCompositeSourceMaterialsCommand hands this array to its primary command as the list of
    // allowed secondary commands: creating a quantity-based resource or a resource type.
    protected static final String[] s_allowedSecondaryCommands_addCompositeSourceMaterials = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
    };

    // This holds the same two entries as the array above but is a separate array. It is used both
    // by getUpdateCompositeSourceMaterialSetCommand and by the sourceMaterials entry of the
    // mapping table, so editing it affects both ways of reaching that command.
    protected static final String[] s_allowedSecondaryCommands_updateCompositeSourceMaterialSet = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
    };

    // Only getAddSourceMaterialsCommand uses this array; its entries match the two arrays above.
    protected static final String[] s_allowedSecondaryCommands_addSourceMaterials = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
    };

    // Only getAddPeopleAndEquipmentCommand uses this array. It differs from the source-material
    // lists by naming the time-based resource creation command instead of the quantity-based one.
    protected static final String[] s_allowedSecondaryCommands_addPeopleAndEquipment = {
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
    };

    // Its single hint is the one on the sourceMaterials entry of getClassCommandMappings. That is
    // the only mapped command here that getUpdateCompositeSourceMaterialSetCommand also builds
    // directly.
    private static final MappingCommandHint[] classDirectPathForMappings = {MappingCommandHint.COMPOSITERESOURCE_UPDATECOMPOSITESOURCEMATERIALSET};

    // This set is final, so every constructor path must assign it exactly once. That is why each
    // branch below creates an empty set when nothing is supplied.
    @NFON_READ
    private final ContentDataSet<ExtraChargeConfiguration> m_extraCharges;

    // getPeopleAndEquipment exposes this set, and observingChanged registers it under
    // PROPERTY_PEOPLEANDEQUIPMENT.
    @NFON_READ
    private final ContentDataSet<PeopleAndEquipment> m_peopleAndEquipment;

    // The command factories below name commands for adding, removing, moving and updating entries
    // of this set, but none of them touches the set itself.
    @NFON_READ
    private final ContentDataSet<SourceMaterial> m_sourceMaterials;

    // This field is not final, since setExtraChargeType replaces it. It may hold null, and
    // serializeToNFON leaves its key out in that case.
    @NFON_READ
    private ExtraChargeType m_extraChargeType;

    // Fills the one non-collection field from the platform default for its key. The three
    // new-object constructors and the empty-map load path call it. The copy constructor copies the
    // source's value instead, and the non-empty load path repeats the lookup inline.
    private final void _setupPropertyDefaults() {
        // The default comes back untyped and is cast. A default of any other type would throw
        // ClassCastException here, during construction.
        this.m_extraChargeType = (ExtraChargeType) _getPlatformDefaultAndUpdateState(PROPERTY_EXTRACHARGETYPE);
    }

    /**
     * Constructor for new object.
     */
    public CompositeResource() {
        super();
        // _setupPropertyDefaults assigns only the extra charge type, so it never reads the final
        // sets that are still unassigned at this point.
        this._setupPropertyDefaults();
        // Each set is created with this object as its constructor argument, and all three start
        // empty.
        this.m_extraCharges = new ContentDataSet<>(this);
        this.m_peopleAndEquipment = new ContentDataSet<>(this);
        this.m_sourceMaterials = new ContentDataSet<>(this);
    }

    /**
     * Constructor for new object.
     *
     * @param classType the resource class type
     * @param name      the name of new resource
     */
    public CompositeResource(final ResourceClassType classType, final String name) {
        // The superclass receives the class type and name; the rest of the setup matches the
        // no-argument constructor.
        super(classType, name);
        // A named resource with a class type still starts with no extra charges, no people and
        // equipment, and no source materials.
        this._setupPropertyDefaults();
        this.m_extraCharges = new ContentDataSet<>(this);
        this.m_peopleAndEquipment = new ContentDataSet<>(this);
        this.m_sourceMaterials = new ContentDataSet<>(this);
    }

    /**
     * Constructor for creating new object.
     *
     * @param name the name of new resource
     */
    public CompositeResource(final String name) {
        // The superclass receives only the name; the defaults and empty sets that follow are the
        // same as in the other new-object constructors.
        super(name);
        this._setupPropertyDefaults();
        this.m_extraCharges = new ContentDataSet<>(this);
        this.m_peopleAndEquipment = new ContentDataSet<>(this);
        this.m_sourceMaterials = new ContentDataSet<>(this);
    }

    /**
     * Copy constructor.
     *
     * @param other the object to copy from
     * @param mode  the clone mode
     */
    protected CompositeResource(final CompositeResource other, final int mode) {
        // super(other, mode) runs first, so inherited state is copied before any field of this
        // class.
        super(other, mode);
        // The extra charge type is copied as a reference, not cloned, and no platform default is
        // looked up, so a null in the source stays null in the copy.
        this.m_extraChargeType = other.m_extraChargeType;
        // Each set is cloned according to mode, then passed through checkProperty with a null old
        // value. The returned object, cast to a raw ContentDataSet, becomes the field.
        this.m_extraCharges = (ContentDataSet) checkProperty(PROPERTY_EXTRACHARGES, null, N4Object.cloneCopy(other.m_extraCharges, mode));
        this.m_peopleAndEquipment = (ContentDataSet) checkProperty(PROPERTY_PEOPLEANDEQUIPMENT, null, N4Object.cloneCopy(other.m_peopleAndEquipment, mode));
        this.m_sourceMaterials = (ContentDataSet) checkProperty(PROPERTY_SOURCEMATERIALS, null, N4Object.cloneCopy(other.m_sourceMaterials, mode));
    }

    /**
     * Constructor for load from NFON. Removes all recognized properties from the map.
     *
     * @param p the NFON map
     */
    public CompositeResource(final Map<String, Object> p) {
        // The isEmpty test below runs after super(p) has had the map, so it checks whatever is
        // left at that point, not the map as the caller built it.
        super(p);
        // With nothing left to read, every field gets the same values as for a new object: the
        // platform-default extra charge type and three empty sets.
        if (p.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_extraCharges = new ContentDataSet<>(this);
            this.m_peopleAndEquipment = new ContentDataSet<>(this);
            this.m_sourceMaterials = new ContentDataSet<>(this);
        } else {
            // This variable is reused for each key in turn. p.remove both reads the value and
            // takes the key out, so whatever stays in the map afterwards was not consumed by this
            // constructor.
            Object valuetoset;

            // property extraChargeType
            valuetoset = p.remove(CompositeResource.PROPERTY_EXTRACHARGETYPE);
            // A missing key and a key mapped to null both make remove return null, and both fall
            // back to the platform default. An explicit null extra charge type therefore cannot be
            // carried through this map.
            if (valuetoset != null) {
                // A non-null value must already be an ExtraChargeType. Anything else fails the
                // cast with ClassCastException before checkProperty sees it, and the value
                // checkProperty returns is what gets stored.
                this.m_extraChargeType = checkProperty(CompositeResource.PROPERTY_EXTRACHARGETYPE, null, (ExtraChargeType) valuetoset);
            } else {
                // This is the same lookup and cast as in _setupPropertyDefaults, done inline in
                // this branch.
                this.m_extraChargeType = (ExtraChargeType) _getPlatformDefaultAndUpdateState(PROPERTY_EXTRACHARGETYPE);
            }

            // property extraCharges
            valuetoset = p.remove(CompositeResource.PROPERTY_EXTRACHARGES);
            // A supplied value is cast to DataSet, checked, and the result is cast to
            // ContentDataSet; an absent or null value gives a new empty set. Example: a map
            // holding only extraChargeType takes this branch and leaves extraCharges,
            // peopleAndEquipment and sourceMaterials as three empty sets.
            this.m_extraCharges = (valuetoset != null) ? (ContentDataSet<ExtraChargeConfiguration>) checkProperty(CompositeResource.PROPERTY_EXTRACHARGES, null, (DataSet<ExtraChargeConfiguration>) valuetoset) : new ContentDataSet<>(this);

            // property peopleAndEquipment
            valuetoset = p.remove(CompositeResource.PROPERTY_PEOPLEANDEQUIPMENT);
            // Same pattern as extraCharges. A value that is not a DataSet fails at the first cast,
            // and a checkProperty result that is not a ContentDataSet fails at the second.
            this.m_peopleAndEquipment = (valuetoset != null) ? (ContentDataSet<PeopleAndEquipment>) checkProperty(CompositeResource.PROPERTY_PEOPLEANDEQUIPMENT, null, (DataSet<PeopleAndEquipment>) valuetoset) : new ContentDataSet<>(this);

            // property sourceMaterials
            valuetoset = p.remove(CompositeResource.PROPERTY_SOURCEMATERIALS);
            // This is the last key read here. The three set keys are handled independently, so any
            // subset of them may be present in the map.
            this.m_sourceMaterials = (valuetoset != null) ? (ContentDataSet<SourceMaterial>) checkProperty(CompositeResource.PROPERTY_SOURCEMATERIALS, null, (DataSet<SourceMaterial>) valuetoset) : new ContentDataSet<>(this);
        }
    }

    // Two objects are equal when they are the same object, or when the other one is a
    // CompositeResource of any subclass whose four fields and inherited attributes match under
    // strict comparison.
    @Override
    public boolean strictEquals(final Object other) {
        // The instanceof test already excludes null, and it guarantees that the cast after it
        // cannot fail.
        return (this == other) || ((other != null) && (other instanceof CompositeResource) && this.attributesEquals((CompositeResource) other, true));
    }

    // Compares the four fields of this class first and the inherited attributes last. The && chain
    // stops at the first mismatch, and the strict flag goes unchanged to every CompareHelper call
    // and to the superclass. strictEquals passes true; other callers can pass false for loose
    // comparison.
    protected boolean attributesEquals(final CompositeResource other, final boolean strict) {
        // The sets are handed to CompareHelper as whole objects, so how their contents are
        // compared is decided by that helper and the set classes.
        return CompareHelper.strictOrLooseEquals(this.m_extraChargeType, other.m_extraChargeType, strict)
                && CompareHelper.strictOrLooseEquals(this.m_extraCharges, other.m_extraCharges, strict)
                && CompareHelper.strictOrLooseEquals(this.m_peopleAndEquipment, other.m_peopleAndEquipment, strict)
                && CompareHelper.strictOrLooseEquals(this.m_sourceMaterials, other.m_sourceMaterials, strict)
                && super.attributesEquals(other, strict);
    }

    /**
     * Setter for property extraChargeType.
     *
     * @param value the value to set.
     */
    public void setExtraChargeType(final ExtraChargeType value) {
        // checkImmutable runs before the new value is handed on, so the immutability check always
        // comes before any change to the field.
        this.checkImmutable();
        // The field is never assigned directly here. The helper receives the key, the current
        // value and the new one, and writes only through the lambda, so the helper decides whether
        // the assignment happens.
        this.checkAndSetChangedValue(CompositeResource.PROPERTY_EXTRACHARGETYPE, this.m_extraChargeType, value, (ExtraChargeType v) -> this.m_extraChargeType = v);
    }

    /**
     * Getter for property extra charge type.
     *
     * @return the extra charge type
     */
    public ExtraChargeType getExtraChargeType() {
        // Returns the field with no default applied. It can be null, for example on a copy made
        // from an object whose type was null.
        return this.m_extraChargeType;
    }

    /**
     * Getter for property extraCharges.
     *
     * @return the extraCharges
     */
    public DataSet<ExtraChargeConfiguration> getExtraCharges() {
        // Returns the held set itself, typed as the wider DataSet, so anything done through the
        // result acts on this resource's own collection.
        return this.m_extraCharges;
    }

    /**
     * Getter for property peopleAndEquipment.
     *
     * @return the peopleAndEquipment
     */
    public DataSet<PeopleAndEquipment> getPeopleAndEquipment() {
        // Like getExtraCharges, this hands out the field itself rather than a separate collection.
        return this.m_peopleAndEquipment;
    }

    /**
     * Getter for property sourceMaterials.
     *
     * @return the sourceMaterials
     */
    public DataSet<SourceMaterial> getSourceMaterials() {
        // Returns the same set instance that the source-material commands below are aimed at.
        return this.m_sourceMaterials;
    }

    /**
     * Hook method called when observing flag is changed.
     *
     * @param toObserving the new observing state
     */
    @Override
    protected void observingChanged(final boolean toObserving) {
        // Passes the new observing state to each of the three sets under its key. The extra charge
        // type is a plain value, so it is left out and only the sets get this call.
        this.checkForObserving(toObserving, CompositeResource.PROPERTY_EXTRACHARGES, this.m_extraCharges);
        this.checkForObserving(toObserving, CompositeResource.PROPERTY_PEOPLEANDEQUIPMENT, this.m_peopleAndEquipment);
        this.checkForObserving(toObserving, CompositeResource.PROPERTY_SOURCEMATERIALS, this.m_sourceMaterials);
        // The superclass hook runs after the three sets, so inherited properties switch observing
        // state last.
        super.observingChanged(toObserving);
    }

    // Builds the display data through a named JSON transformation instead of in code, then casts
    // the untyped result to DisplayInfo. A result of any other type would throw
    // ClassCastException.
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The name is the full class name followed by ##DisplayInfo, and the transformation is
        // chosen by this exact string. Moving or renaming the class must keep the string in step.
        // Subclasses that do not override this method use the CompositeResource transformation
        // too.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.CompositeResource##DisplayInfo", this, true, null);
    }


    //#*************************************************************************************************************************************
    //#               Command factory methods for Resources_CompositeResource
    //#*************************************************************************************************************************************

    public PrimaryBatchQueueCommand<Void, Void> getAddCompositeSourceMaterialsCommand(final DataList<PositionedItems<SourceMaterial>> newSourceMaterials) {
        // Every factory below follows the same steps. It puts the arguments in a fresh map under
        // fixed names, then constructs the command with this resource as target, the command class
        // name, PersistenceOperation.OTHER, a short method name, a boolean flag and the map.
        // Finally it attaches one ApplyCommandParameter built from 128, null and the main
        // argument.
        Map<String, Object> commandArguments = new HashMap<>();
        // HashMap.put stores the list object itself, and the same object also goes into the apply
        // parameter below, so later changes to the list are visible through both.
        commandArguments.put("sourceMaterials", newSourceMaterials);
        // A primary command also gets an allowed secondary list, here the one for adding composite
        // source materials. The flag is true here, as for the other composite source-material
        // commands and the extra charge type command. It is false for the plain source-material
        // and people and equipment commands.
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.AddCompositeSourceMaterialsCommand",
                PersistenceOperation.OTHER, "addCompositeSourceMaterials", true, commandArguments, s_allowedSecondaryCommands_addCompositeSourceMaterials);
        // The apply parameter carries the same list object as the map. The values 128 and null are
        // identical in every factory of this class.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, newSourceMaterials)
        });
        // Nothing here runs the command; it is only built and returned to the caller.
        return command;
    }

    // Removes entries by plain string ids. Unlike getRemoveSourceMaterialsCommand, which takes
    // typed references under sourceMaterials, this one uses the key ids.
    public BatchableQueueableCommand<Void, Void> getRemoveCompositeSourceMaterialsCommand(final DataList<String> sourceMaterialIds) {
        // ids is a key that no other factory in this class uses.
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("ids", sourceMaterialIds);
        // Its constructor takes no allowed secondary list; only the primary commands in this class
        // are given one.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.RemoveCompositeSourceMaterialsCommand",
                PersistenceOperation.OTHER, "removeCompositeSourceMaterials", true, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceMaterialIds)
        });
        return command;
    }

    // Moves existing entries. Each list item is a PositionedItems over String ids, and the whole
    // list goes under the key positions, which no other factory here uses.
    public BatchableQueueableCommand<Void, Void> getMoveCompositeSourceMaterialsCommand(final DataList<PositionedItems<String>> positions) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("positions", positions);
        // The flag is true, in line with the other composite source-material commands.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.MoveCompositeSourceMaterialsCommand",
                PersistenceOperation.OTHER, "moveCompositeSourceMaterials", true, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, positions)
        });
        return command;
    }

    // Updates whole SourceMaterial values, unlike the id-based remove and move commands. Despite
    // the parameter name sourceComponents, the map key is sourceMaterials.
    public BatchableQueueableCommand<Void, Void> getUpdateCompositeSourceMaterialsCommand(final DataList<SourceMaterial> sourceComponents) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("sourceMaterials", sourceComponents);
        // This is a batchable command with no allowed list, so it cannot be given secondary
        // creation commands the way the add variants can.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateCompositeSourceMaterialsCommand",
                PersistenceOperation.OTHER, "updateCompositeSourceMaterials", true, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceComponents)
        });
        return command;
    }

    // The parameter is named sourceMaterials but holds set operations. The map key operations
    // matches the parameter path that the sourceMaterials mapping entry uses for the same command
    // class.
    public PrimaryBatchQueueCommand<Void, Void> getUpdateCompositeSourceMaterialSetCommand(final DataList<SetOperation<SourceMaterial>> sourceMaterials) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("operations", sourceMaterials);
        // This primary command uses the allowed list that the mapping table also uses, so the
        // direct route and the mapped route permit the same secondary creation commands.
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.UpdateCompositeSourceMaterialSetCommand",
                PersistenceOperation.OTHER, "updateCompositeSourceMaterialSet", true, commandArguments, s_allowedSecondaryCommands_updateCompositeSourceMaterialSet);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceMaterials)
        });
        return command;
    }

    // Adds plain SourceMaterial values without positions, and passes the flag as false. Its
    // allowed list has the same entries as the composite variants.
    public PrimaryBatchQueueCommand<Void, Void> getAddSourceMaterialsCommand(final DataList<SourceMaterial> newSourceMaterials) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("sourceMaterials", newSourceMaterials);
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.AddSourceMaterialsCommand",
                PersistenceOperation.OTHER, "addSourceMaterials", false, commandArguments, s_allowedSecondaryCommands_addSourceMaterials);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, newSourceMaterials)
        });
        return command;
    }

    // Identifies entries by IDORef references typed to a CompositeResource subtype and
    // SourceMaterial. They are stored under sourceMaterials even though they are references, not
    // materials.
    public BatchableQueueableCommand<Void, Void> getRemoveSourceMaterialsCommand(final DataList<IDORef<? extends CompositeResource, SourceMaterial>> sourceMaterialIds) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("sourceMaterials", sourceMaterialIds);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.RemoveSourceMaterialsCommand",
                PersistenceOperation.OTHER, "removeSourceMaterials", false, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceMaterialIds)
        });
        return command;
    }

    // Full update of one source material. The reference picks the entry; the other three arguments
    // give its new quantity, its price-per-unit inclusion flag and the component reference passed
    // as newReplacedBy.
    public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceComponent,
                                                                                final Quantity<?> newQuantity, final Boolean includedInPricePerUnit,
                                                                                final IDORef<QuantityBasedResource, Component> newReplacedBy) {
        // HashMap keeps null values, so all four keys are present even when an argument is null. A
        // consumer cannot tell an omitted value from one passed as null here, but it can tell this
        // overload from the reference-only one below, whose map has a single key.
        Map<String, Object> commandArguments = new HashMap<>();
        // The key is the singular sourceMaterial, unlike the plural sourceMaterials used by the
        // list-based commands.
        commandArguments.put("sourceMaterial", sourceComponent);
        commandArguments.put("quantity", newQuantity);
        commandArguments.put("includedInPricePerUnit", includedInPricePerUnit);
        // The replacement reference is stored under the key component, not under a name taken from
        // the parameter.
        commandArguments.put("component", newReplacedBy);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateSourceMaterialCommand",
                PersistenceOperation.OTHER, "updateSourceMaterial", false, commandArguments);
        // Only the reference goes into the apply parameter; the new values travel in the map
        // alone.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceComponent)
        });
        return command;
    }

    // Reference-only overload with the same command class and short name. Its map holds just
    // sourceMaterial, so no quantity, inclusion or component key exists at all.
    public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceComponent) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("sourceMaterial", sourceComponent);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateSourceMaterialCommand",
                PersistenceOperation.OTHER, "updateSourceMaterial", false, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceComponent)
        });
        return command;
    }

    // Adds people and equipment entries, with the allowed list that permits creating time-based
    // resources and resource types.
    public PrimaryBatchQueueCommand<Void, Void> getAddPeopleAndEquipmentCommand(final DataList<PeopleAndEquipment> newSourceTimeComponents) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("peopleAndEquipment", newSourceTimeComponents);
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.AddPeopleAndEquipmentCommand",
                PersistenceOperation.OTHER, "addPeopleAndEquipment", false, commandArguments, s_allowedSecondaryCommands_addPeopleAndEquipment);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, newSourceTimeComponents)
        });
        return command;
    }

    // Takes typed references, like getRemoveSourceMaterialsCommand, and stores them under
    // peopleAndEquipment.
    public BatchableQueueableCommand<Void, Void> getRemovePeopleAndEquipmentCommand(final DataList<IDORef<? extends CompositeResource, PeopleAndEquipment>> sourceTimeComponentIds) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("peopleAndEquipment", sourceTimeComponentIds);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.RemovePeopleAndEquipmentCommand",
                PersistenceOperation.OTHER, "removePeopleAndEquipment", false, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceTimeComponentIds)
        });
        return command;
    }

    // Full update of one people and equipment entry. Besides quantity, inclusion and component, it
    // also takes a new duration.
    public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> sourceTimeComponent,
                                                                                    final Quantity<?> newQuantity, final AbstractTimeSpan newDuration,
                                                                                    final Boolean includedInPricePerUnit,
                                                                                    final IDORef<QuantityBasedResource, Component> newReplacedBy) {
        // Five keys are always present, each possibly with a null value. The component key holds a
        // reference to a QuantityBasedResource component, as in the source-material update.
        Map<String, Object> commandArguments = new HashMap<>();
        // peopleAndEquipment is the key for a list in the add and remove factories but for a
        // single reference in the two update factories.
        commandArguments.put("peopleAndEquipment", sourceTimeComponent);
        commandArguments.put("quantity", newQuantity);
        // duration exists only in this update; the source-material update has no such key.
        commandArguments.put("duration", newDuration);
        commandArguments.put("includedInPricePerUnit", includedInPricePerUnit);
        commandArguments.put("component", newReplacedBy);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand",
                PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, commandArguments);
        // As in the source-material update, only the entry reference goes into the apply
        // parameter.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceTimeComponent)
        });
        return command;
    }

    // Reference-only overload; its map has the single key peopleAndEquipment.
    public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> sourceTimeComponent) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("peopleAndEquipment", sourceTimeComponent);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand",
                PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, commandArguments);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, sourceTimeComponent)
        });
        return command;
    }

    // Unlike setExtraChargeType, this leaves m_extraChargeType alone and returns a
    // SecondaryBatchQueueCommand, the only secondary command type this class builds. The value
    // goes under the key extraChargeType.
    public SecondaryBatchQueueCommand<Void, Void> getSetExtraChargeTypeCommand(final ExtraChargeType newExtraChargeType) {
        Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("extraChargeType", newExtraChargeType);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.SetExtraChargeTypeCommand",
                PersistenceOperation.OTHER, "setExtraChargeType", true, commandArguments);
        // The new type, which may be null, is also the apply parameter's value.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, newExtraChargeType)
        });
        return command;
    }


    //#*************************************************************************************************************************************
    //#               DO references
    //#*************************************************************************************************************************************

    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public PDORef<? extends CompositeResource> getDOReference(final boolean copyDisplayInfo) {
        // Both reference getters request a CompositeResourceDORef and pass copyDisplayInfo through
        // unchanged. This one returns it under the wider PDORef type, and the next one casts to
        // the concrete class.
        return this._getDOReference(CompositeResourceDORef.class, copyDisplayInfo);
    }

    public CompositeResourceDORef getCompositeResourceDOReference(final boolean copyDisplayInfo) {
        return (CompositeResourceDORef) this._getDOReference(CompositeResourceDORef.class, copyDisplayInfo);
    }


    //#*************************************************************************************************************************************
    //#               TARGET URI
    //#*************************************************************************************************************************************

    @Override
    public N4URI getTargetURI() {
        // Builds the target URI from the organization space type, this resource's own space
        // organization, the short type name and this object's ID. Two resources in the same
        // organization therefore differ only in the ID part. The literal matches getTypeShortName
        // and getN4URI.
        return new N4URI(
                SpaceType.ORGANIZATION,
                this.getSpaceOrg(),
                "resources_invalidcomposite",
                this.getID()
        );
    }

    // Static counterpart that takes the organization from the current environment context instead
    // of from an instance, and has no ID part.
    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_invalidcomposite";
    }


    //#*************************************************************************************************************************************
    //#               Serializing / deserializing
    //#*************************************************************************************************************************************

    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // The extra charge type is written only when set, so on reload the NFON constructor falls
        // back to the platform default. Example: serialize with a null type, load the output, and
        // getExtraChargeType returns the platform default, not null.
        if (this.m_extraChargeType != null) {
            ser.serializeValue(CompositeResource.PROPERTY_EXTRACHARGETYPE, this.m_extraChargeType);
        }

        // The three sets are passed to the serializer unconditionally, even when empty; whether an
        // empty set appears in the output is up to serializeValue.
        ser.serializeValue(CompositeResource.PROPERTY_EXTRACHARGES, this.m_extraCharges);
        ser.serializeValue(CompositeResource.PROPERTY_PEOPLEANDEQUIPMENT, this.m_peopleAndEquipment);
        ser.serializeValue(CompositeResource.PROPERTY_SOURCEMATERIALS, this.m_sourceMaterials);

        // Inherited properties are written after the properties of this class.
        super.serializeToNFON(ser);
    }


    //#*************************************************************************************************************************************
    //#               Mapping Commands
    //#*************************************************************************************************************************************

    private static Mapping getClassCommandMappings() {
        // Maps editable property paths, in alphabetical order, to the commands that apply them.
        // VALUE entries, and the SET entries for soldOn, soldOnSalesChannels, sourceMaterials and
        // variantDefiningFeatureDefinitions, give one definition array followed by two nulls. The
        // other entries give a null or update array, then add and remove arrays. A PATH parameter
        // names the command parameter, which can differ from the property: costPerUnit feeds
        // costPerQuantityUnit. pricePerUnit and priceIsGross both map to
        // SetPricePerQuantityUnitCommand, each sending the other as its second parameter, and
        // taxCategory and taxExemption pair the same way.
        return new Mapping(new MappingEntry[]{
                new MappingEntry(// browseCategories
                        "browseCategories",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_ADDBROWSECATEGORIES,
                                                PersistenceOperation.OTHER, false, false, "addBrowseCategories", true, null,
                                                s_allowedSecondaryCommands_addBrowseCategories
                                        )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
                                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")},
                                                        MappingCommandHint.COMPOSITERESOURCE_REMOVEBROWSECATEGORIES,
                                                        PersistenceOperation.OTHER, false, false, "removeBrowseCategories", true, null,
                                                        null
                                                )
                                        })
                        }),
                new MappingEntry(// canBeOrdered
                        "canBeOrdered",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeOrderedCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETCANBEORDERED,
                                                PersistenceOperation.OTHER, false, false, "setCanBeOrdered", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// category
                        "category",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetCategoryCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETCATEGORY,
                                                PersistenceOperation.OTHER, false, false, "setCategory", false, null,
                                                s_allowedSecondaryCommands_setCategory
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// costPerUnit
                        "costPerUnit",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETCOSTPERQUANTITYUNIT,
                                                PersistenceOperation.OTHER, false, false, "setCostPerQuantityUnit", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// data
                        "data",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATEDATABAG,
                                                PersistenceOperation.OTHER, true, false, "updateDataBag", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// description
                        "description",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceDescriptionCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETDESCRIPTION,
                                                PersistenceOperation.OTHER, true, false, "setDescription", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// discontinuationDate
                        "discontinuationDate",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetDiscontinuedCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy", new DataList())
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETDISCONTINUED,
                                                PersistenceOperation.OTHER, false, false, "setDiscontinued", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// excludeFromDiscounts
                        "excludeFromDiscounts",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetExcludeFromDiscounts",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETEXCLUDEFROMDISCOUNTS,
                                                PersistenceOperation.OTHER, false, false, "setExcludeFromDiscounts", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// features
                        "features",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.SET, null, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.AddFeaturesCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_ADDFEATURES,
                                                PersistenceOperation.OTHER, false, false, "addFeatures", true, null,
                                                s_allowedSecondaryCommands_addFeatures
                                        )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveFeaturesCommand",
                                                        new MappingCommandParameterEntry[]{
                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")
                                                        },
                                                        MappingCommandHint.COMPOSITERESOURCE_REMOVEFEATURES,
                                                        PersistenceOperation.OTHER, false, false, "removeFeatures", true, null,
                                                        null
                                                )
                                        })
                        }),
                new MappingEntry(// identityImages
                        "identityImages",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_ADDIDENTITYIMAGES,
                                                PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
                                                new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"}
                                        )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                                                        new MappingCommandParameterEntry[]{
                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                                                        },
                                                        MappingCommandHint.COMPOSITERESOURCE_REMOVEIDENTITYIMAGES,
                                                        PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null,
                                                        null
                                                )
                                        })
                        }),
                new MappingEntry(// longDescription
                        "longDescription",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETLONGDESCRIPTION,
                                                PersistenceOperation.OTHER, false, false, "setLongDescription", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// managedBy
                        "managedBy",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetManagedByCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETMANAGEDBY,
                                                PersistenceOperation.OTHER, false, false, "setManagedBy", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// maximumManualPricePerUnit
                        "maximumManualPricePerUnit",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETMAXIMUMMANUALPRICEPERUNIT,
                                                PersistenceOperation.OTHER, false, false, "setMaximumManualPricePerUnit", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// priceIsGross
                        "priceIsGross",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETPRICEPERQUANTITYUNIT,
                                                PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null,
                                                s_allowedSecondaryCommands_setPricePerQuantityUnit
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// pricePerUnit
                        "pricePerUnit",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETPRICEPERQUANTITYUNIT,
                                                PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null,
                                                s_allowedSecondaryCommands_setPricePerQuantityUnit
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// references
                        "references",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATEREFERENCE,
                                                PersistenceOperation.OTHER, true, false, "updateReference", false, null,
                                                null
                                        )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                        new MappingCommandParameterEntry[]{
                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                                                        },
                                                        MappingCommandHint.COMPOSITERESOURCE_ADDREFERENCES,
                                                        PersistenceOperation.OTHER, true, false, "addReferences", true, null,
                                                        null
                                                )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                        new MappingCommandParameterEntry[]{
                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                                                        },
                                                        MappingCommandHint.COMPOSITERESOURCE_REMOVEREFERENCES,
                                                        PersistenceOperation.OTHER, true, false, "removeReferences", true, null,
                                                        null
                                                )
                                        })
                        }),
                new MappingEntry(// soldOn
                        "soldOn",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATESOLDON,
                                                PersistenceOperation.OTHER, false, false, "updateSoldOn", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// soldOnSalesChannels
                        "soldOnSalesChannels",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATESOLDONSALESCHANNELS,
                                                PersistenceOperation.OTHER, false, false, "updateSoldOnSalesChannels", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// sourceMaterials
                        "sourceMaterials",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateCompositeSourceMaterialSetCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATECOMPOSITESOURCEMATERIALSET,
                                                PersistenceOperation.OTHER, true, false, "updateCompositeSourceMaterialSet", false, null,
                                                s_allowedSecondaryCommands_updateCompositeSourceMaterialSet
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// substitutes
                        "substitutes",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetSubstitutedByCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETSUBSTITUTEDBY,
                                                PersistenceOperation.OTHER, false, false, "setSubstitutedBy", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// supersededBy
                        "supersededBy",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetSupersededByCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETSUPERSEDEDBY,
                                                PersistenceOperation.OTHER, false, false, "setSupersededBy", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// tags
                        "tags",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_ADDTAGS,
                                                PersistenceOperation.OTHER, true, false, "addTags", true, null,
                                                null
                                        )},
                                        new MappingCommandDefinition[]{
                                                new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                                        new MappingCommandParameterEntry[]{
                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                                        },
                                                        MappingCommandHint.COMPOSITERESOURCE_REMOVETAGS,
                                                        PersistenceOperation.OTHER, true, false, "removeTags", true, null,
                                                        null
                                                )
                                        })
                        }),
                new MappingEntry(// takeAwayPricePerUnit
                        "takeAwayPricePerUnit",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT,
                                                PersistenceOperation.OTHER, false, false, "setTakeAwayPricePerQuantityUnit", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// taxCategory
                        "taxCategory",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETTAXCATEGORY,
                                                PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null,
                                                s_allowedSecondaryCommands_setTaxCategory
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// taxExemption
                        "taxExemption",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETTAXCATEGORY,
                                                PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null,
                                                s_allowedSecondaryCommands_setTaxCategory
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// unit
                        "unit",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.SetUnitCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_SETUNIT,
                                                PersistenceOperation.OTHER, true, false, "setUnit", false, null,
                                                null
                                        )
                                },
                                        null, null
                                )
                        }),
                new MappingEntry(// variantDefiningFeatureDefinitions
                        "variantDefiningFeatureDefinitions",
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
                                        new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
                                                new MappingCommandParameterEntry[]{
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                                },
                                                MappingCommandHint.COMPOSITERESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET,
                                                PersistenceOperation.OTHER, true, false, "updateVariantDefiningFeatureDefinitionSet", false, null,
                                                s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet
                                        )
                                },
                                        null, null
                                )
                        })
        });
    }

    // The same text is the third part of getTargetURI and the path in getN4URI, so the three must
    // change together.
    @Override
    protected String getTypeShortName() {
        // Returns a constant with no instance state involved. Subclasses that do not override this
        // method report the same short name.
        return "resources_invalidcomposite";
    }
}
