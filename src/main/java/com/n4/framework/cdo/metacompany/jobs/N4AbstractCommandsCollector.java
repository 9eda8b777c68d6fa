/*
 * Defines four ways to hand over commands or command batches, either singly or as lists, each
 * returning a Promise. Subclasses decide what happens to them.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;

import java.util.List;

public abstract class N4AbstractCommandsCollector {
	protected N4AbstractCommandsCollector() {		
	};
	
	abstract public Promise<?,?> addBatchCommand(CommandBatch command);
	
	abstract public Promise<?,?> addBatchCommands(List<CommandBatch> commands);
	
	abstract public Promise<?,?> addCommand(Command<?,?> command);
	
	abstract public Promise<?,?> addCommands(List<Command<?,?>> commands);
	
}
