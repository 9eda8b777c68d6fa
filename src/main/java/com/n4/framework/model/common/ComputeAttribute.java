/*
 * Static helpers that read values from an object by path through PathSelector and derive results
 * from them. They can shift a DateTime by an amount in a given unit of time, pick a typed value,
 * prefer a pending change over the stored value, or convert selected values to numbers. pending
 * falls back to pick, and the integer, long and product helpers all go through toDecimal.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.PendingChange;
import com.n4.framework.util.PathSelector;

import java.util.Calendar;

public class ComputeAttribute
{
  public static final DateTime addToDateTime(final Object object, final String timePath,
      final String secondsPath,
      final String unitOfTimePath)
  {
    // A missing or non-DateTime start value returns null, whereas a wrong seconds or unit value
    // throws IllegalArgumentException.
    Object oValue = PathSelector.select(object, timePath);
    if (!(oValue instanceof DateTime)) {
      return null;
    }
    DateTime sAsDateTime = (DateTime) oValue;
   
    oValue = PathSelector.select(object, secondsPath);
    if (!(oValue instanceof FixedPoint6)) {
      throw new IllegalArgumentException("addToDateTime called with invalid fp6Path parameter");
    }
    FixedPoint6 s = (FixedPoint6) oValue;
    
    oValue = PathSelector.select(object, unitOfTimePath);
    if (!(oValue instanceof UnitOfTime)) {
      throw new IllegalArgumentException("addToDateTime called with invalid unitPath parameter");
    }
    UnitOfTime uot = (UnitOfTime) oValue;
       
    // Calendar.add takes an int, so offsets beyond the int range are added in int-sized steps of seconds.
    Calendar calendar = sAsDateTime.toCalendar();
    // The amount is converted from the unit's multiplier to the seconds multiplier and truncated
    // to a long, then added as seconds. For example, 5,000,000,000 takes two steps of
    // Integer.MAX_VALUE, leaving 705,032,706 for the final add.
    long milliseconds = (s.convertTo(uot.getMultiplier(), UnitOfTime.SECONDS.getMultiplier())).toLong();
    if (milliseconds > Integer.MAX_VALUE) {
      while (milliseconds > Integer.MAX_VALUE) {
        calendar.add(Calendar.SECOND,
            Integer.MAX_VALUE);
        milliseconds -= Integer.MAX_VALUE;
      }
    }
    else if (milliseconds < Integer.MIN_VALUE) {
      // Subtracting Integer.MIN_VALUE raises a negative remainder by 2^31 per step until it fits
      // in an int.
      while (milliseconds < Integer.MIN_VALUE) {
        calendar.add(Calendar.SECOND, Integer.MIN_VALUE);
        milliseconds -= Integer.MIN_VALUE;
      }
    }
    
    calendar.add(Calendar.SECOND, (int) milliseconds);
    return DateTime.fromCalendar(calendar);
  }

  @SuppressWarnings("unchecked")
  public static final <T> T pick(final Object object, final String selector, Class<T> clazz)
  {
    Object oValue = PathSelector.select(object, selector);
    // Returns null both when nothing is selected and when the value is not an instance of clazz.
    return !clazz.isInstance(oValue) ? null : (T) oValue;
  }

  @SuppressWarnings("unchecked")
  public static final <T> T pending(final Object object, final String selector, Class<T> clazz)
  {
    // A pending change whose selector equals or matches the given selector wins over the current value.
    if (object instanceof PersistableDataObject) {
      DataList<PendingChange> pendingModifications = ((PersistableDataObject) object).getPendingChanges();
      if (pendingModifications != null) {
        // Pending changes, and the changes inside each, are scanned in list order, and the first
        // match decides the result; that value is returned without the clazz check that pick
        // applies.
        for (PendingChange caw : pendingModifications) {
          if (caw.getChanges() != null) {
            for (Change change : caw.getChanges()) {
              if (selector.equals(change.getSelector())) {
                return (T) change.valueAsValue(); 
              }
              else if (PathSelector.matchSelector(selector, change.getSelector(), false)) {
                // The child path is what follows the change's selector, minus a separating dot.
                // For a change on "address" and the selector "address.city", the start is 7, the
                // dot moves it to 8, and "city" is selected from the pending value.
                int pathRemainingStart = change.getSelector().length();
                if ('.' == selector.charAt(pathRemainingStart)) {
                  pathRemainingStart++;
                }
                String childPath = selector.substring(pathRemainingStart);
                return (T) PathSelector.select(change.valueAsValue(), childPath);
              }
            }
          }
        }
      }
    }
    return pick(object, selector, clazz);
  }
    
  public static final double multiplyToDouble(final Object object, final String selectorA, final String selectorB)
  {
    return toDecimal(object, selectorA) * toDecimal(object, selectorB);
  }

  public static final int toInteger(final Object object, final String selector)
  {
    double price = toDecimal(object, selector);
    // Rounds up, so 2.1 becomes 3 and -2.1 becomes -2; unreadable values count as 0.
    return (int) Math.ceil(price);
  }

  public static final long toLong(final Object object, final String selector)
  {
    double price = toDecimal(object, selector);
    return (long) Math.ceil(price);
  }

  public static final double toDecimal(final Object object, final String selector)
  {
    // Numbers, numeric strings and FixedPoint6 values are converted; an unparsable string, null or
    // any other type yields 0.
    Object value = PathSelector.select(object, selector);
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    else if (value instanceof String) {
      try {
        return Double.parseDouble((String) value);
      }
      catch (NumberFormatException ex) {
        return 0f;
      }
    }
    else if (value instanceof FixedPoint6) {
      return ((FixedPoint6) value).toDouble();
    }
    return 0f;
  }
  
}
