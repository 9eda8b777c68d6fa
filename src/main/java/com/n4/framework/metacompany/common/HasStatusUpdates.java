package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.statusupdates.StatusUpdate;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to have StatusUpdates added to it, specifically the add status
 * command.
 */
public interface HasStatusUpdates
{
    /**
     * Counts of all status updates related to the entity.
     *
     * @return counts of status updates.
     */
    Long getStatusUpdateCount();


    /**
     * Returns a command which, when executed, adds a status update for the entity.
     *
     * @param statusUpdate The status update to add for the entity.
     *
     * @return command allowing for status update to be added to the entity.
     */
    default PrimarySecondaryBatchQueueCommand<StatusUpdate, Void> getAddStatusUpdateCommand(StatusUpdate statusUpdate)
    {
        // A null statusUpdate is stored as-is, since HashMap accepts null values. Nothing here
        // rejects it.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("statusUpdate", statusUpdate);

        // Each array entry names a command class and, after '#', its method, in the same form as
        // the command name and method given before it. The list must keep that form.
        PrimarySecondaryBatchQueueCommand<StatusUpdate, Void> command = new PrimarySecondaryBatchQueueCommand<StatusUpdate, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddStatusUpdateCommand", PersistenceOperation.OTHER, "addStatusUpdate",
                false, createParameters, new String[]{
                    "n4.coreservices.userenrichments.commands.LikeCommand#like",
                    "n4.coreservices.userenrichments.commands.StarCommand#star",
                    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
                    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
                    "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
                    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
                    "n4.metacompany.common.commands.AddTagsCommand#addTags",
                    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
                    "n4.metacompany.common.commands.AddQuoteCommand#addQuote",
                    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants"
        });

        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, statusUpdate);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        // The name given here must match the key put into createParameters above. A different
        // spelling would name no parameter.
        command.applyCreateParameterToPersistenceCoordinator("statusUpdate");

        return command;
    }
}
