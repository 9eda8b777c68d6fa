/*
 * Builds a search of type n4.search.SearchableBookingPeriod by pushing member-keyed value, range
 * and geolocation conditions onto the inherited m_conditions. Each builder returns this, so calls
 * chain in any order, and every call adds a condition without replacing earlier ones.
 * createAutocompleteScopeTargetForName copies the gathered conditions into a SearchTarget on the
 * name member and should come after them.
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
 * It follows the same builder pattern as the other searchable classes, but with its own member
 * names.
 */
public class SearchableBookingPeriod extends SearchableObject {

	/**
	 * Fixed serialization id; serialized instances only read back while it stays the same.
	 */
	private static final long serialVersionUID = 201901231111496033L;
	
	/**
	 * The type string set here is what getType() later supplies to the autocomplete target.
	 */
	public SearchableBookingPeriod() {
		super("n4.search.SearchableBookingPeriod");
	}
	
	protected SearchableBookingPeriod(String type) {
		super(type);
	}
	
	/**
	 * Copy constructor reached through _createClone; state copying lives in SearchableObject.
	 */
	protected SearchableBookingPeriod(SearchableBookingPeriod search, int cloneCount) {
		super(search, cloneCount);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SearchableObject _createClone(int cloneCount) {
		// A clone stays a SearchableBookingPeriod, so its builders remain reachable after a cast.
		return new SearchableBookingPeriod(this, cloneCount);
	}
	
	public SearchableBookingPeriod matchAmountValue(Money amountValue) {
		m_conditions.push(new ValueCondition("amountValue", amountValue));
		return this;
	}
	
	public SearchableBookingPeriod matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		m_conditions.push(new ValueCondition("belongsTo", belongsTo));
		return this;
	}
	
	public SearchableBookingPeriod matchClosedDate(DateTime closedDate) {
		// closedDate, like startDate, has only an exact-value builder, so an interval on either
		// member cannot be expressed through this class.
		m_conditions.push(new ValueCondition("closedDate", closedDate));
		return this;
	}
	
	public SearchableBookingPeriod matchDueDate(Date dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableBookingPeriod matchDueDateRange(Range<Date> dueDate) {
		// Lower goes to from and upper goes to to. For example, a Range of Date d1 to Date d2
		// yields a dueDate condition from d1 to d2. A null range throws NullPointerException at
		// getLower().
		RangeCondition cond = new RangeCondition("dueDate");
		cond.setFrom(dueDate.getLower());
		cond.setTo(dueDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableBookingPeriod matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
		// The condition is a centre plus a distance; the distance is attached after construction,
		// and the unit rides in the Quantity.
		GeoLocationCondition cond = new GeoLocationCondition("geolocation", geolocation);
		cond.setDistance(distance);
		m_conditions.push(cond);
		return this;
	}

	public SearchableBookingPeriod matchGeolocationRange(Range<GeoLocation> geolocation) {
		// Bounds are two GeoLocation values rather than a centre and a distance.
		RangeCondition cond = new RangeCondition("geolocation");
		cond.setFrom(geolocation.getLower());
		cond.setTo(geolocation.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableBookingPeriod matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		m_conditions.push(new ValueCondition("mcLocations", mcLocations));
		return this;
	}
	
	public SearchableBookingPeriod matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}
	
	public SearchableBookingPeriod matchObjectOfOrTagNames(String objectOfOrTagNames) {
		m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
		return this;
	}
	
	public SearchableBookingPeriod matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push(new ValueCondition("objectOfs", objectOfs));
		return this;
	}
	
	public SearchableBookingPeriod matchOtherDate(Date otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableBookingPeriod matchOtherDateRange(Range<Date> otherDate) {
		// Same lower-to-from and upper-to-to copy as the other range builders, here on otherDate.
		RangeCondition cond = new RangeCondition("otherDate");
		cond.setFrom(otherDate.getLower());
		cond.setTo(otherDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableBookingPeriod matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
		return this;
	}

	public SearchableBookingPeriod matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
		RangeCondition cond = new RangeCondition("otherDateTime");
		cond.setFrom(otherDateTime.getLower());
		cond.setTo(otherDateTime.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableBookingPeriod matchParticipants(Participant participants) {
		m_conditions.push(new ValueCondition("participants", participants));
		return this;
	}
	
	public SearchableBookingPeriod matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push(new ValueCondition("recordedAt", recordedAt));
		return this;
	}
	
	public SearchableBookingPeriod matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push(new ValueCondition("recordedFor", recordedFor));
		return this;
	}
	
	public SearchableBookingPeriod matchReferences(SearchableReference references) {
		m_conditions.push(new ValueCondition("references", references));
		return this;
	}
	
	public SearchableBookingPeriod matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push(new ValueCondition("relatedReference", relatedReference));
		return this;
	}
	
	public SearchableBookingPeriod matchSortName(String sortName) {
		m_conditions.push(new ValueCondition("sortName", sortName));
		return this;
	}
	
	/**
	 * Exact match on one startDate DateTime; no range form exists for this member.
	 */
	public SearchableBookingPeriod matchStartDate(DateTime startDate) {
		m_conditions.push(new ValueCondition("startDate", startDate));
		return this;
	}
	
	public SearchableBookingPeriod matchStatus(Status<Object> status) {
		// Because generics are invariant, only a Status<Object> is accepted.
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}
	
	public SearchableBookingPeriod matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push(new ValueCondition("tags", tags));
		return this;
	}
	
	public SearchTarget createAutocompleteScopeTargetForName() {
		// Scopes the target to name under this search's type string. The conditions present at
		// this call are pushed into the target.
		SearchTarget target = new SearchTarget(getType());
		target.setMember("name");
		target.getConditions().pushAll(m_conditions);
		return target;
	}
	
}
