/*
 * A brand-specific DisplayInfo that adds no properties of its own. Construction and serialization
 * pass straight through to DisplayInfo, and toNFON only adds the type tag.
 */
package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class BrandDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 20200707175527218L;

    public BrandDisplayInfo(){
    }

    /**
     * The brand DisplayInfo constructor
     *
     * @param properties the properties
     */
    public BrandDisplayInfo( Map<String,Object> properties) {
        super(properties);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

        // The type tag is written before anything serializeToNFON emits, so it comes ahead of all
        // inherited properties in the output.
        api.serializeValue("@type", "n4.metacompany.marketing.brands.BrandDisplayInfo");
        serializeToNFON(api);
    }
}
