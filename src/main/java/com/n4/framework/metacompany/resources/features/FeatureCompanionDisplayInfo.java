/*
 * Display info for a FeatureCompanion that adds no fields; it supplies only its own NFON type tag
 * and the map constructor used for reconstruction.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureCompanionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549540893L;

	public FeatureCompanionDisplayInfo() {
	}

	@SuppressWarnings("unchecked")
	public FeatureCompanionDisplayInfo(Map<String, Object> reconstructFrom) {
		super(reconstructFrom);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI outputSerializer) throws IOException {
		super.serializeToNFON(outputSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI outputSerializer) throws IOException {
		outputSerializer.serializeValue("@type",
				"n4.metacompany.resources.features.FeatureCompanionDisplayInfo");
		serializeToNFON(outputSerializer);
	}
}
