/*
 * Adds an optional DateTime timeline offset to a query result group and carries it through
 * cloning, equality, change tracking and NFON output. Every path that stores the offset through a
 * constructor passes it through checkProperty. The setter goes through checkImmutable and
 * checkAndSetChangedValue. The strict and loose equality checks share one attribute comparison
 * that tests the offset before deferring to the superclass. serializeToNFON and observingChanged
 * also handle the offset first, then call the superclass.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimelineResultGroup extends QueryResultGroup
	implements SupportsNFON
{
    protected final static String PROPERTY_TIMELINEOFFSET = "timelineOffset";

    private static final long serialVersionUID = 20181025110850473L;

    private final static Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static
    {
        Long defaultInteger = Long.valueOf(0);

        s_platformDefaultValues.put("count", defaultInteger);

        s_platformDefaultValues.put("groupValue",
            "defaulted until groupID gets removed");

        s_platformDefaultValues.put("total", defaultInteger);
    }

    @NFON_READ
    private DateTime m_timelineOffset;

    public TimelineResultGroup()
    {
        super();
    }

    public TimelineResultGroup(Long Count, Object GroupValue,
        DataList<? extends IdentifiableDataObject> Results, Long Total)
    {
        // The timeline offset is not a parameter here, so it starts null.
        super(Count, GroupValue, Results, Total);
    }

    protected TimelineResultGroup(TimelineResultGroup original, int Aspect)
    {
        super(original, Aspect);

        // The original's offset is cloned with the Aspect flags, then passed through checkProperty
        // under its property name before being stored.
        this.m_timelineOffset = checkProperty(PROPERTY_TIMELINEOFFSET,
            null, N4Object.cloneCopy(
                original.m_timelineOffset, Aspect));
    }

    @Override
	@SuppressWarnings("hiding")
    protected N4Object _createClone(int Aspect)
    {
        return new TimelineResultGroup(this, Aspect);
    }

    public TimelineResultGroup(Map<String, Object> NFONProperties)
    {
        super(NFONProperties);

        // An empty map returns early with the offset left null; the superclass constructor has
        // already read the same map.
        if(NFONProperties.isEmpty())
        {
            return;
        }

        Object timelineOffset = NFONProperties
            .remove(PROPERTY_TIMELINEOFFSET);
        // The key is removed from the map whether or not it holds a value; a null or missing entry
        // leaves the offset null.
        if(timelineOffset != null) {
            this.m_timelineOffset = checkProperty(PROPERTY_TIMELINEOFFSET,
                null, (com.n4.framework.model.common.DateTime)timelineOffset);
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
	@Override
	public boolean strictEquals(Object obj)
    {
        // The same instance is equal in both modes; otherwise the other object must be a
        // TimelineResultGroup or a subclass of it, and the fields are then compared strictly.
        if(this == obj)
		{
			return true;
		}

		if(obj == null || obj instanceof TimelineResultGroup == false)
		{
			return false;
		}

        return attributesEquals((TimelineResultGroup)obj, true);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
	@Override
	public boolean looseEquals(Object obj)
    {
        if(this == obj)
		{
			return true;
		}

		// The checks are the same as in strictEquals; only the strictly flag given to
		// attributesEquals differs.
		if(obj == null || obj instanceof TimelineResultGroup == false)
		{
			return false;
		}

        return attributesEquals((TimelineResultGroup)obj, false);
    }

    @SuppressWarnings("hiding")
    protected boolean attributesEquals(TimelineResultGroup other, boolean strictly)
    {
        // The offset is compared first and a mismatch returns false at once, so superclass
        // attributes are compared only when the offsets match.
        if(CompareHelper.strictOrLooseEquals(
            this.m_timelineOffset, other.m_timelineOffset, strictly) == false)
        {
            return false;
        }

        return super.attributesEquals(other, strictly);
    }

    public void setTimelineOffset(DateTime TimelineOffset)

    {
        // checkImmutable runs before any change. The field is then written only through the
        // lambda, which checkAndSetChangedValue receives together with the old and new values.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TIMELINEOFFSET,
            this.m_timelineOffset, TimelineOffset,
            newValue -> this.m_timelineOffset = newValue);
    }

    public DateTime getTimelineOffset()

    {
        return this.m_timelineOffset;
    }

    @Override
	protected void observingChanged(boolean observing)

    {
        // The offset is registered under its own property name before the superclass handles its
        // own properties.
        checkForObserving(
            observing, PROPERTY_TIMELINEOFFSET, this.m_timelineOffset);

        super.observingChanged(observing);
    }

    @SuppressWarnings({ "hiding" })
    @Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
        // The offset is written only when it is non-null, and it precedes the superclass
        // properties in the output.
        DateTime timelineOffset = this.m_timelineOffset;
        if(timelineOffset != null)
        {
            nfon.serializeValue(PROPERTY_TIMELINEOFFSET, timelineOffset);
        }

		super.serializeToNFON(nfon);
	}

    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
	@Override
	public void toNFON(@SuppressWarnings("hiding") NFONSerializerAPI nfon)
        throws IOException
    {
        // The @type entry is written before this object's properties.
        nfon.serializeValue("@type",
            "n4.model.query.TimelineResultGroup");

        serializeToNFON(nfon);
    }
}
