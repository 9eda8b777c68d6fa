package n4.applications.enforePOS.service.controller.shiftplanning;

import static org.junit.Assert.assertEquals;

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
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class N4TimeSpanCDOTest {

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

    /** A stored time log entry of 24 hours opens in the whole-days editor and is saved back as one day, not as 0 minutes. */
    @Test
    public void entryOfTwentyFourHoursOpensAsAWholeDayAndKeepsItsLength() {
        TimeZone zone = TimeZone.getTimeZone("Europe/Berlin");
        Calendar start = Calendar.getInstance(zone);
        start.clear();
        start.set(2024, Calendar.MARCH, 4);
        Map<String, Object> stored = new HashMap<>();
        stored.put("id", "5f0000000000000000000001");
        stored.put("duration", new TimeSpan(DateTime.fromCalendar(start), new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromLong(24))));
        N4TimeSpanCDO cdo = new N4TimeSpanCDO();
        cdo.setTimeZone(zone);
        cdo.setTimeLogEntry(new TimeLogEntry(stored));

        cdo.updateData();

        assertEquals(Boolean.TRUE, cdo.getWholeDays());
        List<TimeSpan> spans = cdo.getTimeSpans();
        assertEquals(1, spans.size());
        assertEquals(UnitOfTime.DAYS, spans.get(0).getDuration().getUnit());
        assertEquals(1, spans.get(0).getDuration().getValue().toInt());
    }
}
