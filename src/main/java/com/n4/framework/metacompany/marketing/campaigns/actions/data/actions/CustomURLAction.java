/*
 * Campaign action holding a single URL string, built empty, from a URL, from a property map or by
 * cloning. The constructors pass the URL through checkProperty, and setUrl runs checkImmutable and
 * then checkAndSetChangedValue. toNFON writes an "@type" tag and then the URL, only when it is
 * non-null, ahead of the superclass output. Equality compares the URL with the requested
 * strictness before deferring to Action.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CustomURLAction
  extends Action
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################
  
  protected static final String PROPERTY_URL
                                  = "url";
  
  private static final long serialVersionUID = 20200717112825306L;
  
  // ###########################################################################
  // ATTRIBUTES
  // ###########################################################################
  
  @NFON_READ
  private String m_url;
  
  // ###########################################################################
  // CREATORS
  // ###########################################################################
  
  public CustomURLAction()
  {
    /* */
  }
  
  public CustomURLAction(
    final String _url
  )
  {
    // A null argument skips checkProperty and leaves m_url null; when it is called, m_url is still
    // null and is passed as the previous value.
    if( _url != null )
    {
      m_url = checkProperty(PROPERTY_URL, m_url, _url);
    }
  }
  
  protected CustomURLAction(
    final CustomURLAction _org,
    final int _depth
  )
  {
    super(_org, _depth);
    // The URL reference is copied as is, whatever the depth.
    m_url = _org.m_url;
  }
  
  /* (non-Javadoc)
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
  @Override
  protected N4Object _createClone(
    int _depth
  )
  {
    // Cloning goes through the copy constructor, so the clone keeps this concrete type and its
    // URL.
    return new CustomURLAction(this, _depth);
  }
  
  public CustomURLAction(
    Map<String, Object> _props
  )
  {
    super(_props);
    
    // After the superclass constructor, an empty map has nothing left to read, so the lookup is
    // skipped.
    if( _props.isEmpty() )
    {
      return;
    }
    
    // The key is taken with remove rather than get, so the caller's map no longer holds it
    // afterwards; a missing key or a null value leaves m_url null.
    Object _temp;
    
    // url
    _temp = _props.remove(PROPERTY_URL);
    if( _temp != null )
    {
      // A value that is not a String makes this cast throw ClassCastException.
      m_url = checkProperty(PROPERTY_URL, null, (String)_temp );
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
        if( _obj instanceof CustomURLAction )
        {
          _equals = attributesEquals((CustomURLAction)_obj, true);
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
        if( _obj instanceof CustomURLAction )
        {
          _equals = attributesEquals((CustomURLAction)_obj, false);
        }
      }
    }
    
    return _equals;
  }

  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final CustomURLAction _obj,
    final boolean _strict
  )
  {
    // Overloads rather than overrides Action.attributesEquals, because the parameter type differs.
    // The URL is compared first, and a mismatch returns false without consulting the superclass.
    boolean _equals = false;
    
    if( CompareHelper.strictOrLooseEquals(m_url, _obj.m_url, _strict) == false )
    {
      return _equals;
    }
    
    _equals = super.attributesEquals(_obj, _strict);
    
    return _equals;
  }
  
  /**
   * @param _url
   *          the url to set
   */
  public void setUrl(
    final String _url
  )
  {
    // The immutability check comes before any change; checkAndSetChangedValue receives the
    // property name, the old value, the new value and the lambda, which is the only code here that
    // writes m_url.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_URL, 
      m_url, 
      _url, 
      (_value) -> { m_url = _value; }
    );
  }
  
  /**
   * @return the url
   */
  public String getUrl()
  {
    return m_url;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(
    final NFONSerializerAPI _serializer
  ) throws IOException
  {
    // The type tag is written before any field, then serializeToNFON appends the fields.
    _serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.CustomURLAction");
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
    // A null URL is left out of the output entirely rather than written as null.
    if( m_url != null )
    {
      _serializer.serializeValue(PROPERTY_URL, m_url);
    }

    // Superclass fields are written after the URL.
    super.serializeToNFON(_serializer);
  }
}
