package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *  Represents the public organizational milestones, e.g. 'Acquired some other company'.
 */
public class OrganizationMilestone extends IdentifiableDataObject  implements SupportsNFON
{
    //
//  constants
//
    private static final long serialVersionUID = 201812041227122153L; // versionUID used by serialization
    /**
     * The name of the property "dateOnly"
     */
    protected static final String PROPERTY_DATEONLY = "dateOnly";
    /**
     * The name of the property "summary"
     */
    protected static final String PROPERTY_SUMMARY = "summary";
    /**
     * The name of the property "timestamp"
     */
    protected static final String PROPERTY_TIMESTAMP = "timestamp";
    /**
     * The name of the property "title"
     */
    protected static final String PROPERTY_TITLE = "title";
    /**
     * The name of the property "weblink"
     */
    protected static final String PROPERTY_WEBLINK = "weblink";
    /**
     * Platform defaults keyed by property name. Only dateOnly has one (false); every other
     * property starts as null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        s_platformDefaultValues.put(PROPERTY_DATEONLY, false);
    }
//
//  data members
//
    /**
     * Defines if it's a event or a date without a time
     */
    @NFON_READ
    private Boolean m_dateOnly;
    /**
     * The summary of the event which occurred at the timestamp
     */
    @NFON_READ
    private String m_summary;
    /**
     * The timestamp of the event
     */
    @NFON_READ
    private DateTime m_timestamp;
    /**
     * The title of the event
     */
    @NFON_READ
    private String m_title;
    /**
     * The reference to the weblink where from the informations regarding this milestone were taken
     */
    @NFON_READ
    private String m_weblink;
    //
//  methods
//
    @SuppressWarnings("unchecked")
    private final void _setupPropertyDefaults()
    {
        // Every constructor except the clone constructor runs this, so a new milestone starts with
        // the platform default for dateOnly rather than null.
        m_dateOnly = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DATEONLY);
    }
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    @SuppressWarnings("unchecked")
    public OrganizationMilestone()
    {
        // With no arguments, only the platform default for dateOnly is set.
        _setupPropertyDefaults();
    }
    /**
     * Constructor that simply consumes and initializes the given visual and core attributes of this object.
     * \param dateOnly Defines if it's a event or a date without a time
     * \param timestamp The timestamp of the event
     * \param title The title of the event
     */
    public OrganizationMilestone(final Boolean dateOnly, final DateTime timestamp, final String title)
    {
        // Defaults are applied first so that checkProperty sees the default as the old value and a
        // non-null argument replaces it.
        _setupPropertyDefaults();
        // A null argument keeps the platform default, so passing null for dateOnly still leaves it
        // at false.
        if (dateOnly != null)
        {
            m_dateOnly = checkProperty(PROPERTY_DATEONLY, m_dateOnly, dateOnly);
        }
        if (timestamp != null)
        {
            m_timestamp = checkProperty(PROPERTY_TIMESTAMP, m_timestamp, timestamp);
        }
        if (title != null)
        {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }
    /**
     * Constructor that simply consumes and initializes the given visual and core attributes of this object.
     * \param timestamp The timestamp of the event
     * \param title The title of the event
     */
    public OrganizationMilestone(final DateTime timestamp, final String title)
    {
        // dateOnly is not a parameter here, so it keeps the platform default.
        _setupPropertyDefaults();
        if (timestamp != null)
        {
            m_timestamp = checkProperty(PROPERTY_TIMESTAMP, m_timestamp, timestamp);
        }
        if (title != null)
        {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }
    /**
     * Standard cloning constructor.
     * \param source The source object to clone.
     * \param depth The depth to which all sub objects are to be cloned.
     */
    protected OrganizationMilestone(final OrganizationMilestone source, final int depth)
    {
        // The superclass state is copied first. Only the timestamp is copied to the requested
        // depth; Boolean and String values are immutable and are shared. Defaults are not applied,
        // so a null dateOnly in the source stays null.
        super(source, depth);
        m_dateOnly = source.m_dateOnly;
        m_summary = source.m_summary;
        // The copied timestamp goes through checkProperty with no old value, the same way the
        // deserialization constructor handles it.
        m_timestamp = checkProperty(PROPERTY_TIMESTAMP, null, N4Object.cloneCopy(source.m_timestamp, depth));
        m_title = source.m_title;
        m_weblink = source.m_weblink;
    }
    @Override
    protected N4Object _createClone(final int depth)
    {
        // Clone hook; the depth is passed through to the copy constructor.
        return new OrganizationMilestone(this, depth);
    }
    /**
     * Remote deserialization constructor.
     * \param attributes The attributes to consume
     */
    @SuppressWarnings("unchecked")
    public OrganizationMilestone(final Map<String, Object> attributes)
    {
        // The superclass runs on the map first. Each key this class recognizes is then removed
        // from it, so the caller's map is changed.
        super(attributes);
        // An empty map gives the same state as the default constructor.
        if (attributes.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        // A missing or null dateOnly falls back to the platform default. A map with only a title
        // therefore still gets dateOnly = false.
        Object dateOnly = attributes.remove(PROPERTY_DATEONLY);
        if (dateOnly != null)
        {
            // A value of any other type fails with a ClassCastException; the same holds for the
            // casts below.
            m_dateOnly = checkProperty(PROPERTY_DATEONLY, null, (Boolean) dateOnly);
        }
        else
            m_dateOnly = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DATEONLY);
        // When these keys are absent or null, the fields stay null; they have no platform default.
        Object summary = attributes.remove(PROPERTY_SUMMARY);
        if (summary != null)
        {
            m_summary = checkProperty(PROPERTY_SUMMARY, null, (String) summary);
        }
        Object timestamp = attributes.remove(PROPERTY_TIMESTAMP);
        if (timestamp != null)
        {
            m_timestamp = checkProperty(PROPERTY_TIMESTAMP, null, (DateTime) timestamp);
        }
        Object title = attributes.remove(PROPERTY_TITLE);
        if (title != null)
        {
            m_title = checkProperty(PROPERTY_TITLE, null, (String) title);
        }
        Object weblink = attributes.remove(PROPERTY_WEBLINK);
        if (weblink != null)
        {
            m_weblink = checkProperty(PROPERTY_WEBLINK, null, (String) weblink);
        }
    }
    /**
     * @param other
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(final Object other)
    {
        // Strict comparison of every attribute, including the superclass attributes.
        if (this == other)
            return true;
        // Subclass instances also pass this test; the comparison uses the fields declared here.
        if (other != null && other instanceof OrganizationMilestone)
        {
            return attributesEquals((OrganizationMilestone) other, true); // do strict compare
        }
        return false;
    }
    /**
     * Compare all attributes of this object with those of the other object. Sub classes
     * need to take care of comparing objects of their type.
     *
     * @param other
     * @param strict
     * @return true, when in all attributes match
     */
    protected boolean attributesEquals(final OrganizationMilestone other, final boolean strict)
    {
        // Stops at the first mismatching field and only then compares the superclass attributes.
        // Subclasses that add fields compare them and then call this method.
        if (!CompareHelper.strictOrLooseEquals(m_dateOnly, other.m_dateOnly, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_summary, other.m_summary, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_timestamp, other.m_timestamp, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_title, other.m_title, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_weblink, other.m_weblink, strict))
            return false;
        return super.attributesEquals(other, strict);
    }
    /**
     * Sets attribute("dateOnly") of this object.
     *
     * @param dateOnly The value to set.
     */
    public void setDateOnly(final Boolean dateOnly)
    {
        // The immutability check runs before anything is touched. The field is written only
        // through the lambda, so checkAndSetChangedValue decides whether the assignment happens.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATEONLY, m_dateOnly, dateOnly,
                _dateOnly -> m_dateOnly = _dateOnly);
    }
    /**
     * Returns dateOnly of this object.
     *
     * @return The dateOnly
     */
    public Boolean getDateOnly()
    {
        return m_dateOnly;
    }
    /**
     * Sets attribute("summary") of this object.
     *
     * @param summary The value to set.
     */
    public void setSummary(final String summary)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUMMARY, m_summary, summary,
                _summary -> m_summary = _summary);
    }
    /**
     * Returns summary of this object.
     *
     * @return The summary
     */
    public String getSummary()
    {
        return m_summary;
    }
    /**
     * Sets attribute("timestamp") of this object.
     *
     * @param timestamp The value to set.
     */
    public void setTimestamp(final DateTime timestamp)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TIMESTAMP, m_timestamp, timestamp,
                _timestamp -> m_timestamp = _timestamp);
    }
    /**
     * Returns timestamp of this object.
     *
     * @return The timestamp
     */
    public DateTime getTimestamp()
    {
        return m_timestamp;
    }
    /**
     * Sets attribute("title") of this object.
     *
     * @param title The value to set.
     */
    public void setTitle(final String title)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TITLE, m_title, title,
                _title -> m_title = _title);
    }
    /**
     * Returns title of this object.
     *
     * @return The title
     */
    public String getTitle()
    {
        return m_title;
    }
    /**
     * Sets attribute("weblink") of this object.
     *
     * @param weblink The value to set.
     */
    public void setWeblink(final String weblink)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WEBLINK, m_weblink, weblink,
                _weblink -> m_weblink = _weblink);
    }
    /**
     * Returns weblink of this object.
     *
     * @return The weblink
     */
    public String getWeblink()
    {
        return m_weblink;
    }
    @Override
    protected void observingChanged(final boolean observing)
    {
        // The timestamp is the only nested object whose observing state follows this object's; the
        // other fields are plain values.
        checkForObserving(observing, PROPERTY_TIMESTAMP, m_timestamp);
        super.observingChanged(observing);
    }
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The name must match a transform registered under that exact string. The same holds for
        // the display object below.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.OrganizationMilestone##DisplayInfo", this, true, null);
    }
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.OrganizationMilestone##DisplayObject", this, true, null);
    }
    /**
     *
     * \param timestamp The timestamp of the event
     * \param dateOnly Defines if it's a event or a date without a time
     * \return Returns a new queueable command for this OrganizationMilestone instance
     */
    public BatchableQueueableCommand<Void, Void> getSetTimestampCommand(final DateTime timestamp, final Boolean dateOnly)
    {
        // Timestamp and dateOnly are always sent together under their property names, both even
        // when null.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("timestamp", timestamp);
        args.put("dateOnly", dateOnly);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.SetMilestoneTimestampCommand", PersistenceOperation.OTHER, "setMilestoneTimestamp", true, args);
        // Apply parameters are listed in the order timestamp, then dateOnly.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, timestamp),
                new ApplyCommandParameter(128, null, dateOnly) });
        return command;
    }
    /**
     *
     * \param title The title of the event
     * \return Returns a new queueable command for this OrganizationMilestone instance
     */
    public BatchableQueueableCommand<Void, Void> getSetTitleCommand(final String title)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("title", title);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.SetMilestoneTitleCommand", PersistenceOperation.OTHER, "setMilestoneTitle", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, title) });
        return command;
    }
    /**
     *
     * \param summary The summary of the event which occurred at the timestamp
     * \return Returns a new queueable command for this OrganizationMilestone instance
     */
    public BatchableQueueableCommand<Void, Void> getSetSummaryCommand(final String summary)
    {
        // Only the args map is filled here; no apply command parameters are attached.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("summary", summary);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.SetMilestoneSummaryCommand", PersistenceOperation.OTHER, "setMilestoneSummary", true, args);
        return command;
    }
    /**
     *
     * \param weblink The reference to the weblink where from the informations regarding this milestone were taken
     * \return Returns a new queueable command for this OrganizationMilestone instance
     */
    public BatchableQueueableCommand<Void, Void> getSetWeblinkCommand(final String weblink)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("weblink", weblink);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.SetMilestoneWeblinkCommand", PersistenceOperation.OTHER, "setMilestoneWeblink", true, args);
        return command;
    }
    /**
     * \param timestamp The timestamp of the event
     * \param dateOnly Defines if it's a event or a date without a time
     * \param title The title of the event
     * \param summary The summary of the event which occurred at the timestamp
     * \param weblink The reference to the weblink where from the informations regarding this milestone were taken
     * \return Returns a new queueable command for this OrganizationMilestone instance
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(final DateTime timestamp, final Boolean dateOnly, final String title, final String summary, final String weblink)
    {
        // All five keys are always put, null values included, so the command receives every field
        // whether or not it changed.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("timestamp", timestamp);
        args.put("dateOnly", dateOnly);
        args.put("title", title);
        args.put("summary", summary);
        args.put("weblink", weblink);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.organizationprofiles.commands.UpdateMilestoneCommand", PersistenceOperation.OTHER, "updateMilestone", true, args);
        return command;
    }
    @Override
    public IDORef<? extends PersistableDataObject, OrganizationMilestone> getDOReference(final boolean reduced)
    {
        // Both reference getters use OrganizationMilestoneDORef.class. The typed variant only adds
        // a cast.
        return _getDOReference(OrganizationMilestoneDORef.class, reduced);
    }
    /**
     * Returns the data object reference implementation of this object.
     *
     * @param reduced true to create the reference without display infos
     * @return The data object reference
     */
    public OrganizationMilestoneDORef getOrganizationMilestoneDOReference(final boolean reduced)
    {
        return (OrganizationMilestoneDORef) _getDOReference(OrganizationMilestoneDORef.class, reduced);
    }
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        // Null fields are left out. On reading, a missing dateOnly falls back to the default, so a
        // null dateOnly round-trips as false.
        if (m_dateOnly != null)
        {
            api.serializeValue(PROPERTY_DATEONLY, m_dateOnly);
        }
        if (m_summary != null)
        {
            api.serializeValue(PROPERTY_SUMMARY, m_summary);
        }
        if (m_timestamp != null)
        {
            api.serializeValue(PROPERTY_TIMESTAMP, m_timestamp);
        }
        if (m_title != null)
        {
            api.serializeValue(PROPERTY_TITLE, m_title);
        }
        if (m_weblink != null)
        {
            api.serializeValue(PROPERTY_WEBLINK, m_weblink);
        }
        // This class's fields are written before the superclass fields.
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The type tag is written before any field; the type name must stay stable for readers.
        api.serializeValue("@type", "n4.metacompany.organizationprofiles.OrganizationMilestone");
        serializeToNFON(api);
    }
    @Override
    protected String getTypeShortName()
    {
        return "organizationprofiles_organizationmilestone";
    }
}
