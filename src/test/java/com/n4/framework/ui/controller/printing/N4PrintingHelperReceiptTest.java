/*
 * Runs receipt printing and sending against a local back end, on a terminal signed in and
 * onboarded before each test. The first test makes the receipt printer found on the device bus the
 * register's printer, builds print entries from the order's receipt data and checks the PDF copy
 * written under target/printed. The second stores the order and mails its receipt, checking the
 * back end's outbox and that no new copy was printed; the third sends nothing at all. Orders come
 * from order(), whose items are created through the sales item create flow on the onboarded sales
 * channel.
 */
package com.n4.framework.ui.controller.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import com.n4.android.app.app.StartProgram;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui_api.ui.device.DeviceHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;
import n4.applications.enforePOS.action.salesitems.SalesItemsTest;
import n4.applications.enforePOS.app.N4ApplicationData;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * An order's receipt, on a terminal (Dasher2, which converts HTML to PDF) that the onboarding left, signed in against
 * the back end. Printed as the payment prints it (N4RegisterPaymentFlowCDO's print entries): the order's receipt data
 * from ReceiptEDIConverter, print entries for the printer in the register's settings, the template from the back end,
 * the HTML made a PDF by the HTML2PDF app, printed on the receipt printer that the device bus found. Sent as the payment
 * sends it (N4SendOrPrintHelper) with the register's printers: by e-mail through the back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = "android/AndroidManifest.xml", qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class N4PrintingHelperReceiptTest {

    // A fresh back end per test, stopped in stopBackend.
    private Backend m_backend;
    // The sales channel from onboarding; sales items and orders are tied to it.
    private InternalSalesChannel m_channel;

    @Before
    public void startOnOnboardedTerminal() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        StartProgram.startActivity("Dasher2");
        // Points the runtime at the local back end's port before sign-in, so the sign-in below
        // goes to it.
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("demo@example.com", "demo1234"));
        m_channel = N4RegisterStartTest.onboardThisDevice();
        // succeeded returns each step's value, which is why its results are cast; the device
        // record fetched here is what onDeviceOnboarding receives.
        succeeded(N4ApplicationData.getInstance().onDeviceOnboarding((Device2) succeeded(DeviceHelper.fetchThisDevice())));
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void anOrdersReceiptPrintsOnTheRegistersReceiptPrinterAndItsCopyHoldsTheOrdersLines() throws Exception {
        // the receipt printer that the device bus found, added to the organization's devices and set in the register's settings
        NFDeviceManagerService.N4DeviceInstance found = NFDeviceManagerService.getDevicesForService(ServiceType.RECEIPT_PRINTING).get(0);
        Device2 printer = NFDeviceManagerService.createDevicePDO(found, Collections.singletonList(ServiceType.RECEIPT_PRINTING));
        // The printer device is created in the back end before the register refers to it.
        succeeded(CommandExecutor.executeCommand(printer.getCreateCommand()));
        CashRegisterService register = N4ApplicationData.getInstance().getCashRegisterService();
        // If several services were receipt printers, the last one would be set.
        for (DeviceService service : printer.getServices()) {
            if (service.getDeviceServiceType() == DeviceServiceType.RECEIPT_PRINTING)
                register.setReceiptPrinter((IDORef) service.getDOReference(false));
        }
        // Of the eight arguments only the fifth, the register's receipt printer, is given; the
        // rest are null.
        succeeded(CommandExecutor.executeCommand(register.getSetOtherServicesCommand(null, null, null, null, register.getReceiptPrinter(), null, null, null)));
        OrderCDO order = order();
        ReceiptEDIConverter converter = (ReceiptEDIConverter) succeeded(ReceiptEDIConverter.createConverter(order, null));
        // Builds the order's receipt EDI with the current time as its date and every other option
        // null or false.
        OrderEDIFormat receipt = converter.edi4RecordOrderInvoice(order, null, null, null, null, null, null, null, new DateTime(), null, null, null, null, null, false, null, null, null);
        // Marks the start of printing so only copies written from now on are counted.
        long before = System.currentTimeMillis();

        // The printer reference comes from the register's printing flags, so the entries go to the
        // printer set above.
        List entries = (List) succeeded(N4PrintingHelper.generateEDIPrintEntries(Collections.singletonList(new N4SendOrPrintHelper.PrintingFlags(register, false).printerRef),
                receipt, N4BusinessDocumentClassType.RECEIPT, true));
        succeeded(N4PrintingHelper.printPrinterEntries(entries));

        // A copy counts if its name starts with RECEIPT-1- and it was modified no more than a
        // second before printing began; the slack covers file times coarser than milliseconds.
        File[] copies = new File("target/printed").listFiles(f -> f.getName().startsWith("RECEIPT-1-") && f.lastModified() >= before - 1000);
        assertEquals(1, copies.length);
        try (PDDocument copy = Loader.loadPDF(copies[0])) {
            // the top of the receipt roll
            ImageIO.write(new PDFRenderer(copy).renderImageWithDPI(0, 150).getSubimage(0, 0, 420, 400), "png", new File("target/print-receipt.png"));
            String text = new PDFTextStripper().getText(copy);
            // 8.00 is the order total: two espressos at 2.00 plus one cheesecake at 4.00; the text
            // itself is the failure message.
            assertTrue(text, text.contains("Espresso") && text.contains("Cheesecake") && text.contains("8.00"));
        }
    }

    @Test
    public void withNoPrinterInTheRegistersSettingsTheReceiptIsOnlyEMailedThroughTheBackEnd() throws Exception {
        OrderCDO stored = order();
        DataList<LineItem> lines = new DataList<>();
        // The order's create command takes the line PDOs as a separate list, gathered from the
        // root line items.
        stored.getRootLineItems().forEach(line -> lines.push(line.getPdo()));
        Order order = stored.getPdo();
        // Unlike the first test, this order is stored in the back end before its receipt is sent.
        succeeded(CommandExecutor.executeCommand(order.getCreateCommand(lines, null)));
        long before = System.currentTimeMillis();

        // No printer was set in the register's settings in this test, so the receipt goes only to
        // the mail recipient.
        succeeded(N4SendOrPrintHelper.sendOrPrintBusinessDocuments(null, new N4SendOrPrintStandardHandler(order, order),
                Collections.singletonList(N4BusinessDocumentClassType.RECEIPT), null, "customer@example.com", true));

        List<Map<String, Object>> sent = m_backend.outbox();
        // One mail, addressed to the recipient, naming the receipt and ending with the stored
        // order's ID.
        assertEquals(1, sent.size());
        assertEquals("customer@example.com", sent.get(0).get("to"));
        assertEquals("RECEIPT", sent.get(0).get("document"));
        assertTrue(String.valueOf(sent.get(0).get("of")).endsWith(order.getID()));
        // nothing printed: no copy since the mail, or no printed copies at all when this runs first
        File[] printed = new File("target/printed").listFiles(f -> f.lastModified() >= before - 1000);
        // listFiles returns null when target/printed does not exist yet.
        assertTrue(printed == null || printed.length == 0);
    }

    @Test
    public void documentInfosWithNoTargetAndNoPrintersSettleWithNothingSent() throws Exception {
        // An order that was never stored, sent with an empty list of document infos and no target.
        Order order = new OrderCDO().getPdo();

        succeeded(N4SendOrPrintHelper.sendOrPrintBusinessDocumentInfos(null, new N4SendOrPrintStandardHandler(order, order),
                new DataList<>(), null, null, false));

        // Nothing reached the back end's outbox.
        assertTrue(m_backend.outbox().isEmpty());
    }

    /** Two espressos at 2.00 and a cheesecake at 4.00, sales items made through their create flow, added as the register adds them. */
    private OrderCDO order() throws Exception {
        OrderCDO order = new OrderCDO();
        // The channel reference ties the order to the onboarded sales channel.
        order.getPdo().setSalesChannel((PDORef) m_channel.getDOReference(false));
        order.addLineItem(line("Espresso", 2, 2));
        order.addLineItem(line("Cheesecake", 1, 4));
        return order;
    }

    private LineItemCDO line(String name, int quantity, int euros) throws Exception {
        // Each sales item is made and persisted through its own create flow before a line is built
        // from it.
        N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
        QuantityBasedResource item = SalesItemsTest.cdo(flow).getPdo();
        item.setName(name);
        item.setPricePerUnit(Money.euros(euros));
        item.getSoldOn().add((PDORef) m_channel.getDOReference(false));
        SalesItemsTest.persist(SalesItemsTest.cdo(flow));
        // The line is made from the stored item for the same channel; its quantity is then set in
        // pieces.
        LineItemCDO line = LineItemCDO.orderLineItemFromResource(item, (PDORef) m_channel.getDOReference(false), false);
        line.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(quantity)));
        return line;
    }
}
