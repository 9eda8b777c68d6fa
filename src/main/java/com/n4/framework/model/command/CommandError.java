/*
 * Command error that adds three fields to the code and message it inherits from Error_gen: a
 * transaction record, a caught throwable and a canceled flag. Its NFON form carries only a type
 * tag, the code and the message, and cloning goes through the protected copy constructor.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.persistence.TransactionRecord;

import java.io.IOException;
import java.util.Map;

public class CommandError extends Error_gen implements SupportsNFONCustom
{
    private static final long serialVersionUID = 6369206519720742044L;
    public TransactionRecord transactionRecord;
    public Throwable catchedThrowable;
    public boolean canceled;

    @SuppressWarnings("unused")
    CommandError()
    {
    }

    public CommandError(ErrorCode code, String message)
    {
        super(code, message);
    }

    public CommandError(ErrorCode code, String message, TransactionRecord tran)
    {
        super(code, message);
        this.transactionRecord = tran;
    }

    /**
     * Wraps any throwable with code UNKNOWN and the throwable's own message, which may be null and
     * then stays null; a null throwable throws NullPointerException.
     */
    public CommandError(Throwable throwable, TransactionRecord tran)
    {
        super(ErrorCode.UNKNOWN, throwable.getMessage());
        this.transactionRecord = tran;
        this.catchedThrowable = throwable;
    }

    /**
     * The transaction record and throwable are copied by reference rather than through cloneCopy,
     * so a clone shares them with the original.
     */
    protected CommandError(CommandError that, final int cloneCounter)
    {
        super(that, cloneCounter);
        this.transactionRecord = that.transactionRecord;
        this.catchedThrowable = that.catchedThrowable;
        this.canceled = that.canceled;
    }

    public CommandError(Map<String, Object> data)
    {
        super(data);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Writes only these three keys and does not call the superclass serializer, so the
        // transaction, throwable, canceled flag, lists and location URI are not written.
        serializer.serializeValue("@type", "n4.model.command.Error");
        serializer.serializeValue("code", getCode());
        serializer.serializeValue("message", getMessage());
    }


    @Override
    protected Object _createClone(final int cloneCounter)
    {
        return new CommandError(this, cloneCounter);
    }

    @Override
    public String toString()
    {
        // Example: code UNKNOWN with message "Transaction canceled" gives "Error: [UNKNOWN]:
        // Transaction canceled"; a null part appears as null.
        final StringBuilder string = new StringBuilder(128);
        return string.append("Error: [").append(getCode()).append("]: ").append(getMessage()).toString();
    }

    public static CommandError createTransactionCanceledError(TransactionRecord transaction)
    {
        // The exception is only created and stored, never thrown, so the calling thread's
        // interrupt status is not touched.
        final InterruptedException exception = new InterruptedException("Transaction canceled");
        final CommandError error = new CommandError(exception, transaction);
        error.canceled = true;
        return error;
    }

}
