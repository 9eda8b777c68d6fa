/*
 * A persistable data object describing a batch of queued commands, with eight properties that can
 * be set through constructors, setters or a map of platform defaults. Only dontStopOnError and
 * status receive defaults, FALSE and INITIAL. Every setter calls checkImmutable and then
 * checkAndSetChangedValue with a lambda that writes the field. The command factories chain create,
 * addCommands and process: create lists addCommands as its allowed secondary command, and
 * addCommands lists process. NFON output writes "@type", then every non-null property plus the
 * always-present recipients list, then the superclass properties.
 */
package com.n4.framework.metacompany.commandqueues;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.content.ContentDataList;

/**
 * Command queue represents a batch of queued commands.
 */
@SuppressWarnings({"restriction"})
public class CommandQueue extends com.n4.framework.model.PersistableDataObject implements com.n4.framework.model.SupportsNFON
{

	private static final long   serialVersionUID = 20200623123728628L;

    // Property names used as keys in the platform-defaults map, in change tracking through
    // checkProperty and checkAndSetChangedValue, and in NFON output.
    protected static final   String PROPERTY_CONTEXTOBJECT       = "contextObject";
    protected static final   String PROPERTY_CREATEDFROMDEVICE   = "createdFromDevice";
    protected static final   String PROPERTY_DISPLAYOBJECT       = "displayObject";
    protected static final   String PROPERTY_DONTSTOPONERROR     = "dontStopOnError";
    protected static final   String PROPERTY_RECIPIENTS          = "recipients";
    protected static final   String PROPERTY_STATUS              = "status";
    protected static final   String PROPERTY_SUBJECT             = "subject";
    protected static final   String PROPERTY_USAGEIDENTIFIER     = "usageIdentifier";

    // Each array names one command as "class#commandName" and is passed as the allowed secondary
    // commands of the create and addCommands commands respectively.
    protected static final   String[] s_allowedSecondaryCommands_create = { "n4.metacompany.commandqueues.commands.AddCommandsCommand#addCommands" };
    protected static final   String[] s_allowedSecondaryCommands_addCommands = { "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process" };

    // Only these two properties have entries here; the other six properties start as null.
    private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String, Object>();
    static
    {
        s_platformDefaultValues.put(PROPERTY_DONTSTOPONERROR, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_STATUS, CommandQueueStatus.INITIAL);
    }

    private final void _setupPropertyDefaults()
    {
        // Fetches the defaults for the two properties that have entries in
        // s_platformDefaultValues. The casts must match the value types put there.
        m_dontStopOnError = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DONTSTOPONERROR);
        m_status = (CommandQueueStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
    }

    @SuppressWarnings("deprecation")
	public CommandQueue()
    {
        _setupPropertyDefaults();
        // The recipients list is created with this object as owner. The field is final, so every
        // constructor must assign it exactly once.
        m_recipients = new ContentDataList<com.n4.framework.model.common.ContactRef>(this);
    }

    // Copy constructor used by _createClone. References and scalars are shared, but the display
    // object and the recipients list are cloned with the same mode and passed through
    // checkProperty.
    protected CommandQueue(CommandQueue src, int mode)
    {
        super(src, mode);
        m_contextObject = src.m_contextObject;
        m_createdFromDevice = src.m_createdFromDevice;
        m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, null, com.n4.framework.model.N4Object.cloneCopy(src.m_displayObject, mode));
        m_dontStopOnError = src.m_dontStopOnError;
        m_recipients = checkProperty(PROPERTY_RECIPIENTS, null, com.n4.framework.model.N4Object.cloneCopy(src.m_recipients, mode));
        m_status = src.m_status;
        m_subject = src.m_subject;
        m_usageIdentifier = src.m_usageIdentifier;
    }

    @Override
    protected com.n4.framework.model.N4Object _createClone(int mode)
    {
        return new CommandQueue(this, mode);
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    public CommandQueue(final java.util.Map<String, Object> platformDefaults)
    {
        super(platformDefaults);
        // An empty map produces the same state as the no-argument constructor.
        if(platformDefaults.isEmpty() == true)
        {
            // avoid the clutter below if we don't have any platform defaults
            _setupPropertyDefaults();
            m_recipients = new ContentDataList<com.n4.framework.model.common.ContactRef>(this);
            return;
        }
        Object contextObject = platformDefaults.remove(PROPERTY_CONTEXTOBJECT);
        if(contextObject != null)
        {
            // Values are cast unchecked, so a value of the wrong type fails with
            // ClassCastException when the cast runs.
            m_contextObject = checkProperty(PROPERTY_CONTEXTOBJECT, null, (com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>) contextObject);
        }
        Object createdFromDevice = platformDefaults.remove(PROPERTY_CREATEDFROMDEVICE);
        if(createdFromDevice != null)
        {
            m_createdFromDevice = checkProperty(PROPERTY_CREATEDFROMDEVICE, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.devices.Device2>) createdFromDevice);
        }
        Object displayObject = platformDefaults.remove(PROPERTY_DISPLAYOBJECT);
        if(displayObject != null)
        {
            m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, null, (DisplayObject) displayObject);
        }
        Object dontStopOnError = platformDefaults.remove(PROPERTY_DONTSTOPONERROR);
        if(dontStopOnError != null)
        {
            m_dontStopOnError = checkProperty(PROPERTY_DONTSTOPONERROR, null, (Boolean) dontStopOnError);
        }
        else
        {
            // fill platform default silently
            m_dontStopOnError = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DONTSTOPONERROR);
        }
        Object recipients = platformDefaults.remove(PROPERTY_RECIPIENTS);
        if(recipients != null)
        {
            // checkProperty works on the DataList type, and its result is cast back to
            // ContentDataList to match the field type.
            m_recipients = (ContentDataList<ContactRef>) checkProperty(PROPERTY_RECIPIENTS, null, (com.n4.framework.lang.DataList<com.n4.framework.model.common.ContactRef>) recipients);
        }
        else
        {
            // An absent recipients entry still yields an owned empty list, so m_recipients is
            // never null.
            m_recipients = new ContentDataList<com.n4.framework.model.common.ContactRef>(this);
        }
        Object status = platformDefaults.remove(PROPERTY_STATUS);
        if(status != null)
        {
            m_status = checkProperty(PROPERTY_STATUS, null, (CommandQueueStatus) status);
        }
        else
        {
            // fill platform default silently
            m_status = (CommandQueueStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
        }
        Object subject = platformDefaults.remove(PROPERTY_SUBJECT);
        if(subject != null)
        {
            m_subject = checkProperty(PROPERTY_SUBJECT, null, (String) subject);
        }
        Object usageIdentifier = platformDefaults.remove(PROPERTY_USAGEIDENTIFIER);
        if(usageIdentifier != null)
        {
            m_usageIdentifier = checkProperty(PROPERTY_USAGEIDENTIFIER, null, (String) usageIdentifier);
        }
    }

    @SuppressWarnings("deprecation")
    public CommandQueue(final CommandQueueStatus status)
    {
        _setupPropertyDefaults();
        m_recipients = new ContentDataList<com.n4.framework.model.common.ContactRef>(this);
        if(status != null)
        {
            m_status = checkProperty(PROPERTY_STATUS, m_status, status);
        }
    }

    @Override
    public boolean strictEquals(java.lang.Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(other == null || other instanceof CommandQueue == false)
        {
            return false;
        }
        return attributesEquals((CommandQueue) other, true);
    }

    // Compares the eight properties in a fixed order and returns false at the first mismatch. The
    // superclass attributes are compared only after all local ones match.
    protected boolean attributesEquals(CommandQueue other, boolean strict)
    {
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_contextObject, other.m_contextObject, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_createdFromDevice, other.m_createdFromDevice, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_displayObject, other.m_displayObject, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_dontStopOnError, other.m_dontStopOnError, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_recipients, other.m_recipients, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_status, other.m_status, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_subject, other.m_subject, strict) == false)
        {
            return false;
        }
        if(com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_usageIdentifier, other.m_usageIdentifier, strict) == false)
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    @SuppressWarnings("deprecation")
    public void setContextObject(com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> contextObject)
    {
        // checkImmutable runs before the change is recorded, so a rejected call leaves both the
        // field and the change state untouched. Every other setter uses the same pattern.
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONTEXTOBJECT, this.m_contextObject, contextObject, _value -> {
            this.m_contextObject = _value;
        });
    }

    public com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> getContextObject()
    {
        return this.m_contextObject;
    }

    @SuppressWarnings("deprecation")
    public void setCreatedFromDevice(com.n4.framework.model.PDORef<com.n4.framework.metacompany.devices.Device2> createdFromDevice)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_CREATEDFROMDEVICE, this.m_createdFromDevice, createdFromDevice, _value -> {
            this.m_createdFromDevice = _value;
        });
    }

    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.devices.Device2> getCreatedFromDevice()
    {
        return this.m_createdFromDevice;
    }

    @SuppressWarnings("deprecation")
    public void setDisplayObject(DisplayObject displayObject)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_DISPLAYOBJECT, this.m_displayObject, displayObject, _value -> {
            this.m_displayObject = _value;
        });
    }

    public DisplayObject getDisplayObject()
    {
        return this.m_displayObject;
    }

    @SuppressWarnings("deprecation")
    public void setDontStopOnError(java.lang.Boolean dontStopOnError)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_DONTSTOPONERROR, this.m_dontStopOnError, dontStopOnError, _value -> {
            this.m_dontStopOnError = _value;
        });
    }

    public java.lang.Boolean getDontStopOnError()
    {
        return this.m_dontStopOnError;
    }

    // There is no setter. The final list is returned directly, so callers change recipients by
    // modifying it in place.
    public com.n4.framework.lang.DataList<com.n4.framework.model.common.ContactRef> getRecipients()
    {
        return this.m_recipients;
    }

    @SuppressWarnings("deprecation")
    public void setStatus(CommandQueueStatus status)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS, this.m_status, status, _value -> {
            this.m_status = _value;
        });
    }

    public CommandQueueStatus getStatus()
    {
        return this.m_status;
    }

    @SuppressWarnings("deprecation")
    public void setSubject(java.lang.String subject)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUBJECT, this.m_subject, subject, _value -> {
            this.m_subject = _value;
        });
    }

    public java.lang.String getSubject()
    {
        return this.m_subject;
    }

    @SuppressWarnings("deprecation")
    public void setUsageIdentifier(java.lang.String usageIdentifier)
    {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_USAGEIDENTIFIER, this.m_usageIdentifier, usageIdentifier, _value -> {
            this.m_usageIdentifier = _value;
        });
    }

    public java.lang.String getUsageIdentifier()
    {
        return this.m_usageIdentifier;
    }

    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Only the two object-valued properties, the display object and the recipients list, are
        // passed to checkForObserving before the superclass handles its own.
        checkForObserving(isObserving, PROPERTY_DISPLAYOBJECT, m_displayObject);
        checkForObserving(isObserving, PROPERTY_RECIPIENTS, m_recipients);
        super.observingChanged(isObserving);
    }

    public com.n4.framework.model.command.PrimaryQueueCommand<CommandQueue, Void> getCreateCommand()
    {
        // Builds the create command with an empty argument map and PersistenceOperation.CREATE,
        // allowing addCommands as its secondary command.
        final java.util.Map<String, Object> arguments = new java.util.HashMap<String, Object>();
        return new com.n4.framework.model.command.PrimaryQueueCommand<CommandQueue, Void>(this, "n4.metacompany.commandqueues.commands.CreateCommandQueueCommand",
                    com.n4.framework.model.persistence.PersistenceOperation.CREATE, "create", false, arguments, s_allowedSecondaryCommands_create);
    }

    public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void> getAddCommandsCommand(final com.n4.framework.lang.DataList<Object> _commands, com.n4.framework.lang.DataList<java.lang.String> descriptions)
    {
        // A null descriptions list is replaced with an empty one, so the argument map always holds
        // both keys and the second apply parameter is never built from null.
        if(descriptions == null)
        {
            descriptions = new com.n4.framework.lang.DataList<java.lang.String>();
        }
        final java.util.Map<String, Object> arguments = new java.util.HashMap<String, Object>();
        arguments.put("commands", _commands);
        arguments.put("descriptions", descriptions);
        final com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.commandqueues.commands.AddCommandsCommand",
                    com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addCommands", false, arguments, s_allowedSecondaryCommands_addCommands);
        // Registers one apply parameter for the commands and one for the descriptions, both with
        // 128 and null.
        command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, _commands), new com.n4.framework.model.internal.ApplyCommandParameter(128, null, descriptions) });
        return command;
    }

    public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void> getAddCommandsCommand(final com.n4.framework.lang.DataList<Object> _commands)
    {
        final java.util.Map<String, Object> arguments = new java.util.HashMap<String, Object>();
        arguments.put("commands", _commands);
        // This overload stores an empty descriptions list in the arguments, but registers an apply
        // parameter only for the commands.
        arguments.put("descriptions", new com.n4.framework.lang.DataList<java.lang.String>());
        final com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void> command = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.commandqueues.commands.AddCommandsCommand",
                    com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addCommands", false, arguments, s_allowedSecondaryCommands_addCommands);
        command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, _commands) });
        return command;
    }

    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getProcessCommand()
    {
        final java.util.Map<String, Object> arguments = new java.util.HashMap<String, Object>();
        // A secondary batch command with no arguments and no allowed secondaries. Its boolean
        // argument is true, while the other factories pass false.
        return new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand",
                    com.n4.framework.model.persistence.PersistenceOperation.OTHER, "process", true, arguments);
    }

    public com.n4.framework.model.command.QueueableCommand<Void, Void> getDiscardCommand()
    {
        final java.util.Map<String, Object> arguments = new java.util.HashMap<String, Object>();
        // The discard command carries PersistenceOperation.DELETE and an empty argument map.
        return new com.n4.framework.model.command.QueueableCommand<Void, Void>(this, "n4.metacompany.commandqueues.commands.DiscardCommandQueueCommand",
                    com.n4.framework.model.persistence.PersistenceOperation.DELETE, "discard", false, arguments);
    }

    @SuppressWarnings("deprecation")
    @Override
    public com.n4.framework.model.PDORef<CommandQueue> getDOReference(boolean copyDisplayInfo)
    {
        // Both reference getters build a CommandQueueDORef through _getDOReference. This one only
        // exposes it as the generic PDORef type.
        return (com.n4.framework.model.PDORef<CommandQueue>)
            this._getDOReference(CommandQueueDORef.class, copyDisplayInfo);
    }

    @SuppressWarnings("deprecation")
    public CommandQueueDORef getCommandQueueDOReference(boolean copyDisplayInfo)
    {
        return (CommandQueueDORef)
            this._getDOReference(CommandQueueDORef.class, copyDisplayInfo);
    }

    @SuppressWarnings("deprecation")
    @Override
    public com.n4.framework.model.common.uri.N4URI getTargetURI()
    {
        // Combines the organization space, this object's space organization, the type short name
        // and the ID. The short name must stay equal to the one in getN4URI and getTypeShortName.
        return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION,
                    getSpaceOrg(), "commandqueues_queue", this.getID());
    }

    @SuppressWarnings("deprecation")
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/commandqueues_queue";
    }

    @SuppressWarnings("deprecation")
    public static com.n4.framework.async.Promise<CommandQueue,?> loadByID(String id)
    {
        return _loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        // Each nullable property is read into a local and written only when it is non-null, so
        // absent properties produce no key at all.
        com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> contextObject = m_contextObject;
        if(contextObject != null)
        {
            api.serializeValue(PROPERTY_CONTEXTOBJECT, contextObject);
        }
        com.n4.framework.model.PDORef<com.n4.framework.metacompany.devices.Device2> createdFromDevice = m_createdFromDevice;
        if(createdFromDevice != null)
        {
            api.serializeValue(PROPERTY_CREATEDFROMDEVICE, createdFromDevice);
        }
        DisplayObject displayObject = m_displayObject;
        if(displayObject != null)
        {
            api.serializeValue(PROPERTY_DISPLAYOBJECT, displayObject);
        }
        java.lang.Boolean dontStopOnError = m_dontStopOnError;
        if(dontStopOnError != null)
        {
            api.serializeValue(PROPERTY_DONTSTOPONERROR, dontStopOnError);
        }
        // Written without a null check, since every constructor assigns the final recipients list.
        api.serializeValue(PROPERTY_RECIPIENTS, m_recipients);
        CommandQueueStatus status = m_status;
        if(status != null)
        {
            api.serializeValue(PROPERTY_STATUS, status);
        }
        java.lang.String subject = m_subject;
        if(subject != null)
        {
            api.serializeValue(PROPERTY_SUBJECT, subject);
        }
        java.lang.String usageIdentifier = m_usageIdentifier;
        if(usageIdentifier != null)
        {
            api.serializeValue(PROPERTY_USAGEIDENTIFIER, usageIdentifier);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        // Writes the type marker before the properties, then delegates to serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.commandqueues.CommandQueue");
        serializeToNFON(api);
    }


    @SuppressWarnings("deprecation")
    @Override
    protected java.lang.String getTypeShortName()
    {
        // Returns the same short name used in both URI builders.
        return "commandqueues_queue";
    }

    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_contextObject;

    @NFON_READ
    private PDORef<Device2> m_createdFromDevice;

    @NFON_READ
    private DisplayObject m_displayObject;

    @NFON_READ
    private java.lang.Boolean m_dontStopOnError;

    // Final, and assigned in every constructor path, including both branches of the
    // platform-defaults constructor.
    @NFON_READ
    private final ContentDataList<ContactRef> m_recipients;

    @NFON_READ
    private CommandQueueStatus m_status;

    @NFON_READ
    private java.lang.String m_subject;

    @NFON_READ
    private java.lang.String m_usageIdentifier;
}
