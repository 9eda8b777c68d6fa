/*
 * Builds a search description for category objects by collecting one condition per call. Each
 * match method wraps its argument in a condition named after a searchable field, pushes it onto
 * the inherited m_conditions, and returns this so calls can be chained. A plain value becomes a
 * ValueCondition. A Range becomes the from and to bounds of a RangeCondition. A point with a
 * radius becomes a GeoLocationCondition. createAutocompleteScopeTargetForName then gives the
 * collected conditions to a SearchTarget aimed at the name member, so the match calls that should
 * narrow suggestions must come before it.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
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
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchableObject;

public class SearchableCategory
    extends SearchableObject
{
    private static final long serialVersionUID = 20190123111149604L;

    /**
     * Passes a fixed object type identifier to the base class; a subclass that needs its own
     * identifier goes through the protected String constructor instead.
     */
    public SearchableCategory()
    {
        super("n4.search.SearchableCategory");
    }


    protected SearchableCategory(String objectType)
    {
        super(objectType);
    }


    /**
     * Copy constructor reached from _createClone; scopeOfCopy is handed unchanged to the base copy
     * constructor.
     */
    protected SearchableCategory(SearchableCategory clone, int scopeOfCopy)
    {
        super(clone, scopeOfCopy);
    }


    /**
     * Overrides the base clone hook so that a copy is again a SearchableCategory, keeping its
     * match methods, rather than a plain SearchableObject.
     */
    @Override
    protected SearchableObject _createClone(int scopeOfCopy)
    {
        return new SearchableCategory(this, scopeOfCopy);
    }


    public SearchableCategory matchAmountValue(Money value)
    {
        m_conditions.push(new ValueCondition("amountValue", value));
        return this;
    }


    public SearchableCategory matchBelongsTo(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("belongsTo", value));
        return this;
    }


    public SearchableCategory matchDueDate(Date value)
    {
        m_conditions.push(new ValueCondition("dueDate", value));
        return this;
    }


    /**
     * Maps the range onto one RangeCondition, with the lower bound as from and the upper as to; a
     * null range throws NullPointerException at getLower before anything is pushed, leaving
     * m_conditions as it was.
     */
    public SearchableCategory matchDueDateRange(Range<Date> dueDateRange)
    {
        RangeCondition conditionDueDate = new RangeCondition("dueDate");
        conditionDueDate.setFrom(dueDateRange.getLower());
        conditionDueDate.setTo(dueDateRange.getUpper());
        m_conditions.push(conditionDueDate);
        return this;
    }


    /**
     * Matches by distance from one centre point, not by bounds: the condition is built with the
     * point and then limited by maximumRadius through setDistance, so a radius of 5 in some
     * UnitOfLength keeps the condition to that distance around the point.
     */
    public SearchableCategory matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> maximumRadius)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(maximumRadius);
        m_conditions.push(condition);
        return this;
    }


    /**
     * Bounds geolocation between two GeoLocation values instead of a radius, using the same
     * lower-to-from and upper-to-to mapping as the date ranges.
     */
    public SearchableCategory matchGeolocationRange(Range<GeoLocation> geolocationRange)
    {
        RangeCondition conditionGeolocation = new RangeCondition("geolocation");
        conditionGeolocation.setFrom(geolocationRange.getLower());
        conditionGeolocation.setTo(geolocationRange.getUpper());
        m_conditions.push(conditionGeolocation);
        return this;
    }


    public SearchableCategory matchIsActive(Boolean value)
    {
        m_conditions.push(new ValueCondition("isActive", value));
        return this;
    }


    public SearchableCategory matchIsGlobal(Boolean value)
    {
        m_conditions.push(new ValueCondition("isGlobal", value));
        return this;
    }


    public SearchableCategory matchMcLocations(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("mcLocations", value));
        return this;
    }


    /**
     * Nothing here removes earlier conditions for the same field, so matchName("a").matchName("b")
     * leaves two separate name conditions in m_conditions.
     */
    public SearchableCategory matchName(String value)
    {
        m_conditions.push(new ValueCondition("name", value));
        return this;
    }


    public SearchableCategory matchObjectOfOrTagNames(String value)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
        return this;
    }


    public SearchableCategory matchObjectOfs(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("objectOfs", value));
        return this;
    }


    public SearchableCategory matchOtherDate(Date value)
    {
        m_conditions.push(new ValueCondition("otherDate", value));
        return this;
    }


    public SearchableCategory matchOtherDateRange(Range<Date> otherDateRange)
    {
        RangeCondition conditionOtherDate = new RangeCondition("otherDate");
        conditionOtherDate.setFrom(otherDateRange.getLower());
        conditionOtherDate.setTo(otherDateRange.getUpper());
        m_conditions.push(conditionOtherDate);
        return this;
    }


    public SearchableCategory matchOtherDateTime(DateTime value)
    {
        m_conditions.push(new ValueCondition("otherDateTime", value));
        return this;
    }


    public SearchableCategory matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange)
    {
        RangeCondition conditionOtherDateTime = new RangeCondition("otherDateTime");
        conditionOtherDateTime.setFrom(otherDateTimeRange.getLower());
        conditionOtherDateTime.setTo(otherDateTimeRange.getUpper());
        m_conditions.push(conditionOtherDateTime);
        return this;
    }


    public SearchableCategory matchParticipants(Participant value)
    {
        m_conditions.push(new ValueCondition("participants", value));
        return this;
    }


    public SearchableCategory matchRecordedAt(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedAt", value));
        return this;
    }


    public SearchableCategory matchRecordedFor(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedFor", value));
        return this;
    }


    public SearchableCategory matchReferences(SearchableReference value)
    {
        m_conditions.push(new ValueCondition("references", value));
        return this;
    }


    public SearchableCategory matchRelatedReference(DORef<? extends ReferenceableDataObject> value)
    {
        m_conditions.push(new ValueCondition("relatedReference", value));
        return this;
    }


    public SearchableCategory matchSortName(String value)
    {
        m_conditions.push(new ValueCondition("sortName", value));
        return this;
    }


    public SearchableCategory matchStatus(Status<Object> value)
    {
        m_conditions.push(new ValueCondition("status", value));
        return this;
    }


    public SearchableCategory matchTags(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("tags", value));
        return this;
    }


    /**
     * Of the three searchable classes shown, only this one offers a type match, taking a
     * CategoryType value.
     */
    public SearchableCategory matchType(CategoryType value)
    {
        m_conditions.push(new ValueCondition("type", value));
        return this;
    }


    /**
     * Returns a new target rather than changing this object, so the same SearchableCategory can
     * still take further match calls afterwards.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Reuses the type this object reports, so the target searches the same kind of object the
        // conditions were written for.
        SearchTarget target = new SearchTarget(this.getType());
        target.setMember("name");
        // Hands over the conditions collected so far, so suggestions for name are narrowed by the
        // same filters; if no match call was made, nothing is added here.
        target.getConditions().pushAll(this.m_conditions);
        return target;
    }
}
