/*
 * Lets an object expose a goods-log KPI and build a command that records a GoodsLogEntry for it.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasGoodsLogEntries {
	public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI();

	/**
	 * This command logs the recording of materials e.g. their arrival or departure to this object.
	 * 
	 * @param logEntry data for record.
	 * 
	 * @return run RecordMaterialCommand on this receiver.
	 */
	default PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The entry goes into params and again, as the same object, into the apply-command
		// parameters.
		params.put("logEntry", logEntry);
		// As a PrimarySecondaryBatchQueueCommand it also takes a list of further command ids, each
		// written as command class name, '#', method name, the same pair this command itself is
		// given.
		PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> cmd = new PrimarySecondaryBatchQueueCommand<>(
			(CommandReceiver) this,
			"n4.metacompany.common.commands.RecordMaterialCommand",
			PersistenceOperation.OTHER,
			"recordMaterial",
			false,
			params,
			new String[] {
				"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
			}
		);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, logEntry)
		});
		// The string matches the "logEntry" params key, so renaming one requires renaming the
		// other.
		cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
		return cmd;
	}
}
