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

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4BooleanInputFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A sales setting changed from the start (workflow_sales_salesSettings on an onboarded device): "Yes" on the register's
 * "Show the line item editor" reaches the field's binding, the register's settings store it in the back end, and the
 * settings opened again show it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesSettingKeptFromStartTest {

    @Test
    public void aToggledSettingIsStoredAndKept() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> { }, "workflow_sales_salesSettings");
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
        } finally {
            backend.stop();
        }
    }

    /** The Yes/No field with the label. */
    static N4BooleanInputFieldView toggle(N4MainActivityNative activity, String label) {
        View field = find(root(activity), label);
        while (!(field instanceof N4BooleanInputFieldView))
            field = (View) field.getParent();
        return (N4BooleanInputFieldView) field;
    }
}
