package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to have multiple time log entries.
 */
public interface HasTimeLogEntries
{
    /**
     * Entity which contains all aggregated times for the entity.
     *
     * @return An entity which contains all aggregated times for the entity.
     */
    TimeLogEntriesKPI getHasTimeLogEntriesKPI();


    /**
     * Returns a command which, when executed, records a time log entry for the entity.
     *
     * @param timeLogEntry                 The time log entry object to associate to the entity.
     */
    default SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry timeLogEntry)
    {
        Map<String, Object> createParameters = new HashMap<String, Object>();
        // The key is "logEntry", not "timeLogEntry", and the coordinator call below must use this
        // same string.
        createParameters.put("logEntry", timeLogEntry);

        SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime",
                false, createParameters);

        // Only the entry itself is applied. No counter on this receiver is touched, unlike the
        // ticket commands.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, timeLogEntry)});
        command.applyCreateParameterToPersistenceCoordinator("logEntry");

        return command;
    }
}
