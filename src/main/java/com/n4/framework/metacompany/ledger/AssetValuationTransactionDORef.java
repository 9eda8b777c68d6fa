/*
 * Builds command objects aimed at this asset valuation transaction reference, one getter per
 * operation. Each getter puts its arguments into a fresh HashMap keyed by parameter name. It then
 * constructs a command that names a command class and method string, with
 * PersistenceOperation.OTHER and a boolean flag. Most getters also attach ApplyCommandParameter
 * entries that repeat some of the same arguments. The note and section getters additionally
 * register one map key with applyCreateParameterToPersistenceCoordinator. Nothing is run here:
 * each getter only returns the built command, and cloning goes through the protected copy
 * constructor so copies keep this subclass.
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

/**
 *
 * Reference to an asset valuation transaction, with the commands that operate on it.
 *
 */
public class AssetValuationTransactionDORef extends PDORef<AssetValuationTransaction> {

	// ===============================================================
	// Fields
	// ===============================================================

	private static final long serialVersionUID = 20181204122711770L;

	// ===============================================================
    // Secondary Commands
    // ===============================================================

	protected static final String[] s_allowedSecondaryCommands_addAttachments = new String[]{
		"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload",
		};

	// ===============================================================
    // Constructors
    // ===============================================================

	public AssetValuationTransactionDORef() {}

	/**
	 * Passes delegate, display info and URI straight to PDORef. getDisplayInfo later casts the
	 * stored display info to AssetValuationTransactionDisplayInfo, so a displayInfo of any other
	 * DisplayInfo subtype passed here will make that call throw ClassCastException; null is fine.
	 */
	public AssetValuationTransactionDORef(AssetValuationTransaction delegate, DisplayInfo displayInfo, N4URI uri) {
        super(delegate, displayInfo, uri);
    }

	/**
	 * Copy constructor used only by _createClone. The cloneMode value goes to the superclass
	 * unchanged.
	 */
	protected AssetValuationTransactionDORef( AssetValuationTransactionDORef ref, int cloneMode ) {
		super(ref, cloneMode);
	}

	// ===============================================================
    // Display Info
    // ===============================================================

    /**
     * Get the display info of this reference.
     */
	@Override
	public AssetValuationTransactionDisplayInfo getDisplayInfo() {
	    // A narrowing cast of whatever the superclass stored. It returns null when no display info
	    // is held and throws ClassCastException when the held object is a different DisplayInfo
	    // subtype.
	    return (AssetValuationTransactionDisplayInfo)super.getDisplayInfo();
	}

	// ===============================================================
    // Standard Commands
    // ===============================================================

	public SecondaryBatchQueueCommand<Void,Void> getStarCommand() {
		  // Star and unstar build the same command: same StarCommand class, same "star" method,
		  // same false flag. Only the isStarred entry differs (TRUE here, FALSE in
		  // getUnstarCommand), so that boolean alone selects the direction.
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isStarred", Boolean.TRUE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.StarCommand",
				  PersistenceOperation.OTHER,
				  "star",
				  false,
				  parameters);
	}

	/**
	 * Identical to getStarCommand except isStarred is Boolean.FALSE. Keep the class name and
	 * method string in step with the star variant.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isStarred", Boolean.FALSE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.StarCommand",
				  PersistenceOperation.OTHER,
				  "star",
				  false,
				  parameters);
	}

	/**
	 * Same pairing pattern as star/unstar: mute and unmute share MuteCommand and the "mute" method
	 * and differ only in the isMuted value. No apply parameters are set.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isMuted", Boolean.TRUE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.MuteCommand",
				  PersistenceOperation.OTHER,
				  "mute",
				  false,
				  parameters);
	}

	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isMuted", Boolean.FALSE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.MuteCommand",
				  PersistenceOperation.OTHER,
				  "mute",
				  false,
				  parameters);
	}

	/**
	 * Like and unlike share LikeCommand and the "like" method. The isLiked value TRUE or FALSE
	 * picks the direction.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isLiked", Boolean.TRUE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.LikeCommand",
				  PersistenceOperation.OTHER,
				  "like",
				  false,
				  parameters);
	}

	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isLiked", Boolean.FALSE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.LikeCommand",
				  PersistenceOperation.OTHER,
				  "like",
				  false,
				  parameters);
	}

	/**
	 * Archive and unarchive share ArchiveCommand and the "archive" method. The isArchived value
	 * picks the direction, as in the other toggle pairs above.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isArchived", Boolean.TRUE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.ArchiveCommand",
				  PersistenceOperation.OTHER,
				  "archive",
				  false,
				  parameters);
	}

	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand() {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("isArchived", Boolean.FALSE);
		  return new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.coreservices.userenrichments.commands.ArchiveCommand",
				  PersistenceOperation.OTHER,
				  "archive",
				  false,
				  parameters);
	}

	/**
	 * The originator goes into the parameter map only. The single ApplyCommandParameter carries
	 * just the comment text, so originator is never part of the apply parameters.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment, ContactRef originator) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("comment", comment);
		  parameters.put("originator", originator);
		  SecondaryBatchQueueCommand<ConversationItem,Void> cmd = new SecondaryBatchQueueCommand<ConversationItem,Void>(
				  this,
				  "n4.metacompany.conversations.commands.AddCommentCommand",
				  PersistenceOperation.OTHER,
				  "addComment",
				  false,
				  parameters);
		  // Every apply parameter in this class is built the same way, with 128 as the first
		  // argument and null as the second. A new command should follow the same shape unless it
		  // is meant to differ.
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, comment)});
		  return cmd;
	}

	/**
	 * Same as the two-argument overload except the map has no "originator" key at all, rather than
	 * a key mapped to null.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("comment", comment);
		  SecondaryBatchQueueCommand<ConversationItem,Void> cmd = new SecondaryBatchQueueCommand<ConversationItem,Void>(
				  this,
				  "n4.metacompany.conversations.commands.AddCommentCommand",
				  PersistenceOperation.OTHER,
				  "addComment",
				  false,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, comment)});
		  return cmd;
	}

	/**
	 * A null status is replaced by a new ACTIVE status before anything is stored, so both the map
	 * and the apply parameters always hold a non-null status. dueDate and assignedTo may be null
	 * and are put in the HashMap as is.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
		  if(status == null) {
			  status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		  }
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("name", name);
		  parameters.put("dueDate", dueDate);
		  parameters.put("assignedTo", assignedTo);
		  parameters.put("status", status);
		  SecondaryBatchQueueCommand<Task,Void> cmd = new SecondaryBatchQueueCommand<Task,Void>(
				  this,
				  "n4.metacompany.jobs.commands.AddTodoCommand",
				  PersistenceOperation.OTHER,
				  "addTodo",
				  false,
				  parameters);
		  // Two apply parameters, name and then status. The single-argument overload below
		  // attaches only the name, even though it also puts a status in the map.
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, name),
				  new ApplyCommandParameter(128, null, status),
				  });
		  return cmd;
	}

	/**
	 * Differs from the four-argument overload in two ways. With getAddTodoCommand(name, null,
	 * null, null) the map holds dueDate and assignedTo keys mapped to null, while here those keys
	 * are absent. Here the status is not among the apply parameters.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name) {
		  Status<JobStatusType> status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("name", name);
		  parameters.put("status", status);
		  SecondaryBatchQueueCommand<Task,Void> cmd = new SecondaryBatchQueueCommand<Task,Void>(
				  this,
				  "n4.metacompany.jobs.commands.AddTodoCommand",
				  PersistenceOperation.OTHER,
				  "addTodo",
				  false,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, name),
				  });
		  return cmd;
	}

	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("tags", tags);
		  SecondaryBatchQueueCommand<Void,Void> cmd = new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddTagsCommand",
				  PersistenceOperation.OTHER,
				  "addTags",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, tags),
				  });
		  return cmd;
	}

	/**
	 * Same map and apply parameters as getAddTagsCommand. Only the command class name, method
	 * string and returned command type differ.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("tags", tags);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.RemoveTagsCommand",
				  PersistenceOperation.OTHER,
				  "removeTags",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, tags),
				  });
		  return cmd;
	}

	/**
	 * The only command here built as a PrimarySecondaryBatchQueueCommand. Its last constructor
	 * argument is the static s_allowedSecondaryCommands_addAttachments array of two command#method
	 * strings (createDocument and upload). That array object is shared by every instance of this
	 * reference.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("attachments", attachments);
		  PrimarySecondaryBatchQueueCommand<Void,Void> cmd = new PrimarySecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddAttachmentsCommand",
				  PersistenceOperation.OTHER,
				  "addAttachments",
				  true,
				  parameters,
				  s_allowedSecondaryCommands_addAttachments);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, attachments),
				  });
		  return cmd;
	}

	/**
	 * Plain BatchableQueueableCommand counterpart of getAddAttachmentsCommand. It takes no
	 * secondary-command list.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("attachments", attachments);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.RemoveAttachmentsCommand",
				  PersistenceOperation.OTHER,
				  "removeAttachments",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, attachments),
				  });
		  return cmd;
	}

	/**
	 * The creator is stored in the map but not in the apply parameters, which hold note and
	 * content in that order.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content, ContactRef creator) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("note", note);
		  parameters.put("content", content);
		  parameters.put("creator", creator);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddNoteCommand",
				  PersistenceOperation.OTHER,
				  "addNote",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, note),
				  new ApplyCommandParameter(128, null, content),
				  });
		  // The string passed must equal the map key used for the Document above ("note"). If one
		  // is renamed without the other, the two names no longer match.
		  cmd.applyCreateParameterToPersistenceCoordinator("note");
		  return cmd;
	}

	/**
	 * Same as the three-argument overload minus the "creator" key. It also registers "note" with
	 * the persistence coordinator.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("note", note);
		  parameters.put("content", content);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddNoteCommand",
				  PersistenceOperation.OTHER,
				  "addNote",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, note),
				  new ApplyCommandParameter(128, null, content),
				  });
		  cmd.applyCreateParameterToPersistenceCoordinator("note");
		  return cmd;
	}

	/**
	 * Same pattern as the note commands: the DocumentFolder goes in under "section".
	 */
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(DocumentFolder section) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("section", section);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddNotebookSectionCommand",
				  PersistenceOperation.OTHER,
				  "addNotebookSection",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, section),
				  });
		  // The name must match the "section" key put into the map above.
		  cmd.applyCreateParameterToPersistenceCoordinator("section");
		  return cmd;
	}

	/**
	 * Adding references returns a SecondaryBatchQueueCommand. Updating (single Reference) and
	 * removing return plain BatchableQueueableCommand.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("references", references);
		  SecondaryBatchQueueCommand<Void,Void> cmd = new SecondaryBatchQueueCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.AddReferencesCommand",
				  PersistenceOperation.OTHER,
				  "addReferences",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, references),
				  });
		  return cmd;
	}

	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("reference", reference);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.UpdateReferenceCommand",
				  PersistenceOperation.OTHER,
				  "updateReference",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, reference),
				  });
		  return cmd;
	}

	/**
	 * Removal takes a list of IDORef handles to Reference values, not Reference objects as
	 * getAddReferencesCommand does. The list is stored under the same "references" key.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject,Reference>> references) {
		  Map<String,Object> parameters = new HashMap<String,Object>();
		  parameters.put("references", references);
		  BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
				  this,
				  "n4.metacompany.common.commands.RemoveReferencesCommand",
				  PersistenceOperation.OTHER,
				  "removeReferences",
				  true,
				  parameters);
		  cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				  new ApplyCommandParameter(128, null, references),
				  });
		  return cmd;
	}

	// ===============================================================
    // Implementation
    // ===============================================================

	@Override
	protected DORef<AssetValuationTransaction> _createClone( int cloneMode ) {
		// Goes through the protected copy constructor so a clone is still an
		// AssetValuationTransactionDORef. The clone therefore keeps these command getters and the
		// narrowed getDisplayInfo; cloneMode is handed on unchanged.
		return new AssetValuationTransactionDORef(this, cloneMode);
	}
}
