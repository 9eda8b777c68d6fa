package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.model.common.Money;
import com.n4.framework.view.template.content.N4TemplateContentView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The customer display beside a Dasher2 register, from the start on an onboarded device: while the order is built it
 * lists the order's two lines; paid in cash with 10.00 for 6.00, at the receipt step it shows the change due. The receipt
 * printer, connected before, is chosen as the register's in its settings (Sales settings, Devices); the receipt printed
 * on it at Done shows the order's taxes (19 % of 6.00: 0.96).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerDisplayFromStartTest {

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
    public void theOrdersLinesAndTheChangeDueShowOnTheCustomerDisplay() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivity activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items).andThen(channel -> receiptPrinter()), null, "Dasher2");
        // the menu's Sales settings, this register's Devices: Receipt printer offers the connected printer; choose it
        corner(activity);
        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.settings"));
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.title"));
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.receiptPrinter.label"));
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4TemplateContentView.class, "S/N:RECEIPT-1"));
        RegisterFromStartTest.save(activity, "target/customer-display-printer.png");
        // back to the registers' list, the menu and the register
        corner(activity);
        corner(activity);
        tap(activity, I18N.translate("n4.applications.enforePOS.actions.sales.register"));
        CashPaymentFromStartTest.payInCashToTheReceipt(activity, items, register -> {
            try {
                assertNotNull(shown(display(), "Espresso"));
                assertNotNull(shown(display(), "Cheesecake"));
                save(display(), "target/customer-display-order.png");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        save(display(), "target/customer-display-change.png");
        assertNotNull(find(display(), I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.cash.change")));
        assertNotNull(find(display(), FormatHelper.formatMoney(Money.euros(4))));
        // with a receipt printer the printout is chosen: Done prints the receipt, whose tax block holds the order's taxes
        long before = System.currentTimeMillis();
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        File[] copies = new File("target/printed").listFiles(f -> f.getName().startsWith("RECEIPT-1-") && f.lastModified() >= before - 1000);
        assertEquals(1, copies.length);
        try (PDDocument copy = Loader.loadPDF(copies[0])) {
            ImageIO.write(new PDFRenderer(copy).renderImageWithDPI(0, 150).getSubimage(0, 0, 420, 400), "png", new File("target/customer-display-receipt.png"));
            String text = new PDFTextStripper().getText(copy);
            assertTrue(text, text.contains("19%") && text.contains("0.96"));
        }
    }

    /** The receipt printer that the device bus found, connected as Business account → Devices connects it (DeviceDiscoveryFromStartTest). */
    private static void receiptPrinter() {
        Device2 printer = NFDeviceManagerService.createDevicePDO(NFDeviceManagerService.getDevicesForService(ServiceType.RECEIPT_PRINTING).get(0), Collections.singletonList(ServiceType.RECEIPT_PRINTING));
        succeeded(CommandExecutor.executeCommand(printer.getCreateCommand()));
    }

    /** Touches the header's top left corner (the back arrow, else the menu's ☰). */
    private static void corner(N4MainActivity activity) {
        long time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 28, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 20, 28, 0));
        idle(3);
    }

    /** The customer display: the presentation on the terminal's second screen. */
    private static View display() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void save(View screen, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
