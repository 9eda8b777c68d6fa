/*
 * Display info for a union region that adds no fields of its own. Its NFON output is a type tag
 * followed by whatever the base display info serializes.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for a union region consisting of regions.
 * 
 */
public class UnionRegionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201903051231226743L;

	public UnionRegionDisplayInfo() {

		super();
	}

	public UnionRegionDisplayInfo(Map<String, Object> properties) {

		super(properties);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {

		// call model classes serialize
		super.serializeToNFON(nfonSerializer);

	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {

		// The type tag is written before the inherited fields, so a reader meets the concrete type
		// first.
		nfonSerializer.serializeValue("@type", "n4.metacompany.regions.UnionRegionDisplayInfo");

		// Any field added to this class belongs in the serializeToNFON override, which now only
		// delegates.
		serializeToNFON(nfonSerializer);

	}

}
