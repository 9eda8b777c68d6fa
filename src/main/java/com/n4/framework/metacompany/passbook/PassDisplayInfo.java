/*
 * Display info for a Pass that adds no fields. Its own behaviour is the "@type" tag written before
 * the inherited DisplayInfo fields, which lets readers tell it apart from the base type.
 */
package com.n4.framework.metacompany.passbook;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PassDisplayInfo
extends DisplayInfo {
    private static final long serialVersionUID = 201802011352229973L;

    public PassDisplayInfo() {
    }

    public PassDisplayInfo(Map<String, Object> jsonValue) {
        super(jsonValue);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The tag must come before the fields, so toNFON writes it and then delegates.
        serializer.serializeValue("@type", "n4.metacompany.passbook.PassDisplayInfo");
        this.serializeToNFON(serializer);
    }
}
