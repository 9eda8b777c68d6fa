package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow entity objects to be added as an MCLocation.
 */
public interface IsEntityObject
{

    /**
     * Returns a command which, when executed, adds the entity as an MCLocation to the given entities.
     *
     * @param entities                 The entities to which the entity is to be added as an MCLocation.
     *
     * @return a command for adding an entity as an MCLocation to the given entities.
     */
    default BatchableQueueableCommand<Void, Void> getAddAsMCLocationCommand(DataList<PDORef<? extends PersistableDataObject>> entities)
    {
        Map<String, Object> createParameters = new HashMap<String, Object>();
        // Add stores the list under "addTo" and remove under "removeFrom". The keys differ, so
        // each must stay matched to its own command.
        createParameters.put("addTo", entities);

        // The object being added is this receiver, and the list names the targets it is added to,
        // not objects to add.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddAsMCLocationCommand", PersistenceOperation.OTHER, "addAsMCLocation",
                false, createParameters);

        // An empty or null list is passed through unchanged, and no coordinator registration is
        // made for it.
        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, entities);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }

    /**
     * Returns a command which, when executed, removes the entity as an MCLocation from the given entities.
     *
     * @param entities                 The entities from which the entity is to be removed as an MCLocation.
     *
     * @return a command for removing an entity as an MCLocation from the given entities.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveAsMCLocationCommand(DataList<PDORef<? extends PersistableDataObject>> entities)
    {
        Map<String, Object> createParameters = new HashMap<String, Object>();
        // This key differs from the add command's "addTo". Renaming either one only affects its
        // own command.
        createParameters.put("removeFrom", entities);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.RemoveAsMCLocationCommand", PersistenceOperation.OTHER, "removeAsMCLocation",
                false, createParameters);

        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, entities);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }
}
