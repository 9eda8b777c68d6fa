package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;

import java.util.HashMap;
import java.util.Map;

/**
* Defines the class SalesVoucherDORef. This represents a reference to SalesVoucher DO
*/
public class SalesVoucherDORef extends PDORef<SalesVoucher>
{
	/**
	 * Changing this value makes instances serialized under the old value unreadable through Java
	 * serialization.
	 */
	private static final long serialVersionUID = 20181204122712062L;

	/**
	* Constructor.
	*/
	public SalesVoucherDORef(){
	}

	/**
	* Initialized Constructor.
	* @param target the referred object
	* @param displayInfo the associated DisplayInfo object
	* @param targetUri the anchor URI for the target
	*/
	public SalesVoucherDORef(final SalesVoucher target, final DisplayInfo displayInfo, final N4URI targetUri)
	{
		// All three arguments go to PDORef unchanged. The display info should be a
		// SalesVoucherDisplayInfo, or getDisplayInfo fails on its cast.
		super( target, displayInfo, targetUri );
	}

	/**
	* COPY Constructor.
	*/
	protected SalesVoucherDORef( final SalesVoucherDORef source, final int copyMode )
	{
		// Reached through _createClone, so every clone keeps the SalesVoucherDORef type and its
		// narrowed getDisplayInfo.
		super( source, copyMode );
	}

	/** 
	* Returns the display info object
	* @return The DisplayInfo object referenced by this object reference. 
	*/
	@Override
	public SalesVoucherDisplayInfo getDisplayInfo()
	{
		// Narrows the return type by cast. A display info of any other DisplayInfo class throws
		// ClassCastException here; null passes through as null.
		return (SalesVoucherDisplayInfo) super.getDisplayInfo();
	}
	
	/** 
	* Adds references to this reference.
	* @param references the references which shall be added. 
	* @return a secondary batch queue command
	*/
	public com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddReferencesCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> references)
	{
		// A fresh map per call, so commands built from the same reference never share argument
		// state.
		Map<String,Object> arguments = new java.util.HashMap<String, Object>();
		arguments.put ("references", references);
		
		// Adding references builds a SecondaryBatchQueueCommand, while update and remove build a
		// BatchableQueueableCommand. The command class name, the method name "addReferences" and
		// the map key belong to one operation, so rename them together.
		com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addReferences", true, arguments);
		
		// The same list object goes in twice: under the key "references" in the map and as the
		// value of the apply parameter. Changing one without the other hands the command two
		// different inputs.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, references)});
		return cmd;
	}

	/** 
	* Updates a reference on this reference.
	* @param reference the reference which shall be updated. 
	* @return a batchable queueable command
	*/
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateReferenceCommand(final Reference reference)
	{
		Map<String,Object> arguments = new HashMap<String, Object>();
		arguments.put ("reference", reference);
		
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateReference", true, arguments);
		
		// As with the list commands, the single reference is passed both in the map and in the
		// apply parameter, and both must stay the same object.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, reference)});
		return cmd;
	}

	/** 
	* Removes specified references from this references.
	* @param references the references which shall be removed.
	* 
	* @return a batchable queueable command
	*/
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveReferencesCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, Reference>> references)
	{
		Map<String,Object> arguments = new HashMap<String, Object>();
		arguments.put ("references", references);
		
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeReferences", true, arguments);
		
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, references)});
		return cmd;
	}
	/** 
	* Adds tags to this object.
	* @param tags the tags to add.
	* 
	* @return a secondary batch queue command
	*/
	public com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddTagsCommand(final com.n4.framework.lang.DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String,Object> arguments = new HashMap<String, Object>();
		arguments.put ("tags", tags);
		
		com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.common.commands.AddTagsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addTags", true, arguments);
		// Tags follow the same pattern as references: the list appears in the argument map and in
		// the apply parameter.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, tags)});
		
		return cmd;
	}
	/** 
	* Removes tags from this object.
	* @param tags the tags to remove.
	* 
	* @return a batchable queueable command
	*/
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveTagsCommand(final com.n4.framework.lang.DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String,Object> arguments = new HashMap<String, Object>();
		arguments.put ("tags", tags);
		
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeTags", true, arguments);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, tags)});
		
		return cmd;
	}

	@Override
	protected DORef<SalesVoucher> _createClone(final int copyMode)
	{
		// Returns the subclass so that a clone keeps the SalesVoucher-specific display info cast.
		return new SalesVoucherDORef(this, copyMode);
	}

}
