/*
 * Models a task as a persistable job item: it adds assignment, dates, KPI, milestone counters,
 * type, priority, estimated time and ticket links to the state inherited from
 * DurationBasedJobItem. Instances come from one of four constructors: empty, by id, as a
 * depth-limited clone, or by draining a property map. Each of them fills the defaulted fields from
 * a static table of platform defaults or sets them to zero. Setters call checkImmutable and then
 * route each write through the change helper. observingChanged, attributesEquals and
 * serializeToNFON each walk Task's fields and then hand over to the superclass. The get...Command
 * methods build queued commands that carry a change as named parameters, and a static mapping
 * table links property paths to the same command names and parameter keys.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HasPlannedExecution;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasEstimatedTime;
import com.n4.framework.metacompany.common.HasTickets;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Task
   extends DurationBasedJobItem
   implements
     HasTickets,
     Quotable,
     HasEstimatedTime,
     HasPlannedExecution,
     SupportsNFON
{
   /**
    * Property keys shared by the map constructor, checkProperty, the change helper,
    * observingChanged and serializeToNFON. getClassCommandMappings and the default table's status
    * entry spell some keys as string literals instead, so those literals do not follow a rename of
    * these constants.
    */
   protected static final String PROPERTY_ASSIGNEDTO =                  "assignedTo";
   protected static final String PROPERTY_COMPLETIONDATE =              "completionDate";
   protected static final String PROPERTY_CREATEDBY =                   "createdBy";
   protected static final String PROPERTY_KPI =                         "kpi";
   protected static final String PROPERTY_N4IDENTIFIER =                "n4Identifier";
   protected static final String PROPERTY_NUMBEROFOPENTASKSFORMILESTONE="numberOfOpenTasksForMilestone";
   protected static final String PROPERTY_NUMBEROFTASKSFORMILESTONE =   "numberOfTasksForMilestone";
   protected static final String PROPERTY_ORIGINATEDAT =                "originatedAt";
   protected static final String PROPERTY_PRIORITY =                    "priority";
   protected static final String PROPERTY_STARTDATE =                   "startDate";
   protected static final String PROPERTY_TYPE =                        "type";
   protected static final String PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES = "numberOfPlannedExecutionDates";
   protected static final String PROPERTY_PLANNEDEXECUTIONDATE =        "plannedExecutionDate";
   protected static final String PROPERTY_ESTIMATEDTIME =               "estimatedTime";
   protected static final String PROPERTY_OPENTICKETSCOUNT =            "openTicketsCount";
   protected static final String PROPERTY_TICKETCOUNT =                 "ticketCount";
   protected static final String PROPERTY_TICKETS =                     "tickets";
   protected static final String PROPERTY_QUOTECOUNT =                  "quoteCount";

   /**
    * Fixed stream version for Java serialization; changing it makes instances written under the
    * old value fail standard deserialization.
    */
   private static final long serialVersionUID = 201812041227116023L;

   /**
    * Six command hints, a subset of those named in getClassCommandMappings: update, change status,
    * assign, start date, due date and priority. Each of the six has a matching get...Command
    * builder further down.
    */
   private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
      MappingCommandHint.TASK_UPDATETASK,
      MappingCommandHint.TASK_CHANGESTATUS,
      MappingCommandHint.TASK_ASSIGN,
      MappingCommandHint.TASK_CHANGESTARTDATE,
      MappingCommandHint.TASK_CHANGEDUEDATE,
      MappingCommandHint.TASK_SETPRIORITY
   };
   /**
    * Default value per property key, read through _getPlatformDefaultAndUpdateState. Entries are
    * either plain values (Long zero, Boolean.FALSE, a TaskType constant, a String) or Supplier
    * objects for KPI and status. Because each get() call on a supplier builds a new object, a
    * TaskKPI or Status need not be shared by every task that takes the default.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   static {
      // Stored as a Supplier rather than a TaskKPI. The cast in _setupPropertyDefaults expects the
      // lookup to hand back the TaskKPI that get() builds, not the Supplier itself.
      s_platformDefaultValues.put(PROPERTY_KPI, new Supplier<TaskKPI>() {

         @Override
         public TaskKPI get() {
            return new TaskKPI();
         }
      });
      s_platformDefaultValues.put(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE,
         Long.valueOf(0));
      s_platformDefaultValues.put(PROPERTY_NUMBEROFTASKSFORMILESTONE,
         Long.valueOf(0));
      s_platformDefaultValues.put(PROPERTY_TYPE, TaskType.TASK);
      // Task declares no field for this key or for the keys below it, and its own code never reads
      // them through the lookup.
      s_platformDefaultValues.put("pkey", "");
      // Status is again a Supplier, so each Status<JobStatusType> it builds starts at PLANNED and
      // is a separate instance.
      s_platformDefaultValues.put("status",
         new Supplier<Status<JobStatusType>>() {
            @Override
            public Status<JobStatusType> get() {
               return new Status<>(JobStatusType.PLANNED);
            }
         });
      s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
      s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
      s_platformDefaultValues.put("numberOfPendingChanges",
         Long.valueOf(0));
   }

   /**
    * Shared by the no-arg, id and empty-map constructors. Four fields come from the default table,
    * four counters are zeroed directly because the table has no entry for them, and every other
    * Task field stays null. m_tickets is final, so a method like this cannot assign it; each
    * constructor does that itself.
    */
   private final void _setupPropertyDefaults()
   {
      // Each cast must match what the table yields for that key, or construction fails with
      // ClassCastException.
      m_kpi = (TaskKPI)_getPlatformDefaultAndUpdateState(PROPERTY_KPI);
      m_numberOfOpenTasksForMilestone = (Long)_getPlatformDefaultAndUpdateState(
         PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
      m_numberOfTasksForMilestone = (Long)_getPlatformDefaultAndUpdateState(
         PROPERTY_NUMBEROFTASKSFORMILESTONE);
      m_type = (TaskType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
      // With these zeroed, a reader of a fresh task's counters gets 0 rather than null.
      m_numberOfPlannedExecutionDates = 0L;
      m_openTicketsCount = 0L;
      m_ticketCount = 0L;
      m_quoteCount = 0L;
   }

   /**
    * Builds an empty task: the superclass no-arg constructor runs implicitly, then the defaults
    * are applied, then the ticket list is created.
    */
   public Task()
   {
      _setupPropertyDefaults();
      m_tickets = new DataList<>();
   }

   /**
    * Same steps as the no-arg constructor, but the id is handed to the superclass first.
    */
   public Task(String id)
   {
      super(id);
      _setupPropertyDefaults();
      m_tickets = new DataList<>();
   }

   /**
    * Forwards to the copy constructor so Task's fields are copied along with the inherited ones. A
    * subclass of Task must override this as well, or its clones come back as plain Task objects.
    */
   @Override
   protected N4Object _createClone(int maxDepth)
   {
      return new Task(this, maxDepth);
   }

   /**
    * Copy constructor with a depth limit. Object-valued fields (both contacts, completion, start
    * and planned dates, KPI and tickets) are copied with cloneCopy down to maxDepth and passed
    * through checkProperty. The Long counters, the String identifier, type, priority, originatedAt
    * and estimatedTime are assigned as is, so the clone shares those instances with orig.
    */
   protected Task(Task orig, int maxDepth)
   {
      super(orig, maxDepth);

      m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null,
         N4Object.cloneCopy(orig.m_assignedTo, maxDepth));
      m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null,
         N4Object.cloneCopy(orig.m_completionDate, maxDepth));
      m_createdBy = checkProperty(PROPERTY_CREATEDBY, null,
         N4Object.cloneCopy(orig.m_createdBy, maxDepth));
      m_kpi = checkProperty(PROPERTY_KPI, null,
         N4Object.cloneCopy(orig.m_kpi, maxDepth));
      m_n4Identifier = orig.m_n4Identifier;
      m_numberOfOpenTasksForMilestone = orig.m_numberOfOpenTasksForMilestone;
      m_numberOfTasksForMilestone = orig.m_numberOfTasksForMilestone;
      m_originatedAt = orig.m_originatedAt;
      m_priority = orig.m_priority;
      m_startDate = checkProperty(PROPERTY_STARTDATE, null,
         N4Object.cloneCopy(orig.m_startDate, maxDepth));
      m_type = orig.m_type;
      m_numberOfPlannedExecutionDates = orig.m_numberOfPlannedExecutionDates;
      m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null,
         N4Object.cloneCopy(orig.m_plannedExecutionDate, maxDepth));
      m_estimatedTime = orig.m_estimatedTime;
      m_openTicketsCount = orig.m_openTicketsCount;
      m_ticketCount = orig.m_ticketCount;
      // m_tickets is final and has to be assigned in this constructor too; the clone keeps
      // whatever list cloneCopy returns.
      m_tickets = checkProperty(PROPERTY_TICKETS, null,
         N4Object.cloneCopy(orig.m_tickets, maxDepth));
      m_quoteCount = orig.m_quoteCount;
   }

   /**
    * The unchecked warning comes from the casts to PDORef<Project>, Quantity<UnitOfTime> and
    * DataList<PDORef<Ticket>>. The type argument is not checked at run time, so a wrong element
    * type surfaces later, where an element is used, not here.
    */
   @SuppressWarnings("unchecked")
   public Task(Map<String, Object> values)
   {
      // The superclass sees the map first. Task's keys are then removed from values one by one, so
      // the caller's map is modified and loses every Task key it held.
      super(values);

      // The emptiness test runs after super(values), so it sees the map as the superclass left it.
      // An empty map gets the same defaults as the no-arg constructor and returns early, skipping
      // every lookup below.
      if (values.isEmpty()) {
         _setupPropertyDefaults();
         m_tickets = new DataList<>();
         return;
      }

      // A missing key and a key mapped to null both leave the field null. A value of the wrong
      // class throws ClassCastException here.
      Object assignedTo = values.remove(PROPERTY_ASSIGNEDTO);
      if (assignedTo != null) {
         m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef)assignedTo);
      }
      Object completionDate = values.remove(PROPERTY_COMPLETIONDATE);
      if (completionDate != null) {
         m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, (DateTime)completionDate);
      }
      Object createdBy = values.remove(PROPERTY_CREATEDBY);
      if (createdBy != null) {
         m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, (ContactRef)createdBy);
      }
      // Unlike the nullable fields above, kpi falls back to the platform default when it is
      // absent, so a map without kpi still yields the KPI object from the default table.
      Object kpi = values.remove(PROPERTY_KPI);
      if (kpi != null) {
         m_kpi = checkProperty(PROPERTY_KPI, null, (TaskKPI)kpi);
      }
      else {
         m_kpi = (TaskKPI)_getPlatformDefaultAndUpdateState(PROPERTY_KPI);
      }
      Object n4Identifier = values.remove(PROPERTY_N4IDENTIFIER);
      if (n4Identifier != null) {
         m_n4Identifier = checkProperty(PROPERTY_N4IDENTIFIER, null, (String)n4Identifier);
      }
      // Both milestone counters fall back to the table's Long zero. For example, a map holding
      // only numberOfTasksForMilestone = 5L yields 5 for that counter and 0 for the open count.
      Object numberOfOpenTasksForMilestone = values.remove(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
      if (numberOfOpenTasksForMilestone != null) {
         m_numberOfOpenTasksForMilestone = checkProperty(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, null,
            (Long)numberOfOpenTasksForMilestone);
      }
      else {
         m_numberOfOpenTasksForMilestone = (Long)_getPlatformDefaultAndUpdateState(
            PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
      }
      Object numberOfTasksForMilestone = values.remove(PROPERTY_NUMBEROFTASKSFORMILESTONE);
      if (numberOfTasksForMilestone != null) {
         m_numberOfTasksForMilestone = checkProperty(PROPERTY_NUMBEROFTASKSFORMILESTONE, null,
            (Long)numberOfTasksForMilestone);
      }
      else {
         m_numberOfTasksForMilestone = (Long)_getPlatformDefaultAndUpdateState(
            PROPERTY_NUMBEROFTASKSFORMILESTONE);
      }
      // The cast does not check the generic target type, so any PDORef passes here.
      Object originatedAt = values.remove(PROPERTY_ORIGINATEDAT);
      if (originatedAt != null) {
         m_originatedAt = checkProperty(PROPERTY_ORIGINATEDAT, null, (PDORef<Project>)originatedAt);
      }
      Object priority = values.remove(PROPERTY_PRIORITY);
      if (priority != null) {
         m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority)priority);
      }
      Object startDate = values.remove(PROPERTY_STARTDATE);
      if (startDate != null) {
         m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime)startDate);
      }
      // When absent, type falls back to TaskType.TASK from the default table.
      Object type = values.remove(PROPERTY_TYPE);
      if (type != null) {
         m_type = checkProperty(PROPERTY_TYPE, null, (TaskType)type);
      }
      else {
         m_type = (TaskType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
      }
      // This counter and the three counters below default to 0L directly rather than through the
      // table, matching _setupPropertyDefaults.
      Object numberOfPlannedExecutionDates = values.remove(PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES);
      if (numberOfPlannedExecutionDates != null) {
         m_numberOfPlannedExecutionDates = checkProperty(PROPERTY_NUMBEROFPLANNEDEXECUTIONDATES, null,
            (Long)numberOfPlannedExecutionDates);
      }
      else {
         m_numberOfPlannedExecutionDates = 0L;
      }
      Object plannedExecutionDate = values.remove(PROPERTY_PLANNEDEXECUTIONDATE);
      if (plannedExecutionDate != null) {
         m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null,
            (DateTime)plannedExecutionDate);
      }
      Object estimatedTime = values.remove(PROPERTY_ESTIMATEDTIME);
      if (estimatedTime != null) {
         m_estimatedTime = checkProperty(PROPERTY_ESTIMATEDTIME, null,
            (Quantity<UnitOfTime>)estimatedTime);
      }
      Object openTicketsCount = values.remove(PROPERTY_OPENTICKETSCOUNT);
      if (openTicketsCount != null) {
         m_openTicketsCount = checkProperty(PROPERTY_OPENTICKETSCOUNT, null, (Long)openTicketsCount);
      }
      else {
         m_openTicketsCount = 0L;
      }
      Object ticketCount = values.remove(PROPERTY_TICKETCOUNT);
      if (ticketCount != null) {
         m_ticketCount = checkProperty(PROPERTY_TICKETCOUNT, null, (Long)ticketCount);
      }
      else {
         m_ticketCount = 0L;
      }
      // tickets never ends up null, because an absent key yields a new empty list. That matters
      // since the field is final and getTickets returns it directly.
      Object tickets = values.remove(PROPERTY_TICKETS);
      m_tickets = tickets != null
         ? checkProperty(PROPERTY_TICKETS, null, (DataList<PDORef<Ticket>>)tickets)
         : new DataList<>();
      Object quoteCount = values.remove(PROPERTY_QUOTECOUNT);
      if (quoteCount != null) {
         m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null, (Long)quoteCount);
      }
      else {
         m_quoteCount = 0L;
      }
   }

   /**
    * Strict comparison: the same reference is equal, anything that is not a Task is unequal, and
    * otherwise every Task and inherited attribute is compared with strict set to true. Because
    * only instanceof is checked, an instance of a Task subclass is accepted as obj.
    */
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj) {
         return true;
      }
      if ((obj == null) || (!(obj instanceof Task))) {
         return false;
      }
      return attributesEquals((Task)obj, true);
   }

   /**
    * Compares Task's own fields in declaration order and stops at the first difference. Only when
    * all of them match does it ask the superclass to compare the inherited fields. The strict flag
    * is passed to CompareHelper for each pair and on to the superclass, so strict and loose
    * comparison walk the same field list.
    */
   protected boolean attributesEquals(Task other, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_completionDate, other.m_completionDate,
         strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_createdBy, other.m_createdBy, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_kpi, other.m_kpi, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_n4Identifier, other.m_n4Identifier,
         strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_numberOfOpenTasksForMilestone,
         other.m_numberOfOpenTasksForMilestone, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_numberOfTasksForMilestone,
         other.m_numberOfTasksForMilestone, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_originatedAt, other.m_originatedAt,
         strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_numberOfPlannedExecutionDates,
         other.m_numberOfPlannedExecutionDates, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_plannedExecutionDate,
         other.m_plannedExecutionDate, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_estimatedTime, other.m_estimatedTime,
         strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_openTicketsCount,
         other.m_openTicketsCount, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_ticketCount, other.m_ticketCount,
         strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_tickets, other.m_tickets, strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_quoteCount, other.m_quoteCount,
         strict)) {
         return false;
      }
      return super.attributesEquals(other, strict);
   }

   /**
    * The contact the task is assigned to. It is written by setAssignedTo, the map constructor or
    * cloning, and it is one of the fields observingChanged passes on.
    */
   @NFON_READ
   private ContactRef m_assignedTo;

   /**
    * Order matters here. checkImmutable runs before anything is written, so whatever it does for
    * an immutable instance happens before the field or any change state is touched. The lambda
    * handed to checkAndSetChangedValue is the only code in this setter that assigns m_assignedTo.
    */
   public void setAssignedTo(ContactRef assignedTo)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, m_assignedTo, assignedTo,
         (v) -> m_assignedTo = v);
   }

   /**
    * The user who is responsible for the task
    *
    * @return the reference to the assignedTo
    */
   public ContactRef getAssignedTo()
   {
      return m_assignedTo;
   }

   @NFON_READ
   private DateTime m_completionDate;

   /**
    * Follows the same checkImmutable-then-helper pattern as setAssignedTo. The argument is passed
    * on unchanged, including null.
    */
   public void setCompletionDate(DateTime completionDate)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_COMPLETIONDATE, m_completionDate, completionDate,
         (v) -> m_completionDate = v);
   }

   /**
    * The date when the task was completed
    *
    * @return the reference to the completionDate
    */
   public DateTime getCompletionDate()
   {
      return m_completionDate;
   }

   /**
    * Has no setter, so this field is set only by the map constructor or copied by the clone
    * constructor.
    */
   @NFON_READ
   private ContactRef m_createdBy;

   /**
    * The user who created this task
    *
    * @return the reference to the createdBy
    */
   public ContactRef getCreatedBy()
   {
      return m_createdBy;
   }

   /**
    * Never null right after the no-arg, id or map constructors, since each of them falls back to
    * the default. Nothing in setKpi itself blocks a null argument.
    */
   @NFON_READ
   private TaskKPI m_kpi;

   public void setKpi(TaskKPI kpi)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_KPI, m_kpi, kpi, (v) -> m_kpi = v);
   }

   /**
    * An object holding the KPI values of the task
    *
    * @return the reference to the kpi
    */
   public TaskKPI getKpi()
   {
      return m_kpi;
   }

   /**
    * A stored string that is separate from getID(), the id that getTargetURI uses. It is copied by
    * reference when the task is cloned.
    */
   @NFON_READ
   private String m_n4Identifier;

   public void setN4Identifier(String identifier)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_N4IDENTIFIER, m_n4Identifier, identifier,
         (v) -> m_n4Identifier = v);
   }

   /**
    * Identifier of this Task
    *
    * @return the reference to the n4Identifier
    */
   public String getN4Identifier()
   {
      return m_n4Identifier;
   }

   /**
    * Boxed counter that starts at 0 through the default table. If a null is ever stored through
    * the setter, serializeToNFON skips the key.
    */
   @NFON_READ
   private Long m_numberOfOpenTasksForMilestone;

   public void setNumberOfOpenTasksForMilestone(Long numberOfOpenTasksForMilestone)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE,
         m_numberOfOpenTasksForMilestone, numberOfOpenTasksForMilestone,
         (v) -> m_numberOfOpenTasksForMilestone = v);
   }

   /**
    * The number of open tasks for this milestone
    *
    * @return the reference to the numberOfOpenTasksForMilestone
    */
   public Long getNumberOfOpenTasksForMilestone()
   {
      return m_numberOfOpenTasksForMilestone;
   }

   @NFON_READ
   private Long m_numberOfTasksForMilestone;

   public void setNumberOfTasksForMilestone(Long numberOfTasksForMilestone)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_NUMBEROFTASKSFORMILESTONE, m_numberOfTasksForMilestone,
         numberOfTasksForMilestone, (v) -> m_numberOfTasksForMilestone = v);
   }

   /**
    * The number of tasks for this milestone
    *
    * @return the reference to the numberOfTasksForMilestone
    */
   public Long getNumberOfTasksForMilestone()
   {
      return m_numberOfTasksForMilestone;
   }

   /**
    * Holds a reference to the project, not the loaded project. It is compared and serialized, but
    * it is not passed to checkForObserving.
    */
   @NFON_READ
   private PDORef<Project> m_originatedAt;

   public void setOriginatedAt(PDORef<Project> originatedAt)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_ORIGINATEDAT, m_originatedAt, originatedAt,
         (v) -> m_originatedAt = v);
   }

   /**
    * The reference to the project the task originates from
    *
    * @return the reference to the originatedAt
    */
   public PDORef<Project> getOriginatedAt()
   {
      return m_originatedAt;
   }

   /**
    * getSetPriorityCommand passes a Priority under the key newPriority, which is the same
    * parameter name the priority mapping uses.
    */
   @NFON_READ
   private Priority m_priority;

   public void setPriority(Priority priority)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority,
         (v) -> m_priority = v);
   }

   /**
    * The priority of the task
    *
    * @return the reference to the priority
    */
   public Priority getPriority()
   {
      return m_priority;
   }

   @NFON_READ
   private DateTime m_startDate;

   public void setStartDate(DateTime startDate)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, startDate,
         (v) -> m_startDate = v);
   }

   /**
    * The start date of the task
    *
    * @return the reference to the startDate
    */
   public DateTime getStartDate()
   {
      return m_startDate;
   }

   /**
    * Starts as TaskType.TASK from the default table in every constructor except the clone, which
    * copies orig's value.
    */
   @NFON_READ
   private TaskType m_type;

   public void setType(TaskType type)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (v) -> m_type = v);
   }

   /**
    * The type of the task
    *
    * @return the reference to the type
    */
   public TaskType getType()
   {
      return m_type;
   }

   /**
    * Read-only in this class: only the map constructor and cloning set it, and it is 0 otherwise.
    */
   @NFON_READ
   private Long m_numberOfPlannedExecutionDates;

   @Override
   public Long getNumberOfPlannedExecutionDates()
   {
      return m_numberOfPlannedExecutionDates;
   }

   /**
    * Read-only with no default, so it stays null until a map or a clone supplies it.
    */
   @NFON_READ
   private DateTime m_plannedExecutionDate;

   @Override
   public DateTime getPlannedExecutionDate()
   {
      return m_plannedExecutionDate;
   }

   /**
    * Writable through the HasEstimatedTime setter and copied by reference when the task is cloned.
    */
   @NFON_READ
   private Quantity<UnitOfTime> m_estimatedTime;

   @Override
   public void setEstimatedTime(Quantity<UnitOfTime> estimatedTime)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_ESTIMATEDTIME, m_estimatedTime, estimatedTime,
         (v) -> m_estimatedTime = v);
   }

   /**
    * Includes a quantity value and the unit used for the value.
    *
    * @return the reference to the estimatedTime
    */
   @Override
   public Quantity<UnitOfTime> getEstimatedTime()
   {
      return m_estimatedTime;
   }

   /**
    * Both ticket counters hold stored values from the map or a clone. They are not computed from
    * m_tickets, and nothing in this class keeps them in step with the list.
    */
   @NFON_READ
   private Long m_openTicketsCount;

   @Override
   public Long getOpenTicketsCount()
   {
      return m_openTicketsCount;
   }

   @NFON_READ
   private Long m_ticketCount;

   @Override
   public Long getTicketCount()
   {
      return m_ticketCount;
   }

   /**
    * Final list of ticket references, assigned by each constructor and never null afterwards.
    * getTickets returns the field itself, so callers change this list in place.
    */
   @NFON_READ
   private final DataList<PDORef<Ticket>> m_tickets;

   @Override
   public DataList<PDORef<Ticket>> getTickets()
   {
      return m_tickets;
   }

   /**
    * Set only from the map or a clone, and 0 otherwise.
    */
   @NFON_READ
   private Long m_quoteCount;

   /**
    * The number of available quotes
    */
   @Override
   public Long getQuoteCount()
   {
      return m_quoteCount;
   }

   /**
    * Passes each object-valued field to checkForObserving under its key, then lets the superclass
    * handle its own fields. The counters, identifier, type, priority, originatedAt and
    * estimatedTime are not passed. A new object-valued field that should be observed needs its own
    * line here.
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      checkForObserving(observing, PROPERTY_ASSIGNEDTO, m_assignedTo);
      checkForObserving(observing, PROPERTY_COMPLETIONDATE, m_completionDate);
      checkForObserving(observing, PROPERTY_CREATEDBY, m_createdBy);
      checkForObserving(observing, PROPERTY_KPI, m_kpi);
      checkForObserving(observing, PROPERTY_STARTDATE, m_startDate);
      checkForObserving(observing, PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate);

      checkForObserving(observing, PROPERTY_TICKETS, m_tickets);

      super.observingChanged(observing);
   }

   /**
    * Builds the DisplayInfo through a named JSON transform of this task. The result is cast to
    * DisplayInfo, so a transform under that name that yields another type throws
    * ClassCastException here.
    */
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      DisplayInfo displayInfo = (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Task##DisplayInfo", this, true, null);

      return displayInfo;
   }

   /**
    * Same approach as _createDisplayInfo, with its own transform name and a cast to DisplayObject.
    */
   @Override
   public DisplayObject _createDisplayObject()
   {
      DisplayObject displayObject = (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Task##DisplayObject", this, true, null);
      return displayObject;
   }

   /**
    * The command builders share one pattern. Each fills a fresh params map with the keys the
    * command reads, then wraps it in a BatchableQueueableCommand on this task together with the
    * command class name, PersistenceOperation.OTHER, a method name and a boolean flag. None of
    * them changes task fields directly. The keys line up with the PATH parameters in
    * getClassCommandMappings; for example, name and description feed updateTask.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateTaskCommand(String name, String description)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("name", name);
      params.put("description", description);
      BatchableQueueableCommand<Void, Void> updateTaskCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.UpdateTaskCommand", PersistenceOperation.OTHER, "updateTask", true, params);
      return updateTaskCommand;
   }

   /**
    * The key is assignTo, not the property name assignedTo. That is also the parameter name in the
    * assignedTo mapping.
    */
   public BatchableQueueableCommand<Void, Void> getAssignToCommand(ContactRef assignTo)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("assignTo", assignTo);
      BatchableQueueableCommand<Void, Void> assignCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.AssignTaskCommand", PersistenceOperation.OTHER, "assign", true, params);
      return assignCommand;
   }

   /**
    * Unassign and clear-priority pass an empty params map, so their commands carry nothing beyond
    * the target task.
    */
   public BatchableQueueableCommand<Void, Void> getUnassignCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<Void, Void> unassignCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.UnassignTaskCommand", PersistenceOperation.OTHER, "unassign", true, params);
      return unassignCommand;
   }

   /**
    * Besides going into params, status is also handed over as an ApplyCommandParameter with 128
    * and null as its first two arguments. The milestone and project commands below use the same
    * form.
    */
   public BatchableQueueableCommand<Void, Void> getChangeStatusCommand(Status<JobStatusType> status)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("status", status);
      BatchableQueueableCommand<Void, Void> changeStatusCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.TaskChangeStatusCommand", PersistenceOperation.OTHER, "changeStatus", true, params);
      changeStatusCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, status)
      });
      return changeStatusCommand;
   }

   /**
    * completionDate and description travel in one command. getClassCommandMappings has no entry
    * for completionDate.
    */
   public BatchableQueueableCommand<Void, Void> getSetCompletedCommand(DateTime completionDate, String description)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("completionDate", completionDate);
      params.put("description", description);
      BatchableQueueableCommand<Void, Void> setCompletedCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.TaskSetCompletedCommand", PersistenceOperation.OTHER, "setCompleted", true, params);
      return setCompletedCommand;
   }

   /**
    * The flag is false here, as it is for changeDueDate and copyToProject, while the other
    * builders pass true. The startDate and dueDate mapping definitions also have false as their
    * first boolean.
    */
   public BatchableQueueableCommand<Void, Void> getChangeStartDateCommand(DateTime startDate)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("startDate", startDate);
      BatchableQueueableCommand<Void, Void> changeStartDateCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.TaskChangeStartDateCommand", PersistenceOperation.OTHER, "changeStartDate", false, params);
      return changeStartDateCommand;
   }

   public BatchableQueueableCommand<Void, Void> getChangeDueDateCommand(DateTime dueDate)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("dueDate", dueDate);
      BatchableQueueableCommand<Void, Void> changeDueDateCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.TaskChangeDueDateCommand", PersistenceOperation.OTHER, "changeDueDate", false, params);
      return changeDueDateCommand;
   }

   /**
    * The parameter key is newPriority, matching the priority mapping's PATH parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetPriorityCommand(Priority priority)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("newPriority", priority);
      BatchableQueueableCommand<Void, Void> setPriorityCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.SetTaskPriorityCommand", PersistenceOperation.OTHER, "setPriority", true, params);
      return setPriorityCommand;
   }

   public BatchableQueueableCommand<Void, Void> getClearPriorityCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<Void, Void> clearPriorityCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.ClearTaskPriorityCommand", PersistenceOperation.OTHER, "clearPriority", true, params);
      return clearPriorityCommand;
   }

   /**
    * Accepts a reference to any DurationBasedJobItem as the milestone. The reference goes both
    * into params and into the ApplyCommandParameter with 128.
    */
   public BatchableQueueableCommand<Void, Void> getAddTaskToMilestoneCommand(PDORef<? extends DurationBasedJobItem> milestone)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("milestone", milestone);
      BatchableQueueableCommand<Void, Void> addTaskToMilestoneCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.AddTaskToMilestoneCommand", PersistenceOperation.OTHER, "addTaskToMilestone", true, params);
      addTaskToMilestoneCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, milestone)
      });
      return addTaskToMilestoneCommand;
   }

   /**
    * Takes no parameter, so the command receives no milestone reference, only the task.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveTaskFromMilestoneCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<Void, Void> removeTaskFromMilestoneCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.RemoveTaskFromMilestoneCommand", PersistenceOperation.OTHER, "removeTaskFromMilestone", true, params);
      return removeTaskFromMilestoneCommand;
   }

   /**
    * Move and copy build the same params and the same apply parameter. They differ in command
    * class, method name and flag, which is true for move and false for copy.
    */
   public BatchableQueueableCommand<Void, Void> getMoveToProjectCommand(PDORef<Project> project)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("project", project);
      BatchableQueueableCommand<Void, Void> moveTaskToProjectCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.MoveTaskToProjectCommand", PersistenceOperation.OTHER, "moveToProject", true, params);
      moveTaskToProjectCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, project)
      });
      return moveTaskToProjectCommand;
   }

   public BatchableQueueableCommand<Void, Void> getCopyToProjectCommand(PDORef<Project> project)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("project", project);
      BatchableQueueableCommand<Void, Void> cpyTaskToProjectCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.CopyTaskToProjectCommand", PersistenceOperation.OTHER, "copyToProject", false, params);
      cpyTaskToProjectCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, project)
      });
      return cpyTaskToProjectCommand;
   }

   /**
    * Both reference getters call _getDOReference with TaskDORef.class. The cast in
    * getTaskDOReference holds only if that call builds an instance of the class it is given.
    */
   @Override
   public PDORef<Task> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(TaskDORef.class, copyDisplayInfo);
   }

   public TaskDORef getTaskDOReference(boolean copyDisplayInfo)
   {
      return (TaskDORef)_getDOReference(TaskDORef.class, copyDisplayInfo);
   }

   /**
    * Addresses this task in the organization space of getSpaceOrg(), using getID(). The jobs_task
    * segment must stay equal to getTypeShortName and to the static getN4URI.
    */
   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_task", getID());
   }

   @Override
   protected String getTypeShortName()
   {
      return "jobs_task";
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "jobs_task";
   }

   /**
    * Loads through the generic persistence loader under getN4URI(), so the result depends on the
    * current organization context. It arrives asynchronously through the returned Promise.
    */
   public static Promise<Task, ?> loadByID(final String id)
   {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   /**
    * Writes Task's own fields first and then calls the superclass, so Task keys come before
    * inherited ones. Null fields are skipped, and the map constructor treats a missing key the
    * same as null. The ticket list, both ticket counters, the quote count and the two
    * planned-execution fields are not written by this method.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer)
      throws IOException
   {
      if (m_assignedTo != null) {
         serializer.serializeValue(PROPERTY_ASSIGNEDTO, m_assignedTo);
      }
      if (m_completionDate != null) {
         serializer.serializeValue(PROPERTY_COMPLETIONDATE, m_completionDate);
      }
      if (m_createdBy != null) {
         serializer.serializeValue(PROPERTY_CREATEDBY, m_createdBy);
      }
      if (m_kpi != null) {
         serializer.serializeValue(PROPERTY_KPI, m_kpi);
      }
      if (m_n4Identifier != null) {
         serializer.serializeValue(PROPERTY_N4IDENTIFIER, m_n4Identifier);
      }
      if (m_numberOfOpenTasksForMilestone != null) {
         serializer.serializeValue(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, m_numberOfOpenTasksForMilestone);
      }
      if (m_numberOfTasksForMilestone != null) {
         serializer.serializeValue(PROPERTY_NUMBEROFTASKSFORMILESTONE, m_numberOfTasksForMilestone);
      }
      if (m_originatedAt != null) {
         serializer.serializeValue(PROPERTY_ORIGINATEDAT, m_originatedAt);
      }
      if (m_priority != null) {
         serializer.serializeValue(PROPERTY_PRIORITY, m_priority);
      }
      if (m_startDate != null) {
         serializer.serializeValue(PROPERTY_STARTDATE, m_startDate);
      }
      if (m_type != null) {
         serializer.serializeValue(PROPERTY_TYPE, m_type);
      }
      if (m_estimatedTime != null) {
         serializer.serializeValue(PROPERTY_ESTIMATEDTIME, m_estimatedTime);
      }

      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer)
      throws IOException
   {
      serializer.serializeValue("@type", "n4.metacompany.jobs.Task");
      serializeToNFON(serializer);
   }

   /**
    * Builds a new Mapping on every call, and nothing in this class caches it.
    */
   private static Mapping getClassCommandMappings()
   {
      // Each entry is keyed by a property path, with nested paths written using a dot, as in
      // progressKPIs.riskAssessment. VALUE entries carry one definition array, COLLECTION entries
      // carry two or three (null first where there is no update command, then add, then remove),
      // and resourceDependencies uses SET. Parameter entries name the key the command reads: PATH
      // for a value, CHANGESET for the data bag, REFPATH for removing references. name and
      // description both map to updateTask, and the manual* paths reuse the progressKPIs commands.
      // The attachments add definition also lists command#method strings.
      return new Mapping(new MappingEntry[] {
         new MappingEntry("assignedTo", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.AssignTaskCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assignTo") 
                     },
                     MappingCommandHint.TASK_ASSIGN, PersistenceOperation.OTHER, true, false, 
                     "assign", false, null, null) 
               },
               null, null) }),
         new MappingEntry("attachments", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") 
                     },
                     MappingCommandHint.TASK_ADDATTACHMENTS , PersistenceOperation.OTHER, true, false, 
                     "addAttachments", true, null, 
                     new String[] { 
                        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                        "n4.metacompany.documents.commands.UploadDocumentCommand#upload",} ) 
               },
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") 
                     },
                     MappingCommandHint.TASK_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, 
                     "removeAttachments", true, null, null) }) }),
         new MappingEntry("data", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") 
                     },
                     MappingCommandHint.TASK_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, 
                     "updateDataBag", false, null, null) 
               }, null, null) }),
         new MappingEntry("dependsOn", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
               new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.AddDependencyCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") 
                     },
                     MappingCommandHint.TASK_ADDDEPENDENCY, PersistenceOperation.OTHER, true, false, 
                     "addDependency", false, null, null) 
               },
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveDependencyCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") 
                     },
                     MappingCommandHint.TASK_REMOVEDEPENDENCY, PersistenceOperation.OTHER, true, false, 
                     "removeDependency", false, null, null) }) }),
         new MappingEntry("description", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateTaskCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") 
                     },
                     MappingCommandHint.TASK_UPDATETASK, PersistenceOperation.OTHER, true, false, 
                     "updateTask", false, null, null) 
               }, null, null) }),
         new MappingEntry("dueDate", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.TaskChangeDueDateCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dueDate") 
                     },
                     MappingCommandHint.TASK_CHANGEDUEDATE, PersistenceOperation.OTHER, false, false, 
                     "changeDueDate", false, null, null) 
               }, null, null) }),
         new MappingEntry("manualProgressIndicator", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") 
                     },
                     MappingCommandHint.TASK_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, 
                     "setProgressIndicator", false, null, null) 
               }, null, null) }),
         new MappingEntry("manualProgressPace", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") 
                     },
                     MappingCommandHint.TASK_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, 
                     "setProgressPace", false, null, null) 
               }, null, null) }),
         new MappingEntry("manualRiskAssessment", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") 
                     },
                     MappingCommandHint.TASK_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, 
                     "setRiskAssessment", false, null, null) 
               }, null, null) }),
         new MappingEntry("name", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateTaskCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") 
                     },
                     MappingCommandHint.TASK_UPDATETASK, PersistenceOperation.OTHER, true, false, 
                     "updateTask", false, null, null) 
               }, null, null) }),
         new MappingEntry("priority", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetTaskPriorityCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "newPriority") 
                     },
                     MappingCommandHint.TASK_SETPRIORITY, PersistenceOperation.OTHER, true, false, 
                     "setPriority", false, null, null) 
               }, null, null) }),
         new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") 
                     },
                     MappingCommandHint.TASK_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, 
                     "setProgressIndicator", false, null, null) 
               }, null, null) }),
         new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") 
                     },
                     MappingCommandHint.TASK_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, 
                     "setProgressPace", false, null, null) 
               }, null, null) }),
         new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") 
                     },
                     MappingCommandHint.TASK_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, 
                     "setRiskAssessment", false, null, null) 
               }, null, null) }),
         new MappingEntry("references", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") 
                     },
                     MappingCommandHint.TASK_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, 
                     "updateReference", false, null, null)
               },
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") 
                     },
                     MappingCommandHint.TASK_ADDREFERENCES, PersistenceOperation.OTHER, true, false, 
                     "addReferences", true, null, null) },
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") 
                     },
                     MappingCommandHint.TASK_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, 
                     "removeReferences", true, null, null) }) }),
         new MappingEntry("resourceDependencies", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.SET, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateResourceDependenciesCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations") 
                     },
                     MappingCommandHint.TASK_UPDATERESOURCEDEPENDENCIES, PersistenceOperation.OTHER, true, false, 
                     "updateResourceDependencies", false, null, null)
               }, null, null) }),
         new MappingEntry("responsibleContact", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") 
                     },
                     MappingCommandHint.TASK_SETRESPONSIBLE, PersistenceOperation.OTHER, true, false, 
                     "setResponsible", false, null, null) 
               }, null, null) }),
         new MappingEntry("scheduledDuration", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledDurationCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration") 
                     },
                     MappingCommandHint.TASK_SETSCHEDULEDDURATION, PersistenceOperation.OTHER, false, false, 
                     "setScheduledDuration", false, null, null) 
               }, null, null) }),
         new MappingEntry("scheduledValue", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledValueCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value") 
                     },
                     MappingCommandHint.TASK_SETSCHEDULEDVALUE, PersistenceOperation.OTHER, false, false, 
                     "setScheduledValue", false, null, null) 
               }, null, null) }),
         new MappingEntry("startDate", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.TaskChangeStartDateCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startDate") 
                     },
                     MappingCommandHint.TASK_CHANGESTARTDATE, PersistenceOperation.OTHER, false, false, 
                     "changeStartDate", false, null, null) 
               }, null, null) }),
         new MappingEntry("status", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.jobs.commands.TaskChangeStatusCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status") 
                     },
                     MappingCommandHint.TASK_CHANGESTATUS, PersistenceOperation.OTHER, true, false, 
                     "changeStatus", false, null, null) 
               }, null, null) }),
         new MappingEntry("tags", new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
               new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") 
                     },
                     MappingCommandHint.TASK_ADDTAGS, PersistenceOperation.OTHER, true, false, 
                     "addTags", true, null, null) 
               }, new MappingCommandDefinition[] {
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", 
                     new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") 
                     },
                     MappingCommandHint.TASK_REMOVETAGS, PersistenceOperation.OTHER, true, false, 
                     "removeTags", true, null, null) }) }) });
   }
}
