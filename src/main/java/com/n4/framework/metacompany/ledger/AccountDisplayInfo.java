/*
 * Display info for ledger accounts that adds no fields of its own. Its NFON output differs from
 * the parent only in the type tag it writes before the inherited properties.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AccountDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953540L;

	public AccountDisplayInfo() {
		super();
	}


	public AccountDisplayInfo(final Map<String, Object> props) {
		super(props);
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.metacompany.ledger.AccountDisplayInfo");
		serializeToNFON(s);
	}
}
