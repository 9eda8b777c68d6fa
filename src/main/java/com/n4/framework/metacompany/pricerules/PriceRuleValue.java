package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Actual defining data of an amount change of a specific target
 *
 */
@SuppressWarnings("unused")
public class PriceRuleValue extends SimpleDataObject implements SupportsNFON {
	/**
	 * The serialization version is fixed, so changing the field layout without updating it can
	 * break reading previously serialized instances.
	 */
	private static final long serialVersionUID = 20170622175523861L;

	/**
	 * These keys are shared by the Map constructor, NFON output and change tracking, so renaming
	 * one changes the wire format and breaks reading existing data.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_AMOUNTINCLUDESTAX = "amountIncludesTax";
	protected static final String PROPERTY_PERCENT = "percent";
	protected static final String PROPERTY_QUANTITYAMOUNT = "quantityAmount";
	protected static final String PROPERTY_QUANTITYAMOUNTFOREACH = "quantityAmountForEach";
	protected static final String PROPERTY_TYPE = "type";

	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private Boolean m_amountIncludesTax;
	@NFON_READ
	private FixedPoint6 m_percent;
	@NFON_READ
	private Quantity<?> m_quantityAmount;
	@NFON_READ
	private Quantity<?> m_quantityAmountForEach;
	@NFON_READ
	private PriceRuleValueType m_type;

	/**
	 * Ctor for in-class object creation
	 */
	public PriceRuleValue() {
	}

	/**
	 * A null type leaves the type unset, and checkProperty is skipped for it.
	 */
	public PriceRuleValue(PriceRuleValueType type) {
		if (type != null) {
			this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
		}
	}

	/**
	 * Fields are copied by reference, so the clone shares the Money, FixedPoint6 and Quantity
	 * instances of the source.
	 */
	protected PriceRuleValue(PriceRuleValue theObject, int immutableCloneMode) {
		super(theObject, immutableCloneMode);
		this.m_amount = theObject.m_amount;
		this.m_amountIncludesTax = theObject.m_amountIncludesTax;
		this.m_percent = theObject.m_percent;
		this.m_quantityAmount = theObject.m_quantityAmount;
		this.m_quantityAmountForEach = theObject.m_quantityAmountForEach;
		this.m_type = theObject.m_type;
	}

	@Override
	protected N4Object _createClone(int immutableCloneMode) {
		return new PriceRuleValue(this, immutableCloneMode);
	}

	@SuppressWarnings("unchecked")
	public PriceRuleValue(Map<String, Object> values) {
		super(values);

		// An empty map leaves every property null.
		if (values.isEmpty()) return;

		{
			// A missing or null entry leaves its property null; a value of the wrong class fails
			// with ClassCastException on the cast.
			Object value = values.remove(PROPERTY_AMOUNT);
			if (value != null) {
				this.m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) value);
			}
		}
		{
			Object value = values.remove(PROPERTY_AMOUNTINCLUDESTAX);
			if (value != null) {
				this.m_amountIncludesTax = checkProperty(PROPERTY_AMOUNTINCLUDESTAX, null, (Boolean) value);
			}
		}
		{
			Object value = values.remove(PROPERTY_PERCENT);
			if (value != null) {
				this.m_percent = checkProperty(PROPERTY_PERCENT, null, (FixedPoint6) value);
			}
		}
		{
			Object value = values.remove(PROPERTY_QUANTITYAMOUNT);
			if (value != null) {
				this.m_quantityAmount = checkProperty(PROPERTY_QUANTITYAMOUNT, null, (Quantity<?>) value);
			}
		}
		{
			Object value = values.remove(PROPERTY_QUANTITYAMOUNTFOREACH);
			if (value != null) {
				this.m_quantityAmountForEach = checkProperty(PROPERTY_QUANTITYAMOUNTFOREACH, null, (Quantity<?>) value);
			}
		}
		{
			Object value = values.remove(PROPERTY_TYPE);
			if (value != null) {
				this.m_type = checkProperty(PROPERTY_TYPE, null, (PriceRuleValueType) value);
			}
		}
	}

	@Override
	public boolean strictEquals(final Object another) {
		if (this == another) {
			return true;
		}
		if ((another != null) && (another instanceof PriceRuleValue)) {
			return attributesEquals((PriceRuleValue) another, true);
		}
		return false;
	}

	@Override
	public boolean looseEquals(final Object another) {
		if (this == another) {
			return true;
		}
		if ((another != null) && (another instanceof PriceRuleValue)) {
			return attributesEquals((PriceRuleValue) another, false);
		}
		return false;
	}

	/**
	 * Properties are compared in a fixed order and the first mismatch returns false; superclass
	 * attributes are compared only when all of these match.
	 */
	protected boolean attributesEquals(final PriceRuleValue another, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_amount, another.m_amount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_amountIncludesTax, another.m_amountIncludesTax, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_percent, another.m_percent, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_quantityAmount, another.m_quantityAmount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_quantityAmountForEach, another.m_quantityAmountForEach, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, another.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(another, strict);
	}

	/**
	 * The amount
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setAmount(final Money value) {
		// The immutability check runs before checkAndSetChangedValue, so an immutable instance
		// rejects the change before anything is recorded.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, value, amount -> this.m_amount = amount);
	}

	/**
	 * The amount
	 *
	 * @return the value in this object
	 */
	public Money getAmount() {
		return m_amount;
	}

	/**
	 * If a calculated amount ({@link PriceRuleValue#getPercent() percentage} or
	 * {@link PriceRuleValue#getQuantityAmount() quantity}) includes taxes or not
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setAmountIncludesTax(final Boolean value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_AMOUNTINCLUDESTAX, m_amountIncludesTax, value,
				amountIncludesTax -> this.m_amountIncludesTax = amountIncludesTax);
	}

	/**
	 * If a calculated amount ({@link PriceRuleValue#getPercent() percentage} or
	 * {@link PriceRuleValue#getQuantityAmount() quantity}) includes taxes or not
	 *
	 * @return the value in this object
	 */
	public Boolean getAmountIncludesTax() {
		return m_amountIncludesTax;
	}

	/**
	 * The percent
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setPercent(final FixedPoint6 value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PERCENT, m_percent, value, percent -> this.m_percent = percent);
	}

	/**
	 * The percent
	 *
	 * @return the value in this object
	 */
	public FixedPoint6 getPercent() {
		return m_percent;
	}

	/**
	 * The quantity amount
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setQuantityAmount(final Quantity<?> value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount, value,
				quantityAmount -> this.m_quantityAmount = quantityAmount);
	}

	/**
	 * The quantity amount
	 *
	 * @return the value in this object
	 */
	public Quantity<?> getQuantityAmount() {
		return m_quantityAmount;
	}

	/**
	 * The amount to reduce per quantity - e.g reduce an amount of 0.10 for each
	 * gram
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setQuantityAmountForEach(final Quantity<?> value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_QUANTITYAMOUNTFOREACH, m_quantityAmountForEach, value,
				quantityAmountForEach -> this.m_quantityAmountForEach = quantityAmountForEach);
	}

	/**
	 * The amount to reduce per quantity - e.g reduce an amount of 0.10 for each
	 * gram
	 *
	 * @return the value in this object
	 */
	public Quantity<?> getQuantityAmountForEach() {
		return m_quantityAmountForEach;
	}

	/**
	 * The type refers to which result is taken (amount, percent, amountforquantity)
	 *
	 * @param value
	 *            a value to be set - null allowed
	 */
	public void setType(final PriceRuleValueType value) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, type -> this.m_type = type);
	}

	/**
	 * The type refers to which result is taken (amount, percent, amountforquantity)
	 *
	 * @return the value in this object
	 */
	public PriceRuleValueType getType() {
		return m_type;
	}

	/**
	 * Null properties are not written, so reading the output back through the Map constructor
	 * leaves them null. Superclass properties follow these.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI theApi) throws IOException {
		if (m_amount != null) {
			theApi.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_amountIncludesTax != null) {
			theApi.serializeValue(PROPERTY_AMOUNTINCLUDESTAX, m_amountIncludesTax);
		}
		if (m_percent != null) {
			theApi.serializeValue(PROPERTY_PERCENT, m_percent);
		}
		if (m_quantityAmount != null) {
			theApi.serializeValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount);
		}
		if (m_quantityAmountForEach != null) {
			theApi.serializeValue(PROPERTY_QUANTITYAMOUNTFOREACH, m_quantityAmountForEach);
		}
		if (m_type != null) {
			theApi.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(theApi);
	}

	@Override
	public void toNFON(final NFONSerializerAPI theApi) throws IOException {
		// The type tag is written before the properties; changing the string breaks reading
		// existing data of this class.
		theApi.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleValue");
		serializeToNFON(theApi);
	}
}
