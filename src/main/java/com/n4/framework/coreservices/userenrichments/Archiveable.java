/*
 * Builds the batched commands that archive or unarchive the implementing object. Each call makes a
 * fresh argument map and command for the caller to submit, and implementers supply the current
 * archive state and count through the two getters. Both builders cast this to CommandReceiver, so
 * an implementer that is not also a CommandReceiver gets a ClassCastException as soon as either
 * builder is called.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Archiveable {

    default SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
        Map<String, Object> args = new HashMap<>();
        args.put("isArchived", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                args
        );
        // The archive apply parameters pair THIS.isArchived with true and THIS.archiveCount with 1
        // and 1L; the unarchive builder passes false, -1 and 0L instead.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isArchived", true),
                new ApplyCommandParameter(1024, "THIS.archiveCount", 1, 1L)
        });
        return command;
    }

    Long getArchiveCount();

    default SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        Map<String, Object> args = new HashMap<>();
        // Unarchiving uses the same ArchiveCommand class and archive name as archiving, so this
        // false flag and the apply values are the only things that tell the two apart.
        args.put("isArchived", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                args
        );
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isArchived", false),
                new ApplyCommandParameter(1024, "THIS.archiveCount", -1, 0L)
        });
        return command;
    }

    Boolean getIsArchived();
}
