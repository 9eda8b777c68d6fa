package n4.applications.enforePOS.service.controller.shiftplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.N4Instance;
import com.n4.framework.N4UserConfig;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class N4BlockReservationEditorControllerTest {

    private static final TimeZone ZONE = TimeZone.getTimeZone("Europe/Berlin");

    private N4UserConfig m_userConfig;

    /** A stored entry is read with no one signed in, so every user config answer is null. */
    @Before
    public void setUp() {
        m_userConfig = N4Instance.getInstance().getUserConfig();
        N4Instance.getInstance().setUserConfig((N4UserConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { N4UserConfig.class }, (proxy, method, args) -> null));
    }

    @After
    public void tearDown() {
        N4Instance.getInstance().setUserConfig(m_userConfig);
    }

    /** A stored block of 72 hours opens as the whole days 4 to 6 March, not as a time range on one day. */
    @Test
    public void blockOfSeventyTwoHoursOpensAsThreeWholeDays() {
        Calendar start = Calendar.getInstance(ZONE);
        start.clear();
        start.set(2024, Calendar.MARCH, 4);
        Map<String, Object> stored = new HashMap<>();
        stored.put("id", "5f0000000000000000000001");
        stored.put("duration", new TimeSpan(DateTime.fromCalendar(start), new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromLong(72))));

        N4BlockReservationEditorController editor = new N4BlockReservationEditorController(null, new TimeLogEntry(stored), null, ZONE);

        assertEquals(Boolean.TRUE, editor.getWholeDays());
        assertEquals(4, editor.getStartDate().getDay().intValue());
        assertEquals(6, editor.getEndDate().getDay().intValue());
    }

    /** A new block may end on the day it starts: the end date is inclusive, so one whole day can be saved. */
    @Test
    public void newBlockOfOneWholeDayCanBeConfirmed() {
        N4BlockReservationEditorController editor = new N4BlockReservationEditorController(null, null, null, ZONE);

        editor.setEndDate(editor.getStartDate());

        assertTrue(editor.isConfirmPossible());
    }
}
