package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Referenz auf ein FulfillmentUnitItem
 * 
 * 
 */
public class FulfillmentUnitItemDORef
    extends IDORef<PersistableDataObject, FulfillmentUnitItem>
{

  /**
   * Changing this value breaks Java deserialization of instances written with the old value.
   */
  private static final long serialVersionUID = 20170214175655582L;

  
  // --- INITIALIZATION ---
  
  /**
   * NFON constructor.
   */
  public FulfillmentUnitItemDORef()
  {
  }
  
  /**
   * Peer for DOs.
   * 
   * @param pIdentifiableDataObject
   * @param pTypeDisplayInfo will be shown in the UI if ObjectDisplayInfo is not given
   * @param pObjectDisplayInfo may be <b>null</b>, the "toString" representation will be shown in the UI if not given
   * @param pNamespaceId
   */
  public FulfillmentUnitItemDORef(FulfillmentUnitItem pIdentifiableDataObject, 
      DisplayInfo pTypeDisplayInfo, DisplayInfo pObjectDisplayInfo, N4URI pNamespaceId)
  {
    // All work is done by IDORef; this class only fixes the referenced type.
    super(pIdentifiableDataObject, pTypeDisplayInfo, pObjectDisplayInfo, pNamespaceId);
  }
  

      
  /**
   * Clone constructor.
   * 
   * @param pOrig
   */
  protected FulfillmentUnitItemDORef(FulfillmentUnitItemDORef pOrig, int pCloneDepth)
  {
    // Cloning state is handled entirely by IDORef.
    super(pOrig, pCloneDepth);
  }
      
  @Override
  protected DORef<FulfillmentUnitItem> _createClone(int pCloneDepth)
  {
    // Keeps the concrete reference type when cloned.
    return new FulfillmentUnitItemDORef(this, pCloneDepth);
  }

}
