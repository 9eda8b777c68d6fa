/*
 * Edits and persists a time-based resource through a mutable copy kept by its generated parent,
 * and exposes that copy and its unmodified original as generic resources. A requested time span is
 * judged suitable unless it overlaps either of up to two existing slots by more than 900. Creating
 * a new resource first gathers secondary commands for the resource's create queue command. It then
 * runs the queue command alone or together with them. Changes to an existing resource become a
 * command batch built against the original, and serialization writes this class's type tag before
 * the parent writes the fields.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TimeBasedResourceCDO extends TimeBasedResourceCDO_gen {

	private static final long serialVersionUID = -1710650532368559184L;

	public TimeBasedResourceCDO() {
		super();
	}

	public TimeBasedResourceCDO(TimeBasedResource resource) {
		super(resource);
	}

	protected TimeBasedResourceCDO(TimeBasedResourceCDO src, int cloneMode) {
		super(src, cloneMode);
	}

	/**
	 * Hands the mutable resource held by the generated parent to the parent's loader so the CDO's
	 * own fields are filled from it; the parent constructors call this after setting the resource.
	 */
	@Override
	protected void fromPDO() {
		super.fromPdo(getPdo());
	}

	/**
	 * Both accessors expose the edit-set pair as the generic Resource type: the mutable copy here,
	 * the unmodified original in the next method.
	 */
	@Override
	public Resource getResourcePDO() {
		return getPdo();
	}

	@Override
	public Resource getImmutableResourcePDO() {
		return getImmutablePdo();
	}

	/**
	 * An absent slot adds no overlap, and with both absent any span fits. Each present slot is
	 * checked on its own: an overlap of 600 with the first and 1200 with the second gives false,
	 * while exactly 900 still passes, and the zero test never changes the outcome.
	 */
	@Override
	public boolean suitableFor(TimeSpan timeslot) {
		TimeSpan firstSlot = getFirstSlot();
		TimeSpan secondSlot = getSecondSlot();

		if (firstSlot == null && secondSlot == null) {
			return true;
		}

		// an overlap of up to 900 seconds with a slot is tolerated
		long firstMax = 0;
		if (firstSlot != null) {
			firstMax = TimeSpanHelper.getMaxOverlapFromStartOrEnd(firstSlot, timeslot);
		}
		if (0 != firstMax && 900L < firstMax) {
			return false;
		}

		long secondMax = 0;
		if (secondSlot != null) {
			secondMax = TimeSpanHelper.getMaxOverlapFromStartOrEnd(secondSlot, timeslot);
		}
		if (0 != secondMax && 900L < secondMax) {
			return false;
		}

		return true;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new TimeBasedResourceCDO(this, cloneMode);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.cdo.metacompany.resources.TimeBasedResourceCDO");
		serializeToNFON(serializer);
	}

	/**
	 * Persists the mutable resource through the parent with the flag false; on success the promise
	 * resolves to this CDO itself, and on failure the error is wrapped in a CDOCommandError.
	 */
	@Override
	protected Promise<ResourceCDO, CDOCommandError> cmdPersistImpl() {
		return super.persistImpl(getPdo(), false).then(t -> {
			return (ResourceCDO) this;
		}, e -> new CDOCommandError(e));
	}

	@Override
	protected Promise<Resource, ?> persistTransientVariant() {
		// this should never be called, as TimeBasedResource does not support variants
		throw new IllegalArgumentException("TimeBasedReesource do not support variants");
	}

	/**
	 * The secondary commands for the create queue command are collected into the list before the
	 * queue command runs, and the promise resolves to the queue command's primary result in both
	 * branches.
	 */
	@Override
	protected Promise<Resource, ?> persistTransient() {

		Promise<Resource, ?> result = null;
		TimeBasedResource pdo = getPdo();
		List<Command<?, ?>> secondaryCmds = new ArrayList<>();
		PrimarySecondaryQueueCommand<TimeBasedResource, Void> queueCmd = pdo
				.getCreateTimeBasedResourceCommand();

		result = getSecondaryCommandsForCreateCommand(pdo, false, queueCmd, secondaryCmds).then(v -> {
			// with secondary commands, the queue command is executed together with all of them
			if (!secondaryCmds.isEmpty()) {
				// Putting the queue command at index 0 is what lets the combined results be read
				// at index 0 below; every command is submitted before Promise.all joins the
				// results.
				secondaryCmds.add(0, queueCmd);
				List<Promise<? extends CommandResult<?, ?>, CommandError>> secondaryPromises = secondaryCmds
						.stream().map(cmd -> CommandExecutor.executeCommand(cmd)).collect(Collectors.toList());
				return Promise.all(secondaryPromises).then(results -> {
					return ((CommandResult<?, ?>) results.get(0)).primaryResult;
				}, Promise.emptyAllAnyFailureHandler());
			} else {
				return CommandExecutor.executeCommand(queueCmd)
						.then(r -> r.primaryResult, Promise.emptyFailureHandler());
			}
		}, Promise.emptyFailureHandler());

		return result;
	}

	/**
	 * Builds a batch anchored on the unmodified original and lets the parent add commands for the
	 * differences between it and the edited copy; the list of changed record names stays local to
	 * this call.
	 */
	@Override
	protected CommandBatch getCommandsForChanges() {
		TimeBasedResource pdo = getPdo();
		TimeBasedResource originalPdo = m_editSet.getImmutableObject(pdo);
		List<String> changedRecords = new ArrayList<>();
		CommandBatch batch = new CommandBatch(originalPdo);
		super.getCommandsForChanges(pdo, batch, changedRecords);

		return batch;
	}

}
