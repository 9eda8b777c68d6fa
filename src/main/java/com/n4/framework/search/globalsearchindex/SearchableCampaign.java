/*
 * Builds a list of search conditions against a campaign entry in the global search index. Each
 * match method creates one condition keyed by an index field name, pushes it onto the inherited
 * m_conditions and returns this same object, so calls can be chained. Value methods match a single
 * value, Range methods copy a range's lower and upper bounds into a RangeCondition, and the
 * geolocation method adds a distance. Conditions are pushed in call order, and calling a method
 * twice adds a second condition instead of replacing the first.
 */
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

public class SearchableCampaign extends SearchableObject
{
    private static final long serialVersionUID = 20181130130146928L;

    /**
     * Uses the fixed type name for this search type; the protected constructor lets a subclass
     * pass its own.
     */
    public SearchableCampaign()
    {
        super("n4.search.globalsearchindex.SearchableCampaign");
        
    }
    protected SearchableCampaign(String typeName)
    {
        super(typeName);
       
    }
    /**
     * Adds no fields, so cloning copies only what the superclass copies.
     */
    protected SearchableCampaign(SearchableCampaign imObj,
            int allFlags)
    {
        super(imObj, allFlags);
       
    }

    @Override
    protected SearchableObject _createClone(int allFlags)
    {
        return new SearchableCampaign(this,allFlags );
    }

    /**
     * For example, matchName(n).matchStatus(s) on a new object pushes two conditions, for name and
     * then status, and returns that same object.
     */
    public SearchableCampaign matchAmount(Money value)
    {
        ValueCondition c = new ValueCondition("amount", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchAmountRange(Range<Money> withrange)
    {
        RangeCondition c = new RangeCondition("amount");
        // getLower and getUpper are passed through as given; no order between them is checked
        // here.
        c.setFrom(withrange.getLower());
        c.setTo(withrange.getUpper());
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchDueDate(DateTime value)
    {
        ValueCondition c = new ValueCondition("dueDate", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchDueDateRange(Range<DateTime> withrange)
    {
        RangeCondition c = new RangeCondition("dueDate");
        c.setFrom(withrange.getLower());
        c.setTo(withrange.getUpper());
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchExternalContent(String value)
    {
        ValueCondition c = new ValueCondition("externalContent", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchGeolocation(GeoLocation value, 
            Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition c = new GeoLocationCondition("geolocation", value);
        // The distance goes on the same condition as the location, so a single
        // GeoLocationCondition carries both.
        c.setDistance(distance );
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchGeolocationRange(Range<GeoLocation> withrange)
    {
        RangeCondition c = new RangeCondition("geolocation");
        c.setFrom(withrange.getLower());
        c.setTo(withrange.getUpper());
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchName(String value)
    {
        ValueCondition c = new ValueCondition("name", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchOtherContent(String value)
    {
        ValueCondition c = new ValueCondition("otherContent", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchOtherDate(DateTime value)
    {
        ValueCondition c = new ValueCondition("otherDate", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchOtherDateRange(Range<DateTime> withrange)
    {
        RangeCondition c = new RangeCondition("otherDate");
        c.setFrom(withrange.getLower());
        c.setTo(withrange.getUpper());
        m_conditions.push(c);
        return this;
    }

    /**
     * Writes to otherStatus, a separate field from the one matchStatus uses.
     */
    public SearchableCampaign matchOtherStatus(SearchableStatus value)
    {
        ValueCondition c = new ValueCondition("otherStatus", value);
        m_conditions.push(c);
        return this;
    }

    /**
     * Accepts a Quantity of any unit; no unit is checked here.
     */
    public SearchableCampaign matchQuantity(Quantity<?> value)
    {
        ValueCondition c = new ValueCondition("quantity", value);
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchQuantityRange(Range<Quantity<?>> withrange)
    {
        RangeCondition c = new RangeCondition("quantity");
        c.setFrom(withrange.getLower());
        c.setTo(withrange.getUpper());
        m_conditions.push(c);
        return this;
    }

    public SearchableCampaign matchStatus(SearchableStatus value)
    {
        ValueCondition c = new ValueCondition("status", value);
        m_conditions.push(c);
        return this;
    }

}
