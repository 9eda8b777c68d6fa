/*
 * Display info for an option group with no fields of its own; it tags NFON output with its own
 * type name and leaves all properties to DisplayInfo.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionGroupDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201707271252230363L;

	public ResourceOptionGroupDisplayInfo() {
	}

	public ResourceOptionGroupDisplayInfo(Map< String, Object> object) {
		super(object);
	}

	/**
	 * Adds no properties, so the output matches the superclass output.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.ResourceOptionGroupDisplayInfo");
		serializeToNFON(serializer);
	}

}
