/*
 * Display info for an EnforeApplication with no fields of its own. The map constructor and
 * serialization defer to DisplayInfo, and toNFON only adds the @type tag ahead of the superclass
 * output.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class EnforeApplicationDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20200507133422716L;

	public EnforeApplicationDisplayInfo() {
		super();
	}

	public EnforeApplicationDisplayInfo(Map<String, Object> initialValues) {

		super(initialValues);

	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

		api.serializeValue("@type", "n4.graph.applications.EnforeApplicationDisplayInfo");
		serializeToNFON(api);
	}
	
}
