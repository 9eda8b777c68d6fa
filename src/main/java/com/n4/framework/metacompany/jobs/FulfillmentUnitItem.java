package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the fulfillment details of one {@link LineItem}
 */
public class FulfillmentUnitItem
    extends IdentifiableDataObject
    implements SupportsNFON
{

  /**
   * Key names used by the map constructor, the setters and serializeToNFON alike; renaming one
   * changes the stored NFON form.
   */
  protected static final String PROPERTY_EXTERNALIDENTIFIER = "externalIdentifier";
  protected static final String PROPERTY_FULFILLEDQUANTITY = "fulfilledQuantity";
  protected static final String PROPERTY_LINEITEM = "lineItem";

  private static final long serialVersionUID = 201706221755232923L;
  

  // --- ATTRIBUTES ---
      
  /**
   * optional identifier of this fulfillment item in context of external system (e.g. of a PMS)
   */
  @NFON_READ
  private String m_externalIdentifier;  
  /**
   * the fulfilled quantity (delivered/used amount) for a LineItem.
   */
  @NFON_READ
  private Quantity<?> m_fulfilledQuantity;

  /**
   * the line item for which the quantity was delivered/used (1:1)
   */
  @NFON_READ
  private PDORef<LineItem> m_lineItem;
  
  // --- INITIALIZATION ---
  
  /**
   * NFON constructor
   */
  public FulfillmentUnitItem()
  {
  }
  
  /**
   * helper constructor
   * @param pQuantity
   * @param pLineItem
   */
  public FulfillmentUnitItem(Quantity<?> pQuantity, PDORef<LineItem> pLineItem)
  {
    // Null arguments are skipped, so the field keeps its default null.
    if (pQuantity != null)
      m_fulfilledQuantity = checkProperty(PROPERTY_FULFILLEDQUANTITY, m_fulfilledQuantity, pQuantity);
    if (pLineItem != null)
      m_lineItem = checkProperty(PROPERTY_LINEITEM, m_lineItem, pLineItem);
  }
  
  /**
   * Clone constructor
   * 
   * @param pOrig
   * @param pCloneDepth
   */
  protected FulfillmentUnitItem(FulfillmentUnitItem pOrig, int pCloneDepth)
  {
    // Field values are assigned, not cloned, so a clone shares its Quantity and line item
    // reference with the original.
    super(pOrig, pCloneDepth);
    m_externalIdentifier = pOrig.m_externalIdentifier;
    m_fulfilledQuantity = pOrig.m_fulfilledQuantity;
    m_lineItem = pOrig.m_lineItem;
  }
    
  @Override
  protected N4Object _createClone(int pCloneDepth)
  {
    return new FulfillmentUnitItem(this, pCloneDepth);
  }
  
  /**
   * NFON map constructor
   * 
   * @param pValuesMap
   */
  public FulfillmentUnitItem(Map<String, Object> pValuesMap)
  {
    super(pValuesMap);
    // An empty map leaves every field of this class null.
    if (pValuesMap.isEmpty()) return;
    
    // Keys are removed as they are read, so entries left in the map after the whole constructor
    // chain are ones no class in it consumed.
    Object externalIdentifier = pValuesMap.remove(PROPERTY_EXTERNALIDENTIFIER);
    if (externalIdentifier != null)
      m_externalIdentifier = checkProperty(PROPERTY_EXTERNALIDENTIFIER, null, (String) externalIdentifier);
    Object fulfilledQuantity = pValuesMap.remove(PROPERTY_FULFILLEDQUANTITY);
    if (fulfilledQuantity != null)
      m_fulfilledQuantity = checkProperty(PROPERTY_FULFILLEDQUANTITY, null, (Quantity) fulfilledQuantity);
    Object lineItem = pValuesMap.remove(PROPERTY_LINEITEM);
    if (lineItem != null)
      m_lineItem = checkProperty(PROPERTY_LINEITEM, null, (PDORef<LineItem>) lineItem);
  }
  
  // --- EQUALITY ---
  
  @Override
  public boolean strictEquals(Object pObj)
  {
    if (this == pObj) return true;
    // instanceof also accepts subclasses, but only the attributes compared here and in the
    // superclasses count.
    if (pObj == null || !(pObj instanceof FulfillmentUnitItem)) return false;
    return attributesEquals((FulfillmentUnitItem) pObj, true);
  }
    
  protected boolean attributesEquals(FulfillmentUnitItem pObj, boolean pStrict)
  {
    // Fields are compared in declaration order and stop at the first mismatch; superclass
    // attributes are compared last.
    if (!CompareHelper.strictOrLooseEquals(m_externalIdentifier, pObj.m_externalIdentifier, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_fulfilledQuantity, pObj.m_fulfilledQuantity, pStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_lineItem, pObj.m_lineItem, pStrict)) return false;
    return super.attributesEquals(pObj, pStrict);
  }

  // --- ACCESSORS ---
  
  /**
   * optional identifier of this fulfillment item in context of external system (e.g. of a PMS)
   * 
   * @param pExternalIdentifier
   * 
   * @see #getExternalIdentifier()
   */
  public void setExternalIdentifier(String pExternalIdentifier)
  {
    // The immutability check runs before the old and new values are compared and before anything
    // is written.
    checkImmutable();
    // The field is written only through the lambda, so the assignment happens inside
    // checkAndSetChangedValue, which also gets the old value.
    checkAndSetChangedValue(PROPERTY_EXTERNALIDENTIFIER, m_externalIdentifier, pExternalIdentifier, 
        pVal -> m_externalIdentifier = pVal);
  }
  
  /**
   * optional identifier of this fulfillment item in context of external system (e.g. of a PMS)
   * 
   * @see #setExternalIdentifier(java.lang.String) 
   * 
   * @return null, if not used
   */

  public String getExternalIdentifier()
  {
    return m_externalIdentifier;
  }
  
  /**
   * the fulfilled quantity (delivered/used amount) for a LineItem.
   * 
   * @param pFulfilledQuantity
   * 
   * @see #getFulfilledQuantity()
   */
  public void setFulfilledQuantity(Quantity<?> pFulfilledQuantity)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FULFILLEDQUANTITY, m_fulfilledQuantity, pFulfilledQuantity, 
        pVal -> m_fulfilledQuantity = pVal);
  }
  
  /**
   * the fulfilled quantity (delivered/used amount) for a LineItem.
   * 
   * @see #setFulfilledQuantity(com.n4.framework.model.common.Quantity) 
   * 
   */

  public Quantity<?> getFulfilledQuantity()
  {
    return m_fulfilledQuantity;
  }
  
  /**
   * the line item for which the quantity was delivered/used (1:1)
   * 
   * @param pLineItem
   * 
   * @see #getLineItem()
   */
  public void setLineItem(PDORef<LineItem> pLineItem)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LINEITEM, m_lineItem, pLineItem, 
        pVal -> m_lineItem = pVal);
  }
  
  /**
   * the line item for which the quantity was delivered/used (1:1)
   * 
   * @see #setLineItem(com.n4.framework.model.PDORef) 
   * 
   */

  public PDORef<LineItem> getLineItem()
  {
    return m_lineItem;
  }
  
  
  // --- OTHER ---

  @Override
  public IDORef<? extends PersistableDataObject, FulfillmentUnitItem> getDOReference(boolean reduced)
  {
    // The result is typed as the generic reference.
    return _getDOReference(FulfillmentUnitItemDORef.class, reduced);
  }
  
  public FulfillmentUnitItemDORef getFulfillmentUnitItemDOReference(boolean reduced)
  {
    // Same lookup as getDOReference; the cast assumes _getDOReference returns an instance of the
    // class it is given.
    return (FulfillmentUnitItemDORef) _getDOReference(FulfillmentUnitItemDORef.class, reduced);
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // A null field is left out of the output; the map constructor then leaves it null, so absent
    // and null round-trip the same way.
    String externalIdentifier = m_externalIdentifier;
    if (externalIdentifier != null)
      pSerAPI.serializeValue(PROPERTY_EXTERNALIDENTIFIER, externalIdentifier);
    Quantity<?> fulfilledQuantity = m_fulfilledQuantity;
    if (fulfilledQuantity != null)
      pSerAPI.serializeValue(PROPERTY_FULFILLEDQUANTITY, fulfilledQuantity);
    PDORef<LineItem> lineItem = m_lineItem;
    if (lineItem != null)
      pSerAPI.serializeValue(PROPERTY_LINEITEM, lineItem);
    // This class's properties are written before the superclass properties.
    super.serializeToNFON(pSerAPI);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI pSerAPI) throws IOException
  {
    // The type tag is written before any property.
    pSerAPI.serializeValue("@type", "n4.metacompany.jobs.FulfillmentUnitItem");
    serializeToNFON(pSerAPI); 
  }
  
  @Override
  protected String getTypeShortName()
  {
    return "jobs_fulfillmentunititem";
  }
  

}
