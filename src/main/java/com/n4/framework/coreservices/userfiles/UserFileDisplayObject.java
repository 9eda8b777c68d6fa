/*
 * Display object for a user file that adds no properties of its own; its only addition is the type
 * tag on its NFON output.
 */
package com.n4.framework.coreservices.userfiles;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class UserFileDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201702231549525533L;

	public UserFileDisplayObject() {
		super();
	}

	public UserFileDisplayObject(Map<String, Object> propertyMap) {
		super(propertyMap);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		super.serializeToNFON(api);
	}

	/**
	 * Writes the type tag first, then the base class's properties.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.coreservices.userfiles.UserFileDisplayObject");
		serializeToNFON(api);
	}

}
