package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to have conversationItems of type TopicChat added to it, specifically the add TopicChat
 * command.
 */
public interface HasTopicChats
{


    /**
     * Counts of all nested topic chats related to the entity.
     *
     * @return counts of topic chats.
     */
    Long getTopicChatCount();

    /**
     * Returns a command which, when executed, adds a topic chat to the entity.
     *
     * @param conversationItem              A conversation item of type topic chat which is to be added to the entity.
     */
    default PrimarySecondaryBatchQueueCommand<ConversationItem, Void> getAddTopicChatCommand(ConversationItem conversationItem)
    {
        Map<String, Object> createParameters = new HashMap<String, Object>();
        // The item is stored under "topicChat" even though the argument is a ConversationItem. The
        // coordinator call below must use the same key.
        createParameters.put("topicChat", conversationItem);

        // Unlike the status update and quote lists, this list names alert and data bag commands
        // and no comment command. Each entry keeps the Class#method form.
        PrimarySecondaryBatchQueueCommand<ConversationItem, Void> command = new PrimarySecondaryBatchQueueCommand<ConversationItem, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddTopicChatCommand", PersistenceOperation.OTHER, "addTopicChat",
                false, createParameters, new String[]{
                    "n4.coreservices.userenrichments.commands.LikeCommand#like",
                    "n4.coreservices.userenrichments.commands.StarCommand#star",
                    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
                    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
                    "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
                    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
                    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
                    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
                    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
                    "n4.metacompany.common.commands.AddTagsCommand#addTags"
        });

        // Nothing checks that conversationItem is a topic chat, so any ConversationItem is
        // accepted.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, conversationItem)});
        command.applyCreateParameterToPersistenceCoordinator("topicChat");

        return command;
    }
}
