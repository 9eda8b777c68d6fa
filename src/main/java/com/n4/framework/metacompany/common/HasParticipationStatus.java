package com.n4.framework.metacompany.common;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasParticipationStatus.
 */
public interface HasParticipationStatus {

	/**
	 * the accepted count
	 * 
	 * @return the acceptedCount value
	 */
	Long getAcceptedCount();

	/**
	 * the declined count
	 * 
	 * @return the declinedCount value
	 */
	Long getDeclinedCount();

	/**
	 * the pending count
	 * 
	 * @return the pendingCount value
	 */
	Long getPendingCount();

	/**
	 * the tentative count
	 * 
	 * @return the tentativeCount value
	 */
	Long getTentativeCount();

	/**
	 * Command to update the response for a user.
	 *
	 * @param participationStatus the participation status
	 * @param participant the participant
	 * @return the n4.metacompany.common.commands.UpdateParticipationStatusCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getUpdateParticipationStatusCommand(Status <ParticipationStatusType> participationStatus, IDORef<? extends PersistableDataObject, Participant> participant)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// Stored under "status", not "participationStatus"; the key, not the Java parameter name,
		// is what the argument map carries.
		argMapInternal.put("status", participationStatus);
		argMapInternal.put("participant", participant);
		// Same command class and method name as the one-argument overload; only the presence of
		// the "participant" key differs.
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER, "updateParticipationStatus", true, argMapInternal);
		// The participant ref reaches the command only through the map; the status is the sole
		// apply parameter.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, participationStatus)});
		return thisCommand;
	}

	/**
	 * Command to update the response for a user.
	 *
	 * @param participationStatus the participation status
	 * @return the n4.metacompany.common.commands.UpdateParticipationStatusCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getUpdateParticipationStatusCommand(Status <ParticipationStatusType> participationStatus)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// No "participant" key is put here, which is not the same as putting a null participant.
		argMapInternal.put("status", participationStatus);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER, "updateParticipationStatus", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, participationStatus)});
		return thisCommand;
	}

}
