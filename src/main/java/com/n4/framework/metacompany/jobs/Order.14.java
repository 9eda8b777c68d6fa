package com.n4.framework.metacompany.jobs;

import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.GoodsOutType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Every method here only builds a command bound to this order and returns it; nothing runs until
 * the caller submits it. Command classes, method names and parameter keys are plain strings, so a
 * rename on either side is not caught at compile time. Each call builds a fresh parameter map, so
 * no two returned commands share one.
 */
public class Order   extends Job
                     implements HasAttachments,
                     HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{
	/**
	 * Entries take the form "class#method". This list is handed to the change-order command as the
	 * only secondary commands it may issue, so a new step that command needs must be added here.
	 */
	protected static final String[] s_allowedSecondaryCommands_changeOrder = new String[]
	{
			"n4.metacompany.jobs.orders.commands.CreateOrderSplitCommand#create",
			"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand#updateOrderSplit",
			"n4.metacompany.common.commands.DeleteCommand#delete"
	};

	/**
	 * The hold command may issue a change-order call as its secondary step, and nothing else.
	 */
	protected static final String[] s_allowedSecondaryCommands_setOrderOnHold =  new String[] { "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder" };

    /**
     * This array is separate from the tentative-invoice list below, so editing one leaves the
     * other alone, although both hold the same single delete entry.
     */
    protected static final String[] s_allowedSecondaryCommands_createInvoice = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete" };

	protected static final String[] s_allowedSecondaryCommands_createTentativeInvoice = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete" };

	/**
	 * Builds the change-order command with an explicit version and cancellation reason. The reason
	 * goes into the map but not into the apply parameters; the version goes into both.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,
	DataList<? extends PersistableDataObject>> getChangeOrderCommand( DataList<LineItem> add,
			DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent,
			LineItemCancelationReason cancellation, Long orderVersion )
	{
		// A null version is treated as 1, the same value the shorter overload always uses.
		if( orderVersion == null )
		{
			orderVersion = 1L;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );
		// The key is spelled "cancelationReason", not after the parameter name; a map lookup under
		// any other spelling finds nothing.
		parameters.put( "cancelationReason", cancellation );
		parameters.put( "version", orderVersion );

		PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
		( this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER,
				"changeOrder", true, parameters, s_allowedSecondaryCommands_changeOrder );
		// Apply parameters hold the same object references put into the map above, in the map's
		// order, without the reason.
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent ),
				new ApplyCommandParameter( 128, null, orderVersion) } );
		// This string must match the "add" key put into the map above.
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}

	/**
	 * Overload without a reason or version. The version is fixed at 1 in the map and, unlike the
	 * longer overload, is not an apply parameter. No "cancelationReason" key is set at all.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,
	DataList<? extends PersistableDataObject>>
	getChangeOrderCommand( DataList<LineItem> add, DataList<PDORef<LineItem>> cancel,
			ChangedOrder change, OrderChangeIntent intent )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );
		parameters.put( "version", 1L );

		PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
		( this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER,
				"changeOrder", true, parameters, s_allowedSecondaryCommands_changeOrder );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent ) } );
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}
	
	/**
	 * Carries only the reason and sets no apply parameters. It is built as a secondary-only
	 * command, with no list of allowed secondary commands.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getCancelCommand( LineItemCancelationReason reason )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "reason", reason );
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.CancelOrderCommand",
						PersistenceOperation.OTHER, "cancel", true, parameters );
		return command;
	}

	public SecondaryBatchQueueCommand<Void, Void> getPauseOrderCommand( DataList<PDORef<LineItem>> lineItems )
	{
		// A null selection becomes an empty list, so the command always receives a non-null list;
		// the same instance goes into the map and the apply parameter.
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "lineItems", lineItems );
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.PauseOrderCommand",
						PersistenceOperation.OTHER, "pauseOrder", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}
	
	/**
	 * Takes the same add, cancel, change and intent values as the change-order command, but as a
	 * plain batchable command with no version, no reason and no allowed-secondary list.
	 */
	public BatchableQueueableCommand<Void, Void> getRequestChangeCommand( DataList<LineItem> add,
			DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RequestChangeCommand",
						PersistenceOperation.OTHER, "requestChange", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent )
		} );
		// Must match the "add" key above.
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}


	/**
	 * The map is empty rather than null; the other parameterless builders below do the same.
	 */
	public BatchableQueueableCommand<Void, Void> getRequestCancellationCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RequestCancellationCommand",
						PersistenceOperation.OTHER, "requestCancellation", true, parameters );
		return command;
	}

	/**
	 * The four record-confirmation and record-rejection builders differ only in command class and
	 * method name. Each passes the document and the claiming order through as map entries and
	 * apply parameters, and none replaces a null reference.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordChangeRequestConfirmationCommand(
			PDORef<Document> document, PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordChangeRequestConfirmationCommand",
						PersistenceOperation.OTHER, "recordChangeRequestConfirmation", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordChangeRequestRejectionCommand(
			PDORef<Document> document, PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordChangeRequestRejectionCommand",
						PersistenceOperation.OTHER, "recordChangeRequestRejection", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordCancellationRequestConfirmationCommand(
			PDORef<Document> document,
			PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordCancellationRequestConfirmationCommand",
						PersistenceOperation.OTHER, "recordCancellationRequestConfirmation", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getRecordCancellationRequestRejectionCommand(
			PDORef<Document> document,
			PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordCancellationRequestRejectionCommand",
						PersistenceOperation.OTHER, "recordCancellationRequestRejection", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getProcessOrderCommand(
			DataList<PDORef<GoodsLogEntry>> quantityReservations )
	{
		// Null reservations become an empty list, so the map and the apply parameter always hold
		// the same non-null instance.
		if( quantityReservations == null )
			quantityReservations = new DataList<PDORef<GoodsLogEntry>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "quantityReservations", quantityReservations );
		
		final PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(
						this, "n4.metacompany.jobs.orders.commands.OrderProcessCommand",
						PersistenceOperation.OTHER, "processOrder", true, parameters,
						s_allowedSecondaryCommands_processOrder );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, quantityReservations) } );
		return  command;
	}


	/**
	 * The reason is stored under "onHoldReason" and is not checked for null; only the line items
	 * become an apply parameter. Secondary steps are limited to the change-order call listed at
	 * the top.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetOrderOnHoldCommand( String reason,
			DataList<PDORef<LineItem>> lineItems )
	{
		// A null selection becomes an empty list, as in the pause and release builders.
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "onHoldReason", reason );
		parameters.put( "lineItems", lineItems );
		final PrimarySecondaryBatchQueueCommand<Void, Void> command =
				new PrimarySecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand",
						PersistenceOperation.OTHER, "setOrderOnHold", true, parameters,
						s_allowedSecondaryCommands_setOrderOnHold );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}

	
	/**
	 * Unlike putting an order on hold, releasing takes no reason. A null selection becomes an
	 * empty list.
	 */
	public BatchableQueueableCommand<Void, Void> getReleaseOnHoldCommand(
			DataList<PDORef<LineItem>> lineItems )
	{
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "lineItems", lineItems );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ReleaseOnHoldCommand",
				PersistenceOperation.OTHER, "releaseOnHold", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordReceiptCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.RecordReceiptCommand",
				PersistenceOperation.OTHER, "recordReceipt", true, parameters );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getConfirmSalesOrderCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ConfirmSalesOrderCommand",
				PersistenceOperation.OTHER, "confirmSalesOrder", true, parameters );
		return command;
	}
	
	/**
	 * The prepayment reference is passed through without a null check.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordPrepaymentCommand(
			IDORef<PaymentTransaction, PaymentItem> prepayment )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "prepayment", prepayment );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.RecordPrepaymentCommand",
				PersistenceOperation.OTHER, "recordPrepayment", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, prepayment )
		} );
		return command;
	}

	
	public BatchableQueueableCommand<Void, Void> getUpdatePaymentStatusCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.UpdatePaymentStatusCommand",
				PersistenceOperation.OTHER, "updatePaymentStatus", true, parameters );
		return command;
	}

	/**
	 * The unit items are passed through without a null check, unlike the line-item lists of the
	 * hold and pause builders.
	 */
	public BatchableQueueableCommand<Void, Void> getConfirmPaymentCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ConfirmPaymentCommand",
				PersistenceOperation.OTHER, "confirmPayment", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * The stage is stored under the key "processingSlot", not "processingStage". Neither value
	 * becomes an apply parameter. The command's first type argument is Order.
	 */
	public BatchableQueueableCommand<Order, Void> getStartAssemblyCommand( PDORef<Category> processingStage,
			GoodsOutType goodsOutType )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "processingSlot", processingStage );
		parameters.put( "goodsOutType", goodsOutType );
		final BatchableQueueableCommand<Order, Void> command = new BatchableQueueableCommand<Order, Void>(
				this, "n4.metacompany.jobs.orders.commands.StartAssemblyCommand", PersistenceOperation.OTHER,
				"startAssembly", true, parameters );
		return command;		
	}
	
	/**
	 * Returns line items as its result type. The next builder differs only in command class and
	 * method name.
	 */
	public BatchableQueueableCommand<DataList<LineItem>, Void> getAddDeliveryLineItemsCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<DataList<LineItem>, Void> command =
				new BatchableQueueableCommand<DataList<LineItem>, Void>(	this,
						"n4.metacompany.jobs.orders.commands.AddDeliveryLineItemsCommand",
						PersistenceOperation.OTHER, "addDeliveryLineItems", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<DataList<LineItem>, Void> getCreateOrExtendDeliveryCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<DataList<LineItem>, Void> command =
				new BatchableQueueableCommand<DataList<LineItem>, Void>( this,
						"n4.metacompany.jobs.orders.commands.CreateOrExtendDeliveryCommand",
						PersistenceOperation.OTHER, "createOrExtendDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * Only the unit items become an apply parameter; provider, service level and delivery type go
	 * into the map only. The one-argument overload below puts none of those three keys into the
	 * map.
	 */
	public BatchableQueueableCommand<Void, Void> getCreateDeliveryCommand(
			DataList<FulfillmentUnitItem> unitItems, FulfillmentProvider provider,
			FulfillmentServiceLevel serviceLevel, DeliveryType deliveryType )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "fulfillmentProvider", provider );
		parameters.put( "fulfillmentServiceLevel", serviceLevel );
		parameters.put( "deliveryType", deliveryType );
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.CreateDeliveryCommand", PersistenceOperation.OTHER,
						"createDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getCreateDeliveryCommand( DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>(	this,
						"n4.metacompany.jobs.orders.commands.CreateDeliveryCommand",
						PersistenceOperation.OTHER, "createDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	
	public BatchableQueueableCommand<Void, Void> getUpdateDefaultInvoiceCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.UpdateDefaultInvoiceCommand",
						PersistenceOperation.OTHER, "updateDefaultInvoice", true, parameters );
		return command;
	}

	/**
	 * Amount items and sales vouchers fall back to empty lists; unit items, address and the text
	 * and flag fields are passed through as given, null included. Called with null amount items
	 * and null vouchers, the map still holds all ten keys, two of them with empty lists.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat> getCreateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address,
			DataList<InvoiceAmountItem> amountItems, String description,
			OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formal, String receiptEmail, String receiptPhone,
			DataList<PDORef<SalesVoucher>> salesVouchers)
	{
		if( amountItems == null )
			amountItems = new DataList<InvoiceAmountItem>();
		if( salesVouchers == null )
			salesVouchers = new DataList<PDORef<SalesVoucher>>(); 
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "address", address );
		parameters.put( "amountItems", amountItems );
		parameters.put( "description", description );
		parameters.put( "invoiceAddress", invoiceAddress );
		parameters.put( "entertainmentExpenseReceipt", entertainmentExpenseReceipt );
		parameters.put( "formalInvoice", formal );
		parameters.put( "receiptEmail", receiptEmail );
		parameters.put( "receiptPhone", receiptPhone );
		parameters.put( "salesVouchers", salesVouchers );

		// Deletion is the only secondary command the invoice command may issue here.
		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command =
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat>(
						this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createInvoice );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers)} );
		return command;
	}

	/**
	 * @param unitItems
	 *            the fulfillment units
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "amountItems", new DataList<InvoiceAmountItem>());
		parameters.put( "salesVouchers", new DataList<PDORef<SalesVoucher>>());

		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = 
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
						this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createInvoice );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * Uses the same command class and method as the final invoice. The only differences are the
	 * "tentative" key set to true and the separate allowed-secondary list. Without that key, the
	 * map would match the one built for a final invoice.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat> getCreateTentativeInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address,
			DataList<InvoiceAmountItem> amountItems, String description,
			OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formal, String receiptEmail, String receiptPhone,
			DataList<PDORef<SalesVoucher>> salesVouchers)
	{
		// Same null handling as the final invoice: only these two lists are replaced with empty
		// ones.
		if( amountItems == null )
			amountItems = new DataList<InvoiceAmountItem>();
		if( salesVouchers == null )
			salesVouchers = new DataList<PDORef<SalesVoucher>>(); 

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "tentative", Boolean.TRUE );
		parameters.put( "unitItems", unitItems );
		parameters.put( "address", address );
		parameters.put( "amountItems", amountItems );
		parameters.put( "description", description );
		parameters.put( "invoiceAddress", invoiceAddress );
		parameters.put( "entertainmentExpenseReceipt", entertainmentExpenseReceipt );
		parameters.put( "formalInvoice", formal );
		parameters.put( "receiptEmail", receiptEmail );
		parameters.put( "receiptPhone", receiptPhone );
		parameters.put( "salesVouchers", salesVouchers );

		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = 
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat>( this,
						"n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createTentativeInvoice );
		// The apply parameters match the long final-invoice form: unit items, amount items and
		// sales vouchers, in that order.
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, unitItems ),
				new ApplyCommandParameter( 128, null, amountItems ),
				new ApplyCommandParameter( 128, null, salesVouchers )
		} );
		return command;
	}

}
