/*
 * Links a service location reference with a set of pickup types, and the set starts as an empty
 * collection from a default supplier. Instances come from a no-argument or location constructor, a
 * key-value map, or a depth-limited copy. Setters guard mutability before the inherited change
 * helper writes the field. Equality compares both fields and then inherited state, observation
 * covers only the pickup set, and NFON output writes the type tag, then non-null fields, then
 * inherited data.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ServiceLocationPickup extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_PICKUPTYPES = "pickupTypes";
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
	private static final long serialVersionUID = 20190308192522543L;
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	@NFON_READ
	private DataEnumSet<PickupType> m_pickupTypes;

	@NFON_READ
	private PDORef<ServiceLocation> m_serviceLocation;

	static {

		// The default is stored as a Supplier rather than a set, so the shared static map never
		// holds a mutable DataEnumSet itself. Each get() call builds a new empty one.
		s_platformDefaultValues.put("pickupTypes", new Supplier<DataEnumSet<PickupType>>() {
			@Override
			public DataEnumSet<PickupType> get() {
				return new DataEnumSet<PickupType>();
			}
		});

	}

	private final void _setupPropertyDefaults() {

		m_pickupTypes = _getPlatformDefaultAndUpdateState("pickupTypes");
	}

	public ServiceLocationPickup() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are applied before the location, so the pickup set is set up either way. A null
	 * location is skipped, and the field then stays null.
	 */
	public ServiceLocationPickup(PDORef<ServiceLocation> serviceLocation) {
		super();
		_setupPropertyDefaults();
		if (serviceLocation != null) {
			m_serviceLocation = checkProperty("serviceLocation", m_serviceLocation, serviceLocation);
		}
	}

	protected ServiceLocationPickup(ServiceLocationPickup source, int depth) {
		super(source, depth);

		// The pickup set is copied through cloneCopy, while the location reference is shared with
		// the source.
		m_pickupTypes = checkProperty("pickupTypes", null, N4Object.cloneCopy(source.m_pickupTypes, depth));
		m_serviceLocation = source.m_serviceLocation;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new ServiceLocationPickup(this, depth);
	}

	@SuppressWarnings("unchecked")
	public ServiceLocationPickup(Map<String, Object> map) {
		super(map);

		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		{
			// Both keys are removed from the map as they are read. An absent pickupTypes falls
			// back to the default, an absent serviceLocation stays null, and a value of the wrong
			// type makes the cast throw ClassCastException.
			Object o = map.remove("pickupTypes");
			if (o != null) {
				m_pickupTypes = checkProperty("pickupTypes", null, (DataEnumSet<PickupType>) o);
			}
			else {
				m_pickupTypes = _getPlatformDefaultAndUpdateState("pickupTypes");
			}
		}
		{
			Object o = map.remove("serviceLocation");
			if (o != null) {
				m_serviceLocation = checkProperty("serviceLocation", null, (PDORef<ServiceLocation>) o);
			}
		}

	}

	@Override
	public boolean strictEquals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof ServiceLocationPickup)) {
			return false;
		}

		ServiceLocationPickup other = (ServiceLocationPickup) o;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof ServiceLocationPickup)) {
			return false;
		}

		ServiceLocationPickup other = (ServiceLocationPickup) o;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(ServiceLocationPickup other, boolean strict) {

		// Pickup types are compared before the location, and the first mismatch returns false
		// before superclass attributes are checked.
		if (!CompareHelper.strictOrLooseEquals(m_pickupTypes, other.m_pickupTypes, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict)) {
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	public void setPickupTypes(DataEnumSet<PickupType> value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PICKUPTYPES, m_pickupTypes, value, v -> {

			m_pickupTypes = v;
		});
	}

	public DataEnumSet<PickupType> getPickupTypes() {
		return m_pickupTypes;
	}

	public void setServiceLocation(PDORef<ServiceLocation> value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, value, v -> {

			m_serviceLocation = v;
		});
	}

	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	@Override
	protected void observingChanged(boolean observe) {

		// Only the pickup set is passed on; the location reference is not.
		checkForObserving(observe, "pickupTypes", m_pickupTypes);
		super.observingChanged(observe);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		{
			// Null fields are omitted, and own fields are written before the inherited ones.
			DataEnumSet<PickupType> p = m_pickupTypes;
			if (p != null) {
				api.serializeValue("pickupTypes", p);
			}
		}
		{
			PDORef<ServiceLocation> p = m_serviceLocation;
			if (p != null) {
				api.serializeValue("serviceLocation", p);
			}
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {

		// Type tag first, then the fields.
		api.serializeValue("@type", "n4.metacompany.saleschannel.ServiceLocationPickup");
		serializeToNFON(api);
	}
}
