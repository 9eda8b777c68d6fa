/*
 * Holds six optional campaign metrics as a data object that can be cloned, compared and written to
 * NFON: four counts as Long, and cost and revenue as Money. An instance starts empty, is filled
 * from a property map whose known keys are taken out and validated, or is copied through the
 * protected constructor that _createClone calls. Each setter calls checkImmutable, then hands the
 * old value, the new value and a storing lambda to checkAndSetChangedValue. Equality checks the
 * six fields in order and then the superclass, and serialization writes only the fields that are
 * not null.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CampaignKPIs extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * Property keys shared by the map constructor, the setters' change checks and NFON output;
     * changing one renames the key in all three places.
     */
    protected static final String PROPERTY_CONVERSIONS = "conversions";

    protected static final String PROPERTY_COST = "cost";

    protected static final String PROPERTY_DELIVERIES = "deliveries";

    protected static final String PROPERTY_IMPRESSIONS = "impressions";

    protected static final String PROPERTY_INTERACTED = "interacted";

    protected static final String PROPERTY_REVENUE = "revenue";

    private static final long serialVersionUID = 20170724113628961L;

    /**
     * A null field means the metric is unset: the map constructor leaves it null when the key is
     * absent or its value is null, and serialization omits it.
     */
    @NFON_READ
    private Long m_conversions;
    @NFON_READ
    private Money m_cost;
    @NFON_READ
    private Long m_deliveries;
    @NFON_READ
    private Long m_impressions;
    @NFON_READ
    private Long m_interacted;
    @NFON_READ
    private Money m_revenue;

    public CampaignKPIs()
    {

    }

    /**
     * Assigns each field by reference, so the copy shares the source's Long and Money instances;
     * allFlags is only passed on to the superclass.
     */
    protected CampaignKPIs(CampaignKPIs imObj, int allFlags)
    {
        super(imObj, allFlags);
        this.m_conversions = imObj.m_conversions;
        this.m_cost = imObj.m_cost;
        this.m_deliveries = imObj.m_deliveries;
        this.m_impressions = imObj.m_impressions;
        this.m_interacted = imObj.m_interacted;
        this.m_revenue = imObj.m_revenue;
    }

    @Override
    protected N4Object _createClone(int allFlags)
    {
        return new CampaignKPIs(this, allFlags);
    }

    /**
     * Keys are removed from the caller's map as they are read, so afterwards the map holds only
     * entries this class did not consume. A value of the wrong type fails at its cast with
     * ClassCastException.
     */
    public CampaignKPIs(Map<String, Object> values)
    {
        super(values);
        // With no entries there is nothing to remove, so all six lookups are skipped.
        if (values.isEmpty())
        {
            return;
        }
        Object v = values.remove(PROPERTY_CONVERSIONS);
        if (v != null)
        {
            // The field stores whatever checkProperty returns, not the raw map value.
            m_conversions = checkProperty(PROPERTY_CONVERSIONS, null, (Long) v);
        }
        v = values.remove(PROPERTY_COST);
        if (v != null)
        {
            m_cost = checkProperty(PROPERTY_COST, null, (Money) v);
        }
        v = values.remove(PROPERTY_DELIVERIES);
        if (v != null)
        {
            m_deliveries = checkProperty(PROPERTY_DELIVERIES, null, (Long) v);
        }
        v = values.remove(PROPERTY_IMPRESSIONS);
        if (v != null)
        {
            m_impressions = checkProperty(PROPERTY_IMPRESSIONS, null, (Long) v);
        }
        v = values.remove(PROPERTY_INTERACTED);
        if (v != null)
        {
            m_interacted = checkProperty(PROPERTY_INTERACTED, null, (Long) v);
        }
        v = values.remove(PROPERTY_REVENUE);
        if (v != null)
        {
            m_revenue = checkProperty(PROPERTY_REVENUE, null, (Money) v);
        }
    }

    @Override
    public boolean strictEquals(Object o)
    {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance passes this check and is then compared on these
        // six fields as well.
        if (o == null || o instanceof CampaignKPIs == false)
        {
            return false;
        }
        return attributesEquals((CampaignKPIs) o, true);
    }

    @Override
    public boolean looseEquals(Object o)
    {
        if (this == o) return true;
        if (o == null || o instanceof CampaignKPIs == false)
        {
            return false;
        }
        return attributesEquals((CampaignKPIs) o, false);
    }

    /**
     * Stops at the first differing field, checked in declaration order, and reaches the
     * superclass's attributes only when all six match under the same strict flag.
     */
    protected boolean attributesEquals(
        CampaignKPIs o, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_conversions, o.m_conversions, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_cost, o.m_cost, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_deliveries, o.m_deliveries, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_impressions, o.m_impressions, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_interacted, o.m_interacted, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_revenue, o.m_revenue, strict))
            return false;
        return super.attributesEquals(o, strict);
    }

    public void setConversions(Long value)
    {
        // checkImmutable runs before any comparison, so a rejected call never reaches the lambda
        // that writes m_conversions; the other five setters follow the same pattern.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CONVERSIONS, m_conversions, value,
                newValue -> m_conversions = newValue);
    }

    public Long getConversions()
    {
        return m_conversions;
    }

    public void setCost(Money value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_COST, m_cost, value, newValue -> m_cost = newValue);
    }

    public Money getCost()
    {
        return m_cost;
    }

    public void setDeliveries(Long value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_DELIVERIES, m_deliveries, value,
                newValue -> m_deliveries = newValue);
    }

    public Long getDeliveries()
    {
        return m_deliveries;
    }

    public void setImpressions(Long value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_IMPRESSIONS, m_impressions, value,
                newValue -> m_impressions = newValue);
    }

    public Long getImpressions()
    {
        return m_impressions;
    }

    public void setInteracted(Long value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_INTERACTED, m_interacted, value,
                newValue -> m_interacted = newValue);
    }

    public Long getInteracted()
    {
        return m_interacted;
    }

    public void setRevenue(Money value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REVENUE, m_revenue, value, newValue -> m_revenue = newValue);
    }

    public Money getRevenue()
    {
        return m_revenue;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out)
        throws IOException
    {
        // Each metric is written only when set, so an empty instance writes none of these six
        // keys.
        if (m_conversions != null)
        {
            out.serializeValue(PROPERTY_CONVERSIONS, m_conversions);
        }
        if (m_cost != null)
        {
            out.serializeValue(PROPERTY_COST, m_cost);
        }
        if (m_deliveries != null)
        {
            out.serializeValue(PROPERTY_DELIVERIES, m_deliveries);
        }
        if (m_impressions != null)
        {
            out.serializeValue(PROPERTY_IMPRESSIONS, m_impressions);
        }
        if (m_interacted != null)
        {
            out.serializeValue(PROPERTY_INTERACTED, m_interacted);
        }
        if (m_revenue != null)
        {
            out.serializeValue(PROPERTY_REVENUE, m_revenue);
        }
        // Superclass properties are written after the six metrics.
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out)
        throws IOException
    {
        // The type tag is written before any property, so a reader meets it first; because the tag
        // is a constant, a subclass that inherits toNFON is still tagged as CampaignKPIs.
        out.serializeValue("@type",
                "n4.metacompany.promotion.CampaignKPIs");
        this.serializeToNFON(out);

    }


}
