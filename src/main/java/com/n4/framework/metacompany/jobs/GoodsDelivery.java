package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the delivery attributes of a {@link GoodsDispatch}.
 */
public class GoodsDelivery
    extends GoodsDispatch
    implements SupportsNFON
{

  /**
   * Key names used by the map constructor, the setters and serializeToNFON alike; renaming one
   * changes the stored NFON form.
   */
  protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
  protected static final String PROPERTY_DELIVERYCONTACT = "deliveryContact";
  protected static final String PROPERTY_DELIVERYTIMERANGE = "deliveryTimeRange";
  protected static final String PROPERTY_SHIPPINGORIGIN = "shippingOrigin";
  protected static final String PROPERTY_SHIPPINGSERVICE = "shippingService";

  /**
   * Changing this value breaks Java deserialization of instances written with the old value.
   */
  private static final long serialVersionUID = 20190129124624054L;

  
  // --- ATTRIBUTES ---
  
  /**
   * The delivery address/location
   */
  @NFON_READ
  private OrderAddress m_deliveryAddress;
  /**
   * the contact in case of unexpected problems during the delivery process (e.g. driver cannot reach address)
   */
  @NFON_READ
  private ContactRef m_deliveryContact;
  /**
   * time range in which the delivery should be done
   */
  @NFON_READ
  private TimeSpan m_deliveryTimeRange;
  /**
   * The service location from which the dispatch/transport is started
   */
  @NFON_READ
  private PDORef<ServiceLocation> m_shippingOrigin;
  /**
   * The shipping service to use for delivery 
   */
  @NFON_READ
  private PDORef<? extends AbstractShippingService> m_shippingService;
  
  
  // --- INITIALIZATION ---
  
  /**
   * NFON constructor
   */
  public GoodsDelivery()
  {
  }
  
  /**
   * Clone constructor
   * 
   * @param pOrig
   * @param pCloneDepth
   */
  protected GoodsDelivery(GoodsDelivery pOrig, int pCloneDepth)
  {
    // GoodsDispatch copies its own fields first.
    super(pOrig, pCloneDepth);
    // Address, contact and time range are cloned to the given depth, so the copy can change them
    // without touching the original.
    m_deliveryAddress = checkProperty(PROPERTY_DELIVERYADDRESS, null, N4Object.cloneCopy(pOrig.m_deliveryAddress, pCloneDepth));
    m_deliveryContact = checkProperty(PROPERTY_DELIVERYCONTACT, null, N4Object.cloneCopy(pOrig.m_deliveryContact, pCloneDepth));
    m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, null, N4Object.cloneCopy(pOrig.m_deliveryTimeRange, pCloneDepth));
    // Shipping origin and service are references and are shared with the original, not cloned.
    m_shippingOrigin = pOrig.m_shippingOrigin;
    m_shippingService = pOrig.m_shippingService;
  }
    
  @Override
  protected N4Object _createClone(int pCloneDepth)
  {
    return new GoodsDelivery(this, pCloneDepth);
  }
  
  /**
   * NFON map constructor
   * 
   * @param pValuesMap
   */
  public GoodsDelivery(Map<String, Object> pValuesMap)
  {
    // GoodsDispatch reads and removes its keys first; an empty map leaves all fields here null.
    super(pValuesMap);
    if (pValuesMap.isEmpty()) return;
    
    Object deliveryAddress = pValuesMap.remove(PROPERTY_DELIVERYADDRESS);
    if (deliveryAddress != null)
      m_deliveryAddress = checkProperty(PROPERTY_DELIVERYADDRESS, null, (OrderAddress) deliveryAddress);
    Object deliveryContact = pValuesMap.remove(PROPERTY_DELIVERYCONTACT);
    if (deliveryContact != null)
      m_deliveryContact = checkProperty(PROPERTY_DELIVERYCONTACT, null, (ContactRef) deliveryContact);
    Object deliveryTimeRange = pValuesMap.remove(PROPERTY_DELIVERYTIMERANGE);
    if (deliveryTimeRange != null)
      m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, null, (TimeSpan) deliveryTimeRange);
    Object shippingOrigin = pValuesMap.remove(PROPERTY_SHIPPINGORIGIN);
    if (shippingOrigin != null)
      m_shippingOrigin = checkProperty(PROPERTY_SHIPPINGORIGIN, null, (PDORef<ServiceLocation>) shippingOrigin);
    Object shippingService = pValuesMap.remove(PROPERTY_SHIPPINGSERVICE);
    if (shippingService != null)
      m_shippingService = checkProperty(PROPERTY_SHIPPINGSERVICE, null, (PDORef<? extends AbstractShippingService>) shippingService);
  }
  
  // --- EQUALITY ---
  
  @Override
  public boolean strictEquals(Object pObj)
  {
    if (this == pObj) return true;
    // Subclass instances pass this check too.
    if (pObj == null || !(pObj instanceof GoodsDelivery)) return false;
    return attributesEquals((GoodsDelivery) pObj, true);
  }
  
  @Override
  public boolean looseEquals(Object pObj)
  {
    if (this == pObj) return true;
    if (pObj == null || !(pObj instanceof GoodsDelivery)) return false;
    return attributesEquals((GoodsDelivery) pObj, false);
  }
  
  protected boolean attributesEquals(GoodsDelivery pObj, boolean pStrict)
  {
    // Fields are compared in declaration order and stop at the first mismatch; GoodsDispatch
    // attributes are compared last.
    if (!CompareHelper.strictOrLooseEquals(m_deliveryAddress, pObj.m_deliveryAddress, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_deliveryContact, pObj.m_deliveryContact, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_deliveryTimeRange, pObj.m_deliveryTimeRange, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_shippingOrigin, pObj.m_shippingOrigin, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_shippingService, pObj.m_shippingService, pStrict)) return false;
    return super.attributesEquals(pObj, pStrict);
  }

  // --- ACCESSORS ---
  
  /**
   * The delivery address/location
   * 
   * @param pDeliveryAddress
   * 
   * @see #getDeliveryAddress()
   */
  public void setDeliveryAddress(OrderAddress pDeliveryAddress)
  {
    // The immutability check runs before the value is compared and written.
    checkImmutable();
    // The new address is stored as given, not cloned, so later changes through the caller's
    // reference reach this object.
    checkAndSetChangedValue(PROPERTY_DELIVERYADDRESS, m_deliveryAddress, pDeliveryAddress, 
        pVal -> m_deliveryAddress = pVal);
  }
  
  /**
   * The delivery address/location
   * 
   * @see #setDeliveryAddress(com.n4.framework.metacompany.jobs.OrderAddress) 
   * 
   */

  public OrderAddress getDeliveryAddress()
  {
    return m_deliveryAddress;
  }
  
  /**
   * the contact in case of unexpected problems during the delivery process (e.g. driver cannot reach address)
   * 
   * @param pDeliveryContact
   * 
   * @see #getDeliveryContact()
   */
  public void setDeliveryContact(ContactRef pDeliveryContact)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DELIVERYCONTACT, m_deliveryContact, pDeliveryContact, 
        pVal -> m_deliveryContact = pVal);
  }
  
  /**
   * the contact in case of unexpected problems during the delivery process (e.g. driver cannot reach address)
   * 
   * @see #setDeliveryContact(com.n4.framework.model.common.ContactRef) 
   * 
   */

  public ContactRef getDeliveryContact()
  {
    return m_deliveryContact;
  }
  
  /**
   * time range in which the delivery should be done
   * 
   * @param pDeliveryTimeRange
   * 
   * @see #getDeliveryTimeRange()
   */
  public void setDeliveryTimeRange(TimeSpan pDeliveryTimeRange)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange, pDeliveryTimeRange, 
        pVal -> m_deliveryTimeRange = pVal);
  }
  
  /**
   * time range in which the delivery should be done
   * 
   * @see #setDeliveryTimeRange(com.n4.framework.model.common.TimeSpan) 
   * 
   */

  public TimeSpan getDeliveryTimeRange()
  {
    return m_deliveryTimeRange;
  }
  
  /**
   * The service location from which the dispatch/transport is started
   * 
   * @param pShippingOrigin
   * 
   * @see #getShippingOrigin()
   */
  public void setShippingOrigin(PDORef<ServiceLocation> pShippingOrigin)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGORIGIN, m_shippingOrigin, pShippingOrigin, 
        pVal -> m_shippingOrigin = pVal);
  }
  
  /**
   * The service location from which the dispatch/transport is started
   * 
   * @see #setShippingOrigin(com.n4.framework.model.PDORef) 
   * 
   */

  public PDORef<ServiceLocation> getShippingOrigin()
  {
    return m_shippingOrigin;
  }
  
  /**
   * The shipping service to use for delivery 
   * 
   * @param pShippingService
   * 
   * @see #getShippingService()
   */
  public void setShippingService(PDORef<? extends AbstractShippingService> pShippingService)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGSERVICE, m_shippingService, pShippingService, 
        pVal -> m_shippingService = pVal);
  }
  
  /**
   * The shipping service to use for delivery 
   * 
   * @see #setShippingService(com.n4.framework.model.PDORef) 
   * 
   */

  public PDORef<? extends AbstractShippingService> getShippingService()
  {
    return m_shippingService;
  }
  
  
  // --- OBSERVABLE ---
               
  @Override
  protected void observingChanged(boolean pObserving)
  {
    // Only the three cloned value fields are registered; the two PDORef fields are not observed.
    checkForObserving(pObserving, PROPERTY_DELIVERYADDRESS, m_deliveryAddress);
    checkForObserving(pObserving, PROPERTY_DELIVERYCONTACT, m_deliveryContact);
    checkForObserving(pObserving, PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange);
    // The superclass handles its own service location.
    super.observingChanged(pObserving);
  }
  
  // --- OTHER ---
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // A null field is left out of the output; the map constructor then leaves it null.
    OrderAddress deliveryAddress = m_deliveryAddress;
    if (deliveryAddress != null)
      pSerAPI.serializeValue(PROPERTY_DELIVERYADDRESS, deliveryAddress);
    ContactRef deliveryContact = m_deliveryContact;
    if (deliveryContact != null)
      pSerAPI.serializeValue(PROPERTY_DELIVERYCONTACT, deliveryContact);
    TimeSpan deliveryTimeRange = m_deliveryTimeRange;
    if (deliveryTimeRange != null)
      pSerAPI.serializeValue(PROPERTY_DELIVERYTIMERANGE, deliveryTimeRange);
    PDORef<ServiceLocation> shippingOrigin = m_shippingOrigin;
    if (shippingOrigin != null)
      pSerAPI.serializeValue(PROPERTY_SHIPPINGORIGIN, shippingOrigin);
    PDORef<? extends AbstractShippingService> shippingService = m_shippingService;
    if (shippingService != null)
      pSerAPI.serializeValue(PROPERTY_SHIPPINGSERVICE, shippingService);
    // Delivery properties are written before the dispatch properties.
    super.serializeToNFON(pSerAPI);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // The type tag is written before any property.
    pSerAPI.serializeValue("@type", "n4.metacompany.jobs.GoodsDelivery");
    serializeToNFON(pSerAPI); 
  }

}
