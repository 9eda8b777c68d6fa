package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * The type Floor plan definition display info.
 */
public class FloorPlanDefinitionDisplayInfo extends DisplayInfo {
    
    private static final long serialVersionUID = 201803271510242403L;
    
    /**
     * Instantiates a new Floor plan definition display info.
     */
    public FloorPlanDefinitionDisplayInfo() {
        super();
    }
    
    /**
     * Instantiates a new Floor plan definition display info.
     *
     * @param aValues the a values
     */
    public FloorPlanDefinitionDisplayInfo(Map<String,Object> aValues) {
        super(aValues);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The @type string identifies this display info type in NFON and comes before the
        // inherited fields.
        serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanDefinitionDisplayInfo");
        serializeToNFON(serializer);
    }
}
