/*
 * Gathers search conditions for sites through chained match calls, each pushing one condition onto
 * the inherited m_conditions list and returning this. Value matchers wrap their argument in a
 * ValueCondition. The two date ranges and the geolocation range map lower and upper bounds onto a
 * RangeCondition. The point-and-distance matcher builds a GeoLocationCondition. The conditions
 * then seed the autocomplete scope built by createAutocompleteScopeTargetForName, so any condition
 * added before that call narrows the suggestions.
 */
package com.n4.framework.search.mainindexwithkeywords;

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
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableSite
    extends SearchableObject
{
    /**
     * Serialization id for this class; keeping it unchanged is what lets stored instances still
     * deserialize.
     */
    private static final long serialVersionUID = 20190123111149933L;

    /**
     * Supplies this class's own type string to the superclass; the protected variant below lets a
     * subclass supply a different one.
     */
    public SearchableSite() {
        super("n4.search.mainindexwithkeywords.SearchableSite");
    }

    protected SearchableSite(String type) {
        super(type);
    }

    /**
     * Copy constructor reached through _createClone; what survives the copy depends on the clone
     * mode the superclass receives.
     */
    protected SearchableSite(SearchableSite copy, int clonemode) {
        super(copy, clonemode);
    }
    
    /**
     * Returns a new SearchableSite regardless of runtime class, so subclasses must override this
     * to clone as themselves.
     */
    @Override
    protected SearchableObject _createClone(int clonemode) {
        return new SearchableSite(this, clonemode);
    }
    
    
    public SearchableSite matchAmountValue(Money amountValue) {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableSite matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    /**
     * Matcher present here but not in every sibling class: a plain string match on the
     * "description" member.
     */
    public SearchableSite matchDescription(String description) {
        m_conditions.push(new ValueCondition("description", description));
        return this;
    }

    public SearchableSite matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * The lower bound becomes the condition's from and the upper bound its to. For a range L..U
     * the single pushed condition reads from=L, to=U on "dueDate". Passing null for the range
     * fails with NullPointerException before the push.
     */
    public SearchableSite matchDueDateRange(Range<Date> dueDate) {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * A point and a distance such as 2 kilometres form one condition; setDistance runs before push
     * so the condition enters the list fully set.
     */
    public SearchableSite matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Bounds here are two GeoLocation values rather than a centre and a radius, mapped from/to
     * just like the date ranges.
     */
    public SearchableSite matchGeolocationRange(Range<GeoLocation> geolocation) {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableSite matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableSite matchName(String name) {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableSite matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableSite matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableSite matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    /**
     * Same shape as matchDueDateRange but keyed on "otherDate"; the member name string is the only
     * difference.
     */
    public SearchableSite matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableSite matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableSite matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableSite matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableSite matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableSite matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableSite matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    /**
     * Takes the broader DORef over ReferenceableDataObject, unlike the PDORef parameters of
     * belongsTo, tags and the other reference matchers.
     */
    public SearchableSite matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableSite matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    /**
     * Needs exactly Status<Object>; a Status with a narrower type argument will not compile here
     * without widening.
     */
    public SearchableSite matchStatus(Status<Object> status) {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableSite matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    /**
     * Builds a fresh SearchTarget for this object's type with member "name" and copies in the
     * conditions gathered up to now. Call it last, since later match calls add to this object's
     * list, not the scope's.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        SearchTarget scope = new SearchTarget(getType());
        scope.setMember("name");
        scope.getConditions().pushAll(m_conditions);
        return scope;
    }
}
