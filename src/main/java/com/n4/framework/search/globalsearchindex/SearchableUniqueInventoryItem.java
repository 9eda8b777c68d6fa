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
 * Query builder for unique inventory items. Each match method appends one condition to
 * m_conditions and returns this for chaining, and a later call never removes an earlier condition.
 */
public class SearchableUniqueInventoryItem extends SearchableObject {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146944L;

    /**
     * SearchableUniqueInventoryItem constructor used to create an instance of SearchableUniqueInventoryItem.
     */
    public SearchableUniqueInventoryItem() {
        // Fixes the class name to this type's qualified name. Subclasses use the protected
        // constructor so their own name is used instead.
        super("n4.search.globalsearchindex.SearchableUniqueInventoryItem"); //$NON-NLS-1$
    }
    
    /**
     * SearchableUniqueInventoryItem constructor used to create an instance of SearchableUniqueInventoryItem with
     * a particalar <tt>className</tt>.
     */
    protected SearchableUniqueInventoryItem(final String className) {
      // Lets a subclass supply its own class name while reusing all the match methods.
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableUniqueInventoryItem - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableUniqueInventoryItem(final SearchableUniqueInventoryItem searchableUniqueInventoryItem, final int copyMode) {
      // Copy constructor reached only through _createClone. copyMode is passed up unchanged.
      super(searchableUniqueInventoryItem, copyMode);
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
      // Returns this exact type so a clone keeps its runtime class. A subclass must override this
      // again, or its clones come back as SearchableUniqueInventoryItem.
      return new SearchableUniqueInventoryItem(this, copyMode);
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amount - The {@link Money} Amount to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchAmount(final Money amount) {
        // Uses the "amount" key, which matchAmountRange also uses. Calling both adds two
        // independent conditions.
        ValueCondition condition = new ValueCondition("amount", amount);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Amount for this object.
     *
     * @param amountRange - The {@link Range<Money>} Amount to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchAmountRange(final Range<Money> amountRange) {
        RangeCondition condition = new RangeCondition("amount");
        // A null amountRange throws NullPointerException on this line, before anything is pushed.
        // The lower bound is stored as from and the upper bound as to.
        condition.setFrom(amountRange.getLower());
        condition.setTo(amountRange.getUpper());
        // The push happens last, so a half-built condition is never on the stack.
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDate - The {@link DateTime} DueDate to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchDueDate(final DateTime dueDate) {
        // Matches a single DueDate value. matchDueDateRange covers a span.
        ValueCondition condition = new ValueCondition("dueDate", dueDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the DueDate for this object.
     *
     * @param dueDateRange - The {@link Range<DateTime>} DueDate to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchDueDateRange(final Range<DateTime> dueDateRange) {
        RangeCondition condition = new RangeCondition("dueDate");
        // A null dueDateRange fails before the push. The bounds are copied as given, with no
        // ordering check.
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
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchExternalContent(final String externalContent) {
        // The String is used as given, so an empty string becomes a condition like any other.
        ValueCondition condition = new ValueCondition("externalContent", externalContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocation - The {@link GeoLocation} Geolocation to match.
     * @param distance - The distance from the geo location to match.
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchGeolocation(final GeoLocation geolocation, final Quantity<UnitOfLength> distance) {
        // The centre is set in the constructor and the radius right after. The condition is
        // complete before it is pushed.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        // Declared as a length quantity, so the compiler refuses a distance in any other unit.
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Geolocation for this object.
     *
     * @param geolocationRange - The {@link Range<GeoLocation>} Geolocation to match.
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchGeolocationRange(final Range<GeoLocation> geolocationRange) {
        // Shares the "geolocation" key with matchGeolocation, but uses two GeoLocation bounds in
        // place of a centre and a radius. A null range throws before the push.
        RangeCondition condition = new RangeCondition("geolocation");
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
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchName(final String name) {
        // Every call adds another "name" condition. Two calls with different names leave both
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
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchOtherContent(final String otherContent) {
        // Same shape as matchExternalContent, but under the "otherContent" key.
        ValueCondition condition = new ValueCondition("otherContent", otherContent);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDate - The {@link DateTime} OtherDate to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchOtherDate(final DateTime otherDate) {
        // Keyed on "otherDate", which is independent of "dueDate". A date passed here does not
        // restrict the due date.
        ValueCondition condition = new ValueCondition("otherDate", otherDate);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the OtherDate for this object.
     *
     * @param otherDateRange - The {@link Range<DateTime>} OtherDate to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchOtherDateRange(final Range<DateTime> otherDateRange) {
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
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchOtherStatus(final SearchableStatus otherStatus) {
        // Uses the SearchableStatus type, like matchStatus, but under its own key "otherStatus".
        ValueCondition condition = new ValueCondition("otherStatus", otherStatus);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Quantity for this object.
     *
     * @param quantity - The {@link Quantity<?>} Quantity to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchQuantity(final Quantity<?> quantity) {
        // Takes a Quantity in any unit, because the parameter is declared as Quantity<?>.
        ValueCondition condition = new ValueCondition("quantity", quantity);
        m_conditions.push(condition);
        return this;
    }
    
    /**
     * Adds a search condition matching the Quantity for this object.
     *
     * @param quantityRange - The {@link Range<Quantity<?>>} Quantity to match.
     *
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchQuantityRange(final Range<Quantity<?>> quantityRange) {
        RangeCondition condition = new RangeCondition("quantity");
        // Both bounds are Quantity<?>, so their units are not forced to agree here. A null range
        // fails before anything is pushed.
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
     * @return {@link SearchableUniqueInventoryItem} - Fluent API support.
     */
    public SearchableUniqueInventoryItem matchStatus(final SearchableStatus status) {
        // Keyed on "status". matchOtherStatus writes to a separate key.
        ValueCondition condition = new ValueCondition("status", status);
        m_conditions.push(condition);
        return this;
    }
    

}
