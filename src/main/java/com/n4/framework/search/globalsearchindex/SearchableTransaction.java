package com.n4.framework.search.globalsearchindex;

import com.n4.framework.lang.Range;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchableStatus;
import com.n4.framework.search.ValueCondition;

/**
 * Query builder for transactions. Every match method pushes exactly one new condition onto
 * m_conditions and returns this, so repeated or chained calls add conditions and never overwrite
 * earlier ones.
 */
public class SearchableTransaction extends SearchableObject {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469433L;

    /**
     * SearchableTransaction constructor used to create an instance of SearchableTransaction.
     */
    public SearchableTransaction() {
        // Fixes the class name to this type's qualified name. A subclass must pass its own name
        // through the protected constructor.
        super("n4.search.globalsearchindex.SearchableTransaction"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTransaction constructor used to create an instance of SearchableTransaction with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTransaction(final String className) {
      // Lets a subclass register under its own class name and still inherit every match method
      // below.
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTransaction - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTransaction(final SearchableTransaction searchableTransaction, final int copyMode) {
      // Used only by _createClone. copyMode is forwarded unchanged, and the superclass applies it
      // to each searchable value.
      super(searchableTransaction, copyMode);
    }
    
    /**
     * Creates a clone of this object.
     *
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     *
     * @return {@link SearchableObject} - The clone of this object.
     */
    @Override
    protected SearchableObject _createClone(int copyMode) {
      // Returns this exact type so a clone keeps its runtime class. A subclass without its own
      // override would be cloned as SearchableTransaction.
      return new SearchableTransaction(this, copyMode);
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amount - The {@link Money} Amount to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchAmount(final Money amount) {
        // Shares the "amount" key with matchAmountRange. Using both pushes two separate conditions
        // on that key.
        ValueCondition condition = new ValueCondition("amount", amount);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amountRange - The {@link Range<Money>} Amount to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchAmountRange(final Range<Money> amountRange) {
        RangeCondition condition = new RangeCondition("amount");
        // A null amountRange throws NullPointerException here, before the push, so m_conditions is
        // unchanged. Lower is copied into from and upper into to.
        condition.setFrom(amountRange.getLower());
        condition.setTo(amountRange.getUpper());
        // The condition joins m_conditions only after both bounds are set.
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDate - The {@link DateTime} DueDate to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchDueDate(final DateTime dueDate) {
        // Matches one DueDate value. For a span, use matchDueDateRange.
        ValueCondition condition = new ValueCondition("dueDate", dueDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDateRange - The {@link Range<DateTime>} DueDate to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchDueDateRange(final Range<DateTime> dueDateRange) {
        RangeCondition condition = new RangeCondition("dueDate");
        // A null dueDateRange fails before the push. The bounds are copied as given, with no check
        // that lower comes before upper.
        condition.setFrom(dueDateRange.getLower());
        condition.setTo(dueDateRange.getUpper());
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the ExternalContent for this object.
     *
     * @param externalContent - The {@link String} ExternalContent to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchExternalContent(final String externalContent) {
        // The String is pushed as given, and an empty string is treated like any other value.
        ValueCondition condition = new ValueCondition("externalContent", externalContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocation - The {@link GeoLocation} Geolocation to match.
     * @param distance - The distance from the geo location to match.
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchGeolocation(final GeoLocation geolocation, final Quantity<UnitOfLength> distance) {
        // The centre goes into the constructor and the radius is set next. Both are in place
        // before the condition is pushed.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        // Typed as a length quantity, so the compiler rejects a distance in any other unit.
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocationRange - The {@link Range<GeoLocation>} Geolocation to match.
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchGeolocationRange(final Range<GeoLocation> geolocationRange) {
        RangeCondition condition = new RangeCondition("geolocation");
        // Same "geolocation" key as matchGeolocation, but bounded by two GeoLocation values
        // instead of a centre and a radius. A null range throws before the push.
        condition.setFrom(geolocationRange.getLower());
        condition.setTo(geolocationRange.getUpper());
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Name for this object.
     *
     * @param name - The {@link String} Name to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchName(final String name) {
        // Each call pushes another "name" condition. Two calls leave two conditions rather than
        // one replacing the other.
        ValueCondition condition = new ValueCondition("name", name);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherContent for this object.
     *
     * @param otherContent - The {@link String} OtherContent to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchOtherContent(final String otherContent) {
        // Same shape as matchExternalContent, but stored under the "otherContent" key.
        ValueCondition condition = new ValueCondition("otherContent", otherContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDate - The {@link DateTime} OtherDate to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchOtherDate(final DateTime otherDate) {
        // Stored under "otherDate", which is separate from "dueDate". This condition does not
        // constrain the due date.
        ValueCondition condition = new ValueCondition("otherDate", otherDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDateRange - The {@link Range<DateTime>} OtherDate to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchOtherDateRange(final Range<DateTime> otherDateRange) {
        RangeCondition condition = new RangeCondition("otherDate");
        // A null otherDateRange throws NullPointerException before the push. Lower becomes from
        // and upper becomes to.
        condition.setFrom(otherDateRange.getLower());
        condition.setTo(otherDateRange.getUpper());
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherStatus for this object.
     *
     * @param otherStatus - The {@link SearchableStatus} OtherStatus to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchOtherStatus(final SearchableStatus otherStatus) {
        // Uses the same SearchableStatus type as matchStatus, but under the distinct key
        // "otherStatus".
        ValueCondition condition = new ValueCondition("otherStatus", otherStatus);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Quantity for this object.
     *
     * @param quantity - The {@link Quantity<?>} Quantity to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchQuantity(final Quantity<?> quantity) {
        // Accepts a Quantity in any unit, because the parameter is declared as Quantity<?>.
        ValueCondition condition = new ValueCondition("quantity", quantity);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Quantity for this object.
     *
     * @param quantityRange - The {@link Range<Quantity<?>>} Quantity to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchQuantityRange(final Range<Quantity<?>> quantityRange) {
        RangeCondition condition = new RangeCondition("quantity");
        // Both bounds are Quantity<?>, so nothing here forces them to share a unit. A null range
        // fails before the push.
        condition.setFrom(quantityRange.getLower());
        condition.setTo(quantityRange.getUpper());
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Status for this object.
     *
     * @param status - The {@link SearchableStatus} Status to match.
     *
     * @return {@link SearchableTransaction} - Fluent API support.
     */
    public SearchableTransaction matchStatus(final SearchableStatus status) {
        // Keyed on "status". matchOtherStatus writes to a different key.
        ValueCondition condition = new ValueCondition("status", status);
        m_conditions.push(condition);
        return this;
    }
    

}
