/*
 * Immutable decimal number held as a BigDecimal, together with a string of its unscaled long value
 * at six places that is used for NFON. Every path except the integer one rounds the BigDecimal
 * half-even to six fractional digits. Factories take int, long, double, Number, decimal text or
 * BigDecimal, and each arithmetic method wraps its BigDecimal result in a new instance, which
 * rounds it back to six places. Equality, hashing and ordering ignore scale, so values that differ
 * only in trailing zeros count as equal. toNFON writes the unscaled string and fromNFON reads it
 * back at scale six.
 */
package com.n4.framework.lang;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Fixed point number with six decimal places.
 */
@SuppressWarnings({ "unchecked" })
public class FixedPoint6 implements
        Orderable<FixedPoint6>, SupportsNFONCustom, Serializable {

    private static final long serialVersionUID = 7024274301900898033L;
    // Factor between a whole number and its unscaled six-place form: 3 becomes the string 3000000.
    private static final long FIXPOINT6Multiplier = 1000000L;
    public static final int FIXPOINT6Scale = 6;
    // The long constructor keeps scale 0 and the others scale 6, which is why equals and hashCode
    // do not rely on BigDecimal.equals.
    private final BigDecimal m_bdValue;
    // Unscaled digits at six places, e.g. 1.5 is stored as 1500000; toNFON writes it and the
    // String constructor parses it back.
    public final String value;

    // Integers need no rounding; the unscaled string is plain multiplication by the multiplier.
    private FixedPoint6(long value) {
        this.m_bdValue = new BigDecimal(value);
        this.value = String.valueOf(value * FIXPOINT6Multiplier);
    }

    private FixedPoint6(double value) {
        // new BigDecimal(double) takes the exact binary value, so 0.1 first becomes a long
        // expansion and is then rounded to 0.100000. NaN or infinite input throws
        // NumberFormatException.
        this.m_bdValue = new BigDecimal(value).setScale(6, BigDecimal.ROUND_HALF_EVEN);
        this.value = String.valueOf(this.m_bdValue.unscaledValue().longValue());
    }

    private FixedPoint6(BigDecimal value) {
        // Rounds half-even to six places: 1.2345675 becomes 1.234568 and 1.2345665 becomes
        // 1.234566.
        this.m_bdValue = value.setScale(6, BigDecimal.ROUND_HALF_EVEN);
        this.value = String.valueOf(this.m_bdValue.unscaledValue().longValue());
    }

    private FixedPoint6(String value) {
        // Expects the unscaled long text written by toNFON, so 1500000 reads back as 1.500000.
        // Fractional, non-numeric or null text throws NumberFormatException.
        this.m_bdValue = BigDecimal.valueOf(Long.parseLong(value), 6);
        this.value = value;
    }

    public static FixedPoint6 fromInt(int value) {
        return new FixedPoint6(value);
    }

    public static FixedPoint6 fromLong(long value) {
        return new FixedPoint6(value);
    }

    public static FixedPoint6 fromDouble(double value) {
        return new FixedPoint6(value);
    }

    public static FixedPoint6 fromNumber(Number value) {
        // Double and Float keep their fraction via the double path. Every other Number goes
        // through longValue, so any fractional part of those types is dropped before wrapping.
        if ((value instanceof Double) || (value instanceof Float)) {
            @SuppressWarnings("RedundantCast")
            double d = value.doubleValue();
            return new FixedPoint6(d);
        } else {
            @SuppressWarnings("RedundantCast")
            long l = value.longValue();
            return new FixedPoint6(l);
        }
    }

    public static FixedPoint6 fromString(String value) {
        // Accepts any BigDecimal literal such as 2.5 or 1E-3, unlike the private String
        // constructor, which takes unscaled digits.
        return new FixedPoint6(new BigDecimal(value));
    }

    public static FixedPoint6 fromBigDecimal(BigDecimal value) {
        return new FixedPoint6(value);
    }

    public int toInt() {
        return this.m_bdValue.intValue();
    }

    public long toLong() {
        return this.m_bdValue.longValue();
    }

    public double toDouble() {
        return this.m_bdValue.doubleValue();
    }

    public BigDecimal toBigDecimal() {
        return this.m_bdValue;
    }

    public FixedPoint6 convertTo(FixedPoint6 conversionFromReferenceValue, FixedPoint6 valueInConversionToReferenceValue) {
        // Computes this times the first argument divided by the second, rounded to six places: 10
        // with 3 and 4 gives 7.5. A zero second argument throws ArithmeticException.
        return new FixedPoint6(this.m_bdValue.multiply(conversionFromReferenceValue.m_bdValue).divide(valueInConversionToReferenceValue.m_bdValue, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    // region: Object

    @Override
    public String toString() {
        // Drops trailing zeros so 1.500000 prints as 1.5 and 3 prints as 3, in plain notation
        // without an exponent.
        return this.m_bdValue.stripTrailingZeros().toPlainString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedPoint6)) {
            return false;
        }
        final FixedPoint6 fpOther = (FixedPoint6)other;
        // compareTo ignores scale, so fromLong(2) equals fromString("2.000000") even though their
        // BigDecimals differ in scale.
        return (0 == this.m_bdValue.compareTo(fpOther.m_bdValue));
    }

    @Override
    public int hashCode() {
        // Hash at a fixed scale of six so values that compare equal hash alike.
        return this.m_bdValue.setScale(6, BigDecimal.ROUND_HALF_EVEN).hashCode();
    }

    public boolean isZero() {
        return (0 == this.m_bdValue.compareTo(BigDecimal.ZERO));
    }

    public boolean isNegative() {
        // BigDecimal.compareTo yields exactly -1, 0 or 1, so the -1 test is a sign check.
        return (-1 == this.m_bdValue.compareTo(BigDecimal.ZERO));
    }

    // endregion


    // region: Comparable

    @Override
    public int compareTo(FixedPoint6 other) {
        return this.m_bdValue.compareTo(other.m_bdValue);
    }

    // endregion


    // region: Orderable

    public boolean lessThan(FixedPoint6 other) {
        return 0 > compareTo(other);
    }

    public boolean lessThanOrEqual(FixedPoint6 other) {
        return 0 >= compareTo(other);
    }

    public boolean greaterThan(FixedPoint6 other) {
        return 0 < compareTo(other);
    }

    public boolean greaterThanOrEqual(FixedPoint6 other) {
        return 0 <= compareTo(other);
    }

    // endregion


    // region: Public Operations

    public FixedPoint6 negate() {
        // Each result passes through the BigDecimal constructor and is therefore rounded back to
        // six places.
        return new FixedPoint6(this.m_bdValue.negate());
    }

    public FixedPoint6 add(final FixedPoint6 other) {
        return new FixedPoint6(this.m_bdValue.add(other.m_bdValue));
    }

    public FixedPoint6 subtract(final FixedPoint6 other) {
        return new FixedPoint6(this.m_bdValue.subtract(other.m_bdValue));
    }

    public FixedPoint6 multiply(final long factor) {
        final BigDecimal bdFactor = new BigDecimal(factor);
        return new FixedPoint6(this.m_bdValue.multiply(bdFactor));
    }

    public FixedPoint6 multiply(final double factor) {
        // The factor is the exact binary value of the double; only the product is rounded to six
        // places.
        final BigDecimal bdFactor = new BigDecimal(factor);
        return new FixedPoint6(this.m_bdValue.multiply(bdFactor));
    }

    public FixedPoint6 multiply(final Number factor) {
        final BigDecimal bdFactor;
        // Same split as fromNumber: only Double and Float keep a fraction.
        if ((factor instanceof Double) || (factor instanceof Float)) {
            @SuppressWarnings("RedundantCast")
            double d = factor.doubleValue();
            bdFactor = new BigDecimal(d);
        } else {
            @SuppressWarnings("RedundantCast")
            long l = factor.longValue();
            bdFactor = new BigDecimal(l);
        }
        return new FixedPoint6(this.m_bdValue.multiply(bdFactor));
    }

    public FixedPoint6 multiply(final BigDecimal factor) {
        return new FixedPoint6(this.m_bdValue.multiply(factor));
    }

    public FixedPoint6 multiply(final FixedPoint6 factor) {
        return new FixedPoint6(this.m_bdValue.multiply(factor.m_bdValue));
    }

    public FixedPoint6 divide(final long divisor) {
        final BigDecimal bdDivisor = new BigDecimal(divisor);
        // Each divide rounds the quotient half-even at six places, so 1 divided by 3 gives
        // 0.333333. A zero divisor throws ArithmeticException.
        return new FixedPoint6(this.m_bdValue.divide(bdDivisor, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    public FixedPoint6 divide(final double divisor) {
        final BigDecimal bdDivisor = new BigDecimal(divisor);
        return new FixedPoint6(this.m_bdValue.divide(bdDivisor, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    public FixedPoint6 divide(final Number divisor) {
        final BigDecimal bdDivisor;
        if ((divisor instanceof Double) || (divisor instanceof Float)) {
            @SuppressWarnings("RedundantCast")
            double d = divisor.doubleValue();
            bdDivisor = new BigDecimal(d);
        } else {
            @SuppressWarnings("RedundantCast")
            long l = divisor.longValue();
            bdDivisor = new BigDecimal(l);
        }
        return new FixedPoint6(this.m_bdValue.divide(bdDivisor, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    public FixedPoint6 divide(final BigDecimal divisor) {
        return new FixedPoint6(this.m_bdValue.divide(divisor, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    public FixedPoint6 divide(final FixedPoint6 other) {
        return new FixedPoint6(this.m_bdValue.divide(other.m_bdValue, 6, BigDecimal.ROUND_HALF_EVEN));
    }

    // endregion


    // region: Serialization

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag and the unscaled string are the only properties written; fromNFON needs
        // just value.
        serializer.serializeValue("@type", "n4.lang.FixedPoint6");
        serializer.serializeValue("value", this.value);
    }

    public static FixedPoint6 fromNFON(Map<String,Object> props) {
        // Reads the value property as the unscaled string. A missing property reaches
        // Long.parseLong as null and throws NumberFormatException.
        final String value = (String)props.get("value");
        return new FixedPoint6(value);
    }

    // endregion
}
