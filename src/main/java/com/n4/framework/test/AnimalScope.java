/*
 * Query scope over Animal with one condition attribute, "conditions", whose flag set starts empty.
 * The attribute map is built lazily on first request. Clones copy the map and the conditions
 * string from their source.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalScope extends Scope<Animal> implements Serializable {

	private static final long serialVersionUID = 201702141757051173L;

	/**
	 * Public final metadata fields: flags, target class, module name and endpoint path.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final Class<?> _staticAppliesTo =  Animal.class;
	public final String _jtlModuleName = "global";
	public final String _endpoint = "test/animalscope";

	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public String conditions;

	public AnimalScope() {
		super("AnimalScope", "n4.test.AnimalScope", "n4.test.AnimalScope");
	}

	protected AnimalScope(AnimalScope source, int cloneMode) {
		super(source, cloneMode);
		// The map is copied into a new HashMap so that adding keys on the clone does not change
		// the source. The DataEnumSet values themselves stay shared between both maps.
		Map<String, DataEnumSet<ScopeAndFilterFlags>> attrs = source.conditionAttributes;
		if (null != attrs) {
			this.conditionAttributes = new HashMap<>(attrs);
		}
		this.conditions = source.conditions;
	}

	protected Scope<Animal> _createClone(int cloneMode) {
		return new AnimalScope(this, cloneMode);
	}

	/**
	 * The first call builds the map with "conditions" mapped to an empty flag set, and later calls
	 * return that same map. A clone whose source had no map yet builds its own here.
	 */
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		if (null == this.conditionAttributes) {
			this.conditionAttributes = new HashMap<>();
			DataEnumSet<ScopeAndFilterFlags> tempDataEnumSet = new DataEnumSet<>(new ScopeAndFilterFlags[0]);
			conditionAttributes.put("conditions", tempDataEnumSet);
		}

		return this.conditionAttributes;
	}

	/**
	 * Reads the current organization context on every call, so the URI follows whichever
	 * organization is active at that moment.
	 */
	protected N4URI getN4URI() {
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/globaltestscope");
	}
}
