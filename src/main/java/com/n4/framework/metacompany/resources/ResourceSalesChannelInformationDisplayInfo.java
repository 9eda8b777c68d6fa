/*
 * Display info for a ResourceSalesChannelInformation that keeps all state in DisplayInfo and only
 * adds its own NFON type tag.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceSalesChannelInformationDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201907121401224203L;

	public ResourceSalesChannelInformationDisplayInfo() {

	}

	// constructor for JSON deserialization
	public ResourceSalesChannelInformationDisplayInfo(Map<String, Object> value) {
		super(value);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Adds no fields of its own; the inherited properties are the whole output.
		super.serializeToNFON(serializer);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DisplayInfo#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the inherited properties, so readers can pick this class
		// from it.
		serializer.serializeValue("@type", "n4.metacompany.resources.ResourceSalesChannelInformationDisplayInfo");

		serializeToNFON(serializer);
	}

}
