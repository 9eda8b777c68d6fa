/*
 * Unchecked exception holding only a message string, with no cause and no extra fields.
 */
package com.n4.framework.model.command;

public class CommandSoftSwitchAccessInfoException extends RuntimeException
{
    private static final long serialVersionUID = -7832823731142453869L;

    public CommandSoftSwitchAccessInfoException(String message)
    {
        super(message);
    }

}
