/*
 * Builds pairs of increment and decrement functions for steppers over plain BigDecimal numbers,
 * Money values and Quantity values. Each factory rejects a null or zero step, then returns a
 * StepperConfig whose two public Function fields add or subtract the step and clamp the result to
 * optional bounds, first raising it to minValue and then lowering it to maxValue. The Money and
 * Quantity variants work on the BigDecimal form of the amount and build a new object that keeps
 * the input's unit. A null input gives null, except that the numeric increment returns the
 * optional seed value instead.
 */
package com.n4.framework.ui_api.ui.fields;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

import java.math.BigDecimal;
import java.util.function.Function;

public class StepperConfig<VALUE> {

    /**
     * Maps the current value to the value one step up; how a null current value is handled depends
     * on the factory that set it.
     */
    public Function<VALUE, VALUE> incrementHandler;
    /**
     * Maps the current value to the value one step down; every factory here returns null for a
     * null current value.
     */
    public Function<VALUE, VALUE> decrementHandler;

    /**
     * Unbounded numeric stepper with no seed, so incrementing an empty (null) value yields null.
     */
    public static StepperConfig<BigDecimal> createNumericStepper(BigDecimal stepAmount) {
        return createNumericStepper(stepAmount, null, null);
    }

    /**
     * Bounded variant without a seed value; either bound may be null to leave that side open.
     */
    public static StepperConfig<BigDecimal> createNumericStepper(BigDecimal stepAmount, BigDecimal minValue, BigDecimal maxValue) {
        return createNumericStepper(stepAmount, minValue, maxValue, null);
    }

    /**
     * Only a zero step is refused; a negative step is accepted and makes incrementHandler move
     * down and decrementHandler move up.
     */
    public static StepperConfig<BigDecimal> createNumericStepper(BigDecimal stepAmount, BigDecimal minValue, BigDecimal maxValue, BigDecimal positiveSeedValue) {

        // compareTo is used rather than equals so that zero at any scale, such as 0.00, is
        // rejected; BigDecimal.equals would treat 0.00 and 0 as different.
        if (stepAmount == null || BigDecimal.ZERO.compareTo(stepAmount) == 0) {
            throw new IllegalArgumentException("stepAmount must not be NULL or 0");
        }

        StepperConfig<BigDecimal> result = new StepperConfig<>();

        ///////////////// configure increment handler

        result.incrementHandler = new Function<BigDecimal, BigDecimal>() {
            @Override
            public BigDecimal apply(BigDecimal value) {
                // An empty field starts at positiveSeedValue, returned as is without clamping; it
                // is null unless the four-argument overload supplied one.
                if (value == null) {
                    return positiveSeedValue;
                }
                else {
                    BigDecimal newValue = value.add(stepAmount);

                    // Clamp order matters: with step 5, min 0 and max 12, value 10 gives 15, stays
                    // 15 after max(0), then becomes 12 after min(12); if minValue exceeds
                    // maxValue, maxValue wins because it is applied last.
                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    return newValue;
                }
            }
        };

        ///////////////// configure decrement handler

        result.decrementHandler = new Function<BigDecimal, BigDecimal>() {
            @Override
            public BigDecimal apply(BigDecimal value) {
                // Decrementing an empty value leaves it empty instead of seeding it.
                if (value == null) {
                    return null;
                }
                else {
                    // With step 5 and min 0, value 2 gives -3, which max(0) then raises to 0.
                    BigDecimal newValue = value.subtract(stepAmount);

                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    return newValue;
                }
            }
        };

        return result;
    }

    /**
     * Unbounded money stepper; both handlers keep the input's unit.
     */
    public static StepperConfig<Money> createMoneyStepper(BigDecimal stepAmount) {
        return createMoneyStepper(stepAmount, null,null);
    }

    public static StepperConfig<Money> createMoneyStepper(BigDecimal stepAmount, BigDecimal minValue, BigDecimal maxValue) {

        if (stepAmount == null || BigDecimal.ZERO.compareTo(stepAmount) == 0) {
            throw new IllegalArgumentException("stepAmount must not be NULL or 0");
        }

        StepperConfig<Money> result = new StepperConfig<>();

        ///////////////// configure increment handler

        result.incrementHandler = new Function<Money, Money>() {
            @Override
            public Money apply(Money value) {
                // Unlike the numeric stepper there is no seed, so an empty money value stays null
                // on increment.
                if (value == null) {
                    return null;
                }
                else {
                    // Bounds are plain BigDecimals compared with the raw amount, so they count in
                    // whatever unit the value carries; no unit conversion takes place.
                    BigDecimal newValue = value.getAmount().toBigDecimal().add(stepAmount);

                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    // A new Money is built from the clamped amount, converted back through
                    // FixedPoint6.fromBigDecimal, and the input's unit; the handler itself does
                    // not change the input object.
                    return new Money(FixedPoint6.fromBigDecimal(newValue), value.getUnit());
                }
            }
        };

        ///////////////// configure decrement handler

        result.decrementHandler = new Function<Money, Money>() {
            @Override
            public Money apply(Money value) {
                if (value == null) {
                    return null;
                }
                else {
                    BigDecimal newValue = value.getAmount().toBigDecimal().subtract(stepAmount);

                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    return new Money(FixedPoint6.fromBigDecimal(newValue), value.getUnit());
                }
            }
        };

        return result;
    }

    /**
     * T fixes the unit type of the quantity; the concrete unit is taken from each input value.
     */
    public static <T extends UnitOfMeasure> StepperConfig<Quantity<T>> createQuantityStepper(BigDecimal stepAmount) {
        return createQuantityStepper(stepAmount, null,null);
    }

    public static <T extends UnitOfMeasure> StepperConfig<Quantity<T>> createQuantityStepper(BigDecimal stepAmount, BigDecimal minValue, BigDecimal maxValue) {

        if (stepAmount == null || BigDecimal.ZERO.compareTo(stepAmount) == 0) {
            throw new IllegalArgumentException("stepAmount must not be NULL or 0");
        }

        StepperConfig<Quantity<T>> result = new StepperConfig<>();

        ///////////////// configure increment handler

        result.incrementHandler = new Function<Quantity<T>, Quantity<T>>() {
            @Override
            public Quantity<T> apply(Quantity<T> value) {
                if (value == null) {
                    return null;
                }
                else {
                    // Works on the BigDecimal form of the quantity's value, and the bounds count
                    // in that same unit.
                    BigDecimal newValue = value.getValue().toBigDecimal().add(stepAmount);

                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    // The Quantity constructor takes the unit first and the amount second, the
                    // reverse order of Money's.
                    return new Quantity<T>(value.getUnit(), FixedPoint6.fromBigDecimal(newValue));
                }
            }
        };

        ///////////////// configure decrement handler

        result.decrementHandler = new Function<Quantity<T>, Quantity<T>>() {
            @Override
            public Quantity<T> apply(Quantity<T> value) {
                if (value == null) {
                    return null;
                }
                else {
                    BigDecimal newValue = value.getValue().toBigDecimal().subtract(stepAmount);

                    if (minValue != null) {
                        newValue = newValue.max(minValue);
                    }

                    if (maxValue != null) {
                        newValue = newValue.min(maxValue);
                    }

                    return new Quantity<T>(value.getUnit(), FixedPoint6.fromBigDecimal(newValue));
                }
            }
        };

        return result;
    }
}
