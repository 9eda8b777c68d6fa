package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.quotes.Quote;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to have Quotes added to it, specifically the Add Quote
 * command.
 */
public interface Quotable
{
    /**
     * Returns the number of quotes.
     *
     * @return a count of quotes.
     */
    Long getQuoteCount();

    /**
     * Returns a command which, when executed, adds a quote to the entity.
     *
     * @param quote              A Quote which is to be added to the entity.
     */
    default PrimarySecondaryBatchQueueCommand<Quote, Void> getAddQuoteCommand(Quote quote)
    {
        // A null quote is stored unchecked in both the map and the apply parameter.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("quote", quote);

        // Unlike the status update list, this list omits the attachment, participant and quote
        // commands. Each entry keeps the Class#method form.
        PrimarySecondaryBatchQueueCommand<Quote, Void> command = new PrimarySecondaryBatchQueueCommand<Quote, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddQuoteCommand", PersistenceOperation.OTHER, "addQuote",
                false, createParameters, new String[]{
                    "n4.coreservices.userenrichments.commands.LikeCommand#like",
                    "n4.coreservices.userenrichments.commands.StarCommand#star",
                    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
                    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
                    "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
                    "n4.metacompany.common.commands.AddTagsCommand#addTags",
                    "n4.metacompany.common.commands.AddReferencesCommand#addReferences"
        });

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, quote)});
        // The name must match the "quote" key put into createParameters above.
        command.applyCreateParameterToPersistenceCoordinator("quote");

        return command;
    }
}
