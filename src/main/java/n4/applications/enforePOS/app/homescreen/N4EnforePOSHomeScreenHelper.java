/*
 * Builds the text shown in the home-screen dashboard header and decides which sales channels and
 * widgets the current staff member may use. A single shared instance is handed out by
 * acquireInstance, and the SYNC lock guards its static and instance fields.
 * initWithApplicationData fetches every sales channel asynchronously, sorts them into all and
 * allowed lists, and loads this staff member's saved config with its POS-location selection
 * narrowed to allowed channels. getContextInfo, the access getters and persistUserSettingsMap read
 * that state, so they need the init promise to have succeeded first. The access checks look up
 * keyed staff lists in the application data's dashboard rights.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Month;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContextInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;

public class N4EnforePOSHomeScreenHelper {

    /**
     * Indexed by the zero-based Calendar.MONTH value, where January is 0, to name the first and
     * last month of a quarter.
     */
    static final Month[] MONTHS = {Month.JANUARY, Month.FEBRUARY, Month.MARCH, Month.APRIL, Month.MAY, Month.JUNE, Month.JULY, Month.AUGUST, Month.SEPTEMBER,
            Month.OCTOBER, Month.NOVEMBER, Month.DECEMBER};

    /**
     * Instances are only created through acquireInstance.
     */
    private N4EnforePOSHomeScreenHelper() {
    }

    /**
     * The location text and icon depend on how many POS locations are selected. With none, the
     * location text stays null if the user may see every channel, and the icon is dropped;
     * otherwise the text shows the allowed-channel count. With one, the text is that channel's
     * name. With several, the text shows the count, so three selected locations give the format
     * key with count 3.
     */
    public DashboardContextInfo getContextInfo() {
        DataSet<DORef<? extends SalesChannel>> posLocations = m_config.getPosLocations();
        String locationInfo = null;
        String primaryInfoIcon = "poslocation";

        // A null selection and an empty one are treated alike, as no selection.
        if (posLocations == null || posLocations.size() == 0) {
            if (userIsAllowedToAccessAllSalesChannels()) {
                primaryInfoIcon = null;
            } else {
                locationInfo = I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.locationInfo.format", 
                														I18N.asParameterMap("count", m_allowedSalesChannels.size()));
            }
        } else if (posLocations.size() == 1) {
            DORef<? extends SalesChannel> posLocation = posLocations.getFirstValue();
            locationInfo = N4CoreHelper.nameFromDataObject(posLocation);
            // Only an external sales channel, recognised by this short name, gets the webshop icon
            // instead of the POS location icon.
            if ("saleschannel_externalsaleschannel".equals(posLocation.getShortName())) {
                primaryInfoIcon = "identityplaceholdersaleschannelsaleschannelwebshop";
            }
        } else {
            locationInfo = I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.locationInfo.format", 
            										I18N.asParameterMap("count", posLocations.size()));
        }

        String primaryInfo = getContextInfoPrimaryInfo(m_config.getTimePeriod(), locationInfo);
        String timeRangeInfo = getContextInfoTimeRangeInfo(m_config.getTimePeriod());

        DashboardContextInfo result = new DashboardContextInfo(primaryInfo, timeRangeInfo);
        result.primaryInfoIcon = primaryInfoIcon;
        return result;
    }

    /**
     * Each period has its own pair of keys, and a null location picks the noLocation variant. A
     * period outside these cases returns null, and a null period throws NullPointerException at
     * the switch.
     */
    private static String getContextInfoPrimaryInfo(SalesReportsGraphQLTimePeriod timePeriod, String locationInfo) {
        switch (timePeriod) {
            case DAY:
                if (locationInfo == null) {
                    return I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.today.primary.noLocation");
                } else {
                    return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.today.primary.withLocation",
                    									I18N.asParameterMap("location", locationInfo));
                }
            case WEEK:
                if (locationInfo == null) {
                    return I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisWeek.primary.noLocation");
                } else {
                    return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisWeek.primary.withLocation",
                    									I18N.asParameterMap("location", locationInfo));
                }
            case MONTH:
                if (locationInfo == null) {
                    return I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisMonth.primary.noLocation");
                } else {
                    return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisMonth.primary.withLocation",
                    									I18N.asParameterMap("location", locationInfo));
                }
            case QUARTER:
                if (locationInfo == null) {
                    return I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisQuarter.primary.noLocation");
                } else {
                    return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisQuarter.primary.withLocation",
                    									I18N.asParameterMap("location", locationInfo));
                }
            case YEAR:
                if (locationInfo == null) {
                    return I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisYear.primary.noLocation");
                } else {
                    return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisYear.primary.withLocation",
                    													I18N.asParameterMap("location", locationInfo));
                }
        }

        return null;
    }

    /**
     * DAY and MONTH format the current time with a locale pattern built from a translated
     * skeleton. WEEK shows the week number with the first and last day of the week. QUARTER names
     * its first and last month, and YEAR shows only the year.
     */
    private String getContextInfoTimeRangeInfo(SalesReportsGraphQLTimePeriod timePeriod) {
        DateTime now = new DateTime();

        switch (timePeriod) {
            case DAY:
                DateFormat df = DateFormat.getDateTimeFormat(N4DateTimePatternGenerator.getPattern(
                        I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.today.timeRange.skeleton"), I18N.getLocale()),
                        null);
                return df.format(now);
            case WEEK:
                Calendar calendar = Calendar.getInstance(I18N.getLocale());
                calendar.setTime(now.toDate());
                // Resetting the time of day makes the computed week start and end fall at
                // midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MILLISECOND);

                // The week number is read before the calendar is moved and follows the locale's
                // week rules.
                int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
                // Moving to the locale's first weekday stays within the current week, and adding
                // six days reaches its last day. With Monday first, a Wednesday becomes that
                // week's Monday, then its Sunday.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                DateTime startOfWeekDateTime = DateTime.fromCalendar(calendar);
                calendar.add(Calendar.DAY_OF_MONTH, 6);
                DateTime endOfWeekDateTime = DateTime.fromCalendar(calendar);

                String dateFormatPattern = N4DateTimePatternGenerator.getPattern(
                        I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisWeek.timeRange.dateWithYearSkeleton"), I18N.getLocale());
                String endOfWeekFormatted = DateFormat.getDateTimeFormat(dateFormatPattern, null).format(endOfWeekDateTime);

                String startOfWeekFormatted = null;
                // When both ends share a year, the start omits it. For a week that runs from
                // December into January, both ends keep the year pattern.
                if (startOfWeekDateTime.getYear().equals(endOfWeekDateTime.getYear())) {
                    dateFormatPattern = N4DateTimePatternGenerator.getPattern(
                            I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisWeek.timeRange.dateWithoutYearSkeleton"), I18N.getLocale());
                    DateFormat dateFormat = DateFormat.getDateTimeFormat(dateFormatPattern, null);
                    startOfWeekFormatted = dateFormat.format(startOfWeekDateTime);
                } else {
                    DateFormat dateFormat = DateFormat.getDateTimeFormat(dateFormatPattern, null);
                    startOfWeekFormatted = dateFormat.format(startOfWeekDateTime);
                }

                return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisWeek.timeRange.format", I18N.asParameterMap("week", weekNumber, "start", startOfWeekFormatted, "end", endOfWeekFormatted));
            case MONTH:
                df = DateFormat.getDateTimeFormat(N4DateTimePatternGenerator.getPattern(
                        I18N.translate("n4.applications.enforePOS.dashboard.contextInfo.thisMonth.timeRange.skeleton"), I18N.getLocale()),
                        null);
                return df.format(now);
            case QUARTER:
                calendar = Calendar.getInstance(I18N.getLocale());
                calendar.setTime(now.toDate());
                // Integer division maps months 0 to 11 onto quarter starts 0, 3, 6 and 9. August
                // is 7, and 7 / 3 * 3 = 6 gives July to September. The start is at most 9, so
                // start + 2 never exceeds 11.
                int firstMonthOfQuarter = calendar.get(Calendar.MONTH) / 3 * 3;
                return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisQuarter.timeRange.format", 
                																I18N.asParameterMap("start", MONTHS[firstMonthOfQuarter % MONTHS.length].getLocalizedString(),
                																										"end", MONTHS[(firstMonthOfQuarter + 2) % MONTHS.length].getLocalizedString(),
                																										"year", now.getYear().toString()));
            case YEAR:
                return I18N.translateWithParams("n4.applications.enforePOS.dashboard.contextInfo.thisYear.timeRange.format", I18N.asParameterMap("year", now.getYear().toString()));
        }

        return null;
    }

    public N4EnforePOSHomeScreenConfig getConfig() {
        return m_config;
    }

    /**
     * The returned promise resolves to null once the success handler has filled the state. It uses
     * an empty failure handler, so on a failed fetch nothing is assigned and isInitialized stays
     * false.
     */
    public Promise<?, ?> initWithApplicationData(final ApplicationData applicationData, final DateTime orgCreationDateTime) {
        final DataSource<SalesChannel> salesChannelsDS = new SalesChannelAllSalesChannelsScope().createDataSource();
        return salesChannelsDS.fetchAll().then(new Promise.SuccessHandler<DataSource<SalesChannel>>() {
            @Override
            public Object success(DataSource<SalesChannel> value) {
                synchronized (SYNC) {
                    m_applicationData = applicationData;
                    m_orgCreationDate = orgCreationDateTime.getDate();

                    DORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
                    DataMap<String, DataMap<String, Object>> userSettingsMap = m_applicationData.getDashboardUserSettings();
                    // A missing settings map, or no entry for this staff ref, passes null to
                    // fromUserSettingsMap.
                    N4EnforePOSHomeScreenConfig config = N4EnforePOSHomeScreenConfig.fromUserSettingsMap(userSettingsMap == null ? null : userSettingsMap.get(staffRef.getRef()));
                    m_salesChannels = new ArrayList<>();
                    m_allowedSalesChannels = new ArrayList<>();

                    long size = salesChannelsDS.getNumberOfItems();
                    for (long i = 0L; i < size; i++) {
                        SalesChannel salesChannel = salesChannelsDS.get(i);
                        // Null entries from the data source are skipped and appear in neither
                        // list.
                        if (salesChannel != null) {
                            PDORef<SalesChannel> salesChannelRef = (PDORef<SalesChannel>) salesChannel.getDOReference(false);
                            m_salesChannels.add(salesChannelRef);
                            if (checkUserAccessRightsForSalesChannel(m_applicationData, salesChannelRef.getRef())) {
                                m_allowedSalesChannels.add(salesChannelRef);
                            }
                        }
                    }

                    DataSet<DORef<? extends SalesChannel>> posLocations = config.getPosLocations();

                    // A user with no allowed channels gets no location selection at all.
                    if (m_allowedSalesChannels.isEmpty()) {
                        config.setPosLocations(null);
                    } else {
                        if (posLocations != null) {
                            // A saved location survives only if it loosely equals an allowed
                            // channel. If three were saved and one is no longer allowed, two
                            // remain.
                            posLocations = posLocations.stream().filter(posLocation -> m_allowedSalesChannels.stream().anyMatch(allowedSalesChannel -> posLocation.looseEquals(allowedSalesChannel)))
                                    .collect(DataSet.toDataSet());
                            // If filtering removes every location, the selection becomes null
                            // rather than an empty set, which matches the no-selection case in
                            // getContextInfo.
                            if (posLocations.size() == 0) {
                                config.setPosLocations(null);
                            } else {
                                config.setPosLocations(posLocations);
                            }
                        }

                        // When exactly one channel is allowed and nothing is selected, that
                        // channel becomes the selection.
                        if (m_allowedSalesChannels.size() == 1 && config.getPosLocations() == null) {
                            config.setPosLocations(new DataSet<>(m_allowedSalesChannels));
                        }
                    }

                    // The config is assigned last, so isInitialized reports true only after both
                    // lists are built.
                    m_config = config;
                }

                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * True once initWithApplicationData's success handler has run.
     */
    public boolean isInitialized() {
        synchronized (SYNC) {
            return m_config != null;
        }
    }

    public boolean userIsAllowedToAccessAtLeastOneSalesChannel() {
        synchronized (SYNC) {
            // The list is null until init has run.
            return !m_allowedSalesChannels.isEmpty();
        }
    }

    public boolean userIsAllowedToAccessAllSalesChannels() {
        synchronized (SYNC) {
            // Compares sizes only. It is also true when no channels exist at all.
            return m_allowedSalesChannels.size() == m_salesChannels.size();
        }
    }

    public List<DORef<? extends SalesChannel>> getAllowedSalesChannels() {
        synchronized (SYNC) {
            // Returns a read-only view over the current list. Init assigns new lists rather than
            // changing this one.
            return Collections.unmodifiableList(m_allowedSalesChannels);
        }
    }

    public Date getOrgCreationDate() {
        synchronized (SYNC) {
            return m_orgCreationDate;
        }
    }

    public ApplicationData getApplicationData() {
        synchronized (SYNC) {
            return m_applicationData;
        }
    }

    /**
     * Returns null before the first acquire and after the owner has released it.
     */
    public static N4EnforePOSHomeScreenHelper getInstance() {
        synchronized (SYNC) {
            return s_instance;
        }
    }

    /**
     * Reuses the existing instance if there is one, and the latest caller always becomes the
     * owner.
     */
    public static N4EnforePOSHomeScreenHelper acquireInstance(Action owner) {
        synchronized (SYNC) {
            if (s_instance == null) {
                s_instance = new N4EnforePOSHomeScreenHelper();
            }
            s_owner = owner;
            return s_instance;
        }
    }

    /**
     * A release from any action other than the last acquirer leaves the instance in place.
     */
    public static void releaseInstance(Action owner) {
        synchronized (SYNC) {
            if (owner == s_owner) {
                s_instance = null;
                // Keep s_owner so that even if we have multiple instances of the action the last one which called acquire stays active.
            }
        }
    }

    /**
     * Builds a rights key of the form channel:<ref>.
     */
    static boolean checkUserAccessRightsForSalesChannel(ApplicationData appData, String idoRef) {
        return checkUserAccessRightsForDashboardFunction(appData, String.format("channel:%s", idoRef));
    }

    /**
     * For example, the widget ID ns.sales is checked under the key widget:ns_sales.
     */
    static boolean checkUserAccessRightsForWidget(ApplicationData appData, String widgetID) {
        //For widgetIDs we need to replace . with _. The IDs have the format namespace.widgetName which unfortunately is not allowed for user access rights as a . means a separation of different sub rights
        return checkUserAccessRightsForDashboardFunction(appData, String.format("widget:%s", widgetID.replaceAll("\\.", "_")));
    }

    /**
     * Checks are made in this order. An owner-role staff member is always allowed. Missing app
     * data or a missing key denies access, and an empty staff list allows everyone. Otherwise
     * access needs this staff ref in the list, or a listed user access level whose index is at
     * least the staff role's level index. The value -1 means the level is unknown.
     */
    private static boolean checkUserAccessRightsForDashboardFunction(ApplicationData appData, String accessRightsKey) {
        DORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        int defaultStaffRoleAccessLevel = -1;
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

        // When only display info is loaded, the role level stays -1, so only the owner flag, an
        // empty list or a direct ref match can grant access.
        if (staffRef.getObject() != null) {
            if (staffRef.getObject() instanceof IndividualContact) {
                IndividualContact individualContact = staffRef.getObject();

                if (individualContact.getOwnerRole()) {
                    return true;
                }

                StaffRole staffRole = individualContact.getStaffRole();
                if (staffRole != null && staffRole.getAccessLevel() != null) {
                    defaultStaffRoleAccessLevel = userConfig.getUserAccessLevelIndex(staffRole.getAccessLevel());
                }
            }
        } else {
            DisplayInfo displayInfo = staffRef.getDisplayInfo();

            if (displayInfo instanceof IndividualContactDisplayInfo) {
                IndividualContactDisplayInfo individualContactDI = ((IndividualContactDisplayInfo) displayInfo);
                if (individualContactDI.getOwnerRole()) {
                    return true;
                }
            }
        }

        if (appData == null) {
            return false;
        }

        DataList<DORef<?>> staffWithAccess = appData.getDashboardRights().get(accessRightsKey);
        if (staffWithAccess == null) {
            return false;
        }

        if (staffWithAccess.size() == 0) {
            return true;
        }

        for (DORef<?> ref : staffWithAccess) {
            if (ref.looseEquals(staffRef)) {
                return true;
            }

            // Only IDORefs that target UserAccessLevel are compared by level. If the role index is
            // 2, a listed level with index 3 grants access and one with index 1 does not.
            if (-1 != defaultStaffRoleAccessLevel && ref instanceof IDORef && UserAccessLevel.class.isAssignableFrom(ref.getTargetURI().getIdoClass())) {
                int accessLevelIndex = userConfig.getUserAccessLevelIndex((IDORef) ref);
                if (-1 != accessLevelIndex && accessLevelIndex >= defaultStaffRoleAccessLevel) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reverses computeFullWidgetID, so owner__w gives owner and w. An ID that itself contains __
     * splits into more than two parts.
     */
    static String[] splitFullWidgetID(String fullWidgetId) {
        return fullWidgetId.split("__");
    }

    /**
     * The owner ID comes first, joined to the widget ID by a double underscore.
     */
    static String computeFullWidgetID(String widgetId, String ownerID) {
        return String.format("%s__%s", ownerID, widgetId);
    }

    /**
     * If the application data is still transient, the settings are written into its map and the
     * whole object is created. Otherwise an update command stores only this staff member's
     * settings. This needs init to have stored the application data.
     */
    public Promise<Void, CommandError> persistUserSettingsMap(DataMap<String, Object> userSettingsMap) {
        PDORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        Command command;

        if (m_applicationData.getObjectState() == ObjectState.TRANSIENT) {
            DataMap<String, DataMap<String, Object>> dashboardUserSettings = m_applicationData.getDashboardUserSettings();
            dashboardUserSettings.set(staffRef.getRef(), userSettingsMap);

            command = m_applicationData.getCreateCommand();
        } else {
            command = m_applicationData.getUpdateDashboardUserSettingsCommand(staffRef, userSettingsMap);
        }

        return CommandExecutor.executeCommand(command).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * Shared instance, set by acquireInstance and cleared only by its current owner.
     */
    private static N4EnforePOSHomeScreenHelper s_instance;
    /**
     * Null until init succeeds, and also used as the initialized flag.
     */
    private N4EnforePOSHomeScreenConfig m_config;
    /**
     * The last action that called acquireInstance. It is the only one whose release clears the
     * instance.
     */
    private static Action s_owner;
    /**
     * Every non-null sales channel from the last fetch.
     */
    private List<DORef<? extends SalesChannel>> m_salesChannels;
    /**
     * The subset of fetched channels that passes the channel access check.
     */
    private List<DORef<? extends SalesChannel>> m_allowedSalesChannels;
    private ApplicationData m_applicationData;
    private Date m_orgCreationDate;
    /**
     * Guards the static fields and the state that initWithApplicationData assigns.
     */
    private static final Object SYNC = new Object();
}
