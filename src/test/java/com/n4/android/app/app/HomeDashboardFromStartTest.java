package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Status;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CollectionViewCardsBodyView;
import com.n4.framework.view.dashboard.N4DashboardContentPageContainerView;
import com.n4.framework.view.dashboard.N4DashboardWidgetView;
import com.n4.framework.view.sidebar.N4SidebarHeaderHomeView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.topbar.N4InfoElementView;
import com.n4.framework.view.widget.N4SimpleBarChartView;

import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.customer.N4CustomerDetailsAction;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.resource.N4QuantityBasedResourceDetailsActions;
import n4.applications.enforePOS.service.controller.services.N4ServiceDetailsAction;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The home dashboard from the start: after two items are sold (Espresso 2.00 and Cheesecake 4.00, paid in cash), the
 * home icon of the sidebar opens the program's home screen action, and the Sales module's total revenue widget asks its query
 * (graphql/dashboard/total_revenue) of the back end, which sums the stored orders; the widget shows that sum on the
 * screen. The top items widget lists both items (largest first) and the top staff widget the seller, summed per item and
 * per staff member by the back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomeDashboardFromStartTest {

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
    public void theTotalRevenueWidgetShowsTheSoldItems() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend,
                CashPaymentFromStartTest.cashDrawerAndItems(items).andThen(channel -> CustomersFromStartTest.createCustomer("Anna Berg", "0407654")).andThen(HomeDashboardFromStartTest::haircut));
        CashPaymentFromStartTest.payInCash(activity, items);
        parkAnOrder(activity, items.get(0));
        // the home screen, opened by the home icon in the sidebar's header; the register (its day open) shows no top bar
        // with a menu button, the sidebar comes in by the window's left-edge swipe
        openMenu(activity);
        SignInTest.tap(activity, SignInTest.findOf(SignInTest.root(activity), N4SidebarHeaderHomeView.class));
        idle(4);
        save(activity, "target/dashboard-1-widgets.png");
        // the total revenue widget, found by its title on the screen, shows the day's 6.00
        View title = SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.widgets.totalRevenue.title"));
        assertNotNull(title);
        View widget = title;
        while (!(widget instanceof N4DashboardWidgetView)) {
            widget = (View) widget.getParent();
        }
        assertNotNull(SignInTest.find(widget, FormatHelper.formatMoney(Money.euros(6))));
        // its one order counted in the singular (the text's plural form)
        assertNotNull(SignInTest.find(widget, "1 order"));
        salesByTimeWidgets(activity);
        orderAverageShowsTheOrder(activity);
        // the list widgets: the top items list the sold items, largest first; the top staff chart names the seller
        assertNotNull(SignInTest.find(widget(activity, "topItems"), "Cheesecake"));
        assertNotNull(SignInTest.find(widget(activity, "topItems"), "Espresso"));
        assertNotNull(SignInTest.find(widget(activity, "topStaff"), "Demo User"));
        // the dashboard's configure popup, opened by its top bar's settings button: today's revenue, confirmed, is stored
        // with the user's dashboard settings, and the dashboard follows: its title names today, its widget asks again
        SignInTest.tap(activity, ((N4InfoElementView) SignInTest.findOf(SignInTest.root(activity), N4InfoElementView.class)).getConfigActionView());
        save(activity, "target/dashboard-3-configure.png");
        SignInTest.tap(activity, shows(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.today.primary.noLocation")));
        SignInTest.tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(5);
        save(activity, "target/dashboard-4-configured.png");
        assertNotNull(SignInTest.find(SignInTest.root(activity),
                I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.today.primary.withLocation", I18N.asParameterMap("location", "Shop"))));
        assertNotNull(SignInTest.find(widget, FormatHelper.formatMoney(Money.euros(6))));
        // the configure popup's customize button (its footer's middle icon) opens the widgets sheet: the top staff card,
        // tapped, is deselected; applied and confirmed, the user's setting is stored and the dashboard shows no top staff
        SignInTest.tap(activity, ((N4InfoElementView) SignInTest.findOf(SignInTest.root(activity), N4InfoElementView.class)).getConfigActionView());
        SignInTest.tap(activity, SignInTest.findOf(SignInTest.root(activity), N4ToolbarView.class));
        save(activity, "target/dashboard-5-customize.png");
        View cards = SignInTest.findOf(SignInTest.root(activity), N4CollectionViewCardsBodyView.class);
        SignInTest.tap(activity, shows(cards, I18N.translate("n4.applications.enforePOS.dashboard.widgets.topStaff.title")));
        save(activity, "target/dashboard-6-customized.png");
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.customizationController.actions.apply.label"));
        SignInTest.tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(5);
        save(activity, "target/dashboard-7-without-top-staff.png");
        assertNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.widgets.topStaff.title")));
        invoicesWidget(activity);
        revenueByTaxRateWidget(activity);
        // the dashboard's search: a term finds the stored sales items and the customer, listed in its popover
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "e");
        idle(5);
        save(activity, "target/dashboard-2-search.png");
        assertNotNull(shows(SignInTest.root(activity), "Cheesecake"));
        assertNotNull(shows(SignInTest.root(activity), "Anna Berg"));
        assertNotNull(shows(SignInTest.root(activity), "Espresso"));
        // each row's lines have their texts (an item's third line read "null" without them)
        assertNull(shows(SignInTest.root(activity), "null"));
        // the results stand under their groups' headers
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesItems")));
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.customer")));
        // tapping the sales item's result opens its details (the item's details action, on top), which show its price
        SignInTest.tap(activity, shows(SignInTest.root(activity), "Cheesecake"));
        idle(5);
        save(activity, "target/dashboard-3-item.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4QuantityBasedResourceDetailsActions);
        assertNotNull(shows(SignInTest.root(activity), FormatHelper.formatMoney(Money.euros(4))));
        searchOpensTheCustomer(activity);
        searchOpensTheOrderOnHold(activity, items.get(1));
    }

    /**
     * The item's popup closed (its layer's stack popped, as its own cancel does), the search for the customer opens the
     * customer's details on top, which show the customer; the search for the invoice's number opens the invoice's view.
     */
    private static void searchOpensTheCustomer(N4MainActivityNative activity) throws Exception {
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(1);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "Anna");
        idle(2);
        SignInTest.tap(activity, shows(SignInTest.root(activity), "Anna Berg"));
        idle(3);
        save(activity, "target/dashboard-5-customer.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4CustomerDetailsAction);
        assertNotNull(shows(SignInTest.root(activity), "0407654"));
        // the sale's invoice, found by its number (the back end's first), opens the invoice's view on top
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(1);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "1");
        idle(2);
        save(activity, "target/dashboard-6-invoice-search.png");
        assertNotNull(shows(SignInTest.root(activity), FormatHelper.formatMoney(Money.euros(6))));
        assertNull(shows(SignInTest.root(activity), "null"));
        SignInTest.tap(activity, shows(SignInTest.root(activity), FormatHelper.formatShortDateTimeNoTime(new DateTime())));
        idle(3);
        save(activity, "target/dashboard-7-invoice.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4InvoicingIncomeTransactionViewAction);
        searchFindsTheOrderAndTheService(activity);
    }

    /** A service sold as a sales item, stored as the services' create flow stores it: the Haircut, 30.00. */
    private static void haircut(InternalSalesChannel channel) {
        ServiceCDO haircut = new ServiceCDO();
        haircut.getPdo().setName("Haircut");
        haircut.getPdo().setIsSalesItem(true);
        haircut.getPdo().setPricePerUnit(Money.euros(30));
        try {
            assertEquals("success", N4DefaultUserConfigSignInTest.await(haircut.cmdPersist()).get(0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A second order at the register (Espresso), saved open as the order header's new order action saves it. */
    private static void parkAnOrder(N4MainActivityNative activity, QuantityBasedResource item) throws Exception {
        N4RegisterOrderViewController register = CashPaymentFromStartTest.controller(SignInTest.root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        register.addLineItemWithResource(item);
        idle(2);
        Method newOrder = N4RegisterOrderViewController.class.getDeclaredMethod("onNewOrder");
        newOrder.setAccessible(true);
        newOrder.invoke(register);
        idle(3);
    }

    /**
     * The search for the Haircut lists it with the sales items and opens its details; the search for the open order's number
     * (the register's second) lists it among the sales orders (a POS order: the register's), with its line and amount.
     */
    private static void searchFindsTheOrderAndTheService(N4MainActivityNative activity) throws Exception {
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(1);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "Hair");
        idle(2);
        SignInTest.tap(activity, shows(SignInTest.root(activity), "Haircut"));
        idle(3);
        save(activity, "target/dashboard-9-service.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4ServiceDetailsAction);
        assertNotNull(shows(SignInTest.root(activity), "Haircut"));
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(1);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "2");
        idle(2);
        save(activity, "target/dashboard-8-order.png");
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.salesOrder")));
        assertNotNull(shows(SignInTest.root(activity), "1x Espresso"));
        assertNotNull(shows(SignInTest.root(activity), FormatHelper.formatMoney(Money.euros(2))));
        SignInTest.tap(activity, shows(SignInTest.root(activity), "1x Espresso"));
        idle(3);
        save(activity, "target/dashboard-8b-order-opened.png");
        // tapped, the order opens in the order's view on top, which shows its Espresso line and its footer's Cancel
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4OrderAssemblyViewAction);
        assertNotNull(shows(SignInTest.root(activity), "Espresso"));
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.cancel.label")));
    }

    /**
     * A register order (POS) with a Cheesecake line sold over the counter, put on hold, is found by its number (the third)
     * and opens in the order's view on top with its line and the Release action (an order on hold is not the register's
     * planned order: the view reads its sales types, which the back end gives it from its lines).
     */
    private static void searchOpensTheOrderOnHold(N4MainActivityNative activity, QuantityBasedResource cheesecake) throws Exception {
        OrderCDO cdo = new OrderCDO();
        cdo.getPdo().setType(OrderType.SALES_ORDER);
        cdo.getPdo().setClassType(OrderClassType.SALES);
        cdo.getPdo().setSalesOrderType(SalesOrderType.POS);
        cdo.getPdo().setStatus(new Status<>(JobStatusType.ON_HOLD));
        LineItemCDO line = LineItemCDO.orderLineItemFromResource(cheesecake, null, false);
        line.getPdo().setSalesType(SalesType.OTC);
        cdo.addLineItem(line);
        N4DefaultUserConfigSignInTest.succeeded(cdo.cmdPersist());
        activity.runOnUiThread(() -> N4ApplicationTask.impl_get_mainTask().impl_getTopAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop());
        idle(1);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        SignInTest.type(activity, "3");
        idle(2);
        save(activity, "target/dashboard-10-order-on-hold-search.png");
        SignInTest.tap(activity, shows(SignInTest.root(activity), "1x Cheesecake"));
        idle(3);
        save(activity, "target/dashboard-10b-order-on-hold.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4OrderAssemblyViewAction);
        assertNotNull(shows(SignInTest.root(activity), "Cheesecake"));
        assertNotNull(SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.release.label")));
    }

    /**
     * The time of day widget draws one bar (the others stay empty), the day's 6.00 under the (translated) time of day of the sale, and the top
     * payment methods widget lists the one cash payment.
     */
    private static void salesByTimeWidgets(N4MainActivityNative activity) throws Exception {
        SinglePointSeries[] bars = N4MainActivityDasher2Test.find(widget(activity, "revenueByTimeOfDay"), N4SimpleBarChartView.class).getData().series;
        assertEquals(FormatHelper.formatMoney(Money.euros(6)), bars[0].getValue());
        assertEquals(I18N.translate("n4.ui.generic.widgets.charts.noDataSeries"), bars[1].getLabel());
        List<String> timesOfDay = new ArrayList<>();
        for (String time : new String[] { "morning", "forenoon", "noon", "afternoon", "evening", "night" })
            timesOfDay.add(I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByTimeOfDay.seriesLabel." + time));
        assertTrue(bars[0].getLabel(), timesOfDay.contains(bars[0].getLabel()));
        View payments = widget(activity, "topPaymentMethods");
        assertNotNull(SignInTest.find(payments, PaymentMethod.CASH.getLocalizedString()));
        assertNotNull(SignInTest.find(payments, I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.topPaymentMethods.countFormat", I18N.asParameterMap("count", 1L))));
    }

    /**
     * The dashboard's second page (swiped to) shows the invoices widget: the day's one invoice of 6.00 issued, and paid
     * (paid in cash at once).
     */
    private static void invoicesWidget(N4MainActivityNative activity) throws Exception {
        N4DashboardContentPageContainerView pages = N4MainActivityDasher2Test.find(SignInTest.root(activity), N4DashboardContentPageContainerView.class);
        activity.runOnUiThread(() -> pages.switchPage(1, false));
        idle(5);
        save(activity, "target/dashboard-1b-second-page.png");
        View invoices = widget(activity, "invoices");
        String oneInvoice = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.invoices.paid.additionalValue.format", I18N.asParameterMap("numberOfInvoices", 1L));
        assertNotNull(SignInTest.find(invoices, I18N.translate("n4.applications.enforePOS.dashboard.widgets.invoices.issued.title")));
        assertNotNull(SignInTest.find(invoices, I18N.translate("n4.applications.enforePOS.dashboard.widgets.invoices.paid.title")));
        assertNotNull(SignInTest.find(invoices, FormatHelper.formatMoney(Money.euros(6))));
        assertNotNull(SignInTest.find(invoices, oneInvoice));
        // nothing was returned: the most returned widget lists none of the sold items
        assertNull(SignInTest.find(widget(activity, "mostReturned"), "Espresso"));
    }

    /**
     * The second page's revenue by tax rate widget: the sale's lines, taxed at the standard rate that the back end's
     * evaluation gives them (19 %), sum to its 6.00 €.
     */
    private static void revenueByTaxRateWidget(N4MainActivityNative activity) throws Exception {
        View widget = widget(activity, "revenueByTaxRate");
        assertNotNull(SignInTest.find(widget, NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByTaxRate.taxRate.format"), null).format(new BigDecimal("0.19"))));
        assertNotNull(SignInTest.find(widget, FormatHelper.formatMoney(Money.euros(6))));
    }

    /** Swipes in from the window's left edge, as a finger does, which opens the window's sidebar with the module's menu. */
    private static void openMenu(N4MainActivityNative activity) {
        View screen = SignInTest.root(activity);
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 400, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, 5 + step * 40, 400, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, 405, 400, 0));
        idle(2);
    }

    /** The dashboard widget with the Sales module's title of that name. */
    static View widget(N4MainActivityNative activity, String name) throws Exception {
        View widget = SignInTest.find(SignInTest.root(activity), I18N.translate("n4.applications.enforePOS.dashboard.widgets." + name + ".title"));
        while (!(widget instanceof N4DashboardWidgetView))
            widget = (View) widget.getParent();
        return widget;
    }

    /**
     * The order average widget (graphql/dashboard/order_average): the one order of 6.00 with its two lines reads 6.00 and
     * 2 items per order, as the back end averages the stored orders.
     */
    private static void orderAverageShowsTheOrder(N4MainActivityNative activity) throws Exception {
        View widget = widget(activity, "orderAverage");
        assertNotNull(SignInTest.find(widget, FormatHelper.formatMoney(Money.euros(6))));
        assertNotNull(SignInTest.find(widget, I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.orderAverage.additionalValue.format",
                I18N.asParameterMap("avgNumberOfPositions", 2L))));
    }

    /** The template view that shows the text (a search result's row), or null. */
    private static View shows(View view, String text) throws Exception {
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shows(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return view instanceof N4TemplateContentView && CustomersFromStartTest.templateShows(view, text) ? view : null;
    }
}
