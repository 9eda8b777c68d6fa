package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The catalogue's other lists from the start, as another program asks for them through the program's intent on an
 * onboarded device: the raw material list (workflow_sales_rawMaterial) opens with its search field; its add action
 * offers raw material, whose create flow asks for its name; with a name, Create stores it and the list shows its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CatalogueFromStartTest {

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
    public void theRawMaterialListOpensAndANewRawMaterialAsksForItsName() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_sales_rawMaterial");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.sales.rawMaterial.search.cta")));
        RegisterFromStartTest.save(activity, "target/catalogue-raw.png");

        // the top bar's add action offers raw material, which opens the create flow on its name step (raw material has no price step)
        tap(activity, findOf(root(activity), N4IconActionsMenuAnchorView.class));
        View row = find(root(activity), I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.createRawMaterial.action.rawMaterial.option"));
        while (!(row instanceof N4LabelBasedListItemView))
            row = (View) row.getParent();
        tap(activity, findOf(row, N4IconBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label")));
        assertNull(find(root(activity), I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.priceAvailabilityStepController.info.label")));
        RegisterFromStartTest.save(activity, "target/catalogue-raw-create.png");

        // a name and Create: the back end stores the raw material and the list shows its row
        tap(activity, SalesItemsFromStartTest.firstOf(root(activity), N4TextInputFieldView.class));
        type(activity, "Flour");
        String create = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label");
        for (int step = 0; step < 4 && find(root(activity), create) == null; step++)
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        RegisterFromStartTest.save(activity, "target/catalogue-raw-create-last.png");
        tap(activity, create);
        idle(3);
        RegisterFromStartTest.save(activity, "target/catalogue-raw-created.png");
        assertNull(find(root(activity), create));
        assertTrue(templateShows(root(activity), "Flour"));
    }
}
