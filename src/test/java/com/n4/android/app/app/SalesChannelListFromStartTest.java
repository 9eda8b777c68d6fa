package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The sales channels' list from the start (workflow_sales_salesChannel, through the program's intent on an onboarded
 * device): at 1280 wide the screen opens on the "Shop" channel's details; its back arrow shows the list of channels,
 * grouped ("This register": Shop); the list's add button opens the new sales location's form, whose Done stays off
 * while only a name is given; with an address (completed with its country) and a phone number, Done creates "Market
 * stall", whose details open with that phone number; back on the list it stands under "Other".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesChannelListFromStartTest {

    @Test
    public void theListIsReachedAndItsAddButtonCreatesAChannel() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> { }, "workflow_sales_salesChannel");
            idle(4);
            tap(activity, findOf(findOf(root(activity), N4LeftActionAreaView.class), N4IconBoxView.class));
            idle(2);
            save(activity, "target/saleschannels-list.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.groupValue.this")));
            assertTrue(templateShows(root(activity), "Shop"));

            tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
            idle(3);
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.info")));
            tap(activity, I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.cta"));
            type(activity, "Market stall");
            idle(1);
            save(activity, "target/saleschannels-add.png");
            View done = find(root(activity), I18N.translate("n4.ui.generic.guidedflow.complete.label"));
            assertFalse(((View) done.getParent().getParent()).isEnabled());

            // the address: typed, completed with its country, confirmed; leaving the field hands it to the form
            tap(activity, I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.address.field.cta"));
            type(activity, "Marktplatz 1, 10115 Berlin");
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle(2);
            tap(activity, "Choose");
            tap(activity, "Germany");
            tap(activity, icon(root(activity), "checkmark"));
            tap(activity, I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.phone.field.cta"));
            type(activity, "030 999");
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
            idle(4);
            save(activity, "target/saleschannels-created.png");
            assertTrue(templateShows(root(activity), "Market stall"));
            assertNotNull(find(root(activity), "030 999"));
            tap(activity, findOf(findOf(root(activity), N4LeftActionAreaView.class), N4IconBoxView.class));
            idle(2);
            save(activity, "target/saleschannels-list-2.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.groupValue.other")));
            assertTrue(templateShows(root(activity), "Market stall"));
        } finally {
            backend.stop();
        }
    }

    /** The icon button that shows the given icon (the address popup's confirm). */
    static View icon(View view, String identifier) {
        if (view instanceof N4IconBoxView && identifier.equals(((N4IconBoxView) view).getIconIdentifier()) && view.getWidth() > 0)
            return view;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = icon(((ViewGroup) view).getChildAt(i), identifier);
            if (found != null)
                return found;
        }
        return null;
    }
}
