package com.n4.framework.graph.features;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info variant for generic scale.
 * 
 */
public class GenericScaleDisplayInfo extends DisplayInfo {
	
	private static final long serialVersionUID = 201702231549528293L;

	/**
	 * Minimal constructor for serialization
	 */
	public GenericScaleDisplayInfo() {
		super();
	}

	/**
	 * Construct an display info based on the passed key value pairs, it will modify the passed map.
	 * 
	 * @param foreignDisplayInfoPropertiesMap The property map to take the relevant content from
	 */
	public GenericScaleDisplayInfo( Map<String, Object> foreignDisplayInfoPropertiesMap ) {
		super( foreignDisplayInfoPropertiesMap );
	}

	/*
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// Adds no fields of its own, so the output holds only the base class fields after the type
		// tag.
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag is written before any field. It is a fixed string, so moving or renaming
		// this class does not change the serialized output.
		serializer.serializeValue( "@type", "n4.graph.features.GenericScaleDisplayInfo" );
		this.serializeToNFON( serializer );
	}

}
