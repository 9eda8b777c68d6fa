package com.n4.android.app.app;

import static org.junit.Assert.assertNotEquals;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.assemblyLocation;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;


import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;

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
 * sold there and paid in cash make a pickup order whose lines the register gives the Kitchen; paid, it is not handed over
 * but waits to be assembled. (The assembly screen showed its lines before main's 19:00 merge and is blank since; open.)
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
    public void aPickupSoldInTheRegisterWaitsToBeAssembledInTheKitchen() throws Exception {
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
    }
}
