package com.n4.framework.datainterchangeformat.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is a Value Object holding address book entities for NFON serialization.
 *
 */
public class AddressBookEDIFormat extends EDIFormat implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20190611184920523L;

    protected static final String PROPERTY_ENTITIES = "entities";

    /**
     * Default constructor for AddressBookEDIFormat.
     */
    public AddressBookEDIFormat()
    {
        _setupPropertyDefaults();
        // m_entities is final and assigned on every constructor path, so getEntities never returns
        // null.
        m_entities = new DataList<>();
    }

    /**
     * This constructor creates an AddressBookEDIFormat object from an initialization map,
     * removing the entries it consumes.
     *
     * @param __init An initialization Map.
     */
    public AddressBookEDIFormat(Map<String, Object> __init)
    {
        super(__init);

        // An empty map, including one emptied by the superclass constructor, gives the same state
        // as the default constructor.
        if( __init.isEmpty() )
        {
            _setupPropertyDefaults();
            m_entities = new DataList<>();
        }
        else
        {
            Object __01 = __init.remove("entities");
            // The cast is unchecked, so list elements are not type-checked here. Without an
            // entities entry, a fresh empty list is used.
            if(__01 != null) { m_entities = (DataList<? extends EntityEDIFormat>) __01; } else { m_entities = new DataList<EntityEDIFormat>(); }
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

        if(other == null || !(other instanceof AddressBookEDIFormat))
        {
            return false;
        }

        return attributesEquals((AddressBookEDIFormat) other, true);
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

        if(other == null || !(other instanceof AddressBookEDIFormat))
        {
            return false;
        }

        return attributesEquals((AddressBookEDIFormat) other, false);
    }

    /**
     * Entities are compared before the superclass attributes, and a mismatch returns false at
     * once.
     */
    protected boolean attributesEquals(AddressBookEDIFormat other, boolean strictEquality)
    {
        if( !CompareHelper.strictOrLooseEquals(m_entities, other.m_entities, strictEquality))
        {
            return false;
        }

        return super.attributesEquals(other, strictEquality);
    }

    /**
     * Gets the value of attribute entities.
     *
     * @return The attribute's value.
     */
    public DataList<? extends EntityEDIFormat> getEntities()
    { return m_entities; }

    /**
     * The java bean attributes of AddressBookEDIFormat.
     */
    @NFON_READ
    private final DataList<? extends EntityEDIFormat> m_entities;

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
        // The entities list is never null, so it is always written, even when empty.
        aNFONSerializer.serializeValue("entities", m_entities);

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
        aNFONSerializer.serializeValue("@type","n4.datainterchangeformat.contacts.AddressBookEDIFormat");
        serializeToNFON( aNFONSerializer );
    }

    /**
     * Initialize property defaults for properties defined in this class.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
