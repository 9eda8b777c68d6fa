/*
 * Defines the "companionQuery" query scope over SharedObjectCompanion, passing "createdOn" as the
 * fourth argument to the Scope constructor. It has a single attribute condition,
 * targetsCompanionOf, which _getTargetAttributes reports by name. Unlike the OrgShareObject
 * variant, it has no objectState condition and no location target. _createClone copies through the
 * protected constructor.
 */
package com.n4.framework.metacompany.sharing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.sharing.SharedObjectCompanion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public class SharedObjectCompanionCompanionQueryScope extends Scope<SharedObjectCompanion> implements Serializable {

	private static final long serialVersionUID = 201703212015596993L;

	public SharedObjectCompanionCompanionQueryScope() {
		super("companionQuery", "companionQuery","n4.metacompany.sharing.query.SharedObjectCompanionCompanionQueryScope", "createdOn");
	}

	protected SharedObjectCompanionCompanionQueryScope(SharedObjectCompanionCompanionQueryScope from, int directionsAndCategories) {
		super(from, directionsAndCategories);

		// The attribute-name set is copied into a new HashSet. The targetsCompanionOf list is
		// shared by reference with the source scope.
		if (from.targetAttributes != null)
			targetAttributes = new HashSet<String>(from.targetAttributes);
		targetsCompanionOf = from.targetsCompanionOf;
	}

	private Set<String> targetAttributes;

	@Override
	protected Set<String> _getTargetAttributes() {
		// Created on the first call and cached afterwards. Its only entry must match the field
		// name targetsCompanionOf.
		if (targetAttributes == null) {
			String[] a = new String[] {"targetsCompanionOf"};
			targetAttributes = new HashSet<String>(Arrays.asList(a));
		}
		return targetAttributes;
	}

	@Override
	protected Scope<SharedObjectCompanion> _createClone(int directionsAndCategories) {
		return new SharedObjectCompanionCompanionQueryScope(this, directionsAndCategories);
	}

	public final Class<?> appliesTo = SharedObjectCompanion.class;
	public final String _jtlModuleName = "com.n4.framework.metacompany.sharing.SharedObjectCompanion";

	//
	// Attribute conditions
	//

	public List<PDORef<? extends PersistableDataObject>>	targetsCompanionOf;

	//
	// Condition and category flags
	//
 
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

} // (end Scope)
