/*
 * Display info for a stock taking that adds no fields of its own. Its NFON output is its type tag
 * followed by whatever the parent class writes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class StockTakingDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549540323L;

    public StockTakingDisplayInfo() {}

    public StockTakingDisplayInfo(final Map<String, Object> values)
    {
        super(values);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        /* write properties of parent classes */
        super.serializeToNFON(serializer);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        /* write the type first */
        serializer.serializeValue("@type", "n4.metacompany.resources.StockTakingDisplayInfo");
        // The @type entry is written before any property, so a reader sees the concrete type
        // first.
        serializeToNFON(serializer);
    }
}
