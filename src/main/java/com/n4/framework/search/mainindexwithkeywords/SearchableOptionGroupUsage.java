/*
 * Builds search criteria for option-group usage entries. Each match or check method appends one
 * condition to the inherited m_conditions list and returns the same instance, so calls can be
 * chained. For example, new SearchableOptionGroupUsage().matchName(n).matchStatus(s) leaves two
 * conditions, name then status, in call order. Value methods wrap their argument in a
 * ValueCondition keyed by a member-name string. Range methods copy a Range's two bounds into a
 * RangeCondition, and the radius method builds a GeoLocationCondition. The two autocomplete
 * methods then turn the collected conditions into a SearchTarget for this object's type, aimed at
 * one text member.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.OptionGroupType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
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


public class SearchableOptionGroupUsage extends SearchableObject
{
	/**
	 * Version stamp for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 20190417181024335L;


	/**
	 * Hands the fixed type string to SearchableObject; the autocomplete methods later read the
	 * type back through getType().
	 */
	public SearchableOptionGroupUsage()
	{

		super("n4.search.mainindexwithkeywords.SearchableOptionGroupUsage");

	} // constructor


	/**
	 * Lets a subclass supply its own type string while keeping every match method of this class.
	 */
	protected SearchableOptionGroupUsage(String type)
	{

		super(type);

	} // constructor


	/**
	 * Copy constructor used by _createClone; how the copy is made and what recursionDepth limits
	 * are decided in SearchableObject.
	 */
	protected SearchableOptionGroupUsage(
		SearchableOptionGroupUsage original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Overridden so a clone keeps this runtime class and its chaining methods; a subclass that
	 * does not override it again gets clones of this class instead.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOptionGroupUsage(this,recursionDepth);

	} // _createClone()


	/**
	 * Pushes one ValueCondition on amountValue with the given Money. No null check is made, and a
	 * second call adds a second condition rather than replacing the first. Every match method
	 * below follows this same push-and-return-this pattern.
	 */
	public SearchableOptionGroupUsage matchAmountValue(
		    Money value)
	{

        m_conditions.push(new ValueCondition("amountValue", value));
		return this;

	} // matchAmountValue()


	public SearchableOptionGroupUsage matchBelongsTo(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("belongsTo", value));
		return this;

	} // matchBelongsTo()


	public SearchableOptionGroupUsage matchDueDate(
		    Date value)
	{

        m_conditions.push(new ValueCondition("dueDate", value));
		return this;

	} // matchDueDate()


	/**
	 * Copies the range's lower and upper bounds into a RangeCondition on dueDate; only the bounds
	 * are passed on, not the Range itself.
	 */
	public SearchableOptionGroupUsage matchDueDateRange(
		Range<Date> range)
	{

		RangeCondition rc = new RangeCondition("dueDate");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchDueDateRange()


	/**
	 * The condition is built with the centre, given the radius through setDistance, and only then
	 * pushed. For example, a point plus a 5-kilometre Quantity yields one GeoLocationCondition on
	 * geolocation.
	 */
	public SearchableOptionGroupUsage matchGeolocation(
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
	 * Alternative to matchGeolocation on the same member: two GeoLocation bounds go into a
	 * RangeCondition instead of a centre and a distance.
	 */
	public SearchableOptionGroupUsage matchGeolocationRange(
		Range<GeoLocation> range)
	{

		RangeCondition rc = new RangeCondition("geolocation");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchGeolocationRange()


	public SearchableOptionGroupUsage matchMcLocations(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("mcLocations", value));
		return this;

	} // matchMcLocations()


	/**
	 * Targets the single name member; matchNames below targets the separate names member, and each
	 * has its own autocomplete method.
	 */
	public SearchableOptionGroupUsage matchName(
		    String value)
	{

        m_conditions.push(new ValueCondition("name", value));
		return this;

	} // matchName()


	public SearchableOptionGroupUsage matchNames(
		    String value)
	{

        m_conditions.push(new ValueCondition("names", value));
		return this;

	} // matchNames()


	public SearchableOptionGroupUsage matchObjectOfOrTagNames(
		    String value)
	{

        m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
		return this;

	} // matchObjectOfOrTagNames()


	public SearchableOptionGroupUsage matchObjectOfs(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("objectOfs", value));
		return this;

	} // matchObjectOfs()


	/**
	 * Unlike the PDORef parameters elsewhere, this takes an IDORef typed by both a Resource and a
	 * ResourceOptionGroup.
	 */
	public SearchableOptionGroupUsage matchOptionGroupTemplate(
		    IDORef<? extends Resource,ResourceOptionGroup> value)
	{

        m_conditions.push(new ValueCondition("optionGroupTemplate", value));
		return this;

	} // matchOptionGroupTemplate()


	public SearchableOptionGroupUsage matchOptionGroupType(
		    OptionGroupType value)
	{

        m_conditions.push(new ValueCondition("optionGroupType", value));
		return this;

	} // matchOptionGroupType()


	/**
	 * One Resource reference per call; several options need several calls, each adding its own
	 * condition.
	 */
	public SearchableOptionGroupUsage matchOptions(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("options", value));
		return this;

	} // matchOptions()


	public SearchableOptionGroupUsage matchOtherDate(
		    Date value)
	{

        m_conditions.push(new ValueCondition("otherDate", value));
		return this;

	} // matchOtherDate()


	public SearchableOptionGroupUsage matchOtherDateRange(
		Range<Date> range)
	{

		RangeCondition rc = new RangeCondition("otherDate");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchOtherDateRange()


	public SearchableOptionGroupUsage matchOtherDateTime(
		    DateTime value)
	{

        m_conditions.push(new ValueCondition("otherDateTime", value));
		return this;

	} // matchOtherDateTime()


	public SearchableOptionGroupUsage matchOtherDateTimeRange(
		Range<DateTime> range)
	{

		RangeCondition rc = new RangeCondition("otherDateTime");
		rc.setFrom(range.getLower());
		rc.setTo(range.getUpper());
		m_conditions.push(rc);

		return this;

	} // matchOtherDateTimeRange()


	public SearchableOptionGroupUsage matchParticipants(
		    Participant value)
	{

        m_conditions.push(new ValueCondition("participants", value));
		return this;

	} // matchParticipants()


	public SearchableOptionGroupUsage matchRecordedAt(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("recordedAt", value));
		return this;

	} // matchRecordedAt()


	public SearchableOptionGroupUsage matchRecordedFor(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("recordedFor", value));
		return this;

	} // matchRecordedFor()


	public SearchableOptionGroupUsage matchReferences(
		    SearchableReference value)
	{

        m_conditions.push(new ValueCondition("references", value));
		return this;

	} // matchReferences()


	public SearchableOptionGroupUsage matchRelatedReference(
		    DORef<? extends ReferenceableDataObject> value)
	{

        m_conditions.push(new ValueCondition("relatedReference", value));
		return this;

	} // matchRelatedReference()


	public SearchableOptionGroupUsage matchResource(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("resource", value));
		return this;

	} // matchResource()


	public SearchableOptionGroupUsage matchResourceBrowseCategories(
		    PDORef<? extends AbstractCategory> value)
	{

        m_conditions.push(new ValueCondition("resourceBrowseCategories", value));
		return this;

	} // matchResourceBrowseCategories()


	public SearchableOptionGroupUsage matchResourceClassType(
		    ResourceClassType value)
	{

        m_conditions.push(new ValueCondition("resourceClassType", value));
		return this;

	} // matchResourceClassType()


	public SearchableOptionGroupUsage matchResourceVariantRoot(
		    PDORef<? extends Resource> value)
	{

        m_conditions.push(new ValueCondition("resourceVariantRoot", value));
		return this;

	} // matchResourceVariantRoot()


	/**
	 * The ExistsCondition carries only the member name and no value;
	 * checkResourceVariantRootIsMissing below pushes the MissingCondition counterpart.
	 */
	public SearchableOptionGroupUsage checkIfResourceVariantRootExists()
	{

		m_conditions.push(new ExistsCondition("resourceVariantRoot"));
		return this;

	} // checkIfResourceVariantRootExists()


	public SearchableOptionGroupUsage checkResourceVariantRootIsMissing()
	{

		m_conditions.push(new MissingCondition("resourceVariantRoot"));
		return this;

	} // checkResourceVariantRootIsMissing()


	public SearchableOptionGroupUsage matchSortName(
		    String value)
	{

        m_conditions.push(new ValueCondition("sortName", value));
		return this;

	} // matchSortName()


	/**
	 * Status is typed with Object here, so any Status instance fits the parameter.
	 */
	public SearchableOptionGroupUsage matchStatus(
		    Status<Object> value)
	{

        m_conditions.push(new ValueCondition("status", value));
		return this;

	} // matchStatus()


	public SearchableOptionGroupUsage matchTags(
		    PDORef<? extends PersistableDataObject> value)
	{

        m_conditions.push(new ValueCondition("tags", value));
		return this;

	} // matchTags()


	/**
	 * Creates a new SearchTarget of this object's type, points it at the name member and pushes
	 * the conditions gathered so far into it. Suggestions for name are thereby narrowed by the
	 * earlier match calls.
	 */
	public SearchTarget createAutocompleteScopeTargetForName()
	{

		SearchTarget target = new SearchTarget(this.getType());
		target.setMember("name");
		target.getConditions().pushAll(m_conditions);

		return target;

	} // createAutocompleteScopeTargetForName()


	/**
	 * Same steps as the method above, aimed at the names member.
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
