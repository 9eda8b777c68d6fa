/*
 * Adds routing-table queries and command factories to any class that implements it. The two
 * abstract getters expose the peer routing sets and the peer connectivities. The default methods
 * wrap one argument in a BatchableQueueableCommand aimed at the implementing object, using
 * PersistenceOperation.OTHER. Each command carries that argument twice: once in a parameter map
 * under its name and once as an ApplyCommandParameter. Building a command does not run it.
 */
package com.n4.framework.routing;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface RoutingTableAugmentation
{
	///////////////////////////////////////////////////////////
	//  Runtime Getters (Query Relationships)
	///////////////////////////////////////////////////////////

	abstract DataSet<Routings> getPeerRoutings();
	abstract DataSet<CommandPeerConnectivity> getPeerConnectivities();

	///////////////////////////////////////////////////////////
	//  Runtime Commands
	///////////////////////////////////////////////////////////

	default BatchableQueueableCommand<Void, Void> getUpdateRoutingsCommand(DataList<SetOperation<Routings>> operations)
	{
		// A new map is built on each call, so commands never share parameter state.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("operations", operations);

		// Because of the cast, the implementing class must also be a CommandReceiver, or
		// ClassCastException is thrown when the command is built.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>( (CommandReceiver)this,
			"n4.routing.UpdateRoutingsCommand", PersistenceOperation.OTHER, "updateRoutings", true, paramMap );
		command.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			(new ApplyCommandParameter( 128, null, operations ))
		} );
		return command;
	}
	default BatchableQueueableCommand<Void, Void> getUpdatePeerConnectivitiesCommand(DataList<SetOperation<CommandPeerConnectivity>> operations)
	{
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("operations", operations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>( (CommandReceiver)this,
			"n4.routing.UpdatePeerConnectivitiesCommand", PersistenceOperation.OTHER, "updatePeerConnectivities", true, paramMap );
		command.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			(new ApplyCommandParameter( 128, null, operations ))
		} );
		return command;
	}
	/**
	 * Takes a single peer reference instead of a list of operations, but is built the same way as
	 * the two update commands.
	 */
	default BatchableQueueableCommand<Void, Void> getRemovePeerConnectivityCommand(PDORef<? extends AbstractCommandPeer> commandPeer)
	{
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("commandPeer", commandPeer);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>( (CommandReceiver)this,
			"n4.routing.RemovePeerConnectivityCommand", PersistenceOperation.OTHER, "removePeerConnectivity", true, paramMap );
		command.setApplyCommandParameters( new ApplyCommandParameter[]
		{
			(new ApplyCommandParameter( 128, null, commandPeer ))
		} );
		return command;
	}
}
