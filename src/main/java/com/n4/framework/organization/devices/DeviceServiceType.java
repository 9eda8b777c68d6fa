/*
 * Closed set of service kinds that a DeviceService can carry. DeviceService and the subclasses
 * shown use UNDEFINED as their platform default.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines the service type that is represented by a DeviceService.
 * 
 */
public enum DeviceServiceType implements N4EnumObject
{
    /**
     * Used when no type is passed to the constructor or found during deserialization.
     */
    UNDEFINED,
    CHECKOUT_WEIGHING,
    PACKAGE_WEIGHING,
    STANDALONE_BARCODESCANNING,
    HANDHELD_BARCODESCANNING,
    RESOURCE_BARCODESCANNING,
    ID_BARCODESCANNING,
    PAGE_PRINTING,
    LABEL_PRINTING,
    RECEIPT_PRINTING,  
    ASSEMBLY_SLIP_PRINTING,
    DOCUMENT_SCANNING,
    CASH_DRAWER,
    CUSTOMER_DISPLAY,
    PAYMENT,
    CASH_REGISTER,
    PAGING_DEVICE
}
