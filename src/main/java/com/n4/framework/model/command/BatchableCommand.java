package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

/**
 * Represents a {@link Command} that can be executed in the context of a {@link CommandBatch}.
 * 
 * <p><em>Internal API</em>
 * 
*/
public class BatchableCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE> implements IBatchableCommand {

	/**
	 * Entries are matched against the "type#endpoint" string of a secondary command. Only the
	 * constructor taking allowedSecondaryCommandPayloads sets this field; every other constructor
	 * leaves it null.
	 */
	private final String[] m_allowedSecondaryCommandPayloads;
	
	public BatchableCommand(CommandReceiver commandReceiver,
			String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, String cryptKeyID, AuthPermissionGroup[] cryptPermissionGroups) 
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptKeyID, cryptPermissionGroups);
		m_allowedSecondaryCommandPayloads = null;
	}
	
	public BatchableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, AuthPermissionGroup[] cryptPermissionGroups)
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptPermissionGroups);
		m_allowedSecondaryCommandPayloads = null;
	}

	/**
	 * Constructor for a command to which secondary commands may be added.
	 * 
	 * <p>Use this constructor if the command payload has dependencies to other command payload's.
	 * 
	 * @param commandReceiver
	 *            defines the pdo URI which will be referenced by the command. See {@link CommandReceiver}
	 * @param commandType
	 *            defines the type of the command
	 * @param persistenceOperation
	 *            the persistence operation of the command
	 * @param payloadName
	 *            the endpoint for the command
	 * @param secured
	 *            defines if the command payload will be secured
	 * @param commandData
	 *            defines the optional command payload parameters
	 * @param allowedSecondaryCommandPayloads are the allowed type and payload names of secondary command, which can be added to this command    
	 */
	public BatchableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured,
			Map<String, Object> commandData, String[] allowedSecondaryCommandPayloads)
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData);
		m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
	}

	public BatchableCommand(CommandReceiver commandReceiver, String commandType,
			PersistenceOperation persistenceOperation, String payloadName, boolean secured)
	{
		super(commandReceiver, commandType, persistenceOperation, payloadName, secured);
		m_allowedSecondaryCommandPayloads = null;
	}

	/**
	 * The command must be a Command subclass, or the cast throws ClassCastException. Its
	 * "type#endpoint" must appear in the allowed list, or an IllegalArgumentException is thrown
	 * before anything is attached. For example, type "catalog_products" with endpoint "create"
	 * must be listed as "catalog_products#create".
	 */
	public void addSecondaryCommand(ISecondaryCommand command) 
	{
		String payload = ((Command<?,?>)command).getTypeAndEndpoint(); 
		if ( StringHelper.indexOf(m_allowedSecondaryCommandPayloads, payload) == -1 )
			throw new IllegalArgumentException("Not allowed to add Command '"+payload+"' as secondary command to "+getTypeAndEndpoint());
		super._addSecondaryCommand(command);
	}
	
}
