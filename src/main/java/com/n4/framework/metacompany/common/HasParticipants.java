package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasParticipants.
 */
public interface HasParticipants {

	/**
	 * the participants
	 * 
	 * @return the participants value
	 */
	DataList<Participant> getParticipants();

	/**
	 * Command to add a person to a list of participants.
	 *
	 * @param participants the participants
	 * @return the n4.metacompany.common.commands.AddParticipantsCommand
	 * command.
	 */
	default SecondaryBatchQueueCommand <Void, Void> getAddParticipantsCommand(DataList<Participant> participants)  {
		// Adding returns a SecondaryBatchQueueCommand, while removal and update below return
		// BatchableQueueableCommand. Callers that depend on the declared type see that difference.
		Map <String, Object> argMapInternal = new HashMap <>();
		// Adding takes full Participant values, whereas removal takes IDORef handles.
		argMapInternal.put("participants", participants);
		SecondaryBatchQueueCommand <Void, Void> thisCommand = new SecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddParticipantsCommand", PersistenceOperation.OTHER, "addParticipants", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, participants)});
		return thisCommand;
	}

	/**
	 * Command to remove a person from a list of participants.
	 *
	 * @param participants the participants
	 * @return the n4.metacompany.common.commands.RemoveParticipantsCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getRemoveParticipantsCommand(DataList<IDORef<? extends PersistableDataObject, Participant>> participants)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("participants", participants);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.RemoveParticipantsCommand", PersistenceOperation.OTHER, "removeParticipants", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, participants)});
		return thisCommand;
	}

	/**
	 * Command to update a participant.
	 *
	 * @param role the role
	 * @param participant the participant
	 * @return the n4.metacompany.common.commands.UpdateParticipantCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getUpdateParticipantCommand(ParticipantRole role, IDORef<? extends PersistableDataObject, Participant> participant)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("role", role);
		argMapInternal.put("participant", participant);
		// Same command class and method name as the one-argument overload below; the two differ
		// only in which keys the map carries.
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, argMapInternal);
		// Only the role becomes an apply parameter; the participant ref reaches the command
		// through the map alone.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, role)});
		return thisCommand;
	}

	/**
	 * Command to update a participant.
	 *
	 * @param role the role
	 * @return the n4.metacompany.common.commands.UpdateParticipantCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getUpdateParticipantCommand(ParticipantRole role)  {
		// Without a participant, the map holds no "participant" key at all, so
		// UpdateParticipantCommand receives only the role.
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("role", role);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, role)});
		return thisCommand;
	}

}
