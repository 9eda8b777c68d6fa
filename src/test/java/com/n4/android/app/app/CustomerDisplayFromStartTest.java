package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.model.common.Money;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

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
 * lists the order's two lines; paid in cash with 10.00 for 6.00, at the receipt step it shows the change due.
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
        N4MainActivity activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items), null, "Dasher2");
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
