/*
 * Campaign action pairing two optional references: an IDORef to a site topic under "module" and a
 * PDORef to an ExternalSalesChannel under "salesChannel". It can be built empty, from both
 * references, from a property map or by cloning. Each reference passes through checkProperty in
 * the constructors and through checkImmutable and checkAndSetChangedValue in its setter. The
 * equality and serialization methods handle module first, then sales channel, then the superclass.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Action to redirect to the a module page
 * 
 */
public class OPRModuleAction
  extends Action
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################
  
  protected static final String PROPERTY_MODULE
                                = "module";
  
  protected static final String PROPERTY_SALESCHANNEL 
                                = "salesChannel";
  
  private static final long serialVersionUID = 20200717112825313L;
  
  // ###########################################################################
  // ATTRIBUTES
  // ###########################################################################
  
  @NFON_READ
  private IDORef<Site, SiteTopic> m_module;  //!< Module which is to be retrieved
  
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;  //!< External sales channel for which the module is to be retrieved
  
  // ###########################################################################
  // CREATORS
  // ###########################################################################
  
  public OPRModuleAction()
  {
    /* */
  }
  
  /**
   * Each argument is checked on its own, so either may be null. For example, new
   * OPRModuleAction(moduleRef, null) sets only m_module, and m_salesChannel stays null.
   */
  public OPRModuleAction(
    final IDORef<Site, SiteTopic> _module,
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    if( _module != null )
    {
      m_module = checkProperty(PROPERTY_MODULE, m_module, _module);
    }
    if( _salesChannel != null )
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, _salesChannel);
    }
  }
  
  protected OPRModuleAction(
    final OPRModuleAction _org,
    final int _depth
  )
  {
    super(_org, _depth);
    m_module = _org.m_module;
    // Both references are shared with the original whatever the depth; only the superclass
    // constructor receives the depth.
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
    // Cloning goes through the copy constructor, so the clone stays an OPRModuleAction with both
    // references.
    return new OPRModuleAction(this, _depth);
  }
  
  public OPRModuleAction(
    Map<String, Object> _props
  )
  {
    super(_props);
    
    // After the superclass constructor, an empty map has nothing to read here, so both fields stay
    // null.
    if( _props.isEmpty() )
    {
      return;
    }
    
    // Each key is consumed with remove, so the caller's map is left holding only keys no
    // constructor level has taken; a missing key or a null value leaves that field null.
    Object _temp;
    
    // module
    _temp = _props.remove(PROPERTY_MODULE);
    if( _temp != null )
    {
      // Erasure means the cast checks only for IDORef; any other class throws ClassCastException.
      m_module = checkProperty(
        PROPERTY_MODULE, 
        null, 
        (IDORef<Site, SiteTopic>)_temp
      );
    }
    
    // salesChannel
    _temp = _props.remove(PROPERTY_SALESCHANNEL);
    if( _temp != null )
    {
      // The same erasure holds here: only PDORef is checked, so a reference to a different target
      // type is not caught.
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
        if( _obj instanceof OPRModuleAction )
        {
          _equals = attributesEquals((OPRModuleAction)_obj, true);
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
        if( _obj instanceof OPRModuleAction )
        {
          _equals = attributesEquals((OPRModuleAction)_obj, false);
        }
      }
    }
    
    return _equals;
  }
  
  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final OPRModuleAction _obj,
    final boolean _strict
  )
  {
    boolean _equals = false;
    
    // Fields are compared in order, module and then sales channel, each with the given strictness.
    // Two actions with equal modules but different sales channels fail at the second check and
    // return false without reaching the superclass.
    if( CompareHelper.strictOrLooseEquals(m_module, _obj.m_module, _strict) == false )
    {
      return _equals;
    }
    if( CompareHelper.strictOrLooseEquals(m_salesChannel, _obj.m_salesChannel, _strict) == false )
    {
      return _equals;
    }
    
    _equals = super.attributesEquals(_obj, _strict);
    
    return _equals;
  }
  
  /**
   * @param _module
   *          Module which is to be retrieved
   */
  public void setModule(
    final IDORef<Site, SiteTopic> _module
  )
  {
    // The immutability check comes first; checkAndSetChangedValue gets the old and new module and
    // the lambda, which is the only code here that writes m_module.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_MODULE, 
      m_module, 
      _module, 
      (_value) -> { m_module = _value; }
    );
  }
  
  /**
   * @return Module which is to be retrieved
   */
  public IDORef<Site, SiteTopic> getModule()
  {
    return m_module;
  }
  
  /**
   * @param _salesChannel
   *          External sales channel for which the module is to be retrieved
   */
  public void setSalesChannel(
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    // Same pattern as setModule, applied to the sales channel field.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_SALESCHANNEL, 
      m_salesChannel, 
      _salesChannel, 
      (_value) -> { m_salesChannel = _value; }
    );
  }
  
  /**
   * @return External sales channel for which the module is to be retrieved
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
    // The type tag precedes every field in the output.
    _serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRModuleAction");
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
    // Unset references are skipped rather than written as null; with only a module set, the output
    // is the type tag, the module and then the superclass fields.
    if( m_module != null )
    {
      _serializer.serializeValue(PROPERTY_MODULE, m_module);
    }
    if( m_salesChannel != null )
    {
      _serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
    }

    // Superclass fields are written after both references.
    super.serializeToNFON(_serializer);
  }
}
