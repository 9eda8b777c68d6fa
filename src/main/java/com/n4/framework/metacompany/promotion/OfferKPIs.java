/*
 * Holds a single usage counter for an offer as a change-tracked data object. The value comes in
 * through the map constructor or the setter, and both pass it through the parent's property
 * checks. Equality compares the counter and then defers to the parent in strict or loose mode.
 * Serialization writes the counter only when it is set.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OfferKPIs
    extends SimpleDataObject
    implements SupportsNFON
{
    static protected final String PROPERTY_NUMBEROFUSAGE = "numberOfUsage";

    static private final long serialVersionUID = 20170720153124635L;

    /* Property: numberOfUsage */


    @NFON_READ
    private Long m_numberOfUsage;

    public OfferKPIs()
    {
        super();
    }

    /**
     * Clone constructor.
     *
     * @see N4Object#_createClone(int)
     */
    protected OfferKPIs(OfferKPIs source, int cloneType)
    {
        super(source, cloneType);

        // Long is immutable, so sharing the same boxed value with the source is enough here.
        m_numberOfUsage = source.m_numberOfUsage;
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new OfferKPIs(this, cloneType);
    }

    /**
     * See {@link SimpleDataObject#SimpleDataObject(Map)}
     */
    public OfferKPIs(Map<String, Object> extended)
    {
        super(extended);

        // An empty map leaves the counter null.
        if (extended.isEmpty()) return;

        Object numberOfUsage = extended.remove(PROPERTY_NUMBEROFUSAGE);
        // The old value passed to checkProperty is null because this is the first assignment; a
        // non-Long value throws ClassCastException before the check.
        if (numberOfUsage != null) m_numberOfUsage = checkProperty(PROPERTY_NUMBEROFUSAGE, null, (Long)numberOfUsage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other) return true;
        if (other == null || !(other instanceof OfferKPIs)) return false;

        return attributesEquals((OfferKPIs)other, true);  //STRICT
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other) return true;
        if (other == null || !(other instanceof OfferKPIs)) return false;

        return attributesEquals((OfferKPIs)other, false);  //LOOSE
    }

    protected boolean attributesEquals(OfferKPIs other, boolean strict)
    {
        // The counter is compared before the parent's attributes, so a mismatch here returns false
        // without looking at the parent.
        if (!CompareHelper.strictOrLooseEquals(m_numberOfUsage, other.m_numberOfUsage, strict)) return false;
        return super.attributesEquals(other, strict);
    }


    /* Property: numberOfUsage */


    public void setNumberOfUsage(Long value)
    {
        // Rejects the change on an immutable instance before any change is recorded; the lambda
        // below runs only if checkAndSetChangedValue accepts the new value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NUMBEROFUSAGE, m_numberOfUsage, value,
            (newValue) -> this.m_numberOfUsage = newValue );
    }

    public Long getNumberOfUsage()
    {
        return m_numberOfUsage;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        // A null counter is left out, so a null and an absent numberOfUsage read back the same.
        if (m_numberOfUsage != null) serializer.serializeValue(PROPERTY_NUMBEROFUSAGE, m_numberOfUsage);
        super.serializeToNFON(serializer);
    }

    /**
     * Serialize this object to NFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.promotion.OfferKPIs");
        serializeToNFON(serializer);
    }

} // OfferKPIs
