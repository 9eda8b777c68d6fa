/*
 * Carries display data for a loyalty program promotion: its promotion type, reward collection
 * target and reward type, several description texts and a list of limitations. It also moves that
 * data to and from NFON. Values arrive through the map constructor, which pulls each known key out
 * of the map and casts it into its field, or through plain setters. serializeToNFON writes back
 * every non-null field under the same keys and then hands over to the parent class, and toNFON
 * puts a type tag in front of that. No field has a default, so a key that is absent from the map
 * or never set stays null and is left out of the output.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class LoyaltyProgramPromotionDisplayInfo extends DisplayInfo
{
  /**
   * Changing this value makes Java serialization reject instances that were written with the old
   * value.
   */
  private static final long serialVersionUID = 20190524194621925L;
  
  @NFON_READ
  private LoyaltyProgramPromotionType m_loyaltyProgramPromotionType;
  @NFON_READ
  private RewardCollectionTargetType m_rewardcollectionTargetType;
  /**
   * The wildcard lets a reference to any persistable data object kind serve as the reward
   * collection target.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_rewardCollectionTargetRef;
  @NFON_READ
  private RewardType m_rewardType;
  @NFON_READ
  private String m_conditionDescription;
  @NFON_READ
  private String m_valueDescription;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_shortDescription;
  /**
   * The constructor's cast into this field is unchecked, so a list holding elements of the wrong
   * type fails only when those elements are read, not at construction.
   */
  @NFON_READ
  private DataList<LoyaltyPointsEarningRuleExpressionType> m_limitations;
  
  /**
   * Leaves every field null; values then come only from the setters.
   */
  public LoyaltyProgramPromotionDisplayInfo()
  {
  }

  public LoyaltyProgramPromotionDisplayInfo(Map<String, Object> rem)
  {
    // The parent constructor runs first on the same map, so an empty map at this point means there
    // is nothing left for this class to read.
    super(rem);
    if (rem.isEmpty())
    {
      return;
    }
    
    // Each key is removed rather than read, so after construction the map holds only keys this
    // class did not claim. A key present with a null value is treated as absent, and a value of
    // the wrong type throws ClassCastException.
    Object obj = null;
    obj = rem.remove("loyaltyProgramPromotionType");
    if (obj != null)
    {
      this.m_loyaltyProgramPromotionType = (LoyaltyProgramPromotionType) obj;
    }
    // This key text must match the one used in serializeToNFON character for character, or a
    // written value will not be read back into this field.
    obj = rem.remove("rewardcollectionTargetType");
    if (obj != null)
    {
      this.m_rewardcollectionTargetType = (RewardCollectionTargetType) obj;
    }
    obj = rem.remove("rewardCollectionTargetRef");
    if (obj != null)
    {
      // At runtime only the raw PDORef type is checked; the wildcard bound is not.
      this.m_rewardCollectionTargetRef = (PDORef<? extends PersistableDataObject>) obj;
    }
    obj = rem.remove("rewardType");
    if (obj != null)
    {
      this.m_rewardType = (RewardType) obj;
    }
    obj = rem.remove("conditionDescription");
    if (obj != null)
    {
      this.m_conditionDescription = (String) obj;
    }
    obj = rem.remove("valueDescription");
    if (obj != null)
    {
      this.m_valueDescription = (String) obj;
    }
    obj = rem.remove("description");
    if (obj != null)
    {
      this.m_description = (String) obj;
    }
    obj = rem.remove("shortDescription");
    if (obj != null)
    {
      this.m_shortDescription = (String) obj;
    }
    obj = rem.remove("limitations");
    if (obj != null)
    {
      this.m_limitations = (DataList<LoyaltyPointsEarningRuleExpressionType>) obj;
    }
  }

  public void setLoyaltyProgramPromotionType(LoyaltyProgramPromotionType loyaltyProgramPromotionType)
  {
    this.m_loyaltyProgramPromotionType = loyaltyProgramPromotionType;
  }

  public LoyaltyProgramPromotionType getLoyaltyProgramPromotionType()
  {
    return this.m_loyaltyProgramPromotionType;
  }

  public void setRewardcollectionTargetType(RewardCollectionTargetType rewardcollectionTargetType)
  {
    this.m_rewardcollectionTargetType = rewardcollectionTargetType;
  }

  public RewardCollectionTargetType getRewardcollectionTargetType()
  {
    return this.m_rewardcollectionTargetType;
  }

  public void setRewardCollectionTargetRef(PDORef<? extends PersistableDataObject> rewardCollectionTargetRef)
  {
    this.m_rewardCollectionTargetRef = rewardCollectionTargetRef;
  }

  public PDORef<? extends PersistableDataObject> getRewardCollectionTargetRef()
  {
    return this.m_rewardCollectionTargetRef;
  }

  public void setRewardType(RewardType rewardType)
  {
    this.m_rewardType = rewardType;
  }

  public RewardType getRewardType()
  {
    return this.m_rewardType;
  }

  public void setConditionDescription(String conditionDescription)
  {
    this.m_conditionDescription = conditionDescription;
  }

  public String getConditionDescription()
  {
    return this.m_conditionDescription;
  }

  public void setValueDescription(String valueDescription)
  {
    this.m_valueDescription = valueDescription;
  }

  public String getValueDescription()
  {
    return this.m_valueDescription;
  }

  public void setDescription(String description)
  {
    this.m_description = description;
  }

  public String getDescription()
  {
    return this.m_description;
  }

  public void setShortDescription(String shortDescription)
  {
    this.m_shortDescription = shortDescription;
  }

  public String getShortDescription()
  {
    return this.m_shortDescription;
  }

  public void setLimitations(DataList<LoyaltyPointsEarningRuleExpressionType> limitations)
  {
    this.m_limitations = limitations;
  }

  public DataList<LoyaltyPointsEarningRuleExpressionType> getLimitations()
  {
    return this.m_limitations;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
  {
    // Each field is written only when it is non-null, so an unset field produces no key at all
    // rather than an explicit null.
    if (this.m_loyaltyProgramPromotionType != null)
    {
      s.serializeValue("loyaltyProgramPromotionType", this.m_loyaltyProgramPromotionType);
    }
    if (this.m_rewardcollectionTargetType != null)
    {
      s.serializeValue("rewardcollectionTargetType", this.m_rewardcollectionTargetType);
    }
    if (this.m_rewardCollectionTargetRef != null)
    {
      s.serializeValue("rewardCollectionTargetRef", this.m_rewardCollectionTargetRef);
    }
    if (this.m_rewardType != null)
    {
      s.serializeValue("rewardType", this.m_rewardType);
    }
    if (this.m_conditionDescription != null)
    {
      s.serializeValue("conditionDescription", this.m_conditionDescription);
    }
    if (this.m_valueDescription != null)
    {
      s.serializeValue("valueDescription", this.m_valueDescription);
    }
    if (this.m_description != null)
    {
      s.serializeValue("description", this.m_description);
    }
    if (this.m_shortDescription != null)
    {
      s.serializeValue("shortDescription", this.m_shortDescription);
    }
    if (this.m_limitations != null)
    {
      s.serializeValue("limitations", this.m_limitations);
    }
    // Parent fields are written after this class's own fields, so they follow them in the output.
    super.serializeToNFON(s);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
  {
    // The type tag is written before any field, so it comes first in the object's output, followed
    // by this class's fields and then the parent's.
    s.serializeValue("@type", "n4.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo");
    serializeToNFON(s);
  }
}
