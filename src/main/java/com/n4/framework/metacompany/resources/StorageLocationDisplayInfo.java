/*
 * Holds a place identifier and a geographic location on top of the inherited display data. The
 * fields are set through setters or read from a property map after the superclass constructor has
 * seen that map. toNFON writes a type tag and then the fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.GeoLocation;

import java.io.IOException;
import java.util.Map;

public class StorageLocationDisplayInfo extends DisplayInfo {

	@NFON_READ
	private String m_placeIdentifier;
	@NFON_READ
	private GeoLocation m_geoLocation;

	public StorageLocationDisplayInfo() {
	}

	/**
	 * Each key read here is removed from the caller's map, so construction changes that map. A
	 * missing or null key leaves the field null, and a value of the wrong type throws
	 * ClassCastException at the cast.
	 */
	public StorageLocationDisplayInfo(final Map<String, Object> props) {
		super(props);

		// immediately return if props is empty
		if (props.isEmpty()) {
			return;
		}

		Object propValue;

		propValue = props.remove("placeIdentifier");
		if (propValue != null) {
			m_placeIdentifier = (String) propValue;
		}

		propValue = props.remove("geoLocation");
		if (propValue != null) {
			m_geoLocation = (GeoLocation) propValue;
		}
	}

	public void setPlaceIdentifier(String value) {
		m_placeIdentifier = value;
	}

	public String getPlaceIdentifier() {
		return m_placeIdentifier;
	}

	public void setGeoLocation(GeoLocation value) {
		m_geoLocation = value;
	}

	public GeoLocation getGeoLocation() {
		return m_geoLocation;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if (m_placeIdentifier != null) {
			serializer.serializeValue("placeIdentifier", m_placeIdentifier);
		}
		if (m_geoLocation != null) {
			serializer.serializeValue("geoLocation", m_geoLocation);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.StorageLocationDisplayInfo");
		serializeToNFON(serializer);
	}

	private static final long serialVersionUID = 201702231549540373L;
}
