/*
 * Builds a command that may own secondary commands, may also be attached as one, and is marked
 * queueable through IQueueableCommand. Each constructor hands the common command fields to a
 * Command constructor and then stores the allowed secondary payloads. Those payloads are the sole
 * input to addSecondaryCommand's check. The candidate's type-and-endpoint string must appear in
 * them, or IllegalArgumentException is thrown before anything is stored. Otherwise the child goes
 * to the base class and the method returns this.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimarySecondaryQueueCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IPrimaryCommand, ISecondaryCommand, IQueueableCommand {

	/**
	 * Type-and-endpoint strings that secondaries must match. The array is stored by reference, so
	 * the caller can still change it after construction.
	 */
	private final String[] m_allowedSecondaryCommandPayloads;

	/**
	 * Every base field is supplied here, including service ID and permission groups.
	 */
	public PrimarySecondaryQueueCommand( final CommandReceiver receiver,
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
	 * No permission groups; the base overload used here provides whatever value they take.
	 */
	public PrimarySecondaryQueueCommand( final CommandReceiver receiver,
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
	 * Passes null as service ID so permission groups can be set without one.
	 */
	public PrimarySecondaryQueueCommand( final CommandReceiver receiver,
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
	 * Gives neither service ID nor permission groups, deferring both to the shorter base
	 * constructor.
	 */
	public PrimarySecondaryQueueCommand( final CommandReceiver receiver,
		                                 final String type,
		                                 final PersistenceOperation operation,
		                                 final String endpoint,
		                                 final boolean overwriteResult,
		                                 final Map<String, Object> properties,
		                                 final String[] allowedSecondaryCommandPayloads) {
		super(receiver, type, operation, endpoint, overwriteResult, properties);

		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	public PrimarySecondaryQueueCommand( final CommandReceiver receiver,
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

		// Reading the string requires the candidate to be a Command. A non-Command
		// ISecondaryCommand throws ClassCastException here.
		final String secondaryCommandTypeAndEndpoint = ((Command<?,?>) secondaryCommand).getTypeAndEndpoint();

		// -1 from the lookup means not found. The throw happens before any storage, so a rejected
		// candidate is never added; for example, an empty allowed array rejects every candidate.
		if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, secondaryCommandTypeAndEndpoint)) {

			throw new IllegalArgumentException("Not allowed to add Command '" + secondaryCommandTypeAndEndpoint + "' as secondary command to " + this.getTypeAndEndpoint());
		}

		// Reached only when the candidate's string is allowed.
		super._addSecondaryCommand(secondaryCommand);

		// Returning this supports chaining further secondaries.
		return this;
	}
}
