package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is a Value Object holding tax data for NFON serialization.
 *
 */
public class TaxEDIFormat extends ValueObject implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized TaxEDIFormat instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20190611184920521L;

    /**
     * These names match the keys in the map constructor and serializeToNFON, but both use their
     * own string literals, so renaming a key means changing all three places.
     */
    protected static final String PROPERTY_CODE = "code";
    protected static final String PROPERTY_COUNTRY = "country";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_INTERNALID = "internalID";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_STATE = "state";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALUE = "value";

    /**
     * This constructor creates an empty TaxEDIFormat object.
     */
    public TaxEDIFormat()
    {
    }

    /**
     * This constructor creates a TaxEDIFormat object using the supplied attribute values.
     * Null values are skipped.
     *
     * @param country A <code>Country</code> property.
     * @param internalID A <code>String</code> property.
     * @param name A <code>String</code> property.
     * @param type A <code>TaxType</code> property.
     * @param value A <code>TaxValue</code> property.
     */
    public TaxEDIFormat(Country country, String internalID, String name, TaxType type, TaxValue value)
    {
        // A null argument leaves the field at its default of null. Code, externalID and state
        // cannot be set here and stay null until their setters are called.
        if(country != null) { m_country = country; }
        if(internalID != null) { m_internalID = internalID; }
        if(name != null) { m_name = name; }
        if(type != null) { m_type = type; }
        if(value != null) { m_value = value; }
    }

    /**
     * This constructor creates a TaxEDIFormat object from an initialization map, removing the
     * entries it consumes.
     *
     * @param __init An initialization Map.
     */ 
    public TaxEDIFormat(Map<String, Object> __init)
    {
        // The superclass constructor gets the same map first, so the emptiness check below sees
        // whatever that call left in it.
        super(__init);

        // With an empty map every attribute stays null.
        if( __init.isEmpty() )
            return;

        // Each entry is removed rather than read, so the map ends up holding only the keys no
        // constructor consumed. A value of the wrong type throws ClassCastException, and an absent
        // key leaves the field null.
        Object __01 = __init.remove("code");
        if(__01 != null) { m_code = (String) __01; }

        Object __02 = __init.remove("country");
        if(__02 != null) { m_country = (Country) __02; }

        Object __03 = __init.remove("externalID");
        if(__03 != null) { m_externalID = (String) __03; }

        Object __04 = __init.remove("internalID");
        if(__04 != null) { m_internalID = (String) __04; }

        Object __05 = __init.remove("name");
        if(__05 != null) { m_name = (String) __05; }

        Object __06 = __init.remove("state");
        if(__06 != null) { m_state = (String) __06; }

        Object __07 = __init.remove("type");
        if(__07 != null) { m_type = (TaxType) __07; }

        Object __08 = __init.remove("value");
        if(__08 != null) { m_value = (TaxValue) __08; }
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
        // The same instance is always equal to itself, so no attribute is compared.
        if(this == other)
        {
            return true;
        }

        // The instanceof test also accepts subclasses, and the comparison then covers only the
        // attributes known to this class and its superclasses.
        if(other == null || !(other instanceof TaxEDIFormat))
        {
            return false;
        }

        return attributesEquals((TaxEDIFormat) other, true);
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

        if(other == null || !(other instanceof TaxEDIFormat))
        {
            return false;
        }

        return attributesEquals((TaxEDIFormat) other, false);
    }

    /**
     * This overloads rather than overrides the superclass method, because the parameter type
     * differs. Attributes are compared one by one and the first mismatch returns false;
     * strictEquality chooses strict or loose comparison for each one.
     */
    protected boolean attributesEquals(TaxEDIFormat other, boolean strictEquality)
    {
        if( !CompareHelper.strictOrLooseEquals(m_code, other.m_code, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_country, other.m_country, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_externalID, other.m_externalID, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_internalID, other.m_internalID, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_name, other.m_name, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_state, other.m_state, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquality))
        {
            return false;
        }

        if( !CompareHelper.strictOrLooseEquals(m_value, other.m_value, strictEquality))
        {
            return false;
        }

        // Superclass attributes are compared only after all of this class's attributes have
        // matched.
        return super.attributesEquals(other, strictEquality);
    }

    /**
     * Sets the value of attribute code to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setCode(String value) { m_code = value; }

    /**
     * Returns the value of attribute code.
     *
     * @return The attribute's value.
     */
    public String getCode() { return m_code; }

    /**
     * Sets the value of attribute country to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setCountry(Country value) { m_country = value; }

    /**
     * Returns the value of attribute country.
     *
     * @return The attribute's value.
     */
    public Country getCountry() { return m_country; }

    /**
     * Sets the value of attribute externalID to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setExternalID(String value) { m_externalID = value; }

    /**
     * Returns the value of attribute externalID.
     *
     * @return The attribute's value.
     */
    public String getExternalID() { return m_externalID; }

    /**
     * Sets the value of attribute internalID to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setInternalID(String value) { m_internalID = value; }

    /**
     * Returns the value of attribute internalID.
     *
     * @return The attribute's value.
     */
    public String getInternalID() { return m_internalID; }

    /**
     * Sets the value of attribute name to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setName(String value) { m_name = value; }

    /**
     * Returns the value of attribute name.
     *
     * @return The attribute's value.
     */
    public String getName() { return m_name; }

    /**
     * Sets the value of attribute state to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setState(String value) { m_state = value; }

    /**
     * Returns the value of attribute state.
     *
     * @return The attribute's value.
     */
    public String getState() { return m_state; }

    /**
     * Sets the value of attribute type to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setType(TaxType value) { m_type = value; }

    /**
     * Returns the value of attribute type.
     *
     * @return The attribute's value.
     */
    public TaxType getType() { return m_type; }

    /**
     * Sets the value of attribute value to the specified value.
     *
     * @param value The new value for the attribute.
     */
    public void setValue(TaxValue value) { m_value = value; }

    /**
     * Returns the value of attribute value.
     *
     * @return The attribute's value.
     */
    public TaxValue getValue() { return m_value; }

    /**
     * The java bean attributes of TaxEDIFormat.
     */
    @NFON_READ
    private Country m_country;

    /**
     * These attributes have no initializer, so each one is null until it is set, and every getter
     * may return null.
     */
    @NFON_READ
    private String m_internalID;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private TaxType m_type;

    @NFON_READ
    private TaxValue m_value;

    @NFON_READ
    private String m_code;

    @NFON_READ
    private String m_externalID;

    @NFON_READ
    private String m_state;

    /**
     * Writes the non-null attributes of this instance to the serializer, followed by the
     * attributes of the superclass.
     *
     * @param aNFONSerializer The serializer to write to.
     * @throws IOException Thrown by aNFONSerializer.
     */
    protected void serializeToNFON(NFONSerializerAPI aNFONSerializer)
            throws IOException
    {
        // The field is copied into a local once, so the null check and the write use the same
        // value. A null attribute is left out of the output entirely rather than written as null.
        String __01 = m_code;
        if(__01 != null)
        {
            aNFONSerializer.serializeValue("code", __01);
        }

        Country __02 = m_country;
        if(__02 != null)
        {
            aNFONSerializer.serializeValue("country", __02);
        }

        String __03 = m_externalID;
        if(__03 != null)
        {
            aNFONSerializer.serializeValue("externalID", __03);
        }

        String __04 = m_internalID;
        if(__04 != null)
        {
            aNFONSerializer.serializeValue("internalID", __04);
        }

        String __05 = m_name;
        if(__05 != null)
        {
            aNFONSerializer.serializeValue("name", __05);
        }

        String __06 = m_state;
        if(__06 != null)
        {
            aNFONSerializer.serializeValue("state", __06);
        }

        TaxType __07 = m_type;
        if(__07 != null)
        {
            aNFONSerializer.serializeValue("type", __07);
        }

        TaxValue __08 = m_value;
        if(__08 != null)
        {
            aNFONSerializer.serializeValue("value", __08);
        }

        // This class's attributes are written first and the superclass attributes after them.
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
        aNFONSerializer.serializeValue("@type","n4.datainterchangeformat.common.TaxEDIFormat");
        serializeToNFON( aNFONSerializer );
    }
}
