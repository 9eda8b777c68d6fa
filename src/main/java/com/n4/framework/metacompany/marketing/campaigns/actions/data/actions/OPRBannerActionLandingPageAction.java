/*
 * Campaign action whose one property is a PDORef to an OPRBannerAction, kept under the
 * "bannerAction" key. It can be built empty, from a reference, from a property map or by cloning.
 * The constructors run the reference through checkProperty, and the setter calls checkImmutable
 * before checkAndSetChangedValue. NFON output is an "@type" tag, then the reference if set, then
 * the superclass fields. Strict and loose equality both require the same class and a matching
 * reference before Action's own comparison is consulted.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Action to redirect to the corresponding external sales channel landing page of the selected OPR product details
 * 
 */
public class OPRBannerActionLandingPageAction
  extends Action
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################
  
  protected static final String PROPERTY_BANNERACTION
                                 = "bannerAction";
  
  private static final long serialVersionUID = 20200717112825309L;
  
  // ###########################################################################
  // ATTRIBUTES
  // ###########################################################################
  
  @NFON_READ
  private PDORef<OPRBannerAction> m_bannerAction;  //!< Banner Action which determines the product details page where you want to redirect to

  // ###########################################################################
  // CREATORS
  // ###########################################################################
  
  public OPRBannerActionLandingPageAction()
  {
    /* */
  }
  
  public OPRBannerActionLandingPageAction(
    final PDORef<OPRBannerAction> _bannerAction
  )
  {
    // A null reference skips checkProperty entirely; otherwise checkProperty sees the still-null
    // field as the previous value.
    if( _bannerAction != null )
    {
      m_bannerAction = checkProperty(PROPERTY_BANNERACTION, m_bannerAction, _bannerAction);
    }
  }
  
  protected OPRBannerActionLandingPageAction(
    final OPRBannerActionLandingPageAction _org,
    final int _depth
  )
  {
    super(_org, _depth);
    // The PDORef itself is shared with the original, whatever the depth; only the superclass
    // constructor receives the depth.
    m_bannerAction = _org.m_bannerAction;
  }
  
  /* (non-Javadoc)
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
  @Override
  protected N4Object _createClone(
    int _depth
  )
  {
    // Cloning goes through the copy constructor, so the result is an
    // OPRBannerActionLandingPageAction with the same reference.
    return new OPRBannerActionLandingPageAction(this, _depth);
  }
  
  public OPRBannerActionLandingPageAction(
    Map<String, Object> _props
  )
  {
    super(_props);
    
    // After the superclass constructor, an empty map holds nothing to read here, so the
    // constructor returns with the field null.
    if( _props.isEmpty() )
    {
      return;
    }
    
    // The entry is consumed with remove, so it is gone from the caller's map; an absent key or a
    // null value leaves m_bannerAction null.
    Object _temp;
    
    // bannerAction
    _temp = _props.remove(PROPERTY_BANNERACTION);
    if( _temp != null )
    {
      // Generic arguments are erased at run time, so the cast checks only for PDORef; a non-PDORef
      // value throws ClassCastException, while a PDORef of another target type is not caught here.
      m_bannerAction = checkProperty(
        PROPERTY_BANNERACTION, 
        null, 
        (PDORef<OPRBannerAction>)_temp
      );
    }
  }
  
  // ###########################################################################
  // METHODS
  // ###########################################################################

  /* (non-Javadoc)
   * @see com.n4.framework.metacompany.marketing.campaigns.actions.data.actions.Action#strictEquals(java.lang.Object)
   */
  @Override
  public boolean strictEquals(
    final Object _obj
  )
  {
    boolean _equals = false;
    
    if( this == _obj )
    {
      _equals = true;
    }
    else
    {
      if( _obj != null )
      {
        if( _obj instanceof OPRBannerActionLandingPageAction )
        {
          _equals = attributesEquals((OPRBannerActionLandingPageAction)_obj, true);
        }
      }
    }
    
    return _equals;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.metacompany.marketing.campaigns.actions.data.actions.Action#looseEquals(java.lang.Object)
   */
  @Override
  public boolean looseEquals(
    final Object _obj
  )
  {
    boolean _equals = false;
    
    if( this == _obj )
    {
      _equals = true;
    }
    else
    {
      if( _obj != null )
      {
        if( _obj instanceof OPRBannerActionLandingPageAction )
        {
          _equals = attributesEquals((OPRBannerActionLandingPageAction)_obj, false);
        }
      }
    }
    
    return _equals;
  }

  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final OPRBannerActionLandingPageAction _obj,
    final boolean _strict
  )
  {
    boolean _equals = false;
    
    // Overloads Action.attributesEquals by parameter type. The reference is compared first with
    // the given strictness; on a mismatch false is returned and the superclass is never asked.
    if( CompareHelper.strictOrLooseEquals(m_bannerAction, _obj.m_bannerAction, _strict) == false )
    {
      return _equals;
    }
    
    _equals = super.attributesEquals(_obj, _strict);
    
    return _equals;
  }
  
  /**
   * @param _bannerAction
   *          Banner Action which determines the product details page where you want to redirect to
   */
  public void setBannerAction(
    final PDORef<OPRBannerAction> _bannerAction
  )
  {
    // Runs the immutability check first; checkAndSetChangedValue then receives the old and new
    // references and the lambda, which is the only code here that assigns the field.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_BANNERACTION, 
      m_bannerAction, 
      _bannerAction, 
      (_value) -> { m_bannerAction = _value; }
    );
  }
  
  /**
   * @return Banner Action which determines the product details page where you want to redirect to
   */
  public PDORef<OPRBannerAction> getBannerAction()
  {
    return m_bannerAction;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(
    final NFONSerializerAPI _serializer
  ) throws IOException
  {
    // The type tag always comes first in the output, before any field written by serializeToNFON.
    _serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRBannerActionLandingPageAction");
    serializeToNFON(_serializer);
  }
  
  /* (non-Javadoc)
   * @see com.n4.framework.metacompany.marketing.campaigns.actions.data.actions.Action#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  protected void serializeToNFON(
    final NFONSerializerAPI _serializer
  ) throws IOException
  {
    // An unset reference is omitted rather than written as null.
    if( m_bannerAction != null )
    {
      _serializer.serializeValue(PROPERTY_BANNERACTION, m_bannerAction);
    }

    // Superclass fields follow the banner action reference.
    super.serializeToNFON(_serializer);
  }
}
