/*
 * Holds a shipping-time configuration made of two sets of time constraints, one for delivery slots
 * and one for pickup slots, on top of the notification span kept by the superclass. Every
 * constructor leaves both sets assigned: fresh, filled from arguments, cloned from another
 * instance or read from a property map. Changes are built as queued commands whose names and
 * "operations" parameter line up with the command mapping table. Serialization, equality and
 * observing each handle the two sets first and then hand over to the superclass. The short type
 * name "computed_shipping_config" is shared by the target URI, the load URI and getTypeShortName.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ComputedSlotBasedShippingTimeConfig  extends AbstractSlotBasedShippingTimeConfig implements SupportsNFON {

	private static final long serialVersionUID = 201902191031225963L;

	/**
	 * Key under which the delivery set is read from the property map, checked in the copy and map
	 * constructors, passed to observing and used in the command mapping. The NFON writer uses the
	 * same literal text.
	 */
	protected static final String PROPERTY_DELIVERYTIMESLOTS = "deliveryTimeSlots";
	/**
	 * Assigned once in each constructor and never replaced, so callers change its contents rather
	 * than the reference.
	 */
	@NFON_READ
	private final ContentDataSet<TimeConstraints> m_deliveryTimeSlots;
	/**
	 * Same role as the delivery key, for the pickup slot set.
	 */
	protected static final String PROPERTY_PICKUPTIMESLOTS = "pickupTimeSlots";
	@NFON_READ
	private final ContentDataSet<TimeConstraints> m_pickupTimeSlots;

	/** Constructor */
	public ComputedSlotBasedShippingTimeConfig() {
		super();
		_setupPropertyDefaults();
		m_deliveryTimeSlots = new ContentDataSet<TimeConstraints>(this);
		m_pickupTimeSlots = new ContentDataSet<TimeConstraints>(this);
	}

	/** Constructor */
	public ComputedSlotBasedShippingTimeConfig(final DataSet<TimeConstraints> p_deliveryTimeSlots, final DataSet<TimeConstraints> p_pickupTimeSlots, final Quantity<UnitOfTime> p_shippingCarrierNotificationSpan) {
		super(p_shippingCarrierNotificationSpan);
		_setupPropertyDefaults();
		m_deliveryTimeSlots = new ContentDataSet<TimeConstraints>(this);
		m_pickupTimeSlots = new ContentDataSet<TimeConstraints>(this);
		// A null argument leaves the slot set empty. Otherwise its elements are added to the set
		// created just above, so the field holds that new set and not the caller's set object.
		if (p_deliveryTimeSlots != null)
			this.m_deliveryTimeSlots.addAll(p_deliveryTimeSlots);
		if (p_pickupTimeSlots != null)
			this.m_pickupTimeSlots.addAll(p_pickupTimeSlots);
	}

	/** Constructor */
	public ComputedSlotBasedShippingTimeConfig(final Quantity<UnitOfTime> p_shippingCarrierNotificationSpan) {
		super(p_shippingCarrierNotificationSpan);
		_setupPropertyDefaults();
		m_deliveryTimeSlots = new ContentDataSet<TimeConstraints>(this);
		m_pickupTimeSlots = new ContentDataSet<TimeConstraints>(this);
	}

	/**
	* Constructor to create a ComputedSlotBasedShippingTimeConfig object based on an existing one
	* @param p_other The ComputedSlotBasedShippingTimeConfig object to base this new one on
	* @param p_copyMode The copy mode
	*/
	protected ComputedSlotBasedShippingTimeConfig(final ComputedSlotBasedShippingTimeConfig p_other, final int p_copyMode) {
		super(p_other, p_copyMode);
		// Both sets of the other instance go through cloneCopy with the same copy mode the
		// superclass constructor received, so every level of the object is copied the same way.
		m_deliveryTimeSlots = checkProperty(PROPERTY_DELIVERYTIMESLOTS, null, N4Object.cloneCopy(p_other.m_deliveryTimeSlots, p_copyMode));
		m_pickupTimeSlots = checkProperty(PROPERTY_PICKUPTIMESLOTS, null, N4Object.cloneCopy(p_other.m_pickupTimeSlots, p_copyMode));
	}

	/**
	* Create a clone of the current ComputedSlotBasedShippingTimeConfig object, according to the given copy mode
	* @param p_copyMode The copy mode
	*/
	@Override
	protected N4Object _createClone(final int p_copyMode) {
		// Returns a new instance built by the copy constructor above with the given copy mode.
		return new ComputedSlotBasedShippingTimeConfig(this, p_copyMode);
	}

	/**
	* Constructor to create a ComputedSlotBasedShippingTimeConfig object based out of a Map of properties
	* The properties read by this class are removed from the map
	* @param p_properties A map of all the properties to be set for this new object
	*/
	public ComputedSlotBasedShippingTimeConfig(final Map<String, Object> p_properties) {
		super(p_properties);
		// The emptiness test runs after the superclass constructor has received the same map, so
		// it sees only what that constructor left. An empty map gives two empty slot sets.
		if (p_properties.isEmpty()) {
			_setupPropertyDefaults();
			m_deliveryTimeSlots = new ContentDataSet<TimeConstraints>(this);
			m_pickupTimeSlots = new ContentDataSet<TimeConstraints>(this);
		} else {
			Object value;
			// Each key is removed as it is read, so the map ends up without the keys this class
			// handles. A missing or null value yields an empty set, and a value that is not a
			// DataSet fails the cast with a ClassCastException.
			value = p_properties.remove(PROPERTY_DELIVERYTIMESLOTS);
			this.m_deliveryTimeSlots = value != null ? (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_DELIVERYTIMESLOTS, null, (DataSet)value) : new ContentDataSet<TimeConstraints>(this);
			value = p_properties.remove(PROPERTY_PICKUPTIMESLOTS);
			this.m_pickupTimeSlots = value != null ? (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_PICKUPTIMESLOTS, null, (DataSet)value) : new ContentDataSet<TimeConstraints>(this);
		}
	}

	@Override
	public boolean strictEquals(final Object p_other) {
		// Identity is checked first. The instanceof test also admits subclasses, which are then
		// compared only on the fields this class and its superclass know.
		if (this == p_other) {
			return true;
		}
		if ((p_other == null) || !(p_other instanceof ComputedSlotBasedShippingTimeConfig)) {
			return false;
		}
		return attributesEquals((ComputedSlotBasedShippingTimeConfig)p_other, true);
	}

	/**
	 * Compares delivery slots, then pickup slots, then the superclass fields, stopping at the
	 * first difference, and passes p_strictCheck unchanged to each comparison. Two configs with
	 * equal delivery sets but different pickup sets return false before the superclass is
	 * consulted.
	 */
	protected boolean attributesEquals(final ComputedSlotBasedShippingTimeConfig p_other, final boolean p_strictCheck) {
		if (!CompareHelper.strictOrLooseEquals(m_deliveryTimeSlots, p_other.m_deliveryTimeSlots, p_strictCheck)) {return false;}
		if (!CompareHelper.strictOrLooseEquals(m_pickupTimeSlots, p_other.m_pickupTimeSlots, p_strictCheck)) {return false;}
		return super.attributesEquals(p_other, p_strictCheck);
	}

	/**
	 * Returns the set held by this object, not a copy, so changes made through it alter this
	 * configuration directly.
	 */
	public DataSet<TimeConstraints> getDeliveryTimeSlots() {
		return m_deliveryTimeSlots;
	}

	public DataSet<TimeConstraints> getPickupTimeSlots() {
		return m_pickupTimeSlots;
	}

	@Override
	protected void observingChanged(final boolean p_observing) {
		// Passes the new observing state to both slot sets under their property keys before the
		// superclass updates its own state.
		checkForObserving(p_observing, PROPERTY_DELIVERYTIMESLOTS, m_deliveryTimeSlots);
		checkForObserving(p_observing, PROPERTY_PICKUPTIMESLOTS, m_pickupTimeSlots);
		super.observingChanged(p_observing);
	}

	public QueueableCommand<ComputedSlotBasedShippingTimeConfig, Void> getCreateCommand() {
		final String mappedName = "n4.metacompany.shipping.commands.CreateComputedSlotBasedShippingTimeConfigCommand";
		final HashMap<String, Object> commandProperties = new HashMap<String, Object>();
		// The create command carries an empty property map and the CREATE persistence operation.
		QueueableCommand<ComputedSlotBasedShippingTimeConfig, Void> command = new QueueableCommand<ComputedSlotBasedShippingTimeConfig, Void>(this, mappedName, PersistenceOperation.CREATE, "create", false, commandProperties);
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdatePickupTimeSlotsSetCommand(final DataList<SetOperation<TimeConstraints>> p_operations) {
		final String mappedName = "n4.metacompany.shipping.commands.UpdatePickupTimeSlotsSetCommand";
		final Map<String, Object> commandProperties = new HashMap<String, Object>();
		// The list is stored under "operations", the name that the PATH parameter of the pickup
		// entry in getClassCommandMappings uses. The same list is also handed to the command as
		// its apply parameter.
		commandProperties.put("operations", p_operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, mappedName, PersistenceOperation.OTHER, "updatePickupTimeSlotsSet", false, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, p_operations)});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateDeliveryTimeSlotsSetCommand(final DataList<SetOperation<TimeConstraints>> p_operations) {
		final String mappedName = "n4.metacompany.shipping.commands.UpdateDeliveryTimeSlotsSetCommand";
		final Map<String, Object> commandProperties = new HashMap<String, Object>();
		// Mirrors the pickup command and differs only in the command name, the method name and the
		// set it targets.
		commandProperties.put("operations", p_operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, mappedName, PersistenceOperation.OTHER, "updateDeliveryTimeSlotsSet", false, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, p_operations)});
		return command;
	}

	@Override
	public PDORef<ComputedSlotBasedShippingTimeConfig> getDOReference(final boolean p_copyDisplayInfo) {
		// Both reference getters ask for a reference of the same class; the typed variant below
		// only casts the result to it.
		return _getDOReference(ComputedSlotBasedShippingTimeConfigDORef.class, p_copyDisplayInfo);
	}

	public ComputedSlotBasedShippingTimeConfigDORef getComputedSlotBasedShippingTimeConfigDOReference(final boolean p_copyDisplayInfo) {
		return (ComputedSlotBasedShippingTimeConfigDORef)_getDOReference(ComputedSlotBasedShippingTimeConfigDORef.class, p_copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The resource segment matches getTypeShortName and getN4URI, and the ID comes from this
		// object.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "computed_shipping_config", this.getID());
	}

	/** The URI to resolve the load query **/
	public static String getN4URI() {
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+'/'+"computed_shipping_config";
	}

	public static Promise<ComputedSlotBasedShippingTimeConfig, ?> loadByID(final String p_id) {
		// Resolves the ID against the URI of the current organization context and returns a
		// promise, so the loaded object arrives asynchronously.
		return PersistableDataObject._loadByID(getN4URI(), p_id);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException {
		// Writes this class's two sets before the superclass fields, under keys equal to the
		// property constants.
		p_serializer.serializeValue("deliveryTimeSlots", this.m_deliveryTimeSlots);
		p_serializer.serializeValue("pickupTimeSlots", this.m_pickupTimeSlots);
		super.serializeToNFON(p_serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI p_serializer) throws IOException {
		// The "@type" entry is written before any property value and names this class fully.
		p_serializer.serializeValue("@type", "n4.metacompany.shipping.times.ComputedSlotBasedShippingTimeConfig");
		serializeToNFON(p_serializer);
	}

	private static Mapping getClassCommandMappings() {
		// Maps each property to the command that changes it. Both slot sets use SET entries whose
		// single PATH parameter is "operations", while the overridden notification span uses a
		// VALUE entry whose parameter carries the span itself. Command and method names here must
		// stay in step with the command getters above.
		return new Mapping(new MappingEntry[]{
				/** PROPERTY: deliveryTimeSlots */
				new MappingEntry(PROPERTY_DELIVERYTIMESLOTS, new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
						new MappingCommandDefinition("n4.metacompany.shipping.commands.UpdateDeliveryTimeSlotsSetCommand", new MappingCommandParameterEntry[]{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
						}, MappingCommandHint.COMPUTEDSLOTBASEDSHIPPINGTIMECONFIG_UPDATEDELIVERYTIMESLOTSSET, PersistenceOperation.OTHER, false, false, "updateDeliveryTimeSlotsSet", false, null, null),
					}, null, null),
				}),
				/** PROPERTY: pickupTimeSlots */
				new MappingEntry(PROPERTY_PICKUPTIMESLOTS, new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
						new MappingCommandDefinition("n4.metacompany.shipping.commands.UpdatePickupTimeSlotsSetCommand", new MappingCommandParameterEntry[]{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
						}, MappingCommandHint.COMPUTEDSLOTBASEDSHIPPINGTIMECONFIG_UPDATEPICKUPTIMESLOTSSET, PersistenceOperation.OTHER, false, false, "updatePickupTimeSlotsSet", false, null, null),
					}, null, null),
				}),
				/** PROPERTY: shippingCarrierNotificationSpan (overridden) */
				new MappingEntry("shippingCarrierNotificationSpan", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
						new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingCarrierNotificationSpanCommand", new MappingCommandParameterEntry[]{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shippingCarrierNotificationSpan")
						}, MappingCommandHint.COMPUTEDSLOTBASEDSHIPPINGTIMECONFIG_SETSHIPPINGCARRIERNOTIFICATIONSPAN, PersistenceOperation.OTHER, false, false, "setShippingCarrierNotificationSpan", false, null, null),
					}, null, null),
				})
		});
	}

	private final void _setupPropertyDefaults() {
	}

	@Override
	protected String getTypeShortName() {
		// Must stay equal to the segment used in getTargetURI and getN4URI.
		return "computed_shipping_config";
	}
}
