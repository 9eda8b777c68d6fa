/*
 * DisplayInfo subtype for site topics that adds no fields; its own behaviour is writing its
 * "@type" tag before the base properties, which serializeToNFON simply delegates to.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SiteTopicDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549542323L;

	public SiteTopicDisplayInfo() {
		super();
	}

	public SiteTopicDisplayInfo(Map<String, Object> src) {
		super(src);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		out.serializeValue("@type", "n4.metacompany.sites.SiteTopicDisplayInfo");
		serializeToNFON(out);
	}

}
