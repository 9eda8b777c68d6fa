package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.ui.data.pixelgrid.PixelGridRectangleItemGeometry;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.grids.pixelgrid.N4PixelGridShapeView;
import com.n4.framework.view.toolbar.N4ToolbarSingleSelectionComponentView;
import com.n4.framework.view.widget.N4ComplexLabelView;

import java.lang.reflect.Method;

import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsCDO;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementInvoiceController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * An order on a table from the start: the register is a gastro register with a floor plan (its settings' own object
 * made it: the register type and a floor plan whose one tab holds the table "Table 1"); the register starts on its
 * order switcher, the floor plan's tab shows the table, choosing it opens an order for that table, and an espresso
 * added there is its line. Back on the tables, the floor plan's Overbook/Settle switch draws; Overbook takes a second
 * order (two espressos) at the table, then Settle is chosen; the table shows its two orders, and tapping it lists both;
 * the first chosen opens its settlement: the sheet holds the order's espresso at 2.00 on the invoice to pay, and nothing
 * remains. Pay opens the invoice's payment (the day opened with the drawer's cash): paid in cash, the order is completed
 * and the table shows its other open order's number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RegisterTableOrderFromStartTest {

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
    public void anOrderIsTakenAtATable() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService(device).getStartCashManagementCommand()));
            item(channel, "Espresso", 2);
            floorPlan(table(channel));
            openTheDay();
        });
        // the register keeps its cash in a drawer: the day is opened with its cash, as the cash payment opens it
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        idle(3);
        save(activity, "target/order-table-1-switcher.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"));
        idle(3);
        save(activity, "target/order-table-2-floorplan.png");
        tap(activity, "Table 1");
        idle(3);
        save(activity, "target/order-table-3-order.png");
        tap(activity, "Espresso");
        idle(2);
        save(activity, "target/order-table-4-line.png");
        // the order on Table 1 holds the espresso's line
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(2))));
        assertNotNull(shown(root(activity), "Table 1"));
        // back on the tables, the floor plan's switch (Overbook, Settle) draws at the top right; Settle is chosen
        tap(activity, RegisterParkOrderFromStartTest.action(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder")));
        idle(3);
        ViewGroup modes = (ViewGroup) findOf(root(activity), N4ToolbarSingleSelectionComponentView.class);
        assertEquals(2, modes.getChildCount());
        assertTrue(modes.getChildAt(0).getWidth() > 0 && modes.getChildAt(1).getWidth() > 0);
        // Overbook (+) takes a second order at Table 1: two espressos
        tap(activity, modes.getChildAt(0));
        tap(activity, "Table 1");
        tap(activity, "Espresso");
        tap(activity, "Espresso");
        tap(activity, RegisterParkOrderFromStartTest.action(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder")));
        idle(3);
        modes = (ViewGroup) findOf(root(activity), N4ToolbarSingleSelectionComponentView.class);
        tap(activity, modes.getChildAt(1));
        idle(2);
        save(activity, "target/order-table-5-settle.png");
        assertTrue(modes.getChildAt(1).isSelected());
        N4ComplexLabelView table = (N4ComplexLabelView) findOf(findOf(root(activity), N4PixelGridShapeView.class), N4ComplexLabelView.class);
        assertEquals(I18N.translateWithParams("n4.applications.enforePOS.register.activeSales.resourcesController.salesOrder.orderList", I18N.asParameterMap("count", 2)), table.getAdditionalInfoView().getText());
        // tapped in Settle mode, the table lists its two orders; the first, tapped, goes to its payment, which drops the switch back to open mode
        tap(activity, "Table 1");
        idle(3);
        save(activity, "target/order-table-6-orders.png");
        assertNotNull(shown(root(activity), "2x Espresso"));
        tap(activity, shown(root(activity), "1x Espresso"));
        idle(3);
        save(activity, "target/order-table-6-settling.png");
        assertTrue(!((ViewGroup) findOf(root(activity), N4ToolbarSingleSelectionComponentView.class)).getChildAt(1).isSelected());
        // the settlement sheet: nothing remains beside the invoice, which holds the espresso at 2.00 and can be paid
        for (String text : new String[] { I18N.translate("n4.applications.enforePOS.register.settlement.split.title"), "Espresso", FormatHelper.formatMoney(Money.euros(2)),
                I18N.translate("n4.applications.enforePOS.register.settlement.split.remaining.emptyCollection"), I18N.translate("n4.applications.enforePOS.register.settlement.action.pay") })
            assertTrue(text, find(root(activity), text) != null || shown(root(activity), text) != null);
        Order order = settled(root(activity));
        // Pay issues the invoice as planned and opens its payment: 2.00 due, paid with 10.00 in cash, 8.00 back, then the receipt
        String error = I18N.translate("n4.ui.generic.asyncui.default.errormessage");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.settlement.action.pay"));
        idle(3);
        save(activity, "target/order-table-7-pay.png");
        String issued = I18N.translateWithParams("n4.applications.enforePOS.register.settlement.template.invoice.planned.standard", I18N.asParameterMap("number", "1"));
        assertTrue(issued, find(root(activity), issued) != null || shown(root(activity), issued) != null);
        assertNull(find(root(activity), error));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions")));
        tap(activity, FormatHelper.formatMoney(Money.euros(10)));
        idle(2);
        save(activity, "target/order-table-8-cash.png");
        assertNotNull(find(root(activity), FormatHelper.formatMoney(Money.euros(8))));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.receipt")));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(4);
        save(activity, "target/order-table-9-paid.png");
        // paid, the order eaten at the table is completed, the settlement closes and the table shows its other open order (number 2)
        assertNull(find(root(activity), error));
        Order stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
        assertEquals(JobStatusType.COMPLETED, stored.getStatus().getType());
        assertEquals(Money.euros(2), stored.getHandledAmount());
        table = (N4ComplexLabelView) findOf(findOf(root(activity), N4PixelGridShapeView.class), N4ComplexLabelView.class);
        assertEquals("2", table.getAdditionalInfoView().getText().toString());
    }

    /** The order that the shown settlement settles (its settlement builder's one order). */
    static Order settled(android.view.View root) throws Exception {
        N4RegisterBaseSettlementInvoiceController settlement = CashPaymentFromStartTest.controller(root, N4RegisterBaseSettlementInvoiceController.class, new java.util.IdentityHashMap<>());
        java.lang.reflect.Field cdo = N4RegisterBaseSettlementInvoiceController.class.getDeclaredField("m_cdo");
        cdo.setAccessible(true);
        return ((N4SettlementBuilderCDO) cdo.get(settlement)).getAllOrders().get(0);
    }

    /** The table "Table 1" at the channel's location. */
    static TimeBasedResource table(InternalSalesChannel channel) {
        TimeBasedResource table = new TimeBasedResource();
        table.setName("Table 1");
        table.setClassification(TimeBasedResourceClassificationType.SEATING_TABLE);
        table.setServiceLocation(channel.getLocation());
        succeeded(CommandExecutor.executeCommand(table.getCreateTimeBasedResourceCommand()));
        return table;
    }

    /** This register made a gastro register with the floor plans "Terrace" and "Restaurant" (the default, whose tab "Room" holds the table), through its settings' object. */
    static void floorPlan(TimeBasedResource table) {
        try {
            N4SalesRegisterDetailsCDO settings = new N4SalesRegisterDetailsCDO((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(settings.setup());
            settings.setCashRegisterType(CashRegisterType.GASTRO);
            FloorPlanResourceItem place = new FloorPlanResourceItem();
            PixelGridRectangleItemGeometry geometry = new PixelGridRectangleItemGeometry();
            geometry.setWidth(6L);
            geometry.setHeight(4L);
            geometry.setX(2L);
            geometry.setY(2L);
            place.setGeometry(geometry);
            place.setResourceRef((PDORef) table.getDOReference(false));
            FloorPlanTab room = new FloorPlanTab(40L, 30L, "favorites", "Room");
            ((com.n4.framework.lang.DataList) room.getGridItems()).push(place);
            // a first floor plan without the table: the register shows "Restaurant" only if its mark as the default is stored
            FloorPlanDefinition terrace = new FloorPlanDefinition("Terrace");
            terrace.getTabs().add(new FloorPlanTab(40L, 30L, "favorites", "Outside"), new NewPosition(PositionType.AT_END));
            settings.getService().getFloorPlanDefinitions().add(terrace, new NewPosition(PositionType.AT_END));
            FloorPlanDefinition restaurant = new FloorPlanDefinition("Restaurant");
            restaurant.getTabs().add(room, new NewPosition(PositionType.AT_END));
            settings.getService().getFloorPlanDefinitions().add(restaurant, new NewPosition(PositionType.AT_END));
            settings.setDefaultFloorPlanDefinition(restaurant);
            Method persist = N4SalesRegisterDetailsCDO.class.getDeclaredMethod("onPersist");
            persist.setAccessible(true);
            succeeded((com.n4.framework.async.Promise) persist.invoke(settings));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
