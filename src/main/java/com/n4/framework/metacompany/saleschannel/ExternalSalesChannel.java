/*
 * Models an external sales channel as a persistable object that adds two sets of service-location
 * references, pickup and processing, to the inherited sales channel state. Instances come from the
 * no-argument or field constructors, from a depth-limited copy, or from a property map whose two
 * location keys are taken out and checked. Equality, change observation and NFON serialization
 * each handle the two sets first and then hand over to the superclass for inherited properties.
 * Changes are expressed as commands: a create command with a fixed list of allowed secondary
 * commands, and two set-update commands whose names and "operations" parameter match the SET
 * entries of the static property-to-command mapping table. One type name literal is repeated in
 * the short name, the target URI and the collection URI used by loadByID.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ExternalSalesChannel extends SalesChannel implements SupportsNFON {

    /* ************************************************************** */
    /* PROPERTY NAMES */
    /* ************************************************************** */

    protected static final String PROPERTY_PICKUPLOCATIONS = "pickupLocations";
    /**
     * These names are the keys used by the map constructor, the checkProperty calls and
     * observingChanged; serializeToNFON writes the same names as string literals, so renaming a
     * constant without changing those literals would make serialized output and map-based
     * construction use different keys.
     */
    protected static final String PROPERTY_PROCESSINGLOCATIONS = "processingLocations";

    /**
     * @see N4Object#serialVersionUID
     */
    private static final long serialVersionUID = 202004070931245133L;

    /* ************************************************************** */
    /* STATIC VARIABLES */
    /* ************************************************************** */

    /** This array holds the qualified names of all commands which can be used as
     * secondary commands for a primary command of type createExternalSalesChannel */
    protected static final String[] s_allowedSecondaryCommands_createExternalSalesChannel
        = { "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
            "n4.metacompany.common.commands.AddTagsCommand#addTags" };

    /**
     * Default values keyed by property name, filled once in the static block when the class is
     * initialized and shared by every instance. The values are of two kinds, plain Boolean
     * constants and a Supplier that builds a value on each call, so code reading this map has to
     * tell the two apart before using an entry.
     */
    private final static Map<String, Object> s_platformDefaultValues = new HashMap<>();

    private final void _setupPropertyDefaults() {
    }

    static {
        // enforcePickupSalesType and pickupTypes are also property names with VALUE entries in
        // getClassCommandMappings; priceIsBinding has no entry there.
        s_platformDefaultValues.put("enforcePickupSalesType", Boolean.FALSE);
        // Stored as a Supplier instead of a set so that each get() returns a new empty
        // DataEnumSet; one stored set would be shared and mutated by every caller that took it as
        // a default.
        s_platformDefaultValues.put("pickupTypes", new Supplier<DataEnumSet<PickupType>>() { @Override public DataEnumSet<PickupType> get() { return new DataEnumSet<PickupType>(); } });
        s_platformDefaultValues.put("priceIsBinding", Boolean.TRUE);
    }

    /* ************************************************************** */
    /* LEGAL PART */
    /* ************************************************************** */

    /* -------------------------------------------------------------- */
    /* C o n s t r u c t o r s */
    /* -------------------------------------------------------------- */

    /**
     * @see N4Object#N4Object()
     */
    public ExternalSalesChannel() {
        // The superclass sets up inherited state first; both location sets then start empty, so
        // the getters return a set, not null, for an instance made this way.
        super();

        _setupPropertyDefaults();

        // Each instance gets its own set objects; sharing one set between instances would let an
        // edit through one channel's getter appear in another.
        m_pickupLocations = new DataSet<PDORef<ServiceLocation>>();
        m_processingLocations = new DataSet<PDORef<ServiceLocation>>();
    }

    /**
     * @see SalesChannel#SalesChannel(Boolean, String, Boolean, PriceType, SalesChannelType)
     */
    public ExternalSalesChannel(Boolean enforceSalesDocumentsCreation, String name, Boolean priceIsBinding, PriceType pricingType, SalesChannelType type) {
        // The five sales channel settings go straight to the superclass; this constructor only
        // adds the two empty location sets.
        super(enforceSalesDocumentsCreation, name, priceIsBinding, pricingType, type);

        _setupPropertyDefaults();

        m_pickupLocations = new DataSet<PDORef<ServiceLocation>>();
        m_processingLocations = new DataSet<PDORef<ServiceLocation>>();
    }

    /**
     * @see SalesChannel#SalesChannel(String, PriceType, SalesChannelType)
     */
    public ExternalSalesChannel(String name, PriceType pricingType, SalesChannelType type) {
        // Shorter form taking name, price type and channel type; the remaining inherited settings
        // are left to the superclass constructor, and the location sets again start empty.
        super(name, pricingType, type);

        _setupPropertyDefaults();

        m_pickupLocations = new DataSet<PDORef<ServiceLocation>>();
        m_processingLocations = new DataSet<PDORef<ServiceLocation>>();
    }


    /**
     * @see N4Object#N4Object(N4Object, int)
     */
    protected ExternalSalesChannel(ExternalSalesChannel source, int depth) {
        // Copy constructor reached through _createClone; the same depth is passed to the
        // superclass and to cloneCopy for each set, so one value governs how far the whole copy
        // goes.
        super(source, depth);

        // Each copied set goes through checkProperty under its property name with null as the
        // second argument, the same treatment the map constructor gives incoming values.
        m_pickupLocations = checkProperty(PROPERTY_PICKUPLOCATIONS, null, N4Object.cloneCopy(source.m_pickupLocations, depth));
        m_processingLocations = checkProperty(PROPERTY_PROCESSINGLOCATIONS, null, N4Object.cloneCopy(source.m_processingLocations, depth));
    }


    /**
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int depth) {
        // Overrides the framework's clone hook so a clone is built by this class's copy
        // constructor and carries the location sets; depth is handed through unchanged.
        return new ExternalSalesChannel(this, depth);
    }
    

    /**
     * @param data
     * @see SalesChannel#SalesChannel(Map)
     */
    @SuppressWarnings("unchecked")
    public ExternalSalesChannel(Map<String, Object> data) {
        // The superclass reads its share of data first, while the location keys are still present;
        // this constructor then removes those keys, so the caller's map is modified and no longer
        // holds them afterwards.
        super(data);

        // An empty map is treated like the no-argument constructor, giving two empty sets.
        if (data.isEmpty()) {
            _setupPropertyDefaults();

            m_pickupLocations = new DataSet<PDORef<ServiceLocation>>();
            m_processingLocations = new DataSet<PDORef<ServiceLocation>>();
        }
        else {
            {
                // remove both reads and deletes the key; a missing key and a key mapped to null
                // both give null and lead to a fresh empty set. Example: a map holding
                // "pickupLocations" mapped to null and "name" mapped to "x" gives an empty pickup
                // set, and "name" is left in the map.
                Object pickupLocations = data.remove(PROPERTY_PICKUPLOCATIONS);
                // The unchecked cast checks at runtime only that the value is a DataSet, so a
                // value of another type throws ClassCastException here; the element type is erased
                // and not checked by the cast.
                m_pickupLocations = pickupLocations!=null?checkProperty(PROPERTY_PICKUPLOCATIONS, null, (DataSet<PDORef<ServiceLocation>>)pickupLocations):new DataSet<PDORef<ServiceLocation>>();
            }
            {
                // Same handling for the processing locations, in its own block so each temporary
                // variable stays local to its property.
                Object processingLocations = data.remove(PROPERTY_PROCESSINGLOCATIONS);
                m_processingLocations = processingLocations!=null?checkProperty(PROPERTY_PROCESSINGLOCATIONS, null, (DataSet<PDORef<ServiceLocation>>)processingLocations):new DataSet<PDORef<ServiceLocation>>();
            }
        }
    }


    /**
     * @see N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object obj) {
        // Identity short-cut before any contents are compared.
        if (this == obj) {
            return true;
        }

        // instanceof also accepts subclasses, so a subclass instance passes here and is compared
        // on the attributes this class and its superclasses know about.
        if (obj == null || !(obj instanceof ExternalSalesChannel)) {
            return false;
        }

        // Passes true, so both location set comparisons and the inherited comparison use
        // CompareHelper's strict rule.
        return attributesEquals((ExternalSalesChannel)obj, true);
    }


    /**
     * @see N4Object#attributesEquals(com.n4.framework.model.N4Object, boolean)
     */
    protected boolean attributesEquals(ExternalSalesChannel obj, boolean strict) {
        // Checks pickup locations, then processing locations, and returns false at the first
        // difference; the strict flag is passed unchanged to every comparison, including the one
        // the superclass does.
        if (!CompareHelper.strictOrLooseEquals(m_pickupLocations, obj.m_pickupLocations, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_processingLocations, obj.m_processingLocations, strict)) {
            return false;
        }

        // Reached only when both location sets match; the superclass then decides the result from
        // the attributes it owns.
        return super.attributesEquals(obj, strict);
    }

    /* -------------------------------------------------------------- */
    /* C l a s s P r o p e r t i e s */
    /* -------------------------------------------------------------- */

    @NFON_READ
    private final DataSet<PDORef<ServiceLocation>> m_pickupLocations;

        /**
     * @return the pickupLocations
     */
    public DataSet<PDORef<ServiceLocation>> getPickupLocations() { return m_pickupLocations; }

    /**
     * Both location fields are marked NFON_READ, and their getters return the field itself rather
     * than a copy, so a caller that edits a returned set changes this object's state directly.
     */
    @NFON_READ
    private final DataSet<PDORef<ServiceLocation>> m_processingLocations;

        /**
     * @return the processingLocations
     */
    public DataSet<PDORef<ServiceLocation>> getProcessingLocations() { return m_processingLocations; }

    /**
     * @see com.n4.framework.model.N4Object#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean start) {
        // Starts or stops observing each location set under its property name when observation of
        // this object is switched; super runs afterwards so inherited properties follow the same
        // switch.
        checkForObserving(start, PROPERTY_PICKUPLOCATIONS, m_pickupLocations);
        checkForObserving(start, PROPERTY_PROCESSINGLOCATIONS, m_processingLocations);

        super.observingChanged(start);
    }

    /* ************************************************************** */
    /* METHODS TO WORKAROUND INTERFACE-PROBLEMS */
    /* ************************************************************** */

    /**
     * @see N4Object#_createDisplayInfo()
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // Builds the DisplayInfo through a transform looked up by the class name plus
        // "##DisplayInfo"; the result is cast, so the named transform has to produce a DisplayInfo
        // or the cast throws ClassCastException.
        return (DisplayInfo)JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.saleschannel.ExternalSalesChannel##DisplayInfo", this, true, null);            
    }


    /**
     * @see N4Object#_createDisplayObject()
     */
    @Override
    public DisplayObject _createDisplayObject() {
        // Same pattern as _createDisplayInfo, using the "##DisplayObject" transform name and
        // casting the result to DisplayObject.
        DisplayObject dObj = (DisplayObject)JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.saleschannel.ExternalSalesChannel##DisplayObject", this, true, null);

        return dObj;
    }


    /* ************************************************************** */
    /* COMMANDS */
    /* ************************************************************** */

    /**
     * Creates a command for creating this {@link N4Object}.
     *
     * @return the command for creating a {@link N4Object}.
     */
    public PrimarySecondaryQueueCommand<ExternalSalesChannel, Void> getCreateExternalSalesChannelCommand() {
        // The create command gets an empty parameter map; this object itself is passed as the
        // command's first argument.
        Map<String, Object> p_map = new HashMap<String, Object>();

        // Built with PersistenceOperation.CREATE and the action name "create"; the last argument
        // is the static array naming two commands, addReferences and addTags, that may be attached
        // as secondary commands to this create.
        PrimarySecondaryQueueCommand<ExternalSalesChannel, Void> command = new PrimarySecondaryQueueCommand<ExternalSalesChannel, Void>(
                this,
                "n4.metacompany.saleschannel.commands.CreateExternalSalesChannelCommand",
                PersistenceOperation.CREATE,
                "create",
                false,
                p_map,
                ExternalSalesChannel.s_allowedSecondaryCommands_createExternalSalesChannel);

        
        return command;
    }
    
    /**
     * Builds the command that the processingLocations SET entry in getClassCommandMappings names.
     * The command name, the action name "updateProcessingLocationSet" and the parameter key
     * "operations" all repeat that entry, so changing one of them here without the table, or the
     * reverse, would make the two disagree.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateProcessingLocationSetCommand(DataList<SetOperation<PDORef<ServiceLocation>>> operations) {
        Map<String, Object> p_map = new HashMap<String, Object>();
        
        // The list is put in the parameter map and also passed to the apply parameter below;
        // nothing here checks it, so a null list is stored as null under "operations".
        p_map.put("operations", operations);
        
        // Unlike the create command, this is a BatchableQueueableCommand with no secondary-command
        // list, uses PersistenceOperation.OTHER, and passes true where the create command passes
        // false.
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.saleschannel.commands.UpdateProcessingLocationSetCommand",
                PersistenceOperation.OTHER,
                "updateProcessingLocationSet",
                true,
                p_map);

        // Attaches the operations list as the only apply parameter; the numeric first argument and
        // the null second argument are passed as they stand and are the same in both set-update
        // commands.
        command.setApplyCommandParameters(
        new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, operations)
        });

        return command;
    }

    
    /**
     * Same construction as getUpdateProcessingLocationSetCommand, but for pickupLocations; its
     * command name "UpdatePickupLocationsSetCommand" and action name "updatePickupLocationsSet"
     * use the plural "Locations", unlike the processing variant, and match the pickupLocations
     * mapping entry exactly.
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePickupLocationsSetCommand(DataList<SetOperation<PDORef<ServiceLocation>>> operations) {
        Map<String, Object> p_map = new HashMap<String, Object>();
        
        // The key "operations" is the PATH parameter name in the pickupLocations mapping entry.
        p_map.put("operations", operations);
        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.saleschannel.commands.UpdatePickupLocationsSetCommand",
                PersistenceOperation.OTHER,
                "updatePickupLocationsSet",
                true,
                p_map);

        // The operations list is also attached as the single apply parameter, with the same first
        // and second arguments as in the processing variant.
        command.setApplyCommandParameters(
        new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, operations)
        });

        return command;
    }

    

    /* ************************************************************** */
    /* METHODS TO WORKAROUND INTERFACE-PROBLEMS */
    /* ************************************************************** */
    
    /**
     * @see N4Object#getDOReference()
     */
    @Override
    public PDORef<ExternalSalesChannel> getDOReference(boolean copyDisplayInfo) {
        // Satisfies the inherited signature with the generic reference type; _getDOReference
        // builds it with ExternalSalesChannelDORef as the reference class and copyDisplayInfo
        // passed through.
        return _getDOReference(ExternalSalesChannelDORef.class, copyDisplayInfo);
    }

    /**
     * @see N4Object#getDOReference()
     */
    public ExternalSalesChannelDORef getExternalSalesChannelDOReference(boolean copyDisplayInfo) {
        // Typed variant of getDOReference: the same call, with the result cast to
        // ExternalSalesChannelDORef so callers need no cast; it depends on _getDOReference
        // returning an instance of the class it is given, otherwise the cast throws.
        return (ExternalSalesChannelDORef)_getDOReference(ExternalSalesChannelDORef.class, copyDisplayInfo);
    }


    /**
     * @see com.n4.framework.model.N4Object#getTypeShortName()
     */
    @Override
    protected String getTypeShortName() {
        // The same literal appears in getTargetURI and getN4URI; changing one copy without the
        // others would make the short name, the object URI and the collection URI point at
        // different types.
        return "saleschannel_externalsaleschannel";
    }

    @Override
    public N4URI getTargetURI() {
        // Builds the object's URI from the organization space, the organization stored on this
        // object by getSpaceOrg, the type short name and the ID; unlike getN4URI it does not read
        // the current organization context.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "saleschannel_externalsaleschannel", getID());
    }

        /* -------------------------------------------------------------- */
    /* C l a s s   M e t h o d s */
    /* -------------------------------------------------------------- */

    /**
     * n4://organization:&lt;organization&gt;/saleschannel_externalsaleschannel
     */
    public static String getN4URI() {
        return "n4://organization:"
                + N4Environment.getCurrentOrganizationContext()
                + "/"
                + "saleschannel_externalsaleschannel";
    }

    /**
     * This methods loads a {@link com.n4.framework.model.PersistableDataObject} of the type 'ExternalSalesChannel' with the
     * given ID.
     *
     * @param targetID the ID that uniquely idenifies the desired {@link com.n4.framework.model.PersistableDataObject} within this
     *                 tenant.
     * @return a promise containing the desired {@link com.n4.framework.model.PersistableDataObject} of the type 'ExternalSalesChannel'.
     */
    public static Promise<ExternalSalesChannel, ?> loadByID(String targetID) {
        // The lookup uses the collection URI from getN4URI, so it runs against whatever
        // organization context is current at the time of the call, not the organization stored on
        // any object; the result arrives through the returned promise.
        return PersistableDataObject._loadByID(getN4URI(), targetID);
    }

    /* ************************************************************** */
    /* SERIALIZATION */
    /* ************************************************************** */

	/**
	 * @see N4Object#serializeToNFON(SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Writes this class's two sets first and then lets the superclass write the inherited
        // properties; the literal names equal the PROPERTY_ constants that the map constructor
        // reads.
        serializer.serializeValue("pickupLocations", m_pickupLocations);
        serializer.serializeValue("processingLocations", m_processingLocations);

        super.serializeToNFON(serializer);
	}

    /**
     * @see SupportsNFON#toNFON(SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // serialize the type info
        serializer.serializeValue("@type", "n4.metacompany.saleschannel.ExternalSalesChannel");

        // serialize the properties
        serializeToNFON(serializer);
    }


    /**
     * Returns the command mappings for the properties of this class.
     * @return the command mappings
     */
    private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings() {
        // Maps each property name to its command definitions, 17 entries in alphabetical order of
        // property. Each VALUE entry has one definition whose single PATH parameter repeats the
        // property name; the two SET entries, pickupLocations and processingLocations, name the
        // set-update commands with their "operations" parameter. The two COLLECTION entries list
        // update, add and remove definitions in that order, tags having null for update, and
        // removing references uses a REFPATH parameter where removing tags uses PATH. The add
        // definitions name the same two commands that the create command accepts as secondaries.
        return new com.n4.framework.model.commands.mapping.Mapping(
           new MappingEntry[]
           {

                new MappingEntry("automaticDocumentCopyConfiguration", new MappingCommandEntry[] {
                   new MappingCommandEntry(

                        MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                            new MappingCommandDefinition(
                                "n4.metacompany.saleschannel.commands.SetAutomaticDocumentCopyConfiguration",
                                new MappingCommandParameterEntry[] {
                                 new MappingCommandParameterEntry(
                                     MappingCommandParameterType.PATH,
                                     "automaticDocumentCopyConfiguration"

                                 ),
                                },
                                MappingCommandHint.EXTERNALSALESCHANNEL_SETAUTOMATICDOCUMENTCOPYCONFIGURATION,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setAutomaticDocumentCopyConfiguration",
                                false, null, null)
                        },
                        null, null)
                    }),



                    new MappingEntry("deliveryConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetDeliveryConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "deliveryConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETDELIVERYCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setDeliveryConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("enforcePickupSalesType", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.SetEnforcePickupSalesTypeCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "enforcePickupSalesType"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETENFORCEPICKUPSALESTYPE,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setEnforcePickupSalesType",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("invoicingConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetInvoicingConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "invoicingConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETINVOICINGCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setInvoicingConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("name", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetSalesChannelNameCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "name"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETNAME,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setName",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("pickupConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetPickupConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "pickupConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETPICKUPCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setPickupConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("pickupLocations", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.SET,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.UpdatePickupLocationsSetCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "operations"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_UPDATEPICKUPLOCATIONSSET,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "updatePickupLocationsSet",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("pickupTypes", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetChannelPickupTypesCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "pickupTypes"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETPICKUPTYPES,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setPickupTypes",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("processingLocations", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.SET,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.UpdateProcessingLocationSetCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "operations"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_UPDATEPROCESSINGLOCATIONSET,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "updateProcessingLocationSet",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("references", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.COLLECTION,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.common.commands.UpdateReferenceCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "reference"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_UPDATEREFERENCE,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "updateReference",
                                    false, null, null)
                            },
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.common.commands.AddReferencesCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "references"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_ADDREFERENCES,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "addReferences",
                                    true, null, null)
                            },
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.common.commands.RemoveReferencesCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.REFPATH,
                                         "references"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_REMOVEREFERENCES,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "removeReferences",
                                    true, null, null)
                            })
                        }),



                    new MappingEntry("salesChannelID", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetSalesChannelIDCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "salesChannelID"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSALESCHANNELID,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setSalesChannelID",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("salesOfferConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetSalesOfferConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "salesOfferConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSALESOFFERCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setSalesOfferConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("salesOrderConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetSalesOrderConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "salesOrderConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSALESORDERCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setSalesOrderConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("salesReturnConfiguration", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetSalesReturnConfigurationCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "salesReturnConfiguration"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSALESRETURNCONFIGURATION,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setSalesReturnConfiguration",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("salesTypes", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetChannelSalesTypesCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "salesTypes"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSALESTYPES,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setSalesTypes",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("serviceLocationPickups", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.saleschannel.commands.SetServiceLocationPickupsCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "serviceLocationPickups"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_SETSERVICELOCATIONPICKUPS,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setServiceLocationPickups",
                                    false, null, null)
                            },
                            null, null)
                        }),



                    new MappingEntry("tags", new MappingCommandEntry[] {
                        new MappingCommandEntry(

                            MappingCommandType.COLLECTION,
                            null,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.common.commands.AddTagsCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "tags"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_ADDTAGS,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "addTags",
                                    true, null, null)
                            },
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.common.commands.RemoveTagsCommand",
                                    new MappingCommandParameterEntry[] {
                                     new MappingCommandParameterEntry(
                                         MappingCommandParameterType.PATH,
                                         "tags"

                                     ),
                                    },
                                    MappingCommandHint.EXTERNALSALESCHANNEL_REMOVETAGS,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "removeTags",
                                    true, null, null)
                            })
                        })

           });
    }

}
