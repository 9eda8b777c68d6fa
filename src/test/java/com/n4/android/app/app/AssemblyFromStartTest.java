package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.assemblyLocation;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Assembly from the start: the shop's pickups are assembled in its "Kitchen", and its register sells for pickup; two items
 * sold there and paid in cash make a pickup order whose lines the register gives the Kitchen; paid, it is not handed over;
 * the program's intent for the order assembly then shows its lines at the Kitchen, where each is ticked as assembled and is ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class AssemblyFromStartTest {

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
    public void aPickupSoldInTheRegisterIsAssembledInTheKitchen() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            cashDrawerAndItems(items).accept(channel);
            PDORef<AssemblyLocation> kitchen = assemblyLocation(channel, "Kitchen");
            ServiceLocation shop = (ServiceLocation) succeeded(channel.getLocation().getOrFetchObject());
            succeeded(CommandExecutor.executeCommand(shop.getUpdatePickupAssemblyLocationSetCommand(new DataList<>(
                    new SetAddOperation<>(new PositionedItems<>(new DataList<>(kitchen), new NewPosition(PositionType.AT_END)))))));
            // the register sells for ad hoc pickup
            CashRegisterService register = DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(CommandExecutor.executeCommand(register.getSetSalesTypesCommand(new DataEnumSet<>(SalesType.PICKUP))));
            succeeded(CommandExecutor.executeCommand(register.getSetPickupTypesCommand(new DataEnumSet<>(PickupType.AD_HOC))));
        });
        Order order = payInCash(activity, items);
        save(activity, "target/assembly-1-sold.png");
        // paid, the pickup is not handed over: it waits to be assembled
        Order stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
        assertNotEquals(FulfillmentStatusType.FULFILLED, stored.getFulfillmentStatus().getType());
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_orderAssembly"));
        idle(8);
        save(activity, "target/assembly-2-kitchen.png");
        // the Kitchen (the shop's only assembly location) shows the order's two lines
        List<View> lines = all(root(activity), N4ListCollectionItemView.class);
        assertEquals(2, lines.size());
        assertTrue(templateShows(lines.get(0), "Cheesecake"));
        assertTrue(templateShows(lines.get(1), "Espresso"));
        // the lines' pickup group has its header, and each line its state in words
        assertNotNull(find(root(activity), I18N.translateWithParams("n4.applications.enforePOS.register.pickup.withCode.groupLabel",
                I18N.asParameterMap("date", I18N.translate("n4.applications.enforePOS.register.pickup.groupLabel.immediately"), "code", order.getNumber()))));
        assertNotNull(find(lines.get(0), I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.inPreparation")));
        // each line ticked as assembled: its goods-out line is packed, and the line, handled in full, is ready; the goods out
        // is ready for pickup once both are
        Order goodsOut = null;
        for (int i = 0; i < 2; i++) {
            tap(activity, findOf(all(root(activity), N4ListCollectionItemView.class).get(i), N4IconBoxView.class));
            idle(3);
            stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
            for (Reference reference : stored.getReferences()) {
                if (ReferenceKey.GOODS_OUT == reference.getKey()) goodsOut = (Order) succeeded(((PDORef<Order>) reference.getRef()).fetch());
            }
            assertEquals(i == 0 ? JobStatusType.PENDING : JobStatusType.ACTIVE, goodsOut.getStatus().getType());
        }
        save(activity, "target/assembly-3-ticked.png");
        for (View line : all(root(activity), N4ListCollectionItemView.class)) {
            assertNotNull(find(line, I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.readyForDelivery")));
        }
    }
}
