/*
 * Defines a command marked queueable through IQueueableCommand and adds no behaviour of its own.
 * Each constructor forwards its arguments to a matching Command constructor.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

public class QueueableCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IQueueableCommand {

	/**
	 * Full form with an explicit service ID and a permission group array.
	 */
	public QueueableCommand( final CommandReceiver receiver, final String type, final PersistenceOperation operation,
							final String endpoint, final boolean overwriteResult, final Map<String, Object> properties,
							final String serviceID, final AuthPermissionGroup[] permissionGroups) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID, permissionGroups);
	}

	/**
	 * Because permissionGroups is varargs, a call that ends with properties and no groups resolves
	 * to the six-argument constructor below, not to this one. Java prefers the non-varargs
	 * overload, so null is then not passed as service ID. With one or more groups, this
	 * constructor runs and the service ID is null.
	 */
	public QueueableCommand( final CommandReceiver receiver, final String type, final PersistenceOperation operation,
						final String endpoint, final boolean overwriteResult, final Map<String, Object> properties,
						final AuthPermissionGroup... permissionGroups) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, null, permissionGroups);
	}

	public QueueableCommand( final CommandReceiver receiver, final String type, final PersistenceOperation operation,
							final String endpoint, final boolean overwriteResult, final Map<String, Object> properties,
							final String serviceID) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);
	}

	/**
	 * Omits service ID and permission groups; the base constructor decides both.
	 */
	public QueueableCommand( final CommandReceiver receiver, final String type, final PersistenceOperation operation,
							final String endpoint, final boolean overwriteResult, final Map<String, Object> properties) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);
	}

	public QueueableCommand( final CommandReceiver receiver, final String type, final PersistenceOperation operation,
							final String endpoint, final boolean overwriteResult) {
		super(receiver, type, operation, endpoint, overwriteResult);
	}
}
