/*
 * Builds commands that add, update or remove a planned execution date on the implementing object,
 * which the casts require to be a CommandReceiver. Implementers report the current date and how
 * many dates are set. Adding yields a SecondaryBatchQueueCommand, while updating and removing
 * yield BatchableQueueableCommand instances, each built fresh per call.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasPlannedExecution {

    default SecondaryBatchQueueCommand<Void, Void> getAddPlannedExecutionDateCommand(DateTime date) {
        Map<String, Object> args = new HashMap<>();
        args.put("plannedExecutionDate", date);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.AddPlannedExecutionDateCommand",
                PersistenceOperation.OTHER,
                "addPlannedExecutionDate",
                false,
                args
        );
        // The date is the value of a single apply parameter without a path, the same shape the
        // update builder uses.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, date)
        });
        return command;
    }

    DateTime getPlannedExecutionDate();

    default BatchableQueueableCommand<Void, Void> getRemovePlannedExecutionDateCommand() {
        // Removal needs no date, so the map stays empty and no apply parameters are attached.
        Map<String, Object> args = new HashMap<>();
        return new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.RemovePlannedExecutionDateCommand",
                PersistenceOperation.OTHER,
                "removePlannedExecutionDate",
                false,
                args
        );
    }

    default BatchableQueueableCommand<Void, Void> getUpdatePlannedExecutionDateCommand(DateTime date) {
        Map<String, Object> args = new HashMap<>();
        // Update uses the same plannedExecutionDate argument key as add, but wraps the separate
        // UpdatePlannedExecutionDateCommand in a BatchableQueueableCommand rather than a
        // SecondaryBatchQueueCommand.
        args.put("plannedExecutionDate", date);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.UpdatePlannedExecutionDateCommand",
                PersistenceOperation.OTHER,
                "updatePlannedExecutionDate",
                false,
                args
        );
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, date)
        });
        return command;
    }

    Long getNumberOfPlannedExecutionDates();
}
