package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;
import n4.applications.enforePOS.app.N4ApplicationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * A second start on a device that is already onboarded: the back-end replacement holds this device with its active
 * cash register service (as the onboarding leaves it, made through the program's own commands); after the licence and
 * sign-in in the UI, the start finds the device and opens the sales register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterFromStartTest {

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
    public void theStartFindsTheDeviceAndOpensTheRegister() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> openTheDay());
        save(activity, "target/register-start.png");
        // the sales register: its selection with the search field, and the new order, empty
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.register.search.cta")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
    }

    /** The day that an earlier start opened: the device account that the application gives the device, its period open. */
    static void openTheDay() {
        Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
        succeeded(N4ApplicationData.getInstance().onDeviceOnboarding(device));
        DeviceAccount account = (DeviceAccount) succeeded(N4ApplicationData.getInstance().getDeviceAccountRef().getOrFetchObject());
        succeeded(CommandExecutor.executeCommand(account.getOpenBookingPeriodCommand(null)));
    }

    /** Starts the program after what the onboarding left (and what the given seed adds) and signs in from the login dialog. */
    static N4MainActivityNative startOnOnboardedDevice(Backend backend, Consumer<InternalSalesChannel> seed) {
        return startOnOnboardedDevice(backend, seed, null);
    }

    /** The same, with the program's intent for the given workflow delivered before the sign-in, as another program asks for it. */
    static N4MainActivityNative startOnOnboardedDevice(Backend backend, Consumer<InternalSalesChannel> seed, String workflow) {
        return (N4MainActivityNative) startOnOnboardedDevice(backend, seed, workflow, "Native");
    }

    /** The same on the given launcher's device (Dasher2: a terminal with its customer display beside it). */
    static N4MainActivity startOnOnboardedDevice(Backend backend, Consumer<InternalSalesChannel> seed, String workflow, String launcher) {
        N4MainActivity activity = StartProgram.startActivity(launcher).get();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + backend.port());
        // what the onboarding left in the back end and on this device, made through the program's own user config and commands
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
        seed.accept(N4RegisterStartTest.onboardThisDevice());
        succeeded(userConfig.logout(true, true));
        if (workflow != null) {
            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", workflow));
        }
        // a terminal's first start welcomes before the licence agreement
        if (launcher.equals("Dasher2"))
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        // the login dialog offers the user who signed in last
        assertNotNull(find(root(activity), "demo@example.com"));
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(N4Factory.getInstance().getUserConfig().isLoggedIn());
        idle(10);
        return activity;
    }

    static void save(N4MainActivity activity, String file) throws Exception {
        View screen = root(activity);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
