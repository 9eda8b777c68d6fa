/*
 * A Robolectric test that seeds a channel for course-based assembly and then drives the register
 * and the order assembly screens of one running activity, switching between them by sending new
 * intents. It checks the screens by the order of their group headers and list cards, where index 0
 * is Course 1 and its espresso and index 1 is Course 2 and its cheesecake. It also fetches the
 * sales order and its goods-out orders from the back end to check their stored states. The seeding
 * runs in this order: the Kitchen's tracking, the items' assembly areas, the table, course
 * management, the register's assembly location, and then the opened day.
 */
package com.n4.android.app.app;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.assemblyLocation;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterTableOrderFromStartTest.floorPlan;
import static com.n4.android.app.app.RegisterTableOrderFromStartTest.table;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceAssemblyArea;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.toolbar.N4ToolbarSingleSelectionComponentView;
import com.n4.framework.view.button.N4IconSelectionOptionView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Method;
import java.util.List;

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
 * A gastro course assembled from the start: the register manages courses, its items go to the "Kitchen", which tracks
 * assembly (so the register leaves a course's start to it), and a table "Table 1" stands on its floor plan; an espresso
 * ordered on the table as Course 1 and a cheesecake as Course 2 are processed to the Kitchen; the program's intent for
 * the order assembly shows them grouped by course there, and Course 1's Start starts it; each course, assembled and finished,
 * is then served from the register's table, and the order is fulfilled once both are.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class AssemblySlotsFromStartTest {

    // A back end of its own for each test, started before it and stopped after it.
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
    public void aCourseIsStartedInTheKitchen() throws Exception {
        // The lambda receives the sales channel and does all the seeding through commands on the
        // back end.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            PDORef<AssemblyLocation> kitchen = assemblyLocation(channel, "Kitchen");
            AssemblyLocation location = (AssemblyLocation) succeeded(kitchen.getOrFetchObject());
            // A fresh configuration with only assembly tracking set, applied to the Kitchen
            // through its configuration command.
            AssemblyLocationConfiguration tracked = new AssemblyLocationConfiguration();
            tracked.setTrackAssembly(Boolean.TRUE);
            succeeded(CommandExecutor.executeCommand(location.getSetBtoConfigurationCommand(tracked)));
            // Each item gets a single assembly area pointing at the Kitchen, appended at the end
            // of its areas.
            for (String name : new String[] { "Espresso", "Cheesecake" }) {
                QuantityBasedResource item = item(channel, name, 2);
                ResourceAssemblyArea area = new ResourceAssemblyArea();
                area.setAssemblyLocation(kitchen);
                succeeded(CommandExecutor.executeCommand(item.getAddAssemblyAreasCommand(new DataList<>(
                        new PositionedItems<>(new DataList<>(area), new NewPosition(PositionType.AT_END))))));
            }
            floorPlan(table(channel));
            CashRegisterService register = DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            // Course management is switched on through the settings object, because the setting is
            // stored by that object's persist step.
            courses();
            // A set add puts the Kitchen, at the end, into the register's assembly locations.
            succeeded(CommandExecutor.executeCommand(register.getUpdateBtoAssemblyLocationsCommand(new DataList<>(
                    new SetAddOperation<>(new PositionedItems<>(new DataList<>(kitchen), new NewPosition(PositionType.AT_END)))))));
            openTheDay();
        });
        tap(activity, I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"));
        idle(3);
        tap(activity, "Table 1");
        idle(3);
        // the second course option (the first is expedite): Course 1
        View courses = all(root(activity), N4ToolbarSingleSelectionComponentView.class).get(0);
        // Index 1 selects Course 1 before the espresso is tapped, so the espresso goes into that
        // course.
        tap(activity, all(courses, N4IconSelectionOptionView.class).get(1));
        idle(2);
        tap(activity, "Espresso");
        idle(2);
        // Index 2 selects Course 2, so the cheesecake ordered next goes into the second course.
        tap(activity, all(courses, N4IconSelectionOptionView.class).get(2));
        idle(2);
        tap(activity, "Cheesecake");
        idle(2);
        save(activity, "target/slots-1-order.png");
        // Processing sends the table's ordered lines on to the Kitchen.
        tap(activity, I18N.translate("n4.applications.enforePOS.register.gastro.footer.button.process.label"));
        idle(4);
        save(activity, "target/slots-2-processed.png");
        // The new intent switches the running activity to the order assembly action; the same
        // activity is used for the rest of the test.
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_orderAssembly"));
        idle(8);
        save(activity, "target/slots-3-kitchen.png");
        // the Kitchen groups the order's lines by course; each planned course offers Start in its header
        List<View> headers = all(root(activity), N4ItemListGroupHeaderView.class);
        // Exactly two headers are expected, one for each course, in course order.
        assertEquals(2, headers.size());
        assertNotNull(find(headers.get(0), "Course 1"));
        assertNotNull(find(headers.get(1), "Course 2"));
        // The first header's action view is Course 1's Start.
        tap(activity, ((N4ItemListGroupHeaderView) headers.get(0)).getActionView());
        idle(3);
        save(activity, "target/slots-4-started.png");
        // The absence of the generic async error message shows that the start did not fail on
        // screen.
        assertNull(find(root(activity), I18N.translate("n4.ui.generic.asyncui.default.errormessage")));
        // Course 1 is started, its espresso in preparation, and offers nothing until its lines are ticked; Course 2 stays
        // planned; opened again from the back end's stored order, the assembly shows the same
        for (int i = 0; i < 2; i++) {
            headers = all(root(activity), N4ItemListGroupHeaderView.class);
            // visibility counts a missing action view as GONE, so this holds whether the view is
            // hidden or not there at all.
            assertNotEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) headers.get(0)).getActionView()));
            assertEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) headers.get(1)).getActionView()));
            assertNotNull(find(all(root(activity), N4ListCollectionItemView.class).get(0),
                    I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.inPreparation")));
            assertNotNull(find(all(root(activity), N4ListCollectionItemView.class).get(1),
                    I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.processed")));
            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_orderAssembly"));
            idle(8);
        }
        // Course 1 went out through its own goods-out order; its espresso ticked, the course offers Finish, which makes it ready
        tap(activity, findOf(all(root(activity), N4ListCollectionItemView.class).get(0), N4IconBoxView.class));
        idle(3);
        save(activity, "target/slots-5-ticked.png");
        headers = all(root(activity), N4ItemListGroupHeaderView.class);
        // Once the course's only line is ticked, its header's action view is shown again; here it
        // is Finish.
        assertEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) headers.get(0)).getActionView()));
        tap(activity, ((N4ItemListGroupHeaderView) headers.get(0)).getActionView());
        idle(3);
        save(activity, "target/slots-6-finished.png");
        assertNull(find(root(activity), I18N.translate("n4.ui.generic.asyncui.default.errormessage")));
        assertNotEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(0)).getActionView()));
        // stored: the sales order went out through one goods-out order, Course 1's, which is ready
        LineItemCDO espresso = (LineItemCDO) ((N4ListCollectionItemView) all(root(activity), N4ListCollectionItemView.class).get(0)).getTemplateOriginalValue();
        Order sold = (Order) succeeded(((PDORef<Order>) espresso.getPdo().getBelongsTo()).fetch());
        List<Order> goodsOuts = new java.util.ArrayList<>();
        // Each reference with the GOODS_OUT key is fetched; Course 2 has not been started yet, so
        // only one is expected.
        for (Reference reference : sold.getReferences()) {
            if (ReferenceKey.GOODS_OUT == reference.getKey()) goodsOuts.add((Order) succeeded(((PDORef<Order>) reference.getRef()).fetch()));
        }
        assertEquals(1, goodsOuts.size());
        // The goods-out order's current processing slot is named after the course it was made for.
        assertEquals("Course 1", goodsOuts.get(0).getCurrentProcessingSlot().getDisplayInfo().getName());
        assertEquals(JobStatusType.ACTIVE, goodsOuts.get(0).getStatus().getType());
        // Course 2 too: started, its cheesecake ticked, finished
        tap(activity, ((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(1)).getActionView());
        idle(3);
        tap(activity, findOf(all(root(activity), N4ListCollectionItemView.class).get(1), N4IconBoxView.class));
        idle(3);
        tap(activity, ((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(1)).getActionView());
        idle(3);
        save(activity, "target/slots-7-finished2.png");
        // at the register, Table 1's finished courses offer their hand-over; Course 1 served: its goods-out order is completed,
        // the course done, and the order not yet fulfilled; Course 2 served: the order is fulfilled
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        tap(activity, I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"));
        idle(3);
        tap(activity, "Table 1");
        idle(3);
        tap(activity, ((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(0)).getActionView());
        idle(4);
        save(activity, "target/slots-8-served.png");
        assertNotEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(0)).getActionView()));
        // Fetched again through its reference, since the goods-out order held in the list was read
        // before it was served.
        assertEquals(JobStatusType.COMPLETED, ((Order) succeeded(((PDORef<Order>) goodsOuts.get(0).getDOReference(false)).fetch())).getStatus().getType());
        // With Course 2 not yet served, the sales order stays in process.
        assertEquals(FulfillmentStatusType.IN_PROCESS, ((Order) succeeded(((PDORef<Order>) sold.getDOReference(false)).fetch())).getFulfillmentStatus().getType());
        tap(activity, ((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(1)).getActionView());
        idle(4);
        save(activity, "target/slots-9-served2.png");
        assertNotEquals(View.VISIBLE, visibility(((N4ItemListGroupHeaderView) all(root(activity), N4ItemListGroupHeaderView.class).get(1)).getActionView()));
        assertEquals(FulfillmentStatusType.FULFILLED, ((Order) succeeded(((PDORef<Order>) sold.getDOReference(false)).fetch())).getFulfillmentStatus().getType());
    }

    // A null view counts as GONE, so callers may pass a header with no action view.
    private static int visibility(View view) {
        return view == null ? View.GONE : view.getVisibility();
    }

    /** This register manages courses, through its settings' object. */
    private static void courses() {
        // The settings object is built for this device and set up first, so that its service
        // exists before the flag is set on it.
        try {
            N4SalesRegisterDetailsCDO settings = new N4SalesRegisterDetailsCDO((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(settings.setup());
            settings.getService().setHasCourseManagement(Boolean.TRUE);
            // getDeclaredMethod finds onPersist only as declared in this class itself;
            // setAccessible lets it be called from here, and its result is treated as a Promise
            // and passed to succeeded.
            Method persist = N4SalesRegisterDetailsCDO.class.getDeclaredMethod("onPersist");
            persist.setAccessible(true);
            succeeded((com.n4.framework.async.Promise) persist.invoke(settings));
        } catch (Exception e) {
            // Any failure of the reflective call is wrapped, so the caller does not have to handle
            // a checked exception.
            throw new RuntimeException(e);
        }
    }
}
