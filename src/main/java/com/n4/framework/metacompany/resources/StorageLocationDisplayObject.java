/*
 * Adds a place identifier and a geographic location to the inherited display-object data. The
 * values come from setters or from a property map, which the superclass constructor gets first.
 * The type tag goes out ahead of the fields when written as NFON.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.GeoLocation;

import java.io.IOException;
import java.util.Map;

public class StorageLocationDisplayObject extends DisplayObject {

	@NFON_READ
	private String m_placeIdentifier;
	@NFON_READ
	private GeoLocation m_geoLocation;

	public StorageLocationDisplayObject() {
	}

	/**
	 * Keys consumed here are removed from the passed map, so callers see it shrink. A missing or
	 * null key leaves the field null, and a value of the wrong type fails at the cast with
	 * ClassCastException.
	 */
	public StorageLocationDisplayObject(final Map<String, Object> props) {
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
		serializer.serializeValue("@type", "n4.metacompany.resources.StorageLocationDisplayObject");
		serializeToNFON(serializer);
	}

	private static final long serialVersionUID = 20170223154954038L;
}
