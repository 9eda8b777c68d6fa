/*
 * A flat, index-based data source over enum constants. It takes either every constant of an enum
 * class or the members of a DataEnumSet. Each constant becomes an option with the same
 * question-mark icon. Its label is the localized string for N4EnumObject values, or else name().
 * Option and value lists are filled in the same order, so an index means the same constant in
 * both.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;
import java.util.List;

public class N4EnumInputMethodDataSource<T extends Enum<T>>
    implements IndexBasedFlatInputDataSource<T>
{
  private static final String s_iconID = "questionmark";
  private List<InputOption<T>> m_options;
  /**
   * This list is kept parallel to m_options, with one entry added per option in the same loop, so
   * getIndexForValue can answer by list position.
   */
  private final List<T> m_values = new ArrayList<>();
  
  public N4EnumInputMethodDataSource(Class<T> enumClass)
  {
    // The options follow the declaration order of getEnumConstants.
    T[] enumValues = enumClass.getEnumConstants();
    m_options = new ArrayList<>(enumValues.length);

    // The N4EnumObject check is done only on the first value and reused for the rest, since all
    // values share the type T. For example, a plain enum constant RED gets the label "RED".
    Boolean isN4EnumObject = null;
    for (T value : enumValues)
    {
      m_values.add(value);
      if (isN4EnumObject == null)
        isN4EnumObject = (value instanceof N4EnumObject) ? Boolean.TRUE : Boolean.FALSE;
      
      String label = (Boolean.TRUE == isN4EnumObject) ? ((N4EnumObject) value).getLocalizedString() : value.name();
      
      m_options.add(new InputOption<T>(label, value, s_iconID));
    }
  }
  
  public N4EnumInputMethodDataSource(DataEnumSet<T> enumSet)
  {
    // The iteration order of the set decides the option indexes.
    m_options = new ArrayList<>(enumSet.size());

    Boolean isN4EnumObject = null;
    for (T value : enumSet)
    {
      m_values.add(value);
      if (isN4EnumObject == null)
        isN4EnumObject = (value instanceof N4EnumObject) ? Boolean.TRUE : Boolean.FALSE;
      
      String label = (Boolean.TRUE == isN4EnumObject) ? ((N4EnumObject) value).getLocalizedString() : value.name();
      
      m_options.add(new InputOption<T>(label, value, s_iconID));
    }
  }
  
  // --------------------------------------------------------------------------
  // implements IndexBasedFlatInputDataSource
  // --------------------------------------------------------------------------
  
  @Override
  public int getNumberOfOptions()
  {
    return m_options.size();
  }

  @Override
  public InputOption<T> getOptionFor(int index)
  {
    return m_options.get(index);
  }

  @Override
  public int getIndexForValue(T value)
  {
    // This uses equals through indexOf and gives -1 for a value that is not present.
    return m_values.indexOf(value);
  }
  
  @Override
  public InputOption<T> getNearestOptionLessThanOrEqualTo(T value)
  {
    return null;
  }

}
