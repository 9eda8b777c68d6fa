/*
 * Builds a query for the managed asset search type by pushing one condition per match call onto
 * the inherited m_conditions stack and returning this, so calls chain. Single values become
 * ValueConditions keyed by a member name string, the Range methods become RangeConditions from a
 * range's lower and upper bounds, and matchGeolocation becomes a GeoLocationCondition with a
 * distance. Beyond the common members it covers asset-specific ones such as book value, category,
 * assignment, management, usage status and removal. createAutocompleteScopeTargetForName turns the
 * gathered conditions into a SearchTarget on the name member, so it belongs after the match calls.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.ManagedAssetRemovalCause;
import com.n4.framework.metacompany.resources.ManagedAssetUsageStatus;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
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

public class SearchableManagedAsset extends SearchableObject
{
    /**
     * Fixes the Java serialization identity of this class; changing it breaks deserializing
     * instances written before the change.
     */
    private static final long serialVersionUID = 20190123111149672L;

    /**
     * Passes the fixed type name to SearchableObject; subclasses pass their own through the
     * protected String constructor.
     */
    public SearchableManagedAsset() { super("n4.search.mainindexwithkeywords.SearchableManagedAsset"); }

    protected SearchableManagedAsset(String type) { super(type); }

    /**
     * Used by _createClone; SearchableObject's constructor decides what is copied and how the
     * depth bounds it.
     */
    protected SearchableManagedAsset(SearchableManagedAsset searchableObject, int containedObjectsSearchDepth)
    {
        super(searchableObject, containedObjectsSearchDepth);
    }

    /**
     * Returns the concrete type so a clone keeps these match methods; a subclass that does not
     * override this again would be cloned as a SearchableManagedAsset.
     */
    @Override
    protected SearchableObject _createClone(int containedObjectsSearchDepth)
    {
        return new SearchableManagedAsset(this, containedObjectsSearchDepth);
    }

    /**
     * Member names are plain strings, so a misspelling compiles; repeating a match method pushes
     * another condition rather than replacing the earlier one.
     */
    public SearchableManagedAsset matchAmountValue(Money amount) { m_conditions.push(new ValueCondition("amountValue", amount)); return this; }

    /**
     * Takes any DORef to a ReferenceableDataObject, a wider type than the PDORef parameters of
     * belongsTo or category.
     */
    public SearchableManagedAsset matchAssignedTo(DORef<? extends ReferenceableDataObject> ref) { m_conditions.push(new ValueCondition("assignedTo", ref)); return this; }

    public SearchableManagedAsset matchBasedOn(String textValue) { m_conditions.push(new ValueCondition("basedOn", textValue)); return this; }

    public SearchableManagedAsset matchBelongsTo(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("belongsTo", data)); return this; }

    public SearchableManagedAsset matchBookValue(Money amount) { m_conditions.push(new ValueCondition("bookValue", amount)); return this; }

    public SearchableManagedAsset matchCategory(PDORef<? extends AbstractCategory> reference) { m_conditions.push(new ValueCondition("category", reference)); return this; }

    /**
     * Matches a single enum value; there is no range or multi-value variant here, so two causes
     * need two calls and two pushed conditions.
     */
    public SearchableManagedAsset matchCauseOfRemoval(ManagedAssetRemovalCause enumValue) { m_conditions.push(new ValueCondition("causeOfRemoval", enumValue)); return this; }

    public SearchableManagedAsset matchDueDate(Date date) { m_conditions.push(new ValueCondition("dueDate", date)); return this; }

    /**
     * Lower bound goes into from and upper into to, so a Range from L to U yields one
     * RangeCondition on dueDate from L to U; a null range throws NullPointerException at getLower
     * and pushes nothing.
     */
    public SearchableManagedAsset matchDueDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("dueDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    /**
     * The distance is set before the push, so the stored condition holds both the location and the
     * distance.
     */
    public SearchableManagedAsset matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition g = new GeoLocationCondition("geolocation", geolocation);
        g.setDistance(distance);
        m_conditions.push(g);
        return this;
    }

    /**
     * Uses two locations from the range bounds and no distance, unlike matchGeolocation.
     */
    public SearchableManagedAsset matchGeolocationRange(Range<GeoLocation> range)
    {
        RangeCondition r = new RangeCondition("geolocation");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    /**
     * Only an exact DateTime value is offered for inUseSince; it has no Range method like dueDate
     * or otherDate.
     */
    public SearchableManagedAsset matchInUseSince(DateTime dateTime) { m_conditions.push(new ValueCondition("inUseSince", dateTime)); return this; }

    /**
     * The ref type is fixed to IndividualContact and ProfessionalIdentity, so other reference
     * kinds do not compile here.
     */
    public SearchableManagedAsset matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> ref) { m_conditions.push(new ValueCondition("managedBy", ref)); return this; }

    public SearchableManagedAsset matchManufacturerId(String textValue) { m_conditions.push(new ValueCondition("manufacturerId", textValue)); return this; }

    public SearchableManagedAsset matchMcLocations(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("mcLocations", data)); return this; }

    public SearchableManagedAsset matchName(String textValue) { m_conditions.push(new ValueCondition("name", textValue)); return this; }

    public SearchableManagedAsset matchObjectOfOrTagNames(String textValue) { m_conditions.push(new ValueCondition("objectOfOrTagNames", textValue)); return this; }

    public SearchableManagedAsset matchObjectOfs(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("objectOfs", data)); return this; }

    public SearchableManagedAsset matchOtherDate(Date date) { m_conditions.push(new ValueCondition("otherDate", date)); return this; }

    public SearchableManagedAsset matchOtherDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("otherDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableManagedAsset matchOtherDateTime(DateTime dateTime) { m_conditions.push(new ValueCondition("otherDateTime", dateTime)); return this; }

    public SearchableManagedAsset matchOtherDateTimeRange(Range<DateTime> range)
    {
        RangeCondition r = new RangeCondition("otherDateTime");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    /**
     * Like inUseSince, outOfUseOn offers only a single-value match.
     */
    public SearchableManagedAsset matchOutOfUseOn(DateTime dateTime) { m_conditions.push(new ValueCondition("outOfUseOn", dateTime)); return this; }

    public SearchableManagedAsset matchParticipants(Participant participant) { m_conditions.push(new ValueCondition("participants", participant)); return this; }

    public SearchableManagedAsset matchRecordedAt(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedAt", data)); return this; }

    public SearchableManagedAsset matchRecordedFor(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedFor", data)); return this; }

    public SearchableManagedAsset matchReferences(SearchableReference reference) { m_conditions.push(new ValueCondition("references", reference)); return this; }

    public SearchableManagedAsset matchRelatedReference(DORef<? extends ReferenceableDataObject> ref) { m_conditions.push(new ValueCondition("relatedReference", ref)); return this; }

    public SearchableManagedAsset matchSortName(String textValue) { m_conditions.push(new ValueCondition("sortName", textValue)); return this; }

    /**
     * Accepts any Status<Object>, whereas matchUsageStatus below is typed to
     * ManagedAssetUsageStatus and targets a different member.
     */
    public SearchableManagedAsset matchStatus(Status<Object> status) { m_conditions.push(new ValueCondition("status", status)); return this; }

    public SearchableManagedAsset matchTags(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("tags", data)); return this; }

    public SearchableManagedAsset matchUsageStatus(Status<ManagedAssetUsageStatus> status) { m_conditions.push(new ValueCondition("usageStatus", status)); return this; }

    /**
     * Builds a new SearchTarget of this object's type on the name member and gives it the
     * conditions pushed so far, so autocomplete stays within the same filters; name is the only
     * autocomplete member here.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }
}
