/*
 * Pays a register order with a voucher code that matches no stored voucher, then checks that the
 * error message shows and that the order is not checked out. Each test runs against a back end
 * that is started before it and stopped after it. The setup callback seeds a cash drawer and items
 * into the items list, and openThePayment then uses that list to open the payment. The
 * payment-options step's controller is found in the view tree, and its voucher option field
 * selects the tile to tap. After the code is typed and confirmed with the checkmark, the order's
 * status is read from the register controller's data.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CashPaymentFromStartTest.openThePayment;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.CardPaymentFromStartTest.field;
import static com.n4.android.app.app.CardPaymentFromStartTest.tile;
import static com.n4.android.app.app.EnterCodeFromStartTest.icon;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlowPaymentOptionsStep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Paying with a voucher from the start: the payment offers the voucher among the other ways to pay, its tile asks for
 * the voucher's code, and a code that names no stored voucher shows the program's message; the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VoucherFromStartTest {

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
    public void aCodeThatNamesNoVoucherShowsTheProgramsMessage() throws Exception {
        // Filled by the setup callback when the device starts and then handed to openThePayment,
        // so both calls must get this same list.
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        N4RegisterOrderViewController register = openThePayment(activity, items);
        N4RegisterOrderPaymentFlowPaymentOptionsStep options = controller(root(activity), N4RegisterOrderPaymentFlowPaymentOptionsStep.class, new IdentityHashMap<>());
        // The tile is found from the step's own voucher option field, not from a label.
        tap(activity, tile(root(activity), field(options, "m_paymentOptionVoucher")));
        save(activity, "target/payment-voucher-1-code.png");
        tap(activity, findOf(root(activity), N4TextInputFieldView.class));
        // The code only needs to match no stored voucher.
        type(activity, "GIFT-1234");
        tap(activity, icon(root(activity), "checkmark2"));
        // Lets the code lookup finish before the not-found message is searched for.
        idle(4);
        save(activity, "target/payment-voucher-2-unknown.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.linkResolve.voucher.error.notFound")));
        // Any status other than CHECKED_OUT passes; it is read from the register controller that
        // openThePayment returned.
        assertNotEquals(CheckoutStatus.CHECKED_OUT, registerData(register).data.getOrder().getPdo().getCheckoutStatus());
    }
}
