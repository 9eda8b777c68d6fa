/*
 * Result model for the data a command returns: a value and secondary value, display info, display
 * object, full object, server changes, invalidated objects, pending RSVP references, two revision
 * numbers and an out-of-sync flag. An instance is built empty, from a property map, or as a clone.
 * The map constructor and serializeToNFON use the same PROPERTY_ name constants, so what one
 * writes the other reads. Concrete subclasses must supply _createClone.
 */
package com.n4.framework.model.command;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.rsvp.PendingRSVPExecution;
import com.n4.framework.metacompany.rsvp.RSVP;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class CommandResult_gen extends CommandBaseResult implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20170405132224440L;
    
    /**
     * Only the two list properties get defaults, so after the no-arg constructor or an empty map
     * the lists are empty and every other property is null.
     */
    private void _setupPropertyDefaults()
    {
        m_invalidated = (DataList<InvalidatedObject>)new DataList();
        m_pendingRSVPs = (DataList<IDORef<RSVP, PendingRSVPExecution>>)new DataList();
    }

    public CommandResult_gen()
    {
        this._setupPropertyDefaults();
    }
    
    /**
     * Copy constructor used for cloning: object-valued properties go through N4Object.cloneCopy
     * with the same cloneCounter, while the Boolean and Long wrappers are shared because they are
     * immutable.
     */
    protected CommandResult_gen(CommandResult_gen original, final int cloneCounter)
    {
        super(original, cloneCounter);
        m_displayInfo = N4Object.cloneCopy(original.m_displayInfo, cloneCounter);
        m_displayObject = N4Object.cloneCopy(original.m_displayObject, cloneCounter);
        m_fullObject = N4Object.cloneCopy(original.m_fullObject, cloneCounter);
        m_invalidated = N4Object.cloneCopy(original.m_invalidated, cloneCounter);
        m_outOfSync = original.m_outOfSync;
        m_pendingRSVPs = N4Object.cloneCopy(original.m_pendingRSVPs, cloneCounter);
        m_secondaryValue = N4Object.cloneCopy(original.m_secondaryValue, cloneCounter);
        m_serverChanges = N4Object.cloneCopy(original.m_serverChanges, cloneCounter);
        m_updateMinorRevision = original.m_updateMinorRevision;
        m_updateRevision = original.m_updateRevision;
        m_value = N4Object.cloneCopy(original.m_value, cloneCounter);
    }

    /**
     * Reads each property by removing its key from the caller's map, so the map shrinks as it is
     * consumed and anything left afterwards was not read here. Values are cast unchecked, so a
     * value of the wrong type, such as an Integer under updateRevision, throws ClassCastException.
     */
    public CommandResult_gen(Map<String, Object> data)
    {
        super(data);
        // This check runs after super(data), so it sees the map as the superclass left it; an
        // empty map gets the same defaults as the no-arg constructor and skips every lookup.
        if (data.isEmpty())
        {
            this._setupPropertyDefaults();
            return;
        }
        final Object displayInfo = data.remove(PROPERTY_DISPLAYINFO);
        if (displayInfo != null) { m_displayInfo = (DisplayInfo)displayInfo; }
        final Object displayObject = data.remove(PROPERTY_DISPLAYOBJECT);
        if (displayObject != null) { m_displayObject = (DisplayObject)displayObject; }
        final Object fullObject = data.remove(PROPERTY_FULLOBJECT);
        if (fullObject != null) { m_fullObject = (SimpleDataObject)fullObject; }
        final Object invalidated = data.remove(PROPERTY_INVALIDATED);
        // The two lists fall back to a new empty list when their key is absent or null, while the
        // scalar properties simply stay null.
        m_invalidated = invalidated != null ? (DataList<InvalidatedObject>)invalidated : (DataList<InvalidatedObject>)new DataList();
        final Object outOfSync = data.remove(PROPERTY_OUTOFSYNC);
        if (outOfSync != null) { m_outOfSync = (Boolean)outOfSync; }
        final Object pendingRSVPs = data.remove(PROPERTY_PENDINGRSVPS);
        m_pendingRSVPs = pendingRSVPs != null ? (DataList<IDORef<RSVP, PendingRSVPExecution>>)pendingRSVPs : (DataList<IDORef<RSVP, PendingRSVPExecution>>)new DataList();
        final Object secondaryValue = data.remove(PROPERTY_SECONDARYVALUE);
        if (secondaryValue != null) { m_secondaryValue = secondaryValue; }
        final Object serverChanges = data.remove(PROPERTY_SERVERCHANGES);
        if (serverChanges != null) { m_serverChanges = (ChangeSet)serverChanges; }
        final Object updateMinorRevision = data.remove(PROPERTY_UPDATEMINORREVISION);
        if (updateMinorRevision != null) { m_updateMinorRevision = (Long)updateMinorRevision; }
        final Object updateRevision = data.remove(PROPERTY_UPDATEREVISION);
        if (updateRevision != null) { m_updateRevision = (Long)updateRevision; }
        final Object value = data.remove(PROPERTY_VALUE);
        if (value != null) { m_value = value; }
    }

// Properties

    protected static final String PROPERTY_DISPLAYINFO = "displayInfo";
    @NFON_READ private DisplayInfo m_displayInfo;
    public void setDisplayInfo(final DisplayInfo diplayInfo)
    {
        m_displayInfo = diplayInfo;
    }
    public DisplayInfo getDisplayInfo()
    {
        return m_displayInfo;
    }

    protected static final String PROPERTY_DISPLAYOBJECT = "displayObject";
    @NFON_READ private DisplayObject m_displayObject;
    public void setDisplayObject(final DisplayObject value)
    {
        m_displayObject = value;
    }
    public DisplayObject getDisplayObject()
    {
        return m_displayObject;
    }

    protected static final String PROPERTY_FULLOBJECT = "fullObject";
    @NFON_READ private SimpleDataObject m_fullObject;
    public void setFullObject(final SimpleDataObject value)
    {
        m_fullObject = value;
    }
    public SimpleDataObject getFullObject()
    {
        return m_fullObject;
    }

    protected static final String PROPERTY_INVALIDATED = "invalidated";
    /**
     * The setters accept null, so a caller can still leave this list null despite the defaults;
     * serializeToNFON then omits the key.
     */
    @NFON_READ private DataList<InvalidatedObject> m_invalidated;
    public void setInvalidated(final DataList<InvalidatedObject> value)
    {
        m_invalidated = value;
    }
    public DataList<InvalidatedObject> getInvalidated()
    {
        return m_invalidated;
    }

    protected static final String PROPERTY_OUTOFSYNC = "outOfSync";
    /**
     * Boxed Boolean rather than boolean, so null means not set and is left out of serialization;
     * callers that unbox it must check for null first.
     */
    @NFON_READ private Boolean m_outOfSync;
    public void setOutOfSync(final Boolean value)
    {
        m_outOfSync = value;
    }
    public Boolean getOutOfSync()
    {
        return m_outOfSync;
    }

    protected static final String PROPERTY_PENDINGRSVPS = "pendingRSVPs";
    @NFON_READ private DataList<IDORef<RSVP, PendingRSVPExecution>> m_pendingRSVPs;
    public void setPendingRSVPs(final DataList<IDORef<RSVP, PendingRSVPExecution>> value)
    {
        m_pendingRSVPs = value;
    }
    public DataList<IDORef<RSVP, PendingRSVPExecution>> getPendingRSVPs()
    {
        return m_pendingRSVPs;
    }

    protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
    /**
     * Both value properties are untyped Objects: the map constructor assigns them without a cast,
     * and the copy constructor clones them through N4Object.cloneCopy.
     */
    @NFON_READ private Object m_secondaryValue;
    public void setSecondaryValue(final Object value)
    {
        m_secondaryValue = value;
    }
    public Object getSecondaryValue()
    {
        return m_secondaryValue;
    }

    protected static final String PROPERTY_SERVERCHANGES = "serverChanges";
    @NFON_READ private ChangeSet m_serverChanges;
    public void setServerChanges(final ChangeSet value)
    {
        m_serverChanges = value;
    }
    public ChangeSet getServerChanges()
    {
        return m_serverChanges;
    }

    protected static final String PROPERTY_UPDATEMINORREVISION = "updateMinorRevision";
    /**
     * Both revision numbers are boxed Longs: null means absent and is not serialized, and the map
     * constructor accepts only Long values for them.
     */
    @NFON_READ private Long m_updateMinorRevision;
    public void setUpdateMinorRevision(final Long value)
    {
        m_updateMinorRevision = value;
    }
    public Long getUpdateMinorRevision()
    {
        return m_updateMinorRevision;
    }

    protected static final String PROPERTY_UPDATEREVISION = "updateRevision";
    @NFON_READ private Long m_updateRevision;
    public void setUpdateRevision(final Long value)
    {
        m_updateRevision = value;
    }
    public Long getUpdateRevision()
    {
        return m_updateRevision;
    }

    protected static final String PROPERTY_VALUE = "value";
    @NFON_READ private Object m_value;
    public void setValue(final Object value)
    {
        m_value = value;
    }
    public Object getValue()
    {
        return m_value;
    }


// Serialization

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // Writes each non-null property under its constant name in alphabetical order and skips
        // nulls. Example of the effect: a null invalidated list is omitted, and the map
        // constructor later reads it back as an empty list rather than null. An empty list is
        // non-null and is still written.
        final DisplayInfo displayInfo = m_displayInfo;
        if (displayInfo != null)
        {
            serializer.serializeValue(PROPERTY_DISPLAYINFO, displayInfo);
        }
        final DisplayObject displayObject = m_displayObject;
        if (displayObject != null)
        {
            serializer.serializeValue(PROPERTY_DISPLAYOBJECT, displayObject);
        }
        final SimpleDataObject fullObject = m_fullObject;
        if (fullObject != null)
        {
            serializer.serializeValue(PROPERTY_FULLOBJECT, fullObject);
        }
        final DataList<InvalidatedObject> invalidated = m_invalidated;
        if (invalidated != null)
        {
            serializer.serializeValue(PROPERTY_INVALIDATED, invalidated);
        }
        final Boolean outOfSync = m_outOfSync;
        if (outOfSync != null)
        {
            serializer.serializeValue(PROPERTY_OUTOFSYNC, outOfSync);
        }
        final DataList<IDORef<RSVP, PendingRSVPExecution>> pendingRSVPs = m_pendingRSVPs;
        if (pendingRSVPs != null)
        {
            serializer.serializeValue(PROPERTY_PENDINGRSVPS, pendingRSVPs);
        }
        final Object secondaryValue = m_secondaryValue;
        if (secondaryValue != null)
        {
            serializer.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);
        }
        final ChangeSet serverChanges = m_serverChanges;
        if (serverChanges != null)
        {
            serializer.serializeValue(PROPERTY_SERVERCHANGES, serverChanges);
        }
        final Long updateMinorRevision = m_updateMinorRevision;
        if (updateMinorRevision != null)
        {
            serializer.serializeValue(PROPERTY_UPDATEMINORREVISION, updateMinorRevision);
        }
        final Long updateRevision = m_updateRevision;
        if (updateRevision != null)
        {
            serializer.serializeValue(PROPERTY_UPDATEREVISION, updateRevision);
        }
        final Object value = m_value;
        if (value != null)
        {
            serializer.serializeValue(PROPERTY_VALUE, value);
        }
        // Superclass properties are written last, after all of this class's keys.
        super.serializeToNFON(serializer);
    }

    /**
     * Redeclared abstract, so every concrete subclass must implement its own copy whatever the
     * superclass provides.
     */
    @Override
    protected abstract Object _createClone(final int cloneCounter);
}
