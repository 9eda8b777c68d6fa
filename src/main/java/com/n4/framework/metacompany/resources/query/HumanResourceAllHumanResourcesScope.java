/*
 * Defines a query over HumanResource objects with four named filters, fifteen optional condition
 * fields, grouping settings and two attribute paths passed to the Scope base class. The filter
 * table, the condition flag table and the group-by table are each built lazily on first use of
 * their getter and then reused. The typed set and clear methods reach the filters only through
 * _getFilters. Cloning goes through _createClone into the copy constructor, which gives the clone
 * its own containers for the tables and the object-state list but shares the condition values with
 * the source.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.HumanResourceClassificationType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descr 
 *      Retrieve all HumanResources.
 *       
**/ 

public class HumanResourceAllHumanResourcesScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.HumanResource> implements java.io.Serializable
{

	 private static final long serialVersionUID = 20200509182224277L;
	 
	 public HumanResourceAllHumanResourcesScope()
	 {
		// The array passes "name" and "serviceLocation.#d:name" as written.
		super("allHumanResources", "allHumanResources", "n4.metacompany.resources.query.HumanResourceAllHumanResourcesScope", new String[] { "name", "serviceLocation.#d:name" });
	 }
	
    protected HumanResourceAllHumanResourcesScope(HumanResourceAllHumanResourcesScope src, int cdMode)
    {
        super(src, cdMode);
        
		// The map is copied into a new HashMap, so the clone can change which Filter sits under a
		// key, but the Filter objects are the same instances in both scopes. If the source never
		// called _getFilters, this stays null and the clone builds its own defaults on demand.
		Map<String, Filter> _filters = src._filters;
		if (_filters != null)
		{
    	    this._filters = new HashMap<String, Filter>(_filters);
    	}
		
			
		List<ObjectState> _objectState = src.objectState;
		if (_objectState != null)
		{
			// A new ArrayList, so adding or removing states on the clone leaves the source's list
			// alone.
			this.objectState = new ArrayList<ObjectState>(_objectState);
		}
		
			
		
		Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _conditionAttributes = src.conditionAttributes;
		if (_conditionAttributes != null)
		{
    	    this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(_conditionAttributes);
    	}
		
			// The fifteen condition fields are copied by reference. Boolean values are immutable,
			// but each list is shared with the source, so changing a list's contents through
			// either scope shows in both.
			this.conditionsCanBeOrdered = src.conditionsCanBeOrdered;
			
			this.conditionsAvailableForResourcePlanning = src.conditionsAvailableForResourcePlanning;
			
			this.conditionsCanBeReserved = src.conditionsCanBeReserved;
			
			this.conditionsAvailabilityStatus = src.conditionsAvailabilityStatus;
			
			this.conditionsFeature = src.conditionsFeature;
			
			this.conditionsProvidedService = src.conditionsProvidedService;
			
			this.conditionsProvidedServiceAll = src.conditionsProvidedServiceAll;
			
			this.conditionsServiceLocation = src.conditionsServiceLocation;
			
			this.conditionsServiceArea = src.conditionsServiceArea;
			
			this.conditionsAnyServiceLocation = src.conditionsAnyServiceLocation;
			
			this.conditionsCustomStatusLevel = src.conditionsCustomStatusLevel;
			
			this.conditionsIsDisabled = src.conditionsIsDisabled;
			
			this.conditionsIsInternal = src.conditionsIsInternal;
			
			this.conditionsPersonID = src.conditionsPersonID;
			
			this.conditionsClassification = src.conditionsClassification;
			
				// Unlike the conditions, groupBy and groupValue go through N4Object.cloneCopy with
				// the same cdMode the clone was created with.
				this.groupBy = com.n4.framework.model.N4Object.<com.n4.framework.model.query.GroupByConfiguration>cloneCopy(src.groupBy, cdMode);
				
			this.itemLimitPerGroup = src.itemLimitPerGroup;
			
		this.groupValue = com.n4.framework.model.N4Object.<Object>cloneCopy(src.groupValue, cdMode);
			
			
		
		Map<String, com.n4.framework.model.query.GroupByOption<?>> _groupByOptions = src.groupByOptions;
		if (_groupByOptions != null)
		{
    	    this.groupByOptions = new HashMap<String, com.n4.framework.model.query.GroupByOption<?>>(_groupByOptions);
    	}
	}
	
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.HumanResource> _createClone(int cdMode)
    {
        return new HumanResourceAllHumanResourcesScope(this, cdMode);
    }

	public final Class<?> appliesTo = com.n4.framework.metacompany.resources.HumanResource.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.HumanResource";
	
	
	
	private Map<String,Filter> _filters;

	/**
	 * Built on the first call and cached, so later calls return the same map. The four keys here
	 * must match the strings the set and clear methods below look up, or get returns null for
	 * them.
	 */
	protected Map<String,Filter> _getFilters()
	{
		if (this._filters == null)
		{
			this._filters = new HashMap<String,Filter>();
			
			// Each filter is typed Boolean or String by its generic argument and carries
			// USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS.
			this._filters.put("excludeVariants", new Filter<Boolean>("excludeVariants", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this._filters.put("name", new Filter<String>("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this._filters.put("hasHighlightColor", new Filter<Boolean>("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			this._filters.put("generalLookup", new Filter<String>("generalLookup", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return this._filters;
	}

		
	
	
	public List<ObjectState> objectState;
	
	
		private Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
		
	/**
	 * The keys are the names of the condition fields below, so renaming a field means renaming its
	 * key here as well.
	 */
	protected Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (this.conditionAttributes == null)
		{
    		this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
    		
			// The flags follow the field types: each Boolean condition gets only
			// SUPPORTS_ZERO_CONDITIONS, while each List condition also gets
			// SUPPORTS_MULTIPLE_CONDITIONS. For example, conditionsCanBeOrdered is a Boolean with
			// one flag, and conditionsAvailabilityStatus is a List with both.
			this.conditionAttributes.put("conditionsCanBeOrdered", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsAvailableForResourcePlanning", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsCanBeReserved", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsAvailabilityStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsFeature", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsProvidedService", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsProvidedServiceAll", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsServiceArea", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsAnyServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsIsInternal", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			this.conditionAttributes.put("conditionsPersonID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			this.conditionAttributes.put("conditionsClassification", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			
		}
		return this.conditionAttributes;
	}
	
	
	/**
	 * These fields start null, and the copy constructor hands them to clones unchanged.
	 */
	public Boolean conditionsCanBeOrdered;
	
	public Boolean conditionsAvailableForResourcePlanning;
	
	public Boolean conditionsCanBeReserved;
	
	public List<AvailabilityStatusType> conditionsAvailabilityStatus;
	
	/**
	 * Holds references to any feature type that extends AbstractFeature.
	 */
	public List<PDORef<? extends AbstractFeature>> conditionsFeature;
	
	public List<PDORef<Service>> conditionsProvidedService;
	
	public List<PDORef<Service>> conditionsProvidedServiceAll;
	
	public List<PDORef<ServiceLocation>> conditionsServiceLocation;
	
	/**
	 * Each entry is an IDORef pairing a ServiceLocation with a ServiceArea, unlike the plain
	 * PDORef lists around it.
	 */
	public List<IDORef<ServiceLocation, ServiceArea>> conditionsServiceArea;
	
	public List<PDORef<ServiceLocation>> conditionsAnyServiceLocation;
	
	public List<StatusLevel> conditionsCustomStatusLevel;
	
	public Boolean conditionsIsDisabled;
	
	public Boolean conditionsIsInternal;
	
	public List<String> conditionsPersonID;
	
	public List<HumanResourceClassificationType> conditionsClassification;
	
	
		
	
	/**
	 * itemLimitPerGroup is an int and so starts at zero, while groupBy and groupValue start null.
	 */
	public GroupByConfiguration groupBy;	
	public int itemLimitPerGroup;	
	public Object groupValue;
		
	
	
		
	
	private Map<String, com.n4.framework.model.query.GroupByOption<?>> groupByOptions;
	
	/**
	 * Two group-by keys, "serviceLocation" and "classification", each allow DISCRETE_AUTO and
	 * DISCRETE_EXPLICIT, and each key matches the attribute name given as the sixth argument.
	 */
	protected Map<String, com.n4.framework.model.query.GroupByOption<?>> _getGroupByOptions()
	{
		if (this.groupByOptions == null)
		{
    		this.groupByOptions = new HashMap<String, com.n4.framework.model.query.GroupByOption<?>>();
    		
			this.groupByOptions.put("serviceLocation", new GroupByOption("serviceLocation", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "serviceLocation", null, null));

			this.groupByOptions.put("classification", new GroupByOption("classification", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "classification", null, null));

					
		}
		return this.groupByOptions;
	}
	
	
	/**
	 * Each filter has three methods: set with a value, set without one, and clear. All three fetch
	 * the Filter by key from _getFilters, which builds the table if needed, and hand it to the
	 * base class. The cast only narrows the generic type of the Filter<Boolean> stored under this
	 * key.
	 */
	public void setExcludeVariantsFilter(java.lang.Boolean value)
	{
		this._setFilter((Filter<java.lang.Boolean>) this._getFilters().get("excludeVariants"), value);
	}
	
	public void setExcludeVariantsFilter()
	{
		this._setFilter((Filter<java.lang.Boolean>) this._getFilters().get("excludeVariants"));
	}
	
	public void clearExcludeVariantsFilter()
	{
		this._clearFilter((Filter<java.lang.Boolean>) this._getFilters().get("excludeVariants"));
	}
	
	/**
	 * Same three-method pattern for the String-typed "name" filter; the value is passed on as
	 * given, null included.
	 */
	public void setNameFilter(java.lang.String value)
	{
		this._setFilter((Filter<java.lang.String>) this._getFilters().get("name"), value);
	}
	
	public void setNameFilter()
	{
		this._setFilter((Filter<java.lang.String>) this._getFilters().get("name"));
	}
	
	public void clearNameFilter()
	{
		this._clearFilter((Filter<java.lang.String>) this._getFilters().get("name"));
	}
	
	/**
	 * Same pattern for the Boolean-typed "hasHighlightColor" filter.
	 */
	public void setHasHighlightColorFilter(java.lang.Boolean value)
	{
		this._setFilter((Filter<java.lang.Boolean>) this._getFilters().get("hasHighlightColor"), value);
	}
	
	public void setHasHighlightColorFilter()
	{
		this._setFilter((Filter<java.lang.Boolean>) this._getFilters().get("hasHighlightColor"));
	}
	
	public void clearHasHighlightColorFilter()
	{
		this._clearFilter((Filter<java.lang.Boolean>) this._getFilters().get("hasHighlightColor"));
	}
	
	/**
	 * Same pattern for the String-typed "generalLookup" filter, the last of the four keys built in
	 * _getFilters.
	 */
	public void setGeneralLookupFilter(java.lang.String value)
	{
		this._setFilter((Filter<java.lang.String>) this._getFilters().get("generalLookup"), value);
	}
	
	public void setGeneralLookupFilter()
	{
		this._setFilter((Filter<java.lang.String>) this._getFilters().get("generalLookup"));
	}
	
	public void clearGeneralLookupFilter()
	{
		this._clearFilter((Filter<java.lang.String>) this._getFilters().get("generalLookup"));
	}

}
