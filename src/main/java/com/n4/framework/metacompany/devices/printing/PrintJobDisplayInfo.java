/*
 * Display info for print jobs that adds no properties of its own: parsing and serialization
 * delegate to DisplayInfo, and only the @type marker is specific to it.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

// Class PrintJobDisplayInfo
public class PrintJobDisplayInfo extends DisplayInfo {
	
	private static final long serialVersionUID = 201804171425251423L;
	
	// Constructors
	public PrintJobDisplayInfo() {
		
	}
	
	// Deserialization from unparsed properties.
	@SuppressWarnings({"unused", "unchecked"})
	public PrintJobDisplayInfo(final Map<String, Object> inUnparsedProperties) {
		super(inUnparsedProperties);
	}
	
	// NFON Serialization
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI inSerializerAPI) throws IOException {
		super.serializeToNFON(inSerializerAPI);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI inSerializerAPI) throws IOException {
		// Writing this type name before the inherited fields marks the NFON output as this subtype
		// instead of a plain DisplayInfo.
		inSerializerAPI.serializeValue("@type", "n4.metacompany.devices.printing.PrintJobDisplayInfo");
		this.serializeToNFON(inSerializerAPI);
	}
	
}
