/*
 * Runs the whole register UI end to end under Robolectric against a local Backend. A seeded device
 * gets the cash drawer items plus a 6.00 € gift card. The card is sold for cash, and the voucher
 * code is read from the stored line. A second order is then paid through the voucher payment
 * option with that code. Afterwards the test checks that the order is completed, resolves the code
 * to a sales voucher with 4.00 € left, and opens the sales vouchers one-click report to compare
 * its text cells. The UI helpers are static methods imported from the other FromStart tests, and
 * each tap is followed by idle(n) before the next view lookup.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static com.n4.android.app.app.CardPaymentFromStartTest.field;
import static com.n4.android.app.app.CardPaymentFromStartTest.tile;
import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.EnterCodeFromStartTest.icon;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import n4.applications.enforePOS.action.salesitems.SalesItemsTest;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenHelper;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportType;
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
 * Paying with a voucher that the register sold, from the start: a gift card of 6.00 € is sold for cash (the register
 * gives its line a voucher code), and the next order, an espresso of 2.00 €, is paid with the Voucher tile and that code;
 * the order is completed and the voucher keeps 4.00 €. The dashboard's sales vouchers report then shows this week's
 * gift card sold (6.00 €) and the 2.00 € used of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class VoucherRedeemFromStartTest {

    // A fresh Backend for each test: started in @Before and stopped in @After, so no data carries
    // over between test methods.
    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        // Uses the shared helper from N4DefaultUserConfigSignInTest, which starts the Backend with
        // the users file under stubs/backend.
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        // Stopping here frees the Backend before the next test starts its own.
        m_backend.stop();
    }

    @Test
    public void aSoldGiftCardPaysTheNextOrderAndKeepsTheRest() throws Exception {
        // The seed fills this list, and the gift card is appended last. The test later uses index
        // 0 for the order it pays and index 2 for the card, so it relies on the seed putting
        // exactly two items in first.
        List<QuantityBasedResource> items = new ArrayList<>();
        // the gift card is made through the sales items' create flow (the seed), as a GIFT_CARD item of 6.00 €
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items).andThen(channel -> {
            // The card goes through the same create flow as a sales item made in the UI. cdo(flow)
            // gives the object the flow is creating.
            N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
            try {
                QuantityBasedResource card = SalesItemsTest.cdo(flow).getPdo();
                card.setName("Gift card");
                card.setType(QuantityBasedResourceType.GIFT_CARD);
                card.setPricePerUnit(Money.euros(6));
                // Ties the card to the channel handed to this seed callback.
                card.getSoldOn().add((PDORef) channel.getDOReference(false));
                // Persists through the flow before the card joins the list, so index 2 refers to a
                // saved item.
                SalesItemsTest.persist(SalesItemsTest.cdo(flow));
                items.add(card);
            } catch (Exception e) {
                // The seed callback cannot throw checked exceptions, so any failure is rethrown
                // unchecked and breaks the device start.
                throw new RuntimeException(e);
            }
        }));
        // The payInCash callback puts the register order's line here, so the stored copy can be
        // fetched after the sale.
        List<LineItem> sold = new ArrayList<>();
        payInCash(activity, List.of(items.get(2)), register -> sold.add(registerLine(register)));
        // Fetches the persisted line through its reference and reads the code from that stored
        // copy. The first manufacturer id of the stored line is taken as the voucher code;
        // succeeded fails the test if the fetch fails.
        LineItem stored = (LineItem) succeeded(((PDORef<LineItem>) sold.get(0).getDOReference(false)).fetch());
        String code = stored.getManufacturerIds().get(0);

        // Finds the register controller in the current view tree.
        N4RegisterOrderViewController register = controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        // Adds items.get(0), which the class comment gives as the 2.00 € espresso.
        register.addLineItemWithResource(items.get(0));
        idle(2);
        // Keeps the order object before paying, so its status can be re-fetched through its
        // reference after the flow ends.
        Order order = CashPaymentFromStartTest.registerData(register).data.getOrder().getPdo();
        // The primary action opens the payment flow, whose options step is looked up next.
        tap(activity, primaryAction(root(activity)));
        idle(3);
        N4RegisterOrderPaymentFlowPaymentOptionsStep options = controller(root(activity), N4RegisterOrderPaymentFlowPaymentOptionsStep.class, new IdentityHashMap<>());
        // Reads the step's m_paymentOptionVoucher field by name and taps the tile that shows it.
        tap(activity, tile(root(activity), field(options, "m_paymentOptionVoucher")));
        // Focuses the only text input on screen, types the sold code, and confirms it with the
        // checkmark icon.
        tap(activity, findOf(root(activity), N4TextInputFieldView.class));
        type(activity, code);
        tap(activity, icon(root(activity), "checkmark2"));
        idle(4);
        save(activity, "target/payment-voucher-redeem-1-found.png");
        // Buttons are found by their translated label, so the label keys must match what the flow
        // shows.
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(3);
        save(activity, "target/payment-voucher-redeem-2-receipt.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        save(activity, "target/payment-voucher-redeem-3-done.png");

        // Re-fetches the order from the Backend rather than trusting the in-memory object.
        assertEquals(JobStatusType.COMPLETED, ((Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch())).getStatus().getType());
        DataList<LinkIntent> intents = new DataList<>();
        intents.push(LinkIntent.SALES_VOUCHER);
        // Resolves the code with only the SALES_VOUCHER intent. primaryResult holds the list of
        // matches, and its first entry must be the voucher.
        DataList<ResolveLinkResult> found = (DataList<ResolveLinkResult>) ((CommandResult) succeeded(LinkResolver.resolveIdentifier(code, intents))).primaryResult;
        assertNotNull(found.get(0));
        // 6.00 € sold minus the 2.00 € order leaves 4.00 € on the voucher.
        assertEquals(Money.euros(4), ((SalesVoucher) found.get(0).getPrimaryObject()).getValueBalance());

        // the dashboard's sales vouchers report (its widget's tap): this week's sold gift card, and the 2.00 € used of it
        N4EnforePOSApplication app = (N4EnforePOSApplication) N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        // The home screen helper is initialised with the application data and the organisation
        // file's creation date before the report can be opened.
        succeeded(N4EnforePOSHomeScreenHelper.acquireInstance(new N4EnforePOSHomeScreenAction(app)).initWithApplicationData(app.getApplicationData(),
                ((OrganizationFile) succeeded(N4Environment.getCurrentOrganizationFile())).getCreatedOn()));
        // Opens the sales vouchers report as a popup of size L, as the dashboard widget's tap
        // does.
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.SALES_VOUCHERS).invokeAsPopup(LayerSize.L, false);
        idle(4);
        save(activity, "target/payment-voucher-redeem-4-report.png");
        List<String> cells = new ArrayList<>();
        // Collects the report's text cells in view order into cells.
        OneClickReportFromStartTest.cells(root(activity), cells, false);
        // The key takes "sold" or "redeemed" for %s.
        String format = "n4.applications.enforePOS.dashboard.oneClickReports.salesVouchers.%s.numberOfVouchers.format";
        // Expected order: sold amount 6.00 € with its count of 1, then redeemed amount 2.00 € with
        // its count of 1, all formatted and translated as the report does.
        assertEquals(List.of(FormatHelper.formatMoney(Money.euros(6)), I18N.translateWithParams(String.format(format, "sold"), I18N.asParameterMap("numberOfVouchers", 1L)),
                FormatHelper.formatMoney(Money.euros(2)), I18N.translateWithParams(String.format(format, "redeemed"), I18N.asParameterMap("numberOfVouchers", 1L))), cells);
    }

    /** The register order's only line. */
    private static LineItem registerLine(N4RegisterOrderViewController register) {
        try {
            // Reads the line at index 0 of the register's current order. Checked exceptions are
            // rethrown unchecked because the caller is a lambda.
            return CashPaymentFromStartTest.registerData(register).data.getOrder().getLineItems().get(0).getPdo();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
