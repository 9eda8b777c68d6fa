/*
 * Gives an object an estimated duration as a time quantity and builds commands that set or clear
 * it. Setting uses a SecondaryBatchQueueCommand that carries the value both in params and as an
 * apply-command parameter; clearing uses a BatchableQueueableCommand with nothing to carry.
 * Neither method runs its command; the caller does.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasEstimatedTime {
    public Quantity<UnitOfTime> getEstimatedTime();
    public void setEstimatedTime(Quantity<UnitOfTime> estimatedTime);
    
    
    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command sets an estimated time for an object.
     *
     * @param estimatedTime The estimated time.
     * @return run SetEstimatedTimeCommand on this receiver.
     */
    default SecondaryBatchQueueCommand<Void, Void> getSetEstimatedTimeCommand(Quantity<UnitOfTime> estimatedTime) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The value is stored under "estimatedTime", and the same object is passed again to the
        // apply-command parameters below.
        params.put("estimatedTime", estimatedTime);
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.SetEstimatedTimeCommand",
                PersistenceOperation.OTHER,
                "setEstimatedTime",
                false,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, estimatedTime)
        });
        return cmd;
    }

    /**
     * This command removes the estimated time of an object.
     *
     * @return run RemoveEstimatedTimeCommand on this receiver.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveEstimatedTimeCommand() {
        // No value is needed to remove the estimate, so params stays empty and no apply-command
        // parameters are set, unlike the setter above.
        Map<String, Object> params = new HashMap<String, Object>();
        // The cast needs the implementer to be a CommandReceiver; otherwise ClassCastException is
        // thrown here.
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.RemoveEstimatedTimeCommand",
                PersistenceOperation.OTHER,
                "removeEstimatedTime",
                false,
                params
        );
        return cmd;
    }
}
