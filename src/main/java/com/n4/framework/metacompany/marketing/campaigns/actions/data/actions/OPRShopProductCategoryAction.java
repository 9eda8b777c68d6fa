/*
 * Campaign action holding three optional references: an IDORef to a site topic under "module", a
 * PDORef to a Category under "productCategory" and a PDORef to an ExternalSalesChannel under
 * "salesChannel". It can be built empty, from the three references, from a property map or by
 * cloning. Every reference passes through checkProperty in the constructors, and each setter runs
 * checkImmutable before checkAndSetChangedValue. The equality and serialization methods visit
 * module, product category and sales channel in that fixed order, and only then the superclass.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.categories.Category;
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
 * Action to redirect to the a module page of product category search within an OPR Shop module
 * 
 */
public class OPRShopProductCategoryAction
  extends Action
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################
  
  protected static final String PROPERTY_MODULE
                                = "module";
  
  protected static final String PROPERTY_PRODUCTCATEGORY
                                = "productCategory";
  
  protected static final String PROPERTY_SALESCHANNEL 
                                = "salesChannel";
  
  private static final long serialVersionUID = 20200717112825315L;
  
  // ###########################################################################
  // ATTRIBUTES
  // ###########################################################################
  
  @NFON_READ
  private IDORef<Site, SiteTopic> m_module;  //!< Module which is to be retrieved
  
  @NFON_READ
  private PDORef<Category> m_productCategory;  //!< Product category which is to be searched
  
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;  //!< External sales channel for which the module is to be retrieved
  
  // ###########################################################################
  // CREATORS
  // ###########################################################################
  
  public OPRShopProductCategoryAction()
  {
    /* */
  }
  
  /**
   * Each argument is checked separately, so any subset may be null. For example, passing
   * (moduleRef, null, channelRef) leaves m_productCategory null and sets the other two fields.
   */
  public OPRShopProductCategoryAction(
    final IDORef<Site, SiteTopic> _module,
    final PDORef<Category> _productCategory,
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    if( _module != null )
    {
      m_module = checkProperty(PROPERTY_MODULE, m_module, _module);
    }
    if( _productCategory != null )
    {
      m_productCategory = checkProperty(PROPERTY_PRODUCTCATEGORY, m_productCategory, _productCategory);
    }
    if( _salesChannel != null )
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, _salesChannel);
    }
  }
  
  protected OPRShopProductCategoryAction(
    final OPRShopProductCategoryAction _org,
    final int _depth
  )
  {
    // The superclass receives the depth; the three references below are shared with the original,
    // not copied.
    super(_org, _depth);
    m_module = _org.m_module;
    m_productCategory = _org.m_productCategory;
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
    // Cloning goes through the copy constructor, so the clone stays an
    // OPRShopProductCategoryAction with all three references.
    return new OPRShopProductCategoryAction(this, _depth);
  }
  
  public OPRShopProductCategoryAction(
    Map<String, Object> _props
  )
  {
    super(_props);
    
    // After the superclass constructor, an empty map holds nothing for this class, so the
    // constructor returns with all three fields null.
    if( _props.isEmpty() )
    {
      return;
    }
    
    // Each key is taken with remove, so it disappears from the caller's map; a missing key or a
    // null value leaves the matching field null while the other keys are still read.
    Object _temp;
    
    // module
    _temp = _props.remove(PROPERTY_MODULE);
    if( _temp != null )
    {
      // Erasure means this cast checks only for IDORef; a value of another class throws
      // ClassCastException.
      m_module = checkProperty(
        PROPERTY_MODULE, 
        null, 
        (IDORef<Site, SiteTopic>)_temp
      );
    }
    
    // productCategory
    _temp = _props.remove(PROPERTY_PRODUCTCATEGORY);
    if( _temp != null )
    {
      // Only PDORef is checked at run time, so a PDORef to something other than Category is not
      // caught here.
      m_productCategory = checkProperty(
        PROPERTY_PRODUCTCATEGORY, 
        null, 
        (PDORef<Category>)_temp
      );
    }
    
    // salesChannel
    _temp = _props.remove(PROPERTY_SALESCHANNEL);
    if( _temp != null )
    {
      // The same erasure applies to the sales channel cast.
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
        if( _obj instanceof OPRShopProductCategoryAction )
        {
          _equals = attributesEquals((OPRShopProductCategoryAction)_obj, true);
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
        if( _obj instanceof OPRShopProductCategoryAction )
        {
          _equals = attributesEquals((OPRShopProductCategoryAction)_obj, false);
        }
      }
    }
    
    return _equals;
  }
  
  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final OPRShopProductCategoryAction _obj,
    final boolean _strict
  )
  {
    boolean _equals = false;
    
    // Compares module, then product category, then sales channel, each with the given strictness,
    // and stops at the first mismatch. Two actions differing only in product category return false
    // at the second check; the superclass is consulted only when all three match.
    if( CompareHelper.strictOrLooseEquals(m_module, _obj.m_module, _strict) == false )
    {
      return _equals;
    }
    if( CompareHelper.strictOrLooseEquals(m_productCategory, _obj.m_productCategory, _strict) == false )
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
    // The immutability check runs first; the lambda passed to checkAndSetChangedValue with the old
    // and new module is the only code here that writes m_module.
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
   * @param _productCategory
   *          Product category which is to be searched
   */
  public void setProductCategory(
    final PDORef<Category> _productCategory
  )
  {
    // Same pattern as setModule, applied to the product category field.
    checkImmutable();
    
    checkAndSetChangedValue(
      PROPERTY_PRODUCTCATEGORY, 
      m_productCategory, 
      _productCategory, 
      (_value) -> { m_productCategory = _value; }
    );
  }
  
  /**
   * @return Product category which is to be searched
   */
  public PDORef<Category> getProductCategory()
  {
    return m_productCategory;
  }
  
  /**
   * @param _salesChannel
   *          External sales channel for which the module is to be retrieved
   */
  public void setSalesChannel(
    final PDORef<ExternalSalesChannel> _salesChannel
  )
  {
    // Same pattern again, applied to the sales channel field.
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
    // The type tag is written before any field, then serializeToNFON appends the fields.
    _serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRShopProductCategoryAction");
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
    // A null reference is omitted rather than written as null. With only a product category set,
    // the output is the type tag, the product category and then the superclass fields.
    if( m_module != null )
    {
      _serializer.serializeValue(PROPERTY_MODULE, m_module);
    }
    if( m_productCategory != null )
    {
      _serializer.serializeValue(PROPERTY_PRODUCTCATEGORY, m_productCategory);
    }
    if( m_salesChannel != null )
    {
      _serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
    }

    // Superclass fields come after all three references.
    super.serializeToNFON(_serializer);
  }
}
