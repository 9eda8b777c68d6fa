/*
 * Defines a persistable record that holds a command to be deferred, a reference to the peer that
 * will process it, a deadline and an executing flag. The executing flag takes its default from a
 * static defaults map, applied by the no-argument and convenience constructors, and by the map
 * constructor when the map is empty or lacks the flag; the other three properties stay null unless
 * given. Setters go through the immutability check and change tracking, and observingChanged
 * passes the command and deadline to observation. Cloning deep-copies the command and deadline but
 * shares the peer reference and the flag; equality and NFON output walk the four properties in a
 * fixed order before the superclass.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.AbstractCommandStoreForward;
import com.n4.framework.routing.CommandStoreForwardAugmentation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OrgCommandStoreForward extends AbstractCommandStoreForward
  implements CommandStoreForwardAugmentation, SupportsNFON {
  protected static final String PROPERTY_COMMAND = "command";
  protected static final String PROPERTY_COMMANDPEER = "commandPeer";
  protected static final String PROPERTY_DEADLINE = "deadline";
  protected static final String PROPERTY_EXECUTING = "executing";
  private static final long serialVersionUID = 201812041227128313L;
  /**
   * Static defaults keyed by property name, filled once when the class loads; the executing flag
   * is the only entry.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  @NFON_READ
  private Object m_command;
  @NFON_READ
  private PDORef<? extends AbstractCommandPeer> m_commandPeer;
  @NFON_READ
  private DateTime m_deadline;
  @NFON_READ
  private Boolean m_executing;

  static {
    s_platformDefaultValues.put(PROPERTY_EXECUTING, Boolean.FALSE);
  }

  /**
   * Pulls the executing default registered in the static block through the inherited helper; the
   * other properties have no defaults and stay null.
   */
  private final void _setupPropertyDefaults() {
    m_executing = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXECUTING);
  }

  protected OrgCommandStoreForward(OrgCommandStoreForward source, int maxDepth) {
    super(source, maxDepth);

    // The command and deadline are deep-copied to maxDepth through cloneCopy and checked again,
    // while the peer reference and the Boolean are shared as they are.
    m_command = checkProperty(PROPERTY_COMMAND, null, N4Object.cloneCopy(source.m_command, maxDepth));
    m_commandPeer = source.m_commandPeer;
    m_deadline = checkProperty(PROPERTY_DEADLINE, null, N4Object.cloneCopy(source.m_deadline, maxDepth));
    m_executing = source.m_executing;
  }

  @Override
  protected N4Object _createClone(int maxDepth) {
    return new OrgCommandStoreForward(this, maxDepth);
  }

  public OrgCommandStoreForward() {
    _setupPropertyDefaults();
  }

  @Override
  protected String getTypeShortName() {
    return "orgstoreforward";
  }

  public OrgCommandStoreForward(Map<String, Object> attributesMap) {
    super(attributesMap);

    // Even an empty map needs the executing default, so defaults are applied before the early
    // return.
    if (attributesMap.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    Object val;

    // Each property is removed from the caller's map as it is read; the casts below throw
    // ClassCastException for values of the wrong type.
    val = attributesMap.remove(PROPERTY_COMMAND);
    if (val != null) {
      m_command = checkProperty(PROPERTY_COMMAND, null, val);
    }

    val = attributesMap.remove(PROPERTY_COMMANDPEER);
    if (val != null) {
      // The cast to PDORef<AbstractCommandPeer> is unchecked: generics are erased, so only the
      // PDORef type is verified at runtime.
      m_commandPeer = checkProperty(PROPERTY_COMMANDPEER, null, (PDORef<AbstractCommandPeer>) val);
    }

    val = attributesMap.remove(PROPERTY_DEADLINE);
    if (val != null) {
      m_deadline = checkProperty(PROPERTY_DEADLINE, null, (DateTime) val);
    }

    val = attributesMap.remove(PROPERTY_EXECUTING);
    if (val != null) {
      m_executing = checkProperty(PROPERTY_EXECUTING, null, (Boolean) val);
    } else {
      m_executing = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXECUTING);
    }
  }

  /**
   * Defaults are applied first, so a null executing argument keeps the default and a null command
   * leaves the command null; for example (cmd, null) keeps the default flag while (cmd, TRUE)
   * replaces it.
   */
  public OrgCommandStoreForward(Object command, Boolean executing) {
    _setupPropertyDefaults();

    if (command != null) {
      m_command = checkProperty(PROPERTY_COMMAND, m_command, command);
    }

    if (executing != null) {
      m_executing = checkProperty(PROPERTY_EXECUTING, m_executing, executing);
    }
  }

  /**
   * Same as the two-argument form with the executing flag left at its default.
   */
  public OrgCommandStoreForward(Object command) {
    _setupPropertyDefaults();

    if (command != null) {
      m_command = checkProperty(PROPERTY_COMMAND, m_command, command);
    }
  }

  /**
   * Compares command, peer, deadline and executing in that order, then the inherited attributes;
   * the first difference returns false.
   */
  protected boolean attributesEquals(OrgCommandStoreForward other, boolean strictCompare) {
    if (!CompareHelper.strictOrLooseEquals(m_command, other.m_command, strictCompare)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_commandPeer, other.m_commandPeer, strictCompare)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_deadline, other.m_deadline, strictCompare)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_executing, other.m_executing, strictCompare)) return false;

    return super.attributesEquals(other, strictCompare);
  }

  @Override
  public boolean strictEquals(Object otherObject) {
    if (this == otherObject) return true;
    if (otherObject == null) return false;
    // instanceof also accepts subclasses, which are then compared on their attributes.
    if (otherObject instanceof OrgCommandStoreForward) {
      return attributesEquals(((OrgCommandStoreForward)otherObject), true);
    } else {
      return false;
    }
  }

  /**
   * The command that should be deferred.
   */
  @Override
  public void setCommand(Object command) {

    // Runs before any change so that a frozen object rejects the edit; the field is assigned
    // inside the lambda passed with the old and new values.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_COMMAND, m_command, command, newCommand -> m_command = newCommand);
  }

  /**
   * The command that should be deferred.
   */
  @Override
  public Object getCommand() {
    return m_command;
  }

  /**
   * The command peer that will be used for processing the command.
   */
  @Override
  public void setCommandPeer(PDORef<? extends AbstractCommandPeer> commandPeer) {

    // Rejects the change on a frozen object before the reference is handed to change tracking.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_COMMANDPEER, m_commandPeer, commandPeer,
                            newCommandPeer -> m_commandPeer = newCommandPeer
    );
  }

  /**
   * The command peer that will be used for processing the command.
   */
  @Override
  public PDORef<? extends AbstractCommandPeer> getCommandPeer() {
    return m_commandPeer;
  }

  /**
   * Deadline of the command.
   */
  @Override
  public void setDeadline(DateTime deadline) {

    // Same guard as the other setters; the deadline is then passed with its old value to change
    // tracking.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DEADLINE, m_deadline, deadline, newDeadline -> m_deadline = newDeadline
    );
  }

  /**
   * Deadline of the command.
   */
  @Override
  public DateTime getDeadline() {
    return m_deadline;
  }

  /**
   * If true executing of the command is in process
   */
  @Override
  public void setExecuting(Boolean executing) {

    // A null flag passes straight through to change tracking like any other value; nothing here
    // restores the default.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_EXECUTING, m_executing, executing, newExecuting -> m_executing = newExecuting
    );
  }

  /**
   * If true executing of the command is in process
   */
  @Override
  public Boolean getExecuting() {
    return m_executing;
  }

  @Override
  protected void observingChanged(boolean observed) {
    // Only the command and the deadline are passed to checkForObserving; the peer reference and
    // the flag are not handled here.
    checkForObserving(observed, PROPERTY_COMMAND, m_command);
    checkForObserving(observed, PROPERTY_DEADLINE, m_deadline);

    // The superclass is notified after this class's own properties.
    super.observingChanged(observed);
  }

  /**
   * Builds a create command with this record as receiver and an empty parameter map, without
   * running it; each call returns a new command.
   */
  public QueueableCommand<OrgCommandStoreForward, Void> getCreateCommand() {
    final Map<String, Object> methodParametersMap = new HashMap<String, Object>();

    return new QueueableCommand<OrgCommandStoreForward, Void>(this, "n4.metacompany.routing.CreateStoreForwardCommand",
                                                              PersistenceOperation.CREATE,
                                                              "create", false, methodParametersMap
    );
  }

  @Override
  public PDORef<OrgCommandStoreForward> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(OrgCommandStoreForwardDORef.class, copyDisplayInfo);
  }

  public OrgCommandStoreForwardDORef getOrgCommandStoreForwardDOReference(boolean copyDisplayInfo) {
    return (OrgCommandStoreForwardDORef)_getDOReference(OrgCommandStoreForwardDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Uses the stored space organization and this record's ID, so it names this instance rather
    // than the collection.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "orgstoreforward", getID());
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/orgstoreforward";
  }

  public static Promise<OrgCommandStoreForward, ?> loadByID(String id) {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    // Each property is written only when non-null, in the order command, peer, deadline,
    // executing, and then the inherited ones; a flag set to null through setExecuting is left out
    // rather than written as false.
    final Object command = m_command;
    if (command != null) {
      nfonSerializer.serializeValue(PROPERTY_COMMAND, command);
    }

    final PDORef<? extends AbstractCommandPeer> commandPeer = m_commandPeer;
    if (commandPeer != null) {
      nfonSerializer.serializeValue(PROPERTY_COMMANDPEER, commandPeer);
    }

    final DateTime deadline = m_deadline;
    if (deadline != null) {
      nfonSerializer.serializeValue(PROPERTY_DEADLINE, deadline);
    }

    final Boolean executing = m_executing;
    if (executing != null) {
      nfonSerializer.serializeValue(PROPERTY_EXECUTING, executing);
    }

    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
    // The type tag is written before serializeToNFON adds the four properties and the inherited
    // ones.
    nfonSerializer.serializeValue("@type", "n4.metacompany.routing.OrgCommandStoreForward");

    serializeToNFON(nfonSerializer);
  }
}
