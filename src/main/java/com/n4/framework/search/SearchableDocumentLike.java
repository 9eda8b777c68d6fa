/*
 * Holds the criteria shared by documents, document folders and document links, and serves as their
 * common parent. Matchers push one condition each onto the inherited m_conditions and return this.
 * Plain members get a ValueCondition, the *Range methods split a Range into a RangeCondition's
 * from and to, and matchGeolocation builds a GeoLocationCondition with a distance.
 * createAutocompleteScopeTargetForName then turns the accumulated conditions into a SearchTarget
 * aimed at the name member. Because every method here returns SearchableDocumentLike, subclass
 * matchers should come earlier in a chain.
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
import com.n4.framework.model.search.SearchableObject;

/**
 * Also usable on its own: the public constructor gives it a type name distinct from those of the
 * three subclasses.
 */
@SuppressWarnings("unused")
public class SearchableDocumentLike extends SearchableObject {

	private static final long serialVersionUID = 20190417181024323L;

	public SearchableDocumentLike() {
		super("n4.search.SearchableDocumentLike");
	}

	protected SearchableDocumentLike(
			String type) {
		super(type);
	}

	protected SearchableDocumentLike(
			SearchableDocumentLike orig,
			int depth) {
		super(orig, depth);
	}

	/**
	 * Subclasses override this; without an override, a subclass clone would be built here and come
	 * out as a plain SearchableDocumentLike.
	 */
	@Override
    protected SearchableObject _createClone(
			int depth) {
		return new SearchableDocumentLike(this, depth);
	}

	/**
	 * Template for the value matchers below: the key is the member name, and repeated calls with
	 * the same key each push another condition instead of replacing one.
	 */
	public SearchableDocumentLike matchAmountValue(Money amountValue) {
		m_conditions.push(new ValueCondition("amountValue", amountValue));
		return this;
	}

	public SearchableDocumentLike matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		m_conditions.push(new ValueCondition("belongsTo", belongsTo));
		return this;
	}

	public SearchableDocumentLike matchDueDate(Date dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	/**
	 * Both bounds come from the Range: a Range with lower d1 and upper d2 becomes
	 * RangeCondition("dueDate") with from d1 and to d2. A null Range throws NullPointerException
	 * at getLower() before anything is pushed, which leaves the conditions unchanged.
	 */
	public SearchableDocumentLike matchDueDateRange(Range<Date> dueDateRange) {
		RangeCondition rangeCondition = new RangeCondition("dueDate");
		rangeCondition.setFrom(dueDateRange.getLower());
		rangeCondition.setTo(dueDateRange.getUpper());
		m_conditions.push(rangeCondition);
		return this;
	}

	public SearchableDocumentLike matchFolderLocationName(String folderLocationName) {
		m_conditions.push(new ValueCondition("folderLocationName", folderLocationName));
		return this;
	}

	public SearchableDocumentLike matchFolderLocations(PDORef<? extends PersistableDataObject> folderLocations) {
		m_conditions.push(new ValueCondition("folderLocations", folderLocations));
		return this;
	}

	/**
	 * Searches around one point within a distance, such as a point plus 5 kilometres, held in a
	 * single GeoLocationCondition; it uses the same geolocation key as matchGeolocationRange.
	 */
	public SearchableDocumentLike matchGeolocation(GeoLocation geolocationPoint, Quantity<UnitOfLength> geolocationDistance) {
		GeoLocationCondition geoCondition = new GeoLocationCondition("geolocation", geolocationPoint);
		geoCondition.setDistance(geolocationDistance);
		m_conditions.push(geoCondition);
		return this;
	}

	/**
	 * Treats two GeoLocation values as range bounds under the key that matchGeolocation also uses;
	 * as with the date ranges, a null Range fails at getLower() and nothing is pushed.
	 */
	public SearchableDocumentLike matchGeolocationRange(Range<GeoLocation> geolocation) {
		RangeCondition rangeCondition = new RangeCondition("geolocation");
		rangeCondition.setFrom(geolocation.getLower());
		rangeCondition.setTo(geolocation.getUpper());
		m_conditions.push(rangeCondition);
		return this;
	}

	public SearchableDocumentLike matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		m_conditions.push(new ValueCondition("mcLocations", mcLocations));
		return this;
	}

	public SearchableDocumentLike matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableDocumentLike matchObjectOfOrTagNames(String objectOfOrTagNames) {
		m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
		return this;
	}

	public SearchableDocumentLike matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push(new ValueCondition("objectOfs", objectOfs));
		return this;
	}

	public SearchableDocumentLike matchOtherDate(Date otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableDocumentLike matchOtherDateRange(Range<Date> otherDateRange) {
		RangeCondition rangeCondition = new RangeCondition("otherDate");
		rangeCondition.setFrom(otherDateRange.getLower());
		rangeCondition.setTo(otherDateRange.getUpper());
		m_conditions.push(rangeCondition);
		return this;
	}

	public SearchableDocumentLike matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
		return this;
	}

	/**
	 * Applies the same range pattern to DateTime bounds, under the key used by matchOtherDateTime.
	 */
	public SearchableDocumentLike matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange) {
		RangeCondition rangeCondition = new RangeCondition("otherDateTime");
		rangeCondition.setFrom(otherDateTimeRange.getLower());
		rangeCondition.setTo(otherDateTimeRange.getUpper());
		m_conditions.push(rangeCondition);
		return this;
	}

	public SearchableDocumentLike matchParticipants(Participant participants) {
		m_conditions.push(new ValueCondition("participants", participants));
		return this;
	}

	public SearchableDocumentLike matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push(new ValueCondition("recordedAt", recordedAt));
		return this;
	}

	public SearchableDocumentLike matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push(new ValueCondition("recordedFor", recordedFor));
		return this;
	}

	public SearchableDocumentLike matchReferences(SearchableReference references) {
		m_conditions.push(new ValueCondition("references", references));
		return this;
	}

	public SearchableDocumentLike matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push(new ValueCondition("relatedReference", relatedReference));
		return this;
	}

	public SearchableDocumentLike matchSortName(String sortName) {
		m_conditions.push(new ValueCondition("sortName", sortName));
		return this;
	}

	/**
	 * Java generics are invariant, so a caller holding a Status with a narrower type argument
	 * cannot pass it here as a Status<Object> without converting it.
	 */
	public SearchableDocumentLike matchStatus(Status<Object> status) {
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

	public SearchableDocumentLike matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push(new ValueCondition("tags", tags));
		return this;
	}

	/**
	 * Creates a fresh SearchTarget of this object's type, aimed at the name member, and pushes
	 * into it every condition gathered so far, so matchers must be called before this method. For
	 * example, after matchStatus(s).matchTags(t), the target carries both conditions and the
	 * member name.
	 */
	public SearchTarget createAutocompleteScopeTargetForName() {
		SearchTarget result = new SearchTarget(getType());
		result.setMember("name");
		result.getConditions().pushAll(m_conditions);
		return result;
	}
}
