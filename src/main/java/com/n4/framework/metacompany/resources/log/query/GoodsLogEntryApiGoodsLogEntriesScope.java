/*
 * Describes the query scope "apiGoodsLogEntries" over goods log entries. It has one target, the
 * owning resource list, and four conditions: an update-time range and lists of statuses, reasons
 * and storage locations. Unlike the all-entries scope it defines no filters, and it passes
 * "updatedOn" to the parent constructor. Its target and condition name tables are built on first
 * request and cached. Cloning copies those tables and shares the public lists and the range by
 * reference.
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

public class GoodsLogEntryApiGoodsLogEntriesScope extends Scope<GoodsLogEntry> implements Serializable {

	private static final long serialVersionUID = 201911271140269293L;

	public final Class<?> appliesTo = GoodsLogEntry.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
		ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});

	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.log.GoodsLogEntry";

	public GoodsLogEntryApiGoodsLogEntriesScope() {
		// Besides the scope name and type tag, the parent receives a one-element array holding
		// "updatedOn".
		super("apiGoodsLogEntries", "apiGoodsLogEntries", "n4.metacompany.resources.log.query.GoodsLogEntryApiGoodsLogEntriesScope",
			new String[]{"updatedOn"});
	}

	/**
	 * There is no filter map to copy because this scope declares none. The name tables are copied
	 * only if already built; otherwise the clone builds its own on first use.
	 */
	protected GoodsLogEntryApiGoodsLogEntriesScope(final GoodsLogEntryApiGoodsLogEntriesScope s, final int cloneDepth) {
		super(s, cloneDepth);
		type = s.type;
		if (null != s.targetAttributes) {
			targetAttributes = new HashSet<String>(s.targetAttributes);
		}
		targetsBelongsTo = s.targetsBelongsTo;
		if (null != s.conditionAttributes) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(s.conditionAttributes);
		}
		conditionsUpdatedOn = s.conditionsUpdatedOn;
		conditionsStatus = s.conditionsStatus;
		conditionsReason = s.conditionsReason;
		conditionsStorageLocation = s.conditionsStorageLocation;
	}

	@Override
	protected Scope<GoodsLogEntry> _createClone(final int cloneDepth) {
		return new GoodsLogEntryApiGoodsLogEntriesScope(this, cloneDepth);
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		// Only targetsBelongsTo is registered, matching the single public target field.
		if (null == targetAttributes) {
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsBelongsTo");
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Every condition accepts zero values. The update-time range is flagged for open ranges,
		// and the three list conditions are flagged for several values.
		if (null == conditionAttributes) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsUpdatedOn", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsReason", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsStorageLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return conditionAttributes;
	}

	public List<GoodsLogEntryType> type;

	private Set<String> targetAttributes;

	public List<PDORef<QuantityBasedResource>> targetsBelongsTo;

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	 * Range of update times, and the only condition in this scope that is not a list.
	 */
	public ObjectScopeRange<DateTime> conditionsUpdatedOn;

	public List<LogEntryStatus> conditionsStatus;

	public List<StockChangeReason> conditionsReason;

	public List<PDORef<StorageLocation>> conditionsStorageLocation;
}
