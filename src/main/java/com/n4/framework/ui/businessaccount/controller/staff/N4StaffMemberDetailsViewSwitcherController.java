/*
 * Builds the tab set of a staff member's details screen once the settings it depends on are
 * available. setup first checks whether the running application is the POS application. If it is,
 * setup fetches order singleton settings for the MOTO sales order subtype; otherwise it resolves
 * at once with null. The continuation always adds a profile tab and a time tracking tab. Under the
 * POS application it also adds a period report history tab and a sales performance tab, whose view
 * is told whether to show gross amounts. The constructor's contact and header style values are
 * handed to every tab's view controller.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;
import n4.applications.enforePOS.register.controller.reports.N4SalesReportTimePeriodSelectionViewController;

/**
 * Keeps the staff contact, organization contact and header style given at construction for use by
 * the view controllers that setup creates.
 */
public class N4StaffMemberDetailsViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = 6930479544493437400L;

    private IndividualContact m_staff;
    private OrganizationContact m_orgContact;
    private HeaderStyle m_headerStyle;

    public N4StaffMemberDetailsViewSwitcherController(IndividualContact staff, OrganizationContact orgContact, HeaderStyle headerStyle)
    {
        this.m_staff = staff;
        this.m_orgContact = orgContact;
        this.m_headerStyle = headerStyle;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Only the POS application type enables the settings fetch and the extra report tabs; for
        // any other application, posApplication stays null.
        Application application = getAction().getApplication();
        N4EnforePOSApplication posApplication = application instanceof N4EnforePOSApplication ?
            (N4EnforePOSApplication)application :
            null;

        // check for reports configuration property
        @SuppressWarnings("unchecked")
        Promise<OrderSingletonSettings, ?> fetchSettingsPromise;
        if (posApplication != null) {
            DataMap<String, String> contextMap = new DataMap<>();
            contextMap.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());
            // The settings are looked up under a context map whose subtype entry is the MOTO sales
            // order subtype.
            fetchSettingsPromise = JobsHelper.getOrFetchOrderSingletonSettings(5, contextMap);
        } else {
            // Resolving with null keeps one continuation for both cases; these null settings are
            // never read, because the report branch checks posApplication first.
            fetchSettingsPromise = Promise.success((OrderSingletonSettings)null);
        }
        // The tabs are built only after the settings promise resolves, so the returned promise
        // completes once setTabs has run. A failure is passed on through the empty failure
        // handler.
        return fetchSettingsPromise.then((
            final OrderSingletonSettings settings)-> {
            List<ViewSwitcherTab> tabs = new ArrayList<>();

            tabs.add(new ViewSwitcherTab("profile", "staff", I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberDetailsViewSwitcherController.details.label"), new N4StaffMemberProfileViewController(m_staff, m_orgContact, m_headerStyle)));

            // Created before the branch so it can be added right after the profile tab in both
            // cases, keeping the profile tab first and the time tracking tab second.
            ViewSwitcherTab staffTimeTab = new ViewSwitcherTab("timetracking", "timesheet", I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberDetailsViewSwitcherController.timetracking.label"), new N4StaffMemberTimeTrackingPeriodViewController(m_staff, m_headerStyle, true, false));

            if (posApplication != null) {
                boolean showGrossAmounts = false;
                ReportConfiguration reportData = settings.getReportConfiguration();
                // Boolean.TRUE.equals treats a missing flag like false, so gross amounts are shown
                // only when the report configuration exists and explicitly sets the flag to true.
                if (reportData != null && Boolean.TRUE.equals(reportData.getShowSalesReportsWithGrossAmounts())) {
                    showGrossAmounts = true;
                }
                // period account data for the staff member
                N4PeriodAccountData periodAccountData = new N4PeriodAccountData(m_staff);

                N4RegisterReportData registerReportData = new N4RegisterReportData(
                    N4ApplicationData.getInstance(), posApplication.getSalesModule().getRegisterData());

                N4PeriodHistoryViewController periodReportHistoryViewController = new N4PeriodHistoryViewController(registerReportData, null, periodAccountData, true, m_headerStyle, false);

                N4SalesReportTimePeriodSelectionViewController salesReportTimePeriodSelectionViewController = new N4SalesReportTimePeriodSelectionViewController(SalesReportContextType.STAFF_MEMBER, m_staff, m_headerStyle, showGrossAmounts);
                // The performance view is titled with the staff member's full name; a contact
                // without a name gets a translated generic title instead.
                if (m_staff.getName() != null) {
                    salesReportTimePeriodSelectionViewController.title = m_staff.getName().getFullName();
                }
                else {
                    salesReportTimePeriodSelectionViewController.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberDetailsViewSwitcherController.performance.title");
                }
                // Under the POS application the final order is profile, time tracking, report
                // history, performance.
                tabs.add(staffTimeTab);
                tabs.add(new ViewSwitcherTab("report", "staffmemberperiodreporthistory", I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberDetailsViewSwitcherController.reports.label"), periodReportHistoryViewController));
                tabs.add(new ViewSwitcherTab("performance", "report", I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberDetailsViewSwitcherController.performance.label"), salesReportTimePeriodSelectionViewController));
            } else {
                tabs.add(staffTimeTab);
            }
            // setTabs takes an array, so the list is copied into one of exactly its size.
            ViewSwitcherTab[] finalTabs = new ViewSwitcherTab[tabs.size()];
            tabs.toArray(finalTabs);
            setTabs(finalTabs);
            return null;
        }, Promise.emptyFailureHandler());

    }
}
