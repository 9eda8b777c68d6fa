/*
 * Display object for a LinkedReferencedTransaction holding an amount and a reference to a
 * Transaction. The map constructor fills both from NFON input by removing their keys, and the
 * plain setters and getters access the fields directly. serializeToNFON writes each non-null field
 * and then the parent's properties. toNFON puts an @type tag first.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class LinkedReferencedTransactionDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154953677L;

	// property variables : displayed properties
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private PDORef<Transaction> m_transaction;

	public LinkedReferencedTransactionDisplayObject() {
		super();
	}

	public LinkedReferencedTransactionDisplayObject( final Map< String, Object> nfonValue) {
		super( nfonValue);
		// The check runs after the parent constructor, so an empty map at this point leaves both
		// fields null.
		if (nfonValue.isEmpty()) {
			return;
		}
		Object entry = null;

		entry = nfonValue.remove( "amount");
		if (entry != null) {
			m_amount = (Money) entry;
		}
		// Each key is removed as it is read, and a missing key leaves its field null. The PDORef
		// cast checks only the raw type, so the Transaction type argument is not verified at this
		// point.
		entry = nfonValue.remove( "transaction");
		if (entry != null) {
			m_transaction = (PDORef<Transaction>) entry;
		}
	}

	public void setAmount( final Money amount) {
		m_amount = amount;
	}

	public Money getAmount() {
		return m_amount;
	}

	public void setTransaction( final PDORef<Transaction> transaction) {
		// Assigns directly, with no immutability check or change tracking.
		m_transaction = transaction;
	}

	public PDORef<Transaction> getTransaction() {
		return m_transaction;
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize non-null properties
		if (m_amount != null) {
			// A field that is null is left out of the output entirely, so the map constructor
			// leaves that field null when reading it back.
			nfonSerializer.serializeValue( "amount", m_amount);
		}
		if (m_transaction != null) {
			nfonSerializer.serializeValue( "transaction", m_transaction);
		}

		// Inherited properties come after amount and transaction in the output.
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.LinkedReferencedTransactionDisplayObject");
		serializeToNFON( nfonSerializer);
	}
}
