/*
 * Unchecked exception that carries only a message string, with no cause and no extra fields.
 */
package com.n4.framework.model.command;

public class CommandPreconditionException extends RuntimeException
{
    private static final long serialVersionUID = 793298499522680372L;

    public CommandPreconditionException(String message)
    {
        super(message);
    }
}
