/*
 * Typed reference to an ExternalSalesChannel that also builds command objects aimed at the
 * referenced channel. Each get...Command method puts its arguments into a map under fixed keys. It
 * then creates a command from this reference, a command class name, PersistenceOperation.OTHER, a
 * method name, true and that map. Next it attaches the same arguments as a positional
 * ApplyCommandParameter array and returns the command. Cloning and display-info access are
 * narrowed to the external-channel types.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesItemType;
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

//class ExternalSalesChannelDORef
public class ExternalSalesChannelDORef extends PDORef<ExternalSalesChannel>
{

	// static variables
	private static final long serialVersionUID = 20181204122712852L;

	// constructors
	public ExternalSalesChannelDORef()
	{
		super();
	}

	public ExternalSalesChannelDORef(ExternalSalesChannel data, DisplayInfo displayInfo, N4URI ownerUri)
	{
		// Data, display info and owner URI are all forwarded unchanged to PDORef; this class adds
		// no state of its own.
		super(data, displayInfo, ownerUri);
	}

	protected ExternalSalesChannelDORef(ExternalSalesChannelDORef original, int flags)
	{
		// Copy constructor called by _createClone; the flags go straight through to PDORef.
		super(original, flags);
	}

	// override _createClone()
	@Override
	protected DORef<ExternalSalesChannel> _createClone(int flags)
	{
		// Cloning through the subclass copy constructor keeps the clone an
		// ExternalSalesChannelDORef rather than a plain DORef.
		return new ExternalSalesChannelDORef(this, flags);
	}

	// override getDisplayInfo()
	@Override
	public ExternalSalesChannelDisplayInfo getDisplayInfo()
	{
		// The cast narrows the inherited display info; if the stored object is some other
		// DisplayInfo type, this throws ClassCastException.
		return (ExternalSalesChannelDisplayInfo) super.getDisplayInfo();
	}

	// public methods
	public BatchableQueueableCommand<Void, Void> getAssignSalesItemsCommand(
		DataList<String> assignedSalesItemsIds,
		DataList<String> unassignedSalesItemsIds)
	{
		// The map names the lists "add" and "remove", while the apply parameters below carry the
		// same two lists by position, add first, so both must keep that order if either changes.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("add", assignedSalesItemsIds);
		parameters.put("remove", unassignedSalesItemsIds);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.saleschannel.commands.AssignSalesItemsChannelCommand",
				PersistenceOperation.OTHER,
				"assignSalesItems",
				true,
				parameters
		);
		// Each apply parameter uses the flag value 128 and a null second argument, as every
		// command builder in this class does; only the payload differs.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
										  null,
										  assignedSalesItemsIds),
				new ApplyCommandParameter(128,
										  null,
										  unassignedSalesItemsIds)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getAssignAllSalesItemsCommand(
		Boolean assign,
		DataList<SalesItemType> salesItemTypes)
	{
		// This overload also sends the item types under "salesItemTypes"; the command class and
		// method name are the same as in the one-argument overload below.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assign", assign);
		parameters.put("salesItemTypes", salesItemTypes);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand",
				PersistenceOperation.OTHER,
				"assignAllSalesItems",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
										  null,
										  assign)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getAssignAllSalesItemsCommand(Boolean assign)
	{
		// Without types the map has no "salesItemTypes" key at all, rather than one mapped to
		// null.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assign", assign);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand",
				PersistenceOperation.OTHER,
				"assignAllSalesItems",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
										  null,
										  assign)
		});
		return command;
	}

	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		// Adding tags builds a SecondaryBatchQueueCommand, unlike removing tags below, which
		// builds a BatchableQueueableCommand; the map entry and the apply payload are the same
		// tags list.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("tags", tags);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(
				this,
				"n4.metacompany.common.commands.AddTagsCommand",
				PersistenceOperation.OTHER,
				"addTags",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, tags)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("tags", tags);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.common.commands.RemoveTagsCommand",
				PersistenceOperation.OTHER,
				"removeTags",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, tags)
		});
		return command;
	}

	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
	{
		// As with tags, adding references builds a SecondaryBatchQueueCommand, while updating and
		// removing them build BatchableQueueableCommand.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("references", references);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(
				this,
				"n4.metacompany.common.commands.AddReferencesCommand",
				PersistenceOperation.OTHER,
				"addReferences",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, references)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
	{
		// Carries a single Reference under the singular key "reference", not a list.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("reference", reference);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.common.commands.UpdateReferenceCommand",
				PersistenceOperation.OTHER,
				"updateReference",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, reference)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject,
		Reference>> references)
	{
		// Removal takes references to Reference objects (IDORef over Reference) rather than the
		// Reference values that adding takes.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("references", references);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.common.commands.RemoveReferencesCommand",
				PersistenceOperation.OTHER,
				"removeReferences",
				true,
				parameters
		);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, references)
		});
		return command;
	}
}
