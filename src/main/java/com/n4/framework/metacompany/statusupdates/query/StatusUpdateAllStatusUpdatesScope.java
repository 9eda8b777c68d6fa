/*
 * Query scope named "allStatusUpdates" over StatusUpdate that hands "createdOn" to the base
 * constructor as its only string. It holds two lists of persistent references, targetsMcLocation
 * and targetsRecordedAt, and _getTargetAttributes reports those two names. The attribute set is
 * built lazily. Cloning copies that set but shares the lists.
 */
package com.n4.framework.metacompany.statusupdates.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.statusupdates.StatusUpdate;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StatusUpdateAllStatusUpdatesScope extends Scope<StatusUpdate> implements Serializable {
	private static final long serialVersionUID = 20170321201559826L;

	public final Class<?> appliesTo = StatusUpdate.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.statusupdates.StatusUpdate";

	private Set<String> targetAttributes;
	public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
	public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;

	public StatusUpdateAllStatusUpdatesScope() {
		super("allStatusUpdates", //
				"allStatusUpdates", //
				"n4.metacompany.statusupdates.query.StatusUpdateAllStatusUpdatesScope", //
				new String[] { "createdOn" });

	}

	protected StatusUpdateAllStatusUpdatesScope(StatusUpdateAllStatusUpdatesScope obj, int fieldSetID) {
		super(obj, fieldSetID);

		// The attribute set is copied so the clone can change its own set without touching the
		// source.
		if (obj.targetAttributes != null) {
			targetAttributes = new HashSet<>(obj.targetAttributes);
		}

		// The lists are shared by reference, so changing the contents of one is visible through
		// the other scope.
		targetsMcLocation = obj.targetsMcLocation;
		targetsRecordedAt = obj.targetsRecordedAt;
	}

	@Override
	protected Scope<StatusUpdate> _createClone(int fieldSetID) {
		return new StatusUpdateAllStatusUpdatesScope(this, fieldSetID);
	}

	@Override
	protected Set<String> _getTargetAttributes() {
		// The set is built on the first call and cached. Every later call returns the same mutable
		// set, holding exactly these two names unless a caller changes it.
		if (targetAttributes == null) {
			targetAttributes = new HashSet<>();
			targetAttributes.add("targetsMcLocation");
			targetAttributes.add("targetsRecordedAt");
		}

		return targetAttributes;
	}

}
