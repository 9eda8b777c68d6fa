package com.n4.framework.util;

/** A query which can be sorted.
 *
 */
public interface Sortable {

	/** Adds an ascending sort to the query for the provided select path.
	 *
	 * @param selectPath the select path
	 */
	default void addSort(String selectPath) {
		// The one-argument form always sorts ascending.
		addSort(selectPath, SortOrder.ASCENDING);
	}

	/** Adds a sort to the query for the provided select path and order.
	 *
	 * @param selectPath the select path
	 * @param order      the order
	 */
	void addSort(String selectPath, SortOrder order);

	/** Removes all sorts from the query.
	 */
	void clearSorts();

	/** Checks whether the data can be sorted according to the provided select path.
	 *
	 * @param selectPath the select path
	 * @return whether the data can be sorted according to the provided select path
	 */
	default boolean canSortBy(String selectPath) {
		String[] sortablePaths = getSorts();
		// Returns false when there are no sortable paths or when selectPath is null; otherwise the
		// path must appear in getSorts, and -1 from indexOf means it does not.
		return sortablePaths != null && selectPath != null && -1 != StringHelper.indexOf(sortablePaths, selectPath);
	}

	/** Gets a list of select paths the data can be sorted by.
	 *
	 * @return the list of select paths the data can be sorted by
	 */
	String[] getSorts();

	/** Checks whether the data has any sort(s) set.
	 *
	 * @return whether the data has any sort(s) set
	 */
	boolean hasSort();

	/** Checks whether the data is sorted by the provided select path.
	 *
	 * @param selectPath the select path
	 * @return whether the data is sorted according to the provided select path
	 */
	SortOrder isSortedBy(String selectPath);

	/** Removes any sort from the query, for the provided select path.
	 *
	 * @param selectPath the select path
	 */
	void removeSort(String selectPath);

	/** Toggles a sort for the provided select path.
	 *
	 * @param selectPath the select path
	 */
	void toggleSort(String selectPath);
}
