/*
 * Query scope over conversion rules that can be narrowed by lists of source and target resource
 * references, along with object states. The clone path gives the copy its own objectState list and
 * condition-attribute map but shares the two resource lists with the source. The
 * condition-attribute map is built lazily on first request and marks both resource conditions as
 * accepting zero or many entries.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversionRulesScope extends Scope<AbstractConversionRule> implements Serializable {

	private static final long serialVersionUID = 20190516115224975L;
	
	/**
	 * Public final fields describe the scope itself: flags, the rule type it applies to, and a
	 * module name.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final Class<?> _staticAppliesTo = AbstractConversionRule.class;
	public final String _jtlModuleName = "global";
	public List<ObjectState> objectState;
	/**
	 * Stays null until _getConditionAttributes first builds it.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<PDORef<QuantityBasedResource>> conditionsSourceResource;
	public List<PDORef<QuantityBasedResource>> conditionsTargetResource;
	
    /**
     * Standard constructor
     */      
    public ConversionRulesScope() {
        super("ConversionRulesScope", "n4.metacompany.resources.conversions.ConversionRulesScope", "n4.metacompany.resources.conversions.ConversionRulesScope");
    }
	
	/**
	 * Standard copy/shallow clone constructor
	 * @param source the source to clone from
	 * @param idIndex the generated id
	 */
	protected ConversionRulesScope(ConversionRulesScope source, int idIndex) {
		super(source, idIndex);
		
		List<ObjectState> sourceobjectState = source.objectState;
		if (sourceobjectState != null) {
			// A new list, so adding or removing states on the clone leaves the source unchanged.
			this.objectState = new ArrayList<>(sourceobjectState);
		}
		
		Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceconditionAttributes = source.conditionAttributes;
		if (sourceconditionAttributes != null) {
			this.conditionAttributes = new HashMap<>(sourceconditionAttributes);
		}
		// Assigned by reference, so changing one of these lists through the clone also changes it
		// in the source.
		this.conditionsSourceResource = source.conditionsSourceResource;
		this.conditionsTargetResource = source.conditionsTargetResource;
	}
	
	@Override
	protected Scope<AbstractConversionRule> _createClone(int idIndex) {
		return new ConversionRulesScope(this, idIndex);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built once and then reused. A clone that copied a non-null map keeps its copy instead of
		// rebuilding.
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<>();
			conditionAttributes.put("conditionsSourceResource", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsTargetResource", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	@Override
	protected N4URI getN4URI() {
		// Uses the organization context current at call time, so the URI follows whichever
		// organization is active.
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/conversionrulesscope");
	}
	
}
