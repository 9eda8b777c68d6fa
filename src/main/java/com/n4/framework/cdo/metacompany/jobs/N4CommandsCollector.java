/*
 * Stores commands and batches in memory instead of running them, in one list in the order they are
 * added. Every entry must belong to the receiver given to the constructor.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.commands.CommandReceiver;

import java.util.ArrayList;
import java.util.List;

public class N4CommandsCollector extends N4AbstractCommandsCollector {
	
	/**
	 * Holds Command and CommandBatch objects together, hence the element type Object. getCommands
	 * returns this list itself.
	 */
	private final List<Object> m_commands;
	
	private final CommandReceiver m_commandReceiver;
	
	public N4CommandsCollector(final CommandReceiver commandReceiver) {
		m_commandReceiver = commandReceiver;
		m_commands = new ArrayList<Object>();
	}
	
	public List<Object> getCommands() {
		return m_commands;
	}

	private void impl_addCommand(Command<?,?> command) {
		
		// Single commands are checked with isSameCommandReceiver, but batches below are compared
		// by reference, so a batch must carry the identical receiver instance.
		if (!command.isSameCommandReceiver(m_commandReceiver)) {
			throw new IllegalArgumentException("Not allowed to add commands with differnt command receiver");
		}
		
		m_commands.add(command);
		
	}
	
	private void impl_addBatchCommand(CommandBatch batch) {
		
		if (m_commandReceiver != batch.getCommandReceiver()) {
			throw new IllegalArgumentException("Not allowed to add batch commands with differnt command receiver");
		}
		
		m_commands.add(batch);
		
	}
	
	@Override
	public Promise<?,?> addCommand(Command<?,?> command) {
		impl_addCommand(command);
		// The returned promise is already resolved with null.
		return Promise.success(null);
	}
	
	@Override
	public Promise<?,?> addCommands(List<Command<?,?>> commands) {
		// If one command fails the receiver check, those before it stay in the list and the
		// exception ends the loop.
		for (Command<?,?> command : commands) 
			impl_addCommand(command);
		return Promise.success(null);
	}
	
	@Override
	public Promise<?,?> addBatchCommand(CommandBatch command) {
		impl_addBatchCommand(command);
		return Promise.success(null);
	}
	
	@Override
	public Promise<?,?> addBatchCommands(List<CommandBatch> commands) {
		for (CommandBatch command : commands) 
			impl_addBatchCommand(command);
		return Promise.success(null);
	}


	
}
