/*
 * Selects Site objects by object state, site type and four optional condition lists: privacy
 * level, broadcast channel type, participant and sales channel. The superclass reads a lazily
 * built map of condition attributes, which marks every condition list as allowed to be empty or to
 * hold several entries. Copies go through _createClone, which passes this object and the caller's
 * flags to the protected copy constructor. That constructor decides which lists get their own
 * storage and which stay shared with the source.
 */
package com.n4.framework.metacompany.sites.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.BroadcastChannelType;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SitePrivacyLevelType;
import com.n4.framework.metacompany.sites.SiteType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

public class SiteAllSitesScope extends Scope<Site> implements java.io.Serializable {

	
	public final Class<?> appliesTo = Site.class;
	private static final long serialVersionUID = 20180322163425325L;
	/**
	 * Scope-level flag set holding only SUPPORTS_MULTIPLE_TYPES. It is final and built at field
	 * initialisation, so every instance starts with the same contents.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
		= new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });
	public String defaultSort = "+title";

	/** Object states for which to select Sites. */
	public java.util.List<ObjectState> objectState;

	/** The types of Sites to select. */
	public java.util.List<SiteType> type;


	/**
	 * Cache of per-attribute flag sets, keyed by the names of the four condition fields declared
	 * below. It stays null until _getConditionAttributes first runs or a clone copies a built map.
	 */
	private java.util.Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	@Override
	protected java.util.Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// The map is built on the first call only, and later calls return that same map instance.
		if (conditionAttributes == null) {
			conditionAttributes = new java.util.HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			// Every key matches a condition field name, and each key gets SUPPORTS_ZERO_CONDITIONS
			// plus SUPPORTS_MULTIPLE_CONDITIONS. So an empty list and a list of several entries
			// are both declared acceptable for all four conditions.
			conditionAttributes.put
				( "conditions"
				, new DataEnumSet<ScopeAndFilterFlags>
					(new ScopeAndFilterFlags[] {
					 ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					 ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
					}));
			conditionAttributes.put
				( "conditionsBroadcastChannelType"
				, new DataEnumSet<ScopeAndFilterFlags>
					(new ScopeAndFilterFlags[] {
					 ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					 ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
					}));
			conditionAttributes.put
				( "conditionsParticipant"
				, new DataEnumSet<ScopeAndFilterFlags>
					(new ScopeAndFilterFlags[] {
					 ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					 ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
					}));
			conditionAttributes.put
				( "conditionsSalesChannel"
				, new DataEnumSet<ScopeAndFilterFlags>
					(new ScopeAndFilterFlags[] {
					 ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					 ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
					}));
		}
		return conditionAttributes;
	}

	/** Privacy level conditions for selecting Sites. */
	public java.util.List<SitePrivacyLevelType> conditions;

	/** Broadcast channel type conditions for selecting Sites. */
	public java.util.List<BroadcastChannelType> conditionsBroadcastChannelType;

	/** Participant conditions for selecting Sites. */
	public java.util.List<DORef<? extends ReferenceableDataObject>> conditionsParticipant;

	/** Sales channel conditions for selecting Sites. */
	public java.util.List<PDORef<ExternalSalesChannel>> conditionsSalesChannel;

	
	public SiteAllSitesScope() {
		super ( "allSites", "allSites", "n4.metacompany.sites.query.SiteAllSitesScope", new String[] { "title", "host", "type" } );
	}

	protected SiteAllSitesScope
		( SiteAllSitesScope _clone
		, int _flags
		)
	{
		// The superclass copies its own state first with the same flags, and only then are the
		// fields declared here copied.
		super (_clone, _flags);
		defaultSort = _clone.defaultSort;
		{
			// objectState gets a fresh ArrayList, so adding or removing states on the clone leaves
			// the source's list untouched. A null list stays null.
			java.util.List<ObjectState> objectStates = _clone.objectState;
			if (objectStates != null)
				objectState = new java.util.ArrayList<ObjectState>(objectStates);
		}
		// Unlike objectState, type is assigned by reference, as are the four condition lists
		// below. Changing the contents of any of these lists through one object is seen through
		// the other.
		type = _clone.type;
		{
			// When the source already built its map, it is copied into a new HashMap, so a later
			// put on one map does not reach the other, though the DataEnumSet values are the same
			// objects. When the source never built it, the clone builds its own on first use.
			java.util.Map<String,DataEnumSet<ScopeAndFilterFlags>> theConditionAttributes = _clone.conditionAttributes;
			if (theConditionAttributes != null)
				conditionAttributes = new java.util.HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(theConditionAttributes);
		}
		
		conditions = _clone.conditions;
		conditionsBroadcastChannelType = _clone.conditionsBroadcastChannelType;
		conditionsParticipant = _clone.conditionsParticipant;
		conditionsSalesChannel = _clone.conditionsSalesChannel;
		
	}


	@Override
	protected Scope<Site> _createClone(int citf) {
		// Returning a SiteAllSitesScope rather than a plain Scope keeps the subclass fields in the
		// copy. citf is forwarded unchanged as the copy flags.
		return new SiteAllSitesScope(this, citf);
	}

	


	/** The JTL module name for this object. */
	public final String _jtlModuleName = Site.class.getName();
}
