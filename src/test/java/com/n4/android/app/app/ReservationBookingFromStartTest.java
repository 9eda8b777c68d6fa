package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.fields.input.N4DateTimeInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.input.N4InputMethodContainerView;
import com.n4.framework.view.input.row.N4HorizontalSelectionBandView;
import com.n4.framework.view.input.row.N4ThreeRowInputMethodView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Booking a reservation from the reservation manager (workflow_service_reservationManager) on an onboarded device with a
 * reservable service (Haircut, one hour) that Anna provides and a shift of Anna's today, both made through the program's
 * own commands: the add action goes straight to the details of the only service; booked by phone without a customer the
 * program says that a customer is needed; with the colleague as customer, Book shows the reservation and Confirm stores
 * it in the back end as an order for that customer and opens it, confirmed, with the number the back end gave it; back in
 * the manager, the reservation is listed. A second reservation for the customer, booked the same way, is stored beside it
 * with the next number. The second is moved an hour later through its time button and the start's date-time picker,
 * and shows the new start, which the back end keeps for its line item.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReservationBookingFromStartTest {

    private static final String SERVICE = "n4.applications.enforePOS.service.";

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Test
    public void aReservationIsBookedForACustomer() throws Exception {
        N4MainActivityNative activity = startManager(m_backend);

        // the only reservable service: its details at once
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        idle(3);
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "newreservation.guidedflow.step.edit.title")));
        assertNotNull(shown(root(activity), "Haircut"));
        RegisterFromStartTest.save(activity, "target/reservation-book-1-details.png");

        // the mistake: booked by phone, without a customer
        tap(activity, I18N.translate("n4.stdlib.enums.n4_metacompany_jobs_orders_OrderOriginType.WALK_IN"));
        tap(activity, I18N.translate("n4.stdlib.enums.n4_metacompany_jobs_orders_OrderOriginType.PHONE"));
        String book = I18N.translate(SERVICE + "newreservation.guidedflow.finalStep.label");
        tap(activity, book);
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "newreservation.guidedflow.complete.invalidData.noEntity")));
        RegisterFromStartTest.save(activity, "target/reservation-book-2-no-customer.png");
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL"));

        // the colleague as customer, found by name
        tap(activity, customerField(activity));
        type(activity, "Alex");
        idle(2);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        // the party size: 2 guests in the service's capacity field
        tap(activity, field(activity, "CONSULTATION_SPACE_CAPACITY"));
        type(activity, "2");
        RegisterFromStartTest.save(activity, "target/reservation-book-2b-party.png");
        tap(activity, book);
        assertNotNull(shown(root(activity), "Alex Colleague"));
        RegisterFromStartTest.save(activity, "target/reservation-book-3-booked.png");

        // Confirm (the popup's primary action) stores the reservation for the customer and opens it, confirmed
        tap(activity, primaryAction(root(activity)));
        idle(2);
        RegisterFromStartTest.save(activity, "target/reservation-book-4-confirmed.png");
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "framesetslot.cards.new.title")));
        List<?> orders = (List<?>) await(DataSourceHelper.fetchAll(new OrderAllOrdersScope())).get(1);
        assertEquals(1, orders.size());
        assertEquals("Alex Colleague", N4TemplateConversionHelper.getEntityRefName(((Order) orders.get(0)).getEntity(), null, null));
        assertEquals(FulfillmentStatusType.CONFIRMED, StatusHelper.toStatusType(((Order) orders.get(0)).getFulfillmentStatus()));
        // numbered by the back end, which the header shows; back in the manager's list, the reservation is listed
        assertEquals("1", ((Order) orders.get(0)).getNumber());
        // the reservation's line item keeps the 2 guests as its capacity feature value
        List<Object> guests = new java.util.ArrayList<>();
        for (Object item : (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1))
            for (InstantiatedFeatureValue value : ((LineItem) item).getResourceFeatureValues())
                if (ScaleType.CAPACITY == value.getScaleType()) guests.add(((NumericFeatureValue) value.getFeatureValue()).getValue());
        assertEquals(List.of(2L), guests);
        assertNotNull(shown(root(activity), I18N.translate(SERVICE + "seatingChartViewController.status.confirmed") + " · 1"));
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/reservation-book-5-listed.png");
        assertNotNull(shown(root(activity), I18N.translate(SERVICE + "seatingChartViewController.status.confirmed")));

        // a second reservation for the customer, booked the same way, is stored beside the first with the next number
        book(activity);
        RegisterFromStartTest.save(activity, "target/reservation-book-8-second-confirmed.png");
        orders = (List<?>) await(DataSourceHelper.fetchAll(new OrderAllOrdersScope())).get(1);
        assertEquals(2, orders.size());
        assertNotNull(shown(root(activity), I18N.translate(SERVICE + "seatingChartViewController.status.confirmed") + " · 2"));
        // the reservation's start (the toolbar's time button) opens the editor of its start
        tap(activity, shown(root(activity), I18N.translate(SERVICE + "seatingChartCdo.template.timeButton.secondaryInfo")));
        idle(2);
        RegisterFromStartTest.save(activity, "target/reservation-book-9-change-time.png");
        assertNotNull(findOf(root(activity), N4DateTimeInputFieldView.class));
        // moved an hour later in the picker (the hour row's next tile) and confirmed: the reservation shows the new start
        List<Long> starts = new java.util.ArrayList<>();
        for (Object item : (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1))
            starts.add(((LineItem) item).getDuration().getStart().toTimeInMillis());
        tap(activity, findOf(root(activity), N4DateTimeInputFieldView.class));
        assertNotNull(findOf(root(activity), N4InputMethodContainerView.class));
        String later = new java.text.SimpleDateFormat("h:mm").format(new java.util.Date(java.util.Collections.max(starts) + 3600000L));
        // the hour row stays within its day (11 PM's next tile is 12 AM of the same day): past midnight, the day row's next tile first
        java.text.SimpleDateFormat dayOfMonth = new java.text.SimpleDateFormat("d");
        String day = dayOfMonth.format(new java.util.Date(java.util.Collections.max(starts) + 3600000L));
        if (!day.equals(dayOfMonth.format(new java.util.Date(java.util.Collections.max(starts))))) {
            ViewGroup picker = (ViewGroup) findOf(root(activity), N4ThreeRowInputMethodView.class);
            int row = 0;
            while (!(picker.getChildAt(row) instanceof N4HorizontalSelectionBandView)) row++;
            tap(activity, find(picker.getChildAt(row), day));
        }
        tap(activity, later);
        RegisterFromStartTest.save(activity, "target/reservation-book-10-later-start.png");
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(2);
        RegisterFromStartTest.save(activity, "target/reservation-book-11-moved.png");
        java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("h:mm a", java.util.Locale.US);
        long moved = java.util.Collections.max(starts) + 3600000L;
        assertNotNull(shown(root(activity), hours.format(new java.util.Date(moved)) + " - " + hours.format(new java.util.Date(moved + 3600000L))));
        // and the back end keeps the moved reservation's line item at the new start
        List<Long> stored = new java.util.ArrayList<>();
        for (Object item : (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1))
            stored.add(((LineItem) item).getDuration().getStart().toTimeInMillis());
        assertTrue(stored.toString(), stored.contains(moved));
    }

    /**
     * The reservation manager (workflow_service_reservationManager) on an onboarded device with a reservable service
     * (Haircut, one hour) that Anna provides and a shift of Anna's today, made through the program's own commands.
     */
    static N4MainActivityNative startManager(Backend backend) throws Exception {
        return startManager(backend, false, channel -> { });
    }

    /**
     * The same, with more seeded after the shift; the Haircut is stored as the services' create flow stores it, a
     * reservation item or (salesItem) a reservable sales item at 30 euros gross an hour.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static N4MainActivityNative startManager(Backend backend, boolean salesItem, Consumer<InternalSalesChannel> more) throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(backend, channel -> {
            HumanResource anna = new HumanResource();
            anna.setName("Anna");
            anna.setServiceLocation(channel.getLocation());
            anna.setCanBeReserved(Boolean.TRUE);
            assertEquals("success", await(CommandExecutor.executeCommand(anna.getCreateHumanResourceCommand(null))).get(0));
            ServiceCDO haircut = new ServiceCDO();
            Service service = haircut.getPdo();
            service.setName("Haircut");
            service.setIsSalesItem(salesItem);
            if (salesItem) {
                service.setPriceIsGross(Boolean.TRUE);
                service.setUnit(new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));
                service.setPricePerUnit(Money.euros(30));
                service.getSoldOn().add((PDORef) channel.getDOReference(false));
            }
            service.setRequiresReservation(Boolean.TRUE);
            // the party size: the capacity feature that the create flow gives a table or consultation-space reservation
            FeatureRequiringValueWithConstraints party = new FeatureRequiringValueWithConstraints((PDORef) await(
                    FeaturesHelper.fetchOrCreateCapacityFeatureTemplateValueForClassification(TimeBasedResourceClassificationType.CONSULTATION_SPACE, null)).get(1));
            PathSelector.set(party, "scaleType", ScaleType.CAPACITY);
            service.getDependingFeatures().add(party);
            service.setServiceDuration(new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));
            service.getServiceLocations().add(new ServiceLocationAndArea(channel.getLocation()));
            ((DataList) haircut.getServiceProvider()).push(anna);
            assertEquals("success", await(haircut.cmdPersist()).get(0));
            TimeSpan today = new TimeSpan(new DateTime().cropToDate(TimeAxisGroupSize.DAY), new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(24)));
            assertEquals("success", await(CommandExecutor.executeCommand(anna.getCreateWorkTimeLogEntryCommand(today, channel.getLocation(), null))).get(0));
            more.accept(channel);
        }, "workflow_service_reservationManager");
        idle(3);
        // the details start at the next quarter hour; near one, wait it out so that the start doesn't pass before Confirm
        long quarter = 15 * 60 * 1000, left = quarter - System.currentTimeMillis() % quarter;
        if (left < 3 * 60 * 1000)
            Thread.sleep(left + 1000);

        return activity;
    }

    /** From the manager, a reservation of the service for the colleague: the add action, the customer, Book and Confirm. */
    static void book(N4MainActivityNative activity) throws Exception {
        book(activity, null);
    }

    /** The same, with the party size (if given) in the service's capacity field. */
    static void book(N4MainActivityNative activity, String guests) throws Exception {
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        idle(3);
        tap(activity, customerField(activity));
        type(activity, "Alex");
        idle(2);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        if (guests != null) {
            tap(activity, field(activity, "CONSULTATION_SPACE_CAPACITY"));
            type(activity, guests);
        }
        tap(activity, I18N.translate(SERVICE + "newreservation.guidedflow.finalStep.label"));
        tap(activity, primaryAction(root(activity)));
        idle(2);
    }

    /** The customer's input field of the reservation's details. */
    static View customerField(N4MainActivityNative activity) {
        return field(activity, I18N.translate(SERVICE + "newreservationeditor.entitypicker.label"));
    }

    /** The input field of the reservation's details that has this label. */
    private static View field(N4MainActivityNative activity, String label) {
        View field = find(root(activity), label);
        assertNotNull("no field " + label, field);
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        return field;
    }

    /** The popup's confirm action: the last shown icon box that stands for a primary action (the popup is drawn last). */
    static View primaryAction(View view) throws Exception {
        View found = null;
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof N4IconBoxView) {
            Field primary = N4IconBoxView.class.getDeclaredField("m_primaryActionAPI");
            primary.setAccessible(true);
            if (primary.get(view) != null)
                found = view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = primaryAction(((ViewGroup) view).getChildAt(i));
            if (inner != null)
                found = inner;
        }
        return found;
    }
}
