package com.n4.framework.metacompany.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The DebugUtility provides utility functions for various debugging operations.
 *
 */
public class DebugUtility
{
  /**
   * Retrieves the number of incomplete post processing jobs that may still be running or were not executed at all.
   * @return The number of post processing jobs that are either newly created or already running.
   */
  public static Promise<CommandResult<Long, Void>, CommandError> getNumberOfIncompletePostProcessingJobs()
  {
    // This command takes no parameters, yet an empty map is still passed. The target URI is built
    // from the organization context current at call time, so the count is for that organization.
    Map<String, Object> _parameters = new HashMap<>();
    return CommandExecutor.executeCommand(
        new Command(
            new StaticCommandReceiver(),
            "n4.metacompany.util.commands.GetNumberOfIncompletePostProcessingJobsCommand",
            PersistenceOperation.OTHER,
            "getNumberOfIncompletePostProcessingJobs",
            false,
            _parameters,
            "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/util_debug"));
  }
}
