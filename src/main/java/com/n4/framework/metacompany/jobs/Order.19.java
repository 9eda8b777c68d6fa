package com.n4.framework.metacompany.jobs;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Order only builds commands that target itself. Each getter constructs and configures a command
 * and returns it; nothing is run here. Every command uses PersistenceOperation.OTHER and true as
 * its fifth argument. The command class is named by a fully qualified string, which the compiler
 * does not check.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{
	/**
	 * Allow-lists passed to the primary commands below, one array per primary command. Entries
	 * have the form "<command class>#<method name>" and are plain strings, so renaming a command
	 * class or the method string in a getter breaks the match without any compile error.
	 * confirmReservation and addDependingLineItems each list the other.
	 */
	protected static final String[]
		s_allowedSecondaryCommands_reviseSalesOffer = new String[]
			{
			 "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder"
			},
		s_allowedSecondaryCommands_confirmReservation = new String[]
			{
			 "n4.metacompany.jobs.orders.commands.AddDependingLineItemsCommand#addDependingLineItems"
			},
		s_allowedSecondaryCommands_addDependingLineItems = new String[]
			{
			 "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
			 "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation"
			},
		s_allowedSecondaryCommands_reassignResource = new String[]
			{
			 "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
			 "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation"
			},
		s_allowedSecondaryCommands_startReservation = new String[]
			{
			 "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation"
			},
		s_allowedSecondaryCommands_endReservation = new String[]
			{
					"n4.metacompany.jobs.lineItems.commands.SetDurationCommand#setDuration"
			},
			s_allowedSecondaryCommands_reviseRFP = new String[]
					{
							"n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder"
					};


	public BatchableQueueableCommand<Void, Void> getRecordReturnShipmentCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		// The map key is "unitItems", not the Java parameter name. Every getter that passes
		// FulfillmentUnitItem lists uses this same key.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordReturnShipmentCommand", PersistenceOperation.OTHER, "recordReturnShipment", true, parameters);
		// Every apply parameter in this class is built with 128 and null as its first two
		// arguments; only the value differs. The value is the same list object that was put into
		// the map, not a copy.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	/**
	 * Returns a SecondaryBatchQueueCommand rather than a batchable one. This command does not
	 * appear in any allow-list in this class.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRecordReturnReceiptCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordReturnReceiptCommand", PersistenceOperation.OTHER, "recordReturnReceipt", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSendBackRepairedItemsCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SendBackRepairedItemsCommand", PersistenceOperation.OTHER, "sendBackRepairedItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	/**
	 * Getters without arguments pass an empty map and set no apply parameters. The getters for
	 * offer shipment and receipt, purchase acknowledgement, claim cancelation, completion and
	 * inventory shipment follow the same pattern.
	 */
	public BatchableQueueableCommand<Void, Void> getConfirmOfferCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmOfferCommand", PersistenceOperation.OTHER, "confirmOffer", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordOfferShipmentCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOfferShipmentCommand", PersistenceOperation.OTHER, "recordOfferShipment", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordOfferReceiptCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOfferReceiptCommand", PersistenceOperation.OTHER, "recordOfferReceipt", true, parameters);
	}

	/**
	 * Only ChangeOrderCommand#changeOrder may join as a secondary. The document goes into the map
	 * but is not registered as an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReviseSalesOfferCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReviseSalesOfferCommand", PersistenceOperation.OTHER, "reviseSalesOffer", true, parameters, s_allowedSecondaryCommands_reviseSalesOffer);
	}

	public BatchableQueueableCommand<Void, Void> getRecordDeclinedSalesOfferCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordDeclinedSalesOfferCommand", PersistenceOperation.OTHER, "recordDeclinedSalesOffer", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	/**
	 * This command is primary and secondary at once. It carries its own allow-list
	 * (addDependingLineItems), and it is also listed under addDependingLineItems, reassignResource
	 * and startReservation.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getConfirmReservationCommand(DataList<PDORef<LineItem>> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand", PersistenceOperation.OTHER, "confirmReservation", true, parameters, s_allowedSecondaryCommands_confirmReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDependingLineItemsCommand(DataList<LineItem> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.AddDependingLineItemsCommand", PersistenceOperation.OTHER, "addDependingLineItems", true, parameters, s_allowedSecondaryCommands_addDependingLineItems);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });
		// The key must equal the map key "lineItems" above, and only the string ties the two
		// together. This is the only getter here that registers a create parameter. It is also the
		// only one that takes LineItem objects rather than PDORef references.
		command.applyCreateParameterToPersistenceCoordinator("lineItems");

		return command;
	}

	/**
	 * Two apply parameters are registered, lineItem first and then resource.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReassignResourceCommand(PDORef<LineItem> lineItem, PDORef<? extends Resource> resource)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItem", lineItem);
		parameters.put("resource", resource);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReassignResourceCommand", PersistenceOperation.OTHER, "reassignResource", true, parameters, s_allowedSecondaryCommands_reassignResource);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItem ), new ApplyCommandParameter(128, null, resource ) });

		return command;
	}

	/**
	 * Only lineItems is defaulted here. payment and createSalesOrder go into the map as given,
	 * including null, and neither is registered as an apply parameter. The only secondary allowed
	 * is confirmReservation.
	 */
	@SuppressWarnings("unchecked")
	public PrimarySecondaryBatchQueueCommand<Void, Void> getStartReservationCommand(PDORef<PaymentTransaction> payment, DataList<PDORef<LineItem>> lineItems, Boolean createSalesOrder)
	{
		// create empty list as default for lineItems if not given
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("payment", payment);
		parameters.put("lineItems", lineItems);
		parameters.put("createSalesOrder", createSalesOrder);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StartReservationCommand", PersistenceOperation.OTHER, "startReservation", true, parameters, s_allowedSecondaryCommands_startReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	/**
	 * Both inputs are defaulted, so neither of the two apply parameters is ever null. A missing
	 * list becomes an empty list and a missing createSalesOrder becomes TRUE. The result is a
	 * secondary command with no allow-list of its own.
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void, Void> getStartServiceCommand(DataList<PDORef<LineItem>> lineItems, Boolean createSalesOrder)
	{
		// create empty list as default for lineItems if not given
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		// default the createSalesOrder to true, if it is not set
		if (createSalesOrder == null)
			createSalesOrder = Boolean.TRUE;

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("createSalesOrder", createSalesOrder);

		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StartServiceCommand", PersistenceOperation.OTHER, "startService", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ), new ApplyCommandParameter(128, null, createSalesOrder ) });

		return command;
	}

	@SuppressWarnings("unchecked")
	public PrimaryBatchQueueCommand<Void, Void> getEndReservationCommand(DataList<PDORef<Order>> sales, DataList<PDORef<LineItem>> lineItems)
	{
		// Only lineItems is defaulted. sales is stored and registered exactly as given, including
		// null.
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales",  sales);
		parameters.put("lineItems", lineItems);

		// The only allowed secondary is SetDurationCommand, which comes from the lineItems
		// commands package rather than the orders package.
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, parameters, s_allowedSecondaryCommands_endReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales ), new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	/**
	 * The command still receives an empty "lineItems" list, so its parameter map has the same keys
	 * as the two-argument overload. Only sales is registered as an apply parameter, though.
	 */
	@SuppressWarnings("unchecked")
	public PrimaryBatchQueueCommand<Void, Void> getEndReservationCommand(DataList<PDORef<Order>> sales)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales", sales);
		parameters.put("lineItems", new DataList<PDORef<LineItem>>());

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, parameters, s_allowedSecondaryCommands_endReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales ) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordGuaranteePaymentCommand(PDORef<PaymentTransaction> payment)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("payment", payment);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordGuaranteePaymentCommand", PersistenceOperation.OTHER, "recordGuaranteePayment", true, parameters);
		// The payment reference is both stored under "payment" and registered as the single apply
		// parameter.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, payment) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUseGuaranteePaymentCommand(PDORef<Order> sales)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales", sales);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UseGuaranteePaymentCommand", PersistenceOperation.OTHER, "useGuaranteePayment", true, parameters);
		// Takes a single sales reference, while the end reservation getters take a list under the
		// same "sales" key.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getExecuteSalesOrderCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ExecuteSalesOrderCommand", PersistenceOperation.OTHER, "executeSalesOrder", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelReservationCommand(ReservationCancelationReason reason)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("reason", reason);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationCommand", PersistenceOperation.OTHER, "cancelReservation", true, parameters);
		// Only the reason is passed. A null reason is stored and registered as given.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reason)});

		return command;
	}

	/**
	 * reason and cancelationNote reach the command only through the parameter map; only lineItems
	 * is registered as an apply parameter. The one-argument overload below puts neither key into
	 * its map at all.
	 */
	public BatchableQueueableCommand<Void, Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> lineItems, LineItemCancelationReason reason, String cancelationNote)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("reason", reason);
		parameters.put("cancelationNote", cancelationNote);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, lineItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, lineItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordCancelationRequestCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordCancelationRequestCommand", PersistenceOperation.OTHER, "recordCancelationRequest", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseAcknowledgementCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseAcknowledgementCommand", PersistenceOperation.OTHER, "recordPurchaseAcknowledgement", true, parameters);
	}

	/**
	 * The document is stored in the map, but no apply parameters are set. Shipment and receipt
	 * below do the same. Invoice and credit memo, by contrast, register both document and unit
	 * items.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordPurchaseConfirmationCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseConfirmationCommand", PersistenceOperation.OTHER, "recordPurchaseConfirmation", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseShipmentCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseShipmentCommand", PersistenceOperation.OTHER, "recordPurchaseShipment", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseReceiptCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseReceiptCommand", PersistenceOperation.OTHER, "recordPurchaseReceipt", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseInvoiceCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseInvoiceCommand", PersistenceOperation.OTHER, "recordPurchaseInvoice", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document), new ApplyCommandParameter(128, null, unitItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseOrderClaimConfirmationCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		// The class name says "PurchaseClaim" while the method string says "PurchaseOrderClaim".
		// Any allow-list entry for this command would have to combine those two exact spellings.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseClaimConfirmationCommand", PersistenceOperation.OTHER, "recordPurchaseOrderClaimConfirmation", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseOrderClaimRejectionCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		// Same split between class name and method string as the claim confirmation getter above.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseClaimRejectionCommand", PersistenceOperation.OTHER, "recordPurchaseOrderClaimRejection", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseCreditMemoCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseCreditMemoCommand", PersistenceOperation.OTHER, "recordPurchaseCreditMemo", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document), new ApplyCommandParameter(128, null, unitItems)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelPurchaseOrderClaimCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelClaimCommand", PersistenceOperation.OTHER, "cancelPurchaseOrderClaim", true, parameters);
	}

	/**
	 * Same allow-list contents as reviseSalesOffer, kept in a separate array; editing one does not
	 * change the other. No apply parameters are set.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReviseRFPCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReviseRFPCommand", PersistenceOperation.OTHER, "reviseRFP", true, parameters, s_allowedSecondaryCommands_reviseRFP);

	}

	public BatchableQueueableCommand<Void, Void> getRecordDeclinedRFPCommand(PDORef<Document> document)
	{

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordDeclinedRFPCommand", PersistenceOperation.OTHER, "recordDeclinedRFP", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordCompletionCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordCompletionCommand", PersistenceOperation.OTHER, "recordCompletion", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getConfirmInventoryShipmentCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmInventoryShipmentCommand", PersistenceOperation.OTHER, "confirmInventoryShipment", true, parameters);
	}

}
