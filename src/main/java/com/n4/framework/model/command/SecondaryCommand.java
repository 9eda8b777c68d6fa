/*
 * Defines a command that can only be a secondary, with neither the batchable nor the queueable
 * marker, and no behaviour beyond its constructors. It carries no allowed list because it does not
 * implement IPrimaryCommand, so it cannot own children. A primary in this document admits it only
 * if its type-and-endpoint string is in that primary's list. Constructors forward straight to
 * Command.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

public class SecondaryCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements ISecondaryCommand {

	/**
	 * Full form: service ID and permission groups both given.
	 */
	public SecondaryCommand( final CommandReceiver receiver,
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
	 * Leaves permission groups to the base overload.
	 */
	public SecondaryCommand( final CommandReceiver receiver,
			                    final String type,
			                    final PersistenceOperation operation,
			                    final String endpoint,
			                    final boolean overwriteResult,
			                    final Map<String, Object> properties,
			                    final String serviceID) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);
	}

	/**
	 * No service ID or permission groups.
	 */
	public SecondaryCommand( final CommandReceiver receiver,
			                    final String type,
			                    final PersistenceOperation operation,
			                    final String endpoint,
			                    final boolean overwriteResult,
			                    final Map<String, Object> properties) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);
	}

	/**
	 * No properties map; the base constructor fills in the remaining fields.
	 */
	public SecondaryCommand( final CommandReceiver receiver,
			                    final String type,
			                    final PersistenceOperation operation,
			                    final String endpoint,
			                    final boolean overwriteResult) {
		super(receiver, type, operation, endpoint, overwriteResult);
	}
}
