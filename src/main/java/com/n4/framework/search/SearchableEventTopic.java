/*
 * Gathers the filter conditions for a search over event topics. Each match call pushes one
 * condition onto the inherited m_conditions and returns the same instance, so a query is built by
 * chaining calls on one object, which changes with each call. Bounded ranges become a
 * RangeCondition, a point with a distance becomes a GeoLocationCondition, and every other argument
 * becomes a ValueCondition tagged with a member name. The autocomplete target at the end reuses
 * the accumulated conditions, so it should be created after the filters are chained.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.Resource;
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
 * This class represents an searchable object from the type EventTopic of Addon MetaCompany Events.
 *
 */
public class SearchableEventTopic extends SearchableObject
{
    /**
     * Serialization identity for this class; a different value makes earlier serialized instances
     * unreadable, raising InvalidClassException.
     */
    private static final long serialVersionUID = 20190417181024324L;

    /**
     * The fixed type string given here is what the base class receives for a plain topic search.
     */
    public SearchableEventTopic()
    {
        super("n4.search.SearchableEventTopic");
    }

    /**
     * For subclasses that keep every match method but report their own type string.
     */
    protected SearchableEventTopic(String type)
    {
        super(type);
    }

    /**
     * Copy constructor reached through _createClone; cloneFlag is passed through to the base
     * class, which decides how much of t the clone receives.
     */
    protected SearchableEventTopic(SearchableEventTopic t, int cloneFlag)
    {
        super(t, cloneFlag);
    }

    /**
     * Overridden so a clone comes back as a SearchableEventTopic and not as the base type.
     */
    @Override
    protected SearchableObject _createClone(int cloneFlag)
    {
        return new SearchableEventTopic(this, cloneFlag);
    }

    /**
     * Each call adds a new condition, and none replaces an earlier one: calling it with two
     * different amounts leaves both amountValue conditions in m_conditions.
     */
    public SearchableEventTopic matchAmountValue(Money amountValue)
    {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableEventTopic matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo)
    {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableEventTopic matchDescription(String description)
    {
        m_conditions.push(new ValueCondition("description", description));
        return this;
    }

    public SearchableEventTopic matchDueDate(Date dueDate)
    {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * Turns a Range into one RangeCondition on dueDate, with getLower as from and getUpper as to.
     * Passing null fails with NullPointerException on getLower, before any push.
     */
    public SearchableEventTopic matchDueDateRange(Range<Date> dueDate)
    {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEventTopic matchEnd(DateTime end)
    {
        m_conditions.push(new ValueCondition("end", end));
        return this;
    }

    /**
     * The point and the distance go into one GeoLocationCondition on geolocation; the distance is
     * a length quantity, not a plain number.
     */
    public SearchableEventTopic matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Same from/to split as the date ranges, but the bounds are GeoLocation values.
     */
    public SearchableEventTopic matchGeolocationRange(Range<GeoLocation> geolocation)
    {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEventTopic matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations)
    {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableEventTopic matchName(String name)
    {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableEventTopic matchObjectOfOrTagNames(String objectOfOrTagNames)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableEventTopic matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs)
    {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableEventTopic matchOtherDate(Date otherDate)
    {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableEventTopic matchOtherDateRange(Range<Date> otherDate)
    {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEventTopic matchOtherDateTime(DateTime otherDateTime)
    {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableEventTopic matchOtherDateTimeRange(Range<DateTime> otherDateTime)
    {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEventTopic matchParticipants(Participant participants)
    {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    /**
     * presenterNames takes a String, while matchPresenters below takes a reference to an object;
     * the two target different members and can be combined.
     */
    public SearchableEventTopic matchPresenterNames(String presenterNames)
    {
        m_conditions.push(new ValueCondition("presenterNames", presenterNames));
        return this;
    }

    public SearchableEventTopic matchPresenters(DORef<? extends ReferenceableDataObject> presenters)
    {
        m_conditions.push(new ValueCondition("presenters", presenters));
        return this;
    }

    public SearchableEventTopic matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
    {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableEventTopic matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor)
    {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableEventTopic matchReferences(SearchableReference references)
    {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableEventTopic matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference)
    {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    /**
     * Reference-based counterpart of matchResponsibleName, which targets the responsibleName
     * member with a String.
     */
    public SearchableEventTopic matchResponsible(DORef<? extends ReferenceableDataObject> responsible)
    {
        m_conditions.push(new ValueCondition("responsible", responsible));
        return this;
    }

    public SearchableEventTopic matchResponsibleName(String responsibleName)
    {
        m_conditions.push(new ValueCondition("responsibleName", responsibleName));
        return this;
    }

    public SearchableEventTopic matchSortName(String sortName)
    {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchableEventTopic matchStart(DateTime start)
    {
        m_conditions.push(new ValueCondition("start", start));
        return this;
    }

    /**
     * The Object type parameter means a Status declared with a narrower parameter does not match
     * this signature, because generic types are invariant.
     */
    public SearchableEventTopic matchStatus(Status<Object> status)
    {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableEventTopic matchTags(PDORef<? extends PersistableDataObject> tags)
    {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    /**
     * Restricted to references whose type extends Resource.
     */
    public SearchableEventTopic matchUsedResources(PDORef<? extends Resource> usedResources)
    {
        m_conditions.push(new ValueCondition("usedResources", usedResources));
        return this;
    }

    /**
     * Passes a whole SearchableAddress as the condition value, nesting one searchable inside
     * another.
     */
    public SearchableEventTopic matchWhereAddress(SearchableAddress whereAddress)
    {
        m_conditions.push(new ValueCondition("whereAddress", whereAddress));
        return this;
    }

    public SearchableEventTopic matchWhereName(String whereName)
    {
        m_conditions.push(new ValueCondition("whereName", whereName));
        return this;
    }

    /**
     * Creates a predefined search target for auto completion on the name of the object.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Creates the target for the same getType() as this search, points it at name and adds the
        // chained conditions. A topic search narrowed with matchStatus(s) therefore suggests only
        // names that also satisfy that status condition.
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);

        return target;
    }
}
