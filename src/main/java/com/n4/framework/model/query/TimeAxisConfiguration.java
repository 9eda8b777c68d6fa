/*
 * Holds a time axis setting for queries: an optional start, end, group origin and group size, and
 * converts it to and from NFON and clones. The map constructor first hands the property map to the
 * superclass, then removes and casts its own four keys. serializeToNFON writes those same keys,
 * skipping nulls, before the superclass properties. _createClone sends cloning through the copy
 * constructor.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class TimeAxisConfiguration extends AxisConfiguration
	implements SupportsNFON, Serializable
{
    /**
     * The four PROPERTY_ keys are shared by the map constructor and serializeToNFON, so renaming
     * one breaks reading back data written under the old key.
     */
    protected final static String PROPERTY_END = "end";

    protected final static String PROPERTY_GROUPORIGIN = "groupOrigin";

    protected final static String PROPERTY_GROUPSIZE = "groupSize";

    protected final static String PROPERTY_START = "start";

    private static final long serialVersionUID = 20181025110850471L;

    @NFON_READ
    private DateTime m_groupOrigin;

    @NFON_READ
    private TimeAxisGroupSize m_groupSize;

    @NFON_READ
    private DateTime m_end;

    @NFON_READ
    private DateTime m_start;

    public TimeAxisConfiguration()
    {
    }

    /**
     * A null argument leaves its field null, and start and end are not set here at all: they stay
     * null until setStart or setEnd is called.
     */
    public TimeAxisConfiguration(
        DateTime GroupOrigin, TimeAxisGroupSize GroupSize)
    {
        super();
        if(GroupOrigin != null) {
            this.m_groupOrigin = GroupOrigin;
        }

        if(GroupSize != null) {
            this.m_groupSize = GroupSize;
        }

    }

    /**
     * The DateTime fields are copied with N4Object.cloneCopy using the caller's Aspect flags,
     * while the group size is assigned directly because an enum constant is a single shared
     * instance.
     */
    protected TimeAxisConfiguration(
        TimeAxisConfiguration original, int Aspect)
    {
        super(original, Aspect);

        this.m_end = N4Object.cloneCopy(original.m_end, Aspect);

        this.m_groupOrigin = N4Object.cloneCopy(
            original.m_groupOrigin, Aspect);

        this.m_groupSize = original.m_groupSize;

        this.m_start = N4Object.cloneCopy(original.m_start, Aspect);
    }

    @SuppressWarnings({ "boxing", "unchecked" })
    public TimeAxisConfiguration(Map<String, Object> NFONProperties)
    {
        super(NFONProperties);

        // An empty map yields an object with all four fields null, after the superclass
        // constructor has already run on the same map.
        if(NFONProperties.isEmpty())
        {
            return;
        }

        // remove consumes each key as it is read; a value of the wrong type fails here with
        // ClassCastException rather than being stored.
        Object end = NFONProperties.remove(PROPERTY_END);
        if(end != null) {
            this.m_end = (com.n4.framework.model.common.DateTime)end;
        }

        Object groupOrigin = NFONProperties
            .remove(PROPERTY_GROUPORIGIN);
        if(groupOrigin != null) {
            this.m_groupOrigin = (com.n4.framework.model.common.DateTime)groupOrigin;
        }

        Object groupSize = NFONProperties.remove(PROPERTY_GROUPSIZE);
        if(groupSize != null) {
            this.m_groupSize = (com.n4.framework.model.query.TimeAxisGroupSize)groupSize;
        }

        Object start = NFONProperties.remove(PROPERTY_START);
        if(start != null) {
            this.m_start = (com.n4.framework.model.common.DateTime)start;
        }
    }

    public void setEnd(DateTime End)

    {
        this.m_end = End;
    }

    public DateTime getEnd()

    {
        return this.m_end;
    }

    public void setGroupOrigin(DateTime GroupOrigin)

    {
        this.m_groupOrigin = GroupOrigin;
    }

    public DateTime getGroupOrigin()

    {
        return this.m_groupOrigin;
    }

    public void setGroupSize(TimeAxisGroupSize GroupSize)

    {
        this.m_groupSize = GroupSize;
    }

    public TimeAxisGroupSize getGroupSize()

    {
        return this.m_groupSize;
    }

    public void setStart(DateTime Start)

    {
        this.m_start = Start;
    }

    public DateTime getStart()

    {
        return this.m_start;
    }

    @Override
    protected Object _createClone(int Aspect)
    {
        // The Aspect flags are passed through unchanged to the copy constructor, which applies
        // them to each DateTime field.
        return new TimeAxisConfiguration(this, Aspect);
    }

    @Override
	protected void serializeToNFON(
        @SuppressWarnings("hiding") NFONSerializerAPI nfon) throws IOException
	{
        // Properties go out in the order end, groupOrigin, groupSize, start, then the superclass
        // properties; a null field writes no key at all.
        DateTime end = this.m_end;
        if(end != null)
        {
            nfon.serializeValue(PROPERTY_END, end);
        }

        DateTime groupOrigin = this.m_groupOrigin;
        if(groupOrigin != null)
        {
            nfon.serializeValue(PROPERTY_GROUPORIGIN, groupOrigin);
        }

        TimeAxisGroupSize groupSize = this.m_groupSize;
        if(groupSize != null)
        {
            nfon.serializeValue(PROPERTY_GROUPSIZE, groupSize);
        }

        DateTime start = this.m_start;
        if(start != null)
        {
            nfon.serializeValue(PROPERTY_START, start);
        }

		super.serializeToNFON(nfon);
	}

    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
	public void toNFON(
        @SuppressWarnings("hiding") NFONSerializerAPI nfon)
        throws IOException
    {
        // The @type entry is written before any property, so it comes first in this object's NFON
        // output.
        nfon.serializeValue("@type",
            "n4.model.query.TimeAxisConfiguration");

        serializeToNFON(nfon);
    }
}
