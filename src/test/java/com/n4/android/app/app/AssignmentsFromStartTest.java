package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.jobs.query.ShiftTemplateAllShiftTemplatesScope;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.template.content.N4TemplateContentView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Assignments (workflow_service_assignments) from the start on an onboarded device: the location's assignment plans;
 * "Add an assignment plan" with the name "Morning" opens the plan's editor; the location's equipment (Chair) opens the
 * staff picker with the location's people (a person picked counts, clearing empties the pick); Assign puts two people
 * on the Chair's card (the staff roles' person resources, which the back end links) and Save stores the plan with both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AssignmentsFromStartTest {

    private static final String ASSIGNMENT = "n4.applications.enforePOS.resourceAssignment.";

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
    public void anAssignmentPlanIsAdded() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            // equipment at the location, to which people are assigned
            TimeBasedResourceCDO chair = new TimeBasedResourceCDO();
            chair.getPdo().setName("Chair");
            chair.getPdo().setServiceLocation(channel.getLocation());
            assertEquals("success", await(chair.cmdPersist()).get(0));
        }, "workflow_service_assignments");
        idle(2);
        assertNotNull(find(root(activity), I18N.translate(ASSIGNMENT + "title")));
        assertNull(find(root(activity), I18N.translate(ASSIGNMENT + "noResource.message")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.settings.definitions.empty")));
        RegisterFromStartTest.save(activity, "target/assignments-1-plans.png");

        tap(activity, I18N.translate(ASSIGNMENT + "controller.definitions.add"));
        type(activity, "Morning");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(3);
        assertNotNull(find(root(activity), "Morning"));
        RegisterFromStartTest.save(activity, "target/assignments-2-plan-editor.png");

        // the Chair's card opens the staff picker with the location's people; Demo User picked counts 1, cleared 0
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate(ASSIGNMENT + "staffPicker.title")));
        assertNotNull(shown(root(activity), "Alex Colleague"));
        tap(activity, shown(root(activity), "Demo User"));
        String assign = I18N.translate(ASSIGNMENT + "staffPicker.completeAction.label");
        assertNotNull(find(root(activity), assign.replace("{count}", "1")));
        RegisterFromStartTest.save(activity, "target/assignments-3-people.png");
        tap(activity, I18N.translate(ASSIGNMENT + "staffPicker.clearAction.label").replace("{count}", "1"));
        assertNotNull(find(root(activity), assign.replace("{count}", "0")));
        // both people picked (count 2) and assigned: the Chair's card shows Demo User and Alex Colleague
        tap(activity, shown(root(activity), "Demo User"));
        tap(activity, shown(root(activity), "Alex Colleague"));
        tap(activity, assign.replace("{count}", "2"));
        idle(2);
        assertNull(find(root(activity), I18N.translate(ASSIGNMENT + "staffPicker.title")));
        // (in no set order)
        assertTrue(shown(root(activity), "Demo User, Alex Colleague") != null || shown(root(activity), "Alex Colleague, Demo User") != null);
        RegisterFromStartTest.save(activity, "target/assignments-4-assigned.png");
        tap(activity, I18N.translate(ASSIGNMENT + "shiftTemplate.saveActionLabel"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/assignments-5-saved.png");
        // listed once: the local add and the scope's notification of the same plan
        assertEquals(1, times(root(activity), "Morning"));

        // stored with the Chair's entry: both people's person resources
        List<?> stored = (List<?>) await(DataSourceHelper.fetchAll(new ShiftTemplateAllShiftTemplatesScope())).get(1);
        assertEquals(1, stored.size());
        assertEquals("Morning", ((ShiftTemplate) stored.get(0)).getName());
        DataMap<String, DataList<PDORef<HumanResource>>> assignment = ((ShiftTemplate) stored.get(0)).getAssignment();
        DataList<PDORef<HumanResource>> people = assignment.get(assignment.keys().iterator().next());
        assertEquals(2, people.size());
        Set<String> names = new HashSet<>();
        for (PDORef<HumanResource> person : people)
            names.add(((HumanResource) await(person.getOrFetchObject()).get(1)).getName());
        assertEquals(new HashSet<>(Arrays.asList("Demo User", "Alex Colleague")), names);
    }

    /** How many shown template cells show the text. */
    private static int times(View view, String text) throws Exception {
        if (view.getVisibility() != View.VISIBLE)
            return 0;
        int count = view instanceof N4TemplateContentView && shown(view, text) == view ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            count += times(((ViewGroup) view).getChildAt(i), text);
        return count;
    }
}
