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
 * The Interface HasObjectOf.
 */
public interface HasObjectOf {

	/**
	 * objectOf is a list of PDORef's that record other objects that this
	 * object is embedded within.
	 * 
	 * @return the objectOf value
	 */
	DataList<PDORef<? extends PersistableDataObject>> getObjectOf();

	/**
	 * Command to add references to the given objects.
	 *
	 * @param objectOf the object of
	 * @return the n4.metacompany.common.commands.AddObjectOfCommand command.
	 */
	default BatchableQueueableCommand <Void, Void> getAddObjectOfCommand(DataList<PDORef<? extends PersistableDataObject>> objectOf)  {
		// The list is stored as given, with no check here for an empty or null list.
		Map <String, Object> argMapInternal = new HashMap <>();
		// Unlike HasMCLocations, add and remove both use the key "objectOf"; only the command
		// class and method name tell them apart.
		argMapInternal.put("objectOf", objectOf);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddObjectOfCommand", PersistenceOperation.OTHER, "addObjectOf", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, objectOf)});
		return thisCommand;
	}

	/**
	 * Command to remove references to the given objects.
	 *
	 * @param objectOf the object of
	 * @return the n4.metacompany.common.commands.RemoveObjectOfCommand command.
	 */
	default BatchableQueueableCommand <Void, Void> getRemoveObjectOfCommand(DataList<PDORef<? extends PersistableDataObject>> objectOf)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// Same key as the add command. Swapping the command name string below would turn a removal
		// into an addition with no other visible change.
		argMapInternal.put("objectOf", objectOf);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.RemoveObjectOfCommand", PersistenceOperation.OTHER, "removeObjectOf", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, objectOf)});
		return thisCommand;
	}

}
