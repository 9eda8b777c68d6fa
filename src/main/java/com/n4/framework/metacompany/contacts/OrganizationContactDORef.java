package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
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
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to an OrganizationContact. Each getXCommand method only builds and returns a
 * command object bound to this reference; nothing is run or persisted here. Commands are named by
 * string literals, so the compiler does not check those names.
 */
public class OrganizationContactDORef extends PDORef<OrganizationContact> {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 20181204122711063L;

	/**
	 * Constructs a OrganizationContactDORef model object.
	 */
	public OrganizationContactDORef() {
	}

	/**
	 * Constructs a OrganizationContactDORef model object.
	 * @param target The target object.
	 * @param displayInfo The object display info.
	 * @param uri The object uri.
	 */
	public OrganizationContactDORef(final OrganizationContact target, final DisplayInfo displayInfo, final N4URI uri) {
		super(target, displayInfo, uri);
	}

	/**
	 * Constructor.
	 * @param other DORef
	 * @param referenceType reference type
	 */
	protected OrganizationContactDORef(final OrganizationContactDORef other, final int referenceType) {
		// Used by _createClone to copy this reference with a different reference type.
		super(other, referenceType);
	}

	/**
 	 * {@inheritDoc}
 	 */
	@Override
	public OrganizationContactDisplayInfo getDisplayInfo() {
		// The cast assumes any display info set on this reference is an
		// OrganizationContactDisplayInfo; any other type throws ClassCastException here. A null
		// display info passes through as null.
		return (OrganizationContactDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Returns a queued command reference to AssignCoupon
	 * @param coupon Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase, Coupon>, Void> getAssignCouponCommand(final PDORef<PreIssuedCoupon> coupon) {
		// Each call builds a new map, so no two command objects share one argument map. HashMap
		// allows null values, so a null coupon is stored under its key rather than rejected here.
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("coupon", coupon);

		// The command is named by a class-name string and an operation name. Both are plain
		// literals, so renaming the command means changing them by hand.
		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase, Coupon>, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AssignCouponCommand", PersistenceOperation.OTHER, "assignCoupon", true, arguments);
		// The same coupon object is both the map value and the apply parameter.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, coupon),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to assignReward
	 * @param reward Reward to be assigned to the contact.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase, PromotionReward>, Void> getAssignRewardCommand(final PDORef<PreIssuedReward> reward) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("reward", reward);

		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase, PromotionReward>, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AssignRewardCommand", PersistenceOperation.OTHER, "assignReward", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, reward),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AssignContact
	 * @param assignedTo Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getAssignCommand(final ContactRef assignedTo) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("assignedTo", assignedTo);

		// Assign and Reassign take the same argument key and shape and differ only in the command
		// and operation names.
		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AssignContactCommand", PersistenceOperation.OTHER, "assignContact", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, assignedTo),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to ReassignContact
	 * @param assignedTo Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getReassignCommand(final ContactRef assignedTo) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("assignedTo", assignedTo);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ReassignContactCommand", PersistenceOperation.OTHER, "reassignContact", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, assignedTo),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to Star
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		// Star and Unstar build the same command with the same operation name; only this flag
		// differs. Mute, Like and Archive follow the same pattern with their own flags.
		arguments.put("isStarred", Boolean.TRUE);
		// No apply parameters are set for the enrichment commands, unlike the contact commands
		// above.
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Unstar
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isStarred", Boolean.FALSE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Mute
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isMuted", Boolean.TRUE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Unmute
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isMuted", Boolean.FALSE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Like
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isLiked", Boolean.TRUE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Unlike
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isLiked", Boolean.FALSE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Archive
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isArchived", Boolean.TRUE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, arguments);
		return result;
	}

	/**
	 * Returns a queued command reference to Unarchive
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("isArchived", Boolean.FALSE);
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, arguments);
		return result;
	}

	/** The names of the allowed secondary commands that can be added to this command queue:
	 * n4.metacompany.documents.commands.CreateDocumentCommand#createDocument,
	 * n4.metacompany.documents.commands.UploadDocumentCommand#upload
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
	/**
	 * Returns a queued command reference to AddIdentityImages
	 * @param identityImages Property.
	 * @return queued command reference
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("identityImages", identityImages);

		// The static allowed-secondary array is passed to every command built here, so changing
		// its contents affects every AddIdentityImages command. Each entry has the form command
		// name, '#', operation name, matching the pair given to a command constructor.
		final PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, arguments, s_allowedSecondaryCommands_addIdentityImages);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, identityImages),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to RemoveIdentityImages
	 * @param identityImages Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("identityImages", identityImages);

		// Removing identity images uses the plain batchable type with no allowed-secondary list,
		// unlike the add command.
		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, identityImages),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AddComment
	 * @param comment Property.
	 * @param originator Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment, final ContactRef originator) {
		// Both comment overloads use the same command and operation. This one also stores the
		// originator.
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("comment", comment);
		arguments.put("originator", originator);

		final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, arguments);
		// Only the comment text is listed as an apply parameter; the originator travels in the
		// arguments map only.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, comment),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AddComment
	 * @param comment Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment) {
		// This overload leaves the originator key out of the map entirely rather than mapping it
		// to null, so a containsKey check on the receiving side tells the two overloads apart.
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("comment", comment);

		final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, comment),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to EmailDocuments
	 * @param address Property.
	 * @param bizDocumentType Property.
	 * @param subObject Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject) {
		// The subObject is stored in the arguments but is not an apply parameter. The email, SMS
		// and print commands list only the target and the document type.
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("address", address);
		arguments.put("bizDocumentType", bizDocumentType);
		arguments.put("subObject", subObject);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, address),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to EmailDocuments
	 * @param address Property.
	 * @param bizDocumentType Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType) {
		// Without subObject the key is absent from the map rather than null. The email, SMS, print
		// and documents-to-print overloads all follow this rule.
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("address", address);
		arguments.put("bizDocumentType", bizDocumentType);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, address),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to SmsDocuments
	 * @param phone Property.
	 * @param bizDocumentType Property.
	 * @param subObject Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("phone", phone);
		arguments.put("bizDocumentType", bizDocumentType);
		arguments.put("subObject", subObject);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, phone),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to SmsDocuments
	 * @param phone Property.
	 * @param bizDocumentType Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("phone", phone);
		arguments.put("bizDocumentType", bizDocumentType);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, phone),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to PrintDocuments
	 * @param printer Property.
	 * @param bizDocumentType Property.
	 * @param subObject Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("printer", printer);
		arguments.put("bizDocumentType", bizDocumentType);
		arguments.put("subObject", subObject);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, printer),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to PrintDocuments
	 * @param printer Property.
	 * @param bizDocumentType Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("printer", printer);
		arguments.put("bizDocumentType", bizDocumentType);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, printer),
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to GetDocumentsToPrint
	 * @param bizDocumentType Property.
	 * @param subObject Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("bizDocumentType", bizDocumentType);
		arguments.put("subObject", subObject);

		// This command's result type is a DataList of DocumentPrintInfo, while the email, SMS and
		// print commands return Void.
		final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to GetDocumentsToPrint
	 * @param bizDocumentType Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("bizDocumentType", bizDocumentType);

		final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, bizDocumentType),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AddTodo
	 * @param name Property.
	 * @param dueDate Property.
	 * @param assignedTo Property.
	 * @param status Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name, final DateTime dueDate, final ContactRef assignedTo, Status <JobStatusType> status) {
		// A null status defaults to ACTIVE, so the arguments map never carries a null status. The
		// parameter is not final because it is reassigned here.
		if (status==null){
			status= new Status <JobStatusType>(JobStatusType.ACTIVE);
		}
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("name", name);
		// The due date and assignee are stored even when null, so their keys are always present in
		// this overload.
		arguments.put("dueDate", dueDate);
		arguments.put("assignedTo", assignedTo);
		arguments.put("status", status);

		final SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name),
			new ApplyCommandParameter(128, null, status),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AddTodo
	 * @param name Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("name", name);
		Status <JobStatusType> status= new Status <JobStatusType>(JobStatusType.ACTIVE);

		arguments.put("status", status);

		final SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, arguments);
		// Only the name is an apply parameter here, while the four-argument overload also lists
		// the status.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to RecordTime
	 * @param logEntry Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(final TimeLogEntry logEntry) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("logEntry", logEntry);

		// RecordTime uses the plain secondary type with no allowed-secondary list. RecordMaterial
		// below uses the primary/secondary type and allows AddStorageLocation.
		final SecondaryBatchQueueCommand<TimeLogEntry, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, logEntry),
		});
		// The name passed is the same as the argument key put in the map above. If the key is
		// renamed, this literal must be renamed with it. The same holds for the note and section
		// calls below.
		result.applyCreateParameterToPersistenceCoordinator("logEntry");
		return result;
	}

	/** The names of the allowed secondary commands that can be added to this command queue:
	 * n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation
	 */
	protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[] { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };
	/**
	 * Returns a queued command reference to RecordMaterial
	 * @param logEntry Property.
	 * @return queued command reference
	 */
	public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(final GoodsLogEntry logEntry) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("logEntry", logEntry);

		final PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> result = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, arguments, s_allowedSecondaryCommands_recordMaterial);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, logEntry),
		});
		// The allowed list for RecordMaterial has one entry, and the same static array instance is
		// shared by every command built here.
		result.applyCreateParameterToPersistenceCoordinator("logEntry");
		return result;
	}

	/**
	 * Returns a queued command reference to AddTags
	 * @param tags Property.
	 * @return queued command reference
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("tags", tags);

		// AddTags uses the secondary command type while RemoveTags below uses the plain batchable
		// type, even though both take the same tags argument.
		final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, tags),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to RemoveTags
	 * @param tags Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("tags", tags);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, tags),
		});
		return result;
	}

	/**
	 * Returns a queued command reference to AddNote
	 * @param note Property.
	 * @param content Property.
	 * @param creator Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content, final ContactRef creator) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("note", note);
		arguments.put("content", content);
		// The creator goes into the arguments only. The apply parameters list the note and
		// content, the same as in the two-argument overload.
		arguments.put("creator", creator);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, note),
			new ApplyCommandParameter(128, null, content),
		});
		// Both AddNote overloads mark "note" as the create parameter. The creator argument does
		// not change this step.
		result.applyCreateParameterToPersistenceCoordinator("note");
		return result;
	}

	/**
	 * Returns a queued command reference to AddNote
	 * @param note Property.
	 * @param content Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("note", note);
		// Without a creator the key is absent from the map rather than null.
		arguments.put("content", content);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, note),
			new ApplyCommandParameter(128, null, content),
		});
		result.applyCreateParameterToPersistenceCoordinator("note");
		return result;
	}

	/**
	 * Returns a queued command reference to AddNotebookSection
	 * @param section Property.
	 * @return queued command reference
	 */
	public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(final DocumentFolder section) {
		final Map<String,Object> arguments = new HashMap<>();
		arguments.put("section", section);

		final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, section),
		});
		// The new folder is passed as the section argument and is also named as the create
		// parameter, in the same way as the note in AddNote.
		result.applyCreateParameterToPersistenceCoordinator("section");
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DORef<OrganizationContact> _createClone(final int type) {
		// Overridden so clones keep this subclass and its typed command methods rather than
		// falling back to a plain DORef.
		return new OrganizationContactDORef(this, type);
	}
}
