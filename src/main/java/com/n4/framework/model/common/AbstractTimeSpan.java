/*
 * Base value object holding one duration, a quantity in units of time. It is built empty, from a
 * duration, or from a property map whose duration key is removed when read. The setter assigns
 * directly, with no immutability or change checks. Equality and NFON output cover the duration and
 * then defer to the superclass.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractTimeSpan
extends ValueObject
implements SupportsNFON
{
    private static final long serialVersionUID = 20170223154954287L;

    protected final static String PROPERTY_DURATION = "duration";

    @NFON_READ
    private Quantity<UnitOfTime> m_duration;

public AbstractTimeSpan()
{
    super();
}

public AbstractTimeSpan(final Quantity<UnitOfTime> duration)
{
    super();

    if (duration != null) {
        m_duration = duration;
    }
}

@SuppressWarnings(value = "unchecked")
public AbstractTimeSpan(final Map<String, Object> map)
{
    super(map);

    // An empty map returns early with the duration null. Otherwise the duration key is removed
    // from the caller's map.
    if (map.isEmpty()) {
        return;
    }

    Object value = null;

    if ((value = map.remove(PROPERTY_DURATION)) != null) {
        // The cast to Quantity<UnitOfTime> checks only the raw Quantity class, so a quantity of
        // any unit type is accepted here.
        m_duration = (Quantity<UnitOfTime>)value;
    }
}

/////////////////////////////////////////////////////////////////////////////
// Standard methods
/////////////////////////////////////////////////////////////////////////////

@Override
public boolean strictEquals(Object otherObj)
{
    if (this == otherObj)
    {
        return true;
    }
    if ((otherObj == null) || !(otherObj instanceof AbstractTimeSpan))
    {
        return false;
    }
    return attributesEquals((AbstractTimeSpan)otherObj, true);
}

@Override
public boolean looseEquals(Object otherObj)
{
    if (this == otherObj)
    {
        return true;
    }
    if ((otherObj == null) || !(otherObj instanceof AbstractTimeSpan))
    {
        return false;
    }
    return attributesEquals((AbstractTimeSpan)otherObj, false);
}

/////////////////////////////////////////////////////////////////////////////
// Properties
/////////////////////////////////////////////////////////////////////////////

public void setDuration(final Quantity<UnitOfTime> duration)
{
    // Plain assignment, with no immutability check or change notification.
    m_duration = duration;
}

public Quantity<UnitOfTime> getDuration()
{
    return m_duration;
}

/////////////////////////////////////////////////////////////////////////////
// Internal methods
/////////////////////////////////////////////////////////////////////////////

// Recursive equality check
protected boolean attributesEquals(final AbstractTimeSpan other, final boolean strict)
{
    // The duration is compared first. Through the short-circuit &&, the superclass check runs only
    // when the durations match.
    return (CompareHelper.strictOrLooseEquals(m_duration, other.m_duration, strict)) && (super.attributesEquals(other, strict));
}

@Override
protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
{
    Quantity<UnitOfTime> l_duration = m_duration;

    // A null duration is left out of the NFON output entirely.
    if (l_duration != null) {
        api.serializeValue(PROPERTY_DURATION, l_duration);
    }

    super.serializeToNFON(api);
}

}
