/*
 * Installs a map-backed local storage once for the whole class. The test builds a data set of two
 * time constraints that carry only a name and an open-ended span starting some days ahead, and
 * converts it for the opening-hours template. It expects seven regular days that each show
 * "Closed" and a count of two special entries.
 */
package com.n4.framework.ui.templates.lang;

import static org.junit.Assert.assertEquals;

import com.n4.framework.N4Instance;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue;
import com.n4.framework.ui.templates.util.LabeledListOfText;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataSetTemplateConvertAPITest {

    /**
     * New constraints draw their IDs from MongoID, which keeps the machine part in the local
     * storage that the host installs on N4Instance at start; here a plain map stands for it.
     */
    @BeforeClass
    public static void installLocalStorage() {
        // The map lives for the whole class and holds boxed values. Each getter casts what it
        // finds, so a key stored with one type and read as another throws ClassCastException.
        final Map<String, Object> items = new HashMap<>();
        N4Instance.getInstance().setLocalStorageAccess(new LocalStorageAccess() {
            // getOrDefault hands back the boxed default when the key is missing.
            public int getIntItem(String key, int defaultValue) { return (Integer) items.getOrDefault(key, defaultValue); }
            public void setIntItem(String key, int value) { items.put(key, value); }
            public long getLongItem(String key, long defaultValue) { return (Long) items.getOrDefault(key, defaultValue); }
            public void setLongItem(String key, long value) { items.put(key, value); }
            public String getStringItem(String key, String defaultValue) { return (String) items.getOrDefault(key, defaultValue); }
            public void setStringItem(String key, String value) { items.put(key, value); }
            public void removeItem(String key) { items.remove(key); }
            // There is nothing to write out, so flush always reports success.
            public boolean flush() { return true; }
            // Temporary files go under the JVM's temp directory.
            public File getTempFilesRoot() { return new File(System.getProperty("java.io.tmpdir")); }
        });
    }

    /**
     * Makes a constraint with only a name and a span from now plus daysAhead days, with no end and
     * no weekday hours.
     */
    private static TimeConstraints specialHours(String name, int daysAhead) {
        Calendar start = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month ends; for example, the 30th of January plus 3
        // days gives the 2nd of February.
        start.add(Calendar.DAY_OF_MONTH, daysAhead);
        TimeConstraints constraints = new TimeConstraints();
        constraints.setName(name);
        constraints.setTimespan(new TimeSpan(DateTime.fromCalendar(start), null));
        return constraints;
    }

    @Test
    public void openingHoursWithOnlyNamedEntriesShowEveryDayClosedAndCountTheSpecialHours() {
        DataSet<TimeConstraints> set = new DataSet<TimeConstraints>();
        // Both entries start in the future and have different names.
        set.add(specialHours("Christmas", 3));
        set.add(specialHours("New Year", 5));

        N4TemplateValueWithTemplateID result = new DataSetTemplateConvertAPI()
                .convertInstanceForTemplate("AvailabilityTimesOutput_OpeningHours", set);

        AvailabilityTimesOutputTemplateValue value = (AvailabilityTimesOutputTemplateValue) result.templateValue;
        // There is one row per weekday. The set holds no weekday hours, so each day lists the
        // single text "Closed".
        assertEquals(7, value.getRegularHours().size());
        for (LabeledListOfText day : value.getRegularHours()) {
            assertEquals(1, day.getList().size());
            assertEquals("Closed", day.getList().get(0));
        }
        // The count comes from the two named entries in the set.
        assertEquals("2 special hours entries", value.getSpecialHoursInfo());
    }
}
