/*
 * A popup controller that edits one set of time rules in one of three modes: weekly regular hours
 * for a day, special hours for a single date, or a named blockout date range. The constructor
 * copies values from the shared constraints object and the day object into a private edit object,
 * so edits stay local until commit. getContent builds input fields bound to that edit object, and
 * its change events mark a batch updater that recomputes whether the confirm action is enabled. On
 * confirm, commit checks rules for overlap (not in blockout mode), writes the edited values back
 * into the shared objects and resolves the owning action with the result.
 */
package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorCDO;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorDayCDO;
import com.n4.framework.ui.businesscomponents.fields.N4TimeSpanPatternInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Serves as its own selection delegate and display delegate for the apply-to day field built in
 * getContent.
 */
class N4DefineAvailableHoursPopupEditViewController extends ContentViewController implements
    SelectionInputFieldDelegate<SelectionInputField<DayOfWeek, DayOfWeek>, DayOfWeek, DayOfWeek>,
    CollectionValueDisplayDelegate<MultiSelectionInputField<DayOfWeek, DayOfWeek>, DayOfWeek> {

  private static final long serialVersionUID = 6083692407200640119L;

  /**
   * Keys are 1-based column indices into s_resourceKeysMap; getResource subtracts 1, so key 1
   * reads column 0 of the usage row.
   */
  private static final int KEY_SEPCIAL_TITLE = 1;
  private static final int KEY_SEPCIAL_DATEIF_LABEL = 2;
  private static final int KEY_SEPCIAL_RULESSECTION_INTRO = 3;
  private static final int KEY_SEPCIAL_RULESSECTION_FOOTER = 4;
  private static final int KEY_BLOCKOUT_NAMEIF_LABEL = 5;
  private static final int KEY_REGULAR_RULESSECTION_INTRO = 6;
  private static final int KEY_REGULAR_RULESSECTION_FOOTER = 7;

  /**
   * Fixed at construction; it decides which sections are built, which checks gate the confirm
   * action, and which action type commit resolves.
   */
  private N4AvailableHoursMode m_mode;
  /**
   * Its ordinal selects the row of s_resourceKeysMap used by getResource.
   */
  private N4TimeConstraintsEditorUsage m_usage;
  /**
   * Shared with the caller and written only in commit; the constructor only reads it.
   */
  private N4TimeConstraintsEditorCDO m_constraintsCDO; // beyond scope of this view
  /**
   * In special mode the constructor replaces whatever was passed with the first selected day or a
   * fresh object.
   */
  private N4TimeConstraintsEditorDayCDO m_cdo; // beyond scope of this view
  private N4DefineAvailableHoursPopupEditCDO m_editCDO; // within scope of this view
  /**
   * Set in getContent; updateRules reads it, so it may only run after the content has been built.
   */
  private InputFieldSet m_rulesFieldSet;
  private PlainPrimaryAction m_commitAction;
  /**
   * Kept so dispose can remove the same listener instance it added.
   */
  private ChangeListener m_changeListener;

  enum N4AvailableHoursMode {
    REGULAR_HOURS, SPECIAL_HOURS, BLOCKOUT_HOURS
  }

  N4DefineAvailableHoursPopupEditViewController(N4AvailableHoursMode mode,
      N4TimeConstraintsEditorUsage usage, N4TimeConstraintsEditorCDO constraintsCDO,
      N4TimeConstraintsEditorDayCDO cdo) {

    m_mode = mode;
    m_usage = usage;
    m_constraintsCDO = constraintsCDO;
    m_cdo = cdo;
    m_editCDO = new N4DefineAvailableHoursPopupEditCDO();

    // In special mode only the start of this time span is used, as the date; in blockout mode both
    // ends are used.
    TimeConstraints constraints = m_constraintsCDO.getConstraints();
    switch (m_mode) {
    case SPECIAL_HOURS:
      title = getResource(m_usage, KEY_SEPCIAL_TITLE);
      if (constraints.getTimespan() != null) {
        m_editCDO.setDate(constraints.getTimespan());
      }
      m_editCDO.setName(constraints.getName());

      // If no day is selected, derive it from the start date
      if (m_constraintsCDO.getSelectedDays().size() == 0) {
        // With no time span, the edit object's start is still its default of today, so the day is
        // taken from today.
        DayOfWeek dayOfWeek = date2DayOfWeek(m_editCDO.getStart());
        // This new day object is not added to the shared constraints object here; commit builds
        // its own day object in the same case.
        m_cdo = new N4TimeConstraintsEditorDayCDO();
        m_cdo.setDayOfWeek(dayOfWeek);
      } else {
        // Only the first selected day is used, even if several are selected.
        m_cdo = m_constraintsCDO.getSelectedDays().get(0);
      }
      break;
    case BLOCKOUT_HOURS:
      // The blockout title is the same for every usage, unlike the special title.
      title = I18N
          .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.blockoutHours.title");
      if (constraints.getTimespan() != null) {
        m_editCDO.setTimeSpan(constraints.getTimespan());
      }
      m_editCDO.setName(constraints.getName());
      break;
    default:
      // Regular mode relies on the passed day object being non-null and having a day set.
      title = m_cdo.getDayOfWeek().getLocalizedString();
    }

    if (N4AvailableHoursMode.BLOCKOUT_HOURS != m_mode) {
      // Regular and special modes start with exactly one day selected, the day being edited.
      m_editCDO.getDays().pushAll(Arrays.asList(m_cdo.getDayOfWeek()));
      m_cdo.getRules().forEach(rule -> {
        // Rules are copied so that the time span fields can edit them without touching the
        // originals until commit.
        TimeConstraintsRule rule2 = (TimeConstraintsRule) rule.copyObject();
        Long endMinuteOfDay = rule2.getEndMinuteOfDay();
        if (endMinuteOfDay != null) {
          long endMinuteOfDayNormalized = endMinuteOfDay;
          // Ends beyond 1440 are reduced by whole days: an overnight rule stored as 1320 to 1560
          // shows as 1320 to 120, undoing what the static updateRules adds. An end of exactly 1440
          // stays, so all-day rules keep their form.
          while (endMinuteOfDayNormalized > 24 * 60) {
            endMinuteOfDayNormalized -= 24 * 60;
          }
          if (endMinuteOfDayNormalized != endMinuteOfDay)
            rule2.setEndMinuteOfDay(endMinuteOfDayNormalized);
        }
        m_editCDO.getRules().push(rule2);
      });

      // Guarantees at least one row for the rules section; the new rule has only its day set, so
      // it does not yet enable the confirm action.
      if (m_editCDO.getRules().size() == 0) {
        TimeConstraintsRule newRule = new TimeConstraintsRule();
        newRule.setDayOfWeek(m_cdo.getDayOfWeek());
        m_editCDO.getRules().push(newRule);
      }
    }

    m_commitAction = new PlainPrimaryAction();
    m_commitAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
    m_commitAction.icon = "checkmark2";
    // Starts disabled; only updateCommitState turns it on once the input passes the mode's checks.
    m_commitAction.setEnabled(false);
    m_commitAction.onTriggered.add(action -> {
      commit();
    });

    ActionMenu menu = new ActionMenu();
    menu.primaryAction = m_commitAction;
    setActionMenu(menu);

    // Change events only mark this updater with setNeedsUpdate; the actual check runs from its
    // callback rather than inside the listener.
    N4BatchUpdater batchUpdater = new N4BatchUpdater(this, () -> {
      updateCommitState();
    });

    m_changeListener = new ChangeListener() {

      @Override
      public void onChanged(Event event) {
        if (event instanceof ChangeEvent) {
          ChangeEvent changeEvent = (ChangeEvent) event;
          if (changeEvent.selector != null) {
            String selector = changeEvent.selector;
            switch (m_mode) {
            case SPECIAL_HOURS:
              // Selectors are matched by prefix, so changes under nested paths such as those
              // inside the rules list also count; footer changes never match in any mode.
              if (selector.startsWith("name") || selector.startsWith("start")
                  || selector.startsWith("rules")) {
                batchUpdater.setNeedsUpdate();
              }
              break; // specialHours
            case BLOCKOUT_HOURS:
              if (selector.startsWith("name") || selector.startsWith("start")
                  || selector.startsWith("end")) {
                batchUpdater.setNeedsUpdate();
              }
              break; // blockoutHours
            default:
              if (selector.startsWith("rules") || selector.startsWith("days")) {
                batchUpdater.setNeedsUpdate();
              }
              break; // regularHours
            }
          }
        }
      }
    };
    // Turning observing on makes observingChanged hand the days and rules lists to
    // checkForObserving; the listener is added after that.
    m_editCDO.observe(true);
    m_editCDO.addChangeListener(m_changeListener);
  }

  /**
   * Local edit model for this popup; each setter reports changes through checkAndSetChangedValue
   * under the same property name used by the bindings and the listener's selector checks.
   */
  private static class N4DefineAvailableHoursPopupEditCDO extends CustomDataObject {

    private static final long serialVersionUID = -1292445177320414690L;

    private DataList<DayOfWeek> m_days;
    private StructuredText m_footer;
    private DataList<TimeConstraintsRule> m_rules;
    private String m_name;
    private Date m_start;
    private Date m_end;

    /**
     * Start defaults to today and end to tomorrow, both from the default Calendar instance.
     */
    N4DefineAvailableHoursPopupEditCDO() {
      m_days = new DataList<DayOfWeek>();
      m_rules = new DataList<TimeConstraintsRule>();
      Calendar calendar = Calendar.getInstance();
      m_start = Date.fromCalendar(calendar);
      calendar.add(Calendar.DAY_OF_MONTH, 1);
      m_end = Date.fromCalendar(calendar);
    }

    public void setTimeSpan(TimeSpan timeSpan) {
      // time zones should be the user's default and not be from the time span
      TimeZone timeZone = TimeZone.getDefault();
      // Setting the zone before Date.fromCalendar makes the calendar fields, and so the date, be
      // read in the JVM default zone.
      Calendar calendar = timeSpan.getStart().toCalendar();
      calendar.setTimeZone(timeZone);
      setStart(Date.fromCalendar(calendar));

      calendar = timeSpan.getEnd().toCalendar();
      calendar.setTimeZone(timeZone);
      setEnd(Date.fromCalendar(calendar));
    }

    /**
     * Sets only the start; the end keeps whatever it held, by default tomorrow.
     */
    public void setDate(TimeSpan timeSpan) {
      // time zones should be the user's default and not be from the time span
      TimeZone timeZone = TimeZone.getDefault();
      Calendar calendar = timeSpan.getStart().toCalendar();
      calendar.setTimeZone(timeZone);
      setStart(Date.fromCalendar(calendar));
    }

    /**
     * Returns the live list; callers change it in place, and those changes are reported through
     * list observation rather than a setter.
     */
    public DataList<DayOfWeek> getDays() {
      return m_days;
    }

    /**
     * Bound to the rules field set's inline footer in getContent; updateRules sets or clears it.
     */
    public void setFooter(StructuredText footer) {
      checkAndSetChangedValue("footer", m_footer, footer, value -> m_footer = value);
    }

    public StructuredText getFooter() {
      return m_footer;
    }

    /**
     * Returns the live list that the time span fields, the all-day switch and commit all read and
     * change in place.
     */
    public DataList<TimeConstraintsRule> getRules() {
      return m_rules;
    }

    public void setName(String name) {
      checkAndSetChangedValue("name", m_name, name, value -> m_name = value);
    }

    public String getName() {
      return m_name;
    }

    public void setStart(Date start) {
      checkAndSetChangedValue("start", m_start, start, value -> m_start = value);
    }

    public Date getStart() {
      return m_start;
    }

    public void setEnd(Date end) {
      checkAndSetChangedValue("end", m_end, end, value -> m_end = value);
    }

    public Date getEnd() {
      return m_end;
    }

    @Override
    protected void observingChanged(boolean set) {
      // Registers the two lists under the names the listener's selectors start with.
      checkForObserving(set, "days", m_days);
      checkForObserving(set, "rules", m_rules);
      super.observingChanged(set);
    }

    @Override
    protected N4Object _createClone(int cloneOperation) {
      return null;
    }

    @Override
    public boolean looseEquals(Object obj) {
      return false;
    }

    @Override
    public boolean strictEquals(Object obj) {
      return false;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
    }
  }

  /**
   * Reads the weekday in the JVM default zone, the same zone setTimeSpan and setDate use, so the
   * day matches the date shown.
   */
  private static DayOfWeek date2DayOfWeek(Date date) {
    DayOfWeek dayOfWeek;
    Calendar calendar = date.toCalendar();
    TimeZone timeZone = TimeZone.getDefault();
    calendar.setTimeZone(timeZone);
    int dayOfWeekInt = calendar.get(Calendar.DAY_OF_WEEK);
    switch (dayOfWeekInt) {
    case Calendar.MONDAY:
      dayOfWeek = DayOfWeek.MONDAY;
      break;
    case Calendar.TUESDAY:
      dayOfWeek = DayOfWeek.TUESDAY;
      break;
    case Calendar.WEDNESDAY:
      dayOfWeek = DayOfWeek.WEDNESDAY;
      break;
    case Calendar.THURSDAY:
      dayOfWeek = DayOfWeek.THURSDAY;
      break;
    case Calendar.FRIDAY:
      dayOfWeek = DayOfWeek.FRIDAY;
      break;
    case Calendar.SATURDAY:
      dayOfWeek = DayOfWeek.SATURDAY;
      break;
    // Only Calendar.SUNDAY can reach this branch, since every other weekday constant has its own
    // case.
    default:
      // SUNDAY is default
      dayOfWeek = DayOfWeek.SUNDAY;
    }
    return dayOfWeek;
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
    DetailContent content = new DetailContent();
    InputSection section = new InputSection();

    // Blockout mode shows only name, start and end; it has no rules or day selection.
    if (N4AvailableHoursMode.BLOCKOUT_HOURS == m_mode) {
      InputFieldSet fieldSet = new InputFieldSet();

      TextInputField nameField = new TextInputField();
      nameField.label = getResource(m_usage, KEY_BLOCKOUT_NAMEIF_LABEL);
      nameField.binding = Bindings.bidiBind(m_editCDO, "name");
      fieldSet.addField(nameField);

      DateInputField rangeStartField = new DateInputField();
      rangeStartField.label = I18N
          .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.startInput.label");
      rangeStartField.labelIcon = "calendar";
      rangeStartField.binding = Bindings.bidiBind(m_editCDO, "start");
      rangeStartField.inputConfiguration = new MixedInputConfiguration<>(
          Collections.singletonList(new DateInputMethod()));
      fieldSet.addField(rangeStartField);

      DateInputField rangeEndField = new DateInputField();
      rangeEndField.label = I18N
          .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.endInput.label");
      rangeEndField.labelIcon = "calendar";
      rangeEndField.binding = Bindings.bidiBind(m_editCDO, "end");
      rangeEndField.inputConfiguration = new MixedInputConfiguration<>(
          Collections.singletonList(new DateInputMethod()));
      fieldSet.addField(rangeEndField);

      section.addFieldSet(fieldSet);

    } else {
      // Captured once for the all-day setter below.
      DayOfWeek dayOfWeek = m_cdo.getDayOfWeek();

      // Special mode puts name and date in their own section, then opens a new section for the
      // rules.
      if (N4AvailableHoursMode.SPECIAL_HOURS == m_mode) {
        InputFieldSet fieldSet = new InputFieldSet();
        TextInputField nameField = new TextInputField();
        nameField.label = I18N
            .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.nameInput.label");
        nameField.binding = Bindings.bidiBind(m_editCDO, "name");
        fieldSet.addField(nameField);

        DateInputField dateField = new DateInputField();
        dateField.label = getResource(m_usage, KEY_SEPCIAL_DATEIF_LABEL);
        dateField.labelIcon = "calendar";
        dateField.binding = Bindings.bidiBind(m_editCDO, "start");
        dateField.format = DateFormat.getDateFormat(I18N
            .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.format"), null);
        dateField.inputConfiguration = new MixedInputConfiguration<>(
            Collections.singletonList(new DateInputMethod()));
        fieldSet.addField(dateField);
        section.addFieldSet(fieldSet);
        // The rules section that replaces it is added at the end of the method.
        content.addSection(section);

        section = new InputSection();
        section.title = getResource(m_usage, KEY_SEPCIAL_RULESSECTION_INTRO);
      } else {
        section.title = getResource(m_usage, KEY_REGULAR_RULESSECTION_INTRO);
      }

      InputFieldSet fieldSet = new InputFieldSet();
      // Stored for updateRules: field 0 is always the all-day switch and every later field is a
      // time span row.
      m_rulesFieldSet = fieldSet;
      BooleanInputField bif = new BooleanInputField();
      bif.label = I18N
          .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.allDay.label");
      // Reads true only for exactly one rule covering 0 to 1440: rules [0 to 1440] give true,
      // while [0 to 1440, 600 to 720] give false.
      bif.binding = Bindings.bidiBindComputed(m_editCDO, bindingContext -> {
        @SuppressWarnings("unchecked")
        DataList<TimeConstraintsRule> rules = (DataList<TimeConstraintsRule>) bindingContext.get("rules");
        if ((1 == rules.size()) && isAllDayRule(rules.get(0))) {
          return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }, (bindingContext, value) -> {
          @SuppressWarnings("unchecked")
          DataList<TimeConstraintsRule> rules = (DataList<TimeConstraintsRule>) bindingContext.get("rules");
          rules.clear();
          TimeConstraintsRule rule = new TimeConstraintsRule();
          if (Boolean.valueOf(true).equals(value)) {
            rule.setDayOfWeek(dayOfWeek);
            rule.setStartMinuteOfDay(0L);
            rule.setEndMinuteOfDay(24 * 60L);
          } else {
            rule.setDayOfWeek(m_cdo.getDayOfWeek());
          }
          rules.push(rule);
          updateRules();
          return false;
      });
      fieldSet.addField(bif);

      // The footer follows the edit object's footer property, so updateRules can swap it without
      // touching this field set.
      fieldSet.footer = new TextInlineFooter(Bindings.bind(m_editCDO, "footer"));
      // First build of the time span rows and the footer.
      updateRules();
      section.addFieldSet(fieldSet);

      // Only regular mode offers applying the rules to other days; special mode's rules always go
      // to the date's weekday.
      if (N4AvailableHoursMode.SPECIAL_HOURS != m_mode) {
        content.addSection(section);

        section = new InputSection();
        section.title = I18N
            .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.applyTo.title");
        MultiSelectionInputField<DayOfWeek, DayOfWeek> multiSelectionInputField = new MultiSelectionInputField<DayOfWeek, DayOfWeek>();
        multiSelectionInputField.label = I18N
            .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.applyTo.days.label");
        multiSelectionInputField.labelIcon = "calendar";
        // All weekdays are offered, including the one being edited.
        multiSelectionInputField.options = Arrays.asList(DayOfWeek.values());
        multiSelectionInputField.binding = Bindings.bindDataList(m_editCDO, "days");
        multiSelectionInputField.delegate = this;
        multiSelectionInputField.displayModeDelegate = this;
        section.addFieldSet(new InputFieldSet(Collections.singleton(multiSelectionInputField)));
      }
    }

    // Adds the last section in every mode: the only section for blockout, the rules section for
    // special, the apply-to section for regular.
    content.addSection(section);
    return content;
  }

  @Override
  public Promise<Void, ?> setup() {
    return Promise.when((Void) null);
  }

  @Override
  public Promise<Void, ?> dispose() {
    // Removes the listener added in the constructor so the edit object no longer reaches this
    // controller.
    m_editCDO.removeChangeListener(m_changeListener);
    return Promise.when((Void) null);
  }

  private void updateRules() {
    InputFieldSet fieldSet = m_rulesFieldSet;
    // Removes every field after index 0, keeping the all-day switch.
    while (1 < fieldSet.getFields().size()) {
      fieldSet.removeField(1);
    }

    N4DefineAvailableHoursPopupEditCDO data = m_editCDO;
    // Rows are shown only when the first rule is not all-day, so a lone all-day rule is shown by
    // the switch alone.
    if ((data.getRules().size() == 0)
        || !isAllDayRule(data.getRules().get(0))) {
      data.getRules().forEach(rule -> {
        @SuppressWarnings({ "rawtypes", "unchecked" })
        N4TimeSpanPatternInputField timespanField = new N4TimeSpanPatternInputField<>(15);
        // Each row is bound to the rule object itself and edits its start and end minutes in
        // place.
        timespanField.binding = Bindings.bindConstant(rule);
        timespanField.firstPropertySelector = "startMinuteOfDay";
        timespanField.secondPropertySelector = "endMinuteOfDay";
        timespanField.label = I18N
            .translate("n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.timespan.label");
        timespanField.labelIcon = "clock2";
        fieldSet.addField(timespanField);
      });
    }

    // The footer action adds a rule while there are fewer than five; at four rules the footer
    // shows, one click makes five, and the footer is then cleared.
    if (5 > data.getRules().size()) {
      StructuredText footer = new StructuredText(N4AvailableHoursMode.SPECIAL_HOURS == m_mode
          ? getResource(m_usage, KEY_SEPCIAL_RULESSECTION_FOOTER)
          : getResource(m_usage, KEY_REGULAR_RULESSECTION_FOOTER));
      footer.onAction = value -> {
        addTimespan();
        return null;
      };
      data.setFooter(footer);
    } else {
      data.setFooter(null);
    }
  }

  private void updateCommitState() {
    boolean enabled = false;
    if (N4AvailableHoursMode.BLOCKOUT_HOURS == m_mode) {
      // Blockout needs a non-empty unique name, a start of today or later, and an end not before
      // the start.
      Date today = new Date();
      if (!StringHelper.isEmpty(m_editCDO.getName()) && m_editCDO.getStart() != null
          && m_editCDO.getEnd() != null) {
        if (today.compareTo(m_editCDO.getStart()) <= 0) {
          if (m_editCDO.getStart().compareTo(m_editCDO.getEnd()) <= 0) {
            enabled = isNameUnique();
          }
        }
      }
    } else {
      // at least one rule with a complete, non-empty time span is required
      for (int i = 0; !enabled && i < m_editCDO.getRules().size(); ++i) {
        TimeConstraintsRule rule = m_editCDO.getRules().get(i);
        Long startMinuteOfDay = rule.getStartMinuteOfDay();
        Long endMinuteOfDay = rule.getEndMinuteOfDay();
        if (startMinuteOfDay != null && endMinuteOfDay != null) {
          // A complete rule counts only if start differs from end: 540 to 540 is rejected, and a
          // rule with a missing half is skipped.
          enabled = !CompareHelper.strictOrLooseEquals(startMinuteOfDay, endMinuteOfDay, true);
        }
      }
      // Special mode adds a unique, non-empty name and a date of today or later to the rule check.
      if (enabled && N4AvailableHoursMode.SPECIAL_HOURS == m_mode) {
        enabled = isNameUnique();
        if (enabled) {
          Date today = new Date();
          if (StringHelper.isEmpty(m_editCDO.getName()) || m_editCDO.getStart() == null
              || (today.compareTo(m_editCDO.getStart()) > 0)) {
            enabled = false;
          }
        }
      }
    }
    m_commitAction.setEnabled(enabled);
  }

  private boolean isNameUnique() {
    boolean unique = true;
    String name = m_editCDO.getName();
    // An empty name or a missing collection is never treated as unique.
    if (StringHelper.isEmpty(name)) {
      unique = false;
    } else {
      IDataCollection<TimeConstraints> collection =
        m_constraintsCDO.getTimeConstraintsCollection();
      if (collection == null) {
        unique = false;
      } else {
        TimeConstraints editConstraints = m_constraintsCDO.getConstraints();
        for (TimeConstraints testConstraints : collection) {
          // The constraints being edited are skipped by identity, so keeping the current name
          // counts as unique.
          if ((editConstraints != testConstraints)
              && StringHelper.equals(name, testConstraints.getName())) {
            unique = false;
            break;
          }
        }
      }
    }
    return unique;
  }

  private void addTimespan() {
    // A lone all-day rule is dropped first, since while it leads the list updateRules would show
    // no rows at all.
    if ((1 == m_editCDO.getRules().size()) && isAllDayRule(m_editCDO.getRules().get(0))) {
      m_editCDO.getRules().delete(0);
    }
    // The new rule has no start or end, so it shows as an empty row and does not enable the
    // confirm action on its own.
    TimeConstraintsRule newRule = new TimeConstraintsRule(m_cdo.getDayOfWeek(), null, null);
    m_editCDO.getRules().push(newRule);
    updateRules();
  }

  /**
   * Rebuilds the destination from the edited rules, skipping rules with a missing half or equal
   * start and end, and stamps each with the given day.
   */
  private static void updateRules(DataList<TimeConstraintsRule> destRules, DataList<TimeConstraintsRule> sourceRules,
      DayOfWeek dayOfWeek) {

    destRules.clear();
    for (TimeConstraintsRule sourceRule : sourceRules) {
      if ((sourceRule.getStartMinuteOfDay() != null)
          && (sourceRule.getEndMinuteOfDay() != null)
          && (sourceRule.getStartMinuteOfDay().longValue() != sourceRule.getEndMinuteOfDay().longValue())) {

        TimeConstraintsRule newRule = new TimeConstraintsRule();
        newRule.setDayOfWeek(dayOfWeek);
        newRule.setStartMinuteOfDay(sourceRule.getStartMinuteOfDay());
        newRule.setEndMinuteOfDay(sourceRule.getEndMinuteOfDay());

        // An overnight span gets a full day added to its end: 1320 to 120 is stored as 1320 to
        // 1560.
        if (newRule.getEndMinuteOfDay() < newRule.getStartMinuteOfDay()) {
          newRule.setEndMinuteOfDay(newRule.getEndMinuteOfDay() + 24 * 60L);
        }
        destRules.push(newRule);
      }
    }
  }

  private void commit() {
    if (N4AvailableHoursMode.BLOCKOUT_HOURS != m_mode) {
      // sort first and then detect overlaps
      m_editCDO.getRules().sort((rule1, rule2) -> {
        // Rules with no start sort first; two started rules compare by start minute, e.g. 540
        // before 600.
        Long s1 = rule1.getStartMinuteOfDay();
        Long s2 = rule2.getStartMinuteOfDay();
        if ((s1 != null) && (s2 != null)) {
          long delta = s1 - s2;
          return (0 < delta) ? 1 : ((0 == delta) ? 0 : -1);
        }
        return (s1 == s2) ? 0 : ((s1 != null) ? 1 : -1);
      });

      // Starting at -1 lets a first rule that begins at minute 0 pass.
      long prevEnd = -1;
      boolean rulesOverlap = false;
      for (TimeConstraintsRule rule : m_editCDO.getRules()) {
        Long start = rule.getStartMinuteOfDay();
        Long end = rule.getEndMinuteOfDay();
        if ((start == null) || (end == null)) {
          continue;
        }
        // Equal boundaries count as overlap: 540 to 720 followed by 720 to 900 is rejected.
        if (start <= prevEnd) {
          rulesOverlap = true;
          break;
        }
        // An overnight end is pushed past midnight before the next comparison: 1320 to 120 gives a
        // previous end of 1560.
        prevEnd = (end < start) ? (end + 24 * 60L) : end;
      }

      // Nothing is written back and the popup stays open.
      if (rulesOverlap) {
        PopupAlert.createWithTitleAndMessage(
            I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.constraints.noOverlap.title"),
            I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.constraints.noOverlap.description"),
            PopupAlertActions.getActionsConfirm()).present(getAction());
        return;
      }

      if (N4AvailableHoursMode.SPECIAL_HOURS == m_mode) {
        TimeConstraints constraints = m_constraintsCDO.getConstraints();
        // The special date is stored as a span that starts and ends at the same instant.
        DateTime dateTime = DateTime.fromCalendar(m_editCDO.getStart().toCalendar());
        constraints.setTimespan(TimeSpanHelper.createTimeSpan(dateTime, dateTime));
        constraints.setName(m_editCDO.getName());

        // The day is taken from the date again, so changing the date in the popup moves the rules
        // to the new weekday.
        DayOfWeek dayOfWeek = date2DayOfWeek(m_editCDO.getStart());
        DataList<TimeConstraintsRule> ruleList = constraints.getRules();
        @SuppressWarnings("unchecked")
        List<TimeConstraintsRule> origList = ruleList.stream()
            .collect(Collectors.toList());
        N4TimeConstraintsEditorDayCDO dayCDO;
        if (m_constraintsCDO.getSelectedDays().size() == 0) {
          dayCDO = new N4TimeConstraintsEditorDayCDO();
          dayCDO.setDayOfWeek(dayOfWeek);
        } else {
          dayCDO = m_constraintsCDO.getSelectedDays().get(0);
          dayCDO.setDayOfWeek(dayOfWeek);
        }
        updateRules(dayCDO.getRules(), m_editCDO.getRules(), dayOfWeek);
        // Rules equal to an original are kept and removed from the snapshot; the rest are added,
        // and any original left over is deleted below.
        for (TimeConstraintsRule rule : dayCDO.getRules()) {
          if (!origList.remove(rule)) {
            ruleList.push(rule);
          }
        }
        origList.forEach((TimeConstraintsRule rule) -> {
          ruleList.deleteByValue(rule);
        });
      } else {
        // Each selected day gets its own copies of the edited rules, stamped with that day; days
        // not found in the shared day list are skipped.
        for (DayOfWeek day : m_editCDO.getDays()) {
          N4TimeConstraintsEditorDayCDO dayCDO = null;
          for (N4TimeConstraintsEditorDayCDO cdo : m_constraintsCDO.getDays()) {
            if (cdo.getDayOfWeek() == day) {
              dayCDO = cdo;
              break;
            }
          }
          if (dayCDO != null) {
            updateRules(dayCDO.getRules(), m_editCDO.getRules(), dayCDO.getDayOfWeek());
          }
        }
        // Selection follows the rules: days left with no rules are deselected and days with rules
        // are selected if missing.
        for (N4TimeConstraintsEditorDayCDO cdo : m_constraintsCDO.getDays()) {
          if (cdo.getRules().size() == 0) {
            m_constraintsCDO.getSelectedDays().deleteByValue(cdo);
          } else if (-1 == m_constraintsCDO.getSelectedDays().indexOf(cdo)) {
            m_constraintsCDO.getSelectedDays().push(cdo);
          }
        }
      }
    } else {
      TimeConstraints constraints = m_constraintsCDO.getConstraints();
      // Both start and end dates become the blockout span.
      constraints.setTimespan(TimeSpanHelper.createTimeSpan(
          DateTime.fromCalendar(m_editCDO.getStart().toCalendar()),
          DateTime.fromCalendar(m_editCDO.getEnd().toCalendar())));
      constraints.setName(m_editCDO.getName());
    }

    // Special and blockout resolve with the shared constraints, regular with the day object; each
    // cast needs the matching action type.
    switch (m_mode) {
    case SPECIAL_HOURS:
    case BLOCKOUT_HOURS:
      ((N4DefineSpecialBlockoutHoursPopupEditAction) getAction()).resolve(m_constraintsCDO.getConstraints());
      break;
    default: // REGULAR_HOURS
      ((N4DefineAvailableHoursPopupEditAction) getAction()).resolve(m_cdo);
      break;
    }
  }

  /**
   * Options and values are both weekdays, so a chosen option is returned unchanged.
   */
  @Override
  public Promise<DayOfWeek, ?> convertToValue(final SelectionInputField<DayOfWeek, DayOfWeek> inputField,
      DayOfWeek dayOfWeek) {
    return Promise.when(dayOfWeek);
  }

  /**
   * A missing start counts as midnight; the end must be exactly 1440. Null to 1440 is all-day, 0
   * to 1439 is not.
   */
  static boolean isAllDayRule(TimeConstraintsRule rule) {
    return ((rule.getStartMinuteOfDay() == null) || (0L == rule.getStartMinuteOfDay()))
        && ((rule.getEndMinuteOfDay() != null) && (24*60L == rule.getEndMinuteOfDay()));
  }

  // rows are indexed by usage ordinal, columns by resource key - 1
  private static final String[][] s_resourceKeysMap = {
      { "n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.specialHours.service.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.service.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.service.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.service.footer",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.service.name.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.footer" },
      { "n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.specialHours.poslocation.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.poslocation.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.poslocation.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.poslocation.footer",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.poslocation.name.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.poslocation.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.poslocation.footer" },
      { "n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.specialHours.service.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.service.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.service.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.service.footer",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.service.name.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.service.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.service.footer" },
      { "n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.specialHours.staff.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.staff.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.staff.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.staff.footer",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.staff.name.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.staff.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.staff.footer" },
      { "n4.ui.generic.editors.common.TimeConstraintsEditor.timeEditor.specialHours.equipment.title",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.dateInput.equipment.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.equipment.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.rules.equipment.footer",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.equipment.name.label",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.equipment.intro",
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.rules.equipment.footer" } };

  /**
   * Needs a usage ordinal from 0 to 4 and a key from 1 to 7 to stay inside the table.
   */
  private static String getResource(N4TimeConstraintsEditorUsage usage, int key) {
    return I18N.translate(s_resourceKeysMap[usage.ordinal()][key - 1]);
  }

}
