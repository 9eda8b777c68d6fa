package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * A <code>Quantity</code> is a <code>Value</code> with a <code>UnitOfMeasure</code>.
 *
 * Example:
 * <pre>
 * {@code
 *   Value: 12.5
 *   UOM: Kilogram
 *   Quantity: 12.5 kg
 * }
 * </pre>
 *
 * @param <T> the specific type of unit of measure used for the quantity
 */
public class Quantity<T extends UnitOfMeasure> extends Quantity_gen<T> implements SupportsNFONCustom {

	private static final long serialVersionUID = -572146744662933998L;

	/**
	 * Shares the unit and value objects of the given quantity.
	 */
	public Quantity(Quantity<T> quantity) {
		super(quantity.getUnit(), quantity.getValue());
	}

	public Quantity(T unit, FixedPoint6 value) {
		super(unit, value);
	}

	public Quantity<T> convertTo(T toUnit) {
		return new Quantity<T>(toUnit, getValue().convertTo(getUnit().getMultiplier(), toUnit.getMultiplier()));
	}

	/**
	 * Value times the unit multiplier, with no rounding: 2.5 with multiplier 1000 gives 2500.
	 */
	public BigDecimal getAsBase() {
		return this.getValue().toBigDecimal().multiply(this.getUnit().getMultiplier().toBigDecimal());
	}

	public BigDecimal getFactorToQuantity(Quantity<T> quantity) {
		// Ratio of the base values, rounded half-even to 6 decimals: 1 against 3 in the same unit
		// gives 0.333333. A zero base in the divisor throws ArithmeticException.
		return this.getAsBase().divide(quantity.getAsBase(), 6, RoundingMode.HALF_EVEN);
	}

	public Quantity<T> add(Quantity<T> quantity) {
		BigDecimal sum;
		// Units are matched by name. Different units go through the base values and back into this
		// unit at 6 decimals, half-even: 1.5 (multiplier 1000) plus 250 (multiplier 1) gives base
		// 1750, so 1.75. The result always keeps this quantity's unit.
		if (getUnit().getName().equals(quantity.getUnit().getName())) {
			sum = getValue().toBigDecimal().add(quantity.getValue().toBigDecimal());
		} else {
			BigDecimal base = getAsBase().add(quantity.getAsBase());
			BigDecimal factor = getUnit().getMultiplier().toBigDecimal();
			sum = base.divide(factor, 6, RoundingMode.HALF_EVEN);
		}
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(sum));
	}

	public Quantity<T> add(Number value) {
		// The number is taken as a raw value in this unit, without any conversion.
		BigDecimal fp = getValue().toBigDecimal().add(FixedPoint6.fromNumber(value).toBigDecimal());
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(fp));
	}

	/**
	 *
	 * @param value
	 *            additional Quantity value in the same units (xxxx.xxxxxx). The
	 *            string should represent an integer (like 12345) or a
	 *            fixed point value (like 1234.567890).
	 * @return new Quantity containing the same unit (currentQuantity +
	 *         value)
	 */
	public Quantity<T> add(String value) {
		BigDecimal fp = getValue().toBigDecimal().add(FixedPoint6.fromString(value).toBigDecimal());
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(fp));
	}

	public Quantity<T> subtract(Quantity<T> subtrahend) {
		BigDecimal diff;
		// Same unit handling as add: matched by name, otherwise via base values, and the result is
		// in this unit.
		if (getUnit().getName().equals(subtrahend.getUnit().getName())) {
			diff = getValue().toBigDecimal().subtract(subtrahend.getValue().toBigDecimal());
		} else {
			BigDecimal base = getAsBase().subtract(subtrahend.getAsBase());
			BigDecimal factor = getUnit().getMultiplier().toBigDecimal();
			diff = base.divide(factor, 6, RoundingMode.HALF_EVEN);
		}
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(diff));
	}

	public Quantity<T> subtract(Number subtrahend) {
		BigDecimal diff = getValue().toBigDecimal().subtract(FixedPoint6.fromNumber(subtrahend).toBigDecimal());
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(diff));
	}

	/**
	 *
	 * @param subtrahend
	 *            Quantity value to subtract in the same units (xxxx.xxxxxx). The
	 *            string should represent an integer (like 12345) or a
	 *            fixed point value (like 1234.567890).
	 * @return new Quantity containing the same unit (currentQuantity -
	 *         subtrahend)
	 */
	public Quantity<T> subtract(String subtrahend) {
		BigDecimal diff = getValue().toBigDecimal().subtract(FixedPoint6.fromString(subtrahend).toBigDecimal());
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(diff));
	}

	/**
	 *
	 * @param factor
	 *            a multiplication factor
	 * @return new Quantity with the same units and value * factor
	 */
	public Quantity<T> multiply(Number factor) {
		return new Quantity<T>(getUnit(), getValue().multiply(factor));
	}

	/**
	 *
	 * @param factor
	 *            a multiplication factor of type BigDecimal
	 * @return new Quantity with the same units and value * factor
	 */
	public Quantity<T> multiply(BigDecimal factor) {
		return new Quantity<T>(getUnit(), getValue().multiply(factor));
	}

	/**
	 * Quantity will be rounded to 0 decimals for pieces and to 2 decimals
	 * otherwise.
	 *
	 * @param factor
	 *            a multiplication factor
	 * @return new Quantity with the same units and value * factor rounded
	 */
	public Quantity<T> multiplyAndRoundForUnit(FixedPoint6 factor) {
		BigDecimal calculated = getValue().multiply(factor).toBigDecimal();
		// The unit is compared by identity with PIECES and rounded half-even: 2.5 pieces gives 2
		// and 3.5 gives 4, while 1.005 kg gives 1.00.
		calculated = calculated.setScale((getUnit() == UnitOfQuantity.PIECES) ? 0 : 2, RoundingMode.HALF_EVEN);
		return new Quantity<T>(getUnit(), FixedPoint6.fromBigDecimal(calculated));
	}

	public Quantity<T> div(Number divisor) {
		return new Quantity<T>(getUnit(), getValue().divide(divisor));
	}

	public Quantity<T> div(BigDecimal divisor) {
		return new Quantity<T>(getUnit(), getValue().divide(divisor));
	}

	public boolean lessThan(Quantity<T> other) {
		return this.compareTo(other) < 0;
	}

	public boolean lessThanOrEqual(Quantity<T> other) {
		return this.compareTo(other) <= 0;
	}

	public boolean greaterThan(Quantity<T> other) {
		return this.compareTo(other) > 0;
	}

	public boolean greaterThanOrEqual(Quantity<T> other) {
		return this.compareTo(other) >= 0;
	}

	@Override
	public int compareTo(Quantity<T> other) {
		// Same-named units compare raw values, while others compare base values. The result lines
		// up with equals only where same-named units share a multiplier.
		if (this.getUnit().getName().equals(other.getUnit().getName())) {
			return this.getValue().toBigDecimal().compareTo(other.getValue().toBigDecimal());
		} else {
			return this.getAsBase().compareTo(other.getAsBase());
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Quantity)) {
			return false;
		}
		Quantity<?> otherQuantity = (Quantity<?>) other;
		// Compares base values across any unit type, so 1 with multiplier 1000 equals 1000 with
		// multiplier 1.
		return this.getAsBase().compareTo(otherQuantity.getAsBase()) == 0;
	}

	@Override
	public int hashCode() {
		// Hashes the base value without trailing zeros, so quantities that are equal hash alike.
		BigDecimal base = this.getAsBase();
		return (base.signum() == 0) ? 0 : base.stripTrailingZeros().hashCode();
	}

	public boolean equalsQuantity(Quantity<?> other) {
		// This test also returns false for null.
		if (!(other instanceof Quantity)) {
			return false;
		}
		Quantity<?> otherQuantity = other;
		return this.getAsBase().compareTo(otherQuantity.getAsBase()) == 0;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		// Writes "@type", "unit" and "value" in that order. fromNFON reads back "unit" and
		// "value".
		api.serializeValue("@type", "n4.model.common.Quantity");
		api.serializeValue("unit", getUnit());
		api.serializeValue("value", getValue());
	}

	@SuppressWarnings("unchecked")
	public static <T extends UnitOfMeasure> Quantity<T> fromNFON(final Map<String, Object> map) {
		// Reads with get, so the map is left unchanged. A missing key passes null to the
		// constructor, and a non-FixedPoint6 value fails the cast.
		FixedPoint6 value = (FixedPoint6) map.get("value");
		T unit = (T) (map.get("unit"));
		return new Quantity<T>(unit, value);
	}

	@SuppressWarnings("unchecked")
	public static <T extends UnitOfMeasure> Quantity<T> addTo(Quantity<? extends T> quantity, Quantity<? extends T> other) {
		// A null operand counts as absent, and the other operand is returned as the same instance.
		// The sum is expressed in the unit of other.
		if (quantity == null) {
			return (Quantity<T>) other;
		}
		return (other == null) ? (Quantity<T>) quantity : ((Quantity<T>) other).add((Quantity<T>) quantity);
	}

	@SuppressWarnings("unchecked")
	public static <T extends UnitOfMeasure> Quantity<T> subtractFrom(Quantity<? extends T> subtrahend, Quantity<? extends T> other) {
		// A null subtrahend returns other unchanged, while a null other returns null rather than a
		// negated subtrahend. The result is in the unit of other.
		if (subtrahend == null) {
			return (Quantity<T>) other;
		}
		return (other == null) ? null : ((Quantity<T>) other).subtract((Quantity<T>) subtrahend);
	}

	@SuppressWarnings("unchecked")
	public static Quantity<UnitOfMeasure> castToBase(Quantity<?> other) {
		// An unchecked cast of the same instance. No unit conversion takes place.
		return (Quantity<UnitOfMeasure>) other;
	}

}
