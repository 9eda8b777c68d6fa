/*
 * Builds a search query over smart lists as a fluent chain: each match method pushes one condition
 * for a named member onto the inherited m_conditions and returns the same instance, so calls can
 * be strung together. Plain values become a ValueCondition, Range arguments become a
 * RangeCondition holding the lower and upper bound, and a point plus a distance becomes a
 * GeoLocationCondition. createAutocompleteScopeTargetForName then copies the collected conditions
 * into a SearchTarget on the name member, so it should come after the match calls whose conditions
 * it needs.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.User;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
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
 * Conditions pile up in the m_conditions field shared with SearchableObject; nothing here removes
 * or merges them, so calling the same match method twice pushes two conditions for that member.
 */
public class SearchableSmartlist extends SearchableObject {
    private static final long serialVersionUID = 201901231111496513L;

    public SearchableSmartlist() {
        // The fixed type name goes to the base constructor; subclasses use the protected String
        // constructor instead to supply their own name.
        super("n4.search.SearchableSmartlist");
    }

    protected SearchableSmartlist(SearchableSmartlist other, int cloningMode) {
        // Copy constructor used by _createClone; the cloning mode is passed to the base unchanged,
        // as this class declares no instance fields of its own.
        super(other, cloningMode);
    }

    protected SearchableSmartlist(String typeName) {
        super(typeName);
    }

    @Override
    protected SearchableObject _createClone(int cloningMode) {
        // Overridden so that clones made through the base class keep the SearchableSmartlist type
        // and with it these match methods.
        return new SearchableSmartlist(this, cloningMode);
    }

    public SearchableSmartlist matchAmountValue(Money amountValue) {
        // The string is the member name the condition targets, so it has to match the searched
        // field's name exactly; no null check is made, so a null amountValue is pushed as it is.
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableSmartlist matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableSmartlist matchCreatedBy(PDORef<User> createdBy) {
        m_conditions.push(new ValueCondition("createdBy", createdBy));
        return this;
    }

    public SearchableSmartlist matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    public SearchableSmartlist matchDueDateRange(Range<Date> dueDate) {
        // Both bounds are copied into a RangeCondition on the same dueDate member that
        // matchDueDate uses; a null Range argument throws NullPointerException at getLower before
        // anything is pushed.
        RangeCondition range = new RangeCondition("dueDate");
        range.setFrom(dueDate.getLower());
        range.setTo(dueDate.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableSmartlist matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        // One point is paired with a distance here, while matchGeolocationRange sends two
        // GeoLocation bounds on the same member instead.
        GeoLocationCondition geoLocationCondition = new GeoLocationCondition("geolocation", geolocation);
        geoLocationCondition.setDistance(distance);
        m_conditions.push(geoLocationCondition);
        return this;
    }

    public SearchableSmartlist matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Same pattern as matchDueDateRange: lower bound to setFrom, upper bound to setTo, then a
        // single push.
        RangeCondition range = new RangeCondition("geolocation");
        range.setFrom(geolocation.getLower());
        range.setTo(geolocation.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableSmartlist matchIsCrossedOut(Boolean isCrossedOut) {
        m_conditions.push(new ValueCondition("isCrossedOut", isCrossedOut));
        return this;
    }

    public SearchableSmartlist matchLastModifiedBy(PDORef<User> lastModifiedBy) {
        m_conditions.push(new ValueCondition("lastModifiedBy", lastModifiedBy));
        return this;
    }

    public SearchableSmartlist matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableSmartlist matchName(String name) {
        // name is also the member that createAutocompleteScopeTargetForName targets, so a name
        // condition pushed here becomes part of that target's scope.
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableSmartlist matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableSmartlist matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableSmartlist matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableSmartlist matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition range = new RangeCondition("otherDate");
        range.setFrom(otherDate.getLower());
        range.setTo(otherDate.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableSmartlist matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableSmartlist matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition range = new RangeCondition("otherDateTime");
        range.setFrom(otherDateTime.getLower());
        range.setTo(otherDateTime.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableSmartlist matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableSmartlist matchPurpose(SmartListPurpose purpose) {
        m_conditions.push(new ValueCondition("purpose", purpose));
        return this;
    }

    public SearchableSmartlist matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableSmartlist matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableSmartlist matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableSmartlist matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableSmartlist matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchableSmartlist matchStatus(Status<Object> status) {
        // The parameter is Status<Object>, and Java generics are invariant, so a caller holding a
        // Status of a narrower type argument must convert it before passing it.
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableSmartlist matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    public SearchableSmartlist matchType(SmartListType type) {
        m_conditions.push(new ValueCondition("type", type));
        return this;
    }

    public SearchTarget createAutocompleteScopeTargetForName() {
        // Builds an autocompletion target on the name member, scoped by the conditions pushed so
        // far: matchType(t).matchPurpose(p) followed by this call gives a target whose conditions
        // hold those two ValueConditions.
        SearchTarget searchTarget = new SearchTarget(this.getType());
        searchTarget.setMember("name");
        searchTarget.getConditions().pushAll(m_conditions);
        return searchTarget;
    }

}
