/*
 * Display info for command store-forward records that adds no fields: toNFON tags the output with
 * its type name and then writes whatever DisplayInfo serializes.
 */
package com.n4.framework.routing;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AbstractCommandStoreForwardDisplayInfo extends DisplayInfo{
	
	private static final long serialVersionUID = 20170223154954464L;

	public AbstractCommandStoreForwardDisplayInfo ()
	{
		super ();
	}

	public AbstractCommandStoreForwardDisplayInfo (Map <String, Object> pdoMap)
	{
		super (pdoMap);
	}

	@Override
	protected void serializeToNFON (SupportsNFON.NFONSerializerAPI out)
		throws IOException
	{
			super.serializeToNFON (out);
	}
	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		// The @type entry is written before any other field because serializeToNFON runs only
		// afterwards.
		out.serializeValue ("@type", "n4.routing.AbstractCommandStoreForwardDisplayInfo");
		serializeToNFON (out);
	}
	

}
