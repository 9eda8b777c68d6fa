/*
 * Supplies a fixed list of eight unit-of-measure options for a flat picker: pieces, three mass
 * units and four length units, each labelled with its formatted short symbol. Looking up a value
 * is a linear scan using strictOrLooseEquals with true. A value with no match gives null from
 * getNearestOptionLessThanOrEqualTo and index 0 from getIndexForValue.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;

import java.lang.reflect.Array;

public class N4QuantityUnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfMeasure>
{

    /**
     * Order is fixed at construction, with pieces at index 0 and inches at 7; every index used by
     * this class refers to this order.
     */
    private InputOption<UnitOfMeasure>[] m_options;


    public N4QuantityUnitsInputMethodDataSource()
    {
        super();

        // Array.newInstance is needed because Java does not allow new
        // InputOption<UnitOfMeasure>[8]. The length must equal the number of assignments below:
        // one more would throw ArrayIndexOutOfBoundsException, and one fewer would leave a null
        // entry that the lookups would dereference.
        InputOption<UnitOfMeasure>[] arr = (InputOption<UnitOfMeasure>[])Array.newInstance(InputOption.class, 8);
        
        int i = 0;

        // Each option pairs the short symbol from FormatHelper, used as the label, with the unit
        // constant, used as the value.
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfQuantity.PIECES), UnitOfQuantity.PIECES);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfMass.KILOGRAMS), UnitOfMass.KILOGRAMS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfMass.GRAMS), UnitOfMass.GRAMS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfMass.POUNDS), UnitOfMass.POUNDS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfLength.METERS), UnitOfLength.METERS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfLength.CENTIMETERS), UnitOfLength.CENTIMETERS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfLength.MILLIMETERS), UnitOfLength.MILLIMETERS);
        arr[i++] = new InputOption<>(FormatHelper.formatShortUnitSymbol(UnitOfLength.INCHES), UnitOfLength.INCHES);

        m_options = arr;
    }


    @Override
    public InputOption<UnitOfMeasure> getNearestOptionLessThanOrEqualTo(UnitOfMeasure value)
    {
        // Returns only an exact match, otherwise null; no ordering of units is used.
        int size = m_options.length;
        // This is not optimal, but since this source is just based on an array, so this case is expected to happen as
        // little as natural since most of the time there will be a good match.
        for (int i = 0; i < size; i++) {
            InputOption<UnitOfMeasure> currentOption = m_options[i];
            if (CompareHelper.strictOrLooseEquals(value, currentOption.value, true)) {
                return currentOption;
            }
        }
        return null;
    }


    @Override
    public int getNumberOfOptions()
    {
        return m_options.length;
    }


    @Override
    public InputOption<UnitOfMeasure> getOptionFor(int index)
    {
        // No bounds check, so an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return m_options[index];
    }


    @Override
    public int getIndexForValue(UnitOfMeasure value)
    {
        // Example: GRAMS gives 2. An unknown unit gives 0, the same index as PIECES, so callers
        // cannot tell "no match" from pieces.
        int size = m_options.length;
        for (int i = 0; i < size; i++) {
            if (CompareHelper.strictOrLooseEquals(value, m_options[i].value, true)) {
                return i;
            }
        }
        // fallback - there is no selection, but the input method still needs an index. return 0.
        return 0;
    }

}
