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
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI __s) throws IOException {
        super.serializeToNFON(__s);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI __s) throws IOException {
        // The tag is written first and must match the name readers use to pick this class.
        __s.serializeValue("@type", "n4.metacompany.resources.SourceMaterialDisplayInfo");
        serializeToNFON(__s);
    }
}
