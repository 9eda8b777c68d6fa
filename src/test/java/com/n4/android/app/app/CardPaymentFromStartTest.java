/*
 * Drives a card payment end to end against a local back end that is started before and stopped
 * after each test. The test first signs in by API, onboards the device, creates a card terminal
 * device and links it as the register's payment service, then logs out. It then replays the
 * terminal's start screens through the UI. Shared helpers tap, find, save the screen and locate
 * the register's controller by a reflective walk. The two helpers here locate the card option's
 * tile and read a private field.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.selections.N4SelectionItemView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.model.IDORef;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlowPaymentOptionsStep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Paying by card through the payment terminal on a terminal launcher (Dasher2), whose register has a ZVT terminal as its
 * payment device: the payment offers the card, and since the device bus stand-in finds no terminal, the terminal's step
 * reports that it can't connect and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CardPaymentFromStartTest {

    // Replaced for each test; its port is what the program's host is set to.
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
    public void aCardPaymentOnTheTerminalThatIsNotThereLeavesTheOrderUnpaid() throws Exception {
        // get() hands back the started activity, launched under the "Dasher2" launcher name.
        N4MainActivity activity = StartProgram.startActivity("Dasher2").get();
        // Set before any sign-in or command below, so that they reach this test's back end.
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        // what the onboarding left, the register's cash management, two items, and its payment device: a ZVT terminal
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
        InternalSalesChannel channel = N4RegisterStartTest.onboardThisDevice();
        // The register's cash management is started on this device before the sale, as the cash
        // payment tests also do.
        succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice())).getStartCashManagementCommand()));
        List<QuantityBasedResource> items = new ArrayList<>();
        items.add(item(channel, "Espresso", 2));
        items.add(item(channel, "Cheesecake", 4));
        // Only the model, payment provider and PAYMENT service type are given; the two null
        // arguments are left as they are.
        ZVTPaymentTransactionService zvt = new ZVTPaymentTransactionService(ZVTTerminalModel.CCV_MOBILE_PREMIUM, null, null, PaymentProvider.BSPAYONE, DeviceServiceType.PAYMENT);
        zvt.setPortNumber(20007L);
        Device2 terminal = new Device2(DeviceType.GENERIC, "Card terminal");
        terminal.setDeviceIdentifier(new Device2Identifier());
        terminal.getServices().add(zvt);
        // The terminal is stored first, so that the reference passed to the register at 103 points
        // at a saved service.
        succeeded(CommandExecutor.executeCommand(terminal.getCreateCommand()));
        CashRegisterService register = DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice()));
        // Every other slot is passed its current value read from the register, so only the payment
        // slot changes, to the ZVT service.
        succeeded(CommandExecutor.executeCommand(register.getSetOtherServicesCommand(register.getCustomerDisplay(), register.getCashDrawer(),
                (IDORef) zvt.getDOReference(false), register.getPagePrinter(), register.getReceiptPrinter(), register.getBarcodeScanner(),
                register.getCheckoutScale(), register.getPackageScale())));
        // Logging out leaves the app at its welcome screen, where the UI part of the test begins.
        succeeded(userConfig.logout(true, true));
        // the terminal's welcome, the licence, the sign-in
        tap(activity, ConfirmActionLabel.NEXT.getLocalizedString());
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree"));
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree"));
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        idle(10);
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        idle(3);
        // A fresh identity map holds the objects already visited by the reflective search, so
        // cycles end and equal-but-distinct objects are still visited.
        N4RegisterOrderViewController order = controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        for (QuantityBasedResource item : items) {
            // Items go straight into the controller rather than through taps; idle(2) lets each
            // addition settle before the next.
            order.addLineItemWithResource(item);
            idle(2);
        }
        // The checkmark is chosen as the visible icon anchor farthest right, with higher rows
        // preferred, and it opens the payment options.
        tap(activity, primaryAction(root(activity)));
        idle(3);
        save(activity, "target/payment-card-1-options.png");
        // the card's tile among the other ways to pay
        N4RegisterOrderPaymentFlowPaymentOptionsStep options = controller(root(activity), N4RegisterOrderPaymentFlowPaymentOptionsStep.class, new IdentityHashMap<>());
        // The card option object is read from the step's private field, and the tile showing that
        // same instance is tapped.
        tap(activity, tile(root(activity), field(options, "m_paymentOptionCardPayment")));
        idle(3);
        // Next leaves the options for the terminal's step, which then tries to reach the terminal.
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(5);
        save(activity, "target/payment-card-2-terminal.png");
        // The message is matched as a literal English string, not through I18N.
        assertNotNull(find(root(activity), "The card terminal can't be reached. Check that it is switched on and connected."));
        // The order is read from the register's private data; any status other than CHECKED_OUT
        // passes.
        assertNotEquals(CheckoutStatus.CHECKED_OUT, registerData(order).data.getOrder().getPdo().getCheckoutStatus());
    }

    /** The selection's item (a payment's tile) that shows the given option. */
    static View tile(View view, Object option) {
        // Searches depth-first and checks children before the view itself, so the deepest matching
        // tile wins; the loop condition also skips views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i), option);
            if (found != null) return found;
        }
        // The option is compared by identity, and a view with zero width (not laid out) is never
        // returned.
        return view instanceof N4SelectionItemView && ((N4SelectionItemView<?>) view).getOption() == option && view.getWidth() > 0 ? view : null;
    }

    static Object field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
