/*
 * Typed reference to a FulfillmentUnit, produced by its getDOReference and
 * getFulfillmentUnitDOReference through _getDOReference. Each constructor passes its arguments
 * straight to IDORef, and _createClone copies through the protected copy constructor, so a cloned
 * reference keeps this concrete type.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class FulfillmentUnitDORef extends IDORef<PersistableDataObject, FulfillmentUnit>
{
	  private static final long serialVersionUID = 20170214175655579L;

	  public FulfillmentUnitDORef() {}

	  public FulfillmentUnitDORef(FulfillmentUnit fulfillmentUnit, DisplayInfo primaryInfo, DisplayInfo secondaryInfo, N4URI n4uri)
	  {
	    super(fulfillmentUnit, primaryInfo, secondaryInfo, n4uri);
	  }

	  protected FulfillmentUnitDORef(FulfillmentUnitDORef other, int copyFlags)
	  {
	    super(other, copyFlags);
	  }

	  @Override
	  protected DORef<FulfillmentUnit> _createClone(int copyFlags)
	  {
	    return new FulfillmentUnitDORef(this, copyFlags);
	  }
}
