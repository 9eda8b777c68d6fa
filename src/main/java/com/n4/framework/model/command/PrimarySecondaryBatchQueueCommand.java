/*
 * Builds a command that can hold secondary commands, can itself be attached as a secondary, and is
 * marked both batchable and queueable through IBatchableCommand and IQueueableCommand. Each
 * constructor first delegates to a Command constructor and then records which secondary payloads
 * may be attached. Children enter only through addSecondaryCommand. It reads the candidate's
 * type-and-endpoint string, rejects it with IllegalArgumentException if the allowed list lacks it,
 * and otherwise stores it through the base class, returning this.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimarySecondaryBatchQueueCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IPrimaryCommand, ISecondaryCommand, IBatchableCommand, IQueueableCommand {

	/**
	 * Whitelist of type-and-endpoint strings for accepted secondaries. The field holds the
	 * caller's array itself, so changing that array after construction changes which children pass
	 * the check.
	 */
	private final String[] m_allowedSecondaryCommandPayloads;

	/**
	 * Supplies every base field, including both service ID and permission groups.
	 */
	public PrimarySecondaryBatchQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String serviceID,
		                                 final AuthPermissionGroup[] permissionGroups,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID, permissionGroups);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	/**
	 * Leaves out permission groups; their value comes from the base constructor overload used
	 * here.
	 */
	public PrimarySecondaryBatchQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String serviceID,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, serviceID);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	/**
	 * Service ID is fixed to null here, letting callers pass permission groups alone.
	 */
	public PrimarySecondaryBatchQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final AuthPermissionGroup[] permissionGroups,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties, null, permissionGroups);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	/**
	 * Omits service ID and permission groups and relies on the shorter base constructor for both.
	 */
	public PrimarySecondaryBatchQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	public PrimarySecondaryBatchQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	@Override
	public IPrimaryCommand addSecondaryCommand(final ISecondaryCommand secondaryCommand) {

		// Casting to Command is needed to read the type-and-endpoint string. A secondary that
		// implements the interface without extending Command throws ClassCastException here.
		final String secondaryCommandTypeAndEndpoint = ((Command<?,?>) secondaryCommand).getTypeAndEndpoint();

		// -1 from the lookup means no allowed entry matched. The exception is thrown before
		// _addSecondaryCommand, so a rejected candidate leaves this command's children unchanged.
		if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, secondaryCommandTypeAndEndpoint)) {

			throw new IllegalArgumentException("Not allowed to add Command '" + secondaryCommandTypeAndEndpoint + "' as secondary command to " + this.getTypeAndEndpoint());
		}

		// Only candidates that passed the whitelist reach the base class's storage through this
		// method.
		super._addSecondaryCommand(secondaryCommand);

		// Returns this command so further secondaries can be chained.
		return this;
	}
}
