/*
 * Tests Quantity arithmetic across units of mass. subtractFrom and addTo convert the first operand
 * into the second operand's unit. A null operand mostly lets the other operand through, but
 * subtracting from null gives null. Equal amounts in different units count as one entry of a
 * HashSet.
 */
package com.n4.framework.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.framework.lang.FixedPoint6;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Quantity.addTo and subtractFrom take the quantities of line items as their getters return them
 * (Quantity<? extends UnitOfMeasure>), e.g. the selectable rest of a line item: its quantity less
 * what is already handled.
 */
public class QuantityTest {

    private static Quantity<UnitOfMass> mass(UnitOfMass unit, String value) {
        return new Quantity<>(unit, FixedPoint6.fromString(value));
    }

    @Test
    public void selectableRestIsTheQuantityLessTheHandledPartInTheQuantitysUnit() {
        Quantity<? extends UnitOfMeasure> quantity = mass(UnitOfMass.KILOGRAMS, "1.5");
        Quantity<? extends UnitOfMeasure> handled = mass(UnitOfMass.GRAMS, "250");

        // subtractFrom(a, b) gives b less a: 1.5 kg less 250 g = 1.25 kg.
        Quantity<UnitOfMeasure> rest = Quantity.subtractFrom(handled, quantity);

        assertSame(UnitOfMass.KILOGRAMS, rest.getUnit());
        assertEquals(0, new BigDecimal("1.25").compareTo(rest.getValue().toBigDecimal()));
    }

    @Test
    public void sumIsInTheUnitOfTheSecondOperand() {
        // 250 g + 1.5 kg = 1.75 kg, given in the second operand's unit.
        Quantity<UnitOfMeasure> sum = Quantity.addTo(mass(UnitOfMass.GRAMS, "250"), mass(UnitOfMass.KILOGRAMS, "1.5"));

        assertSame(UnitOfMass.KILOGRAMS, sum.getUnit());
        assertEquals(0, new BigDecimal("1.75").compareTo(sum.getValue().toBigDecimal()));
    }

    @Test
    public void aMissingOperandLeavesTheOtherOne() {
        Quantity<UnitOfMass> q = mass(UnitOfMass.GRAMS, "5");

        assertSame(q, Quantity.addTo(null, q));
        assertSame(q, Quantity.addTo(q, null));
        assertSame(q, Quantity.subtractFrom(null, q));
        // Subtracting from nothing gives null, unlike addTo, which passes q through in both
        // orders.
        assertNull(Quantity.subtractFrom(q, null));
    }

    @Test
    public void equalQuantitiesInDifferentUnitsAreOneEntryOfASet() {
        Set<Quantity<UnitOfMass>> set = new HashSet<>();
        set.add(mass(UnitOfMass.KILOGRAMS, "1.5"));

        // 1500 g must share hashCode and equals with 1.5 kg for the set to find it.
        assertTrue(set.contains(mass(UnitOfMass.GRAMS, "1500")));
    }
}
