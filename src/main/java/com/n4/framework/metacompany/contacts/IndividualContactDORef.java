/*
 * Builds command objects that act on the individual contact this reference points to, one getter
 * per action, and returns them to the caller without running or queueing them itself. Each getter
 * puts its arguments into a fresh HashMap under fixed keys, then passes this reference, a fully
 * qualified command class name, PersistenceOperation.OTHER, a method name, a boolean flag and that
 * map to one of three command types. Most getters then attach an ApplyCommandParameter array
 * holding some of those arguments, and a few also name one map key for the persistence
 * coordinator. The only shared state is two static arrays of "class#method" strings, which the two
 * PrimarySecondaryBatchQueueCommand getters hand to their commands.
 */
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

public class IndividualContactDORef extends PDORef<IndividualContact> {

    /**
     * Fixed serialization id; changing it would make Java reject previously serialized instances
     * of this class when reading them back.
     */
    private static final long serialVersionUID = 20190731154623560L;
    /**
     * Holds "class#method" strings passed as the extra constructor argument when
     * getAddIdentityImagesCommand builds its PrimarySecondaryBatchQueueCommand; filled once in the
     * static block below.
     */
    protected static final String[] s_allowedSecondaryCommands_addIdentityImages;
    /**
     * Same form as the array above, but used only by getRecordMaterialCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMaterial;

    static {
        // The first entry is a literal; the second is assembled with StringBuilder and comes out
        // as "n4.metacompany.documents.commands.UploadDocumentCommand#upload", so both follow the
        // same class name, '#', method name layout.
        s_allowedSecondaryCommands_addIdentityImages = new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", new StringBuilder().append(
                "n4.metacompany.documents.commands.UploadDocumentCommand").append("#").append("upload").toString()};

        // A single entry, which evaluates to
        // "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation".
        s_allowedSecondaryCommands_recordMaterial =
                new String[] { new StringBuilder().append("n4.metacompany.resources.commands.AddStorageLocationCommand").append("#"
                        ).append("addStorageLocation").toString() };
    }

    /**
     * Leaves all state to the no-argument superclass constructor.
     */
    public IndividualContactDORef() {}

    /**
     * Passes the referenced contact, its display info and the association id straight to PDORef;
     * nothing is stored in this class.
     */
    public IndividualContactDORef(IndividualContact ref, DisplayInfo displayInfo, N4URI associationId) {
        super(ref, displayInfo, associationId);
    }

    /**
     * Copy constructor that only _createClone at the end of the class uses, forwarding the source
     * and clone number to the superclass.
     */
    protected IndividualContactDORef(IndividualContactDORef source, int cloneNumber) {
        super(source, cloneNumber);
    }

    /**
     * Narrows the inherited display info with a cast, so a ClassCastException results if a display
     * info of another type was stored on this reference.
     */
    public IndividualContactDisplayInfo getDisplayInfo() {
        return (IndividualContactDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Sets the pattern the other getters follow: the id goes into the map under
     * "professionalIdentityID" and is repeated as the only apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveProfessionalIdentityCommand(String professionalIdentityID) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("professionalIdentityID", professionalIdentityID);

        // Built from the raw type, so the generic result types of the returned variable are
        // unchecked; the same holds for every command built below.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.contacts.commands.RemoveProfessionalIdentityCommand", PersistenceOperation.OTHER, "removeProfessionalIdentity", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, professionalIdentityID) });

        return command;
    }

    /**
     * Unlike its remove counterpart below, this one builds a SecondaryBatchQueueCommand rather
     * than a BatchableQueueableCommand, with the whole alias list as one map value and one apply
     * parameter.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddAddressAliasesCommand(DataList<String> aliases) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("aliases", aliases);

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddAddressAliasesCommand", PersistenceOperation.OTHER, "addAddressAliases", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, aliases) });

        return command;
    }

    /**
     * Same key "aliases" and the same single apply parameter as the add variant, but a different
     * command class, method name and command type.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAddressAliasesCommand(DataList<String> aliases) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("aliases", aliases);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveAddressAliasesCommand", PersistenceOperation.OTHER, "removeAddressAliases", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, aliases) });

        return command;
    }

    /**
     * The declared result is a reference to a Coupon held by a contact, while the input is a
     * pre-issued coupon reference stored under "coupon".
     */
    public SecondaryBatchQueueCommand<IDORef<? extends ContactBase, Coupon>, Void> getAssignCouponCommand(PDORef<PreIssuedCoupon> coupon) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("coupon", coupon);

        SecondaryBatchQueueCommand<IDORef<? extends ContactBase, Coupon>, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.contacts.commands.AssignCouponCommand", PersistenceOperation.OTHER, "assignCoupon", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, coupon) });

        return command;
    }

    /**
     * Mirrors getAssignCouponCommand, but the argument is stored under "reward" even though the
     * parameter is named rewardPDO.
     */
    public SecondaryBatchQueueCommand<IDORef<? extends ContactBase, PromotionReward>, Void> getAssignRewardCommand(PDORef<PreIssuedReward> rewardPDO) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("reward", rewardPDO);

        SecondaryBatchQueueCommand<IDORef<? extends ContactBase, PromotionReward>, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.contacts.commands.AssignRewardCommand", PersistenceOperation.OTHER, "assignReward", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, rewardPDO) });

        return command;
    }

    /**
     * Assign and reassign below share the "assignedTo" key and the apply-parameter layout and
     * differ only in command class and method name.
     */
    public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("assignedTo", assignedTo);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.contacts.commands.AssignContactCommand", PersistenceOperation.OTHER, "assignContact", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });

        return command;
    }

    /**
     * Same shape as getAssignCommand; the two are told apart only by the class and method strings.
     */
    public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("assignedTo", assignedTo);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.contacts.commands.ReassignContactCommand", PersistenceOperation.OTHER, "reassignContact", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });

        return command;
    }

    /**
     * Star and unstar use one command class and one method name, "star", and differ only in the
     * Boolean under "isStarred"; the same pairing holds for mute, like and archive below. None of
     * these eight set apply parameters, and all pass false for the flag.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isStarred", Boolean.valueOf(true));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, argMap);
    }

    /**
     * Identical to getStarCommand except that "isStarred" is false.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isStarred", Boolean.valueOf(false));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, argMap);
    }

    /**
     * "isMuted" true selects muting in the shared MuteCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isMuted", Boolean.valueOf(true));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, argMap);
    }

    /**
     * The same MuteCommand with "isMuted" false.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isMuted", Boolean.valueOf(false));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, argMap);
    }

    /**
     * "isLiked" true in the shared LikeCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isLiked", Boolean.valueOf(true));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, argMap);
    }

    /**
     * The same LikeCommand with "isLiked" false.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isLiked", Boolean.valueOf(false));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, argMap);
    }

    /**
     * "isArchived" true in the shared ArchiveCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isArchived", Boolean.valueOf(true));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, argMap);
    }

    /**
     * The same ArchiveCommand with "isArchived" false.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("isArchived", Boolean.valueOf(false));

        return new SecondaryBatchQueueCommand(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, argMap);
    }

    /**
     * The only identity-image getter built as a PrimarySecondaryBatchQueueCommand, receiving the
     * static create-document and upload entries as its allowed secondary commands.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("identityImages", identityImages);

        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, argMap, s_allowedSecondaryCommands_addIdentityImages);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });

        return command;
    }

    /**
     * Removal builds a plain BatchableQueueableCommand with no allowed-secondary list, unlike the
     * add variant above.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("identityImages", identityImages);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });

        return command;
    }

    /**
     * The originator goes into the map but not into the apply parameters, which carry only the
     * comment text stored under "comment".
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String text, ContactRef originator) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("comment", text);
        argMap.put("originator", originator);

        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, text) });

        return command;
    }

    /**
     * Leaves the "originator" key out of the map entirely, instead of storing it with a null
     * value.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String text) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("comment", text);

        SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, text) });

        return command;
    }

    /**
     * The subObject is passed only through the map; the apply parameters carry the address and the
     * document type, in that order.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("address", address);
        argMap.put("bizDocumentType", bizDocumentType);
        argMap.put("subObject", subObject);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Same as the overload above without the "subObject" key, so the map has two entries instead
     * of three.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("address", address);
        argMap.put("bizDocumentType", bizDocumentType);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Same layout as the email variant, with the phone under "phone" and as the first apply
     * parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("phone", phone);
        argMap.put("bizDocumentType", bizDocumentType);
        argMap.put("subObject", subObject);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Overload without a sub-object; the "subObject" key is absent rather than null.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("phone", phone);
        argMap.put("bizDocumentType", bizDocumentType);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * The printer reference is stored under "printer" and is the first of two apply parameters,
     * ahead of the document type.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("printer", printer);
        argMap.put("bizDocumentType", bizDocumentType);
        argMap.put("subObject", subObject);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Overload without the "subObject" key; otherwise the same as the three-argument form.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("printer", printer);
        argMap.put("bizDocumentType", bizDocumentType);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * The only document getter whose declared result type is non-Void (a list of
     * DocumentPrintInfo); only the document type is an apply parameter.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("bizDocumentType", bizDocumentType);
        argMap.put("subObject", subObject);

        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Same as the overload above minus the "subObject" key.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("bizDocumentType", bizDocumentType);

        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bizDocumentType) });

        return command;
    }

    /**
     * Every argument goes into the map even when null; for example getAddTodoCommand("Call back",
     * null, null, null) yields the keys name, dueDate=null, assignedTo=null and status=ACTIVE.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
        // A null status is replaced here before it is stored, so the map and the second apply
        // parameter always hold a Status, never null.
        if (status == null) {
            status = new Status(JobStatusType.ACTIVE);
        }

        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("name", name);
        argMap.put("dueDate", dueDate);
        argMap.put("assignedTo", assignedTo);
        argMap.put("status", status);

        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, argMap);

        // Carries two apply parameters, name then status, while the short overload below carries
        // only the name.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status) });

        return command;
    }

    /**
     * Stores an ACTIVE status in the map but omits the dueDate and assignedTo keys, and leaves the
     * status out of the apply parameters.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("name", name);
        argMap.put("status", new Status(JobStatusType.ACTIVE));

        SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });

        return command;
    }

    /**
     * The log entry appears both as the map value under "logEntry" and as the single apply
     * parameter.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("logEntry", logEntry);

        SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        // The string must match the map key written above; it marks that argument for the
        // persistence coordinator as a created object.
        command.applyCreateParameterToPersistenceCoordinator("logEntry");

        return command;
    }

    /**
     * Built like getRecordTimeCommand, but as a PrimarySecondaryBatchQueueCommand that receives
     * the static storage-location entry.
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("logEntry", logEntry);

        PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, argMap, s_allowedSecondaryCommands_recordMaterial);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        // Refers to the same "logEntry" key put into the map above, so renaming one requires
        // renaming the other.
        command.applyCreateParameterToPersistenceCoordinator("logEntry");

        return command;
    }

    /**
     * Add and remove of tags below share the "tags" key and the apply-parameter layout but use
     * different command types and classes.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("tags", tags);

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

        return command;
    }

    /**
     * Removal uses BatchableQueueableCommand where the add variant uses
     * SecondaryBatchQueueCommand.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("tags", tags);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

        return command;
    }

    /**
     * The comment text is stored under "content", not "comment", and the creator stays only in the
     * map; the apply parameters are the note and the comment text.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String comment, ContactRef creator) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("note", note);
        argMap.put("content", comment);
        argMap.put("creator", creator);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, comment) });
        // Names the "note" key for the persistence coordinator; it must match the key written
        // above.
        command.applyCreateParameterToPersistenceCoordinator("note");

        return command;
    }

    /**
     * Same as the three-argument overload without the "creator" key.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String comment) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("note", note);
        argMap.put("content", comment);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, comment) });
        command.applyCreateParameterToPersistenceCoordinator("note");

        return command;
    }

    /**
     * The folder under "section" is both the only apply parameter and the argument named for the
     * persistence coordinator.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section) {
        Map<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("section", section);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, argMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });
        command.applyCreateParameterToPersistenceCoordinator("section");

        return command;
    }

    /**
     * Produces the clone through the protected copy constructor, keeping the concrete
     * IndividualContactDORef type.
     */
    protected DORef<IndividualContact> _createClone(int cloneNumber) {
        return new IndividualContactDORef(this, cloneNumber);
    }
}
