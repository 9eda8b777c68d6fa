/*
 * Edits an existing time-log entry that blocks reservations for a resource, or creates a new one,
 * as a guided flow. The constructor turns an existing entry's span into either whole dates or a
 * start date with start and end minute of day in the given time zone; a new entry defaults to
 * whole days from today to tomorrow. setup registers the controller as its own change listener
 * and, for new entries, loads the reservation configuration to choose the check-in default.
 * getContent and updateContent build a form whose bindings read and write the controller's
 * properties by name. On confirm, handleCompleteFlow updates the entry's duration, or cancels the
 * entry and creates a replacement when the check-in choice changes its type.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.ui.businesscomponents.fields.N4TimeSpanPatternInputField;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.CalendarInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.Calendar;
import java.util.TimeZone;

import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

public class N4BlockReservationEditorController extends N4SingleContentGuidedFlowController
{
   public N4BlockReservationEditorController(AbstractTimeBasedResource resource, TimeLogEntry timeLogEntry, 
      TimeSpan timeSpan, TimeZone timeZone)
   {
      m_resource = resource;
      m_timeLogEntry = timeLogEntry;
      m_timeZone = timeZone;
      
      // An existing entry pre-fills the form from its duration; a null entry gets the defaults in
      // the else branch.
      if (timeLogEntry != null)
      {
         // Show the existing entry's time span in the given time zone
         final TimeSpan oldTimeSpan = timeLogEntry.getDuration();
         final DateTime timeSpanStart = oldTimeSpan.getStart();
         final Quantity<UnitOfTime> oldDurationQuantity = oldTimeSpan.getDuration();
         final UnitOfTime unit = oldDurationQuantity.getUnit();
         final int duration = oldDurationQuantity.getValue().toInt();
         Calendar timeSpanStartCal = timeSpanStart.toCalendar();
         // The time zone is applied to the calendar before any of its fields are read, and the
         // start date and minutes below all come from this calendar.
         N4CalendarHelper.updateTimeZone(timeSpanStartCal, m_timeZone);
         
         setStartDate(Date.fromCalendar(timeSpanStartCal));
         
         // -1 stays for every unit other than seconds, minutes and hours, which sends the entry to
         // the whole-days branch below.
         int durationSeconds = -1;
         
         if (unit == UnitOfTime.MINUTES)
         {
            // Example: a 90-minute span gives 90 * 60 = 5400 seconds.
            durationSeconds = duration * 60;
         }
         else if (unit == UnitOfTime.HOURS)
         {
            // Example: 24 hours gives 86400 seconds, which is not below one day, so the entry is
            // shown as whole days.
            durationSeconds = duration * 60 * 60;
         }
         else if (unit == UnitOfTime.SECONDS)
         {
            durationSeconds = duration;
         }
         
         // Only spans in seconds, minutes or hours shorter than one day are shown as a time range
         // on the start date; all others are shown as whole days.
         if ( (durationSeconds >= 0) && (durationSeconds < 24 * 60 * 60))
         {
            setWholeDays(Boolean.FALSE);

            // Milliseconds since local midnight; example: a start of 08:30:00.000 gives (8 * 60 +
            // 30) * 60 * 1000 = 30,600,000.
            long lStartMs = ((timeSpanStartCal.get(Calendar.HOUR_OF_DAY) * 60 + timeSpanStartCal.get(Calendar.MINUTE)) * 60 + timeSpanStartCal.get(Calendar.SECOND)) * 1000 + timeSpanStartCal.get(Calendar.MILLISECOND);
            
            // Integer division drops seconds and milliseconds: 30,600,000 / 60,000 = 510, meaning
            // 08:30.
            setStartMinuteOfDay(lStartMs / (60 * 1000));
      
            Calendar endDate = (Calendar)timeSpanStartCal.clone();
            
            // The end is found by adding the duration to a copy, so the start calendar is not
            // changed. Example: 08:30 plus 5400 seconds ends at 10:00.
            endDate.add(Calendar.SECOND, durationSeconds);
            
            long lEndMs = ((endDate.get(Calendar.HOUR_OF_DAY) * 60 + endDate.get(Calendar.MINUTE)) * 60 + endDate.get(Calendar.SECOND)) * 1000 + endDate.get(Calendar.MILLISECOND);
            
            if (lEndMs > 24 * 60 * 60 * 1000)
            {
               // if end date is the next day adjust it from 24.00 to 00.00 
               lEndMs -= 24 * 60 * 60 * 1000;
            }
            
            // Stored as minutes since midnight; 10:00 gives 600. For a span that crosses midnight,
            // such as 23:00 plus two hours, the end is 01:00, which gives 60, lower than the start
            // minute.
            setEndMinuteOfDay(lEndMs / (60 * 1000));
         }
         else
         {
            // Whole-days mode shows only a start date and an inclusive end date, so no minutes of
            // day are set.
            setWholeDays(Boolean.TRUE);

            // A copy of the start is shifted by the entry's calendar unit, so months and years
            // follow calendar lengths, not a fixed number of seconds.
            Calendar endDate = (Calendar)timeSpanStartCal.clone();
            
            if (unit == UnitOfTime.DAYS)
            {
               endDate.add(Calendar.DAY_OF_MONTH, duration);
            }
            else if (unit == UnitOfTime.WEEKS)
            {
               endDate.add(Calendar.WEEK_OF_YEAR, duration);
            }
            else if (unit == UnitOfTime.MONTHS)
            {
               endDate.add(Calendar.MONTH, duration);
            }
            else if (unit == UnitOfTime.YEARS)
            {
               endDate.add(Calendar.YEAR, duration);
            }
            else if(durationSeconds >= 24 * 60 * 60)
            {
               // Spans of one day or more given in seconds, minutes or hours advance by their
               // seconds; 48 hours gives 172,800 seconds, two days later.
               endDate.add(Calendar.SECOND, durationSeconds);               
            }
            
            // The shown end date is the last day covered. Example: a three-day span starting on
            // the 10th moves from the 13th back to the 12th.
            endDate.add(Calendar.DAY_OF_MONTH, -1);
            setEndDate(Date.fromCalendar(endDate));
         }
         
         // Only the BLOCK_FOR_RESERVATIONS type shows check-in as allowed; every other type shows
         // false. handleCompleteFlow maps the checkbox back to one of the two block types.
         setCheckInAllowed(Boolean.valueOf(m_timeLogEntry.getType() == TimeLogEntryType.BLOCK_FOR_RESERVATIONS));
      }
      else
      {
         // The field is assigned directly rather than through setWholeDays, so
         // checkAndSetChangedValue is not called for this default.
         m_wholeDays = Boolean.TRUE; // Adding a new block reservation time, default is "Whole Days"
         
         // A new entry starts on the current day in the editor's time zone.
         DateTime now = new DateTime();
         
         Calendar currentDay = now.toCalendar();
         N4CalendarHelper.updateTimeZone(currentDay, m_timeZone);
         
         setStartDate(Date.fromCalendar(currentDay));

         // The default end is the day after the start, so a new entry already passes the
         // whole-days check that the end is not before the start.
         currentDay.add(Calendar.DAY_OF_MONTH, 1);
         setEndDate(Date.fromCalendar(currentDay));
      }

      // The title is set after all fields, for both the new and the existing case.
      this.title = I18N.translate("n4.applications.enforePOS.blockReservationTime.editor.title");
   }
   
   /**
    * Each setter passes its property name, the old value, the new value and an assigner to
    * checkAndSetChangedValue. The names must match the strings used by the bindings and by
    * context.get and context.set in getContent and updateContent.
    */
   public void setStartDate(Date startDate)
   {
      checkAndSetChangedValue("startDate", m_startDate, startDate, (date) -> m_startDate = date);
   }   
   public Date getStartDate()
   {
      return m_startDate;
   }

   public void setEndDate(Date endDate)
   {
      checkAndSetChangedValue("endDate", m_endDate, endDate, (date) -> m_endDate = date);
   }   
   public Date getEndDate()
   {
      return m_endDate;
   }

   public void setWholeDays(Boolean wholeDays)
   {
      checkAndSetChangedValue("wholeDays", m_wholeDays, wholeDays, (wd) -> m_wholeDays = wd);
   }   
   public Boolean getWholeDays()
   {
      return m_wholeDays;
   }

   /**
    * Minutes since local midnight, used only in time mode; null means not set, and
    * isConfirmPossible then refuses to confirm.
    */
   public void setStartMinuteOfDay(Long startMinuteord)
   {
      checkAndSetChangedValue("startMinuteOfDay", m_startMinuteOfDay, startMinuteord, (wd) -> m_startMinuteOfDay = wd);
   }
   public Long getStartMinuteOfDay()
   {
      return m_startMinuteOfDay;
   }

   public void setEndMinuteOfDay(Long endMinuteOfday)
   {
      checkAndSetChangedValue("endMinuteOfDay", m_endMinuteOfDay, endMinuteOfday, (wd) -> m_endMinuteOfDay = wd);
   }
   public Long getEndMinuteOfDay()
   {
      return m_endMinuteOfDay;
   }

   /**
    * Null is treated as allowed when saving; only an explicit FALSE turns check-ins off.
    */
   public void setCheckInAllowed(Boolean checkInAllowed)
   {
      checkAndSetChangedValue("checkInAllowed", m_checkInAllowed, checkInAllowed, (n) -> m_checkInAllowed = n);
   }
   public Boolean getCheckInAllowed()
   {
      return m_checkInAllowed;
   }
   
   /**
    * The header shows the resource as a constant value; the delegate builds its template from that
    * value each time one is requested.
    */
   private void updateHeader()
   {
      Header<AbstractTimeBasedResource> header = new Header<>();
      header.value = Bindings.bindConstant(m_resource);
      header.size = HeaderSize.FLEXIBLE;
      header.delegate = new HeaderDelegate<Header<AbstractTimeBasedResource>, AbstractTimeBasedResource>()
      {
         @Override
         public TemplateConfig<AbstractTimeBasedResource> getTemplateConfigForValue(Header<AbstractTimeBasedResource> header,
            AbstractTimeBasedResource value)
         {
            DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
                
            // The placeholder icon is always set; an identity image is added only when the
            // resource has at least one, and then only the first is used.
            templateValue.setIdentityIcon("identityplaceholderresourceshuman");
            
            final DataList<PDORef<Document>> resourceImages = value.getIdentityImages();
            
            if (resourceImages.size() > 0)
            {
               templateValue.setIdentityImageReference(resourceImages.get(0));
            }
            
            templateValue.setPrimaryInfo(value.getName());
                        
            // Only human resources have a secondary line, and only when they have a job title.
            if (value instanceof HumanResource)
            {
               JobTitle jobTitle = ((HumanResource)value).getJobTitle();
               
               if (jobTitle != null)
               {
                  templateValue.setSecondaryInfo(jobTitle.getDescription());
               }
            }
            
            TemplateConfig<AbstractTimeBasedResource> templateConfig = new TemplateConfig<>();
            templateConfig.templateValue = templateValue;
            
            return templateConfig;
         }
      };
      
      // The finished header replaces the one in the controller's header area, which is given the
      // active style.
      HeaderArea headerArea = getHeaderArea();
      headerArea.setStyle(HeaderStyle.ACTIVE);         
      headerArea.setHeader(header);    
   }
   
   /**
    * The listener added here must be removed in dispose. An existing entry needs no configuration,
    * so it goes straight to the superclass setup.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      addChangeListener(this);

      updateHeader();
      
      if (m_timeLogEntry != null)
      {
         return super.setup();
      }
      
      // A new entry waits for the order singleton's reservation configuration; the returned
      // promise resolves with null once the check-in default has been set, and failures go to an
      // empty handler.
      return JobsHelper.getOrFetchOrderSingleton(5).then((data) ->
      {
         m_reservationConfiguration = data.getReservationConfiguration();
         
         if (m_timeLogEntry == null)
         {
            // Check-in defaults to allowed unless the configuration requires reassignment of
            // blocked reservations; a null setting counts as not required.
            setCheckInAllowed(!Boolean.TRUE.equals(m_reservationConfiguration.getRequireReassignmentOfBlockedReservations()));
         }
         return null;
      }, Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Void, ?> dispose()
   {
      // Undoes the addChangeListener call made in setup before the superclass disposes.
      removeChangeListener(this);
      
      return super.dispose();
   }
   
   @Override
   public void onChanged(Event event)
   {
      // Only ChangeEvents invalidate the actions; every event still reaches the superclass.
      if (event instanceof ChangeEvent)
      {
         invalidateActions();
      }
      
      super.onChanged(event);
   }

   /**
    * Builds one input section: the whole-days toggle at index 0 and the check-in toggle after it,
    * with updateContent inserting the date or time field set at index 1 between them.
    */
   @Override
   public GuidedFlowContent getContent(ContentUICapabilities capabilities)
   {
      DetailContent content = new DetailContent();
      
      InputSection timespanSection = new InputSection();
      timespanSection.title = I18N.translate("n4.applications.enforePOS.blockReservationTime.editor.timespan.title");
      // Kept so updateContent can swap field sets in this section later when the whole-days toggle
      // changes.
      m_inputSection = timespanSection;
      
      InputFieldSet wholeDaysFieldSet = new InputFieldSet();
      BooleanInputField wholeDaysBooleanField = new BooleanInputField();
      
      wholeDaysBooleanField.label = I18N.translate("n4.applications.enforePOS.blockReservationTime.editor.wholeDays.label");
      // The computed binding stores the toggle through the context, then calls updateContent so
      // the section switches between date and time fields at once.
      wholeDaysBooleanField.binding = Bindings.bidiBindComputed(this,
            (context) -> { return (Boolean)context.get("wholeDays");},
            (context, value) -> { context.set("wholeDays", value); updateContent(); return Boolean.FALSE;});     
         
      wholeDaysFieldSet.addField(wholeDaysBooleanField);
      timespanSection.addFieldSet(wholeDaysFieldSet);
      
      InputFieldSet infoOnlyBlockReservationFieldSet = new InputFieldSet();
      BooleanInputField infoOnlyBlockReservationBooleanField = new BooleanInputField();
      
      infoOnlyBlockReservationBooleanField.label = I18N.translate("n4.applications.enforePOS.blockReservationTime.editor.checkInAllowed.label");
      // Bound straight to the checkInAllowed property, so toggling it calls setCheckInAllowed.
      infoOnlyBlockReservationBooleanField.binding = Bindings.bidiBind(this, "checkInAllowed");
      
      infoOnlyBlockReservationFieldSet.addField(infoOnlyBlockReservationBooleanField);
      timespanSection.addFieldSet(infoOnlyBlockReservationFieldSet);
      
      // Called after both toggles are added, so index 1 places the generated field set between
      // them.
      updateContent();

      content.addSection(timespanSection);
      
      return content;
   }
   
   /**
    * Rebuilds the date or time part of the form for the current whole-days value, removing the set
    * the other mode added earlier before inserting a fresh one at index 1.
    */
   private void updateContent()
   {      
      CalendarInputMethod calendarInputMethod = new CalendarInputMethod();
      // One calendar input method is shared by every date field created in this call.
      MixedInputConfiguration mixedInputConfiguration = new MixedInputConfiguration<>(calendarInputMethod);
      
      if (Boolean.TRUE.equals(getWholeDays()))
      {
         // Show Whole Days
         
         if (m_timesFieldSet != null)
         {
            // Remove times Field Set
            m_inputSection.removeFieldSet(m_inputSection.getFieldSets().indexOf(m_timesFieldSet));
         }
         
         CompoundInputFieldSet daysFieldSet = new CompoundInputFieldSet();
         CompoundInputField compoundDaysField = new CompoundInputField();
         
         daysFieldSet.numberOfColumns = 2; // Show start and end date side-by-side

         m_daysFieldSet = daysFieldSet;
         
         // Start date

         DateInputField startDateInputField = new DateInputField();

         startDateInputField.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.duration.startDate");
         startDateInputField.inputConfiguration = mixedInputConfiguration;
         startDateInputField.binding = Bindings.bidiBind(this, "startDate");      
         
         // End date
         
         DateInputField endDateInputField = new DateInputField();

         endDateInputField.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.duration.endDate");
         endDateInputField.inputConfiguration = mixedInputConfiguration;
         endDateInputField.binding = Bindings.bidiBind(this, "endDate");            

         // Start and end dates are grouped in one compound field, so they sit in one row of the
         // two-column set.
         compoundDaysField.fields = new InputField[] { startDateInputField, endDateInputField};
         
         daysFieldSet.addField(compoundDaysField);      
                    
         // Index 1 is the position directly under the whole-days toggle.
         m_inputSection.addFieldSet(daysFieldSet, 1);
      }
      else
      {       
         // Show times
         
         if (m_daysFieldSet != null)
         {
            // Remove start/end date Field Set
            m_inputSection.removeFieldSet(m_inputSection.getFieldSets().indexOf(m_daysFieldSet));
         }
         
         InputFieldSet timesFieldSet = new InputFieldSet();
         
         // Stored so a later switch to whole days can find and remove this set.
         m_timesFieldSet = timesFieldSet;
         
         // Start date
         
         DateInputField startDateInputField = new DateInputField();

         startDateInputField.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.duration.startDate");
         startDateInputField.inputConfiguration = mixedInputConfiguration;
         // Time mode keeps a start date but no end date; the end is given only as a minute of day.
         startDateInputField.binding = Bindings.bidiBind(this, "startDate");      
         
         timesFieldSet.addField(startDateInputField);
         
         // Time interval
         
         N4TimeSpanPatternInputField<N4BlockReservationEditorController> timeSpanInputField = new N4TimeSpanPatternInputField<>(15);
         
         // The field is bound to the controller itself and reads and writes the two minute
         // properties by the names set below.
         timeSpanInputField.binding = Bindings.bindConstant(this);
         timeSpanInputField.firstPropertySelector = "startMinuteOfDay";
         timeSpanInputField.secondPropertySelector = "endMinuteOfDay";       
         timeSpanInputField.label = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.duration.timeSpan");
         timeSpanInputField.labelIcon = "clock2";
         
         timesFieldSet.addField(timeSpanInputField);            
         
         // Inserted at the same index as the date set, so the form layout stays the same in both
         // modes.
         m_inputSection.addFieldSet(timesFieldSet, 1);
      }
   }

   /**
    * @see com.n4.framework.ui_api.app.actions.controller.SingleContentGuidedFlowController#isConfirmPossible()
    */
   @Override
   public boolean isConfirmPossible()
   {
      // A start date is always required; whole days also need an end date not before it, while
      // time mode needs both minutes but does not compare them with each other.
      if (getStartDate() == null)
      {
         return false;
      }
      if (Boolean.TRUE.equals(getWholeDays()))
      {
         if (getEndDate() == null)
         {
            return false;
         }
         // Equal dates pass, giving a one-day block; an end before the start is refused.
         if (getEndDate().compareTo(getStartDate()) < 0)
         {
            return false;
         }
      }
      else
      {
         if (getStartMinuteOfDay() == null)
         {
            return false;
         }
         if (getEndMinuteOfDay() == null)
         {
            return false;
         }
      }
      
      // Only when this method's own checks pass does the superclass get to decide.
      return super.isConfirmPossible();
   }
   
   /**
    * Resolves TRUE once the entry is saved or nothing changed. Existing entries of the same type
    * only get a new duration; a type change or a new entry goes through the create command.
    */
   @Override
   public Promise<Boolean, ?> handleCompleteFlow()
   {
      final boolean isWholeDays = Boolean.TRUE.equals(getWholeDays());
      TimeSpan newTimeSpan; 
      SecondaryBatchQueueCommand<Void, Void> cancelResourceUnavailabilityCommand = null;
      
      if (isWholeDays)
      {
         // Whole-days mode passes both dates and -1 for both minutes of day.
         newTimeSpan = N4TimeSpanCDO.getTimeSpanFromMinutesOrDates(m_timeZone, getStartDate(), getEndDate(), -1, -1);
      }
      else
      {
         // Time mode passes only the start date and both minutes of day; isConfirmPossible has
         // already made sure neither minute is null.
         newTimeSpan = N4TimeSpanCDO.getTimeSpanFromMinutesOrDates(m_timeZone, getStartDate(), null, getStartMinuteOfDay().intValue(), getEndMinuteOfDay().intValue());
      }
      
      // Example: a null or TRUE checkbox gives true, and only FALSE gives false.
      final boolean checkInsAllowed = !Boolean.FALSE.equals(getCheckInAllowed());
      
      if (m_timeLogEntry != null)
      {
         // Allowed check-ins map to BLOCK_FOR_RESERVATIONS, otherwise
         // BLOCK_FOR_RESERVATIONS_AND_CHECKINS; if that equals the entry's current type, the entry
         // is updated in place.
         if ((checkInsAllowed ? TimeLogEntryType.BLOCK_FOR_RESERVATIONS : TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS) == m_timeLogEntry.getType())
         {
            // Same type, only the duration needs updating
            CommandBatch updateBlockReservationTimeCommand = new CommandBatch(m_timeLogEntry);
            
            // The set-duration command is added only when CompareHelper finds the old and new
            // spans different.
            if (!CompareHelper.strictOrLooseEquals(m_timeLogEntry.getDuration(), newTimeSpan, true))
            {
               updateBlockReservationTimeCommand.addCommand(m_timeLogEntry.getSetDurationCommand(newTimeSpan));
            }
            
            // No difference means no command: the flow completes with TRUE without executing
            // anything.
            if (updateBlockReservationTimeCommand.isEmpty())
            {
               return Promise.when(Boolean.TRUE);
            }
            
            // The batch is built on the existing entry and resolves TRUE after it runs.
            return CommandExecutor.executeCommand(updateBlockReservationTimeCommand).then((result) -> Boolean.TRUE, Promise.emptyFailureHandler());
         }
         else
         {
            // Type changed, cancel the existing entry and create a new one
            cancelResourceUnavailabilityCommand = m_timeLogEntry.getChangeStatusCommand(LogEntryStatus.CANCELLED);
         }
      }
      
      // The resource builds the creation command for the new span and check-in choice; for a new
      // entry no cancel command exists.
      PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> createResourceUnavailabilityCommand = m_resource.getCreateNoReservationTimeLogEntryCommand(newTimeSpan, checkInsAllowed);
      
      if (cancelResourceUnavailabilityCommand != null)
      {
         // On a type change, the old entry's cancellation rides as a secondary command, so it runs
         // in the same execution as the creation.
         createResourceUnavailabilityCommand.addSecondaryCommand(cancelResourceUnavailabilityCommand);
      }

      return CommandExecutor.executeCommand(createResourceUnavailabilityCommand).then((result) -> 
      {
         // The newly created entry, the primary result, is registered with the persistence
         // coordinator before the flow reports success.
         PersistenceCoordinator.registerPDO(result.primaryResult);
         
         return Boolean.TRUE;
      }, Promise.emptyFailureHandler());
   }
   
   private static final long serialVersionUID = 8709112657245024998L;
   
   /**
    * Set by updateContent to the field set it last inserted for each mode, used to find and remove
    * it on the next switch.
    */
   private FieldSet m_daysFieldSet;
   private InputFieldSet m_timesFieldSet;
   private InputSection m_inputSection;
   
   /**
    * The resource the block belongs to; it supplies the header and the command that creates new
    * entries.
    */
   private AbstractTimeBasedResource m_resource;
   
   /**
    * Null when a new entry is being created; otherwise the entry being edited, and cancelled if
    * its type changes.
    */
   private TimeLogEntry m_timeLogEntry;
   
   /**
    * Loaded only in setup for new entries, so it stays null while an existing entry is edited.
    */
   private ReservationConfiguration m_reservationConfiguration;
   
   /**
    * In whole-days mode the end date is the last day covered, not the day after it.
    */
   private Date m_endDate;
   private Date m_startDate;
   /**
    * Minutes since midnight in m_timeZone; the end can be lower than the start when the span
    * crosses midnight.
    */
   private Long m_endMinuteOfDay;
   private Long m_startMinuteOfDay;
   private Boolean m_wholeDays;
   private Boolean m_checkInAllowed;
   
   /**
    * Used both to read the existing span and to build the new one, so the form and the saved span
    * use the same zone.
    */
   private TimeZone m_timeZone;
}
