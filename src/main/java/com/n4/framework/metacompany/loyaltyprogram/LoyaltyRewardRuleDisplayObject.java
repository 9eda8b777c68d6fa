/*
 * Display object for a loyalty reward rule that carries selection type, points and status in
 * addition to the base DisplayObject data. It is filled from a field-value map or through the
 * setters. It is written to NFON as a type tag, then its non-null fields, then the base fields.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.RewardSelectionType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * Base code for the strongly typed DisplayObject metamodel element
 */
public class LoyaltyRewardRuleDisplayObject extends DisplayObject
{

    // constructors ///

    public LoyaltyRewardRuleDisplayObject()
    {
        super();
    }

    public LoyaltyRewardRuleDisplayObject(Map<String, Object> fieldValueMap)
    {
        super(fieldValueMap);
        // With an empty map only the base constructor runs, and the three fields stay null.
        if (fieldValueMap.isEmpty())
            return;

        // Entries are removed from the passed map as they are read, so the caller's map is
        // changed. For instance, {status=s, points=7L} sets both fields and leaves only other keys
        // behind. Absent or null values leave the field null, and a value of the wrong class
        // throws ClassCastException.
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
        // Only fields that are set are emitted, and they come before the DisplayObject base
        // fields.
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
        // Writes the tag naming this class before any field, so the type comes first in the
        // output.
        serializerAPI.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyRewardRuleDisplayObject");
        serializeToNFON(serializerAPI);
    }

    /// private fields ///

    @NFON_READ
    private RewardSelectionType m_selectionType;
    @NFON_READ
    private Long m_points;
    @NFON_READ
    private Status<RuleStatusType> m_status;

    private static final long serialVersionUID = 20170803172239750L;

}
