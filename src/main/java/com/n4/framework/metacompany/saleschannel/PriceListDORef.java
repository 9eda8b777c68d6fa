/*
 * Typed reference to a PriceList that narrows the display info type and builds command objects for
 * adding and removing tags and references. Each get…Command method puts its single argument into a
 * fresh map under one key. It then wraps that map in a queueable command bound to this reference,
 * together with a fully qualified command name, PersistenceOperation.OTHER and a method name, and
 * attaches the same argument again as an apply-command parameter. The commands are only built and
 * returned here, and nothing in this class runs them. Cloning goes through the protected copy
 * constructor, so copies keep this subtype.
 */
package com.n4.framework.metacompany.saleschannel;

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

public class PriceListDORef extends PDORef<PriceList> {

	private static final long serialVersionUID = 20181204122712864L;

	public PriceListDORef() {
		super();
	}

	public PriceListDORef(final PriceList doStub, final DisplayInfo displayInfo, final N4URI uri) {
		super(doStub, displayInfo, uri);
	}

	protected PriceListDORef(final PriceListDORef from, final int copyOptions) {
		super(from, copyOptions);
	}

	/**
	 * Casts the inherited display info to PriceListDisplayInfo, so a ClassCastException follows if
	 * the stored display info is of another DisplayInfo subtype.
	 */
	@Override
	public PriceListDisplayInfo getDisplayInfo() {
		return (PriceListDisplayInfo) super.getDisplayInfo();
	}
	
	/**
	 * Adding tags yields a SecondaryBatchQueueCommand, while removing them yields a plain
	 * BatchableQueueableCommand, so callers that keep the result must use the matching type.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		final Map<String, Object> arguments = new HashMap<String, Object>();
		// The key is the argument name the command carries, and it has to stay in step with the
		// command type named below.
		arguments.put("tags", tags);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
			this, "n4.metacompany.common.commands.AddTagsCommand",
			PersistenceOperation.OTHER, "addTags", true, arguments);
		// The apply parameter repeats the same argument with the literal 128 and a null middle
		// value, and every command built in this class uses this same pattern.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128, null, tags)
		});
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		final Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("tags", tags);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this, "n4.metacompany.common.commands.RemoveTagsCommand",
			PersistenceOperation.OTHER, "removeTags", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128, null, tags)
		});
		return command;
	}

	/**
	 * Like adding tags, adding references produces a SecondaryBatchQueueCommand rather than the
	 * plain batchable type used for update and removal.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references)
	{
		final Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("references", references);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
			this, "n4.metacompany.common.commands.AddReferencesCommand",
			PersistenceOperation.OTHER, "addReferences", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128, null, references)
		});
		return command;
	}

	/**
	 * Unlike the other builders, this one takes one Reference instead of a list and stores it
	 * under the singular key "reference".
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference)
	{
		final Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("reference", reference);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this, "n4.metacompany.common.commands.UpdateReferenceCommand",
			PersistenceOperation.OTHER, "updateReference", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128, null, reference)
		});
		return command;
	}

	/**
	 * Removal takes IDORef handles to the references rather than Reference values as
	 * getAddReferencesCommand does, so callers pass refs and not the reference data itself.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references)
	{
		final Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("references", references);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this, "n4.metacompany.common.commands.RemoveReferencesCommand",
			PersistenceOperation.OTHER, "removeReferences", true, arguments);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(
				128, null, references)
		});
		return command;
	}

	/**
	 * Builds the clone through the copy constructor, so a copy is still a PriceListDORef and its
	 * getDisplayInfo cast keeps working.
	 */
	@Override
	protected DORef<PriceList> _createClone(final int options) {
		return new PriceListDORef(this, options);
	}

}
