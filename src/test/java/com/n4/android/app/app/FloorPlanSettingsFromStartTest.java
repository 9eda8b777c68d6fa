package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.grids.pixelgrid.N4PixelGridShapeView;
import com.n4.framework.view.grids.pixelgrid.N4PixelGridScrollContainerView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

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
 * floor plan stored before (Terrace) and the row that adds a floor plan, which opens the popup that names it; the name
 * confirmed with Enter opens the floor plan editor, which asks for its first room. With a room added, a tap on its grid
 * places a table for two, whose Table dialog picks the table "Table 1"; Done stores the plan and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FloorPlanSettingsFromStartTest {

    @Test
    public void theFloorPlansTabAddsAFloorPlan() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> {
                gastro();
                RegisterTableOrderFromStartTest.table(channel);
            }, "workflow_sales_salesSettings");
            tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.floorplans.title"));
            save(activity, "target/floorplan-settings-1-list.png");
            assertNotNull("the stored floor plan is listed", shown(root(activity), "Terrace"));
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.settings.floorplans.add"));
            save(activity, "target/floorplan-settings-2-name.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.settings.floorplans.add.editor.label")));
            type(activity, "Restaurant\n");
            save(activity, "target/floorplan-settings-3-editor.png");
            assertNotNull("the floor plan editor opens", find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.addAction")));
            tap(activity, findOf(root(activity), N4TextInputFieldView.class));
            type(activity, "Dining room");
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.create.confirm"));
            save(activity, "target/floorplan-settings-4-room.png");
            // a tap on the room's grid adds an element: a table for two, placed without its table, which the Table dialog picks
            tap(activity, findOf(root(activity), N4PixelGridScrollContainerView.class));
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.2.tight.square.3_3"));
            tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.message.empty.resource"));
            tap(activity, shown(root(activity), "Table 1"));
            save(activity, "target/floorplan-settings-4b-table.png");
            assertNotNull("the element shows its table", find(findOf(root(activity), N4PixelGridShapeView.class), "Table 1"));
            tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.toolbar.confirm"));
            save(activity, "target/floorplan-settings-5-list.png");
            assertNotNull("Done stores the floor plan and the list shows it", shown(root(activity), "Restaurant"));
        } finally {
            backend.stop();
        }
    }

    /** This register made a Gastro register with one floor plan through its settings' object, as an earlier visit of its settings left it. */
    static void gastro() {
        try {
            N4SalesRegisterDetailsCDO settings = new N4SalesRegisterDetailsCDO((Device2) succeeded(DeviceHelper.fetchThisDevice()));
            succeeded(settings.setup());
            settings.setCashRegisterType(CashRegisterType.GASTRO);
            FloorPlanDefinition terrace = new FloorPlanDefinition();
            terrace.setName("Terrace");
            settings.getService().getFloorPlanDefinitions().add(terrace);
            Method persist = N4SalesRegisterDetailsCDO.class.getDeclaredMethod("onPersist");
            persist.setAccessible(true);
            succeeded((Promise) persist.invoke(settings));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
