/*
 * Collects search conditions for payment items through chainable match methods, each of which
 * appends one condition naming a member and returns the same object. Plain matches push a
 * ValueCondition with the given value. The Range variants push a RangeCondition holding the lower
 * and upper bounds, and matchGeolocation pushes a GeoLocationCondition with a distance. Every
 * condition goes into m_conditions, inherited from SearchableObject, in call order.
 * createAutocompleteScopeTargetForName hands the conditions collected so far to a SearchTarget for
 * the name member, so it should run after the match calls that are meant to narrow it.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentItemType;
import com.n4.framework.metacompany.ledger.PaymentStatusType;
import com.n4.framework.metacompany.ledger.PaymentTransactionType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria for payment items.
 */
public class SearchablePaymentItem extends SearchableObject 
{
	/**
	 * Kept fixed for Java serialization, because changing it breaks deserializing earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = 201901231111496483L;
	
	
	/* -- Constructor(s) ------------------------------- */

	public SearchablePaymentItem() {
		// This type string names the searchable kind and is passed on to SearchableObject;
		// subclasses use the protected constructor below to supply their own.
		super("n4.search.SearchablePaymentItem");
	}

	protected SearchablePaymentItem(String type) {
		super(type);
	}

	/* Copy Constructor */
	protected SearchablePaymentItem(SearchablePaymentItem original, int cloneMode) {
		// All copying is left to SearchableObject, since this class adds no fields of its own.
		super(original,cloneMode);
	}

	@Override
	protected SearchableObject _createClone(int cloneMode) {
		// The override makes clones of this class come out as SearchablePaymentItem rather than
		// the base type.
		return new SearchablePaymentItem(this, cloneMode);
	}

	/* -- Methods -- */

	public SearchablePaymentItem matchAmountValue(Money amountValue) {
		// Each call adds a new condition rather than replacing one, so calling the same match
		// method twice pushes two conditions for that member. Returning this lets calls chain: for
		// example, new SearchablePaymentItem().matchName(n).matchDueDate(d) pushes two conditions
		// in that order.
		m_conditions.push( new ValueCondition("amountValue", amountValue) );
		return this;
	}

	/**
	 * The wildcard accepts a reference to any persistable object type; only the member name string
	 * ties the value to a field.
	 */
	public SearchablePaymentItem matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		m_conditions.push( new ValueCondition("belongsTo", belongsTo) );
		return this;
	}

	/**
	 * Dated members come in pairs, a single-value match and a Range match that both push under the
	 * same member name, here bookedDate.
	 */
	public SearchablePaymentItem matchBookedDate(DateTime bookedDate) {
		m_conditions.push( new ValueCondition("bookedDate", bookedDate) );
		return this;
	}

	/**
	 * The range is split into from and to bounds on a RangeCondition; a null range throws
	 * NullPointerException at getLower before anything is pushed.
	 */
	public SearchablePaymentItem matchBookedDateRange(Range<DateTime> bookedDateRange) {
		RangeCondition cond = new RangeCondition("bookedDate");
		cond.setFrom(bookedDateRange.getLower());
		cond.setTo(bookedDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	public SearchablePaymentItem matchDueDate(Date dueDate) {
		m_conditions.push( new ValueCondition("dueDate", dueDate) );
		return this;
	}

	/**
	 * Date-only members such as dueDate take Range<Date>, while DateTime members take
	 * Range<DateTime>, so the bound type follows the member's value type.
	 */
	public SearchablePaymentItem matchDueDateRange(Range<Date> dueDateRange) {
		RangeCondition cond = new RangeCondition("dueDate");
		cond.setFrom(dueDateRange.getLower());
		cond.setTo(dueDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	/**
	 * Unlike the range variant, this builds a GeoLocationCondition from a single point and sets
	 * the given range as its distance, expressed as a quantity in a length unit.
	 */
	public SearchablePaymentItem matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> range) {
		GeoLocationCondition cond = new GeoLocationCondition("geolocation", geolocation);
		cond.setDistance(range);
		m_conditions.push(cond);
		return this;
	}

	/**
	 * Here the bounds are two GeoLocation values rather than a point plus a distance, and both
	 * methods target the same geolocation member.
	 */
	public SearchablePaymentItem matchGeolocationRange(Range<GeoLocation> geolocationRange) {
		RangeCondition cond = new RangeCondition("geolocation");
		cond.setFrom(geolocationRange.getLower());
		cond.setTo(geolocationRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	public SearchablePaymentItem matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		m_conditions.push( new ValueCondition("mcLocations", mcLocations) );
		return this;
	}

	public SearchablePaymentItem matchMoneyAccount(PDORef<? extends MoneyAccount> moneyAccount) {
		m_conditions.push( new ValueCondition("moneyAccount", moneyAccount) );
		return this;
	}

	public SearchablePaymentItem matchName(String name) {
		m_conditions.push( new ValueCondition("name", name) );
		return this;
	}

	public SearchablePaymentItem matchObjectOfOrTagNames(String objectOfOrTagNames) {
		m_conditions.push( new ValueCondition("objectOfOrTagNames", objectOfOrTagNames) );
		return this;
	}

	public SearchablePaymentItem matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push( new ValueCondition("objectOfs", objectOfs) );
		return this;
	}

	public SearchablePaymentItem matchOtherDate(Date otherDate) {
		m_conditions.push( new ValueCondition("otherDate", otherDate) );
		return this;
	}

	public SearchablePaymentItem matchOtherDateRange(Range<Date> otherDateRange) {
		RangeCondition cond = new RangeCondition("otherDate");
		cond.setFrom(otherDateRange.getLower());
		cond.setTo(otherDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	public SearchablePaymentItem matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push( new ValueCondition("otherDateTime", otherDateTime) );
		return this;
	}

	public SearchablePaymentItem matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange) {
		RangeCondition cond = new RangeCondition("otherDateTime");
		cond.setFrom(otherDateTimeRange.getLower());
		cond.setTo(otherDateTimeRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	public SearchablePaymentItem matchParticipants(Participant participants) {
		m_conditions.push( new ValueCondition("participants", participants) );
		return this;
	}

	public SearchablePaymentItem matchPayee(PDORef<? extends ContactBase> payee) {
		m_conditions.push( new ValueCondition("payee", payee) );
		return this;
	}

	public SearchablePaymentItem matchPayeeAccount(PDORef<? extends Account> payeeAccount) {
		m_conditions.push( new ValueCondition("payeeAccount", payeeAccount) );
		return this;
	}

	public SearchablePaymentItem matchPaymentAccountCountry(Country paymentAccountCountry) {
		m_conditions.push( new ValueCondition("paymentAccountCountry", paymentAccountCountry) );
		return this;
	}

	public SearchablePaymentItem matchPaymentAccountOwnerName(String paymentAccountOwnerName) {
		m_conditions.push( new ValueCondition("paymentAccountOwnerName", paymentAccountOwnerName) );
		return this;
	}

	public SearchablePaymentItem matchPaymentDescription(String paymentDescription) {
		m_conditions.push( new ValueCondition("paymentDescription", paymentDescription) );
		return this;
	}

	/**
	 * Type values such as PaymentItemType and PaymentTransactionType go into a ValueCondition
	 * unchanged.
	 */
	public SearchablePaymentItem matchPaymentItemType(PaymentItemType paymentItemType) {
		m_conditions.push( new ValueCondition("paymentItemType", paymentItemType) );
		return this;
	}

	public SearchablePaymentItem matchPaymentMethod(PaymentMethod paymentMethod) {
		m_conditions.push( new ValueCondition("paymentMethod", paymentMethod) );
		return this;
	}

	public SearchablePaymentItem matchPaymentStatus(Status<PaymentStatusType> paymentStatus) {
		m_conditions.push( new ValueCondition("paymentStatus", paymentStatus) );
		return this;
	}

	public SearchablePaymentItem matchPaymentStatusDate(DateTime paymentStatusDate) {
		m_conditions.push( new ValueCondition("paymentStatusDate", paymentStatusDate) );
		return this;
	}

	public SearchablePaymentItem matchPaymentTransactionType(PaymentTransactionType paymentTransactionType) {
		m_conditions.push( new ValueCondition("paymentTransactionType", paymentTransactionType) );
		return this;
	}

	public SearchablePaymentItem matchProcessingStatus(Status<TransactionProcessingStatusType> processingStatus) {
		m_conditions.push( new ValueCondition("processingStatus", processingStatus) );
		return this;
	}

	public SearchablePaymentItem matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push( new ValueCondition("recordedAt", recordedAt) );
		return this;
	}

	public SearchablePaymentItem matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push( new ValueCondition("recordedFor", recordedFor) );
		return this;
	}

	/**
	 * This method takes a SearchableReference, the only member here matched by another searchable
	 * type rather than by a model value or reference.
	 */
	public SearchablePaymentItem matchReferences(SearchableReference references) {
		m_conditions.push( new ValueCondition("references", references) );
		return this;
	}

	/**
	 * This member takes a DORef over ReferenceableDataObject rather than the PDORef used by the
	 * other reference members.
	 */
	public SearchablePaymentItem matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push( new ValueCondition("relatedReference", relatedReference) );
		return this;
	}

	public SearchablePaymentItem matchSortName(String sortName) {
		m_conditions.push( new ValueCondition("sortName", sortName) );
		return this;
	}

	public SearchablePaymentItem matchSourceDocumentDate(DateTime sourceDocumentDate) {
		m_conditions.push( new ValueCondition("sourceDocumentDate", sourceDocumentDate) );
		return this;
	}

	public SearchablePaymentItem matchSourceDocumentDateRange(Range<DateTime> sourceDocumentDateRange) {
		RangeCondition cond = new RangeCondition("sourceDocumentDate");
		cond.setFrom(sourceDocumentDateRange.getLower());
		cond.setTo(sourceDocumentDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	/**
	 * Status is typed with Object here, so any status kind fits, while paymentStatus and
	 * processingStatus take their specific status types.
	 */
	public SearchablePaymentItem matchStatus(Status<Object> status) {
		m_conditions.push( new ValueCondition("status", status) );
		return this;
	}

	public SearchablePaymentItem matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push( new ValueCondition("tags", tags) );
		return this;
	}

	/**
	 * PDORef<Transaction> has no wildcard, so a reference typed to a Transaction subclass does not
	 * compile here without a cast, because Java generics are invariant.
	 */
	public SearchablePaymentItem matchTransaction(PDORef<Transaction> transaction) {
		m_conditions.push( new ValueCondition("transaction", transaction) );
		return this;
	}

	public SearchablePaymentItem matchTransactionDate(DateTime transactionDate) {
		m_conditions.push( new ValueCondition("transactionDate", transactionDate) );
		return this;
	}

	public SearchablePaymentItem matchTransactionDateRange(Range<DateTime> transactionDateRange) {
		RangeCondition cond = new RangeCondition("transactionDate");
		cond.setFrom(transactionDateRange.getLower());
		cond.setTo(transactionDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	/**
	 * transactionPayee and transactionPayeeAccount mirror payee and payeeAccount, with the same
	 * parameter types under different member names.
	 */
	public SearchablePaymentItem matchTransactionPayee(PDORef<? extends ContactBase> transactionPayee) {
		m_conditions.push( new ValueCondition("transactionPayee", transactionPayee) );
		return this;
	}

	public SearchablePaymentItem matchTransactionPayeeAccount(PDORef<? extends Account> transactionPayeeAccount) {
		m_conditions.push( new ValueCondition("transactionPayeeAccount", transactionPayeeAccount) );
		return this;
	}

	/**
	 * Money members are matched only by exact value, because this class offers no range variant
	 * for amounts.
	 */
	public SearchablePaymentItem matchUnreconciledAmount(Money unreconciledAmount) {
		m_conditions.push( new ValueCondition("unreconciledAmount", unreconciledAmount) );
		return this;
	}

	public SearchablePaymentItem matchValueDate(Date valueDate) {
		m_conditions.push( new ValueCondition("valueDate", valueDate) );
		return this;
	}

	public SearchablePaymentItem matchValueDateRange(Range<Date> valueDateRange) {
		RangeCondition cond = new RangeCondition("valueDate");
		cond.setFrom(valueDateRange.getLower());
		cond.setTo(valueDateRange.getUpper());
		m_conditions.push(cond);
		return this;
	}

	/**
	 * Creates a search target for autocompleting the "name" member, restricted by the
	 * conditions collected so far.
	 */
	public SearchTarget createAutocompleteScopeTargetForName() {
		// The target is built for this object's type and the name member and then receives every
		// condition collected so far, so the same filters limit what autocomplete considers.
		SearchTarget searchTarget = new SearchTarget(getType());
		searchTarget.setMember("name");
		// Take over the current conditions
		searchTarget.getConditions().pushAll(m_conditions);
		return searchTarget;
	}
	
}
