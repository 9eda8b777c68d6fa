package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.grid.data.N4DataGridContentView;
import com.n4.framework.view.selections.N4ListItemContainerView;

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
 * Shift planning (workflow_service_shiftPlanning) from the start on an onboarded device with a person who takes part in
 * resource planning: the week shows her row; her cell on the week's second day opens the shift editor, "Available" and Confirm store her
 * working time in the back end, and the week shows it; the same for a second person in the second row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShiftPlanningFromStartTest {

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
    public void shiftsArePlannedForTwoPeople() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            for (String name : new String[] {"Anna", "Bea"}) {
                HumanResource person = new HumanResource();
                person.setName(name);
                person.setServiceLocation(channel.getLocation());
                person.setAvailableForResourcePlanning(Boolean.TRUE);
                assertEquals("success", await(CommandExecutor.executeCommand(person.getCreateHumanResourceCommand(null))).get(0));
            }
        }, "workflow_service_shiftPlanning");
        idle(2);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.shiftPlanning.title")));
        assertNotNull(find(root(activity), "Anna"));
        assertNotNull(find(root(activity), "Bea"));
        RegisterFromStartTest.save(activity, "target/shift-1-week.png");

        // Anna's cell on the week's second day opens the shift editor; its first kind is "Available"
        planShift(activity, 120, 20, "target/shift-2-");
        // then Bea's cell (the second row) on the week's third day
        planShift(activity, 200, 60, "target/shift-3-bea-");

        List<?> entries = (List<?>) await(DataSourceHelper.fetchAll(new TimeLogEntryAllTimeLogEntriesScope())).get(1);
        assertEquals(2, entries.size());
        TimeLogEntry first = (TimeLogEntry) entries.get(0), second = (TimeLogEntry) entries.get(1);
        assertEquals(TimeLogEntryType.WORK_TIME, first.getType());
        assertEquals(TimeLogEntryType.WORK_TIME, second.getType());
        assertNotEquals(first.getBelongsTo().getID(), second.getBelongsTo().getID());
    }

    /** Taps the week's cell at (x, y) in the grid, picks the editor's first kind and confirms. */
    private static void planShift(N4MainActivityNative activity, int x, int y, String png) throws Exception {
        View grid = findOf(root(activity), N4DataGridContentView.class);
        int[] at = new int[2];
        grid.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle(1);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.title")));
        RegisterFromStartTest.save(activity, png + "editor.png");
        tap(activity, ((ViewGroup) findOf(root(activity), N4ListItemContainerView.class)).getChildAt(0));
        idle(1);
        RegisterFromStartTest.save(activity, png + "time.png");
        String confirm = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        tap(activity, confirm);
        idle(2);
        assertNull(find(root(activity), confirm));
        RegisterFromStartTest.save(activity, png + "planned.png");
    }
}
