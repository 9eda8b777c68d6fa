/*
 * Keeps lists of feature values ordered by their numeric or quantity value, and reads the measure
 * type from a list or a single value. Both getMeasureType overloads return null when the input is
 * empty, is of another kind or has no quantity.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.MeasureTypeHelper;
import com.n4.framework.model.common.Quantity;

public class N4FeaturesHelper
{
  // Inserts the value before the first entry of the same kind that is greater, otherwise appends it
  public static void addSorted(AbstractFeatureValue value, DataList<AbstractFeatureValue> array)
  {
    // An empty list skips the scan and goes straight to the append below.
    if(array.size() > 0)
    {
      if(value instanceof QuantityFeatureValue)
      {
        final Quantity newQuantity = ((QuantityFeatureValue) value).getValue();
        final int length = array.size();
        for(int index = 0; index < length; index++)
        {
          Object insertAfter = array.get(index);
          if(insertAfter instanceof QuantityFeatureValue)
          {
            // Quantities are ordered by their own compareTo, and entries that are not
            // QuantityFeatureValue never stop the scan.
            if(newQuantity.compareTo(((QuantityFeatureValue) insertAfter).getValue()) < 0)
            {
              array.insertAt(index, value);
              return;
            }
          }
        }
      }
      else if(value instanceof NumericFeatureValue)
      {
        final Long newNumber = ((NumericFeatureValue) value).getValue();
        final int length = array.size();
        for(int index = 0; index < length; index++)
        {
          final Object insertAfter = array.get(index);
          if(insertAfter instanceof NumericFeatureValue)
          {
            final Long otherNumber = ((NumericFeatureValue) insertAfter).getValue();
            // The strict less-than places a new value after any equal ones: for [3, 5, 7], adding
            // 5 stops at 7 and is inserted at index 2.
            if(newNumber < otherNumber)
            {
              array.insertAt(index, value);
              return;
            }
          }
        }
      }
    }
    // Reached for an empty list, for a value of neither kind, or when no entry of the same kind is
    // greater.
    array.push(value);
  }

  public static MeasureType getMeasureType(DataList<?> dataList)
  {
    // Only the first element is looked at, so the measure type of a mixed list depends on which
    // entry comes first.
    Object val = dataList.size() > 0 ? dataList.get(0) : null;
    if(val instanceof AbstractFeatureValue)
    {
      return getMeasureType((AbstractFeatureValue) val);
    }
    else 
    {
      return null;
    }
  }

  public static MeasureType getMeasureType(AbstractFeatureValue featureValue)
  {
    if(!(featureValue instanceof QuantityFeatureValue))
    {
      return null;
    }
    Quantity valQ = ((QuantityFeatureValue) featureValue).getValue();
    if(valQ != null)
    {
      return MeasureTypeHelper.measureTypeFromUnitOfMeasure(valQ.getUnit());
    }
    else 
    {
      return null;
    }
  }
}
