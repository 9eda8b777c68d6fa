/*
 * Models a project job on top of DurationBasedJob: start and completion dates, cost and profit
 * references, task, milestone, ticket, status-update and quote counters, smart-list memberships
 * and ticket references. Instances come from three constructors: a no-argument one, a map-driven
 * one that removes the keys it reads, and a depth-based copy reached through _createClone. Each
 * constructor must zero or copy the counters and assign the two final lists. Setters call
 * checkImmutable and then hand the write to checkAndSetChangedValue, while the counters have no
 * setters and appear only as THIS paths in command parameters. Command builders, the NFON writers
 * and the static command mapping describe the type to the rest of the platform.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTickets;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Project extends DurationBasedJob implements HasTickets, HasStatusUpdates, Quotable, IsEntityObject, AppearsInSmartLists, SupportsNFON {

	/**
	 * Fixed Java serialization identifier; changing it makes Java serialization reject previously
	 * serialized Project instances with InvalidClassException.
	 */
	private static final long serialVersionUID = 20181204122711577L;
	
	/**
	 * Property keys shared by the map constructor, the copy constructor's checkProperty calls, the
	 * setters, observingChanged and serializeToNFON. Renaming one changes both the input key the
	 * map constructor removes and the name written to NFON, so data stored under the old key would
	 * fall back to defaults on reading.
	 */
	protected static final String PROPERTY_COMPLETIONDATE = "completionDate";
	protected static final String PROPERTY_COSTOBJECT = "costObject";
	protected static final String PROPERTY_NUMBEROFMILESTONES = "numberOfMilestones";
	protected static final String PROPERTY_NUMBEROFOPENMILESTONES = "numberOfOpenMilestones";
	protected static final String PROPERTY_NUMBEROFOPENTASKS = "numberOfOpenTasks";
	protected static final String PROPERTY_NUMBEROFTASKS = "numberOfTasks";
	protected static final String PROPERTY_PROFITOBJECT = "profitObject";
	protected static final String PROPERTY_STARTDATE = "startDate";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_SMARTLISTELEMENTS = "smartListElements";
	protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";
	protected static final String PROPERTY_OPENTICKETSCOUNT = "openTicketsCount";
	protected static final String PROPERTY_TICKETCOUNT = "ticketCount";
	protected static final String PROPERTY_TICKETS = "tickets";
	protected static final String PROPERTY_QUOTECOUNT = "quoteCount";

	// Allowed secondary commands for create
	protected static final String [] s_allowedSecondaryCommands_create = {
			"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
			"n4.coreservices.userenrichments.commands.LikeCommand#like",
			"n4.coreservices.userenrichments.commands.MuteCommand#mute",
			"n4.coreservices.userenrichments.commands.StarCommand#star",
			"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
			"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
			// Finance
			"n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
			"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
			"n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
			"n4.metacompany.common.commands.AddPollCommand#addPoll",
			"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
			"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
			"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
			"n4.metacompany.common.commands.AddTagsCommand#addTags",
			"n4.metacompany.jobs.commands.AddTicketCommand#addTicket",
			"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
			"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
			"n4.metacompany.common.commands.AddQuoteCommand#addQuote",
			"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
			"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
	};

	/**
	 * The five hints listed here are the ones used by the name and description, status,
	 * responsibleContact, startDate and dueDate entries of getClassCommandMappings. They match the
	 * five commands this class has dedicated builders for: getUpdateProjectCommand,
	 * getChangeStatusCommand, getSetResponsibleContactCommand, getChangeStartDateCommand and
	 * getChangeDueDateCommand.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = { MappingCommandHint.PROJECT_UPDATEPROJECT, MappingCommandHint.PROJECT_CHANGESTATUS, MappingCommandHint.PROJECT_SETRESPONSIBLE, MappingCommandHint.PROJECT_CHANGESTARTDATE, MappingCommandHint.PROJECT_CHANGEDUEDATE };

	/**
	 * Defaults keyed by property name, filled once in the static block below. Values are Booleans,
	 * a Long, an enum constant, and for status a Supplier. Within this class only the type entry
	 * is fetched, through _getPlatformDefaultAndUpdateState(PROPERTY_TYPE). The other keys name
	 * properties not declared here but present in the command mappings, such as adjustTimeline,
	 * strictProcess and the track flags.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static {
		// Type default of PROJECT; both places that fetch PROPERTY_TYPE cast the fetched value to
		// ProjectType.
		s_platformDefaultValues.put(PROPERTY_TYPE, ProjectType.PROJECT);
		s_platformDefaultValues.put("adjustTimeline", Boolean.FALSE);
		s_platformDefaultValues.put("startAutomatically", Boolean.FALSE);
		s_platformDefaultValues.put("strictProcess", Boolean.FALSE);
		s_platformDefaultValues.put("trackAvailabilityOfResources", Boolean.FALSE);
		s_platformDefaultValues.put("trackBudget", Boolean.FALSE);
		s_platformDefaultValues.put("trackMilestoneCompletion", Boolean.FALSE);
		s_platformDefaultValues.put("trackMilestoneQuality", Boolean.FALSE);
		s_platformDefaultValues.put("trackProgress", Boolean.FALSE);
		s_platformDefaultValues.put("trackResources", Boolean.FALSE);
		s_platformDefaultValues.put("trackStepCompletion", Boolean.FALSE);
		s_platformDefaultValues.put("trackStepQuality", Boolean.FALSE);
		s_platformDefaultValues.put("trackTimeLine", Boolean.FALSE);
		s_platformDefaultValues.put("trackToDos", Boolean.FALSE);
		s_platformDefaultValues.put("trackValues", Boolean.FALSE);
		// A new status object is created for each use
		s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>() {
			@Override
			public Status<JobStatusType> get() {
				return new Status<>(JobStatusType.PLANNED);
			}
		});
		// hasFYIRoleForAll and hasPendingChanges start false, and numberOfPendingChanges starts as
		// a boxed Long 0, the same boxed type this class uses for its own counters.
		s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
		s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
		s_platformDefaultValues.put("numberOfPendingChanges", 0L);
	}
	
	/**
	 * Stays null until setCompletionDate runs or a constructor supplies it; serializeToNFON leaves
	 * the key out while it is null.
	 */
	@NFON_READ
	private DateTime m_completionDate; 
	/**
	 * The copy constructor assigns this reference directly rather than passing it through
	 * cloneCopy, so a clone shares the same PDORef object.
	 */
	@NFON_READ
	private PDORef<CostObject> m_costObject;
	/**
	 * Task and milestone counters are boxed Longs set to 0 by the no-argument constructor and by
	 * the map constructor when their key is absent. No setter exists for them. The command
	 * builders address them as THIS.numberOfTasks, THIS.numberOfOpenTasks, THIS.numberOfMilestones
	 * and THIS.numberOfOpenMilestones.
	 */
	@NFON_READ
	private Long m_numberOfMilestones;
	@NFON_READ
	private Long m_numberOfOpenMilestones;
	@NFON_READ
	private Long m_numberOfOpenTasks;
	@NFON_READ
	private Long m_numberOfTasks;
	@NFON_READ
	private PDORef<ProfitObject> m_profitObject;
	@NFON_READ
	private DateTime m_startDate;
	/**
	 * Falls back to the platform default rather than null in both the no-argument constructor and
	 * the map constructor when no type is given.
	 */
	@NFON_READ
	private ProjectType m_type;
	/**
	 * Final, so each constructor path must assign it exactly once. getSmartListElements hands out
	 * this same list object, and serializeToNFON writes it without a null check.
	 */
	@NFON_READ
	private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;
	@NFON_READ
	private Long m_statusUpdateCount;
	@NFON_READ
	private Long m_openTicketsCount;
	@NFON_READ
	private Long m_ticketCount;
	/**
	 * Same final-field rule as m_smartListElements: assigned exactly once per constructor and
	 * returned directly by getTickets.
	 */
	@NFON_READ
	private final DataList<PDORef<Ticket>> m_tickets;

	@NFON_READ
	private Long m_quoteCount;

	/**
	 * Zeroes every counter and fetches the type default, leaving dates and the cost and profit
	 * references null. Java forbids assigning final fields inside a method, so both callers create
	 * the two lists themselves right after calling this.
	 */
	private final void _setupPropertyDefaults() {
		// One boxed zero is shared by all counters; this works because Long is immutable, so a
		// later change replaces a field instead of altering the shared object.
		final Long zero = Long.valueOf(0);
		m_numberOfMilestones = zero;
		m_numberOfOpenMilestones = zero;
		m_numberOfOpenTasks = zero;
		m_numberOfTasks = zero;
		m_type = (ProjectType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		m_statusUpdateCount = zero;
		m_openTicketsCount = zero;
		m_ticketCount = zero;
		m_quoteCount = zero;
	}

	/**
	 * Fresh project: super() runs first, then the defaults, then two empty lists. The result has
	 * counters of 0, the platform type, and null dates, cost and profit references.
	 */
	public Project() {
		super();

		_setupPropertyDefaults();
		
		m_smartListElements = new DataList<>();
		m_tickets = new DataList<>();
	}

	/**
	 * Copy built at the given depth. Dates and the two lists go through N4Object.cloneCopy with
	 * that depth and then checkProperty. References, counters and type are assigned directly, so
	 * the copy holds the same objects as the original; Long values are immutable, but the PDORef
	 * objects are shared.
	 */
	protected Project(Project original, int depth) {
		super(original, depth);
		
		// Every checkProperty call in this class passes null as the middle argument. Here the
		// value handed in is whatever cloneCopy returns for the original's date at this depth.
		m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, N4Object.cloneCopy(original.m_completionDate, depth));
		m_costObject = original.m_costObject;
		m_numberOfMilestones = original.m_numberOfMilestones;
		m_numberOfOpenMilestones = original.m_numberOfOpenMilestones;
		m_numberOfOpenTasks = original.m_numberOfOpenTasks;
		m_numberOfTasks = original.m_numberOfTasks;
		m_profitObject = original.m_profitObject;
		m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(original.m_startDate, depth));
		m_type = original.m_type;
		m_smartListElements = checkProperty(PROPERTY_SMARTLISTELEMENTS, null, N4Object.cloneCopy(original.m_smartListElements, depth));
		m_statusUpdateCount = original.m_statusUpdateCount;
		m_openTicketsCount = original.m_openTicketsCount;
		m_ticketCount = original.m_ticketCount;
		m_tickets = checkProperty(PROPERTY_TICKETS, null, N4Object.cloneCopy(original.m_tickets, depth));
		m_quoteCount = original.m_quoteCount;
	}

	/**
	 * Overrides the cloning hook by calling the protected copy constructor. A subclass that does
	 * not override this method too would get a plain Project back.
	 */
	@Override
	protected N4Object _createClone(int depth) {
		return new Project(this, depth);
	}

	/**
	 * Reads properties from a map after super(map) has run with the same map. Each key read here
	 * is removed from the caller's map. A key mapped to null counts as absent, because remove
	 * returns null in both cases. Values are cast without checks, so a value of the wrong class
	 * throws ClassCastException.
	 */
	public Project(Map<String, Object> map) {
		super(map);
		
		// Emptiness is tested after super(map) has run. An empty map gets the same defaults as the
		// no-argument constructor. The early return compiles only because both final lists are
		// assigned before it.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_smartListElements = new DataList<>();
			m_tickets = new DataList<>();
			return;
		}
				
		Object value;
		
		// completionDate, costObject, profitObject and startDate have no fallback and stay null
		// when their key is absent.
		if ((value = map.remove(PROPERTY_COMPLETIONDATE)) != null) {
			m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, (DateTime)value);
		}
		if ((value = map.remove(PROPERTY_COSTOBJECT)) != null) {
			m_costObject = checkProperty(PROPERTY_COSTOBJECT, null, (PDORef<CostObject>)value);
		}
		// Example: for a map holding only numberOfTasks=5L, m_numberOfTasks receives what
		// checkProperty returns for 5. The absent numberOfMilestones, numberOfOpenMilestones and
		// numberOfOpenTasks each become 0.
		if ((value = map.remove(PROPERTY_NUMBEROFMILESTONES)) != null) {
			m_numberOfMilestones = checkProperty(PROPERTY_NUMBEROFMILESTONES, null, (Long)value);
		} else {
			m_numberOfMilestones = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_NUMBEROFOPENMILESTONES)) != null) {
			m_numberOfOpenMilestones = checkProperty(PROPERTY_NUMBEROFOPENMILESTONES, null, (Long)value);
		} else {
			m_numberOfOpenMilestones = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_NUMBEROFOPENTASKS)) != null) {
			m_numberOfOpenTasks = checkProperty(PROPERTY_NUMBEROFOPENTASKS, null, (Long)value);
		} else {
			m_numberOfOpenTasks = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_NUMBEROFTASKS)) != null) {
			m_numberOfTasks = checkProperty(PROPERTY_NUMBEROFTASKS, null, (Long)value);
		} else {
			m_numberOfTasks = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_PROFITOBJECT)) != null) {
			m_profitObject = checkProperty(PROPERTY_PROFITOBJECT, null, (PDORef<ProfitObject>)value);
		}
		if ((value = map.remove(PROPERTY_STARTDATE)) != null) {
			m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime)value);
		}
		// A missing type uses the same platform-default lookup as _setupPropertyDefaults.
		if ((value = map.remove(PROPERTY_TYPE)) != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (ProjectType)value);
		} else {
			m_type = (ProjectType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);			
		}
		// The conditional expression assigns the final field exactly once on either outcome. A
		// missing key, or a key mapped to null, yields a new empty list.
		value = map.remove(PROPERTY_SMARTLISTELEMENTS);
		m_smartListElements = value != null ? checkProperty(PROPERTY_SMARTLISTELEMENTS, null, (DataList<IDORef<SmartList, SmartListElement>>)value) : new DataList<>();
		if ((value = map.remove(PROPERTY_STATUSUPDATECOUNT)) != null) {
			m_statusUpdateCount = checkProperty(PROPERTY_STATUSUPDATECOUNT, null, (Long)value);
		} else {
			m_statusUpdateCount = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_OPENTICKETSCOUNT)) != null) {
			m_openTicketsCount = checkProperty(PROPERTY_OPENTICKETSCOUNT, null, (Long)value);
		} else {
			m_openTicketsCount = Long.valueOf(0);			
		}
		if ((value = map.remove(PROPERTY_TICKETCOUNT)) != null) {
			m_ticketCount = checkProperty(PROPERTY_TICKETCOUNT, null, (Long)value);
		} else {
			m_ticketCount = Long.valueOf(0);			
		}
		value = map.remove(PROPERTY_TICKETS);
		// Same one-assignment pattern for the ticket list.
		m_tickets = value != null ? checkProperty(PROPERTY_TICKETS, null, (DataList<PDORef<Ticket>>)value) : new DataList<>();
		if ((value = map.remove(PROPERTY_QUOTECOUNT)) != null) {
			m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null, (Long)value);
		} else {
			m_quoteCount = 0L;
		}
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null || !(obj instanceof Project)) {
			return false;
		}
		
		// Strict mode passes true; a loose comparison would use the same method with false.
		return attributesEquals((Project)obj, true);
	}
	
	/**
	 * Compares the fifteen fields of this class in declaration order with
	 * CompareHelper.strictOrLooseEquals, passing the strict flag through, and returns false at the
	 * first difference. A new field must be added here as well, or equality will ignore it.
	 */
	protected boolean attributesEquals(Project other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_completionDate, other.m_completionDate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_costObject, other.m_costObject, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfMilestones, other.m_numberOfMilestones, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfOpenMilestones, other.m_numberOfOpenMilestones, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfOpenTasks, other.m_numberOfOpenTasks, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfTasks, other.m_numberOfTasks, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_profitObject, other.m_profitObject, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_smartListElements, other.m_smartListElements, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount, other.m_statusUpdateCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_openTicketsCount, other.m_openTicketsCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_ticketCount, other.m_ticketCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tickets, other.m_tickets, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_quoteCount, other.m_quoteCount, strict)) {
			return false;
		}
		// Inherited attributes are checked only after every field of this class has matched.
		return super.attributesEquals(other, strict);
	}

	/**
	 * checkImmutable runs before any state is touched. The field is written only inside the lambda
	 * handed to checkAndSetChangedValue, along with the property name and the old value, so that
	 * helper controls whether and when the assignment happens.
	 */
	public void setCompletionDate(DateTime completionDate) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_COMPLETIONDATE, m_completionDate, completionDate, value -> {
			m_completionDate = value;
		});
	}

	public DateTime getCompletionDate() {
		return m_completionDate;
	}

	/**
	 * Same guard-then-delegate pattern as setCompletionDate; the PDORef is passed on as given,
	 * with no cloneCopy.
	 */
	public void setCostObject(PDORef<CostObject> costObject) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_COSTOBJECT, m_costObject, costObject, value -> {
			m_costObject = value;
		});
	}

	public PDORef<CostObject> getCostObject() {
		return m_costObject;
	}

	/**
	 * Read-only: this class has no setter for this counter or for the other three task and
	 * milestone counters.
	 */
	public Long getNumberOfMilestones() {
		return m_numberOfMilestones;
	}

	public Long getNumberOfOpenMilestones() {
		return m_numberOfOpenMilestones;
	}

	public Long getNumberOfOpenTasks() {
		return m_numberOfOpenTasks;
	}

	public Long getNumberOfTasks() {
		return m_numberOfTasks;
	}

	public void setProfitObject(PDORef<ProfitObject> profitObject) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_PROFITOBJECT, m_profitObject, profitObject, value -> {
			m_profitObject = value;
		});
	}

	public PDORef<ProfitObject> getProfitObject() {
		return m_profitObject;
	}

	/**
	 * The start date passes through checkAndSetChangedValue directly. getChangeStartDateCommand is
	 * the separate command route for the same property.
	 */
	public void setStartDate(DateTime startDate) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, startDate, value -> {
			m_startDate = value;
		});
	}

	public DateTime getStartDate() {
		return m_startDate;
	}

	/**
	 * Platform defaults apply only in the constructors. This setter passes whatever it receives,
	 * null included, to checkAndSetChangedValue.
	 */
	public void setType(ProjectType type) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, value -> {
			m_type = value;
		});
	}

	public ProjectType getType() {
		return m_type;
	}

	/**
	 * Returns the live final list, not a copy, so changes a caller makes to it change this
	 * project.
	 */
	@Override
	public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements() {
		return m_smartListElements;
	}

	@Override
	public Long getStatusUpdateCount() {
		return m_statusUpdateCount;
	}

	@Override
	public Long getOpenTicketsCount() {
		return m_openTicketsCount;
	}

	@Override
	public Long getTicketCount() {
		return m_ticketCount;
	}

	/**
	 * Same as the smart-list getter: callers get the live ticket list.
	 */
	@Override
	public DataList<PDORef<Ticket>> getTickets() {
		return m_tickets;
	}

	@Override
	public Long getQuoteCount() {
		return m_quoteCount;
	}

	/**
	 * Passes the previous observing state and each DateTime and DataList field to
	 * checkForObserving, then calls the superclass for its own fields. References, counters and
	 * type are not passed, so a new DateTime or DataList field would need its own line here to be
	 * treated the same way.
	 */
	@Override
	protected void observingChanged(boolean wasObserving) {
		checkForObserving(wasObserving, PROPERTY_COMPLETIONDATE, m_completionDate);
		checkForObserving(wasObserving, PROPERTY_STARTDATE, m_startDate);
		checkForObserving(wasObserving, PROPERTY_SMARTLISTELEMENTS, m_smartListElements);
		checkForObserving(wasObserving, PROPERTY_TICKETS, m_tickets);

		super.observingChanged(wasObserving);
	}

	/**
	 * Applies the JSON transformation named Project##DisplayInfo to this object and casts the
	 * result; _createDisplayObject differs only in the name it uses.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Project##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Project##DisplayObject", this, true, null);
	}

	/**
	 * Builds the CREATE command with an empty parameter map and the create-time list of allowed
	 * secondary commands. Each list entry is a command class name and a method name joined by '#'.
	 * The fifth argument is false here, as in the task and milestone builders, while the
	 * update-style builders pass true.
	 */
	public PrimaryQueueCommand<Project, Void> getCreateCommand() {
		Map<String, Object> params = new HashMap<>();

		return new PrimaryQueueCommand<>(this, "n4.metacompany.jobs.commands.CreateProjectCommand", PersistenceOperation.CREATE, "create", false, params, 
				s_allowedSecondaryCommands_create);
	}

	public BatchableQueueableCommand<Void, Void> getUpdateProjectCommand(String name, String description) {
		Map<String, Object> params = new HashMap<>();
		// HashMap accepts null values, so a null name or description still appears in the
		// parameters as a key with a null value.
		params.put("name", name);
		params.put("description", description);

		BatchableQueueableCommand<Void, Void> result = 
				new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.UpdateProjectCommand", PersistenceOperation.OTHER, "updateProject",	true, params);

		return result;
	}

	/**
	 * Sends the new status under the key status with the boolean set to true, and then attaches
	 * two apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeStatusCommand(Status<JobStatusType> newStatus) {
		Map<String, Object> params = new HashMap<>();
		params.put("status", newStatus);

		BatchableQueueableCommand<Void, Void> result = 
				new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.ProjectChangeStatusCommand", PersistenceOperation.OTHER, "changeStatus", 
						true, params);

		// The first apply parameter is built with code 128, no path, and the new status object
		// itself. The second is built with withDynamicValue from code 256, the path THIS.status
		// and the name status, which equals the params key set above.
		ApplyCommandParameter p0 = new ApplyCommandParameter(128, null, newStatus);
		ApplyCommandParameter p1 = ApplyCommandParameter.withDynamicValue(256, "THIS.status", "status");
		result.setApplyCommandParameters(new ApplyCommandParameter[] { p0, p1 });

		return result;
	}

	/**
	 * Carries completionDate and description as parameters, both possibly null in the map as in
	 * the update builder.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCompletedCommand(DateTime completionDate, String description) {
		Map<String, Object> params = new HashMap<>();
		params.put("completionDate", completionDate);
		params.put("description", description);

		BatchableQueueableCommand<Void, Void> result = 
				new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.ProjectSetCompletedCommand", PersistenceOperation.OTHER, "setCompleted", 
						true, params);

		// The single apply parameter pairs the path THIS.status.type with JobStatusType.COMPLETED
		// under code 256, the same code the changeStatus builder uses for its THIS.status entry.
		ApplyCommandParameter p0 = new ApplyCommandParameter(256, "THIS.status.type", JobStatusType.COMPLETED);
		result.setApplyCommandParameters(new ApplyCommandParameter[] { p0 });

		return result;
	}

	/**
	 * The boolean passed to the command is false, as for the remove builder.
	 */
	public BatchableQueueableCommand<Void, Void> getAddTasksAndMilestonesCommand(DataList<Task> tasksAndMilestones) {
		Map<String, Object> params = new HashMap<>();
		params.put("tasksAndMilestones", tasksAndMilestones);

		BatchableQueueableCommand<Void, Void> result = 
				new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.AddTasksAndMilestonesCommand", PersistenceOperation.OTHER, "addTasksAndMilestones", 
						false, params);

		// The increment is a Long, whereas the remove builder uses an Integer decrement with a
		// Long minimum.
		Long increment = 1L;
		ApplyCommandParameter param0 = new ApplyCommandParameter(128, null, tasksAndMilestones);
		// The two counter entries, THIS.numberOfTasks and THIS.numberOfOpenTasks, are each built
		// from code 1024, the expression tasksAndMilestones.length and the same increment object.
		// The first entry, under code 128, carries the whole list.
		ApplyCommandParameter param1 = ApplyCommandParameter.withDynamicValue(1024, "THIS.numberOfTasks", "tasksAndMilestones.length", increment);
		ApplyCommandParameter param2 = ApplyCommandParameter.withDynamicValue(1024, "THIS.numberOfOpenTasks", "tasksAndMilestones.length", increment);
		result.setApplyCommandParameters(new ApplyCommandParameter[] { param0, param1, param2 });

		// The argument must match the params key tasksAndMilestones put above.
		result.applyCreateParameterToPersistenceCoordinator("tasksAndMilestones");

		return result;
	}

	/**
	 * Puts the task reference under the key milestone, not task, so command code reading the
	 * parameter looks it up by that name.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMilestoneCommand(PDORef<Task> task) {
		Map<String, Object> params = new HashMap<>();
		params.put("milestone", task);

		BatchableQueueableCommand<Void, Void> result = 
				new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.RemoveMilestoneCommand", PersistenceOperation.OTHER, "removeMilestone", 
						false, params);

		Integer decrement = Integer.valueOf(-1);
		Long minimum = Long.valueOf(0L);
		ApplyCommandParameter param0 = new ApplyCommandParameter(128, null, task);
		// Under code 1024, both milestone counters get a decrement of -1 with a minimum of 0. The
		// task and open-task counters are not listed, unlike in the add builder.
		ApplyCommandParameter param1 = new ApplyCommandParameter(1024, "THIS.numberOfMilestones", decrement, minimum);
		ApplyCommandParameter param2 = new ApplyCommandParameter(1024, "THIS.numberOfOpenMilestones", decrement, minimum);
		result.setApplyCommandParameters(new ApplyCommandParameter[] { param0, param1, param2 });

		return result;
	}

	/**
	 * Returns a command carrying the specified targetDate as its "startDate" parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeStartDateCommand(DateTime targetDate) {
		// Unlike the changeStatus and setCompleted builders, no apply parameters are attached. The
		// key startDate matches the parameter of the startDate entry in getClassCommandMappings,
		// which names the same command class.
		Map<String, Object> params = new HashMap<>();
		params.put("startDate", targetDate);

		BatchableQueueableCommand<Void, Void> result =
				new BatchableQueueableCommand<>(
						this, "n4.metacompany.jobs.commands.ProjectChangeStartDateCommand", PersistenceOperation.OTHER, "changeStartDate",
						true, params);

		return result;
	}

	/**
	 * Returns a command carrying the specified targetDate as its "dueDate" parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeDueDateCommand(DateTime targetDate) {
		// Mirrors the start-date builder. The key dueDate and the command class match the dueDate
		// mapping entry.
		Map<String, Object> params = new HashMap<>();
		params.put("dueDate", targetDate);

		BatchableQueueableCommand<Void, Void> result =
				new BatchableQueueableCommand<>(
						this, "n4.metacompany.jobs.commands.ProjectChangeDueDateCommand", PersistenceOperation.OTHER, "changeDueDate",
						true, params);

		return result;
	}

	public BatchableQueueableCommand<Void, Void> getSetResponsibleContactCommand(ContactRef contactRef) {
		Map<String, Object> params = new HashMap<>();
		// The key responsibleContact matches the parameter name in the responsibleContact mapping
		// entry. The command is returned as built, with no apply parameters.
		params.put("responsibleContact", contactRef);

		return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.ProjectSetResponsibleCommand", PersistenceOperation.OTHER, "setResponsible",
				true, params);
	}

	/**
	 * Both reference getters ask _getDOReference for a ProjectDORef. This one returns it as
	 * PDORef<Project> to satisfy the override; getProjectDOReference casts it back to the concrete
	 * type.
	 */
	@Override
	public PDORef<Project> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ProjectDORef.class, copyDisplayInfo);
	}

	public ProjectDORef getProjectDOReference(boolean copyDisplayInfo) {
		return (ProjectDORef)_getDOReference(ProjectDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// Built from this instance's space organization and ID under the jobs_project token, the
		// same token used by getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_project", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_project";
	}

	/**
	 * Loads the project with the given ID.
	 * 
	 * @param projectID
	 * @return Promise holding the loaded Project
	 */
	public static Promise<Project, ?> loadByID(String projectID) {
		// The collection URI comes from getN4URI, so the organization searched is the one in
		// effect when this is called.
		return PersistableDataObject._loadByID(Project.getN4URI(), projectID);
	}

	/**
	 * Writes each nullable field only when it is non-null, so absent properties are left out
	 * instead of written as null. On reading, the map constructor then supplies its own fallbacks:
	 * 0 for the counters, the platform type, and null for dates and references. smartListElements
	 * is written without a check.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// completionDate
		if (m_completionDate != null) {
			serializer.serializeValue(PROPERTY_COMPLETIONDATE, m_completionDate);
		}
		// costObject
		if (m_costObject != null) {
			serializer.serializeValue(PROPERTY_COSTOBJECT, m_costObject);
		}
		// numberOfMilestones
		if (m_numberOfMilestones != null) {
			serializer.serializeValue(PROPERTY_NUMBEROFMILESTONES, m_numberOfMilestones);
		}
		// numberOfOpenMilestones
		if (m_numberOfOpenMilestones != null) {
			serializer.serializeValue(PROPERTY_NUMBEROFOPENMILESTONES, m_numberOfOpenMilestones);
		}
		// numberOfOpenTasks
		if (m_numberOfOpenTasks != null) {
			serializer.serializeValue(PROPERTY_NUMBEROFOPENTASKS, m_numberOfOpenTasks);
		}
		// numberOfTasks
		if (m_numberOfTasks != null) {
			serializer.serializeValue(PROPERTY_NUMBEROFTASKS, m_numberOfTasks);
		}
		// profitObject
		if (m_profitObject != null) {
			serializer.serializeValue(PROPERTY_PROFITOBJECT, m_profitObject);
		}
		// startDate
		if (m_startDate != null) {
			serializer.serializeValue(PROPERTY_STARTDATE, m_startDate);
		}
		// type
		if (m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		// smartListElements
		serializer.serializeValue(PROPERTY_SMARTLISTELEMENTS, m_smartListElements);

		// Superclass properties are written after this class's, which fixes their order in the
		// output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The @type marker is written before any property. serializeToNFON then adds this class's
		// fields, followed by the superclass's.
		serializer.serializeValue("@type", "n4.metacompany.jobs.Project");

		serializeToNFON(serializer);
	}

	// Maps property paths to the commands that change them
	private static Mapping getClassCommandMappings() {
		// Each MappingEntry pairs a property path with command definitions. VALUE entries fill
		// only the first definition array and pass null for the other two. COLLECTION entries use
		// more arrays: dependsOn and tags leave the first null and give an add command then a
		// remove command, while references gives update, add and remove. Several paths share one
		// command: name and description use UpdateProjectCommand, the manual and progressKPIs
		// progress paths share their setters, and the track flags, adjustTimeline,
		// startAutomatically and strictProcess use UpdateProcessingSettingsCommand. Parameter
		// names can differ from paths, for example scheduledDuration sends duration.
		return new Mapping(new MappingEntry[] {
				new MappingEntry("adjustTimeline", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "adjustTimeline") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
								MappingCommandHint.PROJECT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }),
				new MappingEntry("dependsOn", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.AddJobDependencyCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
								MappingCommandHint.PROJECT_ADDDEPENDENCY, PersistenceOperation.OTHER, true, false, "addDependency", false, null, null) },
						new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveJobDependencyCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
								MappingCommandHint.PROJECT_REMOVEDEPENDENCY, PersistenceOperation.OTHER, true, false, "removeDependency", false, null, null) }) }),
				new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProjectCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
								MappingCommandHint.PROJECT_UPDATEPROJECT, PersistenceOperation.OTHER, true, false, "updateProject", false, null, null) }, null, null) }),
				new MappingEntry("dueDate", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.ProjectChangeDueDateCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dueDate") },
								MappingCommandHint.PROJECT_CHANGEDUEDATE, PersistenceOperation.OTHER, true, false, "changeDueDate", false, null, null) }, null, null) }),
				new MappingEntry("hasCancelledItems", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hasCancelledItems") },
								MappingCommandHint.PROJECT_SETHASCANCELLEDITEMS, PersistenceOperation.OTHER, true, false, "setHasCancelledItems", false, null, null) }, null, null) }),
				new MappingEntry("manualProgressIndicator", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
								MappingCommandHint.PROJECT_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null) }, null, null) }),
				new MappingEntry("manualProgressPace", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
								MappingCommandHint.PROJECT_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null) }, null, null) }),
				new MappingEntry("manualRiskAssessment", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
								MappingCommandHint.PROJECT_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null) }, null, null) }),
				new MappingEntry("name", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProjectCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") },
								MappingCommandHint.PROJECT_UPDATEPROJECT, PersistenceOperation.OTHER, true, false, "updateProject", false, null, null) }, null, null) }),
				new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
								MappingCommandHint.PROJECT_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null) }, null, null) }),
				new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
								MappingCommandHint.PROJECT_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null) }, null, null) }),
				new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
								MappingCommandHint.PROJECT_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null) }, null, null) }),
				new MappingEntry("recordedFor", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRecordedForCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor") },
								MappingCommandHint.PROJECT_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null) }, null, null) }),
				new MappingEntry("references", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
								MappingCommandHint.PROJECT_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) },
						new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
								MappingCommandHint.PROJECT_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) },
						new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
								MappingCommandHint.PROJECT_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }),
				new MappingEntry("responsibleContact", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.ProjectSetResponsibleCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") },
								MappingCommandHint.PROJECT_SETRESPONSIBLE, PersistenceOperation.OTHER, true, false, "setResponsible", false, null, null) }, null, null) }),
				new MappingEntry("scheduledDuration", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobScheduledDurationCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration") },
								MappingCommandHint.PROJECT_SETSCHEDULEDDURATION, PersistenceOperation.OTHER, false, false, "setScheduledDuration", false, null, null) }, null, null) }),
				new MappingEntry("scheduledValue", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobScheduledValueCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value") },
								MappingCommandHint.PROJECT_SETSCHEDULEDVALUE, PersistenceOperation.OTHER, false, false, "setScheduledValue", false, null, null) }, null, null) }),
				new MappingEntry("startAutomatically", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startAutomatically") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("startDate", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.ProjectChangeStartDateCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startDate") },
								MappingCommandHint.PROJECT_CHANGESTARTDATE, PersistenceOperation.OTHER, true, false, "changeStartDate", false, null, null) }, null, null) }),
				new MappingEntry("status", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.ProjectChangeStatusCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status") },
								MappingCommandHint.PROJECT_CHANGESTATUS, PersistenceOperation.OTHER, true, false, "changeStatus", false, null, null) }, null, null) }),
				new MappingEntry("strictProcess", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "strictProcess") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("tags", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
								MappingCommandHint.PROJECT_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) },
						new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
								MappingCommandHint.PROJECT_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) }),
				new MappingEntry("trackAvailabilityOfResources", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackAvailabilityOfResources") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackBudget", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackBudget") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackMilestoneCompletion", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackMilestoneCompletion") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackMilestoneQuality", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackMilestoneQuality") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackProgress", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackProgress") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackResources", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackResources") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackStepCompletion", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackStepCompletion") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackStepQuality", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackStepQuality") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackTimeLine", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackTimeLine") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackToDos", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackToDos") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null),
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackToDos") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) }),
				new MappingEntry("trackValues", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackValues") },
								MappingCommandHint.PROJECT_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, "updateProcessingSettings", false, null, null) }, null, null) })
		});
	}

	/**
	 * Returns the same jobs_project token used in getTargetURI and getN4URI; keep the three in
	 * step so this class's URIs agree with its short name.
	 */
	@Override
	protected String getTypeShortName() {
		return "jobs_project";
	}

}
