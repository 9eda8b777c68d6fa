/*
 * Defines a command that can only be attached as a secondary and is marked batchable. It
 * implements ISecondaryCommand and IBatchableCommand but not IPrimaryCommand, so it keeps no
 * allowed-payload list and cannot take children. When passed to addSecondaryCommand on one of the
 * primary classes in this document, it is accepted only if its type-and-endpoint string is in that
 * primary's allowed list. Each constructor only delegates to a Command constructor.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

public class SecondaryBatchCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements ISecondaryCommand, IBatchableCommand {

	/**
	 * Full form: service ID and permission groups are both given.
	 */
	public SecondaryBatchCommand(final CommandReceiver receiver,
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
	 * No permission groups; the base overload determines them.
	 */
	public SecondaryBatchCommand(final CommandReceiver receiver,
			                        final String type,
			                        final PersistenceOperation operation,
			                        final String endpoint,
			                        final boolean overwriteResult,
			                        final Map<String, Object> properties,
			                        final String serviceID) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);
	}

	/**
	 * Omits service ID and permission groups alike.
	 */
	public SecondaryBatchCommand(final CommandReceiver receiver,
			                        final String type,
			                        final PersistenceOperation operation,
			                        final String endpoint,
			                        final boolean overwriteResult,
			                        final Map<String, Object> properties) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);
	}

	/**
	 * Minimal form with no properties map; the base constructor supplies defaults for the rest.
	 */
	public SecondaryBatchCommand(final CommandReceiver receiver,
			                        final String type,
			                        final PersistenceOperation operation,
			                        final String endpoint,
			                        final boolean overwriteResult) {
		super(receiver, type, operation, endpoint, overwriteResult);
	}
}
