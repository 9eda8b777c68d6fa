/*
 * Gives a CommandReceiver implementor a default way to build an unsecured batch Command aimed at
 * itself. The given command list goes into the payload under "commands" and is also attached as an
 * apply parameter.
 */
package com.n4.framework.model.command;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a core method to create a specific {@link CommandBatch}
 * 
 * see: {@link CommandBatch} 
 * 
 *
 */
public interface CommandBatchAugmentation {
	
	public default Command<DataMap<String, Object>, DataMap<String, Object>> getBatchCommand(DataList<Object> commands) {
		Map<String, Object> commandData = new HashMap<>();
		commandData.put("commands", commands);
		// This cast throws ClassCastException unless the implementing object is also a
		// CommandReceiver.
		Command<DataMap<String, Object>, DataMap<String, Object>> command = new Command<>(
				(CommandReceiver) this,
				"n4.model.command.CommandBatch", 
				PersistenceOperation.OTHER, 
				"batch", 
				false,
				commandData);
		command.setApplyCommandParameters(
				new ApplyCommandParameter[]{
						new ApplyCommandParameter(128, null, commands)
						});
		return command;
	}
}
