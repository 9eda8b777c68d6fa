/*
 * Builds a batched command that sets the implementing object's highlight color, passing the color
 * both as the highlightColor argument and as the value of a single apply parameter with no path.
 * Implementers must also be CommandReceivers for the cast to succeed, and they expose the current
 * color and a count of colors set.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasHighlightColor {

    default SecondaryBatchQueueCommand<Void, Void> getSetHighlightColorCommand(HighlightColor color) {
        Map<String, Object> args = new HashMap<>();
        // A null color is stored as is, since HashMap accepts null values.
        args.put("highlightColor", color);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this,
                "n4.coreservices.userenrichments.commands.SetHighlightColorCommand",
                PersistenceOperation.OTHER,
                "setHighlightColor",
                false,
                args
        );
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, color)
        });
        return command;
    }

    HighlightColor getHighlightColor();

    Long getNumberOfHighlightColorsSet();

}
