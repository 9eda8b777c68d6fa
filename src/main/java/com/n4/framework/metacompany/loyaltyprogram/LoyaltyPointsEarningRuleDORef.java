/*
 * Wraps a reference to a persisted loyalty points earning rule and builds the commands that change
 * its tags and references. Each command factory puts its single payload under a named key in a
 * fresh argument map. It passes that map to the command constructor together with this reference,
 * a command type name, PersistenceOperation.OTHER and an operation name, and then attaches the
 * same payload as an apply parameter. Adding tags or references yields a
 * SecondaryBatchQueueCommand, while removing and updating yield a BatchableQueueableCommand.
 * Nothing is run here; callers receive the command object.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a reference to an instance of {@link LoyaltyPointsEarningRule}.
 * 
 */
public class LoyaltyPointsEarningRuleDORef
	extends PDORef<LoyaltyPointsEarningRule>
{
	private static final long serialVersionUID = 20181204122712123L;

	public LoyaltyPointsEarningRuleDORef() 
	{
	}

	public LoyaltyPointsEarningRuleDORef(LoyaltyPointsEarningRule dataObject, DisplayInfo displayInfo, N4URI persistenceTag) 
	{
		super (dataObject, displayInfo, persistenceTag);
	}
	
	/**
	 * Used by _createClone; deepCopyDepth is handed to the superclass unchanged.
	 */
	protected LoyaltyPointsEarningRuleDORef(LoyaltyPointsEarningRuleDORef other, int deepCopyDepth) 
	{
		super(other, deepCopyDepth);
	}

	@Override
	protected DORef<LoyaltyPointsEarningRule> _createClone(int deepCopyDepth) 
	{
		return new LoyaltyPointsEarningRuleDORef(this, deepCopyDepth);
	}
	
	@Override
	public LoyaltyPointsEarningRuleDisplayInfo getDisplayInfo()
	{
		// The superclass value is cast, so a display info of any other type fails with
		// ClassCastException, while null passes through as null.
		return (LoyaltyPointsEarningRuleDisplayInfo)super.getDisplayInfo();
	}

	/*
	 * ================================ 
	 * PERSISTENCE OPERATION METHODS
	 * ================================
	 */

	/**
	 * Returns a new command to add multiple Tags to this persisted domain object.
	 *
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		// A new map per call means two commands built from this reference never share an argument
		// map.
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("tags", tags);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
		    this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, arguments);
		// The payload goes in twice, once in the argument map given to the constructor and once as
		// the apply parameter, both from the same tags argument.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		    new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	/**
	 * Returns a new command to remove multiple Tags from this persisted domain object.
	 *
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("tags", tags);
		// Unlike the add variant, removal builds a BatchableQueueableCommand; the rest of the
		// construction matches getAddTagsCommand.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
		    this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		    new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	/**
	 * Returns a new command to add multiple Reference objects to this persisted domain object.
	 *
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
	{
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("references", references);
		// Same pattern as getAddTagsCommand, with the references list under the key "references"
		// and a SecondaryBatchQueueCommand.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
		    this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		    new ApplyCommandParameter(128, null, references) });
		return command;
	}

	/**
	 * Returns a new command to update an existing Reference object of this persisted domain object.
	 *
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
	{
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("reference", reference);
		// Takes a single Reference rather than a list and stores it under the singular key
		// "reference"; the result is a BatchableQueueableCommand.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
		    this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		    new ApplyCommandParameter(128, null, reference) });
		return command;
	}

	/**
	 * Returns a new command to remove multiple Reference objects from this persisted domain object.
	 *
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
	{
		// The list holds IDORef wrappers of Reference objects, not the Reference values that
		// getAddReferencesCommand takes.
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("references", references);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
		    this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		    new ApplyCommandParameter(128, null, references) });
		return command;
	}

}
