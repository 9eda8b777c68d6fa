/*
 * Declares a command that implements both IBatchableCommand and IQueueableCommand, so
 * CommandBatch.addCommand accepts it and it fits wherever a queueable command is expected. It adds
 * no fields or methods of its own. Each constructor only forwards its arguments to a Command
 * constructor, which builds the CommandObject the command wraps. Unlike BatchableCommand, it keeps
 * no list of allowed secondary payloads and offers no public addSecondaryCommand.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.Map;

/**
 * Represents a  Command that can be executed in the context of a {@link CommandBatch}
 * and is queueable.
 * 
 * <p><b>Warning</b>
 * Do not use this class in your business logic.
 * 
*/
public class BatchableQueueableCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IBatchableCommand, IQueueableCommand {
	
	public BatchableQueueableCommand(CommandReceiver commandReceiver,
			String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, String cryptKeyID, AuthPermissionGroup[] cryptPermissionGroups)
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptKeyID, cryptPermissionGroups);
	}

	/**
	 * Command fills in null for the permission groups, so only the key ID reaches the
	 * CommandObject.
	 */
	public BatchableQueueableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, String cryptKeyID)
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptKeyID);
	}

	/**
	 * The groups are varargs, but a call that gives no groups resolves to the constructor below,
	 * since Java prefers the non-varargs overload; this one runs only when a group or an array is
	 * passed.
	 */
	public BatchableQueueableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, AuthPermissionGroup... cryptPermissionGroups)
	{
		// The key ID is passed as an explicit null so that the call resolves to Command's
		// eight-argument constructor, which takes the key and the groups.
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, null, cryptPermissionGroups);
	}
	
	public BatchableQueueableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData)
	{
		// Command leaves both the key ID and the permission groups null in the CommandObject.
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData);
	}

	public BatchableQueueableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured)
	{
		// The command data is also left null here.
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured);
	}

	
}
