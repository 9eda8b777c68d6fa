package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.util.I18N;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * An amount of money in a given accounting unit.
 */
public class Money extends Money_gen implements SupportsNFONCustom {
	private static final long serialVersionUID = 4262907906717674461L;
	/**
	 * Taken once from the amount at construction. Later calls to setAmount do not refresh it.
	 */
	public final BigDecimal baseValue;

	// --------------------------------------------------------------------------------------------------------------------
	// instance methods

	/**
	 * Copy constructor.
	 *
	 * @param money
	 *            the Money to copy
	 */
	public Money(Money money) {
		// The source must not be null. The same FixedPoint6 reference is stored, and a null amount
		// makes the next line throw NullPointerException.
		super(money.getAmount(), money.getUnit());

		baseValue = getAmount().toBigDecimal();
	}

	/**
	 * Constructor of Money.
	 *
	 * @param amount
	 *            amount
	 * @param unit
	 *            unit
	 */
	public Money(FixedPoint6 amount, AccountingUnit unit) {
		super(amount, unit);

		// The amount must not be null, because it is dereferenced here.
		baseValue = getAmount().toBigDecimal();
	}

	/**
	 * Convenience method, which can be used to create a Money instance in EURO.
	 *
	 * @param amount
	 *            The amount to be used
	 * @return The Money object
	 */
	public static Money euros(final int amount) {
		// All euros(...) factories fix the unit to Currency.EUR, unlike zero(), which uses the
		// default currency.
		return new Money(FixedPoint6.fromInt(amount), Currency.EUR);
	}

	/**
	 * Convenience method, which can be used to create a Money instance in EURO.
	 *
	 * @param amount
	 *            The amount to be used
	 * @return The Money object
	 */
	public static Money euros(final double amount) {
		return new Money(FixedPoint6.fromDouble(amount), Currency.EUR);
	}

	/**
	 * Convenience method, which can be used to create a Money instance in EURO.
	 *
	 * @param amount
	 *            The amount to be used
	 * @return The Money object
	 */
	public static Money euros(final String amount) {
		return new Money(FixedPoint6.fromString(amount), Currency.EUR);
	}

	/**
	 * Convenience method, which can be used to create a BigDecimal based Money instance in EURO.
	 *
	 * @param amount
	 *            The amount to be used
	 * @return The Money object
	 */
	public static Money euros(final BigDecimal amount) {
		return new Money(FixedPoint6.fromBigDecimal(amount), Currency.EUR);
	}

	/**
	 * Creates a zero amount for the default currency
	 *
	 * @return The zero amount
	 */
	public static Money zero() {
		// Passing null asks I18N for its default currency, so the unit depends on the runtime
		// configuration, not on EUR.
		return new Money(FixedPoint6.fromInt(0), I18N.getCurrencyInstance(null));
	}

	/**
	 * Creates a zero amount for the given accounting unit.
	 *
	 * @param unit,
	 *            must not be null
	 *
	 * @return The zero amount
	 */
	public static Money zero(final AccountingUnit unit) {
		return new Money(FixedPoint6.fromInt(0), unit);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Money) {
			final Money moneyobj = (Money) obj;
			// Units are compared by reference, so equal but distinct unit objects make two amounts
			// unequal. Subclass instances can be equal to a Money.
			return getUnit() == moneyobj.getUnit() && getAmount().equals(moneyobj.getAmount());
		}
		return false;
	}

	/**
	 * Adds another money.
	 *
	 * @param other
	 *            Another Money instance, which has to have the same currency.
	 * @return The result.
	 */
	public Money add(Money other) {
		// A null or zero operand returns this instance and skips the currency check, so adding a
		// zero of another currency succeeds.
		if (other == null || other.isZero()) {
			return this;
		}

		assertSameCurrency(other);
		return new Money(getAmount().add(other.getAmount()), getUnit());
	}

	/**
	 * Adds a given String.
	 *
	 * @param str
	 *            String
	 * @return The result.
	 */
	public Money add(String str) {
		// No currency check here. The string is parsed by FixedPoint6, summed in BigDecimal and
		// converted back, and the result keeps this unit.
		final BigDecimal result = getAmount().toBigDecimal().add(FixedPoint6.fromString(str).toBigDecimal());
		return new Money(FixedPoint6.fromBigDecimal(result), getUnit());
	}

	/**
	 * Adds a given number.
	 *
	 * @param number
	 *            number
	 * @return The result.
	 */
	public Money add(Number number) {
		// The same as add(String): no currency check, and the unit of this instance is kept.
		final BigDecimal result = getAmount().toBigDecimal().add(FixedPoint6.fromNumber(number).toBigDecimal());
		return new Money(FixedPoint6.fromBigDecimal(result), getUnit());
	}

	/**
	 * Subtracts another money.
	 *
	 * @param other
	 *            Another Money instance.
	 * @return The result.
	 */
	public Money subtract(Money other) {
		// Same short-cut as add: a null or zero operand returns this, even when its currency
		// differs.
		if (other == null || other.isZero()) {
			return this;
		}

		assertSameCurrency(other);
		return new Money(getAmount().subtract(other.getAmount()), getUnit());
	}

	/**
	 * Subtracts a given String.
	 *
	 * @param str
	 *            String
	 * @return The result.
	 */
	public Money subtract(String str) {
		// No currency check. The result keeps this unit.
		final BigDecimal result = getAmount().toBigDecimal().subtract(FixedPoint6.fromString(str).toBigDecimal());
		return new Money(FixedPoint6.fromBigDecimal(result), getUnit());
	}

	/**
	 * Subtracts a given number.
	 *
	 * @param number
	 *            number
	 * @return The result.
	 */
	public Money subtract(Number number) {
		final BigDecimal result = getAmount().toBigDecimal().subtract(FixedPoint6.fromNumber(number).toBigDecimal());
		return new Money(FixedPoint6.fromBigDecimal(result), getUnit());
	}

	/**
	 * Multiplies by a given number.
	 *
	 * @param number
	 *            number
	 * @return The result.
	 */
	public Money multiply(Number number) {
		return new Money(getAmount().multiply(number), getUnit());
	}

	/**
	 * Multiplies by a given BigDecimal.
	 *
	 * @param bigDecimal
	 *            factor
	 * @return The result.
	 */
	public Money multiply(BigDecimal bigDecimal) {
		return new Money(getAmount().multiply(bigDecimal), getUnit());
	}

	/**
	 * Divides by a given number.
	 *
	 * @param number
	 *            divisor
	 * @return The result.
	 */
	public Money div(Number number) {
		// Rounding and division by zero are handled by FixedPoint6.divide. The unit is kept.
		return new Money(getAmount().divide(number), getUnit());
	}

	/**
	 * Divides by a given BigDecimal.
	 *
	 * @param bigDecimal
	 *            divisor
	 * @return The result.
	 */
	public Money div(BigDecimal bigDecimal) {
		return new Money(getAmount().divide(bigDecimal), getUnit());
	}

	/**
	 * Negation.
	 *
	 * @return The negation.
	 */
	public Money negate() {
		// Zero returns this instance itself instead of a negated copy.
		if (getAmount().isZero()) {
			return this;
		}
		return new Money(getAmount().negate(), getUnit());
	}

	/**
	 * @return true if negative
	 */
	public boolean isNegative() {
		return getAmount().isNegative();
	}

	/**
	 * @return true if bigger than zero
	 */
	public boolean isPositive() {
		// Zero is neither positive nor negative.
		return getAmount().isNegative() == false && getAmount().isZero() == false;
	}

	/**
	 * @return true if == 0
	 */
	public boolean isZero() {
		return getAmount().isZero();
	}

	/**
	 * Less operation.
	 *
	 * @param other
	 *            Money instance with the same currency.
	 * @return true if this Money is less than the other.
	 */
	public boolean lessThan(Money other) {
		// A different unit throws IllegalArgumentException. A null other throws
		// NullPointerException from assertSameCurrency.
		assertSameCurrency(other);
		return getAmount().lessThan(other.getAmount());
	}

	/**
	 * Less than or equals operation.
	 *
	 * @param other
	 *            Money instance with the same currency.
	 * @return true if this Money is less than or equals the other.
	 */
	public boolean lessThanOrEqual(Money other) {
		assertSameCurrency(other);
		return getAmount().lessThanOrEqual(other.getAmount());
	}

	/**
	 * Greater than operation.
	 *
	 * @param other
	 *            Money instance with the same currency.
	 * @return true if this Money is greater than the other.
	 */
	public boolean greaterThan(Money other) {
		assertSameCurrency(other);
		return getAmount().greaterThan(other.getAmount());
	}

	/**
	 * Greater than or equals operation.
	 *
	 * @param other
	 *            Money instance with the same currency.
	 * @return true if this Money is greater than or equals the other.
	 */
	public boolean greaterThanOrEqual(Money other) {
		assertSameCurrency(other);
		return getAmount().greaterThanOrEqual(other.getAmount());
	}

	/**
	 * Compares this Money instance, naturally following the contract of {@link Comparable#compareTo}.
	 *
	 * @param other
	 *            The object to be compared.
	 * @return A negative integer, zero, or a positive integer if this instance is less than, equal to, or greater than
	 *         the object being compared.
	 */
	@Override
	public int compareTo(Money other) {
		// Mixed units throw instead of ordering, so sorting a collection that holds several
		// currencies fails.
		assertSameCurrency(other);
		return getAmount().compareTo(other.getAmount());
	}

	/**
	 * Use with care! This is an equals comparison where both amounts are first rounded to the fraction digits of the
	 * currency.
	 *
	 * @see BigDecimal#equals
	 * @param other
	 *            an other instance with same unit, must not be null.
	 * @return <code>true</code> if the unit is the same, the unit is an {@link Currency} and both amounts rounded to
	 *         the fraction digits of the currency are the same. Otherwise returns <code>false</code>.
	 */
	public boolean hasEqualAmountRoundedToCurrencyFractionDigits(final Money other) {
		// other must not be null. Units are compared by reference, and non-currency units always
		// give false.
		final AccountingUnit unit = other.getUnit();
		if (unit != getUnit() || !(unit instanceof Currency)) {
			return false;
		}

		// Example with 2 fraction digits: 1.005 and 1.0049 both become 1.00 under HALF_DOWN, so
		// they compare equal. 1.0051 becomes 1.01.
		final int fractionDigits = (int) ((Currency) unit).getFractionDigits().longValue();
		return
			getAmount().toBigDecimal().setScale(fractionDigits, RoundingMode.HALF_DOWN).equals(
				other.getAmount().toBigDecimal().setScale(fractionDigits, RoundingMode.HALF_DOWN));
	}

	/**
	 * Throws an IllegalArgumentException if the units differ.
	 */
	private final void assertSameCurrency(Money other) {
		if (getUnit() != other.getUnit()) {
			throw new IllegalArgumentException("Currencies do not match:" + getUnit() + " <-> " + other.getUnit());
		}
	}

	/**
	 * Transforms the amount into a &quot;base&quot; amount based on the currency fraction digits. It is up to the caller to manage the
	 * currency, i.e. the "base amount" might actually be of another currency than currently set on this Money object.
	 *
	 * @return The base value.
	 * @see #fromBaseAmount(long, int)
	 */
	public long toBaseAmount() {
		// For a non-currency unit the fraction is truncated by longValue: 2.7 gives 2.
		BigDecimal baseAmount = getAmount().toBigDecimal();
		if (getUnit() instanceof Currency) {
			// Move the BigDecimal point of the base amount based on the BigDecimal digits of the currency
			final int currencyScale = ((Currency) getUnit()).getFractionDigits().intValue();
			// Example with 2 fraction digits: 12.345 rounds HALF_DOWN to 12.34 and gives 1234.
			// 12.346 gives 1235.
			baseAmount = baseAmount.setScale(currencyScale, RoundingMode.HALF_DOWN).movePointRight(currencyScale);
		}
		return baseAmount.longValue();
	}

	/**
	 * Constructs Money objects based on the values originally created by {@link #toBaseAmount()} and the given ISO currency code.
	 *
	 * @param baseAmount
	 *            The base.
	 * @param currencyCode
	 *            Code of the currency. See {@link Currency#getInstance(int)} for reference.
	 * @return the Money
	 * @throws IllegalArgumentException
	 *             if the currency code is invalid or unknown
	 *
	 * @see #toBaseAmount()
	 */
	public static Money fromBaseAmount(final long baseAmount, final int currencyCode) {
		// The code is the numeric currency code. An unknown code is rejected before any
		// arithmetic.
		final Currency currency = Currency.getInstance(currencyCode);
		if (currency == null) {
			throw new IllegalArgumentException("Invalid or unknown currencyCode " + currencyCode);
		}
		final int scale = currency.getFractionDigits().intValue();
		// Example with 2 fraction digits: 1234 becomes 12.34. This is the inverse of toBaseAmount
		// for amounts already at currency scale.
		final BigDecimal b = new BigDecimal(baseAmount).movePointLeft(scale);
		return new Money(FixedPoint6.fromBigDecimal(b), currency);
	}

	/**
	 * Rounds amount to the currency ("overs" or "unders")
	 *
	 * @return A new Money
	 */
	public Money roundToCurrency() {
		// A non-currency unit gets an unrounded copy with the same amount and unit.
		if (!(getUnit() instanceof Currency)) {
			return new Money(this);
		}
		final Currency currency = (Currency) getUnit();
		final int scale = currency.getFractionDigits().intValue();

		// Example with 2 fraction digits: 10.125 becomes 10.12 and 10.126 becomes 10.13. Ties
		// round toward zero.
		final BigDecimal b = getAmount().toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN).movePointRight(scale);
		return new Money(FixedPoint6.fromBigDecimal(b.movePointLeft(scale)), currency);
	}

	/**
	 * <b>For internal use only!</b>
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag is written first. fromNFON reads amount and unit back by property name.
		api.serializeValue("@type", "n4.model.common.Money");
		api.serializeValue(PROPERTY_UNIT, getUnit());
		api.serializeValue(PROPERTY_AMOUNT, getAmount());
	}

	/**
	 * <b>For internal use only!</b>
	 *
	 * @param values
	 * @return An instance of Money.
	 */
	@SuppressWarnings("unchecked")
	public static Money fromNFON(Map<String, Object> values) {
		// A missing amount gives null and the constructor throws NullPointerException. A missing
		// unit gives a Money with a null unit.
		FixedPoint6 amount = (FixedPoint6) values.get(PROPERTY_AMOUNT);
		AccountingUnit unit = (AccountingUnit) values.get(PROPERTY_UNIT);
		return new Money(amount, unit);
	}

	/**
	 * Add delta to "to" handling "null" deltas / to values.
	 *
	 * @param delta
	 *            May be null (is ignored, "to" is returned)
	 * @param to
	 *            May be null (is handled as delta).
	 * @return The result.
	 */
	public static Money addTo(final Money delta, final Money to) {
		// When delta is null, to is returned as is, even if to is also null.
		if (delta == null) {
			return to;
		}

		if (to == null) {
			return delta;
		}

		// The result keeps the unit of to. A zero delta returns to itself.
		return to.add(delta);
	}

	/**
	 * Subtract what from "from" handling "null" whats / from values.
	 *
	 * @param what
	 *            May be null (is ignored, "from" is returned)
	 * @param from
	 *            May be null (the negated "what" is returned).
	 * @return The result. May be null.
	 */
	public static Money subtractFrom(final Money what, final Money from) {
		if (what == null) {
			return from;
		}
		if (from == null) {
			// When only from is null, the result is the negation of what, with the unit of what.
			return what.negate();
		}
		return from.subtract(what);
	}

	/**
	 * Gets a zero amount based on an existing Money, e.g. dependent on the previous Money objects unit.
	 *
	 * @param money
	 * @return A money object representing zero, in the default currency if money is null.
	 */
	public static Money zero(final Money money) {
		if (money == null) {
			return zero();
		}
		// Keeps the unit of money and drops its amount.
		return new Money(FixedPoint6.fromInt(0), money.getUnit());
	}

	public static boolean isNotZero(final Money money) {
		// A null Money counts as zero.
		return money != null && !money.getAmount().isZero();
	}
}
