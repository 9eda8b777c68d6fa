package com.n4.framework.devices;

import java.util.function.Consumer;

/**
 * Writes one property value. The generated setters hand it to checkAndSetChangedValue, which
 * calls it only when the value really changes.
 */
public interface SetterAction<T> extends Consumer<T>
{
	void set(T value);

	@Override
	default void accept(T value)
	{
		set(value);
	}
}
