/*
 * Holds the settings of a scope query: chunking, item and group IDs, paging limits and offsets,
 * and timeline direction, limit and offset. It can be built empty, from a chunked flag, from a
 * property map or as a clone of another instance. Each property has a getter and a setter.
 * Non-null values that arrive by map go through the inherited checkProperty, and setter values go
 * through checkAndSetChangedValue. Equality compares the properties field by field in strict or
 * loose mode, and serialisation writes them to NFON under the same key constants the map
 * constructor reads.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ScopeQuery2 extends SimpleDataObject implements SupportsNFON {

    /**
     * Each key here is used three ways: the map constructor removes it from its input, the setters
     * pass it to the change check, and serializeToNFON writes the field under it. Renaming one
     * therefore changes both what is read from a map and what is written out.
     */
    protected static final String PROPERTY_CHUNKED = "chunked";

    protected static final String PROPERTY_FINDITEMID = "findItemID";

    protected static final String PROPERTY_GROUPID = "groupID";

    protected static final String PROPERTY_ITEMIDTOGROUPS = "itemIDtoGroups";

    protected static final String PROPERTY_ITEMSPERPART = "itemsPerPart";

    protected static final String PROPERTY_LIMIT = "limit";

    protected static final String PROPERTY_LIMITPERGROUP = "limitPerGroup";

    protected static final String PROPERTY_LIMITPERTIMELINEGROUP = "limitPerTimelineGroup";

    protected static final String PROPERTY_MATCHITEMID = "matchItemID";

    protected static final String PROPERTY_OFFSET = "offset";

    protected static final String PROPERTY_TIMELINEDIRECTION = "timelineDirection";

    protected static final String PROPERTY_TIMELINELIMIT = "timelineLimit";

    protected static final String PROPERTY_TIMELINEOFFSET = "timelineOffset";

    private static final long serialVersionUID = 20181025110850468L;

    /**
     * Holds a single entry, chunked mapped to false; no other property of this class is given a
     * platform default here.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static {
        s_platformDefaultValues.put(PROPERTY_CHUNKED, Boolean.FALSE);
    }

    @NFON_READ
    private Boolean m_chunked;

    @NFON_READ
    private String m_findItemID;

    @NFON_READ
    private String m_groupID;

    @NFON_READ
    private String m_itemIDtoGroups;

    @NFON_READ
    private Long m_itemsPerPart;

    @NFON_READ
    private Long m_limit;

    @NFON_READ
    private Long m_limitPerGroup;

    @NFON_READ
    private Long m_limitPerTimelineGroup;

    @NFON_READ
    private String m_matchItemID;

    @NFON_READ
    private Long m_offset;

    @NFON_READ
    private TimelineDirection m_timelineDirection;

    @NFON_READ
    private Long m_timelineLimit;

    @NFON_READ
    private DateTime m_timelineOffset;

    public ScopeQuery2() {
        _setupPropertyDefaults();
    }

    /**
     * Defaults are set first, so a null argument leaves chunked at its default. A non-null
     * argument goes through checkProperty with the current default as the old value.
     */
    public ScopeQuery2(Boolean chunked) {
        _setupPropertyDefaults();
        if (chunked != null)
            m_chunked = checkProperty(PROPERTY_CHUNKED, m_chunked, chunked);
    }

    /**
     * Fills only m_chunked, from _getPlatformDefaultAndUpdateState for the chunked key; every
     * other field keeps its null start value.
     */
    private final void _setupPropertyDefaults() {
        m_chunked = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CHUNKED);
    }

    /**
     * Cloning goes through the protected copy constructor below, so a subclass that adds fields
     * must override this, or its clones come out as plain ScopeQuery2 instances.
     */
    protected N4Object _createClone(int cloneMode) {
       return new ScopeQuery2(this, cloneMode);
    }

    /**
     * The Boolean, String, Long and TimelineDirection fields are copied as references. Only
     * m_timelineOffset is run through cloneCopy with the clone mode, and the result is then passed
     * to checkProperty as a new value with no old one.
     */
    protected ScopeQuery2(ScopeQuery2 base, int cloneMode) {
         super(base, cloneMode);
         m_chunked = base.m_chunked;
         m_findItemID = base.m_findItemID;
         m_groupID = base.m_groupID;
         m_itemIDtoGroups = base.m_itemIDtoGroups;
         m_itemsPerPart = base.m_itemsPerPart;
         m_limit = base.m_limit;
         m_limitPerGroup = base.m_limitPerGroup;
         m_limitPerTimelineGroup = base.m_limitPerTimelineGroup;
         m_matchItemID = base.m_matchItemID;
         m_offset = base.m_offset;
         m_timelineDirection = base.m_timelineDirection;
         m_timelineLimit = base.m_timelineLimit;
         m_timelineOffset = N4Object.cloneCopy(base.m_timelineOffset, cloneMode);
         m_timelineOffset = checkProperty(PROPERTY_TIMELINEOFFSET, null, m_timelineOffset);
    }

    /**
     * Reads properties out of the given map and removes each key it recognises, so the caller's
     * map is changed by this constructor.
     */
    public ScopeQuery2(Map<String, Object> map) {
        super(map);
        // An empty map takes the same default path as the no-argument constructor and skips all
        // the lookups below.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // A missing or null chunked entry falls back to the platform default, as in the other
        // constructors; for every other key a missing entry leaves the field null. Values are cast
        // without checks, so an Integer stored under limit throws ClassCastException rather than
        // being widened to Long.
        Object value = map.remove(PROPERTY_CHUNKED);
        if (value != null)
            m_chunked = checkProperty(PROPERTY_CHUNKED, null, (Boolean) value);
        else
            m_chunked = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CHUNKED);
        value = map.remove(PROPERTY_FINDITEMID);
        if (value != null)
            m_findItemID = checkProperty(PROPERTY_FINDITEMID, null, (String) value);
        value = map.remove(PROPERTY_GROUPID);
        if (value != null)
            m_groupID = checkProperty(PROPERTY_GROUPID, null, (String) value);
        value = map.remove(PROPERTY_ITEMIDTOGROUPS);
        if (value != null)
            m_itemIDtoGroups = checkProperty(PROPERTY_ITEMIDTOGROUPS, null, (String) value);
        value = map.remove(PROPERTY_ITEMSPERPART);
        if (value != null)
            m_itemsPerPart = checkProperty(PROPERTY_ITEMSPERPART, null, (Long) value);
        value = map.remove(PROPERTY_LIMIT);
        if (value != null)
            m_limit = checkProperty(PROPERTY_LIMIT, null, (Long) value);
        value = map.remove(PROPERTY_LIMITPERGROUP);
        if (value != null)
            m_limitPerGroup = checkProperty(PROPERTY_LIMITPERGROUP, null, (Long) value);
        value = map.remove(PROPERTY_LIMITPERTIMELINEGROUP);
        if (value != null)
            m_limitPerTimelineGroup = checkProperty(PROPERTY_LIMITPERTIMELINEGROUP, null, (Long) value);
        value = map.remove(PROPERTY_MATCHITEMID);
        if (value != null)
            m_matchItemID = checkProperty(PROPERTY_MATCHITEMID, null, (String) value);
        value = map.remove(PROPERTY_OFFSET);
        if (value != null)
            m_offset = checkProperty(PROPERTY_OFFSET, null, (Long) value);
        value = map.remove(PROPERTY_TIMELINEDIRECTION);
        if (value != null)
            m_timelineDirection = checkProperty(PROPERTY_TIMELINEDIRECTION, null, (TimelineDirection) value);
        value = map.remove(PROPERTY_TIMELINELIMIT);
        if (value != null)
            m_timelineLimit = checkProperty(PROPERTY_TIMELINELIMIT, null, (Long) value);
        value = map.remove(PROPERTY_TIMELINEOFFSET);
        if (value != null)
            m_timelineOffset = checkProperty(PROPERTY_TIMELINEOFFSET, null, (DateTime) value);
    }

    /**
     * Both equality methods return early on identity, reject other types and pass the strict flag
     * to attributesEquals. A subclass instance passes the instanceof test, so its extra fields are
     * compared only if it overrides attributesEquals.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || !(other instanceof ScopeQuery2))
            return false;
        return this.attributesEquals((ScopeQuery2) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || !(other instanceof ScopeQuery2))
            return false;
        return this.attributesEquals((ScopeQuery2) other, false);
    }

    /**
     * Compares the thirteen own fields in declaration order and returns false at the first
     * mismatch. Only then does it defer to the superclass, so inherited attributes are checked
     * last. The strict flag is passed unchanged to every comparison.
     */
    protected boolean attributesEquals(ScopeQuery2 other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_chunked, other.m_chunked, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_findItemID, other.m_findItemID, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_groupID, other.m_groupID, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_itemIDtoGroups, other.m_itemIDtoGroups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_itemsPerPart, other.m_itemsPerPart, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_limit, other.m_limit, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_limitPerGroup, other.m_limitPerGroup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_limitPerTimelineGroup, other.m_limitPerTimelineGroup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_matchItemID, other.m_matchItemID, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_offset, other.m_offset, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_timelineDirection, other.m_timelineDirection, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_timelineLimit, other.m_timelineLimit, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_timelineOffset, other.m_timelineOffset, strict))
            return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * Each setter calls checkImmutable before touching anything, then hands the key, the old
     * value, the new value and a lambda that writes the field to checkAndSetChangedValue. The same
     * pattern repeats for every property below.
     */
    public void setChunked(Boolean v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CHUNKED, m_chunked, v, (value) -> m_chunked = value);
    }

    public Boolean getChunked() {
        return m_chunked;
    }

    public void setFindItemID(String v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FINDITEMID, m_findItemID, v, (value) -> m_findItemID = value);
    }

    public String getFindItemID() {
        return m_findItemID;
    }

    public void setGroupID(String v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUPID, m_groupID, v, (value) -> m_groupID = value);
    }

    public String getGroupID() {
        return m_groupID;
    }

    public void setItemIDtoGroups(String v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ITEMIDTOGROUPS, m_itemIDtoGroups, v, (value) -> m_itemIDtoGroups = value);
    }

    public String getItemIDtoGroups() {
        return m_itemIDtoGroups;
    }

    public void setItemsPerPart(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ITEMSPERPART, m_itemsPerPart, v, (value) -> m_itemsPerPart = value);
    }

    public Long getItemsPerPart() {
        return m_itemsPerPart;
    }

    public void setLimit(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LIMIT, m_limit, v, (value) -> m_limit = value);
    }

    public Long getLimit() {
        return m_limit;
    }

    public void setLimitPerGroup(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LIMITPERGROUP, m_limitPerGroup, v, (value) -> m_limitPerGroup = value);
    }

    public Long getLimitPerGroup() {
        return m_limitPerGroup;
    }

    public void setLimitPerTimelineGroup(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LIMITPERTIMELINEGROUP, m_limitPerTimelineGroup, v, (value) -> m_limitPerTimelineGroup = value);
    }

    public Long getLimitPerTimelineGroup() {
        return m_limitPerTimelineGroup;
    }

    public void setMatchItemID(String v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MATCHITEMID, m_matchItemID, v, (value) -> m_matchItemID = value);
    }

    public String getMatchItemID() {
        return m_matchItemID;
    }

    public void setOffset(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OFFSET, m_offset, v, (value) -> m_offset = value);
    }

    public Long getOffset() {
        return m_offset;
    }

    public void setTimelineDirection(TimelineDirection v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TIMELINEDIRECTION, m_timelineDirection, v, (value) -> m_timelineDirection = value);
    }

    public TimelineDirection getTimelineDirection() {
        return m_timelineDirection;
    }

    public void setTimelineLimit(Long v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TIMELINELIMIT, m_timelineLimit, v, (value) -> m_timelineLimit = value);
    }

    public Long getTimelineLimit() {
        return m_timelineLimit;
    }

    public void setTimelineOffset(DateTime v) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TIMELINEOFFSET, m_timelineOffset, v, (value) -> m_timelineOffset = value);
    }

    public DateTime getTimelineOffset() {
        return m_timelineOffset;
    }

    /**
     * Only m_timelineOffset is passed to checkForObserving, since it is the one property held as a
     * DateTime object; the superclass is told of the change afterwards.
     */
    @Override
    protected void observingChanged(boolean flag) {
        checkForObserving(flag, PROPERTY_TIMELINEOFFSET, m_timelineOffset);
        super.observingChanged(flag);
    }

    /**
     * Null properties are left out entirely. Reading the output back through the map constructor
     * leaves them null again, except chunked, which falls back to its default. Each field is read
     * into a local before its null check, and the superclass writes its own properties after
     * these.
     */
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        Boolean chunked = m_chunked;
        if (chunked != null) {
            s.serializeValue(PROPERTY_CHUNKED, chunked);
        }
        String findItemID = m_findItemID;
        if (findItemID != null) {
            s.serializeValue(PROPERTY_FINDITEMID, findItemID);
        }
        String groupID = m_groupID;
        if (groupID != null) {
            s.serializeValue(PROPERTY_GROUPID, groupID);
        }
        String itemIDtoGroups = m_itemIDtoGroups;
        if (itemIDtoGroups != null) {
            s.serializeValue(PROPERTY_ITEMIDTOGROUPS, itemIDtoGroups);
        }
        Long itemsPerPart = m_itemsPerPart;
        if (itemsPerPart != null) {
            s.serializeValue(PROPERTY_ITEMSPERPART, itemsPerPart);
        }
        Long limit = m_limit;
        if (limit != null) {
            s.serializeValue(PROPERTY_LIMIT, limit);
        }
        Long limitPerGroup = m_limitPerGroup;
        if (limitPerGroup != null) {
            s.serializeValue(PROPERTY_LIMITPERGROUP, limitPerGroup);
        }
        Long limitPerTimelineGroup = m_limitPerTimelineGroup;
        if (limitPerTimelineGroup != null) {
            s.serializeValue(PROPERTY_LIMITPERTIMELINEGROUP, limitPerTimelineGroup);
        }
        String matchItemID = m_matchItemID;
        if (matchItemID != null) {
            s.serializeValue(PROPERTY_MATCHITEMID, matchItemID);
        }
        Long offset = m_offset;
        if (offset != null) {
            s.serializeValue(PROPERTY_OFFSET, offset);
        }
        TimelineDirection timelineDirection = m_timelineDirection;
        if (timelineDirection != null) {
            s.serializeValue(PROPERTY_TIMELINEDIRECTION, timelineDirection);
        }
        Long timelineLimit = m_timelineLimit;
        if (timelineLimit != null) {
            s.serializeValue(PROPERTY_TIMELINELIMIT, timelineLimit);
        }
        DateTime timelineOffset = m_timelineOffset;
        if (timelineOffset != null) {
            s.serializeValue(PROPERTY_TIMELINEOFFSET, timelineOffset);
        }
        super.serializeToNFON(s);
    }

    public void toNFON(NFONSerializerAPI s) throws IOException {
        // The @type tag is written before any property so that it precedes the data it names.
        s.serializeValue("@type", "n4.model.query.ScopeQuery2");
        serializeToNFON(s);
    }

}
