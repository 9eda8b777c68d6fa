/*
 * Event naming the persistable object an operation concerns, the kind of operation, and the
 * promise that settles with its command result or error.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;

public class PersistenceEvent extends Event
{
	public final PersistableDataObject						source;
	public final PersistenceOperation						operationType;
	public final Promise<? extends CommandResult<?, ?>, CommandError>	promise;
	
	
	/**
	 * Stores the three arguments unchecked, and listeners read them from the public final fields.
	 */
	public PersistenceEvent(PersistableDataObject source, PersistenceOperation operationType,
			Promise<? extends CommandResult<?, ?>, CommandError> promise)
	{
		this.source = source;
		this.operationType = operationType;
		this.promise = promise;
	}
	
}
