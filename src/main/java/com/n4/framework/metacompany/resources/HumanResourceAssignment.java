/*
 * Links an optional resource reference to an optional quantity as a serializable data object. Both
 * fields start null and are filled by a setter, the resource constructor, the map constructor or
 * cloning. Setters go through the immutability check and change handling. serializeToNFON writes
 * only non-null fields under the same keys the map constructor reads. Equality compares quantity,
 * then resource, then superclass attributes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class HumanResourceAssignment extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175523912L;

    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_RESOURCE = "resource";

    public HumanResourceAssignment()
    {
        super();
    }

    public HumanResourceAssignment(PDORef<? extends PersistableDataObject> resource)
    {
        super();
        // A null resource leaves the field unset instead of passing null to checkProperty;
        // m_resource is still null at this point, so it is the old value passed in.
        if(resource != null)
        {
            m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
        }
    }

    protected HumanResourceAssignment(HumanResourceAssignment original, int cloneType)
    {
        // Copies references only, so the clone shares the same Quantity and PDORef objects as the
        // original; GoodsLogEntriesKPI instead runs its maps through cloneCopy.
        super(original, cloneType);
        m_quantity = original.m_quantity;
        m_resource = original.m_resource;
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new HumanResourceAssignment(this, cloneType);
    }


    @SuppressWarnings("unchecked")
    public HumanResourceAssignment(Map<String,Object> data)
    {
        super(data);

        // No defaults are applied, so an empty map leaves both fields null.
        if (data.isEmpty())
        {
            return;
        }

        Object temp;

        // Each key is removed from the caller's map as it is read. A value of another type throws
        // ClassCastException at the cast, and an absent key leaves the field null.
        temp = data.remove(PROPERTY_QUANTITY);
        if (temp != null)
        {
            m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity<UnitOfQuantity>)temp);
        }

        temp = data.remove(PROPERTY_RESOURCE);
        if (temp != null)
        {
            m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<? extends PersistableDataObject>)temp);
        }

    }

    @Override
    public boolean strictEquals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Null returns false, and instanceof lets subclass instances through to the field
        // comparison.
        if ((o == null) || (!(o instanceof HumanResourceAssignment)))
        {
            return false;
        }

        return attributesEquals((HumanResourceAssignment)o, true);
    }

    @Override
    public boolean looseEquals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if ((o == null) || (!(o instanceof HumanResourceAssignment)))
        {
            return false;
        }

        return attributesEquals((HumanResourceAssignment)o, false);
    }

    /**
     * Checks quantity before resource, returns at the first mismatch, then defers to the
     * superclass with the same flag.
     */
    protected boolean attributesEquals(HumanResourceAssignment o, boolean looseCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(m_quantity, o.m_quantity, looseCompare))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_resource, o.m_resource, looseCompare))
        {
            return false;
        }

        return super.attributesEquals(o, looseCompare);
    }


    public void setQuantity(final Quantity<UnitOfQuantity> quantity)
    {
        // Immutability is checked before any change handling, and the field is assigned only
        // inside the applyTo callback.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, new ChangedValueApplyable<Quantity<UnitOfQuantity>>() { public void applyTo(Quantity<UnitOfQuantity> value)
        {
            m_quantity = value;
        } });
    }

    public Quantity<UnitOfQuantity> getQuantity()
    {
        return m_quantity;
    }


    public void setResource(final PDORef<? extends PersistableDataObject> resource)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, resource, new ChangedValueApplyable<PDORef<? extends PersistableDataObject>>() { public void applyTo(PDORef<? extends PersistableDataObject> value)
        {
            m_resource = value;
        } });
    }

    public PDORef<? extends PersistableDataObject> getResource()
    {
        return m_resource;
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException
    {
        // Null fields are omitted, so reading the output back through the map constructor leaves
        // them null again.
        if (m_quantity != null)
        {
            out.serializeValue(PROPERTY_QUANTITY, m_quantity);
        }

        if (m_resource != null)
        {
            out.serializeValue(PROPERTY_RESOURCE, m_resource);
        }

        super.serializeToNFON(out);
    }

    public void toNFON(NFONSerializerAPI out) throws IOException
    {
        // The type tag precedes the fields written by serializeToNFON.
        out.serializeValue("@type", "n4.metacompany.resources.HumanResourceAssignment");
        serializeToNFON(out);
    }


    @NFON_READ private Quantity<UnitOfQuantity> m_quantity;
    @NFON_READ private PDORef<? extends PersistableDataObject> m_resource;

}
