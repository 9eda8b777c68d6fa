/*
 * Defines a query scope over FiscalMemoryEntry objects with one optional multi-value filter keyed
 * "responsible", one target attribute and one condition attribute. The three protected getters
 * build the filter, target-attribute and condition-attribute collections lazily on first use. The
 * public fields targetsCashRegisterID and conditionsTimestamp use the same names that those
 * collections register. Cloning goes through _createClone, which uses the copy constructor to give
 * the clone its own collections.
 */
package com.n4.framework.metacompany.fiscalmemory.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scope to return all {@link FiscalMemoryEntry} registered
 */
public class FiscalMemoryEntryAllEntriesScope extends Scope<FiscalMemoryEntry> implements java.io.Serializable
{
	private static final long serialVersionUID = 20200124112222969L;
	public final Class<?> appliesTo = FiscalMemoryEntry.class;
	/**
	 * Starts as an empty set, and nothing in this class adds to it.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry";

	/**
	 * The three collections below stay null until their getter first runs or a clone copies a
	 * built one, so read them through _getFilters, _getTargetAttributes and
	 * _getConditionAttributes.
	 */
	private Map<String,Filter> _filters;
	private Set<String> targetAttributes;
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
	/**
	 * Its name is the one string that _getTargetAttributes registers.
	 */
	public java.util.List<String> targetsCashRegisterID;
	/**
	 * Its name is the key that _getConditionAttributes registers, flagged to accept zero
	 * conditions and open ranges.
	 */
	public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.DateTime>
		conditionsTimestamp;

	public FiscalMemoryEntryAllEntriesScope()
	{
		// Every new instance gets the same fixed names and a one-element array holding
		// "createdOn"; the collections are left null for lazy creation.
		super("allEntries", "allEntries", "n4.metacompany.fiscalmemory.query.FiscalMemoryEntryAllEntriesScope", new String[]{"createdOn"});
	}
	/**
	 * Constructor used for cloning
	 * 
	 * @param other The instance to clone
	 * @param targetIndex The target to set the cloned scope to
	 */
	protected FiscalMemoryEntryAllEntriesScope(FiscalMemoryEntryAllEntriesScope other, int targetIndex)
	{
		// Each collection is copied into a fresh HashMap, HashSet or ArrayList only when the
		// source has one, so the clone can add or remove entries without touching the original;
		// the Filter and DataEnumSet values inside the maps are the same objects in both.
		super(other, targetIndex);
		Map<String,Filter> othersFilters = other._filters;
		if(othersFilters != null)
		{
			this._filters = new java.util.HashMap<String,Filter>(othersFilters);
		}
		java.util.List<com.n4.framework.model.persistence.ObjectState> othersobjectState = other.objectState;
		if(othersobjectState != null)
		{
			this.objectState = new java.util.ArrayList<com.n4.framework.model.persistence.ObjectState>(othersobjectState);
		}
		Set<String> othersTargetAttributes = other.targetAttributes;
		if(othersTargetAttributes != null)
		{
			this.targetAttributes = new java.util.HashSet<String>(othersTargetAttributes);
		}
		java.util.List<String> otherstargetsCashRegisterID = other.targetsCashRegisterID;
		if(otherstargetsCashRegisterID != null)
		{
			this.targetsCashRegisterID = new java.util.ArrayList<String>(otherstargetsCashRegisterID);
		}
		Map<String,DataEnumSet<ScopeAndFilterFlags>> othersConditionAttributes = other.conditionAttributes;
		if(othersConditionAttributes != null)
		{
			this.conditionAttributes = new java.util.HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(othersConditionAttributes);
		}
		// The range is assigned, not copied, so the original and the clone refer to one
		// ObjectScopeRange object.
		this.conditionsTimestamp = other.conditionsTimestamp;
	}

	@Override
	protected Scope<FiscalMemoryEntry> _createClone(int targetIndex)
	{
		return new FiscalMemoryEntryAllEntriesScope(this, targetIndex);
	}
	
	@Override
	protected Map<String,Filter> _getFilters()
	{
		if(_filters == null)
		{
			_filters = new java.util.HashMap<String,Filter>();
			// The key "responsible" must match the lookup in the three responsible-filter methods
			// below; with any other key, get would return null to _setFilter or _clearFilter.
			_filters.put("responsible", new Filter("responsible",
        ScopeAndFilterFlags.USES_CONDITION_TYPE,
				ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
				ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ));
		}
		return _filters;
	}
	
	@Override
	protected Set<String> _getTargetAttributes()
	{
		if(targetAttributes == null)
		{
			targetAttributes = new java.util.HashSet<String>();
			targetAttributes.add("targetsCashRegisterID");
		}
		return targetAttributes;
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if(conditionAttributes == null)
		{
			conditionAttributes = new java.util.HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsTimestamp", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
		}
		return conditionAttributes;
	}
	
	/**
	 * Optional Filter, to only return {@link FiscalMemoryEntry} of the given responsible.
	 * @param value constraint values.
	 */
	public void setResponsibleFilter(List<String> value)
	{
		// Goes through _getFilters rather than the field, so the map exists even when no getter
		// has run yet.
		_setFilter(_getFilters().get("responsible"), value);
	}

	/**
	 * Set the optional filter without condition values.
	 */
	public void setResponsibleFilter()
	{
		_setFilter(_getFilters().get("responsible"));
	}

	/**
	 * Remove optional filter.
	 */
	public void clearResponsibleFilter()
	{
		_clearFilter(_getFilters().get("responsible"));
	}
}
