package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info variant for Global Features.
 * 
 */
public class GlobalFeatureDisplayInfo extends DisplayInfo {
	
	private static final long serialVersionUID = 20180829134324530L;

	@NFON_READ
	private FeatureGroup m_group;

	@NFON_READ
	private String m_subGroupName;

	/**
	 * Minimal constructor for serialization
	 */
	public GlobalFeatureDisplayInfo() {
		super();
	}

	/**
	 * Construct an display info based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayInfoPropertiesMap The property map to take the relevant content from
	 */
	public GlobalFeatureDisplayInfo( Map<String, Object> foreignDisplayInfoPropertiesMap ) {
		super( foreignDisplayInfoPropertiesMap );
		// An early return only saves lookups: on an empty map each remove returns null and both
		// fields stay null.
		if( foreignDisplayInfoPropertiesMap.isEmpty() ) {
			return;
		}
		Object tempValue;
		// Each key is removed so the caller's map keeps only unclaimed keys. A value of the wrong
		// type fails the cast with ClassCastException.
		tempValue = foreignDisplayInfoPropertiesMap.remove( "group" );
		if( tempValue != null ) {
			m_group = ( FeatureGroup ) tempValue;
		}
		// This is handled independently of group, so either field may be set without the other.
		tempValue = foreignDisplayInfoPropertiesMap.remove( "subGroupName" );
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
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// Null fields are omitted one by one, so group and subGroupName can each be absent. Both
		// go out before the base class fields.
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
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag precedes every field and is a fixed string.
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeatureDisplayInfo" );
		this.serializeToNFON( serializer );
	}

}
