/*
 * Defines the "allSharedObjectCompanions" query scope over SharedObjectCompanion, filtered by four
 * public list fields: object-type strings and three lists of DORef values for involved,
 * shared-with and shared-by. _getConditionAttributes maps each of those field names to a
 * DataEnumSet of flags, and all four entries carry SUPPORTS_ZERO_CONDITIONS and
 * SUPPORTS_MULTIPLE_CONDITIONS. Unlike the companionQuery scopes, this constructor passes only
 * three arguments to Scope. _createClone copies through the protected constructor, which copies
 * the map and shares the condition lists.
 */
package com.n4.framework.metacompany.sharing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.sharing.SharedObjectCompanion;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class SharedObjectCompanionAllSharedObjectCompanionsScope extends Scope<SharedObjectCompanion> implements Serializable {

	private static final long serialVersionUID = 20170321201559699L;

	public SharedObjectCompanionAllSharedObjectCompanionsScope() {
		super("allSharedObjectCompanions", "allSharedObjectCompanions","n4.metacompany.sharing.query.SharedObjectCompanionAllSharedObjectCompanionsScope");
	}

	protected SharedObjectCompanionAllSharedObjectCompanionsScope(SharedObjectCompanionAllSharedObjectCompanionsScope from, int directionsAndCategories) {
		super(from, directionsAndCategories);

		// The map copy is shallow: the clone gets its own HashMap, but the DataEnumSet values
		// inside it are the same objects. The four condition lists are assigned by reference, so
		// both scopes see changes to list contents.
		if (from.conditionAttributes != null)
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(from.conditionAttributes);
		conditionsObjectType = from.conditionsObjectType;
		conditionsInvolved = from.conditionsInvolved;
		conditionsSharedWith = from.conditionsSharedWith;
		conditionsSharedBy = from.conditionsSharedBy;
	}

	/**
	 * Keys are condition field names and values are their flags. The map is filled lazily by
	 * _getConditionAttributes.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Filled once on the first call and then cached. Each key is the exact name of one public
		// condition field below, so renaming a field requires renaming its key here too.
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// Each entry is given its own new DataEnumSet rather than one shared instance, so
			// changing the flags of one condition does not alter the others.
			conditionAttributes.put("conditionsObjectType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsInvolved", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsSharedWith", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsSharedBy", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}

	@Override
	protected Scope<SharedObjectCompanion> _createClone(int directionsAndCategories) {
		return new SharedObjectCompanionAllSharedObjectCompanionsScope(this, directionsAndCategories);
	}

	public final Class<?> appliesTo = SharedObjectCompanion.class;
	public final String _jtlModuleName = "com.n4.framework.metacompany.sharing.SharedObjectCompanion";

	//
	// Attribute conditions
	//

	public List<String>	conditionsObjectType;
	public List<DORef<? extends ReferenceableDataObject>>	conditionsInvolved;
	public List<DORef<? extends ReferenceableDataObject>>	conditionsSharedWith;
	public List<DORef<? extends ReferenceableDataObject>>	conditionsSharedBy;

	//
	// Condition and category flags
	//
 
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

} // (end Scope)
