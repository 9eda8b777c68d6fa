package com.n4.framework.marketplace.supplier.internal.order;

import java.util.function.Consumer;

/**
 * Stores the new value of a property for checkAndSetChangedValue, which calls it only when the
 * value has changed and before it notifies the listeners.
 */
public interface PropertyModifier<T> extends Consumer<T> {

	void modify(T value);

	@Override
	default void accept(T value) {
		modify(value);
	}
}
