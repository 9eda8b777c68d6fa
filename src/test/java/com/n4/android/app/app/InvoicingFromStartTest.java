package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SalesRefundFromStartTest.tapOption;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;
import com.n4.framework.view.fields.input.N4NumericInputFieldView;
import com.n4.framework.view.fields.input.N4UnitInputFieldView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Invoicing from the start (through the program's intent): the active invoices with their three slots; Create, Sales
 * order opens the new order's editor, which a confirm without a customer leaves open (the program's check); a customer
 * with an address, found by her name and picked: the confirm opens the new order, invoiced and delivered to that
 * address; a custom payment term (14 days, 2 % cash discount) made in the terms' editor joins its terms; two sales items, each found by a search for its name in the order's "Add item" and picked, become its two
 * lines; Create puts the order in process and its invoice, issued and due, whose row names the two items, which opens with them and (due at once) the dunning list shows;
 * dunned twice by SMS from its row's menu, the letters go to her phone and the invoice stands at the first dunning level,
 * then at the second, with the custom payment term among its terms; the home dashboard's search then finds it with that
 * dunning level on its row's overdue ribbon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InvoicingFromStartTest {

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
    public void aSalesOrderNeedsACustomer() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
            CustomersFromStartTest.createCustomer("Mia Kunde", "0301234", new Address(AddressType.RESIDENTIAL_HOME, "Gartenweg 3, 10115 Berlin"));
        }, "workflow_sales_invoicing");
        idle(5);
        save(activity, "target/invoicing-1-active.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.overDueSlot.title")));
        tap(activity, primaryAction(root(activity)));
        tapOption(activity, I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.actions.createSalesOrder"));
        String title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.orders.showAddAction.title",
                I18N.asParameterMap("orderName", OrderType.SALES_ORDER.getLocalizedString()));
        assertNotNull(find(root(activity), title));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.entityField.label")));
        // confirmed without a customer, the editor stays
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        save(activity, "target/invoicing-2-new-order.png");
        assertNotNull(find(root(activity), title));
        // the customer by a search for her name: she is offered and picked
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.entityField.label"));
        type(activity, "Mia");
        idle(3);
        save(activity, "target/invoicing-3-customer-search.png");
        // the results stand as wide as the field (the name readable), not as the typed text
        assertTrue(findOf(root(activity), N4TemplateBasedListItemView.class).getWidth() > 200);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        // confirmed with the customer (without one it stayed, above), the new order opens
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(3);
        save(activity, "target/invoicing-4-order.png");
        assertNull(find(root(activity), title));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.title")));
        // its header names her; her address to invoice and to deliver to
        assertTrue(templateShows(root(activity), "Mia Kunde"));
        assertTrue(templateShows(root(activity), "Gartenweg 3"));
        // its payment terms: the first of the organization's (set at the onboarding), not the question for them
        assertNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.paymentTermsComponent.callToAction")));
        // a custom payment term, 14 days with a 2 % cash discount, made in the terms' editor: it joins the order's terms
        tap(activity, findOf(root(activity), N4MultiSelectionInputFieldView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.configurePaymentTermsEditor.addCustom.label"));
        String editor = "n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.";
        tap(activity, RegisterOrderFromStartTest.shown(root(activity), I18N.translate(editor + "cashDiscount.option")));
        tap(activity, findOf(root(activity), N4UnitInputFieldView.class));
        type(activity, "14");
        tap(activity, findOf(root(activity), N4NumericInputFieldView.class));
        type(activity, "2");
        save(activity, "target/invoicing-4-custom-terms.png");
        assertNotNull(find(root(activity), I18N.translate(editor + "periodField.label")));
        tap(activity, findOf(findOf(root(activity), N4EditorOverlayHeaderView.class), N4IconBoxView.class));
        assertTrue(templateShows(root(activity), I18N.translateWithParams("n4.applications.enforePOS.sales.invoicePaymentTermsInputComponent.multiplePaymentTerms",
                I18N.asParameterMap("number", 2))));
        // a tap beside it (on the order's title) closes the terms' list
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.title"));
        // two sales items, each searched by its name and picked from the results
        for (String name : new String[] { "Esp", "Chee" }) {
            tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"));
            type(activity, name);
            idle(3);
            tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        }
        save(activity, "target/invoicing-5-items.png");
        assertNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
        assertEquals(2, rows(root(activity)).size());
        assertTrue(templateShows(root(activity), "Espresso"));
        // created, the order is in process and its invoice is issued and due
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.create.label"));
        idle(5);
        save(activity, "target/invoicing-6-issued.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.groupValue.salesOrder")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.issued.groupValue.incomeCredit")));
        assertTrue(templateShows(root(activity), "Invoice 1"));
        // due today, it is not overdue yet: it stands under Issued and due alone, not also under Overdue
        String slot = "n4.applications.enforePOS.register.invoicing.viewswitcher.active.";
        assertEquals(List.of(I18N.translate(slot + "issuedAndDueSlot.title")),
                columnsShowing(root(activity), "Invoice 1", I18N.translate(slot + "issuedAndDueSlot.title"), I18N.translate(slot + "overDueSlot.title")));
        // its row names the order's two items; opened, the invoice lists them; its popup closed as its own cancel does
        View invoiceRow = rows(root(activity)).stream().filter(row -> { try { return templateShows(row, "Invoice 1"); } catch (Exception e) { return false; } }).findFirst().get();
        assertTrue(templateShows(invoiceRow, "1x Espresso") && templateShows(invoiceRow, "1x Cheesecake"));
        tap(activity, invoiceRow);
        idle(3);
        save(activity, "target/invoicing-6b-invoice.png");
        assertTrue(templateShows(root(activity), "Espresso") && templateShows(root(activity), "Cheesecake"));
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(2);
        // due at once, it is to be dunned: the dunning list shows it
        tap(activity, I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.dunning.label"));
        idle(5);
        save(activity, "target/invoicing-7-dunning.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.dunning.search.cta")));
        assertTrue(templateShows(root(activity), "Invoice 1"));
        // dunned twice from its row's menu (swiped in: its action triggered as that menu does), by SMS to her phone: the
        // letters go to her phone and the invoice stands at the first dunning level, then at the second
        assertNull(((IncomeTransaction) ((N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class)).getItem()).getDunningLevel());
        IncomeTransaction invoice = null;
        for (DunningLevel level : new DunningLevel[] { DunningLevel.LEVEL_1, DunningLevel.LEVEL_2 }) {
            N4ListCollectionItemView<?> row = (N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class);
            for (ActionItem item : row.getContextMenu()) {
                if (item.title.equals(I18N.translate("n4.applications.enforePOS.dunning.dunningAction.title"))) item.onTriggered.onEvent(item);
            }
            idle(3);
            save(activity, "target/invoicing-8-dun-" + level + ".png");
            tap(activity, RegisterOrderFromStartTest.shown(root(activity), I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.template.mobilePhone.label")
                    + I18N.translate("n4.ui.templates.content.join.dotSeparator") + "0301234"));
            tap(activity, I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.footer.action.complete.label"));
            idle(5);
            save(activity, "target/invoicing-9-dunned-" + level + ".png");
            assertEquals("0301234", m_backend.outbox().get(m_backend.outbox().size() - 1).get("to"));
            invoice = (IncomeTransaction) succeeded(((PDORef<IncomeTransaction>) ((IncomeTransaction) row.getItem()).getDOReference(false)).fetch());
            assertEquals(level, invoice.getDunningLevel());
        }
        // the invoice keeps the order's payment terms, the custom one among them
        assertTrue(invoice.getPaymentOptions().stream().anyMatch(term -> FixedPoint6.fromInt(2).equals(term.getCashDiscountRate())
                && FixedPoint6.fromInt(14).equals(term.getTarget().getDuration().getValue())));
        // the dunning list's own search finds it by its number, and so does the home dashboard's search: each row's
        // ribbon names its dunning level
        tap(activity, I18N.translate("n4.applications.enforePOS.dunning.search.cta"));
        type(activity, "1");
        idle(2);
        save(activity, "target/invoicing-9b-dunning-search.png");
        assertNotNull(find(root(activity), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level2")));
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(4);
        tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        type(activity, "1");
        idle(2);
        save(activity, "target/invoicing-10-overdue-search.png");
        assertNotNull(find(root(activity), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level2")));
    }

    /** The titles, among the given, of the columns that hold a row showing the text (the row spans its title's middle). */
    static List<String> columnsShowing(View root, String text, String... titles) throws Exception {
        List<String> columns = new ArrayList<>();
        for (String title : titles) {
            View column = find(root, title);
            int[] a = new int[2], b = new int[2];
            column.getLocationOnScreen(a);
            for (View row : rows(root)) {
                row.getLocationOnScreen(b);
                if (b[0] <= a[0] + column.getWidth() / 2 && a[0] + column.getWidth() / 2 < b[0] + row.getWidth() && templateShows(row, text) && !columns.contains(title))
                    columns.add(title);
            }
        }
        return columns;
    }

    private static List<View> rows(View view) {
        List<View> rows = new ArrayList<>();
        if (view instanceof N4ListCollectionItemView && view.isShown()) rows.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
        return rows;
    }
}
