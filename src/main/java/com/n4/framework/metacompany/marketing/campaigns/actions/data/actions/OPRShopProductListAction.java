/*
 * Holds the targets of a campaign action that shows products taken from a smart list: a module,
 * the list and a sales channel, all optional references. Values come in through the three-argument
 * constructor, a property map, setters or cloning. Each path stores the references themselves.
 * Equality compares the three fields in turn and then the inherited ones. NFON output writes a
 * type tag, then only the fields that are set, then Action's part. A field absent from the output
 * therefore maps back to a null field when the map constructor reads it.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OPRShopProductListAction extends Action implements SupportsNFON
{
  protected final static String PROPERTY_MODULE = "module";
  protected final static String PROPERTY_PRODUCTLIST = "productList";
  protected final static String PROPERTY_SALESCHANNEL = "salesChannel";
  
  private static final long serialVersionUID = 20200717112825320L;

  /**
   * The online product module
   */
  @NFON_READ
  private IDORef<Site, SiteTopic> m_module;
  
  /**
   * Product list where products are taken from
   */
  @NFON_READ
  private PDORef<SmartList> m_productList;
  
  /**
   * Sales channel for the online shop
   */
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;
  
  /**
   * Creates a new OPRShopProductListAction
   */
  public OPRShopProductListAction()
  {
  }

  /**
   * Each non-null argument passes through checkProperty with its property name and the current
   * field, which is null at this point. A null argument leaves its field null.
   */
  public OPRShopProductListAction(
    IDORef<Site, SiteTopic> module,
    PDORef<SmartList> productList,
    PDORef<ExternalSalesChannel> salesChannel)
  {
    if(module != null)
    {
      m_module = checkProperty(PROPERTY_MODULE, m_module, module);
    }

    if(productList != null)
    {
      m_productList = checkProperty(PROPERTY_PRODUCTLIST, m_productList, productList);
    }

    if(salesChannel != null)
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel);
    }
  }

  protected OPRShopProductListAction(final OPRShopProductListAction other, int cloneMode)
  {
    super(other, cloneMode);
    // The clone takes the same reference objects rather than copies of them.
    m_module = other.m_module;
    m_productList = other.m_productList;
    m_salesChannel = other.m_salesChannel;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new OPRShopProductListAction(this, cloneMode);
  }


  /**
   * Action consumes the map first. An empty map then ends construction with all three fields null.
   */
  public OPRShopProductListAction(Map<String, Object> initMap)
  {
    super(initMap);
    if (initMap.isEmpty())
    {
      return;
    }
    
    // Each key is removed as it is read, so the caller sees these entries gone afterwards. A value
    // of the wrong raw type throws ClassCastException. A wrong generic argument, such as a PDORef
    // to something other than a SmartList, passes the cast unnoticed.
    Object tmpObject = initMap.remove(PROPERTY_MODULE);
    if (tmpObject != null)
    {
      // The explicit typed null fills the current-value argument, since the field has not been set
      // yet.
      m_module = checkProperty(PROPERTY_MODULE, (IDORef<Site, SiteTopic>) null, (IDORef<Site, SiteTopic>) tmpObject);
    }
    
    tmpObject = initMap.remove(PROPERTY_PRODUCTLIST);
    if (tmpObject != null)
    {
      m_productList = checkProperty(PROPERTY_PRODUCTLIST, (PDORef<SmartList>) null, (PDORef<SmartList>) tmpObject);
    }
    
    tmpObject = initMap.remove(PROPERTY_SALESCHANNEL);
    if (tmpObject != null)
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, (PDORef<ExternalSalesChannel>) null, (PDORef<ExternalSalesChannel>) tmpObject);
    }
  }


  public boolean strictEquals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    // A subclass instance passes this instanceof test as well.
    if ((obj == null) || !(obj instanceof OPRShopProductListAction))
    {
      return false;
    }
    
    return attributesEquals((OPRShopProductListAction)obj, true);
  }

  public boolean looseEquals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    if ((obj == null) || !(obj instanceof OPRShopProductListAction))
    {
      return false;
    }
    
    return attributesEquals((OPRShopProductListAction)obj, false);
  }

  /**
   * Checks module, then product list, then sales channel, and stops at the first difference. The
   * strict flag only selects the CompareHelper mode. Action's attributes are compared last.
   */
  protected boolean attributesEquals(final OPRShopProductListAction other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_module, other.m_module, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_productList, other.m_productList, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, strict))
    {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  public void setModule(IDORef<Site, SiteTopic> module)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MODULE, m_module, module, (val) ->
    {
      m_module = val;
    });
  }

  public IDORef<Site, SiteTopic> getModule()
  {
    return m_module;
  }

  public void setProductList(PDORef<SmartList> productList)
  {
    // checkImmutable is called first. The lambda is the only place m_productList is written, and
    // checkAndSetChangedValue receives it with the property name and the old and new values.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRODUCTLIST, m_productList, productList, (val) ->
    {
      m_productList = val;
    });
  }

  public PDORef<SmartList> getProductList()
  {
    return m_productList;
  }

  public void setSalesChannel(PDORef<ExternalSalesChannel> salesChannel)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel, (val) ->
    {
      m_salesChannel = val;
    });
  }

  public PDORef<ExternalSalesChannel> getSalesChannel()
  {
    return m_salesChannel;
  }

  /**
   * Null fields are skipped. This class's properties are written before the call to Action's
   * serializer.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    if(m_module != null)
    {
      api.serializeValue(PROPERTY_MODULE, m_module);
    }

    if(m_productList != null)
    {
      api.serializeValue(PROPERTY_PRODUCTLIST, m_productList);
    }

    if(m_salesChannel != null)
    {
      api.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(final NFONSerializerAPI api) throws IOException
  {
    // The type tag comes first, ahead of every property.
    api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRShopProductListAction");
    serializeToNFON(api);
  }
}
