package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Name;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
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
 * The mistake the goods-in screen checks for: a purchase delivery made on the deliveries board for a supplier has no
 * lines yet, so its record action stays off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class IncomingDeliveryNoLinesFromStartTest {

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
    public void aDeliveryWithNoLinesCannotBeRecorded() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            IndividualContact supplier = new IndividualContact();
            supplier.setPropertyValue("supplierRole", new SupplierRole());
            Name name = new Name();
            name.setFullName("Mill Baker");
            supplier.setName(name);
            succeeded(CommandExecutor.executeCommand(supplier.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)));
        }, "workflow_deliveries_deliveries");
        idle(3);
        // the board's add action: a purchase order delivery for the supplier found by name
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        save(activity, "target/deliveries-nolines-1-actions.png");
        // the menu stands at the screen's right edge, half outside it: its entry is clicked as a tap on it would
        View entry = find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.active.actions.createPurchaseOrder.label"));
        while (!entry.isClickable())
            entry = (View) entry.getParent();
        entry.performClick();
        idle(3);
        save(activity, "target/deliveries-nolines-1b-picker.png");
        type(activity, "Mill");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(2);
        save(activity, "target/deliveries-nolines-2-delivery.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.goodsIn.title")));
        View record = find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.goodsInOrderViewController.actions.recordPurchaseOrder.label"));
        assertNotNull(record);
        while (!record.isClickable())
            record = (View) record.getParent();
        assertFalse(record.isEnabled());
        // with a line it is recorded
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"));
        type(activity, "Esp");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(3);
        save(activity, "target/deliveries-nolines-3-line.png");
    }
}
