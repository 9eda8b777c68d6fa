/*
 * Builds the batched commands that like or unlike the implementing object, which must also be a
 * CommandReceiver for the cast. Implementers supply the current like count and liked state. Both
 * builders create a LikeCommand named like, so the isLiked argument and the apply values are the
 * only differences between them.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Likeable {

    Long getLikeCount();

    Boolean getIsLiked();

    default SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
        Map<String, Object> args = new HashMap<>();
        args.put("isLiked", true);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                args
        );
        // Liking pairs THIS.isLiked with true and THIS.likeCount with 1 and 1L.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isLiked", true),
                new ApplyCommandParameter(1024, "THIS.likeCount", 1, 1L)
        });
        return command;
    }

    default SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        Map<String, Object> args = new HashMap<>();
        // Each call builds a new map, so commands never share an argument map.
        args.put("isLiked", false);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                args
        );
        // Unliking passes false for isLiked and -1 with 0L for likeCount, mirroring the like
        // values.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(256, "THIS.isLiked", false),
                new ApplyCommandParameter(1024, "THIS.likeCount", -1, 0L)
        });
        return command;
    }
}
