package com.n4.framework.metacompany.rsvp;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Special DORef implementing logic of the RSVP object.
 *
 */
public class RSVPDORef extends PDORef<RSVP>
{

    /**
     * Changing this value makes Java serialization reject references serialized with the previous
     * value.
     */
    private static final long serialVersionUID = 20181204122712841L;

    /**
     * Constructor
     */
    public RSVPDORef()
    {
    }

    /**
     * Constructor
     * 
     * @param rsvp
     *            the reference object
     * @param displayInfo
     *            custom display info for this ref
     * @param uri
     *            the URI
     */
    public RSVPDORef(RSVP rsvp, DisplayInfo displayInfo, N4URI uri)
    {
        super(rsvp, displayInfo, uri);
    }

    /**
     * Protected copy constructor
     * 
     * @param original
     *            the object to copy for cloneing
     * @param mode
     *            {@link #newModifiableInstance()}, {@link #newUnmodifiableInstance()} or {@link #newDeepCopyInstance()}
     */
    protected RSVPDORef(RSVPDORef original, int mode)
    {
        super(original, mode);
    }

    /**
     * @see DORef#getDisplayInfo()
     */
    @Override
    public RSVPDisplayInfo getDisplayInfo()
    {
        // The cast fails with ClassCastException when this reference holds a DisplayInfo of
        // another type; a null display info comes back as null.
        return (RSVPDisplayInfo) super.getDisplayInfo();
    }

    /**
     * factory method to generate a queue-able command for adding participants
     * 
     * @param participants
     *            <code>DataList</code> of participants
     * @return the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddParticipantsCommand(DataList<Participant> participants)
    {
        // The map and the apply parameter hold the same list instance, so later changes to the
        // list show in both; nothing here checks for null.
        Map<String, Object> params = new HashMap<>();
        params.put("participants", participants);
        // Unlike the other factories, adding participants builds a SecondaryBatchQueueCommand. The
        // command class is named by a string, so renaming that class is not caught by the
        // compiler.
        SecondaryBatchQueueCommand<Void, Void> addParticipantsCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.common.commands.AddParticipantsCommand", PersistenceOperation.OTHER, "addParticipants",
                true, params);
        addParticipantsCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, participants) });
        return addParticipantsCommand;
    }

    /**
     * Factory method to generate a command for removing participants
     * 
     * @param participants
     *            <code>DataList</code> of participants
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveParticipantsCommand(
            DataList<IDORef<? extends PersistableDataObject, Participant>> participants)
    {
        // As with adding, the list of references is not copied and may be null.
        Map<String, Object> params = new HashMap<>();
        params.put("participants", participants);
        // The command class and method are named by strings that the compiler does not check.
        BatchableQueueableCommand<Void, Void> removeParticipantsCommand = new BatchableQueueableCommand<Void, Void>(
                this, "n4.metacompany.common.commands.RemoveParticipantsCommand", PersistenceOperation.OTHER,
                "removeParticipants", true, params);
        removeParticipantsCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, participants) });
        return removeParticipantsCommand;
    }

    /**
     * Factory method to generate a command for updating a participant
     * 
     * @param newParticipant
     *            the new participant role
     * @param oldParticipant
     *            a reference to the participant object
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand(ParticipantRole newParticipant,
            IDORef<? extends PersistableDataObject, Participant> oldParticipant)
    {
        // The apply parameter carries the new role; the participant reference travels in the map
        // alone.
        Map<String, Object> params = new HashMap<>();
        params.put("role", newParticipant);
        params.put("participant", oldParticipant);
        BatchableQueueableCommand<Void, Void> updateParticipantCommand = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER,
                "updateParticipant", true, params);
        updateParticipantCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, newParticipant) });
        return updateParticipantCommand;
    }

    /**
     * Factory method to generate a command for updating a participant with no reference to the participant object
     * 
     * @param newParticipant
     *            the new participant role
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand(ParticipantRole newParticipant)
    {
        // Without a participant reference, the participant key is absent from the map rather than
        // mapped to null.
        Map<String, Object> params = new HashMap<>();
        params.put("role", newParticipant);
        BatchableQueueableCommand<Void, Void> updateParticipantCommand = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER,
                "updateParticipant", true, params);
        updateParticipantCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, newParticipant) });
        return updateParticipantCommand;
    }

    /**
     * Factory method to generate a command for updating a participants status
     * 
     * @param newParticipationStatus
     *            a <code>Status</code> of participation
     * @param referenceToParticipant
     *            a reference to the participant
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand(
            Status<ParticipationStatusType> newParticipationStatus,
            IDORef<? extends PersistableDataObject, Participant> referenceToParticipant)
    {
        // The apply parameter carries the new status; the participant reference travels in the map
        // alone.
        Map<String, Object> params = new HashMap<>();
        params.put("status", newParticipationStatus);
        params.put("participant", referenceToParticipant);
        BatchableQueueableCommand<Void, Void> updateParticipationStatusCommand = new BatchableQueueableCommand<Void, Void>(
                this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER,
                "updateParticipationStatus", true, params);
        updateParticipationStatusCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, newParticipationStatus) });
        return updateParticipationStatusCommand;
    }

    /**
     * Factory method to generate a command for updating a participants status with no reference to the participant
     * 
     * @param newParticipationStatus
     *            a <code>Status</code> of participation
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand(
            Status<ParticipationStatusType> newParticipationStatus)
    {
        // Without a participant reference, the participant key is absent from the map rather than
        // mapped to null.
        Map<String, Object> params = new HashMap<>();
        params.put("status", newParticipationStatus);
        BatchableQueueableCommand<Void, Void> updateParticipationStatusCommand = new BatchableQueueableCommand<Void, Void>(
                this, "n4.metacompany.common.commands.UpdateParticipationStatusCommand", PersistenceOperation.OTHER,
                "updateParticipationStatus", true, params);
        updateParticipationStatusCommand.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                        null, newParticipationStatus) });
        return updateParticipationStatusCommand;
    }

    /**
     * @see DORef#_createClone(int)
     */
    @Override
    protected DORef<RSVP> _createClone(final int mode)
    {
        // Overriding this keeps RSVPDORef as the type of every clone.
        return new RSVPDORef(this, mode);
    }
}
