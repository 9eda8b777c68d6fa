/*
 * Builds, without running, the commands that add or remove a list of object references on the
 * mCLocations property of whatever implements this interface. Each default method puts the list
 * into a fresh argument map, constructs a BatchableQueueableCommand that names the command class
 * and the receiver operation, attaches one ApplyCommandParameter holding the same list, and
 * returns the command for the caller to execute or queue.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasMCLocations.
 */
public interface HasMCLocations {

	/**
	 * Command to add a location to the mCLocations property.
	 *
	 * @param mCLocations the mc locations
	 * @return the n4.metacompany.common.commands.AddMCLocationCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getAddMCLocationsCommand(DataList<PDORef<? extends PersistableDataObject>> mCLocations)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// The key is "add", not the parameter name; the remove builder stores the same kind of
		// list under "remove".
		argMapInternal.put("add", mCLocations);
		// Casting this to CommandReceiver throws ClassCastException if the implementing class is
		// not also a CommandReceiver.
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddMCLocationCommand", PersistenceOperation.OTHER, "addMCLocations", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, mCLocations)});
		return thisCommand;
	}

	/**
	 * Command to remove a location from the mCLocations property.
	 *
	 * @param mCLocations the mc locations
	 * @return the n4.metacompany.common.commands.RemoveMCLocationCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getRemoveMCLocationsCommand(DataList<PDORef<? extends PersistableDataObject>> mCLocations)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("remove", mCLocations);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.RemoveMCLocationCommand", PersistenceOperation.OTHER, "removeMCLocations", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, mCLocations)});
		return thisCommand;
	}

}
