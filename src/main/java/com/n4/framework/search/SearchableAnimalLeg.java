/*
 * Builds a search of type n4.search.SearchableAnimalLeg by pushing member-keyed value, range and
 * geolocation conditions onto the inherited m_conditions. Each builder returns this for chaining.
 * There are no exists or missing checks. createAutocompleteScopeTargetForName turns the collected
 * conditions into a SearchTarget on the name member, so call it last.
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
import com.n4.framework.test.Animal;

/**
 * Mirrors the shape of SearchableAnimal, but it offers its own member set and has no subtype
 * relation to it.
 */
public class SearchableAnimalLeg extends SearchableObject {

	/**
	 * Fixed serialization id; changing it makes stored serialized instances unreadable.
	 */
	private static final long serialVersionUID = 20190123111149603L;
	
	/**
	 * The type string set here is what getType() returns when the autocomplete target is built.
	 */
	public SearchableAnimalLeg() {
		super("n4.search.SearchableAnimalLeg");
	}
	
	protected SearchableAnimalLeg(String type) {
		super(type);
	}
	
	/**
	 * Copy constructor behind _createClone; copying is done by SearchableObject.
	 */
	protected SearchableAnimalLeg(SearchableAnimalLeg search, int cloneCount) {
		super(search, cloneCount);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SearchableObject _createClone(int cloneCount) {
		// Keeps the concrete SearchableAnimalLeg type on clones.
		return new SearchableAnimalLeg(this, cloneCount);
	}
	
	public SearchableAnimalLeg matchAmountValue(Money amountValue) {
		m_conditions.push(new ValueCondition("amountValue", amountValue));
		return this;
	}
	
	public SearchableAnimalLeg matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		m_conditions.push(new ValueCondition("belongsTo", belongsTo));
		return this;
	}
	
	public SearchableAnimalLeg matchDateTime(DateTime dateTime) {
		// Matches one exact dateTime. matchDateTimeRange below covers an interval.
		m_conditions.push(new ValueCondition("dateTime", dateTime));
		return this;
	}

	public SearchableAnimalLeg matchDateTimeRange(Range<DateTime> dateTime) {
		// Lower goes to from and upper goes to to. For example, a Range of two DateTimes a and b
		// yields a dateTime condition from a to b. A null range throws NullPointerException at
		// getLower().
		RangeCondition cond = new RangeCondition("dateTime");
		cond.setFrom(dateTime.getLower());
		cond.setTo(dateTime.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimalLeg matchDueDate(Date dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableAnimalLeg matchDueDateRange(Range<Date> dueDate) {
		RangeCondition cond = new RangeCondition("dueDate");
		cond.setFrom(dueDate.getLower());
		cond.setTo(dueDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimalLeg matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
		// The distance is set after construction, and its unit comes from the Quantity.
		GeoLocationCondition cond = new GeoLocationCondition("geolocation", geolocation);
		cond.setDistance(distance);
		m_conditions.push(cond);
		return this;
	}

	public SearchableAnimalLeg matchGeolocationRange(Range<GeoLocation> geolocation) {
		// Both bounds are GeoLocation values instead of a centre and a distance.
		RangeCondition cond = new RangeCondition("geolocation");
		cond.setFrom(geolocation.getLower());
		cond.setTo(geolocation.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimalLeg matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		m_conditions.push(new ValueCondition("mcLocations", mcLocations));
		return this;
	}
	
	public SearchableAnimalLeg matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}
	
	public SearchableAnimalLeg matchObjectOfOrTagNames(String objectOfOrTagNames) {
		m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
		return this;
	}
	
	public SearchableAnimalLeg matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push(new ValueCondition("objectOfs", objectOfs));
		return this;
	}
	
	public SearchableAnimalLeg matchOtherDate(Date otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableAnimalLeg matchOtherDateRange(Range<Date> otherDate) {
		RangeCondition cond = new RangeCondition("otherDate");
		cond.setFrom(otherDate.getLower());
		cond.setTo(otherDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimalLeg matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
		return this;
	}

	public SearchableAnimalLeg matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
		RangeCondition cond = new RangeCondition("otherDateTime");
		cond.setFrom(otherDateTime.getLower());
		cond.setTo(otherDateTime.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimalLeg matchParticipants(Participant participants) {
		m_conditions.push(new ValueCondition("participants", participants));
		return this;
	}
	
	public SearchableAnimalLeg matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push(new ValueCondition("recordedAt", recordedAt));
		return this;
	}
	
	public SearchableAnimalLeg matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push(new ValueCondition("recordedFor", recordedFor));
		return this;
	}
	
	public SearchableAnimalLeg matchRef(PDORef<Animal> ref) {
		// This is the only reference builder here typed to one concrete class: the argument must
		// be a PDORef<Animal>, not any persistable reference.
		m_conditions.push(new ValueCondition("ref", ref));
		return this;
	}
	
	public SearchableAnimalLeg matchReferences(SearchableReference references) {
		// The value passed is a SearchableReference search object.
		m_conditions.push(new ValueCondition("references", references));
		return this;
	}
	
	public SearchableAnimalLeg matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push(new ValueCondition("relatedReference", relatedReference));
		return this;
	}
	
	public SearchableAnimalLeg matchSortName(String sortName) {
		m_conditions.push(new ValueCondition("sortName", sortName));
		return this;
	}
	
	public SearchableAnimalLeg matchStatus(Status<Object> status) {
		// Generics are invariant, so only a Status<Object> compiles here.
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}
	
	public SearchableAnimalLeg matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push(new ValueCondition("tags", tags));
		return this;
	}
	
	public SearchTarget createAutocompleteScopeTargetForName() {
		// Reads the type back via getType() and scopes the target to name. The conditions gathered
		// up to this call are pushed into the target's list.
		SearchTarget target = new SearchTarget(getType());
		target.setMember("name");
		target.getConditions().pushAll(m_conditions);
		return target;
	}
	
}
