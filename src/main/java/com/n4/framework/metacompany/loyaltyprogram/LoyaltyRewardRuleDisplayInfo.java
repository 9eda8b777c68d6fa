/*
 * Holds the display-level summary of a loyalty reward rule, with its selection type, points and
 * status on top of the base DisplayInfo fields. Values arrive through the field-value-map
 * constructor or the setters. toNFON writes a type tag, then the non-null fields, then the base
 * fields.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.RewardSelectionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * Base code for the strongly typed DisplayInfo metamodel element
 */
public class LoyaltyRewardRuleDisplayInfo extends DisplayInfo
{

    // constructors ///

    public LoyaltyRewardRuleDisplayInfo()
    {
        super();
    }

    public LoyaltyRewardRuleDisplayInfo(Map<String, Object> fieldValueMap)
    {
        super(fieldValueMap);
        // An empty map leaves all three fields null; this check runs only after the base
        // constructor has received the map.
        if (fieldValueMap.isEmpty())
            return;

        // Each remove takes the entry out of the caller's map, so after construction it holds only
        // keys not handled here. For example, {points=50L} sets m_points to 50 and leaves the map
        // empty. A missing or null entry keeps the field null, and a value of another type, such
        // as an Integer for points, throws ClassCastException.
        Object selectionTypeValue = fieldValueMap.remove("selectionType");
        if (selectionTypeValue != null)
            m_selectionType = (RewardSelectionType)selectionTypeValue;
        Object pointsValue = fieldValueMap.remove("points");
        if (pointsValue != null)
            m_points = (Long)pointsValue;
        Object statusValue = fieldValueMap.remove("status");
        if (statusValue != null)
            m_status = (Status<RuleStatusType>)statusValue;
    }

    /// public properties ///

    /**
     * Sets <code>selectionType</code>.
     * @param selectionType the new selection type
     */
    public void setSelectionType(RewardSelectionType selectionType)
    {
        m_selectionType = selectionType;
    }

    /**
     * @return <code>selectionType</code>.
     */
    public RewardSelectionType getSelectionType()
    {
        return m_selectionType;
    }

    /**
     * Sets <code>points</code>.
     * @param points the new points
     */
    public void setPoints(Long points)
    {
        m_points = points;
    }

    /**
     * @return <code>points</code>.
     */
    public Long getPoints()
    {
        return m_points;
    }

    /**
     * Sets <code>status</code>.
     */
    public void setStatus(Status<RuleStatusType> status)
    {
        m_status = status;
    }

    /**
     * @return <code>status</code>.
     */
    public Status<RuleStatusType> getStatus()
    {
        return m_status;
    }

    /// NFON serialization ///

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // Null fields are skipped rather than written, and this class's fields go out before the
        // base fields.
        if (m_selectionType != null)
            serializerAPI.serializeValue("selectionType", m_selectionType);
        if (m_points != null)
            serializerAPI.serializeValue("points", m_points);
        if (m_status != null)
            serializerAPI.serializeValue("status", m_status);
        super.serializeToNFON(serializerAPI);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // The type tag is written first, ahead of every field value.
        serializerAPI.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyRewardRuleDisplayInfo");
        serializeToNFON(serializerAPI);
    }

    /// private fields ///

    @NFON_READ
    private RewardSelectionType m_selectionType;
    @NFON_READ
    private Long m_points;
    @NFON_READ
    private Status<RuleStatusType> m_status;

    private static final long serialVersionUID = 20170803172239749L;

}
