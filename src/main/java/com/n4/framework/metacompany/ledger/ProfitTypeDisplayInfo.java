package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for profit types
 * 
 * @nfon.ctx.search.terms
 * @nfon.ignore_datastore
 */
public class ProfitTypeDisplayInfo extends DisplayInfo {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 201702231549537313L;

											  		   	
	public ProfitTypeDisplayInfo() {
		super();
	}


	/**
	 * Constructs a new {@link ProfitTypeDisplayInfo} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 */
	public ProfitTypeDisplayInfo(final Map<String, Object> data) {
		// There are no own attributes, so every key is handled by DisplayInfo.
		super(data);
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// There are no own properties, only the DisplayInfo ones.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// "@type" names this concrete class, so the data reads back as a ProfitTypeDisplayInfo.
		serializer.serializeValue("@type", "n4.metacompany.ledger.ProfitTypeDisplayInfo");
		serializeToNFON(serializer);
	}

}
