package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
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

/**
 * Fluent query builder for log entries. Each match method pushes one more condition onto
 * m_conditions and returns this, so calls chain. Repeated calls add conditions and never replace
 * earlier ones.
 */
public class SearchableLogEntry extends SearchableObject {

	private static final long serialVersionUID = 20190123111149671L;

	public SearchableLogEntry() {
		super("n4.search.mainindexwithkeywords.SearchableLogEntry");
	}

	protected SearchableLogEntry(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLogEntry(SearchableLogEntry searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLogEntry(this, childLevels);
	}

	/**
	 * Constrains search to objects with <em>amountValue</em> equal to
	 * the given value.
	 */
	public SearchableLogEntry matchAmountValue(Money value) {
		// Field names are plain strings that the compiler does not check. Each must match the
		// indexed member name exactly.
		m_conditions.push(new ValueCondition("amountValue", value));
		return this;
	}

	/**
	 * The reference is matched as a single value, the same way as the other PDORef matchers.
	 */
	public SearchableLogEntry matchBelongsTo(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("belongsTo", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>billingStatus</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchBillingStatus(BillingStatus value) {
		m_conditions.push(new ValueCondition("billingStatus", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>description</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchDescription(String value) {
		m_conditions.push(new ValueCondition("description", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>dueDate</em> equal to
	 * the given value.
	 */
	public SearchableLogEntry matchDueDate(Date value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>dueDate</em> within
	 * the given range.
	 * 
	 */
	public SearchableLogEntry matchDueDateRange(Range<Date> value) {
		// value must not be null, since getLower() is called on it directly. Both bounds are
		// copied as given, with no reordering or check.
		RangeCondition c = new RangeCondition("dueDate");
		c.setFrom(value.getLower());
		c.setTo(value.getUpper());
		m_conditions.push(c);
		return this;
	}

	/**
	 * Constrains search to geolocation within the given distance of the origin.
	 *
	 */
	public SearchableLogEntry matchGeolocation(GeoLocation origin, Quantity<UnitOfLength> distance) {
		// The origin is fixed at construction. The distance is set before the condition is pushed,
		// so the condition is complete once it is stored.
		GeoLocationCondition c = new GeoLocationCondition("geolocation", origin);
		c.setDistance(distance);
		m_conditions.push(c);
		return this;
	}

	public SearchableLogEntry matchGeolocationRange(Range<GeoLocation> value) {
		// This uses the same field as matchGeolocation but builds a range condition from the lower
		// and upper GeoLocation rather than a radius.
		RangeCondition c = new RangeCondition("geolocation");
		c.setFrom(value.getLower());
		c.setTo(value.getUpper());
		m_conditions.push(c);
		return this;
	}

	public SearchableLogEntry matchLogEntryStatus(LogEntryStatus value) {
		m_conditions.push(new ValueCondition("logEntryStatus", value));
		return this;
	}

	public SearchableLogEntry matchMcLocations(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("mcLocations", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>name</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>objectOfOrTagNames</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchObjectOfOrTagNames(String value) {
		m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
		return this;
	}

	public SearchableLogEntry matchObjectOfs(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("objectOfs", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>otherDate</em> equal to
	 * the given value.
	 */
	public SearchableLogEntry matchOtherDate(Date value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>otherDate</em> within
	 * the given range.
	 * 
	 */
	public SearchableLogEntry matchOtherDateRange(Range<Date> value) {
		RangeCondition c = new RangeCondition("otherDate");
		c.setFrom(value.getLower());
		c.setTo(value.getUpper());
		m_conditions.push(c);
		return this;
	}

	/**
	 * Constrains search to objects with <em>otherDateTime</em> equal to
	 * the given value.
	 */
	public SearchableLogEntry matchOtherDateTime(DateTime value) {
		m_conditions.push(new ValueCondition("otherDateTime", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>otherDateTime</em> within
	 * the given range.
	 * 
	 */
	public SearchableLogEntry matchOtherDateTimeRange(Range<DateTime> value) {
		// The bounds come from Range<DateTime>, so the times here are compared at DateTime
		// precision, unlike the Date-only ranges above.
		RangeCondition c = new RangeCondition("otherDateTime");
		c.setFrom(value.getLower());
		c.setTo(value.getUpper());
		m_conditions.push(c);
		return this;
	}

	public SearchableLogEntry matchParticipants(Participant value) {
		m_conditions.push(new ValueCondition("participants", value));
		return this;
	}

	public SearchableLogEntry matchRecordedAt(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("recordedAt", value));
		return this;
	}

	public SearchableLogEntry matchRecordedFor(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("recordedFor", value));
		return this;
	}

	public SearchableLogEntry matchReferences(SearchableReference value) {
		m_conditions.push(new ValueCondition("references", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>relatedReference</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchRelatedReference(DORef<? extends ReferenceableDataObject> value) {
		m_conditions.push(new ValueCondition("relatedReference", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>sortName</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchSortName(String value) {
		m_conditions.push(new ValueCondition("sortName", value));
		return this;
	}

	/**
	 * Constrains search to objects with <em>status</em> equal to
	 * the given value.
	 * 
	 */
	public SearchableLogEntry matchStatus(Status<Object> value) {
		// The parameter is Status<Object>, so a status with a narrower type argument does not
		// compile here without conversion.
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}

	public SearchableLogEntry matchStatusChangedByUserRep(PDORef<? extends Representation> value) {
		m_conditions.push(new ValueCondition("statusChangedByUserRep", value));
		return this;
	}

	public SearchableLogEntry matchTags(PDORef<? extends PersistableDataObject> value) {
		m_conditions.push(new ValueCondition("tags", value));
		return this;
	}

	/**
	 * Create a search target of this searchable's type for the <em>name</em>
	 * member, carrying over the conditions set so far.
	 *
	 * @return A SearchTarget for this searchable's autocomplete on name.
	 */
	public SearchTarget createAutocompleteScopeTargetForName() {
		// The target takes this searchable's type, so autocomplete stays within log entries.
		// Conditions are copied at call time, so match calls made afterwards are not included.
		SearchTarget result = new SearchTarget(this.getType());
		// This must stay the same string that matchName uses, or autocomplete and the name
		// condition refer to different members.
		result.setMember("name");
		result.getConditions().pushAll(this.m_conditions);

		return result;
	}

}
