package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.metacompany.jobs.ProgressIndicatorType;
import com.n4.framework.metacompany.jobs.ProgressPace;
import com.n4.framework.metacompany.jobs.RiskStatus;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.ValueCondition;

/**
 * Adds progress indicator, pace and risk conditions to those of SearchableJob. Each match call
 * pushes one condition and returns this.
 */
public class SearchableDurationBasedJob extends SearchableJob
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID=201811301301469553L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableDurationBasedJob()
	{
		super("n4.search.mainindexwithkeywords.SearchableDurationBasedJob");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableDurationBasedJob(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableDurationBasedJob(SearchableDurationBasedJob clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// The clone has to be this class to keep these extra match methods.
		return new SearchableDurationBasedJob(this,depthAdjustment);
	}

	/**
	 * Condition for the 'progressIndicator' member
	 * @param progressIndicator The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJob matchProgressIndicator(Status<ProgressIndicatorType> progressIndicator)
	{
		// The Status type parameter ties each method to its own kind of status, so a ProgressPace
		// status cannot be passed as a progress indicator.
		m_conditions.push(new ValueCondition("progressIndicator",progressIndicator));
		return this;
	}

	/**
	 * Condition for the 'progressPace' member
	 * @param progressPace The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJob matchProgressPace(Status<ProgressPace> progressPace)
	{
		m_conditions.push(new ValueCondition("progressPace",progressPace));
		return this;
	}

	/**
	 * Condition for the 'riskAssessment' member
	 * @param riskAssessment The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJob matchRiskAssessment(Status<RiskStatus> riskAssessment)
	{
		m_conditions.push(new ValueCondition("riskAssessment",riskAssessment));
		return this;
	}
}
