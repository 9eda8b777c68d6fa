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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.grid.duration.N4DurationItemView;
import com.n4.framework.view.input.row.N4HorizontalSelectionBandView;
import com.n4.framework.view.input.row.N4ThreeRowInputMethodView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The reservation manager (workflow_service_reservationManager) from the start on an onboarded device with two reservable
 * services: its reservations and occupancy views are offered, and the top bar's add action opens a new reservation at its
 * choice of service. A Haircut booked for the colleague on the coming Sunday (its start moved a day at a time): the
 * occupancy's calendar of all the staff shows the week that holds today, from the locale's first weekday (Sunday, in the
 * US), and the coming Sunday chosen in its week field shows the week that holds that Sunday, with the reservation.
 * A Shave booked today and assigned to Lena (made as People and equipment makes a person) on her card, named, in its Assign a
 * place: the occupancy's day has a track per person (Anna, Lena) and the Shave in Lena's, and her week calendar holds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReservationManagerFromStartTest {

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

    @Test
    public void theManagerOpensAndShowsTheWeekOfAChosenSunday() throws Exception {
        N4MainActivityNative activity = ReservationBookingFromStartTest.startManager(m_backend, false, channel -> {
            ServiceCDO shave = new ServiceCDO();
            shave.getPdo().setName("Shave");
            shave.getPdo().setRequiresReservation(Boolean.TRUE);
            shave.getPdo().setServiceDuration(new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));
            shave.getPdo().getServiceLocations().add(new ServiceLocationAndArea(channel.getLocation()));
            // Lena, made as People and equipment makes a person (with her contact), provides the Shave
            HumanResourceCDO lena = new HumanResourceCDO();
            lena.getPdo().setName("Lena Kraus");
            lena.getPdo().setServiceLocation(channel.getLocation());
            lena.getPdo().setCanBeReserved(Boolean.TRUE);
            assertNotNull(await(lena.cmdPersist()).get(0));
            ((DataList) shave.getServiceProvider()).push(lena.getPdo());
            assertEquals("success", await(shave.cmdPersist()).get(0));
        });
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "viewswitcher.reservations.label")));
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "viewswitcher.occupancy.label")));
        RegisterFromStartTest.save(activity, "target/reservations-1-manager.png");

        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "newreservation.guidedflow.step.select.title")));
        RegisterFromStartTest.save(activity, "target/reservations-2-new.png");

        // the Haircut for the colleague, its start moved to the coming Sunday in the day row of its picker
        tap(activity, shown(root(activity), "Haircut"));
        idle(2);
        tap(activity, ReservationBookingFromStartTest.customerField(activity));
        type(activity, "Alex");
        idle(2);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        tap(activity, I18N.translate(SERVICE + "newreservationeditor.startReservationInput.label"));
        Calendar sunday = toSunday(activity, 0);
        tap(activity, I18N.translate(SERVICE + "newreservation.guidedflow.finalStep.label"));
        tap(activity, ReservationBookingFromStartTest.primaryAction(root(activity)));
        idle(2);
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        idle(3);

        // a Shave today for the colleague, Lena assigned on her card (named) in the reservation's Assign a place
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        tap(activity, shown(root(activity), "Shave"));
        tap(activity, ReservationBookingFromStartTest.customerField(activity));
        type(activity, "Alex");
        idle(2);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        tap(activity, I18N.translate(SERVICE + "newreservation.guidedflow.finalStep.label"));
        tap(activity, ReservationBookingFromStartTest.primaryAction(root(activity)));
        idle(2);
        assertNotNull(shown(root(activity), "Lena Kraus"));
        tap(activity, shown(root(activity), I18N.translate("n4.ui.templates.templatevalues.ui.templates.humanresourcecdo.tableAssignmentCardPeople.assign")));
        RegisterFromStartTest.save(activity, "target/reservations-2b-assigned.png");
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));

        // the occupancy's day: a track per person (Anna, Lena), the Shave in Lena's; Lena's calendar holds it too
        tap(activity, I18N.translate(SERVICE + "viewswitcher.occupancy.label"));
        RegisterFromStartTest.save(activity, "target/reservations-2c-occupancy.png");
        assertNotNull(find(root(activity), "Anna"));
        View track = find(root(activity), "Lena Kraus");
        int[] at = new int[2];
        track.getLocationOnScreen(at);
        assertTrue(lefts(root(activity), new ArrayList<>()).contains(at[0]));
        tap(activity, track);
        assertNotNull(find(findOf(root(activity), N4DurationItemView.class), "Alex Colleague"));
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));

        // the occupancy's calendar of all the staff (the header of its Unassigned track): the week that holds today
        String all = I18N.translate(SERVICE + "reservation.duration.unassinged");
        tap(activity, all);
        idle(3);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -((today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7));
        assertNotNull(find(root(activity), header(today)));
        RegisterFromStartTest.save(activity, "target/reservations-3-week.png");
        // the coming Sunday chosen in the week field (its picker's day row, then closed): the week that holds it, with the reservation
        tap(activity, findOf(root(activity), N4InputFieldView.class));
        toSunday(activity, 1);
        tap(activity, all);
        idle(3);
        RegisterFromStartTest.save(activity, "target/reservations-4-sunday.png");
        assertNotNull(find(root(activity), header(sunday)));
        assertNotNull(find(findOf(root(activity), N4DurationItemView.class), "Alex Colleague"));
    }

    /** From today to the coming Sunday (today, on a Sunday), a day at a time: the next tile of the open picker's day row (its row-th band). */
    private static Calendar toSunday(N4MainActivityNative activity, int row) {
        ViewGroup picker = (ViewGroup) findOf(root(activity), N4ThreeRowInputMethodView.class);
        int index = -1;
        for (int band = -1; band < row; )
            if (picker.getChildAt(++index) instanceof N4HorizontalSelectionBandView) band++;
        View days = picker.getChildAt(index);
        Calendar day = Calendar.getInstance();
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1);
            tap(activity, find(days, String.valueOf(day.get(Calendar.DATE))));
        }
        return day;
    }

    /** Where the shown reservations (duration items) of the occupancy's day stand: their left edges. */
    private static List<Integer> lefts(View view, List<Integer> found) {
        if (view instanceof N4DurationItemView && view.getVisibility() == View.VISIBLE) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            found.add(at[0]);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            lefts(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** A day's header in the calendar's week. */
    private static String header(Calendar day) {
        return I18N.translateWithParams(SERVICE + "reservation.calendar.weekDayHeader", I18N.asParameterMap("weekday",
                new N4DateTimeNames(I18N.getLocale()).getWeekdayName(day.get(Calendar.DAY_OF_WEEK)), "day", String.valueOf(day.get(Calendar.DATE)),
                "month", String.valueOf(day.get(Calendar.MONTH) + 1)));
    }
}
