/*
 * Defines the persisted RSVP record: a status condition, a description, selectors, a source object
 * reference, a unanimity flag, participants, pending executions and four response counters, all
 * read from NFON. Instances come from one of three public constructors (empty, condition only,
 * attribute map) or from cloning, and each path fills the two content containers exactly once.
 * Setters route changes through the base class's immutability check and change tracking. Server
 * work is never done here directly: methods build command objects naming a server command and its
 * arguments, and static helpers build organization-scoped URIs for loading and for fetching
 * defaults.
 */
package com.n4.framework.metacompany.rsvp;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusTrigger;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RSVP extends PersistableDataObject implements HasParticipants, HasParticipationStatus, Deletable, HasMCLocations, HasOrgSettings, HasOrgDefaults, SupportsNFON
{
  /**
   * Property keys, used consistently as attribute-map keys in the map constructor, as names for
   * checkProperty and change tracking, as NFON field names and as paths in the command mappings.
   */
  protected static final String PROPERTY_ACCEPTEDCOUNT = "acceptedCount";
  protected static final String PROPERTY_CONDITION = "condition";
  protected static final String PROPERTY_DECLINEDCOUNT = "declinedCount";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_PARTICIPANTS = "participants";
  protected static final String PROPERTY_PARTICIPANTSSELECTOR = "participantsSelector";
  protected static final String PROPERTY_PENDING = "pending";
  protected static final String PROPERTY_PENDINGCOUNT = "pendingCount";
  protected static final String PROPERTY_PROCESSNAME = "processName";
  protected static final String PROPERTY_REJECTIONCOMMAND = "rejectionCommand";
  protected static final String PROPERTY_SOURCEOBJECT = "sourceObject";
  protected static final String PROPERTY_TENTATIVECOUNT = "tentativeCount";
  protected static final String PROPERTY_UNANIMOUS = "unanimous";
  protected static final String PROPERTY_UNANIMOUSSELECTOR = "unanimousSelector";
  private static final long serialVersionUID = 20190214100146745L;
  /**
   * Passed to the create command as the only secondary command allowed alongside it, so
   * participants can be added in the same create request.
   */
  protected static final String[] s_allowedSecondaryCommands_create = (new String[] { "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants" });
  /**
   * Holds the same hint that the condition, description, sourceObject and unanimous mapping
   * definitions carry.
   */
  private static final MappingCommandHint[] classDirectPathForMappings = (new MappingCommandHint[] { MappingCommandHint.RSVP_UPDATECONDITION });
  /**
   * Per-class platform defaults, filled once by the static block below before any instance exists.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    // Unanimous is the only property given a platform default here; the other constructors and the
    // defaults setup read it back under the same key.
    s_platformDefaultValues.put(PROPERTY_UNANIMOUS, Boolean.TRUE);
  }

  /**
   * Final, so every constructor path must assign it exactly once; the map constructor therefore
   * creates an empty container whenever the map has no pending value.
   */
  @NFON_READ
  private final ContentDataSet<PendingRSVPExecution> m_pending;
  @NFON_READ
  private final ContentDataList<Participant> m_participants;
  @NFON_READ
  private StatusTrigger m_condition;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_participantsSelector;
  @NFON_READ
  private String m_processName;
  @NFON_READ
  private Object m_rejectionCommand;
  /**
   * A typed reference to another persisted object, copied by reference in the clone constructor
   * rather than cloned.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_sourceObject;
  @NFON_READ
  private Boolean m_unanimous;
  @NFON_READ
  private String m_unanimousSelector;
  /**
   * No setter in this class writes the four counters; they change only when an instance is
   * constructed from attributes or cloned, and start at 0 otherwise.
   */
  @NFON_READ
  private Long m_acceptedCount;
  @NFON_READ
  private Long m_declinedCount;
  @NFON_READ
  private Long m_pendingCount;
  @NFON_READ
  private Long m_tentativeCount;

  /**
   * Shared by the no-argument, condition and empty-map constructors so unanimous gets its platform
   * default and the counters start at zero instead of null. It runs before the containers are
   * created, and it does not touch the final container fields, which each constructor assigns
   * itself.
   */
  private final void _setupPropertyDefaults()
  {
    // Setup platform default values
    m_unanimous = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_UNANIMOUS);
    m_acceptedCount = 0L;
    m_declinedCount = 0L;
    m_pendingCount = 0L;
    m_tentativeCount = 0L;
  }

  /**
   * Fields are set in this order: base state, then defaults, then the two empty containers, each
   * owned by this instance.
   */
  public RSVP()
  {
    super();
    _setupPropertyDefaults();
    m_pending = new ContentDataSet<PendingRSVPExecution>(this);
    m_participants = new ContentDataList<Participant>(this);
  }

  /**
   * A null condition is accepted and simply leaves m_condition null.
   */
  public RSVP(StatusTrigger condition)
  {
    super();
    _setupPropertyDefaults();

    // create empty content container
    m_pending = new ContentDataSet<PendingRSVPExecution>(this);
    m_participants = new ContentDataList<Participant>(this);
    if (condition != null)
    {
      // The old value passed here is still null, because no earlier step assigns m_condition.
      m_condition = checkProperty(RSVP.PROPERTY_CONDITION, m_condition, condition);
    }
  }

  /**
   * Clone constructor: the nested objects (condition, pending, rejection command, participants) go
   * through cloneCopy with the same cloneMode, while strings, the Boolean, the counters and the
   * source reference are copied as references.
   */
  protected RSVP(RSVP rsvp, int cloneMode)
  {
    super(rsvp, cloneMode);
    this.m_condition = checkProperty(RSVP.PROPERTY_CONDITION, null, 
        N4Object.<StatusTrigger>cloneCopy(rsvp.m_condition, cloneMode) );
    this.m_description = rsvp.m_description;
    this.m_participantsSelector = rsvp.m_participantsSelector;
    this.m_pending = checkProperty(RSVP.PROPERTY_PENDING, null, 
        N4Object.<ContentDataSet<PendingRSVPExecution>>cloneCopy(rsvp.m_pending, cloneMode) );
    this.m_processName = rsvp.m_processName;
    this.m_rejectionCommand = checkProperty(RSVP.PROPERTY_REJECTIONCOMMAND, null, 
        N4Object.cloneCopy(rsvp.m_rejectionCommand, cloneMode) );
    this.m_sourceObject = rsvp.m_sourceObject;
    this.m_unanimous = rsvp.m_unanimous;
    this.m_unanimousSelector = rsvp.m_unanimousSelector;
    this.m_participants = checkProperty(RSVP.PROPERTY_PARTICIPANTS, null, 
        N4Object.<ContentDataList<Participant>>cloneCopy(rsvp.m_participants, cloneMode) );
    this.m_acceptedCount = rsvp.m_acceptedCount;
    this.m_declinedCount = rsvp.m_declinedCount;
    this.m_pendingCount = rsvp.m_pendingCount;
    this.m_tentativeCount = rsvp.m_tentativeCount;
  }

  /**
   * Lets the base class clone through the clone constructor, so subclasses that also override this
   * keep their own fields.
   */
  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    return new RSVP(this, cloneMode);
  }

  /**
   * Builds an instance from a name-to-value map; an empty map takes the defaults path, otherwise
   * each known key is taken out of the map and cast to its field type.
   */
  @SuppressWarnings("unchecked")
  public RSVP(Map<String, Object> attributes)
  {
    // The base constructor receives the map before any of the removals below, so it still sees
    // every key.
    super(attributes);
    if (attributes.isEmpty() )
    {
      // read operation
      _setupPropertyDefaults();
      m_pending = new ContentDataSet<PendingRSVPExecution>(this);
      m_participants = new ContentDataList<Participant>(this);
    }
    else
    {

      Object tempValue;
      // remove consumes the key from the caller's map; after this constructor only keys this class
      // does not know remain. A value of the wrong runtime type fails here with a
      // ClassCastException.
      tempValue = attributes.remove(PROPERTY_CONDITION);
      if (tempValue != null)
      {
        m_condition = checkProperty(RSVP.PROPERTY_CONDITION, null, 
            (StatusTrigger)tempValue );
      }
      tempValue = attributes.remove(PROPERTY_DESCRIPTION);
      if (tempValue != null)
      {
        m_description = checkProperty(RSVP.PROPERTY_DESCRIPTION, null, 
            (String)tempValue );
      }
      tempValue = attributes.remove(PROPERTY_PARTICIPANTSSELECTOR);
      if (tempValue != null)
      {
        m_participantsSelector = checkProperty(RSVP.PROPERTY_PARTICIPANTSSELECTOR, null, 
            (String)tempValue );
      }
      tempValue = attributes.remove(PROPERTY_PENDING);
      if (tempValue != null)
      {
        // The value is cast to a DataSet for checkProperty, and the result is then cast down to
        // ContentDataSet to fit the field.
        m_pending = (ContentDataSet<PendingRSVPExecution>) checkProperty(RSVP.PROPERTY_PENDING, null, 
            (DataSet<PendingRSVPExecution>)tempValue );
      }
      else 
      {
        m_pending = new ContentDataSet<PendingRSVPExecution>(this);
      }
      tempValue = attributes.remove(PROPERTY_PROCESSNAME);
      if (tempValue != null)
      {
        m_processName = checkProperty(RSVP.PROPERTY_PROCESSNAME, null, 
            (String)tempValue );
      }
      tempValue = attributes.remove(PROPERTY_REJECTIONCOMMAND);
      if (tempValue != null)
      {
        m_rejectionCommand = checkProperty(RSVP.PROPERTY_REJECTIONCOMMAND, null, 
            tempValue );
      }
      tempValue = attributes.remove(PROPERTY_SOURCEOBJECT);
      if (tempValue != null)
      {
        m_sourceObject = checkProperty(RSVP.PROPERTY_SOURCEOBJECT, null, 
            (PDORef<? extends PersistableDataObject>)tempValue );
      }
      // A missing or null unanimous falls back to the platform default, the same value the
      // empty-map path gets.
      tempValue = attributes.remove(PROPERTY_UNANIMOUS);
      if (tempValue != null)
      {
        m_unanimous = checkProperty(RSVP.PROPERTY_UNANIMOUS, null, 
            (Boolean)tempValue );
      }
      else
      {
        m_unanimous = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_UNANIMOUS);
      }
      tempValue = attributes.remove(PROPERTY_UNANIMOUSSELECTOR);
      if (tempValue != null)
      {
        m_unanimousSelector = checkProperty(RSVP.PROPERTY_UNANIMOUSSELECTOR, null, 
            (String)tempValue );
      }
      tempValue = attributes.remove(PROPERTY_PARTICIPANTS);
      if (tempValue != null)
      {
        m_participants = (ContentDataList<Participant>) checkProperty(RSVP.PROPERTY_PARTICIPANTS, null, 
            (DataList<Participant>)tempValue );
      }
      else 
      {
        m_participants = new ContentDataList<Participant>(this);
      }
      // Each counter falls back to 0L when missing, so getters never return null after map
      // construction; for example a map with only acceptedCount 3L yields counts 3, 0, 0, 0.
      tempValue = attributes.remove(PROPERTY_ACCEPTEDCOUNT);
      if (tempValue != null)
      {
        m_acceptedCount = checkProperty(RSVP.PROPERTY_ACCEPTEDCOUNT, null, 
            (Long)tempValue );
      }
      else
      {
        m_acceptedCount = 0L;
      }
      tempValue = attributes.remove(PROPERTY_DECLINEDCOUNT);
      if (tempValue != null)
      {
        m_declinedCount = checkProperty(RSVP.PROPERTY_DECLINEDCOUNT, null, 
            (Long)tempValue );
      }
      else
      {
        m_declinedCount = 0L;
      }
      tempValue = attributes.remove(PROPERTY_PENDINGCOUNT);
      if (tempValue != null)
      {
        m_pendingCount = checkProperty(RSVP.PROPERTY_PENDINGCOUNT, null, 
            (Long)tempValue );
      }
      else
      {
        m_pendingCount = 0L;
      }
      tempValue = attributes.remove(PROPERTY_TENTATIVECOUNT);
      if (tempValue != null)
      {
        m_tentativeCount = checkProperty(RSVP.PROPERTY_TENTATIVECOUNT, null, 
            (Long)tempValue );
      }
      else
      {
        m_tentativeCount = 0L;
      }
    }
  }

  /**
   * Compares all attributes with those of another {@link RSVP}.
   *
   * @param other The other instance to compare to
   *
   * @return <code>true</code> if those objects are equal!
   */
  @Override
  public boolean strictEquals(final Object other)
  {
    // Identity short-circuits before any field is compared.
    if (this == other)
    {
      return true;
    }

    if (other == null || ! (other instanceof RSVP))
    {
      return false;
    }
    // Strict comparison passes true as ignoreMemId to every field comparison and to the base
    // class.
    return attributesEquals( (RSVP) other, true);
  }

  /**
   * Compares the fields one by one with CompareHelper and returns false at the first mismatch;
   * only if all of them match does the base class compare its own attributes.
   */
  protected boolean attributesEquals(final RSVP other, final boolean ignoreMemId)
  {
    if (!CompareHelper.strictOrLooseEquals(m_condition, other.m_condition, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_participantsSelector, other.m_participantsSelector, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pending, other.m_pending, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_processName, other.m_processName, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_rejectionCommand, other.m_rejectionCommand, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_sourceObject, other.m_sourceObject, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_unanimous, other.m_unanimous, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_unanimousSelector, other.m_unanimousSelector, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_participants, other.m_participants, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_acceptedCount, other.m_acceptedCount, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_declinedCount, other.m_declinedCount, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pendingCount, other.m_pendingCount, ignoreMemId))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tentativeCount, other.m_tentativeCount, ignoreMemId))
    {
      return false;
    }

    return super.attributesEquals(other, ignoreMemId);
  }

  /**
   * Each setter first calls checkImmutable, then passes the property name, old value, new value
   * and an assigning lambda to checkAndSetChangedValue, so the field is written only through that
   * call.
   */
  public void setCondition(final StatusTrigger condition)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_CONDITION, m_condition, condition, 
        (StatusTrigger value) -> m_condition = value);
  }

  public StatusTrigger getCondition()
  {
    return m_condition;
  }

  public void setDescription(final String description)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_DESCRIPTION, m_description, description, 
        (String value) -> m_description = value);
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setParticipantsSelector(final String participantsSelector)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_PARTICIPANTSSELECTOR, m_participantsSelector, participantsSelector, 
        (String value) -> m_participantsSelector = value);
  }

  public String getParticipantsSelector()
  {
    return m_participantsSelector;
  }

  /**
   * Returns the live container, not a copy; the class has no setter for it because the field is
   * final.
   */
  public DataSet<PendingRSVPExecution> getPending()
  {
    return m_pending;
  }

  public void setProcessName(final String processName)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_PROCESSNAME, m_processName, processName, 
        (String value) -> m_processName = value);
  }

  public String getProcessName()
  {
    return m_processName;
  }

  /**
   * Typed as Object, so any value is accepted here; it is also one of the four properties that are
   * cloned and observed as nested objects.
   */
  public void setRejectionCommand(final Object rejectionCommand)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_REJECTIONCOMMAND, m_rejectionCommand, rejectionCommand, 
        (Object value) -> m_rejectionCommand = value);
  }

  public Object getRejectionCommand()
  {
    return m_rejectionCommand;
  }

  public void setSourceObject(final PDORef<? extends PersistableDataObject> sourceObject)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_SOURCEOBJECT, m_sourceObject, sourceObject, 
        (PDORef<? extends PersistableDataObject> value) -> m_sourceObject = value);
  }

  public PDORef<? extends PersistableDataObject> getSourceObject()
  {
    return m_sourceObject;
  }

  public void setUnanimous(final Boolean unanimous)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_UNANIMOUS, m_unanimous, unanimous, 
        (Boolean value) -> m_unanimous = value);
  }

  public Boolean getUnanimous()
  {
    return m_unanimous;
  }

  public void setUnanimousSelector(final String unanimousSelector)
  {
    checkImmutable();
    checkAndSetChangedValue(RSVP.PROPERTY_UNANIMOUSSELECTOR, m_unanimousSelector, unanimousSelector, 
        (String value) -> m_unanimousSelector = value);
  }

  public String getUnanimousSelector()
  {
    return m_unanimousSelector;
  }

  /**
   * Like the pending container, the returned list is the field itself.
   */
  @Override
  public DataList<Participant> getParticipants()
  {
    return m_participants;
  }

  /**
   * The counters are never null after construction by any constructor shown, since each path sets
   * them to 0L or a given value.
   */
  @Override
  public Long getAcceptedCount()
  {
    return m_acceptedCount;
  }

  @Override
  public Long getDeclinedCount()
  {
    return m_declinedCount;
  }

  @Override
  public Long getPendingCount()
  {
    return m_pendingCount;
  }

  @Override
  public Long getTentativeCount()
  {
    return m_tentativeCount;
  }

  /**
   * Propagates the observation state to exactly the four properties that hold nested objects; the
   * plain string, Boolean, Long and reference fields are not passed on. The base class is told
   * last.
   */
  @Override
  protected void observingChanged(final boolean isObserved)
  {
    checkForObserving(isObserved, RSVP.PROPERTY_CONDITION, m_condition);
    checkForObserving(isObserved, RSVP.PROPERTY_PENDING, m_pending);
    checkForObserving(isObserved, RSVP.PROPERTY_REJECTIONCOMMAND, m_rejectionCommand);
    checkForObserving(isObserved, RSVP.PROPERTY_PARTICIPANTS, m_participants);

    super.observingChanged(isObserved);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The display info and the display object are each built by a named JSON transformation of
    // this instance; the names differ only in their suffix.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.rsvp.RSVP##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.rsvp.RSVP##DisplayObject", this, true, null);
  }

  /**
   * Builds, but does not run, a primary queue command for the create operation, with an empty
   * argument map and the allowed secondary command list.
   */
  public PrimaryQueueCommand<RSVP, java.lang.Void> getCreateCommand()
  {
    final Map<String, Object> commandArguments = new HashMap();

    final PrimaryQueueCommand<RSVP, java.lang.Void> command = new PrimaryQueueCommand<RSVP, java.lang.Void>(this, "n4.metacompany.rsvp.commands.CreateRSVPCommand", PersistenceOperation.CREATE, "create", false, commandArguments, s_allowedSecondaryCommands_create);

    return command;
  }

  /**
   * Puts all four arguments into the map under their property names, including nulls, which
   * HashMap accepts; the condition is also attached as an apply parameter with code 128.
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateConditionCommand(final com.n4.framework.model.common.StatusTrigger condition, final PDORef<? extends PersistableDataObject> sourceObject, final Boolean unanimous, final String description)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("condition", condition);
    commandArguments.put("sourceObject", sourceObject);
    commandArguments.put("unanimous", unanimous);
    commandArguments.put("description", description);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", PersistenceOperation.OTHER, "updateCondition", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, condition)});

    return command;
  }

  /**
   * Same command and apply parameter as the four-argument overload, but only the condition key is
   * present in the argument map.
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateConditionCommand(final com.n4.framework.model.common.StatusTrigger condition)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("condition", condition);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", PersistenceOperation.OTHER, "updateCondition", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, condition)});

    return command;
  }

  /**
   * Approve, acknowledge, reject and retract all share this shape: the execution reference goes
   * under "execution", both as a command argument and as an apply parameter, and only the server
   * command name and operation label differ.
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getApproveRequestCommand(final IDORef<RSVP, PendingRSVPExecution> execution)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("execution", execution);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.ApproveRSVPRequestCommand", PersistenceOperation.OTHER, "approveRequest", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, execution)});

    return command;
  }

  /**
   * Differs from the approve builder only in its command name and the label "acknowledgeRequest".
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getAcknowledgeRequestCommand(final IDORef<RSVP, PendingRSVPExecution> execution)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("execution", execution);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.AcknowledgeRSVPRequestCommand", PersistenceOperation.OTHER, "acknowledgeRequest", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, execution)});

    return command;
  }

  /**
   * Differs from the approve builder only in its command name and the label "rejectRequest".
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRejectRequestCommand(final IDORef<RSVP, PendingRSVPExecution> execution)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("execution", execution);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.RejectRSVPRequestCommand", PersistenceOperation.OTHER, "rejectRequest", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, execution)});

    return command;
  }

  /**
   * Differs from the approve builder only in its command name and the label "retractRequest".
   */
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRetractRequestCommand(final IDORef<RSVP, PendingRSVPExecution> execution)
  {
    final Map<String, Object> commandArguments = new HashMap();
    commandArguments.put("execution", execution);

    final BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.rsvp.commands.RetractRSVPRequestCommand", PersistenceOperation.OTHER, "retractRequest", true, commandArguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, execution)});

    return command;
  }

  public static Command<OrgObjectDefaults, java.lang.Void> getGetDefaultsCommand()
  {
    final Map<String, Object> commandArguments = new HashMap();

    final Command<OrgObjectDefaults, java.lang.Void> command = new Command<OrgObjectDefaults, java.lang.Void>((new StaticCommandReceiver()), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER, "getDefaults", false, commandArguments, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rsvp_rsvp");

    return command;
  }

  /**
   * Builds the defaults command and hands it to CommandExecutor, returning the asynchronous
   * result.
   */
  public static Promise<CommandResult<OrgObjectDefaults, java.lang.Void>, CommandError> getDefaults()
  {
    return CommandExecutor.executeCommand(getGetDefaultsCommand());
  }

  /**
   * Both reference getters build an RSVPDORef the same way; this one exposes it through the base
   * PDORef type.
   */
  @Override
  public PDORef<RSVP> getDOReference(final boolean copyDisplayInfo)
  {
    return _getDOReference(RSVPDORef.class, copyDisplayInfo);
  }

  public RSVPDORef getRSVPDOReference(final boolean copyDisplayInfo)
  {
    return (RSVPDORef) _getDOReference(RSVPDORef.class, copyDisplayInfo);
  }

  /**
   * Uses the organization this object's space belongs to, whereas getN4URI uses the current
   * organization context, so the two can differ.
   */
  @Override
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "rsvp_rsvp", getID() );
  }

  @Override
  protected String getTypeShortName()
  {
    // Same short name as the last segment of both URI helpers.
    return "rsvp_rsvp";
  }

  /**
   * Uses the current organization context at call time, not a value stored on an instance.
   */
  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rsvp_rsvp";
  }

  /**
   * Loads within the current organization context, since the URI comes from getN4URI.
   */
  public static Promise<RSVP, ?> loadByID(final String id)
  {
    return _loadByID(getN4URI(), id);
  }

  /**
   * Writes optional properties only when they are non-null, while both containers are always
   * written; the base class writes its fields last. The four counters are not written here.
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI nfonSerialization) throws IOException
  {
    StatusTrigger value = m_condition;
    if (value != null)
    {
      nfonSerialization.serializeValue(PROPERTY_CONDITION, value);
    }

    String sValue = m_description;
    if (sValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_DESCRIPTION, sValue);
    }

    sValue = m_participantsSelector;
    if (sValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_PARTICIPANTSSELECTOR, sValue);
    }

    // Written unconditionally because every constructor gives this field a value.
    nfonSerialization.serializeValue(PROPERTY_PENDING, m_pending);

    sValue = m_processName;
    if (sValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_PROCESSNAME, sValue);
    }

    Object oValue = m_rejectionCommand;
    if (oValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_REJECTIONCOMMAND, oValue);
    }

    PDORef<? extends PersistableDataObject> doref = m_sourceObject;
    if (doref != null)
    {
      nfonSerialization.serializeValue(PROPERTY_SOURCEOBJECT, doref);
    }

    Boolean bValue = m_unanimous;
    if (bValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_UNANIMOUS, bValue);
    }

    sValue = m_unanimousSelector;
    if (sValue != null)
    {
      nfonSerialization.serializeValue(PROPERTY_UNANIMOUSSELECTOR, sValue);
    }

    nfonSerialization.serializeValue(PROPERTY_PARTICIPANTS, m_participants);

    super.serializeToNFON(nfonSerialization);
  }

  /**
   * The type marker is written before any property, then all fields through serializeToNFON.
   */
  @Override
  public void toNFON(final NFONSerializerAPI nfonSerialization) throws IOException
  {
    nfonSerialization.serializeValue("@type", "n4.metacompany.rsvp.RSVP");
    serializeToNFON(nfonSerialization);
  }

  /**
   * Describes which server command each property change maps to. condition, description,
   * sourceObject and unanimous are single-value entries that all map to the update-condition
   * command with the changed property as its path plus the related properties. participants is a
   * collection entry with separate definitions for updating a participant's role, adding
   * participants and removing them.
   */
  private static Mapping getClassCommandMappings()
  {
    return new Mapping(new MappingEntry[] {new MappingEntry(RSVP.PROPERTY_CONDITION, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_CONDITION), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_SOURCEOBJECT, RSVP.PROPERTY_SOURCEOBJECT)}, MappingCommandHint.RSVP_UPDATECONDITION, PersistenceOperation.OTHER, true, false, "updateCondition", false, null, null)}, null, null)}), new MappingEntry(RSVP.PROPERTY_DESCRIPTION, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_DESCRIPTION), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_SOURCEOBJECT, RSVP.PROPERTY_SOURCEOBJECT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_CONDITION, RSVP.PROPERTY_CONDITION)}, MappingCommandHint.RSVP_UPDATECONDITION, PersistenceOperation.OTHER, true, false, "updateCondition", false, null, null)}, null, null)}), new MappingEntry(RSVP.PROPERTY_PARTICIPANTS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participant"), new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "role", "role")}, MappingCommandHint.RSVP_UPDATEPARTICIPANT, PersistenceOperation.OTHER, true, false, "updateParticipant", false, null, null)}, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_PARTICIPANTS)}, MappingCommandHint.RSVP_ADDPARTICIPANTS, PersistenceOperation.OTHER, true, false, "addParticipants", true, null, null)}, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, RSVP.PROPERTY_PARTICIPANTS)}, MappingCommandHint.RSVP_REMOVEPARTICIPANTS, PersistenceOperation.OTHER, true, false, "removeParticipants", true, null, null)})}), new MappingEntry(RSVP.PROPERTY_SOURCEOBJECT, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_SOURCEOBJECT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_CONDITION, RSVP.PROPERTY_CONDITION)}, MappingCommandHint.RSVP_UPDATECONDITION, PersistenceOperation.OTHER, true, false, "updateCondition", false, null, null)}, null, null)}), new MappingEntry(RSVP.PROPERTY_UNANIMOUS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.rsvp.commands.UpdateRSVPConditionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_UNANIMOUS), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_SOURCEOBJECT, RSVP.PROPERTY_SOURCEOBJECT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, RSVP.PROPERTY_CONDITION, RSVP.PROPERTY_CONDITION)}, MappingCommandHint.RSVP_UPDATECONDITION, PersistenceOperation.OTHER, true, false, "updateCondition", false, null, null)}, null, null)})});
  }
}
