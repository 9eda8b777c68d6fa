/*
 * Holds a value axis setting for queries: start, end, group origin and group size, each typed as
 * Object. It mirrors TimeAxisConfiguration in construction, cloning and NFON output, but the map
 * constructor stores values without any cast. Any value type is therefore accepted, and all four
 * fields are cloned through N4Object.cloneCopy.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ValueAxisConfiguration extends AxisConfiguration
	implements SupportsNFON, Serializable
{
    /**
     * These key names match those of the time axis configuration and are shared by the map
     * constructor and serializeToNFON.
     */
    protected final static String PROPERTY_END = "end";

    protected final static String PROPERTY_GROUPORIGIN = "groupOrigin";

    protected final static String PROPERTY_GROUPSIZE = "groupSize";

    protected final static String PROPERTY_START = "start";

    private static final long serialVersionUID = 20170405132224588L;

    @NFON_READ
    private Object m_groupOrigin;

    @NFON_READ
    private Object m_groupSize;

    @NFON_READ
    private Object m_end;

    @NFON_READ
    private Object m_start;

    public ValueAxisConfiguration()
    {
    }

    /**
     * Only the group origin and group size are set; null leaves them null, and start and end stay
     * null.
     */
    public ValueAxisConfiguration(
        Object GroupOrigin, Object GroupSize)
    {
        super();
        if(GroupOrigin != null) {
            this.m_groupOrigin = GroupOrigin;
        }

        if(GroupSize != null) {
            this.m_groupSize = GroupSize;
        }

    }

    protected ValueAxisConfiguration(
        ValueAxisConfiguration original, int Aspect)
    {
        super(original, Aspect);

        // Because the type of each value is not fixed, all four fields, including the group size,
        // are copied through cloneCopy with the caller's Aspect flags.
        this.m_end = N4Object.cloneCopy(original.m_end, Aspect);

        this.m_groupOrigin = N4Object.cloneCopy(
            original.m_groupOrigin, Aspect);

        this.m_groupSize = N4Object.cloneCopy(original.m_groupSize, Aspect);

        this.m_start = N4Object.cloneCopy(original.m_start, Aspect);
    }

    @SuppressWarnings({ "boxing", "unchecked" })
    public ValueAxisConfiguration(Map<String, Object> NFONProperties)
    {
        super(NFONProperties);

        // An empty map leaves all four fields null, after the superclass constructor has seen the
        // map.
        if(NFONProperties.isEmpty())
        {
            return;
        }

        // Values are stored exactly as found in the map, with no type check, and each key is
        // removed once read.
        Object end = NFONProperties.remove(PROPERTY_END);
        if(end != null) {
            this.m_end = end;
        }

        Object groupOrigin = NFONProperties
            .remove(PROPERTY_GROUPORIGIN);
        if(groupOrigin != null) {
            this.m_groupOrigin = groupOrigin;
        }

        Object groupSize = NFONProperties.remove(PROPERTY_GROUPSIZE);
        if(groupSize != null) {
            this.m_groupSize = groupSize;
        }

        Object start = NFONProperties.remove(PROPERTY_START);
        if(start != null) {
            this.m_start = start;
        }
    }

    /**
     * The setters accept any object, including null; a null field is simply left out of the NFON
     * output.
     */
    public void setEnd(Object End) {
        this.m_end = End;
    }

    public Object getEnd() {
        return this.m_end;
    }

    public void setGroupOrigin(Object GroupOrigin) {
        this.m_groupOrigin = GroupOrigin;
    }

    public Object getGroupOrigin() {
        return this.m_groupOrigin;
    }

    public void setGroupSize(Object GroupSize) {
        this.m_groupSize = GroupSize;
    }

    public Object getGroupSize() {
        return this.m_groupSize;
    }

    public void setStart(Object Start) {
        this.m_start = Start;
    }

    public Object getStart() {
        return this.m_start;
    }

    @Override
	@SuppressWarnings("hiding")
    protected Object _createClone(int Aspect)
    {
        return new ValueAxisConfiguration(this, Aspect);
    }

    @Override
	protected void serializeToNFON(
        @SuppressWarnings("hiding") NFONSerializerAPI nfon) throws IOException
	{
        // Properties go out in the order end, groupOrigin, groupSize, start, then the superclass
        // properties, skipping nulls.
        Object end = this.m_end;
        if(end != null)
        {
            nfon.serializeValue(PROPERTY_END, end);
        }

        Object groupOrigin = this.m_groupOrigin;
        if(groupOrigin != null)
        {
            nfon.serializeValue(PROPERTY_GROUPORIGIN, groupOrigin);
        }

        Object groupSize = this.m_groupSize;
        if(groupSize != null)
        {
            nfon.serializeValue(PROPERTY_GROUPSIZE, groupSize);
        }

        Object start = this.m_start;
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
        // The @type entry comes before the properties.
        nfon.serializeValue("@type",
            "n4.model.query.ValueAxisConfiguration");

        serializeToNFON(nfon);
    }
}
