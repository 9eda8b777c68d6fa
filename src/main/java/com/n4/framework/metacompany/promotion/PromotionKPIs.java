/*
 * Holds four optional key figures, two cost amounts, a revenue amount and a campaign count, as a
 * simple data object. Values arrive through the map constructor or through setters, which call
 * checkImmutable and then hand the key, old value, new value and an assigning lambda to
 * checkAndSetChangedValue. Equality, cloning and NFON output all visit the fields in the order
 * costOfCampaigns, costOfPromotion, numberOfCampaigns, revenueOfPromotion, and then defer to
 * SimpleDataObject. A null figure is never written out.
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

/**
 * Key figures of a promotion: costs, revenue and number of campaigns.
 */
public class PromotionKPIs extends SimpleDataObject implements SupportsNFON {


    /**
     * These keys are shared by the map constructor, the setters and serialization, so the map
     * constructor reads back what serializeToNFON writes only while both use these constants.
     */
    protected static final String PROPERTY_COSTOFCAMPAIGNS = "costOfCampaigns";
    protected static final String PROPERTY_COSTOFPROMOTION = "costOfPromotion";
    protected static final String PROPERTY_NUMBEROFCAMPAIGNS = "numberOfCampaigns";
    protected static final String PROPERTY_REVENUEOFPROMOTION = "revenueOfPromotion";

    private static final long serialVersionUID = 20170720153124642L;


    @NFON_READ
    private Money m_costOfCampaigns;

    @NFON_READ
    private Money m_costOfPromotion;

    /**
     * A boxed Long, so null means no count, which is different from zero.
     */
    @NFON_READ
    private Long m_numberOfCampaigns;

    @NFON_READ
    private Money m_revenueOfPromotion;

    public PromotionKPIs() {
    }


    /***
     * Constructors
     */

    protected PromotionKPIs(PromotionKPIs p_source, int p_mode) {
        // The fields are assigned directly, so the clone shares the same Money and Long instances
        // with the source; p_mode only reaches the superclass.
        super(p_source, p_mode);
        m_costOfCampaigns = p_source.m_costOfCampaigns;
        m_costOfPromotion = p_source.m_costOfPromotion;
        m_numberOfCampaigns = p_source.m_numberOfCampaigns;
        m_revenueOfPromotion = p_source.m_revenueOfPromotion;
    }

    protected N4Object _createClone(int p_mode) {
        return new PromotionKPIs(this, p_mode);
    }

    /***
     * Constructor for deserialization from a property map
     */

    public PromotionKPIs(Map<String, Object> p_map) {
        // The map must hold the exact types: a count stored as an Integer instead of a Long fails
        // the cast with a ClassCastException. Keys are removed as they are read, and missing keys
        // leave their fields null.
        super(p_map);
        if (p_map.isEmpty()) {
            return;
        }
        Object tempObject = null;

        tempObject = p_map.remove(PROPERTY_COSTOFCAMPAIGNS);
        if (tempObject != null) {
            m_costOfCampaigns = checkProperty(PROPERTY_COSTOFCAMPAIGNS, null, (com.n4.framework.model.common.Money) tempObject);
        }

        tempObject = p_map.remove(PROPERTY_COSTOFPROMOTION);
        if (tempObject != null) {
            m_costOfPromotion = checkProperty(PROPERTY_COSTOFPROMOTION, null, (com.n4.framework.model.common.Money) tempObject);
        }

        tempObject = p_map.remove(PROPERTY_NUMBEROFCAMPAIGNS);
        if (tempObject != null) {
            m_numberOfCampaigns = checkProperty(PROPERTY_NUMBEROFCAMPAIGNS, null, (java.lang.Long) tempObject);
        }

        tempObject = p_map.remove(PROPERTY_REVENUEOFPROMOTION);
        if (tempObject != null) {
            m_revenueOfPromotion = checkProperty(PROPERTY_REVENUEOFPROMOTION, null, (com.n4.framework.model.common.Money) tempObject);
        }

    }

     /* Equals */

    public boolean strictEquals(Object p_object) {
        if (this == p_object) return true;
        if (p_object == null || !(p_object instanceof PromotionKPIs)) return false;

        return attributesEquals((PromotionKPIs) p_object, true);
    }

    /**
     * Same checks as strictEquals, but with p_exactMatch false, which is passed through to
     * CompareHelper and to the superclass.
     */
    public boolean looseEquals(Object p_object) {
        if (this == p_object) return true;
        if (p_object == null || !(p_object instanceof PromotionKPIs)) return false;

        return attributesEquals((PromotionKPIs) p_object, false);
    }

    /**
     * Returns false at the first differing figure, checking in declaration order before the
     * inherited attributes.
     */
    protected boolean attributesEquals(PromotionKPIs p_object, boolean p_exactMatch) {
        if (!CompareHelper.strictOrLooseEquals(m_costOfCampaigns, p_object.m_costOfCampaigns, p_exactMatch)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_costOfPromotion, p_object.m_costOfPromotion, p_exactMatch)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_numberOfCampaigns, p_object.m_numberOfCampaigns, p_exactMatch)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_revenueOfPromotion, p_object.m_revenueOfPromotion, p_exactMatch)) {
            return false;
        }
        return super.attributesEquals(p_object, p_exactMatch);
    }

     /* Setters and getters for all attributes */

    /* Costs of all campaigns covering this promotion.*/
    public void setCostOfCampaigns(Money p_costofcampaigns) {
        // checkImmutable runs before any value is compared or stored. The field itself is written
        // only inside the lambda handed to checkAndSetChangedValue, together with the property key
        // and the old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COSTOFCAMPAIGNS, m_costOfCampaigns, p_costofcampaigns, (rtempParamRef) -> {
            m_costOfCampaigns = rtempParamRef;
        });
    }

    public Money getCostOfCampaigns() {
        return m_costOfCampaigns;
    }

    /* Costs directly accruing from this promotion.*/
    public void setCostOfPromotion(Money p_costofPromotion) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COSTOFPROMOTION, m_costOfPromotion, p_costofPromotion, (rtempParamRef) -> {
            m_costOfPromotion = rtempParamRef;
        });
    }

    public Money getCostOfPromotion() {
        return m_costOfPromotion;
    }

    /* Number of campaigns for this promotion*/
    public void setNumberOfCampaigns(Long p_numberofCampaigns) {
        // If a null count is stored, serializeToNFON leaves numberOfCampaigns out.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NUMBEROFCAMPAIGNS, m_numberOfCampaigns, p_numberofCampaigns, (rtempParamRef) -> {
            m_numberOfCampaigns = rtempParamRef;
        });
    }

    public Long getNumberOfCampaigns() {
        return m_numberOfCampaigns;
    }

    /* Money generated by this promotion. */
    public void setRevenueOfPromotion(Money p_revenueofPromotion) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REVENUEOFPROMOTION, m_revenueOfPromotion, p_revenueofPromotion, (rtempParamRef) -> {
            m_revenueOfPromotion = rtempParamRef;
        });
    }

    public Money getRevenueOfPromotion() {
        return m_revenueOfPromotion;
    }

     /* Serialization */

    protected void serializeToNFON(NFONSerializerAPI p_writer) throws IOException {
        // Each figure is read into a local once and written only when non-null. For example, with
        // only numberOfCampaigns set to 3, the output holds that single key followed by the
        // inherited fields.
        Money rtempPropertyCostOfCampaigns = m_costOfCampaigns;
        if (rtempPropertyCostOfCampaigns != null) {
            p_writer.serializeValue(PROPERTY_COSTOFCAMPAIGNS, rtempPropertyCostOfCampaigns);
        }
        Money rtempPropertyCostOfPromotion = m_costOfPromotion;
        if (rtempPropertyCostOfPromotion != null) {
            p_writer.serializeValue(PROPERTY_COSTOFPROMOTION, rtempPropertyCostOfPromotion);
        }
        Long rtempPropertyNumberOfCampaigns = m_numberOfCampaigns;
        if (rtempPropertyNumberOfCampaigns != null) {
            p_writer.serializeValue(PROPERTY_NUMBEROFCAMPAIGNS, rtempPropertyNumberOfCampaigns);
        }
        Money rtempPropertyRevenueOfPromotion = m_revenueOfPromotion;
        if (rtempPropertyRevenueOfPromotion != null) {
            p_writer.serializeValue(PROPERTY_REVENUEOFPROMOTION, rtempPropertyRevenueOfPromotion);
        }
        super.serializeToNFON(p_writer);
    }

    public void toNFON(NFONSerializerAPI p_writer) throws IOException {
        // The type tag comes before the four figures and the inherited data.
        p_writer.serializeValue("@type", "n4.metacompany.promotion.PromotionKPIs");
        serializeToNFON(p_writer);
    }


}
