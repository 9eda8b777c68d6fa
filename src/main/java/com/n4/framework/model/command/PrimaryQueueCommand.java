/*
 * A primary command that declares itself queueable and allows only those secondary commands whose
 * type-and-endpoint string is in the list it was built with. The constructors pass the common
 * settings to Command and store the list. addSecondaryCommand validates each candidate against the
 * list and then delegates to _addSecondaryCommand.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimaryQueueCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE>
                implements IPrimaryCommand, IQueueableCommand
{
    /**
     * Allowed secondary names. The array reference is kept as passed, so edits made by the caller
     * after construction affect later checks.
     */
    private final String[] m_allowedSecondaryCommandPayloads;

    public PrimaryQueueCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String id, final AuthPermissionGroup[] authPerms,
                    final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, id, authPerms);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryQueueCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String id, final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, id);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryQueueCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final AuthPermissionGroup[] authPerms,
                    final String[] allowedSecondaryCommandPayloads)
    {
        // Supplies null as the id but keeps the permission groups.
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, null, authPerms);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryQueueCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryQueueCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    @Override
    public IPrimaryCommand addSecondaryCommand(final ISecondaryCommand command) {
        // The name is read through Command.getTypeAndEndpoint, so a secondary that is not a
        // Command fails here with ClassCastException.
        final String name = ((Command<?, ?>) command).getTypeAndEndpoint();
        // -1 means the name is absent from the allowed list; the exception stops the method before
        // the command is stored.
        if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, name)) {
            throw new IllegalArgumentException(
                            "Not allowed to add Command '" + name + "' as secondary command to " + getTypeAndEndpoint());
        }
        // Only allowed secondaries get this far.
        super._addSecondaryCommand(command);
        // Returns this command for chaining.
        return this;
    }
}
