package com.n4.framework.metacompany.statusupdates;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class StatusUpdateDORef
        extends PDORef<StatusUpdate>
{
    private static final long serialVersionUID = 20181204122712955L;

    /**
     * The two command identifiers passed as allowed secondary commands to every add-attachments
     * command; the same array instance is handed to each one.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };


    public StatusUpdateDORef()
    {
    }

    /**
     * Passes the data object, its display info and its persistent URI to PDORef unchanged.
     */
    public StatusUpdateDORef(StatusUpdate _do, DisplayInfo displayInfo, N4URI persistentURI )
    {
        super(_do, displayInfo, persistentURI);
    }

    /**
     * Clone constructor used by _createClone; this class adds no fields, so the base copy is
     * complete.
     */
    protected StatusUpdateDORef(StatusUpdateDORef sourceDORef, int cloneMode)
    {
        super(sourceDORef, cloneMode);
    }

    @Override
    public StatusUpdateDisplayInfo getDisplayInfo()
    {
        // Narrows the inherited display info by a cast. If the stored info is another DisplayInfo
        // subtype this throws ClassCastException, and null passes through as null.
        return (StatusUpdateDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Like and unlike build the same LikeCommand with the action "like" and differ only in
     * isLiked, which is true here; no apply parameters are set.
     */
    public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isLiked", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandProperties);
    }

    /**
     * The same command as getLikeCommand with isLiked false, so undoing a like goes through the
     * same action name.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isLiked", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandProperties);
    }

    /**
     * Star and unstar follow the like pattern, using StarCommand, the action "star" and the
     * isStarred flag.
     */
    public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isStarred", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandProperties);
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isStarred", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandProperties);
    }

    /**
     * Mute and unmute use MuteCommand and isMuted in the same way.
     */
    public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isMuted", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandProperties);
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isMuted", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandProperties);
    }

    /**
     * Archive and unarchive use ArchiveCommand and isArchived in the same way, with unarchive
     * sending false rather than a separate command.
     */
    public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isArchived", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandProperties);
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("isArchived", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandProperties);
    }

    /**
     * A null status is replaced by a new ACTIVE status before it is stored, so the command always
     * carries a status. dueDate and assignee are stored even when null, which gives keys with null
     * values.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand( String name, DateTime dueDate, ContactRef assignee, Status<JobStatusType> status)
    {
        if( status == null )
        {
            status = new Status<>(JobStatusType.ACTIVE);
        }
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("name", name);
        commandProperties.put("dueDate", dueDate);
        commandProperties.put("assignedTo", assignee);
        commandProperties.put("status", status);
        SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandProperties);
        // Only the name and the resolved status become apply parameters; the due date and assignee
        // travel in the property map alone.
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, name ),
                new ApplyCommandParameter( 128, null, status ) });
        return command;
    }

    /**
     * Shorter form that leaves out the dueDate and assignedTo keys entirely instead of storing
     * nulls. It always uses a new ACTIVE status and registers only the name as an apply parameter.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand( String name)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("name", name);
        commandProperties.put("status", new Status<>(JobStatusType.ACTIVE));
        SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, name ) });
        return command;
    }

    /**
     * The result type is ConversationItem. The originator goes only into the property map, and
     * only the comment text becomes an apply parameter.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand( String comment, ContactRef originator)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("comment", comment);
        commandProperties.put("originator", originator);
        SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, comment ) });
        return command;
    }

    /**
     * Without an originator, the "originator" key is absent rather than null.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand( String comment)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("comment", comment);
        SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, comment ) });
        return command;
    }

    /**
     * This is the only builder that returns a PrimarySecondaryBatchQueueCommand, and it passes the
     * shared allowed-secondary-command array as an extra constructor argument.
     */
    public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand( DataList<Attachment> attachments)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("attachments", attachments);
        PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, commandProperties, s_allowedSecondaryCommands_addAttachments );
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, attachments ) });
        return command;
    }

    /**
     * The remove and update builders return the plain BatchableQueueableCommand type, not the
     * secondary-queue subtype used by the add builders; the attachment list is both stored and
     * given as the apply parameter.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand( DataList<Attachment> attachments)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("attachments", attachments);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, attachments ) });
        return command;
    }

    /**
     * Tags are given as references to any persistable data object; the same list object goes into
     * both the property map and the apply parameter.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand( DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("tags", tags);
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, tags ) });
        return command;
    }

    /**
     * Mirror of getAddTagsCommand, using RemoveTagsCommand and the batchable return type.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand( DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("tags", tags);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, tags ) });
        return command;
    }

    /**
     * Adds full Reference objects, while getRemoveReferencesCommand takes IDORef entries that
     * point at references inside a persistable data object.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand( DataList<Reference> references)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("references", references);
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, references ) });
        return command;
    }

    /**
     * Takes a single Reference, stored under the singular key "reference".
     */
    public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand( Reference reference)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("reference", reference);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, reference ) });
        return command;
    }

    public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand( DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("references", references);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, references ) });
        return command;
    }

    /**
     * Participants are added as full Participant objects and removed through IDORef entries, the
     * same split as for references.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddParticipantsCommand( DataList<Participant> participants)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("participants", participants);
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddParticipantsCommand", PersistenceOperation.OTHER, "addParticipants", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, participants ) });
        return command;
    }

    public BatchableQueueableCommand<Void,Void> getRemoveParticipantsCommand( DataList<IDORef<? extends PersistableDataObject, Participant>> participants)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("participants", participants);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveParticipantsCommand", PersistenceOperation.OTHER, "removeParticipants", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, participants ) });
        return command;
    }

    /**
     * Both update-participant overloads register only the role as an apply parameter; the
     * participant reference travels in the property map.
     */
    public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand( ParticipantRole role, IDORef<? extends PersistableDataObject, Participant> participant)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("role", role);
        commandProperties.put("participant", participant);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, role ) });
        return command;
    }

    /**
     * Without a participant, the "participant" key is left out of the map and only the role is
     * sent.
     */
    public BatchableQueueableCommand<Void,Void> getUpdateParticipantCommand( ParticipantRole role)
    {
        Map<String,Object> commandProperties = new HashMap<>();
        commandProperties.put("role", role);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.UpdateParticipantCommand", PersistenceOperation.OTHER, "updateParticipant", true, commandProperties);
        command.setApplyCommandParameters( new ApplyCommandParameter[] {
                new ApplyCommandParameter( 128, null, role ) });
        return command;
    }

    /**
     * Returns a StatusUpdateDORef, so clones keep the subtype and its command builders.
     */
    protected DORef<StatusUpdate> _createClone(int cloneMode )
    {
        return new StatusUpdateDORef(this, cloneMode);
    }

}
