/*
 * Builds a search of type n4.search.SearchableAnimal by collecting conditions on named members.
 * Each match method pushes a value, range or geolocation condition onto the inherited
 * m_conditions, and each check method pushes an exists or missing condition for one member. Every
 * builder returns this, so calls chain: for example, new
 * SearchableAnimal().matchActive(true).checkIfMoneyExists() leaves two conditions.
 * createAutocompleteScopeTargetForName then hands the gathered conditions to a SearchTarget scoped
 * to the name member, so it belongs after the other calls.
 */
package com.n4.framework.search;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.rsvp.ApprovalStatusType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
 * The suppression only silences compiler warnings for this class and has no effect at run time.
 */
@SuppressWarnings("unused")
public class SearchableAnimal extends SearchableObject {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = 20191016173124721L;
	
	/**
	 * Tags the search with its fixed type string, which createAutocompleteScopeTargetForName later
	 * reads back through getType().
	 */
	public SearchableAnimal() {
		super("n4.search.SearchableAnimal");
	}
	
	/**
	 * Lets a subclass pass its own type string while reusing every builder method of this class.
	 */
	protected SearchableAnimal(String type) {
		super(type);
	}
	
	/**
	 * Copy constructor behind _createClone; how state is copied and what cloneCount means are left
	 * to SearchableObject.
	 */
	protected SearchableAnimal(SearchableAnimal search, int cloneCount) {
		super(search, cloneCount);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SearchableObject _createClone(int cloneCount) {
		// Building this class rather than the base keeps the clone's concrete type, so the
		// animal-specific builders stay available on it after a cast.
		return new SearchableAnimal(this, cloneCount);
	}
	
	public SearchableAnimal matchActive(Boolean active) {
		// Nothing here removes or replaces an earlier condition for the same member, so calling
		// this twice leaves two active conditions.
		m_conditions.push(new ValueCondition("active", active));
		return this;
	}
	
	public SearchableAnimal matchAmountValue(Money amountValue) {
		m_conditions.push(new ValueCondition("amountValue", amountValue));
		return this;
	}
	
	public SearchableAnimal matchApprovalStatus(Status<ApprovalStatusType> approvalStatus) {
		m_conditions.push(new ValueCondition("approvalStatus", approvalStatus));
		return this;
	}
	
	public SearchableAnimal checkIfApprovalStatusExists() {
		// ExistsCondition and MissingCondition carry only the member name, so the check methods
		// take no argument. Only approvalStatus, businessAddress, doubleValue, int64, jobStatus,
		// money and privateAddress get them.
		m_conditions.push(new ExistsCondition("approvalStatus"));
		return this;
	}
	
	public SearchableAnimal checkApprovalStatusIsMissing() {
		m_conditions.push(new MissingCondition("approvalStatus"));
		return this;
	}
	
	public SearchableAnimal matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		m_conditions.push(new ValueCondition("belongsTo", belongsTo));
		return this;
	}
	
	public SearchableAnimal matchBirthday(DateTime birthday) {
		m_conditions.push(new ValueCondition("birthday", birthday));
		return this;
	}

	public SearchableAnimal matchBirthdayRange(Range<DateTime> birthday) {
		// Copies both bounds into one RangeCondition, with lower going to from and upper going to
		// to. A null range throws NullPointerException at getLower() before anything is pushed.
		RangeCondition cond = new RangeCondition("birthday");
		cond.setFrom(birthday.getLower());
		cond.setTo(birthday.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal matchBusinessAddress(SearchableAddress businessAddress) {
		// The value is a SearchableAddress search object rather than a plain value.
		m_conditions.push(new ValueCondition("businessAddress", businessAddress));
		return this;
	}
	
	public SearchableAnimal checkIfBusinessAddressExists() {
		m_conditions.push(new ExistsCondition("businessAddress"));
		return this;
	}
	
	public SearchableAnimal checkBusinessAddressIsMissing() {
		m_conditions.push(new MissingCondition("businessAddress"));
		return this;
	}
	
	public SearchableAnimal matchDepartmentArea(DepartmentArea departmentArea) {
		m_conditions.push(new ValueCondition("departmentArea", departmentArea));
		return this;
	}
	
	public SearchableAnimal matchDoubleValue(Double doubleValue) {
		m_conditions.push(new ValueCondition("doubleValue", doubleValue));
		return this;
	}

	public SearchableAnimal matchDoubleValueRange(Range<Double> doubleValue) {
		// For example, a Range with lower 1.5 and upper 3.0 yields a doubleValue condition from
		// 1.5 to 3.0; whether the ends count is up to RangeCondition.
		RangeCondition cond = new RangeCondition("doubleValue");
		cond.setFrom(doubleValue.getLower());
		cond.setTo(doubleValue.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal checkIfDoubleValueExists() {
		m_conditions.push(new ExistsCondition("doubleValue"));
		return this;
	}
	
	public SearchableAnimal checkDoubleValueIsMissing() {
		m_conditions.push(new MissingCondition("doubleValue"));
		return this;
	}
	
	public SearchableAnimal matchDueDate(Date dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableAnimal matchDueDateRange(Range<Date> dueDate) {
		RangeCondition cond = new RangeCondition("dueDate");
		cond.setFrom(dueDate.getLower());
		cond.setTo(dueDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal matchGender(Gender gender) {
		m_conditions.push(new ValueCondition("gender", gender));
		return this;
	}
	
	public SearchableAnimal matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
		// Unlike the range form, this condition is a centre point plus a distance set after
		// construction. The unit travels inside the Quantity, so no conversion happens here.
		GeoLocationCondition cond = new GeoLocationCondition("geolocation", geolocation);
		cond.setDistance(distance);
		m_conditions.push(cond);
		return this;
	}

	public SearchableAnimal matchGeolocationRange(Range<GeoLocation> geolocation) {
		// Here the bounds are two GeoLocation values rather than a centre and a distance.
		RangeCondition cond = new RangeCondition("geolocation");
		cond.setFrom(geolocation.getLower());
		cond.setTo(geolocation.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal matchInt64(Long int64) {
		m_conditions.push(new ValueCondition("int64", int64));
		return this;
	}

	public SearchableAnimal matchInt64Range(Range<Long> int64) {
		// For example, lower 10L and upper 20L give an int64 condition from 10 to 20.
		RangeCondition cond = new RangeCondition("int64");
		cond.setFrom(int64.getLower());
		cond.setTo(int64.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal checkIfInt64Exists() {
		m_conditions.push(new ExistsCondition("int64"));
		return this;
	}
	
	public SearchableAnimal checkInt64IsMissing() {
		m_conditions.push(new MissingCondition("int64"));
		return this;
	}
	
	public SearchableAnimal matchJobStatus(Status<JobStatusType> jobStatus) {
		m_conditions.push(new ValueCondition("jobStatus", jobStatus));
		return this;
	}
	
	public SearchableAnimal checkIfJobStatusExists() {
		m_conditions.push(new ExistsCondition("jobStatus"));
		return this;
	}
	
	public SearchableAnimal checkJobStatusIsMissing() {
		m_conditions.push(new MissingCondition("jobStatus"));
		return this;
	}
	
	public SearchableAnimal matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		// The wildcard bound accepts a reference to any PersistableDataObject subtype.
		m_conditions.push(new ValueCondition("mcLocations", mcLocations));
		return this;
	}
	
	public SearchableAnimal matchMoney(Money money) {
		m_conditions.push(new ValueCondition("money", money));
		return this;
	}
	
	public SearchableAnimal checkIfMoneyExists() {
		m_conditions.push(new ExistsCondition("money"));
		return this;
	}
	
	public SearchableAnimal checkMoneyIsMissing() {
		m_conditions.push(new MissingCondition("money"));
		return this;
	}
	
	public SearchableAnimal matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}
	
	public SearchableAnimal matchObjectOfOrTagNames(String objectOfOrTagNames) {
		m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
		return this;
	}
	
	public SearchableAnimal matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push(new ValueCondition("objectOfs", objectOfs));
		return this;
	}
	
	public SearchableAnimal matchOtherDate(Date otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableAnimal matchOtherDateRange(Range<Date> otherDate) {
		RangeCondition cond = new RangeCondition("otherDate");
		cond.setFrom(otherDate.getLower());
		cond.setTo(otherDate.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
		return this;
	}

	public SearchableAnimal matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
		RangeCondition cond = new RangeCondition("otherDateTime");
		cond.setFrom(otherDateTime.getLower());
		cond.setTo(otherDateTime.getUpper());
		m_conditions.push(cond);
		return this;
	}
	
	public SearchableAnimal matchOwner(PDORef<? extends Representation> owner) {
		// owner is bounded by Representation instead of PersistableDataObject, so only references
		// to Representation subtypes compile here.
		m_conditions.push(new ValueCondition("owner", owner));
		return this;
	}
	
	public SearchableAnimal matchParticipants(Participant participants) {
		m_conditions.push(new ValueCondition("participants", participants));
		return this;
	}
	
	public SearchableAnimal matchPrivateAddress(SearchableAddress privateAddress) {
		m_conditions.push(new ValueCondition("privateAddress", privateAddress));
		return this;
	}
	
	public SearchableAnimal checkIfPrivateAddressExists() {
		m_conditions.push(new ExistsCondition("privateAddress"));
		return this;
	}
	
	public SearchableAnimal checkPrivateAddressIsMissing() {
		m_conditions.push(new MissingCondition("privateAddress"));
		return this;
	}
	
	public SearchableAnimal matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push(new ValueCondition("recordedAt", recordedAt));
		return this;
	}
	
	public SearchableAnimal matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push(new ValueCondition("recordedFor", recordedFor));
		return this;
	}
	
	public SearchableAnimal matchReferences(SearchableReference references) {
		// The value is a SearchableReference search object.
		m_conditions.push(new ValueCondition("references", references));
		return this;
	}
	
	public SearchableAnimal matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push(new ValueCondition("relatedReference", relatedReference));
		return this;
	}
	
	public SearchableAnimal matchSortName(String sortName) {
		m_conditions.push(new ValueCondition("sortName", sortName));
		return this;
	}
	
	public SearchableAnimal matchStatus(Status<Object> status) {
		// Java generics are invariant, so only a Status<Object> is accepted; a
		// Status<JobStatusType> must go through matchJobStatus instead.
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}
	
	public SearchableAnimal matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push(new ValueCondition("tags", tags));
		return this;
	}
	
	public SearchTarget createAutocompleteScopeTargetForName() {
		// Reuses this search's type string and scopes the target to the name member, the same
		// member matchName filters on. The conditions present at this call are pushed into the
		// target's list.
		SearchTarget target = new SearchTarget(getType());
		target.setMember("name");
		target.getConditions().pushAll(m_conditions);
		return target;
	}
	
}
