/*
 * Builds command objects that act on the balance sheet transaction this reference points to. It
 * also supplies the constructors, the typed display-info accessor and the clone hook that the
 * PDORef base uses. Each builder follows one pattern: it puts the caller's arguments into a fresh
 * HashMap under fixed string keys, then constructs a command from this reference, a command class
 * name, PersistenceOperation.OTHER, a method name and a boolean. Most builders then register some
 * of those arguments as ApplyCommandParameter entries. The class holds no state of its own, so
 * builders can be called in any order; nothing here runs a command, it only builds and returns
 * one. Overloads differ only in which optional keys reach the map.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

/**
 * Reference wrapper for a BalanceSheetTransaction.
 *
 * @see BalanceSheetTransaction
 */
public class BalanceSheetTransactionDORef extends PDORef<BalanceSheetTransaction>
{

	/** The serializable class identifier. */
	private static final long serialVersionUID = 20191010171023307L;

	/** Default constructor */
	public BalanceSheetTransactionDORef()
	{
	}

	/** Constructor with DisplayInfo and N4URI */
	public BalanceSheetTransactionDORef(BalanceSheetTransaction balanceSheetTransaction, DisplayInfo displayInfo, N4URI uri)
	{
		// Hands the referenced transaction, its display info and its URI straight to the PDORef
		// constructor; this class declares no instance fields, so nothing else needs setting.
		super(balanceSheetTransaction, displayInfo, uri);
	}

	/** Protected constructor for clones */
	protected BalanceSheetTransactionDORef(BalanceSheetTransactionDORef ref, int flags)
	{
		// Only _createClone in this class calls this; the flags value goes untouched to the PDORef
		// copy constructor, so a copy stays a BalanceSheetTransactionDORef rather than a plain
		// base reference.
		super(ref, flags);
	}

	/** Returns the type-specific subclass of display info. */
	@Override
	public BalanceSheetTransactionDisplayInfo getDisplayInfo()
	{
		// Narrows the base value with a cast: a null display info stays null, but a stored
		// DisplayInfo of any other subclass throws ClassCastException here.
		return (BalanceSheetTransactionDisplayInfo)super.getDisplayInfo();
	}

	/** Returns a command to email the documents of the given type, for the given sub-object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email emailAddress, final N4BusinessDocumentClassType documentType, final DORef<? extends ReferenceableDataObject> subObject)
	{
		// A new map on every call, so two commands built from the same reference never share or
		// overwrite each other's parameters; both email overloads use the same address and
		// bizDocumentType keys.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("address", emailAddress);
		commandParameters.put("bizDocumentType", documentType);
		// subObject is only a map entry and is left out of the apply list below, so both email
		// overloads end up with identical apply parameters.
		commandParameters.put("subObject", subObject);

		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, commandParameters);

		// Registers the address first and the document type second, each as
		// ApplyCommandParameter(128, null, value), the form every apply parameter in this class
		// uses.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, emailAddress), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}
	/** Returns a command to email the documents of the given type. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email emailAddress, final N4BusinessDocumentClassType documentType)
	{
		// Same keys as the overload above minus subObject; the key is absent rather than mapped to
		// null, so containsKey on the map tells the two calls apart.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("address", emailAddress);
		commandParameters.put("bizDocumentType", documentType);

		// Same command name, method name and flag as the sub-object overload, so only the
		// parameter map differs between the two.
		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, emailAddress), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}

	/** Returns a command to send the documents of the given type by SMS, for the given sub-object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone mobilePhoneAddress, final N4BusinessDocumentClassType documentType, final DORef<? extends ReferenceableDataObject> subObject)
	{
		// The phone is stored under the key phone, not address, so the SMS and email builders
		// produce differently keyed maps even with the same document type.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("phone", mobilePhoneAddress);
		commandParameters.put("bizDocumentType", documentType);
		commandParameters.put("subObject", subObject);

		// SmsDocumentsCommand with method smsDocuments; return type, operation and true flag match
		// the email builders.
		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, commandParameters);

		// Mobile phone first, document type second; subObject again stays in the map only.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, mobilePhoneAddress), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}
	/** Returns a command to send the documents of the given type by SMS. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone mobilePhoneAddress, final N4BusinessDocumentClassType documentType)
	{
		// Same keys as the sub-object SMS builder without subObject.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("phone", mobilePhoneAddress);
		commandParameters.put("bizDocumentType", documentType);

		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, mobilePhoneAddress), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}

	/** Returns a command to print the documents of the given type on a printer, for the given sub-object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> deviceToPrint, final N4BusinessDocumentClassType documentType, final DORef<? extends ReferenceableDataObject> subObject)
	{
		// The printer reference goes under the printer key; its type IDORef<Device2,
		// PrintingService> means only a reference typed to a printing-service device is accepted
		// at compile time.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("printer", deviceToPrint);
		commandParameters.put("bizDocumentType", documentType);
		commandParameters.put("subObject", subObject);

		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, commandParameters);

		// Printer first, then document type, in the same order the email and SMS builders register
		// recipient and type.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceToPrint), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}
	/** Returns a command to print the documents of the given type on a printer. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> deviceToPrint, final N4BusinessDocumentClassType documentType)
	{
		// Sub-object-free variant: the map holds only printer and bizDocumentType.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("printer", deviceToPrint);
		commandParameters.put("bizDocumentType", documentType);

		BatchableQueueableCommand<Void, Void> returnCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceToPrint), new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}

	/** Returns a command that fetches the print info of the documents of the given type, for the given sub-object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType documentType, final DORef<? extends ReferenceableDataObject> subObject)
	{
		// No recipient in this builder: the map holds just the document type and sub-object, and
		// the command's first type argument is DataList<DocumentPrintInfo> instead of Void.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("bizDocumentType", documentType);
		commandParameters.put("subObject", subObject);

		BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> returnCommand = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, commandParameters);

		// The apply list has a single entry, the document type, because there is no address, phone
		// or printer argument to register.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}
	/** Returns a command that fetches the print info of the documents of the given type. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType documentType)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("bizDocumentType", documentType);

		// Differs from the overload above only by the missing subObject key; name, method and flag
		// are the same.
		BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> returnCommand = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, documentType) });
		return returnCommand;
	}

	/** Returns a command that stars this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
	{
		// Star and unstar share one command name and the star method; the Boolean under isStarred
		// alone picks the direction, TRUE here and FALSE in getUnstarCommand.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isStarred", Boolean.TRUE);

		// Unlike the document builders, this returns a SecondaryBatchQueueCommand with the false
		// flag and sets no apply parameters, so the one-entry map is its only input.
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);
	}
	/** Returns a command that unstars this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
	{
		// Reuses the star method name; the FALSE value is the only difference from getStarCommand.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isStarred", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);
	}

	/** Returns a command that mutes this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
	{
		// Same toggle pattern as star: MuteCommand with method mute, and isMuted TRUE or FALSE
		// selects mute or unmute.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isMuted", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);
	}
	/** Returns a command that unmutes this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
	{
		// Identical to getMuteCommand except for the FALSE value.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isMuted", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);
	}

	/** Returns a command that likes this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
	{
		// LikeCommand with method like; isLiked TRUE here, FALSE in getUnlikeCommand below.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isLiked", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);
	}
	/** Returns a command that unlikes this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
	{
		// Only the Boolean differs from getLikeCommand.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isLiked", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);
	}

	/** Returns a command that archives this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
	{
		// ArchiveCommand with method archive; the isArchived value selects archive or unarchive.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isArchived", Boolean.TRUE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);
	}
	/** Returns a command that unarchives this object. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
	{
		// Only the Boolean differs from getArchiveCommand.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("isArchived", Boolean.FALSE);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);
	}

	/** Returns a command that adds a comment as the given contact. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String commentText, final ContactRef asSpecificContact)
	{
		// The contact goes in under originator; a null contact still adds the key with a null
		// value, since HashMap accepts null values, whereas the one-argument overload leaves the
		// key out.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("comment", commentText);
		commandParameters.put("originator", asSpecificContact);

		// The first type argument is ConversationItem rather than the Void used by the toggle
		// builders.
		SecondaryBatchQueueCommand<ConversationItem, Void> returnCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandParameters);

		// Only the comment text is registered for apply; the originator travels in the map alone.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, commentText) });
		return returnCommand;
	}
	/** Returns a command that adds a comment. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String commentText)
	{
		// Map has just the comment key, no originator.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("comment", commentText);

		SecondaryBatchQueueCommand<ConversationItem, Void> returnCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, commentText) });
		return returnCommand;
	}

	/** Returns a command that adds a todo; a null status defaults to ACTIVE. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String todoName, final DateTime dueDateTime, final ContactRef assignedToSpecificContact, Status<JobStatusType> status)
	{
		// status is not final so it can be replaced: a null status becomes new
		// Status(JobStatusType.ACTIVE), and that object then lands both in the map and in the
		// apply list, so this overload never sends a null status.
		if (status == null)
		{
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		// dueDate and assignedTo are put even when null, so those keys always exist in this
		// overload's map.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("name", todoName);
		commandParameters.put("dueDate", dueDateTime);
		commandParameters.put("assignedTo", assignedToSpecificContact);
		commandParameters.put("status", status);

		// First type argument is Task, and the false flag matches the other comment and toggle
		// builders.
		SecondaryBatchQueueCommand<Task, Void> returnCommand = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);

		// Name and status are registered for apply; due date and assignee are not.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, todoName), new ApplyCommandParameter(128, null, status) });
		return returnCommand;
	}
	/** Returns a command that adds an ACTIVE todo with the given name. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String todoName)
	{
		// Builds the ACTIVE status inline, the same default the four-argument overload picks for a
		// null status; dueDate and assignedTo keys are absent here.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("name", todoName);
		commandParameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));

		SecondaryBatchQueueCommand<Task, Void> returnCommand = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);

		// Only the name is registered, unlike the four-argument overload, which also registers
		// status.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, todoName) });
		return returnCommand;
	}

	/** Returns a Command to add tags to a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		// The tag list is stored exactly as passed; nothing here checks it for null or emptiness.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("tags", tags);

		// Built with a raw type, which the rawtypes and unchecked suppressions cover; adding tags
		// yields a SecondaryBatchQueueCommand, while removing them below yields a plain
		// BatchableQueueableCommand.
		SecondaryBatchQueueCommand returnCommand = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return returnCommand;
	}
	/** Returns a Command to remove tags from a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("tags", tags);

		// Raw BatchableQueueableCommand assigned to a generic return type; the unchecked
		// suppression keeps this compiling without warnings.
		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return returnCommand;
	}

	/** Protected static secondary commands array for addAttachments. */
	protected static final String[] s_allowedSecondaryCommands_addAttachments =
	{ "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

	/** Returns a Command to add a list of Attachments to a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
	{
		// The attachment list is both the only map entry and the only apply parameter.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("attachments", attachments);

		// The only builder here that passes an allowed-secondary list: the
		// s_allowedSecondaryCommands_addAttachments field, whose entries pair a command class name
		// and method name with '#', the same pairing the constructors receive as two separate
		// strings.
		PrimarySecondaryBatchQueueCommand returnCommand = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, commandParameters, s_allowedSecondaryCommands_addAttachments);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
		return returnCommand;
	}
	/** Returns a Command to remove a list of Attachments from a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("attachments", attachments);

		// Plain BatchableQueueableCommand, with no allowed-secondary list, unlike the add builder
		// above.
		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
		return returnCommand;
	}

	/** Returns a Command to add a note to a DataObject, created by the given contact. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)
	{
		// note, content and creator are all stored; a null creator still produces a creator key
		// with a null value.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("note", note);
		commandParameters.put("content", content);
		commandParameters.put("creator", creator);

		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, commandParameters);

		// Note and content are registered for apply; creator is not.
		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
		// Marks the note parameter by its map key, so the string must stay equal to the key put
		// above; renaming one without the other leaves them out of step.
		returnCommand.applyCreateParameterToPersistenceCoordinator("note");
		return returnCommand;
	}
	/** Returns a Command to add a note to a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content)
	{
		// Same as the overload above without the creator key.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("note", note);
		commandParameters.put("content", content);

		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
		// Same note key as the map entry, as in the creator overload.
		returnCommand.applyCreateParameterToPersistenceCoordinator("note");
		return returnCommand;
	}

	/** Returns a Command to add a Notebook Section to a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
	{
		// The folder is stored under section and is the only parameter.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("section", section);

		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });
		// Names the section key the same way the note builders name note.
		returnCommand.applyCreateParameterToPersistenceCoordinator("section");
		return returnCommand;
	}

	/** Returns a Command to add a list of References to a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
	{
		// Adding references yields a SecondaryBatchQueueCommand, while updating and removing them
		// below yield BatchableQueueableCommand.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("references", references);

		SecondaryBatchQueueCommand returnCommand = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return returnCommand;
	}
	/** Returns a Command to update an enriching Reference for a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
	{
		// Takes a single Reference, not a list, under the singular key reference.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("reference", reference);

		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
		return returnCommand;
	}
	/** Returns a Command to remove a list of enriching References from a DataObject. */
	@SuppressWarnings(
	{ "serial", "unchecked", "rawtypes" })
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
	{
		// Removal takes IDORef handles to Reference objects rather than the Reference values the
		// add builder takes.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("references", references);

		BatchableQueueableCommand returnCommand = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandParameters);

		returnCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return returnCommand;
	}

	/**
	 * Clone hook for the base class: it builds the copy through the protected copy constructor, so
	 * copies keep this class and its command builders.
	 */
	@Override
	protected DORef<BalanceSheetTransaction> _createClone(int flags)
	{
		return new BalanceSheetTransactionDORef(this, flags);
	}

}
