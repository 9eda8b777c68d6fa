/*
 * Display data type for country regions that adds no fields of its own and differs from
 * DisplayInfo only in the "@type" marker it writes before the inherited fields.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class CountryRegionDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 201903051231226663L;

    public CountryRegionDisplayInfo() {
        super();
    }

    /**
     * This class reads no keys, so the whole map goes to DisplayInfo's constructor.
     */
    public CountryRegionDisplayInfo(Map<String, Object> _fields) {
        super(_fields);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
        super.serializeToNFON(s);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
        // The type marker precedes the inherited fields, which the pass-through serializeToNFON
        // writes.
        s.serializeValue("@type", "n4.metacompany.regions.CountryRegionDisplayInfo");
        serializeToNFON(s);
    }

}
