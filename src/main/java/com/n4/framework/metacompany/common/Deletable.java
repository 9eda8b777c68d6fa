/*
 * Supplies delete and restore commands for the implementing object; each default method builds a
 * fresh SecondaryBatchQueueCommand aimed at this object and returns it without running it.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Deletable {
    /**
     * This command deletes this object.
     *
     * @return command delete on this object.
     */
    default SecondaryBatchQueueCommand<Void, Void> getDeleteObjectCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The command takes no arguments, so an empty map is passed rather than null; the
        // implementing class must also implement CommandReceiver, or the cast throws
        // ClassCastException when the command is built.
        return new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.DeleteCommand",
                PersistenceOperation.DELETE,
                "delete",
                true,
                params
        );
    }

    /**
     * This command restores this object.
     *
     * @return restore on this receiver.
     */
    default SecondaryBatchQueueCommand<Void, Void> getRestoreCommand() {
        Map<String, Object> params = new HashMap<>();
        // Same shape as the delete command, differing only in class name,
        // PersistenceOperation.RESTORE and method name.
        return new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.RestoreCommand",
                PersistenceOperation.RESTORE,
                "restore",
                true,
                params
        );
    }
}
