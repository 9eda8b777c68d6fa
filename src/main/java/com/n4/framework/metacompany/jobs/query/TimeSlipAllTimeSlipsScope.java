/*
 * A query scope named "allTimeSlips" over TimeSlip records, filtered by two target lists
 * (belongs-to and recorded-at), a list of job statuses and a start-date range. The no-argument
 * constructor gives Scope the name, label, type id and the field names "name", "startDate" and
 * "completionDate". The two overriding getters fill their collections on the first call and return
 * that same instance afterwards. _createClone relies on the copy constructor, which makes new
 * copies of those collections but shares every filter value object with the source.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimeSlipAllTimeSlipsScope extends Scope<TimeSlip> implements Serializable
{
	/**
	 * Data for attribute - targetsBelongsTo
	 */
	public List<PDORef<? extends PersistableDataObject>> targetsBelongsTo;

	/**
	 * Data for attribute - targetsRecordedAt
	 */
	public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;

	/**
	 * Data for condition - conditionsJobStatus
	 */
	public List<JobStatusType> conditionsJobStatus;

	/**
	 * Data for condition - conditionsStartDate
	 */
	public ObjectScopeRange<DateTime> conditionsStartDate;

	/**
	 * Stays null until _getTargetAttributes builds it or the copy constructor copies a non-null
	 * set.
	 */
	private Set<String> targetAttributes;

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	private static final long serialVersionUID = 20190729181922838L;

	public final Class<?> appliesTo = TimeSlip.class;

	public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.TimeSlip";

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

	public TimeSlipAllTimeSlipsScope()
	{
		super("allTimeSlips", "allTimeSlips", "n4.metacompany.jobs.query.TimeSlipAllTimeSlipsScope",
				new String[] { "name", "startDate", "completionDate" });
	}

	protected TimeSlipAllTimeSlipsScope(TimeSlipAllTimeSlipsScope scope, int expand)
	{
		super(scope, expand);
		// A fresh HashSet keeps the clone's later additions out of the source's set; null is left
		// null so the getter builds it on demand.
		Set<String> copiedTargetAttributes = scope.targetAttributes;
		if (copiedTargetAttributes != null)
		{
			targetAttributes = new HashSet<>(copiedTargetAttributes);
		}
		// Both target lists are shared by reference with the source scope, not copied.
		targetsBelongsTo = scope.targetsBelongsTo;
		targetsRecordedAt = scope.targetsRecordedAt;
		Map<String, DataEnumSet<ScopeAndFilterFlags>> copiedConditionAttributes = scope.conditionAttributes;
		if (copiedConditionAttributes != null)
		{
			conditionAttributes = new HashMap<>(copiedConditionAttributes);
		}
		conditionsJobStatus = scope.conditionsJobStatus;
		conditionsStartDate = scope.conditionsStartDate;
	}

	@Override
	protected Scope<TimeSlip> _createClone(int expand)

	{
		return new TimeSlipAllTimeSlipsScope(this, expand);
	}

	@Override
	protected Set<String> _getTargetAttributes()
	{
		// Built once with two names, one for each public target list field; later calls return the
		// same set.
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<>();
			targetAttributes.add("targetsBelongsTo");
			targetAttributes.add("targetsRecordedAt");
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<>();
			// Job status allows zero or multiple conditions, while start date allows zero
			// conditions and ranges that are open at one end.
			conditionAttributes.put("conditionsJobStatus",
					new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsStartDate",
					new DataEnumSet<>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
							ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
		}
		return conditionAttributes;
	}
}
