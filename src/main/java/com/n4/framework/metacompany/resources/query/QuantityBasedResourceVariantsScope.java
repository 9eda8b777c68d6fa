/*
 * Describes the "variants" query scope over QuantityBasedResource objects, holding an object-state
 * list, a single reference condition and a disabled flag. The public constructor hands Scope the
 * scope's names and a one-entry "name" array, while _createClone builds copies through the
 * protected copy constructor. _getConditionAttributes creates the per-field flag table on its
 * first call and caches it.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuantityBasedResourceVariantsScope extends Scope<QuantityBasedResource> implements Serializable {

	private static final long serialVersionUID = 20171221205822880L;
	
	public final Class<?> appliesTo = QuantityBasedResource.class;
	/**
	 * Field initializers run in both constructors, so every instance, clones included, gets its
	 * own empty set rather than the source's set.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.QuantityBasedResource";
	
	public List<ObjectState> objectState;

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public PDORef<QuantityBasedResource> conditions;
	public Boolean conditionsIsDisabled;
	
	public QuantityBasedResourceVariantsScope() {
		super("variants", "variants", "n4.metacompany.resources.query.QuantityBasedResourceVariantsScope", new String[]{
			"name"
		});
	}

	/**
	 * objectState and conditionAttributes get fresh containers, so adding or removing entries in a
	 * clone leaves the source untouched. Their elements, conditions and conditionsIsDisabled are
	 * shared by reference, and a null container stays null.
	 */
	protected QuantityBasedResourceVariantsScope(QuantityBasedResourceVariantsScope initializeFrom, int dummyValue) {
	   super(initializeFrom, dummyValue);
	   {
			final List<ObjectState> from = initializeFrom.objectState;
			if(from!= null) objectState = new ArrayList<ObjectState>(from);
		}
	   	{
			final Map<String,DataEnumSet<ScopeAndFilterFlags>> from = initializeFrom.conditionAttributes;
			if(from!= null) conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from);
		}
		conditions = initializeFrom.conditions;
		conditionsIsDisabled = initializeFrom.conditionsIsDisabled;
	}
	
	@Override
	protected Scope<QuantityBasedResource> _createClone(int available) {
		return new QuantityBasedResourceVariantsScope(this,available);
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// A clone of a scope that never built this map starts with null and builds its own here;
		// 'conditions' gets an empty flag set.
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
			conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return conditionAttributes;
	}

	
}
