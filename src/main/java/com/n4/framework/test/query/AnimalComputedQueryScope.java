/*
 * Defines the "computedQuery" scope over Animal, with a String conditions value. The no-argument
 * constructor registers the scope name and type tag with Scope. The copy constructor, used by
 * _createClone, copies conditions and makes a shallow copy of the cached flag map when one exists.
 * _getConditionAttributes creates that map on its first call with one "conditions" entry and no
 * flags, then returns the cached map.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalComputedQueryScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 20170321201601376L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// SCOPE INSTANCE PROPERTIES
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public String conditions;


	// CTOR
	public AnimalComputedQueryScope() {
		super("computedQuery", "computedQuery", "n4.test.query.AnimalComputedQueryScope");

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalComputedQueryScope(AnimalComputedQueryScope orig, int cloneModes) {
		super(orig, cloneModes);

		// Reassigned because final fields need a value in each constructor.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.conditionAttributes != null) {
			// Shallow: the keys and DataEnumSet values are shared with the original, and only the
			// map itself is new.
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);	// shallow
		}
		this.conditions = orig.conditions;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalComputedQueryScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Null until the first call, so a clone of an unqueried scope also builds its own map
		// lazily.
		if (this.conditionAttributes==null) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// A zero-length array yields an empty flag set for conditions.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
		}
		return this.conditionAttributes;
	}


}
