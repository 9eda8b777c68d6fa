package com.n4.framework.algorithm;

/**
 * The framework's name for a one-argument callback that returns nothing, as the generated setters
 * hand it to N4Object.checkAndSetChangedValue. It is a java.util.function.Consumer, so it can be
 * passed wherever one is expected.
 *
 * @param <T> type of the accepted value
 */
public interface Consumer<T> extends java.util.function.Consumer<T>
{
}
