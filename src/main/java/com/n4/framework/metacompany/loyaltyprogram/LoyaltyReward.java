package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.Reward;
import com.n4.framework.metacompany.promotion.RewardSelectionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Adds pointsAchieved, pointsNeeded, rewardRule and selectionDate to Reward. All four are null
 * until set, and none has a setter.
 */
public class LoyaltyReward extends Reward implements SupportsNFON{

    protected final static String PROPERTY_POINTSACHIEVED = "pointsAchieved";
    protected final static String PROPERTY_POINTSNEEDED = "pointsNeeded";
    protected final static String PROPERTY_REWARDRULE = "rewardRule";
    protected final static String PROPERTY_SELECTIONDATE = "selectionDate";

    private static final long serialVersionUID = 201810251108495003L;

    @NFON_READ
    private Long m_pointsAchieved;

    @NFON_READ
    private Long m_pointsNeeded;

    @NFON_READ
    private PDORef<LoyaltyRewardRule> m_rewardRule;

    @NFON_READ
    private DateTime m_selectionDate;


	/**
	 * Creates a new instance of LoyaltyReward.
	 *
	 */
	public LoyaltyReward() {
		super();
 }

	/**
	 * Creates a new instance of LoyaltyReward.
	 *
	 * @param priceRuleDOReference {@link PriceRule} which should be used as rewarded price rule
	 * @param rewardSelectionType {@link RewardSelectionType} for the reward
	 */
	public LoyaltyReward(Long pointsAchieved, Long pointsNeeded, PDORef<LoyaltyRewardRule> rewardRule, PDORef<PriceRule> priceRuleDOReference, RewardSelectionType rewardSelectionType) {
		// Only non-null arguments are stored. This constructor never sets selectionDate.
		super(priceRuleDOReference, rewardSelectionType);
        if (pointsAchieved != null) {
            m_pointsAchieved = checkProperty(PROPERTY_POINTSACHIEVED, m_pointsAchieved, pointsAchieved);
        }

        if (pointsNeeded != null) {
            m_pointsNeeded = checkProperty(PROPERTY_POINTSNEEDED, m_pointsNeeded, pointsNeeded);
        }

        if (rewardRule != null) {
            m_rewardRule = checkProperty(PROPERTY_REWARDRULE, m_rewardRule, rewardRule);
        }
    }

	/**
	 * Clone constructor - creates new instance of LoyaltyReward, cloned from source-LoyaltyReward.
	 *
	 * @param source Instance to be cloned.
	 * @param cloneDepth maximum number of clone levels
	 */
	protected LoyaltyReward(LoyaltyReward source, int cloneDepth) {
		// The two Long values and the rule reference point to the same objects as the source. Only
		// selectionDate is copied through cloneCopy up to cloneDepth levels.
		super(source, cloneDepth);
        m_pointsAchieved = source.m_pointsAchieved;
        m_pointsNeeded = source.m_pointsNeeded;
        m_rewardRule = source.m_rewardRule;    // no need to clone immutable types
        m_selectionDate = checkProperty(PROPERTY_SELECTIONDATE, null, N4Object.cloneCopy(source.m_selectionDate, cloneDepth));
  }

	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new LoyaltyReward(this, cloneDepth);
	}

  /**
   * Creates a new instance of LoyaltyReward from given map.
   * @param map A map containing LoyaltyReward attributes and property values.
   * The map contents can be destroyed.
   */
  public LoyaltyReward(Map<String,Object> map) {
    // The superclass constructor consumes its keys from the same map first. If nothing remains,
    // all four own properties stay null.
    super(map);
    if (map.isEmpty()) {
      return;
    }
    // Points must arrive as Long. An Integer in the map, such as 5, fails this cast with
    // ClassCastException.
    Object pointsAchievedObj = map.remove(PROPERTY_POINTSACHIEVED);
    if (pointsAchievedObj != null) {
      m_pointsAchieved = checkProperty(PROPERTY_POINTSACHIEVED, null, (Long)pointsAchievedObj);
    }
    Object pointsNeededObj = map.remove(PROPERTY_POINTSNEEDED);
    if (pointsNeededObj != null) {
      m_pointsNeeded = checkProperty(PROPERTY_POINTSNEEDED, null, (Long)pointsNeededObj);
    }
    Object rewardRuleObj = map.remove(PROPERTY_REWARDRULE);
    if (rewardRuleObj != null) {
      m_rewardRule = checkProperty(PROPERTY_REWARDRULE, null, (PDORef<LoyaltyRewardRule>)rewardRuleObj);
    }
    Object selectionDateObj = map.remove(PROPERTY_SELECTIONDATE);
    if (selectionDateObj != null) {
      m_selectionDate = checkProperty(PROPERTY_SELECTIONDATE, null, (DateTime)selectionDateObj);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean strictEquals(final Object otherObject) {
    // Any subclass instance passes the instanceof test. The comparison is strict:
    // compareClientTimestamps is passed as true.
    if (this == otherObject) return true;
    if ((otherObject == null) || !(otherObject instanceof LoyaltyReward)) return false;
    return attributesEquals((LoyaltyReward)otherObject, true);
  }

	/**
	 * Compares self's attribute values with other LoyaltyReward's attributes.
	 *
	 * @param other LoyaltyReward to compare self's properties to.
	 * @param compareClientTimestamps flag passed on to CompareHelper.strictOrLooseEquals; <B>true</B> for a strict comparison
	 * @return <B>true</B> if all property values are equal or <B>false</B> if an attribute value is not equal to that of the input <B>other</B> LoyaltyReward.
	 */
	protected boolean attributesEquals(LoyaltyReward other, boolean compareClientTimestamps) {
	    // Own properties are compared first and inherited ones last. A new property needs a line
	    // here, or objects that differ only in it compare equal.
	    if (!CompareHelper.strictOrLooseEquals(m_pointsAchieved, other.m_pointsAchieved, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_pointsNeeded, other.m_pointsNeeded, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_rewardRule, other.m_rewardRule, compareClientTimestamps)) return false;
	    if (!CompareHelper.strictOrLooseEquals(m_selectionDate, other.m_selectionDate, compareClientTimestamps)) return false;

		 return super.attributesEquals(other, compareClientTimestamps);
	}


    /**
	 * Gets value of attribute <B>pointsAchieved</B> - null if not set; read-only attribute.
     * @return value of property pointsAchieved.
    */
	public Long getPointsAchieved() {
		return m_pointsAchieved;
	}


    /**
	 * Gets value of attribute <B>pointsNeeded</B> - null if not set; read-only attribute.
     * @return value of property pointsNeeded.
    */
	public Long getPointsNeeded() {
		return m_pointsNeeded;
	}

    /**
	 * Gets value of attribute <B>rewardRule</B> - null if not set; read-only attribute.
     * @return value of property rewardRule.
    */
	public PDORef<LoyaltyRewardRule> getRewardRule() {
		return m_rewardRule;
	}


    /**
	 * Gets value of attribute <B>selectionDate</B> - null if not set; read-only attribute.
     * @return value of property selectionDate.
    */
	public DateTime getSelectionDate() {
		return m_selectionDate;
	}


	/**
	 * Observed-status of this DataObject was changed.
	 *
	 * @param observing Current status of observing.
	 */
	@Override
	protected void observingChanged(boolean observing) {
	    // Only selectionDate is passed on. The Long and PDORef properties take no part in
	    // observation changes.
	    checkForObserving(observing, PROPERTY_SELECTIONDATE, m_selectionDate);

		super.observingChanged(observing);
	}

  @Override
  protected DisplayInfo _createDisplayInfo() 
  {
     // The transformation is looked up by this literal name. Renaming or moving the class leaves
     // the string as it is.
     return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward##DisplayInfo", this, true, null);

  }


  @Override
  public DisplayObject _createDisplayObject() 
  {
     // Uses the same class-name prefix as the display info, with a different suffix.
     return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward##DisplayObject", this, true, null);

  }


    @Override
    public IDORef<? extends PersistableDataObject, LoyaltyReward> getDOReference(boolean reduced) {
        return _getDOReference(LoyaltyRewardDORef.class, reduced);
    }

    /**
     * Creates a typed DORef to this DataObject.
     *
     * @param reduced true to create the reference without display infos
     * @return LoyaltyRewardDORef instance referencing this DataObject.
     */
    public LoyaltyRewardDORef getLoyaltyRewardDOReference(boolean reduced) {
        // Passes the same DORef class as getDOReference and narrows the result to that class.
        return (LoyaltyRewardDORef) _getDOReference(LoyaltyRewardDORef.class, reduced);
    }


    @Override
    protected String getTypeShortName() {
        return "loyaltyprogram_reward";
    }

  /*#########################################################################################################
   ### Serialization: NFON
   ##########################################################################################################*/

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    {
      // A null property is omitted from the output, and the map constructor reads an absent key
      // back as null.
      Long m;
      if ((m = m_pointsAchieved) != null) { // Property "pointsAchieved"
        serializer.serializeValue(PROPERTY_POINTSACHIEVED, m);
      }
    }
    {
      Long m;
      if ((m = m_pointsNeeded) != null) { // Property "pointsNeeded"
        serializer.serializeValue(PROPERTY_POINTSNEEDED, m);
      }
    }
    {
      PDORef<LoyaltyRewardRule> m;
      if ((m = m_rewardRule) != null) { // Property "rewardRule"
        serializer.serializeValue(PROPERTY_REWARDRULE, m);
      }
    }
    {
      DateTime m;
      if ((m = m_selectionDate) != null) { // Property "selectionDate"
        serializer.serializeValue(PROPERTY_SELECTIONDATE, m);
      }
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The type tag is written once, ahead of every property. serializeToNFON writes no tag of its
    // own.
    serializer.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyReward");
    serializeToNFON(serializer);
  }

}
