/*
 * Typed persistent reference to a CommandQueueEntry, built by the entry's reference getters. Its
 * constructors pass straight to PDORef, and cloning returns this same subclass, so copies keep the
 * concrete type.
 */
package com.n4.framework.metacompany.commandqueues;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CommandQueueEntryDORef extends PDORef<CommandQueueEntry>
{
  private static final long serialVersionUID = 20170214175653484L;

  public CommandQueueEntryDORef()
  {
    super();
  }

  public CommandQueueEntryDORef(CommandQueueEntry ref, DisplayInfo name, N4URI orgContextURI)
  {
    super(ref, name, orgContextURI);
  }

  protected CommandQueueEntryDORef(CommandQueueEntryDORef original, int opts)
  {
    super(original, opts);
  }

  @Override
  protected DORef<CommandQueueEntry> _createClone(int opts)
  {
    return new CommandQueueEntryDORef(this, opts);
  }
}
