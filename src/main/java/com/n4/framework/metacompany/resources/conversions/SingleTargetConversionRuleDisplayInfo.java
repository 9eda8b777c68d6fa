/*
 * Display info for a SingleTargetConversionRule that adds no fields of its own. It reads from an
 * NFON map through the base class and, on output, writes its own "@type" name before the base
 * fields, so a reader can tell it apart from other display info types.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents the DisplayInfo of a SingleTargetConversionRule.
 */
public class SingleTargetConversionRuleDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201905161152237783L;

	public SingleTargetConversionRuleDisplayInfo() {
		// default constructor
	}

	public SingleTargetConversionRuleDisplayInfo(Map<String, Object> p_NFONMap) {
		super(p_NFONMap);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) throws IOException {
		super.serializeToNFON(p_nfonSerializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) throws IOException {
		// The type name goes first, and then the inherited fields are written by the
		// serializeToNFON chain.
		p_nfonSerializer.serializeValue("@type", "n4.metacompany.resources.conversions.SingleTargetConversionRuleDisplayInfo");
		serializeToNFON(p_nfonSerializer);
	}
}
