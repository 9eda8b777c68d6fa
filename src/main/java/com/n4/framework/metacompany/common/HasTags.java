package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to have Tags added to it, specifically the add tags
 * command, and removed from it.
 */
public interface HasTags
{

    /**
     * Returns the list of tags associated with an entity.
     *
     * @return the list of tags associated with the entity.
     */
    DataList<PDORef<? extends PersistableDataObject>> getTags();

    /**
     * Returns a command which, when executed, adds a given list of tags to an entity.
     *
     * @param tags                          A list of tags to add to the entity.
     */
    default SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        // Only the tags are stored. The entity being tagged is this receiver itself, so it is not
        // repeated in the map.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("tags", tags);

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags",
                true, createParameters);

        // No persistence coordinator registration follows, unlike add commands whose argument is a
        // new object such as a status update or quote.
        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, tags);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }

    /**
     * Returns a command which, when executed, removes a given list of tags from an entity.
     *
     * @param tags                          A list of tags to remove from the entity.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("tags", tags);

        // Remove builds a BatchableQueueableCommand while add builds a SecondaryBatchQueueCommand,
        // so callers get a different command type for each operation. Both pass true as the fifth
        // argument, and changes to one should be matched in the other.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags",
                true, createParameters);

        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, tags);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }
}
