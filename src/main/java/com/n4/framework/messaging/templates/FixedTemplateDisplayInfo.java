/*
 * Display info for FixedTemplate with no fields of its own. It can be built empty or from a
 * property map, and in NFON it writes its @type tag first and then the base DisplayInfo
 * properties.
 */
package com.n4.framework.messaging.templates;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FixedTemplateDisplayInfo extends DisplayInfo // FixedTemplateDisplayInfo
{

	private static final long serialVersionUID = 202005141547516823L;
	
	public FixedTemplateDisplayInfo() {
		super();
	}

	
	public FixedTemplateDisplayInfo(Map<String, Object> objValue) {
		super(objValue);
	}

	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		super.serializeToNFON(writer);
		// no further properties
	}
	
	@Override
	public void toNFON(NFONSerializerAPI writer) throws IOException {
		writer.serializeValue("@type", "n4.messaging.templates.FixedTemplateDisplayInfo");
		serializeToNFON(writer);
	}

}
