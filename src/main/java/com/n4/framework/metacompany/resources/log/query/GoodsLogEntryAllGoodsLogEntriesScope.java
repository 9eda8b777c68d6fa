/*
 * Describes the query scope "allGoodsLogEntries" over goods log entries, whose public list and
 * range fields callers fill in as targets and conditions. Three name tables (the filters, the
 * target attribute names, and the condition attribute names with their flags) are built on first
 * access and cached on the instance. The clone constructor copies these tables into new
 * collections but shares the target and condition lists and ranges by reference, so an in-place
 * change to such a list shows in both copies. The resource lookup filter is set or cleared through
 * the lazily built filter table.
 */
package com.n4.framework.metacompany.resources.log.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.GoodsLogEntryType;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsLogEntryAllGoodsLogEntriesScope extends Scope<GoodsLogEntry> implements Serializable {

	private static final long serialVersionUID = 20190507201515590L;

	public final Class<?> appliesTo = GoodsLogEntry.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
		ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});

	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.log.GoodsLogEntry";

	/**
	 * Null until _getFilters first runs. The clone constructor copies it only if it has already
	 * been built.
	 */
	private Map<String, Filter> _filters;

	public GoodsLogEntryAllGoodsLogEntriesScope() {
		super("allGoodsLogEntries", "allGoodsLogEntries", "n4.metacompany.resources.log.query.GoodsLogEntryAllGoodsLogEntriesScope");
	}

	/**
	 * The name tables are copied into fresh collections, but the public lists and ranges are
	 * assigned directly. The clone therefore shares those objects with the source, while a table
	 * that is still null is built separately by each instance on first use.
	 */
	protected GoodsLogEntryAllGoodsLogEntriesScope(final GoodsLogEntryAllGoodsLogEntriesScope s, final int cloneDepth) {
		super(s, cloneDepth);
		if (null != s._filters) {
			_filters = new HashMap<String, Filter>(s._filters);
		}
		type = s.type;
		if (null != s.targetAttributes) {
			targetAttributes = new HashSet<String>(s.targetAttributes);
		}
		targetsBelongsTo = s.targetsBelongsTo;
		targetsRecordedFor = s.targetsRecordedFor;
		targetsRecordedAt = s.targetsRecordedAt;
		if (null != s.conditionAttributes) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(s.conditionAttributes);
		}
		conditionsStorageLocation = s.conditionsStorageLocation;
		conditionsEffectiveOn = s.conditionsEffectiveOn;
		conditionsMonetaryValue = s.conditionsMonetaryValue;
		conditionsStatus = s.conditionsStatus;
		conditionsReason = s.conditionsReason;
	}

	@Override
	protected Scope<GoodsLogEntry> _createClone(final int cloneDepth) {
		return new GoodsLogEntryAllGoodsLogEntriesScope(this, cloneDepth);
	}

	@Override
	protected Map<String, Filter> _getFilters() {
		// Built once per instance, so repeated calls return the same map holding the single
		// "resourceLookup" entry.
		if (null == _filters) {
			_filters = new HashMap<String, Filter>();
			_filters.put("resourceLookup",
				new Filter("resourceLookup", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return _filters;
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		// The registered names are the same as the names of the three public target fields
		// declared below.
		if (null == targetAttributes) {
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsBelongsTo");
			targetAttributes.add("targetsRecordedFor");
			targetAttributes.add("targetsRecordedAt");
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if (null == conditionAttributes) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Every condition accepts zero values. The list conditions (storage location, status
			// and reason) are also flagged for several values, while the effective-date and
			// monetary-value ranges are flagged for open ranges.
			conditionAttributes.put("conditionsStorageLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsEffectiveOn", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsMonetaryValue", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsReason", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return conditionAttributes;
	}

	/**
	 * Entry types to match. It is null until a caller sets it and is shared by reference with
	 * clones.
	 */
	public List<GoodsLogEntryType> type;

	private Set<String> targetAttributes;

	public List<PDORef<QuantityBasedResource>> targetsBelongsTo;

	public List<PDORef<? extends PersistableDataObject>> targetsRecordedFor;

	public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public List<PDORef<StorageLocation>> conditionsStorageLocation;

	/**
	 * Range condition whose key is flagged to accept open ranges.
	 */
	public ObjectScopeRange<DateTime> conditionsEffectiveOn;

	public ObjectScopeRange<Money> conditionsMonetaryValue;

	public List<LogEntryStatus> conditionsStatus;

	public List<StockChangeReason> conditionsReason;

	/**
	 * Goes through _getFilters so the filter table is created if needed. The no-argument overload
	 * sets the same filter without a value.
	 */
	public void setResourceLookupFilter(final String value) {
		_setFilter(_getFilters().get("resourceLookup"), value);
	}

	public void setResourceLookupFilter() {
		_setFilter(_getFilters().get("resourceLookup"));
	}

	/**
	 * Uses the same cached Filter instance that the two setters use.
	 */
	public void clearResourceLookupFilter() {
		_clearFilter(_getFilters().get("resourceLookup"));
	}
}
