/*
 * Holds a reference to a sales voucher and a tax plus three used money amounts (total, net and
 * tax) as a data object that can be built empty, from a voucher reference, from a property map, or
 * as a clone. The map constructor removes each of its five keys from the caller's map as it reads
 * them and stores each value through checkProperty. Both equality checks compare the five fields
 * and then defer to the superclass. NFON output writes a type tag, then each non-null field, then
 * the superclass content.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ItemSalesVoucherAdjustment extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20190624170422852L;
	@NFON_READ
	private PDORef<SalesVoucher> m_salesVoucher;
	@NFON_READ
	private PDORef<Tax> m_tax;
	@NFON_READ
	private Money m_usedAmount;
	@NFON_READ
	private Money m_usedNetAmount;
	@NFON_READ
	private Money m_usedTaxAmount;

	public ItemSalesVoucherAdjustment() {

	}

	/**
	 * A null voucher is skipped, so checkProperty is never called with null and the field stays
	 * null; m_salesVoucher is still null at this point, so it is the old value passed in.
	 */
	public ItemSalesVoucherAdjustment(PDORef<SalesVoucher> salesVoucher) {
		super();

		if (salesVoucher != null) {
			m_salesVoucher = checkProperty(PROPERTY_SALESVOUCHER, m_salesVoucher, salesVoucher);
		}

	}

	/**
	 * Each field reference is assigned as is, without cloneCopy, so whatever nMode is, the clone
	 * and the source point to the same voucher, tax and Money instances.
	 */
	protected ItemSalesVoucherAdjustment(ItemSalesVoucherAdjustment other, int nMode) {
		super(other, nMode);
		m_salesVoucher = other.m_salesVoucher;
		m_tax = other.m_tax;
		m_usedAmount = other.m_usedAmount;
		m_usedNetAmount = other.m_usedNetAmount;
		m_usedTaxAmount = other.m_usedTaxAmount;
	}

	@Override
	protected N4Object _createClone(int nMode) {
		return new ItemSalesVoucherAdjustment(this, nMode);
	}

	/**
	 * An empty map returns right after the superclass constructor and leaves all five fields null.
	 * A value that is present but not a PDORef or Money throws ClassCastException at its cast, and
	 * keys already removed by then stay removed.
	 */
	public ItemSalesVoucherAdjustment(Map<String, Object> props) {
		super(props);
		if (props.isEmpty()) {
			return;
		}

		Object salesVoucher = props.remove(PROPERTY_SALESVOUCHER);
		if (salesVoucher != null) {
			m_salesVoucher = checkProperty(PROPERTY_SALESVOUCHER, m_salesVoucher, (PDORef<SalesVoucher>) salesVoucher);
		}
		Object tax = props.remove(PROPERTY_TAX);
		if (tax != null) {
			m_tax = checkProperty(PROPERTY_TAX, m_tax, (PDORef<Tax>) tax);
		}
		Object usedAmount = props.remove(PROPERTY_USEDAMOUNT);
		if (usedAmount != null) {
			m_usedAmount = checkProperty(PROPERTY_USEDAMOUNT, m_usedAmount, (Money) usedAmount);
		}
		Object usedNetAmount = props.remove(PROPERTY_USEDNETAMOUNT);
		if (usedNetAmount != null) {
			m_usedNetAmount = checkProperty(PROPERTY_USEDNETAMOUNT, m_usedNetAmount, (Money) usedNetAmount);
		}
		Object usedTaxAmount = props.remove(PROPERTY_USEDTAXAMOUNT);
		if (usedTaxAmount != null) {
			m_usedTaxAmount = checkProperty(PROPERTY_USEDTAXAMOUNT, m_usedTaxAmount, (Money) usedTaxAmount);
		}

	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof ItemSalesVoucherAdjustment)) {
			return false;
		}
		return attributesEquals((ItemSalesVoucherAdjustment) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof ItemSalesVoucherAdjustment)) {
			return false;
		}
		return attributesEquals((ItemSalesVoucherAdjustment) obj, false);
	}

	/**
	 * Fields are checked in declaration order, and the first mismatch returns false before the
	 * superclass attributes are compared. bStrict applies the same strict or loose mode to every
	 * field.
	 */
	protected boolean attributesEquals(ItemSalesVoucherAdjustment other, boolean bStrict) {

		if (!CompareHelper.strictOrLooseEquals(m_salesVoucher, other.m_salesVoucher, bStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_tax, other.m_tax, bStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_usedAmount, other.m_usedAmount, bStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_usedNetAmount, other.m_usedNetAmount, bStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_usedTaxAmount, other.m_usedTaxAmount, bStrict)) {
			return false;
		}

		return super.attributesEquals(other, bStrict);
	}

	protected static final String PROPERTY_SALESVOUCHER = "salesVoucher";
	protected static final String PROPERTY_TAX = "tax";
	protected static final String PROPERTY_USEDAMOUNT = "usedAmount";
	protected static final String PROPERTY_USEDNETAMOUNT = "usedNetAmount";
	protected static final String PROPERTY_USEDTAXAMOUNT = "usedTaxAmount";

	public PDORef<SalesVoucher> getSalesVoucher() {
		return m_salesVoucher;
	}

	public PDORef<Tax> getTax() {
		return m_tax;
	}

	public Money getUsedAmount() {
		return m_usedAmount;
	}

	public Money getUsedNetAmount() {
		return m_usedNetAmount;
	}

	public Money getUsedTaxAmount() {
		return m_usedTaxAmount;
	}

	/**
	 * Null fields are left out instead of being written as null. This class's properties come
	 * before the superclass content.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		PDORef<SalesVoucher> salesVoucher = m_salesVoucher;
		if (salesVoucher != null) {
			serializer.serializeValue(PROPERTY_SALESVOUCHER, salesVoucher);
		}

		PDORef<Tax> tax = m_tax;
		if (tax != null) {
			serializer.serializeValue(PROPERTY_TAX, tax);
		}

		Money usedAmount = m_usedAmount;
		if (usedAmount != null) {
			serializer.serializeValue(PROPERTY_USEDAMOUNT, usedAmount);
		}

		Money usedNetAmount = m_usedNetAmount;
		if (usedNetAmount != null) {
			serializer.serializeValue(PROPERTY_USEDNETAMOUNT, usedNetAmount);
		}

		Money usedTaxAmount = m_usedTaxAmount;
		if (usedTaxAmount != null) {
			serializer.serializeValue(PROPERTY_USEDTAXAMOUNT, usedTaxAmount);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property, so it leads the object's NFON output.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemSalesVoucherAdjustment");
		serializeToNFON(serializer);
	}

}
