/*
 * Requests a retry of one command queue in a space by handing a command to CommandExecutor, and
 * returns the promise it gives back, which carries either the result or a CommandError.
 */
package com.n4.framework.graph.commandqueues;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Space;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class CommandQueueUtility
{

    public static Promise<CommandResult<Void, Void>, CommandError> retryCommandQueue(Space space_, String queueID_)
    {
        Map<String, Object> executeParams_ = new HashMap<String, Object>();
        executeParams_.put("space", space_);
        executeParams_.put("queueID", queueID_);
        // The space and queue ID reach the receiver only through executeParams_, under the keys
        // space and queueID, together with the command name string and the method name
        // retryCommandQueue.
        Command command_ = new Command(new StaticCommandReceiver(), "n4.graph.commandqueues.RetryCommandQueueCommand",
                PersistenceOperation.OTHER, "retryCommandQueue", false, executeParams_,
                "n4://graph/commandqueueutility");
        return CommandExecutor.executeCommand(command_);
    }

}
