/*
 * Builds the batched commands that mute or unmute the implementing object, which must also be a
 * CommandReceiver for the cast. Both use MuteCommand named mute and differ only in the isMuted
 * argument. Unlike liking or starring, no apply parameters are attached, and the interface
 * declares no getters for mute state.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Muteable {


    default SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
        Map<String, Object> args = new HashMap<>();
        args.put("isMuted", true);
        return new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                args
        );
    }

    default SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        Map<String, Object> args = new HashMap<>();
        // This false value is the only thing separating unmute from mute.
        args.put("isMuted", false);
        return new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                args
        );
    }
}
