/*
 * Typed persistent reference to an IncomeTransaction that builds queueable commands aimed at that
 * transaction; nothing here runs a command. Each get…Command method puts its arguments into a
 * fresh HashMap under fixed string keys. It then wraps that map, this reference, a command class
 * name and an operation name into a command object and returns it. Many builders also register
 * some arguments through setApplyCommandParameters, and the note and notebook-section builders
 * also call applyCreateParameterToPersistenceCoordinator. Two static arrays of "class#operation"
 * strings limit which secondary commands the settlement and attachment primary commands accept,
 * and cloning runs through _createClone and the protected copy constructor.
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
import com.n4.framework.metacompany.jobs.orders.Settlement;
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

public class IncomeTransactionDORef extends PDORef<IncomeTransaction> 
{
	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200626205526967L;


	public IncomeTransactionDORef() {}

	/**
	 * Binds the target object, its display info and its persistent URI. getDisplayInfo later casts
	 * the display info to IncomeTransactionDisplayInfo, so passing another DisplayInfo subtype
	 * does not fail here but throws ClassCastException on that later call.
	 */
	public IncomeTransactionDORef(IncomeTransaction ref, DisplayInfo displayInfo, N4URI persistentUri) {
		super(ref, displayInfo, persistentUri);
	}
	
	
	
	/**
	 * Copy constructor used by _createClone. cloneMode is passed to the superclass unchanged.
	 */
	protected IncomeTransactionDORef(IncomeTransactionDORef other, int cloneMode) {
		// The class declares no instance fields, so the superclass copy carries all of the
		// reference's state.
		super(other, cloneMode);
	}


	/**
	 * Covariant override that narrows the return type for callers; the cast is unchecked until
	 * runtime and throws ClassCastException if the stored display info is of a different
	 * DisplayInfo subclass.
	 */
	@Override
	public IncomeTransactionDisplayInfo getDisplayInfo() {
		return (IncomeTransactionDisplayInfo) super.getDisplayInfo();
	}

	

	/**
	 * The parameter map stays empty, so the command carries only this reference, the
	 * ProcessIncomeTransactionCommand class name and the processIncomeTransaction operation name.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getProcessIncomeTransactionCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand", PersistenceOperation.OTHER, "processIncomeTransaction", true, commandParameters);
	}

	/**
	 * The three arguments go into the map as given, and HashMap accepts null values, so a call
	 * with only a printer stores "email" and "phone" keys mapped to null rather than leaving them
	 * out. Unlike the document builders below, no apply-command parameters are set. The result
	 * type is Boolean, with a list of persistable objects as the second type argument.
	 */
	public BatchableQueueableCommand<Boolean,DataList<? extends PersistableDataObject>> getSendDunningLetterCommand(String email, String phone, IDORef<Device2 , PrintingService> printer) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("email", email);
				commandParameters.put("phone", phone);
				commandParameters.put("printer", printer);
		return new BatchableQueueableCommand<Boolean,DataList<? extends PersistableDataObject>>(this, "n4.metacompany.ledger.commands.SendDunningLetterCommand", PersistenceOperation.OTHER, "sendDunningLetter", true, commandParameters);
	}

	
	

	/*
		allowed commands: n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand,
				n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand,
				n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand
	 */
	protected static final String[] s_allowedSecondaryCommands_setSettlement = 
			new String[]{    "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
		"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement",
		"n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement"
		};

	public PrimarySecondaryBatchQueueCommand<Void,Void> getSetSettlementCommand(PDORef<Settlement> settlement) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("settlement", settlement);
		return new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand", PersistenceOperation.OTHER, "setSettlement", false, commandParameters, s_allowedSecondaryCommands_setSettlement);
	}


	

	

	
	/**
	 * All three arguments go into the parameter map, but only address and bizDocumentType are also
	 * registered as apply-command parameters. Both are registered with the same 128 code and a
	 * null second argument, so subObject reaches the command only through the map.
	 */
	public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("address", address);
				commandParameters.put("bizDocumentType", bizDocumentType);
				commandParameters.put("subObject", subObject);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, address),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

		/**
		 * Same as the three-argument overload except that the map has no "subObject" key at all,
		 * as opposed to a key holding null; HashMap.containsKey tells these two cases apart.
		 */
		public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("address", address);
				commandParameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, address),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}
	/**
	 * Mirrors the e-mail builder with a Phone in place of the Email. It uses the
	 * SmsDocumentsCommand class and the smsDocuments operation, and registers phone and
	 * bizDocumentType as apply-command parameters while subObject stays map-only.
	 */
	public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("phone", phone);
				commandParameters.put("bizDocumentType", bizDocumentType);
				commandParameters.put("subObject", subObject);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, phone),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

		/**
		 * Overload of the SMS builder that leaves the "subObject" key out of the parameter map.
		 */
		public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("phone", phone);
				commandParameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, phone),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}
	/**
	 * Same pattern for printing. The printer reference and the document type are registered as
	 * apply-command parameters, and subObject goes only into the map.
	 */
	public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2 , PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("printer", printer);
				commandParameters.put("bizDocumentType", bizDocumentType);
				commandParameters.put("subObject", subObject);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, printer),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

		/**
		 * Overload of the print builder that leaves the "subObject" key out of the parameter map.
		 */
		public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2 , PrintingService> printer, N4BusinessDocumentClassType bizDocumentType) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("printer", printer);
				commandParameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, printer),
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

	/**
	 * The first type argument makes the command's result a DataList of DocumentPrintInfo, unlike
	 * the Void results of the send builders. Only bizDocumentType is registered as an
	 * apply-command parameter, because this builder takes no destination argument.
	 */
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("bizDocumentType", bizDocumentType);
				commandParameters.put("subObject", subObject);
		BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

		/**
		 * Overload that leaves the "subObject" key out, so the map holds the single
		 * "bizDocumentType" entry.
		 */
		public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, bizDocumentType)
		});
		return command;
		}

	
	/*
	 *  MetaCompany enrichments
	 **/
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand() {
		// Star and unstar build the identical StarCommand/star pair and differ only in the Boolean
		// stored under "isStarred". The mute, like and archive pairs below follow the same scheme,
		// each with its own key.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isStarred", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);
	}

	/**
	 * Passes Boolean.FALSE under the same "isStarred" key and the same "star" operation; no
	 * separate unstar operation name is used.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isStarred", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, commandParameters);
	}
	
	/**
	 * Passes Boolean.TRUE under "isMuted" with the MuteCommand class and the "mute" operation.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isMuted", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);			
	}
	
	/**
	 * Passes Boolean.FALSE under "isMuted" and reuses the "mute" operation.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isMuted", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, commandParameters);				
	}
	
    /**
     * Passes Boolean.TRUE under "isLiked" with the LikeCommand class and the "like" operation.
     */
    public SecondaryBatchQueueCommand<Void,Void> getLikeCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isLiked", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);				
	}

    /**
     * Passes Boolean.FALSE under "isLiked" and reuses the "like" operation.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isLiked", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, commandParameters);				
	}
    
    /**
     * Passes Boolean.TRUE under "isArchived" with the ArchiveCommand class and the "archive"
     * operation.
     */
    public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isArchived", Boolean.TRUE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);				
	}

    /**
     * Passes Boolean.FALSE under "isArchived" and reuses the "archive" operation.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand() {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
			commandParameters.put("isArchived", Boolean.FALSE);
		return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, commandParameters);				
	}

	/**
	 * The command result is a ConversationItem. The originator goes only into the parameter map,
	 * and comment is the sole apply-command parameter.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment, ContactRef originator) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("comment", comment);
				commandParameters.put("originator", originator);
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, comment)
		});
		return command;
		}

		/**
		 * Overload without an originator: the map holds only "comment", with no "originator" key.
		 */
		public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("comment", comment);
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, comment)
		});
		return command;
		}
	/**
	 * The command result is a Task. Only name and status are registered as apply-command
	 * parameters, while dueDate and assignedTo travel in the map and may be null there.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
		// Replaces a null status with an ACTIVE one before the map is filled, so the "status"
		// entry is never null. For example, getAddTodoCommand("Call back", null, null, null)
		// stores an ACTIVE Status alongside two null-valued keys.
		if (status == null) {
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		}
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("name", name);
				commandParameters.put("dueDate", dueDate);
				commandParameters.put("assignedTo", assignedTo);
				commandParameters.put("status", status);
		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, name),
		new ApplyCommandParameter(128, null, status)
		});
		return command;
		}

		/**
		 * Short overload: the ACTIVE status is put straight into the map, the "dueDate" and
		 * "assignedTo" keys are absent, and only name is registered as an apply-command parameter.
		 * This differs from the four-argument form, which also registers status.
		 */
		public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("name", name);
				commandParameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, name)
		});
		return command;
		}
	
	/**
	 * Adding tags builds a SecondaryBatchQueueCommand, while removing them below builds a plain
	 * BatchableQueueableCommand. Both register the whole tag list as one apply-command parameter.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("tags", tags);
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, tags)
		});
		return command;
		}

	/**
	 * Same "tags" key and list type as the add builder, but with a different command class.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("tags", tags);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, tags)
		});
		return command;
		}

	/*
		allowed commands: n4.metacompany.documents.commands.CreateDocumentCommand,
				n4.metacompany.documents.commands.UploadDocumentCommand
	 */
	protected static final String[] s_allowedSecondaryCommands_addAttachments = 
			new String[]{    "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
		};

	/**
	 * Primary command whose allowed secondary commands are the two "class#operation" strings in
	 * s_allowedSecondaryCommands_addAttachments just above: document creation and upload. The full
	 * attachment list is registered as one apply-command parameter.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("attachments", attachments);
		PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, commandParameters, s_allowedSecondaryCommands_addAttachments);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, attachments)
		});
		return command;
		}
	/**
	 * Unlike adding, removal builds a plain batchable command with no list of allowed secondary
	 * commands.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("attachments", attachments);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, attachments)
		});
		return command;
		}

	/**
	 * Puts the note document, its content and its creator into the map, but registers only note
	 * and content as apply-command parameters. After that it marks the "note" parameter through
	 * applyCreateParameterToPersistenceCoordinator.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content, ContactRef creator) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("note", note);
				commandParameters.put("content", content);
				commandParameters.put("creator", creator);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, note),
		new ApplyCommandParameter(128, null, content)
		});
		// The string passed here is the same key under which the note was put into the parameter
		// map above.
		command.applyCreateParameterToPersistenceCoordinator("note");
		return command;
		}

		/**
		 * Overload without a creator: the map has no "creator" key, and the apply-command
		 * registration and the "note" create marking are the same as in the three-argument form.
		 */
		public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("note", note);
				commandParameters.put("content", content);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, note),
		new ApplyCommandParameter(128, null, content)
		});
		command.applyCreateParameterToPersistenceCoordinator("note");
		return command;
		}
	/**
	 * Same shape as the note builder for a DocumentFolder. The folder is stored under "section",
	 * registered as the sole apply-command parameter, and then marked by key through
	 * applyCreateParameterToPersistenceCoordinator.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(DocumentFolder section) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("section", section);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, section)
		});
		command.applyCreateParameterToPersistenceCoordinator("section");
		return command;
		}

	/**
	 * Takes full Reference objects and builds a SecondaryBatchQueueCommand. The update builder
	 * takes a single Reference, and the remove builder takes only references to references, not
	 * the Reference objects themselves.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("references", references);
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, references)
		});
		return command;
		}
	/**
	 * Registers the single reference as its only apply-command parameter under the "reference"
	 * key.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("reference", reference);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, reference)
		});
		return command;
		}
	/**
	 * Removal identifies references through IDORef handles, stored under the same "references" key
	 * that the add builder uses.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
		Map<String, Object> commandParameters = new HashMap<String, Object>();
				commandParameters.put("references", references);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, references)
		});
		return command;
		}
	
	
	/**
	 * Delegates to the protected copy constructor, so a clone keeps the runtime type
	 * IncomeTransactionDORef and getDisplayInfo stays usable on it.
	 */
	@Override
	protected DORef<IncomeTransaction> _createClone(int cloneMode) {
		return new IncomeTransactionDORef(this, cloneMode);
	}




}
