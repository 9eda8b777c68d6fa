/*
 * Display information for a LinkedReferencedTransaction that adds an amount to the inherited
 * properties. The map constructor takes the amount from NFON input, the plain setter and getter
 * read and write the field, and serializeToNFON writes the amount only when it is non-null. toNFON
 * puts an @type tag in front.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class LinkedReferencedTransactionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549536773L;

	// property variables : displayed properties
	@NFON_READ
	private Money m_amount;

	public LinkedReferencedTransactionDisplayInfo() {
		super();
	}

	public LinkedReferencedTransactionDisplayInfo( final Map< String, Object> nfonValue) {
		super( nfonValue);
		// The check runs after the parent constructor, so an empty map at this point leaves the
		// amount null.
		if (nfonValue.isEmpty()) {
			return;
		}
		Object entry = null;

		// The key is removed as it is read. A non-Money value throws ClassCastException at the
		// cast.
		entry = nfonValue.remove( "amount");
		if (entry != null) {
			m_amount = (Money) entry;
		}
	}

	public void setAmount( final Money amount) {
		// Assigns directly, with no immutability check and no change tracking, unlike the data
		// object's setters.
		m_amount = amount;
	}

	public Money getAmount() {
		return m_amount;
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize non-null properties
		if (m_amount != null) {
			nfonSerializer.serializeValue( "amount", m_amount);
		}

		// Inherited properties are written after the amount.
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.LinkedReferencedTransactionDisplayInfo");
		serializeToNFON( nfonSerializer);
	}
}
