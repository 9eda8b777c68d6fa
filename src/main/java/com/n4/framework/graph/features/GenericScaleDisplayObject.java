package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object variant for generic scales.
 * 
 */
public class GenericScaleDisplayObject extends DisplayObject {
	
	private static final long serialVersionUID = 20170223154952829L;

	@NFON_READ
	private ScaleType m_scaleType;

	/**
	 * Minimal constructor for serialization
	 */
	public GenericScaleDisplayObject() {
		super();
	}

	/**
	 * Construct a display object based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayObjectPropertiesMap The property map to take the relevant content from
	 */
	public GenericScaleDisplayObject( Map<String, Object> foreignDisplayObjectPropertiesMap ) {
		super( foreignDisplayObjectPropertiesMap );
		// Skipping here only saves lookups: on an empty map the remove below would return null
		// anyway.
		if( foreignDisplayObjectPropertiesMap.isEmpty() ) {
			return;
		}
		// Removing the key marks it as consumed, so the caller's map keeps only unclaimed keys. A
		// value of another type fails the cast with ClassCastException.
		Object tempValue = foreignDisplayObjectPropertiesMap.remove( "scaleType" );
		if( tempValue != null ) {
			m_scaleType = ( ScaleType ) tempValue;
		}
	}

	/**
	 * Set m_scaleType
	 * 
	 * @param scaleType The new m_scaleType to use
	 */
	public void setScaleType( ScaleType scaleType ) {
		m_scaleType = scaleType;
	}

	/**
	 * Getter for m_scaleType
	 * 
	 * @return The scaleType
	 */
	public ScaleType getScaleType() {
		return m_scaleType;
	}

	/*
	 * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// A null scale type is left out instead of written, so an unset field and an absent key
		// read back the same way. Own fields go out before the base class fields.
		if( m_scaleType != null ) {
			serializer.serializeValue( "scaleType", m_scaleType );
		}
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.DisplayObject#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag comes first and is fixed, independent of the Java class name.
		serializer.serializeValue( "@type", "n4.graph.features.GenericScaleDisplayObject" );
		this.serializeToNFON( serializer );
	}

}
