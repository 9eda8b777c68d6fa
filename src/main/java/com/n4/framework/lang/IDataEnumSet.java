package com.n4.framework.lang;

/**
 * {@code IDataEnumSet} represents a set of values of the enum type <T>
 *
 * @see IDataCollection
 */

public interface IDataEnumSet<T extends Enum<T>> extends IDataCollection<T> {
	/**
	 * Returns whether the given constant is a member of this set.
	 */
	public boolean has(T value);
}
