package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * People and equipment (workflow_service_peopleAndEquipment) from the start on an onboarded device: the people list's add
 * action opens the create flow of a person; a name, then services, skills and contact details. Done without an e-mail
 * address shows the program's message; with one, the popup closes and the list is no longer empty. The new person's
 * Workload tab shows the week with today's day header and no error alert.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PeopleAndEquipmentFromStartTest {

    private static final String FLOW = "n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.";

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
    public void aPersonIsCreatedOnceItHasAnEmailAddress() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_peopleAndEquipment");
        String empty = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.service.peopleCollection.search.cta")));
        assertNotNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/people-list.png");

        // the top bar's add action opens the create flow of a person
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        assertNotNull(find(root(activity), I18N.translate(FLOW + "identityStep.label")));
        enter(activity, "n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label", "Anna");
        RegisterFromStartTest.save(activity, "target/people-create-name.png");
        String next = I18N.translate("n4.ui.generic.guidedflow.next.label");
        tap(activity, next);
        // the services step shows its section and its none option by their texts, not by their keys
        for (String key : new String[] { "title", "noneOption" }) {
            String text = I18N.translate("n4.ui.sharedappcomponents.resources.tools.servicesProvidedSection." + key);
            assertTrue(text, !text.startsWith("n4.") && find(root(activity), text) != null);
        }
        RegisterFromStartTest.save(activity, "target/people-create-services.png");
        tap(activity, next);
        tap(activity, next);
        assertNotNull(find(root(activity), I18N.translate(FLOW + "contactDetailsStep.content.email.label")));

        // the mistake: Done without an e-mail address shows the program's message
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        tap(activity, done);
        assertNotNull(find(root(activity), I18N.translate("n4.ui.constraints.requiresEmail")));
        RegisterFromStartTest.save(activity, "target/people-create-no-email.png");
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL"));

        enter(activity, FLOW + "contactDetailsStep.content.email.label", "anna@example.com");
        RegisterFromStartTest.save(activity, "target/people-create-email.png");
        tap(activity, done);
        idle(3);
        assertNull(find(root(activity), done));
        assertNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/people-created.png");

        // her Workload tab (no reservable service yet): the week with today's day header, readable, and no error alert
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.service.viewswitcher.workload.label"));
        java.util.Calendar today = java.util.Calendar.getInstance();
        View header = find(root(activity), I18N.translateWithParams("n4.applications.enforePOS.service.reservation.calendar.weekDayHeader", I18N.asParameterMap(
                "weekday", today.getDisplayName(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.LONG, java.util.Locale.US),
                "day", String.valueOf(today.get(java.util.Calendar.DATE)), "month", String.valueOf(today.get(java.util.Calendar.MONTH) + 1))));
        RegisterFromStartTest.save(activity, "target/people-workload.png");
        assertTrue(header != null && header.getWidth() >= 100);
        assertNull(find(root(activity), I18N.translate("n4.ui.generic.asyncui.default.errormessage")));
    }

    /** Types the text into the input field with the given label and ends the editing with Return. */
    static void enter(N4MainActivityNative activity, String label, String text) {
        View field = find(root(activity), I18N.translate(label));
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        type(activity, text);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(1);
    }
}
