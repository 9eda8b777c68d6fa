/*
 * A typed reference to a BalanceSheetTransfer that builds ready-made commands aimed at it. Each
 * command getter makes a new parameter map and constructs a new command object bound to this
 * reference, passing a command class name, PersistenceOperation.OTHER, an action name and a
 * boolean flag. All getters except the star, mute, like and archive pairs also set an
 * ApplyCommandParameter array holding some of the same argument values. The only state shared
 * across calls is the static list of allowed secondary commands used for attachments.
 * getDisplayInfo narrows the inherited display info to BalanceSheetTransferDisplayInfo, and
 * cloning goes through the protected copy constructor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class BalanceSheetTransferDORef extends PDORef<BalanceSheetTransfer> {

    /** SerialVersionUID */
    private static final long serialVersionUID = 20181204122711788L;

    /**
     * Command identifiers in class#method form, passed only to the
     * PrimarySecondaryBatchQueueCommand built in getAddAttachmentsCommand; the array is static, so
     * every instance and every call hands over the same array object.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = {
            "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
            "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

    /**
     * Creates a new, empty balancesheettransfer document reference.
     */
    public BalanceSheetTransferDORef() {
        super();
    }

    /**
     * Creates a balancesheettransfer document reference using the given parameters.
     *
     * @param pid - the {@link BalanceSheetTransfer} document
     * @param displayInfo - the cached state of the {@link BalanceSheetTransfer} document
     * @param displayObjectUrl - the URI of the <code>DisplayObject</code> for the {@link BalanceSheetTransfer} document
     */
    public BalanceSheetTransferDORef(BalanceSheetTransfer pid, DisplayInfo displayInfo, N4URI displayObjectUrl) {
        super(pid, displayInfo, displayObjectUrl);
    }

    /**
     * Copy constructor used by _createClone; mode is forwarded unchanged to the superclass.
     */
    protected BalanceSheetTransferDORef(BalanceSheetTransferDORef doRef, int mode) {
        super( doRef, mode );
    }

    /**
     * Narrows the inherited display info by a cast: a null is returned as null, and a DisplayInfo
     * of any other class makes this throw ClassCastException.
     */
    @Override
    public BalanceSheetTransferDisplayInfo getDisplayInfo() {
        return (BalanceSheetTransferDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Star and unstar build the same StarCommand with action "star" and differ only in the
     * isStarred value, TRUE here and FALSE below; a fresh map and command are made on every call.
     */
    public SecondaryBatchQueueCommand<Void,Void> getStarCommand() {
        // Raw Map and HashMap types let values of any type be stored; this map is the parameters
        // argument given to the command constructor.
        Map parameters = new HashMap();
        parameters.put("isStarred", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand() {
        Map parameters = new HashMap();
        parameters.put("isStarred", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters );
    }

    /**
     * The mute, like and archive pairs follow the star pattern: one command class and one action
     * name per pair, a single boolean entry in the map, false as the constructor flag, and no
     * ApplyCommandParameter array set, unlike every getter from getAddCommentCommand onward.
     */
    public SecondaryBatchQueueCommand<Void,Void> getMuteCommand() {
        Map parameters = new HashMap();
        parameters.put("isMuted", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand() {
        Map parameters = new HashMap();
        parameters.put("isMuted", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getLikeCommand() {
        Map parameters = new HashMap();
        parameters.put("isLiked", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand() {
        Map parameters = new HashMap();
        parameters.put("isLiked", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand() {
        Map parameters = new HashMap();
        parameters.put("isArchived", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters );
    }

    public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand() {
        Map parameters = new HashMap();
        parameters.put("isArchived", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters );
    }

    /**
     * Both comment and originator go into the map, but only comment goes into the
     * ApplyCommandParameter array, so originator reaches the command solely through the map; a
     * null originator is stored as a null value, which HashMap permits.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment, ContactRef originator) {
        Map parametersMap = new HashMap();
        parametersMap.put("comment", comment);
        parametersMap.put("originator", originator);

        SecondaryBatchQueueCommand<ConversationItem, Void> batchQueueCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parametersMap );
        // Each ApplyCommandParameter in this class is built with the same leading number, a null
        // middle argument and an argument value; here that value is the same comment reference put
        // in the map.
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, comment) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * Same as the two-argument form, except that the map has no "originator" key at all rather
     * than one mapped to null.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment) {
        Map parametersMap = new HashMap();
        parametersMap.put("comment", comment);
        SecondaryBatchQueueCommand<ConversationItem, Void> batchQueueCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, comment) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * A null status is replaced by a new ACTIVE status before anything is stored, so both the map
     * and the ApplyCommandParameter array carry a non-null status; dueDate and assignedTo are put
     * in the map even when null.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
        if(status == null) {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        Map parametersMap = new HashMap();
        parametersMap.put("name", name);
        parametersMap.put("dueDate", dueDate);
        parametersMap.put("assignedTo", assignedTo);
        parametersMap.put("status", status);

        SecondaryBatchQueueCommand<Task,Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand( this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parametersMap );
        // Name and status are mirrored in the ApplyCommandParameter array in that order, while
        // dueDate and assignedTo appear only in the map.
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, name), new ApplyCommandParameter( 128, null, status) };
        secondaryBatchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return secondaryBatchQueueCommand;
    }

    /**
     * Always uses an ACTIVE status and puts no dueDate or assignedTo keys in the map; unlike the
     * four-argument form, the status goes into the map only, and the ApplyCommandParameter array
     * holds just the name.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name) {
        Map parametersMap = new HashMap();
        parametersMap.put("name", name);
        parametersMap.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));

        SecondaryBatchQueueCommand<Task,Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand( this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, name) };
        secondaryBatchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return secondaryBatchQueueCommand;
    }

    /**
     * Adding tags builds a SecondaryBatchQueueCommand with the constructor flag true, whereas
     * getRemoveTagsCommand builds a plain BatchableQueueableCommand; the same tags reference is
     * given both to the map and to the ApplyCommandParameter.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        Map parametersMap = new HashMap();
        parametersMap.put("tags", tags);
        SecondaryBatchQueueCommand<Void, Void> batchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>( this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, tags) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        Map parametersMap = new HashMap();
        parametersMap.put("tags", tags);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, tags) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * The only command built as a PrimarySecondaryBatchQueueCommand; it receives the static
     * allowed-secondary-command list as its last constructor argument, while
     * getRemoveAttachmentsCommand passes no such list.
     */
    public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
        Map parametersMap = new HashMap();
        parametersMap.put("attachments", attachments);
        PrimarySecondaryBatchQueueCommand<Void, Void> batchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>( this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parametersMap, s_allowedSecondaryCommands_addAttachments );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, attachments) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
        Map parametersMap = new HashMap();
        parametersMap.put("attachments", attachments);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, attachments) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * creator is stored in the map but left out of the ApplyCommandParameter array, which holds
     * note first and then content.
     */
    public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content, ContactRef creator) {
        Map parametersMap = new HashMap();
        parametersMap.put("note", note);
        parametersMap.put("content", content);
        parametersMap.put("creator", creator);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, note), new ApplyCommandParameter( 128, null, content) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        // The string argument is the same "note" key put in the map above, so the two must be
        // renamed together.
        batchQueueCommand.applyCreateParameterToPersistenceCoordinator("note");
        return batchQueueCommand;
    }

    /**
     * Identical to the three-argument form except that no "creator" key is put in the map.
     */
    public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content) {
        Map parametersMap = new HashMap();
        parametersMap.put("note", note);
        parametersMap.put("content", content);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, note), new ApplyCommandParameter( 128, null, content) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        batchQueueCommand.applyCreateParameterToPersistenceCoordinator("note");
        return batchQueueCommand;
    }

    /**
     * Follows the addNote pattern with a single parameter: section goes into both the map and the
     * ApplyCommandParameter array, and its map key is the name passed to
     * applyCreateParameterToPersistenceCoordinator.
     */
    public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(DocumentFolder section) {
        Map parametersMap = new HashMap();
        parametersMap.put("section", section);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, section) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        batchQueueCommand.applyCreateParameterToPersistenceCoordinator("section");
        return batchQueueCommand;
    }

    /**
     * Adding references builds a SecondaryBatchQueueCommand, while the update and remove getters
     * below build BatchableQueueableCommand; all three pass true as the constructor flag.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references) {
        Map parametersMap = new HashMap();
        parametersMap.put("references", references);
        SecondaryBatchQueueCommand<Void, Void> batchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>( this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, references) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference) {
        Map parametersMap = new HashMap();
        parametersMap.put("reference", reference);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, reference) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * Removal takes the references as IDORef handles rather than the Reference values used by
     * getAddReferencesCommand, yet stores that list under the same "references" key.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        Map parametersMap = new HashMap();
        parametersMap.put("references", references);
        BatchableQueueableCommand<Void, Void> batchQueueCommand = new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parametersMap );
        ApplyCommandParameter[] applyCommandParameters = new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, references) };
        batchQueueCommand.setApplyCommandParameters(applyCommandParameters);
        return batchQueueCommand;
    }

    /**
     * The clone is built through the copy constructor, with cloneMode passed as its mode.
     */
    @Override
    protected DORef<BalanceSheetTransfer> _createClone(int cloneMode) {
        // Constructing this concrete class keeps the clone a BalanceSheetTransferDORef rather than
        // a bare PDORef.
        return new BalanceSheetTransferDORef(this, cloneMode);
    }
}
