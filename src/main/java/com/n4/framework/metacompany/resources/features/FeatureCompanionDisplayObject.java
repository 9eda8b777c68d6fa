/*
 * Display object for a FeatureCompanion that adds no fields; it writes its own NFON type tag and
 * restores from a map through its superclass.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureCompanionDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954089L;

	public FeatureCompanionDisplayObject() {
	}

	@SuppressWarnings("unchecked")
	public FeatureCompanionDisplayObject(Map<String, Object> reconstructFrom) {
		super(reconstructFrom);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI outputSerializer) throws IOException {
		super.serializeToNFON(outputSerializer);
	}

	/**
	 * The type tag goes out before the inherited fields, the same order used by every toNFON in
	 * this package.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI outputSerializer) throws IOException {
		outputSerializer.serializeValue("@type",
				"n4.metacompany.resources.features.FeatureCompanionDisplayObject");
		serializeToNFON(outputSerializer);
	}
}
