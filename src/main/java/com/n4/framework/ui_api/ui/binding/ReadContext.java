/*
 * Read-side view handed to computed getters for looking up values by path.
 */
package com.n4.framework.ui_api.ui.binding;

public interface ReadContext<OBJECT>
{
	<T> T get(String path);
}
