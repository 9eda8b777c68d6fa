/*
 * Wraps a list of genders as a feature value, with strict and loose comparison, cloning, change
 * observation and NFON serialization. The list field is final and has no setter, so its contents
 * can change only through the list itself. The no-arg constructor, a null list and a map without
 * the key all start from a fresh empty list. Equality compares the list first and then defers to
 * the superclass. Serialization writes the list, then the inherited properties.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Gender;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GenderFeatureValue
    extends FeatureValue
    implements SupportsNFON
{

    @NFON_READ
    private final DataList<Gender> m_value;

    public GenderFeatureValue()
    {
        super();
        _setupPropertyDefaults();
        m_value = new DataList<Gender>();
        return;
    }

    /**
     * Pushes the given list's elements into a list owned by this object instead of keeping the
     * caller's list. A null argument leaves the list empty.
     */
    public GenderFeatureValue(final DataList<Gender> a_value)
    {
        super();
        _setupPropertyDefaults();
        m_value = new DataList<Gender>();
        if (a_value != null)
        {
            m_value.pushAll(a_value);
        }
        return;
    }

    /**
     * Copy constructor used by _createClone. The same a_copyMode goes to the superclass and to
     * cloneCopy for the list, so both follow one copy mode.
     */
    protected GenderFeatureValue(final GenderFeatureValue a_that, final int a_copyMode)
    {
        super(a_that, a_copyMode);
        m_value = checkProperty("value", null, N4Object.cloneCopy(a_that.m_value, a_copyMode));
        return;
    }

    protected N4Object _createClone(final int a_copyMode)
    {
        return new GenderFeatureValue(this, a_copyMode);
    }

    /**
     * Reads the list under the key value and removes it from the map. An empty map or a missing
     * key gives an empty list rather than null. A present value is cast without checking its
     * element type.
     */
    public GenderFeatureValue(final Map<String, Object> nfonObject)
    {
        super(nfonObject);
        if (nfonObject.isEmpty())
        {
            _setupPropertyDefaults();
            m_value = new DataList<Gender>();
            return;
        }
        final Object value = nfonObject.remove("value");
        if (value != null)
        {
            m_value = checkProperty("value", null, (DataList<Gender>) value);
        }
        else
        {
            m_value = new DataList<Gender>();
        }

        return;
    }

    /**
     * There are no defaults to set; callers of this method still assign m_value themselves.
     */
    private final void _setupPropertyDefaults()
    {
        return;
    }

    protected static final String PROPERTY_VALUE = "value";

    public boolean strictEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof GenderFeatureValue))
        {
            return false;
        }
        return attributesEquals((GenderFeatureValue) a_that, true);
    }

    public boolean looseEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof GenderFeatureValue))
        {
            return false;
        }
        return attributesEquals((GenderFeatureValue) a_that, false);
    }

    /**
     * Compares the gender lists first, strictly or loosely as a_strict says. On a mismatch it
     * returns false before the inherited attributes are checked.
     */
    protected boolean attributesEquals(final GenderFeatureValue a_that, final boolean a_strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_value, a_that.m_value, a_strict))
        {
            return false;
        }
        return super.attributesEquals(a_that, a_strict);
    }

    /**
     * Returns the field's own list, not a copy.
     */
    public DataList<Gender> getValue()
    {
        return m_value;
    }

    /**
     * Passes the observing state to the list under the property name value, before the superclass
     * handles its own fields.
     */
    protected void observingChanged(final boolean a_observing)
    {
        checkForObserving(a_observing, "value", m_value);
        super.observingChanged(a_observing);
        return;
    }

    /**
     * Writes value with no null check, so an empty list is still written. The inherited properties
     * follow.
     */
    protected void serializeToNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("value", m_value);
        super.serializeToNFON(serializer);
        return;
    }

    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.GenderFeatureValue");
        serializeToNFON(serializer);
        return;
    }

    private static final long serialVersionUID = 20170223154954100L;
}
