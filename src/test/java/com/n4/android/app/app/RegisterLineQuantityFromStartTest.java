package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4DiscountInputFieldView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.input.numpad.N4NumpadGridView;
import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Method;

import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsCDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A line's quantity changed in the register from the start: two items in the order, the first line's editor takes a
 * quantity of 3 on the on-screen keypad, and the line and the order's total show the new amounts; a quantity of 0 is
 * refused (Done stays off and the editor stays open) and Cancel leaves the order as it was; on a register that allows
 * custom discounts the same editor then takes the line's new price and a discount, and the line and total follow; the
 * order's header grants an order discount, and, the order paid, the home dashboard's granted discounts count both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterLineQuantityFromStartTest {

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
    public void aLineTakesAQuantityOnTheKeypadAndRefusesZero() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            item(channel, "Espresso", 2);
            item(channel, "Cheesecake", 4);
            customDiscounts();
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice())).getStartCashManagementCommand()));
        });
        // the day opened with the register's cash drawer, as the cash payment opens it
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        SignInTest.idle(3);
        tap(activity, "Espresso");
        tap(activity, "Cheesecake");
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        // the line's editor: its quantity 1 replaced by 3 on the keypad
        setQuantity(activity, "1", "3");
        save(activity, "target/order-quantity-1-keypad.png");
        tap(activity, done);
        save(activity, "target/order-quantity-2-changed.png");
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(6))));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(10))));
        // each icon that the register shows has a glyph in the icon font (none draws as an empty box)
        Paint iconFont = new Paint();
        iconFont.setTypeface(N4FontData.getIconFontTypeface().typeface);
        assertIconsDrawn(root(activity), iconFont);
        // the mistake: a quantity of 0 can't be confirmed, the editor stays open until Cancel
        setQuantity(activity, "3", "0");
        tap(activity, done);
        save(activity, "target/order-quantity-3-zero.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes")));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.abort.label"));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(10))));
        // the same editor takes a price of 3.00 on the keypad (the line 9.00, the total 13.00), then a discount of 1.00 (8.00, 12.00)
        tap(activity, shown(root(activity), "Espresso"));
        tap(activity, FormatHelper.formatMoney(Money.euros(2)));
        ViewGroup keypad = (ViewGroup) findOf(root(activity), N4NumpadGridView.class);
        for (int i = 0; i < 3; i++) tap(activity, keypad.getChildAt(keypad.getChildCount() - 1));
        typeOnKeypad(activity, "300");
        save(activity, "target/order-quantity-4-price.png");
        tap(activity, done);
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(9))));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(13))));
        tap(activity, shown(root(activity), "Espresso"));
        tap(activity, findOf(root(activity), N4DiscountInputFieldView.class));
        typeOnKeypad(activity, "100");
        save(activity, "target/order-quantity-5-discount.png");
        tap(activity, done);
        save(activity, "target/order-quantity-6-discounted.png");
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(8))));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(12))));
        assertNotNull(shown(root(activity), I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.discount.nameManual")));
        // the order's header opens its discounts: an order discount of 2.00 (the total 10.00)
        tap(activity, findOf(root(activity), N4ViewHeaderView.class));
        tap(activity, findOf(root(activity), N4DiscountInputFieldView.class));
        typeOnKeypad(activity, "200");
        save(activity, "target/order-quantity-7-order-discount.png");
        tap(activity, SalesChannelListFromStartTest.icon(root(activity), "checkmark2"));
        save(activity, "target/order-quantity-8-order-discounted.png");
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(10))));
        // the order paid with 20.00 in cash: the home dashboard's granted discounts count the manual 1.00 and the order's 2.00,
        // and its revenue by tax rate is the 10.00 paid
        PromotionInRegisterFromStartTest.paidOnTheDashboard(activity, Money.euros(20));
        save(activity, "target/order-quantity-9-dashboard.png");
        assertNotNull(find(HomeDashboardFromStartTest.widget(activity, "grantedDiscounts"), FormatHelper.formatMoney(Money.euros(3))));
        assertNotNull(find(HomeDashboardFromStartTest.widget(activity, "revenueByTaxRate"), FormatHelper.formatMoney(Money.euros(10))));
    }

    private static void assertIconsDrawn(View view, Paint iconFont) {
        if (view instanceof N4IconBoxView && view.isShown() && view.getWidth() > 0) {
            N4IconBoxView icon = (N4IconBoxView) view;
            if (icon.hasIconIdentifier() && !icon.getIconIdentifier().isEmpty())
                assertTrue(icon.getIconIdentifier(), iconFont.hasGlyph(icon.getIconTextView().getIconText()));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertIconsDrawn(((ViewGroup) view).getChildAt(i), iconFont);
    }

    private static void typeOnKeypad(N4MainActivityNative activity, String digits) {
        for (char digit : digits.toCharArray()) tap(activity, String.valueOf(digit));
    }

    /** This register lets a line's price and discount be entered, as its settings' "custom discounts" switch does. */
    private static void customDiscounts() {
        try {
            N4SalesRegisterDetailsCDO settings = new N4SalesRegisterDetailsCDO((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(settings.setup());
            settings.getService().setCustomDiscountsAvailable(Boolean.TRUE);
            Method persist = N4SalesRegisterDetailsCDO.class.getDeclaredMethod("onPersist");
            persist.setAccessible(true);
            succeeded((com.n4.framework.async.Promise) persist.invoke(settings));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the Espresso line's editor and types the new quantity on the keypad over the one that it shows (backspace, then the digit). */
    private static void setQuantity(N4MainActivityNative activity, String shownQuantity, String digit) throws Exception {
        tap(activity, shown(root(activity), "Espresso"));
        tap(activity, shownQuantity);
        ViewGroup keypad = (ViewGroup) findOf(root(activity), N4NumpadGridView.class);
        tap(activity, keypad.getChildAt(keypad.getChildCount() - 1));
        tap(activity, digit);
    }
}
