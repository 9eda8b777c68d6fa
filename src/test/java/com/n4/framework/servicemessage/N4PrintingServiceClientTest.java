/*
 * Drives N4PrintingServiceClient against a fake print call that answers at once. The answer is a
 * ClientAction carrying either an SMFException or a PrintJob, and the test records what reaches
 * the N4PrintingServiceCallback. setUp registers a printer with NFDeviceManagerService under
 * serial PR-1, builds a device record with that hardware ID holding a receipt printing service,
 * and creates a temporary PDF. tearDown undoes each of these. Each print first connects to the
 * service and then starts the print.
 */
package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.N4UserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PrintingServiceCallback;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrinterErrorMessage;
import com.n4.framework.util.I18N;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A document printed on a receipt printer of this device (as N4PrintingHelper prints it): the
 * printer's answer settles the print, and a printer status code becomes the message the cashier
 * sees.
 */
@RunWith(RobolectricTestRunner.class)
public class N4PrintingServiceClientTest {

    private final NFDeviceInstance m_printer = new NFDeviceInstance();
    /**
     * Collects, in arrival order, the printed marker and whatever the error handler receives, so
     * tests can check both the count and the object identity.
     */
    private final List<Object> m_outcome = new ArrayList<>();
    private PrintingService m_service;
    private File m_document;

    @Before
    public void setUp() throws Exception {
        // A new Device2 draws its ID from MongoID (machine part kept in the user's local storage,
        // installed as the program installs it) and notes the signed-in user: nobody is signed in.
        N4Instance.getInstance().setLocalStorageAccess(new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication()).getUserLocalStorageAccess());
        N4Instance.getInstance().setUserConfig((N4UserConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4UserConfig.class}, (proxy, method, args) -> null));
        // The SMF daemon names each device by its serial; the runtime runs no dispatcher here.
        N4Factory.getInstance().setServiceManagerAPI((N4ServiceManagerAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4ServiceManagerAPI.class},
                (proxy, method, args) -> "createHardwarIdentifier".equals(method.getName()) ? ((NFDeviceInstance) args[0]).getIdentifier().getSerial() : null));
        N4Instance.getInstance().setRuntimeConfig((N4RuntimeConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4RuntimeConfig.class}, (proxy, method, args) -> null));

        // The serial PR-1 is what the service manager proxy above returns as hardware ID, so it
        // matches the hardware ID given to the record below.
        m_printer.setIdentifier(new NFDeviceIdentifier(new NFDeviceDescriptor(0x4E34, 0x2001, null, false, null, false), null, false, "PR-1", true));
        NFDeviceManagerService.deviceFound(m_printer);
        Device2 record = new Device2();
        record.setHardwareID("PR-1");
        // Adding the service to the record ties it to hardware ID PR-1, the serial of the printer
        // registered above.
        m_service = new PrintingService(DeviceServiceType.RECEIPT_PRINTING);
        record.getServices().add(m_service);
        m_document = File.createTempFile("receipt", ".pdf");
    }

    @After
    public void tearDown() {
        // Undoes deviceFound so later tests do not see this printer, then stops the manager's
        // runtime and clears the factory's service manager.
        NFDeviceManagerService.deviceLost(m_printer);
        NFDeviceManagerService.shutDownRuntime();
        N4Factory.getInstance().setServiceManagerAPI(null);
        m_document.delete();
    }

    /** Prints the document on the printer, which answers the job with the given exception or job. */
    private void print(SMFException failure, PrintJob job) {
        N4PrintingServiceClient client = new N4PrintingServiceClient((device, file, options, callback) -> {
            ClientAction<PrintJob> action = new ClientAction<>();
            action.exception = failure;
            action.result = job;
            // resultValid is true only when a job is given, so a null job together with an
            // exception reads as a failed action. The false passed below marks the answer as not
            // timed out.
            action.resultValid = job != null;
            callback.handleResult(action, false);
        });
        // The success handler adds the string printed; the failure handler adds the received error
        // object itself. Media format callbacks are ignored because no media is requested.
        N4PrintingServiceCallback callback = new N4PrintingServiceCallback(done -> m_outcome.add("printed"), m_outcome::add, m_document) {
            @Override
            public void onMatchingMediaFormatReceived(String matchingMediaFormat) {
            }
        };

        assertTrue(client.connectToPrinter(callback, m_service));
        // No media format and one copy are passed; the outcome arrives synchronously through the
        // fake print call.
        assertTrue(client.startPrintFile(callback, null, m_document, "receipt", 1));
    }

    @Test
    public void aPrinterOutOfPaperFailsThePrintWithItsMessage() {
        // A PrinterStatusCode exception with code 4 is expected to be replaced by an
        // N4PrinterErrorMessage carrying the translated no-paper text. The document is expected to
        // be deleted on this failure as well.
        print(new SMFException("PrinterStatusCode", 4), null);

        assertEquals(1, m_outcome.size());
        assertEquals(I18N.translate("n4.ui.generic.smf.printerStatus.STATE_ERROR_NO_PAPER.message"), ((N4PrinterErrorMessage) m_outcome.get(0)).message);
        assertFalse(m_document.exists());
    }

    @Test
    public void anErrorWithoutAKnownPrinterStatusIsPassedOnAsItIs() {
        // Code 99 is expected to have no printer status mapping, and a different message with code
        // 4 is not a printer status at all. Both exceptions must therefore arrive unchanged, as
        // the same objects.
        SMFException unknownStatus = new SMFException("PrinterStatusCode", 99);
        print(unknownStatus, null);
        SMFException otherError = new SMFException("Connection refused", 4);
        print(otherError, null);

        assertSame(unknownStatus, m_outcome.get(0));
        assertSame(otherError, m_outcome.get(1));
    }

    @Test
    public void aDoneJobSettlesThePrintAndDropsTheDocument() {
        print(null, new PrintJob());

        assertEquals("printed", m_outcome.get(0));
        assertFalse(m_document.exists());
    }
}
