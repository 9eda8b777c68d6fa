/*
 * Display info for radius regions that adds no fields: NFON output is the type tag followed by
 * whatever the base DisplayInfo serializes, and the map constructor leaves all parsing to the base
 * class.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RadiusRegionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201903051231226703L;

	public RadiusRegionDisplayInfo() {
		super();
	}

	public RadiusRegionDisplayInfo(Map<String, Object> map) {
		super(map);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue("@type", "n4.metacompany.regions.RadiusRegionDisplayInfo");
		serializeToNFON(s);
	}

}
