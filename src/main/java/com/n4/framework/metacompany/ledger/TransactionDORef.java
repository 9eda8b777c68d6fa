/*
 * Types a persistent reference to a Transaction and builds commands aimed at it. Each getter makes
 * a fresh parameter map keyed by the names the command expects. It wraps that map in a command
 * object together with this reference, a command class identifier, PersistenceOperation.OTHER and
 * a method name, and returns the command without running it. Most builders also attach
 * ApplyCommandParameter entries that carry the input values, and the note and section builders
 * mark their created parameter by its key. Cloning goes through _createClone, so copies stay
 * TransactionDORef instances.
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

public class TransactionDORef extends PDORef<Transaction>
{
	private static final long serialVersionUID = 20181204122712089L;
	/**
	 * Command identifiers accepted as secondaries under the addAttachments command; only
	 * getAddAttachmentsCommand passes this array.
	 */
	protected static final String[] s_allowedSecondaryCommands_addAttachments =
  { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

	public TransactionDORef()
	{
	}

	/**
	 * Binds the transaction, its display info and its URI through the parent constructor;
	 * getDisplayInfo later casts that display info to TransactionDisplayInfo.
	 */
	public TransactionDORef(Transaction inDataObject, DisplayInfo inDisplayInfo, N4URI inURI)
	{
		super(inDataObject, inDisplayInfo, inURI);
	}

	/**
	 * Used by _createClone; the clone mode goes straight to the parent copy constructor.
	 */
	protected TransactionDORef(TransactionDORef inSource, int cloneMode)
	{
		super(inSource, cloneMode);
	}

	@Override
	public TransactionDisplayInfo getDisplayInfo()
	{
		// Narrows the parent's display info by a cast, so display info of any other type fails
		// here with a ClassCastException.
		return (TransactionDisplayInfo) super.getDisplayInfo();
	}

	public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
	{
		// A new map on each call keeps commands from sharing parameters. The star and unstar
		// builders differ only in the isStarred value and use the same command class and method
		// name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isStarred", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
		    "star", false, parameters);
	}

	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isStarred", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER,
		    "star", false, parameters);
	}

	/**
	 * As with star, mute and unmute share the MuteCommand class and the mute method and differ
	 * only in isMuted.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isMuted", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
		    "mute", false, parameters);
	}

	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isMuted", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER,
		    "mute", false, parameters);
	}

	/**
	 * Like and unlike share LikeCommand and the like method, switched by isLiked.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isLiked", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
		    "like", false, parameters);
	}

	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isLiked", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,
		    "like", false, parameters);
	}

	/**
	 * Archive and unarchive share ArchiveCommand and the archive method, switched by isArchived.
	 * All eight enrichment builders pass false for the boolean argument and set no apply
	 * parameters.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isArchived", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
		    "archive", false, parameters);
	}

	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isArchived", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER,
		    "archive", false, parameters);
	}

	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String inComment, ContactRef inOriginator)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Comment and originator go into the map as given, null included.
		parameters.put("comment", inComment);
		parameters.put("originator", inOriginator);
		SecondaryBatchQueueCommand<ConversationItem, Void> toReturn = new SecondaryBatchQueueCommand<ConversationItem, Void>(this,
		    "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
		// Only the comment goes into the apply parameters; the originator is in the parameter map
		// alone. Every ApplyCommandParameter in this class uses the same flag value, 1 << 7, with
		// a null second argument.
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inComment) });
		return toReturn;
	}

	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String inComment)
	{
		// Unlike the overload above, this one puts no originator key at all, rather than an
		// originator mapped to null.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("comment", inComment);
		SecondaryBatchQueueCommand<ConversationItem, Void> toReturn = new SecondaryBatchQueueCommand<ConversationItem, Void>(this,
		    "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inComment) });
		return toReturn;
	}

	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String inName, DateTime inDueDate, ContactRef inAssignedTo,
	    Status<JobStatusType> inStatus)
	{
		// A null status defaults to a new ACTIVE status, so both the parameter map and the apply
		// parameters always carry a non-null status.
		if( inStatus == null )
		{
			inStatus = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", inName);
		// Due date and assignee are put even when null; HashMap accepts null values, so these keys
		// are present with null values.
		parameters.put("dueDate", inDueDate);
		parameters.put("assignedTo", inAssignedTo);
		parameters.put("status", inStatus);
		SecondaryBatchQueueCommand<Task, Void> toReturn = new SecondaryBatchQueueCommand<Task, Void>(this,
		    "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
		toReturn.setApplyCommandParameters(
		    new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inName), new ApplyCommandParameter(1 << 7, null, inStatus) });
		return toReturn;
	}

	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String inName)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", inName);
		// Status is fixed to ACTIVE here, but only the name is passed as an apply parameter, while
		// the four-argument overload also passes the status.
		parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		SecondaryBatchQueueCommand<Task, Void> toReturn = new SecondaryBatchQueueCommand<Task, Void>(this,
		    "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inName) });
		return toReturn;
	}

	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> inTags)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tags", inTags);
		SecondaryBatchQueueCommand<Void, Void> toReturn = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand",
		    PersistenceOperation.OTHER, "addTags", true, parameters);
		// The tag list sits in the map under tags and is also the only apply parameter. The
		// attachment, reference and section builders follow the same pattern.
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inTags) });
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> inTags)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tags", inTags);
		// Removal is built as a plain BatchableQueueableCommand, not as a
		// SecondaryBatchQueueCommand like the matching add, and the return type reflects that.
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand",
		    PersistenceOperation.OTHER, "removeTags", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inTags) });
		return toReturn;
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> inAttachments)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("attachments", inAttachments);
		// This is the only builder that creates a PrimarySecondaryBatchQueueCommand; it takes the
		// allowed secondary command list as its last argument.
		PrimarySecondaryBatchQueueCommand<Void, Void> toReturn = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parameters,
		    s_allowedSecondaryCommands_addAttachments);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inAttachments) });
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> inAttachments)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("attachments", inAttachments);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inAttachments) });
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document inNote, String inContent, ContactRef inCreator)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("note", inNote);
		parameters.put("content", inContent);
		parameters.put("creator", inCreator);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand",
		    PersistenceOperation.OTHER, "addNote", true, parameters);
		// Both the note and its content are apply parameters; the creator is in the map alone.
		toReturn
		    .setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inNote), new ApplyCommandParameter(1 << 7, null, inContent) });
		// Refers to the parameter by the same key, note, that was used in the map above, so the
		// two strings need to change together.
		toReturn.applyCreateParameterToPersistenceCoordinator("note");
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document inNote, String inContent)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Same command and apply parameters as the three-argument overload, but without the
		// creator key.
		parameters.put("note", inNote);
		parameters.put("content", inContent);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand",
		    PersistenceOperation.OTHER, "addNote", true, parameters);
		toReturn
		    .setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inNote), new ApplyCommandParameter(1 << 7, null, inContent) });
		toReturn.applyCreateParameterToPersistenceCoordinator("note");
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder inSection)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("section", inSection);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inSection) });
		// Marks the section parameter by its map key, as the note builders do with note.
		toReturn.applyCreateParameterToPersistenceCoordinator("section");
		return toReturn;
	}

	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> inReferences)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", inReferences);
		// Adding references returns a SecondaryBatchQueueCommand, while the update and remove
		// builders below return BatchableQueueableCommand.
		SecondaryBatchQueueCommand<Void, Void> toReturn = new SecondaryBatchQueueCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inReferences) });
		return toReturn;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference inReference)
	{
		// A single Reference goes under the reference key. This is the only builder here that
		// takes one item rather than a DataList.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("reference", inReference);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inReference) });
		return toReturn;
	}

	/**
	 * Takes IDORef entries typed on Reference rather than Reference values, unlike the add and
	 * update builders.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> inReferences)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", inReferences);
		BatchableQueueableCommand<Void, Void> toReturn = new BatchableQueueableCommand<Void, Void>(this,
		    "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameters);
		toReturn.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(1 << 7, null, inReferences) });
		return toReturn;
	}

	@Override
	protected DORef<Transaction> _createClone(int cloneMode)
	{
		// Returns this subclass through the protected copy constructor, so a clone keeps the typed
		// getDisplayInfo and the command builders.
		return new TransactionDORef(this, cloneMode);
	}
}
