/*
 * A persistable region made of a center address, a center location and a length-typed radius,
 * built on the shared region base class. Values come in through the constructors, the JSON-map
 * constructor or the setters, and the setters go through the base class change checks. The same
 * three fields drive strict equality, NFON output behind a type tag, and display info. Each set
 * command builder packs one value into a named server command, and getClassCommandMappings pairs
 * each property path with the command that changes it. The target URI and loadByID both address
 * the organization-scoped "regions_radius" collection.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 *
 * A circular/radius region describing all locations within a certain distance
 * (the radius) from the center location or address.
 *
 */
public class RadiusRegion extends AbstractRegion implements SupportsNFON {

	private static final long serialVersionUID = 202007071640290633L;

	// JSON property names
	protected static final String PROPERTY_CENTERADDRESS = "centerAddress";
	protected static final String PROPERTY_CENTERLOCATION = "centerLocation";
	protected static final String PROPERTY_RADIUS = "radius";

	// Attributes

	// -- JSON

	/** PM_READ: Center address */
	@NFON_READ
	private Address m_centerAddress;
	/** PM_READ: Center location */
	@NFON_READ
	private GeoLocation m_centerLocation;
	/** PM_READ: Radius */
	@NFON_READ
	private Quantity<UnitOfLength> m_radius;

	// Constructors
	public RadiusRegion() {
		super();
	}

	/**
	 * Leaves the center address unset. A null location or radius is skipped, so that field stays
	 * null and is never passed to checkProperty; the current field value, still null here, goes in
	 * as the previous value.
	 */
	public RadiusRegion(GeoLocation centerLocation, Quantity<UnitOfLength> radius, String name) {
		super(name);
		if (centerLocation != null) {
			m_centerLocation = checkProperty(PROPERTY_CENTERLOCATION, this.m_centerLocation, centerLocation);
		}
		if (radius != null) {
			m_radius = checkProperty(PROPERTY_RADIUS, this.m_radius, radius);
		}
	}

	/**
	 * Clone constructor: address and location are copied with cloneCopy at the given depth and
	 * passed through checkProperty with no previous value, while the radius reference is taken
	 * over from the source as it is.
	 */
	protected RadiusRegion(RadiusRegion clsObj, int cloneDepth) {
		super(clsObj, cloneDepth);
		m_centerAddress = checkProperty(PROPERTY_CENTERADDRESS, null,
				N4Object.cloneCopy(clsObj.m_centerAddress, cloneDepth));
		m_centerLocation = checkProperty(PROPERTY_CENTERLOCATION, null,
				N4Object.cloneCopy(clsObj.m_centerLocation, cloneDepth));
		m_radius = clsObj.m_radius;
	}

	/**
	 * Lets the base class cloning produce a RadiusRegion through the clone constructor.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new RadiusRegion(this, cloneDepth);
	}

	// JSON serialization
	public RadiusRegion(Map<String, Object> json) {
		// Each key read below is removed from the map, so the keys this class handles do not
		// remain in it afterwards.
		super(json);

		// An empty map leaves all three fields null.
		if (json.isEmpty()) {
			return;
		}

		Object tmpValue;

		// Map value "centerAddress"
		tmpValue = json.remove(PROPERTY_CENTERADDRESS);
		if (tmpValue != null) {
			// Map values are cast straight to the field types, so the map must already hold
			// Address, GeoLocation and Quantity objects; a plain nested map would throw
			// ClassCastException.
			m_centerAddress = checkProperty(PROPERTY_CENTERADDRESS, null, (Address) tmpValue);
		}
		// Map value "centerLocation"
		tmpValue = json.remove(PROPERTY_CENTERLOCATION);
		if (tmpValue != null) {
			m_centerLocation = checkProperty(PROPERTY_CENTERLOCATION, null, (GeoLocation) tmpValue);
		}
		// Map value "radius"
		tmpValue = json.remove(PROPERTY_RADIUS);
		if (tmpValue != null) {
			m_radius = checkProperty(PROPERTY_RADIUS, null, (Quantity) tmpValue);
		}
	}

	// Object operations
	@Override
	public boolean strictEquals(Object object) {
		// The same instance returns true, and null or any non-RadiusRegion returns false;
		// otherwise all fields are compared strictly.
		if (this == object) {
			return true;
		}
		if ((object == null) || (!(object instanceof RadiusRegion))) {
			return false;
		}
		RadiusRegion obj = (RadiusRegion) object;
		return attributesEquals(obj, true);
	}

	/**
	 * Compares center address, center location and radius in that order and returns false at the
	 * first mismatch; only then does it defer to the base class for the shared region attributes.
	 * strictCheck picks CompareHelper's strict or loose comparison for each field.
	 */
	protected boolean attributesEquals(RadiusRegion obj, boolean strictCheck) {

		if (!CompareHelper.strictOrLooseEquals(m_centerAddress, obj.m_centerAddress, strictCheck)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_centerLocation, obj.m_centerLocation, strictCheck)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_radius, obj.m_radius, strictCheck)) {
			return false;
		}
		return super.attributesEquals(obj, strictCheck);
	}

	// -- JSON

	/**
	 * Sets the center address.
	 *
	 * @param centerAddress
	 *            The center address to set
	 */
	public void setCenterAddress(Address centerAddress) {
		// Ensure that the object is not immutable anymore
		checkImmutable();

		// The field is written only inside the callback, which is handed to
		// checkAndSetChangedValue together with the old and new value, so the assignment is left
		// to the base class.
		checkAndSetChangedValue(PROPERTY_CENTERADDRESS, m_centerAddress, centerAddress,
				new UpdateValueFunction<Address>() {

					@Override
					public void updateValue(Address newValue) {
						m_centerAddress = newValue;
					}

				});
	}

	public Address getCenterAddress() {
		return m_centerAddress;
	}

	/**
	 * Sets the center location.
	 *
	 * @param centerLocation
	 *            The center location to set
	 */
	public void setCenterLocation(GeoLocation centerLocation) {
		// Ensure that the object is not immutable anymore
		checkImmutable();

		// Same pattern as setCenterAddress: the immutability check comes first, and the assignment
		// happens only through the callback.
		checkAndSetChangedValue(PROPERTY_CENTERLOCATION, m_centerLocation, centerLocation,
				new UpdateValueFunction<GeoLocation>() {

					@Override
					public void updateValue(GeoLocation newValue) {
						m_centerLocation = newValue;
					}

				});
	}

	public GeoLocation getCenterLocation() {
		return m_centerLocation;
	}

	public void setRadius(Quantity<UnitOfLength> radius) {
		// Ensure that the object is not immutable anymore
		checkImmutable();

		// Same pattern as the other setters, keyed on the radius property name.
		checkAndSetChangedValue(PROPERTY_RADIUS, m_radius, radius, new UpdateValueFunction<Quantity<UnitOfLength>>() {

			@Override
			public void updateValue(Quantity<UnitOfLength> newValue) {
				m_radius = newValue;
			}

		});
	}

	public Quantity<UnitOfLength> getRadius() {
		return m_radius;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Passes the observing state on to the address and location values under their property
		// names, then lets the base class handle its own.
		checkForObserving(observing, PROPERTY_CENTERADDRESS, m_centerAddress);
		checkForObserving(observing, PROPERTY_CENTERLOCATION, m_centerLocation);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Builds display info through a named transformation keyed on this class name plus
		// "##DisplayInfo", applied to this object.
		return (DisplayInfo) JSONTransformator.transformWithName(RadiusRegion.class.getName() + "##DisplayInfo", this, true, null);
	}

	// Interface commands

	public SecondaryQueueCommand<RadiusRegion, Void> getCreateCommand() {
		// The create command carries an empty parameter map; this object is the target, with the
		// CREATE persistence operation and method name "create".
		HashMap<String, Object> params = new HashMap<>();

		return new SecondaryQueueCommand<RadiusRegion, Void>(this,
			"n4.metacompany.regions.commands.CreateRadiusRegionCommand", PersistenceOperation.CREATE, "create", false,
			params);

	}

	public BatchableQueueableCommand<Void, Void> getSetCenterLocationCommand(GeoLocation centerLocation) {

		Map<String, Object> params = new HashMap<>();
		// The value goes in under the property name, which matches the PATH parameter of the
		// centerLocation mapping entry.
		params.put("centerLocation", centerLocation);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.regions.commands.SetCenterLocationCommand", PersistenceOperation.OTHER,
			"setCenterLocation", false, params);
		// The location is also attached as an apply-command parameter next to the params map.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, centerLocation)});

		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetCenterAddressCommand(Address centerAddress) {

		Map<String, Object> params = new HashMap<>();
		// The address travels only in the params map; no apply-command parameters are attached.
		params.put("centerAddress", centerAddress);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.regions.commands.SetCenterAddressCommand", PersistenceOperation.OTHER,
			"setCenterAddress", false, params);

		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetRadiusCommand(Quantity<UnitOfLength> radius) {

		Map<String, Object> params = new HashMap<>();
		params.put("radius", radius);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.regions.commands.SetRadiusCommand", PersistenceOperation.OTHER, "setRadius", false, params);
		// The radius is also attached as an apply-command parameter, as in the location builder.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, radius)});

		return cmd;
	}

	@Override
	public PDORef<RadiusRegion> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters pass RadiusRegionDORef.class to _getDOReference. This one matches
		// the base class signature; the typed variant below spares callers a cast.
		return (PDORef<RadiusRegion>) _getDOReference(RadiusRegionDORef.class, copyDisplayInfo);
	}

	/**
	 * Retrieves a typed DOReference for this object.
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return A DOReference to this object
	 */
	public RadiusRegionDORef getRadiusRegionDOReference(boolean copyDisplayInfo) {
		return (RadiusRegionDORef) _getDOReference(RadiusRegionDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// Addresses this stored object by its own organization, the "regions_radius" type segment
		// and its ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "regions_radius", getID());
	}

	/** @return "n4://organization:<organization>/regions_radius" */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_radius";
	}

	/**
	 * @param id
	 *            The id under which the object is saved at the server.
	 * @return A promise which resolves to the object itself
	 *
	 */
	public static Promise<RadiusRegion, ?> loadByID(String id) {
		// Loads from the collection of the current organization context, so the ID is looked up
		// there.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// Null fields are left out of the output, and this class's fields are written before the
		// base class fields.
		if (m_centerAddress != null) {
			s.serializeValue(PROPERTY_CENTERADDRESS, m_centerAddress);
		}
		if (m_centerLocation != null) {
			s.serializeValue(PROPERTY_CENTERLOCATION, m_centerLocation);
		}
		if (m_radius != null) {
			s.serializeValue(PROPERTY_RADIUS, m_radius);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written first, so it comes before every field from serializeToNFON.
		s.serializeValue("@type", "n4.metacompany.regions.RadiusRegion");
		serializeToNFON(s);
	}

	private static Mapping getClassCommandMappings() {
		// Five entries, one per changeable path, including the inherited name and description.
		// Each maps a VALUE change to its server command, hint, persistence operation OTHER and
		// method name, and reads the parameter from the same path.
		return new Mapping(new MappingEntry[] {
			new MappingEntry(PROPERTY_CENTERADDRESS, new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetCenterAddressCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							PROPERTY_CENTERADDRESS)},
						MappingCommandHint.RADIUSREGION_SETCENTERADDRESS, PersistenceOperation.OTHER, false, false,
						"setCenterAddress", false, null, null)},
					null, null)}),
			new MappingEntry(PROPERTY_CENTERLOCATION, new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetCenterLocationCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							PROPERTY_CENTERLOCATION)},
						MappingCommandHint.RADIUSREGION_SETCENTERLOCATION, PersistenceOperation.OTHER, false, false,
						"setCenterLocation", false, null, null)},
					null, null)}),
			new MappingEntry("description", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRegionDescriptionCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"description")},
						MappingCommandHint.RADIUSREGION_SETDESCRIPTION, PersistenceOperation.OTHER, false, false,
						"setDescription", false, null, null)},
					null, null)}),
			new MappingEntry("name", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRegionNameCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"name")},
						MappingCommandHint.RADIUSREGION_SETNAME, PersistenceOperation.OTHER, false, false, "setName",
						false, null, null)},
					null, null)}),
			new MappingEntry(PROPERTY_RADIUS, new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.regions.commands.SetRadiusCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							PROPERTY_RADIUS)},
						MappingCommandHint.RADIUSREGION_SETRADIUS, PersistenceOperation.OTHER, false, false,
						"setRadius", false, null, null)},
					null, null)})});
	}

	@Override
	protected String getTypeShortName() {
		// The short type name matches the collection segment used in both URIs.
		return "regions_radius";
	}
}
