/*
 * Holds summary fields of an offer for display and moves them into and out of NFON. The map
 * constructor first lets the parent read the map, then takes each known key out and casts it into
 * a field. serializeToNFON writes each non-null field and then defers to the parent. toNFON writes
 * the @type tag before everything else. The setters only assign, with no immutability or change
 * checks.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * {@code DisplayInfo} for {@link Offer}.
 */
public class OfferDisplayInfo
    extends DisplayInfo
{
    static private final long serialVersionUID = 20180130155232015L;

    @NFON_READ
    private OfferType m_offerType;
    @NFON_READ
    private OfferTargetType m_offerTargetType;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_valueDescription;
    @NFON_READ
    private DataList<PriceRuleExpressionType> m_limitations;
    @NFON_READ
    private Boolean m_hasTimeConstraints;


    /**
     * See {@link DisplayInfo#DisplayInfo()}
     */
    public OfferDisplayInfo()
    {
    }

    /**
     * See {@link DisplayInfo#DisplayInfo(Map)}
     */
    public OfferDisplayInfo(Map<String, Object> extended)
    {
        super(extended);

        // With an empty map, every field stays null; the parent constructor has already run by
        // this point.
        if (extended.isEmpty()) return;

        // remove takes each handled key out, so after construction the map holds only keys this
        // class does not read. A value of the wrong type throws ClassCastException, and a missing
        // key leaves the field null.
        Object offerType = extended.remove("offerType");
        if (offerType != null) m_offerType = (OfferType)offerType;
        Object offerTargetType = extended.remove("offerTargetType");
        if (offerTargetType != null) m_offerTargetType = (OfferTargetType)offerTargetType;
        Object conditionDescription = extended.remove("conditionDescription");
        if (conditionDescription != null) m_conditionDescription = (String)conditionDescription;
        Object valueDescription = extended.remove("valueDescription");
        if (valueDescription != null) m_valueDescription = (String)valueDescription;
        Object limitations = extended.remove("limitations");
        // Unchecked cast: only the DataList type is checked at run time, not its element type.
        if (limitations != null) m_limitations = (DataList<PriceRuleExpressionType>)limitations;
        Object hasTimeConstraints = extended.remove("hasTimeConstraints");
        if (hasTimeConstraints != null) m_hasTimeConstraints = (Boolean)hasTimeConstraints;
    }

    
    /* Property: offerType */


    public void setOfferType(OfferType value)
    {
        m_offerType = value;
    }

    public OfferType getOfferType()
    {
        return m_offerType;
    }

    
    /* Property: offerTargetType */


    public void setOfferTargetType(OfferTargetType value)
    {
        m_offerTargetType = value;
    }

    public OfferTargetType getOfferTargetType()
    {
        return m_offerTargetType;
    }

    
    /* Property: conditionDescription */


    public void setConditionDescription(String value)
    {
        m_conditionDescription = value;
    }

    public String getConditionDescription()
    {
        return m_conditionDescription;
    }

    
    /* Property: valueDescription */


    public void setValueDescription(String value)
    {
        m_valueDescription = value;
    }

    public String getValueDescription()
    {
        return m_valueDescription;
    }

    
    /* Property: limitations */


    public void setLimitations(DataList<PriceRuleExpressionType> value)
    {
        m_limitations = value;
    }

    public DataList<PriceRuleExpressionType> getLimitations()
    {
        return m_limitations;
    }

    
    /* Property: hasTimeConstraints */


    public void setHasTimeConstraints(Boolean value)
    {
        m_hasTimeConstraints = value;
    }

    public Boolean getHasTimeConstraints()
    {
        return m_hasTimeConstraints;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        // Null fields are skipped, so reading the output back through the map constructor leaves
        // them null again. This class's fields are written before the parent's.
        if (m_offerType != null) serializer.serializeValue("offerType", m_offerType);
        if (m_offerTargetType != null) serializer.serializeValue("offerTargetType", m_offerTargetType);
        if (m_conditionDescription != null) serializer.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null) serializer.serializeValue("valueDescription", m_valueDescription);
        if (m_limitations != null) serializer.serializeValue("limitations", m_limitations);
        if (m_hasTimeConstraints != null) serializer.serializeValue("hasTimeConstraints", m_hasTimeConstraints);
        super.serializeToNFON(serializer);
    }

    /**
     * Serialize this DisplayInfo to NFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        // The @type value is written first and names this class, so a reader can pick the type
        // before it reads the fields.
        serializer.serializeValue("@type", "n4.metacompany.promotion.OfferDisplayInfo");
        serializeToNFON(serializer);
    }

} // OfferDisplayInfo
