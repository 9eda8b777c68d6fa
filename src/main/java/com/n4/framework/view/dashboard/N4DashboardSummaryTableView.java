/*
 * Renders a paged list of summary entries as entry views with divider views between them, showing
 * at most a configured number of entries per page. setData stores the entries and the optional
 * component API, works out whether any entry has an icon or a value, and rebuilds the visible page
 * through updateEntries. Those two flags become view states in onUpdateStates. onUpdateConfig
 * supplies the page size and the fallback icon and rebuilds when either changes. With an API,
 * entry clicks go to its delegate; without one, a click on the table moves to the next page.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardSummaryTableType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4DividerView;

public class N4DashboardSummaryTableView extends N4FlowLayout implements N4OnActionClickListener {

    private SummaryComponent m_api;
    private SummaryComponentEntry[] m_entries;
    private String m_fallbackIcon;
    private int m_maxEntriesShown = 3; // default value, overridden by the config
    /**
     * Index of the first entry on the current page; dispatchActionClick pages on from it and
     * onUpdateConfig rebuilds from it.
     */
    private int m_lastStart;
    private boolean m_withIcons;
    private boolean m_withValues;
    /**
     * Set while a rebuild is pending, and left true when updateEntries runs before any entries
     * exist.
     */
    private boolean m_needUpdate;

    public N4DashboardSummaryTableView(final Context context) {
        super(context);
    }

    public void setData(final SummaryComponentEntry[] entries) {
        setData(entries, null);
    }

    /**
     * A null API makes every entry non-actionable and turns a table click into paging. New data
     * always restarts at the first page.
     */
    public void setData(final SummaryComponentEntry[] entries, final SummaryComponent api) {
        m_api = api;
        m_entries = entries;
        m_needUpdate = true;

        // re-calc state to see if we have icons and values
        boolean withIcons = false;
        boolean withValues = false;
        for (final SummaryComponentEntry entry : entries) {
            if (entry.icon != null) {
                withIcons = true;
            }
            if (entry.value != null) {
                withValues = true;
            }
        }

        boolean statesChanged = false;
        if (m_withIcons != withIcons) {
            m_withIcons = withIcons;
            // need child to refresh state already. Let us eagerly request state refresh
            statesChanged = true;
        }
        if (m_withValues != withValues) {
            m_withValues = withValues;
            // need child to refresh state already. Let us eagerly request state refresh
            statesChanged = true;
        }

        // A state update is requested only when a flag flips, so onUpdateStates can add or drop
        // the matching state.
        if (statesChanged) {
            requestUpdateStates();
        }
        
        if (m_needUpdate) {
            updateEntries(0);
        }
    }

    private final void updateEntries(final int start) {
        // Config can arrive before any data, in which case the rebuild waits for setData.
        if (m_entries == null) {
            m_needUpdate = true;
            return;
        }
        m_lastStart = start;

        m_needUpdate = false;
        
        // reset content
        removeAllItems();

        final Context context = getContext();

        // keep track of current/last entry strength
        SummaryEntryStrength entryStrength;
        // default yet to see current state
        SummaryEntryStrength lastStrength = SummaryEntryStrength.NORMAL;
        
        final int len = m_entries.length;

        N4DashboardSummaryTableEntryDividerView dividerView = null;
        boolean isAdjacentTo = false;
        boolean first = true;
        // count is the position within the page and i the position in the whole array, so a page
        // starting at 3 renders entries 3, 4 and 5 with counts 0, 1 and 2.
        for (int i = start, count = 0; i < len; i++, count++) {
            final SummaryComponentEntry entry = m_entries[i];
            
            // A divider goes before every entry except the first on the page, so n entries get n -
            // 1 dividers.
            if (!first) {
                dividerView = new N4DashboardSummaryTableEntryDividerView(context);
                // isAdjacentTo still holds the previous entry's result here, so the divider is
                // marked when the entry above it is emphasised.
                dividerView.setAdjacentToEmphasisedEntry(isAdjacentTo);
                addItem(dividerView);
            }
            final N4DashboardSummaryTableEntryView view = new N4DashboardSummaryTableEntryView(context, entry,
                    m_fallbackIcon);
            addItem(view);
            entryStrength = view.getEntry().strength;
            isAdjacentTo = SummaryEntryStrength.EMPHASISED == entryStrength;
            if (dividerView != null) {
                // The divider just added sits between the previous entry and the current one, so
                // it is marked only when both are deemphasised.
                if (SummaryEntryStrength.DEEMPHASISED == lastStrength
                        && SummaryEntryStrength.DEEMPHASISED == entryStrength) {
                    // transition strength
                    dividerView.setBetweenDeemphasisedEntries(true);
                }
                
                
            }
            
            boolean actionable = false;
            if (m_api != null) {
                // The delegate decides actionability for each entry.
                actionable = m_api.delegate.canActivateEntry(m_api, entry);
            }
            if (actionable) {
                view.setOnActionClickInternalListener(this);
                view.setActionable(Boolean.TRUE);
            } else {
                view.setActionable(Boolean.FALSE);
            }
            
            // The page stops once it holds m_maxEntriesShown entries: with the default of 3, the
            // break comes at count 2, after the third entry. A limit of 0 or below still shows one
            // entry, because the check runs after the entry is added.
            if (count >= m_maxEntriesShown - 1) {
                // we have reached the maximum number of entries
                break;
            }
            first = false;
            lastStrength=entryStrength;
        }
    }

    @Override
    public void onActionClick(View senderView) {
        if (senderView instanceof N4DashboardSummaryTableEntryView) {
            if (m_api != null) {
                final SummaryComponentEntry entry = ((N4DashboardSummaryTableEntryView) senderView).getEntry();
                // The delegate is asked again at click time, so an entry that can no longer be
                // activated is ignored.
                if (m_api.delegate.canActivateEntry(m_api, entry)) {
                    m_api.delegate.handleEntryActivation(m_api, entry);
                }
            }    
        }
    }

    @Override
    public void dispatchActionClick() {
        // only triggered if we have local context
        if (m_api == null && m_entries != null) {
            // show the next page of entries, wrapping around to the start
            final int start = m_lastStart + m_maxEntriesShown;
            // Example: with 7 entries and 3 per page, the starts are 0, 3 and 6; the next start,
            // 9, is past the end and wraps to 0.
            updateEntries(start >= m_entries.length ? 0 : start);
        }
        super.dispatchActionClick();
    }

    @Override
    public void onUpdateStates(final N4BoxType config, final N4States states) {
        // These state flags come from the icon and value scan in setData.
        if (m_withIcons) {
            states.addState(1099511627776L);
        }
        if (m_withValues) {
            states.addState(2199023255552L);
        }
        super.onUpdateStates(config, states);
    }

    @Override
    public void onUpdateItemConfig(final N4BoxType config, final N4ViewHandler itemHandler) {

        final N4DashboardSummaryTableType configuration = (N4DashboardSummaryTableType) config;
        if (itemHandler instanceof N4DashboardSummaryTableEntryView) {
            itemHandler.updateConfig(configuration.get_Entry());
        } else if (itemHandler instanceof N4DividerView){
            itemHandler.updateConfig(configuration.get_Divider());
        } else {
            super.onUpdateItemConfig(config, itemHandler);
        }
    }

    @Override
    public void onUpdateConfig(final N4BoxType config) {
        final N4DashboardSummaryTableType configuration = (N4DashboardSummaryTableType) config;

        boolean update = false;
        int start = m_lastStart;
        // check for max shown
        final int maxEntriesShown = configuration.get_maxEntriesShown();
        // A new page size shifts the page boundaries, so the table returns to the first page.
        if (m_maxEntriesShown != maxEntriesShown) {
            m_maxEntriesShown = maxEntriesShown;
            start = 0;
            update = true;
        }

        final String fallbackIcon = configuration.get_fallbackIcon();
        if (!StringHelper.equals(m_fallbackIcon, fallbackIcon)) {
            m_fallbackIcon = fallbackIcon;
            // Every entry without its own icon shows the fallback icon, so a new one forces a
            // rebuild.
            update = true;
        }

        if (update) {
            updateEntries(start);
        }

        super.onUpdateConfig(config);
    }

}
