package com.n4.framework.test;

import java.util.function.Consumer;

/**
 * Stores the new value of a property for checkAndSetChangedValue, which calls it only when the
 * value has changed and before it notifies the listeners.
 */
public interface IValueChangeNotifier<T> extends Consumer<T> {

	void nowChanged(T value);

	@Override
	default void accept(T value) {
		nowChanged(value);
	}
}
