/*
 * Describes the "allResourceTypes" query scope over ResourceType objects, with a feature-reference
 * list as its one condition and a list of ResourceTypeType values. Its _conditionFlags set holds
 * SUPPORTS_MULTIPLE_TYPES instead of starting empty. Copies go through _createClone and the
 * protected copy constructor, and the attribute table is built lazily.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ResourceType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceTypeAllResourceTypesScope extends Scope<ResourceType> implements Serializable {

	private static final long serialVersionUID = 20170321201558910L;
	
	public final Class<?> appliesTo = ResourceType.class;
	/**
	 * Field initializers run in both constructors, so a clone gets a fresh set holding this same
	 * single flag.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
	public final String _jtlModuleName = "com.n4.framework.metacompany.resources.ResourceType";
	
	public List<ResourceTypeType> type;

	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<PDORef<? extends AbstractFeature>> conditionsFeature;
	
	public ResourceTypeAllResourceTypesScope() {
		super("allResourceTypes", "allResourceTypes", "n4.metacompany.resources.query.ResourceTypeAllResourceTypesScope", new String[]{
			"name"
		});
	}

	/**
	 * type and conditionsFeature are shared by reference. conditionAttributes, if already built,
	 * is copied into a new HashMap; if it is null it stays null and is built later by
	 * _getConditionAttributes.
	 */
	protected ResourceTypeAllResourceTypesScope(ResourceTypeAllResourceTypesScope initializeFrom, int dummyValue) {
	   super(initializeFrom, dummyValue);
		type = initializeFrom.type;
	   	{
			final Map<String,DataEnumSet<ScopeAndFilterFlags>> from = initializeFrom.conditionAttributes;
			if(from!= null) conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from);
		}
		conditionsFeature = initializeFrom.conditionsFeature;
	}
	
	@Override
	protected Scope<ResourceType> _createClone(int available) {
		return new ResourceTypeAllResourceTypesScope(this,available);
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built once, then cached; conditionsFeature carries both SUPPORTS_ZERO_CONDITIONS and
		// SUPPORTS_MULTIPLE_CONDITIONS.
		if(conditionAttributes == null) {
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsFeature", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	
}
