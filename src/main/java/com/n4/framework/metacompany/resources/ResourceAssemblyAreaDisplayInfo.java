/*
 * A DisplayInfo subtype with no properties of its own. The map constructor and serializeToNFON
 * pass straight through to DisplayInfo. toNFON writes the "@type" tag before the inherited
 * properties, so the output names this subtype rather than the base class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;

import java.io.IOException;
import java.util.Map;

public class ResourceAssemblyAreaDisplayInfo extends DisplayInfo
    {
    private static final long serialVersionUID = 20170629184529154L;

    public ResourceAssemblyAreaDisplayInfo()
	{
	}

    public ResourceAssemblyAreaDisplayInfo(final Map<String, Object> nfonData)
	{
	super(nfonData);
	}

    @Override
    protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
	super.serializeToNFON(out);
	}

    @Override
    public void toNFON(final NFONSerializerAPI out) throws IOException
	{
	out.serializeValue("@type","n4.metacompany.resources.ResourceAssemblyAreaDisplayInfo");
	serializeToNFON(out);
	}
    }
