/*
 * Context handed to computed setters: it reads like ReadContext and also writes by path.
 */
package com.n4.framework.ui_api.ui.binding;

public interface WriteContext<OBJECT>
{
	<T> T get(String path);

	<T> boolean set(String path, T value);
}
