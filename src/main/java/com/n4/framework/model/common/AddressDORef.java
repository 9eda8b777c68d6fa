package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Class AddressDORef: A reference to a Address instance.
 */
public class AddressDORef extends IDORef<PersistableDataObject, Address> {

  /**
   * Changing this value makes previously serialized references unreadable by standard Java
   * deserialization.
   */
  private static final long serialVersionUID = 20170214175701974L;

  /**
   * Constructs a new AddressDORef (free constructor).
   */
  public AddressDORef() {
  }

  /**
   * Constructs a new AddressDORef (internal constructor). If you want to create a AddressDORef, use
   * {@link com.n4.framework.model.common.Address#getAddressDOReference(boolean)} instead.
   */
  public AddressDORef(Address value, DisplayInfo displayInfo, DisplayInfo shortDisplayInfo, N4URI uri) {
    super(value, displayInfo, shortDisplayInfo, uri);
  }

  /**
   * Constructs a new AddressDORef (internal constructor).
   */
  protected AddressDORef(AddressDORef other, int cloneType) {
    super(other, cloneType);
  }

  @Override
  protected DORef<Address> _createClone(int cloneType) {
    // Returning an AddressDORef keeps the subclass type on clones. The clone constructor leaves
    // all copying to the superclass.
    return new AddressDORef(this, cloneType);
  }
}
