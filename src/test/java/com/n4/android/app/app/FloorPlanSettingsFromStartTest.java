package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;

import java.lang.reflect.Method;

import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsCDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A Gastro register's floor plans in its settings (workflow_sales_salesSettings on an onboarded device): the settings'
 * sixth tab, Floor plans, is shown beside the other five (the switcher spreads its tabs over its width) and holds the
 * row that adds a floor plan, which opens the popup that names it; the name confirmed with Enter opens the floor plan
 * editor, which waits for its first room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FloorPlanSettingsFromStartTest {

    @Test
    public void theFloorPlansTabAddsAFloorPlan() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> gastro(), "workflow_sales_salesSettings");
            tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.floorplans.title"));
            save(activity, "target/floorplan-settings-1-list.png");
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.settings.floorplans.add"));
            save(activity, "target/floorplan-settings-2-name.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.settings.floorplans.add.editor.label")));
            type(activity, "Restaurant\n");
            save(activity, "target/floorplan-settings-3-editor.png");
            assertNotNull("the floor plan editor opens", find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.addAction")));
        } finally {
            backend.stop();
        }
    }

    /** This register made a Gastro register through its settings' object, as an earlier visit of its settings left it. */
    static void gastro() {
        try {
            N4SalesRegisterDetailsCDO settings = new N4SalesRegisterDetailsCDO((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(settings.setup());
            settings.setCashRegisterType(CashRegisterType.GASTRO);
            Method persist = N4SalesRegisterDetailsCDO.class.getDeclaredMethod("onPersist");
            persist.setAccessible(true);
            succeeded((Promise) persist.invoke(settings));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
