/*
 * Builds a shift-planning view switcher with month, week and day tabs. Each tab gets its own
 * N4ShiftPlanningViewController, and all three share one planning context and one switcher context
 * that refers back to this controller. The tab fields are only filled in setup, so switchTab needs
 * setup to have run first. The identifier of the chosen tab is saved in local storage whenever the
 * tab switches. It is read back at setup to reopen that tab, and week is the fallback.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;
import n4.applications.enforePOS.service.controller.shiftplanning.N4ShiftPlanningViewController.ShiftPlanViewMode;

public class N4ShiftPlanningViewSwitcherController extends ViewSwitcherController
{

    private static final long serialVersionUID = -476531978274539635L;

    private static final String SETTINGS_KEY_VIEW = "shiftplanning.view"; //$NON-NLS-1$

    private N4ShiftPlanningContext              m_context;
    private N4ShiftPlanningSwitcherContext      m_switcherContext;
    private ViewSwitcherTab                     m_tabMonth;
    private ViewSwitcherTab                     m_tabWeek;
    private ViewSwitcherTab                     m_tabDay;


    @Override
    public Promise<Void, ?> setup()
    {
        m_context = new N4ShiftPlanningContext();
        m_switcherContext = new N4ShiftPlanningSwitcherContext();
        // The view controllers get this switcher through the shared context, which lets them ask
        // for a tab change via switchTab.
        m_switcherContext.controller = this;

        final LocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
        // This is null when nothing has been stored yet. A missing or unknown identifier matches
        // none of the three comparisons below, so selectedTab stays null.
        final String tabIdentifier = localStorageAccess.getStringItem( SETTINGS_KEY_VIEW, null );

        ViewSwitcherTab selectedTab = null;

        final ViewSwitcherTab tabMonth = new ViewSwitcherTab( "month", "month", I18N.translate( "n4.applications.enforePOS.actions.service.shiftPlanning.tab.month" ), new N4ShiftPlanningViewController( m_switcherContext, m_context, ShiftPlanViewMode.MONTH ) ); //$NON-NLS-1$ //$NON-NLS-2$
        this.m_tabMonth = tabMonth;
        if( StringHelper.equals( tabIdentifier, "month" ) ) //$NON-NLS-1$
            selectedTab = tabMonth;

        final ViewSwitcherTab tabWeek = new ViewSwitcherTab( "week", "week", I18N.translate( "n4.applications.enforePOS.actions.service.shiftPlanning.tab.week" ), new N4ShiftPlanningViewController( m_switcherContext, m_context, ShiftPlanViewMode.WEEK ) ); //$NON-NLS-1$ //$NON-NLS-2$
        this.m_tabWeek = tabWeek;
        if( StringHelper.equals( tabIdentifier, "week" ) ) //$NON-NLS-1$
            selectedTab = tabWeek;

        final ViewSwitcherTab tabDay = new ViewSwitcherTab( "day", "day", I18N.translate( "n4.applications.enforePOS.actions.service.shiftPlanning.tab.day" ), new N4ShiftPlanningViewController( m_switcherContext, m_context, ShiftPlanViewMode.DAY ) ); //$NON-NLS-1$ //$NON-NLS-2$
        this.m_tabDay = tabDay;
        if( StringHelper.equals( tabIdentifier, "day" ) ) //$NON-NLS-1$
            selectedTab = tabDay;

        // If no stored identifier matched (for example, on first use), the week tab is selected by
        // default.
        if( selectedTab == null )
        {
            selectedTab = tabWeek;
        }

        this.setTabs( new ViewSwitcherTab[] { tabMonth, tabWeek, tabDay } );

        // Each switch stores the tab's identifier under the same key read above. For example,
        // switching to the day tab stores "day", and the next setup selects the day tab.
        this.onSwitchedToTab.add( ( controller, tab, cause ) -> localStorageAccess.setStringItem( SETTINGS_KEY_VIEW, tab.identifier ) );

        if( selectedTab != null )
        {
            this.switchToTab( selectedTab );
        }

        return Promise.when( null );
    }


    /**
     * Each of the three view modes maps to its tab field. A null mode matches no branch and leaves
     * the current tab as it is.
     */
    public void switchTab( ShiftPlanViewMode viewMode )
    {
        if( viewMode == ShiftPlanViewMode.DAY )
            switchToTab( m_tabDay );
        else if( viewMode == ShiftPlanViewMode.WEEK )
            switchToTab( m_tabWeek );
        else if( viewMode == ShiftPlanViewMode.MONTH )
            switchToTab( m_tabMonth );
    }
}
