/*
 * Defines a secondary-only command that is marked both batchable and queueable. Lacking
 * IPrimaryCommand, it holds no allowed list and accepts no children. A primary in this document
 * adds it only when its type-and-endpoint string appears in that primary's allowed list. Every
 * constructor just forwards to a Command constructor. Two constructors take a permission group
 * array and differ only in whether a String service ID precedes it.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

public class SecondaryBatchQueueCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements ISecondaryCommand, IBatchableCommand, IQueueableCommand {

	/**
	 * Sets service ID to null so permission groups can be passed alone. Adding a String before the
	 * array selects the next constructor instead.
	 */
	public SecondaryBatchQueueCommand(final CommandReceiver receiver,
										final String type,
										final PersistenceOperation operation,
										final String endpoint,
										final boolean overwriteResult,
										final Map<String, Object> properties,
										final AuthPermissionGroup[] permissionGroups) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, null, permissionGroups);
	}

	/**
	 * Full form with an explicit service ID and permission groups.
	 */
	public SecondaryBatchQueueCommand(final CommandReceiver receiver,
			                            final String type,
			                            final PersistenceOperation operation,
			                            final String endpoint,
			                            final boolean overwriteResult,
			                            final Map<String, Object> properties,
			                            final String serviceID,
			                            final AuthPermissionGroup[] permissionGroups) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID, permissionGroups);
	}

	/**
	 * Service ID without permission groups; the base overload determines the latter.
	 */
	public SecondaryBatchQueueCommand(final CommandReceiver receiver,
			                            final String type,
			                            final PersistenceOperation operation,
			                            final String endpoint,
			                            final boolean overwriteResult,
			                            final Map<String, Object> properties,
			                            final String serviceID) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);
	}

	/**
	 * Neither service ID nor permission groups are given.
	 */
	public SecondaryBatchQueueCommand(final CommandReceiver receiver,
			                            final String type,
			                            final PersistenceOperation operation,
			                            final String endpoint,
			                            final boolean overwriteResult,
			                            final Map<String, Object> properties) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);
	}

	/**
	 * Drops the properties map as well; the base constructor supplies defaults.
	 */
	public SecondaryBatchQueueCommand(final CommandReceiver receiver,
			                            final String type,
			                            final PersistenceOperation operation,
			                            final String endpoint,
			                            final boolean overwriteResult) {
		super(receiver, type, operation, endpoint, overwriteResult);
	}
}
