package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.metacompany.jobs.ProgressIndicatorType;
import com.n4.framework.metacompany.jobs.ProgressPace;
import com.n4.framework.metacompany.jobs.RiskStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.ValueCondition;

/**
 * Adds dependency, progress, pace and risk conditions to those of SearchableJobItem. Each match
 * call pushes one condition and returns this.
 */
public class SearchableDurationBasedJobItem extends SearchableJobItem
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID=20190417181024329L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableDurationBasedJobItem()
	{
		super("n4.search.mainindexwithkeywords.SearchableDurationBasedJobItem");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableDurationBasedJobItem(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableDurationBasedJobItem(SearchableDurationBasedJobItem clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// The clone has to be this class to keep these extra match methods.
		return new SearchableDurationBasedJobItem(this,depthAdjustment);
	}

	/**
	 * Condition for the 'dependencyFor' member
	 * @param dependencyFor The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJobItem matchDependencyFor(PDORef<? extends PersistableDataObject> dependencyFor)
	{
		// dependencyFor and dependsOn are separate members, and each call constrains only the one
		// it names. Call both methods to constrain both directions.
		m_conditions.push(new ValueCondition("dependencyFor",dependencyFor));
		return this;
	}

	/**
	 * Condition for the 'dependsOn' member
	 * @param dependsOn The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJobItem matchDependsOn(PDORef<? extends PersistableDataObject> dependsOn)
	{
		m_conditions.push(new ValueCondition("dependsOn",dependsOn));
		return this;
	}

	/**
	 * Condition for the 'progressIndicator' member
	 * @param progressIndicator The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJobItem matchProgressIndicator(Status<ProgressIndicatorType> progressIndicator)
	{
		// The Status type parameter limits each of these three methods to its own kind of status.
		m_conditions.push(new ValueCondition("progressIndicator",progressIndicator));
		return this;
	}

	/**
	 * Condition for the 'progressPace' member
	 * @param progressPace The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJobItem matchProgressPace(Status<ProgressPace> progressPace)
	{
		m_conditions.push(new ValueCondition("progressPace",progressPace));
		return this;
	}

	/**
	 * Condition for the 'riskAssessment' member
	 * @param riskAssessment The parameter for the condition
	 * @return 'this'
	 */

	public SearchableDurationBasedJobItem matchRiskAssessment(Status<RiskStatus> riskAssessment)
	{
		m_conditions.push(new ValueCondition("riskAssessment",riskAssessment));
		return this;
	}
}
