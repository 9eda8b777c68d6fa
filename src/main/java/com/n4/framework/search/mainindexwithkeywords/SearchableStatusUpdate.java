/*
 * Accumulates search conditions for status updates on the inherited m_conditions list. Every match
 * method pushes exactly one condition and returns this for chaining. Author-related matchers cover
 * both a reference ("author") and a plain string ("authorName"), and matchText adds a "text"
 * member on top of the common set. Range and geolocation matchers build their conditions step by
 * step before the push. createAutocompleteScopeTargetForName finally hands the collected
 * conditions to a SearchTarget on the "name" member.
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

public class SearchableStatusUpdate
    extends SearchableObject
{
    /**
     * Serialization id; altering it breaks deserialization of previously stored instances of this
     * class.
     */
    private static final long serialVersionUID = 201901231111499333L;

    /**
     * Passes this class's type string to the superclass; subclasses go through the protected
     * constructor to supply their own.
     */
    public SearchableStatusUpdate() {
        super("n4.search.mainindexwithkeywords.SearchableStatusUpdate");
    }

    protected SearchableStatusUpdate(String type) {
        super(type);
    }

    /**
     * Only _createClone calls this copy constructor; the clone mode goes to the superclass, which
     * decides how deep the copy is.
     */
    protected SearchableStatusUpdate(SearchableStatusUpdate copy, int clonemode) {
        super(copy, clonemode);
    }
    
    /**
     * Hard-wired to SearchableStatusUpdate, so a subclass without its own override gets clones of
     * the parent class.
     */
    @Override
    protected SearchableObject _createClone(int clonemode) {
        return new SearchableStatusUpdate(this, clonemode);
    }
    
    
    public SearchableStatusUpdate matchAmountValue(Money amountValue) {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    /**
     * Reference-based author match; takes DORef over ReferenceableDataObject, the same parameter
     * type as matchRelatedReference, rather than the PDORef used elsewhere.
     */
    public SearchableStatusUpdate matchAuthor(DORef<? extends ReferenceableDataObject> author) {
        m_conditions.push(new ValueCondition("author", author));
        return this;
    }

    /**
     * String counterpart of matchAuthor; both may be pushed at once, which adds two separate
     * conditions rather than one combined one.
     */
    public SearchableStatusUpdate matchAuthorName(String authorName) {
        m_conditions.push(new ValueCondition("authorName", authorName));
        return this;
    }

    public SearchableStatusUpdate matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableStatusUpdate matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * Maps the range's lower and upper bounds to from and to on "dueDate"; a range L..U yields
     * from=L, to=U. A null range throws NullPointerException at getLower(), so nothing is pushed.
     */
    public SearchableStatusUpdate matchDueDateRange(Range<Date> dueDate) {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * The distance, e.g. 10 kilometres around the point, is set on the condition before push so
     * the condition is complete when it joins the list.
     */
    public SearchableStatusUpdate matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Two geolocations act as lower and upper bounds here, in contrast to the centre-and-distance
     * form above.
     */
    public SearchableStatusUpdate matchGeolocationRange(Range<GeoLocation> geolocation) {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStatusUpdate matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableStatusUpdate matchName(String name) {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableStatusUpdate matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableStatusUpdate matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableStatusUpdate matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableStatusUpdate matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStatusUpdate matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    /**
     * Same from/to mapping, using DateTime bounds on "otherDateTime" instead of plain dates.
     */
    public SearchableStatusUpdate matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStatusUpdate matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableStatusUpdate matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableStatusUpdate matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableStatusUpdate matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableStatusUpdate matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableStatusUpdate matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    /**
     * The parameter type is exactly Status<Object>; generic invariance means a Status<T> with a
     * specific T must be widened before it is passed.
     */
    public SearchableStatusUpdate matchStatus(Status<Object> status) {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableStatusUpdate matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    /**
     * Matcher found only in this class: a plain string match on the "text" member.
     */
    public SearchableStatusUpdate matchText(String text) {
        m_conditions.push(new ValueCondition("text", text));
        return this;
    }

    /**
     * The returned scope targets "name" on this object's type and receives all conditions pushed
     * so far. Matches added after this call stay on this object and do not reach the scope.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        SearchTarget scope = new SearchTarget(getType());
        scope.setMember("name");
        scope.getConditions().pushAll(m_conditions);
        return scope;
    }
}
