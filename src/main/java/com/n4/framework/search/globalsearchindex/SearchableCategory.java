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
 * Builds a list of search conditions for the metadata type given to the constructor. Every match
 * method appends one condition and returns this object, so calls chain and their conditions
 * accumulate.
 */
public class SearchableCategory extends SearchableObject
{
    /**
     * Changing this value stops instances serialized earlier from deserializing. The value is
     * checked per class, so other classes using the same number cause no clash.
     */
    private static final long serialVersionUID = 20181130130146929L;

    /**
     * Constructor
     */
    public SearchableCategory()
    {
        // Fixes the metadata type to this class. Subclasses use the protected constructor to pass
        // their own type instead.
        super("n4.search.globalsearchindex.SearchableCategory");
    }

    /**
     * Constructor
     */
    protected SearchableCategory(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableCategory(SearchableCategory o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Creates this exact class so a clone keeps its runtime type. A subclass that does not
        // override this method would get a SearchableCategory clone.
        return new SearchableCategory(this, copyFlags);
    }

    /**
     *  Specify matching of amount to the specified value.
     */
    public SearchableCategory matchAmount(Money amount)
    {
        final ValueCondition condition = new ValueCondition("amount", 
            amount);
        // Conditions are only appended, never replaced. Calling a match method twice leaves two
        // conditions on the same field.
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of amount to the specified range.
     */
    public SearchableCategory matchAmountRange(Range<Money> range)
    {
        // Uses the same field literal as matchAmount. The value and range methods name the field
        // only by this string.
        final RangeCondition condition = new RangeCondition("amount");
        // A null range throws NullPointerException here, before anything is pushed, so the
        // condition list stays as it was.
        condition.setFrom((Money)range.getLower());
        condition.setTo((Money)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified value.
     */
    public SearchableCategory matchDueDate(DateTime dueDate)
    {
        final ValueCondition condition = new ValueCondition("dueDate", 
            dueDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified range.
     */
    public SearchableCategory matchDueDateRange(Range<DateTime> range)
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
    public SearchableCategory matchExternalContent(String externalContent)
    {
        final ValueCondition condition = new ValueCondition("externalContent", 
            externalContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of geolocation to radius the specified value.
     */
    public SearchableCategory matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius)
    {
        final GeoLocationCondition condition = new GeoLocationCondition("geolocation", 
            geolocation);
        // The radius is set before the push so the condition is already complete when it joins the
        // list.
        condition.setDistance(radius);
        m_conditions.push(condition);
        
        return this;
    }
    
    /**
     *  Specify matching of geolocation to the specified range.
     */
    public SearchableCategory matchGeolocationRange(Range<GeoLocation> range)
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
    public SearchableCategory matchName(String name)
    {
        final ValueCondition condition = new ValueCondition("name", 
            name);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherContent to the specified value.
     */
    public SearchableCategory matchOtherContent(String otherContent)
    {
        final ValueCondition condition = new ValueCondition("otherContent", 
            otherContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified value.
     */
    public SearchableCategory matchOtherDate(DateTime otherDate)
    {
        final ValueCondition condition = new ValueCondition("otherDate", 
            otherDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified range.
     */
    public SearchableCategory matchOtherDateRange(Range<DateTime> range)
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
    public SearchableCategory matchOtherStatus(SearchableStatus otherStatus)
    {
        final ValueCondition condition = new ValueCondition("otherStatus", 
            otherStatus);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified value.
     */
    public SearchableCategory matchQuantity(Quantity<?> quantity)
    {
        final ValueCondition condition = new ValueCondition("quantity", 
            quantity);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified range.
     */
    public SearchableCategory matchQuantityRange(Range<Quantity<?>> range)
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
    public SearchableCategory matchStatus(SearchableStatus status)
    {
        final ValueCondition condition = new ValueCondition("status", 
            status);
        m_conditions.push(condition);
        return this;
    }
}
