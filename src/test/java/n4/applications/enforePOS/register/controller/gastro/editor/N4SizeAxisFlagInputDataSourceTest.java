package n4.applications.enforePOS.register.controller.gastro.editor;

import static org.junit.Assert.assertEquals;

import com.n4.framework.text.Format;

import org.junit.Test;

public class N4SizeAxisFlagInputDataSourceTest {

    /** A table size typed in centimeters and a floor plan size typed in meters are stored in axis units of 0.2 m. */
    @Test
    public void typedSizeIsStoredInAxisUnits() {
        Format<Long> centimeters = new N4SizeAxisFlagInputDataSource(3L, 1L, 10L, false).getNumberFormat();
        assertEquals(Long.valueOf(5), centimeters.parse("100 cm"));
        Format<Long> meters = new N4SizeAxisFlagInputDataSource(60L, 10L, 240L, true).getNumberFormat();
        assertEquals(Long.valueOf(60), meters.parse("12.0 m"));
    }
}
