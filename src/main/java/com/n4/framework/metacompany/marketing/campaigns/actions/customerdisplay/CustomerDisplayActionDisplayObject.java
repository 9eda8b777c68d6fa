/*
 * Display object type for CustomerDisplayAction with no properties of its own; construction from a
 * map and serializeToNFON defer wholly to DisplayObject, and toNFON prefixes the inherited output
 * with an @type tag naming this class.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Provides a DisplayObject for {@link CustomerDisplayAction}.
 * 
 */
public class CustomerDisplayActionDisplayObject
    extends DisplayObject
{
    /**
     * Changing this value breaks reading of earlier Java-serialized instances of this class.
     */
    private static final long serialVersionUID = 20200717112825247L;
    
    /**
     * Default constructor.
     */
    public CustomerDisplayActionDisplayObject()
    {
    }

    /**
     * Constructs the display object from the given property map.
     */
    public CustomerDisplayActionDisplayObject(Map<String, Object> mapContents)
    {
        super(mapContents);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }

    /**
     * Serialization to NFON.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Written first, ahead of the inherited properties, so the serialized form opens with the
        // concrete type name.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionDisplayObject");
        serializeToNFON(api);
    }

}
