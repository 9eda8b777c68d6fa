package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.TimeConstraintsRuleEDIFormat;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is a Value Object holding time constraint rules for NFON serialization.
 *
 */
public class TimeConstraintsEDIFormat extends ValueObject implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20191113093421810L;

    protected static final String PROPERTY_RULES = "rules";

    /**
     * Default constructor for TimeConstraintsEDIFormat.
     */
    public TimeConstraintsEDIFormat()
    {
        // m_rules is final and assigned in every constructor, so it is never null and getRules
        // always returns a list.
        _setupPropertyDefaults();
        m_rules = new DataList<>();
    }

    /**
     * This constructor creates a TimeConstraintsEDIFormat object from an initialization map,
     * removing the entries it consumes.
     *
     * @param __init An initialization Map.
     */ 
    public TimeConstraintsEDIFormat(Map<String, Object> __init)
    {
        super(__init);

        // An empty map, whether it arrived empty or was emptied by the superclass constructor,
        // gives the same state as the default constructor.
        if( __init.isEmpty() )
        {
            _setupPropertyDefaults();
            m_rules = new DataList<>();
        }
        else
        {
            Object __01 = __init.remove("rules");
            // The cast is unchecked, so element types are not verified here. A list holding other
            // element types fails only when an element is read. Without a rules entry, a fresh
            // empty list is used.
            if(__01 != null) { m_rules = (DataList<TimeConstraintsRuleEDIFormat>) __01; } else { m_rules = new DataList<TimeConstraintsRuleEDIFormat>(); }
        }
    }

    /**
     * Compares all the attributes of the object to the supplied instance and returns true if all
     * the attribute values are strictly equal.
     *
     * @param other Another object instance.
     * @return True if the supplied object is another instance of this class and all of its
     *         attributes are strictly equal to the attributes of this instance.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if(this == other)
        {
            return true;
        }

        if(other == null || !(other instanceof TimeConstraintsEDIFormat))
        {
            return false;
        }

        return attributesEquals((TimeConstraintsEDIFormat) other, true);
    }

    /**
     * Compares all the attributes of the object to the supplied instance and returns true if all the
     * attribute values are loosely equal.
     *
     * @param other Another object instance.
     *
     * @return True if the supplied object is another instance of this class and all of its
     *         attributes are loosely equal to the attributes of this instance.
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if(this == other)
        {
            return true;
        }

        if(other == null || !(other instanceof TimeConstraintsEDIFormat))
        {
            return false;
        }

        return attributesEquals((TimeConstraintsEDIFormat) other, false);
    }

    /**
     * The rules list is compared before the superclass attributes, and a mismatch stops the
     * comparison at once.
     */
    protected boolean attributesEquals(TimeConstraintsEDIFormat other, boolean strictEquality)
    {
        if( !CompareHelper.strictOrLooseEquals(m_rules, other.m_rules, strictEquality))
        {
            return false;
        }

        return super.attributesEquals(other, strictEquality);
    }

    /**
     * Gets the value of attribute rules.
     *
     * @return The attribute's value.
     */
    public DataList<TimeConstraintsRuleEDIFormat> getRules()
    { return m_rules; }

    /**
     * The java bean attributes of TimeConstraintsEDIFormat.
     */
    @NFON_READ
    private final DataList<TimeConstraintsRuleEDIFormat> m_rules;

    /**
     * Writes the attributes of this instance to the serializer, followed by the attributes of
     * the superclass.
     *
     * @param aNFONSerializer The serializer to write to.
     * @throws IOException Thrown by aNFONSerializer.
     */
    protected void serializeToNFON(NFONSerializerAPI aNFONSerializer)
            throws IOException
    {
        // The rules list is never null, so it is always written, even when empty.
        aNFONSerializer.serializeValue("rules", m_rules);

        super.serializeToNFON(aNFONSerializer);
    }

    /**
     * Writes the type tag and then the attributes of this instance.
     *
     * @param aNFONSerializer The <code>NFONSerializer</code> object to write to.
     * @throws IOException Thrown by the <code>NFONSerializer</code>.
     */
    public void toNFON(NFONSerializerAPI aNFONSerializer) throws IOException
    {
        // The type tag is written before any attribute. Changing this string changes the type name
        // recorded for every serialized instance.
        aNFONSerializer.serializeValue("@type","n4.datainterchangeformat.common.TimeConstraintsEDIFormat");
        serializeToNFON( aNFONSerializer );
    }

    /**
     * Initialize property defaults for properties defined in this class.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
