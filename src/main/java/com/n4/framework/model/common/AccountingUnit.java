/*
 * Value object holding an optional count of fraction digits. It is built empty, from a count, or
 * from a property map that has the key removed. Equality compares the count and then the
 * superclass. toNFON writes a fixed type tag before the properties so that the serialized form
 * names this class.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AccountingUnit
extends ValueObject
implements SupportsNFON
{
    private static final long serialVersionUID = 20170223154954288L;

    protected final static String PROPERTY_FRACTIONDIGITS = "fractionDigits";

    @NFON_READ
    private Long m_fractionDigits;

public AccountingUnit()
{
    super();
}

public AccountingUnit(final Long fractionDigits)
{
    super();

    if (fractionDigits != null) {
        m_fractionDigits = fractionDigits;
    }
}

/**
 * Removes fractionDigits from the map when present. The value must already be a Long, so an
 * Integer stored under that key makes the cast throw ClassCastException.
 */
public AccountingUnit(final Map<String, Object> map)
{
    super(map);

    if (map.isEmpty()) {
        return;
    }

    Object value = null;

    if ((value = map.remove(PROPERTY_FRACTIONDIGITS)) != null) {
        m_fractionDigits = (Long)value;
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
    if ((otherObj == null) || !(otherObj instanceof AccountingUnit))
    {
        return false;
    }
    return attributesEquals((AccountingUnit)otherObj, true);
}

@Override
public boolean looseEquals(Object otherObj)
{
    if (this == otherObj)
    {
        return true;
    }
    if ((otherObj == null) || !(otherObj instanceof AccountingUnit))
    {
        return false;
    }
    return attributesEquals((AccountingUnit)otherObj, false);
}

/////////////////////////////////////////////////////////////////////////////
// Properties
/////////////////////////////////////////////////////////////////////////////

public void setFractionDigits(final Long fractionDigits)
{
    // There is no range check: negative or null counts are stored as given, with no immutability
    // check or change notification.
    m_fractionDigits = fractionDigits;
}

public Long getFractionDigits()
{
    return m_fractionDigits;
}

/////////////////////////////////////////////////////////////////////////////
// Internal methods
/////////////////////////////////////////////////////////////////////////////

// Recursive equality check
protected boolean attributesEquals(final AccountingUnit other, final boolean strict)
{
    // Fraction digits are compared first, and the superclass runs only when they match. For
    // example, 2L against 2L continues to the superclass, while 2L against null returns false if
    // CompareHelper treats them as unequal.
    return (CompareHelper.strictOrLooseEquals(m_fractionDigits, other.m_fractionDigits, strict)) && (super.attributesEquals(other, strict));
}

@Override
protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
{
    Long l_fractionDigits = m_fractionDigits;

    if (l_fractionDigits != null) {
        // A null count is omitted, so an object built empty serializes only the superclass
        // properties after the type tag.
        api.serializeValue(PROPERTY_FRACTIONDIGITS, l_fractionDigits);
    }

    super.serializeToNFON(api);
}

@Override
public void toNFON(NFONSerializerAPI api)
        throws IOException
{
    // The tag is written before any property, so it comes first in the output. A subclass that
    // inherits toNFON without overriding it is also tagged as AccountingUnit.
    api.serializeValue("@type", "n4.model.common.AccountingUnit");
    serializeToNFON(api);
}

}
