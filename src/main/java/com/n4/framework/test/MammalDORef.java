/*
 * Typed persistent reference to a Mammal that, beyond PDORef's construction and cloning, builds
 * the commands that add a leg and that add, update and remove references. Each builder puts its
 * single argument into a new map under the parameter name and builds the command against this
 * reference with PersistenceOperation.OTHER. It then attaches one ApplyCommandParameter holding
 * the same argument object.
 */
package com.n4.framework.test;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class MammalDORef extends PDORef<Mammal>
{
	private static final long serialVersionUID = 20181204122713397L;
	/**
	 * Secondary commands, as commandId#methodName, that the add-leg command allows.
	 */
	protected static final String[] s_allowedSecondaryCommands_addLeg = { "n4.test.animal.AsyncCommandTestCommand#asyncCommandTest", "n4.test.animal.AddLegCommand#addLeg" };

	public MammalDORef()
	{
		super();
	}

	public MammalDORef(Mammal pdo, DisplayInfo di, N4URI extent)
	{
		super(pdo, di, extent);
	}

	protected MammalDORef(MammalDORef object, int cloneDepth)
	{
		super(object, cloneDepth);
	}

	@Override
	protected DORef<Mammal> _createClone(int cloneDepth)
	{
		return new MammalDORef(this, cloneDepth);
	}

	/**
	 * The only builder that returns a primary/secondary batch command and passes an
	 * allowed-secondary list; its boolean flag is false, while the three reference builders pass
	 * true.
	 */
	public PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> getAddLegCommand(AnimalLeg leg)
	{
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("leg", leg);
		PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> command = new PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String>(this, "n4.test.animal.AddLegCommand", PersistenceOperation.OTHER, "addLeg", false, args, s_allowedSecondaryCommands_addLeg);
		// All four builders pass the same constant 128 and null here and differ only in the
		// argument object.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, leg) });
		return command;
	}

	/**
	 * Returns a secondary-only batch command, while the update and remove builders return
	 * batchable queueable commands.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
	{
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("references", references);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, args);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
	{
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("reference", reference);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, args);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
		return command;
	}

	/**
	 * Uses the same argument key, references, as getAddReferencesCommand, but the list here holds
	 * references to Reference objects instead of the Reference objects themselves.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
	{
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("references", references);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, args);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return command;
	}

}
