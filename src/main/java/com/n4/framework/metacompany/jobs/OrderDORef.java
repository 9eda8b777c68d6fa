/*
 * Builds command objects that act on the order this reference points to. Each get…Command method
 * packs its arguments into a fresh name-keyed map, picks a command class name and a method name,
 * and returns a queueable command bound to this reference through the first constructor argument.
 * The primary and primary-secondary variants also receive one of the static "Class#method" arrays,
 * which names the secondary commands they accept; the secondary and plain batchable variants get
 * none. Most builders then list the values to apply with setApplyCommandParameters. Builders that
 * hand over a new object name its map key with applyCreateParameterToPersistenceCoordinator. No
 * method reads or writes instance fields, so calls can come in any order.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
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
 *  Reference to an Order data object.
 *  <p>
 *  Instances of this class shall be referenced by API methods and other data objects.
 */
public class OrderDORef extends PDORef<Order> 
{
    /**
     * Java serialization checks this value, so changing it makes previously serialized OrderDORef
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 20200626205526389L;

    /**
     * No-argument constructor that leaves all state to the PDORef defaults, as serialization
     * frameworks and bean-style creation need.
     */
    public OrderDORef()
    {
        super();
    }
    
    /**
     * Binds the reference to a concrete Order together with its display info and URI; all three
     * are handed unchanged to PDORef.
     */
    public OrderDORef(Order src, DisplayInfo displayInfo, N4URI uriRef)
    {
        super(src, displayInfo, uriRef);
    }

    /**
     * Copy constructor used only by _createClone below; the view argument is passed through to the
     * superclass unchanged.
     */
    protected OrderDORef(OrderDORef src, int view)
    {
        super(src, view);    
    }

    // return type override
    public OrderDisplayInfo getDisplayInfo()
    {
        // The cast throws ClassCastException at runtime if the superclass holds display info of
        // any type other than OrderDisplayInfo.
        return (OrderDisplayInfo)super.getDisplayInfo();
    }
    
    /**
     * Overriding the clone factory makes clones keep the OrderDORef type, and with it every
     * command builder in this class, instead of falling back to the superclass type.
     */
    protected DORef<Order> _createClone(int view)
    {
        return new OrderDORef(this, view);
    }
    
    /**
     * Each entry joins a command class name and a method name with '#'. This array goes to the
     * primary command built by getSetProcessingSlotStatusCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_setProcessingSlotStatus = new String[] {
        "n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand#setCurrentProcessingSlot"
    };
    
    /**
     * Passed to getSetSettlementCommand; it names one ledger-side command alongside the two
     * order-side settlement commands.
     */
    protected static final String[] s_allowedSecondaryCommands_setSettlement = new String[] {
        "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
        "n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement", 
        "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement"
    };

    /**
     * Shared by both getChangeOrderCommand overloads, so editing it changes what either overload's
     * command accepts. The trailing comma after the last entry is legal Java and adds no element.
     */
    protected static final String[] s_allowedSecondaryCommands_changeOrder = new String[] {
        "n4.metacompany.jobs.orders.commands.CreateOrderSplitCommand#create",
        "n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand#updateOrderSplit",
        "n4.metacompany.common.commands.DeleteCommand#delete",
    };
    
    /**
     * The largest allow-list in the class, used only by getProcessOrderCommand; it mixes ledger
     * commands and order commands.
     */
    protected static final String[] s_allowedSecondaryCommands_processOrder = new String[] {
        "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
        "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
        "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
        "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
        "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
        "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand#processIncomeTransaction",
        "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
        "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand#addReservationParticipants",
        "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand#setCheckoutStatus",
        "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips",
        "n4.metacompany.jobs.orders.commands.StartReservationCommand#startReservation",
        "n4.metacompany.jobs.orders.commands.StartServiceCommand#startService",
        "n4.metacompany.jobs.orders.commands.PauseOrderCommand#pauseOrder",
        "n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold"
    };
    
    /**
     * Shared by both getEndReservationCommand overloads.
     */
    protected static final String[] s_allowedSecondaryCommands_endReservation = new String[] {
        "n4.metacompany.jobs.lineItems.commands.SetDurationCommand#setDuration"
    };
    
    /**
     * Used only by getAddAttachmentsCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = new String[] {
        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
    };
    
    /**
     * Used only by getRecordMaterialCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[] {
        "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
    };
    
    public SecondaryBatchQueueCommand<Void,Void> getAddAssemblySlipsCommand(DataList<OrderAssemblySlipEDIFormat> ediData)
    {
        // The map keys are the parameter names the command is built with; each builder in this
        // class uses its own fixed set of literal keys.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("ediData",ediData);        
        // A secondary command gets no allow-list argument, unlike the primary builders below.
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand", PersistenceOperation.OTHER, "addAssemblySlips", true, params);
        // Every ApplyCommandParameter in this class is built with the same two leading arguments,
        // 128 and null, and only the third argument (the value) differs.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, ediData) });
        return command;
    }

    /**
     * Both arguments go into the map and into the apply list in the same order, processingSlot
     * first and then status.
     */
    public PrimaryBatchQueueCommand<Void,Void> getSetProcessingSlotStatusCommand(PDORef<Category> processingSlot, ProcessingSlotStatus status)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("processingSlot",processingSlot);
        params.put("status",status);        
        // The allow-list passed here holds a single entry.
        PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.SetProcessingSlotStatusCommand", PersistenceOperation.OTHER, "setProcessingSlotStatus", true, params, s_allowedSecondaryCommands_setProcessingSlotStatus);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, processingSlot), new ApplyCommandParameter(128, null, status) });
        return command;
    }

    /**
     * Unlike most builders, this one makes no setApplyCommandParameters call and returns the
     * command straight from the constructor.
     */
    public PrimarySecondaryBatchQueueCommand<Void,Void> getSetSettlementCommand(PDORef<Settlement> settlement)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("settlement",settlement);        
        // Passes false as the fifth constructor argument, where the other order-processing
        // builders pass true.
        return new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand", PersistenceOperation.OTHER, "setSettlement", false, params, s_allowedSecondaryCommands_setSettlement);
    }
    
    /**
     * Full overload of the change-order builder. It adds the cancelation reason and an explicit
     * version to what the four-argument overload below sends.
     */
    public PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> getChangeOrderCommand(DataList<LineItem> add, DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent, LineItemCancelationReason cancelationReason, Long version)
    {
        // A null version is replaced with 1L, so the map and the apply list never hold a null
        // version. For example, calling with version null gives "version" = 1L in both places.
        if(version == null)
        {
            version = 1L;
        }
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("add",add);
        params.put("cancel",cancel);
        params.put("change",change);
        params.put("intent",intent);
        // cancelationReason may be null and is stored as-is, because HashMap accepts null values.
        // It goes into the map only and is not among the apply parameters.
        params.put("cancelationReason",cancelationReason);
        params.put("version",version);
        PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER, "changeOrder", true, params, s_allowedSecondaryCommands_changeOrder);
        // The apply list holds five values in this order: add, cancel, change, intent, version.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, add), new ApplyCommandParameter(128, null, cancel), new ApplyCommandParameter(128, null, change), new ApplyCommandParameter(128, null, intent), new ApplyCommandParameter(128, null, version) });
        // Uses the same key string "add" that was put into the map above, so renaming one means
        // renaming the other.
        command.applyCreateParameterToPersistenceCoordinator("add");
        return command;
    }

    /**
     * Shorter overload. It puts no "cancelationReason" key into the map at all (the key is absent,
     * not mapped to null) and hard-codes version 1L.
     */
    public PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> getChangeOrderCommand(DataList<LineItem> add, DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("add",add);
        params.put("cancel",cancel);
        params.put("change",change);
        params.put("intent",intent);
        // The fixed version here matches the default that the longer overload applies when it is
        // given null.
        params.put("version",1L);
        PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER, "changeOrder", true, params, s_allowedSecondaryCommands_changeOrder);
        // Only four apply values are listed; the version 1L sits in the map but not in the apply
        // list, unlike the longer overload.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, add), new ApplyCommandParameter(128, null, cancel), new ApplyCommandParameter(128, null, change), new ApplyCommandParameter(128, null, intent) });
        // As in the longer overload, the new line items under "add" are the ones handed to the
        // persistence coordinator.
        command.applyCreateParameterToPersistenceCoordinator("add");
        return command;
    }

    /**
     * Builds the process-order command, whose result type is a list of persistable objects, with
     * the widest allow-list in the class.
     */
    public PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> getProcessOrderCommand(DataList<PDORef<GoodsLogEntry>> quantityReservations)
    {
        // A null argument becomes an empty list, so the command always receives a list object,
        // both in the map and as its only apply value.
        if(quantityReservations == null)
        {
            quantityReservations = new DataList<PDORef<GoodsLogEntry>>();
        }
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("quantityReservations",quantityReservations);        
        PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.OrderProcessCommand", PersistenceOperation.OTHER, "processOrder", true, params, s_allowedSecondaryCommands_processOrder);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, quantityReservations) });
        return command;
    }
    
    /**
     * Goods-out confirmation is a plain batchable command with no allow-list; lineItems is stored
     * as given, including null.
     */
    public BatchableQueueableCommand<Void,Void> getConfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("lineItems",lineItems);     
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmGoodsOutCommand", PersistenceOperation.OTHER, "confirmGoodsOut", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return command;
    }
    
    /**
     * Mirror of getConfirmGoodsOutCommand: same key "lineItems" and same shape, differing only in
     * the command class and the method name.
     */
    public BatchableQueueableCommand<Void,Void> getUnconfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("lineItems",lineItems);     
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.UnconfirmGoodsOutCommand", PersistenceOperation.OTHER, "unconfirmGoodsOut", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return command;
    }

    /**
     * Two-list overload; sales is stored as given, but lineItems is defaulted.
     */
    public PrimaryBatchQueueCommand<Void,Void> getEndReservationCommand(DataList<PDORef<Order>> sales, DataList<PDORef<LineItem>> lineItems)
    {
        // A null lineItems becomes an empty list, so the map entry under "lineItems" is never
        // null.
        if(lineItems == null)
        {
            lineItems = new DataList<PDORef<LineItem>>();
        }
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("sales",sales);
        params.put("lineItems",lineItems);        
        PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, params, s_allowedSecondaryCommands_endReservation);
        // Both lists are apply values here, sales first.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sales), new ApplyCommandParameter(128, null, lineItems) });
        return command;
    }
    
    /**
     * Overload that always sends an empty line-item list. With sales alone, the map still carries
     * "lineItems" mapped to a new empty DataList.
     */
    public PrimaryBatchQueueCommand<Void,Void> getEndReservationCommand(DataList<PDORef<Order>> sales)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("sales",sales);
        params.put("lineItems",new DataList<PDORef<LineItem>>());        
        PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, params, s_allowedSecondaryCommands_endReservation);
        // Only sales is listed as an apply value, whereas the two-list overload also lists the
        // line items.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sales) });
        return command;
    }

    /**
     * The argument is stored under the key "reason", not "cancelationReason", so the map key
     * differs from the parameter name.
     */
    public BatchableQueueableCommand<Void,Void> getCancelReservationCommand(ReservationCancelationReason cancelationReason)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("reason",cancelationReason);             
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationCommand", PersistenceOperation.OTHER, "cancelReservation", true, params);
        // The reason is also the single apply value.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, cancelationReason) });
        return command;
    }
    
    /**
     * Cancels selected line items with a reason and a free-text note; all three go into the map.
     */
    public BatchableQueueableCommand<Void,Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> cancelItems, LineItemCancelationReason cancelationReason, String cancelationNote)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("lineItems",cancelItems);
        params.put("reason",cancelationReason);     
        params.put("cancelationNote",cancelationNote);     
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, params);
        // Only the item list is an apply value; reason and note travel in the map alone.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, cancelItems) });
        return command;
    }

    /**
     * Item-only overload that leaves the "reason" and "cancelationNote" keys out of the map, while
     * its apply list is the same as the three-argument form's.
     */
    public BatchableQueueableCommand<Void,Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> cancelItems)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("lineItems",cancelItems);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, cancelItems) });
        return command;
    }
        
    /**
     * Adding attachments is primary-secondary and carries the document-creation and upload
     * allow-list; removing them, below, is a plain batchable command without one.
     */
    public PrimarySecondaryBatchQueueCommand<Void,Void> getAddAttachmentsCommand(DataList<Attachment> attachments)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("attachments",attachments);        
        PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, params, s_allowedSecondaryCommands_addAttachments);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
        return command;
    }

    /**
     * Same key "attachments" as the add builder, so either command receives the list under one
     * name.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("attachments",attachments);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, attachments) });
        return command;
    }    

    /**
     * The address and the business document type are stored, together with an optional sub-object
     * that narrows which object the documents concern.
     */
    public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("address",address);
        params.put("bizDocumentType",bizDocumentType);
        // subObject goes into the map only; the apply list below names address and bizDocumentType
        // but not subObject.
        params.put("subObject",subObject);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }

    /**
     * Overload without a sub-object: the "subObject" key is left out of the map instead of being
     * mapped to null, and the apply list matches the three-argument form.
     */
    public BatchableQueueableCommand<Void,Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("address",address);
        params.put("bizDocumentType",bizDocumentType);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }    

    /**
     * Same shape as the email builders, with a Phone stored under "phone" in place of an address.
     */
    public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        params.put("bizDocumentType",bizDocumentType);
        params.put("subObject",subObject);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }

    /**
     * Omits the "subObject" key, as the two-argument email overload does.
     */
    public BatchableQueueableCommand<Void,Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        params.put("bizDocumentType",bizDocumentType);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }

    /**
     * Printing follows the email and SMS pattern; the printer is an IDORef pairing a Device2 with
     * a PrintingService.
     */
    public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2,PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("printer",printer);
        params.put("bizDocumentType",bizDocumentType);
        params.put("subObject",subObject);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }

    /**
     * Overload without the "subObject" key; the printer and the document type are still the two
     * apply values.
     */
    public BatchableQueueableCommand<Void,Void> getPrintDocumentsCommand(IDORef<Device2,PrintingService> printer, N4BusinessDocumentClassType bizDocumentType)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("printer",printer);
        params.put("bizDocumentType",bizDocumentType);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }
    
    /**
     * The only document builder with a non-Void first type argument; its command is typed to yield
     * a DataList of DocumentPrintInfo.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("bizDocumentType",bizDocumentType);
        params.put("subObject",subObject);        
        BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        // Only the document type is an apply value; subObject stays in the map alone.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }

    /**
     * Overload that leaves out the "subObject" key.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("bizDocumentType",bizDocumentType);
        BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>,Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bizDocumentType) });
        return command;
    }
    
    /**
     * Star and unstar build the same command class and method name "star" and differ only in the
     * Boolean under "isStarred". Neither sets apply parameters.
     */
    public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isStarred",Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, params);
    }
    
    /**
     * Same as getStarCommand except "isStarred" is Boolean.FALSE.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isStarred",Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, params);
    }
    
    /**
     * Mute and unmute share the command class and the method name "mute"; the flag under "isMuted"
     * selects the direction.
     */
    public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isMuted",Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, params);
    }
    
    /**
     * Same as getMuteCommand except "isMuted" is Boolean.FALSE.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isMuted",Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, params);
    }
    
    /**
     * Like and unlike share the command class and the method name "like"; the flag under "isLiked"
     * selects the direction.
     */
    public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isLiked",Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, params);
    }
    
    /**
     * Same as getLikeCommand except "isLiked" is Boolean.FALSE.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isLiked",Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, params);
    }
    
    /**
     * Archive and unarchive share the command class and the method name "archive"; the flag under
     * "isArchived" selects the direction.
     */
    public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isArchived",Boolean.TRUE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, params);
    }
    
    /**
     * Same as getArchiveCommand except "isArchived" is Boolean.FALSE.
     */
    public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("isArchived",Boolean.FALSE);
        return new SecondaryBatchQueueCommand<Void,Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, params);
    }
    
    /**
     * The command is typed to return a ConversationItem; the originator is stored in the map,
     * possibly as null.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment, ContactRef originator)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("comment",comment);        
        params.put("originator",originator);        
        SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, params);
        // Only the comment text is an apply value; originator is not listed.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return command;
    }

    /**
     * Overload that leaves the "originator" key out of the map.
     */
    public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("comment",comment);        
        SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return command;
    }
    
    /**
     * The command is typed to return a Task. dueDate and assignedTo are stored as given, so a null
     * stays a null map value.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
    {
        // A null status is replaced with a new Status holding JobStatusType.ACTIVE, so "status" is
        // never null in the map or the apply list.
        if (status == null)
        {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("name",name);        
        params.put("dueDate",dueDate);        
        params.put("assignedTo",assignedTo);        
        params.put("status",status);        
        SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, params);
        // Apply values are name and status; dueDate and assignedTo stay in the map only.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status) });
        return command;
    }

    /**
     * Name-only overload: status is fixed to ACTIVE in the map, and the "dueDate" and "assignedTo"
     * keys are absent.
     */
    public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("name",name);        
        params.put("status",new Status<JobStatusType>(JobStatusType.ACTIVE));        
        SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, params);
        // Unlike the four-argument form, the status is not an apply value here, only the name.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
        return command;
    }

    /**
     * Adding tags is a secondary command with true as its fifth argument, while removing them,
     * below, is a plain batchable command.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("tags",tags);        
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return command;
    }

    /**
     * Same key "tags" and the same apply list as the add builder.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("tags",tags);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return command;
    }    

    /**
     * The note Document, its content text and the creator all go into the map; the note is the
     * object handed to the persistence coordinator below.
     */
    public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content, ContactRef creator)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("note",note);
        params.put("content",content);        
        params.put("creator",creator);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, params);
        // Note and content are apply values; the creator is not.
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        // Uses the same key string "note" that was put into the map above.
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }

    /**
     * Overload that leaves out the "creator" key; the apply list and the coordinator key match the
     * three-argument form.
     */
    public BatchableQueueableCommand<Void,Void> getAddNoteCommand(Document note, String content)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("note",note);
        params.put("content",content);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        command.applyCreateParameterToPersistenceCoordinator("note");
        return command;
    }

    /**
     * The section DocumentFolder is both the single apply value and the parameter named to the
     * persistence coordinator.
     */
    public BatchableQueueableCommand<Void,Void> getAddNotebookSectionCommand(DocumentFolder section)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("section",section);
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });
        command.applyCreateParameterToPersistenceCoordinator("section");
        return command;
    }
    
    /**
     * The only record builder that is primary-secondary; its allow-list adds storage locations.
     * The command is typed to return the GoodsLogEntry.
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void> getRecordMaterialCommand(GoodsLogEntry log)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        // The key is "logEntry", not "log", and the coordinator call below uses this same key.
        params.put("logEntry",log);        
        // Passes false as the fifth argument, like the other record builders in this group.
        PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry,Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, params, s_allowedSecondaryCommands_recordMaterial);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, log) });
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }
    
    /**
     * Time logging uses a secondary command with no allow-list but otherwise matches
     * getRecordMaterialCommand, including the "logEntry" key.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry,Void> getRecordTimeCommand(TimeLogEntry log)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("logEntry",log);        
        SecondaryBatchQueueCommand<TimeLogEntry,Void> command = new SecondaryBatchQueueCommand<TimeLogEntry,Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, log) });
        command.applyCreateParameterToPersistenceCoordinator("logEntry");
        return command;
    }
    
    /**
     * The transaction is stored under "transaction" and named to the coordinator under that key;
     * the method name passed is "recordExpense".
     */
    public SecondaryBatchQueueCommand<ExpenseTransaction,Void> getRecordExpensesCommand(ExpenseTransaction transaction)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("transaction",transaction);        
        SecondaryBatchQueueCommand<ExpenseTransaction,Void> command = new SecondaryBatchQueueCommand<ExpenseTransaction,Void>(this, "n4.metacompany.common.commands.RecordExpensesCommand", PersistenceOperation.OTHER, "recordExpense", false, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }
    
    /**
     * Income recording matches the expense builder apart from the command class, the method name
     * and the type argument.
     */
    public SecondaryBatchQueueCommand<IncomeTransaction,Void> getRecordIncomeCommand(IncomeTransaction transaction)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("transaction",transaction);        
        SecondaryBatchQueueCommand<IncomeTransaction,Void> command = new SecondaryBatchQueueCommand<IncomeTransaction,Void>(this, "n4.metacompany.common.commands.RecordIncomeCommand", PersistenceOperation.OTHER, "recordIncome", false, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transaction) });
        command.applyCreateParameterToPersistenceCoordinator("transaction");
        return command;
    }
    
    /**
     * Adding references is a secondary command; updating one and removing several, below, are
     * plain batchable commands.
     */
    public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("references",references);        
        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return command;
    }

    /**
     * Takes a single Reference under the singular key "reference", where the add and remove
     * builders use "references".
     */
    public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("reference",reference);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
        return command;
    }
    
    /**
     * Removal takes IDORef handles that pair a persistable object with a Reference, not full
     * Reference values as the add builder does.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("references",references);        
        BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, params);
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return command;
    }    
 }
