/*
 * Builds, without running, the command that adds a poll to the implementing object, pairing the
 * conversation item that carries the poll with its poll data. The default method fills a fresh
 * argument map and creates a PrimarySecondaryBatchQueueCommand whose first type argument is
 * ConversationItem. It then attaches both inputs as apply parameters, registers the poll entry
 * with the persistence coordinator, and returns the command.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.Poll;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasPolls.
 */
public interface HasPolls {

	/**
	 * the total poll count
	 * 
	 * @return the pollCount value
	 */
	Long getPollCount();

	/**
	 * Command to add a poll to a collaborative object.
	 *
	 * @param poll the poll
	 * @param pollData the poll data
	 * @return the n4.metacompany.common.commands.AddPollCommand command.
	 */
	default PrimarySecondaryBatchQueueCommand <ConversationItem, Void> getAddPollCommand(ConversationItem poll, Poll pollData)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("poll", poll);
		argMapInternal.put("pollData", pollData);
		// The trailing array lists ten command names, each a command class and a receiver method
		// joined by '#'. It matches entry for entry the list passed in the question builder.
		PrimarySecondaryBatchQueueCommand <ConversationItem, Void> thisCommand = new PrimarySecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddPollCommand", PersistenceOperation.OTHER, "addPoll", false, argMapInternal, new String[]{"n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags"});
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, poll), new ApplyCommandParameter(128, null, pollData)});
		// The name passed here must equal the "poll" key put into the argument map above.
		thisCommand.applyCreateParameterToPersistenceCoordinator("poll");
		return thisCommand;
	}

}
