package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object for an assembly location. It adds no properties of its own.
 */
public class AssemblyLocationDisplayObject extends DisplayObject
{


    private static final long serialVersionUID = 20170907113121413L;

    /**
     * Default constructor for <i>empty</i> object.
     */
    public AssemblyLocationDisplayObject()
    {
    }

    /**
     * Constructs the display object from the given properties map.
     * 
     *
     * @param properties Properties populated by framework.
     */
    public AssemblyLocationDisplayObject(final Map<String,Object> properties)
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
        s.serializeValue("@type", "n4.metacompany.resources.AssemblyLocationDisplayObject");
        serializeToNFON(s);
    }
}
