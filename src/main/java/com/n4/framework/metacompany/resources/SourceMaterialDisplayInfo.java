/*
 * Display info for source material that adds no fields. It writes its own type marker and then
 * only the parent's fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SourceMaterialDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549540203L;

    public SourceMaterialDisplayInfo() {
        super();
    }

    public SourceMaterialDisplayInfo(final Map<String, Object> data) {
        super(data);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Adds nothing to the inherited serialization.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.resources.SourceMaterialDisplayInfo");
        serializeToNFON(serializer);
    }
}
