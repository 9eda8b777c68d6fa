/*
 * Describes the "allSalesItem" query scope over Resource objects, with a single "name" filter and
 * ten condition fields: sales item type, orderability, category, browse category, tag, sales
 * channel, class type, disabled state, option and option group. The filter table and the condition
 * attribute table both start null and are built and cached on first access through _getFilters and
 * _getConditionAttributes. The name filter methods reach the filter through _getFilters rather
 * than the raw field. Cloning runs from _createClone into the protected copy constructor, which
 * duplicates the containers but shares the condition values.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceAllSalesItemScope extends Scope<Resource> implements Serializable {

	private static final long serialVersionUID = 201811080934236323L;
	
	public final Class<?> appliesTo = Resource.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	/**
	 * Holds the fully qualified name of the same class that appliesTo refers to.
	 */
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.Resource";
	
	/**
	 * Keyed by filter name; stays null until _getFilters first runs.
	 */
	private Map<String, Filter> _filters;
	public List<ObjectState> objectState;

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<SalesItemType> conditionsSalesItemType;
	public Boolean conditionsCanBeOrdered;
	public List<PDORef<? extends AbstractCategory>> conditionsCategory;
	public List<PDORef<? extends AbstractCategory>> conditionsBrowseCategory;
	public List<PDORef<? extends PersistableDataObject>> conditionsTag;
	public List<PDORef<SalesChannel>> conditionsSalesChannel;
	public List<ResourceClassType> conditionsClassType;
	public Boolean conditionsIsDisabled;
	public List<PDORef<? extends Resource>> conditionsOption;
	public List<IDORef<? extends Resource,ResourceOptionGroup>> conditionsOptionGroup;
	
	public ResourceAllSalesItemScope() {
		super("allSalesItem", "allSalesItem", "n4.metacompany.resources.query.ResourceAllSalesItemScope", new String[]{
			"name"
		});
	}

	/**
	 * The filter map, the attribute map and objectState are copied into new containers, so
	 * structural changes in a clone don't reach the source. Every conditions* field, including the
	 * eight list-typed ones, is assigned by reference, so changing such a list in place is seen by
	 * both instances.
	 */
	protected ResourceAllSalesItemScope(ResourceAllSalesItemScope initializeFrom, int dummyValue) {
	   super(initializeFrom, dummyValue);
	   {
			final Map<String,Filter> from = initializeFrom._filters;
			if(from != null) _filters = new HashMap<String,Filter>(from);
		}
	   {
			final List<ObjectState> from = initializeFrom.objectState;
			if(from!= null) objectState = new ArrayList<ObjectState>(from);
		}
	   	{
			final Map<String,DataEnumSet<ScopeAndFilterFlags>> from = initializeFrom.conditionAttributes;
			if(from!= null) conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from);
		}
		conditionsSalesItemType = initializeFrom.conditionsSalesItemType;
		conditionsCanBeOrdered = initializeFrom.conditionsCanBeOrdered;
		conditionsCategory = initializeFrom.conditionsCategory;
		conditionsBrowseCategory = initializeFrom.conditionsBrowseCategory;
		conditionsTag = initializeFrom.conditionsTag;
		conditionsSalesChannel = initializeFrom.conditionsSalesChannel;
		conditionsClassType = initializeFrom.conditionsClassType;
		conditionsIsDisabled = initializeFrom.conditionsIsDisabled;
		conditionsOption = initializeFrom.conditionsOption;
		conditionsOptionGroup = initializeFrom.conditionsOptionGroup;
	}
	
	@Override
	protected Scope<Resource> _createClone(int available) {
		return new ResourceAllSalesItemScope(this,available);
	}
	
	@Override
	protected Map<String,Filter> _getFilters() {
		// The only entry is 'name', flagged USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS; its
		// key is the string looked up by the three name filter methods below.
		if(_filters == null) {
			_filters = new HashMap<String, Filter>();
			_filters.put("name", new Filter("name",ScopeAndFilterFlags.USES_CONDITION_TYPE,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return _filters;
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Each key matches the name of a conditions* field declared above. conditionsSalesItemType
		// is the only entry without SUPPORTS_ZERO_CONDITIONS, and the two Boolean fields,
		// conditionsCanBeOrdered and conditionsIsDisabled, are the only ones without
		// SUPPORTS_MULTIPLE_CONDITIONS.
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsSalesItemType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsCanBeOrdered", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsCategory", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsBrowseCategory", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsTag", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsSalesChannel", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsClassType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsOption", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsOptionGroup", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	/**
	 * Going through _getFilters creates the table if it is still null, so the lookup cannot fail
	 * on a fresh or cloned scope; the found filter and the value then go to Scope's _setFilter.
	 */
	public void setNameFilter(String conditionValue) {
		_setFilter(_getFilters().get("name"),conditionValue);
	}
	/**
	 * Same lookup, but calls the one-argument _setFilter with no condition value.
	 */
	public void setNameFilter() {
		_setFilter(_getFilters().get("name"));
	}
	/**
	 * Hands the same 'name' filter to _clearFilter.
	 */
	public void clearNameFilter() {
		_clearFilter(_getFilters().get("name"));
	}

	
}
