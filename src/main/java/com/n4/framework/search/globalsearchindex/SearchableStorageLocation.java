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
 * Query builder for storage locations. Each match method pushes one new condition onto
 * m_conditions and returns this, so calls can be chained. Repeated calls add conditions and never
 * replace earlier ones.
 */
public class SearchableStorageLocation extends SearchableObject {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469423L;

    /**
     * SearchableStorageLocation constructor used to create an instance of SearchableStorageLocation.
     */
    public SearchableStorageLocation() {
        // Fixes the class name to this type's own qualified name. A subclass must use the
        // protected constructor so that its own name is passed instead of this one.
        super("n4.search.globalsearchindex.SearchableStorageLocation"); //$NON-NLS-1$
    }
    
    /**
     * SearchableStorageLocation constructor used to create an instance of SearchableStorageLocation with
     * a particalar <tt>className</tt>.
     */
    protected SearchableStorageLocation(final String className) {
      // Lets a subclass register under its own class name while keeping all the match methods
      // below.
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableStorageLocation - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableStorageLocation(final SearchableStorageLocation searchableStorageLocation, final int copyMode) {
      // Used only by _createClone. copyMode is passed through unchanged, and the superclass
      // decides how each searchable value is copied.
      super(searchableStorageLocation, copyMode);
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
      // Returns this exact type so a clone keeps its runtime class. A subclass that does not
      // override this would be cloned as a plain SearchableStorageLocation.
      return new SearchableStorageLocation(this, copyMode);
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amount - The {@link Money} Amount to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchAmount(final Money amount) {
        // The field key "amount" is shared with matchAmountRange. Calling both pushes two separate
        // conditions on the same key.
        ValueCondition condition = new ValueCondition("amount", amount);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amountRange - The {@link Range<Money>} Amount to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchAmountRange(final Range<Money> amountRange) {
        RangeCondition condition = new RangeCondition("amount");
        // A null amountRange throws NullPointerException here, before the push, so m_conditions is
        // left unchanged. The lower bound becomes from and the upper bound becomes to.
        condition.setFrom(amountRange.getLower());
        condition.setTo(amountRange.getUpper());
        // The condition is pushed only after both bounds are set, so it is already complete when
        // it joins m_conditions.
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDate - The {@link DateTime} DueDate to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchDueDate(final DateTime dueDate) {
        // Matches a single DueDate value. Use matchDueDateRange for a span.
        ValueCondition condition = new ValueCondition("dueDate", dueDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDateRange - The {@link Range<DateTime>} DueDate to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchDueDateRange(final Range<DateTime> dueDateRange) {
        RangeCondition condition = new RangeCondition("dueDate");
        // A null dueDateRange fails here, before anything is pushed. Lower maps to from and upper
        // maps to to, with no check that lower is not after upper.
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
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchExternalContent(final String externalContent) {
        // Takes the String as given. An empty string is pushed like any other value.
        ValueCondition condition = new ValueCondition("externalContent", externalContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocation - The {@link GeoLocation} Geolocation to match.
     * @param distance - The distance from the geo location to match.
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchGeolocation(final GeoLocation geolocation, final Quantity<UnitOfLength> distance) {
        // The centre point goes into the constructor and the radius is set afterwards. Both are in
        // place before the push.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        // The distance is typed as a length quantity, so the compiler rejects a non-length unit
        // here.
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocationRange - The {@link Range<GeoLocation>} Geolocation to match.
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchGeolocationRange(final Range<GeoLocation> geolocationRange) {
        RangeCondition condition = new RangeCondition("geolocation");
        // Uses the same "geolocation" key as matchGeolocation, but with two GeoLocation bounds
        // instead of a centre and a distance. A null range throws before the push.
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
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchName(final String name) {
        // Pushes one "name" condition per call. Two calls with different names leave both
        // conditions on the stack.
        ValueCondition condition = new ValueCondition("name", name);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherContent for this object.
     *
     * @param otherContent - The {@link String} OtherContent to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchOtherContent(final String otherContent) {
        // Same shape as matchExternalContent, but keyed on "otherContent".
        ValueCondition condition = new ValueCondition("otherContent", otherContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDate - The {@link DateTime} OtherDate to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchOtherDate(final DateTime otherDate) {
        // Keyed on "otherDate", separate from "dueDate". A date passed here does not constrain the
        // due date.
        ValueCondition condition = new ValueCondition("otherDate", otherDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDateRange - The {@link Range<DateTime>} OtherDate to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchOtherDateRange(final Range<DateTime> otherDateRange) {
        RangeCondition condition = new RangeCondition("otherDate");
        // A null otherDateRange throws NullPointerException before the push. Lower is copied into
        // from and upper into to.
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
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchOtherStatus(final SearchableStatus otherStatus) {
        // Uses the same SearchableStatus type as matchStatus, but under the separate key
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
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchQuantity(final Quantity<?> quantity) {
        // Accepts a Quantity of any unit, because the parameter is Quantity<?>.
        ValueCondition condition = new ValueCondition("quantity", quantity);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Quantity for this object.
     *
     * @param quantityRange - The {@link Range<Quantity<?>>} Quantity to match.
     *
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchQuantityRange(final Range<Quantity<?>> quantityRange) {
        RangeCondition condition = new RangeCondition("quantity");
        // Both bounds share the Quantity<?> type, so the compiler does not require them to have
        // the same unit. A null range fails before the push.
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
     * @return {@link SearchableStorageLocation} - Fluent API support.
     */
    public SearchableStorageLocation matchStatus(final SearchableStatus status) {
        // Keyed on "status". matchOtherStatus writes to a different key.
        ValueCondition condition = new ValueCondition("status", status);
        m_conditions.push(condition);
        return this;
    }
    

}
