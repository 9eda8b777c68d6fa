/*
 * Defines the "companionQuery" query scope over OrgShareObject, passing "sharedOn" as the fourth
 * argument to the Scope constructor. Callers fill the public list fields. objectState is an
 * ordinary condition, while targetsCompanionOf and targetsMcLocation are attribute conditions that
 * _getTargetAttributes reports by name. _createClone produces copies through the protected copy
 * constructor, which carries every condition over to the new instance.
 */
package com.n4.framework.metacompany.sharing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.sharing.OrgShareObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public class OrgShareObjectCompanionQueryScope extends Scope<OrgShareObject> implements Serializable {

	private static final long serialVersionUID = 201703212015596883L;

	public OrgShareObjectCompanionQueryScope() {
		super("companionQuery", "companionQuery","n4.metacompany.sharing.query.OrgShareObjectCompanionQueryScope", "sharedOn");
	}

	protected OrgShareObjectCompanionQueryScope(OrgShareObjectCompanionQueryScope from, int directionsAndCategories) {
		super(from, directionsAndCategories);

		// objectState is copied into a new ArrayList, so adding to or removing from it on the
		// clone leaves the source untouched. The two target lists below are assigned by reference,
		// so both scopes share one list object.
		if (from.objectState != null)
			objectState = new ArrayList<ObjectState>(from.objectState);
		if (from.targetAttributes != null)
			targetAttributes = new HashSet<String>(from.targetAttributes);
		targetsCompanionOf = from.targetsCompanionOf;
		targetsMcLocation = from.targetsMcLocation;
	}

	/**
	 * Built lazily by _getTargetAttributes and copied, not shared, by the copy constructor.
	 */
	private Set<String> targetAttributes;

	@Override
	protected Set<String> _getTargetAttributes() {
		// Built on the first call and cached, so later calls return the same set instance. Its two
		// entries are the exact names of the attribute-condition fields below.
		if (targetAttributes == null) {
			String[] a = new String[] {"targetsCompanionOf","targetsMcLocation"};
			targetAttributes = new HashSet<String>(Arrays.asList(a));
		}
		return targetAttributes;
	}

	@Override
	protected Scope<OrgShareObject> _createClone(int directionsAndCategories) {
		return new OrgShareObjectCompanionQueryScope(this, directionsAndCategories);
	}

	public final Class<?> appliesTo = OrgShareObject.class;
	public final String _jtlModuleName = "com.n4.framework.metacompany.sharing.OrgShareObject";

	//
	// Ordinary conditions
	//

	public List<ObjectState>									objectState;

	//
	// Attribute conditions
	//

	public List<PDORef<? extends PersistableDataObject>>	targetsCompanionOf;
	public List<PDORef<? extends PersistableDataObject>>	targetsMcLocation;

	//
	// Condition and category flags
	//
 
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

} // (end Scope)
