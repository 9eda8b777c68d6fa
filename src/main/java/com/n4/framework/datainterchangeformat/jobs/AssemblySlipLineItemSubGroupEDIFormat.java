package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.orderassemblyslip.LineItemGroupEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is a Value Object holding an assembly slip line item group with its sub-groups for
 * NFON serialization.
 * 
 */
public class AssemblySlipLineItemSubGroupEDIFormat extends BaseAssemblySlipLineItemGroupEDIFormat implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20191209163423623L;

    protected static final String PROPERTY_SUBGROUPS = "subGroups";

    /**
     * Default constructor for AssemblySlipLineItemSubGroupEDIFormat.
     */
    public AssemblySlipLineItemSubGroupEDIFormat()
    {
        _setupPropertyDefaults();
        // m_subGroups is final and assigned on every constructor path, so getSubGroups never
        // returns null.
        m_subGroups = new DataList<>();
    }

    /**
     * This constructor creates an AssemblySlipLineItemSubGroupEDIFormat object from an
     * initialization map, removing the entries it consumes.
     *
     * @param __init An initialization Map.
     */ 
    public AssemblySlipLineItemSubGroupEDIFormat(Map<String, Object> __init)
    {
        super(__init);

        // An empty map, including one emptied by the superclass constructor, gives the same state
        // as the default constructor.
        if( __init.isEmpty() )
        {
            _setupPropertyDefaults();
            m_subGroups = new DataList<>();
        }
        else
        {
            Object __01 = __init.remove("subGroups");
            // The cast is unchecked, so sub-group element types are not verified here. Without a
            // subGroups entry, a fresh empty list is used.
            if(__01 != null) { m_subGroups = (DataList<LineItemGroupEDIFormat>) __01; } else { m_subGroups = new DataList<LineItemGroupEDIFormat>(); }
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

        // The instanceof test accepts subclasses, and the comparison then covers only the
        // attributes known to this class and its superclasses.
        if(other == null || !(other instanceof AssemblySlipLineItemSubGroupEDIFormat))
        {
            return false;
        }

        return attributesEquals((AssemblySlipLineItemSubGroupEDIFormat) other, true);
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

        if(other == null || !(other instanceof AssemblySlipLineItemSubGroupEDIFormat))
        {
            return false;
        }

        return attributesEquals((AssemblySlipLineItemSubGroupEDIFormat) other, false);
    }

    /**
     * Sub-groups are compared before the attributes of BaseAssemblySlipLineItemGroupEDIFormat, and
     * a mismatch returns false without comparing further.
     */
    protected boolean attributesEquals(AssemblySlipLineItemSubGroupEDIFormat other, boolean strictEquality)
    {
        if( !CompareHelper.strictOrLooseEquals(m_subGroups, other.m_subGroups, strictEquality))
        {
            return false;
        }

        return super.attributesEquals(other, strictEquality);
    }

    /**
     * Gets the value of attribute subGroups.
     *
     * @return The attribute's value.
     */
    public DataList<LineItemGroupEDIFormat> getSubGroups()
    { return m_subGroups; }

    /**
     * The java bean attributes of AssemblySlipLineItemSubGroupEDIFormat.
     */
    @NFON_READ
    private final DataList<LineItemGroupEDIFormat> m_subGroups;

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
        // The sub-group list is never null, so it is always written, even when empty, and it comes
        // before the superclass attributes.
        aNFONSerializer.serializeValue("subGroups", m_subGroups);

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
        aNFONSerializer.serializeValue("@type","n4.datainterchangeformat.jobs.AssemblySlipLineItemSubGroupEDIFormat");
        serializeToNFON( aNFONSerializer );
    }

    /**
     * Initialize property defaults for properties defined in this class.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
