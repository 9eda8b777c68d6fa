/*
 * Base class for period summary detail content. Subclasses rebuild their sections in
 * internalUpdateContent, usually with createWidgetSection. Each section's SummaryComponent calls
 * back into this delegate with its identifier, which is routed to the abstract list-filling
 * getSummaryEntries. Static helpers add up Money values from flat or nested maps onto a running
 * start amount, and a null map leaves that amount unchanged.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class N4PeriodSummaryContent extends LightDetailContent implements SummaryComponentDelegate {

    /**
     * Set from outside through the setter and exposed to subclasses through the getter.
     */
    private N4PeriodViewController.N4PeriodViewContentController m_periodViewContentController;

    public void setPeriodViewContentController(N4PeriodViewController.N4PeriodViewContentController controller) {
        m_periodViewContentController = controller;
    }

    public N4PeriodViewController.N4PeriodViewContentController getPeriodViewContentController() {
        return m_periodViewContentController;
    }


    /**
     * Removes sections from index 0 until none remain before rebuilding, so repeated updates
     * replace the content instead of appending duplicate sections.
     */
    public void updateContent() {
        while (getSections().size() > 0) {
            removeSection(0);
        }
        internalUpdateContent();
    }

    /*
     * Helper functions
     */
    protected static Money getCashInMap(DataMap<String, Money> map, Money startOffAmount) {
        if (map != null) {
            for (String key : map.keys()) {
                if (!key.contains("debtoraccount")) {
                    startOffAmount = Money.addTo(map.get(key), startOffAmount);
                }
            }
        }
        return startOffAmount;
    }

    /**
     * Adds every value of a flat map onto the start amount.
     */
    public static Money getSumInMap(DataMap<String, Money> map, Money startOffAmount) {
        if (map != null) {
            for (Money amount : map.values()) {
                startOffAmount = Money.addTo(amount, startOffAmount);
            }
        }
        return startOffAmount;
    }

    /**
     * Adds every value of every inner map. For example, {a: {x: 1, y: 2}, b: {z: 3}} with a start
     * of 0 gives 6.
     */
    public static Money getTotalSumInMap(DataMap<String, DataMap<String, Money>> map, Money startOffAmount) {
        if (map != null) {
            for (DataMap<String, Money> subMap : map.values()) {
                for (Money amount : subMap.values()) {
                    startOffAmount = Money.addTo(amount, startOffAmount);
                }
            }
        }
        return startOffAmount;
    }

    /**
     * Adds only the inner map stored under key; a missing key leaves the start amount unchanged.
     */
    protected static Money getSumInMap(DataMap<String, DataMap<String, Money>> map, String key, Money startOffAmount) {
        if (map != null) {
            DataMap<String, Money> subMap = map.get(key);
            if (subMap != null) {
                for (Money amount : subMap.values()) {
                    startOffAmount = Money.addTo(amount, startOffAmount);
                }
            }
        }
        return startOffAmount;
    }

    /**
     * Adds the single inner entry at key/subKey; a missing outer key leaves the start amount
     * unchanged.
     */
    protected static Money getEntryInMap(DataMap<String, DataMap<String, Money>> map, String key, String subKey, Money startOffAmount) {
        if (map != null) {
            DataMap<String, Money> subMap = map.get(key);
            if (subMap != null) {
                startOffAmount = Money.addTo(subMap.get(subKey), startOffAmount);
            }
        }
        return startOffAmount;
    }

    /**
     * Lets subclasses append rows to a list, then hands the framework an array of exactly that
     * many rows.
     */
    protected SummaryComponentEntry[] getSummaryEntries(String identifier) {
        List<SummaryComponentEntry> rows = new ArrayList<>();
        getSummaryEntries(identifier, rows);
        return rows.toArray(new SummaryComponentEntry[rows.size()]);
    }

    protected abstract void getSummaryEntries(String identifier, List<SummaryComponentEntry> rows);

    protected abstract void internalUpdateContent();

    /**
     * The identifier stored on the component is what getSummaryEntries later receives. A subclass
     * must use the same string here and in its row-filling method.
     */
    protected WidgetSection createWidgetSection(String identifier, String title) {
        SummaryComponent summaryComponent = new SummaryComponent();
        summaryComponent.delegate = this;
        summaryComponent.identifier = identifier;

        SingleComponentWidget data = new SingleComponentWidget();
        data.component = summaryComponent;
        data.title = title;

        // Widget
        WidgetSection section = new WidgetSection();
        section.widget = data;

        return section;
    }

    /**
     * Delegate callback from SummaryComponent; rows are built synchronously and returned as an
     * already-resolved promise.
     */
    @Override
    public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent summary) {
        SummaryComponentEntry[] rows = getSummaryEntries(summary.identifier);
        return Promise.when(rows);
    }
}
