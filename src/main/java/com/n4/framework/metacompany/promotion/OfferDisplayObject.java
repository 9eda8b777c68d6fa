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
    static private final long serialVersionUID = 201801301552320153L;

    /**
     * This class holds the OfferDisplayInfo fields plus description, short description and status;
     * keep the two key lists in step.
     */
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

        // An empty map leaves every field null.
        if (extended.isEmpty()) return;

        // The superclass constructor sees the map first; the offer keys are removed only after
        // that.
        Object $description = extended.remove("description");
        if ($description != null) m_description = (String)$description;
        Object $shortDescription = extended.remove("shortDescription");
        if ($shortDescription != null) m_shortDescription = (String)$shortDescription;
        Object $status = extended.remove("status");
        // This cast is unchecked, so a Status with a different type parameter fails only when it
        // is used.
        if ($status != null) m_status = (Status<PromotionStatusType>)$status;
        Object $offerType = extended.remove("offerType");
        if ($offerType != null) m_offerType = (OfferType)$offerType;
        Object $offerTargetType = extended.remove("offerTargetType");
        if ($offerTargetType != null) m_offerTargetType = (OfferTargetType)$offerTargetType;
        Object $conditionDescription = extended.remove("conditionDescription");
        if ($conditionDescription != null) m_conditionDescription = (String)$conditionDescription;
        Object $valueDescription = extended.remove("valueDescription");
        if ($valueDescription != null) m_valueDescription = (String)$valueDescription;
        Object $limitations = extended.remove("limitations");
        // This cast is unchecked, so wrong element types show up only on later use.
        if ($limitations != null) m_limitations = (DataList<PriceRuleExpressionType>)$limitations;
        Object $hasTimeConstraints = extended.remove("hasTimeConstraints");
        if ($hasTimeConstraints != null) m_hasTimeConstraints = (Boolean)$hasTimeConstraints;
    }

    
    /* Property: description */


    public void setDescription(String $val)
    {
        m_description = $val;
    }

    public String getDescription()
    {
        return m_description;
    }

    
    /* Property: shortDescription */


    public void setShortDescription(String $val)
    {
        m_shortDescription = $val;
    }

    public String getShortDescription()
    {
        return m_shortDescription;
    }

    
    /* Property: status */


    public void setStatus(Status<PromotionStatusType> $val)
    {
        m_status = $val;
    }

    public Status<PromotionStatusType> getStatus()
    {
        return m_status;
    }

    
    /* Property: offerType */


    public void setOfferType(OfferType $val)
    {
        m_offerType = $val;
    }

    public OfferType getOfferType()
    {
        return m_offerType;
    }

    
    /* Property: offerTargetType */


    public void setOfferTargetType(OfferTargetType $val)
    {
        m_offerTargetType = $val;
    }

    public OfferTargetType getOfferTargetType()
    {
        return m_offerTargetType;
    }

    
    /* Property: conditionDescription */


    public void setConditionDescription(String $val)
    {
        m_conditionDescription = $val;
    }

    public String getConditionDescription()
    {
        return m_conditionDescription;
    }

    
    /* Property: valueDescription */


    public void setValueDescription(String $val)
    {
        m_valueDescription = $val;
    }

    public String getValueDescription()
    {
        return m_valueDescription;
    }

    
    /* Property: limitations */


    public void setLimitations(DataList<PriceRuleExpressionType> $val)
    {
        m_limitations = $val;
    }

    public DataList<PriceRuleExpressionType> getLimitations()
    {
        return m_limitations;
    }

    
    /* Property: hasTimeConstraints */


    public void setHasTimeConstraints(Boolean $val)
    {
        m_hasTimeConstraints = $val;
    }

    public Boolean getHasTimeConstraints()
    {
        return m_hasTimeConstraints;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer_)
        throws IOException
    {
        // Null fields are omitted, and a missing key reads back as null, so the two paths agree.
        if (m_description != null) serializer_.serializeValue("description", m_description);
        if (m_shortDescription != null) serializer_.serializeValue("shortDescription", m_shortDescription);
        if (m_status != null) serializer_.serializeValue("status", m_status);
        if (m_offerType != null) serializer_.serializeValue("offerType", m_offerType);
        if (m_offerTargetType != null) serializer_.serializeValue("offerTargetType", m_offerTargetType);
        if (m_conditionDescription != null) serializer_.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null) serializer_.serializeValue("valueDescription", m_valueDescription);
        if (m_limitations != null) serializer_.serializeValue("limitations", m_limitations);
        if (m_hasTimeConstraints != null) serializer_.serializeValue("hasTimeConstraints", m_hasTimeConstraints);
        // Own fields are written first, then the superclass fields.
        super.serializeToNFON(serializer_);
    }

    /**
     * Serialize this DisplayObject to NFON.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer_)
        throws IOException
    {
        // The "@type" tag comes before all properties.
        serializer_.serializeValue("@type", "n4.metacompany.promotion.OfferDisplayObject");
        serializeToNFON(serializer_);
    }

} // OfferDisplayObject
