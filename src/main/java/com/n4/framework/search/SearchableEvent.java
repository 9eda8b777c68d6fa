/*
 * Builds the filter conditions for a search over events. Each match method wraps its argument in a
 * condition that names one member, pushes it onto the inherited m_conditions and returns this same
 * object, so calls chain and add up on a single instance. Plain values become ValueConditions.
 * Range arguments become one RangeCondition holding both bounds, and a point with a distance
 * becomes a GeoLocationCondition. createAutocompleteScopeTargetForName hands the gathered
 * conditions to a SearchTarget on the name member, so the filters meant to narrow suggestions have
 * to be chained before it is called.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.events.EventInvitationPolicyType;
import com.n4.framework.metacompany.events.EventPrivacyLevelType;
import com.n4.framework.metacompany.events.EventType;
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
 * This class represents an searchable object from the type Event of Addon MetaCompany Events.
 *
 */
public class SearchableEvent extends SearchableObject
{
    /**
     * Fixes the serialization identity of this class; changing the value makes instances
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20190417181024323L;

    /**
     * Passes this class's fixed type string to the base class; the protected constructors below
     * let subclasses and clones supply theirs instead.
     */
    public SearchableEvent()
    {
        super("n4.search.SearchableEvent");
    }

    /**
     * Lets a subclass inherit every match method while registering its own type string in place of
     * the fixed one.
     */
    protected SearchableEvent(String type)
    {
        super(type);
    }

    /**
     * Called from _createClone. It hands t and cloneFlag to the base class, which decides what is
     * carried over into the new instance.
     */
    protected SearchableEvent(SearchableEvent t, int cloneFlag)
    {
        super(t, cloneFlag);
    }

    /**
     * Builds the clone through this class's copy constructor so the copy is a SearchableEvent; a
     * subclass that does not override this also gets a plain SearchableEvent back.
     */
    @Override
    protected SearchableObject _createClone(int cloneFlag)
    {
        return new SearchableEvent(this, cloneFlag);
    }

    /**
     * Changes this object rather than a copy. Calling it twice leaves two amountValue conditions,
     * and reusing one instance for a second search carries the earlier conditions along.
     */
    public SearchableEvent matchAmountValue(Money amountValue)
    {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableEvent matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo)
    {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    /**
     * Matches on a reference to an object, while matchCreatorName below targets the separate
     * creatorName member with a String; both conditions can sit in the same search.
     */
    public SearchableEvent matchCreator(DORef<? extends ReferenceableDataObject> creator)
    {
        m_conditions.push(new ValueCondition("creator", creator));
        return this;
    }

    public SearchableEvent matchCreatorName(String creatorName)
    {
        m_conditions.push(new ValueCondition("creatorName", creatorName));
        return this;
    }

    public SearchableEvent matchDescription(String description)
    {
        m_conditions.push(new ValueCondition("description", description));
        return this;
    }

    public SearchableEvent matchDueDate(Date dueDate)
    {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * Splits the range into one RangeCondition on dueDate: a Range with lower bound A and upper
     * bound B yields from A and to B. A null range throws NullPointerException at getLower before
     * anything is pushed, so the conditions stay unchanged.
     */
    public SearchableEvent matchDueDateRange(Range<Date> dueDate)
    {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEvent matchEnd(DateTime end)
    {
        m_conditions.push(new ValueCondition("end", end));
        return this;
    }

    /**
     * Unlike the other match methods, this one takes two arguments and keeps them together in a
     * single condition on geolocation, with the distance given as a quantity in a unit of length.
     */
    public SearchableEvent matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Same bounds pattern as matchDueDateRange, applied to geolocation, so the lower and upper
     * GeoLocation values become the from and to of one RangeCondition.
     */
    public SearchableEvent matchGeolocationRange(Range<GeoLocation> geolocation)
    {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEvent matchICalUID(String iCalUID)
    {
        m_conditions.push(new ValueCondition("iCalUID", iCalUID));
        return this;
    }

    /**
     * The parameter is the events enum type itself, so the compiler limits callers to values of
     * that type instead of a free String.
     */
    public SearchableEvent matchInvitationPolicy(EventInvitationPolicyType invitationPolicy)
    {
        m_conditions.push(new ValueCondition("invitationPolicy", invitationPolicy));
        return this;
    }

    public SearchableEvent matchIsAllDayEvent(Boolean isAllDayEvent)
    {
        m_conditions.push(new ValueCondition("isAllDayEvent", isAllDayEvent));
        return this;
    }

    public SearchableEvent matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations)
    {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableEvent matchName(String name)
    {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    /**
     * The member name is a plain string literal, as in every match method, so a misspelling still
     * compiles; this String member is separate from the reference-based matchObjectOfs and
     * matchTags.
     */
    public SearchableEvent matchObjectOfOrTagNames(String objectOfOrTagNames)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableEvent matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs)
    {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableEvent matchOtherDate(Date otherDate)
    {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableEvent matchOtherDateRange(Range<Date> otherDate)
    {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEvent matchOtherDateTime(DateTime otherDateTime)
    {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    /**
     * Pushes a RangeCondition on otherDateTime built from both DateTime bounds, whereas
     * matchOtherDateTime above adds a single-value condition on the same member.
     */
    public SearchableEvent matchOtherDateTimeRange(Range<DateTime> otherDateTime)
    {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableEvent matchParticipants(Participant participants)
    {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableEvent matchPrivacyLevel(EventPrivacyLevelType privacyLevel)
    {
        m_conditions.push(new ValueCondition("privacyLevel", privacyLevel));
        return this;
    }

    public SearchableEvent matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
    {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableEvent matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor)
    {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    /**
     * The value is another searchable, a SearchableReference, so a nested search description ends
     * up inside the ValueCondition.
     */
    public SearchableEvent matchReferences(SearchableReference references)
    {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableEvent matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference)
    {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableEvent matchSortName(String sortName)
    {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchableEvent matchStart(DateTime start)
    {
        m_conditions.push(new ValueCondition("start", start));
        return this;
    }

    /**
     * Status is parameterized with Object, and generics are invariant, so a Status of a narrower
     * type parameter cannot be passed here without a cast.
     */
    public SearchableEvent matchStatus(Status<Object> status)
    {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableEvent matchTags(PDORef<? extends PersistableDataObject> tags)
    {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    public SearchableEvent matchTopicTitles(String topicTitles)
    {
        m_conditions.push(new ValueCondition("topicTitles", topicTitles));
        return this;
    }

    public SearchableEvent matchType(EventType type)
    {
        m_conditions.push(new ValueCondition("type", type));
        return this;
    }

    /**
     * The reference bound is Resource rather than PersistableDataObject, so only references to
     * resources fit.
     */
    public SearchableEvent matchUsedResources(PDORef<? extends Resource> usedResources)
    {
        m_conditions.push(new ValueCondition("usedResources", usedResources));
        return this;
    }

    public SearchableEvent matchWhereAddress(SearchableAddress whereAddress)
    {
        m_conditions.push(new ValueCondition("whereAddress", whereAddress));
        return this;
    }

    public SearchableEvent matchWhereName(String whereName)
    {
        m_conditions.push(new ValueCondition("whereName", whereName));
        return this;
    }

    /**
     * Creates a predefined search target for auto completion on the name of the object.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Starts a fresh target for this object's getType(), aims it at the name member and then
        // adds the conditions chained so far. For example, after matchType(t) and
        // matchPrivacyLevel(p), the name suggestions are narrowed by those two conditions as well.
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);

        return target;
    }
}
