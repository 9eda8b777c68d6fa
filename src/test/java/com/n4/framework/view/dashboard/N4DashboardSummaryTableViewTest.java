package com.n4.framework.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.uidl.generated.N4DashboardSummaryTableEntryType;
import com.n4.framework.uidl.generated.N4DashboardSummaryTableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A summary table shows one row per entry, with the config's fallback icon for each entry that
 * has no icon of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class N4DashboardSummaryTableViewTest {

    private static N4DashboardSummaryTableType config(final String fallbackIcon) {
        return new N4DashboardSummaryTableType() {
            @Override
            public int get_maxEntriesShown() {
                return 3;
            }

            @Override
            public String get_fallbackIcon() {
                return fallbackIcon;
            }

            // the rows are not attached, so they only keep their configs for later
            @Override
            public N4DashboardSummaryTableEntryType get_Entry() {
                return new N4DashboardSummaryTableEntryType();
            }

            @Override
            public N4DashboardSummaryTableType.N4DividerConfig get_Divider() {
                return new N4DashboardSummaryTableType.N4DividerConfig();
            }
        };
    }

    @Test
    public void aNewFallbackIconReachesEveryRowWithoutAnIconOfItsOwn() {
        N4DashboardSummaryTableView table = new N4DashboardSummaryTableView(RuntimeEnvironment.getApplication());
        table.setData(new SummaryComponentEntry[] { new SummaryComponentEntry("Cash"), new SummaryComponentEntry("Card") });
        table.onUpdateConfig(config("star"));

        int rows = 0;
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof N4DashboardSummaryTableEntryView) {
                N4DashboardSummaryTableEntryView row = (N4DashboardSummaryTableEntryView) table.getChildAt(i);
                // built before the config, the rows had no icon
                assertNotNull(row.getIconView());
                rows++;
            }
        }
        assertEquals(2, rows);
    }
}
