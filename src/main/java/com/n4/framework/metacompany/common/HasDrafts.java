/*
 * Marks an object that can be drafted: it reports the draft it is based on and builds a command
 * that creates a new named draft from itself.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.drafts.DraftObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasDrafts<PDO_TYPE, DRAFT_TYPE> {
    public PDORef<DraftObject> getBasedOnDraftObject();

    /**
     * This method creates a command to setup a new Draft from this payload object.
     *
     * @param name The name of the new draft
     */
    default BatchableQueueableCommand<DraftObject, Void> getCreateDraftFromCommand(String name) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        // The name is stored twice, under "name" in params and as the single apply-command
        // parameter; the cast requires the implementing class to be a CommandReceiver.
        BatchableQueueableCommand<DraftObject, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.CreateDraftFromCommand",
                PersistenceOperation.OTHER,
                "createDraftFrom",
                false,
                params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, name)
        });
        return cmd;
    }
}
