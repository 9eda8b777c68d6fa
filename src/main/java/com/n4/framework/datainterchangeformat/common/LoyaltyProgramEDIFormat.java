package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * Loyalty program status as a CustomerDocumentEDIFormat. Numbers are boxed Longs, and null means
 * not given.
 */
public class LoyaltyProgramEDIFormat extends CustomerDocumentEDIFormat implements com.n4.framework.model.SupportsNFON {

	private static final long serialVersionUID = 20190611184920510L;
	protected static final String PROPERTY_CONDITION = "condition";
	protected static final String PROPERTY_POINTSACHIEVED = "pointsAchieved";
	protected static final String PROPERTY_POINTSNEEDED = "pointsNeeded";
	protected static final String PROPERTY_REWARDTYPE = "rewardType";
	protected static final String PROPERTY_UPDATEDON = "updatedOn";
	protected static final String PROPERTY_VALUE = "value";
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_condition;
    
	/**
	 * There is no range check. Negative counts, or pointsAchieved above pointsNeeded (e.g. 120 of
	 * 100), are stored as given.
	 */
	@com.n4.framework.NFON_READ
    private java.lang.Long m_pointsAchieved;
    
	@com.n4.framework.NFON_READ
    private java.lang.Long m_pointsNeeded;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.metacompany.promotion.RewardType m_rewardType;
    
	/**
	 * Kept as a plain string. Nothing in this class parses it.
	 */
	@com.n4.framework.NFON_READ
    private java.lang.String m_value;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_updatedOn;
    

    /** Constructors **/
    public LoyaltyProgramEDIFormat() {
    }
    
    /**
     * Additional required constructors
     */
    public LoyaltyProgramEDIFormat(final java.lang.String condition, final java.lang.Long pointsAchieved, final java.lang.Long pointsNeeded, final com.n4.framework.metacompany.promotion.RewardType rewardType, final java.lang.String value, final EDIImage image, final com.n4.framework.model.common.DateTime updatedOn, final java.lang.String reviewURL, final java.lang.String metaEntityIdentifier) {
        // image, updatedOn, reviewURL and metaEntityIdentifier are passed to the
        // CustomerDocumentEDIFormat constructor. The remaining five arguments and updatedOn are stored here.
        super(image, updatedOn, reviewURL, metaEntityIdentifier);
        // A null argument leaves the field at its default null, so the result is the same as a
        // direct assignment.
        if (updatedOn != null) {
            m_updatedOn = updatedOn;
        }
        if (condition != null) {
            m_condition = condition;
        }
        if (pointsAchieved != null) {
            m_pointsAchieved = pointsAchieved;
        }
        if (pointsNeeded != null) {
            m_pointsNeeded = pointsNeeded;
        }
        if (rewardType != null) {
            m_rewardType = rewardType;
        }
        if (value != null) {
            m_value = value;
        }
    }
    /**
     * super(properties) removes its keys first. The six keys here are then removed in alphabetical
     * order.
     */
    public LoyaltyProgramEDIFormat(final Map<String, Object> properties) {
    	super(properties);
		if (properties.isEmpty()) {
			return;
		}
        Object obj;
        
        obj = properties.remove(PROPERTY_CONDITION);
        if (obj != null) {
        	m_condition = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_POINTSACHIEVED);
        if (obj != null) {
        	// The map value must already be a Long. An Integer such as 5 throws ClassCastException
        	// instead of widening.
        	m_pointsAchieved = (java.lang.Long) obj;
        }
        obj = properties.remove(PROPERTY_POINTSNEEDED);
        if (obj != null) {
        	m_pointsNeeded = (java.lang.Long) obj;
        }
        obj = properties.remove(PROPERTY_REWARDTYPE);
        if (obj != null) {
        	m_rewardType = (com.n4.framework.metacompany.promotion.RewardType) obj;
        }
        obj = properties.remove(PROPERTY_UPDATEDON);
        if (obj != null) {
        	// The value is stored in this class's own m_updatedOn. It is compared and written from
        	// that field.
        	m_updatedOn = (com.n4.framework.model.common.DateTime) obj;
        }
        obj = properties.remove(PROPERTY_VALUE);
        if (obj != null) {
        	m_value = (java.lang.String) obj;
        }
    }
	
 	/* Equality overrides */
	@Override
	public boolean strictEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof LoyaltyProgramEDIFormat) {
			return attributesEquals((LoyaltyProgramEDIFormat) x, true);
		} else {
			return false;
		}
	}

	@Override
	public boolean looseEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof LoyaltyProgramEDIFormat) {
			return attributesEquals((LoyaltyProgramEDIFormat) x, false);
		} else {
			return false;
		}
	}

	/**
	 * Compares the six loyalty fields, then CustomerDocumentEDIFormat's fields through super. Like
	 * the other formats, this overloads by parameter type rather than overriding.
	 */
	protected boolean attributesEquals(final LoyaltyProgramEDIFormat x, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_condition, x.m_condition, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_pointsAchieved, x.m_pointsAchieved, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_pointsNeeded, x.m_pointsNeeded, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_rewardType, x.m_rewardType, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_updatedOn, x.m_updatedOn, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_value, x.m_value, strict)) return false;
		return super.attributesEquals(x, strict);
	}

    /** Condition **/
    /**
     * Sets the condition attribute<p>
     *
     * qualifies something from the loyalty program, e.g. it can describe an order, or a certain benefit.
     *
     */
    public void setCondition(final java.lang.String condition) {
        m_condition = condition;
    }

    /**
     * Returns the condition attribute<p>
     *
     * qualifies something from the loyalty program, e.g. it can describe an order, or a certain benefit.
     *
     * @return m_condition java.lang.String
     */
    public java.lang.String getCondition() {
        return m_condition;
    }
   
    /** PointsAchieved **/
    /**
     * Sets the pointsAchieved attribute<p>
     *
     * optionally, the number of points achieved.
     *
     */
    public void setPointsAchieved(final java.lang.Long pointsAchieved) {
        m_pointsAchieved = pointsAchieved;
    }

    /**
     * Returns the pointsAchieved attribute<p>
     *
     * optionally, the number of points achieved.
     *
     * @return m_pointsAchieved java.lang.Long
     */
    public java.lang.Long getPointsAchieved() {
        return m_pointsAchieved;
    }
   
    /** PointsNeeded **/
    /**
     * Sets the pointsNeeded attribute<p>
     *
     * optionally, the number of points necessary to reach a certain benefit.
     *
     */
    public void setPointsNeeded(final java.lang.Long pointsNeeded) {
        m_pointsNeeded = pointsNeeded;
    }

    /**
     * Returns the pointsNeeded attribute<p>
     *
     * optionally, the number of points necessary to reach a certain benefit.
     *
     * @return m_pointsNeeded java.lang.Long
     */
    public java.lang.Long getPointsNeeded() {
        return m_pointsNeeded;
    }
   
    /** RewardType **/
    /**
     * Sets the rewardType attribute<p>
     *
     * is the reward given to the participant, e.g. money, credit, gift, etc.
     *
     */
    public void setRewardType(final com.n4.framework.metacompany.promotion.RewardType rewardType) {
        m_rewardType = rewardType;
    }

    /**
     * Returns the rewardType attribute<p>
     *
     * is the reward given to the participant, e.g. money, credit, gift, etc.
     *
     * @return m_rewardType com.n4.framework.metacompany.promotion.RewardType
     */
    public com.n4.framework.metacompany.promotion.RewardType getRewardType() {
        return m_rewardType;
    }
   
    /** UpdatedOn **/
    /**
     * Sets the updatedOn attribute<p>
     *
     * defines when the current status of the loyalty program was defined.
     *
     */
    public void setUpdatedOn(final com.n4.framework.model.common.DateTime updatedOn) {
        m_updatedOn = updatedOn;
    }

    /**
     * Returns the updatedOn attribute<p>
     *
     * defines when the current status of the loyalty program was defined.
     *
     * @return m_updatedOn com.n4.framework.model.common.DateTime
     */
    public com.n4.framework.model.common.DateTime getUpdatedOn() {
        return m_updatedOn;
    }
   
    /** Value **/
    /**
     * Sets the value attribute<p>
     *
     * e.g. the amount of money or points achieved in the loyalty program. This field is a string, to hold a to be determined structure.
     *
     */
    public void setValue(final java.lang.String value) {
        m_value = value;
    }

    /**
     * Returns the value attribute<p>
     *
     * e.g. the amount of money or points achieved in the loyalty program. This field is a string, to hold a to be determined structure.
     *
     * @return m_value java.lang.String
     */
    public java.lang.String getValue() {
        return m_value;
    }
   

	/**
	 * Null fields are omitted. This class's fields come first, then the superclass fields through
	 * super.
	 */
	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		java.lang.String condition = m_condition;
		if(condition != null) {
			serializer.serializeValue(PROPERTY_CONDITION, condition);
		}
		java.lang.Long pointsAchieved = m_pointsAchieved;
		if(pointsAchieved != null) {
			serializer.serializeValue(PROPERTY_POINTSACHIEVED, pointsAchieved);
		}
		java.lang.Long pointsNeeded = m_pointsNeeded;
		if(pointsNeeded != null) {
			serializer.serializeValue(PROPERTY_POINTSNEEDED, pointsNeeded);
		}
		com.n4.framework.metacompany.promotion.RewardType rewardType = m_rewardType;
		if(rewardType != null) {
			serializer.serializeValue(PROPERTY_REWARDTYPE, rewardType);
		}
		com.n4.framework.model.common.DateTime updatedOn = m_updatedOn;
		if(updatedOn != null) {
			serializer.serializeValue(PROPERTY_UPDATEDON, updatedOn);
		}
		java.lang.String value = m_value;
		if(value != null) {
			serializer.serializeValue(PROPERTY_VALUE, value);
		}
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag is written before any attribute. Callers nesting this object use toNFON so
		// the tag is present.
		serializer.serializeValue("@type","n4.datainterchangeformat.common.LoyaltyProgramEDIFormat");
		serializeToNFON(serializer);
	}
}
