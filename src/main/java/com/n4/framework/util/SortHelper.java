/*
 * Orders objects by a list of sort entries, each selecting a value through PathSelector and giving
 * a direction, and uses that ordering to insert into already sorted lists by binary search. The
 * first entry whose values differ decides the result.
 */
package com.n4.framework.util;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Orderable;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.query.Scope;

import java.util.Collections;
import java.util.List;

public class SortHelper {

	public static <T> boolean addToSorted(DataList<T> list, T item, List<Scope.SortEntry> sort) {
		// equalIsGreater is false here, so an item tied on every entry is found rather than
		// inserted and the method returns false; the list must already be sorted by the same
		// entries.
		int index = list.binarySearch(item, (e1, e2) -> compareSortItem(e1, e2, sort, false));

		if (index < 0) {
			// A negative result encodes the insertion point: -3 means index 2.
			list.insertAt(-(index + 1), item);
			return true;
		}

		return false;
	}

	public static <T> boolean addToSorted(List<T> list, T item, List<Scope.SortEntry> sort) {
		int index = Collections.binarySearch(list, item, (e1,e2) -> compareSortItem(e1, e2, sort, false));

		if (index < 0) {
			list.add(-(index + 1), item);
			return true;
		}

		return false;
	}


	public static int compareSortItem(Object o1, Object o2, List<Scope.SortEntry> sort) {
		// Ties are reported as 1, so this variant never returns 0.
		return compareSortItem(o1, o2, sort, true);
	}

	public static int compareSortItem(Object o1, Object o2, List<Scope.SortEntry> sort, boolean equalIsGreater) {
		for (Scope.SortEntry sortEntry : sort) {
			Object v1 = PathSelector.select(o1, sortEntry.getSelector());
			Object v2 = PathSelector.select(o2, sortEntry.getSelector());

			if (v1 instanceof AbstractTimeSpan) {
				// A time span that is not a TimeSpan sorts after other values in ascending order
				// and before them in descending order; if both are such spans, the check on v1
				// decides first.
				if (!(v1 instanceof TimeSpan)) {
					return SortOrder.DESCENDING == sortEntry.getOrder() ? -1 : 1;
				}

				v1 = ((TimeSpan) v1).getStart();
			}


			if (v2 instanceof AbstractTimeSpan) {

				if (!(v2 instanceof TimeSpan)) {
					return SortOrder.DESCENDING == sortEntry.getOrder() ? 1 : -1;
				}

				v2 = ((TimeSpan) v2).getStart();
			}


			// Identity check: the same object or two nulls move on to the next entry.
			if (v1 != v2) {
				boolean isDescending = SortOrder.DESCENDING == sortEntry.getOrder();

				if (v1 == null) {
					// Nulls come first in ascending order and last in descending order.
					return isDescending ? 1 : -1;

				} else if (v2 == null) {
					return isDescending ? -1 : 1;

				} else if (v1 instanceof Orderable && v2 instanceof Orderable) {

					int tmp = ((Orderable) v1).compareTo(v2);

					if (tmp != 0) {
						// The XOR flips the sign for descending order: with tmp = -5, ascending
						// gives -1 and descending gives 1.
						return (tmp < 0) ^ isDescending ? -1 : 1;
					}

				} else if (v1 instanceof com.n4.framework.lang.Comparable) {

					// looseEquals only tells equal from unequal, so unequal values give 1
					// ascending or -1 descending, whichever side is v1.
					if (!((com.n4.framework.lang.Comparable) v1).looseEquals(v2)) {
						return isDescending ? -1 : 1;
					}
				} else if (v1 instanceof Comparable<?>) {

					int tmp = ((Comparable) v1).compareTo(v2);

					if (tmp != 0) {
						return (tmp < 0) ^ isDescending ? -1 : 1;
					}
				} else if (!v1.equals(v2)) {

					if (v1 instanceof Number) {

						if (v1 instanceof Double) {

							if (((Double) v1).doubleValue() < ((Double) v2).doubleValue()) {
								return isDescending ? 1 : -1;
							}

							return isDescending ? -1 : 1;
						}

						if (((Number) v1).longValue() < ((Number) v2).longValue()) {
							return isDescending ? 1 : -1;
						}

						return isDescending ? -1 : 1;
					}

					return isDescending ? -1 : 1;
				}
			}
		}

		return equalIsGreater ? 1 : 0;
	}

}
