/*
 * Builds search criteria for option usage entries, in the same way as the option-group builder.
 * Each match or check method appends one condition to the inherited m_conditions list and returns
 * this for chaining. Value methods wrap one argument in a ValueCondition keyed by a member-name
 * string, and range methods copy a Range's bounds into a RangeCondition. The geolocation method
 * pairs a centre with a radius. This class adds two Boolean flags and a single option member. The
 * autocomplete methods finally copy the collected conditions into a SearchTarget for one text
 * member.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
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
import com.n4.framework.search.ExistsCondition;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.MissingCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;


public class SearchableOptionUsage extends SearchableObject
{
	/**
	 * Java serialization version stamp; altering it breaks reading instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 201904171810243353L;


	/**
	 * The fixed type string given here is what getType() feeds into the autocomplete targets.
	 */
	public SearchableOptionUsage()
	{

		super("n4.search.mainindexwithkeywords.SearchableOptionUsage");

	} // constructor


	/**
	 * Subclasses pass their own type string through this constructor.
	 */
	protected SearchableOptionUsage(String type)
	{

		super(type);

	} // constructor


	/**
	 * Called from _createClone; copying and the use of recursionDepth are handled by
	 * SearchableObject.
	 */
	protected SearchableOptionUsage(
		SearchableOptionUsage original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Returns a SearchableOptionUsage so clones keep the chaining return types of this class.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOptionUsage(this,recursionDepth);

	} // _createClone()


	/**
	 * One ValueCondition per call, no null check, no replacement of earlier conditions; the same
	 * holds for every match method in this class.
	 */
	public SearchableOptionUsage matchAmountValue(
		    Money value)
	{

        m_conditions.push(new ValueCondition("amountValue", value));
		return this;

	} // matchAmountValue()


	public SearchableOptionUsage matchBelongsTo(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("belongsTo", value));
		return this;

	} // matchBelongsTo()


	public SearchableOptionUsage matchDueDate(
		    Date value)
	{

        m_conditions.push(new ValueCondition("dueDate", value));
		return this;

	} // matchDueDate()


	/**
	 * The lower and upper bounds of the Range become the from and to of one RangeCondition on
	 * dueDate.
	 */
	public SearchableOptionUsage matchDueDateRange(
		Range<Date> range)
	{

		RangeCondition rc = new RangeCondition("dueDate");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchDueDateRange()


	/**
	 * The radius is set on the condition before it is pushed, so the stored condition already
	 * holds both centre and distance.
	 */
	public SearchableOptionUsage matchGeolocation(
		GeoLocation center,
		Quantity<UnitOfLength> radius)
	{

		GeoLocationCondition geoLocation =
			new GeoLocationCondition(
				"geolocation",
				center);
		geoLocation.setDistance(radius);
		m_conditions.push(geoLocation);

		return this;

	} // matchGeolocation()


	/**
	 * Range form of the geolocation match: two GeoLocation bounds instead of a centre and a
	 * radius.
	 */
	public SearchableOptionUsage matchGeolocationRange(
		Range<GeoLocation> range)
	{

		RangeCondition rc = new RangeCondition("geolocation");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchGeolocationRange()


	/**
	 * Takes a boxed Boolean, so null can be passed and is stored in the condition as given. For
	 * example, matchIsInOptionGroup(true) pushes isInOptionGroup = true.
	 */
	public SearchableOptionUsage matchIsInOptionGroup(
		    Boolean value)
	{

        m_conditions.push(new ValueCondition("isInOptionGroup", value));
		return this;

	} // matchIsInOptionGroup()


	/**
	 * Same Boolean handling as matchIsInOptionGroup, on the isOptionalResource member.
	 */
	public SearchableOptionUsage matchIsOptionalResource(
		    Boolean value)
	{

        m_conditions.push(new ValueCondition("isOptionalResource", value));
		return this;

	} // matchIsOptionalResource()


	public SearchableOptionUsage matchMcLocations(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("mcLocations", value));
		return this;

	} // matchMcLocations()


	public SearchableOptionUsage matchName(
		    String value)
	{

        m_conditions.push(new ValueCondition("name", value));
		return this;

	} // matchName()


	public SearchableOptionUsage matchNames(
		    String value)
	{

        m_conditions.push(new ValueCondition("names", value));
		return this;

	} // matchNames()


	public SearchableOptionUsage matchObjectOfOrTagNames(
		    String value)
	{

        m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
		return this;

	} // matchObjectOfOrTagNames()


	public SearchableOptionUsage matchObjectOfs(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("objectOfs", value));
		return this;

	} // matchObjectOfs()


	/**
	 * Matches the single option member, one Resource reference per call.
	 */
	public SearchableOptionUsage matchOption(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("option", value));
		return this;

	} // matchOption()


	public SearchableOptionUsage matchOtherDate(
		    Date value)
	{

        m_conditions.push(new ValueCondition("otherDate", value));
		return this;

	} // matchOtherDate()


	public SearchableOptionUsage matchOtherDateRange(
		Range<Date> range)
	{

		RangeCondition rc = new RangeCondition("otherDate");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchOtherDateRange()


	public SearchableOptionUsage matchOtherDateTime(
		    DateTime value)
	{

        m_conditions.push(new ValueCondition("otherDateTime", value));
		return this;

	} // matchOtherDateTime()


	public SearchableOptionUsage matchOtherDateTimeRange(
		Range<DateTime> range)
	{

		RangeCondition rc = new RangeCondition("otherDateTime");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchOtherDateTimeRange()


	public SearchableOptionUsage matchParticipants(
		    Participant value)
	{

        m_conditions.push(new ValueCondition("participants", value));
		return this;

	} // matchParticipants()


	public SearchableOptionUsage matchRecordedAt(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("recordedAt", value));
		return this;

	} // matchRecordedAt()


	public SearchableOptionUsage matchRecordedFor(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("recordedFor", value));
		return this;

	} // matchRecordedFor()


	public SearchableOptionUsage matchReferences(
		    SearchableReference value)
	{

        m_conditions.push(new ValueCondition("references", value));
		return this;

	} // matchReferences()


	public SearchableOptionUsage matchRelatedReference(
		    DORef<? extends ReferenceableDataObject> value)
	{

        m_conditions.push(new ValueCondition("relatedReference", value));
		return this;

	} // matchRelatedReference()


	public SearchableOptionUsage matchResource(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("resource", value));
		return this;

	} // matchResource()


	public SearchableOptionUsage matchResourceBrowseCategories(
		    PDORef<? extends AbstractCategory> value)
	{

        m_conditions.push(new ValueCondition("resourceBrowseCategories", value));
		return this;

	} // matchResourceBrowseCategories()


	public SearchableOptionUsage matchResourceClassType(
		    ResourceClassType value)
	{

        m_conditions.push(new ValueCondition("resourceClassType", value));
		return this;

	} // matchResourceClassType()


	public SearchableOptionUsage matchResourceVariantRoot(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("resourceVariantRoot", value));
		return this;

	} // matchResourceVariantRoot()


	/**
	 * Checks only that resourceVariantRoot has a value, whatever it is; matchResourceVariantRoot
	 * above checks for one specific reference.
	 */
	public SearchableOptionUsage checkIfResourceVariantRootExists()
	{

		m_conditions.push(new ExistsCondition("resourceVariantRoot"));
		return this;

	} // checkIfResourceVariantRootExists()


	/**
	 * Counterpart of the exists check, pushing a MissingCondition on the same member.
	 */
	public SearchableOptionUsage checkResourceVariantRootIsMissing()
	{

		m_conditions.push(new MissingCondition("resourceVariantRoot"));
		return this;

	} // checkResourceVariantRootIsMissing()


	public SearchableOptionUsage matchSortName(
		    String value)
	{

        m_conditions.push(new ValueCondition("sortName", value));
		return this;

	} // matchSortName()


	/**
	 * Accepts a Status typed with Object.
	 */
	public SearchableOptionUsage matchStatus(
		    Status<Object> value)
	{

        m_conditions.push(new ValueCondition("status", value));
		return this;

	} // matchStatus()


	public SearchableOptionUsage matchTags(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("tags", value));
		return this;

	} // matchTags()


	/**
	 * Builds a SearchTarget of this object's type on the name member and pushes the conditions
	 * collected so far into it, so name suggestions follow the earlier filters.
	 */
	public SearchTarget createAutocompleteScopeTargetForName()
	{

		SearchTarget target = new SearchTarget(this.getType());
		target.setMember("name");
		target.getConditions().pushAll(m_conditions);

		return target;

	} // createAutocompleteScopeTargetForName()


	/**
	 * Same as above for the names member.
	 */
	public SearchTarget createAutocompleteScopeTargetForNames()
	{

		SearchTarget target = new SearchTarget(this.getType());
		target.setMember("names");
		target.getConditions().pushAll(m_conditions);

		return target;

	} // createAutocompleteScopeTargetForNames()


}

// end-of-file
