/*
 * Holds a single entry of the node list in TreeConfig, made of two optional strings, an EAN and a
 * size. It follows the same construction, cloning, equality, setter and NFON paths as TreeConfig.
 * There are no platform defaults, so both properties start null unless supplied. Serialization
 * writes the type tag, then each non-null property, then the inherited fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TreeSimple extends IdentifiableDataObject
    implements
        SupportsNFON
    {

    private static final long serialVersionUID = 201706221755240553L;
    protected static final String PROPERTY_EAN = "EAN";
    protected static final String PROPERTY_SIZE = "size";

    @NFON_READ
    private String m_EAN;
    @NFON_READ
    private String m_size;

    public TreeSimple()
        {
        super();
        }

    /**
     * A null argument is skipped, leaving that property null.
     */
    public TreeSimple(String EAN, String size)
        {
        super();
        if (EAN != null)
            {
            m_EAN = checkProperty(PROPERTY_EAN, m_EAN, EAN);
            }
        if (size != null)
            {
            m_size = checkProperty(PROPERTY_SIZE, m_size, size);
            }
        }

    /**
     * Copy constructor used by _createClone. Both strings are shared and, unlike in the other
     * constructors, are not passed to checkProperty.
     */
    protected TreeSimple(TreeSimple orig, int deepThreshold)
        {
        super(orig, deepThreshold);
        m_EAN = orig.m_EAN;
        m_size = orig.m_size;
        }

    @Override
    protected N4Object _createClone(int deepThreshold)
        {
        return new TreeSimple(this, deepThreshold);
        }
    /**
     * Removes EAN and size from the caller's map as it reads them. If the map is empty after
     * super(params), both properties stay null. A non-String value throws ClassCastException.
     */
    public TreeSimple(Map<String,Object> params)
        {
        super(params);
        if (params.isEmpty())
            {
            return;
            }
        Object EANVal = params.remove(PROPERTY_EAN);
        if (EANVal != null)
            {
            m_EAN = checkProperty(PROPERTY_EAN, null, (String)EANVal);
            }
        Object sizeVal = params.remove(PROPERTY_SIZE);
        if (sizeVal != null)
            {
            m_size = checkProperty(PROPERTY_SIZE, null, (String)sizeVal);
            }
        }

    @Override
    public boolean strictEquals(Object object)
        {
        if (this == object)
            {
            return true;
            }
        if (object == null || !(object instanceof TreeSimple))
            {
            return false;
            }
        return attributesEquals((TreeSimple)object, true);
        }
    /**
     * Compares EAN, then size, stops at the first difference, then checks the inherited
     * attributes.
     */
    protected boolean attributesEquals(TreeSimple other, boolean strict)
        {
        if (!CompareHelper.strictOrLooseEquals(m_EAN,other.m_EAN,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_size,other.m_size,strict))
            {
            return false;
            }
        return super.attributesEquals(other, strict);
        }

    /**
     * checkImmutable runs before the change goes to checkAndSetChangedValue, which receives the
     * old value and a lambda that assigns the field.
     */
    public void setEAN(String EAN)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EAN,this.m_EAN,EAN, v -> this.m_EAN=v);
        }

    public String getEAN()
        {
        return m_EAN;
        }

    public void setSize(String size)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SIZE,this.m_size,size, v -> this.m_size=v);
        }

    public String getSize()
        {
        return m_size;
        }

    @Override
    public IDORef<? extends PersistableDataObject, TreeSimple> getDOReference(boolean reduced)
        {
        return _getDOReference(TreeSimpleDORef.class,reduced);
        }

    /**
     * Same lookup as getDOReference, cast to TreeSimpleDORef.
     */
    public TreeSimpleDORef getTreeSimpleDOReference(boolean reduced)
        {
        return (TreeSimpleDORef)_getDOReference(TreeSimpleDORef.class,reduced);
        }

    /**
     * A null property is left out of the output. The EAN key is an uppercase literal that matches
     * PROPERTY_EAN.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
        throws
            IOException
        {
        {
        String EANVal = m_EAN;
        if (EANVal != null)
            {
            api.serializeValue("EAN", EANVal);
            }
        }
        {
        String sizeVal = m_size;
        if (sizeVal != null)
            {
            api.serializeValue("size", sizeVal);
            }
        }
        super.serializeToNFON(api);
        }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api)
        throws
            IOException
        {
        // The type tag comes before the properties written by serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.resources.TreeSimple");
        serializeToNFON(api);
        }

    @Override
    protected String getTypeShortName()
        {
        return "resource_treesimple";
        }

    }
