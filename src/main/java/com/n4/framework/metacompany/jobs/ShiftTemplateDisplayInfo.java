/*
 * Display summary type for shift templates. It adds no fields, builds empty or from a map through
 * DisplayInfo, and writes its type name first when serialized to NFON.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ShiftTemplateDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953404L;

	public ShiftTemplateDisplayInfo() {
		super();
	}
	public ShiftTemplateDisplayInfo(Map<String, Object> values) {
		super(values);
	}
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		super.serializeToNFON(stream);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		stream.serializeValue("@type", "n4.metacompany.jobs.ShiftTemplateDisplayInfo");
		serializeToNFON(stream);
	}
}
