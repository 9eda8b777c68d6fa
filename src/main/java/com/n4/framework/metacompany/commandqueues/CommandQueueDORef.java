/*
 * A typed reference to a CommandQueue, returned by CommandQueue's two reference getters. Cloning
 * passes through the copy constructor, so clones keep this class.
 */
package com.n4.framework.metacompany.commandqueues;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to {@link com.n4.framework.metacompany.commandqueues.CommandQueue} DO.
 */
public class CommandQueueDORef extends PDORef<CommandQueue>
{
    private static final long serialVersionUID = 20170214175653479L;

    /**
     * The no-argument constructor leaves all initialization to the superclass.
     */
    public CommandQueueDORef()
    {
    }

    public CommandQueueDORef(final CommandQueue queue, final DisplayInfo displayInfo, final N4URI targetURI)
    {
        super(queue, displayInfo, targetURI);
    }

    protected CommandQueueDORef(CommandQueueDORef src, int mode)
    {
        super(src, mode);
    }

    @Override
    protected DORef<CommandQueue> _createClone(int mode)
    {
        return new CommandQueueDORef(this, mode);
    }
}
