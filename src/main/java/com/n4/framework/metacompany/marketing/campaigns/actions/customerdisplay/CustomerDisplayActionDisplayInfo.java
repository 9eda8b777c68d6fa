/*
 * Display info type for CustomerDisplayAction that adds no properties of its own: the map
 * constructor and serializeToNFON hand everything to DisplayInfo, and toNFON writes the @type tag
 * ahead of the inherited properties.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Provides a DisplayInfo for {@link CustomerDisplayAction}.
 * 
 */
public class CustomerDisplayActionDisplayInfo
    extends DisplayInfo
{
    /**
     * Changing this value makes earlier Java-serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = 202007171128252473L;
    
    /**
     * Default constructor.
     */
    public CustomerDisplayActionDisplayInfo()
    {
    }

    /**
     * Constructs the display info from the given property map.
     */
    public CustomerDisplayActionDisplayInfo(Map<String, Object> mapContents)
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
        // The @type entry is written before serializeToNFON runs, so the serialized form opens
        // with the concrete type name.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionDisplayInfo");
        serializeToNFON(api);
    }

}
