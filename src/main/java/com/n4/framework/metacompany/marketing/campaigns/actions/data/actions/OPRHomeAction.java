/*
 * Campaign action holding one PDORef to an ExternalSalesChannel under the "salesChannel" key,
 * built empty, from a reference, from a property map or by cloning. The constructors pass the
 * reference through checkProperty, and setSalesChannel runs checkImmutable and then
 * checkAndSetChangedValue. toNFON writes an "@type" tag, then the sales channel only when it is
 * non-null, then the superclass fields. Equality matches the sales channel with the requested
 * strictness and then defers to Action.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Action to redirect to the OPR home page
 * 
 */
public class OPRHomeAction
  extends Action
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################
  
  protected static final String PROPERTY_SALESCHANNEL 
                                = "salesChannel";
  
  private static final long serialVersionUID = 20200717112825311L;
  
  // ###########################################################################
  // ATTRIBUTES
  // ###########################################################################
  
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;  //!< External sales channel for which the home page is to be retrieved

  // ###########################################################################
  // CREATORS
  // ###########################################################################
  
  public OPRHomeAction()
  {
    /* */
  }

  public OPRHomeAction(
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    // A null argument skips checkProperty and leaves the field null; checkProperty otherwise
    // receives the still-null field as the previous value.
    if( _salesChannel != null )
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, _salesChannel);
    }
  }
  
  protected OPRHomeAction(
    final OPRHomeAction _org,
    final int _depth
  )
  {
    super(_org, _depth);
    // The reference is shared with the original; the depth goes only to the superclass
    // constructor.
    m_salesChannel = _org.m_salesChannel;
  }
  
  /* (non-Javadoc)
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
  @Override
  protected N4Object _createClone(
    int _depth
  )
  {
    // Cloning goes through the copy constructor, so the clone stays an OPRHomeAction with the same
    // sales channel.
    return new OPRHomeAction(this, _depth);
  }
  
  public OPRHomeAction(
    Map<String, Object> _props
  )
  {
    super(_props);
    
    // After the superclass constructor, an empty map has nothing left for this class, so the
    // constructor returns with the field null.
    if( _props.isEmpty() )
    {
      return;
    }
    
    // The key is consumed with remove, so the caller's map no longer holds it; a missing key or a
    // null value leaves m_salesChannel null.
    Object _temp;
    
    // salesChannel
    _temp = _props.remove(PROPERTY_SALESCHANNEL);
    if( _temp != null )
    {
      // Because of erasure the cast checks only for PDORef: a value of another class throws
      // ClassCastException, but a PDORef to a different target type passes.
      m_salesChannel = checkProperty(
        PROPERTY_SALESCHANNEL, 
        null, 
        (PDORef<ExternalSalesChannel>)_temp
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
        if( _obj instanceof OPRHomeAction )
        {
          _equals = attributesEquals((OPRHomeAction)_obj, true);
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
        if( _obj instanceof OPRHomeAction )
        {
          _equals = attributesEquals((OPRHomeAction)_obj, false);
        }
      }
    }
    
    return _equals;
  }

  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final OPRHomeAction _obj,
    final boolean _strict
  )
  {
    boolean _equals = false;
    
    // Overloads Action.attributesEquals by parameter type. A sales channel mismatch under the
    // given strictness returns false before the superclass comparison.
    if( CompareHelper.strictOrLooseEquals(m_salesChannel, _obj.m_salesChannel, _strict) == false )
    {
      return _equals;
    }
    
    _equals = super.attributesEquals(_obj, _strict);
    
    return _equals;
  }
  
  /**
   * @param _salesChannel
   *          External sales channel for which the home page is to be retrieved
   */
  public void setSalesChannel(
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    // The immutability check runs first; the lambda handed to checkAndSetChangedValue, along with
    // the old and new values, is the only code here that writes m_salesChannel.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_SALESCHANNEL, 
      m_salesChannel, 
      _salesChannel, 
      (_value) -> { m_salesChannel = _value; }
    );
  }
  
  /**
   * @return External sales channel for which the home page is to be retrieved
   */
  public PDORef<ExternalSalesChannel> getSalesChannel()
  {
    return m_salesChannel;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(
    final NFONSerializerAPI _serializer
  ) throws IOException
  {
    // The type tag is written first, then serializeToNFON appends the fields.
    _serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRHomeAction");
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
    // A null sales channel is omitted from the output rather than written as null.
    if( m_salesChannel != null )
    {
      _serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
    }

    // Superclass fields are written after the sales channel.
    super.serializeToNFON(_serializer);
  }
}
