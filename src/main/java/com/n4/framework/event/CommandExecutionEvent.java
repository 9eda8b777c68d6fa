/*
 * Change event about a command's execution. It carries the affected persistable object, its list
 * of changes, and whether the command was processed.
 */
package com.n4.framework.event;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.Change;

public class CommandExecutionEvent extends ChangeEvent {

	public final PersistableDataObject pdo;
	public final DataList<Change> changes;
	public final boolean wasProcessed;
	
	public CommandExecutionEvent(PersistableDataObject pdo, DataList<Change> changes, boolean wasProcessed) {
		this.pdo = pdo;
		this.changes = changes;
		this.wasProcessed = wasProcessed;
	}
	
	/**
	 * The base copy constructor clones the root cause, while the object and change list stay
	 * shared with the source event.
	 */
	protected CommandExecutionEvent(CommandExecutionEvent sourceEvent)
	{
		super(sourceEvent);
		pdo = sourceEvent.pdo;
		changes = sourceEvent.changes;
		wasProcessed = sourceEvent.wasProcessed;
	}
	
	@Override
	public ChangeEvent createEventClone() {
		return new CommandExecutionEvent(this);
	}
}
