/*
 * Describes the "soldOn" query scope over Resource objects, with a list of sales channel
 * references as its one condition, plus an object-state list. The protected copy constructor,
 * reached through _createClone, gives a clone its own objectState list and attribute map while
 * sharing the sales channel list. _getConditionAttributes fills its one-entry table on the first
 * call and returns the cached map afterwards.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceSoldOnScope extends Scope<Resource> implements Serializable {

	private static final long serialVersionUID = 20170321201558739L;
	
	public final Class<?> appliesTo = Resource.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.Resource";
	
	public List<ObjectState> objectState;

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<PDORef<SalesChannel>> conditionsSalesChannel;
	
	public ResourceSoldOnScope() {
		super("soldOn", "soldOn", "n4.metacompany.resources.query.ResourceSoldOnScope", new String[]{
			"name"
		});
	}

	/**
	 * The ArrayList and HashMap copies are shallow: the ObjectState elements and DataEnumSet
	 * values are the same objects as in the source. A null source container leaves the clone's
	 * field null.
	 */
	protected ResourceSoldOnScope(ResourceSoldOnScope initializeFrom, int dummyValue) {
	   super(initializeFrom, dummyValue);
	   {
			final List<ObjectState> from = initializeFrom.objectState;
			if(from!= null) objectState = new ArrayList<ObjectState>(from);
		}
	   	{
			final Map<String,DataEnumSet<ScopeAndFilterFlags>> from = initializeFrom.conditionAttributes;
			if(from!= null) conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from);
		}
		conditionsSalesChannel = initializeFrom.conditionsSalesChannel;
	}
	
	@Override
	protected Scope<Resource> _createClone(int available) {
		return new ResourceSoldOnScope(this,available);
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// The key spells out the conditionsSalesChannel field name, and its flag set holds
			// both SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS.
			conditionAttributes.put("conditionsSalesChannel", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	
}
