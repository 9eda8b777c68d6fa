/*
 * A plain primary command whose secondaries are limited to a list of type-and-endpoint names
 * supplied at construction. Most constructors forward their arguments to Command and keep that
 * list. The last constructor stores no list at all. addSecondaryCommand looks up each candidate's
 * name in the list, throws if it is missing, and otherwise stores the command through
 * _addSecondaryCommand.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.Map;

public class PrimaryCommand<PRIMARY_TYPE, SECONDARY_TYPE> extends Command<PRIMARY_TYPE, SECONDARY_TYPE>
                implements IPrimaryCommand
{
    /**
     * Names of allowed secondaries. It holds the caller's array, not a copy, and is null when the
     * constructor taking only payload and id is used.
     */
    private final String[] m_allowedSecondaryCommandPayloads;

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String id, final AuthPermissionGroup[] authPerms,
                    final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, id, authPerms);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;

    }

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String id, final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, id);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;

    }

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final AuthPermissionGroup[] authPerms,
                    final String[] allowedSecondaryCommandPayloads)
    {
        // Forwards a null id together with the permission groups.
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, null, authPerms);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final String[] allowedSecondaryCommandPayloads)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer);
        m_allowedSecondaryCommandPayloads = allowedSecondaryCommandPayloads;
    }

    public PrimaryCommand(final CommandReceiver commandReceiver, final String type,
                    final PersistenceOperation operation, final String endpoint, final boolean waitForAnswer,
                    final Map<String, Object> payload, final String id)
    {
        super(commandReceiver, type, operation, endpoint, waitForAnswer, payload, id);
        // This constructor takes no allowed list and stores null, so addSecondaryCommand then
        // passes null to StringHelper.indexOf.
        m_allowedSecondaryCommandPayloads = null;
    }

    @Override
    public IPrimaryCommand addSecondaryCommand(final ISecondaryCommand command) {
        // The cast requires the secondary to be a Command; anything else throws ClassCastException
        // here.
        final String name = ((Command<?, ?>) command).getTypeAndEndpoint();
        // When indexOf gives -1 the name is not allowed, and the method throws before touching the
        // stored secondaries.
        if (-1 == StringHelper.indexOf(m_allowedSecondaryCommandPayloads, name)) {
            throw new IllegalArgumentException(
                            "Not allowed to add Command '" + name + "' as secondary command to " + getTypeAndEndpoint());
        }
        super._addSecondaryCommand(command);
        // Returning this lets callers chain several addSecondaryCommand calls.
        return this;
    }
}
