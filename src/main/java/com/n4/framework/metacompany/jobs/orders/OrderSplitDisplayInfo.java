/*
 * Display info for an order split with no fields of its own: it reuses DisplayInfo's map reading
 * and serialization and adds only its own NFON type tag, which is written before the inherited
 * fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class OrderSplitDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 20200228144925717L;
	
	public OrderSplitDisplayInfo() {
	}
	
	/**
	 * The map goes to DisplayInfo unchanged, because this class reads no keys of its own.
	 */
	public OrderSplitDisplayInfo(Map<String, Object> values)	{
		super(values);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.jobs.orders.OrderSplitDisplayInfo");
		serializeToNFON(api);
	}
}
