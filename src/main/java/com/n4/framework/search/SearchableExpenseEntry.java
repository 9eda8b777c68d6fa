/*
 * Assembles the filter conditions for a search over expense entries. Each match method turns its
 * argument into a condition on one named member, pushes it onto the inherited m_conditions and
 * returns this instance, so chained calls build one query on a single object. Several date members
 * come in two forms: a single value as a ValueCondition, or a Range split into the from and to of
 * a RangeCondition. The ledger-typed parameters narrow what references can be passed.
 * createAutocompleteScopeTargetForName uses whatever conditions have been chained so far when it
 * turns them into a name-completion target.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CostCenter;
import com.n4.framework.metacompany.ledger.CostElement;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ExpenseKeyword;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
 * This class represents an searchable object from the type ExpenseEntry of Addon MetaCompany Ledger.
 *
 */
public class SearchableExpenseEntry extends SearchableObject
{
    /**
     * Serialization identity for this class; altering it stops previously serialized instances
     * from deserializing.
     */
    private static final long serialVersionUID = 201904171810243243L;

    /**
     * Supplies the fixed type string for a plain expense-entry search to the base class.
     */
    public SearchableExpenseEntry()
    {
        super("n4.search.SearchableExpenseEntry");
    }

    /**
     * Lets a subclass reuse these match methods under a type string of its own.
     */
    protected SearchableExpenseEntry(String type)
    {
        super(type);
    }

    /**
     * Used by _createClone; the base class receives t and cloneFlag and decides what the copy
     * takes over.
     */
    protected SearchableExpenseEntry(SearchableExpenseEntry t, int cloneFlag)
    {
        super(t, cloneFlag);
    }

    /**
     * Keeps the concrete type when cloning; a subclass that does not override this gets a
     * SearchableExpenseEntry back.
     */
    @Override
    protected SearchableObject _createClone(int cloneFlag)
    {
        return new SearchableExpenseEntry(this, cloneFlag);
    }

    /**
     * Accepts a reference to Account or any subtype, because of the wildcard bound.
     */
    public SearchableExpenseEntry matchAccount(PDORef<? extends Account> account)
    {
        m_conditions.push(new ValueCondition("account", account));
        return this;
    }

    public SearchableExpenseEntry matchAmountValue(Money amountValue)
    {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableExpenseEntry matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo)
    {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    /**
     * Single-value condition on bookedDate; use matchBookedDateRange for a span. Both can be
     * pushed, and each call adds its own condition.
     */
    public SearchableExpenseEntry matchBookedDate(DateTime bookedDate)
    {
        m_conditions.push(new ValueCondition("bookedDate", bookedDate));
        return this;
    }

    /**
     * A Range of DateTime with lower A and upper B becomes one RangeCondition on bookedDate with
     * from A and to B. A null range throws NullPointerException at getLower, so nothing is pushed.
     */
    public SearchableExpenseEntry matchBookedDateRange(Range<DateTime> bookedDate)
    {
        RangeCondition condition = new RangeCondition("bookedDate");
        condition.setFrom(bookedDate.getLower());
        condition.setTo(bookedDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * The type argument is exactly CostCenter with no wildcard, so a reference typed with a
     * subclass of CostCenter does not fit without a cast; the same holds for matchCostElement,
     * matchCostObjects and matchKeyword.
     */
    public SearchableExpenseEntry matchCostCenters(PDORef<CostCenter> costCenters)
    {
        m_conditions.push(new ValueCondition("costCenters", costCenters));
        return this;
    }

    public SearchableExpenseEntry matchCostElement(PDORef<CostElement> costElement)
    {
        m_conditions.push(new ValueCondition("costElement", costElement));
        return this;
    }

    public SearchableExpenseEntry matchCostObjects(PDORef<CostObject> costObjects)
    {
        m_conditions.push(new ValueCondition("costObjects", costObjects));
        return this;
    }

    public SearchableExpenseEntry matchDueDate(Date dueDate)
    {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    public SearchableExpenseEntry matchDueDateRange(Range<Date> dueDate)
    {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * Stores the point and a length quantity together in one GeoLocationCondition on geolocation,
     * unlike the one-argument match methods.
     */
    public SearchableExpenseEntry matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    public SearchableExpenseEntry matchGeolocationRange(Range<GeoLocation> geolocation)
    {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * The Boolean is boxed, so null can be passed; how a null value is treated is left to the code
     * that evaluates m_conditions.
     */
    public SearchableExpenseEntry matchIsReconciled(Boolean isReconciled)
    {
        m_conditions.push(new ValueCondition("isReconciled", isReconciled));
        return this;
    }

    public SearchableExpenseEntry matchKeyword(PDORef<ExpenseKeyword> keyword)
    {
        m_conditions.push(new ValueCondition("keyword", keyword));
        return this;
    }

    public SearchableExpenseEntry matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations)
    {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableExpenseEntry matchName(String name)
    {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    /**
     * The member name in each method is a string literal, so a typo here still compiles.
     * objectOfOrTagNames takes text, while matchObjectOfs and matchTags take references.
     */
    public SearchableExpenseEntry matchObjectOfOrTagNames(String objectOfOrTagNames)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableExpenseEntry matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs)
    {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableExpenseEntry matchOtherDate(Date otherDate)
    {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableExpenseEntry matchOtherDateRange(Range<Date> otherDate)
    {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableExpenseEntry matchOtherDateTime(DateTime otherDateTime)
    {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableExpenseEntry matchOtherDateTimeRange(Range<DateTime> otherDateTime)
    {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableExpenseEntry matchParticipants(Participant participants)
    {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    /**
     * Typed with TransactionProcessingStatusType, whereas matchStatus below uses Status of Object;
     * the two target different members and are not interchangeable because generic types are
     * invariant.
     */
    public SearchableExpenseEntry matchProcessingStatus(Status<TransactionProcessingStatusType> processingStatus)
    {
        m_conditions.push(new ValueCondition("processingStatus", processingStatus));
        return this;
    }

    public SearchableExpenseEntry matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
    {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableExpenseEntry matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor)
    {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableExpenseEntry matchReferences(SearchableReference references)
    {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableExpenseEntry matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference)
    {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableExpenseEntry matchSortName(String sortName)
    {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchableExpenseEntry matchSourceDocumentDate(DateTime sourceDocumentDate)
    {
        m_conditions.push(new ValueCondition("sourceDocumentDate", sourceDocumentDate));
        return this;
    }

    /**
     * Same from/to split as matchBookedDateRange, applied to sourceDocumentDate.
     */
    public SearchableExpenseEntry matchSourceDocumentDateRange(Range<DateTime> sourceDocumentDate)
    {
        RangeCondition condition = new RangeCondition("sourceDocumentDate");
        condition.setFrom(sourceDocumentDate.getLower());
        condition.setTo(sourceDocumentDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * A Status with any type parameter other than Object does not match this signature.
     */
    public SearchableExpenseEntry matchStatus(Status<Object> status)
    {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableExpenseEntry matchTags(PDORef<? extends PersistableDataObject> tags)
    {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    public SearchableExpenseEntry matchTransactionDate(DateTime transactionDate)
    {
        m_conditions.push(new ValueCondition("transactionDate", transactionDate));
        return this;
    }

    /**
     * Pushes one RangeCondition on transactionDate built from the range bounds;
     * matchTransactionDate above matches a single DateTime instead.
     */
    public SearchableExpenseEntry matchTransactionDateRange(Range<DateTime> transactionDate)
    {
        RangeCondition condition = new RangeCondition("transactionDate");
        condition.setFrom(transactionDate.getLower());
        condition.setTo(transactionDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * Creates a predefined search target for auto completion on the name of the object.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Builds a new target for this search's getType(), directs it at name and adds the chained
        // conditions. After matchAccount(a) and matchIsReconciled(true), for example, name
        // suggestions come only from entries that also meet those two conditions.
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);

        return target;
    }
}
