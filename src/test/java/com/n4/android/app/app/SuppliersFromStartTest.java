package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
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
import com.n4.framework.view.fields.input.N4TextInputFieldWithSuggestionsView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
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
 * The suppliers from the start, as another program asks for them through the program's intent
 * (workflow_inventory_supplier): the list's add action opens the create-supplier flow; a private supplier with a phone
 * number but no name is not created (the step stays); named, the supplier is created and its profile opens with its
 * name and number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SuppliersFromStartTest {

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
    public void aSupplierWithoutANameIsRefusedAndANamedOneIsCreated() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_inventory_supplier");
        RegisterFromStartTest.save(activity, "target/suppliers-list.png");
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.type.private"));
        idle(2);
        String title = I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.private.title");
        assertNotNull(find(root(activity), title));
        // a phone number but no name: the flow's primary action creates nothing and the step stays
        View phone = find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.steps.field.mobilePhone.label"));
        while (!(phone instanceof N4TextInputFieldWithSuggestionsView))
            phone = (View) phone.getParent();
        tap(activity, phone);
        type(activity, "0301234\n");
        String create = I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.action.complete.title");
        tap(activity, create);
        assertNotNull(find(root(activity), title));
        RegisterFromStartTest.save(activity, "target/suppliers-create-refused.png");
        // named, the supplier is created and its profile opens
        View name = find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.privateStep.field.name.label"));
        while (!(name instanceof N4TextInputFieldWithSuggestionsView))
            name = (View) name.getParent();
        tap(activity, name);
        type(activity, "Mill Baker\n");
        tap(activity, create);
        idle(5);
        RegisterFromStartTest.save(activity, "target/suppliers-created.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.profile.label")));
        assertTrue(templateShows(root(activity), "Mill Baker"));
        assertTrue(templateShows(root(activity), "0301234"));
    }
}
