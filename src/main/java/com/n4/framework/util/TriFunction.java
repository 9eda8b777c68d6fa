/*
 * A three-argument function that returns an R, usable as a lambda target.
 */
package com.n4.framework.util;

@FunctionalInterface
public interface TriFunction<T, U, V, R> {
    R apply(T t, U u, V v);
}
