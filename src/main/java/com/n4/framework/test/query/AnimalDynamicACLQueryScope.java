/*
 * Defines the "dynamicACLQuery" scope over Animal. It holds two public target lists, one of Animal
 * references and one of Representation references. Instead of condition flags, it overrides
 * _getTargetAttributes, which on its first call builds a set of the two target property names and
 * caches it. Cloning through _createClone copies that set into a new HashSet when it exists, and
 * shares both target lists by reference.
 */
package com.n4.framework.test.query;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimalDynamicACLQueryScope extends Scope<Animal> implements Serializable {	// NOSONAR

	// SERIALIZATION
	private static final long serialVersionUID = 201703212016013753L;

	// ALWAYS AVAILABLE
	public final Class<?> appliesTo = Animal.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	// PRE-COMPUTED AVAILABLE
	public final String _jtlModuleName;

	// SCOPE INSTANCE PROPERTIES

	public List<PDORef<Animal>>								targetsRoot;
	/**
	 * Elements may be references to any Representation subtype.
	 */
	public List<PDORef<? extends Representation>>			targetsRepresentation;
	/**
	 * Holds the names of the target properties. It stays null until _getTargetAttributes first
	 * runs.
	 */
	private Set<String> targetAttributes;


	// CTOR
	public AnimalDynamicACLQueryScope() {
		super("dynamicACLQuery", "dynamicACLQuery", "n4.test.query.AnimalDynamicACLQueryScope");

		// JTL PROPERTY NAME PREFIX: CONDITIONS, REFERENCES, CONTENTS, ...
		_jtlModuleName = "com.n4.framework.test.Animal";


	}

	// Cloneable
	protected AnimalDynamicACLQueryScope(AnimalDynamicACLQueryScope orig, int cloneModes) {
		super(orig, cloneModes);

		// Reassigned because a final field needs a value in each constructor.
		_jtlModuleName = "com.n4.framework.test.Animal";

		if (orig.targetAttributes != null) {
			// Strings are immutable, so this copied set is fully independent of the original.
			this.targetAttributes = new HashSet<String>(orig.targetAttributes);			// shallow
		}
		// Both target lists are shared by reference, so edits through one scope's list show in the
		// clone.
		this.targetsRoot = orig.targetsRoot;
		this.targetsRepresentation = orig.targetsRepresentation;

	}

	@Override
	protected Scope<Animal> _createClone(int p_cloneModes) {
		return new AnimalDynamicACLQueryScope( this, p_cloneModes );
	}

	// Cached data
	@Override
	protected Set<String> _getTargetAttributes() {
		// Built only while the field is null; later calls return the same set.
		if (this.targetAttributes==null) {
			this.targetAttributes = new HashSet<String>();
			// Each entry matches a public list field of this class.
			this.targetAttributes.add("targetsRoot");
			this.targetAttributes.add("targetsRepresentation");
		}
		return this.targetAttributes;
	}


}
