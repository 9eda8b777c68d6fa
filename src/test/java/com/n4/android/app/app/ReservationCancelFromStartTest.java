package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CollectionItemView;
import com.n4.framework.view.dashboard.N4DashboardContentPagingContainerView;
import com.n4.framework.view.pageing.N4PageContainerView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.widget.N4SimpleBarChartView;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Cancelling a booked reservation: from its line item's context menu in the reservation, with "Cancelled by the customer",
 * the back end stores the line item as CANCELLED and the manager's "All" list shows it as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReservationCancelFromStartTest {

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
    public void aCancelledReservationGoesToTheHistory() throws Exception {
        N4MainActivityNative activity = ReservationBookingFromStartTest.startManager(m_backend);
        // two reservations: the manager opens the first listed beside the list, and the other's row has a context menu
        ReservationBookingFromStartTest.book(activity);
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        idle(3);
        ReservationBookingFromStartTest.book(activity);
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        idle(3);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_service_reservationManager"));
        idle(3);
        // back to the manager's list where it opens on a detail (else the corner holds the menu)
        if (EnterCodeFromStartTest.icon(root(activity), "arrowback") != null)
            tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-0-listed.png");
        List<N4CollectionItemView<?>> rows = lineItemRows(root(activity), new ArrayList<>());
        assertEquals(2, rows.size());

        // the row's context menu cancels its reservation, for a reason, confirmed
        N4CollectionItemView<?> row = rows.get(0).getContextMenu() != null ? rows.get(0) : rows.get(1);
        String cancelled = ((LineItem) row.getItem()).getID();
        for (ActionItem item : row.getContextMenu()) {
            if (item.title.equals(I18N.translate(SERVICE + "collectionview.new.contextmenu.remove.title"))) item.onTriggered.onEvent(item);
        }
        idle(2);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-1-reason.png");
        View reason = RegisterOrderFromStartTest.shown(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_jobs_LineItemCancelationReason.CUSTOMER_CANCEL"));
        // the popup's own Confirm: the nearest around the reason
        String confirm = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        View popup = reason;
        while (placed(popup, confirm) == null)
            popup = (View) popup.getParent();
        tap(activity, reason);
        // picking the reason may already close the popup
        if (placed(popup, confirm) != null)
            tap(activity, placed(popup, confirm));
        idle(3);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-2-cancelled.png");
        for (Object item : (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1)) {
            if (((LineItem) item).getID().equals(cancelled)) assertEquals(JobStatusType.CANCELLED, StatusHelper.toStatusType(((LineItem) item).getStatus()));
        }

        // the manager ("All") still lists it, as cancelled
        View cancelledRow = null;
        for (N4CollectionItemView<?> shownRow : lineItemRows(root(activity), new ArrayList<>())) {
            if (((LineItem) shownRow.getItem()).getID().equals(cancelled)) cancelledRow = shownRow;
        }
        assertNotNull(RegisterOrderFromStartTest.shown(cancelledRow, I18N.translate(SERVICE + "seatingChartViewController.status.canceled")));


        // the history (workflow_service_reservationHistory) lists it under Cancelled, today
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_service_reservationHistory"));
        idle(3);
        tap(activity, I18N.translate(SERVICE + "history.contentswitcher.canceled.label"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-3-history.png");
        rows = lineItemRows(root(activity), new ArrayList<>());
        assertEquals(1, rows.size());
        assertEquals(cancelled, ((LineItem) rows.get(0).getItem()).getID());
        assertNotNull(SignInTest.find(root(activity), I18N.translate(SERVICE + "history.groupValue.today")));

        // the home dashboard's Service widgets: the one cancelled of the two reservations, half of them
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(8);
        // swiped to the last page, where the Service module's widgets follow the Sales module's
        N4PageContainerView pages = ((N4DashboardContentPagingContainerView) findOf(root(activity), N4DashboardContentPagingContainerView.class)).getPageContainerView();
        pages.setCurrPage(pages.getPageCount() - 1);
        idle(8);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-4-dashboard.png");
        View widget = HomeDashboardFromStartTest.widget(activity, "serviceCancellations");
        assertNotNull(SignInTest.find(widget, I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.serviceCancellations.gauge.additionalValue.format",
                I18N.asParameterMap("numberOfReservationsCancelled", 1L))));
        // by day of the week (no_shows_over_time, upcoming_reservations): today's bars, no no-show and the one still booked
        String today = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.day.today");
        View upcoming = HomeDashboardFromStartTest.widget(activity, "upcomingReservations");
        assertNotNull(SignInTest.find(upcoming, today));
        assertNotNull(SignInTest.find(upcoming, FormatHelper.formatNumber(1L)));
        assertNotNull(SignInTest.find(HomeDashboardFromStartTest.widget(activity, "noShowsOverTime"), today));

        // the one still booked, moved to start now (its SetDurationCommand), has begun: today's bar counts no upcoming one
        for (Object item : (List<?>) await(DataSourceHelper.fetchAll(new LineItemAllLineItemsScope())).get(1)) {
            LineItem line = (LineItem) item;
            if (!line.getID().equals(cancelled) && line.getDependsOn() == null && line.getDuration() != null)
                await(CommandExecutor.executeCommand(line.getSetDurationCommand(new TimeSpan(new DateTime(), new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1))))));
        }
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(8);
        pages = ((N4DashboardContentPagingContainerView) findOf(root(activity), N4DashboardContentPagingContainerView.class)).getPageContainerView();
        pages.setCurrPage(pages.getPageCount() - 1);
        idle(8);
        RegisterFromStartTest.save(activity, "target/reservation-cancel-5-begun.png");
        upcoming = HomeDashboardFromStartTest.widget(activity, "upcomingReservations");
        assertEquals(FormatHelper.formatNumber(0L), N4MainActivityDasher2Test.find(upcoming, N4SimpleBarChartView.class).getData().series[0].getValue());
    }

    /** The shown list rows of line items. */
    private static List<N4CollectionItemView<?>> lineItemRows(View view, List<N4CollectionItemView<?>> rows) {
        if (view instanceof N4CollectionItemView && view.isShown() && ((N4CollectionItemView<?>) view).getItem() instanceof LineItem)
            rows.add((N4CollectionItemView<?>) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            lineItemRows(((ViewGroup) view).getChildAt(i), rows);
        return rows;
    }

    /** The view that shows the text where it is placed on the screen (a row's closed context menu shows its texts at 0,0). */
    private static View placed(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = placed(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        return view.isShown() && place[1] > 0 && SignInTest.find(view, text) == view ? view : null;
    }
}
