/*
 * Holds a single optional promotion reference for a campaign action that leads to a promotion
 * landing page. The reference is set by constructor, from a property map, by setter or by cloning.
 * It is compared with CompareHelper before the inherited attributes and is written to NFON only
 * when it is not null.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PromotionLandingPageAction extends Action implements SupportsNFON
{
  protected final static String PROPERTY_PROMOTION = "promotion";
  
  private static final long serialVersionUID = 20200717112825322L;

  /**
   * Promotion
   */
  @NFON_READ
  private PDORef<?> m_promotion;
  
  /**
   * Creates a new PromotionLandingPageAction
   */
  public PromotionLandingPageAction()
  {
  }

  /**
   * A null promotion is skipped. Otherwise checkProperty receives the still-null field and the new
   * value.
   */
  public PromotionLandingPageAction(
    PDORef<?> promotion)
  {
    if(promotion != null)
    {
      m_promotion = checkProperty(PROPERTY_PROMOTION, m_promotion, promotion);
    }
  }

  protected PromotionLandingPageAction(final PromotionLandingPageAction other, int cloneMode)
  {
    super(other, cloneMode);
    // The clone shares the same PDORef object as the original.
    m_promotion = other.m_promotion;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new PromotionLandingPageAction(this, cloneMode);
  }


  public PromotionLandingPageAction(Map<String, Object> initMap)
  {
    super(initMap);
    if (initMap.isEmpty())
    {
      return;
    }
    
    // The key is removed from the caller's map. A missing or null value leaves m_promotion null. A
    // value that is not a PDORef throws ClassCastException.
    Object tmpObject = initMap.remove(PROPERTY_PROMOTION);
    if (tmpObject != null)
    {
      m_promotion = checkProperty(PROPERTY_PROMOTION, (PDORef<?>) null, (PDORef<?>) tmpObject);
    }
  }


  public boolean strictEquals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    if ((obj == null) || !(obj instanceof PromotionLandingPageAction))
    {
      return false;
    }
    
    return attributesEquals((PromotionLandingPageAction)obj, true);
  }

  public boolean looseEquals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    if ((obj == null) || !(obj instanceof PromotionLandingPageAction))
    {
      return false;
    }
    
    return attributesEquals((PromotionLandingPageAction)obj, false);
  }

  /**
   * A promotion mismatch returns false before Action's attributes are compared.
   */
  protected boolean attributesEquals(final PromotionLandingPageAction other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_promotion, other.m_promotion, strict))
    {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  public void setPromotion(PDORef<?> promotion)
  {
    // checkImmutable runs before the change. The lambda that writes m_promotion goes to
    // checkAndSetChangedValue with the old and new values.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PROMOTION, m_promotion, promotion, (val) ->
    {
      m_promotion = val;
    });
  }

  public PDORef<?> getPromotion()
  {
    return m_promotion;
  }

  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    if(m_promotion != null)
    {
      api.serializeValue(PROPERTY_PROMOTION, m_promotion);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(final NFONSerializerAPI api) throws IOException
  {
    // The type tag is written first, then the promotion if it is set, then Action's properties.
    api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.PromotionLandingPageAction");
    serializeToNFON(api);
  }
}
