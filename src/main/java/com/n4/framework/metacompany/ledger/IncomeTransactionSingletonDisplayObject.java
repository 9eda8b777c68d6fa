/*
 * Display object for an IncomeTransactionSingleton with no fields of its own, so serialization
 * holds only inherited properties. toNFON writes the @type tag first and then calls
 * serializeToNFON.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class IncomeTransactionSingletonDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20190124182526197L;

	public IncomeTransactionSingletonDisplayObject() {
		super();
	}

	public IncomeTransactionSingletonDisplayObject( final Map< String, Object> userData) {
		super( userData);
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// The tag must come first because serializeToNFON writes the properties right after it.
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeTransactionSingletonDisplayObject");
		serializeToNFON( nfonSerializer);
	}

}
