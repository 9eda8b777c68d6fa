/*
 * Lists the printer roles a configure-device context can request. N4ConfigureDeviceContext matches
 * these constants to decide where on a cash register, assembly location or sales channel the
 * device's printer is added. Several roles map to different places depending on the target, as the
 * comments below note.
 */
package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

public enum N4ConfigureDeviceContextType
{
    // device.getCashRegisterService().getReceiptPrinter
    RECEIPT_PRINTER,
    // device.getCashRegisterService().getPickupSlipPrinters
    PICKUPSLIP_PRINTER,
    // assemblyLoc.getBtoConfiguration().getAssemblyList
    BTO_ASSEMBLY_SLIP_PRINTER,
    // assemblyLoc.getTakeAwayAssemblyPrinters
    BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER,
    // salesChannel.getPickupConfiguration().getOrderConfirmation / assemblyLoc.getPickupConfiguration().getAssemblyList
    TAKE_AWAY_PACKING_SLIP_PRINTER,
    // getPickupConfiguration().getDeliveryNote
    TAKE_AWAY_DELIVERY_NOTE_PRINTER,
    // salesChannel.getPickupConfiguration().getInvoice / assemblyLoc.getInvoicePrinters
    TAKE_AWAY_INVOICE_PRINTER,
    // salesChannel.getDeliveryConfiguration().getOrderConfirmation / assemblyLoc.getDeliveryConfiguration().getAssemblyList
    DELIVERY_PACKING_SLIP_PRINTER,
    // getDeliveryConfiguration().getDeliveryNote
    DELIVERY_DELVIERY_NOTE_PRINTER,
    // salesChannel.getDeliveryConfiguration().getInvoice / assemblyLoc.getInvoicePrinters
    DELIVERY_INVOICE_PRINTER
}
