/*
 * Builds command objects that act on a referenced TicketWorkItem. Each getter packs its arguments
 * into a fresh parameter map keyed by name and wraps that map in a queueable command. The command
 * targets this reference and carries a fixed command type and method name; the getter returns it
 * without running it. Most getters also register the same values as apply parameters. Getters
 * whose command creates a new object pass the key that holds that object to
 * applyCreateParameterToPersistenceCoordinator. The only shared state is the two static lists of
 * secondary commands allowed under the attachment and material commands, and cloning goes through
 * the depth-limited copy constructor.
 */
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
 * Typed reference to a TicketWorkItem: the generic reference behaviour comes from PDORef, and this
 * class adds command factories, a typed display-info accessor and cloning.
 */
public class TicketWorkItemDORef extends PDORef<TicketWorkItem>
{
    private static final long serialVersionUID = 20181204122711629L;

    /**
     * Fully qualified command#method names that getAddAttachmentsCommand passes unchanged as the
     * allowed secondary commands of its PrimarySecondaryBatchQueueCommand; every call shares this
     * one array.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

    /**
     * Allowed secondary command names for getRecordMaterialCommand, handed to its
     * PrimarySecondaryBatchQueueCommand the same way as the attachment list.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMaterial = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

    public TicketWorkItemDORef()
    {
    }

    public TicketWorkItemDORef(TicketWorkItem obj, DisplayInfo info, N4URI uri)
    {
        super(obj, info, uri);
    }

    /**
     * Copy constructor used by _createClone; depthLimit goes straight to the superclass copy,
     * which decides how deep the copy reaches.
     */
    protected TicketWorkItemDORef(TicketWorkItemDORef copyRef, int depthLimit)
    {
        super(copyRef, depthLimit);
    }

    /**
     * Narrows the superclass value with a cast, so the display info held by this reference must be
     * a TicketWorkItemDisplayInfo (or null); any other DisplayInfo subclass throws
     * ClassCastException here.
     */
    @Override
    public TicketWorkItemDisplayInfo getDisplayInfo()
    {
        return (TicketWorkItemDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Builds, without sending, a command that sets isStarred to true; getUnstarCommand uses the
     * same command type and the same method name "star", so the boolean under isStarred is the
     * only thing telling the two apart.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        Map parameters = new HashMap();
        parameters.put("isStarred", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);
    }

    /**
     * Same command as getStarCommand with isStarred set to false; star and unstar must keep the
     * same key, command type and method name.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        Map parameters = new HashMap();
        parameters.put("isStarred", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);
    }

    /**
     * Mute, like and archive below follow the same true/false pairing as star, each with its own
     * flag key, command type and method name; none of these eight register apply parameters.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
        Map parameters = new HashMap();
        parameters.put("isMuted", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        Map parameters = new HashMap();
        parameters.put("isMuted", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
        Map parameters = new HashMap();
        parameters.put("isLiked", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        Map parameters = new HashMap();
        parameters.put("isLiked", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
        Map parameters = new HashMap();
        parameters.put("isArchived", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        Map parameters = new HashMap();
        parameters.put("isArchived", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);
    }

    /**
     * The map holds both comment and originator, but only the comment text is registered as an
     * apply parameter, so the originator travels only in the parameter map.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator) {
        HashMap parameters = new HashMap();
        parameters.put("comment", comment);
        parameters.put("originator", originator);
        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return command;
    }

    /**
     * Unlike the two-argument overload, this one leaves the originator key out of the map rather
     * than mapping it to null.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment) {
        HashMap parameters = new HashMap();
        parameters.put("comment", comment);
        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return command;
    }

    /**
     * A null status is replaced with an ACTIVE one before anything is stored, so both the map and
     * the second apply parameter always carry a non-null status; dueDate and assignedTo are stored
     * as given, null included.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
        if( status == null )
        {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        HashMap parameters = new HashMap();
        parameters.put("name", name);
        parameters.put("dueDate", dueDate);
        parameters.put("assignedTo", assignedTo);
        parameters.put("status", status);
        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status) });
        return command;
    }

    /**
     * Shorter form: status in the map is always a new ACTIVE status, the dueDate and assignedTo
     * keys are absent, and only the name is registered as an apply parameter, while the
     * four-argument form registers name and status.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {
        HashMap parameters = new HashMap();
        parameters.put("name", name);
        parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
        return command;
    }

    /**
     * Adding tags builds a SecondaryBatchQueueCommand, whereas removing them builds a plain
     * BatchableQueueableCommand; both pass true for the flag that the star-style commands set to
     * false, and both register the whole tag list as one apply parameter.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        HashMap parameters = new HashMap();
        parameters.put("tags", tags);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        HashMap parameters = new HashMap();
        parameters.put("tags", tags);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return command;
    }

    /**
     * The only add command built as a PrimarySecondaryBatchQueueCommand apart from recordMaterial;
     * it receives the allowed secondary names from s_allowedSecondaryCommands_addAttachments along
     * with the usual arguments.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
        HashMap parameters = new HashMap();
        parameters.put("attachments", attachments);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parameters, s_allowedSecondaryCommands_addAttachments);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
        return command;
    }

    /**
     * Removal takes the same DataList<Attachment> shape as the add command but uses a
     * BatchableQueueableCommand with no allowed secondary list.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
        HashMap parameters = new HashMap();
        parameters.put("attachments", attachments);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
        return command;
    }

    /**
     * Registers note and content as apply parameters in that order, and marks the "note" map entry
     * as the created object by passing that same key to
     * applyCreateParameterToPersistenceCoordinator; the creator is kept only in the map.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator) {
        HashMap parameters = new HashMap();
        parameters.put("note", note);
        parameters.put("content", content);
        parameters.put("creator", creator);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }

    /**
     * Same as the three-argument form, with the creator key absent from the map.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content) {
        HashMap parameters = new HashMap();
        parameters.put("note", note);
        parameters.put("content", content);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }

    /**
     * The section is both the only apply parameter and, under its "section" key, the parameter
     * handed to the persistence coordinator as the created object.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section) {
        HashMap parameters = new HashMap();
        parameters.put("section", section);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });
        command.applyCreateParameterToPersistenceCoordinator("section");
        return command;
    }

    /**
     * Records goods usage through a PrimarySecondaryBatchQueueCommand whose allowed secondary list
     * comes from s_allowedSecondaryCommands_recordMaterial; the log entry is the apply parameter
     * and, via the "logEntry" key, the created object.
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry) {
        HashMap parameters = new HashMap();
        parameters.put("logEntry", logEntry);
        PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, parameters, s_allowedSecondaryCommands_recordMaterial);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }

    /**
     * Same shape as getRecordMaterialCommand but built as a SecondaryBatchQueueCommand without an
     * allowed secondary list.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry) {
        HashMap parameters = new HashMap();
        parameters.put("logEntry", logEntry);
        SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }

    /**
     * The method name passed here is "recordExpense" while the command type is
     * RecordExpensesCommand; both strings are used exactly as written, and the transaction is
     * marked as the created object through its "transaction" key.
     */
    public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction transaction) {
        HashMap parameters = new HashMap();
        parameters.put("transaction", transaction);
        SecondaryBatchQueueCommand<ExpenseTransaction, Void> command = new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(this, "n4.metacompany.common.commands.RecordExpensesCommand", PersistenceOperation.OTHER, "recordExpense", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }

    /**
     * Mirrors getRecordExpensesCommand for an IncomeTransaction, using the command type
     * RecordIncomeCommand and the method name "recordIncome".
     */
    public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction transaction) {
        HashMap parameters = new HashMap();
        parameters.put("transaction", transaction);
        SecondaryBatchQueueCommand<IncomeTransaction, Void> command = new SecondaryBatchQueueCommand<IncomeTransaction, Void>(this, "n4.metacompany.common.commands.RecordIncomeCommand", PersistenceOperation.OTHER, "recordIncome", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }

    /**
     * Adding takes a list of Reference values, updating takes a single Reference, and removal
     * takes references to the stored Reference objects; all three register their one argument as
     * the only apply parameter and pass true for the flag.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
        HashMap parameters = new HashMap();
        parameters.put("references", references);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
        HashMap parameters = new HashMap();
        parameters.put("reference", reference);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
        return command;
    }

    /**
     * Takes IDORef handles rather than Reference values and builds a BatchableQueueableCommand,
     * unlike the add command, which builds a SecondaryBatchQueueCommand.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        HashMap parameters = new HashMap();
        parameters.put("references", references);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return command;
    }

    /**
     * Clones through the protected copy constructor, so the clone keeps this subclass type and its
     * typed getDisplayInfo.
     */
    @Override
    protected DORef<TicketWorkItem> _createClone(int depthLimit)
    {
        return new TicketWorkItemDORef(this, depthLimit);
    }
}
