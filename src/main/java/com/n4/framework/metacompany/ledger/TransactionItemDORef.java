package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a TransactionItem; TransactionItem.getDOReference asks for this class.
 */
public class TransactionItemDORef extends IDORef<PersistableDataObject, TransactionItem> {
  private static final long serialVersionUID = 20170214175658457L;

  /**
   * Creates an uninitialized DORef.
   */
  public TransactionItemDORef() {
    super();
  }

  /**
   * Creates a new initialized reference to the given objectOfInterest.
   * 
   * @param objectOfInterest The referenced object
   * @param valueMetaInfo Display information of the referenced value
   * @param instanceMetaInfo Display information of the instance
   * @param uri The URI of the referenced object
   */
  public TransactionItemDORef(TransactionItem objectOfInterest, DisplayInfo valueMetaInfo, DisplayInfo instanceMetaInfo, N4URI uri) {
    super(objectOfInterest, valueMetaInfo, instanceMetaInfo, uri);
  }

  /**
   * Clone copy ctor.
   * 
   * @param ref The reference to clone
   */
  protected TransactionItemDORef(TransactionItemDORef ref, int cloneMode) {
    super(ref, cloneMode);
  }

  /**
   * Creates a new clone.
   * 
   * @return The newly created TransactionItemDORef
   */
  @Override
  protected DORef<TransactionItem> _createClone(int cloneMode) {
    // Cloning builds the same subclass, so a cloned reference keeps its TransactionItem type.
    return new TransactionItemDORef(this, cloneMode);
  }

}
