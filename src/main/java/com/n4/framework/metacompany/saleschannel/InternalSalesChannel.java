package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayDeviceType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Sales channel that adds one optional reference to a ServiceLocation on top of SalesChannel. It
 * takes part in NFON serialization and exposes the commands that change or query it.
 */
public class InternalSalesChannel
	extends
		SalesChannel
	implements SupportsNFON {
	//--- protected constants ------------------------------------------
	protected static final String PROPERTY_LOCATION = "location";
	/**
	 * Defines allowed secondary commands for create.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = 
		    { "n4.metacompany.resources.commands.CreateServiceLocationCommand#create", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags" };
	/**
	 * defines the default values that have been predefined by the platform
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static {
		// The defaults map mixes plain values with factories. Code reading it must handle both a
		// Boolean and a Supplier.
		s_platformDefaultValues.put("enforcePickupSalesType",  java.lang.Boolean.valueOf(false));
		// This entry is a Supplier, not a set. Each get() builds a new empty DataEnumSet, so the
		// static map never holds one mutable set that all channels could end up sharing.
		s_platformDefaultValues.put("pickupTypes",  new Supplier<DataEnumSet<PickupType>>() { @Override public DataEnumSet<PickupType> get() { return new DataEnumSet<>();} });
		s_platformDefaultValues.put("priceIsBinding",  java.lang.Boolean.valueOf(true));
	}
	/**
	 * Changing this value makes instances serialized with Java serialization under the old value
	 * unreadable.
	 */
	private static final long   serialVersionUID = 20200721124624006L;
	//--- constructor(s) -----------------------------------------------
	
		/**
		 * Constructor using fields.
		 * 
		  * @param active ( optional )
		 * @param name ( optional )
		 * @param priceIsBinding ( optional )
		 * @param pricesType ( optional )
		 * @param salesChannelType ( optional )
		 */
		public InternalSalesChannel( java.lang.Boolean active,
		         java.lang.String name,
		         java.lang.Boolean priceIsBinding,
		         PriceType pricesType,
		         SalesChannelType salesChannelType
		        )
		{
		    // Location is not among these arguments, so it starts out null.
		    super( active,
		         name,
		         priceIsBinding,
		         pricesType,
		         salesChannelType
		        );
		}
	
	
	/**
	 * Default constructor.
	 * 
	 */
	public InternalSalesChannel()
	{
	}
	
	/**
	 * Constructor with mandatory properties. 
	 * 
	 * @param name ( optional )
	 * @param pricesType ( optional )
	 * @param salesChannelType ( optional )
	 */
	public InternalSalesChannel(java.lang.String name, com.n4.framework.metacompany.saleschannel.PriceType pricesType, com.n4.framework.metacompany.saleschannel.SalesChannelType salesChannelType)
	{
		// Location stays null here as well.
		super(name, pricesType, salesChannelType);
	}
	
	//--- protected constructor(s) -------------------------------------
	
		protected InternalSalesChannel( final InternalSalesChannel actual, final int mode ) {
		         super( actual, mode );
		         // m_location is private to this class, so the superclass copy cannot fill it. Any
		         // new field declared here needs the same line, or clones silently lose it. The
		         // reference itself is shared with the source object, not deep-copied.
		         m_location = actual.m_location;
		     }
		

		@Override
	        protected N4Object _createClone( int mode ) {
		         // Returning this subtype keeps both the class and m_location in every clone. If
		         // this override is dropped, clones would not carry the location.
		         return new InternalSalesChannel( this, mode );
	}
	
	/**
	 * Constructor with a property map.
	 * 
	 * @param propertyMap The map of properties to initialize the object with.
	 *                    If the map is empty, this object is not initialized
	 *                    by the property map.
	 */
	@SuppressWarnings("unused")
	public InternalSalesChannel(Map<String, Object> propertyMap)

	{
		// The superclass reads the map first. The location is only looked at afterwards.
		super(propertyMap);
		// A null map is not accepted: at the latest, this call throws NullPointerException. An
		// empty map leaves the location null.
		if (propertyMap.isEmpty())
		{
			return;
		}
		    
		Object val;
		
		// remove() consumes the key from the caller's map, so a map reused after this constructor
		// no longer holds "location". A missing key and a null value are treated the same and
		// leave the field null.
		val = propertyMap.remove("location");
		if (val != null)
		{
			// A value that is not a PDORef fails here with ClassCastException. The generic target
			// type is not checked at runtime.
			m_location = checkProperty("location", null, (PDORef<com.n4.framework.metacompany.resources.ServiceLocation>)val);
		}
	}

	//--- public methods -----------------------------------------------
	
	
	/**
	 * Strict equality.
	 * 
	 * @param other The object to compare this object to.
	 * @return <code>true</code> if the attributes of both objects are strictly equal.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}

		// Subclass instances pass this test and are then compared on this class's attributes.
		if ((other == null) || !(other instanceof InternalSalesChannel))
		{
			return false;
		}

		return attributesEquals((InternalSalesChannel)other, true);
	}
	
	/**
	 * Compare attributes with given instance using strict equality or loose equality.
	 * 
	 * @param other The object to compare this object to.
	 * @param strictCompare <code>true</code> for strict compare, <code>false</code> for loose compare. If in doubt, use <code>true</code>
	 * @return <code>true</code> if the attributes of both objects are strictly/loosely equal.
	 */
	protected boolean attributesEquals(InternalSalesChannel other, boolean strictCompare)
	{
		
		// The field declared here is compared first, so a location mismatch returns before the
		// superclass attributes are checked. strictCompare is passed through unchanged to both
		// levels.
		if( !CompareHelper.strictOrLooseEquals( m_location, other.m_location, strictCompare )) {
			return false;
		}

		
		return super.attributesEquals(other, strictCompare);
	}
	
	/**
	* Sets the service location to be defined for this <code>InternalSalesChannel</code>.
	*
	* @param location The reference to the <code>ServiceLocation</code> to
	*                        be set for this <code>InternalSalesChannel</code>.
	*/
	public void setLocation(PDORef<ServiceLocation> location)
	{
		// Must run before the change: the value check and the write below are reached only when
		// the object may be changed.
		checkImmutable();
        // The field is written only through the callback. The change check receives the old value
        // before anything is overwritten. Null is passed on like any other reference.
        checkAndSetChangedValue( "location", m_location , location, (v) -> { m_location = v; } );
    }

	/**
	 * Gets the service location defined for this <code>InternalSalesChannel</code>.
	 *
	 * @return The reference to the <code>ServiceLocation</code> defined for this
	 *         <code>InternalSalesChannel</code>.
	 */
	public PDORef<ServiceLocation> getLocation()
	{
		// Null when no location was set or loaded.
		return m_location;
	}
	
	//--- protected methods --------------------------------------------
	
	/**
	 * For internal use only.
	 *
	 * @return Returns the {@link DisplayInfo} object or null if not present within transformer.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		String name = "com.n4.framework.metacompany.saleschannel.InternalSalesChannel##DisplayInfo";
		// The lookup key is a hard-coded string built from the fully qualified class name plus
		// "##DisplayInfo". Moving or renaming the class requires updating it by hand. Returns null
		// when the transformer has no entry under this name.
		return (DisplayInfo) JSONTransformator.transformWithName(name, this, true, null);
	}
	
	/**
	 * For internal use only.
	 *
	 * @return Returns the {@link DisplayObject} object or null if not present within transformer.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		String name = "com.n4.framework.metacompany.saleschannel.InternalSalesChannel##DisplayObject";
		// Same rule as the DisplayInfo key, with the suffix "##DisplayObject".
		return (DisplayObject) JSONTransformator.transformWithName(name, this, true, null);
	}
	
	
	/**
	 * Gets the create command.
	 * 
	 * Command-Name: create
	 * 
	 * Type: n4.metacompany.saleschannel.InternalSalesChannel

	 * 
	 * @return The view command property mapping to create this type of command.	 */
	@Override
	public PrimaryQueueCommand<InternalSalesChannel,Void> getCreateCommand( )
	{
		Map<String, Object> propertyMap = new HashMap<String, Object>();

		// The property map is deliberately empty. Only the three commands in
		// s_allowedSecondaryCommands_create may be attached as secondary commands to this create.
		return new PrimaryQueueCommand<InternalSalesChannel,Void>(this,
			     "n4.metacompany.saleschannel.commands.CreateInternalSalesChannelCommand", PersistenceOperation.CREATE,
			     "create", false, propertyMap, s_allowedSecondaryCommands_create);
	}


	   /**
	    * Gets the setLocation command.
	    * 
	    * Command-Name: setLocation
	    * 
	    * Type: n4.metacompany.saleschannel.InternalSalesChannel

	    * 
	    * @param location The reference to the <code>ServiceLocation</code>  to be set for this <code>InternalSalesChannel</code>.  ( optional )
	    * 
	    * @return The view command property mapping to setLocation this type of command.	    */
	    public BatchableQueueableCommand<Void,Void> getSetLocationCommand(PDORef<ServiceLocation> location)
	    {
	    	Map<String, Object> propertyMap = new HashMap<String, Object>();


	       	// The location may be null. HashMap accepts a null value, so the command is still
	       	// built and carries "location" mapped to null.
	       	propertyMap.put("location", location);

	    	return new BatchableQueueableCommand<Void,Void>(this,
	    		"n4.metacompany.saleschannel.commands.SetLocationCommand",
	    		PersistenceOperation.OTHER, "setLocation", true, propertyMap);
	    }


	   /**
	    * Gets the getCustomerDisplayAction command.
	    * 
	    * Command-Name: getCustomerDisplayAction
	    * 
	    * Type: n4.metacompany.saleschannel.InternalSalesChannel

	    * 
	    * @param deviceType The type of the customer display device.	    * 
	    * @return The view command property mapping to getCustomerDisplayAction this type of command.	    */
	    public BatchableQueueableCommand<GetCustomerDisplayActionForSalesChannelCommandResult,Void> getGetCustomerDisplayActionCommand(CustomerDisplayDeviceType deviceType)
	    {
	    	Map<String, Object> propertyMap = new HashMap<String, Object>();


	       	propertyMap.put("deviceType", deviceType);

	    	BatchableQueueableCommand<GetCustomerDisplayActionForSalesChannelCommandResult,Void> command = new BatchableQueueableCommand<GetCustomerDisplayActionForSalesChannelCommandResult,Void>(this,
	    		"n4.metacompany.saleschannel.commands.GetCustomerDisplayActionForSalesChannelCommand",
	    		PersistenceOperation.OTHER, "getCustomerDisplayAction", true, propertyMap);
	    	// deviceType travels twice: once in the property map, and once as an apply parameter
	    	// built with the fixed code 128.
	    	command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, deviceType )});
	    	return command;
	    }


	   /**
	    * Gets the getReceiptAction command.
	    * 
	    * Command-Name: getReceiptAction
	    * 
	    * Type: n4.metacompany.saleschannel.InternalSalesChannel

	    * 
	    * @return The view command property mapping to getReceiptAction this type of command.	    */
	    public BatchableQueueableCommand<GetReceiptActionForSalesChannelCommandResult,Void> getGetReceiptActionCommand( )
	    {
	    	Map<String, Object> propertyMap = new HashMap<String, Object>();

	    	// This query takes no arguments, so the property map stays empty.
	    	return new BatchableQueueableCommand<GetReceiptActionForSalesChannelCommandResult,Void>(this,
	    		"n4.metacompany.saleschannel.commands.GetReceiptActionForSalesChannelCommand",
	    		PersistenceOperation.OTHER, "getReceiptAction", true, propertyMap);
	    }

	/**
	 * Create a <code>PDORef</code> from this object that supports serialization
	 * and type-safe deserialization as type <code>InternalSalesChannel</code>.
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return A <code>PDORef</code> referencing this <code>InternalSalesChannel</code> object.
	 */
	@Override
	public PDORef<InternalSalesChannel> getDOReference(boolean copyDisplayInfo) {
	    // Both reference methods request InternalSalesChannelDORef. The typed variant below only
	    // changes the declared return type.
	    return _getDOReference(InternalSalesChannelDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Create a <code>PDORef</code> from this object that supports serialization
	 * and type-safe deserialization as type <code>InternalSalesChannel</code>.
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return A <code>PDORef</code> referencing this <code>InternalSalesChannel</code> object.
	 */
	public InternalSalesChannelDORef getInternalSalesChannelDOReference(boolean copyDisplayInfo) {
	    return (InternalSalesChannelDORef) _getDOReference(InternalSalesChannelDORef.class, copyDisplayInfo);
	}
	

	@Override
	public N4URI getTargetURI() {
		// The type segment must match getN4URI() and getTypeShortName(). All three repeat the same
		// literal, so they must be changed together.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "saleschannel_internalsaleschannel", getID());
	}
	
	/**
	 * Get the <code>N4URI</code> for objects of this type in the current organization context.
	 *
	 * @return The URI.
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/saleschannel_internalsaleschannel";
	}
	
	
	/**
	 * Load object from persistent storage given the object ID.
	 * This is the promise API version.
	 *
	 * @param id (Type: String). ID of the object.
	 * @return A <code>Promise</code> that resolves to the object or an error.
	 */							
    public static Promise<InternalSalesChannel, ?> loadByID(String id) {
    	// The URI is built from the organization context current at call time, so loading depends
    	// on the calling context, not on any object.
    	return PersistableDataObject._loadByID(InternalSalesChannel.getN4URI(), id);
    }


	
	/**
	 * Serializes the attributes.
	 *
	 * @param  serializerAPI The provided NFONSerializerAPI object.
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON( final NFONSerializerAPI serializerAPI ) throws IOException {
		 // A null location is left out rather than written as null. This class's field is written
		 // before the superclass attributes.
		 if( m_location != null ) serializerAPI.serializeValue( "location", (PDORef<? extends PersistableDataObject>) m_location );
	     super.serializeToNFON( serializerAPI );
	}
	
	/**
	 * Serializes the object to NFON.
	 *
	 * @param  serializerAPI The provided NFONSerializerAPI object.
	 * @throws IOException
	 */
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI ) throws IOException {
	     // The type tag is written only here, not in serializeToNFON. Chaining serializeToNFON up
	     // the hierarchy therefore emits the attributes without repeating "@type".
	     serializerAPI.serializeValue( "@type", "n4.metacompany.saleschannel.InternalSalesChannel" );
	     serializeToNFON( serializerAPI );
	}
	

    //--- NFONIZED attributes ------------------------------------------
	@NFON_READ
  	private PDORef<ServiceLocation> m_location;
	
 //--- private static methods ---------------------------------------
    @SuppressWarnings("unused") // not called directly within this class
	private static Mapping getClassCommandMappings()
	{
		// Maps each property path to the command that changes it. The "location" entry names
		// SetLocationCommand with command name "setLocation", which must stay in step with
		// getSetLocationCommand(). COLLECTION entries hold three definition arrays. For "tags" the
		// first one is null, while "references" has UpdateReferenceCommand in that slot.
		// RemoveReferences addresses its path as REFPATH, while RemoveTags uses PATH.
		return new Mapping
		 (new MappingEntry[] {
			new MappingEntry("automaticDocumentCopyConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetAutomaticDocumentCopyConfiguration", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "automaticDocumentCopyConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETAUTOMATICDOCUMENTCOPYCONFIGURATION, PersistenceOperation.OTHER, true, false, "setAutomaticDocumentCopyConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("deliveryConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetDeliveryConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETDELIVERYCONFIGURATION, PersistenceOperation.OTHER, true, false, "setDeliveryConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("enforcePickupSalesType", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.SetEnforcePickupSalesTypeCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "enforcePickupSalesType") }, MappingCommandHint.INTERNALSALESCHANNEL_SETENFORCEPICKUPSALESTYPE, PersistenceOperation.OTHER, true, false, "setEnforcePickupSalesType", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("invoicingConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetInvoicingConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invoicingConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETINVOICINGCONFIGURATION, PersistenceOperation.OTHER, true, false, "setInvoicingConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("location", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetLocationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "location") }, MappingCommandHint.INTERNALSALESCHANNEL_SETLOCATION, PersistenceOperation.OTHER, true, false, "setLocation", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("name", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesChannelNameCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") }, MappingCommandHint.INTERNALSALESCHANNEL_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("pickupConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetPickupConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETPICKUPCONFIGURATION, PersistenceOperation.OTHER, true, false, "setPickupConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("pickupTypes", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetChannelPickupTypesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupTypes") }, MappingCommandHint.INTERNALSALESCHANNEL_SETPICKUPTYPES, PersistenceOperation.OTHER, true, false, "setPickupTypes", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("references", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.COLLECTION,
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, MappingCommandHint.INTERNALSALESCHANNEL_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) },
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, MappingCommandHint.INTERNALSALESCHANNEL_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) },
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, MappingCommandHint.INTERNALSALESCHANNEL_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }
            ) }
			),
			new MappingEntry("salesChannelID", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesChannelIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannelID") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSALESCHANNELID, PersistenceOperation.OTHER, true, false, "setSalesChannelID", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("salesOfferConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesOfferConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesOfferConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSALESOFFERCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesOfferConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("salesOrderConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesOrderConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesOrderConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSALESORDERCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesOrderConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("salesReturnConfiguration", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesReturnConfigurationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesReturnConfiguration") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSALESRETURNCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesReturnConfiguration", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("salesTypes", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetChannelSalesTypesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesTypes") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSALESTYPES, PersistenceOperation.OTHER, true, false, "setSalesTypes", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("serviceLocationPickups", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetServiceLocationPickupsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocationPickups") }, MappingCommandHint.INTERNALSALESCHANNEL_SETSERVICELOCATIONPICKUPS, PersistenceOperation.OTHER, true, false, "setServiceLocationPickups", false, null, null) },
                null, null
            ) }
			),
			new MappingEntry("tags", new MappingCommandEntry[] {
     	    	new MappingCommandEntry(MappingCommandType.COLLECTION,
                 null,
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.INTERNALSALESCHANNEL_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) },
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.INTERNALSALESCHANNEL_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }
            ) }
			)
		 }
		);
	}

	/**
	 * Returns the shortname for the referenced organization type.
	 *
	 * @return The org type.
	 */
	@Override
	protected String getTypeShortName() {
		// Must equal the type segment used in getTargetURI() and getN4URI().
		return "saleschannel_internalsaleschannel";
	}
}
