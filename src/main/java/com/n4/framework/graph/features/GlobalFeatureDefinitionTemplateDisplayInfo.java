package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.features.FeatureValueType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info variant for GlobalFeatureDefinitionTemplates
 * 
 */
public class GlobalFeatureDefinitionTemplateDisplayInfo extends DisplayInfo {
	
	private static final long serialVersionUID = 20170223154952835L;

	@NFON_READ
	private FeatureValueType m_featureValueType;

	/**
	 * Minimal constructor
	 */
	public GlobalFeatureDefinitionTemplateDisplayInfo() {
		super();
	}

	/**
	 * Construct an display info based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayInfoPropertiesMap The property map to take the relevant content from
	 */
	public GlobalFeatureDefinitionTemplateDisplayInfo( Map<String, Object> foreignDisplayInfoPropertiesMap ) {
		super( foreignDisplayInfoPropertiesMap );
		// An early return only saves the lookup: on an empty map remove returns null, leaving the
		// field null either way.
		if( foreignDisplayInfoPropertiesMap.isEmpty() ) {
			return;
		}
		// Removing the key marks it as consumed for the caller. A value that is not a
		// FeatureValueType fails the cast with ClassCastException.
		Object tempValue = foreignDisplayInfoPropertiesMap.remove( "featureValueType" );
		if( tempValue != null ) {
			m_featureValueType = ( FeatureValueType ) tempValue;
		}
	}

	/**
	 * Set m_featureValueType
	 * 
	 * @param featureValueType The new m_featureValueType to use
	 */
	public void setFeatureValueType( FeatureValueType featureValueType ) {
		m_featureValueType = featureValueType;
	}

	/**
	 * Getter for m_featureValueType
	 * 
	 * @return The featureValueType
	 */
	public FeatureValueType getFeatureValueType() {
		return m_featureValueType;
	}

	/*
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// A null value is left out rather than written. Own fields go out before the base class
		// fields.
		if( m_featureValueType != null ) {
			serializer.serializeValue( "featureValueType", m_featureValueType );
		}
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag precedes all fields and is a fixed string.
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeatureDefinitionTemplateDisplayInfo" );
		this.serializeToNFON( serializer );
	}

}
