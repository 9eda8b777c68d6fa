/*
 * Adds a discount type to the price-adjustment data inherited from ItemPriceAdjustment, whose
 * constructor receives the cash POS and receivable application sets. The type can only be given at
 * construction or through the field map, because there is no setter. Equality, cloning and NFON
 * output handle the type first and then defer to the superclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Stores information about item discounts
 */
public class ItemDiscount extends ItemPriceAdjustment implements SupportsNFON {

	/* derived constants */
	protected static final String PROPERTY_TYPE = "type";

	private static final long serialVersionUID = 20170223154953479L;

	@NFON_READ
	private DiscountType m_type;

	public ItemDiscount() {
	}

	/**
	 * The two sets go to the superclass constructor; a null type leaves the field null.
	 */
	public ItemDiscount(DiscountType type, DataSet<PriceAdjustmentApplication> cashPOS,
			DataSet<PriceAdjustmentApplication> receivable) {
		super(cashPOS, receivable);
		if (type != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
		}
	}

	/**
	 * This constructor uses the superclass's no-argument constructor, so only the type is set
	 * here.
	 */
	public ItemDiscount(DiscountType type) {
		if (type != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
		}
	}

	/**
	 * The type is copied by reference regardless of the clone mode.
	 */
	protected ItemDiscount(ItemDiscount other, int cloneMode) {
		super(other, cloneMode);
		this.m_type = other.m_type;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ItemDiscount(this, cloneMode);
	}

	/**
	 * After the superclass has consumed its own keys, the type key is removed and cast; a wrong
	 * type throws ClassCastException.
	 */
	public ItemDiscount(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}
		Object value;
		value = fields.remove(PROPERTY_TYPE);
		if (value != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, null, (DiscountType) value);
		}
	}

	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ItemDiscount)) {
			return false;
		}
		return attributesEquals((ItemDiscount) other, true);
	}

	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ItemDiscount)) {
			return false;
		}
		return attributesEquals((ItemDiscount) other, false);
	}

	/**
	 * The type is compared first, and only a match continues to the superclass's fields.
	 */
	protected boolean attributesEquals(ItemDiscount other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * There is no matching setter, so after construction the type is fixed.
	 */
	public DiscountType getType() {
		return m_type;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		DiscountType type = this.m_type;
		if (type != null) {
			// A null type writes no key, and the superclass writes its adjustment data afterwards.
			api.serializeValue(PROPERTY_TYPE, type);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.jobs.orders.ItemDiscount");
		serializeToNFON(api);
	}

}
