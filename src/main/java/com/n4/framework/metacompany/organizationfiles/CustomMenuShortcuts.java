package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton addressed through the current organization's URI and holding the custom menu
 * shortcuts. The command mapping routes a SET on shortcuts to UpdateCustomMenuShortcutsCommand.
 */
public class CustomMenuShortcuts extends PersistableDataObject implements Singleton, SupportsNFON
{
    private static final long serialVersionUID = 201908061110243773L;

    /* Property-name and -type constants */
    protected static final String PROPERTY_SHORTCUTS = "shortcuts";
    protected static final String PROPERTY_SINGLETONID = "singletonID";


    private final void _setupPropertyDefaults()
    {
        /* no property defaults */
    }

    /**
     * Creates a new empty object of this type and assigns default values.
     */
    public CustomMenuShortcuts()
    {
        super();
        this._setupPropertyDefaults();
        // m_shortcuts is final, so every constructor, and every branch of the map constructor,
        // must assign it exactly once. The set is created with this instance as its owner.
        this.m_shortcuts = new ContentDataSet<CustomMenuShortcut>(this);
    }

    /**
     * Creates a new object of this type with the specified values.
     * All given non-{@code null} values will be assigned to the properties of this instance.
     *
     * @param singletonID The initial value for the property {@code singletonID} - passing {@code null} will result in no value assignment!
     */
    public CustomMenuShortcuts(SingletonID singletonID)
    {
        super();
        this._setupPropertyDefaults();
        this.m_shortcuts = new ContentDataSet<CustomMenuShortcut>(this);

        if (singletonID != null)
        {
            // singletonID is still null here, so the check sees the change from unset.
            this.m_singletonID = this.checkProperty(PROPERTY_SINGLETONID, this.m_singletonID, singletonID);
        }
    }

    /**
     * Clone-Constructor: Creates a new object using the DataObject passed as parameter and copies all property
     * values (cloning the shortcuts).
     *
     * @param n4ObjectToClone DataObject to clone.
     * @param cloneDepth      The clone depth.
     */
    protected CustomMenuShortcuts(CustomMenuShortcuts n4ObjectToClone, int cloneDepth)
    {
        super(n4ObjectToClone, cloneDepth);
        // The shortcuts set is deep-copied up to cloneDepth. The checked result must be a
        // ContentDataSet, or the cast throws.
        this.m_shortcuts = this.checkProperty(PROPERTY_SHORTCUTS, null, com.n4.framework.model.N4Object.cloneCopy(n4ObjectToClone.m_shortcuts, cloneDepth));

        // The singleton ID is shared with the source, not copied.
        this.m_singletonID = n4ObjectToClone.m_singletonID;
    }

    /**
     * Returns a new clone of this instance.
     *
     * @param cloneDepth See {@link CustomMenuShortcuts#CustomMenuShortcuts(CustomMenuShortcuts, int)}
     * @return A new clone of this instance.
     * @see CustomMenuShortcuts#CustomMenuShortcuts(CustomMenuShortcuts, int)
     */
    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return (N4Object) new CustomMenuShortcuts(this, cloneDepth);
    }

    /**
     * Deserialization-Constructor: creates an object from the given map (map -> object conversion).
     *
     * @param map Construction/Initialization settings.
     */
    public CustomMenuShortcuts(Map<String, Object> map)
    {
        super(map);
        if (map.isEmpty())
        {
            // An empty map yields an empty shortcuts set and no singleton ID.
            this._setupPropertyDefaults();
            this.m_shortcuts = new ContentDataSet<CustomMenuShortcut>(this);
        }
        else
        {
            /* - Load initial values from the given map - */
            Object shortcutsObject = map.remove(PROPERTY_SHORTCUTS);
            // The entry has already been taken out of the caller's map. A missing or null entry
            // gives an empty set, not an unassigned final field.
            if (shortcutsObject != null)
            {
                // The map value only needs to be a DataSet, but the checked result must be a
                // ContentDataSet, or the cast throws ClassCastException.
                this.m_shortcuts = (ContentDataSet<CustomMenuShortcut>) this.checkProperty(PROPERTY_SHORTCUTS, null,
                        (DataSet<CustomMenuShortcut>) shortcutsObject);
            }
            else
            {
                this.m_shortcuts = new ContentDataSet<CustomMenuShortcut>(this);
            }
            Object singletonIDObject = map.remove(PROPERTY_SINGLETONID);
            if (singletonIDObject != null)
            {
                this.m_singletonID = this.checkProperty(PROPERTY_SINGLETONID, null,
                        (SingletonID) singletonIDObject);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof CustomMenuShortcuts))
        {
            return false;
        }
        CustomMenuShortcuts otherSafe = (CustomMenuShortcuts) other;

        // Strict comparison: shortcuts, then singletonID, then the superclass properties.
        return this.attributesEquals(otherSafe, true);
    }

    /**
     * Helper method to just compare all property values of this instance.
     *
     * @param other  The other CustomMenuShortcuts instance whose property values will be compared.
     * @param strict TRUE for a strict comparison - FALSE for a loose one.
     * @return TRUE if all property values were equal - false otherwise.
     * @see N4Object#strictEquals(Object)
     */
    protected boolean attributesEquals(CustomMenuShortcuts other, boolean strict)
    {
        // check [ContentDataSet<CustomMenuShortcut>] shortcuts property
        if (!CompareHelper.strictOrLooseEquals(this.m_shortcuts, other.m_shortcuts, strict))
        {
            // shortcuts ungleich
            return false;
        }

        // check [SingletonID] singletonID property
        if (!CompareHelper.strictOrLooseEquals(this.m_singletonID, other.m_singletonID, strict))
        {
            // singletonid ungleich
            return false;
        }


        /*
         * No difference was found so far - now the same will be done for the parent class instance.
         */
        return super.attributesEquals(other, strict);
    }

    /**
     * Returns the shortcuts.
     *
     * @return The shortcuts
     */
    public com.n4.framework.lang.DataSet<CustomMenuShortcut> getShortcuts()
    {
        // Returns the field itself, not a copy, so changes through it act on this instance's set.
        return this.m_shortcuts;
    }

    /**
     * The singletonID.
     *
     * @return The singletonID.
     */
    @Override
    public SingletonID getSingletonID()
    {
        return this.m_singletonID;
    }

    /**
     * Invoked whenever the observing state changed; checks the shortcuts for observing.
     *
     * @param strictCheck Passed on to the observing checks.
     */
    @Override
    protected void observingChanged(boolean strictCheck)
    {
        // Only the shortcuts set is passed to the observing check; singletonID is not.
        this.checkForObserving(strictCheck, PROPERTY_SHORTCUTS, this.m_shortcuts);
        super.observingChanged(strictCheck);
    }

    /**
     * Creates an UpdateCustomMenuShortcutsCommand for this instance.
     *
     * @param operations The set operations to apply to the shortcuts.
     * @return The instance of the 'UpdateCustomMenuShortcutsCommand' command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCustomMenuShortcutsCommand(DataList<SetOperation<CustomMenuShortcut>> operations)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The same operations list goes into both the parameter map and the apply parameter below.
        paramMap.put("operations", operations);
        // The command type and the name updateCustomMenuShortcuts must match the definition in
        // getClassCommandMappings.
        BatchableQueueableCommand<Void, Void> updateCustomMenuShortcutsCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationfiles.commands.UpdateCustomMenuShortcutsCommand", PersistenceOperation.OTHER, "updateCustomMenuShortcuts", true, paramMap);
        updateCustomMenuShortcutsCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
        return updateCustomMenuShortcutsCommand;
    }

    /**
     * Creates a static GetSingleton command.
     */
    public static Command<Singleton, Void> getGetSingletonCommand()
    {
        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        // The URI is built from the organization context current at call time, and the empty map
        // is passed as resultMap. The URI equals the one returned by getN4URI.
        return new Command<Singleton, Void>(new com.n4.framework.model.internal.StaticCommandReceiver(), "n4.model.GetSingletonCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getSingleton", false, resultMap, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_custommenushortcuts");
    }

    /**
     * Used to get the Singleton.
     */
    public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
    {
        Command<Singleton, Void> command = getGetSingletonCommand();
        // A fresh command is built on each call, so the organization context is read again every
        // time.
        return CommandExecutor.executeCommand(command);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    @Override
    public PDORef<CustomMenuShortcuts> getDOReference(boolean copyDisplayInfo)
    {
        return this._getDOReference(com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutsDORef.class, copyDisplayInfo);
    }

    /**
     * Returns a reference to this DataObject.
     *
     * @return A DataObjectReference object.
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    public CustomMenuShortcutsDORef getCustomMenuShortcutsDOReference(boolean copyDisplayInfo)
    {
        return (CustomMenuShortcutsDORef) this._getDOReference(com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutsDORef.class, copyDisplayInfo);
    }

    /**
     * Returns the target URI.
     */
    @Override
    public N4URI getTargetURI()
    {
        // Uses this instance's own space organization, while getN4URI uses the current context.
        // The two differ when the instance belongs to another organization.
        return new com.n4.framework.model.common.uri.N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "organizationfiles_custommenushortcuts", this.getID());
    }

    public static String getN4URI()
    {
        // Same string as the URI in getGetSingletonCommand. The last segment must stay equal to
        // getTypeShortName.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/organizationfiles_custommenushortcuts";
    }

    /**
     * Loads an instance of this type by its ID.
     *
     * @param id The ID of the wanted object
     * @return The Promise to return the loaded object.
     */
    @SuppressWarnings("unchecked")
    public static Promise<CustomMenuShortcuts, ?> loadByID(String id)
    {
        // Unchecked cast: the type of the loaded object is not verified here.
        return PersistableDataObject._loadByID(CustomMenuShortcuts.getN4URI(), id);
    }

    /**
     * Writes the properties of this instance to the given serializer.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
    {
        com.n4.framework.model.content.ContentDataSet<CustomMenuShortcut> shortcuts = this.m_shortcuts;
        // Written without a null check, unlike singletonID. This relies on every constructor
        // assigning the set.
        serializer.serializeValue("shortcuts", shortcuts);
        com.n4.framework.model.SingletonID singletonID = this.m_singletonID;
        if (singletonID != null)
        {
            serializer.serializeValue("singletonID", singletonID);
        }

        super.serializeToNFON(serializer);
    }


    /**
     * This method will be used to serialize the object to n4-format.
     */
    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        api.serializeValue("@type", "n4.metacompany.organizationfiles.CustomMenuShortcuts");
        serializeToNFON(api);
    }

    /**
     * The custom menu shortcuts.
     */
    @NFON_READ private final com.n4.framework.model.content.ContentDataSet<CustomMenuShortcut> m_shortcuts;

    /**
     * The ID of this singleton.
     */
    @NFON_READ private SingletonID m_singletonID;

    @Override
    protected String getTypeShortName()
    {
        // Also the last URI segment in getN4URI, getTargetURI and getGetSingletonCommand, so all
        // of them must change together.
        return "organizationfiles_custommenushortcuts";
    }
    /**
     * Maps a SET on the shortcuts path to UpdateCustomMenuShortcutsCommand, with operations as a
     * PATH parameter. The command name must match getUpdateCustomMenuShortcutsCommand.
     */
    private static Mapping getClassCommandMappings()
    {
        Mapping mapping = new Mapping(

                new MappingEntry[]{

                        new MappingEntry("shortcuts", new MappingCommandEntry[]{

                                new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{

                                        new MappingCommandDefinition("n4.metacompany.organizationfiles.commands.UpdateCustomMenuShortcutsCommand", new MappingCommandParameterEntry[]{
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                                        }, MappingCommandHint.CUSTOMMENUSHORTCUTS_UPDATECUSTOMMENUSHORTCUTS, PersistenceOperation.OTHER, true, false, "updateCustomMenuShortcuts", false, null, null)

                                }, null, null)

                        })

                });
        return mapping;
    }
}
