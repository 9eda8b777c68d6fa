/*
 * Display info for ServiceLocationAndArea with no properties of its own: it passes the map to the
 * base constructor and serializes only the base properties, after its type tag.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Auto generated Java type for DI n4.metacompany.resources.ServiceLocationAndAreaDisplayInfo
 **/
public class ServiceLocationAndAreaDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201706291252248113L;

    /**
     * Constructor for created instance to be initialized
     **/
    public ServiceLocationAndAreaDisplayInfo()
    {
    }

    /**
     * Constructor for instance already initialized
     **/
    public ServiceLocationAndAreaDisplayInfo(Map<String, Object> attrs)
    {
        // All keys are left to the base class; none are removed here.
        super(attrs);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException 
    {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException 
    {
        // The type tag is written before the base properties.
        serializer.serializeValue("@type", "n4.metacompany.resources.ServiceLocationAndAreaDisplayInfo");
        serializeToNFON(serializer);
    }
}
