/*
 * Describes the "identifier" query scope over Resource objects, whose one condition is a list of
 * identifier strings, and passes "identifier" as the only entry of the Scope constructor's string
 * array. Cloning copies the attribute map into a new HashMap but shares the conditionsIdentifier
 * list. _getConditionAttributes builds its one-entry table on first use and returns the cached map
 * afterwards.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceIdentifierScope extends Scope<Resource> implements Serializable {

	private static final long serialVersionUID = 20170321201558740L;
	
	public final Class<?> appliesTo = Resource.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.Resource";
	

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<String> conditionsIdentifier;
	
	public ResourceIdentifierScope() {
		super("identifier", "identifier", "n4.metacompany.resources.query.ResourceIdentifierScope", new String[]{
			"identifier"
		});
	}

	/**
	 * conditionsIdentifier is shared by reference, so adding to it through either instance affects
	 * both; the copied map holds the same flag-set objects.
	 */
	protected ResourceIdentifierScope(ResourceIdentifierScope initializeFrom, int dummyValue) {
	   super(initializeFrom, dummyValue);
	   	{
			final Map<String,DataEnumSet<ScopeAndFilterFlags>> from = initializeFrom.conditionAttributes;
			if(from!= null) conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from);
		}
		conditionsIdentifier = initializeFrom.conditionsIdentifier;
	}
	
	@Override
	protected Scope<Resource> _createClone(int available) {
		return new ResourceIdentifierScope(this,available);
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// Only SUPPORTS_MULTIPLE_CONDITIONS is set, without SUPPORTS_ZERO_CONDITIONS.
			conditionAttributes.put("conditionsIdentifier", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	
}
