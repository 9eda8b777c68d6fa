package com.n4.framework.metacompany.common;

import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to categorize the implementor as tracking a single identifier format associated to the implementor.
 */
public interface HasSingleIdentifierFormat
{


    /**
     * Specifies the identifier format associated to the model object which uses the interface.
     *
     * @return a reference to the identifier format for the entity.
     */
    IdentifierFormat getIdentifierFormat();

    /**
     * Specifies the identifier format associated to the model object which uses the interface.
     *
     * @param identifierFormat The identifier format associated with the entity.
     */
    void setIdentifierFormat(IdentifierFormat identifierFormat);

    /**
     * Returns a command which, when executed, sets the identifier format associated with an entity.
     *
     * @param identifierFormat The identifier format associated with the entity.
     */
    default BatchableQueueableCommand<Void, Void> getSetIdentifierFormatCommand(IdentifierFormat identifierFormat)
    {
        // The key string names the argument inside the command, so it must stay identical wherever
        // these parameters are read by name.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("identifierFormat", identifierFormat);

        // The command targets this object, so the implementor must also be a CommandReceiver;
        // otherwise this cast throws ClassCastException when the method is called.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.SetIdentifierFormatCommand", PersistenceOperation.OTHER, "setIdentifierFormat",
                false, createParameters);

        // The same value goes into createParameters and into the only apply parameter. A null
        // identifierFormat is not checked and reaches both unchanged.
        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, identifierFormat);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }

}
