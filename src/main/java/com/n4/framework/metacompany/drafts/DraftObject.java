package com.n4.framework.metacompany.drafts;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persisted draft holding a version log, a reference to the drafted object, that object's type
 * name and a display name. Only the name has a setter. The other fields are set only by the map
 * constructor or copied by the clone constructor.
 */
public class DraftObject  extends PersistableDataObject
 implements Deletable, HasMCLocations, SupportsNFON
{


    protected static final String PROPERTY_DRAFTEDOBJREF = "draftedObjRef";
    protected static final String PROPERTY_DRAFTEDPDOTYPE = "draftedPdoType";
    protected static final String PROPERTY_DRAFTVERSIONLOG = "draftVersionLog";
    protected static final String PROPERTY_NAME = "name";


    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 201812041227113453L;
    /**
     * List containing the versions of the draft
     */
    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<DraftVersion> m_draftVersionLog;
    /**
     * PDO reference of the PDO this draft belongs to.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_draftedObjRef;
    /**
     * Type name of the drafted object
     */
    @NFON_READ
    private String m_draftedPdoType;
    /**
     * Name of the draft object
     */
    @NFON_READ
    private String m_name;


    /**
     * Default constructor
     */
    public DraftObject()
    {
        _setupPropertyDefaults();

        // The log is created with this object as its owner, so it is never null after the default
        // constructor.
        m_draftVersionLog = new com.n4.framework.model.content.ContentDataList<>(this);
    }


    /**
     * Clone constructor.
     * @param source source object to copy values from
     * @param cloneType clone type
     */
    protected DraftObject(DraftObject source, int cloneType)
    {
        super(source, cloneType);

        // Only the version log is deep-copied by clone type and re-registered through
        // checkProperty. The drafted reference is shared with the source, and the two strings are
        // immutable.
        m_draftVersionLog = checkProperty(PROPERTY_DRAFTVERSIONLOG, null, (com.n4.framework.model.content.ContentDataList) cloneCopy(source.m_draftVersionLog, cloneType));
        m_draftedObjRef = source.m_draftedObjRef;
        m_draftedPdoType = source.m_draftedPdoType;
        m_name = source.m_name;
    }


    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new DraftObject(this, cloneType);
    }


    /**
     * Constructor for member values as map
     * @param values properties as map
     */
    public DraftObject(Map<String, Object> values)
    {
        // The superclass constructor sees the map first; the keys below are then removed from
        // whatever it leaves.
        super(values);

        // An empty map gives the same state as the default constructor: an empty log owned by this
        // object and all other fields null.
        if(values.isEmpty())
        {
            _setupPropertyDefaults();

            m_draftVersionLog = new com.n4.framework.model.content.ContentDataList<>(this);

            return;
        }
        Object draftVersionLogValue = values.remove(PROPERTY_DRAFTVERSIONLOG);
        // The log is never null: a missing key yields a fresh empty list owned by this object. A
        // DataList that is not a ContentDataList fails the outer cast.
        m_draftVersionLog = draftVersionLogValue != null
                ? (com.n4.framework.model.content.ContentDataList) checkProperty(PROPERTY_DRAFTVERSIONLOG, null, (DataList) draftVersionLogValue)
                : new com.n4.framework.model.content.ContentDataList<>(this);

        Object draftedObjRefValue = values.remove(PROPERTY_DRAFTEDOBJREF);
        if(draftedObjRefValue != null)
        {
            m_draftedObjRef = checkProperty(PROPERTY_DRAFTEDOBJREF, null, (PDORef) draftedObjRefValue);
        }
        Object draftedPdoTypeValue = values.remove(PROPERTY_DRAFTEDPDOTYPE);
        if(draftedPdoTypeValue != null)
        {
            m_draftedPdoType = checkProperty(PROPERTY_DRAFTEDPDOTYPE, null, (String) draftedPdoTypeValue);
        }
        Object nameValue = values.remove(PROPERTY_NAME);
        if(nameValue != null)
        {
            m_name = checkProperty(PROPERTY_NAME, null, (String) nameValue);
        }
    }


    /**
     * Identity short-cuts to true. Any DraftObject, including subclasses, is then compared
     * attribute by attribute in strict mode.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj != null && obj instanceof DraftObject)
        {
            return attributesEquals((DraftObject) obj, true);
        }
        return false;
    }


    /**
     * Compares the attribute values only to the given {@link DraftObject}.
     * @param anyObject The {@link DraftObject} to compare with
     * @param strict Whether strict comparison needs to be used or not
     * @return true if all attribute values are equal among both {@link DraftObject}s otherwise false
     */
    protected boolean attributesEquals(DraftObject anyObject, boolean strict)
    {
        // Own fields are compared before the superclass attributes, and comparison stops at the
        // first mismatch.
        if(!CompareHelper.strictOrLooseEquals(m_draftVersionLog, anyObject.m_draftVersionLog, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_draftedObjRef, anyObject.m_draftedObjRef, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_draftedPdoType, anyObject.m_draftedPdoType, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_name, anyObject.m_name, strict))
        {
            return false;
        }
        return super.attributesEquals(anyObject, strict);
    }


    /**
     * Getter for property <code>draftVersionLog</code>.
     * @return the <code>draftVersionLog</code> property value.
     */
    public com.n4.framework.lang.DataList<DraftVersion> getDraftVersionLog()
    {
        // Returns the live log, not a copy, so changes made through it go to this object's
        // versions.
        return m_draftVersionLog;
    }


    /**
     * Getter for property <code>draftedObjRef</code>.
     * @return the <code>draftedObjRef</code> property value.
     */
    public PDORef<? extends PersistableDataObject> getDraftedObjRef()
    {
        return m_draftedObjRef;
    }


    /**
     * Getter for property <code>draftedPdoType</code>.
     * @return the <code>draftedPdoType</code> property value.
     */
    public String getDraftedPdoType()
    {
        return m_draftedPdoType;
    }


    /**
     * Setter for property <code>name</code>.
     * @param name the value to set
     */
    public void setName(String name)
    {
        // The immutability check runs before the old value is compared or replaced.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, x -> m_name = x);
    }


    /**
     * Getter for property <code>name</code>.
     * @return the <code>name</code> property value or null, if name was not set.
     */
    public String getName()
    {
        return m_name;
    }


    @Override
    protected void observingChanged(boolean observing)
    {
        // The version log is the only property whose observing state is switched here; the other
        // fields are references and strings.
        checkForObserving(observing, PROPERTY_DRAFTVERSIONLOG, m_draftVersionLog);
        super.observingChanged(observing);
    }


    /**
     * Factory method of the {@link DisplayInfo} related to this {@link DraftObject} type. Internal (framework) purpose only!
     * @return {@link com.n4.framework.metacompany.drafts.DraftObjectDisplayInfo} instance with set initial properties relative to this
     *         current instance.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transformation name must match the one registered for this type. The result is cast,
        // so a transformer producing another type fails here.
        return (DisplayInfo) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.drafts.DraftObject##DisplayInfo", this, true,
                null);
    }


    /**
     * Factory method of the {@link DisplayObject} related to this {@link DraftObject} type. Internal (framework) purpose only!
     * @return {@link com.n4.framework.metacompany.drafts.DraftObjectDisplayObject} instance with set initial properties relative to this
     *         current instance.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.drafts.DraftObject##DisplayObject", this, true,
                null);
    }


    /**
     * Creates the {@link QueueableCommand} that creates this draft object.
     * @return the create command
     */
    public QueueableCommand<DraftObject, Void> getCreateCommand()
    {
        Map<String, Object> parameters = new HashMap<>();
        // The create command takes no parameters; the draft itself is the command's target.
        QueueableCommand<DraftObject, Void> cmd = new QueueableCommand<>(this, "n4.metacompany.drafts.commands.CreateDraftCommand",
                PersistenceOperation.CREATE, "create", false, parameters);
        return cmd;
    }


    /**
     * Creates the {@link BatchableQueueableCommand} that updates the name of this draft object.
     * @param name
     *          the new name
     * @return the update name command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateNameCommand(String name)
    {
        Map<String, Object> parameters = new HashMap<>();
        // The parameter key equals PROPERTY_NAME.
        parameters.put("name", name);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.drafts.commands.UpdateNameCommand",
                PersistenceOperation.OTHER, "updateName", false, parameters);
        // The dynamic value path "THIS.name" names the name property directly. Renaming the
        // property needs this string changed too.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, name),
                ApplyCommandParameter.withDynamicValue(256, "THIS.name", "name")});
        return cmd;
    }


    /**
     * Creates the {@link BatchableQueueableCommand} that adds a new draft version to this draft object.
     * @param draft
     *          the drafted content
     * @return the update draft command
     */
    public BatchableQueueableCommand<IDORef<DraftObject, DraftVersion>, Void> getUpdateDraftCommand(SimpleDataObject draft)
    {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("draft", draft);
        BatchableQueueableCommand<IDORef<DraftObject, DraftVersion>, Void> cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.drafts.commands.UpdateDraftCommand", PersistenceOperation.OTHER, "updateDraft", false, parameters);
        // The draft is passed both as a command parameter and as the apply value.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, draft)});
        return cmd;
    }


    @Override
    public PDORef<DraftObject> getDOReference(boolean copyDisplayInfo)
    {
        // Both reference getters ask for DraftObjectDORef.class, so they return the same kind of
        // reference. The typed variant only adds the cast.
        return _getDOReference(DraftObjectDORef.class, copyDisplayInfo);
    }


    public DraftObjectDORef getDraftObjectDOReference(boolean copyDisplayInfo)
    {
        return (DraftObjectDORef) _getDOReference(DraftObjectDORef.class, copyDisplayInfo);
    }


    @Override
    public N4URI getTargetURI()
    {
        // The short name here must stay equal to getN4URI and getTypeShortName. This URI uses the
        // object's own space organization, while getN4URI uses the current organization context.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "drafts_draftobject", getID());
    }


    public static String getN4URI()
    {
        // Built from the current organization context, so the result depends on the calling
        // context, not on any instance.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/drafts_draftobject";
    }


    /**
     * Asynchronous load of {@link DraftObject} object by given ID.
     * @param id ID of the {@link DraftObject}
     * @return Loading {@link Promise}, using this {@link DraftObject} as result type
     */
    public static Promise<DraftObject, ?> loadByID(String id)
    {
        return PersistableDataObject._loadByID(getN4URI(), id);
    }


    /**
     * Serialize the content of this class to NFON.
     * @param serializer The serializer to use
     * @throws IOException Whenever there is a problem serializing the data
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer)
     throws IOException
    {
        // The log is always written because it is never null. The other fields are left out when
        // null. Superclass properties are written after this class's own.
        serializer.serializeValue(PROPERTY_DRAFTVERSIONLOG, m_draftVersionLog);
        PDORef<? extends PersistableDataObject> draftedObjRef = m_draftedObjRef;
        if(draftedObjRef != null)
        {
            serializer.serializeValue(PROPERTY_DRAFTEDOBJREF, draftedObjRef);
        }
        String draftedPdoType = m_draftedPdoType;
        if(draftedPdoType != null)
        {
            serializer.serializeValue(PROPERTY_DRAFTEDPDOTYPE, draftedPdoType);
        }
        String name = m_name;
        if(name != null)
        {
            serializer.serializeValue(PROPERTY_NAME, name);
        }
        super.serializeToNFON(serializer);
    }


    /**
     * Main NFON serialization method
     * @param serializer The serializer to use
     * @throws IOException Whenever there is a problem serializing the data
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer)
     throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.drafts.DraftObject");
        serializeToNFON(serializer);
    }


    @Override
    protected String getTypeShortName()
    {
        return "drafts_draftobject";
    }


    /**
     * Default Private method for default initialization.
     */
    private final void _setupPropertyDefaults()
    {
        // Intentionally empty; kept so every constructor path calls the same default hook.
        ;
    }
}
