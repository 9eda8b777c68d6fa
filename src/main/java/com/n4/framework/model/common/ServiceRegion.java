package com.n4.framework.model.common;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;

import java.io.IOException;
import java.util.Map;

/**
 * A region an organization serves (the serviceRegions of an OrganizationFile). No property of it
 * is read or written in this program, so it holds none; properties read from NFON are left in the
 * map, where NFON reports them as unhandled.
 */
public class ServiceRegion
extends ValueObject
implements SupportsNFON {

	private static final long serialVersionUID = 20190904124924035L;

	public ServiceRegion(Map<String, Object> jsonData) {
		super(jsonData);
	}

	@Override
	public boolean strictEquals(Object other) {
		return this == other || other instanceof ServiceRegion;
	}

	@Override
	public boolean looseEquals(Object other) {
		return strictEquals(other);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.model.common.ServiceRegion");
		serializeToNFON(api);
	}
}
