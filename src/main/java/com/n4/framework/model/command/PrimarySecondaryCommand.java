/*
 * Builds a command that can both accept secondary commands and be attached as a secondary itself,
 * without the batchable or queueable markers. Its constructors pass the shared command fields to a
 * Command constructor and then keep an array of allowed secondary payload strings.
 * addSecondaryCommand enforces that array. It derives the candidate's type-and-endpoint string,
 * throws IllegalArgumentException when the array does not contain it, and otherwise stores the
 * child through the base class and returns this.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimarySecondaryCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IPrimaryCommand, ISecondaryCommand {

	/**
	 * Allowed type-and-endpoint strings for secondaries. Only the reference is stored, so the
	 * caller's later edits to the array alter the accepted set.
	 */
	private final String[] m_allowedSecondaryCommandPayloads;

	/**
	 * Full constructor: all base fields, including service ID and permission groups, come from the
	 * caller.
	 */
	public PrimarySecondaryCommand( final CommandReceiver receiver,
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
	 * Permission groups are not given; the base overload called here determines them.
	 */
	public PrimarySecondaryCommand( final CommandReceiver receiver,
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
	 * Uses null for the service ID so that only permission groups need to be supplied.
	 */
	public PrimarySecondaryCommand( final CommandReceiver receiver,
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
	 * Neither service ID nor permission groups are passed; the base constructor chooses them.
	 */
	public PrimarySecondaryCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	public PrimarySecondaryCommand( final CommandReceiver receiver,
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

		// The candidate must extend Command for this cast to succeed. Any other ISecondaryCommand
		// fails here with ClassCastException.
		final String secondaryCommandTypeAndEndpoint = ((Command<?,?>) secondaryCommand).getTypeAndEndpoint();

		// -1 signals that the candidate's string is not in the allowed array. For example, an
		// allowed array with one entry that differs from the string rejects the candidate, and
		// nothing is stored.
		if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, secondaryCommandTypeAndEndpoint)) {

			throw new IllegalArgumentException("Not allowed to add Command '" + secondaryCommandTypeAndEndpoint + "' as secondary command to " + this.getTypeAndEndpoint());
		}

		// Only runs after the whitelist check, so this method adds only permitted children.
		super._addSecondaryCommand(secondaryCommand);

		// Returns this to allow chained addSecondaryCommand calls.
		return this;
	}
}
