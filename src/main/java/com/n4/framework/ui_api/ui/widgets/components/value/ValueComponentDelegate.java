/*
 * Callback contract for a value component: it supplies display data asynchronously and handles
 * activation, which is refused by default.
 */
package com.n4.framework.ui_api.ui.widgets.components.value;

import com.n4.framework.async.Promise;

public interface ValueComponentDelegate {

    Promise<ValueComponentData, ?> getValueData(ValueComponent component);

    default boolean canActivateComponent(ValueComponent component) {
        return false;
    }
    void handleComponentActivation(ValueComponent component);

}
