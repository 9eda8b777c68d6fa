package com.n4.framework.metacompany.resources;

import java.util.function.Consumer;

/**
 * Stores the new value of a property for checkAndSetChangedValue, which calls it only when the
 * value has changed and before it notifies the listeners.
 */
public interface SetValueHandler<T> extends Consumer<T> {

	void setValue(T value);

	@Override
	default void accept(T value) {
		setValue(value);
	}
}
