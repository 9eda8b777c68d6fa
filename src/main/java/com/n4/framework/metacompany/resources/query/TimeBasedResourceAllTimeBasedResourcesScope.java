/*
 * Builds a query scope over TimeBasedResource records. Callers narrow the results through public
 * condition fields, switch three named filters on or off, and group the results by service
 * location or classification. The filter definitions, the per-condition flags and the group-by
 * options each sit in a private map that its _get method builds on first request, so a new
 * instance holds none of them until asked. The copy constructor, reached through _createClone,
 * gives the copy its own maps and object-state list. It hands over the same condition list
 * instances, while groupBy and groupValue go through N4Object.cloneCopy.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filled in against the generic Scope with TimeBasedResource as the element type; _setFilter and
 * _clearFilter, called below, come from that base class.
 */
public class TimeBasedResourceAllTimeBasedResourcesScope
  extends Scope<TimeBasedResource>
  implements Serializable
{
  private static final long serialVersionUID = 20200507114625699L;
  public final Class<?> appliesTo = TimeBasedResource.class;
  
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
  public final String _jtlModuleName = "com.n4.framework.metacompany.resources.TimeBasedResource";
  /**
   * Stays null until _getFilters first runs, so a clone copies it only if the source had already
   * built it.
   */
  private Map<String, Filter> _filters;
  /**
   * Unlike the condition lists, the clone constructor copies this list into a new ArrayList.
   */
  public List<ObjectState> objectState;
  /**
   * Keys are the exact names of the condition fields declared below, and each value is that
   * condition's flag set; renaming a field leaves its key unchanged unless the string is edited
   * too.
   */
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public Boolean conditionsCanBeOrdered;
  public List<AvailabilityStatusType> conditionsAvailabilityStatus;
  public List<PDORef<? extends AbstractFeature>> conditionsFeature;
  public List<PDORef<Service>> conditionsProvidedService;
  public List<PDORef<ServiceLocation>> conditionsServiceLocation;
  public List<IDORef<ServiceLocation, ServiceArea>> conditionsServiceArea;
  public List<PDORef<? extends AbstractCategory>> conditionsCategory;
  public List<StatusLevel> conditionsCustomStatusLevel;
  public Boolean conditionsIsDisabled;
  public Boolean conditionsIsInternal;
  public List<String> conditionsEquipmentID;
  public List<TimeBasedResourceClassificationType> conditionsClassification;
  public GroupByConfiguration groupBy;
  /**
   * Primitive, so it is 0 when never set, while the Boolean and List conditions start as null.
   */
  public int itemLimitPerGroup;
  public Object groupValue;
  private Map<String, GroupByOption<?>> groupByOptions;
  
  public TimeBasedResourceAllTimeBasedResourcesScope()
  {
    // The last argument, an array of the two strings "name" and "serviceLocation.#d:name", is
    // handed to the base class as is.
    super("allTimeBasedResources", "allTimeBasedResources", "n4.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope", new String[] { "name", "serviceLocation.#d:name" });
  }
  
  /**
   * Used only by _createClone, with cloneFlags passed through both to the base constructor and to
   * N4Object.cloneCopy.
   */
  protected TimeBasedResourceAllTimeBasedResourcesScope(TimeBasedResourceAllTimeBasedResourcesScope scope, int cloneFlags)
  {
    super(scope, cloneFlags);
    if (scope._filters != null) {
      // The new HashMap holds the same Filter objects, so adding or removing entries on one scope
      // leaves the other's map unchanged, but the Filter instances are shared.
      this._filters = new HashMap(scope._filters);
    }
    if (scope.objectState != null) {
      this.objectState = new ArrayList(scope.objectState);
    }
    if (scope.conditionAttributes != null) {
      this.conditionAttributes = new HashMap(scope.conditionAttributes);
    }
    this.conditionsCanBeOrdered = scope.conditionsCanBeOrdered;
    // The condition values are assigned, not copied, so a list edited in place after cloning shows
    // up in both scopes; assign a new list to change only one.
    this.conditionsAvailabilityStatus = scope.conditionsAvailabilityStatus;
    this.conditionsFeature = scope.conditionsFeature;
    this.conditionsProvidedService = scope.conditionsProvidedService;
    this.conditionsServiceLocation = scope.conditionsServiceLocation;
    this.conditionsServiceArea = scope.conditionsServiceArea;
    this.conditionsCategory = scope.conditionsCategory;
    this.conditionsCustomStatusLevel = scope.conditionsCustomStatusLevel;
    this.conditionsIsDisabled = scope.conditionsIsDisabled;
    this.conditionsIsInternal = scope.conditionsIsInternal;
    this.conditionsEquipmentID = scope.conditionsEquipmentID;
    this.conditionsClassification = scope.conditionsClassification;
    // groupBy and groupValue go through N4Object.cloneCopy with the same flags, unlike the
    // condition fields above.
    this.groupBy = N4Object.cloneCopy(scope.groupBy, cloneFlags);
    this.itemLimitPerGroup = scope.itemLimitPerGroup;
    this.groupValue = N4Object.cloneCopy(scope.groupValue, cloneFlags);
    if (scope.groupByOptions != null) {
      this.groupByOptions = new HashMap(scope.groupByOptions);
    }
  }
  
  protected Scope<TimeBasedResource> _createClone(int cloneFlags)
  {
    return new TimeBasedResourceAllTimeBasedResourcesScope(this, cloneFlags);
  }
  
  /**
   * Lazily creates the three filters on first call and returns the same map after that; every
   * setter and clear method below reaches its Filter only through this lookup.
   */
  protected Map<String, Filter> _getFilters()
  {
    if (this._filters == null)
    {
      this._filters = new HashMap();
      // All three filters carry the same two flags, USES_CONDITION_TYPE and
      // SUPPORTS_ZERO_CONDITIONS; the string key and the filter name are the same text.
      this._filters.put("excludeVariants", new Filter("excludeVariants", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
      this._filters.put("hasHighlightColor", new Filter("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
      this._filters.put("generalLookup", new Filter("generalLookup", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
    }
    return this._filters;
  }
  
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      // Every condition gets SUPPORTS_ZERO_CONDITIONS, and only the List-typed ones also get
      // SUPPORTS_MULTIPLE_CONDITIONS; the three Boolean fields (CanBeOrdered, IsDisabled,
      // IsInternal) get zero only.
      this.conditionAttributes.put("conditionsCanBeOrdered", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      this.conditionAttributes.put("conditionsAvailabilityStatus", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsFeature", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsProvidedService", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsServiceLocation", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsServiceArea", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsCategory", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsIsDisabled", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      this.conditionAttributes.put("conditionsIsInternal", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      this.conditionAttributes.put("conditionsEquipmentID", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      this.conditionAttributes.put("conditionsClassification", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }
    return this.conditionAttributes;
  }
  
  protected Map<String, GroupByOption<?>> _getGroupByOptions()
  {
    if (this.groupByOptions == null)
    {
      this.groupByOptions = new HashMap();
      // Each option lists "DISCRETE_AUTO" and "DISCRETE_EXPLICIT" and repeats its key as the sixth
      // argument; every other argument is null.
      this.groupByOptions.put("serviceLocation", new GroupByOption("serviceLocation", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "serviceLocation", null, null));
      this.groupByOptions.put("classification", new GroupByOption("classification", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "classification", null, null));
    }
    return this.groupByOptions;
  }
  
  /**
   * The key passed to get must match the one put in _getFilters exactly, or the lookup returns
   * null and that null goes straight to _setFilter.
   */
  public void setExcludeVariantsFilter(Boolean value)
  {
    _setFilter(_getFilters().get("excludeVariants"), value);
  }
  
  /**
   * The no-argument form calls the one-argument _setFilter and passes no value.
   */
  public void setExcludeVariantsFilter()
  {
    _setFilter(_getFilters().get("excludeVariants"));
  }
  
  public void clearExcludeVariantsFilter()
  {
    _clearFilter(_getFilters().get("excludeVariants"));
  }
  
  public void setHasHighlightColorFilter(Boolean value)
  {
    _setFilter(_getFilters().get("hasHighlightColor"), value);
  }
  
  public void setHasHighlightColorFilter()
  {
    _setFilter(_getFilters().get("hasHighlightColor"));
  }
  
  public void clearHasHighlightColorFilter()
  {
    _clearFilter(_getFilters().get("hasHighlightColor"));
  }
  
  /**
   * Unlike the two Boolean filters, this one takes a String value.
   */
  public void setGeneralLookupFilter(String lookup)
  {
    _setFilter(_getFilters().get("generalLookup"), lookup);
  }
  
  public void setGeneralLookupFilter()
  {
    _setFilter(_getFilters().get("generalLookup"));
  }
  
  public void clearGeneralLookupFilter()
  {
    _clearFilter(_getFilters().get("generalLookup"));
  }
}
