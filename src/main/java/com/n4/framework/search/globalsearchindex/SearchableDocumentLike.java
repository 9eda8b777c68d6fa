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
 * Builds a list of search conditions and is the shared parent of SearchableDocument,
 * SearchableDocumentFolder and SearchableDocumentLink. Every match method appends one condition
 * and returns this object typed as SearchableDocumentLike.
 */
public class SearchableDocumentLike extends SearchableObject
{
    /**
     * Changing this value stops instances serialized earlier from deserializing. It is checked per
     * class, so matching numbers in other classes do not conflict.
     */
    private static final long serialVersionUID = 201811301301469293L;

    /**
     * Constructor
     */
    public SearchableDocumentLike()
    {
        // Uses this class's own metadata type. The subclasses call the protected constructor so
        // their own type is used instead.
        super("n4.search.globalsearchindex.SearchableDocumentLike");
    }

    /**
     * Constructor
     */
    protected SearchableDocumentLike(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableDocumentLike(SearchableDocumentLike o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Each subclass overrides this. Without that override, cloning a subclass would produce a
        // plain SearchableDocumentLike.
        return new SearchableDocumentLike(this, copyFlags);
    }

    /**
     *  Specify matching of amount to the specified value.
     */
    public SearchableDocumentLike matchAmount(Money amount)
    {
        final ValueCondition condition = new ValueCondition("amount", 
            amount);
        // Conditions are only appended. A second call on the same field adds a second condition
        // instead of replacing the first.
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of amount to the specified range.
     */
    public SearchableDocumentLike matchAmountRange(Range<Money> range)
    {
        // Same field literal as matchAmount. The value and range methods are tied to one field
        // only by this string.
        final RangeCondition condition = new RangeCondition("amount");
        // A null range throws NullPointerException here before anything is pushed, leaving the
        // list unchanged.
        condition.setFrom((Money)range.getLower());
        condition.setTo((Money)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified value.
     */
    public SearchableDocumentLike matchDueDate(DateTime dueDate)
    {
        final ValueCondition condition = new ValueCondition("dueDate", 
            dueDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified range.
     */
    public SearchableDocumentLike matchDueDateRange(Range<DateTime> range)
    {
        final RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom((DateTime)range.getLower());
        condition.setTo((DateTime)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of externalContent to the specified value.
     */
    public SearchableDocumentLike matchExternalContent(String externalContent)
    {
        final ValueCondition condition = new ValueCondition("externalContent", 
            externalContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of geolocation to radius the specified value.
     */
    public SearchableDocumentLike matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius)
    {
        final GeoLocationCondition condition = new GeoLocationCondition("geolocation", 
            geolocation);
        // The radius is set before the push so the condition is complete when it joins the list.
        condition.setDistance(radius);
        m_conditions.push(condition);
        
        return this;
    }
    
    /**
     *  Specify matching of geolocation to the specified range.
     */
    public SearchableDocumentLike matchGeolocationRange(Range<GeoLocation> range)
    {
        final RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom((GeoLocation)range.getLower());
        condition.setTo((GeoLocation)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of name to the specified value.
     */
    public SearchableDocumentLike matchName(String name)
    {
        final ValueCondition condition = new ValueCondition("name", 
            name);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherContent to the specified value.
     */
    public SearchableDocumentLike matchOtherContent(String otherContent)
    {
        final ValueCondition condition = new ValueCondition("otherContent", 
            otherContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified value.
     */
    public SearchableDocumentLike matchOtherDate(DateTime otherDate)
    {
        final ValueCondition condition = new ValueCondition("otherDate", 
            otherDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified range.
     */
    public SearchableDocumentLike matchOtherDateRange(Range<DateTime> range)
    {
        final RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom((DateTime)range.getLower());
        condition.setTo((DateTime)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherStatus to the specified value.
     */
    public SearchableDocumentLike matchOtherStatus(SearchableStatus otherStatus)
    {
        final ValueCondition condition = new ValueCondition("otherStatus", 
            otherStatus);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified value.
     */
    public SearchableDocumentLike matchQuantity(Quantity<?> quantity)
    {
        final ValueCondition condition = new ValueCondition("quantity", 
            quantity);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified range.
     */
    public SearchableDocumentLike matchQuantityRange(Range<Quantity<?>> range)
    {
        final RangeCondition condition = new RangeCondition("quantity");
        condition.setFrom((Quantity<?>)range.getLower());
        condition.setTo((Quantity<?>)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of status to the specified value.
     */
    public SearchableDocumentLike matchStatus(SearchableStatus status)
    {
        final ValueCondition condition = new ValueCondition("status", 
            status);
        m_conditions.push(condition);
        return this;
    }
}
