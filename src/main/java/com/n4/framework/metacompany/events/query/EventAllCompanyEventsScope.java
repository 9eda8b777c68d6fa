/*
 * Describes a query scope over Event records. It holds a default sort, three sort keys given to
 * the base constructor, selection lists for object state, type, one location target and four
 * condition attributes, plus grouping settings. Each overridden hook builds its map or set on
 * first call and caches it in a field, so later calls return the same instance. The copy
 * constructor, reached through _createClone, takes those caches and the public fields from the
 * source instance. The three hasHighlightColor methods look up that single filter by key and pass
 * it to the base class setters.
 */
package com.n4.framework.metacompany.events.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.events.Event;
import com.n4.framework.metacompany.events.EventPrivacyLevelType;
import com.n4.framework.metacompany.events.EventType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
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

/**
 *  allCompanyEvents
 */
@SuppressWarnings("all")
public class EventAllCompanyEventsScope extends Scope<Event> implements Serializable {
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 20170321201555883L;

	
	public final Class<?> appliesTo = Event.class;
	/**
	 * Carries SUPPORTS_MULTIPLE_TYPES, whereas the eventsByUID scope passes an empty flag set.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
	public final String _jtlModuleName = "com.n4.framework.metacompany.events.Event";
	
	/**
	 * Assigned directly by the copy constructor, so a clone keeps whatever sort the source had at
	 * copy time.
	 */
	public String defaultSort = "+duration.start"; //$NON-NLS-1$
	
	// Attributes 
	public List<ObjectState> objectState;
	public List<EventType> type;
	
	// Target Attributes 
	public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
	
	// Condition Attributes 
	public List<EventPrivacyLevelType> conditions;
	public List<StatusLevel> conditionsCustomStatusLevel;
	public List<PDORef<? extends PersistableDataObject>> conditionsRecordedFor;
	public List<Boolean> conditionsIsAllDayEvent;
	
	// Groups 
	public GroupByConfiguration groupBy;
	public int itemLimitPerGroup;
	public Object groupValue;
	
	/**
	 * The four private fields stay null until their hook is first called, and the copy constructor
	 * carries over only those already built.
	 */
	private Map<String, Filter> _filters;
	private Set<String> targetAttributes;
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	private Map<String, GroupByOption<?>> groupByOptions;
	
	
	// Constructor.
	public EventAllCompanyEventsScope ()
	{	
		super(
			  "allCompanyEvents",
			  "allCompanyEvents",
			  "n4.metacompany.events.query.EventAllCompanyEventsScope",
			  new String[]{
			               "duration.start","title","where.name"
			  				});
		
	}
	
	// Copy constructor.
	protected EventAllCompanyEventsScope (EventAllCompanyEventsScope other, int depth)
	{
		super(other, depth);
		
		// The map is new, but the Filter entries are the same objects as in the source.
		if(other._filters != null) {
			_filters = new HashMap<String, Filter>(other._filters);
		}
		
		// Attribute data is read from the source's fields, not through accessor hooks, so the
		// clone does not build caches the source never built.
		this.defaultSort = other.defaultSort;
		// This group of methods must not call the 'appliesTo' methods, all attribute data must come directly from the 'other'.
		
		if(other.objectState != null){
			// objectState gets its own ArrayList, so later adds or removes on one instance do not
			// show in the other.
			this.objectState = new ArrayList<ObjectState>(other.objectState);
		}
		// type, targetsMcLocation and the four condition lists are assigned by reference, so
		// source and clone share the same list objects.
		this.type = other.type;
		if(other.targetAttributes != null){
			this.targetAttributes = new HashSet<String>(other.targetAttributes);
		}
		this.targetsMcLocation = other.targetsMcLocation;
		if(other.conditionAttributes != null){
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
		}
		this.conditions = other.conditions;
		this.conditionsCustomStatusLevel = other.conditionsCustomStatusLevel;
		this.conditionsRecordedFor = other.conditionsRecordedFor;
		this.conditionsIsAllDayEvent = other.conditionsIsAllDayEvent;
		// groupBy and groupValue go through N4Object.cloneCopy with the same depth instead of
		// plain assignment.
		this.groupBy = N4Object.cloneCopy(other.groupBy, depth);
		this.itemLimitPerGroup = other.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(other.groupValue, depth);
		if(other.groupByOptions != null){
			this.groupByOptions = new HashMap<String, GroupByOption<?>>(other.groupByOptions);
		}
	}
	
	@Override
	protected Scope<Event> _createClone(int depth)
	{
		// Passes depth straight through to the copy constructor.
		return new EventAllCompanyEventsScope(this, depth);
	}
	
	@Override
	protected Map<String, Filter> _getFilters()
	{
		if(_filters == null) {
			_filters = new HashMap<String, Filter>();
			// The key must match the lookups in the three hasHighlightColor methods; a different
			// key makes get return null there.
			_filters.put("hasHighlightColor", new Filter("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return _filters;
	}
	
	@Override
	protected Set<String> _getTargetAttributes()
	{
		if(targetAttributes == null) {
			targetAttributes = new HashSet<String>();
			// The entry matches the name of the public targetsMcLocation field.
			targetAttributes.add("targetsMcLocation"); //$NON-NLS-1$
		}
		return targetAttributes;
	}
	
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Each of the four keys matches a public condition field and allows both zero and
			// several conditions.
			conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS)); //$NON-NLS-1$
			conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS)); //$NON-NLS-1$
			conditionAttributes.put("conditionsRecordedFor", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS)); //$NON-NLS-1$
			conditionAttributes.put("conditionsIsAllDayEvent", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS)); //$NON-NLS-1$
		}
		return conditionAttributes;
	}
	
	@Override
	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		if(groupByOptions == null) {
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			// A single "timeline" option on the AXIS_TIME axis, spanning duration.start to
			// duration.end and offering ten sizes from MINUTE up to YEAR.
			groupByOptions.put("timeline",
			                   new GroupByOption<>("timeline", //$NON-NLS-1$
			                         new String[] {
			                         		"AXIS_TIME" //$NON-NLS-1$
			                         }, 	"duration.start", //$NON-NLS-1$
			                         		"duration.end", //$NON-NLS-1$
			                         		null,
			                         		null,
			                         		null,
			                         		new TimeAxisGroupSize[] {
												TimeAxisGroupSize.MINUTE, 
												TimeAxisGroupSize.QUARTER_HOUR, 
												TimeAxisGroupSize.HALF_HOUR, 
												TimeAxisGroupSize.HOUR, 
												TimeAxisGroupSize.DAY, 
												TimeAxisGroupSize.WEEK, 
												TimeAxisGroupSize.MONTH, 
												TimeAxisGroupSize.QUARTER, 
												TimeAxisGroupSize.HALF_YEAR, 
												TimeAxisGroupSize.YEAR 
											}));
		}
		return groupByOptions;
	}
	
	public void setHasHighlightColorFilter(Boolean value)
	{
		// Calling _getFilters() rather than reading _filters makes sure the map exists before the
		// lookup.
		_setFilter(_getFilters().get("hasHighlightColor"), value); //$NON-NLS-1$
	}
	
	public void setHasHighlightColorFilter()
	{
		// The no-argument form passes only the filter, with no value.
		_setFilter(_getFilters().get("hasHighlightColor")); //$NON-NLS-1$
	}
	
	public void clearHasHighlightColorFilter()
	{
		// Uses the same lazy lookup as the setters, so it works even before any filter was set.
		_clearFilter(_getFilters().get("hasHighlightColor")); //$NON-NLS-1$
	}
}
