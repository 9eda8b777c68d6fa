/*
 * Defines the allRSVPs query scope over RSVP objects, whose public fields hold the state, target
 * and process-name criteria. Target and condition attribute names are built lazily on first
 * request and kept for later calls. Cloning runs through _createClone into the copy constructor,
 * which gives the clone its own copy of each non-null collection.
 */
package com.n4.framework.metacompany.rsvp.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;

/**
 * Scope class for "Scope for allRSVPs", with ancestor path:
 * Scope > Scope for allRSVPs
 */
public class RSVPAllRSVPsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.rsvp.RSVP> implements java.io.Serializable {
	private static final long serialVersionUID = 20170321201559535L;

	public final Class<?> appliesTo = com.n4.framework.metacompany.rsvp.RSVP.class;
	public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();
	
	public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
	
	public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> targets;
	
	public String conditionsProcessName;

	public RSVPAllRSVPsScope() {
		super( "allRSVPs", "allRSVPs", "n4.metacompany.rsvp.query.RSVPAllRSVPsScope");
	}
	
	@Override
	protected Scope<com.n4.framework.metacompany.rsvp.RSVP> _createClone(int version) {
		// The version number is passed on to the parent copy constructor.
		return new RSVPAllRSVPsScope(this, version);
	}

	/**
	 * Copy constructor
	 */
	protected RSVPAllRSVPsScope(RSVPAllRSVPsScope other, int version) {
		super(other, version);
		if (other.objectState != null) {
			objectState = new java.util.ArrayList<>(other.objectState);
		}
		// This set is copied only if the source has already built it; otherwise the clone builds
		// its own on its first _getTargetAttributes call.
		if (other.targetAttributes != null) {
			targetAttributes = new java.util.HashSet<>(other.targetAttributes);
		}
		if (other.targets != null) {
			// targets is copied into a new list, so changes to the clone's list don't reach
			// the source.
			targets = new java.util.ArrayList<>(other.targets);
		}
		if (other.conditionAttributes != null) {
			conditionAttributes = new java.util.HashMap<>(other.conditionAttributes);
		}
		// The String reference is shared, and since strings are immutable neither object can
		// change the other's value.
		conditionsProcessName = other.conditionsProcessName;
	}
	
	public final String _jtlModuleName = "com.n4.framework.metacompany.rsvp.RSVP";

	private java.util.Set<String> targetAttributes;
		@Override
	protected java.util.Set<String> _getTargetAttributes() {
		// The set is created once, and the same mutable set is returned afterwards, so additions
		// made by a caller persist in this scope and in later clones of it.
		if (targetAttributes == null) {
			targetAttributes = new java.util.HashSet<>();
			targetAttributes.add("targets");
			
		}
		return targetAttributes;
	}
	
	private java.util.Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;
	@Override
	protected java.util.Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes() {
		if (conditionAttributes == null) {
			conditionAttributes = new java.util.HashMap<>();
			// The only condition attribute is conditionsProcessName, flagged
			// SUPPORTS_ZERO_CONDITIONS.
			conditionAttributes.put("conditionsProcessName", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			
		}
		return conditionAttributes;
	}

}
