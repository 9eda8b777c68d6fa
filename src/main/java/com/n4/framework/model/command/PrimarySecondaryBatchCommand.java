/*
 * Builds a command that can own secondary commands and can also be attached as one, and is marked
 * batchable through IBatchableCommand. Every constructor forwards its leading arguments to a
 * Command constructor and then stores the list of allowed secondary payloads, so all validation
 * state is fixed once construction ends. addSecondaryCommand is the only gate for children here.
 * It looks up the candidate's type-and-endpoint string in that list and throws before anything
 * changes when the string is absent. Otherwise it hands the candidate to the base class and
 * returns this for chaining.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimarySecondaryBatchCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IPrimaryCommand, ISecondaryCommand, IBatchableCommand {

	/**
	 * Type-and-endpoint strings of the commands this one accepts as secondaries. The array
	 * reference is kept as given, not copied, so later writes to the caller's array change what is
	 * accepted.
	 */
	private final String[] m_allowedSecondaryCommandPayloads;

	/**
	 * Full form: every base field, including service ID and permission groups, is supplied by the
	 * caller.
	 */
	public PrimarySecondaryBatchCommand( final CommandReceiver receiver,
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

	public PrimarySecondaryBatchCommand( final CommandReceiver receiver,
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
	 * Passes null as the service ID so permission groups can be given without one.
	 */
	public PrimarySecondaryBatchCommand( final CommandReceiver receiver,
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
	 * Gives neither service ID nor permission groups; the shorter base constructor decides their
	 * values.
	 */
	public PrimarySecondaryBatchCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	public PrimarySecondaryBatchCommand( final CommandReceiver receiver,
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

		// The cast requires the candidate to be a Command subclass. Any other ISecondaryCommand
		// fails here with ClassCastException before the allowed list is consulted.
		final String secondaryCommandTypeAndEndpoint = ((Command<?,?>) secondaryCommand).getTypeAndEndpoint();

		// A result of -1 means the string is not in the allowed list. For example, with two
		// allowed entries that both differ from the candidate's string, this branch throws, naming
		// both this command and the rejected one, and nothing is added.
		if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, secondaryCommandTypeAndEndpoint)) {

			throw new IllegalArgumentException("Not allowed to add Command '" + secondaryCommandTypeAndEndpoint + "' as secondary command to " + this.getTypeAndEndpoint());
		}

		// Reached only after the check passed, so this method never passes the base class a child
		// outside the allowed list.
		super._addSecondaryCommand(secondaryCommand);

		// Returning this lets callers chain several addSecondaryCommand calls on one primary.
		return this;
	}
}
