package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for an assembly location. It adds no properties of its own.
 */
public class AssemblyLocationDisplayInfo extends DisplayInfo
{


    private static final long serialVersionUID = 201709071131214133L;

    /**
     * Constructs an <i>empty</i> placeholder for display information.
     * 
     */
    public AssemblyLocationDisplayInfo()
    {
    }

    /**
     * Constructs display information from the given properties map.
     * 
     *
     * @param properties Properties populated by framework.
     */
    public AssemblyLocationDisplayInfo(final Map<String,Object> properties)
    {
        super(properties);
    }




    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        super.serializeToNFON(s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        // The type marker comes first, followed only by the superclass properties.
        s.serializeValue("@type", "n4.metacompany.resources.AssemblyLocationDisplayInfo");
        serializeToNFON(s);
    }
}
