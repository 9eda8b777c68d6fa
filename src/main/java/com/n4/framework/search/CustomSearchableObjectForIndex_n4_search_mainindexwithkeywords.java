/*
 * Builds a query against the main index with keywords in the same way, with each match method
 * pushing one condition for a named member onto the inherited m_conditions and returning this
 * instance. Several members take references to persistable or referenceable objects rather than
 * plain values. dueDate, otherDate and otherDateTime also have range variants, and geolocation has
 * both a distance form and a range form. createAutocompleteScopeTargetForName turns the conditions
 * pushed so far into a SearchTarget on the name member, so the match calls it should carry must
 * come first.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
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
* Searchable object for the main index with keywords.
* Each match method adds a search condition and returns this instance for chaining.
*/
public class CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords extends SearchableObject {

	private static final long serialVersionUID = 201901231111496013L;
	    public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords() {
		// Type name is "n4.search." plus this class's simple name, and _createClone goes through
		// the copy constructor below.
		super("n4.search.CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords");
	}
	protected CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords(String typeName) {
		super(typeName);
	}
    protected CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords(CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords searchableObject, int depth) {
		super(searchableObject, depth);
	}
	@Override
	protected SearchableObject _createClone(int depth) {
		return new CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords(this, depth);
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchAmountValue(Money amountValue) {
		// The member here is "amountValue", not "amount" as in the global index, and it has no
		// range form.
		m_conditions.push(new ValueCondition("amountValue",amountValue));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
		// Takes a reference to any persistable type. The same wildcard parameter is used for
		// mcLocations, objectOfs, recordedAt, recordedFor and tags.
		m_conditions.push(new ValueCondition("belongsTo",belongsTo));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchCdb(SimpleDataObject cdb) {
		m_conditions.push(new ValueCondition("cdb",cdb));
		return this;
	}
	/**
	 * In this index dueDate and otherDate take a Date, while otherDateTime takes a DateTime.
	 */
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchDueDate(Date dueDate) {
		m_conditions.push(new ValueCondition("dueDate",dueDate));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchDueDateRange(Range<Date> range) {
		// A null range throws NullPointerException at getLower, and null bounds pass through to
		// setFrom and setTo unchanged.
		RangeCondition condition=new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchGeolocation(GeoLocation geolocation,Quantity<UnitOfLength> distance) {
		// A null location is not stored, because the condition constructor skips it. The distance
		// is set afterwards, null included.
		GeoLocationCondition condition=new GeoLocationCondition("geolocation",geolocation);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchGeolocationRange(Range<GeoLocation> range) {
		RangeCondition condition=new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
		m_conditions.push(new ValueCondition("mcLocations",mcLocations));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchName(String name) {
		m_conditions.push(new ValueCondition("name",name));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchObjectOfOrTagNames(String objectOfOrTagNames) {
		// The string is pushed as given for "objectOfOrTagNames", with no splitting into separate
		// names.
		m_conditions.push(new ValueCondition("objectOfOrTagNames",objectOfOrTagNames));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
		m_conditions.push(new ValueCondition("objectOfs",objectOfs));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchOtherDate(Date otherDate) {
		m_conditions.push(new ValueCondition("otherDate",otherDate));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchOtherDateRange(Range<Date> range) {
		RangeCondition condition=new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchOtherDateTime(DateTime otherDateTime) {
		m_conditions.push(new ValueCondition("otherDateTime",otherDateTime));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchOtherDateTimeRange(Range<DateTime> range) {
		RangeCondition condition=new RangeCondition("otherDateTime");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	/**
	 * Takes one Participant per call. Matching several means calling once for each, which pushes
	 * one condition apiece.
	 */
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchParticipants(Participant participants) {
		m_conditions.push(new ValueCondition("participants",participants));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
		m_conditions.push(new ValueCondition("recordedAt",recordedAt));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
		m_conditions.push(new ValueCondition("recordedFor",recordedFor));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchReferences(SearchableReference references) {
		m_conditions.push(new ValueCondition("references",references));
		return this;
	}
	/**
	 * Uses a DORef over ReferenceableDataObject, unlike the PDORef parameters of the other
	 * reference members.
	 */
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
		m_conditions.push(new ValueCondition("relatedReference",relatedReference));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchSortName(String sortName) {
		m_conditions.push(new ValueCondition("sortName",sortName));
		return this;
	}
	/**
	 * Takes Status<Object>, unlike the SearchableStatus used by the global index.
	 */
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchStatus(Status<Object> status) {
		m_conditions.push(new ValueCondition("status",status));
		return this;
	}
	public CustomSearchableObjectForIndex_n4_search_mainindexwithkeywords matchTags(PDORef<? extends PersistableDataObject> tags) {
		m_conditions.push(new ValueCondition("tags",tags));
		return this;
	}
	
	public SearchTarget createAutocompleteScopeTargetForName() {
		// getType() returns the type name given to the constructor, so a subclass built with its
		// own name yields a target of that type.
		final SearchTarget target = new SearchTarget(getType());
		target.setMember("name");
		// Adds the conditions pushed up to this call. Match calls made afterwards are not part of
		// what is added here, and with no prior calls the target gets no conditions.
		target.getConditions().pushAll(this.m_conditions);
		return target;
	}
}
