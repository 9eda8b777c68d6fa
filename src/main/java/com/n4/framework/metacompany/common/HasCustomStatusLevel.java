/*
 * Lets an object carry a user-set StatusLevel along with who set it and when, and builds the
 * command that sets it. The default method only assembles a SecondaryBatchQueueCommand against
 * this object, and running or queueing it is left to the caller.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasCustomStatusLevel {
    public StatusLevel getCustomStatusLevel();
    public void setCustomStatusLevel(StatusLevel statusLevel);
    public ContactRef getCustomStatuslLevelSetByUser();
    public DateTime getCustomStatuslLevelSetDate();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command sets a custom status level for this object.
     *
     * @param customStatusLevel the custom StatusLevel which is set on the receiver.
     *
     * @return SetCustomStatusLevelCommand on this receiver
     */
    default SecondaryBatchQueueCommand<Void, Void> getSetCustomStatusLevelCommand(StatusLevel customStatusLevel) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The level goes into params under "customStatusLevel" and is also handed to the
        // apply-command parameters below, so both carry the same object.
        params.put("customStatusLevel", customStatusLevel);
        // The implementing class must also implement CommandReceiver, otherwise the cast fails
        // with ClassCastException when this method runs.
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.SetCustomStatusLevelCommand",
                PersistenceOperation.OTHER,
                "setCustomStatusLevel",
                false,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, customStatusLevel)
        });
        return cmd;
    }
}
