package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureGroup;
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
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

/**
 * Search description for features. Every match method pushes one condition and returns this, so
 * calls can be chained. Repeated calls add conditions rather than replacing them.
 */
public class SearchableFeature extends SearchableObject
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID=201901231111496553L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableFeature()
	{
		// This is the fixed search type id for this class. Subclasses supply theirs through the
		// protected constructor.
		super("n4.search.mainindexwithkeywords.SearchableFeature");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableFeature(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableFeature(SearchableFeature clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// The clone has to be this class, or it would lose this type's match methods.
		// depthAdjustment goes through unchanged.
		return new SearchableFeature(this,depthAdjustment);
	}

	/**
	 * Condition for the 'amountValue' member
	 * @param amountValue The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchAmountValue(Money amountValue)
	{
		m_conditions.push(new ValueCondition("amountValue",amountValue));
		return this;
	}

	/**
	 * Condition for the 'belongsTo' member
	 * @param belongsTo The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo)
	{
		m_conditions.push(new ValueCondition("belongsTo",belongsTo));
		return this;
	}

	/**
	 * Condition for the 'dueDate' member
	 * @param dueDate The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchDueDate(Date dueDate)
	{
		m_conditions.push(new ValueCondition("dueDate",dueDate));
		return this;
	}

	/**
	 * Range condition for the 'dueDate' member
	 * @param dueDateRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableFeature matchDueDateRange(Range<Date> dueDateRange)
	{
		RangeCondition condition=new RangeCondition("dueDate");
		// A null range throws NullPointerException here. The bounds are taken as given, with no
		// ordering check.
		condition.setFrom(dueDateRange.getLower());
		condition.setTo(dueDateRange.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Geolocation condition for the 'geolocation' member
	 * @param from The parameter for the geolocation condition
	 * @param distance The distance of the condition
	 * @return 'this'
	 */

	public SearchableFeature matchGeolocation(GeoLocation from, Quantity<UnitOfLength> distance)
	{
		// The origin and the distance end up in a single condition. The distance is set before the
		// push, so the condition is complete when it is added.
		GeoLocationCondition condition=new GeoLocationCondition("geolocation",from);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Range condition for the 'geolocation' member
	 * @param geolocationRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableFeature matchGeolocationRange(Range<GeoLocation> geolocationRange)
	{
		// This is a separate way to constrain 'geolocation', by a range of GeoLocation values
		// instead of an origin and a distance. A null range throws NullPointerException.
		RangeCondition condition=new RangeCondition("geolocation");
		condition.setFrom(geolocationRange.getLower());
		condition.setTo(geolocationRange.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Condition for the 'group' member
	 * @param group The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchGroup(FeatureGroup group)
	{
		// The group is matched as a FeatureGroup value, not through a reference.
		m_conditions.push(new ValueCondition("group",group));
		return this;
	}

	/**
	 * Condition for the 'isGlobal' member
	 * @param isGlobal The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchIsGlobal(Boolean isGlobal)
	{
		m_conditions.push(new ValueCondition("isGlobal",isGlobal));
		return this;
	}

	/**
	 * Condition for the 'mcLocations' member
	 * @param mcLocations The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations)
	{
		m_conditions.push(new ValueCondition("mcLocations",mcLocations));
		return this;
	}

	/**
	 * Condition for the 'name' member
	 * @param name The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchName(String name)
	{
		m_conditions.push(new ValueCondition("name",name));
		return this;
	}

	/**
	 * Condition for the 'objectOfOrTagNames' member
	 * @param objectOfOrTagNames The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchObjectOfOrTagNames(String objectOfOrTagNames)
	{
		m_conditions.push(new ValueCondition("objectOfOrTagNames",objectOfOrTagNames));
		return this;
	}

	/**
	 * Condition for the 'objectOfs' member
	 * @param objectOfs The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs)
	{
		m_conditions.push(new ValueCondition("objectOfs",objectOfs));
		return this;
	}

	/**
	 * Condition for the 'otherDate' member
	 * @param otherDate The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchOtherDate(Date otherDate)
	{
		m_conditions.push(new ValueCondition("otherDate",otherDate));
		return this;
	}

	/**
	 * Range condition for the 'otherDate' member
	 * @param otherDateRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableFeature matchOtherDateRange(Range<Date> otherDateRange)
	{
		RangeCondition condition=new RangeCondition("otherDate");
		condition.setFrom(otherDateRange.getLower());
		condition.setTo(otherDateRange.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Condition for the 'otherDateTime' member
	 * @param otherDateTime The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchOtherDateTime(DateTime otherDateTime)
	{
		m_conditions.push(new ValueCondition("otherDateTime",otherDateTime));
		return this;
	}

	/**
	 * Range condition for the 'otherDateTime' member
	 * @param otherDateTimeRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableFeature matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange)
	{
		RangeCondition condition=new RangeCondition("otherDateTime");
		condition.setFrom(otherDateTimeRange.getLower());
		condition.setTo(otherDateTimeRange.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Condition for the 'participants' member
	 * @param participants The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchParticipants(Participant participants)
	{
		m_conditions.push(new ValueCondition("participants",participants));
		return this;
	}

	/**
	 * Condition for the 'recordedAt' member
	 * @param recordedAt The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
	{
		m_conditions.push(new ValueCondition("recordedAt",recordedAt));
		return this;
	}

	/**
	 * Condition for the 'recordedFor' member
	 * @param recordedFor The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor)
	{
		m_conditions.push(new ValueCondition("recordedFor",recordedFor));
		return this;
	}

	/**
	 * Condition for the 'references' member
	 * @param references The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchReferences(SearchableReference references)
	{
		// The value is a SearchableReference, a search-side object.
		m_conditions.push(new ValueCondition("references",references));
		return this;
	}

	/**
	 * Condition for the 'relatedReference' member
	 * @param relatedReference The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference)
	{
		m_conditions.push(new ValueCondition("relatedReference",relatedReference));
		return this;
	}

	/**
	 * Condition for the 'scale' member
	 * @param scale The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchScale(PDORef<? extends AbstractScale> scale)
	{
		// This accepts a reference to any AbstractScale subtype.
		m_conditions.push(new ValueCondition("scale",scale));
		return this;
	}

	/**
	 * Condition for the 'sortName' member
	 * @param sortName The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchSortName(String sortName)
	{
		m_conditions.push(new ValueCondition("sortName",sortName));
		return this;
	}

	/**
	 * Condition for the 'status' member
	 * @param status The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchStatus(Status<Object> status)
	{
		// Status<Object> accepts a status of any kind.
		m_conditions.push(new ValueCondition("status",status));
		return this;
	}

	/**
	 * Condition for the 'tags' member
	 * @param tags The parameter for the condition
	 * @return 'this'
	 */

	public SearchableFeature matchTags(PDORef<? extends PersistableDataObject> tags)
	{
		m_conditions.push(new ValueCondition("tags",tags));
		return this;
	}

	/**
	 * Search target for autocompleting the 'name' member, limited by the current conditions
	 * @return the search target
	 */

	public SearchTarget createAutocompleteScopeTargetForName()
	{
		// The target is built for the type of this search object.
		SearchTarget target=new SearchTarget(this.getType());

		// Autocompletion is limited to the 'name' member.
		target.setMember("name");

		// This carries over every condition pushed so far, so the autocomplete is scoped by them.
		// Make the match calls that should restrict it before calling this.
		target.getConditions().pushAll(m_conditions);

		// Each call returns a new target.
		return target;
	}
}
