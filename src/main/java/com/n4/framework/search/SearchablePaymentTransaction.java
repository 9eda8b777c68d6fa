/*
 * Extends the transaction search criteria with payment-specific conditions. Each chainable match
 * method appends one ValueCondition under a member name to the inherited m_conditions and returns
 * this. Every method here takes a single value, and none builds range or geolocation conditions.
 * createAutocompleteScopeTargetForMoneyAccountName copies the conditions gathered so far into a
 * SearchTarget for the moneyAccountName member.
 */
package com.n4.framework.search;

import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentStatusType;
import com.n4.framework.metacompany.ledger.PaymentTransactionType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria for payment transactions.
 */
public class SearchablePaymentTransaction extends SearchableTransaction 
{
	/**
	 * Kept fixed for Java serialization, because changing it breaks deserializing earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = 201904171810243273L;
	
	
	/* -- Constructor(s) ------------------------------- */

	public SearchablePaymentTransaction() {
		// Supplies this class's type string through SearchableTransaction; the protected
		// constructor lets subclasses pass their own.
		super("n4.search.SearchablePaymentTransaction");
	}

	protected SearchablePaymentTransaction(String type) {
		super(type);
	}

	/* Copy Constructor */
	protected SearchablePaymentTransaction(SearchablePaymentTransaction original, int cloneMode) {
		super(original,cloneMode);
	}

	@Override
	protected SearchableObject _createClone(int cloneMode) {
		// Returns this class even though the declared return type is SearchableObject, so clones
		// keep the payment transaction match methods.
		return new SearchablePaymentTransaction(this, cloneMode);
	}

	/* -- Methods -- */

	public SearchablePaymentTransaction matchDisplayAmount(Money displayAmount) {
		// Repeated calls push repeated conditions, and nothing is replaced.
		m_conditions.push( new ValueCondition("displayAmount", displayAmount) );
		return this;
	}

	public SearchablePaymentTransaction matchMoneyAccount(PDORef<? extends MoneyAccount> moneyAccount) {
		m_conditions.push( new ValueCondition("moneyAccount", moneyAccount) );
		return this;
	}

	public SearchablePaymentTransaction matchMoneyAccountName(String moneyAccountName) {
		m_conditions.push( new ValueCondition("moneyAccountName", moneyAccountName) );
		return this;
	}

	/**
	 * Unlike SearchablePaymentItem.matchPayee, this accepts a reference to any persistable object,
	 * not only a ContactBase.
	 */
	public SearchablePaymentTransaction matchPayee(PDORef<? extends PersistableDataObject> payee) {
		m_conditions.push( new ValueCondition("payee", payee) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentAccountCountry(Country paymentAccountCountry) {
		m_conditions.push( new ValueCondition("paymentAccountCountry", paymentAccountCountry) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentAccountOwnerName(String paymentAccountOwnerName) {
		m_conditions.push( new ValueCondition("paymentAccountOwnerName", paymentAccountOwnerName) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentDescription(String paymentDescription) {
		m_conditions.push( new ValueCondition("paymentDescription", paymentDescription) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentMethod(PaymentMethod paymentMethod) {
		m_conditions.push( new ValueCondition("paymentMethod", paymentMethod) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentStatus(Status<PaymentStatusType> paymentStatus) {
		m_conditions.push( new ValueCondition("paymentStatus", paymentStatus) );
		return this;
	}

	public SearchablePaymentTransaction matchPaymentStatusDate(DateTime paymentStatusDate) {
		m_conditions.push( new ValueCondition("paymentStatusDate", paymentStatusDate) );
		return this;
	}

	/**
	 * The parameter is exactly PDORef<Transaction>, one reference per call, even though the member
	 * name is plural.
	 */
	public SearchablePaymentTransaction matchReferencedTransactions(PDORef<Transaction> referencedTransactions) {
		m_conditions.push( new ValueCondition("referencedTransactions", referencedTransactions) );
		return this;
	}

	public SearchablePaymentTransaction matchType(PaymentTransactionType type) {
		// The condition is stored under the member name type with a PaymentTransactionType value.
		m_conditions.push( new ValueCondition("type", type) );
		return this;
	}

	/**
	 * Creates a search target for autocompleting the "moneyAccountName" member, restricted by the
	 * conditions collected so far.
	 */
	public SearchTarget createAutocompleteScopeTargetForMoneyAccountName() {
		// Built the same way as the payment item's name autocomplete, from this object's type, the
		// moneyAccountName member and all conditions collected so far.
		SearchTarget searchTarget = new SearchTarget(getType());
		searchTarget.setMember("moneyAccountName");
		// Take over the current conditions
		searchTarget.getConditions().pushAll(m_conditions);
		return searchTarget;
	}
	
}
