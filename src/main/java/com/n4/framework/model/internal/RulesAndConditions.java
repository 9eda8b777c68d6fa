/*
 * Evaluates command preconditions against an object. checkPreconditions walks the conditions in
 * array order and resolves the selected value and the comparison values for each. It returns the
 * failure text of the first condition that does not hold, or null when all hold. Membership cases
 * go through any, which treats an Iterable or an array as a collection and anything else as empty.
 * Single comparisons go through check, which compares Integer and Long by numeric value.
 */
package com.n4.framework.model.internal;

import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.util.PathSelector;

import java.lang.reflect.Array;
import java.util.function.Function;

public class RulesAndConditions {

	public static String checkPreconditions(CommandPrecondition[] conditions, Object pdoObject) {
		for(CommandPrecondition cond : conditions) {
			Object selected = PathSelector.select(pdoObject, cond.selector);
			Object values = null;

			// IN and NOT_IN keep every resolved value, and HAS_DEFAULT keeps them as strings. All
			// other types use only the first value, and values stays null when the condition has
			// none.
			if (CommandPreconditionType.IN == cond.type || CommandPreconditionType.NOT_IN == cond.type) {
				values = new Object[cond.values.length];
				int length = ((Object[])values).length;
				int index = 0;
				while(index < length) {
					((Object[])values)[index] = cond.values[index].getValueOf(pdoObject);
					index += 1;
				}
			}
			else if (CommandPreconditionType.HAS_DEFAULT == cond.type) {
				values = new String[cond.values.length];
				int length = ((Object[])values).length;
				int index = 0;
				while(index < length) {
					((String[])values)[index] = cond.values[index].getValueOf(pdoObject).toString();
					index += 1;
				}
			}
			else if(cond.values != null) {
			    values = cond.values[0].getValueOf(pdoObject);
			}

			switch(cond.type) {
			case IS: {
				if(!check(selected, values, cond.objectSelector, cond.expectedSelector))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case IS_NOT: {
				if(check(selected, values, cond.objectSelector, cond.expectedSelector)) 
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case IS_SET:
				if(selected == null) return cond.message != null ? cond.message : cond.toString();
				break;
			case IS_NOT_SET:
				if(selected != null) return cond.message != null ? cond.message : cond.toString();
				break;
			case DOES_CONTAIN: {
				final Object _values_ = values;
				// A selected value that is neither Iterable nor an array counts as empty, so this
				// condition fails.
				if(!any(selected, s -> check(s, _values_, cond.objectSelector, cond.expectedSelector)))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case DOES_NOT_CONTAIN: {
				final Object _values_ = values;
				if(any(selected, s -> check(s, _values_, cond.objectSelector, cond.expectedSelector)))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case DOES_CONTAIN_ONLY: {
				final Object _values_ = values;
				// Fails as soon as one element differs from the values; an empty or non-collection
				// selection passes.
				if(any(selected, s -> {return !check(s, _values_, cond.objectSelector, cond.expectedSelector); }))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;

			case DOES_NOT_CONTAIN_ONLY: {
				final Object _values_ = values;
				// Passes when selected is empty or not a collection; it fails only when selected
				// has elements and every one of them matches.
				if(any(selected, s -> { return true; })) {
					if(!any(selected, s -> {return !check(s, _values_, cond.objectSelector, cond.expectedSelector); }))
					return cond.message != null ? cond.message : cond.toString();
				}
				}
				break;
			case IN: {
				final Object _selected_ = selected;
				// The arguments are swapped so each candidate value is the first operand.
				// expectedSelector then applies to the candidate and objectSelector to the
				// selected value, as in the other cases.
				if(!any(values, s -> check(s, _selected_, cond.expectedSelector, cond.objectSelector)))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case NOT_IN: {
				final Object _selected_ = selected;
				if(any(values, s -> check(s, _selected_, cond.expectedSelector, cond.objectSelector)))
					return cond.message != null ? cond.message : cond.toString();
				}
				break;
			case HAS_DEFAULT:
				// Passes only when selected is a DataSetWithDefaults that has a default for the
				// token array built above.
				if(!(selected instanceof DataSetWithDefaults) || null == ((DataSetWithDefaults)selected).getDefaultFor((String[])values))
					return cond.message != null ? cond.message : cond.toString();
				break;
			case IS_CURRENT_USER:
				// This type is not evaluated here; it always fails with this message.
				return "Invalid precondition type: " + cond.type;
			default:
				break;
			}
		}
		return null;
	}


	/**
	 * Iterable is tried first and arrays second, with Array.get reading primitive arrays too; null
	 * or any other value yields false.
	 */
	private static boolean any(Object values, Function<Object,Boolean> predicate) {
		if(values instanceof Iterable<?>) {
			for(Object val : (Iterable<?>)values) {
				if(predicate.apply(val))
					return true;
			}
		}
		if(values != null && values.getClass().isArray()) {
			int length = Array.getLength(values);
			int index = 0;
			while(index < length) {
				if(predicate.apply(Array.get(values, index)))
					return true;
				index++;
			}
		}
		return false;
	}


	private static boolean check(Object selected, Object values, String objectSelect, String expectedSelect) {
		// Two nulls match before any selector is applied.
		if(null == values && null == selected) return true;

		// With both selectors set, each side is narrowed first, and looseEquals is never
		// consulted.
		if(objectSelect != null && expectedSelect != null) {
			Object a = PathSelector.select(selected, objectSelect);
			Object b = PathSelector.select(values, expectedSelect);
			Boolean compareResult = checkForLongInteger(a, b);
			if(null != compareResult) return compareResult;

			if(null != a) return a.equals(b);
			else          return (null == b) ? true : false;
		}

		if(selected == values) return true;

		// The same reference has already returned true; after that, a framework Comparable decides
		// alone, ahead of the numeric rule.
		if(selected instanceof com.n4.framework.lang.Comparable) {
			return ((com.n4.framework.lang.Comparable)selected).looseEquals(values);
		}

		// e.g. Integer 5 against Long 5L: equals would say false, but the numeric rule returns
		// true.
		Boolean compareResult = checkForLongInteger(selected, values);
		if(null != compareResult) return compareResult;

		if(null != selected) return selected.equals(values);
		else                 return (null == values) ? true : false; 
	}


	// compares Integer and Long values by numeric value; null if not both of these types
	private static Boolean checkForLongInteger(Object selected, Object values) {
		// Returns null for every other pairing, including a null on either side, so callers fall
		// back to equals.
		Class selectedClass = null != selected ? selected.getClass() : null;
		Class valuesClass   = null != values   ? values.getClass()   : null;

		if(Integer.class == selectedClass) {
			if(Integer.class == valuesClass) {
				return selected.equals(values) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if(Long.class == valuesClass) {
				return new Long((int)selected).equals(values) ? Boolean.TRUE : Boolean.FALSE;
			}
		}
		else if(Long.class == selectedClass) {
			if(Integer.class == valuesClass) {
				return selected.equals(new Long((int)values)) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if(Long.class == valuesClass) {
				return selected.equals(values) ? Boolean.TRUE : Boolean.FALSE;
			}
		}

		return null;
	}
}
