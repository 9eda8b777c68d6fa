package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum N4BusinessDocumentClassType specifies the different business document class types.
 * 
 * @n4classgroup Meta Company
 */
public enum N4BusinessDocumentClassType implements N4EnumObject {

 // sales
 /**
  * Business document of type N4BA.FulfillmentOrder
  */
 FULFILLMENT_ORDER,
 /**
  * Business document of type N4BA.FulfillmentOrderAcknowledgement
  */
 FULFILLMENT_ORDER_ACKNOWLEDGEMENT,
 /**
  * Business document of type N4BA.FulfillmentOrderConfirmation
  */
 FULFILLMENT_ORDER_CONFIRMATION,
 /**
  * Business document of type N4BA.FulfillmentOrderAdvice
  */
 FULFILLMENT_ORDER_ADVICE,
 /**
  * Business document of type N4BA.FulfillmentOrderCancellation
  */
 FULFILLMENT_ORDER_CANCELLATION,
 /**
  * Business document of type N4BA.InventoryShipment
  */
 INVENTORY_SHIPMENT,
 /**
  * Business document of type N4BA.InventoryShipmentAdvice
  */
 INVENTORY_SHIPMENT_ADVICE,
 /**
  * Business document of type N4BA.InventoryShipmentChange
  */
 INVENTORY_SHIPMENT_CHANGE,
 /**
  * Business document of type N4BA.InventoryShipmentReceipt
  */
 INVENTORY_SHIPMENT_RECEIPT,
 /**
  * Business document of type N4BA.InventoryShipmentRequest
  */
 INVENTORY_SHIPMENT_REQUEST,
 /**
  * Business document of type N4BA.OrderShipment
  */
 ORDER_SHIPMENT,
 /**
  * Business document of type N4BA.SalesOffer
  */
 SALES_OFFER,
 /**
  * Business document of type N4BA.SalesOfferCancellation
  */
 SALES_OFFER_CANCELLATION,
 /**
  * Business document of type N4BA.SalesOfferDecline
  */
 SALES_OFFER_DECLINATION,
 /**
  * Business document of type N4BA.SalesOrderAcknowledgement
  */
 SALES_ORDER_ACKNOWLEDGEMENT,
 /**
  * Business document of type N4BA.SalesOrderCancellation
  */
 SALES_ORDER_CANCELLATION,
 /**
  * Business document of type N4BA.SalesOrderConfirmation
  */
 SALES_ORDER_CONFIRMATION,
 /**
  * Business document of type N4BA.SalesOrderFulfillmentReport
  */
 SALES_ORDER_FULFILLMENT_REPORT,
 /**
  * Business document of type N4BA.SalesOrderFulfillmentRequest
  */
 SALES_ORDER_FULFILLMENT_REQUEST,
 /**
  * Business document of type N4BA.SalesOrderReceipt
  */
 SALES_ORDER_RECEIPT,
 /**
  * Business document of type N4BA.SalesDeliveryNote
  */
 SALES_DELIVERY_NOTE,
 /**
  * Business document of type N4BA.SalesInvoice
  */
 SALES_INVOICE,
 /**
  * Business document of type N4BA.SalesDeliveryNoteInvoice
  */
 SALES_DELIVERY_NOTE_INVOICE,
 /**
  * Business document of type N4BA.SalesProFormaInvoice
  */
 SALES_PROFORMA_INVOICE,
 /**
  * Business document of type N4BA.SalesCreditMemo
  */
 SALES_CREDIT_MEMO,
 /**
  * Business document of type N4BA.DunningLetter
  */
 DUNNING_LETTER,
 /**
  * Business document of type N4BA.DunningLetterLevel1
  */
 DUNNING_LETTER_LEVEL_1,
 /**
  * Business document of type N4BA.DunningLetterLevel2
  */
 DUNNING_LETTER_LEVEL_2,
 /**
  * Business document of type N4BA.DunningLetterLevel3
  */
 DUNNING_LETTER_LEVEL_3,
 /**
  * Business document of type N4BA.DunningLetterLevel4
  */
 DUNNING_LETTER_LEVEL_4,
 /**
  * Business document of type N4BA.SalesAdvice
  */
 SALES_ADVICE,
 /**
  * Business document of type N4BA.PickupAdvice
  */
 PICKUP_ADVICE,
 /**
  * Business document of type N4BA.PickupSlip
  */
 PICKUP_SLIP,
 /**
  * Business document of type N4BA.PackageTrackingDetails
  */
 PACKAGE_TRACKING_DETAILS,
 /**
  * Business document of type N4BA.ProductList
  */
 PRODUCT_LIST,
 /**
  * Business document of type N4BA.InventoryList
  */
 PRODUCT_INVENTORY_LIST,

 // purchase
 /**
  * Business document of type N4BA.RequestForPurchase
  */
 PURCHASE_RFP,
 /**
  * Business document of type N4BA.PurchaseComplaint
  */
 PURCHASE_COMPLAINT,
 /**
  * Business document of type N4BA.PurchaseReceipt
  */
 RECEIPT,
 /**
  * Business document of type N4BA.ProFormaPurchaseReceipt
  */
 PROFORMA_RECEIPT,
 /**
  * Business document of type N4BA.PurchasePackingSlip
  */
 PACKING_SLIP,
 /**
  * Business document of type N4BA.PurchaseReport
  */
 REPORT,
 /**
  * Business document of type N4BA.PurchaseOrder
  */
 PURCHASE_ORDER,
 /**
  * Business document of type N4BA.PurchaseOrderCancellation
  */
 PURCHASE_ORDER_CANCELLATION,
 /**
  * Business document of type N4BA.PurchaseOrderDecline
  */
 PURCHASE_ORDER_DECLINATION,
 /**
  * Business document of type N4BA.PurchaseOrderClaim
  */
 PURCHASE_ORDER_CLAIM,
 /**
  * Business document of type N4BA.PurchaseOrderClaimDeliveryNote
  */
 PURCHASE_ORDER_CLAIM_DELIVERY_NOTE,
 /**
  * Business document of type N4BA.DeliveryNoteWithPurchaseOrderClaim
  */
 DELIVERY_NOTE_WITH_PURCHASE_ORDER_CLAIM,
 /**
  * Business document of type N4BA.PurchaseOrderClaimConfirmation
  */
 PURCHASE_ORDER_CLAIM_CONFIRMATION,
 /**
  * Business document of type N4BA.PurchaseOrderClaimRejection
  */
 PURCHASE_ORDER_CLAIM_REJECTION,
 /**
  * Business document of type N4BA.PurchaseOrderClaimReceipt
  */
 PURCHASE_ORDER_CLAIM_RECEIPT,
 /**
  * Business document of type N4BA.PurchaseOrderClaimCancellation
  */
 PURCHASE_ORDER_CLAIM_CANCELLATION,

 // reservation
 /**
  * Business document of type N4BA.ReservationRequest
  */
 RESERVATION_REQUEST,
 /**
  * Business document of type N4BA.ReservationCancellationRequest
  */
 RESERVATION_CANCELLATION_REQUEST,
 /**
  * Business document of type N4BA.ReservationChangeRequest
  */
 RESERVATION_CHANGE_REQUEST,
 /**
  * Business document of type N4BA.ReservationGuaranteePaymentRequest
  */
 RESERVATION_GUARANTEEPAYMENT_REQUEST,
 /**
  * Business document of type N4BA.ReservationConfirmation
  */
 RESERVATION_CONFIRMATION,
 /**
  * Business document of type N4BA.ReservationAcknowledgement
  */
 RESERVATION_ACKNOWLEDGEMENT,
 /**
  * Business document of type N4BA.ReservationInvitation
  */
 RESERVATION_INVITATION,
 /**
  * Business document of type N4BA.ReservationRequestCancellation
  */
 RESERVATION_REQUEST_CANCELLATION,
 /**
  * Business document of type N4BA.ReservationRequestDecline
  */
 RESERVATION_REQUEST_DECLINATION,
 /**
  * Business document of type N4BA.ReservationCancellation
  */
 RESERVATION_CANCELLATION,
 /**
  * Business document of type N4BA.ReservationReminder
  */
 RESERVATION_REMINDER,
 /**
  * Business document of type N4BA.ReservationReconfirmationRequest
  */
 RESERVATION_RECONFIRMATION_REQUEST,

 // meta business documents
 /**
  * Business document of type N4BA.RequestForProductCancellation
  */
 RFP_CANCELLATION,
 /**
  * Business document of type N4BA.RequestForProductDecline
  */
 RFP_DECLINATION,
 /**
  * Business document of type N4BA.CancellationRequest
  */
 CANCELLATION_REQUEST,
 /**
  * Business document of type N4BA.CancellationRequestConfirmation
  */
 CANCELLATION_REQUEST_CONFIRMATION,
 /**
  * Business document of type N4BA.CancellationRequestRejection
  */
 CANCELLATION_REQUEST_REJECTION,
 /**
  * Business document of type N4BA.ChangeRequest
  */
 CHANGE_REQUEST,
 /**
  * Business document of type N4BA.ChangeRequestConfirmation
  */
 CHANGE_REQUEST_CONFIRMATION,
 /**
  * Business document of type N4BA.ChangeRequestRejection
  */
 CHANGE_REQUEST_REJECTION,
 /**
  * Business document of type N4BA.PickupRequest
  */
 PICKUP_REQUEST,
 /**
  * Business document of type N4BA.PickupCancellation
  */
 PICKUP_CANCELLATION,
 /**
  * Business document of type N4BA.PickupConfirmation
  */
 PICKUP_CONFIRMATION,

 // additional classes 
 /**
  * Business document of type N4BA.CustomerCard
  */
 CUSTOMER_CARD,
 /**
  * Business document of type N4BA.SalesCoupon
  */
 COUPON,
 /**
  * Business document of type N4BA.SalesVoucher
  */
 VOUCHER,
 /**
  * Business document of type N4BA.SalesPunchCard
  */
 PUNCH_CARD,
 /**
  * Business document of type N4BA.SalesVoucherTwo
  */
 SALES_VOUCHER,
 /**
  * Business document of type N4BA.PaymentCardReceipt
  */
 PAYMENT_CARD_RECEIPT,
 /**
  * Business document of type N4BA.PaymentReceipt
  */
 PAYMENT_RECEIPT,
 /**
  * Business document of type N4BA.CustomerAccountPaymentReceipt
  */
 CUSTOMER_ACCOUNT_PAYMENT_RECEIPT,
 /**
  * Business document of type N4BA.PaymentReceiptForMerchant
  */
 PAYMENT_RECEIPT_FOR_MERCHANT,
 /**
  * Business document of type N4BA.PaymentCancellationReceipt
  */
 PAYMENT_CANCELATION_RECEIPT,
 /**
  * Business document of type N4BA.Settlement
  */
 SETTLEMENT,
 /**
  * Business document of type N4BA.Calendar
  */
 CALENDAR,
 /**
  * Business document of type N4BA.AddressBook
  */
 ADDRESS_BOOK,
 /**
  * Business document of type N4BA.OrderAssemblySlip
  */
 ORDER_ASSEMBLY_SLIP,
 /**
  * Business document of type N4BA.BookingPeriod
  */
 BOOKING_PERIOD,
 /**
  * Business document of type N4BA.SalesReport
  */
 SALES_REPORT,
 /**
  * Business document of type N4BA.DatevExport
  */
 DATEV_EXPORT,
 /**
  * Business document of type N4BA.GobdExport
  */
 GOBD_EXPORT,
 /**
  * Business document of type N4BA.SalesItemLabel
  */
 SALES_ITEM_LABEL, 
 /**
  * Business document of type N4BA.CashLedgerExport
  */
 CASH_LEDGER_EXPORT,

 
 //NBAN
 /**
  * Business document of type n4bas.nban.IncomingOrderInformation
  */
 INCOMING_ORDER_INFORMATION,
 /**
  * Business document of type n4bas.nban.PrepareOrderReminder
  */
 PREPARE_ORDER_REMINDER,
 /**
  * Business document of type n4bas.nban.CallShippingCarrierReminder
  */
 CALL_SHIPPING_CARRIER_REMINDER,
 /**
  * Business document of type n4bas.nban.SalesOrderRejection
  */
 SALES_ORDER_REJECTION,
 /**
  * Business document of type N4BA.FiscalMemoryEntry
  */
 FISCAL_MEMORY_ENTRY
}
