package com.n4.framework.model.command;

import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Object method augmentation interface to allow {@link CommandReceiver}s to obtain some commands to read objects
 */
public interface ReadObjectAugmentation {

	/**
	 * Obtains a {@link Command} with a {@link PersistenceOperation} of {@link PersistenceOperation#OTHER} to obtain
	 * an {@link Object} in persisted form.
	 * @return A generic {@link BatchableQueueableCommand}
	 */
	default public BatchableQueueableCommand<PersistableDataObject, Void> getGetCommand() {

		// A new map on each call, so commands made here never share a properties map.
		final Map<String, Object> properties = new HashMap<>();

		// The cast requires every implementer to also be a CommandReceiver, otherwise
		// ClassCastException. The result is not overwritten.
		return new BatchableQueueableCommand<>((CommandReceiver) this, "n4.model.command.GetCommand", PersistenceOperation.OTHER, "get", false, properties);
	}
}
