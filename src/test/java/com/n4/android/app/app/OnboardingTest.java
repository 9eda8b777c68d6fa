package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import static com.n4.android.app.app.RegisterFromStartTest.save;

import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.selections.N4ListItemContainerView;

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
 * Device onboarding from the start: signed in on a device that the back-end replacement does not know
 * (DeviceHelper.fetchThisDevice finds none), the application's setup runs the onboarding: its guided flow creates the
 * sales location from its name and address (its country picked from the list that the address editor shows), the device as a cash register with its name and a cash drawer; then the
 * device and its active cash register service are in the back end, the sales location is a storage location (the shop's
 * OTC one, which the application's setup makes for it), and the application opens the sales register, after
 * the start of its first day.
 * Each step's screen is saved to target/onboarding-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnboardingTest {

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
    public void aNewDeviceIsOnboardedAndOpensTheRegister() throws Exception {
        N4MainActivityNative activity = StartProgram.startActivity();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        tap(activity, I18N.translate("n4.ui.auth.login.user.prompt"));
        type(activity, "demo@example.com");
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(N4Factory.getInstance().getUserConfig().isLoggedIn());
        idle(10);

        String step = "n4.applications.enforePOS.onboarding.controller.";
        assertNotNull(find(root(activity), I18N.translate(step + "posLocation.step.section.title")));
        tap(activity, I18N.translate(step + "posLocation.step.name.field.cta"));
        type(activity, "Demo Shop");
        // an address without its country: the address editor asks for what it lacks; the country is picked from the list
        tap(activity, I18N.translate(step + "posLocation.step.address.field.cta"));
        type(activity, "Main Street 1, 10115 Berlin\n");
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.fields.preconfigured.location.addressEditor.title")));
        tap(activity, I18N.translate("n4.ui.generic.fields.preconfigured.location.country.label"));
        tap(activity, I18N.translate("n4.stdlib.enums.n4_model_common_Country.DE"));
        save(activity, "target/onboarding-1-address-editor.png");
        tap(activity, ((N4EditorOverlayHeaderView) findOf(root(activity), N4EditorOverlayHeaderView.class)).getConfirmView());
        assertNull(find(root(activity), I18N.translate("n4.ui.generic.fields.preconfigured.location.addressEditor.title")));
        tap(activity, I18N.translate(step + "posLocation.step.phone.field.cta"));
        save(activity, "target/onboarding-1-location.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));

        assertNotNull(find(root(activity), I18N.translate(step + "registerChoice.step.title")));
        save(activity, "target/onboarding-2-register-choice.png");
        tap(activity, ((ViewGroup) findOf(root(activity), N4ListItemContainerView.class)).getChildAt(0));
        tap(activity, I18N.translate(step + "posRegister.step.name.field.cta"));
        type(activity, "Register 1");
        tap(activity, I18N.translate(step + "posRegister.step.section.title"));
        save(activity, "target/onboarding-3-register.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));

        save(activity, "target/onboarding-4-cash.png");
        tap(activity, ((ViewGroup) findOf(root(activity), N4ListItemContainerView.class)).getChildAt(0));
        assertNotNull(find(root(activity), I18N.translate(step + "summary.step.asRegister.title")));
        save(activity, "target/onboarding-5-summary.png");
        tap(activity, I18N.translate(step + "doneLabel"));
        idle(10);

        Device2 device = (Device2) N4DefaultUserConfigSignInTest.await(DeviceHelper.fetchThisDevice()).get(1);
        assertEquals("Register 1", device.getName());
        assertEquals(CashRegisterServiceStatus.ACTIVE, DeviceHelper.getCashRegisterService(device).getStatus());
        assertEquals("Demo Shop", ((SalesChannel) N4DefaultUserConfigSignInTest.await(DeviceHelper.getCashRegisterService(device).getSalesChannel().getOrFetchObject()).get(1)).getName());
        // the shop is a storage location (its OTC one), which the stock screens offer
        List<?> storageLocations = (List<?>) N4DefaultUserConfigSignInTest.await(DataSourceHelper.fetchAll(new StorageLocationAllStorageLocationsScope())).get(1);
        assertEquals(1, storageLocations.size());
        assertEquals("Demo Shop", ((StorageLocation) storageLocations.get(0)).getPlace().getName());
        assertEquals(device.getServiceLocation().getLocation().getID(), ((StorageLocation) storageLocations.get(0)).getServiceLocation().getID());
        // the new register's day is not open yet: the register asks for its start first
        save(activity, "target/onboarding-6-day-start.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        idle(10);
        save(activity, "target/onboarding-7-register.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
    }
}
