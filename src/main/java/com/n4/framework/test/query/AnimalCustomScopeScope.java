/*
 * Defines the "customScope" scope over Animal, with a String conditions value. The constructor
 * registers the scope name and type tag with Scope. The copy constructor, reached from
 * _createClone, copies conditions and makes a shallow copy of the cached flag map when present.
 * _getConditionAttributes fills the map on first use with a "conditions" entry that has no flags,
 * and reuses it afterwards.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalCustomScopeScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 20171213135859256L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// SCOPE INSTANCE PROPERTIES
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public String conditions;


	// CTOR
	public AnimalCustomScopeScope() {
		super("customScope", "customScope", "n4.test.query.AnimalCustomScopeScope");

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalCustomScopeScope(AnimalCustomScopeScope orig, int cloneModes) {
		super(orig, cloneModes);

		// A final field must be assigned in this constructor too, so the module name is repeated.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.conditionAttributes != null) {
			// Only the map is copied; both scopes hold the same DataEnumSet values.
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);	// shallow
		}
		this.conditions = orig.conditions;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalCustomScopeScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Lazy creation: nothing is built until the first call asks for the map.
		if (this.conditionAttributes==null) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// An empty flag set, so no flag applies to conditions here.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
		}
		return this.conditionAttributes;
	}


}
