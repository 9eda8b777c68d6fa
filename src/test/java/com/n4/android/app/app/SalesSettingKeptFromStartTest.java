package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Place;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4BooleanInputFieldView;
import com.n4.framework.view.fields.input.N4SingleSelectionInputFieldView;

import n4.applications.enforePOS.app.N4ApplicationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A sales setting changed from the start (workflow_sales_salesSettings on an onboarded device): "Yes" on the register's
 * "Show the line item editor" reaches the field's binding, the register's settings store it in the back end, and the
 * settings opened again show it. Its identity's Sales location set to a second location moves it there: the register's
 * sales channel is then that location's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesSettingKeptFromStartTest {

    @Test
    public void aToggledSettingIsStoredAndKept() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            InternalSalesChannel[] kiosk = new InternalSalesChannel[1];
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> kiosk[0] = secondLocation("Kiosk"), "workflow_sales_salesSettings");
            String label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.showLineItemEditor.label");
            assertNull(toggle(activity, label).getBooleanValueView().getValue());
            tap(activity, find(toggle(activity, label), I18N.translate("n4.ui.generic.fields.basic.boolean.texttoggle.yes")));
            idle(3);
            Device2 stored = (Device2) await(DeviceHelper.fetchThisDevice()).get(1);
            assertEquals(Boolean.TRUE, ((CashRegisterService) stored.getServices().stream().filter(s -> s instanceof CashRegisterService).findAny().get()).getShowLineItemEditor());

            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_promotions"));
            idle(4);
            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesSettings"));
            idle(6);
            assertEquals(Boolean.TRUE, toggle(activity, label).getBooleanValueView().getValue());
            save(activity, "target/salessettings-kept.png");
            // the register moved to the second location: its identity's Sales location, the Kiosk, ✔; the program fetches the
            // Kiosk's sales channel (by its location), stores it as the register's, and the register sells on it
            tap(activity, EnterCodeFromStartTest.icon(root(activity), "edit"));
            View field = find(root(activity), I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.pos.field.label"));
            while (!(field instanceof N4SingleSelectionInputFieldView)) field = (View) field.getParent();
            tap(activity, field);
            tap(activity, RegisterOrderFromStartTest.shown(root(activity), "Kiosk"));
            tap(activity, EnterCodeFromStartTest.icon(root(activity), "checkmark"));
            save(activity, "target/salessettings-location.png");
            assertEquals(kiosk[0].getID(), DeviceHelper.getCashRegisterService((Device2) await(DeviceHelper.fetchThisDevice()).get(1)).getSalesChannel().getID());
            assertEquals(kiosk[0].getID(), N4ApplicationData.getInstance().getSalesChannel().getID());
        } finally {
            backend.stop();
        }
    }

    /** A second sales location with its sales channel, both named. */
    static InternalSalesChannel secondLocation(String name) {
        Place place = new Place();
        place.setName(name);
        ServiceLocation location = new ServiceLocation(place);
        succeeded(CommandExecutor.executeCommand(location.getCreateCommand()));
        InternalSalesChannel channel = new InternalSalesChannel();
        channel.setName(name);
        channel.setLocation(location.getDOReference(false));
        succeeded(CommandExecutor.executeCommand(channel.getCreateCommand()));
        return channel;
    }

    /** The Yes/No field with the label. */
    static N4BooleanInputFieldView toggle(N4MainActivityNative activity, String label) {
        View field = find(root(activity), label);
        while (!(field instanceof N4BooleanInputFieldView))
            field = (View) field.getParent();
        return (N4BooleanInputFieldView) field;
    }
}
