/*
 * Builds a search query over ledger transactions as a fluent chain: each match method pushes one
 * condition for a named member onto the inherited m_conditions and returns the same instance.
 * Single values become a ValueCondition, Range arguments are split into the from and to bounds of
 * a RangeCondition, and a point with a distance becomes a GeoLocationCondition.
 * createAutocompleteScopeTargetForName copies the conditions collected so far into a SearchTarget
 * on the name member, so the scope it gets depends on which match calls came before it.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.Account;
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
 * Conditions only accumulate; pushing two conditions on the same member, such as matchDueDate and
 * matchDueDateRange, keeps both.
 */
public class SearchableTransaction extends SearchableObject {
    private static final long serialVersionUID = 202007071131312053L;

    public SearchableTransaction() {
        // The fixed type name goes to the base constructor; subclasses pass their own through the
        // protected String constructor.
        super("n4.search.SearchableTransaction");
    }

    protected SearchableTransaction(SearchableTransaction other, int cloningMode) {
        // Copy constructor used by _createClone, forwarding the cloning mode to the base, which
        // holds the conditions.
        super(other, cloningMode);
    }

    protected SearchableTransaction(String typeName) {
        super(typeName);
    }

    @Override
    protected SearchableObject _createClone(int cloningMode) {
        return new SearchableTransaction(this, cloningMode);
    }

    public SearchableTransaction matchAffectedAccounts(PDORef<? extends Account> affectedAccounts) {
        // The bounded wildcard accepts a reference to Account or any of its subtypes.
        m_conditions.push(new ValueCondition("affectedAccounts", affectedAccounts));
        return this;
    }

    public SearchableTransaction matchAmountValue(Money amountValue) {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableTransaction matchBatchID(Long batchID) {
        // batchID and nr take a boxed Long, so a null can be passed and is pushed as it is, with
        // no check here.
        m_conditions.push(new ValueCondition("batchID", batchID));
        return this;
    }

    public SearchableTransaction matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableTransaction matchBookedDate(DateTime bookedDate) {
        // bookedDate, sourceDocumentDate and transactionDate take a DateTime, while dueDate and
        // valueDate take a Date; the value must match the type of the member it targets.
        m_conditions.push(new ValueCondition("bookedDate", bookedDate));
        return this;
    }

    public SearchableTransaction matchContactReferences(DORef<? extends ReferenceableDataObject> contactReferences) {
        m_conditions.push(new ValueCondition("contactReferences", contactReferences));
        return this;
    }

    public SearchableTransaction matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    public SearchableTransaction matchDueDateRange(Range<Date> dueDate) {
        // Both bounds of the Range are copied into a RangeCondition on dueDate; a null Range
        // throws NullPointerException at getLower before anything is pushed.
        RangeCondition range = new RangeCondition("dueDate");
        range.setFrom(dueDate.getLower());
        range.setTo(dueDate.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableTransaction matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        // One point is paired with a distance here, while matchGeolocationRange pushes two
        // GeoLocation bounds on the same member instead.
        GeoLocationCondition geoLocationCondition = new GeoLocationCondition("geolocation", geolocation);
        geoLocationCondition.setDistance(distance);
        m_conditions.push(geoLocationCondition);
        return this;
    }

    public SearchableTransaction matchGeolocationRange(Range<GeoLocation> geolocation) {
        RangeCondition range = new RangeCondition("geolocation");
        range.setFrom(geolocation.getLower());
        range.setTo(geolocation.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableTransaction matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableTransaction matchName(String name) {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableTransaction matchNr(Long nr) {
        m_conditions.push(new ValueCondition("nr", nr));
        return this;
    }

    public SearchableTransaction matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableTransaction matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableTransaction matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableTransaction matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition range = new RangeCondition("otherDate");
        range.setFrom(otherDate.getLower());
        range.setTo(otherDate.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableTransaction matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableTransaction matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition range = new RangeCondition("otherDateTime");
        range.setFrom(otherDateTime.getLower());
        range.setTo(otherDateTime.getUpper());
        m_conditions.push(range);
        return this;
    }

    public SearchableTransaction matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableTransaction matchReconciled(Boolean reconciled) {
        // reconciled is a boxed Boolean, so a null can be passed and is pushed unchanged.
        m_conditions.push(new ValueCondition("reconciled", reconciled));
        return this;
    }

    public SearchableTransaction matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableTransaction matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableTransaction matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchableTransaction matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableTransaction matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchableTransaction matchSourceDocumentDate(DateTime sourceDocumentDate) {
        m_conditions.push(new ValueCondition("sourceDocumentDate", sourceDocumentDate));
        return this;
    }

    public SearchableTransaction matchStatus(Status<Object> status) {
        // The parameter is Status<Object>, and Java generics are invariant, so a Status with a
        // narrower type argument has to be converted before it can be passed.
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableTransaction matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    public SearchableTransaction matchTransactionDate(DateTime transactionDate) {
        m_conditions.push(new ValueCondition("transactionDate", transactionDate));
        return this;
    }

    public SearchableTransaction matchUnreconciledAmount(Money unreconciledAmount) {
        // unreconciledAmount and amountValue both take Money but target different members, so
        // swapping the two methods changes which field is filtered.
        m_conditions.push(new ValueCondition("unreconciledAmount", unreconciledAmount));
        return this;
    }

    public SearchableTransaction matchValueDate(Date valueDate) {
        m_conditions.push(new ValueCondition("valueDate", valueDate));
        return this;
    }

    public SearchTarget createAutocompleteScopeTargetForName() {
        // Builds an autocompletion target on the name member scoped by the conditions pushed so
        // far: matchReconciled(false).matchBatchID(7L) followed by this call gives a target whose
        // conditions hold those two ValueConditions.
        SearchTarget searchTarget = new SearchTarget(this.getType());
        searchTarget.setMember("name");
        searchTarget.getConditions().pushAll(m_conditions);
        return searchTarget;
    }

}
