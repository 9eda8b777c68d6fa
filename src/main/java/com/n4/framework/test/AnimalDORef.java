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

/**
 * This type represents the checked reference of Animal.
 * {@link Animal}
 **/
public class AnimalDORef extends PDORef<Animal>
{
	/** Version anchor for Serializable. */
	private static final long serialVersionUID = 20181204122713356L;

	// -- Constants: Static Values for Method Commands
	/* Allowed secondary commands for addLeg */
	protected static final String[] s_allowedSecondaryCommands_addLeg = {
		"n4.test.animal.AsyncCommandTestCommand#asyncCommandTest",
		"n4.test.animal.AddLegCommand#addLeg"
	};

	// -- Constructors
	public AnimalDORef()
	{
		super();
	}

	public AnimalDORef(
		final Animal source,
		final DisplayInfo displayInfo,
		final N4URI targetURI)
	{
		super(source, displayInfo, targetURI);
	}

	protected AnimalDORef(final AnimalDORef origin, final int cloneType)
	{
		super(origin, cloneType);
	}

	@Override
	public AnimalDisplayInfo getDisplayInfo()
	{
		// The cast fails with ClassCastException if the display info held is not an
		// AnimalDisplayInfo.
		return (AnimalDisplayInfo)super.getDisplayInfo();
	}

	// -- Member Commands

	/**
	 * Creates a new request command for the Animal DO to execute the add leg.
	 * @param param0 the leg to add
	 * @return The created request command.
	 */
	public PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> getAddLegCommand(final AnimalLeg param0)
	{
		// parameters map
		final Map<String, Object> parameters = new HashMap<>();
		// The key leg is the parameter name of the addLeg command; param0 is also passed again
		// below as an apply parameter.
		parameters.put("leg", param0);

		// The static array is passed as is, so changing its contents would change the allowed
		// secondary commands of every addLeg command.
		final PrimarySecondaryBatchQueueCommand<IDORef<Animal, AnimalLeg>, String> result
			= new PrimarySecondaryBatchQueueCommand<>(
				this,
				"n4.test.animal.AddLegCommand",

				PersistenceOperation.OTHER,
				"addLeg",
				false,
				parameters,
				s_allowedSecondaryCommands_addLeg);

		// AnimalLeg
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, param0)
		});
		return result;
	}

	/**
	 * Creates a new request command for the Animal DO to execute Static.AddReferences.
	 * @param param0 the references to add
	 * @return The created request command.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> param0)
	{
		// parameters map
		final Map<String, Object> parameters = new HashMap<>();
		// The list is put into the map as given; later changes by the caller show up in the
		// command.
		parameters.put("references", param0);

		// Unlike addLeg, this uses a shared command from the common commands package and passes
		// true for the flag where addLeg passes false.
		final SecondaryBatchQueueCommand<Void, Void> result
			= new SecondaryBatchQueueCommand<>(
				this,
				"n4.metacompany.common.commands.AddReferencesCommand",

				PersistenceOperation.OTHER,
				"addReferences",
				true,
				parameters);

		// DataList<Reference>
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, param0)
		});
		return result;
	}

	/**
	 * Creates a new request command for the Animal DO to execute Static.UpdateReference.
	 * @param param0 the reference to update
	 * @return The created request command.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference param0)
	{
		// parameters map
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("reference", param0);

		final BatchableQueueableCommand<Void, Void> result
			= new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.common.commands.UpdateReferenceCommand",

				PersistenceOperation.OTHER,
				"updateReference",
				true,
				parameters);

		// Reference
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, param0)
		});
		return result;
	}

	/**
	 * Creates a new request command for the Animal DO to execute Static.RemoveReferences.
	 * @param param0 the references to remove
	 * @return The created request command.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> param0)
	{
		// parameters map
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("references", param0);

		// The parameter is a list of references to the Reference objects, not the objects
		// themselves as in getAddReferencesCommand.
		final BatchableQueueableCommand<Void, Void> result
			= new BatchableQueueableCommand<>(
				this,
				"n4.metacompany.common.commands.RemoveReferencesCommand",

				PersistenceOperation.OTHER,
				"removeReferences",
				true,
				parameters);

		// DataList<IDORef>
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, param0)
		});
		return result;
	}

	// -- Inherited Methods
	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected DORef<Animal> _createClone(final int cloneType)
	{
		// A clone stays an AnimalDORef, so getDisplayInfo keeps its narrowed return type.
		return new AnimalDORef(this, cloneType);
	}
}
