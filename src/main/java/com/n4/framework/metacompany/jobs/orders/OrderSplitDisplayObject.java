/*
 * Display object for an order split with no fields of its own: it reuses DisplayObject's map
 * reading and serialization and adds only its own NFON type tag, which is written before the
 * inherited fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class OrderSplitDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 202002281449257173L;
	
	public OrderSplitDisplayObject() {
	}
	
	/**
	 * The map goes to DisplayObject unchanged, because this class reads no keys of its own.
	 */
	public OrderSplitDisplayObject(Map<String, Object> values)	{
		super(values);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.jobs.orders.OrderSplitDisplayObject");
		serializeToNFON(api);
	}
}
