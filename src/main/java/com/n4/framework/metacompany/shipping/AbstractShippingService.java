/*
 * Models a shipping service as a persistable object holding a carrier reference, a description, an
 * active flag, a name and two sets of category references. Constructors fill the fields through
 * checkProperty. Public setters go through checkImmutable and then checkAndSetChangedValue, while
 * the two sets are handed out as live DataSet instances whose changes are tracked through
 * observingChanged. The get...Command methods do not change local state; each one builds a queued
 * command that names a command identifier, an operation name and its arguments.
 * getClassCommandMappings ties each property to one of those same command identifiers and argument
 * names, and serializeToNFON writes the fields out before deferring to the base class.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shipping Service.
 *
 */
@SuppressWarnings("serial")
public abstract class AbstractShippingService extends PersistableDataObject	implements Deletable, SupportsNFON {

	/**
	 * Common PDO property name for {@link #getCarrier() carrier} property.
	 */
	protected static final String PROPERTY_CARRIER = "carrier";

	/**
	 * Common PDO property name for {@link #getDescription() description} property.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";

	/**
	 * Common PDO property name for {@link #getIsActive() isActive} property.
	 */
	protected static final String PROPERTY_ISACTIVE = "isActive";

	/**
	 * Common PDO property name for {@link #getName() name} property.
	 */
	protected static final String PROPERTY_NAME = "name";

	/**
	 * Common PDO property name for {@link #getTagsExcludingResource() tagsExcludingResource} property.
	 */
	protected static final String PROPERTY_TAGSEXCLUDINGRESOURCE = "tagsExcludingResource";

	/**
	 * Common PDO property name for {@link #getTagsRequiredByResource() tagsRequiredByResource} property.
	 */
	protected static final String PROPERTY_TAGSREQUIREDBYRESOURCE = "tagsRequiredByResource";


private static final long serialVersionUID = 20200707164029765L;

/**
 * Shared by getSetCarrierCommand and the carrier entry in getClassCommandMappings, so both routes
 * to changing the carrier carry the same list of secondary command names; edit it here rather than
 * in either caller.
 */
protected static final String[] s_allowedSecondaryCommands_setCarrier = { 
	"n4.metacompany.shipping.commands.CreateManagedShippingCarrierCommand#create"
};





/**
 * Held as a PDORef rather than the carrier object itself; it stays null until a constructor,
 * setCarrier or the map sets it, and serializeToNFON omits it while null.
 */
@NFON_READ
	private PDORef<? extends AbstractShippingCarrier> m_carrier;

@NFON_READ
	private String m_description;

/**
 * A Boolean rather than a boolean, so null is a legal state; most constructors start it from the
 * platform default via _setupPropertyDefaults.
 */
@NFON_READ
	private Boolean m_isActive;


	
		// Setup Defaults
		private final void _setupPropertyDefaults() {
			// Runs before any constructor argument is applied, so a non-null isActive argument
			// later replaces this default through checkProperty, with the default passed in as the
			// old value.
			m_isActive = (Boolean) _getPlatformDefaultAndUpdateState("isActive");
		}

@NFON_READ
	private String m_name;

/**
 * Final, so every constructor path must assign it exactly once; the map constructor does this in
 * both branches of each key check and returns early on an empty map.
 */
@NFON_READ
	private final DataSet<PDORef<? extends AbstractCategory>> m_tagsExcludingResource;

@NFON_READ
	private final DataSet<PDORef<? extends AbstractCategory>> m_tagsRequiredByResource;


/**
 * Constructs Shipping Service.
 */
public AbstractShippingService() {
	super();
	// Defaults are set after the base constructor and before the sets are created; the sets need
	// no default because they are always created empty here.
	_setupPropertyDefaults();

		m_tagsExcludingResource = new DataSet<PDORef<? extends AbstractCategory>>();
		m_tagsRequiredByResource = new DataSet<PDORef<? extends AbstractCategory>>();
}




					/**
 * Constructs Shipping Service with all optional properties.
 * @param carrier
 * @param description
 * @param isActive
 * @param name
 */
public AbstractShippingService(PDORef<? extends AbstractShippingCarrier> carrier,
		String description,
		Boolean isActive,
		String name) {

	super();
	_setupPropertyDefaults();

	m_tagsExcludingResource = new DataSet<PDORef<? extends AbstractCategory>>();
	m_tagsRequiredByResource = new DataSet<PDORef<? extends AbstractCategory>>();
		// Null arguments are skipped, so a null isActive keeps the platform default instead of
		// overwriting it, and null carrier, description or name leave those fields null.
		if (carrier != null) {
			m_carrier = checkProperty(PROPERTY_CARRIER, m_carrier, carrier);
		}
		if (description != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}
		if (isActive != null) {
			// checkProperty gets the current field as the old value, which for isActive is the
			// platform default rather than null, since defaults were applied a few lines above.
			m_isActive = checkProperty(PROPERTY_ISACTIVE, m_isActive, isActive);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}

}
					/**
 * Constructs Shipping Service with mandatory properties.
 * @param carrier
 * @param description
 * @param name
 */
public AbstractShippingService(PDORef<? extends AbstractShippingCarrier> carrier,
		String description,
		String name) {

	// Same steps as the four-argument constructor except that isActive is never passed, so it
	// always ends up as the platform default.
	super();
	_setupPropertyDefaults();

	m_tagsExcludingResource = new DataSet<PDORef<? extends AbstractCategory>>();
	m_tagsRequiredByResource = new DataSet<PDORef<? extends AbstractCategory>>();
		if (carrier != null) {
			m_carrier = checkProperty(PROPERTY_CARRIER, m_carrier, carrier);
		}
		if (description != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}

}
	/**
 * Copies Shipping Service.
 *
 * @param original Original Shipping Service that is being copied.
 * @param noNFONCopy copy flags passed on to the base class and the set copies.
 */
protected AbstractShippingService(AbstractShippingService original, int noNFONCopy) {
	// _setupPropertyDefaults is not called on this path, so isActive comes from the original even
	// when the original holds null.
	super(original, noNFONCopy);
	
	// The four scalar fields are assigned directly from the original, so both instances refer to
	// the same PDORef, String and Boolean values.
	m_carrier = original.m_carrier;
	m_description = original.m_description;
	m_isActive = original.m_isActive;
	m_name = original.m_name;

	// Each set goes through N4Object.cloneCopy with the same noNFONCopy flag given to the base
	// class, and is then registered through checkProperty with null as the old value, as if newly
	// set.
	m_tagsExcludingResource = checkProperty(
			PROPERTY_TAGSEXCLUDINGRESOURCE, null,
			N4Object.cloneCopy(original.m_tagsExcludingResource, noNFONCopy));

	m_tagsRequiredByResource = checkProperty(
			PROPERTY_TAGSREQUIREDBYRESOURCE, null,
			N4Object.cloneCopy(original.m_tagsRequiredByResource, noNFONCopy));

}

/**
 * Constructs Shipping Service from Map of properties.
 * <p>
 * The known properties are removed from <code>valueMap</code>. An empty map
 * yields an instance with default values.
 * </p>
 * @param valueMap map of attribute values
 */
public AbstractShippingService(Map<String, Object> valueMap) {
	super(valueMap);

	// The emptiness check runs after super(valueMap). Here the instance matches the no-argument
	// constructor, and the return is needed because the final set fields below would otherwise be
	// assigned a second time.
	if (valueMap.isEmpty()) {
		_setupPropertyDefaults();

		m_tagsExcludingResource = new DataSet<PDORef<? extends AbstractCategory>>();
		m_tagsRequiredByResource = new DataSet<PDORef<? extends AbstractCategory>>();

		return;
	}

	
	Object val = null;

	
	// Each known key is removed, so only unknown keys stay in the caller's map. Casts are
	// unchecked, so a value of the wrong type fails with ClassCastException, and a key mapped to
	// null counts the same as an absent key.
	val = valueMap.remove(PROPERTY_CARRIER);
	if (val != null)	{
		m_carrier = checkProperty(PROPERTY_CARRIER, null, (PDORef<? extends AbstractShippingCarrier>) val);
	}	
	
	val = valueMap.remove(PROPERTY_DESCRIPTION);
	if (val != null)	{
		m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) val);
	}	
	
	// Unlike the other scalars, a missing isActive does not stay null but falls back to the
	// platform default, repeating what _setupPropertyDefaults does on the empty-map path.
	val = valueMap.remove(PROPERTY_ISACTIVE);
	if (val != null)	{
		m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) val);
	} else {
		// Setup Defaults
		m_isActive = (Boolean) _getPlatformDefaultAndUpdateState("isActive");
	}	
	
	val = valueMap.remove(PROPERTY_NAME);
	if (val != null)	{
		m_name = checkProperty(PROPERTY_NAME, null, (String) val);
	}	
	


	// A missing set key yields a fresh empty set, so both set getters return a non-null set after
	// construction.
	val = valueMap.remove(PROPERTY_TAGSEXCLUDINGRESOURCE);
	if (val != null) {
		m_tagsExcludingResource = checkProperty(PROPERTY_TAGSEXCLUDINGRESOURCE, null, (DataSet<PDORef<? extends AbstractCategory>>) val);
	} else {
		m_tagsExcludingResource = new DataSet<PDORef<? extends AbstractCategory>>();
	}


	val = valueMap.remove(PROPERTY_TAGSREQUIREDBYRESOURCE);
	if (val != null) {
		m_tagsRequiredByResource = checkProperty(PROPERTY_TAGSREQUIREDBYRESOURCE, null, (DataSet<PDORef<? extends AbstractCategory>>) val);
	} else {
		m_tagsRequiredByResource = new DataSet<PDORef<? extends AbstractCategory>>();
	}

}


/**
 * Uses instanceof, so an instance of any subclass can compare equal here if all attributes shown
 * match under strict comparison.
 */
@Override
	public boolean strictEquals(Object object) {
		if (this == object) { // equals to self
			return true;
		}

		if (object == null || !(object instanceof AbstractShippingService)) {
			return false; // null or of another type
		}
		return attributesEquals((AbstractShippingService) object, true);
	}
	
	/**
	 * Compares the fields in a fixed order and returns false at the first mismatch, then defers to
	 * the base class. The strict flag is passed unchanged to every CompareHelper call, so strict
	 * and loose modes differ only in how CompareHelper treats each pair.
	 */
	protected boolean attributesEquals(AbstractShippingService other, boolean strict) {

		if (!CompareHelper.strictOrLooseEquals(this.m_carrier, other.m_carrier, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_isActive, other.m_isActive, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strict)) {
			return false;
		}


		if(!CompareHelper.strictOrLooseEquals(this.m_tagsExcludingResource, other.m_tagsExcludingResource, strict))
			return false;

		if(!CompareHelper.strictOrLooseEquals(this.m_tagsRequiredByResource, other.m_tagsRequiredByResource, strict))
			return false;

		// compare base class + NFON attributes
		return super.attributesEquals(other, strict);
	}


	/**
	 * Sets the carrier reference.
	 * 
	 * @param newValue
	 */
	public void setCarrier(PDORef<? extends AbstractShippingCarrier> newValue) {

		// checkImmutable comes first, so the change is checked before any write. The lambda
		// parameter shadows the field name, which is why the write goes through this.m_carrier.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CARRIER, m_carrier, newValue,
				m_carrier -> this.m_carrier = m_carrier);
	}


	public PDORef<? extends AbstractShippingCarrier> getCarrier() {
		return m_carrier;
	}




	public void setDescription(String newValue) {

		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, newValue,
				m_description -> this.m_description = m_description);
	}


	public String getDescription() {
		return m_description;
	}




	/**
	 * Follows the same pattern as setCarrier. A null argument is handed to checkAndSetChangedValue
	 * like any other value.
	 */
	public void setIsActive(Boolean newValue) {

		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, newValue,
				m_isActive -> this.m_isActive = m_isActive);
	}


	public Boolean getIsActive() {
		return m_isActive;
	}




	public void setName(String newValue) {

		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, newValue,
				m_name -> this.m_name = m_name);
	}


	public String getName() {
		return m_name;
	}




	/**
	 * Returns the modifiable DataSet instance held by this PDO.
	 */
	public DataSet<PDORef<? extends AbstractCategory>> getTagsExcludingResource() {
		// The set is returned live, not copied, so callers can change it without going through
		// checkImmutable. Those changes are tracked only through the registration made in
		// observingChanged.
		return m_tagsExcludingResource;
	}


	/**
	 * Returns the modifiable DataSet instance held by this PDO.
	 */
	public DataSet<PDORef<? extends AbstractCategory>> getTagsRequiredByResource() {
		return m_tagsRequiredByResource;
	}



	/**
	 * Both sets are registered or unregistered with the same on flag before the base class handles
	 * its own state. A new set field needs a matching line here, or changes to it will not be
	 * tracked.
	 */
	@Override
	protected void observingChanged(boolean on) {

		// track changes to the sets
		checkForObserving(on, PROPERTY_TAGSEXCLUDINGRESOURCE, m_tagsExcludingResource);
		checkForObserving(on, PROPERTY_TAGSREQUIREDBYRESOURCE, m_tagsRequiredByResource);

		super.observingChanged(on);
	}

	




/**
 * Each argument is passed twice: by name in args and by position in the ApplyCommandParameter
 * array. When a parameter is added, both must change together and in the same order.
 */
public BatchableQueueableCommand<Money, Void> getGetPriceCommand(ShippingRequest request) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("request", request);

	BatchableQueueableCommand<Money, Void> command = new BatchableQueueableCommand<Money, Void>(this, "n4.metacompany.shipping.GetPriceCommand", PersistenceOperation.OTHER,  "getPrice", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, request)
		});
	return command;
}



/**
 * Positional order is request first, then maximumNumberOfDays, matching the order in which they
 * are put into args.
 */
public BatchableQueueableCommand<DataList<DeliverySlot>, Void> getGetDeliverySlotsCommand(ShippingRequest request, Long maximumNumberOfDays) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("request", request);
	args.put("maximumNumberOfDays", maximumNumberOfDays);

	BatchableQueueableCommand<DataList<DeliverySlot>, Void> command = new BatchableQueueableCommand<DataList<DeliverySlot>, Void>(this, "n4.metacompany.shipping.GetDeliverySlotsCommand", PersistenceOperation.OTHER,  "getDeliverySlots", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, request),
		new ApplyCommandParameter(128, null, maximumNumberOfDays)
		});
	return command;
}



/**
 * No arguments are put into the map, and no apply-parameter array is set, unlike the other factory
 * methods.
 */
public BatchableQueueableCommand<Range<Money>, Void> getGetPriceRangeCommand() {
	Map<String, Object> args = new HashMap<String, Object>();

	BatchableQueueableCommand<Range<Money>, Void> command = new BatchableQueueableCommand<Range<Money>, Void>(this, "n4.metacompany.shipping.GetPriceRangeCommand", PersistenceOperation.OTHER,  "getPriceRange", false, args);
	return command;
}



/**
 * The Address argument is stored under the key request, the same key the price and delivery-slot
 * commands use for their ShippingRequest.
 */
public BatchableQueueableCommand<Boolean, Void> getMatchesAddressCommand(Address request) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("request", request);

	BatchableQueueableCommand<Boolean, Void> command = new BatchableQueueableCommand<Boolean, Void>(this, "n4.metacompany.shipping.MatchesAddressCommand", PersistenceOperation.OTHER,  "matchesAddress", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, request)
		});
	return command;
}



/**
 * Builds the same command identifier and operation name that the name entry in
 * getClassCommandMappings uses. m_name is not changed by this call.
 */
public BatchableQueueableCommand<Void, Void> getSetNameCommand(String name) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("name", name);

	BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetShippingServiceNameCommand", PersistenceOperation.OTHER,  "setName", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, name)
		});
	return command;
}



public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("description", description);

	BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetShippingServiceDescriptionCommand", PersistenceOperation.OTHER,  "setDescription", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, description)
		});
	return command;
}



/**
 * The operation name is setActive, while the property is isActive. The isActive mapping entry uses
 * setActive as well, so the two must stay the same if either is renamed.
 */
public BatchableQueueableCommand<Void, Void> getSetActiveCommand(Boolean isActive) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("isActive", isActive);

	BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetShippingServiceEnabledCommand", PersistenceOperation.OTHER,  "setActive", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, isActive)
		});
	return command;
}



	
	/**
	 * The only factory here that builds a PrimaryBatchQueueCommand. It passes
	 * s_allowedSecondaryCommands_setCarrier as an extra constructor argument, which is the same
	 * array the carrier mapping entry uses.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetCarrierCommand(PDORef<? extends AbstractShippingCarrier> carrier) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("carrier", carrier);

PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetCarrierCommand", PersistenceOperation.OTHER, "setCarrier", false, args,
	s_allowedSecondaryCommands_setCarrier);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
	new ApplyCommandParameter(128, null, carrier)
		});
		return command;
	}
	
	

/**
 * Takes a list of SetOperation values rather than a whole set, so callers describe changes to
 * m_tagsRequiredByResource instead of replacing it.
 */
public BatchableQueueableCommand<Void, Void> getUpdateTagsRequiredByResourceSetCommand(DataList<SetOperation<PDORef<? extends AbstractCategory>>> operations) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("operations", operations);

	BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.UpdateTagsRequiredByResourceSetCommand", PersistenceOperation.OTHER,  "updateTagsRequiredByResourceSet", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, operations)
		});
	return command;
}



public BatchableQueueableCommand<Void, Void> getUpdateTagsExcludingResourceSetCommand(DataList<SetOperation<PDORef<? extends AbstractCategory>>> operations) {
	Map<String, Object> args = new HashMap<String, Object>();
	args.put("operations", operations);

	BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.UpdateTagsExcludingResourceSetCommand", PersistenceOperation.OTHER,  "updateTagsExcludingResourceSet", false, args);
	command.setApplyCommandParameters(new ApplyCommandParameter[]{
		new ApplyCommandParameter(128, null, operations)
		});
	return command;
}



	@Override
	protected String getTypeShortName() {
		return "shipping_service";
	}
	
	@Override
	public N4URI getTargetURI() {
		// Built from this instance's space organization and ID, unlike the static getN4URI, which
		// uses the current organization context and no ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shipping_service",
				getID());
	}
	
	/**
	 * The rule is
	 *   n4://organization:<name>/shipping_service
	 * @return
	 */
	public static String getN4URI() {
		// Reads N4Environment at call time, so the result depends on whichever organization
		// context is current when it is called, not on any instance.
		return "n4://organization:"
			+ N4Environment.getCurrentOrganizationContext() + "/shipping_service";
	}

	/**
	 * Null scalars are skipped rather than written. Read back through the map constructor, a
	 * skipped isActive comes back as the platform default rather than null, while the other
	 * skipped scalars stay null.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {

		{
			final PDORef<? extends AbstractShippingCarrier> value = m_carrier;
			if (value != null)
				serializer.serializeValue(PROPERTY_CARRIER, value);
		}		
		{
			final String value = m_description;
			if (value != null)
				serializer.serializeValue(PROPERTY_DESCRIPTION, value);
		}		
		{
			final Boolean value = m_isActive;
			if (value != null)
				serializer.serializeValue(PROPERTY_ISACTIVE, value);
		}		
		{
			final String value = m_name;
			if (value != null)
				serializer.serializeValue(PROPERTY_NAME, value);
		}		

		// Both sets are written even when empty, so a reader always finds these two keys.
		serializer.serializeValue(PROPERTY_TAGSEXCLUDINGRESOURCE,
				m_tagsExcludingResource);

		serializer.serializeValue(PROPERTY_TAGSREQUIREDBYRESOURCE,
				m_tagsRequiredByResource);
		
		// Base-class attributes are written after this class's properties.
		super.serializeToNFON(serializer);
	}




	/**
	 * Gives each property exactly one command entry: VALUE for the four scalars and SET for the
	 * two tag sets. Each entry's path parameter name (carrier, description, isActive, name,
	 * operations) matches the args key used by the matching factory method. Only the carrier
	 * definition lists allowed secondary commands; the others pass null in that position.
	 */
	private static Mapping getClassCommandMappings() {
		Mapping mapping = new Mapping(new MappingEntry[] {
			
			new MappingEntry(PROPERTY_CARRIER, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.SetCarrierCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"carrier"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_SETCARRIER,
							PersistenceOperation.OTHER,
							false,
							false,
							"setCarrier",
							false,
							null,
							s_allowedSecondaryCommands_setCarrier
						)
					},
					null,
					null
				)
			}),						
			
			new MappingEntry(PROPERTY_DESCRIPTION, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.SetShippingServiceDescriptionCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"description"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_SETDESCRIPTION,
							PersistenceOperation.OTHER,
							false,
							false,
							"setDescription",
							false,
							null,
							null
						)
					},
					null,
					null
				)
			}),						
			
			new MappingEntry(PROPERTY_ISACTIVE, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.SetShippingServiceEnabledCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"isActive"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_SETACTIVE,
							PersistenceOperation.OTHER,
							false,
							false,
							"setActive",
							false,
							null,
							null
						)
					},
					null,
					null
				)
			}),						
			
			new MappingEntry(PROPERTY_NAME, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.SetShippingServiceNameCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"name"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_SETNAME,
							PersistenceOperation.OTHER,
							false,
							false,
							"setName",
							false,
							null,
							null
						)
					},
					null,
					null
				)
			}),						
			new MappingEntry(PROPERTY_TAGSEXCLUDINGRESOURCE, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.UpdateTagsExcludingResourceSetCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"operations"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_UPDATETAGSEXCLUDINGRESOURCESET,
							PersistenceOperation.OTHER,
							false,
							false,
							"updateTagsExcludingResourceSet",
							false,
							null,
							null
						)
					},
					null,
					null
				)
			}),
			new MappingEntry(PROPERTY_TAGSREQUIREDBYRESOURCE, new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.shipping.commands.UpdateTagsRequiredByResourceSetCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH,
									"operations"
								)
							},
							MappingCommandHint.ABSTRACTSHIPPINGSERVICE_UPDATETAGSREQUIREDBYRESOURCESET,
							PersistenceOperation.OTHER,
							false,
							false,
							"updateTagsRequiredByResourceSet",
							false,
							null,
							null
						)
					},
					null,
					null
				)
			})
		});

		// A new Mapping is built and returned on every call; nothing is cached in a field.
		return mapping;
	}

}
