/*
 * Wraps a single Material as a feature value, with strict and loose comparison, cloning, change
 * observation and NFON serialization. Unlike the list-based gender value, the field can stay null.
 * The no-arg constructor, a null argument and a map without the key all leave it unset, and
 * serialization then omits it. The setter calls checkImmutable and routes the change through
 * checkAndSetChangedValue. The copy constructor clones the material under the copy mode.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MaterialFeatureValue
    extends FeatureValue
    implements SupportsNFON
{

    @NFON_READ
    private Material m_value;

    public MaterialFeatureValue()
    {
        super();
        return;
    }

    /**
     * A null argument skips checkProperty and leaves the value null. Otherwise checkProperty
     * receives the still-null field as the old value.
     */
    public MaterialFeatureValue(final Material a_value)
    {
        super();
        if (a_value != null)
        {
            m_value = checkProperty("value", m_value, a_value);
        }
        return;
    }

    /**
     * Used by _createClone. After the superclass copy, the material is copied with cloneCopy under
     * a_copyMode and passed through checkProperty.
     */
    protected MaterialFeatureValue(final MaterialFeatureValue a_that, final int a_copyMode)
    {
        super(a_that, a_copyMode);
        m_value = checkProperty(
            "value",
            null,
            N4Object.cloneCopy(a_that.m_value, a_copyMode));
        return;
    }

    protected N4Object _createClone(final int a_copyMode)
    {
        return new MaterialFeatureValue(this, a_copyMode);
    }

    /**
     * Removes value from the map and casts it to Material. An empty map or a missing key leaves
     * the field null.
     */
    public MaterialFeatureValue(final Map<String, Object> nfonObject)
    {
        super(nfonObject);
        if (nfonObject.isEmpty())
        {
            return;
        }
        final Object value = nfonObject.remove("value");
        if (value != null)
        {
            m_value = checkProperty("value", null, (Material) value);
        }
        return;
    }

    protected static final String PROPERTY_VALUE = "value";

    public boolean strictEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof MaterialFeatureValue))
        {
            return false;
        }
        return attributesEquals((MaterialFeatureValue) a_that, true);
    }

    public boolean looseEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof MaterialFeatureValue))
        {
            return false;
        }
        return attributesEquals((MaterialFeatureValue) a_that, false);
    }

    /**
     * Compares the material first and returns false at once on a difference, before the inherited
     * attributes are checked.
     */
    protected boolean attributesEquals(final MaterialFeatureValue a_that, final boolean a_strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_value, a_that.m_value, a_strict))
        {
            return false;
        }
        return super.attributesEquals(a_that, a_strict);
    }

    /**
     * checkImmutable is called before the change. The field is written by the lambda inside
     * checkAndSetChangedValue.
     */
    public void setValue(final Material a_value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            "value",
            m_value,
            a_value,
            a_newObject -> m_value = a_newObject);
        return;
    }

    public Material getValue()
    {
        return m_value;
    }

    /**
     * Passes the observing state to the material under the property name value, then to the
     * superclass.
     */
    protected void observingChanged(final boolean a_observing)
    {
        checkForObserving(a_observing, "value", m_value);
        super.observingChanged(a_observing);
        return;
    }

    /**
     * Omits a null material, so no value key is written in that case; the inherited properties
     * follow.
     */
    protected void serializeToNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        Material value = m_value;
        if (value != null)
        {
            serializer.serializeValue("value", value);
        }
        super.serializeToNFON(serializer);
        return;
    }

    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.MaterialFeatureValue");
        serializeToNFON(serializer);
        return;
    }

    private static final long serialVersionUID = 20170622175524095L;
}
