package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Pairs a reference to a ServiceLocation with a list of area references. Every constructor assigns
 * m_areas, so it is never null; with no stored areas it is an empty list.
 */
public class ServiceLocationAndAreas extends SimpleDataObject implements SupportsNFON {


	//----------------------------------------
	// Property Names
	//----------------------------------------

	/**
	 * The name of the 'areas' property. Property holds a reference to a list of areas.
	 */
	protected static final String PROPERTY_AREAS = "areas";

	/**
	 * The name of the 'store location data object ref' property. Property holds a reference to a {@link ServiceLocation}.
	 */
	protected static final String PROPERTY_LOCATION = "location";


	//----------------------------------------
	// Variables
	//----------------------------------------

	/**
	 * Serial version UID used for serialization and deserialization
	 */
	private static final long serialVersionUID = 20171024125523269L;


	/**
	 * Final, so the list is never replaced. Areas are changed only through the list returned by
	 * getAreas.
	 */
	@NFON_READ
	private final com.n4.framework.lang.DataList<IDORef<ServiceLocation, ServiceArea>> m_areas;

	@NFON_READ
	private PDORef<ServiceLocation> m_location = null;

	/**
	 * Creates a new empty instance.
	 */
	public ServiceLocationAndAreas() {
		super();
		_setupPropertyDefaults();
		m_areas = new DataList<IDORef<ServiceLocation, ServiceArea>>();
	
	}


	public ServiceLocationAndAreas(
			PDORef<ServiceLocation> location
	) {
		super();
		_setupPropertyDefaults();
		m_areas = new DataList<IDORef<ServiceLocation, ServiceArea>>();

		// A null location skips checkProperty and leaves m_location null.
		if (location!= null) {
			m_location = checkProperty(PROPERTY_LOCATION, m_location, location);
		}

	}


	/**
	 * Creates a deep copy of the given {@link ServiceLocationAndAreas}.
	 */
	protected ServiceLocationAndAreas(ServiceLocationAndAreas original, int cloneMode) {
		super(original, cloneMode);
		// The areas list goes through cloneCopy with the requested clone mode, while the location
		// reference below is assigned as is and shared with the original.
		m_areas = (DataList<IDORef<ServiceLocation, ServiceArea>>) checkProperty(PROPERTY_AREAS, (com.n4.framework.lang.DataList)null , (com.n4.framework.lang.DataList) cloneCopy(original.m_areas, cloneMode));
		m_location = original.m_location;
	}


	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int cloneMode) {

		return new ServiceLocationAndAreas(this, cloneMode);
	}



	/**
	 * Creates a new {@link ServiceLocationAndAreas} with the content of the given map.
	 * 
	 * @param attributes containing the content
	 */
	@SuppressWarnings("unchecked")
	public ServiceLocationAndAreas(Map<String,Object> attributes) {
		super(attributes);

		// setup default values
		if (attributes.isEmpty()) {
			_setupPropertyDefaults();
			m_areas = new DataList<IDORef<ServiceLocation, ServiceArea>>();

			return;
		}

		// get the attributes and set to local variables
		Object areas = attributes.remove(PROPERTY_AREAS);
		// A missing or null 'areas' entry gives an empty list, never null.
		m_areas = (areas!= null) ? checkProperty(PROPERTY_AREAS, (DataList<IDORef<ServiceLocation, ServiceArea>>)null, (DataList<IDORef<ServiceLocation, ServiceArea>>)areas) : new DataList<IDORef<ServiceLocation, ServiceArea>>();

		Object location = attributes.remove(PROPERTY_LOCATION);
		// A missing location leaves m_location null, the same as the no-arg constructor.
		if (location!= null) {
			m_location = checkProperty(PROPERTY_LOCATION, (PDORef<ServiceLocation>)null, (PDORef<ServiceLocation>)location);
		}


	}


	//----------------------------------------
	// public - Object specific methods
	//----------------------------------------

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof ServiceLocationAndAreas)) return false;
		return attributesEquals((ServiceLocationAndAreas) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof ServiceLocationAndAreas)) return false;
		return attributesEquals((ServiceLocationAndAreas) other, false);
	}

	/**
	 * This class's fields are compared first and the superclass's last. The first mismatch returns
	 * false. checkStrict selects strict or loose comparison for every field.
	 */
	protected boolean attributesEquals(ServiceLocationAndAreas other, boolean checkStrict) {
		boolean result = true;

		result = CompareHelper.strictOrLooseEquals(m_areas, other.m_areas, checkStrict);
		if (!result) {
			return false;
		}

		result = CompareHelper.strictOrLooseEquals(m_location, other.m_location, checkStrict);
		if (!result) {
			return false;
		}

		return super.attributesEquals(other, checkStrict);
	}

	//----------------------------------------
	// Accessors
	//----------------------------------------

	/**
	 * Returns the 'areas' property which is a list of references to all areas linked to this store location data object. 
	 * @return 'areas' property which is a list of references to all areas linked to this store location data object. 
	 */
	public com.n4.framework.lang.DataList<IDORef<ServiceLocation, ServiceArea>> getAreas() {
		return m_areas;
	}


	/**
	 * Assigns the new value for the {@link #m_location} property.
	 * @param location
	 *            contains the value updating the {@link #m_location} property
	 */
	public void setLocation(PDORef<ServiceLocation> location) {
		checkImmutable();
		// checkImmutable runs before any change. The new value is assigned only through the lambda
		// passed to checkAndSetChangedValue.
		checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, location, ref -> m_location = ref);

	}

	/**
	 * Returns the {@link #m_location} property which holds a reference to a {@link ServiceLocation}.
	 * 
	 * @return the {@link #m_location} property which holds a reference to a {@link ServiceLocation}
	 */
	public PDORef<ServiceLocation> getLocation() {
		return m_location;
	}

	
	//----------------------------------------
	// protected - outbound serialization
	//----------------------------------------

	@Override
	protected void observingChanged(boolean observing) {
		// Only the areas list is passed on for observing, because it is changed in place. The
		// location is only replaced through setLocation.
		checkForObserving(observing, PROPERTY_AREAS, m_areas);

		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// Areas are always written, even when empty. The location is written only when non-null,
		// which matches the map constructor leaving it null when the key is absent.
		serializer.serializeValue(PROPERTY_AREAS, m_areas);
		if (m_location != null) {
			serializer.serializeValue(PROPERTY_LOCATION, m_location);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, then this class's fields, then the superclass's.
		serializer.serializeValue("@type", "n4.metacompany.resources.ServiceLocationAndAreas");
		serializeToNFON(serializer);
	}

	//----------------------------------------
	// private
	//----------------------------------------

	private final void _setupPropertyDefaults() {
	}

}
