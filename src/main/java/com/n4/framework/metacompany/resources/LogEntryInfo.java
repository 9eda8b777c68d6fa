/*
 * Holds a small set of properties about a log entry: a date, a PDORef to the LogEntry, a resource
 * location, a status and a goods log entry type, all nullable and without defaults. Instances are
 * built empty, from four of those values, from a property map whose recognised entries are
 * removed, or by the depth-based copy constructor behind _createClone. strictEquals compares the
 * five fields in order and then the inherited attributes, and serialization writes non-null fields
 * before the superclass's under a fixed @type tag. Two getters hand out a LogEntryInfoDORef for
 * the object.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.log.GoodsLogEntryType;
import com.n4.framework.metacompany.resources.log.LogEntry;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * LogEntryInfo holds some information (a 'pseudo properties block') about an originating log entry.
 *
 */
public class LogEntryInfo extends IdentifiableDataObject implements SupportsNFON {

    private static final long serialVersionUID = 201810251108498563L;

    /**
     * Keys used by the map constructor and checkProperty; serializeToNFON repeats them as string
     * literals, so the two must change together.
     */
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_OBJECTREF = "objectRef";
    protected static final String PROPERTY_RESOURCELOCATION = "resourceLocation";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TYPE = "type";

    // fields
    @NFON_READ
    private DateTime m_date;
    @NFON_READ
    private PDORef<? extends LogEntry> m_objectRef;
    @NFON_READ
    private ResourceLocation m_resourceLocation;
    @NFON_READ
    private LogEntryStatus m_status;
    @NFON_READ
    private GoodsLogEntryType m_type;

    // constructors
    public LogEntryInfo()
    {
        super();
    }

    /**
     * resourceLocation is not among the parameters and stays null; a null argument is skipped,
     * leaving its field null as well. checkProperty is given the field's current value, still null
     * at this point, as the previous value.
     */
    public LogEntryInfo(final DateTime date, final PDORef<? extends LogEntry> objectRef, final LogEntryStatus status, final GoodsLogEntryType type)
    {
        super();
        if (date != null)
        {
            m_date = checkProperty(PROPERTY_DATE, m_date, date);
        }
        if (objectRef != null)
        {
            m_objectRef = checkProperty(PROPERTY_OBJECTREF, m_objectRef, objectRef);
        }
        if (status != null)
        {
            m_status = checkProperty(PROPERTY_STATUS, m_status, status);
        }
        if (type != null)
        {
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    // used for deep clone
    protected LogEntryInfo(final LogEntryInfo o, final int depth)
    {
        // date and resourceLocation go through cloneCopy with the depth, while objectRef, status
        // and type are shared with the source by reference.
        super(o,depth);
        m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(o.m_date,depth));
        m_objectRef = o.m_objectRef;
        m_resourceLocation = checkProperty(PROPERTY_RESOURCELOCATION, null, N4Object.cloneCopy(o.m_resourceLocation,depth));
        m_status = o.m_status;
        m_type = o.m_type;
    }

    @Override
    protected N4Object _createClone(final int depth)
    {
        return new LogEntryInfo(this,depth);
    }

    @SuppressWarnings("unchecked")
    public LogEntryInfo(final Map<String, Object> values)
    {
        super(values);

        // An empty map returns straight after the superclass constructor, leaving all five fields
        // null.
        if (values.isEmpty())
        {
            return;
        }

        {
            // Recognised keys are removed from values as they are read, and each value is cast to
            // its field type, so a mismatched type throws ClassCastException; the PDORef cast is
            // not checked against its type argument.
            final Object value = values.remove(PROPERTY_DATE);
            if (value != null)
            {
                m_date = checkProperty(PROPERTY_DATE, null, (DateTime)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_OBJECTREF);
            if (value != null)
            {
                m_objectRef = checkProperty(PROPERTY_OBJECTREF, null, (PDORef<? extends LogEntry>)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_RESOURCELOCATION);
            if (value != null)
            {
                m_resourceLocation = checkProperty(PROPERTY_RESOURCELOCATION, null, (ResourceLocation)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_STATUS);
            if (value != null)
            {
                m_status = checkProperty(PROPERTY_STATUS, null, (LogEntryStatus)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_TYPE);
            if (value != null)
            {
                m_type = checkProperty(PROPERTY_TYPE, null, (GoodsLogEntryType)value);
            }
        }
    }

    // methods
    @Override
    public boolean strictEquals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof LogEntryInfo))
        {
            return false;
        }
        // Identity, null and instanceof checks come first, and instanceof also accepts subclasses;
        // the field comparison then runs with strict set to true.
        return attributesEquals((LogEntryInfo)o, true);
    }

    /**
     * Returns false at the first of the five fields that differs, in declaration order, and defers
     * to the superclass only when all of them match.
     */
    protected boolean attributesEquals(final LogEntryInfo o, final boolean strict)
    {
        {
            DateTime v1 = m_date;
            DateTime v2 = o.m_date;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            PDORef<? extends LogEntry> v1 = m_objectRef;
            PDORef<? extends LogEntry> v2 = o.m_objectRef;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            ResourceLocation v1 = m_resourceLocation;
            ResourceLocation v2 = o.m_resourceLocation;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            LogEntryStatus v1 = m_status;
            LogEntryStatus v2 = o.m_status;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            GoodsLogEntryType v1 = m_type;
            GoodsLogEntryType v2 = o.m_type;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        return super.attributesEquals(o, strict);
    }

    public DateTime getDate()
    {
        return m_date;
    }

    public PDORef<? extends LogEntry> getObjectRef()
    {
        return m_objectRef;
    }

    public ResourceLocation getResourceLocation()
    {
        return m_resourceLocation;
    }

    public LogEntryStatus getStatus()
    {
        return m_status;
    }

    public GoodsLogEntryType getType()
    {
        return m_type;
    }

    @Override
    protected void observingChanged(final boolean observing)
    {
        // The two fields registered for observing are the same two that are deep-copied;
        // objectRef, status and type are not registered.
        checkForObserving(observing,PROPERTY_DATE,m_date);
        checkForObserving(observing,PROPERTY_RESOURCELOCATION,m_resourceLocation);
        super.observingChanged(observing);
    }

    @Override
    public IDORef<? extends PersistableDataObject, LogEntryInfo> getDOReference(final boolean reduced)
    {
        // Both reference getters pass reduced and LogEntryInfoDORef.class to _getDOReference. This
        // one returns the result under the wider interface type.
        return _getDOReference(LogEntryInfoDORef.class,reduced);
    }

    /**
     * Casts the result of _getDOReference to LogEntryInfoDORef, so a returned reference of any
     * other class throws ClassCastException.
     */
    public LogEntryInfoDORef getLogEntryInfoDOReference(final boolean reduced)
    {
        return (LogEntryInfoDORef)_getDOReference(LogEntryInfoDORef.class,reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        {
            // Null fields are left out of the output; the rest are written in declaration order,
            // followed by the superclass's fields.
            final DateTime value = m_date;
            if (value != null)
            {
                api.serializeValue("date", value);
            }
        }
        {
            final PDORef<? extends LogEntry> value = m_objectRef;
            if (value != null)
            {
                api.serializeValue("objectRef", value);
            }
        }
        {
            final ResourceLocation value = m_resourceLocation;
            if (value != null)
            {
                api.serializeValue("resourceLocation", value);
            }
        }
        {
            final LogEntryStatus value = m_status;
            if (value != null)
            {
                api.serializeValue("status", value);
            }
        }
        {
            final GoodsLogEntryType value = m_type;
            if (value != null)
            {
                api.serializeValue("type", value);
            }
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The @type value is written before any field value.
        api.serializeValue("@type", "n4.metacompany.resources.LogEntryInfo");
        serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName()
    {
        // Fixed lowercase short name for this type, the same for every instance.
        return "resources_logentryinfo";
    }
}
