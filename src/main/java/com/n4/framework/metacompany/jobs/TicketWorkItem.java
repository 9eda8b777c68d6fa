/*
 * Defines a persistable ticket work item that adds an identifier, priority, type and a group of
 * assignment properties to its duration-based job item parent. An instance is built fresh with
 * platform defaults, from a property map that is consumed key by key, or as a clone at a given
 * level. The fresh and map paths fill priority, type, assignment status and hasReassigned with
 * defaults when no value is given. Setters pass each change through checkImmutable and
 * checkAndSetChangedValue. Factory methods build queueable commands that carry the same kinds of
 * changes as named parameters. Serialization writes only non-null properties before delegating to
 * the parent, and a static type URI drives loadByID.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.model.DisplayInfo;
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

public class TicketWorkItem extends DurationBasedJobItem implements Notifiable, HasAssignment, SupportsNFON {

    /** serial version id for class definition */
    private static final long serialVersionUID = 201812041227116313L;

    /** direct command mapping (when updating properties) */
    private static final MappingCommandHint[] classDirectPathForMappings = { MappingCommandHint.TICKETWORKITEM_UPDATETICKETWORKITEM };

    /** Map with default values for platform defined properties */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	/**
	 * Each constant is a key for the property map read by the map constructor. It is also the name
	 * passed to checkProperty and checkAndSetChangedValue, and the key written by serializeToNFON.
	 * Changing a string therefore changes all of these uses at once.
	 */
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_PRIORITY = "priority";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";
	protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";
	protected static final String PROPERTY_ASSIGNEDON = "assignedOn";
	protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
	protected static final String PROPERTY_ASSIGNMENTACCEPTEDON = "assignmentAcceptedOn";
	protected static final String PROPERTY_ASSIGNMENTREJECTEDON = "assignmentRejectedOn";
	/**
	 * Of the assignment properties, only assignmentStatus has an entry in the default table and a
	 * setter. assignedBy, assignedOn and the accepted and rejected timestamps have no setter here,
	 * so they change only through construction or cloning.
	 */
	protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";
	protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";

	static {
    	/**
		* SECTION: SET DEFAULT VALUES FOR PLATFORM DEFINED PROPERTIES WHICH HAVE SPECIAL CONFIGURATION VALUES
		*/
		s_platformDefaultValues.put(PROPERTY_PRIORITY, Priority.NORMAL);
		// The static block runs once, at class initialization, and fills the default table that
		// every instance shares. This class looks up only the priority, type and assignmentStatus
		// entries, through _getPlatformDefaultAndUpdateState. The other keys name properties that
		// this class does not declare.
		s_platformDefaultValues.put(PROPERTY_TYPE, TicketWorkItemType.WORKING);
		s_platformDefaultValues.put("pkey", "");
		// This entry holds a Supplier object, not a Status. A caller that invokes get() receives a
		// new Status set to PLANNED on each call instead of one shared instance.
		s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>() {
            
			@Override
			public Status<JobStatusType> get() {
				return new Status<JobStatusType>(JobStatusType.PLANNED);
			}});
		s_platformDefaultValues.put(PROPERTY_ASSIGNMENTSTATUS, AssignmentStatus.UNASSIGNED);
		s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
		s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
		// The value is stored as a Long literal (0L), so code reading this entry must cast it to
		// Long, not Integer.
		s_platformDefaultValues.put("numberOfPendingChanges", 0L);
    }
    
    /**
     * Sets initial property default values.
     */
    private final void _setupPropertyDefaults() {
        // The no-argument, name-prefix and empty-map constructors all call this method, each after
        // its super(...) call has returned. Three fields take their values from the default table
        // through casts that match the types stored in the static block. identifier,
        // approvalForApproveAssignment and the assignment contacts and timestamps are left null.
        m_priority = (Priority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
		m_type = (TicketWorkItemType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		m_assignmentStatus = (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
		// The table has no entry for hasReassigned, so FALSE is written directly instead of being
		// looked up.
		m_hasReassigned = Boolean.FALSE;
    }

    /**
     * Constructs a new instance with default values.
     */
    public TicketWorkItem() {
        super();
        // Without this call, priority, type, assignmentStatus and hasReassigned would remain null
        // on a newly created item.
        _setupPropertyDefaults();
    }

    /**
     * Constructs a prepared instance.
     * 
     * @param namePrefix name prefix
     */
    public TicketWorkItem(String namePrefix) {
        // The prefix goes to the parent unchanged; this class does not read it anywhere else.
        super(namePrefix);
        _setupPropertyDefaults();
    }

    /*************************************
     * NFON dedicated fields - start
     ************************************/

	@NFON_READ
	private String m_identifier;
	@NFON_READ
	private Priority m_priority;
	@NFON_READ
	private TicketWorkItemType m_type;
	@NFON_READ
	private Boolean m_approvalForApproveAssignment;
	/**
	 * assignedBy is the first of the five object-valued fields. These five are the ones passed
	 * through cloneCopy in the clone constructor and registered with checkForObserving in
	 * observingChanged.
	 */
	@NFON_READ
	private ContactRef m_assignedBy;
	@NFON_READ
	private DateTime m_assignedOn;
	@NFON_READ
	private ContactRef m_assignedTo;
	@NFON_READ
	private DateTime m_assignmentAcceptedOn;
	@NFON_READ
	private DateTime m_assignmentRejectedOn;
	@NFON_READ
	private AssignmentStatus m_assignmentStatus;
	/**
	 * Unlike approvalForApproveAssignment, which may stay null, hasReassigned is set to FALSE by
	 * the default setup and by the map constructor whenever no value is supplied.
	 */
	@NFON_READ
	private Boolean m_hasReassigned;

    /*************************************
     * NFON dedicated fields - end
     ************************************/


    /**
     * Clone constructor for object clones.
     * 
     * @param original clone source
     * @param level clone level
     */
    protected TicketWorkItem(TicketWorkItem original, int level) {
        // The parent copies its own state first, at the same level. The String, enum and Boolean
        // fields are then shared by reference. The ContactRef and DateTime fields are copied with
        // N4Object.cloneCopy at the given level and then passed to checkProperty with null as the
        // previous value, like a first assignment.
        super(original, level);
        
		m_identifier = original.m_identifier;
		m_priority = original.m_priority;
		m_type = original.m_type;
		m_approvalForApproveAssignment = original.m_approvalForApproveAssignment;
		// These five cloneCopy calls cover the same fields that observingChanged hands to
		// checkForObserving. A new object-valued property added to one list is absent from the
		// other until it is added there too.
		m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, N4Object.<ContactRef> cloneCopy(original.m_assignedBy, level));
		m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, N4Object.<DateTime> cloneCopy(original.m_assignedOn, level));
		m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, N4Object.<ContactRef> cloneCopy(original.m_assignedTo, level));
		m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, N4Object.<DateTime> cloneCopy(original.m_assignmentAcceptedOn, level));
		m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, N4Object.<DateTime> cloneCopy(original.m_assignmentRejectedOn, level));
		m_assignmentStatus = original.m_assignmentStatus;
		m_hasReassigned = original.m_hasReassigned;
    }

    /**
     * The cloning path calls this override to get the copy. Because it always invokes this class's
     * clone constructor, a subclass that does not override it is cloned as a plain TicketWorkItem.
     */
    @Override
    protected N4Object _createClone(int level) {
        return new TicketWorkItem(this, level);
    }

	/**
     * Standard DO constructor based on JSON properties map.
     *
     * @param properties property map with all properties set as defined in spec
     */
    public TicketWorkItem(Map<String, Object> properties) {
        // The parent constructor runs first on the same map. The emptiness check below therefore
        // sees the map as it is after the parent constructor has returned.
        super(properties);

        // if empty map then setup properties with default values
        if (properties.isEmpty()) {
            // An empty map produces the same state as the no-argument constructor. The early
            // return skips every per-property block below.
            _setupPropertyDefaults();
            return;
        }
        
		{
			// Each block removes its key from the caller's map, so the caller's map loses this
			// class's keys. A present value is cast to the field type, which throws
			// ClassCastException for a value of the wrong type. It is then passed to checkProperty
			// with null as the previous value. An absent key or a null value leaves identifier
			// null.
			Object value = properties.remove(PROPERTY_IDENTIFIER);
			
			if (value != null) {
			    m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String)value);
			}
		}
		{
			// A missing or null priority falls back to the table's NORMAL entry; a present value
			// is used as given. For example, a map holding priority=Priority.NORMAL and a map with
			// no priority key both end with m_priority equal to NORMAL.
			Object value = properties.remove(PROPERTY_PRIORITY);
			
			if (value != null) {
			    m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority)value);
			}
			else {
				m_priority = (Priority)_getPlatformDefaultAndUpdateState(PROPERTY_PRIORITY);
            }
		}
		{
			// This block follows the same pattern as priority: an absent or null type gives
			// TicketWorkItemType.WORKING from the table.
			Object value = properties.remove(PROPERTY_TYPE);
			
			if (value != null) {
			    m_type = checkProperty(PROPERTY_TYPE, null, (TicketWorkItemType)value);
			}
			else {
				m_type = (TicketWorkItemType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
            }
		}
		{
			// There is no default here. If the key is absent, approvalForApproveAssignment stays
			// null and its getter returns null rather than FALSE.
			Object value = properties.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
			
			if (value != null) {
			    m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean)value);
			}
		}
		{
			// The contact and timestamp blocks that follow are all nullable, with no fallback. A
			// wrong runtime type for any of them fails at the cast before checkProperty is
			// reached.
			Object value = properties.remove(PROPERTY_ASSIGNEDBY);
			
			if (value != null) {
			    m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, (ContactRef)value);
			}
		}
		{
			Object value = properties.remove(PROPERTY_ASSIGNEDON);
			
			if (value != null) {
			    m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, (DateTime)value);
			}
		}
		{
			Object value = properties.remove(PROPERTY_ASSIGNEDTO);
			
			if (value != null) {
			    m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef)value);
			}
		}
		{
			Object value = properties.remove(PROPERTY_ASSIGNMENTACCEPTEDON);
			
			if (value != null) {
			    m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, (DateTime)value);
			}
		}
		{
			Object value = properties.remove(PROPERTY_ASSIGNMENTREJECTEDON);
			
			if (value != null) {
			    m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, (DateTime)value);
			}
		}
		{
			// An absent or null status falls back to AssignmentStatus.UNASSIGNED from the table,
			// the same value a fresh instance receives.
			Object value = properties.remove(PROPERTY_ASSIGNMENTSTATUS);
			
			if (value != null) {
			    m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus)value);
			}
			else {
				m_assignmentStatus = (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
            }
		}
		{
			// hasReassigned defaults inline to FALSE, matching _setupPropertyDefaults, because the
			// default table has no key for it.
			Object value = properties.remove(PROPERTY_HASREASSIGNED);
			
			if (value != null) {
			    m_hasReassigned = checkProperty(PROPERTY_HASREASSIGNED, null, (Boolean)value);
			}
			else {
				m_hasReassigned = Boolean.FALSE;
            }
		}
	}

    /**
     * Identity returns true at once, and a null or non-TicketWorkItem argument returns false. The
     * instanceof test accepts subclasses, so a subclass instance is compared only on this class's
     * fields and the parent's. Every field comparison here and in the parent receives true as
     * verifyPKey.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TicketWorkItem)) {
            return false;
        }

        return attributesEquals((TicketWorkItem) obj, true);
    }

	/**
	 * The eleven fields are compared in declaration order, and the method returns false at the
	 * first mismatch. Later fields and the parent's attributes are compared only when all earlier
	 * fields match. The parent comparison always runs last.
	 */
	protected boolean attributesEquals(TicketWorkItem other, boolean verifyPKey) {
		if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, other.m_approvalForApproveAssignment, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignedBy, other.m_assignedBy, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignedOn, other.m_assignedOn, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, other.m_assignmentAcceptedOn, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, other.m_assignmentRejectedOn, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, other.m_assignmentStatus, verifyPKey)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasReassigned, other.m_hasReassigned, verifyPKey)) {
			return false;
		}
		return super.attributesEquals(other, verifyPKey);
	}

    /*************************************
     * p r o p e r t i e s   - p u b l i c
     ************************************/

	/**
	 * Sets the identifier property.
	 * 
	 * @param identifier
	 *            new value
	 */
    public void setIdentifier(String identifier) {
        // checkImmutable runs before the value is applied, so if it throws, the field keeps its
        // old value. checkAndSetChangedValue receives the property name, the old value and the new
        // value, and writes the field through the lambda; the field is never assigned directly
        // here.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, (v) -> m_identifier = v);
    }

	/**
	 * Gets identifier property value.
	 */
	public String getIdentifier() {    	
        // This getter returns the field as stored. It is null when the map constructor received no
        // identifier and no setIdentifier call followed.
        return m_identifier;
    }

	/**
	 * Sets the priority property.
	 * 
	 * @param priority
	 *            new value
	 */
    public void setPriority(Priority priority) {
        // This setter uses the same guard-then-apply sequence as setIdentifier. No null check
        // happens in this method, so a null argument is handed to checkAndSetChangedValue
        // unchanged.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, (v) -> m_priority = v);
    }

	/**
	 * Gets priority property value.
	 */
	public Priority getPriority() {    	
        return m_priority;
    }

	/**
	 * Sets the type property.
	 * 
	 * @param type
	 *            new value
	 */
    public void setType(TicketWorkItemType type) {
        // This setter uses the same guard-then-apply sequence. The only values written are the
        // argument or the one already held.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (v) -> m_type = v);
    }

	/**
	 * Gets type property value.
	 */
	public TicketWorkItemType getType() {    	
        return m_type;
    }

	/**
	 * Sets the approvalForApproveAssignment property.
	 * 
	 * @param approvalForApproveAssignment
	 *            new value
	 */
    @Override
    public void setApprovalForApproveAssignment(Boolean approvalForApproveAssignment) {
        // This setter overrides a supertype method and uses the same guard-then-apply sequence as
        // the other setters in this class.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment, approvalForApproveAssignment, (v) -> m_approvalForApproveAssignment = v);
    }

	/**
	 * Gets approvalForApproveAssignment property value.
	 */
	@Override
	public Boolean getApprovalForApproveAssignment() {    	
        return m_approvalForApproveAssignment;
    }

	/**
	 * Gets assignedBy property value.
	 */
	@Override
	public ContactRef getAssignedBy() {    	
        // assignedBy has no setter in this class; its value comes only from the map constructor or
        // the clone constructor.
        return m_assignedBy;
    }

	/**
	 * Gets assignedOn property value.
	 */
	@Override
	public DateTime getAssignedOn() {    	
        return m_assignedOn;
    }

	/**
	 * Sets the assignedTo property.
	 * 
	 * @param assignedTo
	 *            new value
	 */
    @Override
    public void setAssignedTo(ContactRef assignedTo) {
        // Only assignedTo among the assignment contacts can be written here. Setting it does not
        // update assignedBy, assignedOn or assignmentStatus, which keep their previous values.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, m_assignedTo, assignedTo, (v) -> m_assignedTo = v);
    }

	/**
	 * Gets assignedTo property value.
	 */
	@Override
	public ContactRef getAssignedTo() {    	
        return m_assignedTo;
    }

	/**
	 * Gets assignmentAcceptedOn property value.
	 */
	@Override
	public DateTime getAssignmentAcceptedOn() {    	
        // Like assignedOn, this timestamp is read-only in this class and is null unless supplied
        // through the map or copied from a clone source.
        return m_assignmentAcceptedOn;
    }

	/**
	 * Gets assignmentRejectedOn property value.
	 */
	@Override
	public DateTime getAssignmentRejectedOn() {    	
        return m_assignmentRejectedOn;
    }

	/**
	 * Sets the assignmentStatus property.
	 * 
	 * @param assignmentStatus
	 *            new value
	 */
    @Override
    public void setAssignmentStatus(AssignmentStatus assignmentStatus) {
        // This setter changes only the status field. It does not fill assignmentAcceptedOn or
        // assignmentRejectedOn, so the timestamps and the status can be updated independently.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus, assignmentStatus, (v) -> m_assignmentStatus = v);
    }

	/**
	 * Gets assignmentStatus property value.
	 */
	@Override
	public AssignmentStatus getAssignmentStatus() {    	
        return m_assignmentStatus;
    }

	/**
	 * Gets hasReassigned property value.
	 */
	@Override
	public Boolean getHasReassigned() {    	
        // The value is FALSE after default or map construction without a value. A clone copies the
        // original's value by reference, whatever it is.
        return m_hasReassigned;
    }


	/**
	 * checkForObserving is called for the five ContactRef and DateTime fields only; strings, enums
	 * and Booleans are not passed. The parent call comes last, so its fields are handled after
	 * this class's.
	 */
	@Override
	protected void observingChanged(boolean observingModeChanged) {
		checkForObserving(observingModeChanged, PROPERTY_ASSIGNEDBY, m_assignedBy);
		checkForObserving(observingModeChanged, PROPERTY_ASSIGNEDON, m_assignedOn);
		checkForObserving(observingModeChanged, PROPERTY_ASSIGNEDTO, m_assignedTo);
		checkForObserving(observingModeChanged, PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
		checkForObserving(observingModeChanged, PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
		super.observingChanged(observingModeChanged);
	}

	/**
	 * Display info is built by a named JSON transformation, keyed by this class's qualified name
	 * plus a suffix and applied to this instance. The result is cast to DisplayInfo, so a
	 * transformation that returns another type throws ClassCastException here.
	 */
	@Override
    protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.TicketWorkItem##DisplayInfo", this, true, null);//$NON-NLS-1$
    }
    
    
	
    /*************************************
     * h a s     a s s i g n m e n t 
     ************************************/

	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#SetTicketWorkItemResponsibleContactCommand} with value of parameter {@code changedBy} preset. 
     *
	 * @param changedBy contact making the change, based on resource {@code contacts_contact}.
	 * @param responsibleContact new responsible contact, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getSetWorkItemResponsibleContactCommand(ContactRef changedBy, ContactRef responsibleContact) {
		// The parameters map carries both contacts, under the names changedBy and
		// responsibleContact. The apply parameter list holds one fixed-value entry, and its value
		// is changedBy; responsibleContact appears only in the parameters map.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("changedBy", changedBy);
        parameters.put("responsibleContact", responsibleContact);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.SetTicketWorkItemResponsibleContactCommand", PersistenceOperation.OTHER, "setWorkItemResponsibleContact", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, changedBy) });
		
        return command;
    }
    
    /**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#SetTicketWorkItemResponsibleContactCommand}.
	 * 
	 * @param changedBy contact making the change, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getSetWorkItemResponsibleContactCommand(ContactRef changedBy) {
		// In this one-argument overload the parameters map has no responsibleContact key at all.
		// The apply parameters match the two-argument form exactly.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("changedBy", changedBy);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.SetTicketWorkItemResponsibleContactCommand", PersistenceOperation.OTHER, "setWorkItemResponsibleContact", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, changedBy) });
		
        return command;
	}
	
	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#AssignTicketWorkItemCommand} with value of parameter {@code assignedTo} preset. 
     *
	 * @param assignedTo assignee to set, based on resource {@code contacts_contact}.
	 * @param assignedBy assigning contact, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo, ContactRef assignedBy) {
		// assignedTo and assignedBy both go into the parameters map. Only assignedTo becomes the
		// value of the single fixed apply entry.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assignedTo", assignedTo);
        parameters.put("assignedBy", assignedBy);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.AssignTicketWorkItemCommand", PersistenceOperation.OTHER, "assignWorkItem", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
		
        return command;
    }
    
    /**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#AssignTicketWorkItemCommand}.
	 * 
	 * @param assignedTo assignee to set, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo) {
		// In this overload the parameters map has only the assignedTo key. The apply parameter
		// list is the same as in the two-argument overload.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assignedTo", assignedTo);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.AssignTicketWorkItemCommand", PersistenceOperation.OTHER, "assignWorkItem", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
		
        return command;
	}
	
	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#ReAssignTicketWorkItemCommand} with value of parameter {@code assignedTo} preset. 
     *
	 * @param assignedTo assignee to set, based on resource {@code contacts_contact}.
	 * @param assignedBy assigning contact, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo, ContactRef assignedBy) {
		// The layout is the same as getAssignCommand. Only the command name and the operation name
		// reassignWorkItem differ, so a caller picks assign or reassign through these two strings
		// alone.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assignedTo", assignedTo);
        parameters.put("assignedBy", assignedBy);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.ReAssignTicketWorkItemCommand", PersistenceOperation.OTHER, "reassignWorkItem", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
		
        return command;
    }
    
    /**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#ReAssignTicketWorkItemCommand}.
	 * 
	 * @param assignedTo assignee to set, based on resource {@code contacts_contact}.
     * @return created command instance 
     */
    public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo) {
		// This overload takes assignedTo only, with the same single fixed apply entry as the
		// two-argument form.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("assignedTo", assignedTo);
		
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.ReAssignTicketWorkItemCommand", PersistenceOperation.OTHER, "reassignWorkItem", true, parameters);
				
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignedTo) });
		
        return command;
    }
	

    /*************************************
     * s p e c  c u s t o m  f i x  s e c t i o n.
     ************************************/
	
	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#SetTicketWorkItemPriorityCommand} 
	 * with value of parameter {@code priority} preset. 
	 * 
	 * @param priority {@code priority}
	 * @return created command instance 
	 */
    public BatchableQueueableCommand<Void, Void> getSetPriorityCommand(Priority priority) {
        // This is the only factory here that pairs a fixed apply entry with a dynamic one, and the
        // dynamic entry links the path THIS.priority to the parameter priority. For example,
        // getSetPriorityCommand(Priority.NORMAL) yields parameters {priority=NORMAL} and two apply
        // entries, the first holding NORMAL as its value.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("priority", priority);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.SetTicketWorkItemPriorityCommand", PersistenceOperation.OTHER, "setPriority", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, priority),
            ApplyCommandParameter.withDynamicValue(256, "THIS.priority", "priority")
        });
        return command;
    }

    /**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#UpdateTicketWorkItemCommand}.
	 * 
	 * @param name {@code name}.
	 * @param description {@code description}.
	 * @return created command instance 
	 */	
    public BatchableQueueableCommand<Void, Void> getUpdateTicketWorkItemCommand(String name, String description) {
		// Both values go into the parameters map, but the apply list holds only dynamic entries,
		// for THIS.name and THIS.description. No fixed-value entry is added. The command and
		// operation names match those that the mapping table assigns to the name and description
		// paths.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("name", name);
        parameters.put("description", description);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.UpdateTicketWorkItemCommand", PersistenceOperation.OTHER, "updateTicketWorkItem", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { ApplyCommandParameter.withDynamicValue(256, "THIS.name", "name"),
        		                                                        ApplyCommandParameter.withDynamicValue(256, "THIS.description", "description") });
        return command;
	}

	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#StartTicketWorkItemCommand} with value
	 * of parameter {@code startedBy} preset. 
	 *
	 * @param startedBy contact starting the work item, based on resource {@code contacts_contact}.
	 * @return created command instance 
	 */
    public BatchableQueueableCommand<Void, Void> getStartTicketWorkItemCommand(ContactRef startedBy) {
		Map<String, Object> parameters = new HashMap<>();
        parameters.put("startedBy", startedBy);
        
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.StartTicketWorkItemCommand",
        		  PersistenceOperation.OTHER, "startTicketWorkItem", true, parameters);
        
        // A single fixed apply entry carries startedBy. The parameters map and the apply list
        // therefore hold the same contact.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, startedBy) });
        
        return command;
	}

	/**
	 * Creates new command instance for command {@link n4.metacompany.jobs.ticketworkitems.commands#EndTicketWorkItemCommand} with value of parameter {@code endedBy} preset. 
	 *
	 * @param endedBy contact ending the work item, based on resource {@code contacts_contact}.
	 * @return created command instance 
	 */
    public BatchableQueueableCommand<Void, Void> getEndTicketWorkItemCommand(ContactRef endedBy) {
		Map<String, Object> parameters = new HashMap<>();
        parameters.put("endedBy", endedBy);
        
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.ticketworkitems.commands.EndTicketWorkItemCommand",
                      PersistenceOperation.OTHER, "endTicketWorkItem", true, parameters);
        
        // This mirrors the start command, with endedBy, EndTicketWorkItemCommand and the
        // endTicketWorkItem operation in place of their start counterparts.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, endedBy) });
        
        return command;
    }

    /**
	 * Creates new command instance for command {@link n4.metacompany.jobs.tickets.commands#SetTicketWorkItemDueDateCommand}
	 * with values of parameters {@code dueDate} and {@code changedBy} preset.
	 *
	 * @param dueDate new due date
	 * @param changedBy contact making the change, based on resource {@code contacts_contact}.
	 * @return created command instance 
	 */
    public BatchableQueueableCommand<Void, Void> getSetTicketWorkItemDueDateCommand(DateTime dueDate, ContactRef changedBy) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("dueDate", dueDate);
        parameters.put("changedBy", changedBy);

        // Unlike the other factories here, this one passes false as the boolean constructor
        // argument, and its command name lies under the tickets.commands namespace.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.tickets.commands.SetTicketWorkItemDueDateCommand",
                PersistenceOperation.OTHER, "setTicketWorkItemDueDate", false, parameters);

        // Both parameters become fixed apply entries, dueDate first and changedBy second; the
        // other factories add at most one fixed entry.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, dueDate),
                new ApplyCommandParameter(128, null, changedBy)
        });

        return command;
    }


	
	
    /*
     ************************************* 
     * r e f  r e l a t e d  m e t h o d s
     * - STANDARD -
     ************************************
     */

    /**
     * Gets reference to this object.
     * 
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return reference to this object
     */
	@Override
    public PDORef<TicketWorkItem> getDOReference(boolean copyDisplayInfo) {
        // The reference is created as a TicketWorkItemDORef but is returned through the generic
        // PDORef<TicketWorkItem> signature that the parent's contract requires.
        return _getDOReference(TicketWorkItemDORef.class, copyDisplayInfo);
    }

    /**
     * Gets reference to this object specific type.
     * 
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return reference to this object
     */
	public TicketWorkItemDORef getTicketWorkItemDOReference(boolean copyDisplayInfo) {
        // This makes the same call as getDOReference, with a cast to the specific reference type,
        // so callers need no cast of their own.
        return (TicketWorkItemDORef) _getDOReference(TicketWorkItemDORef.class, copyDisplayInfo);
    }
    
    /**
     * Returns target URI which is used for accessing this object instance.
     * 
     * @return target URI for this object instance
     */
    @Override
    public N4URI getTargetURI() {
        // The URI combines the instance's organization from getSpaceOrg, the type short name and
        // the instance ID. The short name is the same literal that getN4URI and getTypeShortName
        // use.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_ticketworkitem", getID());
    }
	
	/** 
	 * Gets N4 URI for this object type.
	 * 
	 * @return N4 uri
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticketworkitem"; //$NON-NLS-1$
	}
    
    /*
     ************************************* 
     * l o a d i n g
     * - STANDARD Loading from DataPool -
     ************************************
     */

    /**
     * Loads DO by pKey.
     *
     * @param pKey target pKey
     *
     * @return promise of the loaded data object
     */
    public static Promise<TicketWorkItem, ?> loadByID(String pKey) {
        // The type URI is resolved at call time and passed with the key to the shared loader. The
        // result is a Promise, not a loaded object, so callers must wait on it to get the item.
        return PersistableDataObject._loadByID(getN4URI(), pKey);
    }
	
    /*************************************
     * NFON serialization methods.
     ************************************/

    @Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		
			// Properties are written in declaration order, and a null field is skipped entirely,
			// so the output holds no explicit nulls. In the map constructor, a missing key and a
			// null value are handled the same way.
			if (m_identifier != null) {
		        serializer.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
			}
			if (m_priority != null) {
		        serializer.serializeValue(PROPERTY_PRIORITY, m_priority);
			}
			if (m_type != null) {
		        serializer.serializeValue(PROPERTY_TYPE, m_type);
			}
			if (m_approvalForApproveAssignment != null) {
		        serializer.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment);
			}
			if (m_assignedBy != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNEDBY, m_assignedBy);
			}
			if (m_assignedOn != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNEDON, m_assignedOn);
			}
			if (m_assignedTo != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNEDTO, m_assignedTo);
			}
			if (m_assignmentAcceptedOn != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
			}
			if (m_assignmentRejectedOn != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
			}
			if (m_assignmentStatus != null) {
		        serializer.serializeValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus);
			}
			if (m_hasReassigned != null) {
		        serializer.serializeValue(PROPERTY_HASREASSIGNED, m_hasReassigned);
			}

		// The parent's properties are written after this class's own properties, into the same
		// serializer.
		super.serializeToNFON(serializer);
	}

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The @type marker is written before any property, and serializeToNFON then writes this
        // class's fields followed by the parent's. The marker is a fixed string, so a subclass
        // that does not override toNFON is tagged with this type name.
        serializer.serializeValue("@type", "n4.metacompany.jobs.TicketWorkItem");
        this.serializeToNFON(serializer);
    }


    /*************************************
     * command batching - class implementation
     ************************************/
    
    private static Mapping getClassCommandMappings() {
    	// Each call builds a new Mapping from property paths to the command definitions that carry
    	// changes to those paths. VALUE entries list their definitions in the second argument. The
    	// COLLECTION entries for attachments, dependsOn and tags pass null there and give add and
    	// remove arrays. references gives update, add and remove arrays, resourceDependencies uses
    	// SET, and responsibleContact lists two definitions. name and description share one
    	// command, as do each manual* path and its progressKPIs counterpart.
    	return new Mapping(new MappingEntry[] {
    		// attachments
            new MappingEntry("attachments", new MappingCommandEntry[] { 
	    			new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
	    			              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
	    			              MappingCommandHint.TICKETWORKITEM_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, 
	    			              new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" })}, 
	        		new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
	      			              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
	      			              MappingCommandHint.TICKETWORKITEM_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null)}) }),

		    // data
            new MappingEntry("data", new MappingCommandEntry[] { 
        	        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {  new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
			              new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
			              MappingCommandHint.TICKETWORKITEM_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)}, null, null) }),
    			               
			// dependsOn
            new MappingEntry("dependsOn", new MappingCommandEntry[] { 
                    new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.AddDependencyCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
			                  MappingCommandHint.TICKETWORKITEM_ADDDEPENDENCY, PersistenceOperation.OTHER, true, false, "addDependency", false, null, null)}, 
			        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveDependencyCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependency") },
			                  MappingCommandHint.TICKETWORKITEM_REMOVEDEPENDENCY, PersistenceOperation.OTHER, true, false, "removeDependency", false, null, null)}) }),
			
		    // description
			new MappingEntry("description", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.ticketworkitems.commands.UpdateTicketWorkItemCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
			                  MappingCommandHint.TICKETWORKITEM_UPDATETICKETWORKITEM, PersistenceOperation.OTHER, true, false, "updateTicketWorkItem", false, null, null)}, null, null) }),
			    		
			// dueDate
			new MappingEntry("dueDate", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.tickets.commands.SetTicketWorkItemDueDateCommand",
							new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dueDate") },
							MappingCommandHint.TICKETWORKITEM_SETTICKETWORKITEMDUEDATE, PersistenceOperation.OTHER, false, false, "setTicketWorkItemDueDate", false, null, null)}, null, null) }),
			
		    // manualProgressIndicator
			new MappingEntry("manualProgressIndicator", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
			                  MappingCommandHint.TICKETWORKITEM_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null)}, null, null) }),
			    		
			// manualProgressPace 
			new MappingEntry("manualProgressPace", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
			                  MappingCommandHint.TICKETWORKITEM_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null)}, null, null) }),
			    		
			// manualRiskAssessment
			new MappingEntry("manualRiskAssessment", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
			                  MappingCommandHint.TICKETWORKITEM_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null)}, null, null) }),
			    		
			// name
			new MappingEntry("name", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.ticketworkitems.commands.UpdateTicketWorkItemCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") },
			                  MappingCommandHint.TICKETWORKITEM_UPDATETICKETWORKITEM, PersistenceOperation.OTHER, true, false, "updateTicketWorkItem", false, null, null) }, null, null) }),
			    		
			// priority
		    new MappingEntry("priority", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.ticketworkitems.commands.SetTicketWorkItemPriorityCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priority") },
			                  MappingCommandHint.TICKETWORKITEM_SETPRIORITY, PersistenceOperation.OTHER, true, false, "setPriority", false, null, null)}, null, null) }),
			    		
			// progressKPIs.progressIndicator
			new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressIndicator") },
			                  MappingCommandHint.TICKETWORKITEM_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null)}, null, null) }),
			    		
			// progressKPIs.progressPace
			new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] { 
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "progressPace") },
			                  MappingCommandHint.TICKETWORKITEM_SETPROGRESSPACE, PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null)}, null, null) }),
			    		
			// progressKPIs.riskAssessment
			new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "riskAssessment") },
			                  MappingCommandHint.TICKETWORKITEM_SETRISKASSESSMENT, PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null)}, null, null) }),
			    		
			// references
			new MappingEntry("references", new MappingCommandEntry[] { 
                    new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
			                  MappingCommandHint.TICKETWORKITEM_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)}, 

			        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
			                  MappingCommandHint.TICKETWORKITEM_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)},
			        		  
			        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
			                  MappingCommandHint.TICKETWORKITEM_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)}) }),

			// resourceDependencies
			new MappingEntry("resourceDependencies", new MappingCommandEntry[] { 
                    new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateResourceDependenciesCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations") },
			                  MappingCommandHint.TICKETWORKITEM_UPDATERESOURCEDEPENDENCIES, PersistenceOperation.OTHER, true, false, "updateResourceDependencies", false, null, null)}, null, null) }),

		    // responsibleContact
			new MappingEntry("responsibleContact", new MappingCommandEntry[] { 
                    new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.ticketworkitems.commands.SetTicketWorkItemResponsibleContactCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") },
			                  MappingCommandHint.TICKETWORKITEM_SETWORKITEMRESPONSIBLECONTACT, PersistenceOperation.OTHER, true, false, "setWorkItemResponsibleContact", false, null, null),

			        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") },
			                  MappingCommandHint.TICKETWORKITEM_SETRESPONSIBLE, PersistenceOperation.OTHER, true, false, "setResponsible", false, null, null)}, null, null) }),
			    		
			// scheduledDuration
			new MappingEntry("scheduledDuration", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledDurationCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration") },
			                  MappingCommandHint.TICKETWORKITEM_SETSCHEDULEDDURATION, PersistenceOperation.OTHER, false, false, "setScheduledDuration", false, null, null)}, null, null) }),
			    		
			// scheduledValue
			new MappingEntry("scheduledValue", new MappingCommandEntry[] { 
			        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledValueCommand",
			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value") },
			                  MappingCommandHint.TICKETWORKITEM_SETSCHEDULEDVALUE, PersistenceOperation.OTHER, false, false, "setScheduledValue", false, null, null)}, null, null) }),
			    		
			// tags
            new MappingEntry("tags", new MappingCommandEntry[] { 
                    new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
    			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
    			                  MappingCommandHint.TICKETWORKITEM_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)}, 
    			        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
    			                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
    			                  MappingCommandHint.TICKETWORKITEM_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)}) })
    	});
    }
	
	/**
	 * This returns the same short type name that getTargetURI and getN4URI embed. The three
	 * literals are written separately, so changing one leaves the other two as they are.
	 */
	@Override
	protected String getTypeShortName() {
		return "jobs_ticketworkitem";
	}

}
