/*
 * Holds display information for a resource reference without adding properties to DisplayInfo.
 * Building from a value map and NFON output both go to the superclass, and toNFON first writes the
 * type tag that names this class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceRefDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549539863L;
    
    /**
     *  Default constructor
     */
    public ResourceRefDisplayInfo()
    {
    }
    
    /**
     *  Constructor
     */
    public ResourceRefDisplayInfo( Map<String,Object> values )
    {
        // The whole value map goes to DisplayInfo, since this class reads no keys of its own.
        super( values );
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializerAPI )
        throws IOException
    {
        super.serializeToNFON( serializerAPI );
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI serializerAPI )
        throws IOException
    {
        // The @type entry is written before serializeToNFON adds the inherited properties.
        serializerAPI.serializeValue( "@type", "n4.metacompany.resources.ResourceRefDisplayInfo" );
        serializeToNFON( serializerAPI );
    }
    
}
