/*
 * Display info type for floor plan tab references that adds no fields of its own. It passes
 * construction and serialization through to DisplayInfo and tags its NFON output with its own
 * @type name.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This version of DisplayInfo is used in {@link FloorPlanTabDORef}.
 */
@SuppressWarnings("CollectionsContainingModifiableInstances")
public class FloorPlanTabDisplayInfo
    extends DisplayInfo
{
    private static final long serialVersionUID = 20180327151024252L;

    public FloorPlanTabDisplayInfo()
    {
        super();
    }

    public FloorPlanTabDisplayInfo(final Map<String, Object> initMap)
    {
        super(initMap);
    }

    @SuppressWarnings("RedundantThrowsDeclaration")
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api)
        throws IOException
    {
        super.serializeToNFON(api);
    }

    @SuppressWarnings("RedundantThrowsDeclaration")
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI api)
        throws IOException
    {
        // The type tag comes before the fields written by serializeToNFON, which here only
        // delegates to DisplayInfo.
        api.serializeValue(
            "@type", "n4.metacompany.devices.cashregister.FloorPlanTabDisplayInfo");
        serializeToNFON(api);
    }

}
