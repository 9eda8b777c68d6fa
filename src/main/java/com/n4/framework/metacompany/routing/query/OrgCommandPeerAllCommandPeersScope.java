/*
 * Describes the "allCommandPeers" query scope over OrgCommandPeer objects, with a single condition
 * attribute, conditionsGuid, whose flag set is empty. Cloning goes through _createClone and the
 * copy constructor, and the condition map is built lazily on first request.
 */
package com.n4.framework.metacompany.routing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.routing.OrgCommandPeer;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgCommandPeerAllCommandPeersScope
	extends Scope<OrgCommandPeer> implements Serializable
{

	public final Class<?> appliesTo = OrgCommandPeer.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.routing.OrgCommandPeer";
	public List<ObjectState> objectState;
	public String conditionsGuid;
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	private static final long serialVersionUID = 20170321201559476L;

	public OrgCommandPeerAllCommandPeersScope()
	{
		super("allCommandPeers", "allCommandPeers", "n4.metacompany.routing.query.OrgCommandPeerAllCommandPeersScope");
	}

	/**
	 * The list and map are copied into new containers, so adding or removing entries in the clone
	 * leaves the source unchanged, but the DataEnumSet values inside the map are shared; a null
	 * list or map in the source stays null in the clone.
	 */
	protected OrgCommandPeerAllCommandPeersScope(
		final OrgCommandPeerAllCommandPeersScope source,
		final int depth)
	{
		super(source, depth);
		if (source.objectState != null) {
			objectState = new ArrayList<ObjectState>(source.objectState);
		}
		if (source.conditionAttributes != null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(source.conditionAttributes);
		}
		conditionsGuid = source.conditionsGuid;
	}

	@Override
	protected Scope<OrgCommandPeer> _createClone(final int depth)
	{
		return new OrgCommandPeerAllCommandPeersScope(this, depth);
	}

	/**
	 * The first call creates and caches the map, so later calls return the same instance and any
	 * change made to it persists.
	 */
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsGuid", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
		}
		return conditionAttributes;
	}

}
