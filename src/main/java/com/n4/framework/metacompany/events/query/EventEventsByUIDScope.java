/*
 * Describes a query scope over Event records that has no sort keys and a single condition
 * attribute, conditionsICalUID. The condition map is built on first hook call and cached, and the
 * copy constructor behind _createClone copies that cache and shares the condition list.
 */
package com.n4.framework.metacompany.events.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.events.Event;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  eventsByUID
 */
@SuppressWarnings("all")
public class EventEventsByUIDScope extends Scope<Event> implements Serializable {
	
	private static final long serialVersionUID = 20170321201555884L;

	
	public final Class<?> appliesTo = Event.class;
	/**
	 * Empty flag set, unlike the allCompanyEvents scope, which sets SUPPORTS_MULTIPLE_TYPES.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.events.Event";
	
	// Condition Attributes 
	public List<String> conditionsICalUID;
	
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	
	// Constructor.
	public EventEventsByUIDScope ()
	{	
		// Uses the three-argument base constructor, so no sort key array is passed.
		super(
			  "eventsByUID",
			  "eventsByUID",
			  "n4.metacompany.events.query.EventEventsByUIDScope"
			  );
		
	}
	
	// Copy constructor.
	protected EventEventsByUIDScope (EventEventsByUIDScope other, int depth)
	{
		super(other, depth);
		
		
		// This group of methods must not call the 'appliesTo' methods, all attribute data must come directly from the 'other'.
		
		if(other.conditionAttributes != null){
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
		}
		// Assigned by reference, so the clone and source share one list.
		this.conditionsICalUID = other.conditionsICalUID;
	}
	
	@Override
	protected Scope<Event> _createClone(int depth)
	{
		return new EventEventsByUIDScope(this, depth);
	}
	
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Only SUPPORTS_MULTIPLE_CONDITIONS is set; SUPPORTS_ZERO_CONDITIONS, present on the
			// allCompanyEvents conditions, is absent here.
			conditionAttributes.put("conditionsICalUID", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS)); //$NON-NLS-1$
		}
		return conditionAttributes;
	}
}
