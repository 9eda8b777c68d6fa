/*
 * Defines the "customQuery" scope over Animal, with a Boolean conditions value. The constructor
 * registers the scope name and type tag with Scope. Cloning through _createClone copies conditions
 * and makes a shallow copy of the flag map if it has been built. _getConditionAttributes builds
 * the map once, giving "conditions" the SUPPORTS_ZERO_CONDITIONS flag, and returns the same map on
 * every later call.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalCustomQueryScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 201703212016013733L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// SCOPE INSTANCE PROPERTIES
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public Boolean conditions;


	// CTOR
	public AnimalCustomQueryScope() {
		super("customQuery", "customQuery", "n4.test.query.AnimalCustomQueryScope");

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalCustomQueryScope(AnimalCustomQueryScope orig, int cloneModes) {
		super(orig, cloneModes);

		// Set again here since this constructor does not run the no-argument one.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.conditionAttributes != null) {
			// A new map around the same flag sets, so the copies share DataEnumSet instances.
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);	// shallow
		}
		this.conditions = orig.conditions;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalCustomQueryScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built only when the field is still null; later calls return the cached map.
		if (this.conditionAttributes==null) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// conditions is marked SUPPORTS_ZERO_CONDITIONS, matching the base sort scope and not
			// the scopes that use an empty set.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
		}
		return this.conditionAttributes;
	}


}
