/*
 * Builds a query for the marketing campaign search type: each match call pushes one condition onto
 * the inherited m_conditions stack and returns this, so calls chain. Single values become
 * ValueConditions keyed by a member name string, Range methods become RangeConditions from the
 * range's lower and upper bounds, and matchGeolocation becomes a GeoLocationCondition with a
 * distance. matchType filters on the campaign type enum. createAutocompleteScopeTargetForName
 * turns the gathered conditions into a SearchTarget on the name member, so it belongs after the
 * match calls.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.marketing.campaigns.types.MarketingCampaignTypeEnum;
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
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableMarketingCampaign extends SearchableObject
{
    /**
     * Fixes the Java serialization identity of this class; a new value makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 202006151810313573L;

    /**
     * Passes the fixed type name to SearchableObject; the protected String constructor lets a
     * subclass use its own.
     */
    public SearchableMarketingCampaign() { super("n4.search.mainindexwithkeywords.SearchableMarketingCampaign"); }

    protected SearchableMarketingCampaign(String type) { super(type); }

    /**
     * Used by _createClone; SearchableObject's constructor decides what is copied within
     * containedObjectsSearchDepth.
     */
    protected SearchableMarketingCampaign(SearchableMarketingCampaign searchableObject, int containedObjectsSearchDepth)
    {
        super(searchableObject, containedObjectsSearchDepth);
    }

    /**
     * Keeps the concrete type on clone so the match methods survive; a subclass must override this
     * again or its clones come back as SearchableMarketingCampaign.
     */
    @Override
    protected SearchableObject _createClone(int containedObjectsSearchDepth)
    {
        return new SearchableMarketingCampaign(this, containedObjectsSearchDepth);
    }

    /**
     * Member names are plain strings, so a misspelling still compiles; calling a match method
     * twice pushes two conditions for the same member.
     */
    public SearchableMarketingCampaign matchAmountValue(Money amount) { m_conditions.push(new ValueCondition("amountValue", amount)); return this; }

    public SearchableMarketingCampaign matchBelongsTo(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("belongsTo", data)); return this; }

    public SearchableMarketingCampaign matchDueDate(Date date) { m_conditions.push(new ValueCondition("dueDate", date)); return this; }

    /**
     * Lower goes into from and upper into to, so a Range from L to U gives one RangeCondition on
     * dueDate from L to U; a null range throws NullPointerException at getLower before any push.
     */
    public SearchableMarketingCampaign matchDueDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("dueDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    /**
     * The distance is attached before the push, so the stored condition carries both the location
     * and the distance.
     */
    public SearchableMarketingCampaign matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition g = new GeoLocationCondition("geolocation", geolocation);
        g.setDistance(distance);
        m_conditions.push(g);
        return this;
    }

    /**
     * Two locations from the range bounds and no distance, unlike matchGeolocation.
     */
    public SearchableMarketingCampaign matchGeolocationRange(Range<GeoLocation> range)
    {
        RangeCondition r = new RangeCondition("geolocation");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableMarketingCampaign matchMcLocations(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("mcLocations", data)); return this; }

    public SearchableMarketingCampaign matchName(String textValue) { m_conditions.push(new ValueCondition("name", textValue)); return this; }

    public SearchableMarketingCampaign matchObjectOfOrTagNames(String textValue) { m_conditions.push(new ValueCondition("objectOfOrTagNames", textValue)); return this; }

    public SearchableMarketingCampaign matchObjectOfs(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("objectOfs", data)); return this; }

    public SearchableMarketingCampaign matchOtherDate(Date date) { m_conditions.push(new ValueCondition("otherDate", date)); return this; }

    public SearchableMarketingCampaign matchOtherDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("otherDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableMarketingCampaign matchOtherDateTime(DateTime dateTime) { m_conditions.push(new ValueCondition("otherDateTime", dateTime)); return this; }

    /**
     * Same pattern as the Date ranges but with DateTime bounds on otherDateTime.
     */
    public SearchableMarketingCampaign matchOtherDateTimeRange(Range<DateTime> range)
    {
        RangeCondition r = new RangeCondition("otherDateTime");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableMarketingCampaign matchParticipants(Participant participant) { m_conditions.push(new ValueCondition("participants", participant)); return this; }

    public SearchableMarketingCampaign matchRecordedAt(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedAt", data)); return this; }

    public SearchableMarketingCampaign matchRecordedFor(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedFor", data)); return this; }

    public SearchableMarketingCampaign matchReferences(SearchableReference reference) { m_conditions.push(new ValueCondition("references", reference)); return this; }

    public SearchableMarketingCampaign matchRelatedReference(DORef<? extends ReferenceableDataObject> ref) { m_conditions.push(new ValueCondition("relatedReference", ref)); return this; }

    public SearchableMarketingCampaign matchSortName(String textValue) { m_conditions.push(new ValueCondition("sortName", textValue)); return this; }

    public SearchableMarketingCampaign matchStatus(Status<Object> status) { m_conditions.push(new ValueCondition("status", status)); return this; }

    public SearchableMarketingCampaign matchTags(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("tags", data)); return this; }

    /**
     * Filters on one MarketingCampaignTypeEnum value; matching several types takes several calls,
     * each pushing its own condition.
     */
    public SearchableMarketingCampaign matchType(MarketingCampaignTypeEnum enumValue) { m_conditions.push(new ValueCondition("type", enumValue)); return this; }

    /**
     * Builds a new SearchTarget of this object's type on the name member and hands it the
     * conditions pushed so far, so autocomplete is narrowed by the same filters.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }
}
