package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typesafe reference for {@link PriceAdjustmentApplication}.
 */
public class PriceAdjustmentApplicationDORef extends IDORef<PersistableDataObject, PriceAdjustmentApplication>
{
  /**
   * Changing this value makes previously serialized references fail to deserialize under Java
   * serialization.
   */
  private static final long serialVersionUID = 20170214175656978L;

  /**
   * Construct but leave values unassigned.
   */
  public PriceAdjustmentApplicationDORef()
  { }

  /**
   * Construct with values for assignment.
   *
   * @param argReferent Referenced object.
   * @param argUnversionedIdentifier First display info.
   * @param argVersionIdentifier Second display info.
   * @param argN4uri URI of the referenced object.
   */
  public PriceAdjustmentApplicationDORef(PriceAdjustmentApplication argReferent, DisplayInfo argUnversionedIdentifier, DisplayInfo argVersionIdentifier, N4URI argN4uri)
  { super(argReferent, argUnversionedIdentifier, argVersionIdentifier, argN4uri); }

  /**
   * Copy constructor with depth parameter (for N4Object._createClone).
   *
   * @param argRef Source reference to copy.
   * @param depth Clone depth.
   */
  protected PriceAdjustmentApplicationDORef(PriceAdjustmentApplicationDORef argRef, int depth)
  { super(argRef, depth); }

  /**
   * Returns this subclass rather than a plain DORef, so a clone keeps the typed reference class.
   * The depth is handed on to the base copy constructor.
   */
  @Override
  protected DORef<PriceAdjustmentApplication> _createClone(int depth)
  { return new PriceAdjustmentApplicationDORef(this, depth); }
}
