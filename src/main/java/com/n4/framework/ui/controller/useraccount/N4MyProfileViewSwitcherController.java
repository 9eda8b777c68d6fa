/*
 * Loads the signed-in user's contact and staff data, then builds the profile view's tabs from what
 * was found. setup chains three steps: it fetches the contact reference, then the contact object,
 * then in one batch the human resource and the revenue and cash accounts named by the staff role.
 * It calls setupUI only from the last step, because setupUI reads the fields those fetch callbacks
 * fill in. The tabs and their order depend on whether the staff member tracks time, whether
 * booking periods apply, and whether the app is an N4EnforePOSApplication.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.businessaccount.controller.staff.N4StaffMemberTimeTrackingPeriodViewController;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * View switcher showing the profile, time tracking and period tabs of the current user.
 */
public class N4MyProfileViewSwitcherController extends ViewSwitcherController {

	private static final long serialVersionUID = -3060535515073288541L;

    /**
     * Fields written by setup's fetch callbacks and read by setupUI; each stays null when its
     * reference is missing or its step is skipped.
     */
    private IndividualContact m_staffContact;
    private ProfessionalIdentity m_profIdentity;
    private HumanResource m_staffResource;
    private UserFile m_userFile;
    private CashAccount m_staffCashAccount;
    private CreditorAccount m_staffRevenueAccount;

	/** {@inheritDoc} */
	@Override
	public Promise<Void, ?> setup() {
	    // extract data
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        // Read synchronously, so it is set before any fetch starts.
        m_userFile = userConfig.getUserFile();
        return userConfig.fetchCurrentAccessInfoContactRef()
                .then((ContactRef contactRef) -> {
                    // The contact object reference may be an IDORef, which carries both a base and
                    // an object and is handled separately below.
                    DORef<? extends ReferenceableDataObject> contactObjRef = contactRef.getContactObjRef();
                    return contactObjRef.fetch()
                            .then((ReferenceableDataObject contact) -> {
                                // For an IDORef the base is taken as the individual contact and
                                // the object as the professional identity; otherwise the fetched
                                // object is the contact and m_profIdentity stays null.
                                if (contactObjRef instanceof IDORef) {
                                    @SuppressWarnings("rawtypes")
                                    IDORef contactObjIDRef = (IDORef)contactObjRef;
                                    m_staffContact = (IndividualContact)contactObjIDRef.getBase();
                                    m_profIdentity = (ProfessionalIdentity)contactObjIDRef.getObject();
                                } else {
                                    m_staffContact = (IndividualContact)contact;
                                }
                                // prepare staff data
                                StaffRole staffRole = m_staffContact.getStaffRole();
                                // Without a staff role nothing more is fetched, so the resource
                                // and both accounts stay null and setupUI adds no time tracking,
                                // My Day or reports tab.
                                if (staffRole != null) {
                                    // Each get registers a reference and a callback that stores
                                    // its result; nothing is loaded until fetch() is called below.
                                    N4MultiFetchHelper multiFetch = new N4MultiFetchHelper();
                                    // staffRole.getStaffResource()
                                    PDORef staffResource = staffRole.getStaffResource();
                                    if (staffResource != null) {
                                        multiFetch.get(staffResource, (HumanResource staffHumanResource) -> {
                                            m_staffResource = staffHumanResource;
                                            return null;
                                        });
                                    }
                                    // staffRole.getStaffAccount()
                                    PDORef staffRevenueSIDRef = staffRole.getStaffAccount();
                                    if (staffRevenueSIDRef != null) {
                                        multiFetch.get(staffRevenueSIDRef, (CreditorAccount staffRevenueAccount) -> {
                                            m_staffRevenueAccount = staffRevenueAccount;
                                            return null;
                                        });
                                    }
                                    // staffHasCashAccount?
                                    if (Boolean.TRUE.equals(staffRole.getHasManagedCashContainer())) {
                                        PDORef staffCashAccountSIDRef = staffRole.getOwnedCashAccount();
                                        if (staffCashAccountSIDRef != null) {
                                            multiFetch.get(staffCashAccountSIDRef, (CashAccount staffCashAccount) -> {
                                                m_staffCashAccount = staffCashAccount;
                                                return null;
                                            });
                                        }
                                    }
                                    // Returning this promise makes the following then wait until
                                    // every registered reference has been loaded.
                                    return multiFetch.fetch();
                                } else {
                                    return null;
                                }
                            }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler())
                .then((Object v) -> {
                    // Runs after the fetches above, so the fields used to pick the tabs are
                    // already set.
                    setupUI();
                    return null;
                }, Promise.emptyFailureHandler());
	}
	
	/**
	 * Builds the tabs depending on the staff member's time tracking and booking period setup.
	 */
	private void setupUI() {
        // prepare tabs
        List<ViewSwitcherTab> tabList = new ArrayList<>();
        // check whether the staff member tracks time
        boolean staffHasTimeTracking = false;
        // A null resource means no time tracking, because the period check below needs the
        // resource.
        if (m_staffResource != null) {
            // available reports dependent on setup
            staffHasTimeTracking = (m_staffResource.getTimeTrackingPeriod() != null);
        }
                // The profile tab is added in every case and is the first tab unless My Day is
                // inserted ahead of it.
                final String profileTabLabel = I18N.translate("n4.applications.userAccount.myProfile.myProfile.label");
                final N4MyProfileProfileViewController profileTabController = new N4MyProfileProfileViewController(m_staffContact, m_profIdentity, m_staffResource, m_userFile);
                tabList.add(new ViewSwitcherTab("profile", "staff", profileTabLabel, profileTabController));
            // add time tracking
            ViewSwitcherTab timeTrackingTab = null;
            // The time tracking tab is built here but added later, so in the POS branch it lands
            // after My Day and profile.
            if (staffHasTimeTracking) {
                final N4StaffMemberTimeTrackingPeriodViewController timeTrackingInputController = new N4StaffMemberTimeTrackingPeriodViewController(m_staffContact, HeaderStyle.ACTIVE, false, true);
                timeTrackingInputController.setTitle(I18N.translate("n4.applications.userAccount.myProfile.title"));
                final String timetrackingTab_label = I18N.translate("n4.applications.userAccount.myProfile.timetracking.label");
                timeTrackingTab = new ViewSwitcherTab("timetracking", "timesheet", timetrackingTab_label, timeTrackingInputController);
            }
            final Application application = getAction().getApplication();
            // Only the POS application gets the My Day and reports tabs; any other application
            // gets at most profile and time tracking.
            if ((application instanceof N4EnforePOSApplication)) {
                // check if staff has booking periods config or cash account setting with managed cash account
                boolean hasBookingPeriodSetting = false; 
                // Null flags count as enabled here because only an explicit FALSE rules an account
                // out. Example: a revenue account with useBookingPeriods null, isActive TRUE and a
                // current booking period passes; so does a cash account alone with isActive null,
                // while a revenue account without a current period fails unless the cash account
                // passes.
                if (((m_staffRevenueAccount != null) && (!Boolean.FALSE.equals(m_staffRevenueAccount.getUseBookingPeriods()))
                		&& (!Boolean.FALSE.equals(m_staffRevenueAccount.getIsActive()))
                		&& ((m_staffRevenueAccount.getCurrentBookingPeriod()) != null)) || ((m_staffCashAccount != null) && (!Boolean.FALSE.equals(m_staffCashAccount.getIsActive())))) {
                    hasBookingPeriodSetting = true;
                }
                final N4EnforePOSApplication enforePOSApplication = (N4EnforePOSApplication)application;
                // prepare data
                final N4ApplicationData applicationData = N4ApplicationData.getInstance();
                // The report data and period account data are created even when neither My Day nor
                // reports is shown.
                final N4RegisterData registerData = enforePOSApplication.getSalesModule().getRegisterData();
                final N4RegisterReportData reportData = new N4RegisterReportData(applicationData, registerData);
                final N4PeriodAccountData periodAccountData = new N4PeriodAccountData(m_staffContact);
                // My Day appears if either time tracking or booking periods apply, so a staff
                // member with only time tracking still gets it.
                if (staffHasTimeTracking || hasBookingPeriodSetting) {
                    final String myDay_label = I18N.translate("n4.applications.userAccount.myProfile.myDay.label");
                    final N4PeriodViewController myDayTabController = new N4PeriodViewController(reportData, I18N.translate("n4.applications.userAccount.myProfile.title"), periodAccountData, null, 2);
                    // Inserting at index 0 puts My Day before profile. Example with every
                    // condition true: My Day, profile, time tracking, reports.
                    tabList.add(0, new ViewSwitcherTab("myDay", "calendar", myDay_label, myDayTabController));
                }
                // add time tracking
                if (timeTrackingTab != null) {
                	tabList.add(timeTrackingTab);
                }
                // add staff cash registry tab
                if (hasBookingPeriodSetting) {
                    // history reports
                    final N4PeriodHistoryViewController reportsTabController = new N4PeriodHistoryViewController(reportData, null, periodAccountData, false, HeaderStyle.ACTIVE, true);
                    reportsTabController.setTitle(I18N.translate("n4.applications.userAccount.myProfile.title"));
                    final String reports_label = I18N.translate("n4.applications.userAccount.myProfile.reports.label");
                    // Reports goes last, after the time tracking tab added just above.
                    tabList.add(new ViewSwitcherTab("reports", "staffmemberperiodreporthistory", reports_label, reportsTabController));
                }
            } else if (timeTrackingTab != null) {
            	tabList.add(timeTrackingTab);
            }
        // show tabs
        ViewSwitcherTab[] tabs = new ViewSwitcherTab[tabList.size()];
        tabList.toArray(tabs);
        setTabs(tabs);
	}
}
