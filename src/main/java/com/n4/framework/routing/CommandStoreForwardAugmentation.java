/*
 * Contract for store-and-forward records: accessors for the held command, the target peer
 * reference, a deadline and an executing flag, plus a default method that builds the
 * mark-executing command for the record.
 */
package com.n4.framework.routing;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface CommandStoreForwardAugmentation
{
	public Object getCommand ();

	public void setCommand (Object command);

	public PDORef <? extends AbstractCommandPeer> getCommandPeer ();

	public void setCommandPeer (PDORef <? extends AbstractCommandPeer> commandPeer);

	public DateTime getDeadline ();

	public void setDeadline (DateTime deadline);

	public Boolean getExecuting ();

	public void setExecuting (Boolean executing);

	public default BatchableQueueableCommand <Void, Void> getMarkExecutingCommand ()
	{
		Map <String, Object> paramMap = new HashMap <String, Object> ();
		// Unlike the peer commands, the map stays empty, the boolean argument is true and no apply
		// parameters are set; casting this requires the implementor to be a CommandReceiver.
		BatchableQueueableCommand <Void, Void> command =
				new BatchableQueueableCommand <Void, Void> ((CommandReceiver)this,
						"n4.routing.MarkExecutingCommand", PersistenceOperation.OTHER, "markExecuting", true, paramMap);
		return command;
	}
}
