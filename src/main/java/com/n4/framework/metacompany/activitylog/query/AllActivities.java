/*
 * Defines a query scope over ActivityLike objects, registered with the Scope base under the name
 * "AllActivities" and handed "when" and "priority" as its attribute list. The Scope base reads
 * this scope's setup through four overridden hooks. Each hook builds its map or set on first call
 * and caches it in a field: the filters, the target attribute names, the condition attributes and
 * the group-by options. Public set/clear methods look up a named filter from that cached map and
 * pass it to the base class. _createClone goes through a copy constructor that gives the clone its
 * own containers.
 */
package com.n4.framework.metacompany.activitylog.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.activitylog.ActivityLike;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.model.query.TimeAxisGroupSize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AllActivities extends Scope<ActivityLike> implements Serializable
{
	private static final long serialVersionUID = 20170214175705112L;

public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    
  public String defaultSort = "+when";
  
  public final Class<?> _staticAppliesTo = ActivityLike.class;
  
  public final String _jtlModuleName = "global";
  
  public final String _endpoint = "activities";
  
  /**
   * Null until _getFilters first runs; its keys are the names the public filter methods look up.
   */
  private Map<String, Filter> _filters;
  
  public List<ObjectState> objectState;
  
  public ActivityType type;
  
  /**
   * Holds the names of the three public target list fields below, so they must stay in step with
   * those field names.
   */
  private Set<String> targetAttributes;
  
  public List<DORef<? extends ReferenceableDataObject>> targetsALL;
  
  public List<DORef<? extends ReferenceableDataObject>> targetsACTOR;
  
  public List<DORef<? extends ReferenceableDataObject>> targetsRELATED;
  
  /**
   * Keyed by the name of the conditions field, mapped to the flags that field accepts.
   */
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  
  public ObjectScopeRange<DateTime> conditions;
  
  public GroupByConfiguration groupBy;
  
  public int itemLimitPerGroup;
  
  public Object groupValue;
  
  private Map<String, GroupByOption<?>> groupByOptions;
  
  
  public AllActivities()
  {
    // The two identical strings and the attribute array go to the Scope base, which this class
    // cannot see past.
    super("AllActivities", "n4.metacompany.activitylog.query.AllActivities", "n4.metacompany.activitylog.query.AllActivities", new String[] {"when", "priority"});
    
  }
  
  
  @Override
  protected Scope<ActivityLike> _createClone(int depth)
  {
    return new AllActivities(this, depth);
  }
  
  
  /**
   * Lists, sets and maps are copied into new containers, so adding or removing entries on the
   * clone leaves the source unchanged, though the entries themselves are shared. groupBy and
   * groupValue go through cloneCopy with the given depth.
   */
  protected AllActivities(AllActivities source, int depth)
  {
    super(source, depth);
    
    // A null source map stays null here, so the clone's lazy getter builds a fresh default map on
    // first use.
    if(source._filters != null)
    {
      this._filters = new HashMap<String, Filter>(source._filters);
    }
    
    this.defaultSort = source.defaultSort;
    
    if(source.objectState != null)
    {
      this.objectState = new ArrayList<ObjectState>(source.objectState);
    }
    
    this.type = source.type;
    
    if(source.targetAttributes != null)
    {
      this.targetAttributes = new HashSet<String>(source.targetAttributes);
    }
    
    // The three target lists and conditions are assigned by reference: changing a list's contents
    // through the clone also changes the source's list.
    this.targetsALL = source.targetsALL;
    
    this.targetsACTOR = source.targetsACTOR;
    
    this.targetsRELATED = source.targetsRELATED;
    
    if(source.conditionAttributes != null)
    {
      this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(source.conditionAttributes);
    }
    
    this.conditions = source.conditions;
    
    this.groupBy = N4Object.cloneCopy(source.groupBy, depth);
    
    this.itemLimitPerGroup = source.itemLimitPerGroup;
    
    this.groupValue = N4Object.cloneCopy(source.groupValue, depth);
    
    if(source.groupByOptions != null)
    {
      this.groupByOptions = new HashMap<String, GroupByOption<?>>(source.groupByOptions);
    }
  }
  
  
  @Override
  protected Map<String, Filter> _getFilters()
  {
    if(this._filters == null)
    {
      this._filters = new HashMap<String, Filter>();
      
      this._filters.put("withStoryID", new Filter("withStoryID"));
      
      // Only "involved" takes conditions; it accepts none, one or many, which is why both
      // setInvolvedFilter overloads exist.
      this._filters.put("involved", new Filter("involved", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
    }
    
    return this._filters;
  }
  
  
  @Override
  protected Set<String> _getTargetAttributes()
  {
    if(this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet<String>();
      
      this.targetAttributes.add("targetsALL");
      
      this.targetAttributes.add("targetsACTOR");
      
      this.targetAttributes.add("targetsRELATED");
    }
    
    return this.targetAttributes;
  }
  
  
  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if(this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      
      // Lets the conditions range be empty or open at one end.
      this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
    }
    
    return this.conditionAttributes;
  }
  
  
  @Override
  protected Map<String, GroupByOption<?>> _getGroupByOptions()
  {
    if(this.groupByOptions == null)
    {
      this.groupByOptions = new HashMap<String, GroupByOption<?>>();
      
      // The single "timeline" option groups on the "when" attribute and offers ten bucket sizes,
      // from MINUTE up to YEAR.
      this.groupByOptions.put("timeline", new GroupByOption<TimeAxisGroupSize>("timeline", new String[] {"AXIS_TIME"}, "when", "when", null, null, null, new TimeAxisGroupSize[] {TimeAxisGroupSize.MINUTE, TimeAxisGroupSize.QUARTER_HOUR, TimeAxisGroupSize.HALF_HOUR, TimeAxisGroupSize.HOUR, TimeAxisGroupSize.DAY, TimeAxisGroupSize.WEEK, TimeAxisGroupSize.MONTH, TimeAxisGroupSize.QUARTER, TimeAxisGroupSize.HALF_YEAR, TimeAxisGroupSize.YEAR}));
    }
    
    return this.groupByOptions;
  }
  
  
  public void setWithStoryIDFilter()
  {
    // The lookup key must match a key put in _getFilters; a mismatch would pass null to
    // _setFilter.
    this._setFilter(this._getFilters().get("withStoryID"));
  }
  
  
  public void clearWithStoryIDFilter()
  {
    this._clearFilter(this._getFilters().get("withStoryID"));
  }
  
  
  public void setInvolvedFilter(List<DORef<? extends ReferenceableDataObject>> conditions)
  {
    // Sets "involved" with a list of object references as its conditions.
    this._setFilter(this._getFilters().get("involved"), conditions);
  }
  
  
  public void setInvolvedFilter()
  {
    // Sets "involved" with no conditions, which its SUPPORTS_ZERO_CONDITIONS flag permits.
    this._setFilter(this._getFilters().get("involved"));
  }
  
  
  public void clearInvolvedFilter()
  {
    this._clearFilter(this._getFilters().get("involved"));
  }
  
  
  @Override
  protected N4URI getN4URI()
  {
    return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/allactivityscope");
  }
}
