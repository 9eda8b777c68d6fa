package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for an internal sales channel: the type and active flag of SalesChannelDisplayInfo, so that a
 * SalesChannelDORef of an internal channel reads it.
 */
public class InternalSalesChannelDisplayInfo extends SalesChannelDisplayInfo {

	private static final long serialVersionUID = 20170908154523220L;

	public InternalSalesChannelDisplayInfo() {
		super();
	}

	public InternalSalesChannelDisplayInfo(Map<String, Object> map) {
		super(map);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.metacompany.saleschannel.InternalSalesChannelDisplayInfo");
		serializeToNFON(ser);
	}

}
