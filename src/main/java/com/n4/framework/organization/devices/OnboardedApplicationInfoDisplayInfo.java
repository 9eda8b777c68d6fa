package com.n4.framework.organization.devices;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * DisplayInfo class for {@link OnboardedApplicationInfo}.
 * 
 */
public class OnboardedApplicationInfoDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20200512094926494L;

	/**
	 * Empty constructor for deserialization only.
	 */
	public OnboardedApplicationInfoDisplayInfo() {
	}
	/**
	 * Construct a new <i>OnboardedApplicationInfoDisplayInfo</i> using an existing map.
	 * 
	 * @param map
	 *            Serialized <code>DisplayInfo</code> in a map.
	 */
	public OnboardedApplicationInfoDisplayInfo(Map<String, Object> map) {
		super(map);
	}
		
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// This adds no fields of its own and writes only what the base class writes.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The "@type" tag is written ahead of the inherited fields. Changing the string changes
		// how stored data of this class is tagged.
		serializer.serializeValue("@type", "n4.organization.devices.OnboardedApplicationInfoDisplayInfo");
		serializeToNFON(serializer);
	}

}
