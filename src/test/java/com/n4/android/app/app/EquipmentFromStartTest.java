package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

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
 * Equipment (the Equipment tab of workflow_service_peopleAndEquipment) from the start on an onboarded device: the empty
 * equipment list's add action opens the create flow of equipment; a name, then services and features; Done closes the
 * popup, the list shows the equipment's card and the back end holds the equipment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EquipmentFromStartTest {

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
    public void equipmentIsCreatedFromItsList() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_peopleAndEquipment");
        tap(activity, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipmentSwitcher.equipment.tab"));
        idle(2);
        String empty = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.service.equipmentCollection.search.cta")));
        assertNotNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/equipment-1-list.png");

        // the top bar's add action opens the create flow of equipment: name, services, features
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        PeopleAndEquipmentFromStartTest.enter(activity, "n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label", "Chair");
        RegisterFromStartTest.save(activity, "target/equipment-2-name.png");
        String next = I18N.translate("n4.ui.generic.guidedflow.next.label");
        tap(activity, next);
        tap(activity, next);
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.emptyText")));
        RegisterFromStartTest.save(activity, "target/equipment-3-features.png");
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        tap(activity, done);
        idle(3);
        assertNull(find(root(activity), done));
        assertNull(find(root(activity), empty));
        // the new card is measured and drawn (it stayed 0x0 while measuring its template cells threw)
        assertTrue(findOf(root(activity), N4CardCollectionItemView.class).getWidth() > 0);
        RegisterFromStartTest.save(activity, "target/equipment-4-created.png");

        List<?> stored = (List<?>) await(DataSourceHelper.fetchAll(new TimeBasedResourceAllTimeBasedResourcesScope())).get(1);
        assertEquals(1, stored.size());
        assertEquals("Chair", ((TimeBasedResource) stored.get(0)).getName());
    }
}
