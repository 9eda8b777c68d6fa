/*
 * Decides whether an order's outgoing business document should be printed and, if so, sends it to
 * a printer. Each public check method finds one matching document reference on the order. It then
 * loads the setting for that document type from the order's sales channel, its first assembly
 * location, or the purchase-order singleton settings, and passes the resulting
 * DocumentDistribution to printDocument. printDocument prints only when the distribution's print
 * flag is TRUE, choosing the first configured printer or else the system printer.
 * printDocumentWithRetry then fetches the print data through a command and prints it. Paths that
 * find no matching reference or no distribution return an already-resolved promise rather than
 * failing.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.documents.DocumentDisplayInfo;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.PurchaseConfiguration;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.metacompany.saleschannel.SalesOfferConfiguration;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;

public class DocumentDistributionHelper {

    /**
     * Only references keyed DELIVERY_NOTE_OUT or DELIVERY_NOTE_INVOICE_OUT whose target class is a
     * Document count. Because of findAny, any one of several matches may be used. Printing also
     * needs a sales channel and at least one sales type; otherwise the result is an
     * already-resolved promise.
     */
    public static Promise<Void, ?> checkPrintDeliveryNote(Order order) {
        DocumentDORef deliveryNoteRef = order.getReferences().stream()
                .filter(refItem -> (refItem.getKey() == ReferenceKey.DELIVERY_NOTE_OUT || refItem.getKey() == ReferenceKey.DELIVERY_NOTE_INVOICE_OUT)
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (order.getSalesChannel() != null && deliveryNoteRef != null && order.getSalesTypes().size() > 0) {
            return order.getSalesChannel().getOrFetchObject().then((salesChannel) -> {
                // Only the first sales type in the collection's iteration order is used. For
                // PICKUP the channel's pickup configuration supplies the distribution, and for
                // DELIVERY the delivery configuration does. Any other type leaves the distribution
                // null, so printDocument resolves without printing.
                SalesType salesType = order.getSalesTypes().iterator().next();
                SalesChannelConfiguration salesChannelConfiguration = null;
                switch (salesType) {
                    case PICKUP:
                        salesChannelConfiguration = salesChannel.getPickupConfiguration();
                        break;
                    case DELIVERY:
                        salesChannelConfiguration = salesChannel.getDeliveryConfiguration();
                        break;
                    default:
                        break;
                }

                DocumentDistribution distribution = null;
                if (salesChannelConfiguration != null) {
                    distribution = salesChannelConfiguration.getDeliveryNote();
                }

                // The document type comes from the reference's own display info, whereas the
                // invoice check uses a fixed type.
                N4BusinessDocumentClassType docType = deliveryNoteRef.getDisplayInfo().getBizDocumentType();
                return printDocument(order, docType, distribution);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Follows the same steps as checkPrintDeliveryNote, but for INVOICE_OUT references. It takes
     * the invoice distribution from the same pickup or delivery configuration and always prints as
     * SALES_INVOICE.
     */
    public static Promise<Void, ?> checkPrintInvoice(Order order) {
        DocumentDORef invoiceRef = order.getReferences().stream()
                .filter(refItem -> refItem.getKey() == ReferenceKey.INVOICE_OUT
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (order.getSalesChannel() != null && invoiceRef != null && order.getSalesTypes().size() > 0) {
            return order.getSalesChannel().getOrFetchObject().then((salesChannel) -> {
                SalesType salesType = order.getSalesTypes().iterator().next();
                SalesChannelConfiguration salesChannelConfiguration = null;
                switch (salesType) {
                    case PICKUP:
                        salesChannelConfiguration = salesChannel.getPickupConfiguration();
                        break;
                    case DELIVERY:
                        salesChannelConfiguration = salesChannel.getDeliveryConfiguration();
                        break;
                    default:
                        break;
                }

                DocumentDistribution distribution = null;
                if (salesChannelConfiguration != null) {
                    distribution = salesChannelConfiguration.getInvoice();
                }

                N4BusinessDocumentClassType docType = N4BusinessDocumentClassType.SALES_INVOICE;
                return printDocument(order, docType, distribution);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Needs a SALES_OFFER_OUT reference and a sales channel but no sales type, because the
     * distribution comes from the channel's sales-offer configuration whatever the sales type. A
     * missing configuration passes null, so nothing is printed.
     */
    public static Promise<Void, ?> checkPrintSalesOffer(Order order) {
        DocumentDORef salesOfferRef = order.getReferences().stream()
                .filter(refItem -> refItem.getKey() == ReferenceKey.SALES_OFFER_OUT
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (order.getSalesChannel() != null && salesOfferRef != null) {
            return order.getSalesChannel().getOrFetchObject().then((salesChannel) -> {
                SalesOfferConfiguration soc = salesChannel.getSalesOfferConfiguration();
                N4BusinessDocumentClassType docType = N4BusinessDocumentClassType.SALES_OFFER;
                return printDocument(order, docType, soc != null ? soc.getSalesOfferDocument() : null);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Needs no sales channel: the distribution comes from the purchase configuration in the order
     * singleton settings, fetched with a context whose SUBTYPE entry is PURCHASE_ORDER.
     */
    public static Promise<Void, ?> checkPrintPurchaseOrder(Order order) {
        DocumentDORef purchaseOrderRef = order.getReferences().stream()
                .filter(refItem -> refItem.getKey() == ReferenceKey.PURCHASE_ORDER_OUT
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (purchaseOrderRef != null) {
            DataMap<String, String> ctx = new DataMap<>();
            ctx.set(ContextName.SUBTYPE.toString(), OrderSubtype.PURCHASE_ORDER.toString());
            return JobsHelper.getOrFetchOrderSingletonSettings(5, ctx).then(orderSingletonSettings -> {
                PurchaseConfiguration pc = orderSingletonSettings.getPurchaseConfiguration();
                // The cast requires the reference's display info to be a DocumentDisplayInfo; any
                // other type throws ClassCastException inside this callback.
                N4BusinessDocumentClassType poDocType = ((DocumentDisplayInfo) purchaseOrderRef.getDisplayInfo()).getBizDocumentType();
                return printDocument(order, poDocType, pc != null ? pc.getPurchaseOrder() : null);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Same flow as checkPrintPurchaseOrder for PURCHASE_RFP_OUT references, using the
     * request-for-quote distribution of the same purchase configuration.
     */
    public static Promise<Void, ?> checkPrintPurchaseRFQ(Order order) {
        DocumentDORef purchaseRequestForQuoteRef = order.getReferences().stream()
                .filter(refItem -> refItem.getKey() == ReferenceKey.PURCHASE_RFP_OUT
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (purchaseRequestForQuoteRef != null) {
            DataMap<String, String> ctx = new DataMap<>();
            ctx.set(ContextName.SUBTYPE.toString(), OrderSubtype.PURCHASE_ORDER.toString());
            return JobsHelper.getOrFetchOrderSingletonSettings(5, ctx).then(orderSingletonSettings -> {
                PurchaseConfiguration pc = orderSingletonSettings.getPurchaseConfiguration();
                N4BusinessDocumentClassType poDocType = ((DocumentDisplayInfo) purchaseRequestForQuoteRef.getDisplayInfo()).getBizDocumentType();
                return printDocument(order, poDocType, pc != null ? pc.getRequestForQuote() : null);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Matches either PURCHASE_CLAIM_OUT or DELIVERY_NOTE_WITH_PURCHASE_ORDER_CLAIM_OUT and prints
     * with the purchase-order-return distribution.
     */
    public static Promise<Void, ?> checkPrintPurchaseClaim(Order order) {
        DocumentDORef purchaseOrderClaimRef = order.getReferences().stream()
                .filter(refItem -> (refItem.getKey() == ReferenceKey.PURCHASE_CLAIM_OUT
                        || refItem.getKey() == ReferenceKey.DELIVERY_NOTE_WITH_PURCHASE_ORDER_CLAIM_OUT)
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (purchaseOrderClaimRef != null) {
            DataMap<String, String> ctx = new DataMap<>();
            ctx.set(ContextName.SUBTYPE.toString(), OrderSubtype.PURCHASE_ORDER.toString());
            return JobsHelper.getOrFetchOrderSingletonSettings(5, ctx).then(orderSingletonSettings -> {
                PurchaseConfiguration pc = orderSingletonSettings.getPurchaseConfiguration();
                N4BusinessDocumentClassType poDocType = ((DocumentDisplayInfo) purchaseOrderClaimRef.getDisplayInfo()).getBizDocumentType();
                return printDocument(order, poDocType, pc != null ? pc.getPurchaseOrderReturn() : null);
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Prints only when the print flag is exactly Boolean.TRUE; a null or FALSE flag resolves at
     * once. The printer is the first entry of the distribution's printer list, or otherwise the
     * system printer's reference from N4Factory. With neither, the method returns null instead of
     * a promise, and the check methods return that null from their callbacks.
     */
    private static Promise<Void, ?> printDocument(HasBusinessDocuments documentSupplier, N4BusinessDocumentClassType docType, DocumentDistribution distribution) {
        if (distribution != null && Boolean.TRUE.equals(distribution.getPrint())) {
            IDORef<Device2, PrintingService> printer;
            if (distribution.getPrinters() != null && distribution.getPrinters().size() != 0) {
                printer = distribution.getPrinters().getFirstValue();
            } else {
                PrintingService defaultPrinter = N4Factory.getInstance().getSystemPrinter();
                if (defaultPrinter != null) {
                    printer = (IDORef<Device2, PrintingService>) defaultPrinter.getDOReference(false);
                } else {
                    return null;
                }
            }

            // The executor passes its resolve and reject functions down, so the print outcome
            // settles this new promise.
            return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                @Override
                public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                    printDocumentWithRetry(resolve, reject, documentSupplier, docType, printer, 0);
                }
            });
        } else {
            return Promise.when(null);
        }
    }

    /**
     * Runs the supplier's get-documents-to-print command for docType and sends only the first
     * DocumentPrintInfo returned to the chosen printer. A null or empty result resolves without
     * printing. A failure of either the command or the print call is passed to reject, so the
     * caller's promise fails with that reason.
     */
    private static void printDocumentWithRetry(Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject,
                                               HasBusinessDocuments documentSupplier, N4BusinessDocumentClassType docType,
                                               IDORef<Device2, PrintingService> printer, int attemptCount) {
        CommandExecutor.executeCommand(documentSupplier.getGetDocumentsToPrintCommand(docType))
                .then(getDocsToPrintResponse -> {
                    DataList<DocumentPrintInfo> docs = getDocsToPrintResponse.primaryResult;
                    if (docs != null && docs.size() > 0) {
                        return N4PrintingHelper.printPageDocumentPrintInfo(docs.get(0), printer).then((o) -> {
                            resolve.call(null);
                            return null;
                        }, (reason) -> {
                            reject.call(reason);
                            return null;
                        });
                    } else {
                        resolve.call(null);
                        return null;
                    }
                },
                        (reason) -> {
                            reject.call(reason);
                            return null;
                        });
    }

    /**
     * Here the distribution comes from the order's first assembly location instead of the sales
     * channel, yet a sales channel is still required. The method also needs at least one assembly
     * location and one sales type. The location's pickup or delivery configuration then supplies
     * the assembly-list distribution, printed as PACKING_SLIP.
     */
    public static Promise<Void, ?> checkPrintPackingList(Order order) {
        DocumentDORef packingListRef = order.getReferences().stream()
                .filter(refItem -> refItem.getKey() == ReferenceKey.PACKING_SLIP_OUT
                        && refItem.getRef() != null && Document.class.isAssignableFrom(refItem.getRef().getTargetURI().getPdoClass()))
                .map(refItem -> (DocumentDORef) refItem.getRef())
                .findAny().orElse(null);

        if (order.getSalesChannel() != null && packingListRef != null) {
            if (order.getAssemblyLocations().size() > 0 && order.getSalesTypes().size() > 0) {
                // Only the first assembly location is fetched; any others are ignored.
                return order.getAssemblyLocations().get(0).getOrFetchObject().then((location) -> {
                    SalesType salesType = order.getSalesTypes().iterator().next();
                    AssemblyLocationConfiguration assemblyLocationConfiguration = null;
                    switch (salesType) {
                        case PICKUP:
                            assemblyLocationConfiguration = location.getPickupConfiguration();
                            break;
                        case DELIVERY:
                            assemblyLocationConfiguration = location.getDeliveryConfiguration();
                            break;
                        default:
                            break;
                    }

                    DocumentDistribution distribution = null;
                    if (assemblyLocationConfiguration != null) {
                        distribution = assemblyLocationConfiguration.getAssemblyList();
                    }

                    N4BusinessDocumentClassType docType = N4BusinessDocumentClassType.PACKING_SLIP;
                    return printDocument(order, docType, distribution);
                }, Promise.emptyFailureHandler());
            } else {
                return Promise.when(null);
            }
        } else {
            return Promise.when(null);
        }
    }
}
