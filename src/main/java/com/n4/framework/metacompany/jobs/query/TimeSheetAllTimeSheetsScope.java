/*
 * A query scope named "allTimeSheets" over TimeSheet records that can be narrowed by recorded-at
 * targets, by a list of job statuses and by a start-date range. The no-argument constructor passes
 * the scope name, label, type id and the field names "name", "startDate" and "completionDate" to
 * Scope. The two overriding getters build their collections on the first call and then return the
 * same instance. The copy constructor that _createClone uses gives the clone its own copies of
 * those collections, but the clone shares the filter value objects with the source.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.TimeSheet;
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

public class TimeSheetAllTimeSheetsScope extends Scope<TimeSheet> implements Serializable
{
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
	 * Null until _getTargetAttributes first runs, or until the copy constructor copies a non-null
	 * set from its source.
	 */
	private Set<String> targetAttributes;

	/**
	 * Null until _getConditionAttributes first runs, or until it is copied from a source scope
	 * that had already built it.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	private static final long serialVersionUID = 20190729181922825L;

	public final Class<?> appliesTo = TimeSheet.class;

	public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.TimeSheet";

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

	public TimeSheetAllTimeSheetsScope()
	{
		super("allTimeSheets", "allTimeSheets", "n4.metacompany.jobs.query.TimeSheetAllTimeSheetsScope",
				new String[] { "name", "startDate", "completionDate" });
	}

	/**
	 * expand goes only to the base copy constructor; the fields here are copied directly.
	 */
	protected TimeSheetAllTimeSheetsScope(TimeSheetAllTimeSheetsScope scope, int expand)
	{
		super(scope, expand);
		// The set is copied into a new HashSet so that adding to the clone's set leaves the
		// source's set unchanged; a null set stays null and is built lazily later.
		Set<String> copiedTargetAttributes = scope.targetAttributes;
		if (copiedTargetAttributes != null)
		{
			targetAttributes = new HashSet<>(copiedTargetAttributes);
		}
		// The list reference is assigned, not copied, so the clone and the source hold one list
		// and an edit to its contents shows in both.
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
	protected Scope<TimeSheet> _createClone(int expand)

	{
		return new TimeSheetAllTimeSheetsScope(this, expand);
	}

	@Override
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<>();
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
			// Job status is flagged as allowing zero or multiple conditions; start date is flagged
			// as allowing zero conditions and open-ended ranges.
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
