/*
 * Runs the whole app under Robolectric on a landscape screen against a local back end to print an
 * item's labels end to end. The test first prepares state through the framework's APIs: it signs
 * in, onboards this device, saves the label printer that was found, creates an item with an EAN,
 * signs out and caches the label dialog's last settings. It then drives the UI as a user would,
 * with touch and key events through tap, find and idle, signs in, opens the print dialog and
 * presses print. Finally it polls for the printer's PDF copy under target/printed and checks its
 * text. Screenshots are saved along the way.
 */
package n4.applications.enforePOS.labelprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.n4.android.app.app.N4MainActivity;
import com.n4.android.app.app.StartProgram;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;
import com.n4.framework.servicemessage.printing.MediaFormat;
import com.n4.framework.servicemessage.printing.Rect;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.text.N4StructuredTextView;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.util.I18N;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;
import n4.applications.enforePOS.action.salesitems.SalesItemsTest;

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
 * Label printing from an item's details (its print label action, N4LabelPrintingHelper.handlePrint) on a terminal
 * (Dasher2) that the onboarding left, signed in against the back end: the dialog starts with the label printer and
 * format that the last dialog left, and its print button prints the item's labels from the label template on the label
 * printer that the device bus found, which keeps a copy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = "android/AndroidManifest.xml", qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class N4LabelPrintingHelperTest {

    // One back end per test, started before it and stopped after it.
    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void anItemsLabelsPrintOnTheLabelPrinterInTheChosenFormat() throws Exception {
        N4MainActivity activity = StartProgram.startActivity("Dasher2").get();
        // Points the app at the local back end through the port that the back end reports.
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        // what the onboarding and earlier work left: this terminal, the label printer that the device bus found among the
        // organization's devices, an item with its EAN, the printer and format that the last label dialog left
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        // A sign-in through the user config, separate from the UI sign-in further down, so the
        // preparation below runs against the back end.
        succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
        N4RegisterStartTest.onboardThisDevice();
        // Takes the first device found for label printing; get(0) throws if none was found.
        NFDeviceManagerService.N4DeviceInstance found = NFDeviceManagerService.getDevicesForService(ServiceType.LABEL_PRINTING).get(0);
        // The found device becomes a Device2 that offers only label printing, and it is saved
        // through its create command.
        Device2 printer = NFDeviceManagerService.createDevicePDO(found, Collections.singletonList(ServiceType.LABEL_PRINTING));
        succeeded(CommandExecutor.executeCommand(printer.getCreateCommand()));
        N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
        QuantityBasedResource item = SalesItemsTest.cdo(flow).getPdo();
        item.setName("Espresso beans");
        // The label must later show this EAN together with the item's name.
        item.getProductIdentifiers().push(new ProductIdentifier(ProductIdentifierType.EAN, "4006381333931"));
        SalesItemsTest.persist(SalesItemsTest.cdo(flow));
        // Signed out again, so the terminal goes through its own welcome, licence and sign-in
        // screens below.
        succeeded(userConfig.logout(true, true));
        N4LabelPrintingCDO last = new N4LabelPrintingCDO();
        // The dialog's last device is set to the reference of the printer's label printing
        // service, not to the device itself; if several such services existed, the last one would
        // win.
        for (DeviceService service : printer.getServices()) {
            if (service.getDeviceServiceType() == DeviceServiceType.LABEL_PRINTING)
                last.setDeviceReference((IDORef) service.getDOReference(false));
        }
        // The format that the dialog must start with.
        last.setMediaFormat(new MediaFormat("Z-Select 1000D", 50, 31, new Rect()));
        // Cached under the simple class name of the label printer settings controller, the key
        // from which the dialog is to take its last settings.
        N4Environment.setCachedGlobalData(N4LabelPrinterSettingViewController.class.getSimpleName(), last);
        // the terminal's welcome, the licence, the sign-in
        tap(activity, ConfirmActionLabel.NEXT.getLocalizedString());
        // Agree is tapped twice; each tap ends with tap's four-second idle before the next search
        // for the label.
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree"));
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree"));
        // The tap focuses the password field so that the key events below reach it.
        tap(activity, findOf(activity.getWindow().getDecorView(), N4PasswordInputFieldView.class));
        // The virtual keyboard map turns the password into key down and up events, which are sent
        // to the activity as typing.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("demo1234".toCharArray()))
            activity.dispatchKeyEvent(key);
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        // Ten seconds for the sign-in round trip and the screen that follows it.
        idle(10);
        save(activity, "target/print-label-start.png");

        // the item details' print label action
        N4LabelPrintingHelper.handlePrint(N4ApplicationTask.impl_getMainTopAction(), item);
        idle(3);
        save(activity, "target/print-label-dialog.png");
        // Taken before the tap so that only copies from this run match; the filter below allows
        // one second of slack for coarse file times.
        long before = System.currentTimeMillis();
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.items.details.label.printing.footer.print.button.title"));
        File[] copies = null;
        // Polls up to 100 times, each idle(0.2) taking about 0.2 seconds, so roughly 20 seconds,
        // until a matching copy appears; listFiles gives null while the folder does not exist, and
        // the loop keeps going.
        for (int i = 0; i < 100 && (copies == null || copies.length == 0); i++) {
            idle(0.2);
            copies = new File("target/printed").listFiles(f -> f.getName().startsWith("LABEL-1-") && f.lastModified() >= before - 1000);
        }

        save(activity, "target/print-label-printed.png");
        // Exactly one fresh copy whose name starts with "LABEL-1-" is expected.
        assertEquals(1, copies.length);
        try (PDDocument copy = Loader.loadPDF(copies[0])) {
            // Page 0, rendered at 150 DPI, is saved as an image for inspection; the assertion
            // below uses only the text.
            ImageIO.write(new PDFRenderer(copy).renderImageWithDPI(0, 150), "png", new File("target/print-label.png"));
            String text = new PDFTextStripper().getText(copy);
            // The extracted text is the failure message; it must contain both the item's name and
            // its EAN.
            assertTrue(text, text.contains("Espresso beans") && text.contains("4006381333931"));
        }
    }

    /** Touches the middle of the topmost view that shows the text, as a finger does. */
    private static void tap(N4MainActivity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        tap(activity, view);
    }

    // Sends a down event and an up event 100 ms apart at the view's centre on screen through the
    // decor view, then idles four seconds so that the UI and the back end can react.
    private static void tap(N4MainActivity activity, View view) throws InterruptedException {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        // The centre is the view's screen origin plus half its size: a view at (200, 300) that is
        // 100 by 40 is touched at (250, 320).
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() / 2f;
        // MotionEvent times are on the uptime clock.
        long time = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(4);
    }

    /** Runs the main looper for the given seconds, waiting in real time as well, so that the back end answers. */
    private static void idle(double seconds) throws InterruptedException {
        // Steps of 100 ms: 0.2 seconds gives two steps and 10 seconds gives a hundred, while a
        // fraction rounds up to a whole step, so 0.25 gives three.
        for (int ms = 0; ms < seconds * 1000; ms += 100) {
            // Advancing the looper's clock runs the main-thread tasks that are due; the sleep
            // gives the back end's threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The topmost shown view of the type, or that shows the text. */
    private static View find(View view, Object textOrType) {
        // Invisible or zero-width views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return null;
        // Children are searched from last to first, so among siblings the one drawn on top wins; a
        // view that is not a group starts at -1 and skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), textOrType);
            if (found != null)
                return found;
        }
        // A class matches by type; otherwise only the texts of N4TextView and N4StructuredTextView
        // are compared, exactly, after String.valueOf.
        if (textOrType instanceof Class)
            return ((Class<?>) textOrType).isInstance(view) ? view : null;
        Object text = view instanceof N4TextView ? ((N4TextView) view).getText() : view instanceof N4StructuredTextView ? ((N4StructuredTextView) view).getText() : null;
        return text != null && textOrType.equals(String.valueOf(text)) ? view : null;
    }

    // The same search as find, with the argument typed as a Class.
    private static View findOf(View view, Class<?> type) {
        return find(view, type);
    }

    // Draws the decor view into an ARGB bitmap of the screen's size and writes it as a PNG;
    // FileOutputStream throws if the target folder does not exist.
    private static void save(N4MainActivity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
