/*
 * Shows the staff shift plan for one service location as a day, week or month grid. The grid holds
 * logged work and block times, and each resource's regular availability fills the cells or tracks
 * where nothing is logged. N4ShiftPlanningViewController is a one-slot frameset that owns an inner
 * N4ShiftPlanningGridViewController, rebuilds it when the context's service location changes, and
 * offers a location filter and an export action. The inner controller keeps a "now" value and
 * derives the shown TimeSpan from it and the view mode. It gets entries from an
 * N4TimeLogEntriesDataProvider, whose callbacks request delayed grid reloads guarded by m_sync.
 * Static helpers turn time log entries into colours, labels and start/end text in the location's
 * time zone.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.N4TemporalRangeRecipientsExportEditor;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlock;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlockStrength;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitData;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridDelegate;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridSpotlightConfig;
import com.n4.framework.ui_api.ui.grids.duration.DurationItemDisplayConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.TrackFocussedDurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationAxisConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.ui_api.ui.grids.duration.providers.TrackBasedDurationGridDataProvider;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4TimezoneRegionHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Frameset shell around a single grid controller; all layout, slot and toolbar answers come from
 * here, while the grid controller does the data work and is swapped for a fresh copy instead of
 * being reconfigured.
 */
public class N4ShiftPlanningViewController extends FramesetViewController {
    private static final String SLOT_ID_MAIN = "main";
    private static final long serialVersionUID = -2319251258253818967L;
    private N4ShiftPlanningContext m_context;
    private N4ShiftPlanningSwitcherContext m_switcherContext;
    /**
     * Replaced by a new instance in updateServiceLocation; getControllerForSlot hands out whatever
     * instance is current, so the slot has to be invalidated after every replacement for the
     * frameset to ask again.
     */
    private N4ShiftPlanningGridViewController m_mainController;

    /**
     * Root plan view, reached through the view switcher with the given mode. The export entry in
     * the action menu is added only when N4Config.FEATUREPREVIEW_EXPORT_ISD is set; otherwise no
     * action menu is set here.
     */
    public N4ShiftPlanningViewController(N4ShiftPlanningSwitcherContext switcherContext, N4ShiftPlanningContext context, N4ShiftPlanningViewController.ShiftPlanViewMode viewMode) {
        this.init(switcherContext, context, viewMode, (HumanResource)null, (IndividualContact)null);
        if (N4Config.FEATUREPREVIEW_EXPORT_ISD) {
            PlainPrimaryAction primaryAction = new PlainPrimaryAction();
            primaryAction.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.exportAction.label");
            primaryAction.icon = "export";
            primaryAction.onTriggered.add((i) -> {
                this.exportStaffPlanning();
            });
            ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = primaryAction;
            this.setActionMenu(actionMenu);
        }

    }

    /**
     * Single-resource variant: always WEEK_STAFF mode, no switcher context, and because a resource
     * is passed the grid controller is not a root controller, so no location picker is shown for
     * it.
     */
    public N4ShiftPlanningViewController(N4ShiftPlanningContext context, HumanResource resource) {
        this.init((N4ShiftPlanningSwitcherContext)null, context, N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK_STAFF, resource, (IndividualContact)null);
    }

    /**
     * Like the resource variant, but the resource is looked up later in the grid controller's
     * setup through the contact's staff role; until then only the contact is known and the title
     * uses its full name.
     */
    public N4ShiftPlanningViewController(N4ShiftPlanningContext context, IndividualContact staffMemberContact) {
        this.init((N4ShiftPlanningSwitcherContext)null, context, N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK_STAFF, (HumanResource)null, staffMemberContact);
    }

    /**
     * Shared by all constructors. The grid controller counts as root only when neither a resource
     * nor a contact is given. The title prefers the resource name, then the contact's full name,
     * then the translated generic title.
     */
    private void init(N4ShiftPlanningSwitcherContext switcherContext, N4ShiftPlanningContext context, N4ShiftPlanningViewController.ShiftPlanViewMode viewMode, HumanResource resource, IndividualContact staffMemberContact) {
        this.m_switcherContext = switcherContext;
        this.m_context = context;
        this.m_mainController = new N4ShiftPlanningGridViewController(this, switcherContext, context, viewMode, resource == null && staffMemberContact == null, resource, staffMemberContact);
        if (resource != null) {
            this.title = resource.getName();
        } else if (staffMemberContact != null) {
            this.title = staffMemberContact.getName().getFullName();
        } else {
            this.title = I18N.translate("n4.applications.enforePOS.shiftPlanning.title");
        }

    }

    @Override
    public Promise<Void, ?> setup() {
        // Only pulls a date change made in another switcher tab into the grid; the grid builds its
        // content when its own setup and getContent run.
        this.updateTime();
        return Promise.when((Void)null);
    }

    @Override
    public Promise<Void, ?> resume() {
        // The grid remembers the location it was built for; if the context now points elsewhere
        // (loose DO-or-ref comparison), the grid is rebuilt, otherwise only the shared switcher
        // date is synced in.
        if (!CompareHelper.looseEqualsDOOrRef(this.m_mainController.getServiceLocationRef(), this.m_context.getCurrentServiceLocationRef())) {
            this.updateServiceLocation();
        } else {
            this.updateTime();
        }

        return super.resume();
    }

    public FramesetLayout getFramesetLayout() {
        // One row layout with one slot; the slot name "main" must match the name passed to
        // invalidateSlots in updateServiceLocation.
        FramesetLayout layout = new FramesetLayout(new RowLayout[]{RowLayout.A});
        layout.addSlot(new SlotDefinition("main", 1, 1, 1));
        return layout;
    }

    public FramesetSlotController getControllerForSlot(String slotName) {
        // Every slot name gets the same current grid controller, since the layout defines only one
        // slot.
        return this.m_mainController;
    }

    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        // Only the root plan gets the location picker; single-resource popups return null and so
        // show no extra toolbar elements.
        if (!this.m_mainController.isRootController()) {
            return null;
        } else {
            // Bound both ways to context.currentServiceLocationRef on this controller. On a new
            // pick, the context is updated first, so the rebuilt grid reads the new location when
            // it sets up. A null group from the helper yields null instead of a singleton holding
            // null.
            ToolbarComponentGroup serviceLocationComponentGroup = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "context.currentServiceLocationRef"), (ref) -> {
                this.m_context.updateServiceLocation(ref);
                this.updateServiceLocation();
            }, false);
            return serviceLocationComponentGroup != null ? Collections.singleton(serviceLocationComponentGroup) : null;
        }
    }

    private void exportStaffPlanning() {
        // The editor asks for recipients and a from/to date range, and calls export with them when
        // confirmed.
        N4TemporalRangeRecipientsExportEditor<Date> editor = new N4TemporalRangeRecipientsExportEditor<Date>(this.getAction(), I18N.translate("n4.applications.enforePOS.shiftPlanning.export.title")) {
            private static final long serialVersionUID = -8267985128697331991L;

            @Override
            protected Promise<?, ?> export(DataList<ContactRef> recipients, Date from, Date to) {
                // Lower bound is hour 0 of the "from" date; the upper bound below is hour 24 of
                // the "to" date, so the overlap range is built from whole-day edges on both sides.
                DateTime fromDate = DateTime.fromLocalDate(from);
                fromDate.setHour(0L);
                fromDate.setMinute(0L);
                fromDate.setSecond(0L);
                DateTime toDate = DateTime.fromLocalDate(to);
                toDate.setHour(24L);
                toDate.setMinute(0L);
                toDate.setSecond(0L);
                // Selects every time log entry of type BLOCK or WORK_TIME whose time overlaps the
                // chosen range; other entry types are not part of the export.
                TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();
                scope.type = Arrays.asList(TimeLogEntryType.BLOCK, TimeLogEntryType.WORK_TIME);
                scope.conditionsOverlapDateRange = new ObjectScopeRange<>(fromDate, toDate);
                // The scope travels as its transport object; ";" and "staffPlanning" are handed to
                // the export utility together with the translated subject and the recipients.
                return BusinessDocumentUtility.exportScopeData(I18N.translate("n4.applications.enforePOS.shiftPlanning.export.subject"), TimeLogEntry.getN4URI(), scope.getTransportObject(), null, null, recipients, ";", "staffPlanning", null);
            }
        };
        this.getAction().getNavigation().presentValueEditor(editor);
    }

    private void updateServiceLocation() {
        // The copy keeps mode, root flag, resource and "now" (preferring the switcher's value), so
        // the user stays on the same date and view while the location changes.
        this.m_mainController = new N4ShiftPlanningGridViewController(this.m_mainController);
        this.invalidateSlots(Collections.singletonList("main"));
    }

    private void updateTime() {
        // Runs only inside the switcher and only when the switcher's shared date differs from the
        // grid's; the grid then adopts it through setNow, which fires its change handling.
        if (this.m_switcherContext != null && !CompareHelper.looseEqualsDOOrRef(this.m_mainController.getNow(), this.m_switcherContext.now)) {
            this.m_mainController.updateSwitcherTime();
        }

    }

    /**
     * Maps an entry kind to its colours. Work time is always GREEN. It is de-emphasised for
     * another location, normal for regular availability and emphasised for logged work in this
     * location. Everything else is a de-emphasised block coloured by its reason. The returned
     * style may carry a null statusLevel or a null highlightColor, depending on the branch.
     */
    public static final N4ShiftPlanningViewController.N4TimeSpanTypeStyle getTimeSpanStyle(TimeLogEntryType type, boolean isAvailability, TimeLogEntryReason reason, boolean otherServiceLocation) {
        N4ShiftPlanningViewController.N4TimeSpanTypeStyle style = new N4ShiftPlanningViewController.N4TimeSpanTypeStyle();
        if (type == TimeLogEntryType.WORK_TIME) {
            style.statusLevel = StatusLevel.GREEN;
            if (otherServiceLocation) {
                style.strength = PercentageBasedSplitBlockStrength.DEEMPHASISED;
            } else if (isAvailability) {
                style.strength = PercentageBasedSplitBlockStrength.NORMAL;
            } else {
                style.strength = PercentageBasedSplitBlockStrength.EMPHASISED;
            }
        } else {
            style.strength = PercentageBasedSplitBlockStrength.DEEMPHASISED;
            // A missing reason is treated like CUSTOM. CUSTOM has no case of its own, so it ends
            // in the default branch and gets TEAL.
            if (reason == null) {
                reason = TimeLogEntryReason.CUSTOM;
            }

            // SICKNESS and CHILD_SICK set a status level (RED, ORANGE) and leave highlightColor
            // null. All other reasons set only a highlight colour, and several reasons share
            // YELLOW or PURPLE.
            switch(reason) {
                case PAID_VACATION:
                    style.highlightColor = HighlightColor.GLUE;
                    break;
                case UNPAID_VACATION:
                    style.highlightColor = HighlightColor.YELLOW;
                    break;
                case SICKNESS:
                    style.statusLevel = StatusLevel.RED;
                    break;
                case CHILD_SICK:
                    style.statusLevel = StatusLevel.ORANGE;
                    break;
                case PERSONAL_TIME:
                    style.highlightColor = HighlightColor.YELLOW;
                    break;
                case PARENTAL_LEAVE:
                    style.highlightColor = HighlightColor.YELLOW;
                    break;
                case ORGANIZATIONAL_TIME:
                    style.highlightColor = HighlightColor.PURPLE;
                    break;
                case TRAINING:
                    style.highlightColor = HighlightColor.PURPLE;
                    break;
                default:
                    style.highlightColor = HighlightColor.TEAL;
            }
        }

        return style;
    }

    public static final String[] getTimeLogEntryInfo(TimeLogEntry entry, TimeZone zone, boolean showServiceLocation) {
        // Returns two strings, index 0 the reason label and index 1 the time range text; the date
        // is never forced into the time text here, because showDate is passed as false.
        String reasonInfo = getTimeLogEntryReason(entry, showServiceLocation);
        String timeSpanInfo = getTimeSpanInfo(zone, entry.getDuration(), false);
        return new String[]{reasonInfo, timeSpanInfo};
    }

    /**
     * Work time is labelled with the translated work text, or with the service location's name
     * when showServiceLocation is set and the entry has a location. A BLOCK uses its custom reason
     * for CUSTOM, else the localized reason, falling back to the description when the reason is
     * null. Other types give null.
     */
    public static final String getTimeLogEntryReason(TimeLogEntry entry, boolean showServiceLocation) {
        String reason = null;
        if (entry.getType() == TimeLogEntryType.WORK_TIME) {
            reason = I18N.translate("n4.applications.enforePOS.shiftPlanning.workingTime");
            if (showServiceLocation) {
                PDORef<ServiceLocation> serviceLocationRef = entry.getServiceLocation();
                if (serviceLocationRef != null) {
                    reason = N4CoreHelper.nameFromDataObject(serviceLocationRef);
                }
            }
        } else if (entry.getType() == TimeLogEntryType.BLOCK) {
            if (entry.getReason() == TimeLogEntryReason.CUSTOM) {
                reason = entry.getCustomReason();
            } else {
                reason = entry.getDescription();
                if (entry.getReason() != null) {
                    reason = entry.getReason().getLocalizedString();
                }
            }
        }

        return reason;
    }

    public static final String getTimeSpanInfo(TimeZone zone, TimeSpan span, boolean showDate) {
        // Builds the localized range text for a span in the given zone. Minutes, hours and seconds
        // are converted to seconds; calendar units (days and up) are handled by Calendar
        // arithmetic. One of four message keys is chosen by the resulting shape.
        Quantity<UnitOfTime> duration = span.getDuration();
        UnitOfTime unit = duration.getUnit();
        int durationValueInt = duration.getValue().toInt();
        Calendar cal = span.getStart().toCalendar();
        // The span start is moved into the target zone before any field is read, so day, month and
        // clock time are those of the location, not of the JVM default zone.
        N4CalendarHelper.updateTimeZone(cal, zone);
        int startDay = cal.get(5);
        int startMonth = cal.get(2) + 1;
        int startYear = cal.get(1);
        // Milliseconds since local midnight from HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        // Example: 08:30:00.000 gives (8*60+30)*60 = 30600 s, so 30,600,000 ms.
        long startTimeInMilliseconds = ((long)((cal.get(11) * 60 + cal.get(12)) * 60) + (long)cal.get(13)) * 1000L + (long)cal.get(14);
        // Stays -1 for calendar-based units, and that negative value selects the date-only branch
        // below.
        int durationInSeconds = -1;
        if (unit == UnitOfTime.MINUTES) {
            durationInSeconds = durationValueInt * 60;
        } else if (unit == UnitOfTime.HOURS) {
            durationInSeconds = durationValueInt * 60 * 60;
        } else if (unit == UnitOfTime.SECONDS) {
            durationInSeconds = durationValueInt;
        }

        boolean onlyDate = false;
        boolean dateAndTime = false;
        int endDay;
        int endMonth;
        int endYear;
        long endTimeInMilliseconds;
        Calendar endCal;
        // Date-only case. The end date is found with Calendar.add on DATE, WEEK_OF_YEAR, MONTH or
        // YEAR, then stepped back a day so it names the last covered day. Example: a start on the
        // 3rd with 2 DAYS adds up to the 5th, then steps back to the 4th.
        if (durationInSeconds < 0) {
            endCal = (Calendar)cal.clone();
            if (unit == UnitOfTime.DAYS) {
                endCal.add(5, durationValueInt);
            } else if (unit == UnitOfTime.WEEKS) {
                endCal.add(3, durationValueInt);
            } else if (unit == UnitOfTime.MONTHS) {
                endCal.add(2, durationValueInt);
            } else if (unit == UnitOfTime.YEARS) {
                endCal.add(1, durationValueInt);
            }

            endCal.add(5, -1);
            endDay = endCal.get(5);
            endMonth = endCal.get(2) + 1;
            endYear = endCal.get(1);
            endTimeInMilliseconds = startTimeInMilliseconds + 86400000L;
            onlyDate = true;
        } else if (durationInSeconds > 86400) {
            endCal = (Calendar)cal.clone();
            endCal.add(13, durationInSeconds);
            endTimeInMilliseconds = ((long)((endCal.get(11) * 60 + endCal.get(12)) * 60) + (long)endCal.get(13)) * 1000L + (long)endCal.get(14);
            // An end exactly at midnight is shown as 24:00 of the previous day. Example: 48 hours
            // from 00:00 on the 1st would end 00:00 on the 3rd, and instead become 24:00 on the
            // 2nd.
            if (endTimeInMilliseconds == 0L) {
                endCal.add(5, -1);
                endTimeInMilliseconds = 86400000L;
            }

            endDay = endCal.get(5);
            endMonth = endCal.get(2) + 1;
            endYear = endCal.get(1);
            dateAndTime = true;
        } else {
            endTimeInMilliseconds = startTimeInMilliseconds + (long)durationInSeconds * 1000L;
            endDay = startDay;
            endMonth = startMonth;
            endYear = startYear;
        }

        String start = FormatHelper.formatShortDate(new Date(startYear, startMonth, startDay));
        String end = FormatHelper.formatShortDate(new Date(endYear, endMonth, endDay));
        // Clock values are cut to whole minutes and later split into hour and minute. An end at
        // 24:00 arrives as 1440 minutes, so Time gets hour 24.
        int startTimeInMinutes = (int)(startTimeInMilliseconds / 60000L);
        int endTimeInMinutes = (int)(endTimeInMilliseconds / 60000L);
        // Key precedence is date-only, then date-and-time, then time with date when the caller
        // asks for it, else plain time. The parameter map always carries all four values,
        // whichever key is used.
        String key = "n4.applications.enforePOS.shiftPlanning.editor.duration.format.time";
        if (onlyDate) {
            key = "n4.applications.enforePOS.shiftPlanning.editor.duration.format.date";
        } else if (dateAndTime) {
            key = "n4.applications.enforePOS.shiftPlanning.editor.duration.format.datetime";
        } else if (showDate) {
            key = "n4.applications.enforePOS.shiftPlanning.editor.duration.format.timeWithDate";
        }

        String message = I18N.translateWithParams(key, I18N.asParameterMap("startDate", start, "endDate", end, "startTime", FormatHelper.formatShortTime(new Time(startTimeInMinutes / 60, startTimeInMinutes % 60, 0)), "endTime", FormatHelper.formatShortTime(new Time(endTimeInMinutes / 60, endTimeInMinutes % 60, 0))));
        return message;
    }

    /**
     * Builds the zero-padded "yyyy-MM-dd" text digit by digit by adding each digit to '0' (48).
     * Only the last four digits of the year are written. Example: year 987, month 3, day 5 becomes
     * "0987-03-05".
     */
    private static String getDateId(int day, int month, int year) {
        StringBuilder builder = new StringBuilder(10);
        builder.append((char)(year / 1000 % 10 + 48));
        builder.append((char)(year / 100 % 10 + 48));
        builder.append((char)(year / 10 % 10 + 48));
        builder.append((char)(year % 10 + 48));
        builder.append('-');
        builder.append((char)(month / 10 % 10 + 48));
        builder.append((char)(month % 10 + 48));
        builder.append('-');
        builder.append((char)(day / 10 % 10 + 48));
        builder.append((char)(day % 10 + 48));
        return builder.toString();
    }

    /**
     * Cell key of the month and week grids, built from a resource ID and a day ID as
     * "resourceId_yyyy-MM-dd". The availability fill, the log entry fill and the cell lookup must
     * all build it the same way.
     */
    private static final String getMonthOrWeekDataGridEntryId(String resourceId, String dateId) {
        return resourceId + "_" + dateId;
    }

    /**
     * Reads back a "yyyy-MM-dd" group ID: the length must be 10, the year is at 0..3, '-' is at 4
     * and 7, the month is at 5..6 and the day at 8..9.
     */
    private static final Date getDateFromIsoString(String dateStringIso) {
        DateTime.checkDateTimeLength(dateStringIso, 10);
        int year = DateTime.parseDateTimeNumber(dateStringIso, 0, 4);
        DateTime.checkDateTimeChar(dateStringIso, 4, '-');
        int month = DateTime.parseDateTimeNumber(dateStringIso, 5, 2);
        DateTime.checkDateTimeChar(dateStringIso, 7, '-');
        int day = DateTime.parseDateTimeNumber(dateStringIso, 8, 2);
        return new Date(year, month, day);
    }

    /**
     * Plain holder of the colours chosen by getTimeSpanStyle; any field may stay null, and callers
     * pass them through to grid cells and duration items as they are.
     */
    public static final class N4TimeSpanTypeStyle {
        public StatusLevel statusLevel;
        public HighlightColor highlightColor;
        public PercentageBasedSplitBlockStrength strength;
    }

    /**
     * Cell value for a day with more than one shown entry. The list keeps insertion order: the
     * month grid colours its box from the first and last entries, and the week grid draws every
     * entry as a block.
     */
    private static final class N4MultiTimeDataGridItem implements N4ShiftPlanningViewController.N4TimeDataGridItem {
        private List<N4TimeSpanEntry> m_entries = new ArrayList<>();

        public N4MultiTimeDataGridItem() {
        }

        public void addEntry(N4TimeSpanEntry entry) {
            this.m_entries.add(entry);
        }

        /**
         * Both ends return null on an empty list. Items of this class are only created with two
         * entries already added.
         */
        public N4TimeSpanEntry getFirstEntry() {
            return this.m_entries.size() > 0 ? this.m_entries.get(0) : null;
        }

        public N4TimeSpanEntry getLastEntry() {
            return this.m_entries.size() > 0 ? this.m_entries.get(this.m_entries.size() - 1) : null;
        }

        public Iterable<N4TimeSpanEntry> getEntries() {
            return this.m_entries;
        }
    }

    /**
     * Cell value for a day with exactly one shown entry: a regular availability or a single logged
     * entry.
     */
    private static final class N4SingleTimeDataGridItem implements N4ShiftPlanningViewController.N4TimeDataGridItem {
        /**
         * Sentinel for cells with no entry; the grid code tests it by identity, so it must never
         * be replaced by a new empty item.
         */
        public static final N4ShiftPlanningViewController.N4SingleTimeDataGridItem EMPTY_ITEM = new N4ShiftPlanningViewController.N4SingleTimeDataGridItem((N4TimeSpanEntry)null);
        private N4TimeSpanEntry m_entry;

        public N4SingleTimeDataGridItem(N4TimeSpanEntry entry) {
            this.m_entry = entry;
        }

        public N4TimeSpanEntry getEntry() {
            return this.m_entry;
        }
    }

    /**
     * Common type of the month/week grid cell values. The delegate tells the two kinds apart with
     * instanceof.
     */
    private interface N4TimeDataGridItem {
    }

    /**
     * Row data of the month/week grid and track data of the day grid, wrapping one resource. The
     * ID is read once at construction and is used in cell keys and group lookups.
     */
    private static final class N4ResourceTrackData {
        private HumanResource m_resource;
        private String m_id;

        public N4ResourceTrackData(HumanResource resource) {
            this.m_resource = resource;
            this.m_id = resource.getID();
        }

        public String getName() {
            return this.m_resource.getName();
        }

        public HumanResource getResource() {
            return this.m_resource;
        }

        public String getID() {
            return this.m_id;
        }
    }

    /**
     * Column data of the month/week grid. The date ID is computed once, so the key lookups for
     * every cell reuse the same string.
     */
    private static final class N4DayTrackData {
        private Date m_day;
        private String m_id;
        private DayOfWeek m_dayOfWeek;

        public N4DayTrackData(Date day, DayOfWeek dayOfWeek) {
            this.m_day = day;
            this.m_id = N4ShiftPlanningViewController.getDateId(day.getDay().intValue(), day.getMonth().intValue(), day.getYear().intValue());
            this.m_dayOfWeek = dayOfWeek;
        }

        public Date getDay() {
            return this.m_day;
        }

        public DayOfWeek getDayOfWeek() {
            return this.m_dayOfWeek;
        }

        public String getID() {
            return this.m_id;
        }
    }

    /**
     * DAY shows resources as tracks on an hourly axis. WEEK and MONTH show resources as rows and
     * days as columns. WEEK_STAFF is the single-resource week view with days as tracks.
     */
    public static enum ShiftPlanViewMode {
        DAY,
        WEEK,
        MONTH,
        WEEK_STAFF;
    }

    /**
     * Does the grid work for one location and mode. It implements Runnable so that
     * requestUpdateContent can post itself as a delayed callback whose run() rebuilds the data
     * provider.
     */
    public static final class N4ShiftPlanningGridViewController extends ContentViewController implements Runnable {
        private static final long serialVersionUID = 2349568852092628682L;
        private N4ShiftPlanningViewController m_mainController;
        private N4ShiftPlanningSwitcherContext m_switcherContext;
        private N4ShiftPlanningContext m_context;
        /**
         * Set while the view is suspended; update requests are then only recorded in
         * updateRequested and run on resumeGrid.
         */
        private boolean m_suspended;
        private PDORef<ServiceLocation> m_serviceLocationRef;
        private HumanResource m_resource;
        private N4ShiftPlanningViewController.ShiftPlanViewMode m_viewMode;
        private boolean m_isRootController;
        /**
         * The list the grids show, ordered with this location's resources first. It is set
         * together with m_resources once setup fetched them.
         */
        private List<HumanResource> m_availableResources;
        /**
         * Date the view is centred on. Month, week or day boundaries are derived from it in
         * updateTime, and it is shared with the switcher context when there is one.
         */
        private DateTime m_now;
        private List<HumanResource> m_resources;
        private ServiceLocation m_serviceLocation;
        /**
         * Shown range: a start at local midnight plus 1, 7 or the month's day count in DAYS. Every
         * data provider and the clicked dates are computed from it.
         */
        private TimeSpan m_currentTimeSpan;
        private TimeZone m_currentTimeZone;
        private ServiceArea m_currentServiceArea;
        /**
         * Entries for the current range, refilled by doUpdateContent from the provider. It stays
         * empty right after a fresh provider has been started.
         */
        private List<TimeLogEntry> m_timeLogEntries;
        private IndividualContact m_staffMemberContact;
        private N4TimeLogEntriesDataProvider m_timeLogEntriesDataProdvider;
        /**
         * True after updateTime made a new provider that has not been started yet. The next
         * getContent or doUpdateContent starts it instead of reading updates from it.
         */
        private boolean m_loadEntries;
        /**
         * Lock guarding m_suspended, updateRequested, m_loadEntries, provider start/suspend/resume
         * and grid reloads, because provider callbacks and the UI both reach these.
         */
        private Object m_sync = new Object();
        /**
         * True while a delayed run() is posted or an update waits for resume. It lets undelayed
         * requests be dropped when one is already pending.
         */
        private boolean updateRequested;
        /**
         * Opening hours of the location, loaded in setup. Only the first constraints without a
         * time span are read, as default start and end minutes for new time spans.
         */
        private DataSet<TimeConstraints> m_openingHours;
        private DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> m_monthOrWeekDataGrid;
        private TrackFocussedDurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> m_dayDurationGrid;
        private TrackFocussedDurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> m_weekResourceDurationGrid;
        private static final int WHOLE_DAY_MINUTES = 1440;
        private static final int WHOLE_DAY_MIILLISECONDS = 86400000;
        /**
         * Earliest start and latest end (ms since midnight) of all partial-day entries seen by
         * handleTime. getSplitBlockFromEntry scales week grid blocks to this window.
         */
        private long m_minWorkingTimeMS;
        private long m_maxWorkingTimeMS;

        public N4ShiftPlanningGridViewController(N4ShiftPlanningViewController mainController, N4ShiftPlanningSwitcherContext switcherContext, N4ShiftPlanningContext context, N4ShiftPlanningViewController.ShiftPlanViewMode viewMode, boolean isRootController, HumanResource resource, IndividualContact staffMemberContact) {
            // Sentinels: MAX for the minimum and 0 for the maximum, so the first partial entry
            // sets both. While no entry has been seen, the range is negative, and
            // getSplitBlockFromEntry then falls back to the whole day.
            this.m_minWorkingTimeMS = 9223372036854775807L;
            this.m_maxWorkingTimeMS = 0L;
            this.m_mainController = mainController;
            this.m_switcherContext = switcherContext;
            this.m_context = context;
            this.m_viewMode = viewMode;
            this.m_isRootController = isRootController;
            this.m_resource = resource;
            this.m_staffMemberContact = staffMemberContact;
            // Inside the switcher all tabs share the switcher's date. Standalone views start at
            // the current instant.
            if (switcherContext != null) {
                this.m_now = switcherContext.now;
            } else {
                this.m_now = new DateTime();
            }

        }

        /**
         * Used by updateServiceLocation. The copy takes the owning frameset, contexts, mode, root
         * flag and resource, and reads "now" from the switcher when present, else from the old
         * instance. Location-dependent data is loaded again by its own setup.
         */
        public N4ShiftPlanningGridViewController(N4ShiftPlanningGridViewController copy) {
            this.m_minWorkingTimeMS = 9223372036854775807L;
            this.m_maxWorkingTimeMS = 0L;
            this.m_mainController = copy.m_mainController;
            this.m_switcherContext = copy.m_switcherContext;
            this.m_context = copy.m_context;
            this.m_viewMode = copy.m_viewMode;
            this.m_isRootController = copy.m_isRootController;
            this.m_resource = copy.m_resource;
            if (this.m_switcherContext != null) {
                this.m_now = this.m_switcherContext.now;
            } else {
                this.m_now = copy.m_now;
            }

            this.init();
        }

        private void init() {
        }

        public boolean isRootController() {
            return this.m_isRootController;
        }

        public ServiceArea getCurrentServiceArea() {
            return this.m_currentServiceArea;
        }

        public PDORef<ServiceLocation> getServiceLocationRef() {
            return this.m_serviceLocationRef;
        }

        public Promise<Void, ?> setup() {
            // Registers for its own change events, so that setNow's "now" change reaches onChanged
            // and recomputes the range; dispose removes the listener.
            this.addChangeListener(this);
            // Loading runs in steps. The context is set up first, then the location, resources and
            // staff resource are fetched in parallel. Only after all of them is the toolbar built.
            // Each step's failures pass through the empty failure handlers.
            return this.m_context.setup(this.getAction()).then((v) -> {
                this.m_serviceLocationRef = this.m_context.getCurrentServiceLocationRef();
                this.m_serviceLocation = this.m_context.getCurrentServiceLocation();
                ServiceLocation serviceLocation = this.m_serviceLocation;
                List<Promise<?, ?>> promises = new ArrayList<>();
                // Loads the location object for its opening hours and converts the service
                // location's region to a Java zone. When the region gives no zone, the JVM default
                // zone is used, so calendar code never sees a null zone.
                promises.add(serviceLocation.getLocation().getOrFetchObject().then((location) -> {
                    this.m_openingHours = location.getOpeningHours();
                    this.m_currentTimeZone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(serviceLocation.getTimezone());
                    if (this.m_currentTimeZone == null) {
                        this.m_currentTimeZone = TimeZone.getDefault();
                    }

                    return null;
                }, Promise.emptyFailureHandler()));
                // Resources are fetched only once per controller instance; a rebuilt controller
                // starts with null and fetches them again.
                if (this.m_resources == null) {
                    promises.add(this.m_context.fetchOrGetResources().then((allResources) -> {
                        // move resources of other service locations to the end of the list
                        int index = 0;
                        // The loop runs exactly size times, and each pass looks at the element now
                        // at index. A foreign resource is moved to the end without advancing, and
                        // a local one advances the index. Example: [A own, B other, C own] becomes
                        // [A, C, B], and both groups keep their order.
                        for (int remaining = allResources.size(); remaining > 0; remaining--) {
                            HumanResource resourceInList = allResources.get(index);
                            if (!CompareHelper.looseEqualsDOOrRef(this.m_serviceLocationRef, resourceInList.getServiceLocation())) {
                                allResources.remove(index);
                                allResources.add(resourceInList);
                            } else {
                                index++;
                            }
                        }

                        // The same list object, reordered in place, backs both m_resources and
                        // m_availableResources.
                        this.m_resources = allResources;
                        this.m_availableResources = allResources;
                        return null;
                    }, Promise.emptyFailureHandler()));
                }

                // For the contact-based view, the resource comes from the contact's staff role. If
                // the role or its resource reference is missing, m_resource stays null.
                if (this.m_staffMemberContact != null) {
                    StaffRole staffRole = this.m_staffMemberContact.getStaffRole();
                    if (staffRole != null) {
                        PDORef<HumanResource> humanRef = staffRole.getStaffResource();
                        if (humanRef != null) {
                            promises.add(humanRef.getOrFetchObject().then((resource) -> {
                                this.m_resource = resource;
                                return null;
                            }, Promise.emptyFailureHandler()));
                        }
                    }
                }

                // Waits for every fetch started above; the result is turned into a plain void
                // success.
                return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
            }, Promise.emptyFailureHandler()).then((v) -> {
                return this.initContent();
            }, Promise.emptyFailureHandler());
        }

        public Promise<Void, ?> resume() {
            // Lets pending update requests run and restarts entry delivery before the framework
            // resumes the view.
            this.resumeGrid();
            return super.resume();
        }

        public Promise<Void, ?> suspend() {
            this.suspendGrid();
            return super.suspend();
        }

        public Promise<Void, ?> dispose() {
            // Stops listening and disposes the provider before the base dispose, so no provider
            // callback can request an update on a disposed view.
            this.removeChangeListener(this);
            this.disposeGrid();
            return super.dispose();
        }

        private Promise<Void, ?> initContent() {
            // Replaces any earlier toolbar, so calling it again does not stack toolbars.
            this.updateToolbar();
            return Promise.when((Void)null);
        }

        public void updateServiceArea(ServiceArea serviceArea) {
            // Identity comparison; only a different area object triggers a delayed content update.
            if (this.m_currentServiceArea != serviceArea) {
                this.m_currentServiceArea = serviceArea;
                this.requestUpdateContent();
            }

        }

        public void requestUpdateContent() {
            // The default request is the delayed one, which restarts the 75 ms timer when an
            // update is already pending.
            this.requestUpdateContent(true);
        }

        private Toolbar createToolbar() {
            DateInputField inputField = new DateInputField();
            inputField.labelIcon = "calendar";
            // The date field is bound to "now" through conversions. Reading turns the DateTime
            // into a Date in the location's zone. Writing turns the picked Date, or today when it
            // is cleared, back into a DateTime in that zone and sets "now". That change then flows
            // through onChanged into updateTime.
            inputField.binding = Bindings.bidiBindComputed(this, (ctx) -> {
                return Date.fromCalendar(this.getCalendarFromDateTimeForServiceLocation((DateTime)ctx.get("now")));
            }, (ctx, value) -> {
                DateTime dateTime = DateTime.fromCalendar(this.getCalendarForServiceLocation((value == null ? new Date() : value).toCalendar()));
                return ctx.set("now", dateTime);
            });
            inputField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
            // Week and week-staff views use the week format, month uses the month format, and DAY
            // falls to the day format. The "to now" label below follows the same three-way choice.
            if (this.m_viewMode != N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK && this.m_viewMode != N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK_STAFF) {
                if (this.m_viewMode == N4ShiftPlanningViewController.ShiftPlanViewMode.MONTH) {
                    inputField.format = DateFormat.getDateFormat(I18N.translate("n4.applications.enforePOS.shiftPlanning.month.calendar.format"), null);
                } else {
                    inputField.format = DateFormat.getDateFormat(I18N.translate("n4.applications.enforePOS.shiftPlanning.day.calendar.format"), null);
                }
            } else {
                inputField.format = DateFormat.getDateFormat(I18N.translate("n4.applications.enforePOS.shiftPlanning.week.calendar.format"), null);
            }

            N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
            inputFieldComponent.inputField = inputField;
            inputFieldComponent.label = inputField.label;
            inputFieldComponent.icon = inputField.labelIcon;
            if (N4GlobalConfig.USE_MOBILE_MODE) {
                inputFieldComponent.inputSize = ItemSize5.S;
            } else {
                inputFieldComponent.inputSize = ItemSize5.M;
            }

            TextButtonAction toNowAction = new TextButtonAction();
            if (this.m_viewMode != N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK && this.m_viewMode != N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK_STAFF) {
                if (this.m_viewMode == N4ShiftPlanningViewController.ShiftPlanViewMode.MONTH) {
                    toNowAction.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.now.month");
                } else {
                    toNowAction.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.now.day");
                }
            } else {
                toNowAction.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.now.week");
            }

            toNowAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                public void onEvent(GenericActionBase action) {
                    // Jumps to the current instant in the location's zone. The week, month or day
                    // around it is derived later in updateTime.
                    N4ShiftPlanningGridViewController.this.setNow(N4ShiftPlanningGridViewController.this.toNow());
                }
            });
            TextButtonActionComponent toNowActionComponent = new TextButtonActionComponent();
            toNowActionComponent.actions = new TextButtonAction[]{toNowAction};
            toNowActionComponent.actionSize = ItemSize3.S;
            TextButtonAction nextAction = new TextButtonAction();
            nextAction.label = ">";
            nextAction.onTriggered.add((i) -> {
                // Steps one period forward or back according to the view mode, through setNow.
                this.incDecNow(true);
            });
            TextButtonAction previousAction = new TextButtonAction();
            previousAction.label = "<";
            previousAction.onTriggered.add((i) -> {
                this.incDecNow(false);
            });
            TextButtonActionComponent previousActionComponent = new TextButtonActionComponent();
            previousActionComponent.actions = new TextButtonAction[]{previousAction};
            previousActionComponent.actionSize = ItemSize3.S;
            TextButtonActionComponent nextActionComponent = new TextButtonActionComponent();
            nextActionComponent.actions = new TextButtonAction[]{nextAction};
            nextActionComponent.actionSize = ItemSize3.S;
            List<ToolbarComponentGroup> componentGroups = new ArrayList<>();
            AbstractToolbarComponent[] toolbarComponents;
            // Mobile mode leaves out the "to now" button and keeps only back, date field and
            // forward.
            if (N4GlobalConfig.USE_MOBILE_MODE) {
                toolbarComponents = new AbstractToolbarComponent[]{previousActionComponent, inputFieldComponent, nextActionComponent};
            } else {
                toolbarComponents = new AbstractToolbarComponent[]{previousActionComponent, inputFieldComponent, nextActionComponent, toNowActionComponent};
            }

            componentGroups.add(new ToolbarComponentGroup(toolbarComponents));
            AbstractToolbarElement[] elements = new AbstractToolbarElement[componentGroups.size()];
            componentGroups.toArray(elements);
            Toolbar toolbar = new Toolbar(elements);
            return toolbar;
        }

        private void updateToolbar() {
            HeaderArea header = this.getHeaderArea();
            header.removeAllToolbars();
            header.addToolbar(this.createToolbar());
        }

        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeSwitcherTab) {
            // Recomputes the range first, with afterLandingOnScreen true so no extra update is
            // requested; the grid built just below already uses the new range.
            this.updateTime(true);
            GridContent gridContent = new GridContent();
            // Builds the grid matching the mode and stores it in the mode's field, which the later
            // reloads in updateGrid depend on. A mode without a grid leaves the grid null, and an
            // empty DetailContent is returned instead.
            switch(this.m_viewMode) {
                case MONTH:
                    gridContent.grid = this.createMonthOrWeekGrid(true);
                    break;
                case WEEK:
                    gridContent.grid = this.createMonthOrWeekGrid(false);
                    break;
                case DAY:
                    gridContent.grid = this.createDayGrid();
                    break;
                case WEEK_STAFF:
                    gridContent.grid = this.createWeekResourceGrid();
                    break;
                default:
                    break;
            }

            // The provider made by updateTime is started here, once the grid exists. Clearing
            // m_loadEntries and updateRequested means pending delayed work only reads updates from
            // this provider instead of starting it again.
            synchronized(this.m_sync) {
                this.m_timeLogEntriesDataProdvider.start();
                this.m_loadEntries = false;
                this.updateRequested = false;
            }

            return (ContentViewContent)(gridContent.grid == null ? new DetailContent() : gridContent);
        }

        private DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> createMonthOrWeekGrid(final boolean month) {
            this.m_monthOrWeekDataGrid = new DataGrid<>();
            // Month cells are tiny boxes under week-grouped headers. Week cells are large and hold
            // percentage split blocks.
            if (month) {
                this.m_monthOrWeekDataGrid.itemSize = ItemSize9.XXXS;
                this.m_monthOrWeekDataGrid.useGroupedColumnHeaders = true;
                this.m_monthOrWeekDataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
            } else {
                this.m_monthOrWeekDataGrid.itemSize = ItemSize9.L;
                this.m_monthOrWeekDataGrid.useGroupedColumnHeaders = false;
                this.m_monthOrWeekDataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
            }

            this.m_monthOrWeekDataGrid.delegate = new DataGridDelegate<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem>() {
                public GridHeaderInfo getHeaderInfoForColumn(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, N4ShiftPlanningViewController.N4DayTrackData data) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    if (month) {
                        Date day = data.getDay();
                        // Only the date fields are set on a calendar in the default zone. The
                        // get() call makes Calendar compute its fields, so the following
                        // DAY_OF_WEEK set moves within the week of that date. Without it, the
                        // pending sets could resolve against a different week.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(5, day.getDay().intValue());
                        calendar.set(2, day.getMonth().intValue() - 1);
                        calendar.set(1, day.getYear().intValue());
                        calendar.get(2);
                        // columns are grouped by the first day of their week
                        calendar.set(7, calendar.getFirstDayOfWeek());
                        int year = calendar.get(1);
                        int monthIndex = calendar.get(2);
                        int dayOfMonth = calendar.get(5);
                        Date date = new Date(year, monthIndex + 1, dayOfMonth);
                        // The week's first day, written as an ISO date, becomes the group ID.
                        // getInfoForHeaderGroup and handleGroupHeaderActivation parse it back into
                        // a date.
                        info.headerGroupID = date.toISOString();
                        info.label = new StructuredText(N4ShiftPlanningGridViewController.this.m_context.getMonthDayHeaderFormat().format(data.getDay()));
                    } else {
                        info.label = new StructuredText(N4ShiftPlanningGridViewController.this.m_context.getWeekDayHeaderFormat().format(data.getDay()));
                    }

                    info.canBeActivated = true;
                    return info;
                }

                public GridHeaderInfo getHeaderInfoForRow(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, final N4ShiftPlanningViewController.N4ResourceTrackData data) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    info.label = new StructuredText(data.getName());
                    info.canBeActivated = true;
                    return info;
                }

                public GridCellDisplayValue getDisplayValueForCell(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, final DataGridCellRef<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData> ref, N4ShiftPlanningViewController.N4TimeDataGridItem cellValue) {
                    // Empty cells show a grey box in both grid sizes and still accept activation,
                    // which then offers a new time span.
                    if (cellValue == N4SingleTimeDataGridItem.EMPTY_ITEM) {
                        return GridCellDisplayValue.createStyledBoxValue(StatusLevel.GREY, null);
                    } else {
                        N4TimeSpanTypeStyle entryStyle2;
                        PercentageBasedSplitBlock block1;
                        // Month cells only show colours. A single entry gives one box, and several
                        // entries give a two-part box from the first and last entry only, so
                        // entries in the middle are not shown.
                        if (month) {
                            N4TimeSpanTypeStyle entryStyle1;
                            if (cellValue instanceof N4SingleTimeDataGridItem) {
                                N4SingleTimeDataGridItem item = (N4SingleTimeDataGridItem)cellValue;
                                entryStyle1 = N4ShiftPlanningGridViewController.this.getTimeSpanStyle(item.getEntry());
                                return GridCellDisplayValue.createStyledBoxValue(entryStyle1.statusLevel, entryStyle1.highlightColor);
                            } else if (cellValue instanceof N4ShiftPlanningViewController.N4MultiTimeDataGridItem) {
                                N4ShiftPlanningViewController.N4MultiTimeDataGridItem item = (N4ShiftPlanningViewController.N4MultiTimeDataGridItem)cellValue;
                                entryStyle1 = N4ShiftPlanningGridViewController.this.getTimeSpanStyle(item.getFirstEntry());
                                entryStyle2 = N4ShiftPlanningGridViewController.this.getTimeSpanStyle(item.getLastEntry());
                                return GridCellDisplayValue.createStyledBoxValue(entryStyle1.statusLevel, entryStyle1.highlightColor, entryStyle2.statusLevel, entryStyle2.highlightColor);
                            } else {
                                return GridCellDisplayValue.createStyledBoxValue(StatusLevel.GREY, null);
                            }
                        } else {
                            // Week cells stack one block per entry. The whole cell turns GREEN
                            // when any block is work time, including regular availability,
                            // otherwise GREY.
                            PercentageBasedSplitData splitData = new PercentageBasedSplitData();
                            boolean hasWorkingTime = false;
                            if (cellValue instanceof N4SingleTimeDataGridItem) {
                                N4SingleTimeDataGridItem item = (N4SingleTimeDataGridItem)cellValue;
                                block1 = N4ShiftPlanningGridViewController.this.getSplitBlockFromEntry(item.getEntry());
                                splitData.blocks.add(block1);
                                if (block1.statusLevel == StatusLevel.GREEN) {
                                    hasWorkingTime = true;
                                }
                            }

                            if (cellValue instanceof N4ShiftPlanningViewController.N4MultiTimeDataGridItem) {
                                N4ShiftPlanningViewController.N4MultiTimeDataGridItem item = (N4ShiftPlanningViewController.N4MultiTimeDataGridItem)cellValue;
                                for (N4TimeSpanEntry entry : item.getEntries()) {
                                    PercentageBasedSplitBlock block2 = N4ShiftPlanningGridViewController.this.getSplitBlockFromEntry(entry);
                                    if (block2.statusLevel == StatusLevel.GREEN) {
                                        hasWorkingTime = true;
                                    }

                                    splitData.blocks.add(block2);
                                }
                            }

                            if (hasWorkingTime) {
                                splitData.statusLevel = StatusLevel.GREEN;
                            } else {
                                splitData.statusLevel = StatusLevel.GREY;
                            }

                            return GridCellDisplayValue.createPercentageBasedSplitValue(splitData);
                        }
                    }
                }

                public void handleColumnHeaderActivation(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, N4ShiftPlanningViewController.N4DayTrackData data) {
                    Date date = data.getDay();
                    // Clicking a day header opens the DAY tab on that date; outside the switcher
                    // switchView does nothing.
                    N4ShiftPlanningGridViewController.this.switchView(N4ShiftPlanningViewController.ShiftPlanViewMode.DAY, date);
                }

                public void handleRowHeaderActivation(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, N4ShiftPlanningViewController.N4ResourceTrackData data) {
                    HumanResource resource = data.getResource();
                    // Opens the reservation popup for the row's resource, unless that resource is
                    // marked as not reservable.
                    N4ShiftPlanningGridViewController.this.openResourceView(resource);
                }

                public GridGroupHeaderInfo getInfoForHeaderGroup(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, String id) {
                    GridGroupHeaderInfo info = new GridGroupHeaderInfo();
                    Date date = N4ShiftPlanningViewController.getDateFromIsoString(id);
                    info.label = new StructuredText(N4ShiftPlanningGridViewController.this.m_context.getMonthWeekHeaderFormat().format(date));
                    info.canBeActivated = true;
                    return info;
                }

                public void handleGroupHeaderActivation(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, String id) {
                    Date day = N4ShiftPlanningViewController.getDateFromIsoString(id);
                    // Clicking a week group header opens the WEEK tab at that week's first day.
                    N4ShiftPlanningGridViewController.this.switchView(N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK, day);
                }

                public void handleCellActivation(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, DataGridCellRef<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData> ref1, N4ShiftPlanningViewController.N4TimeDataGridItem cellValue) {
                    HumanResource resource = ref1.row.getResource();
                    Date day = ref1.column.getDay();
                    DayOfWeek dayOfWeek = ref1.column.getDayOfWeek();
                    Long startMinute = null;
                    Long endMinute = null;
                    // The opening hours of the location for the clicked weekday give the default
                    // span; a missing day or a missing start or end falls back to 0 and 1440
                    // minutes, the whole day.
                    Long[] startEndTime = N4ShiftPlanningGridViewController.this.getStartEndTimeFromOpeningHours(day, dayOfWeek);
                    if (startEndTime != null) {
                        startMinute = startEndTime[0];
                        endMinute = startEndTime[1];
                    }

                    if (startMinute == null) {
                        startMinute = 0L;
                    }

                    if (endMinute == null) {
                        endMinute = 1440L;
                    }

                    // An empty cell opens the editor for a new span over the default opening
                    // hours.
                    if (cellValue == N4SingleTimeDataGridItem.EMPTY_ITEM) {
                        N4ShiftPlanningGridViewController.this.addTimeSpan(resource, day, startMinute, endMinute);
                    } else if (cellValue instanceof N4SingleTimeDataGridItem) {
                        N4TimeSpanEntry entry = ((N4SingleTimeDataGridItem)cellValue).getEntry();
                        N4TimeSpanEntryType entryType = entry.getType();
                        // A regular availability has no log entry, so it also opens a new span,
                        // prefilled with its own times. Stored ms are converted to minutes. A
                        // whole-day availability has a null end, which falls back to the
                        // opening-hours end.
                        if (entryType == N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME) {
                            Long startTime = entry.getStartTime();
                            Long computedStartMinute;
                            if (startTime != null) {
                                computedStartMinute = startTime / 60000L;
                            } else {
                                computedStartMinute = startMinute;
                            }

                            Long endTime = entry.getEndTime();
                            Long computedEndMinute;
                            if (endTime != null) {
                                computedEndMinute = endTime / 60000L;
                            } else {
                                computedEndMinute = endMinute;
                            }

                            N4ShiftPlanningGridViewController.this.addTimeSpan(resource, day, computedStartMinute, computedEndMinute);
                        } else {
                            // A single logged entry is edited on its own; for a multi-entry cell
                            // below, all of its log entries go to the editor together.
                            N4ShiftPlanningGridViewController.this.editTimeSpan(resource, Collections.singletonList(entry.getTimeLogEntry()), day, startMinute, endMinute);
                        }
                    } else if (cellValue instanceof N4ShiftPlanningViewController.N4MultiTimeDataGridItem) {
                        N4ShiftPlanningViewController.N4MultiTimeDataGridItem item = (N4ShiftPlanningViewController.N4MultiTimeDataGridItem)cellValue;
                        List<TimeLogEntry> timeLogEntries = new ArrayList<>();
                        for (N4TimeSpanEntry entry : item.getEntries()) {
                            timeLogEntries.add(entry.getTimeLogEntry());
                        }

                        N4ShiftPlanningGridViewController.this.editTimeSpan(resource, timeLogEntries, day, startMinute, endMinute);
                    }

                }

                public boolean canActivateCell(DataGrid<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> grid, DataGridCellRef<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData> ref, N4ShiftPlanningViewController.N4TimeDataGridItem cellValue) {
                    return true;
                }
            };
            this.m_monthOrWeekDataGrid.dataProvider = this.createMonthOrWeekGridDataProvider(month);
            return this.m_monthOrWeekDataGrid;
        }

        private DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> createDayGrid() {
            this.m_dayDurationGrid = new TrackFocussedDurationGrid<>();
            if (N4GlobalConfig.USE_MOBILE_MODE) {
                this.m_dayDurationGrid.trackSize = ItemSize5.XS;
            } else {
                this.m_dayDurationGrid.trackSize = ItemSize5.M;
            }

            this.m_dayDurationGrid.timeUnitSize = ItemSize5.M;
            this.m_dayDurationGrid.timeResolution = 4;
            this.m_dayDurationGrid.durationHeaderSize = GridRowHeaderSize.SMALL;
            this.m_dayDurationGrid.itemLabelConfig.numberOfLinesForPrimaryInfo = 2;
            this.m_dayDurationGrid.itemLabelConfig.showContext = true;
            this.m_dayDurationGrid.delegate = new DurationGridDelegate<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry>() {
                public GridHeaderInfo getHeaderInfoForTrack(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4ShiftPlanningViewController.N4ResourceTrackData data) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    info.label = new StructuredText(data.getName());
                    info.canBeActivated = true;
                    return info;
                }

                public GridHeaderInfo getHeaderInfoForTimeUnit(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, DateTime value) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    info.label = new StructuredText(FormatHelper.formatShortDateTimeNoDate(value));
                    return info;
                }

                public ComplexLabel getLabelForItem(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    return N4ShiftPlanningGridViewController.this.getDurationLabelForItem(item);
                }

                public DurationItemDisplayConfig getDisplayConfigForItem(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry entry) {
                    DurationItemDisplayConfig config = new DurationItemDisplayConfig();
                    N4TimeSpanTypeStyle entryStyle = N4ShiftPlanningGridViewController.this.getTimeSpanStyle(entry);
                    config.statusLevel = entryStyle.statusLevel;
                    config.highlightColor = entryStyle.highlightColor;
                    config.isEmphasised = entryStyle.strength == PercentageBasedSplitBlockStrength.EMPHASISED;
                    return config;
                }

                public void handleTrackHeaderActivation(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4ShiftPlanningViewController.N4ResourceTrackData data) {
                    HumanResource resource = data.getResource();
                    N4ShiftPlanningGridViewController.this.openResourceView(resource);
                }

                public void handleItemActivation(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    N4ShiftPlanningGridViewController.this.handleDurationItemActivation(item);
                }

                // Adds a new span for the clicked resource on the shown day. The date comes from
                // the range start in the location's zone, and the start from the clicked slot.
                public void handleEmptyAreaActivation(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4ShiftPlanningViewController.N4ResourceTrackData data, TimeSpan span) {
                    HumanResource resource = data.getResource();
                    DateTime start = N4ShiftPlanningGridViewController.this.m_currentTimeSpan.getStart();
                    Calendar calendar = N4ShiftPlanningGridViewController.this.getCalendarFromDateTimeForServiceLocation(start);
                    Date date = new Date(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                    DateTime itemStart = span.getStart();
                    calendar = N4ShiftPlanningGridViewController.this.getCalendarFromDateTimeForServiceLocation(itemStart);
                    long startMinute = (long)(calendar.get(11) * 60 + calendar.get(12));
                    // New spans from an empty slot last 480 minutes (8 hours). Example: a click at
                    // 14:15 gives minutes 855 to 1335.
                    N4ShiftPlanningGridViewController.this.addTimeSpan(resource, date, startMinute, startMinute + 480L);
                }

                public boolean canActivateItem(DurationGrid<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    return true;
                }
            };
            // Spotlight follows the current time, and empty time slots can be clicked to add a
            // span.
            this.m_dayDurationGrid.spotlightConfig = DurationGridSpotlightConfig.createForCurrentTime();
            this.m_dayDurationGrid.emptyTimeUnitShardsCanBeActivated = true;
            this.m_dayDurationGrid.dataProvider = this.createDayGridDataProvider();
            return this.m_dayDurationGrid;
        }

        private DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> createWeekResourceGrid() {
            this.m_weekResourceDurationGrid = new TrackFocussedDurationGrid<>();
            if (N4GlobalConfig.USE_MOBILE_MODE) {
                this.m_weekResourceDurationGrid.trackSize = ItemSize5.XS;
            } else {
                this.m_weekResourceDurationGrid.trackSize = ItemSize5.M;
            }

            this.m_weekResourceDurationGrid.timeUnitSize = ItemSize5.M;
            this.m_weekResourceDurationGrid.timeResolution = 4;
            this.m_weekResourceDurationGrid.durationHeaderSize = GridRowHeaderSize.SMALL;
            this.m_weekResourceDurationGrid.delegate = new DurationGridDelegate<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry>() {
                public GridHeaderInfo getHeaderInfoForTrack(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, N4ShiftPlanningViewController.N4DayTrackData data) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    info.label = new StructuredText(N4ShiftPlanningGridViewController.this.m_context.getWeekDayHeaderFormat().format(data.getDay()));
                    return info;
                }

                public GridHeaderInfo getHeaderInfoForTimeUnit(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, DateTime value) {
                    GridHeaderInfo info = new GridHeaderInfo();
                    info.label = new StructuredText(FormatHelper.formatShortDateTimeNoDate(value));
                    return info;
                }

                public ComplexLabel getLabelForItem(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    return N4ShiftPlanningGridViewController.this.getDurationLabelForItem(item);
                }

                public void handleItemActivation(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    N4ShiftPlanningGridViewController.this.handleDurationItemActivation(item);
                }

                public void handleEmptyAreaActivation(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, N4ShiftPlanningViewController.N4DayTrackData data, TimeSpan span) {
                    // Every track is a day of the single resource this view was opened for, so the
                    // resource always comes from the controller, never from the track.
                    HumanResource resource = N4ShiftPlanningGridViewController.this.m_resource;
                    Date date = data.getDay();
                    DateTime itemStart = span.getStart();
                    Calendar calendar = N4ShiftPlanningGridViewController.this.getCalendarFromDateTimeForServiceLocation(itemStart);
                    long startMinute = (long)(calendar.get(11) * 60 + calendar.get(12));
                    N4ShiftPlanningGridViewController.this.addTimeSpan(resource, date, startMinute, startMinute + 480L);
                }

                public boolean canActivateItem(DurationGrid<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> grid, N4TimeSpanEntry item) {
                    return true;
                }
            };
            // Only empty slots are made clickable here; no spotlight is configured for this grid.
            this.m_weekResourceDurationGrid.emptyTimeUnitShardsCanBeActivated = true;
            this.m_weekResourceDurationGrid.dataProvider = this.createWeekResourceGridDataProvider();
            return this.m_weekResourceDurationGrid;
        }

        public void handleDurationItemActivation(N4TimeSpanEntry entry) {
            // The date is taken from the start of the current range, which in DAY mode is the
            // shown day. Opening hours for that weekday give the default start and end as in cell
            // activation.
            DateTime start = this.m_currentTimeSpan.getStart();
            Calendar calendar = this.getCalendarFromDateTimeForServiceLocation(start);
            DayOfWeek dayOfWeek = N4CalendarHelper.getDayOfWeekFromJavaDayOfWeek(calendar.get(7));
            Date date = new Date(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
            HumanResource resource = entry.getResource();
            TimeLogEntry timeLogEntry = entry.getTimeLogEntry();
            Long startMinute = null;
            Long endMinute = null;
            Long[] startEndTime = this.getStartEndTimeFromOpeningHours(date, dayOfWeek);
            if (startEndTime != null) {
                startMinute = startEndTime[0];
                endMinute = startEndTime[1];
            }

            if (startMinute == null) {
                startMinute = 0L;
            }

            if (endMinute == null) {
                endMinute = 1440L;
            }

            // Logged entries open the editor on that one entry. Entries without a log entry open a
            // new span only when they are regular availability, so any other type does nothing.
            if (timeLogEntry != null) {
                this.editTimeSpan(resource, Collections.singletonList(timeLogEntry), date, startMinute, endMinute);
            } else {
                N4TimeSpanEntryType entryType = entry.getType();
                if (entryType == N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME) {
                    Long startTime = entry.getStartTime();
                    Long computedStartMinute;
                    if (startTime != null) {
                        computedStartMinute = startTime / 60000L;
                    } else {
                        computedStartMinute = startMinute;
                    }

                    Long endTime = entry.getEndTime();
                    Long computedEndMinute;
                    if (endTime != null) {
                        computedEndMinute = endTime / 60000L;
                    } else {
                        computedEndMinute = endMinute;
                    }

                    this.addTimeSpan(resource, date, computedStartMinute, computedEndMinute);
                }
            }

        }

        private ComplexLabel getDurationLabelForItem(N4TimeSpanEntry item) {
            ComplexLabel label = new ComplexLabel();
            N4TimeSpanEntryType entryType = item.getType();
            // A regular availability is titled with the resource's own location name when that
            // differs from the shown location, else with the translated regular-time text.
            if (entryType == N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME) {
                boolean isOtherLocation = false;
                if (item.getResource() != null) {
                    isOtherLocation = !CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), item.getResource().getServiceLocation());
                }

                if (isOtherLocation) {
                    label.primaryInfo = N4CoreHelper.nameFromDataObject(item.getResource().getServiceLocation());
                } else {
                    label.primaryInfo = I18N.translate("n4.applications.enforePOS.shiftPlanning.regularTime");
                }

                long startTime;
                if (item.getStartTime() != null) {
                    startTime = item.getStartTime();
                } else {
                    startTime = 0L;
                }

                long endTime;
                if (item.getEndTime() != null) {
                    endTime = item.getEndTime();
                } else {
                    endTime = 86400000L;
                }

                String availableInfo;
                // 0 to 86,400,000 ms means the whole day. Any other range is shown as times, with
                // an end of 1440 minutes or more moved back by a day so that 24:00 prints as
                // 00:00.
                if (startTime == 0L && endTime == 86400000L) {
                    availableInfo = I18N.translate("n4.applications.enforePOS.shiftPlanning.available.wholeDay");
                } else {
                    int startTimeInMinutes = (int)(startTime / 60000L);
                    Time startTimeMovement = new Time(startTimeInMinutes / 60, startTimeInMinutes % 60, 0);
                    int endTimeInMinutes = (int)(endTime / 60000L);
                    if (endTimeInMinutes >= 1440) {
                        endTimeInMinutes -= 1440;
                    }

                    Time endTimeMovement = new Time(endTimeInMinutes / 60, endTimeInMinutes % 60, 0);
                    availableInfo = FormatHelper.formatShortTime(startTimeMovement) + " - " + FormatHelper.formatShortTime(endTimeMovement);
                }

                label.context = availableInfo;
            } else {
                TimeLogEntry entry = item.getTimeLogEntry();
                if (entry != null) {
                    // Logged entries use the shared reason/time text. The location name replaces
                    // the work text only when the entry belongs to another location.
                    String[] timeLogEntryInfo = N4ShiftPlanningViewController.getTimeLogEntryInfo(entry, this.m_currentTimeZone, !CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), entry.getServiceLocation()));
                    label.primaryInfo = timeLogEntryInfo[0];
                    label.context = timeLogEntryInfo[1];
                }
            }

            return label;
        }

        private void updateGrid() {
            // Rebuilds the data provider for the current range and entries and reloads the grid
            // getContent created for this mode. It has to run after getContent, because the grid
            // fields are set there.
            switch(this.m_viewMode) {
                case MONTH:
                    this.updateMonthOrWeekGrid(true);
                    break;
                case WEEK:
                    this.updateMonthOrWeekGrid(false);
                    break;
                case DAY:
                    this.updateDayGrid();
                    break;
                case WEEK_STAFF:
                    this.updateWeekResourceGrid();
                    break;
                default:
                    break;
            }

        }

        private void updateMonthOrWeekGrid(boolean month) {
            DataGridDataProvider<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> dataProvider = this.createMonthOrWeekGridDataProvider(month);
            this.m_monthOrWeekDataGrid.reloadGrid(dataProvider);
        }

        private void updateDayGrid() {
            DurationGridDataProvider<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> dataProvider = this.createDayGridDataProvider();
            this.m_dayDurationGrid.reloadGrid(dataProvider);
        }

        private void updateWeekResourceGrid() {
            DurationGridDataProvider<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> dataProvider = this.createWeekResourceGridDataProvider();
            this.m_weekResourceDurationGrid.reloadGrid(dataProvider);
        }

        /**
         * Turns one entry into a week cell block with start and end in percent of the working-time
         * window collected by handleTime, plus colours and labels.
         */
        private PercentageBasedSplitBlock getSplitBlockFromEntry(N4TimeSpanEntry entry) {
            PercentageBasedSplitBlock block = new PercentageBasedSplitBlock();
            long start;
            if (entry.getStartTime() == null) {
                start = 0L;
            } else {
                start = entry.getStartTime();
            }

            long end;
            if (entry.getEndTime() == null) {
                end = 86400000L;
            } else {
                end = entry.getEndTime();
            }

            // The window runs from the earliest start to the latest end of all partial entries
            // seen. While none were seen the range is negative, and the whole day is used instead.
            long minTime = this.m_minWorkingTimeMS;
            long timeRange = this.m_maxWorkingTimeMS - minTime;
            if (timeRange < 0L) {
                minTime = 0L;
                timeRange = 86400000L;
            }

            String primaryInfo = null;
            String secondaryInfo = null;
            // Whole-day entries fill the cell. Partial ones are scaled: with a window of 08:00 to
            // 20:00 (43,200,000 ms), a 11:00–14:00 entry gives
            // (39,600,000−28,800,000)*100/43,200,000 = 25 to 50.
            if (start == 0L && end == 86400000L) {
                block.start = 0;
                block.end = 100;
            } else {
                // Starts at or before the window start clamp to 0, and ends at or beyond the
                // window end clamp to 100.
                if (start <= this.m_minWorkingTimeMS) {
                    block.start = 0;
                } else {
                    block.start = (int)((start - minTime) * 100L / timeRange);
                }

                if (end >= 0L && end < this.m_maxWorkingTimeMS) {
                    block.end = (int)((end - minTime) * 100L / timeRange);
                } else {
                    block.end = 100;
                }

                int startTimeInMinutes = (int)(start / 60000L);
                Time startTimeMovement = new Time(startTimeInMinutes / 60, startTimeInMinutes % 60, 0);
                int endTimeInMinutes = (int)(end / 60000L);
                if (endTimeInMinutes >= 1440) {
                    endTimeInMinutes -= 1440;
                }

                Time endTimeMovement = new Time(endTimeInMinutes / 60, endTimeInMinutes % 60, 0);
                secondaryInfo = FormatHelper.formatShortTime(startTimeMovement) + " - " + FormatHelper.formatShortTime(endTimeMovement);
            }

            N4TimeSpanTypeStyle entryStyle = this.getTimeSpanStyle(entry);
            block.statusLevel = entryStyle.statusLevel;
            block.highlightColor = entryStyle.highlightColor;
            block.strength = entryStyle.strength;
            N4TimeSpanEntryType entryType = entry.getType();
            // The block title follows these rules. Regular availability gets its location name or
            // the regular-time text. A BLOCK gets its custom reason, description or localized
            // reason. Work time gets a location name only when it belongs to another location.
            if (entryType == N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME) {
                boolean isOtherLocation = false;
                if (entry.getResource() != null) {
                    isOtherLocation = !CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), entry.getResource().getServiceLocation());
                }

                if (isOtherLocation) {
                    primaryInfo = N4CoreHelper.nameFromDataObject(entry.getResource().getServiceLocation());
                } else {
                    primaryInfo = I18N.translate("n4.applications.enforePOS.shiftPlanning.regularTime");
                }
            } else {
                TimeLogEntry timeLogEntry = entry.getTimeLogEntry();
                if (timeLogEntry != null) {
                    if (timeLogEntry.getType() == TimeLogEntryType.BLOCK) {
                        if (timeLogEntry.getReason() == TimeLogEntryReason.CUSTOM) {
                            primaryInfo = timeLogEntry.getCustomReason();
                        } else if (timeLogEntry.getReason() == null) {
                            primaryInfo = timeLogEntry.getDescription();
                        } else {
                            primaryInfo = timeLogEntry.getReason().getLocalizedString();
                        }
                    } else if (!CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), timeLogEntry.getServiceLocation())) {
                        PDORef<ServiceLocation> serviceLocationRef = timeLogEntry.getServiceLocation();
                        if (serviceLocationRef != null) {
                            primaryInfo = N4CoreHelper.nameFromDataObject(serviceLocationRef);
                        }
                    }
                }
            }

            // Without a title, the time text becomes the title; a whole-day entry has no time text
            // and shows the whole-day text.
            if (primaryInfo == null) {
                block.primaryInfo = secondaryInfo == null ? I18N.translate("n4.applications.enforePOS.shiftPlanning.available.wholeDay") : secondaryInfo;
            } else {
                block.primaryInfo = primaryInfo;
                block.secondaryInfo = secondaryInfo;
            }

            return block;
        }

        /**
         * Stores start and end in ms since midnight. A whole day (0 to 86,400,000) is stored with
         * a null end and leaves the working window alone. Other ranges widen the window used by
         * getSplitBlockFromEntry.
         */
        private void handleTime(N4TimeSpanEntry entry, long start, long end) {
            entry.setStartTime(start);
            if (start == 0L && end == 86400000L) {
                entry.setEndTime((Long)null);
            } else {
                entry.setEndTime(end);
                if (start < this.m_minWorkingTimeMS) {
                    this.m_minWorkingTimeMS = start;
                }

                if (end > this.m_maxWorkingTimeMS) {
                    this.m_maxWorkingTimeMS = end;
                }
            }

        }

        /**
         * Builds the cells of the month and week grids. There is one column per day of the range
         * and one row per available resource. Regular availability is placed first, and logged
         * entries are then merged over it. The map of cells is keyed by "resourceId_yyyy-MM-dd".
         */
        private DataGridDataProvider<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData, N4ShiftPlanningViewController.N4TimeDataGridItem> createMonthOrWeekGridDataProvider(boolean month) {
            HashMap<String, N4ShiftPlanningViewController.N4TimeDataGridItem> cellValues = new HashMap<>(256);
            ArrayList<N4ShiftPlanningViewController.N4DayTrackData> dayColumns = new ArrayList<>(month ? 31 : 7);
            DateTime start = this.m_currentTimeSpan.getStart();
            Calendar calendar = this.getCalendarFromDateTimeForServiceLocation(start);
            // Day count of the range: 7 for a week, the month's length for a month. The columns
            // walk DAY_OF_YEAR, which Calendar carries over into the next year.
            int days = this.m_currentTimeSpan.getDuration().convertTo(UnitOfTime.DAYS).getValue().toInt();
            Calendar maxCalendar = this.getCalendarFromDateTimeForServiceLocation(start);
            maxCalendar.add(6, days);

            while(calendar.compareTo(maxCalendar) < 0) {
                Date date = Date.fromCalendar(calendar);
                DayOfWeek dayOfWeek = N4CalendarHelper.getDayOfWeekFromJavaDayOfWeek(calendar.get(7));
                N4DayTrackData dayData = new N4DayTrackData(date, dayOfWeek);
                dayColumns.add(dayData);
                calendar.add(6, 1);
            }

            HashMap<String, HumanResource> resourceMap = new HashMap<>();
            ArrayList<N4ShiftPlanningViewController.N4ResourceTrackData> resourceRows = new ArrayList<>();

            for (HumanResource item : this.getAvailableResources()) {
                resourceMap.put(item.getID(), item);
                N4ResourceTrackData resourceData = new N4ResourceTrackData(item);
                resourceRows.add(resourceData);

                // Each rule of the first unbounded constraints yields an availability entry for
                // every column on that weekday. A later rule for the same weekday replaces the
                // earlier one in that cell.
                for (TimeConstraints constraints : item.getAvailabilityHours()) {
                    if (constraints.getTimespan() == null) {
                        for (TimeConstraintsRule rule : constraints.getRules()) {
                            Long start2 = rule.getStartMinuteOfDay();
                            Long end2 = rule.getEndMinuteOfDay();
                            // Missing rule bounds mean the start or end of the day. Minutes are
                            // converted to ms to match the entry times used everywhere else.
                            long timeStart = start2 != null ? start2 : 0L;
                            long timeEnd = end2 != null ? end2 : 1440L;
                            timeStart *= 60000L;
                            timeEnd *= 60000L;
                            DayOfWeek ruleDayOfWeek = rule.getDayOfWeek();

                            for (N4DayTrackData dayColumn : dayColumns) {
                                if (dayColumn.getDayOfWeek() == ruleDayOfWeek) {
                                    String dayOrMonthId = dayColumn.getID();
                                    String tmId = N4ShiftPlanningViewController.getMonthOrWeekDataGridEntryId(item.getID(), dayOrMonthId);
                                    N4TimeSpanEntry entry = new N4TimeSpanEntry(N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME);
                                    entry.setResource(item);
                                    this.handleTime(entry, timeStart, timeEnd);
                                    cellValues.put(tmId, new N4SingleTimeDataGridItem(entry));
                                }
                            }
                        }
                        // only the first constraints without a time span are the regular availability
                        break;
                    }
                }
            }

            // Read from the field filled by doUpdateContent; null before the first update, empty
            // right after a fresh provider start.
            List<TimeLogEntry> timeLogEntries = this.m_timeLogEntries;
            if (timeLogEntries != null) {
                for (TimeLogEntry entry : timeLogEntries) {
                    TimeSpan span = entry.getDuration();
                    Quantity<UnitOfTime> duration = span.getDuration();
                    UnitOfTime unit = duration.getUnit();
                    int value = duration.getValue().toInt();
                    Calendar startCal = this.getCalendarFromDateTimeForServiceLocation(span.getStart());
                    // Dates are compared as yyyymmdd integers from the location-zone calendar, so
                    // entries are placed by local day.
                    int startDateCompareValue = getDateCompareValue(startCal.get(5), startCal.get(2) + 1, startCal.get(1));
                    // Milliseconds since local midnight. Example: 09:15:30.250 gives 33,300,000 +
                    // 30,000 + 250 = 33,330,250.
                    long startTime = (long)((startCal.get(11) * 60 + startCal.get(12)) * 60) * 1000L + (long)startCal.get(13) * 1000L;
                    startTime += (long)startCal.get(14);
                    long endTime;
                    int entryEndDateCompareValue;
                    int durationInSeconds = -1;
                    if (unit == UnitOfTime.MINUTES) {
                        durationInSeconds = value * 60;
                    } else if (unit == UnitOfTime.HOURS) {
                        durationInSeconds = value * 60 * 60;
                    } else if (unit == UnitOfTime.SECONDS) {
                        durationInSeconds = value;
                    }

                    // The end day and time use the same rules as getTimeSpanInfo. Calendar units
                    // end on the last covered day with a one-day end time. Spans longer than 24
                    // hours end on their real end day, with midnight shown as 24:00 of the day
                    // before. Shorter spans end on the start day.
                    if (durationInSeconds < 0) {
                        Calendar endCal = (Calendar)startCal.clone();
                        if (unit == UnitOfTime.DAYS) {
                            endCal.add(5, value);
                        } else if (unit == UnitOfTime.WEEKS) {
                            endCal.add(3, value);
                        } else if (unit == UnitOfTime.MONTHS) {
                            endCal.add(2, value);
                        } else if (unit == UnitOfTime.YEARS) {
                            endCal.add(1, value);
                        }

                        endCal.add(5, -1);
                        entryEndDateCompareValue = getDateCompareValue(endCal.get(5), endCal.get(2) + 1, endCal.get(1));
                        endTime = startTime + 86400000L;
                    } else if (durationInSeconds > 86400) {
                        Calendar endCal = (Calendar)startCal.clone();
                        endCal.add(13, durationInSeconds);
                        endTime = (long)((endCal.get(11) * 60 + endCal.get(12)) * 60) * 1000L + (long)endCal.get(13) * 1000L;
                        endTime += (long)endCal.get(14);
                        if (endTime == 0L) {
                            endCal.add(5, -1);
                            endTime = 86400000L;
                        }

                        entryEndDateCompareValue = getDateCompareValue(endCal.get(5), endCal.get(2) + 1, endCal.get(1));
                    } else {
                        endTime = startTime + (long)durationInSeconds * 1000L;
                        entryEndDateCompareValue = startDateCompareValue;
                    }

                    for (N4DayTrackData dayData : dayColumns) {
                        Date dayDateInColumn = dayData.getDay();
                        int dayDateCompareValue = getDateCompareValue(dayDateInColumn.getDay().intValue(), dayDateInColumn.getMonth().intValue(), dayDateInColumn.getYear().intValue());
                        // The entry is copied into every column between its start and end day.
                        // Example: 20:00 on the 1st to 08:00 on the 3rd gives 20:00–24:00, a whole
                        // day on the 2nd, and 00:00–08:00.
                        if (dayDateCompareValue >= startDateCompareValue && dayDateCompareValue <= entryEndDateCompareValue) {
                            long startInDay;
                            if (dayDateCompareValue == startDateCompareValue) {
                                startInDay = startTime;
                            } else {
                                startInDay = 0L;
                            }

                            long endInDay;
                            if (dayDateCompareValue == entryEndDateCompareValue) {
                                endInDay = endTime;
                            } else {
                                endInDay = 86400000L;
                            }

                            String dayId = dayData.getID();
                            String entryId = entry.getBelongsTo().getID();
                            String tmId = N4ShiftPlanningViewController.getMonthOrWeekDataGridEntryId(entryId, dayId);
                            N4TimeSpanEntry newEntry = new N4TimeSpanEntry(entry);
                            // Entries of a resource without a row get a null resource, and their
                            // key matches no row, so they are never shown.
                            newEntry.setResource(resourceMap.get(entryId));
                            this.handleTime(newEntry, startInDay, endInDay);
                            // Cell merging: an empty cell takes the entry, a regular availability
                            // is replaced, and an existing logged entry turns the cell into a
                            // multi item with both. A multi item just grows.
                            N4TimeDataGridItem existingEntries = cellValues.get(tmId);
                            if (existingEntries == null) {
                                cellValues.put(tmId, new N4SingleTimeDataGridItem(newEntry));
                            } else if (existingEntries instanceof N4SingleTimeDataGridItem) {
                                N4SingleTimeDataGridItem existingEntry = (N4SingleTimeDataGridItem)existingEntries;
                                TimeLogEntry timeLogEntry = existingEntry.getEntry().getTimeLogEntry();
                                // a regular availability is replaced, a logged entry is kept next to the new one
                                if (timeLogEntry == null) {
                                    cellValues.put(tmId, new N4SingleTimeDataGridItem(newEntry));
                                } else {
                                    N4MultiTimeDataGridItem newEntries = new N4MultiTimeDataGridItem();
                                    newEntries.addEntry(existingEntry.getEntry());
                                    newEntries.addEntry(newEntry);
                                    cellValues.put(tmId, newEntries);
                                }
                            } else if (existingEntries instanceof N4MultiTimeDataGridItem) {
                                N4MultiTimeDataGridItem multiItem = (N4MultiTimeDataGridItem)existingEntries;
                                multiItem.addEntry(newEntry);
                            }
                        }
                    }
                }
            }

            // Cell values are looked up per cell from the captured map; cells without a key get
            // the EMPTY_ITEM sentinel.
            DataGridDataProvider<N4DayTrackData, N4ResourceTrackData, N4TimeDataGridItem> dataProvider = DataGridDataProvider.createFromCellValueProvider((ref) -> {
                return getDayOrMonthCellValueData(ref, cellValues);
            }, dayColumns, resourceRows);
            return dataProvider;
        }

        private static N4ShiftPlanningViewController.N4TimeDataGridItem getDayOrMonthCellValueData(DataGridCellRef<N4ShiftPlanningViewController.N4DayTrackData, N4ShiftPlanningViewController.N4ResourceTrackData> ref, HashMap<String, N4ShiftPlanningViewController.N4TimeDataGridItem> cellValues) {
            N4ShiftPlanningViewController.N4TimeDataGridItem item = cellValues.get(N4ShiftPlanningViewController.getMonthOrWeekDataGridEntryId(ref.row.getID(), ref.column.getID()));
            return item == null ? N4ShiftPlanningViewController.N4SingleTimeDataGridItem.EMPTY_ITEM : item;
        }

        /**
         * Builds the day grid data. There is one track group per available resource on an hourly
         * axis over the shown day. The shown day's regular availability is added first, then
         * logged entries clipped to that day.
         */
        private DurationGridDataProvider<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> createDayGridDataProvider() {
            DurationAxisConfig axisConfig = new DurationAxisConfig();
            axisConfig.range = new ObjectRange<>(this.m_currentTimeSpan.getStart(), this.m_currentTimeSpan.getEnd());
            axisConfig.unitSize = TimeAxisGroupSize.HOUR;
            Calendar calendar = this.getCalendarFromDateTimeForServiceLocation(this.m_currentTimeSpan.getStart());
            DayOfWeek dayOfWeek = N4CalendarHelper.getDayOfWeekFromJavaDayOfWeek(calendar.get(7));
            Date date = new Date(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
            List<Group<N4TimeSpanEntry>> resourceGroups = new ArrayList<>(32);
            HashMap<String, Group<N4TimeSpanEntry>> idGroupsMap = new HashMap<>(48);

            for (HumanResource resource : this.getAvailableResources()) {
                Group<N4TimeSpanEntry> group = new Group<>();
                N4ResourceTrackData data = new N4ResourceTrackData(resource);
                group.setGroupValue(data);
                resourceGroups.add(group);
                idGroupsMap.put(data.getID(), group);

                // Every constraints entry without a time span adds at most one availability, from
                // its first rule for the shown weekday.
                for (TimeConstraints constraints : resource.getAvailabilityHours()) {
                    if (constraints.getTimespan() == null) {
                        // first rule of these constraints for the shown day of week
                        TimeConstraintsRule rule = null;
                        for (TimeConstraintsRule candidate : constraints.getRules()) {
                            if (dayOfWeek == candidate.getDayOfWeek()) {
                                rule = candidate;
                                break;
                            }
                        }

                        if (rule != null) {
                            Long start = rule.getStartMinuteOfDay();
                            Long end = rule.getEndMinuteOfDay();
                            long timeStart = start != null ? start : 0L;
                            long timeEnd = end != null ? end : 1440L;
                            timeStart *= 60000L;
                            timeEnd *= 60000L;
                            N4TimeSpanEntry entry = new N4TimeSpanEntry(N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME);
                            entry.setResource(resource);
                            this.handleTime(entry, timeStart, timeEnd);
                            group.getItems().push(entry);
                        }
                    }
                }
            }

            List<TimeLogEntry> timeLogEntries = this.m_timeLogEntries;
            if (timeLogEntries != null) {
                for (TimeLogEntry entry : timeLogEntries) {
                    TimeSpan span = entry.getDuration();
                    Quantity<UnitOfTime> duration = span.getDuration();
                    UnitOfTime unit = duration.getUnit();
                    int value = duration.getValue().toInt();
                    Calendar startCal = this.getCalendarFromDateTimeForServiceLocation(span.getStart());
                    int startDateCompareValue = getDateCompareValue(startCal.get(5), startCal.get(2) + 1, startCal.get(1));
                    long startTime = (long)((startCal.get(11) * 60 + startCal.get(12)) * 60) * 1000L + (long)startCal.get(13) * 1000L;
                    startTime += (long)startCal.get(14);
                    long endTime;
                    int entryEndDateCompareValue;
                    int durationInSeconds = -1;
                    if (unit == UnitOfTime.MINUTES) {
                        durationInSeconds = value * 60;
                    } else if (unit == UnitOfTime.HOURS) {
                        durationInSeconds = value * 60 * 60;
                    } else if (unit == UnitOfTime.SECONDS) {
                        durationInSeconds = value;
                    }

                    if (durationInSeconds < 0) {
                        Calendar endCal = (Calendar)startCal.clone();
                        if (unit == UnitOfTime.DAYS) {
                            endCal.add(5, value);
                        } else if (unit == UnitOfTime.WEEKS) {
                            endCal.add(3, value);
                        } else if (unit == UnitOfTime.MONTHS) {
                            endCal.add(2, value);
                        } else if (unit == UnitOfTime.YEARS) {
                            endCal.add(1, value);
                        }

                        endCal.add(5, -1);
                        entryEndDateCompareValue = getDateCompareValue(endCal.get(5), endCal.get(2) + 1, endCal.get(1));
                        endTime = startTime + 86400000L;
                    } else if (durationInSeconds > 86400) {
                        Calendar endCal = (Calendar)startCal.clone();
                        endCal.add(13, durationInSeconds);
                        endTime = (long)((endCal.get(11) * 60 + endCal.get(12)) * 60) * 1000L + (long)endCal.get(13) * 1000L;
                        endTime += (long)endCal.get(14);
                        if (endTime == 0L) {
                            endCal.add(5, -1);
                            endTime = 86400000L;
                        }

                        entryEndDateCompareValue = getDateCompareValue(endCal.get(5), endCal.get(2) + 1, endCal.get(1));
                    } else {
                        endTime = startTime + (long)durationInSeconds * 1000L;
                        entryEndDateCompareValue = startDateCompareValue;
                    }

                    // Only entries whose local day range covers the shown date are placed; the
                    // computation of their end above matches the month and week provider.
                    int dateCompareValue = getDateCompareValue(date.getDay().intValue(), date.getMonth().intValue(), date.getYear().intValue());
                    if (dateCompareValue >= startDateCompareValue && dateCompareValue <= entryEndDateCompareValue) {
                        // On the start day, the entry keeps its start and runs to 24:00 unless it
                        // also ends that day. On a later end day it starts at 0. A day in between
                        // covers the whole day.
                        if (dateCompareValue == startDateCompareValue) {
                            if (dateCompareValue != entryEndDateCompareValue) {
                                endTime = 86400000L;
                            }
                        } else if (dateCompareValue == entryEndDateCompareValue) {
                            startTime = 0L;
                        } else {
                            startTime = 0L;
                            endTime = 86400000L;
                        }

                        // Entries whose resource has no track are skipped. A group holding a
                        // logged entry, or several items, keeps them and gets the new entry added
                        // beside them.
                        Group<N4TimeSpanEntry> group = idGroupsMap.get(entry.getBelongsTo().getID());
                        if (group != null) {
                            // a single regular availability is replaced by the logged entry
                            if (group.getItems().size() == 1 && group.getItems().get(0).getTimeLogEntry() == null) {
                                group.getItems().delete(0);
                            }

                            N4TimeSpanEntry newEntry = new N4TimeSpanEntry(entry);
                            newEntry.setResource(((N4ResourceTrackData) group.getGroupValue()).getResource());
                            this.handleTime(newEntry, startTime, endTime);
                            group.getItems().push(newEntry);
                        }
                    }
                }
            }

            // The grid places each entry by the span it reports for the shown date.
            DurationGridDataProvider<N4ShiftPlanningViewController.N4ResourceTrackData, N4TimeSpanEntry> dataProvider = TrackBasedDurationGridDataProvider.createFromIterable(resourceGroups, axisConfig, (entry) -> {
                return entry.getDuration(date);
            });
            return dataProvider;
        }

        private DurationGridDataProvider<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> createWeekResourceGridDataProvider() {
            // Same axis as the day grid: the current range with hourly units.
            DurationAxisConfig axisConfig = new DurationAxisConfig();
            axisConfig.range = new ObjectRange<>(this.m_currentTimeSpan.getStart(), this.m_currentTimeSpan.getEnd());
            axisConfig.unitSize = TimeAxisGroupSize.HOUR;
            List<Group<N4TimeSpanEntry>> dayGroups = new ArrayList<>(32);
            DurationGridDataProvider<N4ShiftPlanningViewController.N4DayTrackData, N4TimeSpanEntry> dataProvider = TrackBasedDurationGridDataProvider.createFromIterable(dayGroups, axisConfig, (entry) -> {
                return null;
            });
            return dataProvider;
        }

        public List<HumanResource> getAvailableResources() {
            return this.m_availableResources;
        }

        public void updateSwitcherTime() {
            if (this.m_switcherContext != null) {
                this.setNow(this.m_switcherContext.now);
            }

        }

        public void setNow(DateTime now) {
            // Goes through checkAndSetChangedValue, so an unchanged value does nothing. A change
            // fires the "now" event that onChanged turns into updateTime.
            this.checkAndSetChangedValue("now", this.m_now, now, (v) -> {
                this.m_now = v;
            });
        }

        public DateTime getNow() {
            return this.m_now;
        }

        public void onChanged(Event event) {
            if (event instanceof ChangeEvent) {
                ChangeEvent changeEvent = (ChangeEvent)event;
                // Only "now" changes recompute the range; every event is still passed on to the
                // base class.
                if (changeEvent.selector != null && "now".equals(changeEvent.selector)) {
                    this.updateTime(false);
                }
            }

            super.onChanged(event);
        }

        /**
         * Derives the range from "now" in the location's zone and replaces the entry provider.
         * afterLandingOnScreen is true from getContent, which builds the grid itself, and false
         * after a date change, which asks for a reload.
         */
        private void updateTime(boolean afterLandingOnScreen) {
            if (this.m_timeLogEntriesDataProdvider != null) {
                // The old provider is disposed first, so its callbacks cannot deliver entries for
                // the previous range.
                this.m_timeLogEntriesDataProdvider.dispose();
            }

            DateTime now = this.getNow();
            Calendar calendar = this.getCalendarFromDateTimeForServiceLocation(now);
            if (this.m_switcherContext != null) {
                // Writes the date back into the switcher, so the other tabs open on the same date.
                this.m_switcherContext.now = this.m_now;
            }

            // Clears the time fields so every range starts at local midnight.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(14, 0);
            calendar.set(13, 0);
            TimeSpan timeSpan = null;
            switch(this.m_viewMode) {
                case MONTH:
                    // A month runs from day 1 for getActualMaximum days, for example 30 days for a
                    // 30-day month.
                    calendar.set(5, 1);
                    int maxDay = calendar.getActualMaximum(5);
                    DateTime start = DateTime.fromCalendar(calendar);
                    timeSpan = new TimeSpan(start, new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(maxDay)));
                    break;
                case WEEK:
                    // Weeks start on the calendar's first day of week for its locale, and span 7
                    // days.
                    calendar.set(7, calendar.getFirstDayOfWeek());
                    start = DateTime.fromCalendar(calendar);
                    timeSpan = new TimeSpan(start, new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(7)));
                    break;
                case DAY:
                    start = DateTime.fromCalendar(calendar);
                    timeSpan = new TimeSpan(start, new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(1)));
                    break;
                case WEEK_STAFF:
                    calendar.set(7, calendar.getFirstDayOfWeek());
                    start = DateTime.fromCalendar(calendar);
                    timeSpan = new TimeSpan(start, new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(7)));
                    break;
                default:
                    break;
            }

            // A new range and provider are set up only when strictOrLooseEquals reports "now" and
            // the current range as different. m_loadEntries marks the provider as not yet started.
            if (!CompareHelper.strictOrLooseEquals(now, this.m_currentTimeSpan, true)) {
                this.m_currentTimeSpan = timeSpan;
                this.m_loadEntries = true;
                // Entry updates request an undelayed update, which is dropped when one is already
                // pending. Errors are shown as a confirm popup on the UI thread while holding
                // m_sync.
                this.m_timeLogEntriesDataProdvider = new N4TimeLogEntriesDataProvider(this.m_context, timeSpan, this.getServiceLocationRef(), this.getAvailableResources(), (i) -> {
                    this.requestUpdateContent(false);
                }, (error) -> {
                    N4UISyncWithUIThread.syncWithUIThread(this, () -> {
                        synchronized(this.m_sync) {
                            PopupAlert.createWithMessage(N4AsyncUI.getErrorMessage(error), PopupAlertActions.getActionsConfirm()).present(this.getAction());
                        }
                    });
                });
                if (!afterLandingOnScreen) {
                    this.requestUpdateContent(true);
                }
            }

        }

        /**
         * Updates wait 75 ms. A delayed request while one is pending removes the posted callback
         * and posts it again, restarting the wait. An undelayed request while pending returns and
         * keeps the current timer. While suspended, only the flag is set.
         */
        public void requestUpdateContent(boolean withDelay) {
            synchronized(this.m_sync) {
                if (this.m_suspended) {
                    this.updateRequested = true;
                } else {
                    if (this.updateRequested) {
                        if (!withDelay) {
                            return;
                        }

                        this.impl_removeCallbacks(this);
                    } else {
                        this.updateRequested = true;
                    }

                    this.impl_postCallbackDelayed(this, 75L);
                }

            }
        }

        public void run() {
            // The posted callback rebuilds under m_sync, so it cannot interleave with suspend,
            // resume or provider callbacks.
            synchronized(this.m_sync) {
                this.doUpdateContent();
            }
        }

        /**
         * Callers hold m_sync. The entries list is replaced, not cleared. A not-yet-started
         * provider is started and leaves the list empty; otherwise the provider fills it with its
         * current entries. The grid is reloaded either way.
         */
        private void doUpdateContent() {
            this.updateRequested = false;
            this.m_timeLogEntries = new ArrayList<>();
            if (this.m_loadEntries) {
                this.m_timeLogEntriesDataProdvider.start();
                this.m_loadEntries = false;
            } else {
                this.m_timeLogEntriesDataProdvider.getUpdatedEntries(this.m_timeLogEntries);
            }

            this.updateGrid();
        }

        /**
         * A provider that has not been started is not resumed here, because it still waits for its
         * start. An update recorded while suspended runs at once instead of through the timer.
         */
        public void resumeGrid() {
            synchronized(this.m_sync) {
                this.m_suspended = false;
                if (this.m_timeLogEntriesDataProdvider != null && !this.m_loadEntries) {
                    this.m_timeLogEntriesDataProdvider.resume();
                }

                if (this.updateRequested) {
                    this.doUpdateContent();
                }

            }
        }

        public void suspendGrid() {
            synchronized(this.m_sync) {
                this.m_suspended = true;
                // Only a started provider is suspended. Requests arriving later just set
                // updateRequested.
                if (this.m_timeLogEntriesDataProdvider != null && !this.m_loadEntries) {
                    this.m_timeLogEntriesDataProdvider.suspend();
                }

            }
        }

        public void disposeGrid() {
            if (this.m_timeLogEntriesDataProdvider != null) {
                this.m_timeLogEntriesDataProdvider.dispose();
                this.m_timeLogEntriesDataProdvider = null;
            }

        }

        private DateTime toNow() {
            // The current instant as a calendar in the location's zone.
            Calendar now = this.getCalendarFromDateTimeForServiceLocation(new DateTime());
            return DateTime.fromCalendar(now);
        }

        /**
         * Week views move by WEEK_OF_YEAR, month by MONTH and day by DAY_OF_YEAR, one step at a
         * time. Calendar carries the change over month and year ends.
         */
        private void incDecNow(boolean isIncrement) {
            Calendar cal = this.getCalendarFromDateTimeForServiceLocation(this.getNow());
            DateTime now;
            if (this.m_viewMode == N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK || this.m_viewMode == N4ShiftPlanningViewController.ShiftPlanViewMode.WEEK_STAFF) {
                cal.add(3, isIncrement ? 1 : -1);
                now = DateTime.fromCalendar(cal);
            } else if (this.m_viewMode == N4ShiftPlanningViewController.ShiftPlanViewMode.MONTH) {
                cal.add(2, isIncrement ? 1 : -1);
                now = DateTime.fromCalendar(cal);
            } else {
                cal.add(6, isIncrement ? 1 : -1);
                now = DateTime.fromCalendar(cal);
            }

            this.setNow(now);
        }

        /**
         * Calendars here are always read in the location's zone. updateTime, the data providers
         * and the toolbar binding all rely on it to place entries on local days.
         */
        private Calendar getCalendarFromDateTimeForServiceLocation(DateTime dt) {
            Calendar cal = dt.toCalendar();
            return this.getCalendarForServiceLocation(cal);
        }

        private Calendar getCalendarForServiceLocation(Calendar cal) {
            N4CalendarHelper.updateTimeZone(cal, this.m_currentTimeZone);
            return cal;
        }

        /**
         * Only the first opening-hours constraints without a time span are read. The result holds
         * the start and end minute of the first rule for that weekday, either of which may be
         * null. It is null when that weekday has no rule or no such constraints exist.
         */
        private final Long[] getStartEndTimeFromOpeningHours(Date date, DayOfWeek dayOfWeek) {
            if (this.m_openingHours != null) {
                Iterator<TimeConstraints> iterator = this.m_openingHours.iterator();

                while(iterator.hasNext()) {
                    TimeConstraints constraints = iterator.next();
                    // only the first constraints without a time span are the regular opening hours
                    if (constraints.getTimespan() == null) {
                        for (TimeConstraintsRule rule : constraints.getRules()) {
                            if (dayOfWeek == rule.getDayOfWeek()) {
                                return new Long[]{rule.getStartMinuteOfDay(), rule.getEndMinuteOfDay()};
                            }
                        }

                        return null;
                    }
                }
            }

            return null;
        }

        public void switchView(N4ShiftPlanningViewController.ShiftPlanViewMode viewMode, Date date) {
            // Works only inside the switcher: it sets the shared date and switches tabs, and the
            // target tab picks the date up through updateTime.
            if (this.m_switcherContext != null) {
                DateTime now = DateTime.fromCalendar(date.toCalendar());
                this.m_switcherContext.now = now;
                this.m_switcherContext.controller.switchTab(viewMode);
            }

        }

        public void openResourceView(final HumanResource resource) {
            // A null "can be reserved" value counts as reservable; only an explicit FALSE opens
            // nothing.
            Boolean canBeReserved = resource.getCanBeReserved();
            if (!Boolean.FALSE.equals(canBeReserved)) {
                N4BlockReservationViewController controller = new N4BlockReservationViewController(resource, this.m_currentTimeSpan, this.m_currentTimeZone);
                this.getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
            }

        }

        /**
         * Opens the editor with no entries, for a new span on the given date. Start and end are
         * minutes of the day, in the location's zone.
         */
        public void addTimeSpan(final HumanResource resource, final Date date, final Long startMinute, final Long endMinute) {
            N4TimeSpanEditor editor = new N4TimeSpanEditor(resource, this.getServiceLocationRef(), this.m_currentTimeZone, null, date, startMinute, endMinute);
            this.getAction().getNavigation().presentAsPopup(editor, LayerSize.S, false);
        }

        /**
         * Opens the same editor preloaded with existing log entries, with the default minutes used
         * as its start and end values.
         */
        public void editTimeSpan(final HumanResource resource, final Iterable<TimeLogEntry> entries, final Date date, final Long startMinute, final Long endMinute) {
            N4TimeSpanEditor editor = new N4TimeSpanEditor(resource, this.getServiceLocationRef(), this.m_currentTimeZone, entries, date, startMinute, endMinute);
            this.getAction().getNavigation().presentAsPopup(editor, LayerSize.S, false);
        }

        public N4TimeSpanTypeStyle getTimeSpanStyle(TimeLogEntry entry) {
            // A logged entry is never treated as regular availability. It counts as another
            // location when its location differs from the shown one.
            return N4ShiftPlanningViewController.getTimeSpanStyle(entry.getType(), false, entry.getReason(), !CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), entry.getServiceLocation()));
        }

        /**
         * A logged entry uses its own style. A regular availability is styled as non-emphasised
         * work time. Any other entry type without a log entry yields null.
         */
        public N4TimeSpanTypeStyle getTimeSpanStyle(N4TimeSpanEntry entry) {
            TimeLogEntry timeLogEntry = entry.getTimeLogEntry();
            if (timeLogEntry != null) {
                return this.getTimeSpanStyle(timeLogEntry);
            } else {
                N4TimeSpanEntryType entryType = entry.getType();
                if (entryType == N4TimeSpanEntryType.STANDARD_AVAILABLE_TIME) {
                    boolean isOtherLocation = false;
                    if (entry.getResource() != null) {
                        isOtherLocation = !CompareHelper.looseEqualsDOOrRef(this.getServiceLocationRef(), entry.getResource().getServiceLocation());
                    }

                    return N4ShiftPlanningViewController.getTimeSpanStyle(TimeLogEntryType.WORK_TIME, true, (TimeLogEntryReason)null, isOtherLocation);
                } else {
                    return null;
                }
            }
        }

        /**
         * Packs a date into one sortable int as (year*100+month)*100+day. Month 12 day 31 of year
         * Y is Y*10000+1231, which sorts below Y*10000+10101 for month 1 day 1 of Y+1.
         */
        private static int getDateCompareValue(int day, int month, int year) {
            int dateCompareValue = (year * 100 + month) * 100 + day;
            return dateCompareValue;
        }
    }
}
