/*
 * Describes the "allCommands" query scope over OrgCommandStoreForward objects, with one target
 * attribute, targetsCommandPeer, and one condition attribute, conditionsExecuting, whose flag set
 * is empty. Both attribute collections are created lazily on first request and cached, and cloning
 * goes through _createClone and the copy constructor.
 */
package com.n4.framework.metacompany.routing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.routing.OrgCommandStoreForward;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrgCommandStoreForwardAllCommandsScope
	extends Scope<OrgCommandStoreForward> implements Serializable
{

	public final Class<?> appliesTo = OrgCommandStoreForward.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.routing.OrgCommandStoreForward";
	public List<DORef<? extends ReferenceableDataObject>> targetsCommandPeer;
	private Set<String> targetAttributes;
	public Boolean conditionsExecuting;
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	private static final long serialVersionUID = 20170321201559503L;

	public OrgCommandStoreForwardAllCommandsScope()
	{
		super("allCommands", "allCommands", "n4.metacompany.routing.query.OrgCommandStoreForwardAllCommandsScope");
	}

	/**
	 * The target set and condition map are copied into new containers, but the targetsCommandPeer
	 * list is assigned by reference, so changes to its contents show in both source and clone.
	 * Null collections in the source stay null here and are rebuilt on demand.
	 */
	protected OrgCommandStoreForwardAllCommandsScope(
		final OrgCommandStoreForwardAllCommandsScope source,
		final int depth)
	{
		super(source, depth);
		if (source.targetAttributes != null) {
			targetAttributes = new HashSet<String>(source.targetAttributes);
		}
		targetsCommandPeer = source.targetsCommandPeer;
		if (source.conditionAttributes != null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(source.conditionAttributes);
		}
		conditionsExecuting = source.conditionsExecuting;
	}

	@Override
	protected Scope<OrgCommandStoreForward> _createClone(final int depth)
	{
		return new OrgCommandStoreForwardAllCommandsScope(this, depth);
	}

	/**
	 * Built once and cached; its single entry matches the name of the field holding the command
	 * peer references.
	 */
	@Override
	protected Set<String> _getTargetAttributes()
	{
		if (targetAttributes == null) {
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsCommandPeer");
		}
		return targetAttributes;
	}

	/**
	 * Same lazy pattern: one entry, conditionsExecuting, mapped to an empty flag set.
	 */
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null) {
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsExecuting", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
		}
		return conditionAttributes;
	}

}
