/*
 * A query scope over Group objects registered as "allGroups". Its public lists hold filter values
 * for object state, group type, privacy-level conditions and participant references. The
 * class-level flag set allows multiple types, and _getConditionAttributes lazily builds a
 * per-instance map that allows zero or multiple values for both condition attributes. Cloning goes
 * from _createClone through the copy constructor, which makes new collections for objectState and
 * conditionAttributes but keeps the same type, conditions and conditionsParticipant lists as the
 * source.
 */
package com.n4.framework.metacompany.groups.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.groups.Group;
import com.n4.framework.metacompany.groups.GroupPrivacyLevelType;
import com.n4.framework.metacompany.groups.GroupType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.List;
import java.util.Map;

public class GroupAllGroupsScope
		extends Scope<Group>
		implements java.io.Serializable
{
	private static final long serialVersionUID = 20170321201555923L;

	public final Class<?> appliesTo = Group.class;
	/**
	 * Scope-wide flags, separate from the per-attribute flags returned by _getConditionAttributes;
	 * here the scope accepts multiple types.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });
	public String defaultSort = "+title";
	public final String _jtlModuleName = "com.n4.framework.metacompany.groups.Group";
	public List<ObjectState> objectState;
	public List<GroupType> type;
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<GroupPrivacyLevelType> conditions;
	public List<DORef<? extends ReferenceableDataObject>> conditionsParticipant;



	public GroupAllGroupsScope() {
		// Passes two "allGroups" names, a type identifier string, and the attribute names title,
		// host and type to the superclass.
		super(
				"allGroups",
				"allGroups",
				"n4.metacompany.groups.query.GroupAllGroupsScope",
				new String[] { "title", "host", "type" });
	}

	/* Copy constructor */
	protected GroupAllGroupsScope(GroupAllGroupsScope other, int copyDepth) {
		super(other, copyDepth);
		this.defaultSort = other.defaultSort;
		List<ObjectState> otherObjectState = other.objectState;
		// A new ArrayList means adding to or removing from the clone's objectState leaves the
		// source's list untouched; a null source list stays null.
		if (otherObjectState != null) this.objectState = new java.util.ArrayList<ObjectState>(otherObjectState);
		// Assigned by reference, so the clone and the source share one type list, and changes
		// through either are seen by both.
		this.type = other.type;
		Map<String, DataEnumSet<ScopeAndFilterFlags>> otherConditionAttributes = other.conditionAttributes;
		// Only the map is copied; the DataEnumSet values inside it are the same instances as in
		// the source.
		if (otherConditionAttributes != null) this.conditionAttributes = new java.util.HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(
				otherConditionAttributes);
		this.conditions = other.conditions;
		this.conditionsParticipant = other.conditionsParticipant;
	}

	@Override
	protected Scope<Group> _createClone(int copyDepth) {
		return new GroupAllGroupsScope(this, copyDepth);
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
		// Built on the first call only. A clone taken after this call gets a copy of the built
		// map; a clone taken before it starts with null and builds its own.
		if (conditionAttributes == null) {
			conditionAttributes = new java.util.HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditions", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
			conditionAttributes.put("conditionsParticipant", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
					ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
		}
		return conditionAttributes;
	}

}
