package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.features.FeatureValueType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object variant for GlobalFeatureDefinitionTemplates
 * 
 */
public class GlobalFeatureDefinitionTemplateDisplayObject extends DisplayObject {
	
	private static final long serialVersionUID = 201702231549528353L;

	@NFON_READ
	private FeatureValueType m_featureValueType;

	/**
	 * Minimal constructor
	 */
	public GlobalFeatureDefinitionTemplateDisplayObject() {
		super();
	}

	/**
	 * Construct a display object based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayObjectPropertiesMap The property map to take the relevant content from
	 */
	public GlobalFeatureDefinitionTemplateDisplayObject( Map<String, Object> foreignDisplayObjectPropertiesMap ) {
		super( foreignDisplayObjectPropertiesMap );
		// An early return only saves the lookup: with an empty map remove would return null and
		// leave the field unset.
		if( foreignDisplayObjectPropertiesMap.isEmpty() ) {
			return;
		}
		// Removing the key marks it as consumed, so the caller's map keeps only unclaimed keys. A
		// value of another type fails the cast.
		Object tempValue = foreignDisplayObjectPropertiesMap.remove( "featureValueType" );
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
	 * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// A null value type is omitted, so unset and absent read back the same. This class's field
		// is written before the base class fields.
		if( m_featureValueType != null ) {
			serializer.serializeValue( "featureValueType", m_featureValueType );
		}
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.DisplayObject#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag is written first and does not follow renames of this class.
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeatureDefinitionTemplateDisplayObject" );
		this.serializeToNFON( serializer );
	}

}
