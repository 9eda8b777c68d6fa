package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template that can be used to display information about a purchase order line item.
 */
public class PurchaseOrderLineItemHeaderTemplateValue extends ComplexPurchaseOrderLineItemTemplateValueBase implements SupportsNFON, Serializable {

  
	/**
	 * Changing this value makes Java-serialized instances written with the old value unreadable.
	 * It differs from the values used by the sibling classes.
	 */
	private static final long serialVersionUID = 20180502133424505L;

  
	/**
   * Creates a new instance of the 'PurchaseOrderLineItemHeaderTemplateValue' class
   */
	public PurchaseOrderLineItemHeaderTemplateValue() {
		super();
	}

	/**
   * Creates a new instance of the 'PurchaseOrderLineItemHeaderTemplateValue' class
   * 
   * @param fallbackIcon A fallback icon to use if the template's identity icon can't be found.
	 * @param quantityAndPricePerUnit A formatted string describing both the purchase order lines quantity and price per unit.
 * @param salesItemName The sales items name being ordered.
   */
	public PurchaseOrderLineItemHeaderTemplateValue(String fallbackIcon, String quantityAndPricePerUnit, String salesItemName) {
		super(fallbackIcon, quantityAndPricePerUnit, salesItemName);
	}

	/**
   * Helper constructor to create a clone of this instance.
   * 
   * @param copyFrom The source instance to clone.
   * @param cloneIndex Clone index counter.
   */
	protected PurchaseOrderLineItemHeaderTemplateValue(PurchaseOrderLineItemHeaderTemplateValue copyFrom, int cloneIndex) {
		super(copyFrom, cloneIndex);
	}

	/**
   * Creates a new instance of the 'PurchaseOrderLineItemHeaderTemplateValue' class
   * 
   * @param properties Property to value map.
   */
	public PurchaseOrderLineItemHeaderTemplateValue(Map<String, Object> properties) {
		// The base constructor consumes the base keys, and this class reads no keys of its own.
		super(properties);
	}

	/* (non-Javadoc)
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
	@Override
	protected N4Object _createClone(int cloneIndex) {
		// Goes through the copy constructor so that the clone keeps this class and the cloneIndex
		// is passed on.
		return new PurchaseOrderLineItemHeaderTemplateValue(this, cloneIndex);
	}

	/**
	 * Delegates unchanged, so the output order is the base class order.
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before every property. The string is fixed, so renaming or
		// moving the class does not change what is written.
		serializer.serializeValue("@type", "n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue");
		serializeToNFON(serializer);
	}

}
