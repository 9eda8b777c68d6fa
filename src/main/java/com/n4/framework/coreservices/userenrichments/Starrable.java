/*
 * Builds the batched commands that star or unstar the implementing object, which must also be a
 * CommandReceiver for the cast. Implementers supply the current star count and starred state. Both
 * builders create a StarCommand named star, so the isStarred argument and the apply values are the
 * only differences between them.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Starrable {

    Long getStarCount();

    Boolean getIsStarred();

    default SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        Map<String, Object> args = new HashMap<>();
        args.put("isStarred", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                args
        );
        // Starring pairs THIS.isStarred with true and THIS.starCount with 1 and 1L.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isStarred", true),
                new ApplyCommandParameter(1024, "THIS.starCount", 1, 1L)
        });
        return command;
    }

    default SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        Map<String, Object> args = new HashMap<>();
        // Each call builds a new map, so commands never share an argument map.
        args.put("isStarred", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                args
        );
        // Unstarring passes false for isStarred and -1 with 0L for starCount, mirroring the star
        // values.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isStarred", false),
                new ApplyCommandParameter(1024, "THIS.starCount", -1, 0L)
        });
        return command;
    }
}
