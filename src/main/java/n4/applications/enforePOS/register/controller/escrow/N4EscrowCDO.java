/*
 * Extends QuantityBasedResourceCDO for the escrow flow without adding members; the constructor
 * passes the resource class type to the superclass.
 */
package n4.applications.enforePOS.register.controller.escrow;

import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.ResourceClassType;

public class N4EscrowCDO extends QuantityBasedResourceCDO {

	private static final long serialVersionUID = -428530239812311530L;

	public N4EscrowCDO(ResourceClassType type) {
		super(type);
	}
}
