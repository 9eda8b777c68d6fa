/*
 * Builds, without running, the command that adds a question, held as a ConversationItem, to the
 * implementing object. The default method puts the item into a fresh argument map and creates a
 * PrimarySecondaryBatchQueueCommand that also receives a fixed list of ten command names. It
 * attaches the item as its single apply parameter, registers it with the persistence coordinator,
 * and returns the command.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasQuestions.
 */
public interface HasQuestions {

	/**
	 * the total question count
	 * 
	 * @return the questionCount value
	 */
	Long getQuestionCount();

	/**
	 * Command to add a question to a collaborative object.
	 *
	 * @param question the question
	 * @return the n4.metacompany.common.commands.AddQuestionCommand command.
	 */
	default PrimarySecondaryBatchQueueCommand <ConversationItem, Void> getAddQuestionCommand(ConversationItem question)  {
		// A new map on every call gives each command its own arguments, so two built commands
		// never share entries.
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("question", question);
		PrimarySecondaryBatchQueueCommand <ConversationItem, Void> thisCommand = new PrimarySecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddQuestionCommand", PersistenceOperation.OTHER, "addQuestion", false, argMapInternal, new String[]{"n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags"});
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, question)});
		// Uses the same "question" string as the map key above; renaming only one side leaves the
		// two out of step.
		thisCommand.applyCreateParameterToPersistenceCoordinator("question");
		return thisCommand;
	}

}
