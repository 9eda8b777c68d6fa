/*
 * Describes a query scope over GlobalCategory objects, passed to its superclass under the name
 * AllGlobalCategories, with one filter on name, one target attribute and one condition attribute.
 * Each of the three lookup tables is built by its getter on first call and then cached in a field.
 * _createClone copies the whole scope through the protected copy constructor. setNameFilter and
 * clearNameFilter reach the name filter through _getFilters, so they work whether or not the table
 * exists yet.
 */
package com.n4.framework.graph.categories.query;

import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

public class GlobalCategoryAllGlobalCategoriesScope extends Scope<GlobalCategory> implements java.io.Serializable
{
	private static final long serialVersionUID = 20170321201553479L;

	public final Class<?> appliesTo = com.n4.framework.graph.categories.GlobalCategory.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
	        new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});

	public String defaultSort = "+name";

    public final String _jtlModuleName;

    /**
     * Stays null until _getFilters first runs or a clone copies a non-null map from its source;
     * apart from the copy constructor, this class reads it only through _getFilters.
     */
    private java.util.Map<String, com.n4.framework.model.query.Filter> _filters;
	/**
	 * type, targetsParent and conditionsHasParents are public fields, and the last two are named
	 * as strings in the target and condition tables built below.
	 */
	public java.util.List<CategoryType> type;
	private java.util.Set<String> targetAttributes;
	public java.util.List<com.n4.framework.model.PDORef<com.n4.framework.graph.categories.GlobalCategory>> targetsParent;
	private java.util.Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
	public Boolean conditionsHasParents;

    public GlobalCategoryAllGlobalCategoriesScope()
    {
        super("AllGlobalCategories", "AllGlobalCategories", "n4.graph.categories.query.GlobalCategoryAllGlobalCategoriesScope", new String[]{"name"});
        _jtlModuleName = "com.n4.framework.graph.categories.GlobalCategory";
    }

    /**
     * The filter, target and condition maps are copied into new collections, so the clone can
     * change its own map. The type and targetsParent lists, and the flag sets held as condition
     * values, stay shared with source.
     */
    protected GlobalCategoryAllGlobalCategoriesScope(GlobalCategoryAllGlobalCategoriesScope source, int cloneMode)
	{
		super(source, cloneMode);
		_jtlModuleName = "com.n4.framework.graph.categories.GlobalCategory";
		if (source._filters != null)
		{
			// The HashMap copy constructor copies only the entries, so the Filter objects in the
			// clone's map are still the ones the source holds.
			_filters = new java.util.HashMap<String, com.n4.framework.model.query.Filter>(source._filters);
		}		this.defaultSort = source.defaultSort;
		 this.type = source.type;
		if (source.targetAttributes != null)
		{
			targetAttributes = new java.util.HashSet<String>(source.targetAttributes);
		}
		 this.targetsParent = source.targetsParent;
		if (source.conditionAttributes != null)
		{
			conditionAttributes = new java.util.HashMap<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(source.conditionAttributes);
		}		this.conditionsHasParents = source.conditionsHasParents;
	}

	protected Scope<GlobalCategory> _createClone(int cloneMode)
	{
		// Passes this scope as the source, so the clone starts from this scope's current field
		// values and any tables already built.
		return new GlobalCategoryAllGlobalCategoriesScope(this,cloneMode);
	}
	
	protected java.util.Map<String, com.n4.framework.model.query.Filter> _getFilters()
	{
		if (_filters == null)
		{
			_filters = new java.util.HashMap<String, com.n4.framework.model.query.Filter>();
			// This is the only filter built here; setNameFilter and clearNameFilter fetch it by
			// the key name, and without it their get call would return null.
			_filters.put("name",
			                new Filter("name",
			                           ScopeAndFilterFlags.USES_CONDITION_TYPE));
		}
		return _filters;
	}	

	protected java.util.Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null)
		{
			targetAttributes = new java.util.HashSet<String>();
			// The string matches the public field targetsParent.
			targetAttributes.add("targetsParent");
		}
		return targetAttributes;
	}

	protected java.util.Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new java.util.HashMap<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
			// SUPPORTS_ZERO_CONDITIONS is the one flag set for conditionsHasParents, and the key
			// matches that public field's name.
			conditionAttributes.put("conditionsHasParents", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
		}
		return conditionAttributes;
	}

        /** 
        Filter definition for the name
        */
        public void setNameFilter(String value)
        {
	        // Goes through _getFilters rather than the _filters field, so the table is built on
	        // first use and the lookup never runs against a null map.
	        _setFilter(_getFilters().get("name"), value);
        }
        
        public void clearNameFilter()
        {
	        _clearFilter(_getFilters().get("name"));
        }
}
