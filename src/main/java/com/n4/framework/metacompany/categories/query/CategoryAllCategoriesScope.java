/*
 * A query scope over Category objects named "AllCategories" whose filter map, target-attribute set
 * and condition-attribute map are built on first request and then cached in private fields. The
 * setName and clearName methods reach the "name" filter through _getFilters, so they work whether
 * or not the map exists yet. _createClone goes through the copy constructor. That constructor
 * gives the clone its own collections but shares the list fields and the Filter objects with the
 * source.
 */
package com.n4.framework.metacompany.categories.query;

import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Scope;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"restriction"})
public class CategoryAllCategoriesScope extends Scope<com.n4.framework.metacompany.categories.Category> implements java.io.Serializable
{
    private static final long serialVersionUID = 20180213151025942L;

    /**
     * The DO class this Scope applies to.
     */
    public final Class<?> appliesTo
        = com.n4.framework.metacompany.categories.Category.class;

    /**
     * The flags pertaining to the scope conditions. This can be used to introspect which flags were set on the condition for each filter provided by this scope.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags
        = new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);

    /**
     * Indicates the default sort key and order
     */
    public String defaultSort
        = "+name";

    // Holds the fully qualified name of the same Category class that appliesTo refers to.
    public final String _jtlModuleName
        = "com.n4.framework.metacompany.categories.Category";

    public CategoryAllCategoriesScope()
    {
        // Passes "AllCategories" twice, the qualified scope identifier, and a one-element array
        // holding "name", the same key _getFilters registers.
        super("AllCategories", "AllCategories", "n4.metacompany.categories.query.CategoryAllCategoriesScope", new String[] { "name" });
    }

    protected CategoryAllCategoriesScope(CategoryAllCategoriesScope src, int mode)
    {
        super(src, mode);
        // Reads the source field directly rather than through _getFilters. If the source never
        // built its filters, the clone's field stays null and the clone builds its own map on
        // demand.
        final Map<String, com.n4.framework.model.query.Filter> srcFilters = src._filters;
        if(srcFilters != null)
        {
            // Gives the clone a new map so that later puts or removes do not reach the source's
            // map. The Filter values themselves are shared.
            this._filters = new HashMap<String, com.n4.framework.model.query.Filter>(srcFilters);
        }
        this.defaultSort = src.defaultSort;
        // The type and targetsParent lists are shared by reference, so changing a list's contents
        // shows up in both source and clone.
        this.type = src.type;
        final Set<String> srcTargetAttributes = src.targetAttributes;
        if(srcTargetAttributes != null)
        {
            this.targetAttributes = new HashSet<String>(srcTargetAttributes);
        }
        this.targetsParent = src.targetsParent;
        final Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> srcConditionAttributes = src.conditionAttributes;
        if(srcConditionAttributes != null)
        {
            this.conditionAttributes = new HashMap<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>(srcConditionAttributes);
        }
        this.conditionsHasParents = src.conditionsHasParents;
        this.conditionsIsActive = src.conditionsIsActive;
    }

    @Override
    protected Scope<com.n4.framework.metacompany.categories.Category> _createClone(final int mode)
    {
        return new CategoryAllCategoriesScope(this, mode);
    }

    @Override
    protected Map<String, com.n4.framework.model.query.Filter> _getFilters()
    {
        // Builds the map once, with a single "name" filter flagged USES_CONDITION_TYPE. Later
        // calls return the same map.
        if(this._filters == null)
        {
            this._filters = new HashMap<String, com.n4.framework.model.query.Filter>();
            this._filters.put("name", new com.n4.framework.model.query.Filter("name", com.n4.framework.model.query.ScopeAndFilterFlags.USES_CONDITION_TYPE));
        }
        return this._filters;
    }

    @Override
    protected Set<String> _getTargetAttributes()
    {
        if(this.targetAttributes == null)
        {
            this.targetAttributes = new HashSet<String>();
            // The entry equals the name of the public targetsParent field.
            this.targetAttributes.add("targetsParent");
        }
        return this.targetAttributes;
    }

    @Override
    protected Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if(this.conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();
            // Both keys equal the names of the two public Boolean condition fields, and each is
            // flagged SUPPORTS_ZERO_CONDITIONS.
            this.conditionAttributes.put("conditionsHasParents", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsIsActive", new com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return this.conditionAttributes;
    }

    public void setNameFilter(java.lang.String nameFilter)
    {
        // The lookup key must match the key put in _getFilters. If it did not, get would return
        // null and that null would be passed on.
        this._setFilter(this._getFilters().get("name"), nameFilter);
    }

    public void clearNameFilter()
    {
        this._clearFilter(this._getFilters().get("name"));
    }

    // A list of CategoryType values, copied by reference when the scope is cloned.
    public List<CategoryType> type;

    private Map<String, com.n4.framework.model.query.Filter> _filters;

    public List<PDORef<Category>> targetsParent;

    private Set<String> targetAttributes;

    private Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;

    // The two Boolean conditions default to null and are copied as-is by the copy constructor.
    public java.lang.Boolean conditionsHasParents;

    public java.lang.Boolean conditionsIsActive;
}
