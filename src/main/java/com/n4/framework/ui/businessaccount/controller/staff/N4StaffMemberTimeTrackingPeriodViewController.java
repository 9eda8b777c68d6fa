/*
 * Shows a staff member's time tracking in one of two ways, depending on which constructor built
 * it: a tabbed profile view, or the detail of a single time sheet. In profile mode, setup fetches
 * the staff member's human resource through the staff role, then that resource's current time
 * sheet and current time slip. Only after those loads does setupUI build the header and the tab
 * switcher. getContent then answers per tab with the current day's slip content, a detail of the
 * current time sheet, or a history list of time sheets; activating a history item pushes a new
 * instance in time sheet mode. A time sheet detail is assembled from a work time summary, a break
 * summary and a list of the sheet's time slips, and a feature flag adds a menu with three exports
 * for the resource.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.metacompany.jobs.query.TimeSheetAllTimeSheetsScope;
import com.n4.framework.metacompany.jobs.query.TimeSlipAllTimeSlipsScope;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeTrackingPeriod;
import com.n4.framework.metacompany.resources.log.TimeLoggingKPIs;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.StaticSummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

/**
 * In profile mode this controller is its own header delegate; in time sheet mode setupUI installs
 * an anonymous delegate for a TimeSheet header instead.
 */
public class N4StaffMemberTimeTrackingPeriodViewController
   extends ContentViewController
   implements HeaderDelegate<Header<IndividualContact>, IndividualContact>
{
   private static final long serialVersionUID = 5282653422553057653L;

   /**
    * Tab identifiers that getContent matches against the selected tab; any other identifier,
    * including the one for a null tab, falls through to the history list.
    */
   private static final String CONTENTTAB_CURRENT_DAY = "currentDay";
   private static final String CONTENTTAB_CURRENT_PERIOD = "currentPeriod";
   private static final String CONTENTTAB_HISTORY = "history";


   /**
    * The staff member shown; read for the title, the staff role lookup in setup, the profile
    * header and history item activation.
    */
   private IndividualContact m_staff;
   /**
    * Passed in directly in time sheet mode; in profile mode it is only set inside setup once the
    * staff role's resource reference is fetched, so it stays null when there is no role or no
    * resource reference.
    */
   private HumanResource m_resource;
   private HeaderStyle m_headerStyle;
   /**
    * Loaded by getCurrentTimeSlipInformation; whether it is non-null decides if the current period
    * tab is offered.
    */
   private TimeSheet m_currentTimeSheet;
   /**
    * Loaded after the current time sheet; used to build today content and the own-profile header
    * template.
    */
   private TimeSlip m_currentTimeSlip;
   /**
    * Chooses the profile header template; the time sheet constructor always sets it to false.
    */
   private final boolean m_isMyProfile;
   /**
    * The current day tab appears only when this is true and today content exists.
    */
   private boolean m_showCurrentTimeSlip;

   /**
    * Built in setup from the current time slip even when the current day tab will be hidden, so
    * the flag only affects the tab.
    */
   private N4StaffTimeTrackingTimeSlipContent m_todayContent;

   /**
    * Non-null selects time sheet mode: setup skips all fetching, setupUI shows a time sheet header
    * and getContent ignores the selected tab.
    */
   private TimeSheet m_timeSheet;

   /**
    * Profile mode constructor: the header style comes from the caller, and the title is only set
    * when the staff member has a name.
    */
   public N4StaffMemberTimeTrackingPeriodViewController(IndividualContact staff, HeaderStyle headerStyle, boolean showCurrentTimeSlip, boolean isMyProfile)
   {
      m_staff = staff;
      m_headerStyle = headerStyle;
      m_showCurrentTimeSlip = showCurrentTimeSlip;
      m_isMyProfile = isMyProfile;

      Name name = staff.getName();
      if (name != null)
      {
         setTitle(name.getFullName());
      }
      setupMenu();
   }

   /**
    * Time sheet mode constructor, used by history activation; timeSheet must be non-null because
    * its status and name are read at once.
    */
   public N4StaffMemberTimeTrackingPeriodViewController(IndividualContact staff, HumanResource resource, TimeSheet timeSheet)
   {
      m_staff = staff;
      m_resource = resource;
      m_timeSheet = timeSheet;

      m_isMyProfile = false;

      JobStatusType statusType = StatusHelper.toStatusType(m_timeSheet.getStatus());

      // Active, planned and pending sheets get the active header style; every other status,
      // including one StatusHelper maps to none of these, gets the passive style.
      if (statusType == JobStatusType.ACTIVE || statusType == JobStatusType.PLANNED || statusType == JobStatusType.PENDING)
      {
         m_headerStyle = HeaderStyle.ACTIVE;
      }
      else
      {
         m_headerStyle = HeaderStyle.PASSIVE;
      }

      setTitle(m_timeSheet.getName());
      setupMenu();
   }

   /**
    * Builds the three export actions only when N4Config.FEATUREPREVIEW_EXPORT_ISD is set;
    * otherwise no action menu is installed. Each action's trigger calls the matching private
    * export method.
    */
   private void setupMenu()
   {
      if (!N4Config.FEATUREPREVIEW_EXPORT_ISD)
      {
         return;
      }
      List<ActionItem> otherActions = new ArrayList<>();

      ActionItem exportTimes = new ActionItem();
      exportTimes.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportTimes");
      exportTimes.icon = "export";
      exportTimes.onTriggered.add(e -> exportTimes());
      otherActions.add(exportTimes);

      ActionItem exportSlips = new ActionItem();
      exportSlips.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportSlips");
      exportSlips.icon = "export";
      exportSlips.onTriggered.add(e -> exportSlips());
      otherActions.add(exportSlips);

      ActionItem exportSheets = new ActionItem();
      exportSheets.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportSheets");
      exportSheets.icon = "export";
      exportSheets.onTriggered.add(e -> exportSheets());
      otherActions.add(exportSheets);
      ActionMenu menu = new ActionMenu();
      // The helper receives the menu together with the action list and places the actions on it;
      // the menu is then installed on this controller.
      N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(menu, otherActions);
      setActionMenu(menu);
   }

   @Override
   public Promise<Void, ?> setup()
   {
      // Starts from an already resolved promise so that when nothing needs fetching (time sheet
      // mode, no role, no resource reference) the chain goes straight to setupUI.
      Promise promise = Promise.when(null);

      if (m_timeSheet == null)
      {
         StaffRole role = m_staff.getStaffRole();

         if (role != null)
         {
            PDORef<HumanResource> resourceReference = role.getStaffResource();

            if (resourceReference != null)
            {
               promise = resourceReference.getOrFetchObject().then(resource ->
               {
                  // m_resource has to be assigned before getCurrentTimeSlipInformation, which
                  // dereferences it immediately.
                  m_resource = resource;

                  return getCurrentTimeSlipInformation().then(v ->
                  {
                     TimeSlip currentTimeSlip = m_currentTimeSlip;

                     if (currentTimeSlip != null)
                     {
                        // create today content even if user only expects current time sheet
                        m_todayContent = new N4StaffTimeTrackingTimeSlipContent(currentTimeSlip, getAction());

                        // The today content's own setup promise is returned from the handler; null
                        // is returned when the sheet has no current slip.
                        return m_todayContent.setup();
                     }
                     return null;
                  }, Promise.emptyFailureHandler());
               }, Promise.emptyFailureHandler());
            }
         }
      }

      // setupUI runs in the success handler of the combined chain, so the header and tabs reflect
      // whichever fields the fetches managed to set.
      return promise.then((Promise.SuccessHandler<Void>) v ->
      {
         setupUI();

         return null;
      }, Promise.emptyFailureHandler());
   }

   private void setupUI()
   {
      // Tabs are added in a fixed order: current day, current period, history. History is always
      // added, so the switcher is never empty; for example, with a current sheet but no current
      // slip there are two tabs, current period and history.
      if (m_timeSheet == null)
      {
         List<ContentSwitcherTab> tabs = new ArrayList<>();

         if (m_todayContent != null && m_showCurrentTimeSlip)
         {
            tabs.add(new ContentSwitcherTab(CONTENTTAB_CURRENT_DAY, "timesheet", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.contentSwitcher.tab.currentWorkingDay")));
         }

         if (m_currentTimeSheet != null)
         {
            tabs.add(new ContentSwitcherTab(CONTENTTAB_CURRENT_PERIOD, "timesheet", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.contentSwitcher.tab.currentPeriod")));
         }

         tabs.add(new ContentSwitcherTab(CONTENTTAB_HISTORY, "timesheet", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.contentSwitcher.tab.History")));

         // The list is copied into an array because the ContentSwitcher constructor takes one.
         ContentSwitcherTab[] contentSwitcherTabs = new ContentSwitcherTab[tabs.size()];
         tabs.toArray(contentSwitcherTabs);
         ContentSwitcher contentSwitcher = new ContentSwitcher(contentSwitcherTabs);
         contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
         this.contentSwitcher = contentSwitcher;

         Header<IndividualContact> header = new Header<>();
         header.delegate = this;
         // The header value is the staff member as a constant binding; because this controller is
         // the delegate, getTemplateConfigForValue below picks the template.
         header.value = Bindings.bindConstant(m_staff);

         HeaderArea headerArea = getHeaderArea();
         headerArea.setStyle(m_headerStyle);
         headerArea.setHeader(header);
      }
      else
      {
         // Time sheet header: its template comes from TimeTrackingHelper using the resource's
         // tracking period; the time sheet constructor sets m_resource for this.
         Header<TimeSheet> header = new Header<>();
         header.size = HeaderSize.FLEXIBLE;
         header.value = Bindings.bindConstant(m_timeSheet);
         header.delegate = new HeaderDelegate<Header<TimeSheet>, TimeSheet>()
         {
            @Override
            public TemplateConfig<TimeSheet> getTemplateConfigForValue(Header<TimeSheet> header, TimeSheet value)
            {
               return TimeTrackingHelper.templateForTimeSheet(value, m_resource.getTimeTrackingPeriod());
            }
         };

         HeaderArea headerArea = getHeaderArea();
         headerArea.setStyle(m_headerStyle);
         headerArea.setHeader(header);
      }
   }


   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
   {
      // In time sheet mode the sheet's detail is returned for every tab.
      TimeSheet specificTimeSheet = m_timeSheet;
      if (specificTimeSheet != null)
      {
         return createTimeSheetContent(specificTimeSheet, m_resource.getTimeTrackingPeriod());
      }

      String identifier = tab != null ? tab.identifier : null;


      if (CONTENTTAB_CURRENT_DAY.equals(identifier))
      {
         return m_todayContent;
      }
      else if (CONTENTTAB_CURRENT_PERIOD.equals(identifier))
      {
         // This tab is only offered when m_currentTimeSheet is set, and that only happens after
         // m_resource was fetched, so both are non-null here.
         return createTimeSheetContent(m_currentTimeSheet, m_resource.getTimeTrackingPeriod());
      }
      else
      {
         // Without a resource the history query has no target, so an empty detail content is
         // shown.
         if (m_resource == null)
         {
            return new DetailContent();
         }
         // History query: sheets with PENDING status recorded at this resource, newest start date
         // first.
         TimeSheetAllTimeSheetsScope scope = new TimeSheetAllTimeSheetsScope();
         scope.conditionsJobStatus = Collections.singletonList(JobStatusType.PENDING);
         scope.targetsRecordedAt = Collections.singletonList(m_resource.getDOReference(true));
         scope.addSort("startDate", SortOrder.DESCENDING);

         CollectionContent<TimeSheet> collectionContent = new CollectionContent<>();
         collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
         collectionContent.delegate = new CollectionContentDelegate<TimeSheet>()
         {
            @Override
            public TemplateConfig<TimeSheet> getTemplateConfigForItem(CollectionContent<TimeSheet> collectionContent, TimeSheet item,
                                                                      CollectionTemplateUseCase collectionTemplateUseCase)
            {
               return TimeTrackingHelper.templateForTimeSheet(item, m_resource.getTimeTrackingPeriod());
            }

            @Override
            public boolean canActivateItem(CollectionContent<TimeSheet> collectionContent, TimeSheet item)
            {
               return true;
            }

            @Override
            public void handleItemActivation(CollectionContent<TimeSheet> collectionContent, TimeSheet item)
            {
               // Opens the chosen sheet in a new instance of this controller in time sheet mode,
               // passing on the same staff member and resource.
               N4StaffMemberTimeTrackingPeriodViewController detailController = new N4StaffMemberTimeTrackingPeriodViewController(m_staff, m_resource, item);
               getUIStack().push(detailController);
            }
         };
         collectionContent.setCollection(scope);
         return collectionContent;
      }
   }

   /**
    * Builds the detail from three sections in this order: work time summary, break summary, then
    * the time slip list.
    */
   private ContentViewContent createTimeSheetContent(TimeSheet timeSheet, TimeTrackingPeriod timeTrackingPeriod)
   {
      DetailContent detailContent = new DetailContent();
      detailContent.addSection(createTimeSheetContentWorkTimeSection(timeSheet, timeTrackingPeriod));
      detailContent.addSection(createTimeSheetContentBreakSection(timeSheet, timeTrackingPeriod));
      detailContent.addSection(createTimeSheetContentTimeSlipSection(timeSheet));
      return detailContent;
   }

   /**
    * Working days are the sheet's total number of time slips, and the average is total working
    * time divided by that count. For example, 40 hours over 5 slips gives 8 hours per day, while 0
    * slips gives ZERO_HOURS instead of dividing by zero.
    */
   private static WidgetSection createTimeSheetContentWorkTimeSection(TimeSheet timeSheet, TimeTrackingPeriod timeTrackingPeriod)
   {
      long workingDays = TimeTrackingHelper.toLong(timeSheet.getTotalNumberTimeSlips());
      Quantity<UnitOfTime> totalWorkingTime = TimeTrackingHelper.getTimeTrackedHours(timeSheet, TimeTrackingType.WORKING_TIME);
      Quantity<UnitOfTime> averagePerWorkingDay = workingDays != 0 ? totalWorkingTime.div(Long.valueOf(workingDays)) : TimeTrackingHelper.ZERO_HOURS;

      SummaryComponentEntry timeTrackedEntry = new SummaryComponentEntry();
      timeTrackedEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewWorkTime.totalWorkingTime");
      timeTrackedEntry.value = FormatHelper.formatQuantity(totalWorkingTime);

      SummaryComponentEntry numberOfDaysEntry = new SummaryComponentEntry();
      numberOfDaysEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewWorkTime.workingDays");
      numberOfDaysEntry.value = String.valueOf(workingDays);

      SummaryComponentEntry averageTimePerDay = new SummaryComponentEntry();
      averageTimePerDay.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewWorkTime.averageTimePerDay");
      averageTimePerDay.value = FormatHelper.formatQuantity(averagePerWorkingDay);

      List<SummaryComponentEntry> workingTimeEntries = new ArrayList<>();
      workingTimeEntries.add(timeTrackedEntry);
      workingTimeEntries.add(numberOfDaysEntry);
      workingTimeEntries.add(averageTimePerDay);

      SummaryComponent workingTimeComponent = new SummaryComponent();
      workingTimeComponent.delegate = new StaticSummaryComponentDelegate(workingTimeEntries);

      SingleComponentWidget workingTimeWidget = new SingleComponentWidget();
      // The widget title is a translated text whose "name" parameter is derived from the sheet's
      // start and the tracking period.
      Map<String, Object> workingTimeTitleParams = I18N.asParameterMap("name", TimeTrackingHelper.getNameFromStart(timeSheet, timeTrackingPeriod));
      workingTimeWidget.title = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewWorkTime.title", workingTimeTitleParams);
      workingTimeWidget.component = workingTimeComponent;

      WidgetSection workingTimeSection = new WidgetSection();
      workingTimeSection.widget = workingTimeWidget;

      return workingTimeSection;
   }

   /**
    * The break count comes from the sheet's per-type KPI map, keyed by the BREAK_TIME enum name.
    * Each link of that chain is null-checked, and a missing link hands null to
    * TimeTrackingHelper.toLong. Total break time comes separately from getTimeTrackedHours.
    */
   private static WidgetSection createTimeSheetContentBreakSection(TimeSheet timeSheet, TimeTrackingPeriod timeTrackingPeriod)
   {
      TimeLogEntriesKPI timeLogEntriesKPI = timeSheet.getHasTimeLogEntriesKPI();
      DataMap<String, TimeLoggingKPIs> timeTrackingKPIsPerType = timeLogEntriesKPI == null ? null : timeLogEntriesKPI.getTimeTrackingKPIsPerType();
      TimeLoggingKPIs kpis = timeTrackingKPIsPerType == null ? null : timeTrackingKPIsPerType.get(TimeTrackingType.BREAK_TIME.name());
      long totalNumberOfBreaks = TimeTrackingHelper.toLong(kpis == null ? null : kpis.getNumberOfTimeLogEntries());
      Quantity<UnitOfTime> totalBreakTime = TimeTrackingHelper.getTimeTrackedHours(timeSheet, TimeTrackingType.BREAK_TIME);
      // For example, 90 minutes over 3 breaks gives 30 minutes per break; with no breaks
      // ZERO_HOURS is used so nothing is divided by zero.
      Quantity<UnitOfTime> averagePerBreak = totalNumberOfBreaks != 0 ? totalBreakTime.div(Long.valueOf(totalNumberOfBreaks)) : TimeTrackingHelper.ZERO_HOURS;

      SummaryComponentEntry totalBreakTimeEntry = new SummaryComponentEntry();
      totalBreakTimeEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewBreaks.totalBreakTime");
      totalBreakTimeEntry.value = FormatHelper.formatQuantity(totalBreakTime);

      SummaryComponentEntry totalBreaksEntry = new SummaryComponentEntry();
      totalBreaksEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewBreaks.totalBreaks");
      totalBreaksEntry.value = String.valueOf(totalNumberOfBreaks);

      SummaryComponentEntry averageTimePerBreakEntry = new SummaryComponentEntry();
      averageTimePerBreakEntry.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewBreaks.averageTimePerBreak");
      averageTimePerBreakEntry.value = FormatHelper.formatQuantity(averagePerBreak);

      List<SummaryComponentEntry> breakTimeEntries = new ArrayList<>();
      breakTimeEntries.add(totalBreakTimeEntry);
      breakTimeEntries.add(totalBreaksEntry);
      breakTimeEntries.add(averageTimePerBreakEntry);

      SummaryComponent breakTimeComponent = new SummaryComponent();
      breakTimeComponent.delegate = new StaticSummaryComponentDelegate(breakTimeEntries);

      SingleComponentWidget breakTimeWidget = new SingleComponentWidget();
      Map<String, Object> breakTimeParams = I18N.asParameterMap("name", TimeTrackingHelper.getNameFromStart(timeSheet, timeTrackingPeriod));
      breakTimeWidget.title = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.overviewBreaks.title", breakTimeParams);
      breakTimeWidget.component = breakTimeComponent;

      WidgetSection breakTimeSection = new WidgetSection();
      breakTimeSection.widget = breakTimeWidget;

      return breakTimeSection;
   }

   /**
    * Lists the slips belonging to the given sheet, newest start date first; unlike the two summary
    * sections it reads instance state, so it is not static.
    */
   private CollectionSection<?> createTimeSheetContentTimeSlipSection(TimeSheet timeSheet)
   {
      TimeSlipAllTimeSlipsScope timeSlipsScope = new TimeSlipAllTimeSlipsScope();
      timeSlipsScope.targetsBelongsTo = Collections.singletonList(timeSheet.getDOReference(false));
      timeSlipsScope.addSort("startDate", SortOrder.DESCENDING);

      CollectionDisplayModeList<TimeSlip> timeSlipDisplayMode = new CollectionDisplayModeList<>();
      // Active slips are marked green; every other status gets no status level.
      timeSlipDisplayMode.statusLevelProvider = i ->
      {
         if (StatusHelper.toStatusType(i.getStatus()) == JobStatusType.ACTIVE)
         {
            return StatusLevel.GREEN;
         }
         return null;
      };

      CollectionSection<TimeSlip> timeSlipSection = new CollectionSection<>();
      timeSlipSection.setCollection(timeSlipsScope);
      timeSlipSection.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.timeTracking.timeSheetController.timeSlips.title");
      timeSlipSection.displayMode = timeSlipDisplayMode;
      timeSlipSection.delegate = new CollectionSectionDelegate<TimeSlip>()
      {
         @Override
         public TemplateConfig<TimeSlip> getTemplateConfigForItem(CollectionSection<TimeSlip> section, TimeSlip item,
                                                                  CollectionTemplateUseCase collectionTemplateUseCase)
         {
            return TimeTrackingHelper.templateForTimeSlip(item);
         }

         @Override
         public Object getImageForItem(CollectionSection<TimeSlip> section, TimeSlip item)
         {
            return null;
         }

         @Override
         public boolean canActivateItem(CollectionSection<TimeSlip> section, TimeSlip item)
         {
            return true;
         }

         @Override
         public void handleItemActivation(CollectionSection<TimeSlip> section, TimeSlip item)
         {
            // Activating a slip pushes that slip's own detail controller onto the UI stack.
            N4StaffTimeTrackingTimeSlipController timeSlipController = new N4StaffTimeTrackingTimeSlipController(item);
            getUIStack().push(timeSlipController);
         }
      };

      return timeSlipSection;
   }

   /**
    * On the user's own profile, the header template is built from the staff member, the resource
    * and the current slip, as far as setup loaded them; other profiles use the fixed
    * "ContactStaffHeader" template.
    */
   @Override
   public TemplateConfig<IndividualContact> getTemplateConfigForValue(Header<IndividualContact> header, IndividualContact model)
   {
      if (m_isMyProfile)
      {
         return TimeTrackingHelper.templateForStaffProfile(m_staff, m_resource, m_currentTimeSlip, null);
      }
      else
      {
         return new TemplateConfig<>("ContactStaffHeader");
      }
   }

   /**
    * Needs m_resource to be set. It fetches the current sheet, then that sheet's current slip, and
    * leaves either field null when its reference is absent; with no current sheet it returns an
    * already resolved promise.
    */
   private Promise<Void, ?> getCurrentTimeSlipInformation()
   {
      PDORef<TimeSheet> currentTimeSheet = m_resource.getCurrentTimeSheet();
      if (currentTimeSheet != null)
      {
         return currentTimeSheet.getOrFetchObject().then(timeSheet ->
         {
            m_currentTimeSheet = timeSheet;

            PDORef<TimeSlip> timeSlipPDORef = timeSheet.getCurrentTimeSlip();

            if (timeSlipPDORef != null)
            {
               return timeSlipPDORef.getOrFetchObject().then(timeSlip ->
               {
                  m_currentTimeSlip = timeSlip;
                  return null;
               }, Promise.emptyFailureHandler());
            }
            return null;
         }, Promise.emptyFailureHandler());
      }

      return Promise.when(null);
   }
   /**
    * Each export passes a one-element list holding the resource's reference, together with this
    * controller's action, to the report helper, so m_resource must already be set.
    */
   private void exportTimes()
   {
      N4StaffMembersTimesReportHelper.exportTimesForStaff(Collections.singletonList(m_resource.getDOReference(false)), getAction());
   }
   private void exportSlips()
   {
      N4StaffMembersTimesReportHelper.exportSlipsForStaff(Collections.singletonList(m_resource.getDOReference(false)), getAction());
   }
   private void exportSheets()
   {
      N4StaffMembersTimesReportHelper.exportSheetsForStaff(Collections.singletonList(m_resource.getDOReference(false)), getAction());
   }
}
