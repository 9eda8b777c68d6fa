/*
 * Edits the home screen dashboard settings: which POS sales channels to include, the time period,
 * and whether revenue is shown with tax and after refunds. Time period, tax and refund choices are
 * bound to a mutable config obtained from an in-memory edit set. The location choice is kept in a
 * separate list bound to this controller. Confirm commits the edit set, normalises the location
 * list, writes it into the original config if it differs, picks a dashboard refresh type and
 * persists the settings. Cancel keeps only widget-list changes made in the customize sheet. In
 * both cases the action is resolved only after persistence succeeds.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardRefreshType;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Calendar;
import java.util.List;

import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;

class N4EnforePOSHomeScreenConfigEditor extends ContentViewController {
    private static final long serialVersionUID = -154664858554880814L;

    /**
     * Supplies the stored config and the allowed sales channels, and persists the user settings
     * map when something must be saved.
     */
    private final N4EnforePOSHomeScreenHelper m_homeScreenHelper;
    /**
     * The config that gets converted to user settings. Edit-set changes reach it through
     * commitChanges, and location changes are written to it directly in handleConfirm.
     */
    private final N4EnforePOSHomeScreenConfig m_originalConfig;
    /**
     * Resolved with the chosen DashboardRefreshType once persistence succeeds, so the dashboard
     * knows whether and how to reload.
     */
    private final N4EnforePOSHomeScreenConfigAction m_action;

    /**
     * Placeholder reference for the "none" choice in the location selection. It never refers to a
     * saved channel and is stripped from the list before the config is updated.
     */
    private final DORef<? extends SalesChannel> m_noneOptionValue;
    /**
     * Records edits to m_editConfig so that handleConfirm and handleCancel can ask which property
     * prefixes changed and commit or clear them selectively.
     */
    private final InMemoryEditSet m_editSet;
    /**
     * The object the time, tax and refund selections bind to. It is also handed to the customize
     * sheet, so widget edits made there are recorded in the same edit set.
     */
    private final N4EnforePOSHomeScreenConfig m_editConfig;
    /**
     * Working list of selected locations, bound to the multi-selection through this controller
     * rather than the edit set. Changes to it are therefore compared and applied by hand in
     * handleConfirm.
     */
    private final DataList<DORef<? extends SalesChannel>> m_posLocations;

    // region Initialization

    public N4EnforePOSHomeScreenConfigEditor(final N4EnforePOSHomeScreenHelper homeScreenHelper, final N4EnforePOSHomeScreenConfigAction action) {
        m_homeScreenHelper = homeScreenHelper;
        m_originalConfig = homeScreenHelper.getConfig();
        m_action = action;

        // A new, unsaved SalesChannel given only a translated name, so the selection can show a
        // label for it through N4CoreHelper.nameFromDataObject.
        final SalesChannel noneOptionObj = new SalesChannel();
        noneOptionObj.setName(I18N.translate("n4.applications.enforePOS.dashboard.configEditor.posLocation.options.none"));
        m_noneOptionValue = noneOptionObj.getDOReference(false);

        m_editSet = new InMemoryEditSet();
        m_editConfig = m_editSet.getMutableObject(m_originalConfig);

        final DataSet<DORef<? extends SalesChannel>> posLocations = m_editConfig.getPosLocations();
        // A null or empty stored set means every allowed channel. In that case the list starts
        // with just the placeholder instead of a real channel.
        if (isNullOrEmpty(posLocations)) {
            m_posLocations = new DataList<>(m_noneOptionValue);
        }
        else {
            // The list is built from the stored set, so selecting and deselecting items changes
            // only this list, not the config, until confirm.
            m_posLocations = new DataList<>(posLocations);
        }

        this.title = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.title");
    }

    private static final boolean isNullOrEmpty(final DataSet<?> set) {
        return set == null || set.size() == 0;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Only the footer toolbar is built here; the sections come from getContent. The promise
        // succeeds at once because nothing is loaded asynchronously.
        setupToolbar();
        return Promise.success(null);
    }

    private void setupToolbar() {
        final TextButtonAction cancelAction = new TextButtonAction();
        cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        cancelAction.onTriggered.add(this::handleCancel);

        final TextButtonAction confirmAction = new TextButtonAction();
        confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        confirmAction.type = ActionType.PRIMARY;
        confirmAction.onTriggered.add(this::handleConfirm);

        final IconAction customizeAction = new IconAction();
        customizeAction.icon = "list";
        customizeAction.label = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.actions.customize.label");
        customizeAction.size = ItemSize3C.CONTENT;
        // Opens the widget customization sheet on the same editable config. Any activeWidgets
        // edits it makes stay pending in m_editSet until confirm or cancel.
        customizeAction.onTriggered.add(a -> {
            final N4EnforePOSHomeScreenCustomizeController customizeController = new N4EnforePOSHomeScreenCustomizeController(m_editConfig, m_homeScreenHelper);
            getAction().getNavigation().presentAsSheet(customizeController);
        });

        final TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
        cancelActionComponent.actions = new TextButtonAction[] { cancelAction };
        cancelActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
        cancelActionComponent.actionSize = ItemSize3.L;

        final TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();
        confirmActionComponent.actions = new TextButtonAction[] { confirmAction };
        confirmActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
        confirmActionComponent.actionSize = ItemSize3.L;

        final IconActionComponent customizeActionComponent = new IconActionComponent();
        customizeActionComponent.actions = new IconAction[] { customizeAction };

        // Cancel on the left, customize in the middle and confirm on the right, with spacers
        // between the groups.
        final Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                new ToolbarComponentGroup(cancelActionComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(customizeActionComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(confirmActionComponent)
        });

        this.getFooterArea().addToolbar(toolbar);
    }

    private void handleConfirm(final GenericActionBase action) {
        // Change flags are read before commitChanges so that they describe this session's pending
        // edits. They drive the refresh decision below.
        final boolean widgetListChanged = m_editSet.hasChangesForPrefix(m_editConfig, "activeWidgets");
        final boolean timePeriodChanged = m_editSet.hasChangesForPrefix(m_editConfig, "timePeriod");
        // A time period change is grouped with the tax and refund flags. Any of the three only
        // needs the widget data reloaded, not a full rebuild.
        final boolean taxOrRefundModeChanged = timePeriodChanged || m_editSet.hasChangesForPrefix(m_editConfig, "showRevenueIncludingTax") ||
                m_editSet.hasChangesForPrefix(m_editConfig, "showRevenueAfterRefunds");

        // Commits every pending edit, including widget changes from the customize sheet, before
        // the location list is handled separately.
        m_editSet.commitChanges();

        // Removes the placeholder, so a selection of only "none" becomes an empty list, which is
        // stored as "all sales channels".
        m_posLocations.deleteByValue(m_noneOptionValue);
        final List<DORef<? extends SalesChannel>> allowedSalesChannels = m_homeScreenHelper.getAllowedSalesChannels();
        final DataSet<DORef<? extends SalesChannel>> originalPosLocations = m_originalConfig.getPosLocations();

        if (m_posLocations.size() == allowedSalesChannels.size() && m_posLocations.size() > 1) {
            // If the user selected all N allowed sales channels, replace the list with an empty list (which has the semantics for "all sales channels").
            // However, if the merchant has only a single sales channel and the user selected that channel, the list should NOT be overwritten by the empty list.
            m_posLocations.clear();
        }

        // With three allowed channels and all three picked, the list was cleared above. If the
        // stored set was already empty, the sizes match at 0 and nothing is written. If the stored
        // set held one channel, the sizes differ and the empty set is saved.
        final boolean posLocationsChanged = isDifferent(originalPosLocations, m_posLocations);
        if (posLocationsChanged) {
            // If the POS locations changed, immediately update the original configuration.
            m_originalConfig.setPosLocations(new DataSet<>(m_posLocations));
        }

        // A widget list change wins and forces a full reload. Otherwise any location, time, tax or
        // refund change refreshes widget data. With no changes nothing is persisted.
        final DashboardRefreshType refreshType;
        if (widgetListChanged) {
            refreshType = DashboardRefreshType.FULL_RELOAD;
        }
        else if (posLocationsChanged || taxOrRefundModeChanged) {
            refreshType = DashboardRefreshType.REFRESH_WIDGET_DATA;
        }
        else {
            refreshType = DashboardRefreshType.NO_REFRESH;
        }

        persistUpdatedConfig(refreshType);
    }

    /**
     * A null set or list counts as size 0. Different sizes mean changed, and two empty ones mean
     * unchanged. With equal non-zero sizes set2 cannot be null, and the result is true as soon as
     * one list entry's ID is absent from set1. For example, set {A, B} and list [A, C] gives true
     * because C is not found.
     */
    private static final boolean isDifferent(final DataSet<DORef<? extends SalesChannel>> set1, final DataList<DORef<? extends SalesChannel>> set2) {
        final int size1 = set1 == null ? 0 : set1.size();
        final int size2 = set2 == null ? 0 : set2.size();

        if (size1 != size2) {
            return true;
        }

        if (size1 == 0) {
            // Both sets are empty
            return false;
        }

        // Both sets contain the same number of elements: Check if both sets contain the same DO reference(s)
        return set2.stream().anyMatch(dor -> set1.getByID(dor.getID()) == null);
    }

    /**
     * Discards the location, time, tax and refund edits but keeps widget customizations, since
     * those were made in a separate sheet the user already confirmed. Edits to the working
     * location list are never applied here.
     */
    private void handleCancel(final GenericActionBase action) {
        final DashboardRefreshType refreshType;
        if (m_editSet.hasChangesForPrefix(m_editConfig, "activeWidgets")) {
            // The user may have customized the widget list and/or positions previously, save those changes immediately.
            m_editSet.clearChanges(m_editConfig, "posLocations");
            m_editSet.clearChanges(m_editConfig, "timePeriod");
            m_editSet.clearChanges(m_editConfig, "showRevenueIncludingTax");
            m_editSet.clearChanges(m_editConfig, "showRevenueAfterRefunds");
            m_editSet.commitChanges();
            refreshType = DashboardRefreshType.FULL_RELOAD;
        }
        else {
            // No widget edits, so nothing is committed and the original config keeps its previous
            // values.
            refreshType = DashboardRefreshType.NO_REFRESH;
        }

        persistUpdatedConfig(refreshType);
    }

    /**
     * Persists the original config only when the refresh type calls for it, then resolves the
     * action with that refresh type.
     */
    private void persistUpdatedConfig(final DashboardRefreshType refreshType) {
        final Promise persistConfigPromise;
        if (refreshType == DashboardRefreshType.NO_REFRESH) {
            // Nothing to persist
            persistConfigPromise = Promise.success(null);
        }
        else {
            // Convert the updated config to user settings and persist them.
            final DataMap<String, Object> userSettingsMap = m_originalConfig.toUserSettingsMap();
            persistConfigPromise = m_homeScreenHelper.persistUserSettingsMap(userSettingsMap);
        }

        // The action is resolved only in the success handler. With the empty failure handler, a
        // failed persist leaves doResolve uncalled.
        asyncUI.execute(() -> persistConfigPromise.then(new N4UIControllerPromiseSuccessHandler<>(this, ignored -> {
            m_action.doResolve(refreshType);
            return null;
        }), Promise.emptyFailureHandler()), null);
    }

    // endregion

    // region Content

    @Override
    public ContentViewContent getContent(final ContentUICapabilities supportedCapabilities, final ContentSwitcherTab activeTab) {
        // Sections appear in this order: locations, time range, tax mode, refund mode.
        final DetailContent content = new DetailContent();
        content.addSection(createLocationSelectionSection());
        content.addSection(createTimeRangeSelectionSection());
        content.addSection(createTaxModeSelectionSection());
        content.addSection(createRefundModeSelectionSection());
        return content;
    }

    private SelectionSection createLocationSelectionSection() {
        // The allowed channels are both the options and, in handleConfirm, the reference count
        // used to decide whether "all" were selected.
        final List<DORef<? extends SalesChannel>> allowedSalesChannels = m_homeScreenHelper.getAllowedSalesChannels();
        final SectionMultiSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>> posLocationSelection = new SectionMultiSelection<>();
        // Binds to this controller under the name posLocations, not to m_editConfig, so location
        // picks stay out of the edit set.
        posLocationSelection.binding = Bindings.bindDataList(this, "posLocations");
        posLocationSelection.deselectionEnabled = false;
        posLocationSelection.options = allowedSalesChannels;
        posLocationSelection.displayMode = new SelectionDisplayModeList();
        posLocationSelection.delegate = new SectionSelectionDelegate<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>>() {
            // Options and values are the same references, so conversion hands the option back
            // unchanged.
            @Override
            public Promise<DORef<? extends SalesChannel>, ?> convertToValue(
                    final SectionSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>> selection,
                    final DORef<? extends SalesChannel> option) {
                return Promise.success(option);
            }

            @Override
            public TemplateConfig<DORef<? extends SalesChannel>> getTemplateConfigForOption(
                    final SectionSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>> selection,
                    final DORef<? extends SalesChannel> option) {
                final SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
                // The row label is the name of the referenced sales channel.
                templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(option));
                return new TemplateConfig<>(templateValue);
            }
        };

        // The none option is offered only when more than one channel is allowed. Its value is the
        // placeholder, which handleConfirm strips, leaving an empty list that means all channels.
        if (allowedSalesChannels.size() > 1) {
            posLocationSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
            posLocationSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>>, DORef<? extends SalesChannel>>() {
                @Override
                public DORef<? extends SalesChannel> getNoneOption(
                        final SectionSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>> selection) {
                    return m_noneOptionValue;
                }

                @Override
                public String getIconForNoneOption(
                        final SectionSelection<DORef<? extends SalesChannel>, DORef<? extends SalesChannel>> selection,
                        final DORef<? extends SalesChannel> noneOption) {
                    // No icon is shown for the none option; it is displayed as a label only.
                    return null;
                }
            };
        }

        final SelectionSection selectionSection = new SelectionSection();
        selectionSection.title = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.posLocation.title");
        selectionSection.addSelection(posLocationSelection);
        return selectionSection;
    }

    private SelectionSection createTimeRangeSelectionSection() {
        final SectionSingleSelection<SalesReportsGraphQLTimePeriod, SalesReportsGraphQLTimePeriod> timeRangeSelection = new SectionSingleSelection<>();
        // Two-way binding into the edit set's config, so a new choice shows up under the
        // timePeriod prefix in handleConfirm.
        timeRangeSelection.binding = Bindings.bidiBind(m_editConfig, "timePeriod");
        // Every time period constant is offered, in the enum's declaration order.
        timeRangeSelection.options = new DataList<>(SalesReportsGraphQLTimePeriod.values());
        timeRangeSelection.displayMode = new SelectionDisplayModeList();
        timeRangeSelection.delegate = new SectionSelectionDelegate<SalesReportsGraphQLTimePeriod, SalesReportsGraphQLTimePeriod>() {
            @Override
            public Promise<SalesReportsGraphQLTimePeriod, ?> convertToValue(
                    final SectionSelection<SalesReportsGraphQLTimePeriod, SalesReportsGraphQLTimePeriod> selection,
                    final SalesReportsGraphQLTimePeriod option) {
                return Promise.success(option);
            }

            @Override
            public TemplateConfig<SalesReportsGraphQLTimePeriod> getTemplateConfigForOption(
                    final SectionSelection<SalesReportsGraphQLTimePeriod, SalesReportsGraphQLTimePeriod> selection,
                    final SalesReportsGraphQLTimePeriod option) {
                final DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
                // The first line names the period. The second shows its concrete range, computed
                // from the current date each time the template is built.
                templateValue.setPrimaryInfo(getPrimaryInfoForTimePeriod(option));
                templateValue.setSecondaryInfo(getSecondaryInfoForTimePeriod(option));
                return new TemplateConfig<>(templateValue);
            }

            private String getPrimaryInfoForTimePeriod(final SalesReportsGraphQLTimePeriod timePeriod) {
                switch (timePeriod) {
                    case DAY:
                        return I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.today.primary.noLocation");
                    case WEEK:
                        return I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisWeek.primary.noLocation");
                    case MONTH:
                        return I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisMonth.primary.noLocation");
                    case QUARTER:
                        return I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisQuarter.primary.noLocation");
                    case YEAR:
                        return I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisYear.primary.noLocation");
                    default:
                        // Any period not handled here gets no primary text.
                        return null; // Unknown time period
                }
            }

            private String getSecondaryInfoForTimePeriod(final SalesReportsGraphQLTimePeriod timePeriod) {
                // One timestamp is shared by every case, so all ranges are computed from the same
                // moment.
                final DateTime currentDateTime = new DateTime();
                switch (timePeriod) {
                    case DAY: {
                        // The pattern comes from a translated skeleton, so the locale decides the
                        // field order and separators.
                        return DateFormat.getDateTimeFormat(
                                N4DateTimePatternGenerator.getPattern(
                                        I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.today.timeRange.skeleton"),
                                        I18N.getLocale()
                                ), null
                        ).format(currentDateTime);
                    }
                    case WEEK: {
                        // A locale-specific calendar decides both the first day of the week and
                        // the week-of-year numbering.
                        final Calendar calendar = Calendar.getInstance(I18N.getLocale());
                        calendar.setTime(currentDateTime.toDate());
                        // Truncating to midnight keeps the time of day out of the computed start
                        // and end dates.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);

                        // The week number is taken from today's date before the calendar is moved
                        // to the week's first day.
                        final int numWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                        // Moves back to the locale's first weekday. If weeks start on Monday and
                        // today is Thursday, this lands on the Monday three days earlier.
                        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                        final DateTime startDate = DateTime.fromCalendar(calendar);

                        // The end is six days after the start. A start on day 29 of a 31-day month
                        // rolls over to day 4 of the next month.
                        calendar.add(Calendar.DAY_OF_MONTH, 6);
                        final DateTime endDate = DateTime.fromCalendar(calendar);

                        // The end date always uses the skeleton that includes the year.
                        final String lastDateFormatPattern = N4DateTimePatternGenerator.getPattern(
                                I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisWeek.timeRange.dateWithYearSkeleton"),
                                I18N.getLocale()
                        );
                        final String formattedEndDate = DateFormat.getDateTimeFormat(lastDateFormatPattern, null).format(endDate);

                        final String formattedStartDate;
                        // The start omits its year only when it matches the end's year. A week
                        // crossing into a new year shows the year on both dates.
                        if (startDate.getYear().equals(endDate.getYear())) {
                            formattedStartDate = DateFormat.getDateTimeFormat(
                                    N4DateTimePatternGenerator.getPattern(
                                            I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisWeek.timeRange.dateWithoutYearSkeleton"),
                                            I18N.getLocale()),
                                    null
                            ).format(startDate);
                        }
                        else {
                            // Use the date format which contains the year
                            formattedStartDate = DateFormat.getDateTimeFormat(lastDateFormatPattern, null).format(startDate);
                        }

                        // The translated format receives the week number plus the formatted start
                        // and end dates.
                        return I18N.translateWithParams("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisWeek.timeRange.format",
                                I18N.asParameterMap("week", numWeek, "start", formattedStartDate, "end", formattedEndDate));
                    }
                    case MONTH: {
                        // Shows the current month using a locale pattern derived from the
                        // translated skeleton.
                        return DateFormat.getDateTimeFormat(
                                N4DateTimePatternGenerator.getPattern(
                                        I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisMonth.timeRange.skeleton"),
                                        I18N.getLocale()
                                ), null
                        ).format(currentDateTime);
                    }
                    case QUARTER: {
                        final Calendar calendar = Calendar.getInstance(I18N.getLocale());
                        calendar.setTime(currentDateTime.toDate());
                        // Calendar.MONTH is zero-based, so integer division finds the quarter's
                        // first month: month 7 gives 7 / 3 = 2, then 2 * 3 = 6, and the end is 6 +
                        // 2 = 8. Both indexes are taken modulo the MONTHS array length.
                        final int startMonth = (calendar.get(Calendar.MONTH) / 3) * 3;
                        return I18N.translateWithParams("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisQuarter.timeRange.format",
                                I18N.asParameterMap(
                                        "start", N4EnforePOSHomeScreenHelper.MONTHS[startMonth % N4EnforePOSHomeScreenHelper.MONTHS.length].getLocalizedString(),
                                        "end", N4EnforePOSHomeScreenHelper.MONTHS[(startMonth + 2) % N4EnforePOSHomeScreenHelper.MONTHS.length].getLocalizedString(),
                                        "year", currentDateTime.getYear().toString()
                                ));
                    }
                    case YEAR: {
                        // Only the current year is inserted into the translated format.
                        return I18N.translateWithParams("n4.applications.enforePOS.dashboard.configEditor.timeRange.options.thisYear.timeRange.format",
                                I18N.asParameterMap("year", currentDateTime.getYear().toString()));
                    }
                    default:
                        // Any period not handled here gets no secondary text.
                        return null; // Unknown time period
                }
            }
        };

        final SelectionSection selectionSection = new SelectionSection();
        selectionSection.title = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.timeRange.title");
        selectionSection.addSelection(timeRangeSelection);
        return selectionSection;
    }

    private SelectionSection createTaxModeSelectionSection() {
        final SectionSingleSelection<Boolean, Boolean> taxModeSelection = new SectionSingleSelection<>();
        // Two-way binding to showRevenueIncludingTax, so a change shows up in the
        // taxOrRefundModeChanged check.
        taxModeSelection.binding = Bindings.bidiBind(m_editConfig, "showRevenueIncludingTax");
        // Exactly two options, with TRUE listed first; TRUE is labelled "with tax" and FALSE
        // "without tax".
        taxModeSelection.options = new DataList<>(new Boolean[] { Boolean.TRUE, Boolean.FALSE });
        taxModeSelection.displayMode = new SelectionDisplayModeList();
        taxModeSelection.delegate = new SectionSelectionDelegate<Boolean, Boolean>() {
            @Override
            public Promise<Boolean, ?> convertToValue(final SectionSelection<Boolean, Boolean> selection, final Boolean option) {
                return Promise.success(option);
            }

            @Override
            public TemplateConfig<Boolean> getTemplateConfigForOption(final SectionSelection<Boolean, Boolean> selection, final Boolean option) {
                final SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
                // Boolean.TRUE.equals treats a null option like FALSE, giving it the "without tax"
                // label.
                if (Boolean.TRUE.equals(option)) {
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.dashboard.configEditor.taxMode.options.withTax"));
                }
                else {
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.dashboard.configEditor.taxMode.options.withoutTax"));
                }
                return new TemplateConfig<>(templateValue);
            }
        };

        final SelectionSection selectionSection = new SelectionSection();
        selectionSection.title = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.taxMode.title");
        selectionSection.addSelection(taxModeSelection);
        return selectionSection;
    }

    private SelectionSection createRefundModeSelectionSection() {
        final SectionSingleSelection<Boolean, Boolean> refundModeSelection = new SectionSingleSelection<>();
        // Two-way binding to showRevenueAfterRefunds, tracked by the edit set like the tax mode.
        refundModeSelection.binding = Bindings.bidiBind(m_editConfig, "showRevenueAfterRefunds");
        // TRUE is listed first and means revenue after refunds; FALSE means before refunds.
        refundModeSelection.options = new DataList<>(new Boolean[] { Boolean.TRUE, Boolean.FALSE });
        refundModeSelection.displayMode = new SelectionDisplayModeList();
        refundModeSelection.delegate = new SectionSelectionDelegate<Boolean, Boolean>() {
            @Override
            public Promise<Boolean, ?> convertToValue(final SectionSelection<Boolean, Boolean> selection, final Boolean option) {
                return Promise.success(option);
            }

            @Override
            public TemplateConfig<Boolean> getTemplateConfigForOption(final SectionSelection<Boolean, Boolean> selection, final Boolean option) {
                final SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
                // A null option falls to the else branch and gets the "before refunds" label.
                if (Boolean.TRUE.equals(option)) {
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.dashboard.configEditor.refundMode.options.afterRefunds"));
                }
                else {
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.dashboard.configEditor.refundMode.options.beforeRefunds"));
                }
                return new TemplateConfig<>(templateValue);
            }
        };

        final SelectionSection selectionSection = new SelectionSection();
        selectionSection.title = I18N.translate("n4.applications.enforePOS.dashboard.configEditor.refundMode.title");
        selectionSection.addSelection(refundModeSelection);
        return selectionSection;
    }

    // endregion
}
