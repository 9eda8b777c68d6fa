/*
 * Options are kept in the order of the given array and matched against values by identity. A
 * nearest-option lookup for an unknown value falls back to the first option.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;

/**
 * Offers the given enum objects as input options labelled with their localized strings.
 */
public class N4EnumPickerDataSource<T extends N4EnumObject>
  implements IndexBasedFlatInputDataSource<T>
{
  /**
   * The 64 is only a starting capacity, and the list grows past it as needed.
   */
  private ArrayList<InputOption<T>> m_inputOptions = new ArrayList<>(64);

  public N4EnumPickerDataSource(T[] enumValues)
  {
    for (N4EnumObject value : enumValues)
    {
      String label = value.getLocalizedString();
      // The cast is unchecked but holds, because each element comes from the T[] argument.
      m_inputOptions.add(new InputOption<T>(label, (T)value));
    }
  }

  @Override
  public InputOption<T> getNearestOptionLessThanOrEqualTo(T value)
  {
    int valueIdx = getIndexForValue(value);
    // A value that is not found gives option 0. With no options at all, getOptionFor(0) throws
    // IndexOutOfBoundsException.
    return valueIdx >= 0 ? getOptionFor(valueIdx) : getOptionFor(0);
  }

  @Override
  public int getNumberOfOptions()
  {
    return m_inputOptions.size();
  }


  @Override
  public InputOption<T> getOptionFor(int index)
  {
    return m_inputOptions.get(index);
  }


  @Override
  public int getIndexForValue(T value)
  {
    int idx = 0;
    for (InputOption<T> input : m_inputOptions)
    {
      // Values are compared by identity, not equals. The first match wins, so a duplicated value
      // always reports its first index.
      if (value == input.value)
        return idx;
      ++idx;
    }
    return -1; // not found
  }
}
