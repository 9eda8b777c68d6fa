/*
 * Runs commands built around a CommandObject by first changing local state, then sending the
 * command, and undoing those local changes if sending fails. Before sending,
 * applyParametersAndAnticipations or toCommandObject puts the receiver under "THIS" in the payload
 * map. It then writes parameter values into that map and records each write as a Change. Only
 * changes whose path starts with "THIS." are kept on the command object, relative to the receiver,
 * and the rollback methods undo them in reverse order. The queue methods turn commands into plain
 * data maps in a DataList and pass them to executeCommand through the queue's add-commands
 * command. A ValidateForSaveException raised during preparation becomes a failed promise.
 */
package com.n4.framework.model.command;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandCondition;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.RulesAndConditions;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.PathSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class CommandExecutor
{
	/**
	 * Prefix that marks a change path as pointing into the receiver stored under "THIS" in the
	 * payload, for example "THIS.name".
	 */
	private static final String CmdParamChangePathPDO = "THIS.";

	/**
	 * Applies the command's parameters locally and sends the CommandObject through its receiver.
	 * The same rollback runs on a failed promise and on a synchronous exception: secondary command
	 * anticipations first, then the primary changes in reverse order.
	 */
	public static <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> executeCommand(Command<PRIMARY_TYPE, SECONDARY_TYPE> cmd)
	{
        CommandObject commandObject = cmd.m_commandObject;

        List<Change> changes;
        try
        {
            // Holds every recorded change with a payload-relative path, including paths outside
            // "THIS". rollbackChanges later undoes them against the payload map.
            changes = applyParametersAndAnticipations(commandObject);
        }
        catch (ValidateForSaveException e)
        {
            // Undoes the anticipations already recorded on secondary commands before reporting the
            // validation error as a failed promise.
            rollbackSecondaryCommandChanges(commandObject);
            return Promise.failure(new CommandError(e, null));
        }
        // Only CREATE commands carry the receiver as "data", and only after the parameter pass has
        // run.
        if (PersistenceOperation.CREATE == commandObject.operation)
        {
			// Put input PDO as 'data' parameter.
			commandObject.payloadParameters.put("data", commandObject.commandReceiver);
		}

		//in a try-catch so the commandObject can be rollbacked because of some Exception
        try
        {
            // The receiver gets the whole CommandObject, including the payload entry "THIS" that
            // the parameter pass left in place.
            Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>,CommandError> commandResult = commandObject.commandReceiver._applyCommand(commandObject);

            // The success handler adds nothing. The method returns commandResult itself rather
            // than this chain, so callers see the receiver's own result.
            commandResult.then(new Promise.SuccessHandler<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>>() {

                @Override
                public Object success(CommandResult<PRIMARY_TYPE, SECONDARY_TYPE> accept) {
                    return null;
                }
            }, new Promise.FailureHandler<CommandError>() {

                @Override
                public Object failure(CommandError reject) {
                    // Secondary commands are undone before the primary's changes, the reverse of
                    // the order in which they were applied.
                    rollbackSecondaryCommandChanges(commandObject);
                    rollbackChanges(changes, commandObject);
                    return null;
                }
            });
            return commandResult;
        }
		catch (Exception e)
		{
            // Mirrors the failure handler for exceptions thrown while starting the request, then
            // rethrows so the caller still sees them.
            rollbackSecondaryCommandChanges(commandObject);
			rollbackChanges(changes, commandObject);
			throw e;
		}
	}

	/**
	 * Sends all commands of a batch as one CommandObject. On success, it hands each command its
	 * own slice of the combined result.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> executeCommand(CommandBatch batch)
	{
		final List<Command<?, ?>> commands = batch.getCommands();

		// An empty batch fails at once, before any local state is touched.
		if (commands.isEmpty())
		{
			return Promise.failure(new CommandError(new RuntimeException("Nothing to change"),null));
		}

        CommandObject commandObject;
        try
        {
            // toCommandObject applies every command's anticipations and secondary commands and
            // collects their data under "commands".
            commandObject = toCommandObject(batch);
        }
        catch (ValidateForSaveException e)
        {
            rollbackBatchCommandChanges(commands);
            return Promise.failure(new CommandError(e, null));
        }
		//in a try-catch so the commandObjects can be rollbacked because of some Exception
		try
		{
            Promise commandResult = commandObject.commandReceiver._applyCommand(commandObject);
            commandResult.then(new Promise.SuccessHandler<CommandResult<Object, Object>>()
            {
                @Override
                public Object success(CommandResult<Object, Object> accept)
                {
                    // Set result for each single command.
                    if (accept.primaryResult instanceof DataMap)
                    {
                        // Both result maps are keyed by command ID. For example, a primary result
                        // of {"c1": x} gives x to the command whose ID is "c1".
                        final DataMap<String, Object> primaryResult = (DataMap)accept.primaryResult;
                        // A missing or non-map secondary result is replaced by an empty DataMap,
                        // so the per-command lookup below still runs.
                        final DataMap<String, Object> secondaryResult = (accept.secondaryResult instanceof DataMap) ? (DataMap<String, Object>)accept.secondaryResult : new DataMap<>();
                        // When both maps are empty, no command's results are touched.
                        if (primaryResult.size()>0 || secondaryResult.size()>0)
                        {
                            commands.forEach(cmd -> {
                                CommandObject commandObject1 = cmd.m_commandObject;
                                String cmdID = commandObject1.standardCommandAttributes.getCommandID();
                                // Each command receives whatever the two maps return for its ID,
                                // even when only one of the maps has an entry.
                                commandObject1.setResults(primaryResult.get(cmdID), secondaryResult.get(cmdID));
                            });
                        }
                    }
                    
                    // The batch's own result drops the per-command data and keeps only the server
                    // performance info.
                    return new CommandResult<Void,Void>(null, null, accept.serverPerformanceInfo);
                }
            }, new Promise.FailureHandler<CommandError>()
            {
                @Override
                public Object failure(CommandError reject)
                {
                    // Undoes the anticipations of all commands in the batch, last command first.
                    rollbackBatchCommandChanges(commands);
                    return null;
                }
            });
            // The caller gets this further chained promise rather than commandResult itself.
            return commandResult.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
		catch (Exception e)
		{
			rollbackBatchCommandChanges(commands);
			throw e;
		}
	}

	/**
	 * Convert a command batch to a command object with command parameters from all list of commands.
	 * 
	 * @param batch command batch
	 * @return command object that contains all commands
     * @throws ValidateForSaveException
	 */
	@SuppressWarnings("unchecked")
	private static CommandObject toCommandObject(CommandBatch batch) throws ValidateForSaveException
	{
		List<Command<?, ?>> commands = batch.getCommands();
		CommandObject batchObject = batch.getCommandObject();
		// The list is stored in the batch payload before it is filled. Because the map keeps the
		// same list reference, the entries added in the loop end up in the payload.
		List<Map<String, Object>> commandsData = new ArrayList<Map<String, Object>>(commands.size());
		batchObject.payloadParameters.put("commands", commandsData);
		for (Command<?, ?> cmd : commands)
		{
			CommandObject commandObject = cmd.m_commandObject;
			// Unlike applyParametersAndAnticipations, this path skips conditions, preconditions
			// and the plain-parameter pass. applyAnticipations acts only on parameters with
			// anticipation bits set.
			if(commandObject.applyCommandParameters != null){
			List<ApplyCommandParameter> applyCommandParameters = Arrays.asList(commandObject.applyCommandParameters);
			List<Change> changes = new ArrayList<Change>(applyCommandParameters.size());
            // A DORef is replaced by its display info, so paths under "THIS" resolve against an
            // object that holds the data.
            Object thisPDO = commandObject.commandReceiver instanceof DORef ? ((DORef<?>)commandObject.commandReceiver).getDisplayInfo() :commandObject.commandReceiver;
			commandObject.payloadParameters.put("THIS", thisPDO);
			// The payload map is the root here, so parameter selectors must begin with "THIS." to
			// reach the receiver.
			applyAnticipations(commandObject.payloadParameters, applyCommandParameters, changes);
			// Only changes under "THIS." are kept, relative to the receiver, for
			// rollbackAnticipationChanges. The other recorded changes are dropped.
			commandObject.anticipationChanges  = keepPDOChangesOnly(changes);
			}

			if (commandObject.secondaryCommands != null && ! commandObject.secondaryCommands.isEmpty())
			{
				handleSecondaryCommands(commandObject);
			}

			// Copies the payload so that removing "THIS" affects only the sent data. The command
			// object keeps its own "THIS" entry.
			Map<String, Object> commandData = new HashMap<>(commandObject.payloadParameters);
			commandData.remove("THIS");
			commandData.put("@type", commandObject.type);
			commandData.put("_standard", commandObject.standardCommandAttributes);

			// "_standard" was stored by reference above, so the target URI and revision set below
			// still appear in commandData.
			N4URI uri = new N4URI(commandObject.commandReceiver.getTargetURI());
			if (PersistenceOperation.CREATE == commandObject.operation) {
				// A created object has no ID yet, so the URI is sent without one.
				uri.setPDOID(null);
			}
			commandObject.standardCommandAttributes.setTargetUri(uri.toString());
			// Revision and minor revision are copied from the receiver only when the command asks
			// for them.
			if (commandObject.requiresRevision)
			{
				commandObject.standardCommandAttributes.setRevision(commandObject.commandReceiver.getRevision());
				commandObject.standardCommandAttributes.setMinorRevision(commandObject.commandReceiver.getMinorRevision());
			}
			commandsData.add(commandData);
		}
		return batchObject;
	}
	
	private static void addToCommandQueueData(DataList<Object> commandQueueData, CommandObject commandObject)
	{
		Map<String, Object> commandData = new HashMap<>(commandObject.payloadParameters);
		commandData.remove("THIS");
		commandData.put("@type", commandObject.type);
		commandData.put("_standard", commandObject.standardCommandAttributes);
		// A StaticCommandReceiver gets no target URI and no revision. All other receivers are
		// handled as in toCommandObject.
		if (! (commandObject.commandReceiver instanceof StaticCommandReceiver) )
		{
			N4URI uri = new N4URI(commandObject.commandReceiver.getTargetURI());
			if (PersistenceOperation.CREATE == commandObject.operation) {
				uri.setPDOID(null);
			}
			commandObject.standardCommandAttributes.setTargetUri(uri.toString());
			if (commandObject.requiresRevision)
			{
				commandObject.standardCommandAttributes.setRevision(commandObject.commandReceiver.getRevision());
				commandObject.standardCommandAttributes.setMinorRevision(commandObject.commandReceiver.getMinorRevision());
			}
		}
		commandQueueData.push(commandData);
	}
	
	/**
	 * Add a command to the queue.
	 */
	public static Promise<CommandResult<Void, Void>, ?> addCommand(CommandQueue commandQueue, Command<?, ?> cmd)
	{
		// Builds a one-entry queue payload. The change list returned by
		// applyParametersAndAnticipations is not kept, so these local changes stay in place
		// whatever the queue command's outcome.
		DataList<Object> commandQueueData = new DataList<>();
		CommandObject commandObject = cmd.m_commandObject;
        try
        {
            applyParametersAndAnticipations(commandObject);
            if (PersistenceOperation.CREATE == commandObject.operation)
            {
                // Put input PDO as 'data' parameter.
                commandObject.payloadParameters.put("data", commandObject.commandReceiver);
            }
            addToCommandQueueData(commandQueueData, commandObject);
        }
        catch (ValidateForSaveException e)
        {
            rollbackSecondaryCommandChanges(commandObject);
            return Promise.failure(new CommandError(e, null));
        }
        return executeCommand(commandQueue.getAddCommandsCommand(commandQueueData)); 
	}

	/**
	 * Add a list of commands to the queue.
	 */
	public static Promise<CommandResult<Void, Void>, ?> addCommands(CommandQueue commandQueue, List<Command<?, ?>> cmds)
	{
		// A null list of before IDs selects the plain add-commands command.
		return addCommands(commandQueue, cmds, null);
	}
		
	/**
	 * Add a list of commands to the queue.
     * @param beforeCommandIDs  - the List of the command IDs before the added commands should be inserted in queue. Commands are inserted in the order of the list.
	 */
	public static Promise<CommandResult<Void, Void>, ?> addCommands(CommandQueue commandQueue, List<Command<?, ?>> cmds, List<String> beforeCommandIDs)
	{
		// Each command is prepared and serialized in list order, so the queue data keeps the order
		// of cmds.
		DataList<Object> commandQueueData = new DataList<>();
		for (int i = 0, size = cmds.size(); i < size; i++)
        {
		    CommandObject commandObject = cmds.get(i).m_commandObject;
            try
            {
                applyParametersAndAnticipations(commandObject);
                if (PersistenceOperation.CREATE == commandObject.operation)
                {
                    // Put input PDO as 'data' parameter.
                    commandObject.payloadParameters.put("data", commandObject.commandReceiver);
                }
                addToCommandQueueData(commandQueueData, commandObject);
            }
            catch (ValidateForSaveException e)
            {
                rollbackSecondaryCommandChanges(commandObject);
                // Also undoes the secondary changes of every earlier command, walking backwards.
                // For example, a failure at index 2 undoes 2, then 1, then 0.
                while (i>0)
                {
                    CommandObject commandObject1 = cmds.get(--i).m_commandObject;
                    rollbackSecondaryCommandChanges(commandObject1);
                }
                return Promise.failure(new CommandError(e, null));
            }
        }
        // A null or empty list of before IDs falls back to the form that takes no insertion point.
        if (beforeCommandIDs != null && beforeCommandIDs.size()>0)
        {
            return executeCommand(commandQueue.getAddCommandsCommand(commandQueueData, new DataList<String>(beforeCommandIDs))); 
        }
        else
        {
            return executeCommand(commandQueue.getAddCommandsCommand(commandQueueData)); 
        }
	}

	/**
	 * Add a {@link CommandBatch}
	 */
	public static Promise<CommandResult<Void, Void>, ?> addCommandBatch(CommandQueue commandQueue, CommandBatch commandBatch)
	{
        // Serializes a whole batch as one queue entry, built by toCommandObject.
        final List<Command<?, ?>> commands = commandBatch.getCommands();

        if (commands.isEmpty())
        {
            return Promise.failure(new CommandError(new RuntimeException("Nothing to change"),null));
        }

		DataList<Object> commandQueueData = new DataList<>();
        try
        {
            // toCommandObject returns the batch's own CommandObject. Its payload holds the list of
            // command data under "commands".
            addToCommandQueueData(commandQueueData, toCommandObject(commandBatch));
        }
        catch (ValidateForSaveException e)
        {
            rollbackBatchCommandChanges(commands);
            return Promise.failure(new CommandError(e, null));
        }

		return executeCommand(commandQueue.getAddCommandsCommand(commandQueueData)); 
	}    

	/**
	 * Add a list of {@link CommandBatch}s.
	 */
	public static Promise<CommandResult<Void, Void>, ?> addCommandBatches(CommandQueue commandQueue, List<CommandBatch> commandBatches)
	{
		// Adds several batches to the queue as one call, one queue entry per batch.
		DataList<Object> commandQueueData = new DataList<>();
        // Checks every batch for emptiness before any is prepared, so this early failure needs no
        // rollback. The error message names the index of the empty batch.
        for (int i=0, e=commandBatches.size(); i<e; i++)
        {
            if (commandBatches.get(i).getCommands().isEmpty())
            {
                return Promise.failure(new CommandError(new RuntimeException("Nothing to change on commandBatch: " + i),null));
            }
        }
        // The catch variable is named e1 because e is already the loop bound.
        for (int i=0, e=commandBatches.size(); i<e; i++)
        {
            CommandBatch batch = commandBatches.get(i);
            List<Command<?, ?>> commands = batch.getCommands();
            try
            {
                addToCommandQueueData(commandQueueData, toCommandObject(batch));
            }
            catch (ValidateForSaveException e1)
            {
                rollbackBatchCommandChanges(commands);
                // Undoes the batches prepared earlier, newest first, after undoing the failing
                // one.
                while (i>0)
                {
                    rollbackBatchCommandChanges(commandBatches.get(--i).getCommands());
                }
                return Promise.failure(new CommandError(e1, null));
            }
        }

		return executeCommand(commandQueue.getAddCommandsCommand(commandQueueData)); 
	}
	
	/**
	 * Runs cmdFunction under the given organization's AccessInfo and restores the previous one
	 * afterwards. Null arguments or an AccessInfo without an organization throw
	 * IllegalArgumentException before anything is switched.
	 */
	public static <T,E> Promise<T,E> executeWithOrgAccessInfo(AccessInfo orgAccesssInfo, Function<Void, Promise<T, E>> cmdFunction)
	{
		if (orgAccesssInfo == null) { throw new IllegalArgumentException("AccessInfo must be defined"); }
		if (orgAccesssInfo.getOrganization() == null) { throw new IllegalArgumentException("No valid AccessInfo - must contain an organization reference"); }
		if (cmdFunction == null) { throw new IllegalArgumentException("Function must be defined"); }		
		
		// setTemporaryAccessInfo returns the AccessInfo it replaces, which is what the finally
		// block puts back.
		final AccessInfo currentAi = N4Environment.setTemporaryAccessInfo(orgAccesssInfo);
		try
		{
			return cmdFunction.apply(null);
		}
		finally
		{
			// The finally block restores the info even if apply throws. The previous AccessInfo is
			// back as soon as apply returns, even while the returned promise is still pending.
			N4Environment.setTemporaryAccessInfo(currentAi);
		}		
	}
	
	//======================================================================================================================
	// Apply command Parameters

	/**
	 * Returns anticipation changes with THIS just being used for the referenced PDO.
	 * 
     * @throws ValidateForSaveException
	 */
	private static List<Change> applyParametersAndAnticipations(CommandObject commandObject) throws ValidateForSaveException
	{
        // "THIS" stays in the payload after this method. The serializers remove it only from their
        // copies.
        Object thisPDO = commandObject.commandReceiver instanceof DORef ? ((DORef<?>)commandObject.commandReceiver).getDisplayInfo() :commandObject.commandReceiver;
		commandObject.payloadParameters.put("THIS", thisPDO);
		Map<String, Object> payloadParameters = commandObject.payloadParameters;

		List<ApplyCommandParameter> applyCommandParameters;
		
        // If CommandConditions are defined
        if (commandObject.commandConditions != null)
        {
            // Only allow use of commandCondition, if command receiver is persistable or identifiable
            if ((!(commandObject.commandReceiver instanceof PersistableDataObject)) && (!(commandObject.commandReceiver instanceof IdentifiableDataObject)))
            {
                // This is unchecked, so it is not caught by the callers' ValidateForSaveException
                // handlers and reaches the caller directly.
                throw new IllegalArgumentException("Not allowed to use CommandCondition for calling checkCommandCondition");
            }

            // A new list is built, so the condition parameters can be appended without changing
            // the command's own array.
            applyCommandParameters = new ArrayList<>();
            // add applyCommandParameters if defined
            if (commandObject.applyCommandParameters != null)
            {
                applyCommandParameters.addAll(Arrays.asList(commandObject.applyCommandParameters));
            }
            // add only those conditional applyCommandParameters where the precondition is satisfied
            for (CommandCondition commandCondition : commandObject.commandConditions)
            {
                // A null result means the condition's preconditions hold. They are checked against
                // the payload, which already contains "THIS".
                String commandPreconditionError = RulesAndConditions.checkPreconditions(commandCondition.conditions, commandObject.payloadParameters);
                if (commandPreconditionError == null)
                {
                    if (commandCondition.parameters != null)
                    {
                        applyCommandParameters.addAll(Arrays.asList(commandCondition.parameters));
                    }
                }
            }
        }
        // otherwise only use defined applyCommandParameters
        else if (commandObject.applyCommandParameters != null)
		{
			// Arrays.asList gives a fixed-size view backed by the command's array.
			applyCommandParameters = Arrays.asList(commandObject.applyCommandParameters);
		}
        else
        {
			applyCommandParameters = null;
		}
		
		// Preconditions are checked after the parameter list is built but before any value is
		// written. A failure therefore leaves the payload and receiver unchanged.
		if(commandObject.commandPreconditions != null)
		{
		    String commandPreconditionError = RulesAndConditions.checkPreconditions(commandObject.commandPreconditions, payloadParameters);
		    if(commandPreconditionError != null)
		    {
		        throw new CommandPreconditionException(commandPreconditionError);
		    }
		}
		
		// Handle new parameters (no anticipation).
        boolean hasParameterChanges = false;
		// First pass, checks only. It may also copy an existing value into givenValue and into the
		// payload property. It records no Change.
		if (applyCommandParameters != null && !applyCommandParameters.isEmpty())
		{
			for (ApplyCommandParameter pp : applyCommandParameters)
			{
				// Anticipation types (bits 0xfff00) are handled by applyAnticipations
				if ( (0xfff00&pp.type) != 0)
				{
					// Any anticipation bit counts as a change, even when givenValue is null.
					hasParameterChanges = true;
					continue;
				}
                if (pp.givenValue!=null)
                {
                    hasParameterChanges = true;
                }
                else if ( (pp.type&1) != 0)
				{
					// With bit 1, an existing value at the selector becomes givenValue. If none
					// exists and bit 0x80 is set, this fails. For example, type 0x81 on an unset
					// path throws "No change on required value".
					Object existingValue = PathSelector.select(payloadParameters, pp.selector);
					if (existingValue != null)
					{
						pp.givenValue = existingValue;
					}
					else if ( (pp.type&0x80) != 0)
					{
						throw new ApplyCommandParameterException("No change on required value for " + pp.selector);
					}
				}
				else if ( (pp.type&2) != 0)
				{
					// Bit 2 writes nothing here. With 0x80 it only requires that a value already
					// exists, for example type 0x82.
					if ( (pp.type&0x80) != 0)
					{
						Object existingValue = PathSelector.select(payloadParameters, pp.selector);
						if (existingValue == null)
						{
							throw new ApplyCommandParameterException("Required value not set for " + pp.selector);
						}
					}
				}
				else if ( (pp.type&4) != 0)
				{
					// Bit 4 uses the same required check. Its value is written in the last pass,
					// after the anticipations.
					Object existingValue = PathSelector.select(payloadParameters, pp.selector);
					if (existingValue == null && ( (pp.type&0x80) != 0))
					{
						throw new ApplyCommandParameterException("Required value not set for " + pp.selector);
					}
				}
				else if (128 == pp.type)
				{
					// A type of exactly 128 with no givenValue is rejected outright.
					throw new ApplyCommandParameterException("Required value not defined as givenValue");
				}
				// The payload property is set even when givenValue is still null.
				if (pp.payloadPropertyName != null)
				{
					commandObject.payloadParameters.put(pp.payloadPropertyName, pp.givenValue);
				}
			}
			
		}
		

		// The size shift only sets the initial capacity. For example, 8 parameters give a capacity
		// of 2.
		List<Change> changes = new ArrayList<Change>(hasParameterChanges ? applyCommandParameters.size()>>2 : 0);
		if (hasParameterChanges)
		{
			// First apply parameters.
			for (ApplyCommandParameter pp : applyCommandParameters)
			{
			    // Second pass: writes givenValue for plain parameters. The 0xfff04 mask skips
			    // anticipation types and bit 4. For example, type 1 is written, while types 0x101
			    // and 4 are not.
			    if (pp.givenValue!=null && 128 != pp.type && (0xfff04&pp.type) == 0)
			    {
                    addAsChange(payloadParameters, pp.selector, pp.givenValue, changes);
			    }
			}
	    	checkConstraints(commandObject.commandReceiver, changes);
			// Anticipation changes are appended to the same list, after the plain writes.
			applyAnticipations(payloadParameters, applyCommandParameters, changes);
			for (ApplyCommandParameter pp : applyCommandParameters)
			{
			    // Bit 4 values are written last, so they replace whatever an anticipation set on
			    // the same path. A null givenValue here is still passed to addAsChange.
			    if ( (pp.type&4)!=0)
                {
                    addAsChange(payloadParameters, pp.selector, pp.givenValue, changes);
                }
			}
	        // Only the "THIS." changes are kept on the command, relative to the receiver. The full
	        // list is returned for rollbackChanges.
	        commandObject.anticipationChanges  = keepPDOChangesOnly(changes);
		}
		else
		{
	    	checkConstraints(commandObject.commandReceiver, null);
		}

		// Secondary commands run through this same method recursively, after the primary's
		// changes.
		if (commandObject.secondaryCommands != null && ! commandObject.secondaryCommands.isEmpty())
		{
			handleSecondaryCommands(commandObject);
		}
		
		return changes;
	}

    private static void checkConstraints(Object pdo, List<Change> changes) throws ValidateForSaveException
    {
        if (!(pdo instanceof PersistableDataObject))
        {
        }
    }

    /**
     * Undoes payload-relative changes against the payload map, so paths like "THIS.x" or other
     * top-level keys resolve.
     */
    private static void rollbackChanges(List<Change> changes, CommandObject commandObject)
	{
		if (! changes.isEmpty())
		{
			commandObject.payloadParameters.get("THIS");
			Map<String, Object> payloadParameters = commandObject.payloadParameters;

			// Reverse order restores the earliest old value when a path changed twice. For
			// example, x going 1 to 2 then 2 to 3 is undone as 3 to 2, then 2 to 1.
			for (int i = changes.size(); i > 0;)
			{
				changes.get(--i).applyAsUndoTo(payloadParameters);
			}
		}
	}
	
	/**
	 * Writes value at the selector path and records the old and new values, so applyAsUndoTo can
	 * restore them later.
	 */
	private static void addAsChange(Object pdo, String selector, Object value, List<Change> changes)
	{
		Object oldValue = PathSelector.set(pdo, selector, value);
		ChangeType changeType;
		// The old value is checked first. So null replaced by null is recorded as CREATED, and
		// only a non-null old value with a null new value counts as DELETED.
		if (oldValue == null)
		{
			changeType = ChangeType.CREATED;
		}
		else if (value == null)
		{
			changeType = ChangeType.DELETED;
		}
		else
		{
			changeType = ChangeType.MODIFIED;
		}
		changes.add(new Change(changeType, selector, oldValue, value));
	}

	/**
	 * Null gives null, an array is returned as is, and any other value is wrapped as a one-element
	 * array.
	 */
	private static Object[] asArray(Object value)
	{
		if (value == null) return null;
		return value.getClass().isArray() ? (Object[])value : new Object[] { value };
	}
	
	/**
	 * Adds values to a DataList or DataSet and records one CREATED change per element actually
	 * added. Other collection types are left untouched.
	 */
	@SuppressWarnings({ "unchecked" })
	private static void addToCollectionAsChange(IDataCollection<?> collection, String selector, Object value, List<Change> changes)
	{
		if (collection instanceof DataList<?>)
		{
			DataList<Object> list = (DataList<Object>)collection;
			Object[] vals = asArray(value);
			if (vals != null)
			{
				for (Object val : vals)
				{
					// The position is read before the push. For a list of size 3, the change path
					// becomes "THIS.items[3]".
					int newPos = list.size();
					if (list.push(val))
					{
						changes.add(new Change(ChangeType.CREATED, selector + "[" + newPos + "]", null, val));
					}
				}
			}
		}
		else if (collection instanceof DataSet<?>)
		{
			// Set entries are addressed by ID, as "[#i:<id>]". Values that are not Identifiable
			// are skipped.
			DataSet<Identifiable> set = (DataSet<Identifiable>)collection;
			Object[] vals = asArray(value);
			if (vals != null)
			{
				for (Object val : vals)
				{
					if (val instanceof Identifiable)
					{
						Identifiable idVal = (Identifiable)val;
						if (set.add(idVal))
						{
							changes.add(new Change(ChangeType.CREATED, selector + "[#i:" + idVal.getID() + "]", null, val));
						}
						// else nothing has changed - set already contained value
					}
				}
			}
		}
	}

	/**
	 * Removes values from a DataList or DataSet and records one DELETED change per removed
	 * element, holding the removed item.
	 */
	@SuppressWarnings({ "unchecked" })
	private static void removeFromCollectionAsChange(IDataCollection<?> collection, String selector, Object value, String paramCompareSelector, String objectCompareSelector, List<Change> changes)
	{
		if (collection instanceof DataList<?>)
		{
			DataList<Object> list = (DataList<Object>)collection;
			Object[] vals = asArray(value);
			if (vals != null)
			{
				for (Object val : vals)
				{
					int pos;
					// With paramCompareSelector, a sub-value of each given value is what gets
					// searched for.
					if(paramCompareSelector != null && paramCompareSelector.length() > 0)
					{
						val = PathSelector.select(val, paramCompareSelector);	
						if(objectCompareSelector != null && objectCompareSelector.length() > 0)
						{
							pos = -1;
							int index = 0;
							// With objectCompareSelector, each list item's sub-value is compared
							// by identity (==), not equals. The first match wins.
							for(Iterator<?> iter = list.iterator(); iter.hasNext(); index++)
							{
								Object item = iter.next();
								if(val == PathSelector.select(item, objectCompareSelector))
								{
									pos = index;
									break;
								}
							}
						}
						else
						{
							pos = list.indexOf(val);
						}
					}
					else
					{
						pos = list.indexOf(val);
					}
					if (-1 != pos)
					{
						// The removed item is returned by delete. The index is its position at
						// removal time, so later removals in the same call see shifted positions.
						val = list.delete(pos);
						changes.add(new Change(ChangeType.DELETED, selector + "[" + pos + "]", val, null));
					}
					// else nothing has changed - set value is not contained in DataList
				}
			}
		}
		else if (collection instanceof DataSet<?>)
		{
			DataSet<Identifiable> set = (DataSet<Identifiable>)collection;
			Object[] vals = asArray(value);
			if (vals != null)
			{
				for (Object val : vals)
				{
					if (val instanceof Identifiable)
					{
						Identifiable idVal = (Identifiable)val;
						// idVal ends up as the element to delete, or null when no match exists.
						if(paramCompareSelector != null && paramCompareSelector.length() > 0)
						{
							Object valToDel = PathSelector.select(val, paramCompareSelector);
							// If the selected value is not Identifiable, idVal stays the given
							// value and goes straight to delete without an ID check.
							if (valToDel instanceof Identifiable)
							{
								if(objectCompareSelector != null && objectCompareSelector.length() > 0)
								{
									idVal = null; // do not delete unless a match is found
									for (Iterator<Identifiable> iter = set.iterator(); iter.hasNext();)
									{
										Object item = iter.next();
										if(valToDel == PathSelector.select(item, objectCompareSelector))
										{
											idVal = (Identifiable)valToDel;
											break;
										}
									}
								}
								else
								{
									// Without an object selector, membership is checked by the ID
									// of the selected value.
									if(set.hasByID(((Identifiable)valToDel).getID()))
									{
										idVal = (Identifiable)valToDel;
									}
									else
									{
										idVal = null; // do not delete
									}
								}
							}
						}
						else if(!set.hasByID(idVal.getID()))
						{
							// Without a param selector, a given value whose ID is not in the set
							// is skipped.
							idVal = null; // do not delete
						}
						
						if((idVal != null) && set.delete(idVal))
						{
							changes.add(new Change(ChangeType.DELETED, selector + "[#i:" + idVal.getID() + "]", idVal, null));
						}
						// else nothing has changed - set value is not contained in DataSet
					}
				}
			}
		}
	}
	
	/**
	 * Turns the given values into DORefs. A DORef is kept, a PersistableDataObject gives its
	 * reference, and anything else is dropped. For example, [ref, pdo, "x"] yields two references,
	 * and null yields an empty list.
	 */
	private static List<DORef<?>> getReferences(Object[] values)
	{
		if (values == null) return Collections.emptyList();
		List<DORef<?>> references = new ArrayList<>(values.length);
		for (Object value : values)
		{
			if (value instanceof DORef<?>)
			{
				references.add((DORef<?>)value);
			}
			else if (value instanceof PersistableDataObject)
			{
				references.add(((PersistableDataObject)value).getDOReference(false));
			}
		}
		return references;
	}
	
	/**
	 * Prepares each secondary command in order and appends its serialized data to the parent's
	 * secondary command list in standardCommandAttributes.
	 */
	private static void handleSecondaryCommands(CommandObject commandObject) throws ValidateForSaveException
	{
		if (commandObject.secondaryCommands != null && ! commandObject.secondaryCommands.isEmpty())
		{
			// Add operations to command payload.
			for (CommandObject secondaryCommand : commandObject.secondaryCommands)
			{
				// Recursion: the secondary's own conditions, anticipations and nested secondaries
				// are applied here. A ValidateForSaveException stops the loop and goes to the
				// caller.
				applyParametersAndAnticipations(secondaryCommand);

				Map<String, Object> commandData = new HashMap<>(secondaryCommand.payloadParameters);
				commandData.remove("THIS");
				commandData.put("@type", secondaryCommand.type);
				commandData.put("_standard", secondaryCommand.standardCommandAttributes);
				if (! (secondaryCommand.commandReceiver instanceof StaticCommandReceiver) )
				{
					N4URI uri = new N4URI(secondaryCommand.commandReceiver.getTargetURI());
	                // For CREATE, "data" is added only to the sent copy, not to the secondary's
	                // payload. No revision is set on this path.
	                if (PersistenceOperation.CREATE == secondaryCommand.operation)
	                {
						// Put input PDO as 'data' parameter.
		                commandData.put("data", secondaryCommand.commandReceiver);
						uri.setPDOID(null);
	                }
					secondaryCommand.standardCommandAttributes.setTargetUri(uri.toString());
				}
				// The data travels inside the parent's "_standard" attributes rather than as a
				// separate command.
				commandObject.standardCommandAttributes.getSecondaryCommands().push(commandData);
			}
		}
	}
	
	/**
	 * Undoes a command's "THIS"-relative anticipation changes directly on the receiver, or on its
	 * display info for a DORef, matching what was written under "THIS".
	 */
	private static void rollbackAnticipationChanges(CommandObject commandObject)
	{
		List<Change> anticipationChanges = commandObject.anticipationChanges;
		if (anticipationChanges != null && !anticipationChanges.isEmpty())
		{

			Object thisPDO = commandObject.commandReceiver;
			if (thisPDO instanceof DORef<?>)
			{
				thisPDO = ((DORef<?>)thisPDO).getDisplayInfo();
			}

			// Undoes in reverse so that repeated changes to one path restore the first old value.
			for (int i = anticipationChanges.size(); i > 0;)
			{
				anticipationChanges.get(--i).applyAsUndoTo(thisPDO);
			}
		}
	}
	
	/**
	 * Undoes only the secondaries of the given command, not its own anticipations.
	 */
	private static void rollbackSecondaryCommandChanges(CommandObject commandObject)
	{
		if (commandObject.secondaryCommands != null && ! commandObject.secondaryCommands.isEmpty())
		{
			// Walks the secondaries last to first and handles each one's nested secondaries before
			// its own changes, the exact reverse of the application order.
			for (int i = commandObject.secondaryCommands.size(); i > 0;)
			{
				CommandObject secondaryCommand = commandObject.secondaryCommands.get(--i);
				rollbackSecondaryCommandChanges(secondaryCommand);
				if (secondaryCommand.anticipationChanges != null)
				{
					rollbackAnticipationChanges(secondaryCommand);
				}
			}
		}
	}
	
	/**
	 * Undoes batch commands last to first, each one's secondaries before its own anticipations.
	 */
	private static void rollbackBatchCommandChanges(List<Command<?, ?>> commands)
	{
		for (int i = commands.size(); i > 0;)
		{
			Command<?, ?> c = commands.get(--i);
			CommandObject commandObject = c.m_commandObject;
			// A command with null anticipationChanges is skipped entirely, secondaries included.
			// In toCommandObject this is a command without applyCommandParameters.
			if (commandObject.anticipationChanges != null)
			{
				rollbackSecondaryCommandChanges(commandObject);
				rollbackAnticipationChanges(commandObject);
			}
				
		}
	}

	/**
	 * Anticipates ApplyCommandParameter information by accessing the pdo state and collecting changes.
	 * Those changes could be applied to the object or used to rollback those anticipations. 
	 */
	public static void applyAnticipations(Object pdo, List<ApplyCommandParameter> applyCommandParameters, List<Change> changes)
	{
		// Parameters are applied in list order. Later entries see values written by earlier ones
		// on the same object.
		for (ApplyCommandParameter pp : applyCommandParameters)
		{
			// dynamicValue is a path read from the same object, and it takes precedence over
			// givenValue.
			Object val = pp.dynamicValue != null ? PathSelector.select(pdo, pp.dynamicValue) : pp.givenValue;
			// Only the anticipation bits select the case, and each known case is a single bit. A
			// combination such as 256|512 matches no case and changes nothing.
			switch (pp.type&0xfff00)
			{
				case 256 : // set value
					addAsChange(pdo, pp.selector, val, changes);
					break;
	
				case 512 : // set reference to PDO
					// Only the first reference is stored. An input with no references changes
					// nothing.
					val = getReferences(asArray(val));
					if (!((List<?>)val).isEmpty())
					{
						addAsChange(pdo, pp.selector, ((List<?>)val).get(0), changes);
					}
					break;
	
				// For example, an old value of 5 and a val of 3 store 8 as a Long. longValue
				// truncates, so 2.5 plus 1 stores 3. If either value is not a Number, defaultValue
				// is written instead.
				case 1024 : // increase
					{
						Object oldVal = PathSelector.select(pdo, pp.selector);
						if (oldVal instanceof Number && val instanceof Number)
						{
							val = Long.valueOf(((Number)oldVal).longValue()+((Number)val).longValue());
						}
						else
						{
							val = pp.defaultValue;
						}
						addAsChange(pdo, pp.selector, val, changes);
					}
					break;
	
				// For example, an old value of 5 and a val of 3 store 2 as a Long. Non-numeric
				// input writes defaultValue.
				case 2048 : // decrease
					{
						Object oldVal = PathSelector.select(pdo, pp.selector);
						if (oldVal instanceof Number && val instanceof Number)
						{
							val = Long.valueOf(((Number)oldVal).longValue()-((Number)val).longValue());
						}
						else
						{
							val = pp.defaultValue;
						}
						addAsChange(pdo, pp.selector, val, changes);
					}
					break;

				case 4096 : // add to list
					{
						Object dataList = PathSelector.select(pdo, pp.selector);
						if (dataList instanceof IDataCollection)
						{
							addToCollectionAsChange((IDataCollection<?>)dataList, pp.selector, val, changes);
						}
					}
					break;
					
				case 8192 : // add reference values
					{
						Object dataCollection = PathSelector.select(pdo, pp.selector);
						if (dataCollection instanceof IDataCollection)
						{
							val = getReferences(asArray(val));
							if (!((List<?>)val).isEmpty())
							{
								// References are passed as a DORef array, so asArray in the
								// collection helper keeps them as separate elements.
								addToCollectionAsChange((IDataCollection<?>)dataCollection, pp.selector, ((List<?>)val).toArray(new DORef[((List<?>)val).size()]), changes);
							}
						}
					}
					break;
					
				case 16384 : // remove from list
					{
						Object delCollection = PathSelector.select(pdo, pp.selector);
						if (delCollection instanceof IDataCollection)
						{
							removeFromCollectionAsChange((IDataCollection<?>)delCollection, pp.selector, val, pp.paramCompareSelector, pp.objectCompareSelector, changes);
						}
					}
					break;

				case 32768 : // remove reference values
					{
						Object dataCollection = PathSelector.select(pdo, pp.selector);
						if (dataCollection instanceof IDataCollection)
						{
							val = getReferences(asArray(val));
							if (!((List<?>)val).isEmpty())
							{
								removeFromCollectionAsChange((IDataCollection<?>)dataCollection, pp.selector, ((List<?>)val).toArray(new DORef[((List<?>)val).size()]), pp.paramCompareSelector, pp.objectCompareSelector, changes);
							}
						}
					}
					break;
					
				case 65536 : // set as default
				{
					Object oldVal = PathSelector.select(pdo, pp.selector);
					if (oldVal instanceof DataSetWithDefaults)
					{
						if (val instanceof Identifiable)
						{
							DataSetWithDefaults dsDefVals = ((DataSetWithDefaults)oldVal);
							Identifiable currentDefault = dsDefVals.getDefaultFor(pp.defaultTokens);
							Identifiable newDefault = (Identifiable)val;
							// The new default is marked first. Then the previous default's ID, if
							// any, is recorded as DELETED and the new ID as CREATED, both under
							// "<selector>.defaults.<key>".
							dsDefVals.markAsDefault(newDefault, pp.defaultTokens);
							if (currentDefault != null) //change already existing default
							{
								changes.add(new Change(ChangeType.DELETED, pp.selector + ".defaults." + DataSetWithDefaults.defaultToken2Key(pp.defaultTokens), currentDefault.getID(), null));
							}
							changes.add(new Change(ChangeType.CREATED, pp.selector + ".defaults." + DataSetWithDefaults.defaultToken2Key(pp.defaultTokens), null, newDefault.getID()));
						}
					}
				}
				break;
				
				// Changes something only when a default exists for the tokens. It clears it and
				// records its ID as DELETED.
				case 131072 : // remove as default
				{
					Object oldVal = PathSelector.select(pdo, pp.selector);
					if (oldVal instanceof DataSetWithDefaults)
					{
						DataSetWithDefaults dsDefVals = ((DataSetWithDefaults)oldVal);
						Identifiable currentDefault = dsDefVals.getDefaultFor(pp.defaultTokens);
						if (currentDefault != null) //remove the current default that matches the defaultTokens
						{
							dsDefVals.clearDefault(pp.defaultTokens);
							changes.add(new Change(ChangeType.DELETED, pp.selector + ".defaults." + DataSetWithDefaults.defaultToken2Key(pp.defaultTokens), currentDefault.getID(), null));
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Discards all changes that are not done to the THIS object via a path starting with "THIS." and
	 * relativizes the path to the THIS object.
	 */
	public static List<Change> keepPDOChangesOnly(List<Change> changes)
	{
		// Builds new Change copies, so the original list and its selectors stay unchanged for
		// rollbackChanges.
		List<Change> pdoChanges = new ArrayList<Change>(changes.size());
		for (Change change : changes)
		{
			String selector = change.getSelector();
			// For example, "THIS.address.city" becomes "address.city", while "data.x" and null
			// selectors are dropped.
			if (selector != null && selector.startsWith(CmdParamChangePathPDO)) {
				Change pdoChange = new Change(change);
				pdoChange.setSelector(change.getSelector().substring(CmdParamChangePathPDO.length()));
				pdoChanges.add(pdoChange);
			}
		}
		return pdoChanges;
	}
}
