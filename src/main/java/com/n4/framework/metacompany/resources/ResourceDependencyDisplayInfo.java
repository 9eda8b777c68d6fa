/*
 * A DisplayInfo subtype with no properties of its own. The map constructor and serializeToNFON
 * defer to DisplayInfo. toNFON writes this subtype's "@type" tag before the inherited properties,
 * so the output names it rather than the base class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;

import java.io.IOException;
import java.util.Map;

public class ResourceDependencyDisplayInfo extends DisplayInfo
    {
    private static final long serialVersionUID = 201702231549539783L;

    public ResourceDependencyDisplayInfo()
	{
	}

    public ResourceDependencyDisplayInfo(final Map<String, Object> nfonData)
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
	out.serializeValue("@type","n4.metacompany.resources.ResourceDependencyDisplayInfo");
	serializeToNFON(out);
	}
    }
