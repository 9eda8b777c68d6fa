/*
 * Holds display data for an offer and moves it into and out of NFON. It has the same six offer
 * fields as OfferDisplayInfo, plus description, shortDescription and a Status over
 * PromotionStatusType. The map constructor lets the parent read the map first, then removes and
 * casts each known key. serializeToNFON writes non-null fields before the parent's, and toNFON
 * writes the @type tag first. The setters only assign, with no change tracking.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

/**
 * {@code DisplayObject} for {@link Offer}.
 */
public class OfferDisplayObject
    extends DisplayObject
{
    /**
     * Kept fixed so that serialized instances stay compatible under Java serialization.
     */
    static private final long serialVersionUID = 201801301552320153L;

    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_shortDescription;
    @NFON_READ
    private Status<PromotionStatusType> m_status;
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
     * See {@link DisplayObject#DisplayObject()}
     */
    public OfferDisplayObject()
    {
    }

    /**
     * See {@link DisplayObject#DisplayObject(Map)}
     */
    public OfferDisplayObject(Map<String, Object> extended)
    {
        super(extended);

        // With an empty map, all nine fields stay null after the parent constructor has run.
        if (extended.isEmpty()) return;

        // Each handled key is removed, so only unread keys stay in the caller's map. A wrong value
        // type throws ClassCastException, and an absent key leaves the field null.
        Object description = extended.remove("description");
        if (description != null) m_description = (String)description;
        Object shortDescription = extended.remove("shortDescription");
        if (shortDescription != null) m_shortDescription = (String)shortDescription;
        Object status = extended.remove("status");
        // Unchecked cast: the Status is checked as a type, but its PromotionStatusType parameter
        // is not checked at run time.
        if (status != null) m_status = (Status<PromotionStatusType>)status;
        Object offerType = extended.remove("offerType");
        if (offerType != null) m_offerType = (OfferType)offerType;
        Object offerTargetType = extended.remove("offerTargetType");
        if (offerTargetType != null) m_offerTargetType = (OfferTargetType)offerTargetType;
        Object conditionDescription = extended.remove("conditionDescription");
        if (conditionDescription != null) m_conditionDescription = (String)conditionDescription;
        Object valueDescription = extended.remove("valueDescription");
        if (valueDescription != null) m_valueDescription = (String)valueDescription;
        Object limitations = extended.remove("limitations");
        // Unchecked cast: the element type of the list is not checked here.
        if (limitations != null) m_limitations = (DataList<PriceRuleExpressionType>)limitations;
        Object hasTimeConstraints = extended.remove("hasTimeConstraints");
        if (hasTimeConstraints != null) m_hasTimeConstraints = (Boolean)hasTimeConstraints;
    }

    
    /* Property: description */


    public void setDescription(String value)
    {
        m_description = value;
    }

    public String getDescription()
    {
        return m_description;
    }

    
    /* Property: shortDescription */


    public void setShortDescription(String value)
    {
        m_shortDescription = value;
    }

    public String getShortDescription()
    {
        return m_shortDescription;
    }

    
    /* Property: status */


    public void setStatus(Status<PromotionStatusType> value)
    {
        m_status = value;
    }

    public Status<PromotionStatusType> getStatus()
    {
        return m_status;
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
        // Fields are written in the same order as they are declared, and null fields are left out
        // entirely; the parent's fields follow.
        if (m_description != null) serializer.serializeValue("description", m_description);
        if (m_shortDescription != null) serializer.serializeValue("shortDescription", m_shortDescription);
        if (m_status != null) serializer.serializeValue("status", m_status);
        if (m_offerType != null) serializer.serializeValue("offerType", m_offerType);
        if (m_offerTargetType != null) serializer.serializeValue("offerTargetType", m_offerTargetType);
        if (m_conditionDescription != null) serializer.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null) serializer.serializeValue("valueDescription", m_valueDescription);
        if (m_limitations != null) serializer.serializeValue("limitations", m_limitations);
        if (m_hasTimeConstraints != null) serializer.serializeValue("hasTimeConstraints", m_hasTimeConstraints);
        super.serializeToNFON(serializer);
    }

    /**
     * Serialize this DisplayObject to NFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        // The @type tag comes before the fields and names this class rather than OfferDisplayInfo,
        // even though the two share most keys.
        serializer.serializeValue("@type", "n4.metacompany.promotion.OfferDisplayObject");
        serializeToNFON(serializer);
    }

} // OfferDisplayObject
