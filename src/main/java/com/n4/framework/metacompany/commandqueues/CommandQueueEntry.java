/*
 * Holds one command queue entry as a persistable data object: a command, a description, an error,
 * a reference to its queue and a status whose platform default is INITIAL. The field-taking
 * constructors apply only non-null inputs through checkProperty, and status falls back to the
 * platform default when none is given. Each setter passes through checkImmutable and then
 * checkAndSetChangedValue, with a lambda that writes the field. The entry can be cloned, compared
 * strictly, loaded by ID from the current organization's entry collection, turned into a remove
 * command, and written to NFON with its type tag ahead of its fields.
 */
package com.n4.framework.metacompany.commandqueues;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CommandQueueEntry extends PersistableDataObject implements SupportsNFON
{
  private static final long      serialVersionUID = 201908061507199873L;

  /**
   * Property names used as keys by checkProperty, by change tracking, by the map constructor and
   * in NFON output; renaming one changes the stored and serialized key.
   */
  protected static final String  PROPERTY_COMMAND = "command";
  protected static final String  PROPERTY_DESCRIPTION = "description";
  protected static final String  PROPERTY_ERROR = "error";
  protected static final String  PROPERTY_QUEUE = "queue";
  protected static final String  PROPERTY_STATUS = "status";

  /**
   * Leaves command, description, error and queue null and sets status to the platform default.
   */
  public CommandQueueEntry()
  {
    _setupPropertyDefaults();
  }

  @NFON_READ
  private Object m_command;

  @NFON_READ
  private String m_description;

  @NFON_READ
  private Object m_error;

  @NFON_READ
  private PDORef<CommandQueue> m_queue;

  @NFON_READ
  private CommandQueueStatus m_status;

  /**
   * A null command or queue is skipped, and that field stays null.
   */
  public CommandQueueEntry(Object command, PDORef<CommandQueue> queue, CommandQueueStatus status)
  {
    _setupPropertyDefaults();

    if (command != null)
    {
      m_command = checkProperty(PROPERTY_COMMAND, m_command, command);
    }
    if (queue != null)
    {
      m_queue = checkProperty(PROPERTY_QUEUE, m_queue, queue);
    }

    // a null status keeps the default value
    if (status != null)
    {
      m_status = checkProperty(PROPERTY_STATUS, m_status, status);
    }
  }

  /**
   * Behaves like the three-argument form with a null status, so status stays at its default.
   */
  public CommandQueueEntry(Object command, PDORef<CommandQueue> queue)
  {
    this._setupPropertyDefaults();

    if (command != null)
    {
      m_command = checkProperty(PROPERTY_COMMAND, m_command, command);
    }
    if (queue != null)
    {
      m_queue = checkProperty(PROPERTY_QUEUE, m_queue, queue);
    }
  }

  /**
   * Command and error are copied through N4Object.cloneCopy with the same opts and passed to
   * checkProperty with no previous value. Description, queue and status are assigned directly, so
   * the clone holds the same queue reference object as the original.
   */
  protected CommandQueueEntry(CommandQueueEntry original, int opts)
  {
    super(original, opts);
    m_command = checkProperty(PROPERTY_COMMAND, null, N4Object.cloneCopy(original.m_command, opts));
    m_description = (original.m_description);
    m_error = checkProperty(PROPERTY_ERROR, null, N4Object.cloneCopy(original.m_error, opts));
    m_queue = (original.m_queue);
    m_status = (original.m_status);
  }

  @Override
  protected N4Object _createClone(int opts)
  {
    return new CommandQueueEntry(this, opts);
  }

  /**
   * Consumes the map: each recognized key is removed as it is read, so the caller's map is left
   * holding only unrecognized keys, while super receives the full map before any removal. An empty
   * map only sets defaults. A value of the wrong type fails with ClassCastException at its cast,
   * except for the queue cast, whose generic argument is not checked at runtime. For example, a
   * map holding only command leaves description, error and queue null and status at the platform
   * default.
   */
  public CommandQueueEntry(Map<String, Object> propertyValues)
  {
    super(propertyValues);

    if (propertyValues.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    Object objectValue;
    objectValue = propertyValues.remove(PROPERTY_COMMAND);
    if (objectValue != null)
    {
      m_command = checkProperty(PROPERTY_COMMAND, null, objectValue);
    }
    objectValue = propertyValues.remove(PROPERTY_DESCRIPTION);
    if (objectValue != null)
    {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) objectValue);
    }
    objectValue = propertyValues.remove(PROPERTY_ERROR);
    if (objectValue != null)
    {
      m_error = checkProperty(PROPERTY_ERROR, null, objectValue);
    }
    objectValue = propertyValues.remove(PROPERTY_QUEUE);
    if (objectValue != null)
    {
      m_queue = checkProperty(PROPERTY_QUEUE, null, (PDORef<CommandQueue>) objectValue);
    }

    objectValue = propertyValues.remove(PROPERTY_STATUS);
    if (objectValue != null)
    {
      m_status = checkProperty(PROPERTY_STATUS, null, (CommandQueueStatus) objectValue);
    }
    else
    {
      m_status = (CommandQueueStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
    }
  }

  @Override
  public boolean strictEquals(Object value)
  {
    if (this == value)
    {
      return true;
    }
    if ((value == null) || !(value instanceof CommandQueueEntry))
    {
      return false;
    }
    return attributesEquals((CommandQueueEntry) value, true);
  }

  /**
   * Compares the five fields in order and stops at the first mismatch, then defers to the
   * superclass; strict chooses CompareHelper's strict or loose comparison for each pair.
   */
  @SuppressWarnings("nls")
  protected boolean attributesEquals(CommandQueueEntry other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_command, other.m_command, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_error, other.m_error, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_queue, other.m_queue, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict)) return false;
    if (!super.attributesEquals(other, strict)) return false;
    return true;
  }

  /**
   * Immutability is checked before anything changes; checkAndSetChangedValue then gets the
   * property name, the old value, the new value and a lambda that writes the field.
   */
  public void setCommand(Object command)
  {
    this.checkImmutable();
    this.<Object>checkAndSetChangedValue(PROPERTY_COMMAND, this.m_command, command,
        m_command -> { this.m_command = m_command; });
  }

  public Object getCommand()
  {
    return m_command;
  }

  public void setDescription(String description)
  {
    this.checkImmutable();
    this.<String>checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description,
        m_description -> { this.m_description = m_description; });
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setError(Object error)
  {
    this.checkImmutable();
    this.<Object>checkAndSetChangedValue(PROPERTY_ERROR, this.m_error, error,
        m_error -> { this.m_error = m_error; });
  }

  public Object getError()
  {
    return m_error;
  }

  public void setQueue(PDORef<CommandQueue> queue)
  {
    this.checkImmutable();
    this.<PDORef<CommandQueue>>checkAndSetChangedValue(PROPERTY_QUEUE, this.m_queue, queue,
        m_queue -> { this.m_queue = m_queue; });
  }

  public PDORef<CommandQueue> getQueue()
  {
    return m_queue;
  }

  public void setStatus(CommandQueueStatus status)
  {
    this.checkImmutable();
    this.<CommandQueueStatus>checkAndSetChangedValue(PROPERTY_STATUS, this.m_status, status,
        m_status -> { this.m_status = m_status; });
  }

  public CommandQueueStatus getStatus()
  {
    return m_status;
  }

  /**
   * Only command and error, the two untyped Object fields that are also deep-copied on clone, are
   * passed to checkForObserving; the other three fields are not passed here.
   */
  @Override
  protected void observingChanged(boolean isObserving)
  {
    checkForObserving(isObserving, PROPERTY_COMMAND, m_command);
    checkForObserving(isObserving, PROPERTY_ERROR, m_error);

    super.observingChanged(isObserving);
  }

  /**
   * Builds a DELETE command bound to this entry by command class name, with action name remove,
   * the true flag and an empty parameter map; nothing is executed here.
   */
  public QueueableCommand<Void, Void> getRemoveCommand()
  {
    Map<String, Object> values = new HashMap<>();

    return new QueueableCommand<Void, Void>(this,
        "n4.metacompany.commandqueues.commands.RemoveQueueEntryCommand",
        PersistenceOperation.DELETE, "remove", true,
        values
        );
  }

  /**
   * Platform defaults keyed by property name; status is the only property given one, INITIAL.
   */
  private final static Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_STATUS, CommandQueueStatus.INITIAL);
  }

  /**
   * Used by the no-arg and field constructors, and by the map constructor on an empty map, to set
   * status before any given value is applied.
   */
  private final void _setupPropertyDefaults()
  {
    this.m_status = (CommandQueueStatus)this._getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
  }

  /**
   * Both reference getters build a CommandQueueEntryDORef; the second returns it under its
   * concrete type.
   */
  @Override
  public PDORef<CommandQueueEntry> getDOReference(boolean copyDisplayInfo)
  {
    return this._getDOReference(CommandQueueEntryDORef.class, copyDisplayInfo);
  }

  public CommandQueueEntryDORef getCommandQueueEntryDOReference(boolean copyDisplayInfo)
  {
    return (CommandQueueEntryDORef)(this._getDOReference(CommandQueueEntryDORef.class, copyDisplayInfo));
  }

  /**
   * Addresses this one entry by ID within its own space organization, unlike getN4URI, which names
   * the whole collection in the current organization context.
   */
  @Override
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "commandqueues_entry",
        getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:" +
        N4Environment.getCurrentOrganizationContext() + "/commandqueues_entry";
  }

  /**
   * The lookup is scoped by the organization context that is active when this is called.
   */
  public static Promise<CommandQueueEntry, ?> loadByID(String id)
  {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  /**
   * Null fields are left out of the output rather than written as null, and this class's fields
   * are written before the superclass's fields.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    Object commandValue = m_command;
    if (commandValue != null)
    {
      serializer.serializeValue(PROPERTY_COMMAND, commandValue);
    }

    String descriptionValue = m_description;
    if (descriptionValue != null)
    {
      serializer.serializeValue(PROPERTY_DESCRIPTION, descriptionValue);
    }

    Object errorValue = m_error;
    if (errorValue != null)
    {
      serializer.serializeValue(PROPERTY_ERROR, errorValue);
    }

    PDORef<CommandQueue> queueValue = m_queue;
    if (queueValue != null)
    {
      serializer.serializeValue(PROPERTY_QUEUE, queueValue);
    }

    CommandQueueStatus statusValue = m_status;
    if (statusValue != null)
    {
      serializer.serializeValue(PROPERTY_STATUS, statusValue);
    }

    super.serializeToNFON(serializer);
  }

  /**
   * Writes the type tag n4.metacompany.commandqueues.CommandQueueEntry before any field.
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4." + "metacompany" + "."
        + "commandqueues" + "." + "CommandQueueEntry");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName()
  {
    return "commandqueues_entry";
  }
}
