/*
 * Display info for ReceiptActionKPIs that adds no fields of its own; construction from a map and
 * serialization defer to DisplayInfo, and toNFON only adds its own type tag ahead of the base
 * properties.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ReceiptActionKPIsDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 202007171128253803L;

	public ReceiptActionKPIsDisplayInfo() {

		super();
	}

    @SuppressWarnings("unchecked")
	public  ReceiptActionKPIsDisplayInfo( Map<String,Object> p_map) {
			super(p_map);
	    }

    /**
     * Nothing of its own to write, so only the base properties are serialized.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {	        

	        super.serializeToNFON(serializerAPI);	        
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {	        
	    serializerAPI.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIsDisplayInfo");	        
	    serializeToNFON(serializerAPI);
    }

}
