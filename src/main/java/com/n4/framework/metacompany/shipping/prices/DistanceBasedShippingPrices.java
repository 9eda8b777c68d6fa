/*
 * A distance-based price configuration. It adds a base price, a maximum price, a per-kilometre
 * price and a rounding amount, all Money, to the thresholds and surcharges of
 * AbstractShippingPriceConfig. Each path runs the superclass part alongside its own work: the
 * constructors call super first; the clone constructor shares the four Money references after the
 * superclass has copied its state; equality checks the four prices and then the inherited fields;
 * serializeToNFON writes the non-null prices before the inherited properties, with toNFON putting
 * the type tag in front.
 */
package com.n4.framework.metacompany.shipping.prices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DistanceBasedShippingPrices extends AbstractShippingPriceConfig
    implements SupportsNFON
{

    protected static final String PROPERTY_BASEPRICE = "basePrice";
    protected static final String PROPERTY_MAXPRICE = "maxPrice";
    protected static final String PROPERTY_PRICEPERKM = "pricePerKm";
    protected static final String PROPERTY_PRICEROUNDING = "priceRounding";

    @NFON_READ
    private Money m_basePrice;

    @NFON_READ
    private Money m_maxPrice;

    @NFON_READ
    private Money m_pricePerKm;

    @NFON_READ
    private Money m_priceRounding;

    private static final long serialVersionUID = 20190129124625534L;

    public DistanceBasedShippingPrices() {
    }

    /**
     * Neither constructor takes maxPrice. It is set only through setMaxPrice, NFON decoding or
     * cloning.
     */
    public DistanceBasedShippingPrices(
        Money basePrice
        , Money pricePerKm
        , Money priceRounding
        , DataList<ShippingSurcharges> surcharges
    )
    {
        // The surcharges go to the superclass first, which pushes them into its own list. A null
        // argument leaves that list empty.
        super(surcharges);

        if (basePrice != null) {
            // The old value passed in is the field itself, which is still null at this point. A
            // null argument skips checkProperty and leaves the field null.
            m_basePrice = checkProperty(PROPERTY_BASEPRICE, m_basePrice, basePrice);
        }
        if (pricePerKm != null) {
            m_pricePerKm = checkProperty(PROPERTY_PRICEPERKM, m_pricePerKm, pricePerKm);
        }
        if (priceRounding != null) {
            m_priceRounding = checkProperty(PROPERTY_PRICEROUNDING, m_priceRounding, priceRounding);
        }

    }

    /**
     * With no surcharges argument, the implicit no-argument superclass constructor runs, so the
     * surcharge list starts empty.
     */
    public DistanceBasedShippingPrices(
        Money basePrice
        , Money pricePerKm
        , Money priceRounding
    )
    {

        if (basePrice != null) {
            m_basePrice = checkProperty(PROPERTY_BASEPRICE, m_basePrice, basePrice);
        }
        if (pricePerKm != null) {
            m_pricePerKm = checkProperty(PROPERTY_PRICEPERKM, m_pricePerKm, pricePerKm);
        }
        if (priceRounding != null) {
            m_priceRounding = checkProperty(PROPERTY_PRICEROUNDING, m_priceRounding, priceRounding);
        }
    }

    protected DistanceBasedShippingPrices(DistanceBasedShippingPrices original, int depth) {
        super(original, depth);

        // The four prices are shared by reference. Only the inherited surcharge list goes through
        // cloneCopy, inside the superclass constructor.
        m_basePrice = original.m_basePrice;
        m_maxPrice = original.m_maxPrice;
        m_pricePerKm = original.m_pricePerKm;
        m_priceRounding = original.m_priceRounding;
    }


    @Override
    protected N4Object _createClone(int depth)
    {
        return new DistanceBasedShippingPrices(this, depth);
    }


  /*
   * NFON en- & decoding constructor.
   */
    public DistanceBasedShippingPrices(Map<String, Object> state)
    {
        super(state);

        // The superclass has already removed its own keys. So an empty map here means none of the
        // four prices was supplied, and all of them stay null.
        if (state.isEmpty()) { return; }

        // Each key is removed as it is read. A value that is not Money fails at the cast with
        // ClassCastException.
        Object basePrice = state.remove(PROPERTY_BASEPRICE);
        if (basePrice != null) {
            m_basePrice = checkProperty(PROPERTY_BASEPRICE, null, (Money)basePrice);
        }

        Object maxPrice = state.remove(PROPERTY_MAXPRICE);
        if (maxPrice != null) {
            m_maxPrice = checkProperty(PROPERTY_MAXPRICE, null, (Money)maxPrice);
        }

        Object pricePerKm = state.remove(PROPERTY_PRICEPERKM);
        if (pricePerKm != null) {
            m_pricePerKm = checkProperty(PROPERTY_PRICEPERKM, null, (Money)pricePerKm);
        }

        Object priceRounding = state.remove(PROPERTY_PRICEROUNDING);
        if (priceRounding != null) {
            m_priceRounding = checkProperty(PROPERTY_PRICEROUNDING, null, (Money)priceRounding);
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public boolean strictEquals(Object other)
    {
        if(this == other) { return true; }
        if (other == null) { return false; }

        // attributesEquals below overloads the superclass method by parameter type. This cast
        // therefore binds the call to the version that compares the four prices.
        if (other instanceof DistanceBasedShippingPrices) {
            return attributesEquals((DistanceBasedShippingPrices)other, true);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other) {return true;}
        if (other == null) {return false;}

        if (other instanceof DistanceBasedShippingPrices) {
            return attributesEquals((DistanceBasedShippingPrices)other, false);
        }
        return false;
    }

    protected boolean attributesEquals(DistanceBasedShippingPrices other, boolean strict)
    {
        // The four prices are compared in declaration order, then the inherited thresholds and
        // surcharges. The first mismatch returns false.
        if (!CompareHelper.strictOrLooseEquals(m_basePrice, other.m_basePrice, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_maxPrice, other.m_maxPrice, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_pricePerKm, other.m_pricePerKm, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_priceRounding, other.m_priceRounding, strict)) { return false; }
        return super.attributesEquals(other, strict);
    }

    public void setBasePrice(Money basePrice)
    {
        // The immutability check runs before checkAndSetChangedValue writes through the lambda.
        // The other three setters follow the same order.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BASEPRICE, m_basePrice, basePrice, (value) -> { m_basePrice = value; });
    }

    public Money getBasePrice()
    {
        return m_basePrice;
    }

    public void setMaxPrice(Money maxPrice)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MAXPRICE, m_maxPrice, maxPrice, (value) -> { m_maxPrice = value; });
    }


    public Money getMaxPrice()
    {
        return m_maxPrice;
    }


    public void setPricePerKm(Money pricePerKm)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRICEPERKM, m_pricePerKm, pricePerKm, (value) -> { m_pricePerKm = value; });
    }


    public Money getPricePerKm()
    {
        return m_pricePerKm;
    }


    public void setPriceRounding(Money priceRounding)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRICEROUNDING, m_priceRounding, priceRounding, (value) -> { m_priceRounding = value; });
    }


    public Money getPriceRounding()
    {
        return m_priceRounding;
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI out)
        throws IOException
    {
        // Only null prices are skipped. A zero Money value is still written, and the decoder reads
        // an absent key as null.
        if (m_basePrice != null) {
            out.serializeValue(PROPERTY_BASEPRICE, m_basePrice);
        }
        if (m_maxPrice != null) {
            out.serializeValue(PROPERTY_MAXPRICE, m_maxPrice);
        }
        if (m_pricePerKm != null) {
            out.serializeValue(PROPERTY_PRICEPERKM, m_pricePerKm);
        }
        if (m_priceRounding != null) {
            out.serializeValue(PROPERTY_PRICEROUNDING, m_priceRounding);
        }

        super.serializeToNFON(out);
    }


    @Override
    public void toNFON(NFONSerializerAPI out)
        throws IOException
    {
        // The tag is written first, then the four prices, then the inherited thresholds and
        // surcharges.
        out.serializeValue("@type", "n4.metacompany.shipping.prices.DistanceBasedShippingPrices");
        serializeToNFON(out);
    }
}
