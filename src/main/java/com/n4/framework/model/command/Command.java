package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandCondition;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.CommandPrecondition;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;
import java.util.Set;

/**
 * Represents a REST call to an existing PDO
 * 
 * <p>The PDO referenced by a {@link Command} is defined by its {@link CommandReceiver}.
 * 
 * <p><em>Warning</em> 
 * Do not use this class in your business logic.
 * 
 * <p><em>Internal API</em>
 * 
 * 
 */
public class Command<PRIMARY_TYPE, SECONDARY_TYPE> {
	
	/**
	 * All command state lives in this object. It is package-private so CommandBatch can read the
	 * receiver and attach it directly.
	 */
	final CommandObject m_commandObject;
	
	/**
	 * The shorter constructors pass null for whichever of commandData, cryptKeyID and
	 * cryptPermissionGroups they omit.
	 */
	public Command(CommandReceiver commandReceiver, String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured, Map<String, Object> commandData, String cryptKeyID, AuthPermissionGroup... cryptPermissionGroups) {
		m_commandObject = new CommandObject(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptKeyID, cryptPermissionGroups);
	}

	public Command(CommandReceiver commandReceiver, String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured, Map<String, Object> commandData, String cryptKeyID) {
		m_commandObject = new CommandObject(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, cryptKeyID, null);
	}
	
	public Command(CommandReceiver commandReceiver, String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured, Map<String, Object> commandData, AuthPermissionGroup[] cryptPermissionGroups) {
		m_commandObject = new CommandObject(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, null, cryptPermissionGroups);
	}

	public Command(CommandReceiver commandReceiver, String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured, Map<String, Object> commandData) {
		m_commandObject = new CommandObject(commandReceiver, commandType, persistenceOperation, payloadName, secured, commandData, null, null);
	}

	public Command(CommandReceiver commandReceiver, String commandType, PersistenceOperation persistenceOperation, String payloadName, boolean secured) {
		m_commandObject = new CommandObject(commandReceiver, commandType, persistenceOperation, payloadName, secured, null, null, null);
	}


	/**
	 * A command might be associated with preconditions prior to the command execution
	 */
	public void setPreconditions(final CommandPrecondition[] commandPreconditions) {
		// This replaces any earlier array. The array reference is stored as given, so later
		// changes to it by the caller are visible here.
		m_commandObject.commandPreconditions = commandPreconditions;
	}
	
	/**
	 * A command might be associated with ApplyCommandParameters
	 */
	public void setApplyCommandParameters(final ApplyCommandParameter... applyCommandParameters) {
		m_commandObject.applyCommandParameters = applyCommandParameters;
	}

	public void setConditions(final CommandCondition[] commandConditions) {
		m_commandObject.commandConditions = commandConditions;
	}

	/**
	 * Adds a return type to the command
	 */
	public void addCommandReturnType(final CommandReturnType t) {
		m_commandObject.addCommandReturnType(t);
	}

	/**
	 * Passes the given resource ids as create parameters to the persistence coordinator.
	 * 
	 * @param resourceIds the resource ids to apply
	 */
	public void applyCreateParameterToPersistenceCoordinator(String ... resourceIds) {
		m_commandObject.applyCreateParameterToPersistenceCoordinator(resourceIds);
	}
	/**
	 * <i>Only internal use.</i>
	 * <p>
	 * Contains the primary result of the command
	 */
	@SuppressWarnings("unchecked")
	public PRIMARY_TYPE getValue() {
		// Because of erasure this cast is not checked at runtime. A result of the wrong type only
		// fails with ClassCastException where the caller uses the value.
		return (PRIMARY_TYPE) m_commandObject.getPrimaryResult();
	}

	/**
	 * <i>Only internal use.</i>
	 * <p>
	 * Contains the secondary result of the command
	 */
	@SuppressWarnings("unchecked")
	public SECONDARY_TYPE getSecondaryValue() {
		return (SECONDARY_TYPE) m_commandObject.getSecondaryResult();
	}
	
	/** defines the device targeted by this command */
	public void setDeviceID(String deviceID) {
		m_commandObject.setDeviceID(deviceID);
	}

	/**
	 * <i>Only internal use.</i>
	 * <p> 
	 * Returns true when command's type matches to the passed parameter value
	 */
	public boolean isTypeOf(String type) {
		return StringHelper.equals(type, m_commandObject.type);
	}

	/**
	 * <i>Only internal use.</i>
	 * <p> 
	 * Returns true when command's type defined by the passed parameter values
	 */
	public boolean isTypeOf(Set<String> type) {
		// A null set throws NullPointerException.
		return type.contains(m_commandObject.type);
	}

	protected String getType() {
		return m_commandObject.type;
	}

	protected String getEndpoint() {
		return m_commandObject.standardCommandAttributes.getEndpoint();
	}

	protected String getTypeAndEndpoint() {
		// This gives "type#endpoint", the format that BatchableCommand checks against its allowed
		// secondary payloads.
		return m_commandObject.type+"#"+m_commandObject.standardCommandAttributes.getEndpoint();
	}
	
	protected void _addSecondaryCommand(ISecondaryCommand secondaryCommand) { // NOSONAR
		// The secondary command must be a Command. Only its CommandObject is attached, not the
		// wrapper.
		m_commandObject.addSecondaryCommand(((Command<?,?>)secondaryCommand).m_commandObject);
	}
	
	public boolean isSameCommandReceiver(CommandReceiver cmdRec) {
		// This is an identity comparison. A distinct receiver that targets the same URI still
		// returns false.
		return cmdRec == m_commandObject.commandReceiver;
	}
}
