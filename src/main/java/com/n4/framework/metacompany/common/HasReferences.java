/*
 * Builds, without running, commands that add, update or remove references on the implementing
 * object. Each of the three default methods follows the same steps: a fresh argument map holding
 * its input, a command naming the command class and receiver operation, and one
 * ApplyCommandParameter wrapping that input, after which the command is returned. Adding yields a
 * SecondaryBatchQueueCommand, while updating and removing yield a BatchableQueueableCommand.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasReferences.
 */
public interface HasReferences {

	/**
	 * the references
	 * 
	 * @return the references value
	 */
	DataList<Reference> getReferences();

	/**
	 * Command to add references.
	 *
	 * @param references the references
	 * @return the n4.metacompany.common.commands.AddReferencesCommand command.
	 */
	default SecondaryBatchQueueCommand <Void, Void> getAddReferencesCommand(DataList<Reference> references)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("references", references);
		// Unlike update and remove, this builder creates a SecondaryBatchQueueCommand, the same
		// type the add-participants builder uses.
		SecondaryBatchQueueCommand <Void, Void> thisCommand = new SecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
		return thisCommand;
	}

	/**
	 * Command to update a reference.
	 *
	 * @param reference the reference
	 * @return the n4.metacompany.common.commands.UpdateReferenceCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getUpdateReferenceCommand(Reference reference)  {
		// Update takes one whole Reference, while removal takes IDORef handles, so callers pass
		// different shapes for the two operations.
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("reference", reference);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reference)});
		return thisCommand;
	}

	/**
	 * Command to remove references.
	 *
	 * @param references the references
	 * @return the n4.metacompany.common.commands.RemoveReferencesCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)  {
		// The list holds IDORef handles typed to Reference rather than Reference values, and it is
		// stored under the same "references" key that the add builder uses.
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("references", references);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, argMapInternal);
		// As in the other two builders, the apply parameter wraps exactly the object placed in the
		// map.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
		return thisCommand;
	}

}
