/*
 * Describes something that takes command objects. It reports a revision, a minor revision and a
 * target URI, and applies a command asynchronously. The result is a promise that resolves to a
 * typed command result or fails with a command error.
 */
package com.n4.framework.model.commands;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;

public interface CommandReceiver {

    public long getMinorRevision();

    public long getRevision();
    public N4URI getTargetURI();

    public <PRIMARY_TYPE, SECONDARY_TYPE> Promise <CommandResult <PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command);

}
