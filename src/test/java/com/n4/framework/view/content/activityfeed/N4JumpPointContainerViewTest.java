package com.n4.framework.view.content.activityfeed;

import static org.junit.Assert.assertEquals;

import com.n4.framework.model.common.DateTime;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jump points are dated from the current time set on the container, on every rebuild.
 */
@RunWith(RobolectricTestRunner.class)
public class N4JumpPointContainerViewTest {

    @Test
    public void aRebuildAfterTheCurrentTimeIsSetDatesTheJumpPointsFromThatTime() throws Exception {
        N4JumpPointContainerView view = new N4JumpPointContainerView(RuntimeEnvironment.getApplication());
        // The maximum otherwise comes from the config.
        Method setMaxJumpPointsShown = N4JumpPointContainerView.class.getDeclaredMethod("setMaxJumpPointsShown", int.class);
        setMaxJumpPointsShown.setAccessible(true);
        setMaxJumpPointsShown.invoke(view, 5);

        view.setN4DMLCurrentTime(new GregorianCalendar(2024, Calendar.MARCH, 14, 14, 30), N4TimeResolution.HOUR);
        view.setTimeResolution(N4TimeResolution.HOUR);

        // 14:30 lies in the afternoon range, so the first jump point ends at 18:00 that day.
        assertEquals(DateTime.fromCalendar(new GregorianCalendar(2024, Calendar.MARCH, 14, 18, 0)), firstJumpPoint(view).getDate());
    }

    private static N4ActivityFeedNavigatorElementView firstJumpPoint(N4JumpPointContainerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof N4ActivityFeedNavigatorElementView) {
                return (N4ActivityFeedNavigatorElementView) view.getChildAt(i);
            }
        }
        return null;
    }
}
