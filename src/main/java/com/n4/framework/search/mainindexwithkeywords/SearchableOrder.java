/*
 * Adds order-specific search criteria on top of SearchableJob. Each match method pushes one
 * condition onto the inherited m_conditions list and returns this, so order filters chain with one
 * another. Amounts and the order due date can be matched either by one value or by a range, whose
 * lower and upper bounds go into a RangeCondition. The single autocomplete method scopes
 * suggestions for additionalNames by the conditions collected so far. Three further classes extend
 * this one, changing only their type string and clone type.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.ValueCondition;


public class SearchableOrder extends SearchableJob
{
	/**
	 * Serialization version stamp; changing it prevents reading instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20190417181024335L;


	/**
	 * The type string set here reaches getType(), which the autocomplete method uses for its
	 * target.
	 */
	public SearchableOrder()
	{

		super("n4.search.mainindexwithkeywords.SearchableOrder");

	} // constructor


	// this constructor is needed, in case this type is subclassed
	protected SearchableOrder(String type)
	{

		super(type);

	} // constructor


	/**
	 * Copy constructor used by _createClone, delegating the copy to SearchableJob.
	 */
	protected SearchableOrder(
		SearchableOrder original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Subclasses override this in turn so their clones are not plain SearchableOrder objects.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOrder(this,recursionDepth);

	} // _createClone()


	/**
	 * Requires an IDORef typed exactly to IndividualContact and ProfessionalIdentity, whereas
	 * matchAccountRepresentative below accepts any ReferenceableDataObject reference.
	 */
	public SearchableOrder matchAccountOwner(
		    IDORef<IndividualContact,ProfessionalIdentity> value)
	{

        m_conditions.push(new ValueCondition("accountOwner", value));
		return this;

	} // matchAccountOwner()


	public SearchableOrder matchAccountRepresentative(
		    DORef<? extends ReferenceableDataObject> value)
	{

        m_conditions.push(new ValueCondition("accountRepresentative", value));
		return this;

	} // matchAccountRepresentative()


	public SearchableOrder matchAdditionalNames(
		    String value)
	{

        m_conditions.push(new ValueCondition("additionalNames", value));
		return this;

	} // matchAdditionalNames()


	public SearchableOrder matchCanceledAmount(
		    Money value)
	{

        m_conditions.push(new ValueCondition("canceledAmount", value));
		return this;

	} // matchCanceledAmount()


	/**
	 * Bounds are Money values copied from the Range into the from and to of one RangeCondition on
	 * canceledAmount; netAmount and totalAmount below work the same way.
	 */
	public SearchableOrder matchCanceledAmountRange(
		Range<Money> range)
	{

		RangeCondition rc = new RangeCondition("canceledAmount");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchCanceledAmountRange()


	public SearchableOrder matchContactReferences(
		    DORef<? extends ReferenceableDataObject> value)
	{

        m_conditions.push(new ValueCondition("contactReferences", value));
		return this;

	} // matchContactReferences()


	/**
	 * Status here is typed by FulfillmentStatusType, unlike the Object-typed status matches in
	 * other builders.
	 */
	public SearchableOrder matchFulfillmentStatus(
		    Status<FulfillmentStatusType> value)
	{

        m_conditions.push(new ValueCondition("fulfillmentStatus", value));
		return this;

	} // matchFulfillmentStatus()


	public SearchableOrder matchIsPOSOrder(
		    Boolean value)
	{

        m_conditions.push(new ValueCondition("isPOSOrder", value));
		return this;

	} // matchIsPOSOrder()


	public SearchableOrder matchLastCancelationReason(
		    LineItemCancelationReason value)
	{

        m_conditions.push(new ValueCondition("lastCancelationReason", value));
		return this;

	} // matchLastCancelationReason()


	public SearchableOrder matchNetAmount(
		    Money value)
	{

        m_conditions.push(new ValueCondition("netAmount", value));
		return this;

	} // matchNetAmount()


	public SearchableOrder matchNetAmountRange(
		Range<Money> range)
	{

		RangeCondition rc = new RangeCondition("netAmount");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchNetAmountRange()


	public SearchableOrder matchNumber(
		    String value)
	{

        m_conditions.push(new ValueCondition("number", value));
		return this;

	} // matchNumber()


	/**
	 * Due date of the order as a DateTime, both here and in the range form below.
	 */
	public SearchableOrder matchOrderDueDate(
		    DateTime value)
	{

        m_conditions.push(new ValueCondition("orderDueDate", value));
		return this;

	} // matchOrderDueDate()


	public SearchableOrder matchOrderDueDateRange(
		Range<DateTime> range)
	{

		RangeCondition rc = new RangeCondition("orderDueDate");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchOrderDueDateRange()


	public SearchableOrder matchSalesChannel(
		    PDORef<SalesChannel> value)
	{

        m_conditions.push(new ValueCondition("salesChannel", value));
		return this;

	} // matchSalesChannel()


	public SearchableOrder matchSalesOrderType(
		    SalesOrderType value)
	{

        m_conditions.push(new ValueCondition("salesOrderType", value));
		return this;

	} // matchSalesOrderType()


	public SearchableOrder matchTotalAmount(
		    Money value)
	{

        m_conditions.push(new ValueCondition("totalAmount", value));
		return this;

	} // matchTotalAmount()


	public SearchableOrder matchTotalAmountRange(
		Range<Money> range)
	{

		RangeCondition rc = new RangeCondition("totalAmount");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchTotalAmountRange()


	/**
	 * Builds a SearchTarget of this object's type on additionalNames and pushes the conditions
	 * gathered so far into it. Subclasses inherit it, and their own type then appears in the
	 * target.
	 */
	public SearchTarget createAutocompleteScopeTargetForAdditionalNames()
	{

		SearchTarget target = new SearchTarget(this.getType());
		target.setMember("additionalNames");
		target.getConditions().pushAll(m_conditions);

		return target;

	} // createAutocompleteScopeTargetForAdditionalNames()


}

// end-of-file
