/*
 * Runs the device bus library and the program's printing path under Robolectric. One test loads
 * the library without starting the program and expects pairing to be answered at once with a null
 * action. The other tests start the program so the bus reports printers, and take the printing
 * service from a new record made for the first printer of a service type. They then print in the
 * order connect, ask for a matching media format, and print on the format answered, reading
 * printed copies back from target/printed.
 */
package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.n4.android.app.app.StartProgram;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PrintingService;
import com.n4.framework.factory.N4PrintingServiceCallback;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;
import com.n4.framework.servicemessage.pairing.NFPairingResult;
import com.n4.framework.ui.controller.printing.N4EDIPrintingQueue;
import com.n4.framework.ui.controller.printing.N4EDIPrintingQueueRequest;
import com.n4.framework.util.BarcodeUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import n4.applications.enforePOS.labelprinting.LabelStyleHelper;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "android/AndroidManifest.xml", qualifiers = "w1280dp-h800dp-land-mdpi")
public class SMFTest {

    @Test
    public void withNoDeviceBusNoHostProvidesTheServiceAndPairingIsAnsweredAtOnce() {
        // The library is loaded as N4MainActivity.setupSMF loads it.
        SMF.loadLibrary();
        final List<ClientAction<NFPairingResult>> actions = new ArrayList<>();
        final List<Boolean> timeouts = new ArrayList<>();

        SMF.pairService(new NFDeviceService(), false, (action, timedOut) -> {
            actions.add(action);
            timeouts.add(timedOut);
            return false;
        });

        assertEquals(1, actions.size());
        assertNull(actions.get(0));
        assertFalse(timeouts.get(0));
    }

    /**
     * Starts the program on a Dasher, whose start sets up the device bus (N4MainActivity.setupSMF) and the
     * HTML-to-PDF converter; as the host, Robolectric has the separate HTML2PDF app installed.
     */
    private static void startOnADasher() {
        StartProgram.startActivity("Dasher2");
    }

    /** The printing service of the new record that the program makes for the printer the bus reported. */
    private static PrintingService printer(ServiceType type, DeviceServiceType serviceType) {
        // Takes the first device the manager lists for the service type; if none was reported, the
        // test fails with an index error.
        NFDeviceManagerService.N4DeviceInstance printer = NFDeviceManagerService.getDevicesForService(type).get(0);
        // createDevicePDO is asked for a record with just this one service type. The loop picks
        // the service whose DeviceServiceType matches and returns null if none does.
        for (DeviceService service : NFDeviceManagerService.createDevicePDO(printer, Collections.singletonList(type)).getServices()) {
            if (service.getDeviceServiceType() == serviceType)
                return (PrintingService) service;
        }
        return null;
    }

    /**
     * Prints the document through the program's printing service in N4PrintingHelper's steps: connect, ask
     * for the media (the printer's default, or a label's size), print on the media that the printer answers.
     */
    private static List<Object> print(PrintingService printer, File document, int[] labelSize) {
        N4PrintingService printing = N4Factory.getInstance().getPrintingService();
        List<Object> outcome = new ArrayList<>();
        N4PrintingServiceCallback callback = new N4PrintingServiceCallback(done -> outcome.add("printed"), outcome::add, document) {
            @Override
            public void onMatchingMediaFormatReceived(String mediaFormat) {
                outcome.add(mediaFormat);
                // Printing starts inside the media callback, so the print uses exactly the format
                // the printer answered. m_document is the file given to the callback's
                // constructor.
                assertTrue(printing.startPrintFile(this, mediaFormat, m_document, "test", 1));
            }
        };
        assertTrue(printing.connectToPrinter(callback, printer));
        // Without a label size, the printer's default media format is requested; with one, width
        // and height are passed, for example 62 and 29 giving Custom.62x29mm.
        assertTrue(labelSize == null ? printing.getPrinterMatchingMediaFormat(callback, printing.getDefaultMediaFormat(callback))
                : printing.getPrinterMatchingMediaFormat(callback, labelSize[0], labelSize[1]));
        // Tests read this list right away, so they rely on all of these steps finishing before
        // print returns.
        return outcome;
    }

    @Test
    public void theStartFindsAReceiptAndALabelPrinterOnTheBusAndAReceiptPrintsOnTheReceiptRoll() throws IOException {
        startOnADasher();
        File receipt = File.createTempFile("receipt", ".pdf");
        // A few bytes starting with %PDF are enough here; the byte comparison below shows the
        // printer's copy is expected to be identical.
        Files.write(receipt.toPath(), "%PDF receipt".getBytes());

        List<Object> outcome = print(printer(ServiceType.RECEIPT_PRINTING, DeviceServiceType.RECEIPT_PRINTING), receipt, null);

        assertEquals(1, NFDeviceManagerService.getDevicesForService(ServiceType.LABEL_PRINTING).size());
        assertEquals(Arrays.asList("Custom.80x4000mm", "printed"), outcome);
        // the program drops its document; the printer keeps a copy
        assertFalse(receipt.exists());
        assertEquals("%PDF receipt", new String(Files.readAllBytes(Paths.get("target/printed/RECEIPT-1-" + receipt.getName()))));
    }

    @Test
    public void aLabelFromTheLabelTemplateIsMadeAPdfByTheHtml2PdfAppAndPrintsInItsSize() throws Exception {
        startOnADasher();
        // the item's label data as N4LabelPrinterSettingViewController fills it for a 62 x 29 mm label
        HashMap<String, Object> item = new HashMap<>();
        // The label family for a 62 by 29 size picks the template style. The barcode is sent both
        // as a data URI image and as its digits.
        item.put("style", LabelStyleHelper.getLabelFamily(62, 29));
        item.put("name", "Espresso beans");
        item.put("barcodeImage", BarcodeUtility.getBarCodeAsURIDataImage("4006381333931", 100, 20, true));
        item.put("barcodeNumber", "4006381333931");
        item.put("barcodeType", "EAN13");
        List<Object> made = new ArrayList<>();
        // The second array gives the 62 by 29 label size. The promise resolves with the made PDF
        // file, and failures are ignored, so a failure shows only as an index error at
        // made.get(0).
        N4EDIPrintingQueue.enqueue(new N4EDIPrintingQueueRequest(new int[6], new int[] {62, 29}, Collections.singletonMap("ediData", item),
                N4BusinessDocumentClassType.SALES_ITEM_LABEL)).then(made::add, Promise.emptyFailureHandler());
        // Waits at most 300 rounds of 100 ms, about 30 seconds. Each round advances the main
        // looper's clock and also sleeps the real thread, so work posted to the looper and work
        // outside it both get time.
        for (int i = 0; i < 300 && made.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        File label = (File) made.get(0);

        List<Object> outcome = print(printer(ServiceType.LABEL_PRINTING, DeviceServiceType.LABEL_PRINTING), label, new int[] {62, 29});

        assertEquals(Arrays.asList("Custom.62x29mm", "printed"), outcome);
        try (PDDocument copy = Loader.loadPDF(new File("target/printed/LABEL-1-" + label.getName()))) {
            String text = new PDFTextStripper().getText(copy);
            // Text is extracted from the printed copy with PDFBox; if the name or the barcode
            // digits are missing, the failure message shows the whole text.
            assertTrue(text, text.contains("Espresso beans") && text.contains("4006381333931"));
        }
    }
}
