/*
 * Display object for command peers that adds no fields: toNFON tags the output with its type name
 * and then writes whatever DisplayObject serializes.
 */
package com.n4.framework.routing;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AbstractCommandPeerDisplayObject extends DisplayObject{
	
	
	private static final long serialVersionUID = 201702231549544623L;

	public AbstractCommandPeerDisplayObject ()
	{
		super ();
	}

	public AbstractCommandPeerDisplayObject (Map <String, Object> pdoMap)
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
		out.serializeValue ("@type", "n4.routing.AbstractCommandPeerDisplayObject");
		serializeToNFON (out);
	}

}
