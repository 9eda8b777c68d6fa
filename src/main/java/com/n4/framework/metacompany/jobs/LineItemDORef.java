/*
 * Wraps a reference to a LineItem and serves as a factory for command objects that act on it, each
 * built with this reference as its first constructor argument. Every getter fills a fresh
 * parameter map keyed by name and hands it to one of three command classes, along with a command
 * class name, a method name and PersistenceOperation.OTHER. Most getters then attach
 * ApplyCommandParameter descriptors for some of the same values. The commands are only built and
 * returned here, never run. The only shared state is the two static arrays of allowed secondary
 * commands, and _createClone copies the reference through the protected constructor.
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
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class LineItemDORef extends PDORef<LineItem>
	{
		private static final long serialVersionUID = 20200110101031909L;

		/**
		 * Lists, in "class#method" form, the secondary commands passed to the command that
		 * getAddAttachmentsCommand builds. Being static, the array is one object shared by every
		 * instance.
		 */
		protected static final String[] s_allowedSecondaryCommands_addAttachments = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
				"n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
		/**
		 * Holds the single allowed secondary command, in the same "class#method" form, that
		 * getRecordMaterialCommand passes to its command.
		 */
		protected static final String[] s_allowedSecondaryCommands_recordMaterial = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

		public LineItemDORef()
			{
				super();
			}

		public LineItemDORef(LineItem target, DisplayInfo targetDisplayInfo, N4URI targetURI)
			{
				super(target, targetDisplayInfo, targetURI);
			}

		/**
		 * Used by _createClone below; the new reference differs from the source only in the
		 * reification state handed to PDORef.
		 */
		protected LineItemDORef(LineItemDORef ref, int reificationState)
			{
				super(ref, reificationState);
			}

		@Override
		public LineItemDisplayInfo getDisplayInfo()
			{
				// Narrows the inherited display info to LineItemDisplayInfo. The cast throws
				// ClassCastException if this reference holds another DisplayInfo subclass, while a
				// null display info comes back as null.
				return (LineItemDisplayInfo) super.getDisplayInfo();
			}

		// Model Interface

		public BatchableQueueableCommand<Void, Void> getSetManufacturerIdsCommand(DataList<String> manufacturerIds)
			{
				// Sends the list under the key "manufacturerIds" to SetManufacturerIdsCommand,
				// method setManufacturerIds, as a plain batchable command.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("manufacturerIds", manufacturerIds);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.jobs.lineItems.commands.SetManufacturerIdsCommand",
						PersistenceOperation.OTHER,
						"setManufacturerIds",
						true,
						parameters);
				// Each ApplyCommandParameter wraps one of the values already put in the map. In
				// this class they are all built with the same 128 and null and differ only in the
				// value.
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								manufacturerIds) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getSetDurationCommand(TimeSpan duration)
			{
				// Has the same shape as getSetManufacturerIdsCommand but yields a
				// SecondaryBatchQueueCommand, passing the TimeSpan under "duration".
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("duration", duration);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.jobs.lineItems.commands.SetDurationCommand",
						PersistenceOperation.OTHER,
						"setDuration",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								duration) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
			{
				// Starring and unstarring go to the same StarCommand class and the same "star"
				// method, and only the isStarred flag tells them apart, Boolean.TRUE here. None of
				// the eight star, mute, like and archive commands attach ApplyCommandParameter
				// descriptors.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isStarred", Boolean.TRUE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.StarCommand",
						PersistenceOperation.OTHER,
						"star",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
			{
				// Identical to getStarCommand except that isStarred is Boolean.FALSE, so a change
				// to the command name or method has to be made in both.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isStarred", Boolean.FALSE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.StarCommand",
						PersistenceOperation.OTHER,
						"star",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
			{
				// Follows the star pattern: one MuteCommand with method "mute", where isMuted is
				// TRUE here and FALSE in getUnmuteCommand.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isMuted", Boolean.TRUE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.MuteCommand",
						PersistenceOperation.OTHER,
						"mute",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isMuted", Boolean.FALSE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.MuteCommand",
						PersistenceOperation.OTHER,
						"mute",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
			{
				// The like pair works the same way, using LikeCommand and method "like" and
				// differing only in the isLiked flag.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isLiked", Boolean.TRUE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.LikeCommand",
						PersistenceOperation.OTHER,
						"like",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isLiked", Boolean.FALSE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.LikeCommand",
						PersistenceOperation.OTHER,
						"like",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
			{
				// The archive pair sets isArchived to TRUE here and FALSE in getUnarchiveCommand,
				// both going to ArchiveCommand, method "archive".
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isArchived", Boolean.TRUE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.ArchiveCommand",
						PersistenceOperation.OTHER,
						"archive",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("isArchived", Boolean.FALSE);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.coreservices.userenrichments.commands.ArchiveCommand",
						PersistenceOperation.OTHER,
						"archive",
						false,
						parameters);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator)
			{
				// Both the comment and the originator go into the map, but only the comment text
				// gets an ApplyCommandParameter descriptor.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("comment", comment);
				parameters.put("originator", originator);
				SecondaryBatchQueueCommand<ConversationItem, Void> returnValue = new SecondaryBatchQueueCommand<ConversationItem, Void>(
						this,
						"n4.metacompany.conversations.commands.AddCommentCommand",
						PersistenceOperation.OTHER,
						"addComment",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								comment) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
			{
				// In this overload the map has no "originator" key at all, rather than a key
				// holding null.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("comment", comment);
				SecondaryBatchQueueCommand<ConversationItem, Void> returnValue = new SecondaryBatchQueueCommand<ConversationItem, Void>(
						this,
						"n4.metacompany.conversations.commands.AddCommentCommand",
						PersistenceOperation.OTHER,
						"addComment",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								comment) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String todo, DateTime dueDate, ContactRef assignedTo,
				Status<JobStatusType> status)
			{
				// A null status is replaced by a new ACTIVE status before anything is stored, so
				// neither the map nor the second descriptor ever holds a null status.
				if ( status == null ) {
					status = new Status<JobStatusType>(JobStatusType.ACTIVE);
				}
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("name", todo);
				parameters.put("dueDate", dueDate);
				parameters.put("assignedTo", assignedTo);
				parameters.put("status", status);
				SecondaryBatchQueueCommand<Task, Void> returnValue = new SecondaryBatchQueueCommand<Task, Void>(
						this,
						"n4.metacompany.jobs.commands.AddTodoCommand",
						PersistenceOperation.OTHER,
						"addTodo",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								todo),
						new ApplyCommandParameter(
								128,
								null,
								status) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String todo)
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("name", todo);
				parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
				SecondaryBatchQueueCommand<Task, Void> returnValue = new SecondaryBatchQueueCommand<Task, Void>(
						this,
						"n4.metacompany.jobs.commands.AddTodoCommand",
						PersistenceOperation.OTHER,
						"addTodo",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								todo) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
			{
				// Tags are passed as PDORef references to any persistable object. Adding uses a
				// SecondaryBatchQueueCommand, while getRemoveTagsCommand builds a plain
				// BatchableQueueableCommand.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("tags", tags);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddTagsCommand",
						PersistenceOperation.OTHER,
						"addTags",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								tags) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
			{
				// Uses the same "tags" key and descriptor shape as getAddTagsCommand, but targets
				// RemoveTagsCommand.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("tags", tags);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.RemoveTagsCommand",
						PersistenceOperation.OTHER,
						"removeTags",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								tags) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("attachments", attachments);
				// Built as a PrimarySecondaryBatchQueueCommand, which takes
				// s_allowedSecondaryCommands_addAttachments as its extra last constructor
				// argument: the CreateDocumentCommand and UploadDocumentCommand entries.
				PrimarySecondaryBatchQueueCommand<Void, Void> returnValue = new PrimarySecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddAttachmentsCommand",
						PersistenceOperation.OTHER,
						"addAttachments",
						true,
						parameters,
						s_allowedSecondaryCommands_addAttachments);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								attachments) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("attachments", attachments);
				// Removal uses a plain BatchableQueueableCommand and passes no allowed-secondary
				// list.
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.RemoveAttachmentsCommand",
						PersistenceOperation.OTHER,
						"removeAttachments",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								attachments) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String relationship, ContactRef creator)
			{
				// This overload puts note, relationship and creator into the map, but the
				// descriptors cover only note and relationship.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("note", note);
				parameters.put("content", relationship);
				parameters.put("creator", creator);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddNoteCommand",
						PersistenceOperation.OTHER,
						"addNote",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								note),
						new ApplyCommandParameter(
								128,
								null,
								relationship) };
				returnValue.setApplyCommandParameters(paramDesc);
				// Names the create parameter by its map key "note", the same string used in
				// parameters.put above. Every method here that makes this call does so after
				// setApplyCommandParameters.
				returnValue.applyCreateParameterToPersistenceCoordinator("note");
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String relationship)
			{
				// Matches the overload above, including the create-parameter call, except that the
				// map has no "creator" key.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("note", note);
				parameters.put("content", relationship);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddNoteCommand",
						PersistenceOperation.OTHER,
						"addNote",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								note),
						new ApplyCommandParameter(
								128,
								null,
								relationship) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("note");
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
			{
				// Sends a DocumentFolder under "section" and, like the note commands, marks that
				// key through applyCreateParameterToPersistenceCoordinator.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("section", section);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddNotebookSectionCommand",
						PersistenceOperation.OTHER,
						"addNotebookSection",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								section) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("section");
				return returnValue;
			}

		public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry)
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("logEntry", logEntry);
				// This is the only command in this class that both takes an allowed-secondary
				// list, holding AddStorageLocationCommand, and marks a create parameter. Its first
				// type argument is GoodsLogEntry.
				PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> returnValue = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(
						this,
						"n4.metacompany.common.commands.RecordMaterialCommand",
						PersistenceOperation.OTHER,
						"recordMaterial",
						false,
						parameters,
						s_allowedSecondaryCommands_recordMaterial);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								logEntry) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("logEntry");
				return returnValue;
			}

		public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry)
			{
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("logEntry", logEntry);
				// Mirrors getRecordMaterialCommand, but as a SecondaryBatchQueueCommand with no
				// allowed-secondary list.
				SecondaryBatchQueueCommand<TimeLogEntry, Void> returnValue = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(
						this,
						"n4.metacompany.common.commands.RecordTimeCommand",
						PersistenceOperation.OTHER,
						"recordTime",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								logEntry) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("logEntry");
				return returnValue;
			}

		public SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction expense)
			{
				// The expense goes under "transaction", the same key that
				// applyCreateParameterToPersistenceCoordinator names below.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("transaction", expense);
				SecondaryBatchQueueCommand<ExpenseTransaction, Void> returnValue = new SecondaryBatchQueueCommand<ExpenseTransaction, Void>(
						this,
						"n4.metacompany.common.commands.RecordExpensesCommand",
						PersistenceOperation.OTHER,
						"recordExpense",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								expense) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("transaction");
				return returnValue;
			}

		public SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction revenue)
			{
				// Matches the expense command but targets RecordIncomeCommand; the argument named
				// revenue is also stored under "transaction".
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("transaction", revenue);
				SecondaryBatchQueueCommand<IncomeTransaction, Void> returnValue = new SecondaryBatchQueueCommand<IncomeTransaction, Void>(
						this,
						"n4.metacompany.common.commands.RecordIncomeCommand",
						PersistenceOperation.OTHER,
						"recordIncome",
						false,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								revenue) };
				returnValue.setApplyCommandParameters(paramDesc);
				returnValue.applyCreateParameterToPersistenceCoordinator("transaction");
				return returnValue;
			}

		public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> values)
			{
				// Adds a list of Reference values under "references" through a
				// SecondaryBatchQueueCommand, whereas the update and removal commands below use
				// BatchableQueueableCommand.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("references", values);
				SecondaryBatchQueueCommand<Void, Void> returnValue = new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddReferencesCommand",
						PersistenceOperation.OTHER,
						"addReferences",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								values) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference value)
			{
				// Updates a single Reference under the singular key "reference", unlike the
				// list-valued add and remove commands.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("reference", value);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						PersistenceOperation.OTHER,
						"updateReference",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								value) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
			{
				// Removal takes IDORef handles to references rather than Reference values, but
				// reuses the "references" key of the add command.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("references", references);
				BatchableQueueableCommand<Void, Void> returnValue = new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						PersistenceOperation.OTHER,
						"removeReferences",
						true,
						parameters);
				ApplyCommandParameter[] paramDesc = new ApplyCommandParameter[] {
						new ApplyCommandParameter(
								128,
								null,
								references) };
				returnValue.setApplyCommandParameters(paramDesc);
				return returnValue;
			}

		// PDORef

		@Override
		protected DORef<LineItem> _createClone(int reificationState)
			{
				// Returns a LineItemDORef rather than a plain DORef, so a clone at another
				// reification state keeps these command getters and the LineItemDisplayInfo return
				// type.
				return new LineItemDORef(this, reificationState);
			}
	}
