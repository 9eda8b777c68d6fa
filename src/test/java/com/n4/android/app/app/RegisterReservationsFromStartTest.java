package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.IdentityHashMap;
import java.util.List;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.grid.duration.N4DurationItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;

/**
 * The register's reservations from the start: with Anna, a reservable Haircut, the bill-reservations setting on (stored
 * as the service settings store it) and a reservation booked for the colleague in the reservation manager, the
 * register's order switcher has a Reservations tab that lists the reservation (customer, service, time, state);
 * choosing it starts the program's check-in of the reservation (the seating chart in a popup, as
 * N4CreateOrderSettingsReservationContext.handleCheckIn presents it for a reservation without depending items).
 * The check-in offers the staff that provide the service there: Anna, once assigned, is named in the reservation's header.
 * Checked in, the reservation's line and Anna's are stored as started, and the register opens its order for it: the
 * Haircut (a reservable sales item) as the order's one line, an hour at its price, that names the reservation's line,
 * for the reservation's customer. Booked for 2 guests and paid by (manual) credit card, the home dashboard shows the
 * sale's 30.00 and its revenue per guest, 15.00 over the 2 guests. Anna's Workload tab shows the reservation, by its customer,
 * and Active reservations lists it, by its customer, with Anna as its provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterReservationsFromStartTest {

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
    public void aReservationIsOpenedInTheRegister() throws Exception {
        N4MainActivityNative activity = ReservationBookingFromStartTest.startManager(m_backend, true, channel -> {
            OrderSingleton singleton = (OrderSingleton) ((CommandResult<?, ?>) await(OrderSingleton.getSingleton()).get(1)).primaryResult;
            ReservationConfiguration configuration = singleton.getReservationConfiguration() != null
                    ? (ReservationConfiguration) singleton.getReservationConfiguration().cloneObject() : new ReservationConfiguration();
            configuration.setBillReservations(Boolean.TRUE);
            CommandBatch batch = new CommandBatch(singleton);
            batch.addCommand(singleton.getSetReservationConfigurationCommand(configuration));
            assertEquals("success", await(CommandExecutor.executeCommand(batch)).get(0));
            // equipment at the location: the register offers its order switcher where the location has time-based resources
            TimeBasedResourceCDO chair = new TimeBasedResourceCDO();
            chair.getPdo().setName("Chair");
            chair.getPdo().setServiceLocation(channel.getLocation());
            assertEquals("success", await(chair.cmdPersist()).get(0));
            RegisterFromStartTest.openTheDay();
        });
        ReservationBookingFromStartTest.book(activity, "2");
        RegisterFromStartTest.save(activity, "target/register-reservations-1-booked.png");

        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        // the toolbar's order switcher (beside it, the reservations' own button under the same label)
        tap(activity, switcher(root(activity)));
        idle(3);
        RegisterFromStartTest.save(activity, "target/register-reservations-2-switcher.png");
        // the switcher's tabs, under the popup's list: Orders, Resources, Reservations
        tap(activity, I18N.translate("n4.applications.enforePOS.register.activeSales.tab.reservations"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/register-reservations-3-listed.png");
        tap(activity, shown(root(activity), "Haircut"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/register-reservations-4-check-in.png");
        // the check-in offers Anna, who provides the service at the location: assigned, the guest is checked in
        tap(activity, shown(root(activity), I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.assign")));
        idle(3);
        RegisterFromStartTest.save(activity, "target/register-reservations-5-assigned.png");
        // the reservation's header names her, her card offers to take her away again
        assertNotNull(shown(root(activity), "Anna"));
        assertNotNull(shown(root(activity), I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.unassign")));
        // checked in, the register opens its order for the reservation
        tap(activity, ReservationBookingFromStartTest.primaryAction(root(activity)));
        idle(5);
        RegisterFromStartTest.save(activity, "target/register-reservations-6-checked-in.png");
        // the register's order bills the reservation: one line, the Haircut at its price, that names the reservation's line
        N4RegisterOrderViewController register = CashPaymentFromStartTest.controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        Order order = CashPaymentFromStartTest.registerData(register).data.getOrder().getPdo();
        DataList<LineItemCDO> lines = CashPaymentFromStartTest.registerData(register).data.getOrder().getLineItems();
        assertEquals(1, lines.size());
        assertEquals("Haircut", lines.get(0).getPdo().getResource().getObject().getName());
        assertEquals(Money.euros(30), lines.get(0).getAmount());
        assertTrue(lines.get(0).getPdo().getReferences().stream().anyMatch(r -> r.getKey() == ReferenceKey.RESERVATION_LINEITEM));
        // for the reservation's customer, whom its customer button names
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Alex Colleague"));
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "1 h \u00d7 " + FormatHelper.formatMoney(Money.euros(30)) + " / 1 h"));
        // stored: the reservation's line and Anna's, both started (SHIPPED), beside the order's line
        List<?> items = (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1);
        assertEquals(3, items.size());
        for (Object item : items) {
            if (!order.getID().equals(((LineItem) item).getBelongsTo().getID()))
                assertEquals(FulfillmentStatusType.SHIPPED, StatusHelper.toStatusType(((LineItem) item).getFulfillmentStatus()));
        }
        // paid by card: the sale is on the home dashboard, with its revenue per guest over the reservation's party
        // size (its CAPACITY feature value, 2 guests)
        tap(activity, ReservationBookingFromStartTest.primaryAction(root(activity)));
        idle(3);
        tap(activity, shown(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.options.card.type.manual.credit")));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(3);
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/register-reservations-7-paid.png");
        assertNotNull(SignInTest.find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(8);
        RegisterFromStartTest.save(activity, "target/register-reservations-8-dashboard.png");
        assertNotNull(SignInTest.find(HomeDashboardFromStartTest.widget(activity, "totalRevenue"), FormatHelper.formatMoney(Money.euros(30))));
        View perGuest = HomeDashboardFromStartTest.widget(activity, "averageRevenuePerGuest");
        assertNotNull(SignInTest.find(perGuest, FormatHelper.formatMoney(Money.euros(15))));
        assertNotNull(SignInTest.find(perGuest, I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.averageRevenuePerGuest.guests.additionalValue.format",
                I18N.asParameterMap("numberOfGuests", 2L))));
        // Anna's Workload tab, through People and equipment: the reservation she was assigned to, named by its customer
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_service_peopleAndEquipment"));
        idle(5);
        tap(activity, SignInTest.findOf(root(activity), N4CardCollectionItemView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.service.viewswitcher.workload.label"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/register-reservations-9-workload.png");
        assertNotNull(SignInTest.find(SignInTest.findOf(root(activity), N4DurationItemView.class), "Alex Colleague"));
        // Active reservations: the checked-in reservation, by its customer, with its provider's short name
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_service_activeReservation"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/register-reservations-10-active.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Alex Colleague"));
        assertNotNull(SignInTest.find(root(activity), "Anna"));
    }

    /** The toolbar's order switcher: the icon action with its icon. */
    static View switcher(View view) {
        if (view instanceof N4IconActionView && "orderswitcher".equals(((N4IconActionView) view).getAPI().icon)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = switcher(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
