/*
 * Starts the program through the Dasher2 launcher and checks both displays. The main display shows
 * the terminal's welcome. A Presentation dialog carries the customer display's screen view, whose
 * root view fills 800 by 480 and shows the translated text for an order with no lines. The
 * recursive find helper walks the view tree depth first and returns the first view of the asked
 * type.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4StartupUIView;
import com.n4.framework.view.root.root.N4RootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityDasher2Test {

    @Test
    public void theTerminalWelcomesFirstAndShowsTheCustomerDisplayOnItsSecondScreen() {
        N4MainActivity activity = StartProgram.startActivity("Dasher2").get();

        // Both flags are global state that the start sets; a Dasher start must not also count as
        // native Android.
        assertTrue(N4GlobalConfig.SYSTEM_IS_DASHER && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE);
        // a terminal's first start welcomes before the licence agreement
        N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.welcome.title.dasher");
        // the customer display application runs in its own screen view on the presentation display
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertTrue(presentation instanceof Presentation && presentation.isShowing());
        // The root view below must match this width, with a height of 480.
        assertEquals(800, ((Presentation) presentation).getDisplay().getWidth());
        ViewGroup content = presentation.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof N4ScreenView);
        // its main screen fills the display in a root view, the order's list saying that it has no lines yet
        N4RootView root = find(content, N4RootView.class);
        assertTrue(root != null && root.getWidth() == 800 && root.getHeight() == 480);
        // No startup view may remain in the customer display once its main screen is up.
        assertEquals(null, find(content, N4StartupUIView.class));
        String empty = I18N.translate("n4.applications.enforePOS.register.customerDisplay.main.empty.lineitems");
        // If translate gave back the key itself, the text check below would look for the raw key;
        // this assert rules that out.
        assertNotEquals("n4.applications.enforePOS.register.customerDisplay.main.empty.lineitems", empty);
        assertTrue(N4MainActivityNativeTest.showsText(root, empty));
    }

    /**
     * Checks the parent before its children, in child order, and returns null when nothing
     * matches, including for a leaf view of another type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }
}
