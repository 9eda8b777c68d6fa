/*
 * Defines a query over AssemblyLocation objects that carries an optional list of ServiceLocation
 * references, one optional name condition, grouping settings and a defaultSort string. Three
 * lazily built tables feed the Scope base class: target attribute names, condition attribute flags
 * and group-by options. Each table is created on the first call to its getter and then reused.
 * Cloning goes through _createClone into the copy constructor, which gives the clone its own copy
 * of each table the source has built while sharing the condition and target values with the
 * source.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @descr 
 *      Retrieve all AssemblyLocations.
 *       
**/ 

public class AssemblyLocationAllAssemblyLocationsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.AssemblyLocation> implements java.io.Serializable
{

	 private static final long serialVersionUID = 20190212183726302L;
	 
	 public AssemblyLocationAllAssemblyLocationsScope()
	 {
		// Passes the scope name twice, a type string, and "place.name", the same attribute path
		// that defaultSort names with a leading plus sign.
		super("allAssemblyLocations", "allAssemblyLocations", "n4.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope", new String[] { "place.name" });
	 }
	
    protected AssemblyLocationAllAssemblyLocationsScope(AssemblyLocationAllAssemblyLocationsScope src, int cdMode)
    {
        super(src, cdMode);
        
		this.defaultSort = src.defaultSort;

		// Each table is copied into a new container so the clone can add or remove entries without
		// touching the source, but the entries themselves are shared. A table the source never
		// built stays null here and is rebuilt by its getter on demand.
		Set<String> _targetAttributes = src.targetAttributes;
		if (_targetAttributes != null)
		{
    		this.targetAttributes = new HashSet<String>(_targetAttributes);
    	}
		
			// Assigned by reference, so the clone and the source hold the same list object, and a
			// change to its contents through one shows in the other.
			this.targetsServiceLocation = src.targetsServiceLocation;
			
		Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _conditionAttributes = src.conditionAttributes;
		if (_conditionAttributes != null)
		{
    	    this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(_conditionAttributes);
    	}
		
			this.conditionsName = src.conditionsName;
			
				this.groupBy = com.n4.framework.model.N4Object.<com.n4.framework.model.query.GroupByConfiguration>cloneCopy(src.groupBy, cdMode);
				
			this.itemLimitPerGroup = src.itemLimitPerGroup;
			
		this.groupValue = com.n4.framework.model.N4Object.<Object>cloneCopy(src.groupValue, cdMode);
			
			
		
		Map<String, com.n4.framework.model.query.GroupByOption<?>> _groupByOptions = src.groupByOptions;
		if (_groupByOptions != null)
		{
    	    this.groupByOptions = new HashMap<String, com.n4.framework.model.query.GroupByOption<?>>(_groupByOptions);
    	}
	}
	
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.resources.AssemblyLocation> _createClone(int cdMode)
    {
        return new AssemblyLocationAllAssemblyLocationsScope(this, cdMode);
    }

	public final Class<?> appliesTo = com.n4.framework.metacompany.resources.AssemblyLocation.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.AssemblyLocation";
	
	
	public String defaultSort = "+place.name";
	
	
	
		private Set<String> targetAttributes;
	
	protected Set<String> _getTargetAttributes()
	{
		// The set holds one entry, "targetsServiceLocation", which is the name of the public field
		// below, so renaming that field means changing this string too.
		if (this.targetAttributes == null)
		{
    		this.targetAttributes = new HashSet<String>();
    		
			this.targetAttributes.add("targetsServiceLocation");
		}
		return this.targetAttributes;
	}
	
	public List<PDORef<ServiceLocation>> targetsServiceLocation;
	
	
		private Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
		
	protected Map<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (this.conditionAttributes == null)
		{
    		this.conditionAttributes = new HashMap<String, DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
    		
			// The key must equal the field name conditionsName, and its only flag is
			// SUPPORTS_ZERO_CONDITIONS.
			this.conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
			
		}
		return this.conditionAttributes;
	}
	
	
	public String conditionsName;
	
		
	
	public GroupByConfiguration groupBy;	
	public int itemLimitPerGroup;	
	public Object groupValue;
		
	
	
		
	
	private Map<String, com.n4.framework.model.query.GroupByOption<?>> groupByOptions;
	
	protected Map<String, com.n4.framework.model.query.GroupByOption<?>> _getGroupByOptions()
	{
		if (this.groupByOptions == null)
		{
    		this.groupByOptions = new HashMap<String, com.n4.framework.model.query.GroupByOption<?>>();
    		
			// Registers grouping by "serviceLocation" with two allowed modes, DISCRETE_AUTO and
			// DISCRETE_EXPLICIT; the key matches the attribute name given as the sixth argument,
			// and the remaining arguments are null.
			this.groupByOptions.put("serviceLocation", new GroupByOption("serviceLocation", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "serviceLocation", null, null));

					
		}
		return this.groupByOptions;
	}

}
