package com.n4.framework.metacompany.resources;

import java.util.function.Consumer;

/**
 * Stores the new value of a property for checkAndSetChangedValue, which calls it only when the
 * value has changed and before it notifies the listeners.
 */
public interface ChangedValueApplyable<T> extends Consumer<T> {

	void applyTo(T value);

	@Override
	default void accept(T value) {
		applyTo(value);
	}
}
