package com.n4.framework.lang;

/** Iterable extension that the data collection interfaces are based on.
 *
 * @param <T> element type
 */
public interface IterableExt<T> extends Iterable<T> {
}
