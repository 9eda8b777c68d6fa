package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

/**
 * Search description for time-based resources. It adds scheduling, time-tracking and billing
 * conditions to those inherited from SearchableResource. Each match call pushes one condition onto
 * m_conditions and returns this, so calls can be chained.
 */
public class SearchableAbstractTimeBasedResource extends SearchableResource
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID=20190607142535702L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableAbstractTimeBasedResource()
	{
		// This is the fixed search type id for this class. Subclasses pass their own id through
		// the protected constructor instead.
		super("n4.search.mainindexwithkeywords.SearchableAbstractTimeBasedResource");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableAbstractTimeBasedResource(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableAbstractTimeBasedResource(SearchableAbstractTimeBasedResource clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// This must construct this same class so the clone keeps its type and these match methods.
		// depthAdjustment is passed through unchanged.
		return new SearchableAbstractTimeBasedResource(this,depthAdjustment);
	}

	/**
	 * Condition for the 'canBeScheduled' member
	 * @param canBeScheduled The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchCanBeScheduled(Boolean canBeScheduled)
	{
		// Conditions accumulate in call order. Calling this twice pushes two conditions rather
		// than replacing the first.
		m_conditions.push(new ValueCondition("canBeScheduled",canBeScheduled));
		return this;
	}

	/**
	 * Condition for the 'canBeScheduledStartingOn' member
	 * @param canBeScheduledStartingOn The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchCanBeScheduledStartingOn(DateTime canBeScheduledStartingOn)
	{
		m_conditions.push(new ValueCondition("canBeScheduledStartingOn",canBeScheduledStartingOn));
		return this;
	}

	/**
	 * Condition for the 'canBeTimeTracked' member
	 * @param canBeTimeTracked The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchCanBeTimeTracked(Boolean canBeTimeTracked)
	{
		m_conditions.push(new ValueCondition("canBeTimeTracked",canBeTimeTracked));
		return this;
	}

	/**
	 * Condition for the 'serviceLocation' member
	 * @param serviceLocation The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchServiceLocation(PDORef<ServiceLocation> serviceLocation)
	{
		m_conditions.push(new ValueCondition("serviceLocation",serviceLocation));
		return this;
	}

	/**
	 * Condition for the 'title' member
	 * @param title The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchTitle(String title)
	{
		m_conditions.push(new ValueCondition("title",title));
		return this;
	}

	/**
	 * Condition for the 'totalTimeBilled' member
	 * @param totalTimeBilled The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchTotalTimeBilled(Long totalTimeBilled)
	{
		m_conditions.push(new ValueCondition("totalTimeBilled",totalTimeBilled));
		return this;
	}

	/**
	 * Range condition for the 'totalTimeBilled' member
	 * @param totalTimeBilledRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchTotalTimeBilledRange(Range<Long> totalTimeBilledRange)
	{
		// A null range throws NullPointerException at getLower. Both bounds are copied as they
		// are, with no check that lower is not above upper.
		RangeCondition condition=new RangeCondition("totalTimeBilled");
		condition.setFrom(totalTimeBilledRange.getLower());
		condition.setTo(totalTimeBilledRange.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Condition for the 'totalTimeLogged' member
	 * @param totalTimeLogged The parameter for the condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchTotalTimeLogged(Long totalTimeLogged)
	{
		m_conditions.push(new ValueCondition("totalTimeLogged",totalTimeLogged));
		return this;
	}

	/**
	 * Range condition for the 'totalTimeLogged' member
	 * @param totalTimeLoggedRange The parameter for the range condition
	 * @return 'this'
	 */

	public SearchableAbstractTimeBasedResource matchTotalTimeLoggedRange(Range<Long> totalTimeLoggedRange)
	{
		// This works like the billed-time range but targets 'totalTimeLogged'. A null range fails
		// the same way.
		RangeCondition condition=new RangeCondition("totalTimeLogged");
		condition.setFrom(totalTimeLoggedRange.getLower());
		condition.setTo(totalTimeLoggedRange.getUpper());
		m_conditions.push(condition);
		return this;
	}
}
