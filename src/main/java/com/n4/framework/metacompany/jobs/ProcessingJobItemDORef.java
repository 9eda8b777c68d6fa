package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to a ProcessingJobItem. Each get...Command method only builds a command aimed at
 * this ref and returns it; none is run here, and all use PersistenceOperation.OTHER. The boolean
 * constructor argument is true for the tag, attachment, note, notebook-section and reference
 * commands and false for all others.
 */
public class ProcessingJobItemDORef extends PDORef<ProcessingJobItem>
{
    /**
     * Changing this value makes previously serialized instances of this class unreadable by Java
     * serialization.
     */
    private static final long serialVersionUID = 20181204122711564L;

    /**
     * Secondary commands, written as "commandName#method", handed to the add-attachments command;
     * the array is static and shared by every command this class builds.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
            "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
    /**
     * The only entry handed to the record-material command as an allowed secondary.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMaterial = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

    /**
     * Constructor.
     */
    public ProcessingJobItemDORef()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param pdo
     * @param displayInfo
     * @param relativePath
     */
    public ProcessingJobItemDORef(ProcessingJobItem pdo, DisplayInfo displayInfo, N4URI relativePath)
    {
        super(pdo, displayInfo, relativePath);
    }

    /**
     * Constructor used by _createClone(int).
     *
     * @param pdoRef
     * @param backupId
     */
    protected ProcessingJobItemDORef(ProcessingJobItemDORef pdoRef, int backupId)
    {
        // Copies pdoRef and tags the copy with backupId; _createClone goes through here so the
        // copy keeps this subtype.
        super(pdoRef, backupId);
    }

    /**
     * Get the display-info for this ref.
     *
     * @return the display-info for this ref.
     */
    @Override
    public ProcessingJobItemDisplayInfo getDisplayInfo()
    {
        // Throws ClassCastException if the display info held by the ref is any other DisplayInfo
        // type.
        return (ProcessingJobItemDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Creates a command for starring this object.
     *
     * @return a command for starring this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
    {
        // Star and unstar both target StarCommand method "star"; only the isStarred flag differs
        // between them.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", true);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                parameters);
    }

    /**
     * Creates a command for removing the starring from this object.
     *
     * @return a command for removing the starring from this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
    {
        // Same command and method as getStarCommand; isStarred false is the only difference.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", false);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                parameters);
    }

    /**
     * Creates a command for muting this object.
     *
     * @return a command for muting this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
    {
        // Mute and unmute share MuteCommand method "mute" and are told apart only by isMuted.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", true);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                parameters);
    }

    /**
     * Creates a command for removing muting from this object.
     *
     * @return a command for removing muting from this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", false);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                parameters);
    }

    /**
     * Creates a command for liking this object.
     *
     * @return a command for liking this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
    {
        // Like and unlike share LikeCommand method "like" and are told apart only by isLiked.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", true);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                parameters);
    }

    /**
     * Creates a command for removing liking from this object.
     *
     * @return a command for removing liking from this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", false);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                parameters);
    }

    /**
     * Creates a command for archiving this object.
     *
     * @return a command for archiving this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
    {
        // Archive and unarchive share ArchiveCommand method "archive" and are told apart only by
        // isArchived.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", true);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                parameters);
    }

    /**
     * Creates a command for removing archiving from this object.
     *
     * @return a command for removing archiving from this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", false);

        return new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                parameters);
    }

    /**
     * Gets a command for adding a comment to this object.
     *
     * @param comment
     * @param originator
     * @return a command for adding a comment to this object.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);
        // The originator travels only in the parameter map; the apply parameters below carry the
        // comment alone.
        parameters.put("originator", originator);

        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(
                this,
                "n4.metacompany.conversations.commands.AddCommentCommand",
                PersistenceOperation.OTHER,
                "addComment",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });

        return command;
    }

    /**
     * Get a command for adding a comment to this object.
     *
     * @param comment
     * @return a command for adding a comment to this object.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
    {
        // Without an originator the map has no "originator" key at all, rather than a key with a
        // null value.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);

        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(
                this,
                "n4.metacompany.conversations.commands.AddCommentCommand",
                PersistenceOperation.OTHER,
                "addComment",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });

        return command;
    }

    /**
     * Gets a command for adding  a todo to this object.
     *
     * @param name
     * @param dueDate
     * @param assignedTo
     * @param status
     * @return a command for adding  a todo to this object.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
    {
        // A null status is replaced by ACTIVE, so neither the map nor the apply parameters ever
        // hold a null status.
        if (status == null) {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        parameters.put("dueDate", dueDate);
        parameters.put("assignedTo", assignedTo);
        parameters.put("status", status);

        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(
                this,
                "n4.metacompany.jobs.commands.AddTodoCommand",
                PersistenceOperation.OTHER,
                "addTodo",
                false,
                parameters);

        // Name and status are both passed as apply parameters, in that order; dueDate and
        // assignedTo go only into the map.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, name),
                new ApplyCommandParameter(128, null, status) });

        return command;
    }

    /**
     * Get a command for adding a todo to this object.
     *
     * @param name
     * @return a command for adding a todo to this object.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        // Status is always ACTIVE here. The map has no dueDate or assignedTo keys, and only the
        // name is an apply parameter.
        parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));

        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(
                this,
                "n4.metacompany.jobs.commands.AddTodoCommand",
                PersistenceOperation.OTHER,
                "addTodo",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });

        return command;
    }

    /**
     * Get a command for adding tags to this object.
     *
     * @param tags
     * @return a command for adding tags to this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddTagsCommand",
                PersistenceOperation.OTHER,
                "addTags",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

        return command;
    }

    /**
     * Get a command for removing tags from this object.
     *
     * @param tags
     * @return a command for removing tags from this object.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);

        // Unlike add-tags, removal is built as a plain BatchableQueueableCommand rather than a
        // SecondaryBatchQueueCommand.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.RemoveTagsCommand",
                PersistenceOperation.OTHER,
                "removeTags",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

        return command;
    }

    /**
     * Get a command for adding attachments to this object.
     *
     * @param attachments
     * @return a command for adding attachments to this object.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("attachments", attachments);

        // Built as a primary/secondary command with s_allowedSecondaryCommands_addAttachments as
        // its allowed list, so editing that array changes what this command is given.
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddAttachmentsCommand",
                PersistenceOperation.OTHER,
                "addAttachments",
                true,
                parameters,
                s_allowedSecondaryCommands_addAttachments);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });

        return command;
    }

    /**
     * Get a command for removing attachments to this object.
     *
     * @param attachments
     * @return a command for removing attachments to this object.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("attachments", attachments);

        // Removal is a plain BatchableQueueableCommand with no allowed-secondary list.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.RemoveAttachmentsCommand",
                PersistenceOperation.OTHER,
                "removeAttachments",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });

        return command;
    }

    /**
     * Get a command for adding a note to this object.
     *
     * @param note
     * @param content
     * @param creator
     * @return a command for adding a note to this object.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        parameters.put("content", content);
        // The creator goes only into the map; the apply parameters are note then content.
        parameters.put("creator", creator);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddNoteCommand",
                PersistenceOperation.OTHER,
                "addNote",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, note),
                new ApplyCommandParameter(128, null, content) });

        // The string must be the same key used for the note in the parameter map above.
        command.applyCreateParameterToPersistenceCoordinator("note");

        return command;
    }

    /**
     * Get a command for adding a note to this object.
     *
     * @param note
     * @param content
     * @return a command for adding a note to this object.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        // Same command as the three-argument overload, but the map has no "creator" key.
        parameters.put("content", content);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddNoteCommand",
                PersistenceOperation.OTHER,
                "addNote",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, note),
                new ApplyCommandParameter(128, null, content) });

        command.applyCreateParameterToPersistenceCoordinator("note");

        return command;
    }

    /**
     * Get a command for adding a notebook section to this object.
     *
     * @param section
     * @return a command for adding a notebook section to this object.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("section", section);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddNotebookSectionCommand",
                PersistenceOperation.OTHER,
                "addNotebookSection",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });

        // The string must match the "section" key put in the map above.
        command.applyCreateParameterToPersistenceCoordinator("section");

        return command;
    }

    /**
     * Get a command for recording material to this object.
     *
     * @param logEntry
     * @return a command for recording material to this object.
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);

        // Record material is the only record command built as primary/secondary; its allowed list
        // holds just the add-storage-location command.
        PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(
                this,
                "n4.metacompany.common.commands.RecordMaterialCommand",
                PersistenceOperation.OTHER,
                "recordMaterial",
                false,
                parameters,
                s_allowedSecondaryCommands_recordMaterial);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });

        // The string must match the "logEntry" key put in the map above.
        command.applyCreateParameterToPersistenceCoordinator("logEntry");

        return command;
    }

    /**
     * Get a command for recording time to this object.
     *
     * @param logEntry
     * @return a command for recording time to this object.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);

        // Record time, expense and income are plain secondary commands with no allowed-secondary
        // list.
        SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(
                this,
                "n4.metacompany.common.commands.RecordTimeCommand",
                PersistenceOperation.OTHER,
                "recordTime",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });

        command.applyCreateParameterToPersistenceCoordinator("logEntry");

        return command;
    }

    /**
     * Get a command for recording expense to this object.
     *
     * @param transaction
     * @return a command for recording expense to this object.
     */
    public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction transaction)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("transaction", transaction);

        SecondaryBatchQueueCommand<ExpenseTransaction, Void> command = new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(
                this,
                "n4.metacompany.common.commands.RecordExpensesCommand",
                PersistenceOperation.OTHER,
                "recordExpense",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });

        // The string must match the "transaction" key put in the map above.
        command.applyCreateParameterToPersistenceCoordinator("transaction");

        return command;
    }

    /**
     * Get a command for recording income to this object.
     *
     * @param transaction
     * @return a command for recording income to this object.
     */
    public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction transaction)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("transaction", transaction);

        SecondaryBatchQueueCommand<IncomeTransaction, Void> command = new SecondaryBatchQueueCommand<IncomeTransaction, Void>(
                this,
                "n4.metacompany.common.commands.RecordIncomeCommand",
                PersistenceOperation.OTHER,
                "recordIncome",
                false,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });

        command.applyCreateParameterToPersistenceCoordinator("transaction");

        return command;
    }

    /**
     * Get a command for adding references to this object.
     *
     * @param references
     * @return a command for adding references to this object.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", references);

        // Adding references is a secondary command, whereas updating and removing them are plain
        // batchable commands.
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddReferencesCommand",
                PersistenceOperation.OTHER,
                "addReferences",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });

        return command;
    }

    /**
     * Get a command for updating a reference to this object.
     *
     * @param reference
     * @return a command for updating a reference to this object.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("reference", reference);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.UpdateReferenceCommand",
                PersistenceOperation.OTHER,
                "updateReference",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });

        return command;
    }

    /**
     * Get a command for removing references from this object.
     *
     * @param references
     * @return a command for removing references from this object.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        // Removal takes refs to existing references (IDORef), whereas adding takes Reference
        // values.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", references);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.RemoveReferencesCommand",
                PersistenceOperation.OTHER,
                "removeReferences",
                true,
                parameters);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });

        return command;
    }

    /**
     * Create a clone of the current ORef.
     *
     * @param backupId - the backup-Id of this clone.
     * @return a clone of the current ORef.
     */
    @Override
    protected DORef<ProcessingJobItem> _createClone(int backupId)
    {
        // Overridden so that a clone stays a ProcessingJobItemDORef and keeps these command
        // methods.
        return new ProcessingJobItemDORef(this, backupId);
    }

}
