package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * A CommandBatch groups several batchable commands referencing the same PDO class.</br>
 * 
 * See {@link CommandBatchAugmentation} for creating a batch command.
 * 
 */
public class CommandBatch {

	/**
	 * This is created lazily by getCommandObject.
	 */
	private CommandObject m_commandObject;
	private List<Command<?, ?>> m_commands;
	private CommandReceiver m_commandReceiver;
	
	/**
	 * Create Batch with core URI defining the pdo type and space
	 * @param commandReceiver with target URI
	 */
	public CommandBatch(CommandReceiver commandReceiver) {
		super();
		m_commands = new ArrayList<>();
		m_commandReceiver = commandReceiver;
	}
	
	public CommandReceiver getCommandReceiver() {
		return m_commandReceiver;
	}
	
	/**
	 * The same receiver instance is accepted without any check. A different receiver must target
	 * the identical PDO class object, since it is compared with == and not equals.
	 */
	public void addCommand(IBatchableCommand command) {
		Command<?, ?> cmd = (Command<?, ?>) command;
		if (  m_commandReceiver != cmd.m_commandObject.commandReceiver ) {
			N4URI uri = m_commandReceiver.getTargetURI();
			N4URI uriCond = cmd.m_commandObject.commandReceiver.getTargetURI();
			if ( ! ( uri.getPdoClass() == uriCond.getPdoClass() ) )
				throw new  IllegalArgumentException("Try to add command referencing different PDO class");
		}
		m_commands.add(cmd);
	}
	
	/**
	 * adds alls Command objects of a given {@link CommandBatch} to <em>this</em> {@link CommandBatch}
	 * @param commandBatch
	 */
	public void addAllCommands(CommandBatch commandBatch)
	{
		if (  m_commandReceiver != commandBatch.m_commandReceiver) 
		{
			N4URI uri = m_commandReceiver.getTargetURI();
			N4URI uriCond = commandBatch.m_commandReceiver.getTargetURI();
			if ( ! ( uri.getPdoClass() == uriCond.getPdoClass() ) )
				throw new  IllegalArgumentException("Try to add command referencing different PDO class");
		}
		
		// The other batch's command objects are shared, not copied, and that batch keeps its own
		// list unchanged.
		m_commands.addAll(commandBatch.m_commands);
	}
	
	CommandObject getCommandObject()
	{
		if (m_commandObject == null)
		{
			// This is built once on first use and marked secured. getBatchCommand in
			// CommandBatchAugmentation builds its batch command unsecured.
			m_commandObject = new CommandObject(m_commandReceiver, "n4.model.command.CommandBatch", PersistenceOperation.OTHER, "batch", true, null, (String)null, null);
		}
		return m_commandObject;
	}

	List<Command<?, ?>> getCommands() {
		return m_commands;
	}
	
	public boolean isEmpty()
	{
		return m_commands.isEmpty();
	}
	
	public Stream<Command<?,?>> stream()
	{
		// The stream reads the live list lazily. Adding commands while it is being consumed makes
		// the ArrayList iterator throw ConcurrentModificationException.
		return StreamSupport.stream(((Iterable<Command<?,?>>) () -> m_commands.iterator()).spliterator(), false);
	}
}
