/*
 * A three-argument callback that returns nothing, usable as a lambda target.
 */
package com.n4.framework.util;

@FunctionalInterface
public interface TriConsumer<T, U, V> {
    void accept(T t, U u, V v);
}
