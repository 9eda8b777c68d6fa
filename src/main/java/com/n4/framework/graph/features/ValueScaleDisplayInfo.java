/*
 * Adds a DisplayInfo subtype with no fields of its own, so the map constructor and field
 * serialization defer to the parent; toNFON writes an "@type" entry naming this type before the
 * inherited fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ValueScaleDisplayInfo
    extends DisplayInfo
{

    private static final long serialVersionUID = 201702231549528483L;


    public ValueScaleDisplayInfo() {
    }


    public ValueScaleDisplayInfo(final Map<String, Object> args) {
        super(args);
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
        super.serializeToNFON(nfon);
    }


    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
        // The "@type" entry is emitted first, ahead of anything the superclass serializes.
        nfon.serializeValue("@type", "n4.graph.features.ValueScaleDisplayInfo");
        this.serializeToNFON(nfon);
    }

}
