/*
 * Display information for an IncomeTransactionSingleton that adds no fields, so its NFON form
 * holds only the inherited properties. toNFON writes an @type tag and then delegates to
 * serializeToNFON.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class IncomeTransactionSingletonDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201901241825261973L;

	public IncomeTransactionSingletonDisplayInfo() {
		super();
	}

	public IncomeTransactionSingletonDisplayInfo( final Map< String, Object> userData) {
		super( userData);
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// The type tag is written before serializeToNFON runs, so it precedes every property in
		// the output.
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeTransactionSingletonDisplayInfo");
		serializeToNFON( nfonSerializer);
	}

}
