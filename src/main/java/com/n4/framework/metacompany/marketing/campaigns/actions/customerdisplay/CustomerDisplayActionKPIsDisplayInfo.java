/*
 * Display info type for CustomerDisplayActionKPIs, the type that
 * CustomerDisplayActionKPIsDORef.getDisplayInfo casts to; it adds no properties, so the map
 * constructor and serializeToNFON defer to DisplayInfo while toNFON tags the output with @type
 * first.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Provides a DisplayInfo for {@link CustomerDisplayActionKPIs}.
 *
 */
public class CustomerDisplayActionKPIsDisplayInfo
    extends DisplayInfo
{
    /**
     * Changing this value breaks reading of earlier Java-serialized instances of this class.
     */
    private static final long serialVersionUID = 202007171128252523L;

    /**
     * Default constructor.
     */
    public CustomerDisplayActionKPIsDisplayInfo()
    {
    }

    /**
     * Constructs the display info from the given property map.
     */
    public CustomerDisplayActionKPIsDisplayInfo(Map<String, Object> mapContents)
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
        // The type tag precedes the inherited properties so the serialized form opens with the
        // concrete class name.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIsDisplayInfo");
        serializeToNFON(api);
    }

}
