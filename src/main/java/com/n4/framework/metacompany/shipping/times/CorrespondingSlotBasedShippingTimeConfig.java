/*
 * Holds a shipping-time configuration whose slots are a single set of corresponding time
 * constraints, alongside the notification span kept by the superclass. Each constructor leaves
 * that set assigned: empty, filled from an argument, cloned from another instance or taken from a
 * property map. Changes to the set are expressed as a queued command whose "operations" parameter
 * matches the command mapping table. Serialization, equality and observing handle the set first
 * and then defer to the superclass. The name "corresponding_shipping_config" ties together the
 * target URI, the load URI and getTypeShortName.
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

public class CorrespondingSlotBasedShippingTimeConfig  extends AbstractSlotBasedShippingTimeConfig implements SupportsNFON {

	private static final long serialVersionUID = 20190219103122601L;

	/**
	 * Key for the slot set in the property map, the observing call, the copy constructor and the
	 * command mapping. The NFON writer repeats the same text.
	 */
	protected static final String PROPERTY_CORRESPONDINGTIMESLOTS = "correspondingTimeSlots";
	/**
	 * Assigned once per constructor and never replaced; only its contents change.
	 */
	@NFON_READ
	private final ContentDataSet<CorrespondingTimeConstraints> m_correspondingTimeSlots;

	/** Constructor */
	public CorrespondingSlotBasedShippingTimeConfig() {
		super();
		_setupPropertyDefaults();
		m_correspondingTimeSlots = new ContentDataSet<CorrespondingTimeConstraints>(this);
	}

	/** Constructor */
	public CorrespondingSlotBasedShippingTimeConfig(final DataSet<CorrespondingTimeConstraints> p_correspondingTimeSlots, final Quantity<UnitOfTime> p_shippingCarrierNotificationSpan) {
		super(p_shippingCarrierNotificationSpan);
		_setupPropertyDefaults();
		m_correspondingTimeSlots = new ContentDataSet<CorrespondingTimeConstraints>(this);
		// With a null argument the set stays empty. Otherwise the elements are added to the
		// freshly created set, so the caller's set object is not the one stored.
		if (p_correspondingTimeSlots != null)
			this.m_correspondingTimeSlots.addAll(p_correspondingTimeSlots);
	}

	/** Constructor */
	public CorrespondingSlotBasedShippingTimeConfig(final Quantity<UnitOfTime> p_shippingCarrierNotificationSpan) {
		super(p_shippingCarrierNotificationSpan);
		_setupPropertyDefaults();
		m_correspondingTimeSlots = new ContentDataSet<CorrespondingTimeConstraints>(this);
	}

	/**
	* Constructor to create a CorrespondingSlotBasedShippingTimeConfig object based on an existing one
	* @param p_other The CorrespondingSlotBasedShippingTimeConfig object to base this new one on
	* @param p_copyMode The copy mode
	*/
	protected CorrespondingSlotBasedShippingTimeConfig(final CorrespondingSlotBasedShippingTimeConfig p_other, final int p_copyMode) {
		super(p_other, p_copyMode);
		// Copies the other instance's set through cloneCopy using the same copy mode given to the
		// superclass constructor.
		m_correspondingTimeSlots = checkProperty(PROPERTY_CORRESPONDINGTIMESLOTS, null, N4Object.cloneCopy(p_other.m_correspondingTimeSlots, p_copyMode));
	}

	/**
	* Create a clone of the current CorrespondingSlotBasedShippingTimeConfig object, according to the given copy mode
	* @param p_copyMode The copy mode
	*/
	@Override
	protected N4Object _createClone(final int p_copyMode) {
		// Returns a new instance made by the copy constructor with the given copy mode.
		return new CorrespondingSlotBasedShippingTimeConfig(this, p_copyMode);
	}

	/**
	* Constructor to create a CorrespondingSlotBasedShippingTimeConfig object based out of a Map of properties
	* The properties read by this class are removed from the map
	* @param p_properties A map of all the properties to be set for this new object
	*/
	public CorrespondingSlotBasedShippingTimeConfig(final Map<String, Object> p_properties) {
		super(p_properties);
		// Checked only after the superclass constructor has seen the map, so only entries it left
		// behind count here. An empty map gives an empty slot set.
		if (p_properties.isEmpty()) {
			_setupPropertyDefaults();
			m_correspondingTimeSlots = new ContentDataSet<CorrespondingTimeConstraints>(this);
		} else {
			Object value;
			// Removing the key keeps it out of whatever stays in the map. A missing or null value
			// produces an empty set, and a non-DataSet value fails the cast with a
			// ClassCastException.
			value = p_properties.remove(PROPERTY_CORRESPONDINGTIMESLOTS);
			this.m_correspondingTimeSlots = value != null ? (ContentDataSet<CorrespondingTimeConstraints>)checkProperty(PROPERTY_CORRESPONDINGTIMESLOTS, null, (DataSet)value) : new ContentDataSet<CorrespondingTimeConstraints>(this);
		}
	}

	@Override
	public boolean strictEquals(final Object p_other) {
		// Same instance is equal at once. Null and foreign types are rejected, while subclasses
		// pass and are compared on the fields known here.
		if (this == p_other) {
			return true;
		}
		if ((p_other == null) || !(p_other instanceof CorrespondingSlotBasedShippingTimeConfig)) {
			return false;
		}
		return attributesEquals((CorrespondingSlotBasedShippingTimeConfig)p_other, true);
	}

	/**
	 * Slot sets are compared first and a difference ends the check, so superclass fields are
	 * compared only when the sets match. The strict flag reaches both levels unchanged.
	 */
	protected boolean attributesEquals(final CorrespondingSlotBasedShippingTimeConfig p_other, final boolean p_strictCheck) {
		if (!CompareHelper.strictOrLooseEquals(m_correspondingTimeSlots, p_other.m_correspondingTimeSlots, p_strictCheck)) {return false;}
		return super.attributesEquals(p_other, p_strictCheck);
	}

	/**
	 * Hands out the set this object holds, not a copy, so edits through it change this
	 * configuration.
	 */
	public DataSet<CorrespondingTimeConstraints> getCorrespondingTimeSlots() {
		return m_correspondingTimeSlots;
	}

	@Override
	protected void observingChanged(final boolean p_observing) {
		// Forwards the observing state to the slot set before the superclass handles its own.
		checkForObserving(p_observing, PROPERTY_CORRESPONDINGTIMESLOTS, m_correspondingTimeSlots);
		super.observingChanged(p_observing);
	}

	public QueueableCommand<CorrespondingSlotBasedShippingTimeConfig, Void> getCreateCommand() {
		final String mappedName = "n4.metacompany.shipping.commands.CreateCorrespondingSlotBasedShippingTimeConfigCommand";
		final HashMap<String, Object> commandProperties = new HashMap<String, Object>();
		// The create command has no properties and uses the CREATE persistence operation.
		QueueableCommand<CorrespondingSlotBasedShippingTimeConfig, Void> command = new QueueableCommand<CorrespondingSlotBasedShippingTimeConfig, Void>(this, mappedName, PersistenceOperation.CREATE, "create", false, commandProperties);
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateCorrespondingTimeSlotsSetCommand(final DataList<SetOperation<CorrespondingTimeConstraints>> p_operations) {
		final String mappedName = "n4.metacompany.shipping.commands.UpdateCorrespondingTimeSlotsSetCommand";
		final Map<String, Object> commandProperties = new HashMap<String, Object>();
		// The "operations" key matches the PATH parameter declared for this property in
		// getClassCommandMappings, and the same list also becomes the apply parameter.
		commandProperties.put("operations", p_operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, mappedName, PersistenceOperation.OTHER, "updateCorrespondingTimeSlotsSet", false, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, p_operations)});
		return command;
	}

	@Override
	public PDORef<CorrespondingSlotBasedShippingTimeConfig> getDOReference(final boolean p_copyDisplayInfo) {
		// Both reference getters use the same reference class; the typed one below only casts the
		// result.
		return _getDOReference(CorrespondingSlotBasedShippingTimeConfigDORef.class, p_copyDisplayInfo);
	}

	public CorrespondingSlotBasedShippingTimeConfigDORef getCorrespondingSlotBasedShippingTimeConfigDOReference(final boolean p_copyDisplayInfo) {
		return (CorrespondingSlotBasedShippingTimeConfigDORef)_getDOReference(CorrespondingSlotBasedShippingTimeConfigDORef.class, p_copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The segment must match getTypeShortName and getN4URI; the ID is this object's.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "corresponding_shipping_config", this.getID());
	}

	/** The URI to resolve the load query **/
	public static String getN4URI() {
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+'/'+"corresponding_shipping_config";
	}

	public static Promise<CorrespondingSlotBasedShippingTimeConfig, ?> loadByID(final String p_id) {
		// Resolves the ID under the current organization's URI and returns a promise for the
		// loaded object.
		return PersistableDataObject._loadByID(getN4URI(), p_id);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException {
		// The slot set is written before the superclass fields, under the property key's text.
		p_serializer.serializeValue("correspondingTimeSlots", this.m_correspondingTimeSlots);
		super.serializeToNFON(p_serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI p_serializer) throws IOException {
		// Writes the fully qualified "@type" before any property values.
		p_serializer.serializeValue("@type", "n4.metacompany.shipping.times.CorrespondingSlotBasedShippingTimeConfig");
		serializeToNFON(p_serializer);
	}

	private static Mapping getClassCommandMappings() {
		// The slot set maps to a SET command with one PATH parameter, "operations". The overridden
		// notification span maps to a VALUE command that takes the span. The names must match
		// those used in the command getter.
		return new Mapping(new MappingEntry[]{
				/** PROPERTY: correspondingTimeSlots */
				new MappingEntry(PROPERTY_CORRESPONDINGTIMESLOTS, new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
						new MappingCommandDefinition("n4.metacompany.shipping.commands.UpdateCorrespondingTimeSlotsSetCommand", new MappingCommandParameterEntry[]{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
						}, MappingCommandHint.CORRESPONDINGSLOTBASEDSHIPPINGTIMECONFIG_UPDATECORRESPONDINGTIMESLOTSSET, PersistenceOperation.OTHER, false, false, "updateCorrespondingTimeSlotsSet", false, null, null),
					}, null, null),
				}),
				/** PROPERTY: shippingCarrierNotificationSpan (overridden) */
				new MappingEntry("shippingCarrierNotificationSpan", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
						new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingCarrierNotificationSpanCommand", new MappingCommandParameterEntry[]{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shippingCarrierNotificationSpan")
						}, MappingCommandHint.CORRESPONDINGSLOTBASEDSHIPPINGTIMECONFIG_SETSHIPPINGCARRIERNOTIFICATIONSPAN, PersistenceOperation.OTHER, false, false, "setShippingCarrierNotificationSpan", false, null, null),
					}, null, null),
				})
		});
	}

	private final void _setupPropertyDefaults() {
	}

	@Override
	protected String getTypeShortName() {
		// Kept equal to the URI segment used by getTargetURI and getN4URI.
		return "corresponding_shipping_config";
	}
}
