/*
 * Holds display data for a loyalty program promotion and converts it to and from NFON. The data
 * covers description texts, a status over promotion status types, the promotion and reward types,
 * the reward collection target and a list of limitations. The map constructor removes each known
 * key and casts its value into the matching field, while the setters replace fields directly.
 * serializeToNFON writes the non-null fields under the same keys before the parent's fields, and
 * toNFON adds the type tag in front. A field that is never supplied stays null and produces no key
 * in the output.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class LoyaltyProgramPromotionDisplayObject extends DisplayObject
{
  /**
   * Changing this value makes Java serialization reject instances that were written with the old
   * value.
   */
  private static final long serialVersionUID = 201802121814040243L;
  
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_shortDescription;
  /**
   * The constructor's cast into this field checks only the raw Status class, not its type
   * argument.
   */
  @NFON_READ
  private Status<PromotionStatusType> m_status;
  @NFON_READ
  private LoyaltyProgramPromotionType m_loyaltyProgramPromotionType;
  @NFON_READ
  private RewardCollectionTargetType m_rewardcollectionTargetType;
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_rewardCollectionTargetRef;
  @NFON_READ
  private RewardType m_rewardType;
  @NFON_READ
  private String m_conditionDescription;
  @NFON_READ
  private String m_valueDescription;
  /**
   * The cast that fills this list is unchecked, so elements of the wrong type surface only when
   * they are read.
   */
  @NFON_READ
  private DataList<LoyaltyPointsEarningRuleExpressionType> m_limitations;
  
  /**
   * Leaves every field null, including status, until a setter assigns it.
   */
  public LoyaltyProgramPromotionDisplayObject()
  {
  }
  
  public LoyaltyProgramPromotionDisplayObject(Map<String, Object> rem)
  {
    // The parent constructor consumes from the same map first, so if nothing is left this
    // constructor returns early and every field stays null.
    super(rem);
    if (rem.isEmpty())
    {
      return;
    }
    
    // Keys are removed as they are read, so unclaimed keys stay in the caller's map. A null value
    // leaves the field untouched, and a value of the wrong type throws ClassCastException at the
    // cast.
    Object obj = null;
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
    obj = rem.remove("status");
    if (obj != null)
    {
      this.m_status = (Status<PromotionStatusType>) obj;
    }
    obj = rem.remove("loyaltyProgramPromotionType");
    if (obj != null)
    {
      this.m_loyaltyProgramPromotionType = (LoyaltyProgramPromotionType) obj;
    }
    // This key text is repeated in serializeToNFON; both must stay identical or the value written
    // there will not be read back here.
    obj = rem.remove("rewardcollectionTargetType");
    if (obj != null)
    {
      this.m_rewardcollectionTargetType = (RewardCollectionTargetType) obj;
    }
    obj = rem.remove("rewardCollectionTargetRef");
    if (obj != null)
    {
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
    obj = rem.remove("limitations");
    if (obj != null)
    {
      this.m_limitations = (DataList<LoyaltyPointsEarningRuleExpressionType>) obj;
    }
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

  /**
   * Accepts null, which clears the status so that serializeToNFON then omits the status key
   * entirely.
   */
  public void setStatus(Status<PromotionStatusType> status)
  {
    this.m_status = status;
  }

  public Status<PromotionStatusType> getStatus()
  {
    return this.m_status;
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
    // Only non-null fields are written, so an object built from a map lacking some keys writes
    // back only the keys it received.
    if (this.m_description != null)
    {
      s.serializeValue("description", this.m_description);
    }
    if (this.m_shortDescription != null)
    {
      s.serializeValue("shortDescription", this.m_shortDescription);
    }
    if (this.m_status != null)
    {
      s.serializeValue("status", this.m_status);
    }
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
    if (this.m_limitations != null)
    {
      s.serializeValue("limitations", this.m_limitations);
    }
    // This class's fields come before the parent's fields in the output because the parent is
    // called last.
    super.serializeToNFON(s);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
  {
    // Writes the type tag first and then delegates to serializeToNFON, so every toNFON output
    // starts with this tag.
    s.serializeValue("@type", "n4.metacompany.promotion.LoyaltyProgramPromotionDisplayObject");
    serializeToNFON(s);
  }
}
