/*
 * GoodsDispatch is an abstract base for goods dispatches and holds one ServiceLocationAndArea.
 * Each path handles that single field and then calls the superclass: the clone and map
 * constructors, strict and loose equality, the setter, observation and NFON serialization.
 * GoodsDelivery chains its own fields the same way, so its constructors and overrides run this
 * class's steps for the service location as part of theirs.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Common base class of goods dispatches such as {@link GoodsDelivery}
 */
public abstract class GoodsDispatch
    extends SimpleDataObject
    implements SupportsNFON
{

  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

  private static final long serialVersionUID = 20181211152313613L;
  
  // --- ATTRIBUTES ---
    
  /**
   * service location that places the order and manages/plans the dispatch
   */
  @NFON_READ
  private ServiceLocationAndArea m_serviceLocation;

  
  // --- INITIALIZATION ---
  
  public GoodsDispatch()
  {
  }

  /**
   * Clone constructor
   * 
   * @param pOrig
   * @param pCloneDepth
   */
  protected GoodsDispatch(GoodsDispatch pOrig, int pCloneDepth)
  {
    super(pOrig, pCloneDepth);
    // The location goes through N4Object.cloneCopy with the same clone depth instead of being
    // assigned directly. The result is registered with checkProperty using null as the previous
    // value.
    m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, N4Object.cloneCopy(pOrig.m_serviceLocation, pCloneDepth));
  }
  
  /**
   * NFON map constructor
   * 
   * @param pValuesMap
   */
  public GoodsDispatch(Map<String, Object> pValuesMap)
  {
    super(pValuesMap);
    // An empty map leaves the service location null. It also skips all key lookups below.
    if (pValuesMap.isEmpty()) return;
    
    // remove takes the entry out of the map. GoodsDelivery's map constructor reads its own keys
    // from the same map after this constructor returns.
    Object serviceLocation = pValuesMap.remove(PROPERTY_SERVICELOCATION);
    // A missing key and an explicit null both leave the field null. A value of another type fails
    // the cast with ClassCastException.
    if (serviceLocation != null)
      m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (ServiceLocationAndArea) serviceLocation);
  }
  
  // --- EQUALITY ---
  
  @Override
  public boolean strictEquals(Object pObj)
  {
    if (this == pObj) return true;
    if (pObj == null || !(pObj instanceof GoodsDispatch)) return false;
    // true selects strict comparison; looseEquals below is identical except it passes false.
    return attributesEquals((GoodsDispatch) pObj, true);
  }

  @Override
  public boolean looseEquals(Object pObj)
  {
    if (this == pObj) return true;
    if (pObj == null || !(pObj instanceof GoodsDispatch)) return false;
    return attributesEquals((GoodsDispatch) pObj, false);
  }
    
  protected boolean attributesEquals(GoodsDispatch pObj, boolean pStrict)
  {
    // The own field is checked first, so a differing location returns false before the superclass
    // comparison runs.
    if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, pObj.m_serviceLocation, pStrict)) return false;
    return super.attributesEquals(pObj, pStrict);
  }
  
  // --- ACCESSORS ---
  
  /**
   * service location that places the order and manages/plans the dispatch
   * 
   * @param pServiceLocation
   * 
   * @see #getServiceLocation()
   */
  public void setServiceLocation(ServiceLocationAndArea pServiceLocation)
  {
    // The immutability check runs before any value is compared or assigned.
    checkImmutable();
    // The field is written only through the lambda. checkAndSetChangedValue receives the current
    // and new values along with the property name.
    checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, pServiceLocation, 
        pVal -> m_serviceLocation = pVal);
  }
  
  /**
   * service location that places the order and manages/plans the dispatch
   * 
   * @see #setServiceLocation(com.n4.framework.metacompany.resources.ServiceLocationAndArea) 
   * 
   */

  public ServiceLocationAndArea getServiceLocation()
  {
    return m_serviceLocation;
  }
  
  
  // --- OBSERVABLE ---
               
  @Override
  protected void observingChanged(boolean pObserving)
  {
    // The location's observation is switched under its property name before the superclass does
    // its own. GoodsDelivery handles its three fields first and then calls this method.
    checkForObserving(pObserving, PROPERTY_SERVICELOCATION, m_serviceLocation);
    super.observingChanged(pObserving);
  }
  
  // --- OTHER ---
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // A null location is left out of the output entirely; the map constructor then leaves the
    // field null on reading.
    ServiceLocationAndArea serviceLocation = m_serviceLocation;
    if (serviceLocation != null)
      pSerAPI.serializeValue(PROPERTY_SERVICELOCATION, serviceLocation);
    // Superclass fields follow the service location. For a GoodsDelivery the order is delivery
    // fields, then service location, then the inherited fields.
    super.serializeToNFON(pSerAPI);
  }

}
