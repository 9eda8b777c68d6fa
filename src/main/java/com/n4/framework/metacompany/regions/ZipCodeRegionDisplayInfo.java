/*
 * Display info for a zip code region that adds no fields of its own. Its NFON output is a type tag
 * followed by the base display info fields.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for a zip code region.
 * 
 */
public class ZipCodeRegionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201903051231226783L;

	public ZipCodeRegionDisplayInfo() {

		super();
	}

	public ZipCodeRegionDisplayInfo(Map<String, Object> properties) {

		super(properties);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {

		// call model classes serialize
		super.serializeToNFON(nfonSerializer);

	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {

		// The type tag comes before the inherited fields, so a reader can pick the concrete class
		// first.
		nfonSerializer.serializeValue("@type", "n4.metacompany.regions.ZipCodeRegionDisplayInfo");

		// Any new field should be written in the serializeToNFON override, which now only
		// delegates to the base.
		serializeToNFON(nfonSerializer);

	}

}
