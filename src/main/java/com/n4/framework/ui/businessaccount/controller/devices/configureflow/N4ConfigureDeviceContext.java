/*
 * Turns a list of configure-device contexts, each pairing a target object with a printer role,
 * into command batches that attach a device's printing service to that target.
 * createCommandBatchForTarget picks a builder by the target's runtime class. Each builder looks up
 * the device's printing service through getPrinterRef and getDeviceService, using a preference
 * order of service types. The builders check which context types appear in the list, then either
 * edit configurations obtained from createMutableClone or issue set-add operations. They add a
 * command only when the printer is not already listed by ID, so a target that already holds the
 * printer gets no command for it.
 */
package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.CompareHelper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * One requested printer assignment: the target object, the printer role on it and a sales type.
 * Each instance gets a fresh random UUID string as its ID in the constructor, so its identity does
 * not depend on target or type.
 */
public class N4ConfigureDeviceContext implements Identifiable
{
    private ReferenceableDataObject           m_target;

    private N4ConfigureDeviceContextType      m_type;

    private SalesType                         m_salesType;

    /**
     * Random UUID string assigned in the constructor. It is what getID returns and the only input
     * to hashCode.
     */
    private String                            m_id;

    public N4ConfigureDeviceContext(ReferenceableDataObject target, N4ConfigureDeviceContextType type, SalesType salesType)
    {
        m_target = target;
        m_type = type;
        m_salesType = salesType;
        m_id = UUID.randomUUID().toString();
    }

    public ReferenceableDataObject getTarget()
    {
        return m_target;
    }

    public N4ConfigureDeviceContextType getType()
    {
        return m_type;
    }

    public SalesType getSalesType()
    {
        return m_salesType;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only the ID feeds the hash, so two contexts with the same target and type still hash
        // apart unless they share the ID.
        result = prime * result + ((m_id == null) ? 0 : m_id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof N4ConfigureDeviceContext))
            return false;
        N4ConfigureDeviceContext other = (N4ConfigureDeviceContext) obj;
        if (other.m_id != m_id)
            return false;
        return true;
    }

    @Override
    public String getID()
    {
        return m_id;
    }

    /**
     * Builds the pickup and delivery configuration updates for a sales channel. Each of the two
     * sections takes a mutable copy of its configuration from createMutableClone, or a new
     * configuration if none exists. It adds the printer to the order-confirmation, delivery-note
     * or invoice distribution named by the matching TAKE_AWAY_* or DELIVERY_* context types. It
     * emits at most one set command per section.
     */
    private static CommandBatch createCommandForSalesChannelTarget(SalesChannel target, Device2 device, List<N4ConfigureDeviceContext> ctxs)
    {
        CommandBatch result = new CommandBatch(target);
        // Guard: when none of the three printing service types is found, or the match is not a
        // PrintingService, the batch is returned with no commands rather than null.
        if (getPrinterRef(device, Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING)) == null)
            return result;

        // Pickup mapping: TAKE_AWAY_PACKING_SLIP_PRINTER goes to the order confirmation,
        // TAKE_AWAY_DELIVERY_NOTE_PRINTER to the delivery note and TAKE_AWAY_INVOICE_PRINTER to
        // the invoice. Several contexts of one type act as one.
        boolean salesChannelReceiptPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_PACKING_SLIP_PRINTER);
        boolean salesChannelAssemblySlipPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_DELIVERY_NOTE_PRINTER);
        boolean salesChannelPageOrInvoicePrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_INVOICE_PRINTER);
        if (salesChannelReceiptPrinter || salesChannelAssemblySlipPrinter || salesChannelPageOrInvoicePrinter)
        {
            // Receipt-first preference. For example, a device whose services list PAGE_PRINTING
            // before RECEIPT_PRINTING still yields the receipt service here, because
            // getDeviceService loops over this list on the outside.
            IDORef<Device2, PrintingService> salesChannelPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            SalesChannelConfiguration salesChannelConfiguration = null;
            // Edits go to the object returned by createMutableClone, or to a fresh configuration
            // when the channel has none. They reach the channel only through the set command at
            // the end of this section.
            if (target.getPickupConfiguration() != null)
                salesChannelConfiguration = ((SalesChannelConfiguration) target.getPickupConfiguration().createMutableClone());
            else
                salesChannelConfiguration = new SalesChannelConfiguration();
            boolean salesChannelConfChanged = false;
            if (salesChannelReceiptPrinter)
            {
                DocumentDistribution salesChannelPackingSlips = salesChannelConfiguration.getOrderConfirmation();
                // A missing distribution is created and attached first, so the printer has a list
                // to join.
                if (salesChannelPackingSlips == null)
                {
                    salesChannelPackingSlips = new DocumentDistribution();
                    salesChannelConfiguration.setOrderConfirmation(salesChannelPackingSlips);
                }
                // Matching by ID makes this step repeatable: a printer already listed changes
                // nothing and leaves the changed flag false.
                if (salesChannelPackingSlips.getPrinters().hasByID(salesChannelPrinterRef.getID()) == false)
                {
                    salesChannelPackingSlips.getPrinters().add(salesChannelPrinterRef);
                    // Printing is switched on only together with a newly added printer. If the
                    // printer was already listed, the print flag keeps whatever value it had.
                    if (Boolean.TRUE.equals(salesChannelPackingSlips.getPrint()) == false)
                    {
                        salesChannelPackingSlips.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (salesChannelAssemblySlipPrinter)
            {
                DocumentDistribution salesChannelDeliveryNotes = salesChannelConfiguration.getDeliveryNote();
                if (salesChannelDeliveryNotes == null)
                {
                    salesChannelDeliveryNotes = new DocumentDistribution();
                    salesChannelConfiguration.setDeliveryNote(salesChannelDeliveryNotes);
                }
                if (salesChannelDeliveryNotes.getPrinters().hasByID(salesChannelPrinterRef.getID()) == false)
                {
                    salesChannelDeliveryNotes.getPrinters().add(salesChannelPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelDeliveryNotes.getPrint()) == false)
                    {
                        salesChannelDeliveryNotes.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (salesChannelPageOrInvoicePrinter)
            {
                // The invoice uses a page-first order instead. On a device with both receipt and
                // page printing, the invoice goes to the page service, while the order
                // confirmation and delivery note above go to the receipt service. This
                // reassignment must stay after the other two branches, which read the
                // receipt-first ref.
                salesChannelPrinterRef = getPrinterRef(device,
                        Arrays.asList(DeviceServiceType.PAGE_PRINTING, DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
                DocumentDistribution salesChannelInvoices = salesChannelConfiguration.getInvoice();
                if (salesChannelInvoices == null)
                {
                    salesChannelInvoices = new DocumentDistribution();
                    salesChannelConfiguration.setInvoice(salesChannelInvoices);
                }
                if (salesChannelInvoices.getPrinters().hasByID(salesChannelPrinterRef.getID()) == false)
                {
                    salesChannelInvoices.getPrinters().add(salesChannelPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelInvoices.getPrint()) == false)
                    {
                        salesChannelInvoices.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            // One set command carries every edit made in this section. If nothing was added, no
            // command is issued.
            if (salesChannelConfChanged)
            {
                result.addCommand(target.getSetPickupConfigurationCommand(salesChannelConfiguration));
            }
        }
        // The same procedure runs for the delivery configuration, driven by the DELIVERY_* context
        // types and ending in the delivery set command.
        boolean deliveryReceiptPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_PACKING_SLIP_PRINTER);
        boolean deliveryAssemblySlipPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_DELVIERY_NOTE_PRINTER);
        boolean deliveryPageOrInvoicePrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_INVOICE_PRINTER);
        if (deliveryReceiptPrinter || deliveryAssemblySlipPrinter || deliveryPageOrInvoicePrinter)
        {
            IDORef<Device2, PrintingService> deliveryPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            SalesChannelConfiguration salesChannelConfiguration = null;
            if (target.getDeliveryConfiguration() != null)
                salesChannelConfiguration = ((SalesChannelConfiguration) target.getDeliveryConfiguration().createMutableClone());
            else
                salesChannelConfiguration = new SalesChannelConfiguration();
            boolean salesChannelConfChanged = false;
            if (deliveryReceiptPrinter)
            {
                DocumentDistribution salesChannelPackingSlips = salesChannelConfiguration.getOrderConfirmation();
                if (salesChannelPackingSlips == null)
                {
                    salesChannelPackingSlips = new DocumentDistribution();
                    salesChannelConfiguration.setOrderConfirmation(salesChannelPackingSlips);
                }
                if (salesChannelPackingSlips.getPrinters().hasByID(deliveryPrinterRef.getID()) == false)
                {
                    salesChannelPackingSlips.getPrinters().add(deliveryPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelPackingSlips.getPrint()) == false)
                    {
                        salesChannelPackingSlips.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (deliveryAssemblySlipPrinter)
            {
                DocumentDistribution salesChannelDeliveryNotes = salesChannelConfiguration.getDeliveryNote();
                if (salesChannelDeliveryNotes == null)
                {
                    salesChannelDeliveryNotes = new DocumentDistribution();
                    salesChannelConfiguration.setDeliveryNote(salesChannelDeliveryNotes);
                }
                if (salesChannelDeliveryNotes.getPrinters().hasByID(deliveryPrinterRef.getID()) == false)
                {
                    salesChannelDeliveryNotes.getPrinters().add(deliveryPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelDeliveryNotes.getPrint()) == false)
                    {
                        salesChannelDeliveryNotes.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (deliveryPageOrInvoicePrinter)
            {
                // Page-first again for the delivery invoice, placed after the receipt-first
                // branches that use the earlier ref.
                deliveryPrinterRef = getPrinterRef(device,
                        Arrays.asList(DeviceServiceType.PAGE_PRINTING, DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
                DocumentDistribution salesChannelInvoices = salesChannelConfiguration.getInvoice();
                if (salesChannelInvoices == null)
                {
                    salesChannelInvoices = new DocumentDistribution();
                    salesChannelConfiguration.setInvoice(salesChannelInvoices);
                }
                if (salesChannelInvoices.getPrinters().hasByID(deliveryPrinterRef.getID()) == false)
                {
                    salesChannelInvoices.getPrinters().add(deliveryPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelInvoices.getPrint()) == false)
                    {
                        salesChannelInvoices.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (salesChannelConfChanged)
            {
                result.addCommand(target.getSetDeliveryConfigurationCommand(salesChannelConfiguration));
            }
        }
        return result;
    }

    /**
     * Builds updates for an assembly location in four parts: the BTO configuration's assembly
     * list, the take-away assembly printer set, the pickup and delivery configurations, and the
     * invoice printer set. Like the sales-channel builder, it returns an empty batch when the
     * device has no printing service.
     */
    private static CommandBatch createCommandForAssemblyLocationTarget(AssemblyLocation target, Device2 device, List<N4ConfigureDeviceContext> ctxs)
    {
        CommandBatch result = new CommandBatch(target);
        if (getPrinterRef(device, Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING)) == null)
            return result;
        boolean assemblyLocPrinter = ctxs.stream().anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.BTO_ASSEMBLY_SLIP_PRINTER);
        if (assemblyLocPrinter)
        {
            IDORef<Device2, PrintingService> assemblyLocPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            AssemblyLocationConfiguration assemblyLocConfiguration = null;
            if (target.getBtoConfiguration() != null)
                assemblyLocConfiguration = ((AssemblyLocationConfiguration) target.getBtoConfiguration().createMutableClone());
            else
                assemblyLocConfiguration = new AssemblyLocationConfiguration();
            DocumentDistribution assemblyLocPackingSlips = assemblyLocConfiguration.getAssemblyList();
            if (assemblyLocPackingSlips == null)
            {
                assemblyLocPackingSlips = new DocumentDistribution();
                assemblyLocConfiguration.setAssemblyList(assemblyLocPackingSlips);
            }
            if (assemblyLocPackingSlips.getPrinters().hasByID(assemblyLocPrinterRef.getID()) == false)
            {
                assemblyLocPackingSlips.getPrinters().add(assemblyLocPrinterRef);
                if (Boolean.TRUE.equals(assemblyLocPackingSlips.getPrint()) == false)
                {
                    assemblyLocPackingSlips.setPrint(Boolean.TRUE);
                }
                // Here the set command is added directly inside the check, since only this branch
                // touches the BTO configuration.
                result.addCommand(target.getSetBtoConfigurationCommand(assemblyLocConfiguration));
            }
        }
        // Take-away assembly printers are a set held on the location itself, so a single add
        // operation is sent instead of a configuration edit.
        assemblyLocPrinter = ctxs.stream().anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER);
        if (assemblyLocPrinter)
        {
            IDORef<Device2, PrintingService> assemblyLocPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            if (target.getTakeAwayAssemblyPrinters().hasByID(assemblyLocPrinterRef.getID()) == false)
            {
                result.addCommand(target.getUpdateTakeAwayAssemblyPrinterCommand(createAddOperationList(assemblyLocPrinterRef)));
            }
        }
        // Only the packing-slip and delivery-note types are handled for the pickup configuration.
        // Both invoice types for an assembly location go to its invoice printer set further down.
        boolean salesChannelPackingSlipPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_PACKING_SLIP_PRINTER);
        boolean salesChannelDeliveryNotePrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_DELIVERY_NOTE_PRINTER);
        if (salesChannelPackingSlipPrinter || salesChannelDeliveryNotePrinter)
        {
            IDORef<Device2, PrintingService> salesChannelPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            AssemblyLocationConfiguration salesChannelConfiguration = null;
            if (target.getPickupConfiguration() != null)
                salesChannelConfiguration = ((AssemblyLocationConfiguration) target.getPickupConfiguration().createMutableClone());
            else
                salesChannelConfiguration = new AssemblyLocationConfiguration();
            boolean salesChannelConfChanged = false;
            if (salesChannelPackingSlipPrinter)
            {
                // For an assembly location, the packing slip is the configuration's assembly list
                // rather than an order confirmation.
                DocumentDistribution salesChannelPackingSlips = salesChannelConfiguration.getAssemblyList();
                if (salesChannelPackingSlips == null)
                {
                    salesChannelPackingSlips = new DocumentDistribution();
                    salesChannelConfiguration.setAssemblyList(salesChannelPackingSlips);
                }
                if (salesChannelPackingSlips.getPrinters().hasByID(salesChannelPrinterRef.getID()) == false)
                {
                    salesChannelPackingSlips.getPrinters().add(salesChannelPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelPackingSlips.getPrint()) == false)
                    {
                        salesChannelPackingSlips.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (salesChannelDeliveryNotePrinter)
            {
                DocumentDistribution salesChannelDeliveryNotes = salesChannelConfiguration.getDeliveryNote();
                if (salesChannelDeliveryNotes == null)
                {
                    salesChannelDeliveryNotes = new DocumentDistribution();
                    salesChannelConfiguration.setDeliveryNote(salesChannelDeliveryNotes);
                }
                if (salesChannelDeliveryNotes.getPrinters().hasByID(salesChannelPrinterRef.getID()) == false)
                {
                    salesChannelDeliveryNotes.getPrinters().add(salesChannelPrinterRef);
                    if (Boolean.TRUE.equals(salesChannelDeliveryNotes.getPrint()) == false)
                    {
                        salesChannelDeliveryNotes.setPrint(Boolean.TRUE);
                    }
                    salesChannelConfChanged = true;
                }
            }
            if (salesChannelConfChanged)
            {
                result.addCommand(target.getSetPickupConfigurationCommand(salesChannelConfiguration));
            }
        }
        // The same pattern applies to the delivery configuration, driven by the DELIVERY_*
        // packing-slip and delivery-note types.
        boolean deliveryPackingSlipPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_PACKING_SLIP_PRINTER);
        boolean deliveryDeliveryNotePrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_DELVIERY_NOTE_PRINTER);
        if (deliveryPackingSlipPrinter || deliveryDeliveryNotePrinter)
        {
            IDORef<Device2, PrintingService> deliveryPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
            AssemblyLocationConfiguration deliveryConfiguration = null;
            if (target.getDeliveryConfiguration() != null)
                deliveryConfiguration = ((AssemblyLocationConfiguration) target.getDeliveryConfiguration().createMutableClone());
            else
                deliveryConfiguration = new AssemblyLocationConfiguration();
            boolean deliveryConfChanged = false;
            if (deliveryPackingSlipPrinter)
            {
                DocumentDistribution deliveryPackingSlips = deliveryConfiguration.getAssemblyList();
                if (deliveryPackingSlips == null)
                {
                    deliveryPackingSlips = new DocumentDistribution();
                    deliveryConfiguration.setAssemblyList(deliveryPackingSlips);
                }
                if (deliveryPackingSlips.getPrinters().hasByID(deliveryPrinterRef.getID()) == false)
                {
                    deliveryPackingSlips.getPrinters().add(deliveryPrinterRef);
                    if (Boolean.TRUE.equals(deliveryPackingSlips.getPrint()) == false)
                    {
                        deliveryPackingSlips.setPrint(Boolean.TRUE);
                    }
                    deliveryConfChanged = true;
                }
            }
            if (deliveryDeliveryNotePrinter)
            {
                DocumentDistribution deliveryDeliveryNotes = deliveryConfiguration.getDeliveryNote();
                if (deliveryDeliveryNotes == null)
                {
                    deliveryDeliveryNotes = new DocumentDistribution();
                    deliveryConfiguration.setDeliveryNote(deliveryDeliveryNotes);
                }
                if (deliveryDeliveryNotes.getPrinters().hasByID(deliveryPrinterRef.getID()) == false)
                {
                    deliveryDeliveryNotes.getPrinters().add(deliveryPrinterRef);
                    if (Boolean.TRUE.equals(deliveryDeliveryNotes.getPrint()) == false)
                    {
                        deliveryDeliveryNotes.setPrint(Boolean.TRUE);
                    }
                    deliveryConfChanged = true;
                }
            }
            if (deliveryConfChanged)
            {
                result.addCommand(target.getSetDeliveryConfigurationCommand(deliveryConfiguration));
            }
        }
        // Either invoice type, take-away or delivery, adds the page-first printer to the
        // location's single invoice printer set. Both together still produce at most one add
        // command.
        boolean salesChannelShouldHavePageOrInvoicePrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.TAKE_AWAY_INVOICE_PRINTER)
                || ctxs.stream().anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.DELIVERY_INVOICE_PRINTER);
        if (salesChannelShouldHavePageOrInvoicePrinter)
        {
            IDORef<Device2, PrintingService> assemblyLocPrinterRef = getPrinterRef(device,
                    Arrays.asList(DeviceServiceType.PAGE_PRINTING, DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
            if (target.getInvoicePrinters().hasByID(assemblyLocPrinterRef.getID()) == false)
            {
                result.addCommand(target.getUpdateInvoicePrintersCommand(createAddOperationList(assemblyLocPrinterRef)));
            }
        }
        return result;
    }

    /**
     * Makes the device the receipt printer and/or a pickup slip printer of the target's cash
     * register service. Unlike the other builders, it returns null rather than an empty batch when
     * the target has no cash register service or the device has no printing service.
     */
    private static CommandBatch createCommandForDevice2Target(Device2 target, Device2 device, List<N4ConfigureDeviceContext> ctxs)
    {
        CashRegisterService crs = DeviceHelper.getCashRegisterService(target);
        if (crs == null)
        {
            return null;
        }
        IDORef<Device2, PrintingService> printerRef = getPrinterRef(device,
                Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING));
        if (printerRef == null)
        {
            return null;
        }
        CommandBatch result = new CommandBatch(target);
        boolean shouldHaveReceiptPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.RECEIPT_PRINTER);
        // The receipt printer is a single slot. The set command is sent only when the current one
        // does not match per CompareHelper.looseEqualsDOOrRef; it passes the printer ref as the
        // fifth argument and null for every other argument.
        if (shouldHaveReceiptPrinter && CompareHelper.looseEqualsDOOrRef(crs.getReceiptPrinter(), printerRef) == false)
        {
            result.addCommand(crs.getSetOtherServicesCommand(null, null, null, null, printerRef, null, null, null));
        }
        boolean shouldHavePickupSlipPrinter = ctxs.stream()
                .anyMatch(ctx -> ctx.getType() == N4ConfigureDeviceContextType.PICKUPSLIP_PRINTER);
        // Pickup slip printers are a set, so the printer is appended with an add operation unless
        // its ID is already present.
        if (shouldHavePickupSlipPrinter && crs.getPickupSlipPrinters().hasByID(printerRef.getID()) == false)
        {
            result.addCommand(crs.getUpdatePickupSlipPrintersCommand(createAddOperationList(printerRef)));
        }
        return result;
    }

    /**
     * Wraps one item in an operation list holding a single add that places it at the end. Every
     * set-valued printer update in this class goes through this.
     */
    private static <T> DataList<SetOperation<T>> createAddOperationList(T item)
    {
        SetAddOperation<T> setAddOperation = new SetAddOperation<>(new PositionedItems<T>(new DataList<>(item), new NewPosition(PositionType.AT_END)));
        return new DataList<SetOperation<T>>(setAddOperation);
    }

    /**
     * Returns the reference of the first service found in preference order. It returns null when
     * nothing matches or the match is not a PrintingService. The cast to the IDORef type is
     * unchecked.
     */
    private static IDORef<Device2, PrintingService> getPrinterRef(Device2 device, List<DeviceServiceType> printingTypes)
    {
        DeviceService printingDeviceService = getDeviceService(device, printingTypes);
        if (printingDeviceService instanceof PrintingService)
        {
            return (IDORef<Device2, PrintingService>) ((PrintingService) printingDeviceService).getDOReference(false);
        }
        return null;
    }

    private static DeviceService getDeviceService(Device2 device, List<DeviceServiceType> toFind)
    {
        // The preference list is the outer loop, so the order of toFind decides which service
        // wins, not the order of device.getServices(). An empty list returns null. Example:
        // services [PAGE_PRINTING, RECEIPT_PRINTING] with toFind [RECEIPT_PRINTING,
        // ASSEMBLY_SLIP_PRINTING, PAGE_PRINTING] return the receipt service on the first outer
        // pass.
        for (DeviceServiceType service : toFind)
        {
            for (DeviceService deviceService : device.getServices())
            {
                if (deviceService.getDeviceServiceType() == service)
                {
                    return deviceService;//returns first according to preference order
                }
            }
        }
        return null;
    }

    /**
     * Entry point. It checks Device2 first, then AssemblyLocation, then SalesChannel, and returns
     * null for any other target type. Callers must handle null as well as an empty batch.
     */
    public static CommandBatch createCommandBatchForTarget(Device2 device, ReferenceableDataObject target, List<N4ConfigureDeviceContext> contexts)
    {
        if (target instanceof Device2)
        {
            return createCommandForDevice2Target((Device2) target, device, contexts);
        }
        else if (target instanceof AssemblyLocation)
        {
            return createCommandForAssemblyLocationTarget((AssemblyLocation) target, device, contexts);
        }
        else if (target instanceof SalesChannel)
        {
            return createCommandForSalesChannelTarget((SalesChannel) target, device, contexts);
        }
        return null;
    }
}
