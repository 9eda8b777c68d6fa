/*
 * Forwards each single command, command list, batch or batch list to the matching CommandExecutor
 * method, together with the queue given at construction. It returns that call's promise unchanged.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;

import java.util.List;

public class N4CommandQueueCommandsCollector extends N4AbstractCommandsCollector {

	/**
	 * Set once in the constructor and used by all four methods.
	 */
	final private CommandQueue m_commandQueue;
	
	public N4CommandQueueCommandsCollector(final CommandQueue commandQueue) {
		m_commandQueue = commandQueue;
	}

	@Override
	public Promise<?,?> addCommand(Command<?,?> command) {
		return CommandExecutor.addCommand(m_commandQueue, command);
	}
	
	@Override
	public Promise<?,?> addCommands(List<Command<?,?>> commands) {
		return CommandExecutor.addCommands(m_commandQueue, commands);
	}

	@Override
	public Promise<?,?> addBatchCommand(CommandBatch command) {
		return CommandExecutor.addCommandBatch(m_commandQueue, command);
	}

	@Override
	public Promise<?, ?> addBatchCommands(List<CommandBatch> commands) {
		return CommandExecutor.addCommandBatches(m_commandQueue, commands);
	}
	
}
