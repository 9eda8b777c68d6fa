/*
 * Builds the form for one step of a guided time-span editor and keeps it in sync with the
 * N4TimeSpanCDO it edits. getContent picks a layout. An existing time log entry gets an optional
 * service location choice plus either a start/end date pair or a time-of-day span. A new work-time
 * entry gets an all-day switch over a growing list of working-time spans. Other new entries get a
 * whole-day switch that swaps the duration inputs, plus an optional recurrency section offering
 * the next 28 days. The helpers updateTimes, updateDuration and updateRecurrency rebuild parts of
 * that form in place, using the sections and field sets captured during getContent, so they must
 * only run after it; for an existing entry the step also offers delete and add actions handled by
 * the owning N4TimeSpanEditor.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4TimeSpanPatternInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.CalendarInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class N4TimeSpanDurationStep extends GuidedFlowStepController
  implements SelectionInputFieldDelegate<SelectionInputField<Date, Date>, Date, Date>,
    CollectionValueDisplayDelegate<MultiSelectionInputField<Date, Date>, Date>
{
  private static final long serialVersionUID = 4603104400280545920L;

  /**
   * Stores the shared data object; every binding built later reads and writes through it.
   */
  public N4TimeSpanDurationStep(N4TimeSpanCDO cdo)
  {
    m_cdo = cdo;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // No preparation is needed, so an already resolved promise is returned.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> resume()
  {
    // Conflict changes collected earlier are discarded each time the step is re-entered, before
    // the base class resumes.
    m_cdo.getConflictChanges().clear();
    return super.resume();
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
  {
    DetailContent detail = new DetailContent();
    // Kept so updateRecurrency can later add or remove the recurrency section on this same
    // content.
    m_detailContent = detail;

    TimeLogEntry timeLogEntry = m_cdo.getTimeLogEntry();
    if (timeLogEntry != null)
    {
      // The service location choice is only offered for work-time entries.
      if (timeLogEntry.getType() == TimeLogEntryType.WORK_TIME)
        addServiceLocationSelection(detail);

      InputSection timesSection = new InputSection();
      timesSection.title = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.duration.title");
      Boolean fullDayFlag = m_cdo.getWholeDays();
      // Whole-day entries are edited as a start/end date pair, other entries as a span of minutes
      // within one day.
      if (Boolean.TRUE.equals(fullDayFlag))
      {
        CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
        CompoundInputField fieldGroupDates = new CompoundInputField();
        fieldSet.numberOfColumns = 2;
        CalendarInputMethod method = new CalendarInputMethod();
        // One calendar input configuration is shared by both date fields.
        MixedInputConfiguration inputConfig = new MixedInputConfiguration<>(method);
        DateInputField dateField = new DateInputField();
        dateField.label = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.duration.startDate");
        dateField.inputConfiguration = inputConfig;
        dateField.binding = Bindings.bidiBind(m_cdo, "startDate");
        DateInputField dateField2 = new DateInputField();
        dateField2.label = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.duration.endDate");
        dateField2.inputConfiguration = inputConfig;
        dateField2.binding = Bindings.bidiBind(m_cdo, "endDate");
        fieldGroupDates.fields = new InputField[] {dateField, dateField2};
        fieldSet.addField(fieldGroupDates);
        timesSection.addFieldSet(fieldSet);
      }
      else
      {
        InputFieldSet fieldsetStiop = new InputFieldSet();
        // Edits the startMinuteOfDay and endMinuteOfDay properties of the data object itself, as
        // named by the two selectors.
        N4TimeSpanPatternInputField timespanInput = new N4TimeSpanPatternInputField(15);
        timespanInput.binding = Bindings.bindConstant(m_cdo);
        timespanInput.firstPropertySelector = "startMinuteOfDay";
        timespanInput.secondPropertySelector = "endMinuteOfDay";
        timespanInput.label = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.duration.timeSpan");
        timespanInput.labelIcon = "clock2";
        fieldsetStiop.addField(timespanInput);
        timesSection.addFieldSet(fieldsetStiop);
      }
      detail.addSection(timesSection);
    }
    else
    {
      if (m_cdo.getTimeLogEntryType() == TimeLogEntryType.WORK_TIME)
      {
        addServiceLocationSelection(detail);

        InputSection input = new InputSection();
        input.title = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.workingTime.title");

        InputFieldSet fieldSet = new InputFieldSet();
        // Remembered for updateTimes, which appends and removes one span field per working-time
        // rule after the switch.
        m_timesFieldSet = fieldSet;
        BooleanInputField wholeDaysField = new BooleanInputField();
        wholeDaysField.label = I18N.translate(
          "n4.ui.generic.editors.common.TimeConstraintsEditor.availableHours.allDay.label");
        // The switch holds no state of its own: it reads as on exactly when the workingTimes list
        // is empty, and toggling it changes that list instead.
        wholeDaysField.binding = Bindings.bidiBindComputed(m_cdo,
          (ctx) ->
          {
            DataList times = (DataList)ctx.get("workingTimes");
            return times.size() == 0
              ? Boolean.TRUE
              : Boolean.FALSE;
          },
          (ctx, newVal) ->
          {
            DataList times = (DataList)ctx.get("workingTimes");
            // Turning the switch on drops all rules, and updateTimes then removes their fields,
            // leaving only the switch; turning it off adds one empty rule and its field.
            if (Boolean.TRUE.equals(newVal))
            {
              times.clear();
              updateTimes();
            }
            else
            {
              addTimespan();
            }
            return Boolean.FALSE;
          });
        fieldSet.addField(wholeDaysField);
        // The footer text follows the data object's footer property, which updateTimes sets or
        // clears.
        TextInlineFooter inlineFooter = new TextInlineFooter(Bindings.bind(m_cdo, "footer"));
        fieldSet.footer = inlineFooter;
        // Creates fields for rules already present, so a data object with two rules opens with the
        // switch off and two span fields.
        updateTimes();
        input.addFieldSet(fieldSet);
        detail.addSection(input);
      }
      else
      {
        InputSection timesSection = new InputSection();
        timesSection.title = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.duration.title");
        InputFieldSet fullDayFieldSet = new InputFieldSet();
        BooleanInputField wholeDaysField = new BooleanInputField();
        wholeDaysField.label = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.duration.wholeDay");
        // Unlike the work-time switch, this one is stored directly as the wholeDays property;
        // after each change updateDuration swaps the duration inputs to match.
        wholeDaysField.binding = Bindings.bidiBindComputed(m_cdo,
          (ctx) -> (Boolean)ctx.get("wholeDays"),
          (ctx, newVal) ->
          {
            ctx.set("wholeDays", newVal);
            updateDuration();
            return Boolean.FALSE;
          });
        fullDayFieldSet.addField(wholeDaysField);
        timesSection.addFieldSet(fullDayFieldSet);
        // Must be set before updateDuration, which inserts its field set into this section.
        m_durationInputSection = timesSection;
        // Builds the initial duration inputs for the current wholeDays value, below the switch.
        updateDuration();

        detail.addSection(timesSection);
      }

      // Recurrency is offered only for new entries, and only when the data object allows it.
      if (m_cdo.getAllowRecurrency())
      {
        InputSection recurrencySection = new InputSection();
        recurrencySection.title = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.recurrency.title");
        m_recurrencyInputSection = recurrencySection;

        InputFieldSet recurrencyFieldSet = new InputFieldSet();

        // The value format renders the chosen days inside the field and the list format renders
        // each option in the selection list; the delegate methods below depend on both.
        m_recurrencyValueFormat = DateFormat.getDateFormat(I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.recurrency.format.value"), null);
        m_recurrencyListFormat = DateFormat.getDateFormat(I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.recurrency.format.list"), null);

        MultiSelectionInputField<Date, Date> timesInput = new MultiSelectionInputField<>();
        timesInput.label = I18N.translate(
          "n4.applications.enforePOS.shiftPlanning.editor.recurrency.label");
        timesInput.labelIcon = "calendar";
        List<Date> options = new ArrayList<>();
        Calendar calendar = N4CalendarHelper.getCalendarFromDate(m_cdo.getStartDate(),
          m_cdo.getTimeZone());
        // The calendar is advanced before each add, so the options are the 28 days following the
        // start date, not including it; a start on March 1 gives March 2 through March 29.
        for (int i = 0; i < 28; ++i)
        {
          calendar.add(Calendar.DATE, 1);
          options.add(Date.fromCalendar(calendar));
        }
        timesInput.options = options;
        // Selected days are stored in the data object's days list.
        timesInput.binding = Bindings.bindDataList(m_cdo, "days");
        // This class supplies option labels, value conversion and the text of the selected values.
        timesInput.delegate = this;
        timesInput.displayModeDelegate = this;
        timesInput.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

        recurrencyFieldSet.addField(timesInput);
        recurrencySection.addFieldSet(recurrencyFieldSet);

        // Adds the section now, except for a non-work entry set to whole days, which stays without
        // recurrency.
        updateRecurrency();
      }
    }

    return detail;
  }

  @Override
  public Promise<Date, ?> convertToValue(SelectionInputField<Date, Date> selectionInputField,
    Date date)
  {
    // Options and values are the same Date objects, so conversion just wraps the option in a
    // resolved promise.
    return Promise.when(date);
  }

  @Override
  public TemplateConfig<Date> getTemplateConfigForOption(
    SelectionInputField<Date, Date> selectionInputField, Date date)
  {
    SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
    // Options use the list format, while getTextForValue renders the selected values with the
    // value format.
    templateValue.setPrimaryInfo(m_recurrencyListFormat.format(date));
    TemplateConfig<Date> config = new TemplateConfig<>();
    config.templateValue = templateValue;
    return config;
  }

  @Override
  public String getTextForValue(
    MultiSelectionInputField<Date, Date> multiSelectionInputField, Date date)
  {
    return m_recurrencyValueFormat.format(date);
  }

  @Override
  public String getOptionListLabel(SelectionInputField<Date, Date> selectionInputField)
  {
    return I18N.translate(
      "n4.applications.enforePOS.shiftPlanning.editor.recurrency.list.label");
  }

  //******************************************** Helpers *********************************************

  private void addServiceLocationSelection(DetailContent detail)
  {
    // Expects the data object to carry a resource.
    HumanResource resource = m_cdo.getResource();
    DataList<PDORef<ServiceLocation>> additionalLocations = resource.getAdditionalServiceLocations();
    // Nothing is added unless the resource has at least one additional service location.
    if (additionalLocations.size() > 0)
    {
      DataList<PDORef<ServiceLocation>> serviceLocations = new DataList<>();
      // The primary location goes first when set, and addUnique then skips additional locations
      // already listed, so primary A with additional A and B gives the options A, B.
      PDORef<ServiceLocation> sl = resource.getServiceLocation();
      if (sl != null)
        serviceLocations.push(sl);
      for (PDORef<ServiceLocation> sl2: additionalLocations)
        serviceLocations.addUnique(sl2);

      InputSection slSection = new InputSection();
      InputFieldSet slFieldSet = new InputFieldSet();
      SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>>
        slInput = new SingleSelectionInputField<>();
      slInput.label = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.servicelocation.label");
      slInput.options = serviceLocations;
      slInput.binding = Bindings.bidiBind(m_cdo, "serviceLocation");
      slInput.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
      // Options are used as values unchanged, and each option is labeled with the location name
      // from nameFromDataObject.
      slInput.delegate = new SelectionInputFieldDelegate<
        SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>>,
        PDORef<ServiceLocation>,
        PDORef<ServiceLocation>>()
      {
        @Override
        public TemplateConfig<PDORef<ServiceLocation>> getTemplateConfigForOption(
          SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> input,
          PDORef<ServiceLocation> ref)
        {
          SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
          templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(ref));
          TemplateConfig<PDORef<ServiceLocation>> config = new TemplateConfig<>();
          config.templateValue = templateValue;
          return config;
        }

        @Override
        public Promise<PDORef<ServiceLocation>, ?> convertToValue(
          SelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> input,
          PDORef<ServiceLocation> ref)
        {
          return Promise.when(ref);
        }
      };
      // The selected value is labeled the same way as the options.
      slInput.displayModeDelegate = new ObjectValueDisplayDelegate<
        SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>>,
        PDORef<ServiceLocation>
        >()
      {
        @Override
        public TemplateConfig<PDORef<ServiceLocation>> getTemplateConfigForObject(
          SingleSelectionInputField<PDORef<ServiceLocation>, PDORef<ServiceLocation>> field,
          PDORef<ServiceLocation> ref)
        {
          SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
          templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(ref));
          TemplateConfig<PDORef<ServiceLocation>> config = new TemplateConfig<>();
          config.templateValue = templateValue;
          return config;
        }
      };
      slFieldSet.addField(slInput);
      slSection.addFieldSet(slFieldSet);
      detail.addSection(slSection);
    }
  }

  private void updateTimes()
  {
    // Works by comparing the rule count with the field count, so it only appends fields for new
    // rules and trims trailing fields; rules must therefore be added or removed only at the end of
    // the list.
    InputFieldSet otherTimesFieldSet = m_timesFieldSet;
    DataList<TimeConstraintsRule> times = m_cdo.getWorkingTimes();
    int newSize = times.size();
    // the first field of the set is the "all day" switch
    int oldSize = otherTimesFieldSet.getFields().size() - 1;
    // Field i+1 shows rule i; with two rules shown and a third pushed, oldSize 2 and newSize 3 add
    // one field bound to rule 2.
    for (int i = oldSize; i < newSize; ++i)
    {
      N4TimeSpanPatternInputField timespanInput = new N4TimeSpanPatternInputField(15);
      // Each span field edits its own rule object, not the data object.
      timespanInput.binding = Bindings.bindConstant(times.get(i));
      timespanInput.firstPropertySelector = "startMinuteOfDay";
      timespanInput.secondPropertySelector = "endMinuteOfDay";
      timespanInput.label = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.workingTime.label");
      timespanInput.labelIcon = "clock2";
      otherTimesFieldSet.addField(timespanInput);
    }
    // Removes from the back: with two rules shown and the list cleared, fields 2 and 1 are
    // removed, leaving the switch at position 0.
    for (int i = oldSize; i > newSize; --i)
    {
      otherTimesFieldSet.removeField(i);
    }

    // At five or more rules the add link is withdrawn by clearing the footer; below five the
    // footer offers an action link that calls addTimespan.
    if (times.size() >= 5)
    {
      m_cdo.setFooter(null);
    }
    else
    {
      String action = "<a href=\"action://addTimeSpan\">" +
        I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.workingTime.add")
        + "</a>";
      StructuredText footerText = new StructuredText(action);
      // The link's handler appends a rule and ignores the event.
      footerText.onAction = (event) ->
      {
        addTimespan();
        return null;
      };
      m_cdo.setFooter(footerText);
    }
  }

  private void addTimespan()
  {
    DataList<TimeConstraintsRule> times = m_cdo.getWorkingTimes();
    // The new rule starts with all three constructor values null and is appended at the end,
    // matching how updateTimes adds fields.
    times.push(new TimeConstraintsRule(null, null, null));
    updateTimes();
  }

  private void updateDuration()
  {
    // Works on the section held in m_durationInputSection; the old duration field set is removed
    // and the new one inserted at its former position, so the whole-day switch stays above it.
    InputSection recurrencySection = m_durationInputSection;
    FieldSet oldFieldSet = m_durationFieldSet;
    int idx = -1;
    if (oldFieldSet != null)
    {
      idx = recurrencySection.getFieldSets().indexOf(oldFieldSet);
      recurrencySection.removeFieldSet(idx);
    }

    Boolean fullDayFlag = m_cdo.getWholeDays();
    if (Boolean.TRUE.equals(fullDayFlag))
    {
      CompoundInputFieldSet full = new CompoundInputFieldSet();
      CompoundInputField fieldGroupDates = new CompoundInputField();
      full.numberOfColumns = 2;
      CalendarInputMethod method = new CalendarInputMethod();
      MixedInputConfiguration inputConfig = new MixedInputConfiguration<>(method);
      DateInputField dateField = new DateInputField();
      dateField.label = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.duration.startDate");
      dateField.inputConfiguration = inputConfig;
      dateField.binding = Bindings.bidiBind(m_cdo, "startDate");
      DateInputField dateField2 = new DateInputField();
      dateField2.label = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.duration.endDate");
      dateField2.inputConfiguration = inputConfig;
      dateField2.binding = Bindings.bidiBind(m_cdo, "endDate");
      fieldGroupDates.fields = new InputField[] {dateField, dateField2};
      full.addField(fieldGroupDates);
      m_durationFieldSet = full;
    }
    else
    {
      InputFieldSet full = new InputFieldSet();

      N4TimeSpanPatternInputField timespanInput = new N4TimeSpanPatternInputField(15);
      timespanInput.binding = Bindings.bindConstant(m_cdo);
      timespanInput.firstPropertySelector = "startMinuteOfDay";
      timespanInput.secondPropertySelector = "endMinuteOfDay";
      timespanInput.label = I18N.translate(
        "n4.applications.enforePOS.shiftPlanning.editor.duration.timeSpan");
      timespanInput.labelIcon = "clock2";
      full.addField(timespanInput);
      m_durationFieldSet = full;
    }
    // idx stays -1 when there was no earlier field set, and the new one is appended instead.
    if (idx < 0)
    {
      recurrencySection.addFieldSet(m_durationFieldSet);
    }
    else
    {
      recurrencySection.addFieldSet(m_durationFieldSet, idx);
    }
    // Switching whole days on or off may also show or hide the recurrency section.
    updateRecurrency();
  }

  private void updateRecurrency()
  {
    // Does nothing until the recurrency section exists, so calls made before it is built have no
    // effect.
    if (m_recurrencyInputSection != null)
    {
      // For work time the section is always added.
      if (m_cdo.getTimeLogEntryType() == TimeLogEntryType.WORK_TIME)
      {
        m_detailContent.addSection(m_recurrencyInputSection);
      }
      else
      {
        int oldIndex = m_detailContent.getSections().indexOf(m_recurrencyInputSection);
        // Other entries only get recurrency while not whole-day; the index checks keep the section
        // from being added twice or removed when absent.
        if (Boolean.TRUE.equals(m_cdo.getWholeDays()))
        {
          if (oldIndex >= 0)
            m_detailContent.removeSection(oldIndex);
        }
        else
        {
          if (oldIndex < 0)
            m_detailContent.addSection(m_recurrencyInputSection);
        }
      }
    }
  }

  @Override
  public Iterable<ActionItem> getAdditionalActions()
  {
    // Delete and add are only offered when an existing time log entry is being edited; new entries
    // keep the base class actions.
    if (m_cdo.getTimeLogEntry() == null)
      return super.getAdditionalActions();

    List<ActionItem> result = new ArrayList<>();
    ActionItem delete = new ActionItem();
    delete.icon = "delete";
    delete.title = I18N.translate(
      "n4.applications.enforePOS.shiftPlanning.editor.duration.action.delete");
    delete.destructive = true;
    delete.onTriggered.add((v) -> onDelete());
    result.add(delete);

    ActionItem newItem = new ActionItem();
    newItem.icon = "plus";
    newItem.title = I18N.translate(
      "n4.applications.enforePOS.shiftPlanning.editor.duration.action.add");
    newItem.onTriggered.add((v) -> onAdd());
    result.add(newItem);

    return result;
  }

  private void onDelete()
  {
    // Runs the cancellation through asyncUI; only on success is the editor told not to persist and
    // the flow completed, while the empty failure handler leaves the step open.
    asyncUI.execute(() -> implDelete(), null)
      .then(new N4UIControllerPromiseSuccessHandler<>(this,
        v ->
        {
          // The cast assumes the step is hosted by an N4TimeSpanEditor.
          N4TimeSpanEditor editor = (N4TimeSpanEditor)getGuidedFlowController();
          editor.setDontPersist();
          editor.completeFlow();
          return null;
        }
      ), Promise.emptyFailureHandler());
  }

  private Promise<Void, ?> implDelete()
  {
    // Deletion is a status change to CANCELLED run as a command rather than a removal; its result
    // is reduced to Void.
    return CommandExecutor.executeCommand(m_cdo.getTimeLogEntry().getChangeStatusCommand(
      LogEntryStatus.CANCELLED)).then(Promise.emptyVoidSuccessHandler(),
      Promise.emptyFailureHandler());
  }

  private void onAdd()
  {
    N4TimeSpanEditor editor = (N4TimeSpanEditor)getGuidedFlowController();
    // Creating the next entry is left to the editor.
    editor.addNew();
  }

  /**
   * Shared data object that all bindings and helpers read and write.
   */
  private N4TimeSpanCDO m_cdo;
  /**
   * Content from the latest getContent; updateRecurrency adds and removes sections here.
   */
  private DetailContent m_detailContent;
  /**
   * Null unless the data object allows recurrency.
   */
  private InputSection m_recurrencyInputSection;
  /**
   * Section holding the whole-day switch and the swappable duration field set, for new non-work
   * entries.
   */
  private InputSection m_durationInputSection;
  /**
   * Field set with the all-day switch at position 0, followed by one span field per working-time
   * rule.
   */
  private InputFieldSet m_timesFieldSet;
  /**
   * Current duration inputs inside m_durationInputSection, replaced by updateDuration.
   */
  private FieldSet m_durationFieldSet;
  /**
   * Formats for the selected recurrency days and for the option list.
   */
  private DateFormat<Date> m_recurrencyValueFormat;
  private DateFormat<Date> m_recurrencyListFormat;
}
