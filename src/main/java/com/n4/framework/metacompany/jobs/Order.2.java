package com.n4.framework.metacompany.jobs;

import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.SupportsNFON;

// Static lists of command names that each order operation may run as secondary commands.
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {
  /**
   * <pre>
   * List of secondary command names that are allowed on the createAndProcess command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAndProcess = {
      "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
      "n4.metacompany.jobs.orders.commands.CreateOrderAndLineItemsCommand#create",
      "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand#createInvoice",
      "n4.metacompany.jobs.orders.commands.RecordReturnReceiptCommand#recordReturnReceipt",
      "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips",
      "n4.metacompany.jobs.orders.commands.StartReservationCommand#startReservation",
      "n4.metacompany.jobs.orders.commands.StartServiceCommand#startService",
      "n4.metacompany.jobs.orders.commands.PauseOrderCommand#pauseOrder",
      "n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold",
      "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand#addReservationParticipants",
      "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
      "n4.coreservices.userenrichments.commands.LikeCommand#like",
      "n4.coreservices.userenrichments.commands.MuteCommand#mute",
      "n4.coreservices.userenrichments.commands.StarCommand#star",
      "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
      "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
      "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
      "n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
      "n4.metacompany.common.commands.AddPollCommand#addPoll",
      "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
      "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
      "n4.metacompany.common.commands.AddTagsCommand#addTags",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
      "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
      "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
      "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addLineItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addLineItems = {
      "n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand#setDependsOn",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addProcessingSlot command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addProcessingSlot = {
      "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the updateOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_updateOrder = {
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand#setRecipientAddress",
      "n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand#setDeliveryAddress",
      "n4.metacompany.jobs.orders.commands.SetDeliveryCommand#setDelivery",
      "n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand#setCorrespondenceAddress",
      "n4.metacompany.jobs.orders.commands.SetReturnAddressCommand#setReturnAddress",
      "n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand#setAccountRepresentative",
      "n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand#setAccountOwner",
      "n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand#setRelatedParty",
      "n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand#setAssignedArea",
      "n4.metacompany.jobs.orders.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand#setResponsible",
      "n4.metacompany.jobs.orders.commands.SetEntityCommand#setEntity",
      "n4.metacompany.jobs.orders.commands.AddLineItemsCommand#addLineItems",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeStatus = {
      "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
      "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
      "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setProcessingSlotStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setProcessingSlotStatus = {
      "n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand#setCurrentProcessingSlot",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the updateProcessingSlotStatusSet command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_updateProcessingSlotStatusSet = {
      "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeFulfillmentStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeFulfillmentStatus = {
      "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
      "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
      "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setCheckoutStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setCheckoutStatus = {
      "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setPaymentData command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setPaymentData = {
      "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
      "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand#planPaymentTransaction",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setSettlement command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setSettlement = {
      "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
      "n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement",
      "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeOrder = {
      "n4.metacompany.jobs.orders.commands.CreateOrderSplitCommand#create",
      "n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand#updateOrderSplit",
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processOrder = {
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
      "n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setOrderOnHold command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setOrderOnHold = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createTentativeInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createTentativeInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createAccountSettlementInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAccountSettlementInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createDueDateInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createDueDateInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueTentativeInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueTentativeInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueAccountSettlementInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueAccountSettlementInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueDueDateInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueDueDateInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordOrderPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordOrderPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordOrderAccountPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordOrderAccountPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordAccountPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordAccountPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processIncomeTransaction command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processIncomeTransaction = {
      "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
      "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processInvoice = {
      "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
      "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createAndPayInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAndPayInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createInvoiceAndPayFromAccount command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createInvoiceAndPayFromAccount = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueAndPayInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueAndPayInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceAndPayFromAccount command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the returnDirectly command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_returnDirectly = {
      "n4.metacompany.jobs.orders.commands.CancelOrderCommand#cancel",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reviseSalesOffer command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reviseSalesOffer = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the confirmReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_confirmReservation = {
      "n4.metacompany.jobs.orders.commands.AddDependingLineItemsCommand#addDependingLineItems",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addDependingLineItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addDependingLineItems = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reassignResource command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reassignResource = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the startReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_startReservation = {
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the endReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_endReservation = {
      "n4.metacompany.jobs.lineItems.commands.SetDurationCommand#setDuration",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reviseRFP command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reviseRFP = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the checkCheckoutStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_checkCheckoutStatus = {
      "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceForOrders command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrders = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceForOrderContextWithItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrderContextWithItems = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
  };

}
