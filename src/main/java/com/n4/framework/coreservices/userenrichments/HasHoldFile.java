/*
 * Builds commands that set or clear a hold on the implementing object, which must also be a
 * CommandReceiver for the cast in each builder. The two set overloads create the same
 * SetHoldFileCommand and differ only in which arguments go into the map. Clearing uses a plain
 * batchable command with no arguments.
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

public interface HasHoldFile {

    default SecondaryBatchQueueCommand<Void, Void> getSetHoldFileCommand(DateTime date, HoldFileReason reason, String instruction) {
        Map<String, Object> args = new HashMap<>();
        args.put("date", date);
        args.put("reason", reason);
        args.put("instruction", instruction);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.SetHoldFileCommand",
                PersistenceOperation.OTHER,
                "setHoldFile",
                false,
                args
        );
        // Only the date is applied, even though reason and instruction travel in the arguments.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, date)
        });
        return command;
    }

    default SecondaryBatchQueueCommand<Void, Void> getSetHoldFileCommand(DateTime date) {
        Map<String, Object> args = new HashMap<>();
        // Without reason and instruction the map holds just the date key, so the command gets no
        // entries for them rather than null values.
        args.put("date", date);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.SetHoldFileCommand",
                PersistenceOperation.OTHER,
                "setHoldFile",
                false,
                args
        );
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, date)
        });
        return command;
    }

    default BatchableQueueableCommand<Void, Void> getClearHoldFileCommand() {
        // Clearing passes an empty argument map and sets no apply parameters, unlike the set
        // builders.
        Map<String, Object> args = new HashMap<>();
        return new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.ClearHoldFileCommand",
                PersistenceOperation.OTHER,
                "clearHoldFile",
                false,
                args
        );
    }
}
