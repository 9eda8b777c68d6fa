/*
 * Holds a money transfer record with the account balance before and after the transaction, plus an
 * identifier and a name. It can be built from two balances, from a property map, or through
 * setters. The map constructor takes each known key out of the caller's map and casts it. toNFON
 * writes a type marker and then hands off to serializeToNFON, which writes each non-null field
 * before delegating to the base class. Strict and loose equality share one field-by-field
 * comparison that differs only in the flag passed to CompareHelper, and finish by comparing the
 * inherited attributes.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MoneyTransferDataEDIFormat extends BaseMoneyTransactionDataEDIFormat implements SupportsNFON {
	
	////////////////////////////////////////////////////////////////////
	// Property names
	////////////////////////////////////////////////////////////////////
	
	protected static final String PROPERTY_ACCOUNTBALANCEAFTERTRANSACTION = "accountBalanceAfterTransaction";
	/**
	 * These key strings are used both by the map constructor, which removes them from its input,
	 * and by serializeToNFON, which writes them, so changing a key changes both the key read and
	 * the key written.
	 */
	protected static final String PROPERTY_ACCOUNTBALANCEBEFORETRANSACTION = "accountBalanceBeforeTransaction";
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_NAME = "name";

	////////////////////////////////////////////////////////////////////
	// Private fields (property storage)
	////////////////////////////////////////////////////////////////////

	private static final long serialVersionUID = 20190611184920596L;

	/**
	 * This and the three fields below start as null and stay null unless a constructor or setter
	 * assigns them. A null field is left out of serialization and is passed as-is to the equality
	 * comparison.
	 */
	@NFON_READ
	private Money m_accountBalanceAfterTransaction;

	@NFON_READ
	private Money m_accountBalanceBeforeTransaction;

	@NFON_READ
	private String m_identifier;

	@NFON_READ
	private String m_name;

	////////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////////

	public MoneyTransferDataEDIFormat() {
	}

	/**
	 * Only the two balances can be set here, so identifier and name stay null. A null argument
	 * keeps that field at its default null, so (after, null) sets only the after-balance.
	 */
	public MoneyTransferDataEDIFormat(final Money accountBalanceAfterTransaction, final Money accountBalanceBeforeTransaction) {
		if (accountBalanceAfterTransaction!=null) {
			m_accountBalanceAfterTransaction = accountBalanceAfterTransaction;
		}
		if (accountBalanceBeforeTransaction!=null) {
			m_accountBalanceBeforeTransaction = accountBalanceBeforeTransaction;
		}
	}

	/**
	 * The base constructor receives the same map first. This constructor then removes each of its
	 * four keys from the caller's map, so the caller's map is changed by construction.
	 */
	public MoneyTransferDataEDIFormat(final Map<String,Object> from) {
		super(from);

		// An empty map skips all lookups and leaves the four fields null.
		if (from.isEmpty()) {
			return;
		}

		Object accountBalanceAfterTransaction = from.remove(PROPERTY_ACCOUNTBALANCEAFTERTRANSACTION);
		if (accountBalanceAfterTransaction!=null) {
			// If the map holds a value of another type under this key, the cast throws
			// ClassCastException. A key mapped to null is treated the same as an absent key.
			m_accountBalanceAfterTransaction = (Money) accountBalanceAfterTransaction;
		}
		Object accountBalanceBeforeTransaction = from.remove(PROPERTY_ACCOUNTBALANCEBEFORETRANSACTION);
		if (accountBalanceBeforeTransaction!=null) {
			m_accountBalanceBeforeTransaction = (Money) accountBalanceBeforeTransaction;
		}
		Object identifier = from.remove(PROPERTY_IDENTIFIER);
		if (identifier!=null) {
			m_identifier = (String) identifier;
		}
		Object name = from.remove(PROPERTY_NAME);
		if (name!=null) {
			m_name = (String) name;
		}
	}

	////////////////////////////////////////////////////////////////////
	// Public strict & loose equals()
	////////////////////////////////////////////////////////////////////

	@Override
	public boolean strictEquals(final Object other) {
		// The identity check returns true before any field is compared.
		if (this==other) {
			return true;
		}
		// instanceof also accepts subclass instances, which are then compared by these four fields
		// and the inherited ones.
		if (other==null || !(other instanceof MoneyTransferDataEDIFormat)) {
			return false;
		}
		// Strict and loose comparison take the same path and differ only in the boolean passed on
		// here.
		return attributesEquals((MoneyTransferDataEDIFormat) other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this==other) {
			return true;
		}
		if (other==null || !(other instanceof MoneyTransferDataEDIFormat)) {
			return false;
		}
		return attributesEquals((MoneyTransferDataEDIFormat) other, false);
	}

	////////////////////////////////////////////////////////////////////
	// Protected instance level equals() helpers
	////////////////////////////////////////////////////////////////////

	protected boolean attributesEquals(final MoneyTransferDataEDIFormat that, final boolean strict) {
		// Fields are checked in a fixed order, and the first mismatch returns false. The
		// base-class comparison at the end runs only when all four fields here match.
		if (!CompareHelper.strictOrLooseEquals(this.m_accountBalanceAfterTransaction, that.m_accountBalanceAfterTransaction, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_accountBalanceBeforeTransaction, that.m_accountBalanceBeforeTransaction, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_identifier, that.m_identifier, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_name, that.m_name, strict)) {
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	////////////////////////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////////////////////////

 	/**
 	 * Sets the account balance after transaction (Gibt den Kontostand nach der Transaktion)
 	 *
 	 * @param accountBalanceAfterTransaction
 	 */
	public void setAccountBalanceAfterTransaction(final Money accountBalanceAfterTransaction) {
		// Passing null clears the field, and the field is then omitted from serialization.
		m_accountBalanceAfterTransaction = accountBalanceAfterTransaction;
	}

 	/**
 	 * Gets the account balance after transaction (Gibt den Kontostand nach der Transaktion)
 	 *
 	 * @return the account balance after transaction (Gibt den Kontostand nach der Transaktion)
 	 */
	public Money getAccountBalanceAfterTransaction() {
		return m_accountBalanceAfterTransaction;
	}

 	/**
 	 * Sets the account balance before transaction (Gibt den Kontostand vor der Transaktion)
 	 *
 	 * @param accountBalanceBeforeTransaction
 	 */
	public void setAccountBalanceBeforeTransaction(final Money accountBalanceBeforeTransaction) {
		m_accountBalanceBeforeTransaction = accountBalanceBeforeTransaction;
	}

 	/**
 	 * Gets the account balance before transaction (Gibt den Kontostand vor der Transaktion)
 	 *
 	 * @return the account balance before transaction (Gibt den Kontostand vor der Transaktion)
 	 */
	public Money getAccountBalanceBeforeTransaction() {
		return m_accountBalanceBeforeTransaction;
	}

 	/**
 	 * Sets the identifier.
 	 *
 	 * @param identifier
 	 */
	public void setIdentifier(final String identifier) {
		// Any string is accepted, including null, which removes the identifier from the serialized
		// output.
		m_identifier = identifier;
	}

 	/**
 	 * Gets the identifier.
 	 *
 	 * @return the identifier
 	 */
	public String getIdentifier() {
		return m_identifier;
	}

 	/**
 	 * Sets the name.
 	 *
 	 * @param name
 	 */
	public void setName(final String name) {
		m_name = name;
	}

 	/**
 	 * Gets the name.
 	 *
 	 * @return the name
 	 */
	public String getName() {
		return m_name;
	}

	////////////////////////////////////////////////////////////////////
	// NFON support
	////////////////////////////////////////////////////////////////////

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {
		// The type marker is written before any property, so it comes first in this object's
		// output.
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.MoneyTransferDataEDIFormat");
		serializeToNFON(api);
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		// Each null field is skipped rather than written. An object built with the no-argument
		// constructor therefore writes no properties of its own, only what the base class writes.
		if (m_accountBalanceAfterTransaction!=null) {
			api.serializeValue(PROPERTY_ACCOUNTBALANCEAFTERTRANSACTION, m_accountBalanceAfterTransaction);
 		}
		if (m_accountBalanceBeforeTransaction!=null) {
			api.serializeValue(PROPERTY_ACCOUNTBALANCEBEFORETRANSACTION, m_accountBalanceBeforeTransaction);
 		}
		if (m_identifier!=null) {
			api.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
 		}
		if (m_name!=null) {
			api.serializeValue(PROPERTY_NAME, m_name);
 		}
		// Base-class properties are written after this class's four, so they follow them in the
		// output.
		super.serializeToNFON(api);
	}

}
