/*
 * Defines the "baseSortQuery" scope over Animal. It holds a Boolean conditions value, a static
 * base sort list containing "+species", and a flag map built on first use. This constructor
 * differs from the sibling scopes: it passes Scope a fourth argument, a one-element string array.
 * Cloning copies conditions and makes a shallow copy of the flag map. The map's single
 * "conditions" entry carries SUPPORTS_ZERO_CONDITIONS.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalBaseSortQueryScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 20170321201601373L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// QUERY AVAILABLE
	public static final String[] baseSorts = new String[] {
		"+species",
	};

	// SCOPE INSTANCE PROPERTIES
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public Boolean conditions;


	// CTOR
	public AnimalBaseSortQueryScope() {
		// Adds a one-element string array as the fourth argument to Scope, which the other scopes
		// here do not pass.
		super("baseSortQuery", "baseSortQuery", "n4.test.query.AnimalBaseSortQueryScope", new String[] {
			"int64",
		});

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalBaseSortQueryScope(AnimalBaseSortQueryScope orig, int cloneModes) {
		super(orig, cloneModes);

		// The final module name is reassigned because this constructor does not chain to the
		// no-argument one.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.conditionAttributes != null) {
			// The map is new, but its flag sets are shared with the original.
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);	// shallow
		}
		this.conditions = orig.conditions;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalBaseSortQueryScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Lazily created on the first call and cached in the field afterwards.
		if (this.conditionAttributes==null) {
			this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// The only flag on conditions is SUPPORTS_ZERO_CONDITIONS, unlike scopes that use an
			// empty set.
			this.conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
		}
		return this.conditionAttributes;
	}


}
