/*
 * Display object for a stock taking with no fields of its own; the map constructor and NFON
 * serialization hand everything to the parent.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class StockTakingDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 20170223154954032L;

    public StockTakingDisplayObject() {
    }

    public StockTakingDisplayObject(final Map<String, Object> values) {
        super(values);
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        /* write properties of parent classes */
        super.serializeToNFON(serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        /* write the type first */
        serializer.serializeValue("@type", "n4.metacompany.resources.StockTakingDisplayObject");
        // Writing the type tag first and then delegating keeps the same entry order as the other
        // NFON types here.
        serializeToNFON(serializer);
    }
}
