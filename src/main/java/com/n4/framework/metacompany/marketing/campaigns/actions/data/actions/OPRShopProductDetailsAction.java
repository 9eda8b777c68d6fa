/*
 * Holds the targets of a campaign action that points at one product: a module reference, a product
 * reference and a sales channel reference. Each is optional and stays null until it is set.
 * Instances are built empty, from the three values, from a property map keyed by the PROPERTY_
 * constants, or by cloning. Equality and NFON output both walk the three fields in the same order
 * and then hand over to Action. A null field is left out of the output, so reading it back through
 * the map constructor leaves that field null again.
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

public class OPRShopProductDetailsAction extends Action implements SupportsNFON
{
  protected final static String PROPERTY_MODULE = "module";
  protected final static String PROPERTY_PRODUCT = "product";
  protected final static String PROPERTY_SALESCHANNEL = "salesChannel";
  
  private static final long serialVersionUID = 20200717112825318L;

  /**
   * The online product module
   */
  @NFON_READ
  private IDORef<Site, SiteTopic> m_module;
  
  /**
   * Product
   */
  @NFON_READ
  private PDORef<?> m_product;
  
  /**
   * Sales channel for the online shop
   */
  @NFON_READ
  private PDORef<ExternalSalesChannel> m_salesChannel;
  
  /**
   * Creates a new OPRShopProductDetailsAction
   */
  public OPRShopProductDetailsAction()
  {
  }

  /**
   * A null argument is skipped and leaves its field null. Otherwise checkProperty gets the
   * property name, the still-null current field and the new value, and its result is stored.
   */
  public OPRShopProductDetailsAction(
    IDORef<Site, SiteTopic> module,
    PDORef<?> product,
    PDORef<ExternalSalesChannel> salesChannel)
  {
    if(module != null)
    {
      m_module = checkProperty(PROPERTY_MODULE, m_module, module);
    }

    if(product != null)
    {
      m_product = checkProperty(PROPERTY_PRODUCT, m_product, product);
    }

    if(salesChannel != null)
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel);
    }
  }

  protected OPRShopProductDetailsAction(final OPRShopProductDetailsAction other, int cloneMode)
  {
    super(other, cloneMode);
    // The references are assigned as they are, so the clone and the original share the same ref
    // objects.
    m_module = other.m_module;
    m_product = other.m_product;
    m_salesChannel = other.m_salesChannel;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new OPRShopProductDetailsAction(this, cloneMode);
  }


  /**
   * The map goes to Action first; if it is empty afterwards, no key is looked up here.
   */
  public OPRShopProductDetailsAction(Map<String, Object> initMap)
  {
    super(initMap);
    if (initMap.isEmpty())
    {
      return;
    }
    
    // remove takes each key out of the caller's map, so the map shrinks as fields are read. A
    // missing key or a null value leaves the field null. A value of another type fails the cast
    // with ClassCastException, but the generic arguments are not checked at runtime.
    Object tmpObject = initMap.remove(PROPERTY_MODULE);
    if (tmpObject != null)
    {
      // The typed null is passed as the current value, which is always null in a newly built
      // object.
      m_module = checkProperty(PROPERTY_MODULE, (IDORef<Site, SiteTopic>) null, (IDORef<Site, SiteTopic>) tmpObject);
    }
    
    tmpObject = initMap.remove(PROPERTY_PRODUCT);
    if (tmpObject != null)
    {
      m_product = checkProperty(PROPERTY_PRODUCT, (PDORef<?>) null, (PDORef<?>) tmpObject);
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
    
    // instanceof also lets instances of subclasses through.
    if ((obj == null) || !(obj instanceof OPRShopProductDetailsAction))
    {
      return false;
    }
    
    return attributesEquals((OPRShopProductDetailsAction)obj, true);
  }

  public boolean looseEquals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    if ((obj == null) || !(obj instanceof OPRShopProductDetailsAction))
    {
      return false;
    }
    
    return attributesEquals((OPRShopProductDetailsAction)obj, false);
  }

  /**
   * Compares the fields in declaration order and returns at the first mismatch. strict picks the
   * CompareHelper mode, and the inherited attributes are compared only when all three fields
   * match.
   */
  protected boolean attributesEquals(final OPRShopProductDetailsAction other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_module, other.m_module, strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_product, other.m_product, strict))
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
    // checkImmutable runs before anything is changed. The lambda is the only code that writes
    // m_module, and it is handed to checkAndSetChangedValue together with the property name, the
    // old value and the new value.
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

  public void setProduct(PDORef<?> product)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRODUCT, m_product, product, (val) ->
    {
      m_product = val;
    });
  }

  public PDORef<?> getProduct()
  {
    return m_product;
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
   * Writes only the non-null fields, this class's properties before those of Action.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    if(m_module != null)
    {
      api.serializeValue(PROPERTY_MODULE, m_module);
    }

    if(m_product != null)
    {
      api.serializeValue(PROPERTY_PRODUCT, m_product);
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
    // The @type entry is written before any property.
    api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.actions.OPRShopProductDetailsAction");
    serializeToNFON(api);
  }
}
