/*
 * Display object for a SingleTargetConversionRule that adds no fields beyond DisplayObject.
 * Construction from an NFON map is left to the base class; serialization writes this class's
 * "@type" name before the inherited fields so the kind can be recognized when it is read back.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents the DisplayObject of a SingleTargetConversionRule.
 */
public class SingleTargetConversionRuleDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 20190516115223778L;

	public SingleTargetConversionRuleDisplayObject() {
		// default constructor
	}

	public SingleTargetConversionRuleDisplayObject(Map<String, Object> p_NFONMap) {
		super(p_NFONMap);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) throws IOException {
		super.serializeToNFON(p_nfonSerializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) throws IOException {
		// The "@type" value is emitted before the base fields written by serializeToNFON.
		p_nfonSerializer.serializeValue("@type", "n4.metacompany.resources.conversions.SingleTargetConversionRuleDisplayObject");
		serializeToNFON(p_nfonSerializer);
	}
}
