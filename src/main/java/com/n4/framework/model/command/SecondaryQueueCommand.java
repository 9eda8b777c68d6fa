/*
 * Defines a secondary-only command marked queueable through IQueueableCommand. Without
 * IPrimaryCommand it stores no allowed list and takes no children. A primary in this document
 * attaches it only when its type-and-endpoint string is allowed there. Each constructor delegates
 * directly to a Command constructor. The form that takes permission groups without a service ID is
 * declared last and passes null for that ID.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

public class SecondaryQueueCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements ISecondaryCommand, IQueueableCommand {

	/**
	 * Full form with both service ID and permission groups.
	 */
	public SecondaryQueueCommand( final CommandReceiver receiver,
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
	 * Service ID only; permission groups come from the base overload.
	 */
	public SecondaryQueueCommand( final CommandReceiver receiver,
			                         final String type,
			                         final PersistenceOperation operation,
			                         final String endpoint,
			                         final boolean overwriteResult,
			                         final Map<String, Object> properties,
			                         final String serviceID) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);
	}

	/**
	 * Omits service ID and permission groups.
	 */
	public SecondaryQueueCommand( final CommandReceiver receiver,
			                         final String type,
			                         final PersistenceOperation operation,
			                         final String endpoint,
			                         final boolean overwriteResult,
			                         final Map<String, Object> properties) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);
	}

	/**
	 * Minimal form without a properties map.
	 */
	public SecondaryQueueCommand( final CommandReceiver receiver,
			                         final String type,
			                         final PersistenceOperation operation,
			                         final String endpoint,
			                         final boolean overwriteResult) {
		super(receiver, type, operation, endpoint, overwriteResult);
	}

	/**
	 * Permission groups without a service ID: null is passed in its place. Giving a String before
	 * the array selects the full constructor instead.
	 */
	public SecondaryQueueCommand( final CommandReceiver receiver,
	                             final String type,
	                             final PersistenceOperation operation,
	                             final String endpoint,
	                             final boolean overwriteResult,
	                             final Map<String, Object> properties,
	                             final AuthPermissionGroup[] permissionGroups) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, null, permissionGroups);
	}
}
