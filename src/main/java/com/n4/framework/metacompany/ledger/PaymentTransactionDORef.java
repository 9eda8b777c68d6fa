/*
 * Builds command objects aimed at one payment transaction reference, for receipts, sending or
 * printing documents, user markers, comments, to-dos, tags, attachments, notes and references.
 * Each builder puts its arguments into a new map under fixed key names and creates a command with
 * this reference as its target, a command class given as a string, an operation of OTHER and a
 * method name. Most builders then pick which arguments also go into the command's apply-parameter
 * list. Nothing is run here; the caller gets the command back. The only shared state is the static
 * list of command names allowed to batch with the add-attachments command.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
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
 * A typed reference to a PaymentTransaction whose public methods, apart from the constructors and
 * display info, are command factories. Each call builds a new command and caches nothing, so two
 * calls never return the same object or share a parameter map.
 */
public class PaymentTransactionDORef extends PDORef<PaymentTransaction>
{
    private static final long serialVersionUID = 20200217181024385L;
    
    // Commands that may be batched as secondaries of the add-attachments command
    protected static final String[] s_allowedSecondaryCommands_addAttachments = new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"};
    
    /**
     * Leaves all state to the superclass's no-argument constructor.
     */
    public PaymentTransactionDORef()
    {
    }
    
    /**
     * Hands the target, its display info and its URI to PDORef unchanged; this class adds no
     * fields of its own.
     */
    public PaymentTransactionDORef(final PaymentTransaction target, final DisplayInfo displayInfo, final N4URI targetURI)
    {
        super(target, displayInfo, targetURI);
    }
    
    /**
     * Copy constructor reached only through _createClone; the superclass decides from cloneMode
     * how much of the source is carried over.
     */
    protected PaymentTransactionDORef(final PaymentTransactionDORef that, final int cloneMode)
    {
        super(that, cloneMode);
    }
    
    /**
     * Narrows the inherited display info; a display info of any other type held by the superclass
     * makes this cast throw ClassCastException.
     */
    public PaymentTransactionDisplayInfo getDisplayInfo()
    {
        return (PaymentTransactionDisplayInfo) super.getDisplayInfo();
    }
    
    /**
     * Builds the receipt command; printer, receiptEmail, receiptPhone and paymentEDI may each be
     * null and are stored as null map values, since HashMap accepts them. Only merchantReceipt is
     * also placed in the apply-parameter list.
     */
    public SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getIssuePaymentReceiptCommand(final IDORef<Device2, PrintingService> printer, final String receiptEmail, final String receiptPhone, Boolean merchantReceipt, final PaymentDataEDIFormat paymentEDI)
    {
        // A null merchantReceipt becomes FALSE before it is used, so the map entry and the apply
        // parameter always hold the same non-null value.
        if (merchantReceipt == null)
        {
            merchantReceipt = Boolean.FALSE;
        }
        
        // A new map for every call keeps commands built from the same reference from seeing each
        // other's parameters.
        final Map parameterMap = new HashMap();
        parameterMap.put("printer", printer);
        parameterMap.put("receiptEmail", receiptEmail);
        parameterMap.put("receiptPhone", receiptPhone);
        parameterMap.put("merchantReceipt", merchantReceipt);
        parameterMap.put("paymentEDI", paymentEDI);
        // The command class is named by a plain string, so the compiler will not catch a renamed
        // or moved command class; the string must match exactly.
        final SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> result = new SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.ledger.commands.IssuePaymentReceiptCommand", PersistenceOperation.OTHER, "issuePaymentReceipt", true, parameterMap);
        // Only merchantReceipt goes in this list; the printer and contact details reach the
        // command through the map alone.
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, merchantReceipt)
                });
        return result;
    }
    
    /**
     * Email builder that narrows the request to a sub-object; subObject is stored in the map, but
     * the apply list holds only the address and document type, in that order.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("address", address);
        parameterMap.put("bizDocumentType", bizDocumentType);
        parameterMap.put("subObject", subObject);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * Same as the sub-object overload except that the map has no "subObject" key at all, so a
     * containsKey check can tell the two calls apart even though a lookup gives null both ways.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("address", address);
        parameterMap.put("bizDocumentType", bizDocumentType);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * SMS version of the document sender; phone and document type go in the apply list, and
     * subObject goes only in the map.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("phone", phone);
        parameterMap.put("bizDocumentType", bizDocumentType);
        parameterMap.put("subObject", subObject);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * Leaves out the "subObject" key entirely, as the two-argument email overload does.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("phone", phone);
        parameterMap.put("bizDocumentType", bizDocumentType);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * Print builder; the printer takes the first apply-list slot where the email and SMS builders
     * put the address or phone.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("printer", printer);
        parameterMap.put("bizDocumentType", bizDocumentType);
        parameterMap.put("subObject", subObject);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * Same command without a sub-object; the map then holds just printer and document type.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("printer", printer);
        parameterMap.put("bizDocumentType", bizDocumentType);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * Unlike the send and print builders, this command's first type argument is
     * DataList<DocumentPrintInfo>, so running it yields the print entries rather than Void.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("bizDocumentType", bizDocumentType);
        parameterMap.put("subObject", subObject);
        final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> result = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * No-sub-object form; the document type is the only map entry and the only apply parameter.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("bizDocumentType", bizDocumentType);
        final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> result = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, bizDocumentType)
                });
        return result;
    }
    
    /**
     * The star/mute/like/archive builders pass false as the fifth constructor argument, where the
     * other builders pass true, and set no apply-parameter list.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isStarred", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameterMap);
    }
    
    /**
     * Reuses the StarCommand class and the "star" method; only the isStarred value, FALSE here,
     * tells it apart from a star.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isStarred", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameterMap);
    }
    
    /**
     * Mute and unmute share MuteCommand and "mute", differing only in the isMuted flag.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isMuted", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameterMap);
    }
    
    /**
     * Sends isMuted FALSE to the same command the mute builder uses.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isMuted", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameterMap);
    }
    
    /**
     * Like and unlike share LikeCommand and "like"; isLiked TRUE marks a like.
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isLiked", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameterMap);
    }
    
    /**
     * isLiked FALSE through the same LikeCommand path.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isLiked", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameterMap);
    }
    
    /**
     * Archive and unarchive share ArchiveCommand and "archive"; isArchived TRUE archives.
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isArchived", Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameterMap);
    }
    
    /**
     * isArchived FALSE through the same ArchiveCommand path.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("isArchived", Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameterMap);
    }
    
    /**
     * The command's result type is ConversationItem; originator is stored in the map, but only the
     * comment text goes in the apply list.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment, final ContactRef originator)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("comment", comment);
        parameterMap.put("originator", originator);
        final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, comment)
                });
        return result;
    }
    
    /**
     * Without an originator the map has only the "comment" key.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("comment", comment);
        final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, comment)
                });
        return result;
    }
    
    /**
     * Returns a command whose result type is Task; dueDate and assignedTo may be null and stay in
     * the map only, while name and status are the two apply parameters.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name, final DateTime dueDate, final ContactRef assignedTo, Status<JobStatusType> status)
    {
        // A null status becomes a new ACTIVE status, so the map and the apply list never hold a
        // null status.
        if (status == null)
        {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        final Map parameterMap = new HashMap();
        parameterMap.put("name", name);
        parameterMap.put("dueDate", dueDate);
        parameterMap.put("assignedTo", assignedTo);
        parameterMap.put("status", status);
        final SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status)
                });
        return result;
    }
    
    /**
     * Always stores a new ACTIVE status in the map, but the apply list here holds only name, one
     * entry where the four-argument form has two.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("name", name);
        parameterMap.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
        final SecondaryBatchQueueCommand<Task, Void> result = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, name)
                });
        return result;
    }
    
    /**
     * Adding tags builds a SecondaryBatchQueueCommand while removing them builds a plain
     * BatchableQueueableCommand, so the two are not the same command type.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("tags", tags);
        final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, tags)
                });
        return result;
    }
    
    /**
     * tags is stored as given in both the map and the apply list; the command class reads the same
     * object under the "tags" key.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("tags", tags);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, tags)
                });
        return result;
    }
    
    /**
     * The only builder here that creates a PrimarySecondaryBatchQueueCommand; it passes the
     * class's static list of command names allowed to batch with it, a list shared by every
     * command this builder returns.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(final DataList<Attachment> attachments)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("attachments", attachments);
        final PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parameterMap, PaymentTransactionDORef.s_allowedSecondaryCommands_addAttachments);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, attachments)
                });
        return result;
    }
    
    /**
     * Removal takes the same DataList<Attachment> type as addition, but builds a plain batchable
     * command with no secondary list.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(final DataList<Attachment> attachments)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("attachments", attachments);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, attachments)
                });
        return result;
    }
    
    /**
     * creator is stored in the map only; note and content fill the apply list in that order.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content, final ContactRef creator)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("note", note);
        parameterMap.put("content", content);
        parameterMap.put("creator", creator);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content)
                });
        // The string must equal the "note" map key above; renaming one without the other breaks
        // the link between the create parameter and the map entry.
        result.applyCreateParameterToPersistenceCoordinator("note");
        return result;
    }
    
    /**
     * Same as the three-argument form without a creator key in the map, and it still marks "note"
     * as the create parameter.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("note", note);
        parameterMap.put("content", content);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content)
                });
        result.applyCreateParameterToPersistenceCoordinator("note");
        return result;
    }
    
    /**
     * Adds a DocumentFolder as a notebook section, built the same way as the note builder.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(final DocumentFolder section)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("section", section);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, section)
                });
        // Must match the "section" key put in the map above.
        result.applyCreateParameterToPersistenceCoordinator("section");
        return result;
    }
    
    /**
     * Adding references builds a SecondaryBatchQueueCommand, while updating and removing them
     * build plain batchable commands.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("references", references);
        final SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, references)
                });
        return result;
    }
    
    /**
     * Carries one Reference object, under the key "reference" rather than the plural key the add
     * and remove builders use.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("reference", reference);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, reference)
                });
        return result;
    }
    
    /**
     * Removal takes typed references to Reference objects, not the Reference values the add
     * builder takes.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        final Map parameterMap = new HashMap();
        parameterMap.put("references", references);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameterMap);
        result.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                    new ApplyCommandParameter(128, null, references)
                });
        return result;
    }
    
    /**
     * Keeps clones of this type, so a cloned reference still offers these command builders and the
     * narrowed getDisplayInfo.
     */
    protected DORef<PaymentTransaction> _createClone(final int cloneMode)
    {
        return new PaymentTransactionDORef(this, cloneMode);
    }
}
