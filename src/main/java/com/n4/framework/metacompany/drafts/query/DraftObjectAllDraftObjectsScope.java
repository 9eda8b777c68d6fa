package com.n4.framework.metacompany.drafts.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.drafts.DraftObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A typed query scope instance suitable for passing in queries and
 * repeated execution.
 * 
 * Represents the default scope for a given type.
 *
 */
public class DraftObjectAllDraftObjectsScope extends Scope<DraftObject> implements Serializable {

	private static final long serialVersionUID = 20170321201555773L;

	public final Class<?> appliesTo = DraftObject.class;
    
    public DraftObjectAllDraftObjectsScope() {
    	// The first two arguments are the same scope name; the third is the NFON type name of this
    	// class.
    	super("allDraftObjects", "allDraftObjects", "n4.metacompany.drafts.query.DraftObjectAllDraftObjectsScope");
    }

	public List<ObjectState> objectState;

    /**
     * Creates a copy of this scope in the supplied clone mode.
     */
	protected DraftObjectAllDraftObjectsScope( DraftObjectAllDraftObjectsScope toBeCloned, int cloneMode ) {
	    // Collections are copied into new containers so that adding to or removing from the
	    // clone's sets, maps and objectState leaves the source unchanged; the elements themselves
	    // are shared.
	    super(toBeCloned, cloneMode);
	    List<ObjectState> _objectState;
	    // A null objectState in the source stays null in the clone.
	    if((_objectState = toBeCloned.objectState) != null) {
	    	objectState = new ArrayList<>(_objectState);
	    }
	    Set<String> _targetAttr;
		// A set already built on the source carries over; a null one stays null and is rebuilt on
		// first request.
		if((_targetAttr = toBeCloned.targetAttributes) != null) {
			targetAttributes = new HashSet<>(_targetAttr);
		}
	    // The two target lists are copied into new lists (null stays null); the condition strings
	    // are assigned directly.
	    targetsDraftedObject = toBeCloned.targetsDraftedObject == null ? null : new ArrayList<>(toBeCloned.targetsDraftedObject);
	    targetsMcLocation = toBeCloned.targetsMcLocation == null ? null : new ArrayList<>(toBeCloned.targetsMcLocation);
		Map<String, DataEnumSet<ScopeAndFilterFlags>> _condAttr;
		if((_condAttr = toBeCloned.conditionAttributes) != null) {
			conditionAttributes = new HashMap<>(_condAttr);
		}
	    conditionsName = toBeCloned.conditionsName;
	    conditionsDraftedType = toBeCloned.conditionsDraftedType;
	}

	@Override
	protected Scope<DraftObject> _createClone(int cloneMode) {
		return new DraftObjectAllDraftObjectsScope(this, cloneMode);
	}
	
	private Set<String> targetAttributes;
	
	/**
	 * The static targeting attributes which will be included in a fully targeting scope within a query.
	 */
	@Override
	protected Set<String> _getTargetAttributes() {
		// Built once and then reused; callers get the stored mutable set, so their changes persist
		// in this scope. The names must match the public fields targetsDraftedObject and
		// targetsMcLocation.
		if (targetAttributes == null) {
			targetAttributes = new HashSet<>();
			targetAttributes.add("targetsDraftedObject");
			targetAttributes.add("targetsMcLocation");
		}
		return targetAttributes;
	}

	/**
	 * The conditions supported by this scope implementation, one bitmask per scope property.
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Keys must match the public fields conditionsName and conditionsDraftedType; each gets
		// only the SUPPORTS_ZERO_CONDITIONS flag. The map is built once and the same mutable
		// instance is returned afterwards.
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<>();
			conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsDraftedType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return conditionAttributes;
	}

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.drafts.DraftObject";

	public List<PDORef<? extends PersistableDataObject>> targetsDraftedObject;

	public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;

	public String conditionsName;

	public String conditionsDraftedType;

}
