/*
 * Defines the "andQuery" scope over Animal. It holds a String conditions value and a lazily built
 * map of flags for each attribute. The constructor gives Scope the scope name twice plus a type
 * tag. The copy constructor, reached through _createClone, copies conditions and makes a shallow
 * copy of the flag map. _getConditionAttributes builds the map on its first call with a single
 * "conditions" entry holding an empty flag set, and returns that same map on later calls.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalAndQueryScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 201703212016013703L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// SCOPE INSTANCE PROPERTIES
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public String conditions;


	// CTOR
	public AnimalAndQueryScope() {
		super("andQuery", "andQuery", "n4.test.query.AnimalAndQueryScope");

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalAndQueryScope(AnimalAndQueryScope orig, int cloneModes) {
		super(orig, cloneModes);

		// Final fields must be assigned in every constructor, so the module name is set again
		// here.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.conditionAttributes != null) {
			// A new HashMap that shares the DataEnumSet values, so a flag set changed in one copy
			// is seen by the other.
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);	// shallow
		}
		this.conditions = orig.conditions;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalAndQueryScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built once and then reused. A clone made after the first call copies this map instead of
		// rebuilding it.
		if (this.conditionAttributes==null) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// An empty array, so no flag applies to conditions in this scope.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
		}
		return this.conditionAttributes;
	}


}
