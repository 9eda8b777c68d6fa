package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object variant for Global Features.
 * 
 */
public class GlobalFeatureDisplayObject extends DisplayObject {
	
	private static final long serialVersionUID = 201808291343245303L;

	@NFON_READ
	private FeatureGroup m_group;

	@NFON_READ
	private String m_subGroupName;

	/**
	 * Minimal constructor for serialization
	 */
	public GlobalFeatureDisplayObject() {
		super();
	}

	/**
	 * Construct a display object based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayObjectPropertiesMap The property map to take the relevant content from
	 */
	public GlobalFeatureDisplayObject( Map<String, Object> foreignDisplayObjectPropertiesMap ) {
		super( foreignDisplayObjectPropertiesMap );
		// An early return only saves lookups: with an empty map each remove would return null,
		// leaving both fields null.
		if( foreignDisplayObjectPropertiesMap.isEmpty() ) {
			return;
		}
		Object tempValue;
		// Removing marks each key as consumed for the caller. A value of another type fails the
		// cast with ClassCastException.
		tempValue = foreignDisplayObjectPropertiesMap.remove( "group" );
		if( tempValue != null ) {
			m_group = ( FeatureGroup ) tempValue;
		}
		// This is read independently of group, so either may be present alone.
		tempValue = foreignDisplayObjectPropertiesMap.remove( "subGroupName" );
		if( tempValue != null ) {
			m_subGroupName = ( String ) tempValue;
		}
	}

	/**
	 * Set m_group
	 * 
	 * @param group The new m_group to use
	 */
	public void setGroup( FeatureGroup group ) {
		m_group = group;
	}

	/**
	 * Getter for m_group
	 * 
	 * @return The group
	 */
	public FeatureGroup getGroup() {
		return m_group;
	}

	/**
	 * Set m_subGroupName
	 * 
	 * @param subGroupName The new m_subGroupName to use
	 */
	public void setSubGroupName( String subGroupName ) {
		m_subGroupName = subGroupName;
	}

	/**
	 * Getter for m_subGroupName
	 * 
	 * @return The subGroupName
	 */
	public String getSubGroupName() {
		return m_subGroupName;
	}

	/*
	 * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// Each null field is skipped separately, so either may be missing from the output. Own
		// fields are written before the base class fields.
		if( m_group != null ) {
			serializer.serializeValue( "group", m_group );
		}
		if( m_subGroupName != null ) {
			serializer.serializeValue( "subGroupName", m_subGroupName );
		}
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag precedes all fields and does not follow renames of this class.
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeatureDisplayObject" );
		this.serializeToNFON( serializer );
	}

}
